/*
 * Gives typed access to the single text view of the fragment_limit_info layout, whose root is a
 * LinearLayout. inflate passes the inflated root to bind, which either returns the binding or
 * throws naming the missing id.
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

public final class FragmentLimitInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stairsTextInfo;

  private FragmentLimitInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stairsTextInfo) {
    this.rootView = rootView;
    this.stairsTextInfo = stairsTextInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_limit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitInfoBinding bind(@NonNull View rootView) {
    // With only one view, bind checks it directly instead of using a labelled block.
    int id = R.id.stairsTextInfo;
    TextView stairsTextInfo = ViewBindings.findChildViewById(rootView, id);
    if (stairsTextInfo == null) {
      // getResourceName turns the id into its package:id/name form for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentLimitInfoBinding((LinearLayout) rootView, stairsTextInfo);
  }
}
