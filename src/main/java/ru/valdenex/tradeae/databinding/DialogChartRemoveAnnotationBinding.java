/*
 * Binds the dialog_chart_remove_annotation layout, whose root is a LinearLayout holding two
 * MaterialButtons and a TextView that become public final fields. Callers either inflate the
 * layout or hand an already inflated view to bind, and both paths return an instance only when
 * every child is found. The instance keeps no other state; getRoot returns the view that was
 * bound, so the caller can set it as dialog content.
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

import com.google.android.material.button.MaterialButton;

import ru.valdenex.tradeae.R;

public final class DialogChartRemoveAnnotationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton annotationCancelRemoveButton;

  @NonNull
  public final MaterialButton annotationRemoveButton;

  @NonNull
  public final TextView removeAnnotationText;

  private DialogChartRemoveAnnotationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton annotationCancelRemoveButton,
      @NonNull MaterialButton annotationRemoveButton, @NonNull TextView removeAnnotationText) {
    this.rootView = rootView;
    this.annotationCancelRemoveButton = annotationCancelRemoveButton;
    this.annotationRemoveButton = annotationRemoveButton;
    this.removeAnnotationText = removeAnnotationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChartRemoveAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChartRemoveAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the root is added below instead, which needs a non-null
    // parent whenever the flag is true.
    View root = inflater.inflate(R.layout.dialog_chart_remove_annotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChartRemoveAnnotationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Children are checked in a fixed order, and the first one that is absent stops the search,
      // so only one missing id is reported even if several are absent.
      id = R.id.annotationCancelRemoveButton;
      MaterialButton annotationCancelRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (annotationCancelRemoveButton == null) {
        break missingId;
      }

      id = R.id.annotationRemoveButton;
      MaterialButton annotationRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (annotationRemoveButton == null) {
        break missingId;
      }

      id = R.id.removeAnnotationText;
      TextView removeAnnotationText = ViewBindings.findChildViewById(rootView, id);
      if (removeAnnotationText == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast throws if the root is some other ViewGroup
      // type.
      return new DialogChartRemoveAnnotationBinding((LinearLayout) rootView,
          annotationCancelRemoveButton, annotationRemoveButton, removeAnnotationText);
    }
    // Turns the stored numeric id into its resource name for the message;
    // Resources.getResourceName throws NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
