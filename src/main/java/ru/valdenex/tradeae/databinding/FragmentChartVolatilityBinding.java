/*
 * Binds the fragment_chart_volatility layout, whose ConstraintLayout root holds twenty-one
 * required children, among them a SciChartSurface, an AppCompatSpinner and a NumberTextView.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up the
 * children by id in field order and throws NullPointerException naming the first id that finds
 * nothing. Only when all twenty-one are present does the private constructor copy them into final
 * fields. Callers holding an instance can therefore use every field without null checks and reach
 * the tree itself through getRoot.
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

public final class FragmentChartVolatilityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts whatever view it is given to
   * ConstraintLayout, so a layout whose root has another class cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The views under buttonDayV and buttonOi must be ConstraintLayout instances or subclasses,
   * since that is the class bind assigns them to.
   */
  @NonNull
  public final ConstraintLayout buttonDayV;

  @NonNull
  public final ConstraintLayout buttonOi;

  @NonNull
  public final ConstraintLayout choiceChartLayout;

  @NonNull
  public final LinearLayout choiceExpLayoutVolatility;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout25;

  /**
   * The view under this id must be a LinearLayout; changing its tag in the layout means changing
   * this type and the matching lookup in bind.
   */
  @NonNull
  public final LinearLayout constraintLayout27;

  @NonNull
  public final ImageButton cvBackButton;

  @NonNull
  public final MaterialButton cvFutureButton;

  @NonNull
  public final ImageView cvFutureImage;

  /**
   * NumberTextView comes from the app's ui.util package; the lookup only requires the view under
   * cvFutureLast to be that class or a subclass.
   */
  @NonNull
  public final NumberTextView cvFutureLast;

  @NonNull
  public final TextView cvFutureText;

  @NonNull
  public final ImageButton cvMenuButton;

  @NonNull
  public final ImageButton cvSwitchToFullScreen;

  @NonNull
  public final LinearLayout cvTabLayout;

  /**
   * The view under this id must be an AppCompatSpinner or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner selectedStepIndexVolatility;

  @NonNull
  public final ImageView selectedStepIndexVolatilityImage;

  /**
   * SciChartSurface comes from the SciChart library; this class only holds the reference and does
   * no chart setup.
   */
  @NonNull
  public final SciChartSurface surfaceVolatilityChart;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView150;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view.
   */
  private FragmentChartVolatilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonDayV, @NonNull ConstraintLayout buttonOi,
      @NonNull ConstraintLayout choiceChartLayout, @NonNull LinearLayout choiceExpLayoutVolatility,
      @NonNull ConstraintLayout constraintLayout16, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout25, @NonNull LinearLayout constraintLayout27,
      @NonNull ImageButton cvBackButton, @NonNull MaterialButton cvFutureButton,
      @NonNull ImageView cvFutureImage, @NonNull NumberTextView cvFutureLast,
      @NonNull TextView cvFutureText, @NonNull ImageButton cvMenuButton,
      @NonNull ImageButton cvSwitchToFullScreen, @NonNull LinearLayout cvTabLayout,
      @NonNull AppCompatSpinner selectedStepIndexVolatility,
      @NonNull ImageView selectedStepIndexVolatilityImage,
      @NonNull SciChartSurface surfaceVolatilityChart, @NonNull TextView textView100,
      @NonNull TextView textView150) {
    this.rootView = rootView;
    this.buttonDayV = buttonDayV;
    this.buttonOi = buttonOi;
    this.choiceChartLayout = choiceChartLayout;
    this.choiceExpLayoutVolatility = choiceExpLayoutVolatility;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout25 = constraintLayout25;
    this.constraintLayout27 = constraintLayout27;
    this.cvBackButton = cvBackButton;
    this.cvFutureButton = cvFutureButton;
    this.cvFutureImage = cvFutureImage;
    this.cvFutureLast = cvFutureLast;
    this.cvFutureText = cvFutureText;
    this.cvMenuButton = cvMenuButton;
    this.cvSwitchToFullScreen = cvSwitchToFullScreen;
    this.cvTabLayout = cvTabLayout;
    this.selectedStepIndexVolatility = selectedStepIndexVolatility;
    this.selectedStepIndexVolatilityImage = selectedStepIndexVolatilityImage;
    this.surfaceVolatilityChart = surfaceVolatilityChart;
    this.textView100 = textView100;
    this.textView150 = textView150;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so constraint-specific calls on the
   * root need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root have no container to become layout
   * params; prefer the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentChartVolatilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartVolatilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so it returns the layout's root rather than parent,
    // while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_chart_volatility, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches beneath rootView's children and never matches rootView itself, so
   * binding a root that is not a ViewGroup fails at the first lookup with buttonDayV's name.
   */
  @NonNull
  public static FragmentChartVolatilityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      // Ids are tried in the same order as the fields. If both buttonOi and textView150 were
      // absent, only buttonOi would be reported, because the block is left at its break and
      // textView150 is never looked up.
      id = R.id.buttonDayV;
      ConstraintLayout buttonDayV = ViewBindings.findChildViewById(rootView, id);
      if (buttonDayV == null) {
        break missingId;
      }

      id = R.id.buttonOi;
      ConstraintLayout buttonOi = ViewBindings.findChildViewById(rootView, id);
      if (buttonOi == null) {
        break missingId;
      }

      id = R.id.choiceChartLayout;
      ConstraintLayout choiceChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceChartLayout == null) {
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

      id = R.id.constraintLayout27;
      LinearLayout constraintLayout27 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout27 == null) {
        break missingId;
      }

      id = R.id.cvBackButton;
      ImageButton cvBackButton = ViewBindings.findChildViewById(rootView, id);
      if (cvBackButton == null) {
        break missingId;
      }

      id = R.id.cvFutureButton;
      MaterialButton cvFutureButton = ViewBindings.findChildViewById(rootView, id);
      if (cvFutureButton == null) {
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

      id = R.id.cvSwitchToFullScreen;
      ImageButton cvSwitchToFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitchToFullScreen == null) {
        break missingId;
      }

      id = R.id.cvTabLayout;
      LinearLayout cvTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvTabLayout == null) {
        break missingId;
      }

      id = R.id.selectedStepIndexVolatility;
      // The lookup's result type is inferred from this declaration, so a view under this id that
      // is not an AppCompatSpinner throws ClassCastException on this line instead of breaking out.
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
      // A SciChartSurface missing from the layout is reported like any other view, by its resource
      // name, rather than failing later when a chart is drawn.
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

      // Reached only after all twenty-one lookups succeed; the root is cast here, after the
      // children, so a wrong root class surfaces only when every child is present.
      return new FragmentChartVolatilityBinding((ConstraintLayout) rootView, buttonDayV, buttonOi,
          choiceChartLayout, choiceExpLayoutVolatility, constraintLayout16, constraintLayout2,
          constraintLayout25, constraintLayout27, cvBackButton, cvFutureButton, cvFutureImage,
          cvFutureLast, cvFutureText, cvMenuButton, cvSwitchToFullScreen, cvTabLayout,
          selectedStepIndexVolatility, selectedStepIndexVolatilityImage, surfaceVolatilityChart,
          textView100, textView150);
    }
    // Reached only through a break, so id holds the failing lookup's id. getResourceName gives its
    // package:type/name form, and an id unknown to these resources makes it throw
    // Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
