/*
 * Binds the indicators_chart_menu layout: four ConstraintLayout containers and eleven
 * IndicatorsButton views, all required. bind looks them up one at a time in a fixed order and
 * stops at the first one it cannot find. It then throws an exception whose message names that
 * view's id. The inflate overloads only create the view tree and delegate to bind, so every path
 * to a binding passes the same checks.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.IndicatorsButton;

/**
 * Immutable holder: every field is assigned once in the private constructor and is non-null by
 * construction, because only bind calls that constructor after all fifteen lookups succeed.
 */
public final class IndicatorsChartMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chartChartType;

  @NonNull
  public final ConstraintLayout chartIndicatorsSettings;

  @NonNull
  public final ConstraintLayout constraintLayout43;

  @NonNull
  public final ConstraintLayout constraintLayout44;

  @NonNull
  public final IndicatorsButton indicatorButtonADX;

  @NonNull
  public final IndicatorsButton indicatorButtonATR;

  @NonNull
  public final IndicatorsButton indicatorButtonBB;

  @NonNull
  public final IndicatorsButton indicatorButtonEMA;

  @NonNull
  public final IndicatorsButton indicatorButtonHV;

  @NonNull
  public final IndicatorsButton indicatorButtonMACD;

  @NonNull
  public final IndicatorsButton indicatorButtonPD;

  @NonNull
  public final IndicatorsButton indicatorButtonRSI;

  @NonNull
  public final IndicatorsButton indicatorButtonSMA;

  @NonNull
  public final IndicatorsButton indicatorButtonST;

  @NonNull
  public final IndicatorsButton indicatorButtonVolume;

  /**
   * Private so that instances can only come from bind, which guarantees every argument was found
   * in the view tree.
   */
  private IndicatorsChartMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chartChartType,
      @NonNull ConstraintLayout chartIndicatorsSettings,
      @NonNull ConstraintLayout constraintLayout43,
      @NonNull ConstraintLayout constraintLayout44, @NonNull IndicatorsButton indicatorButtonADX,
      @NonNull IndicatorsButton indicatorButtonATR, @NonNull IndicatorsButton indicatorButtonBB,
      @NonNull IndicatorsButton indicatorButtonEMA, @NonNull IndicatorsButton indicatorButtonHV,
      @NonNull IndicatorsButton indicatorButtonMACD, @NonNull IndicatorsButton indicatorButtonPD,
      @NonNull IndicatorsButton indicatorButtonRSI, @NonNull IndicatorsButton indicatorButtonSMA,
      @NonNull IndicatorsButton indicatorButtonST,
      @NonNull IndicatorsButton indicatorButtonVolume) {
    this.rootView = rootView;
    this.chartChartType = chartChartType;
    this.chartIndicatorsSettings = chartIndicatorsSettings;
    this.constraintLayout43 = constraintLayout43;
    this.constraintLayout44 = constraintLayout44;
    this.indicatorButtonADX = indicatorButtonADX;
    this.indicatorButtonATR = indicatorButtonATR;
    this.indicatorButtonBB = indicatorButtonBB;
    this.indicatorButtonEMA = indicatorButtonEMA;
    this.indicatorButtonHV = indicatorButtonHV;
    this.indicatorButtonMACD = indicatorButtonMACD;
    this.indicatorButtonPD = indicatorButtonPD;
    this.indicatorButtonRSI = indicatorButtonRSI;
    this.indicatorButtonSMA = indicatorButtonSMA;
    this.indicatorButtonST = indicatorButtonST;
    this.indicatorButtonVolume = indicatorButtonVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorsChartMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds getRoot() to a parent when ready.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorsChartMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation so the returned view is the menu's own root.
    // That root is what bind expects, and a parent's root would fail the lookups.
    View root = inflater.inflate(R.layout.indicators_chart_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as an exception rather than as a null field.
    return bind(root);
  }

  @NonNull
  public static IndicatorsChartMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Labeled block used as a structured goto: each of the fifteen checks breaks to the single
    // error path after the block. Lookups search beneath rootView, not the root itself. Order
    // matters only for which id is reported: if both indicatorButtonATR and indicatorButtonRSI are
    // missing, the message names indicatorButtonATR because it is checked first.
    missingId: {
      // Each lookup also assigns id, so at a break id equals the id of the view just found
      // missing.
      ConstraintLayout chartChartType = ViewBindings.findChildViewById(rootView, id = R.id.chartChartType);
      if (chartChartType == null) {
        break missingId;
      }

      ConstraintLayout chartIndicatorsSettings = ViewBindings.findChildViewById(rootView, id = R.id.chartIndicatorsSettings);
      if (chartIndicatorsSettings == null) {
        break missingId;
      }

      ConstraintLayout constraintLayout43 = ViewBindings.findChildViewById(rootView, id = R.id.constraintLayout43);
      if (constraintLayout43 == null) {
        break missingId;
      }

      ConstraintLayout constraintLayout44 = ViewBindings.findChildViewById(rootView, id = R.id.constraintLayout44);
      if (constraintLayout44 == null) {
        break missingId;
      }

      // The eleven indicator buttons follow. Adding a button to the layout needs a matching field,
      // constructor parameter and lookup here, or the binding will not expose it.
      IndicatorsButton indicatorButtonADX = ViewBindings.findChildViewById(rootView, id = R.id.indicatorButtonADX);
      if (indicatorButtonADX == null) {
        break missingId;
      }

      IndicatorsButton indicatorButtonATR = ViewBindings.findChildViewById(rootView, id = R.id.indicatorButtonATR);
      if (indicatorButtonATR == null) {
        break missingId;
      }

      IndicatorsButton indicatorButtonBB = ViewBindings.findChildViewById(rootView, id = R.id.indicatorButtonBB);
      if (indicatorButtonBB == null) {
        break missingId;
      }

      IndicatorsButton indicatorButtonEMA = ViewBindings.findChildViewById(rootView, id = R.id.indicatorButtonEMA);
      if (indicatorButtonEMA == null) {
        break missingId;
      }

      IndicatorsButton indicatorButtonHV = ViewBindings.findChildViewById(rootView, id = R.id.indicatorButtonHV);
      if (indicatorButtonHV == null) {
        break missingId;
      }

      IndicatorsButton indicatorButtonMACD = ViewBindings.findChildViewById(rootView, id = R.id.indicatorButtonMACD);
      if (indicatorButtonMACD == null) {
        break missingId;
      }

      IndicatorsButton indicatorButtonPD = ViewBindings.findChildViewById(rootView, id = R.id.indicatorButtonPD);
      if (indicatorButtonPD == null) {
        break missingId;
      }

      IndicatorsButton indicatorButtonRSI = ViewBindings.findChildViewById(rootView, id = R.id.indicatorButtonRSI);
      if (indicatorButtonRSI == null) {
        break missingId;
      }

      IndicatorsButton indicatorButtonSMA = ViewBindings.findChildViewById(rootView, id = R.id.indicatorButtonSMA);
      if (indicatorButtonSMA == null) {
        break missingId;
      }

      IndicatorsButton indicatorButtonST = ViewBindings.findChildViewById(rootView, id = R.id.indicatorButtonST);
      if (indicatorButtonST == null) {
        break missingId;
      }

      // Last required view; passing this check means all fifteen references are non-null.
      IndicatorsButton indicatorButtonVolume = ViewBindings.findChildViewById(rootView, id = R.id.indicatorButtonVolume);
      if (indicatorButtonVolume == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a ConstraintLayout; otherwise this
      // line throws ClassCastException. Argument order must match the constructor's parameter
      // list.
      return new IndicatorsChartMenuBinding((ConstraintLayout) rootView, chartChartType,
          chartIndicatorsSettings, constraintLayout43, constraintLayout44, indicatorButtonADX,
          indicatorButtonATR, indicatorButtonBB, indicatorButtonEMA, indicatorButtonHV,
          indicatorButtonMACD, indicatorButtonPD, indicatorButtonRSI, indicatorButtonSMA,
          indicatorButtonST, indicatorButtonVolume);
    }
    // getResourceName yields the package:type/entry form, e.g.
    // "ru.valdenex.tradeae:id/indicatorButtonRSI".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used as the failure type, so callers see a missing-view error as an
    // NPE carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
