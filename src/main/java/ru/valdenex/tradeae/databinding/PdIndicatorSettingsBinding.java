/*
 * Binds the views of the pd_indicator_settings layout to typed, final fields so callers reach them
 * without their own lookups. Either inflate overload inflates the layout and hands the new root to
 * bind. bind looks up 31 views under that root in a fixed order, stops at the first one that is
 * absent and throws with its resource name. Otherwise it passes all of them, with the root cast to
 * FrameLayout, to the private constructor. Nothing changes after construction, and getRoot returns
 * the root that bind received.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.CustomTextInputLayout;

/**
 * Each bind call creates one instance, and every public field refers to a view found under the
 * same root, so either all fields are set together or bind throws before any instance exists.
 */
public final class PdIndicatorSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed FrameLayout because bind casts the root
   * to that type before calling the constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton addIndicator;

  /**
   * The seven numbered ConstraintLayout fields are looked up and required like every other view,
   * so taking any of them out of the layout makes bind throw even where no caller reads the field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final MaterialSwitch indicatorSwitchScale;

  @NonNull
  public final MaterialSwitch indicatorSwitchTitle;

  @NonNull
  public final TextView indicatorTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialSwitch pdChartBackgroundSwitch;

  @NonNull
  public final TextView pdChartBackgroundText;

  /**
   * The input layout, its CustomEditNumberText and the two ImageButtons are four separate lookups;
   * each must exist on its own, and finding pdDaysUntil does not supply pdDaysUntilText.
   */
  @NonNull
  public final CustomTextInputLayout pdDaysUntil;

  @NonNull
  public final ImageButton pdDaysUntilMinus;

  @NonNull
  public final ImageButton pdDaysUntilPlus;

  @NonNull
  public final CustomEditNumberText pdDaysUntilText;

  @NonNull
  public final CustomTextInputLayout pdDistributionType;

  @NonNull
  public final ImageView pdDistributionTypeImage;

  @NonNull
  public final CustomEditText pdDistributionTypeText;

  @NonNull
  public final LinearLayout pdExpDateLayout;

  @NonNull
  public final LinearLayout pdExpDateTable;

  @NonNull
  public final TextView pdMarkersText;

  @NonNull
  public final MaterialSwitch pdSigmaLinesSwitch;

  @NonNull
  public final TextView pdSigmaLinesText;

  @NonNull
  public final CustomTextInputLayout pdVolatility;

  @NonNull
  public final ConstraintLayout pdVolatilityLayout;

  @NonNull
  public final ImageButton pdVolatilityMinus;

  @NonNull
  public final ImageButton pdVolatilityPlus;

  @NonNull
  public final CustomEditNumberText pdVolatilityText;

  /**
   * Only bind calls this constructor. Many parameters share a type, for example eight
   * ConstraintLayout ones, so swapping two arguments in the call still compiles and silently binds
   * the wrong views; keep the argument order in bind identical to this list.
   */
  private PdIndicatorSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton addIndicator, @NonNull ConstraintLayout constraintLayout12,
      @NonNull ConstraintLayout constraintLayout13, @NonNull ConstraintLayout constraintLayout17,
      @NonNull ConstraintLayout constraintLayout18, @NonNull ConstraintLayout constraintLayout19,
      @NonNull ConstraintLayout constraintLayout20, @NonNull ConstraintLayout constraintLayout22,
      @NonNull MaterialSwitch indicatorSwitchScale, @NonNull MaterialSwitch indicatorSwitchTitle,
      @NonNull TextView indicatorTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialSwitch pdChartBackgroundSwitch, @NonNull TextView pdChartBackgroundText,
      @NonNull CustomTextInputLayout pdDaysUntil, @NonNull ImageButton pdDaysUntilMinus,
      @NonNull ImageButton pdDaysUntilPlus, @NonNull CustomEditNumberText pdDaysUntilText,
      @NonNull CustomTextInputLayout pdDistributionType,
      @NonNull ImageView pdDistributionTypeImage, @NonNull CustomEditText pdDistributionTypeText,
      @NonNull LinearLayout pdExpDateLayout, @NonNull LinearLayout pdExpDateTable,
      @NonNull TextView pdMarkersText, @NonNull MaterialSwitch pdSigmaLinesSwitch,
      @NonNull TextView pdSigmaLinesText, @NonNull CustomTextInputLayout pdVolatility,
      @NonNull ConstraintLayout pdVolatilityLayout, @NonNull ImageButton pdVolatilityMinus,
      @NonNull ImageButton pdVolatilityPlus, @NonNull CustomEditNumberText pdVolatilityText) {
    this.rootView = rootView;
    this.addIndicator = addIndicator;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout18 = constraintLayout18;
    this.constraintLayout19 = constraintLayout19;
    this.constraintLayout20 = constraintLayout20;
    this.constraintLayout22 = constraintLayout22;
    this.indicatorSwitchScale = indicatorSwitchScale;
    this.indicatorSwitchTitle = indicatorSwitchTitle;
    this.indicatorTitle = indicatorTitle;
    this.nestedScrollView = nestedScrollView;
    this.pdChartBackgroundSwitch = pdChartBackgroundSwitch;
    this.pdChartBackgroundText = pdChartBackgroundText;
    this.pdDaysUntil = pdDaysUntil;
    this.pdDaysUntilMinus = pdDaysUntilMinus;
    this.pdDaysUntilPlus = pdDaysUntilPlus;
    this.pdDaysUntilText = pdDaysUntilText;
    this.pdDistributionType = pdDistributionType;
    this.pdDistributionTypeImage = pdDistributionTypeImage;
    this.pdDistributionTypeText = pdDistributionTypeText;
    this.pdExpDateLayout = pdExpDateLayout;
    this.pdExpDateTable = pdExpDateTable;
    this.pdMarkersText = pdMarkersText;
    this.pdSigmaLinesSwitch = pdSigmaLinesSwitch;
    this.pdSigmaLinesText = pdSigmaLinesText;
    this.pdVolatility = pdVolatility;
    this.pdVolatilityLayout = pdVolatilityLayout;
    this.pdVolatilityMinus = pdVolatilityMinus;
    this.pdVolatilityPlus = pdVolatilityPlus;
    this.pdVolatilityText = pdVolatilityText;
  }

  /**
   * Returns the same view object that bind received, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root is inflated
   * without a parent's layout params and is not added anywhere.
   */
  @NonNull
  public static PdIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false and attaching is done afterwards by addView, so a
   * parent, when given, only supplies layout params to the inflate call. Passing attachToParent
   * true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static PdIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent instead of the inflated
    // layout, and bind would then search and cast the wrong object; false keeps root pointing at
    // the new layout.
    View root = inflater.inflate(R.layout.pd_indicator_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the root
    // stays attached to the parent.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in a fixed order and builds the binding only when
   * all are present. The labeled block is left by break at the first null result; the success path
   * returns from inside the block, so the code after it runs only on failure.
   */
  @NonNull
  public static PdIndicatorSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Example: if addIndicator is found but constraintLayout12 is not, id holds
      // R.id.constraintLayout12 at the break, that name is reported, and views later in the order
      // are not checked at all.
      id = R.id.addIndicator;
      MaterialButton addIndicator = ViewBindings.findChildViewById(rootView, id);
      if (addIndicator == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.constraintLayout18;
      ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout18 == null) {
        break missingId;
      }

      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      id = R.id.constraintLayout20;
      ConstraintLayout constraintLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout20 == null) {
        break missingId;
      }

      id = R.id.constraintLayout22;
      ConstraintLayout constraintLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout22 == null) {
        break missingId;
      }

      id = R.id.indicatorSwitchScale;
      MaterialSwitch indicatorSwitchScale = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSwitchScale == null) {
        break missingId;
      }

      id = R.id.indicatorSwitchTitle;
      MaterialSwitch indicatorSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSwitchTitle == null) {
        break missingId;
      }

      id = R.id.indicatorTitle;
      TextView indicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pdChartBackgroundSwitch;
      MaterialSwitch pdChartBackgroundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pdChartBackgroundSwitch == null) {
        break missingId;
      }

      id = R.id.pdChartBackgroundText;
      TextView pdChartBackgroundText = ViewBindings.findChildViewById(rootView, id);
      if (pdChartBackgroundText == null) {
        break missingId;
      }

      id = R.id.pdDaysUntil;
      CustomTextInputLayout pdDaysUntil = ViewBindings.findChildViewById(rootView, id);
      if (pdDaysUntil == null) {
        break missingId;
      }

      id = R.id.pdDaysUntilMinus;
      ImageButton pdDaysUntilMinus = ViewBindings.findChildViewById(rootView, id);
      if (pdDaysUntilMinus == null) {
        break missingId;
      }

      id = R.id.pdDaysUntilPlus;
      ImageButton pdDaysUntilPlus = ViewBindings.findChildViewById(rootView, id);
      if (pdDaysUntilPlus == null) {
        break missingId;
      }

      id = R.id.pdDaysUntilText;
      CustomEditNumberText pdDaysUntilText = ViewBindings.findChildViewById(rootView, id);
      if (pdDaysUntilText == null) {
        break missingId;
      }

      id = R.id.pdDistributionType;
      CustomTextInputLayout pdDistributionType = ViewBindings.findChildViewById(rootView, id);
      if (pdDistributionType == null) {
        break missingId;
      }

      id = R.id.pdDistributionTypeImage;
      ImageView pdDistributionTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (pdDistributionTypeImage == null) {
        break missingId;
      }

      id = R.id.pdDistributionTypeText;
      CustomEditText pdDistributionTypeText = ViewBindings.findChildViewById(rootView, id);
      if (pdDistributionTypeText == null) {
        break missingId;
      }

      id = R.id.pdExpDateLayout;
      LinearLayout pdExpDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdExpDateLayout == null) {
        break missingId;
      }

      id = R.id.pdExpDateTable;
      LinearLayout pdExpDateTable = ViewBindings.findChildViewById(rootView, id);
      if (pdExpDateTable == null) {
        break missingId;
      }

      id = R.id.pdMarkersText;
      TextView pdMarkersText = ViewBindings.findChildViewById(rootView, id);
      if (pdMarkersText == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several views are missing: with both
      // pdSigmaLinesSwitch and pdVolatilityText absent, only pdSigmaLinesSwitch appears in the
      // message.
      id = R.id.pdSigmaLinesSwitch;
      MaterialSwitch pdSigmaLinesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pdSigmaLinesSwitch == null) {
        break missingId;
      }

      id = R.id.pdSigmaLinesText;
      TextView pdSigmaLinesText = ViewBindings.findChildViewById(rootView, id);
      if (pdSigmaLinesText == null) {
        break missingId;
      }

      id = R.id.pdVolatility;
      CustomTextInputLayout pdVolatility = ViewBindings.findChildViewById(rootView, id);
      if (pdVolatility == null) {
        break missingId;
      }

      id = R.id.pdVolatilityLayout;
      ConstraintLayout pdVolatilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdVolatilityLayout == null) {
        break missingId;
      }

      id = R.id.pdVolatilityMinus;
      ImageButton pdVolatilityMinus = ViewBindings.findChildViewById(rootView, id);
      if (pdVolatilityMinus == null) {
        break missingId;
      }

      id = R.id.pdVolatilityPlus;
      ImageButton pdVolatilityPlus = ViewBindings.findChildViewById(rootView, id);
      if (pdVolatilityPlus == null) {
        break missingId;
      }

      // This is the 31st and final lookup; reaching the return below means every local is
      // non-null, matching the @NonNull fields.
      id = R.id.pdVolatilityText;
      CustomEditNumberText pdVolatilityText = ViewBindings.findChildViewById(rootView, id);
      if (pdVolatilityText == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all lookups succeed, so a root of another type
      // passes every check and then fails with a ClassCastException rather than the missing-view
      // message.
      return new PdIndicatorSettingsBinding((FrameLayout) rootView, addIndicator,
          constraintLayout12, constraintLayout13, constraintLayout17, constraintLayout18,
          constraintLayout19, constraintLayout20, constraintLayout22, indicatorSwitchScale,
          indicatorSwitchTitle, indicatorTitle, nestedScrollView, pdChartBackgroundSwitch,
          pdChartBackgroundText, pdDaysUntil, pdDaysUntilMinus, pdDaysUntilPlus, pdDaysUntilText,
          pdDistributionType, pdDistributionTypeImage, pdDistributionTypeText, pdExpDateLayout,
          pdExpDateTable, pdMarkersText, pdSigmaLinesSwitch, pdSigmaLinesText, pdVolatility,
          pdVolatilityLayout, pdVolatilityMinus, pdVolatilityPlus, pdVolatilityText);
    }
    // getResourceName gives the full package:type/entry name, so a missing pdVolatilityText yields
    // a message ending in id/pdVolatilityText.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding with a null field, so
    // callers never see a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
