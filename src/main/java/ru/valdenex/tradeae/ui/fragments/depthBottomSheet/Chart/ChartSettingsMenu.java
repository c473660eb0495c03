/*
 * Bottom-sheet menu that runs in one of two modes chosen at construction: drawing tools for chart
 * annotations, or the indicator toggles. In drawing mode, each tool button clears every drawing
 * choice on the annotations manager and sets only its own, restyles the fragment's annotations
 * button and closes the menu; a confirm dialog guards removing all annotations. In indicator mode,
 * the toggles are pre-checked from the shared indicator list in InstrumentSingleton. Checking a
 * toggle may first evict an indicator from the same group when that group is full, then opens
 * IndicatorSettings. Unchecking removes the indicator's series, pane, annotations and list entry.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.button.MaterialButton;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.annotations.HorizontalLineAnnotation;
import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.IndicatorName;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.ui.util.DialogMenu;
import ru.valdenex.tradeae.ui.util.IndicatorsButton;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

public class ChartSettingsMenu extends BaseBottomMenu implements DialogMenu {
  private Context context;
  private ChartFragment chartFragment;
  private ChartAnnotationsManager chartAnnotationsManager;
  private ChartIndicatorsManager chartIndicatorsManager;
  /**
   * Read only in onViewCreated, where it picks both the inflated layout and the header text: true
   * builds the drawing menu, false the indicators menu.
   */
  boolean isAnnotation;
  /**
   * Filled by setOnClickIndicatorButton with one entry per IndicatorName, so removeFirstIndicator
   * can find the button of the indicator it evicts; a repeated name replaces the earlier button.
   */
  private HashMap<IndicatorName, IndicatorsButton> buttons = new HashMap<>();

  /**
   * Leaves every field null and isAnnotation false; all menu content is built from the values the
   * two-argument constructor takes from the fragment.
   */
  public ChartSettingsMenu() {
  }

  public ChartSettingsMenu(ChartFragment chartFragment, boolean isAnnotation) {
    // requireContext throws IllegalStateException if the fragment is not attached, so this menu
    // can only be built from an attached ChartFragment.
    context = chartFragment.requireContext();
    this.chartFragment = chartFragment;
    this.chartAnnotationsManager = chartFragment.getChartAnnotations();
    this.chartIndicatorsManager = chartFragment.getChartIndicatorsManager();
    this.isAnnotation = isAnnotation;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Returns before anything is inflated when closeIfMadeAgain answers true for the saved state;
    // all the code below depends on the fields set by the two-argument constructor.
    if (closeIfMadeAgain(savedInstanceState)) return;

    View inflate = LayoutInflater.from(context)
      .inflate(isAnnotation ? R.layout.annotations_chart_menu : R.layout.indicators_chart_menu, null);

    if (isAnnotation) {
      createAnnotationsLayout(inflate);
      setHeadText("Drawings");
    } else {
      createIndicatorsLayout(inflate);
      setHeadText("Indicators");
    }
    addView(inflate);
  }

  private void createIndicatorsLayout(View inflate) {
    setOnClickIndicators(inflate);
  }

  private void createAnnotationsLayout(View inflate) {
    MaterialButton removeAllAnnotationsButton = inflate.findViewById(R.id.removeAllAnnotations);
    removeAllAnnotationsButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // A new confirmation dialog is built on each tap, and its text view and both buttons are
        // looked up inside that dialog, so each dialog is wired on its own.
        AlertDialog annotationsRemoveDialog = getAnnotationsRemoveDialog(chartFragment);

        TextView alertTextView = annotationsRemoveDialog.findViewById(R.id.removeAnnotationText);
        alertTextView.setText(R.string.do_you_really_want_to_remove_objects);

        MaterialButton cancel = annotationsRemoveDialog.findViewById(R.id.annotationCancelRemoveButton);
        MaterialButton remove = annotationsRemoveDialog.findViewById(R.id.annotationRemoveButton);

        cancel.setOnClickListener(cancelView -> annotationsRemoveDialog.cancel());
        remove.setOnClickListener(cancelView -> {
          // On confirm, the annotations are removed, this menu is closed and then the dialog is
          // dismissed; cancel only dismisses the dialog.
          chartAnnotationsManager.removeAllAnnotations();
          closeBottomMenu();
          annotationsRemoveDialog.cancel();
        });
      }
    });
    // Checked once while the menu is built: with no annotations the button stays disabled for this
    // showing, and a confirmed removal closes the menu anyway.
    removeAllAnnotationsButton.setEnabled(!chartAnnotationsManager.isEmpty());
    setOnClickAnnotations(inflate);
  }

  /**
   * All four tool buttons take the same steps in the same order: restyle the fragment's button and
   * close this menu, clear all four choice flags, then set only the tapped tool's flag.
   */
  private void setOnClickAnnotations(View view) {
    view.findViewById(R.id.annotationLineButton).setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        setOnClickAnnotationProcess(R.drawable.annotation_line_image);
        clearChoiceAnnotations();
        chartAnnotationsManager.setChoiceLine(true);
      }
    });

    view.findViewById(R.id.annotationTextButton).setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        setOnClickAnnotationProcess(R.drawable.annotation_text_image);
        clearChoiceAnnotations();
        chartAnnotationsManager.setChoiceText(true);
      }
    });

    view.findViewById(R.id.annotationRectangleButton).setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        setOnClickAnnotationProcess(R.drawable.annotation_rectangle_image);
        clearChoiceAnnotations();
        chartAnnotationsManager.setChoiceBox(true);
      }
    });

    view.findViewById(R.id.annotationArrowButton).setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        setOnClickAnnotationProcess(R.drawable.annotation_arrow_image);
        clearChoiceAnnotations();
        chartAnnotationsManager.setChoiceArrow(true);
      }
    });
  }

  /**
   * Resets all four drawing-tool flags; each caller sets the chosen tool's flag right after this.
   */
  private void clearChoiceAnnotations() {
    chartAnnotationsManager.setChoiceLine(false);
    chartAnnotationsManager.setChoiceArrow(false);
    chartAnnotationsManager.setChoiceBox(false);
    chartAnnotationsManager.setChoiceText(false);
  }

  /**
   * Shows the chosen tool's icon on the fragment's annotations button, with a white tint and the
   * highlighted background, and then closes this menu.
   */
  private void setOnClickAnnotationProcess(int ImageResource) {
    chartFragment.getAnnotationsButton().setImageResource(ImageResource);
    chartFragment.getAnnotationsButton().setColorFilter(getResources().getColor(R.color.white, getResources().newTheme()));
    chartFragment.getAnnotationsButton().setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_chart_annotation_button, null));

    closeBottomMenu();
  }

  /**
   * Wires the chart-type row and the indicator-settings row first, then the individual indicator
   * toggles.
   */
  private void setOnClickIndicators(View view) {
    @SuppressLint("CutPasteId")
    ConstraintLayout chartTypeButton = view.findViewById(R.id.chartChartType);
    ConstraintLayout chartIndicatorSettingsButton = view.findViewById(R.id.chartIndicatorsSettings);

    chartTypeButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        chartFragment.openChartType();
      }
    });

    chartIndicatorSettingsButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        openIndicatorsSettings();
      }
    });

    setOnClickIndicator(view);
  }

  private void openIndicatorsSettings() {
    IndicatorsSettingsBottomMenu bottomSheetFragment = new IndicatorsSettingsBottomMenu(context, chartFragment);
    // Shown through the parent fragment manager, so the new sheet sits beside this menu rather
    // than inside it.
    bottomSheetFragment.show(getParentFragmentManager(), bottomSheetFragment.getTag());
  }

  /**
   * Looks up the eleven toggle buttons, checks those whose indicators are already active, and
   * registers a listener and a buttons entry for each one.
   */
  private void setOnClickIndicator(View view) {
    IndicatorsButton smaButton = view.findViewById(R.id.indicatorButtonSMA);
    IndicatorsButton emaButton = view.findViewById(R.id.indicatorButtonEMA);
    IndicatorsButton bbButton = view.findViewById(R.id.indicatorButtonBB);

    IndicatorsButton volumeButton = view.findViewById(R.id.indicatorButtonVolume);
    IndicatorsButton macdButton = view.findViewById(R.id.indicatorButtonMACD);
    IndicatorsButton rsiButton = view.findViewById(R.id.indicatorButtonRSI);
    IndicatorsButton adxButton = view.findViewById(R.id.indicatorButtonADX);
    IndicatorsButton stochasticButton = view.findViewById(R.id.indicatorButtonST);
    IndicatorsButton atrButton = view.findViewById(R.id.indicatorButtonATR);
    IndicatorsButton hvButton = view.findViewById(R.id.indicatorButtonHV);
    IndicatorsButton pdButton = view.findViewById(R.id.indicatorButtonPD);

    // Buttons are checked here before any click listener is attached, so the toggles show the
    // indicators already on the chart when the menu opens.
    for (IndicatorName indicatorName : InstrumentSingleton.getInstance().getChartIndicators()) {
      switch (indicatorName) {
        case SMA:
          smaButton.setChecked(true);
          break;
        case EMA:
          emaButton.setChecked(true);
          break;
        case BB:
          bbButton.setChecked(true);
          break;
        case VOLUME:
          volumeButton.setChecked(true);
          break;
        case MACD:
          macdButton.setChecked(true);
          break;
        case RSI:
          rsiButton.setChecked(true);
          break;
        case ADX:
          adxButton.setChecked(true);
          break;
        case STOCHASTIC:
          stochasticButton.setChecked(true);
          break;
        case ATR:
          atrButton.setChecked(true);
          break;
        case HV:
          hvButton.setChecked(true);
          break;
        case PD:
          pdButton.setChecked(true);
          break;
      }
    }

    setOnClickIndicatorButton(volumeButton, IndicatorName.VOLUME);
    setOnClickIndicatorButton(rsiButton, IndicatorName.RSI);
    setOnClickIndicatorButton(macdButton, IndicatorName.MACD);
    setOnClickIndicatorButton(adxButton, IndicatorName.ADX);
    setOnClickIndicatorButton(stochasticButton, IndicatorName.STOCHASTIC);
    setOnClickIndicatorButton(atrButton, IndicatorName.ATR);
    setOnClickIndicatorButton(hvButton, IndicatorName.HV);

    // SMA, EMA, BB and PD are enum constants, so setParentSurface(true) marks them as main-chart
    // indicators for every user of IndicatorName, not just this menu; the other seven keep
    // whatever flag they already have.
    IndicatorName sma = IndicatorName.SMA;
    sma.setParentSurface(true);
    setOnClickIndicatorButton(smaButton, sma);

    IndicatorName ema = IndicatorName.EMA;
    ema.setParentSurface(true);
    setOnClickIndicatorButton(emaButton, ema);

    IndicatorName bb = IndicatorName.BB;
    bb.setParentSurface(true);
    setOnClickIndicatorButton(bbButton, bb);

    IndicatorName pd = IndicatorName.PD;
    pd.setParentSurface(true);
    setOnClickIndicatorButton(pdButton, pd);
  }

  /**
   * Counts the active indicators in the same group as the given one (main-chart overlays or
   * separate panes) and reports whether that group has already reached MAX_INDICATORS_COUNT; for
   * example, checking PD while as many main-chart indicators as the limit are active returns true.
   */
  private boolean checkRemoveFirstIndicator(IndicatorName indicatorName) {
    List<IndicatorName> indicatorNameList = InstrumentSingleton.getInstance().getChartIndicators().stream()
      .filter(indicatorName.isParentSurface() ? IndicatorName::isParentSurface : indicator -> !indicator.isParentSurface())
      .collect(Collectors.toList());
    return indicatorNameList.size() >= ChartIndicatorsManager.MAX_INDICATORS_COUNT;
  }

  /**
   * Picks one active indicator in the same group as the given one and removes it by clicking that
   * indicator's own toggle, so eviction runs through the same listener a user tap uses.
   */
  private void removeFirstIndicator(IndicatorName indicatorName) {
    IndicatorName currentIndicatorName = null;
    if (indicatorName.isParentSurface()) {
      String currentIndicatorNameString = "";
      // The main-chart victim is the first renderable series on the surface that has a series
      // name; series with a null name are skipped.
      for (IRenderableSeries renderableSeries : chartFragment.getSurface().getRenderableSeries()) {
        if (renderableSeries.getDataSeries().getSeriesName() != null) {
          currentIndicatorNameString = renderableSeries.getDataSeries().getSeriesName();
          break;
        }
      }

      // Matches that series name against the toString of each active indicator and drops the first
      // match from the shared list.
      for (IndicatorName currentIndicator : InstrumentSingleton.getInstance().getChartIndicators()) {
        if (currentIndicatorNameString.equals(currentIndicator.toString())) {
          currentIndicatorName = currentIndicator;
          InstrumentSingleton.getInstance().getChartIndicators().remove(currentIndicatorName);
          break;
        }
      }

    } else {
      LinearLayout chartIndicatorsLayout = chartFragment.getChartIndicatorsLayout();
      // For pane indicators the victim is the first pane; if that pane holds VOLUME, the second
      // pane is used instead, which needs at least two panes.
      View view = chartIndicatorsLayout.getChildAt(0);
      currentIndicatorName = (IndicatorName) view.<SciChartSurface>findViewById(R.id.chartIndicatorSurface).getTag();
      if (currentIndicatorName.equals(IndicatorName.VOLUME)) {
        currentIndicatorName = (IndicatorName) chartIndicatorsLayout.getChildAt(1).findViewById(R.id.chartIndicatorSurface).getTag();
      }
    }

    IndicatorsButton button = null;
    if (currentIndicatorName != null) {
      button = buttons.get(currentIndicatorName);
    }

    // Nothing happens if no indicator matched or it has no registered button; otherwise the button
    // is unchecked before its click is fired.
    if (button != null) {
      button.setChecked(false);
      button.performClick();
    }
  }

  /**
   * Registers the button under its name, then attaches a listener that branches on the button's
   * checked state: checked adds and configures the indicator, unchecked tears it down.
   */
  private void setOnClickIndicatorButton(IndicatorsButton button, IndicatorName indicatorName) {
    buttons.put(indicatorName, button);
    button.setOnClickListener(v -> {
        if (button.isChecked()) {
          // Resets the indicator before it is configured, and evicts one indicator from the same
          // group first if that group is full.
          indicatorName.resetIndicator();

          if (checkRemoveFirstIndicator(indicatorName)) {
            removeFirstIndicator(indicatorName);
          }
          // The button is passed to IndicatorSettings along with the group flag.
          IndicatorSettings bottomSheetFragment = new IndicatorSettings(context, indicatorName, chartFragment, button, indicatorName.isParentSurface());
          bottomSheetFragment.show(getParentFragmentManager(), bottomSheetFragment.getTag());
        } else {
          if (indicatorName.isParentSurface()) {
            SciChartSurface surface = chartFragment.getSurface();
            // Removes every main-surface series whose name equals the indicator's name, ignoring
            // case, and drops the indicator from the shared list; i is decremented after a removal
            // because the next series shifts into index i. For series [A, SMA, SMA, B], removing
            // at i=1 brings i back to 1 on the next pass, so the second SMA is also checked and
            // removed.
            for (int i = 0; i < surface.getRenderableSeries().size(); i++) {
              IRenderableSeries renderableSeries = surface.getRenderableSeries().get(i);
              if (renderableSeries.getDataSeries().getSeriesName() != null) {
                if (renderableSeries.getDataSeries().getSeriesName().equalsIgnoreCase(indicatorName.toString())) {
                  surface.getRenderableSeries().remove(renderableSeries);
                  InstrumentSingleton.getInstance().getChartIndicators().remove(indicatorName);
                  i--;
                }
              }
            }
            // Header name, horizontal-line annotations and the manager entry are removed only for
            // main-chart indicators.
            indicatorName.removeParentIndicatorHeaderName();

            for (HorizontalLineAnnotation annotation : indicatorName.getAnnotations()) {
              surface.getAnnotations().remove(annotation);
            }

            chartIndicatorsManager.removeIndicator(indicatorName);
          }

          LinearLayout chartIndicatorsLayout = chartFragment.getChartIndicatorsLayout();
          // Panes are matched by enum name(); a matching pane is removed from the layout, from the
          // manager and from the shared list.
          for (int i = 0; i < chartIndicatorsLayout.getChildCount(); i++) {
            View view = chartIndicatorsLayout.getChildAt(i);
            SciChartSurface surface = view.findViewById(R.id.chartIndicatorSurface);
            IndicatorName current = (IndicatorName) surface.getTag();
            if (current.name().equals(indicatorName.name())) {
              chartIndicatorsLayout.removeView(view);
              chartIndicatorsManager.removeIndicator(current);
              InstrumentSingleton.getInstance().getChartIndicators().remove(current);
            }
          }

          // The indicator's annotation list is emptied in both branches once the surface no longer
          // holds them.
          indicatorName.getAnnotations().clear();
        }
      }
    );
  }
}
