/*
 * Binds the annotations_chart_menu layout, whose root is a ConstraintLayout, to typed fields. The
 * fields cover four annotation buttons built as ConstraintLayouts, four images, a container and a
 * MaterialButton. inflate creates the view tree and hands its root to bind. bind looks up all ten
 * views by id in declaration order and constructs the binding only if each one is found. No field
 * aliases the root, so getRoot() is the only way to reach it.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.valdenex.tradeae.R;

public final class AnnotationsChartMenuBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button is a ConstraintLayout container, so click handling attaches to the container itself
   * rather than to a Button.
   */
  @NonNull
  public final ConstraintLayout annotationArrowButton;

  @NonNull
  public final ConstraintLayout annotationLineButton;

  @NonNull
  public final ConstraintLayout annotationRectangleButton;

  @NonNull
  public final ConstraintLayout annotationTextButton;

  @NonNull
  public final ConstraintLayout constraintLayout43;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  /**
   * Declared as MaterialButton, so bind fails with ClassCastException if the view under this id is
   * a plain Button.
   */
  @NonNull
  public final MaterialButton removeAllAnnotations;

  private AnnotationsChartMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout annotationArrowButton,
      @NonNull ConstraintLayout annotationLineButton,
      @NonNull ConstraintLayout annotationRectangleButton,
      @NonNull ConstraintLayout annotationTextButton,
      @NonNull ConstraintLayout constraintLayout43, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull MaterialButton removeAllAnnotations) {
    this.rootView = rootView;
    this.annotationArrowButton = annotationArrowButton;
    this.annotationLineButton = annotationLineButton;
    this.annotationRectangleButton = annotationRectangleButton;
    this.annotationTextButton = annotationTextButton;
    this.constraintLayout43 = constraintLayout43;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.removeAllAnnotations = removeAllAnnotations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnotationsChartMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnotationsChartMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs because it
    // casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.annotations_chart_menu, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnotationsChartMenuBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and goes straight to the error report, so no
    // partly filled binding is returned.
    missingId: {
      id = R.id.annotationArrowButton;
      ConstraintLayout annotationArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (annotationArrowButton == null) {
        break missingId;
      }

      id = R.id.annotationLineButton;
      ConstraintLayout annotationLineButton = ViewBindings.findChildViewById(rootView, id);
      if (annotationLineButton == null) {
        break missingId;
      }

      id = R.id.annotationRectangleButton;
      ConstraintLayout annotationRectangleButton = ViewBindings.findChildViewById(rootView, id);
      if (annotationRectangleButton == null) {
        break missingId;
      }

      id = R.id.annotationTextButton;
      ConstraintLayout annotationTextButton = ViewBindings.findChildViewById(rootView, id);
      if (annotationTextButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout43;
      ConstraintLayout constraintLayout43 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout43 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.removeAllAnnotations;
      // Last lookup; reaching the return below means all ten views exist with the expected types.
      MaterialButton removeAllAnnotations = ViewBindings.findChildViewById(rootView, id);
      if (removeAllAnnotations == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind is given a root that is not a
      // ConstraintLayout, even when every child id was found.
      return new AnnotationsChartMenuBinding((ConstraintLayout) rootView, annotationArrowButton,
          annotationLineButton, annotationRectangleButton, annotationTextButton, constraintLayout43,
          imageView2, imageView3, imageView4, imageView5, removeAllAnnotations);
    }
    // Turns the stored numeric id into its resource name, for example package:id/imageView4, so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
