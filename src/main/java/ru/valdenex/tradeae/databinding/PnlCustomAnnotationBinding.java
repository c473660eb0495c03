/*
 * Binds the views of the pnl_custom_annotation layout: four TextView date lines, four
 * NumberTextView value lines, one inner ConstraintLayout and the root. bind looks up the nine
 * child views under the root in order and throws naming the first missing one. Otherwise it builds
 * the binding, using the root itself for the pnlCustomAnnotation field. The inflate overloads only
 * inflate the layout and delegate to bind.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public final class PnlCustomAnnotationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout annotationDateLayout;

  @NonNull
  public final TextView caDateLine1;

  @NonNull
  public final TextView caDateLine2;

  @NonNull
  public final TextView caDateLine3;

  @NonNull
  public final TextView caDateLine4;

  /**
   * The value lines are typed NumberTextView, so a layout that declares a plain TextView under
   * these ids passes the null check but fails with a ClassCastException on assignment in bind.
   */
  @NonNull
  public final NumberTextView caValueLine1;

  @NonNull
  public final NumberTextView caValueLine2;

  @NonNull
  public final NumberTextView caValueLine3;

  @NonNull
  public final NumberTextView caValueLine4;

  /**
   * Refers to the same object as rootView; bind takes it from the root by cast rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout pnlCustomAnnotation;

  /**
   * Only bind calls this; the first and last parameters receive the same view, and the eight line
   * views share two types, so their order in bind must follow this list.
   */
  private PnlCustomAnnotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout annotationDateLayout, @NonNull TextView caDateLine1,
      @NonNull TextView caDateLine2, @NonNull TextView caDateLine3, @NonNull TextView caDateLine4,
      @NonNull NumberTextView caValueLine1, @NonNull NumberTextView caValueLine2,
      @NonNull NumberTextView caValueLine3, @NonNull NumberTextView caValueLine4,
      @NonNull ConstraintLayout pnlCustomAnnotation) {
    this.rootView = rootView;
    this.annotationDateLayout = annotationDateLayout;
    this.caDateLine1 = caDateLine1;
    this.caDateLine2 = caDateLine2;
    this.caDateLine3 = caDateLine3;
    this.caDateLine4 = caDateLine4;
    this.caValueLine1 = caValueLine1;
    this.caValueLine2 = caValueLine2;
    this.caValueLine3 = caValueLine3;
    this.caValueLine4 = caValueLine4;
    this.pnlCustomAnnotation = pnlCustomAnnotation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PnlCustomAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PnlCustomAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout, not the parent, is what bind receives;
    // attaching happens via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.pnl_custom_annotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PnlCustomAnnotationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.annotationDateLayout;
      ConstraintLayout annotationDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (annotationDateLayout == null) {
        break missingId;
      }

      // Date lines are checked 1 to 4 before any value line, so a layout missing both caDateLine4
      // and caValueLine1 reports caDateLine4.
      id = R.id.caDateLine1;
      TextView caDateLine1 = ViewBindings.findChildViewById(rootView, id);
      if (caDateLine1 == null) {
        break missingId;
      }

      id = R.id.caDateLine2;
      TextView caDateLine2 = ViewBindings.findChildViewById(rootView, id);
      if (caDateLine2 == null) {
        break missingId;
      }

      id = R.id.caDateLine3;
      TextView caDateLine3 = ViewBindings.findChildViewById(rootView, id);
      if (caDateLine3 == null) {
        break missingId;
      }

      id = R.id.caDateLine4;
      TextView caDateLine4 = ViewBindings.findChildViewById(rootView, id);
      if (caDateLine4 == null) {
        break missingId;
      }

      id = R.id.caValueLine1;
      NumberTextView caValueLine1 = ViewBindings.findChildViewById(rootView, id);
      if (caValueLine1 == null) {
        break missingId;
      }

      id = R.id.caValueLine2;
      NumberTextView caValueLine2 = ViewBindings.findChildViewById(rootView, id);
      if (caValueLine2 == null) {
        break missingId;
      }

      id = R.id.caValueLine3;
      NumberTextView caValueLine3 = ViewBindings.findChildViewById(rootView, id);
      if (caValueLine3 == null) {
        break missingId;
      }

      id = R.id.caValueLine4;
      NumberTextView caValueLine4 = ViewBindings.findChildViewById(rootView, id);
      if (caValueLine4 == null) {
        break missingId;
      }

      // No missing-view check is made for this one because it is the root itself; if rootView is
      // not a ConstraintLayout this cast throws a ClassCastException after all nine lookups have
      // passed.
      ConstraintLayout pnlCustomAnnotation = (ConstraintLayout) rootView;

      return new PnlCustomAnnotationBinding((ConstraintLayout) rootView, annotationDateLayout,
          caDateLine1, caDateLine2, caDateLine3, caDateLine4, caValueLine1, caValueLine2,
          caValueLine3, caValueLine4, pnlCustomAnnotation);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
