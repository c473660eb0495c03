/*
 * Binds the fragment_trend_info layout, a LinearLayout root, to its one required TextView, stored
 * under the id name deltaHedgerTextInfo. inflate builds the layout and calls bind, which returns
 * the binding when that view is present and otherwise throws a NullPointerException naming the id.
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

public final class FragmentTrendInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deltaHedgerTextInfo;

  private FragmentTrendInfoBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTrendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here, since attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_trend_info, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.deltaHedgerTextInfo;
      TextView deltaHedgerTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (deltaHedgerTextInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException even when the
      // TextView exists.
      return new FragmentTrendInfoBinding((LinearLayout) rootView, deltaHedgerTextInfo);
    }
    // Names the absent view in qualified form, e.g. "ru.valdenex.tradeae:id/deltaHedgerTextInfo".
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also leaves both inflate overloads, so a caller never holds a binding without
    // its TextView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
