/*
 * Binds the loading_dialog layout, a LinearLayout holding one MaterialProgressBar. inflate creates
 * the view tree and calls bind. bind requires optionProgressBar to exist below the root and throws
 * with its resource name if it does not.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.valdenex.tradeae.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialProgressBar optionProgressBar;

  private LoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialProgressBar optionProgressBar) {
    this.rootView = rootView;
    this.optionProgressBar = optionProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the dialog's own root is returned; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup breaks to the error path on failure, with id recording the missing view.
    missingId: {
      MaterialProgressBar optionProgressBar = ViewBindings.findChildViewById(rootView, id = R.id.optionProgressBar);
      if (optionProgressBar == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new LoadingDialogBinding((LinearLayout) rootView, optionProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
