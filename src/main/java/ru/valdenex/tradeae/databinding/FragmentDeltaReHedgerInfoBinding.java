/*
 * Binds the fragment_delta_re_hedger_info layout to typed fields: a LinearLayout root and one
 * TextView looked up under deltaHedgerTextInfo. The hedger info binding uses the same id name, but
 * each lookup searches only its own inflated tree. inflate inflates unattached and passes the root
 * to bind, which throws a NullPointerException naming the id if the text view is missing.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class FragmentDeltaReHedgerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deltaHedgerTextInfo;

  private FragmentDeltaReHedgerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deltaHedgerTextInfo) {
    this.rootView = rootView;
    this.deltaHedgerTextInfo = deltaHedgerTextInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeltaReHedgerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeltaReHedgerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_delta_re_hedger_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeltaReHedgerInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deltaHedgerTextInfo;
      TextView deltaHedgerTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (deltaHedgerTextInfo == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDeltaReHedgerInfoBinding((LinearLayout) rootView, deltaHedgerTextInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
