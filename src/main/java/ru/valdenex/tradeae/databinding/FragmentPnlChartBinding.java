/*
 * Gives typed access to the views of the fragment_pnl_chart layout. The inflate overloads inflate
 * that layout and pass its root to bind. bind looks up every required child by ID and passes them,
 * with the root cast to LinearLayout, to the private constructor. Callers then reach the views
 * through the public final fields and the root through getRoot. bind fails at once with a
 * NullPointerException naming the first absent ID, so a binding object never holds a null view.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scichart.charting.visuals.SciChartSurface;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.NumberTextView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; every field is final and is set once there.
 */
public final class FragmentPnlChartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout choiceChartLayout;

  @NonNull
  public final ScrollView choiceInstrumentPnl;

  @NonNull
  public final TableLayout choiceInstrumentTablePnl;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  /**
   * Declared as LinearLayout despite its name; bind assigns the looked-up view to this type, so
   * the view with this ID must be a LinearLayout or that assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayout27;

  @NonNull
  public final ConstraintLayout constraintLayout30;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout34;

  @NonNull
  public final NumberTextView pnlBmGm;

  /**
   * Each of the D, G, O, Pnl and V entries is a triple: a ConstraintLayout container, a TextView
   * ending in Text and a NumberTextView ending in Value, each looked up by its own ID in bind.
   */
  @NonNull
  public final ConstraintLayout pnlChartButtonD;

  @NonNull
  public final TextView pnlChartButtonDText;

  @NonNull
  public final NumberTextView pnlChartButtonDValue;

  @NonNull
  public final ConstraintLayout pnlChartButtonG;

  @NonNull
  public final TextView pnlChartButtonGText;

  @NonNull
  public final NumberTextView pnlChartButtonGValue;

  @NonNull
  public final ConstraintLayout pnlChartButtonO;

  @NonNull
  public final TextView pnlChartButtonOText;

  @NonNull
  public final NumberTextView pnlChartButtonOValue;

  @NonNull
  public final ConstraintLayout pnlChartButtonPnl;

  @NonNull
  public final TextView pnlChartButtonPnlText;

  @NonNull
  public final NumberTextView pnlChartButtonPnlValue;

  @NonNull
  public final ConstraintLayout pnlChartButtonV;

  @NonNull
  public final TextView pnlChartButtonVText;

  @NonNull
  public final NumberTextView pnlChartButtonVValue;

  @NonNull
  public final AppCompatSpinner selectedStepIndexPnL;

  @NonNull
  public final ImageView selectedStepIndexPnLImage;

  /**
   * SciChart surface from the charting library; bind requires it like every other field, so a
   * layout without it cannot be bound.
   */
  @NonNull
  public final SciChartSurface surfacePnl;

  @NonNull
  public final ConstraintLayout switchToFullScreenPnl;

  @NonNull
  public final TextView textViewGm;

  /**
   * Stores the references without checks; bind is the only caller and has already ruled out nulls.
   */
  private FragmentPnlChartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choiceChartLayout, @NonNull ScrollView choiceInstrumentPnl,
      @NonNull TableLayout choiceInstrumentTablePnl, @NonNull ConstraintLayout constraintLayout16,
      @NonNull LinearLayout constraintLayout27, @NonNull ConstraintLayout constraintLayout30,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout34,
      @NonNull NumberTextView pnlBmGm, @NonNull ConstraintLayout pnlChartButtonD,
      @NonNull TextView pnlChartButtonDText, @NonNull NumberTextView pnlChartButtonDValue,
      @NonNull ConstraintLayout pnlChartButtonG, @NonNull TextView pnlChartButtonGText,
      @NonNull NumberTextView pnlChartButtonGValue, @NonNull ConstraintLayout pnlChartButtonO,
      @NonNull TextView pnlChartButtonOText, @NonNull NumberTextView pnlChartButtonOValue,
      @NonNull ConstraintLayout pnlChartButtonPnl, @NonNull TextView pnlChartButtonPnlText,
      @NonNull NumberTextView pnlChartButtonPnlValue, @NonNull ConstraintLayout pnlChartButtonV,
      @NonNull TextView pnlChartButtonVText, @NonNull NumberTextView pnlChartButtonVValue,
      @NonNull AppCompatSpinner selectedStepIndexPnL, @NonNull ImageView selectedStepIndexPnLImage,
      @NonNull SciChartSurface surfacePnl, @NonNull ConstraintLayout switchToFullScreenPnl,
      @NonNull TextView textViewGm) {
    this.rootView = rootView;
    this.choiceChartLayout = choiceChartLayout;
    this.choiceInstrumentPnl = choiceInstrumentPnl;
    this.choiceInstrumentTablePnl = choiceInstrumentTablePnl;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout27 = constraintLayout27;
    this.constraintLayout30 = constraintLayout30;
    this.linearLayout3 = linearLayout3;
    this.linearLayout34 = linearLayout34;
    this.pnlBmGm = pnlBmGm;
    this.pnlChartButtonD = pnlChartButtonD;
    this.pnlChartButtonDText = pnlChartButtonDText;
    this.pnlChartButtonDValue = pnlChartButtonDValue;
    this.pnlChartButtonG = pnlChartButtonG;
    this.pnlChartButtonGText = pnlChartButtonGText;
    this.pnlChartButtonGValue = pnlChartButtonGValue;
    this.pnlChartButtonO = pnlChartButtonO;
    this.pnlChartButtonOText = pnlChartButtonOText;
    this.pnlChartButtonOValue = pnlChartButtonOValue;
    this.pnlChartButtonPnl = pnlChartButtonPnl;
    this.pnlChartButtonPnlText = pnlChartButtonPnlText;
    this.pnlChartButtonPnlValue = pnlChartButtonPnlValue;
    this.pnlChartButtonV = pnlChartButtonV;
    this.pnlChartButtonVText = pnlChartButtonVText;
    this.pnlChartButtonVValue = pnlChartButtonVValue;
    this.selectedStepIndexPnL = selectedStepIndexPnL;
    this.selectedStepIndexPnLImage = selectedStepIndexPnLImage;
    this.surfacePnl = surfacePnl;
    this.switchToFullScreenPnl = switchToFullScreenPnl;
    this.textViewGm = textViewGm;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, which holds because bind
   * casts the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams from a parent, and the view
   * is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentPnlChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPnlChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the inflated root, not the parent, is
    // returned and can be given to bind; parent here only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_pnl_chart, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    // Attaching happens before binding, so a missing view still throws after root has been added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they apply the same required-view checks as a direct
    // call to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentPnlChartBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Labeled block: any failed lookup breaks out past the return, leaving id holding the ID that
    // was not found, and control falls through to the throw below.
    missingId: {
      // id is reassigned before every lookup so that it names the view being searched for whenever
      // a break occurs. For example, if every view up to surfacePnl is found but surfacePnl is
      // not, id equals R.id.surfacePnl when the block is left.
      id = R.id.choiceChartLayout;
      // findChildViewById searches the views under rootView, not rootView itself; its generic
      // result is cast to the declared type at this assignment.
      LinearLayout choiceChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceChartLayout == null) {
        break missingId;
      }

      id = R.id.choiceInstrumentPnl;
      ScrollView choiceInstrumentPnl = ViewBindings.findChildViewById(rootView, id);
      if (choiceInstrumentPnl == null) {
        break missingId;
      }

      id = R.id.choiceInstrumentTablePnl;
      TableLayout choiceInstrumentTablePnl = ViewBindings.findChildViewById(rootView, id);
      if (choiceInstrumentTablePnl == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.constraintLayout27;
      LinearLayout constraintLayout27 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout27 == null) {
        break missingId;
      }

      id = R.id.constraintLayout30;
      ConstraintLayout constraintLayout30 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout30 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout34;
      LinearLayout linearLayout34 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout34 == null) {
        break missingId;
      }

      id = R.id.pnlBmGm;
      NumberTextView pnlBmGm = ViewBindings.findChildViewById(rootView, id);
      if (pnlBmGm == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonD;
      ConstraintLayout pnlChartButtonD = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonD == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonDText;
      TextView pnlChartButtonDText = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonDText == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonDValue;
      NumberTextView pnlChartButtonDValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonDValue == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonG;
      ConstraintLayout pnlChartButtonG = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonG == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonGText;
      TextView pnlChartButtonGText = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonGText == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonGValue;
      NumberTextView pnlChartButtonGValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonGValue == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonO;
      ConstraintLayout pnlChartButtonO = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonO == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonOText;
      TextView pnlChartButtonOText = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonOText == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonOValue;
      NumberTextView pnlChartButtonOValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonOValue == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonPnl;
      ConstraintLayout pnlChartButtonPnl = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonPnl == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonPnlText;
      TextView pnlChartButtonPnlText = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonPnlText == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonPnlValue;
      NumberTextView pnlChartButtonPnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonPnlValue == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonV;
      ConstraintLayout pnlChartButtonV = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonV == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonVText;
      TextView pnlChartButtonVText = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonVText == null) {
        break missingId;
      }

      id = R.id.pnlChartButtonVValue;
      NumberTextView pnlChartButtonVValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartButtonVValue == null) {
        break missingId;
      }

      id = R.id.selectedStepIndexPnL;
      AppCompatSpinner selectedStepIndexPnL = ViewBindings.findChildViewById(rootView, id);
      if (selectedStepIndexPnL == null) {
        break missingId;
      }

      id = R.id.selectedStepIndexPnLImage;
      ImageView selectedStepIndexPnLImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedStepIndexPnLImage == null) {
        break missingId;
      }

      id = R.id.surfacePnl;
      SciChartSurface surfacePnl = ViewBindings.findChildViewById(rootView, id);
      if (surfacePnl == null) {
        break missingId;
      }

      id = R.id.switchToFullScreenPnl;
      ConstraintLayout switchToFullScreenPnl = ViewBindings.findChildViewById(rootView, id);
      if (switchToFullScreenPnl == null) {
        break missingId;
      }

      // Last lookup; control reaches the return only after all thirty-nine lookups before it and
      // this one succeed.
      id = R.id.textViewGm;
      TextView textViewGm = ViewBindings.findChildViewById(rootView, id);
      if (textViewGm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. Arguments must
      // follow the constructor's parameter order. Many share a type, such as the ConstraintLayout
      // and TextView entries, so swapping two of them would still compile but assign views to the
      // wrong fields.
      return new FragmentPnlChartBinding((LinearLayout) rootView, choiceChartLayout,
          choiceInstrumentPnl, choiceInstrumentTablePnl, constraintLayout16, constraintLayout27,
          constraintLayout30, linearLayout3, linearLayout34, pnlBmGm, pnlChartButtonD,
          pnlChartButtonDText, pnlChartButtonDValue, pnlChartButtonG, pnlChartButtonGText,
          pnlChartButtonGValue, pnlChartButtonO, pnlChartButtonOText, pnlChartButtonOValue,
          pnlChartButtonPnl, pnlChartButtonPnlText, pnlChartButtonPnlValue, pnlChartButtonV,
          pnlChartButtonVText, pnlChartButtonVValue, selectedStepIndexPnL, selectedStepIndexPnLImage,
          surfacePnl, switchToFullScreenPnl, textViewGm);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which in the
    // surfacePnl case above ends in id/surfacePnl, so the message identifies the layout ID rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this point means a required view is absent, so no binding is built; callers get
    // this exception instead of a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
