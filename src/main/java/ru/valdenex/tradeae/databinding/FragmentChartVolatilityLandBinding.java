/*
 * Holds typed references to the views of the fragment_chart_volatility_land layout, so callers
 * reach them through fields instead of their own lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child id in a fixed sequence and
 * only then calls the private constructor, so every public field is set once and is non-null
 * afterwards. If an id is absent, bind stops at that point and throws a NullPointerException that
 * names it. getRoot returns the inflated root.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.scichart.charting.visuals.SciChartSurface;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.NumberTextView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; instances come only
 * from bind, since the constructor is private.
 */
public final class FragmentChartVolatilityLandBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to ConstraintLayout, so the
   * layout's top-level element must be one, or bind throws ClassCastException even after every
   * child was found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view here, this field is final and filled only from bind, which has already
   * checked it against null, so callers can use it without null checks for the life of the
   * binding.
   */
  @NonNull
  public final ConstraintLayout buttonDayV;

  @NonNull
  public final ConstraintLayout buttonOi;

  @NonNull
  public final LinearLayout choiceExpLayoutVolatility;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout25;

  @NonNull
  public final ImageButton cvButtonBackSmallScreen;

  @NonNull
  public final MaterialButton cvFutureButton;

  @NonNull
  public final TextView cvFutureExp;

  @NonNull
  public final ImageView cvFutureImage;

  /**
   * NumberTextView is a project view class; bind assigns the lookup result to this type, so the
   * view with id cvFutureLast must be that class or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final NumberTextView cvFutureLast;

  @NonNull
  public final TextView cvFutureText;

  @NonNull
  public final ImageButton cvMenuButton;

  @NonNull
  public final ImageButton cvSwitchToSmallScreen;

  @NonNull
  public final LinearLayout cvTabLayout;

  @NonNull
  public final AppCompatSpinner selectedStepIndexVolatility;

  @NonNull
  public final ImageView selectedStepIndexVolatilityImage;

  @NonNull
  public final SciChartSurface surfaceVolatilityChart;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView150;

  /**
   * Only bind calls this, passing views it has already found and checked; the constructor stores
   * them as given and validates nothing itself.
   */
  private FragmentChartVolatilityLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonDayV, @NonNull ConstraintLayout buttonOi,
      @NonNull LinearLayout choiceExpLayoutVolatility, @NonNull ConstraintLayout constraintLayout16,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout25,
      @NonNull ImageButton cvButtonBackSmallScreen, @NonNull MaterialButton cvFutureButton,
      @NonNull TextView cvFutureExp, @NonNull ImageView cvFutureImage,
      @NonNull NumberTextView cvFutureLast, @NonNull TextView cvFutureText,
      @NonNull ImageButton cvMenuButton, @NonNull ImageButton cvSwitchToSmallScreen,
      @NonNull LinearLayout cvTabLayout, @NonNull AppCompatSpinner selectedStepIndexVolatility,
      @NonNull ImageView selectedStepIndexVolatilityImage,
      @NonNull SciChartSurface surfaceVolatilityChart, @NonNull TextView textView100,
      @NonNull TextView textView150) {
    this.rootView = rootView;
    this.buttonDayV = buttonDayV;
    this.buttonOi = buttonOi;
    this.choiceExpLayoutVolatility = choiceExpLayoutVolatility;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout25 = constraintLayout25;
    this.cvButtonBackSmallScreen = cvButtonBackSmallScreen;
    this.cvFutureButton = cvFutureButton;
    this.cvFutureExp = cvFutureExp;
    this.cvFutureImage = cvFutureImage;
    this.cvFutureLast = cvFutureLast;
    this.cvFutureText = cvFutureText;
    this.cvMenuButton = cvMenuButton;
    this.cvSwitchToSmallScreen = cvSwitchToSmallScreen;
    this.cvTabLayout = cvTabLayout;
    this.selectedStepIndexVolatility = selectedStepIndexVolatility;
    this.selectedStepIndexVolatilityImage = selectedStepIndexVolatilityImage;
    this.surfaceVolatilityChart = surfaceVolatilityChart;
    this.textView100 = textView100;
    this.textView150 = textView150;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartVolatilityLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartVolatilityLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built for that parent type, but
    // attach is always false here, so adding the view happens below and only on request.
    View root = inflater.inflate(R.layout.fragment_chart_volatility_land, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartVolatilityLandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, skips the constructor and falls through to
    // the exception below. Lookups run in field order, so when several ids are missing only the
    // first is reported; for example, with both buttonOi and cvMenuButton absent, the message
    // names buttonOi.
    missingId: {
      id = R.id.buttonDayV;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id; the result is cast to the type of the variable it is assigned to.
      ConstraintLayout buttonDayV = ViewBindings.findChildViewById(rootView, id);
      if (buttonDayV == null) {
        break missingId;
      }

      id = R.id.buttonOi;
      ConstraintLayout buttonOi = ViewBindings.findChildViewById(rootView, id);
      if (buttonOi == null) {
        break missingId;
      }

      id = R.id.choiceExpLayoutVolatility;
      LinearLayout choiceExpLayoutVolatility = ViewBindings.findChildViewById(rootView, id);
      if (choiceExpLayoutVolatility == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout25;
      ConstraintLayout constraintLayout25 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout25 == null) {
        break missingId;
      }

      id = R.id.cvButtonBackSmallScreen;
      ImageButton cvButtonBackSmallScreen = ViewBindings.findChildViewById(rootView, id);
      if (cvButtonBackSmallScreen == null) {
        break missingId;
      }

      id = R.id.cvFutureButton;
      MaterialButton cvFutureButton = ViewBindings.findChildViewById(rootView, id);
      if (cvFutureButton == null) {
        break missingId;
      }

      id = R.id.cvFutureExp;
      TextView cvFutureExp = ViewBindings.findChildViewById(rootView, id);
      if (cvFutureExp == null) {
        break missingId;
      }

      id = R.id.cvFutureImage;
      ImageView cvFutureImage = ViewBindings.findChildViewById(rootView, id);
      if (cvFutureImage == null) {
        break missingId;
      }

      id = R.id.cvFutureLast;
      NumberTextView cvFutureLast = ViewBindings.findChildViewById(rootView, id);
      if (cvFutureLast == null) {
        break missingId;
      }

      id = R.id.cvFutureText;
      TextView cvFutureText = ViewBindings.findChildViewById(rootView, id);
      if (cvFutureText == null) {
        break missingId;
      }

      id = R.id.cvMenuButton;
      ImageButton cvMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (cvMenuButton == null) {
        break missingId;
      }

      id = R.id.cvSwitchToSmallScreen;
      ImageButton cvSwitchToSmallScreen = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitchToSmallScreen == null) {
        break missingId;
      }

      id = R.id.cvTabLayout;
      LinearLayout cvTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvTabLayout == null) {
        break missingId;
      }

      id = R.id.selectedStepIndexVolatility;
      AppCompatSpinner selectedStepIndexVolatility = ViewBindings.findChildViewById(rootView, id);
      if (selectedStepIndexVolatility == null) {
        break missingId;
      }

      id = R.id.selectedStepIndexVolatilityImage;
      ImageView selectedStepIndexVolatilityImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedStepIndexVolatilityImage == null) {
        break missingId;
      }

      id = R.id.surfaceVolatilityChart;
      SciChartSurface surfaceVolatilityChart = ViewBindings.findChildViewById(rootView, id);
      if (surfaceVolatilityChart == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView150;
      TextView textView150 = ViewBindings.findChildViewById(rootView, id);
      if (textView150 == null) {
        break missingId;
      }

      // Reached only when all twenty child lookups succeeded; the cast of rootView here is where a
      // root of another type fails.
      return new FragmentChartVolatilityLandBinding((ConstraintLayout) rootView, buttonDayV,
          buttonOi, choiceExpLayoutVolatility, constraintLayout16, constraintLayout2,
          constraintLayout25, cvButtonBackSmallScreen, cvFutureButton, cvFutureExp, cvFutureImage,
          cvFutureLast, cvFutureText, cvMenuButton, cvSwitchToSmallScreen, cvTabLayout,
          selectedStepIndexVolatility, selectedStepIndexVolatilityImage, surfaceVolatilityChart,
          textView100, textView150);
    }
    // getResourceName turns the numeric id into its full name, so a missing textView150 gives a
    // message ending in the package name followed by :id/textView150.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it, and a layout lacking a
    // required id fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
