/*
 * Bottom sheet that lists the indicators active on the chart, one tappable row per indicator. Each
 * row goes into the main-chart table or the sub-pane table according to isParentSurface. Tapping a
 * row opens IndicatorSettings for that indicator through the parent fragment manager. The reset
 * control from the base menu is hidden when the base layout provides one.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.IndicatorName;
import ru.valdenex.tradeae.ui.util.BaseIndicatorsSettingsBottomMenu;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

public class IndicatorsSettingsBottomMenu extends BaseIndicatorsSettingsBottomMenu {
  Context context;
  ChartFragment chartFragment;

  /**
   * Context and chart fragment are kept so that rows and the settings sheets they open can be
   * built later.
   */
  public IndicatorsSettingsBottomMenu(Context context, ChartFragment chartFragment) {
    this.context = context;
    this.chartFragment = chartFragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The base layout's reset button is hidden only if it exists.
    ImageButton resetIndicatorSettings = requireView().findViewById(R.id.indicatorResetSettings);
    if (resetIndicatorSettings != null) {
      resetIndicatorSettings.setVisibility(View.GONE);
    }

    addView(getIndicatorsSettingsView(LayoutInflater.from(context)));
  }

  private View getIndicatorsSettingsView(LayoutInflater inflater) {
    // Rows are built from a copy of the shared list, so the loop walks the indicators as they were
    // when the view was created.
    ArrayList<IndicatorName> currentChartIndicators = new ArrayList<>(InstrumentSingleton.getInstance().getChartIndicators());

    View inflate = inflater.inflate(R.layout.indicators_settings_bottom_menu, null);
    TableLayout mainIndicatorsSettings = inflate.findViewById(R.id.tableMainIndicatorsSettings);
    TableLayout subIndicatorsSettings = inflate.findViewById(R.id.tableSubIndicatorsSettings);

    for (IndicatorName indicator : currentChartIndicators) {
      // Each row is inflated without a parent and attached to one of the two tables below.
      @SuppressLint("InflateParams") View row = inflater.inflate(R.layout.row_indicator_settings, null);

      row.setOnClickListener(new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
          // This form of IndicatorSettings is given no toggle button, unlike the one opened from
          // the indicator menu.
          IndicatorSettings bottomSheetFragment = new IndicatorSettings(context, indicator, chartFragment, indicator.isParentSurface());
          bottomSheetFragment.show(getParentFragmentManager(), bottomSheetFragment.getTag());
        }
      });

      @SuppressLint("CutPasteId")
      TextView indicatorName = row.findViewById(R.id.indicatorName);
      // The label is the enum constant name, not its toString.
      indicatorName.setText(indicator.name());

      if (indicator.isParentSurface()) {
        mainIndicatorsSettings.addView(row);
      } else {
        subIndicatorsSettings.addView(row);
      }
    }
    return inflate;
  }
}
