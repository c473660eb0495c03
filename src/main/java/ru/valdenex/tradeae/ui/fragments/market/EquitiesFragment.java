/*
 * Shows the equities page of the market screen. A view model supplies a filtered map of equities,
 * which is observed for the view's lifetime and fed as a list into a FuturesAdapter whose row
 * clicks go to the base class's setRowOnClickProcess. The view model is reloaded on every resume
 * and whenever refreshTable is called. The add button opens the instrument-choice sheet in mode 2
 * with this fragment as target. The binding exists only between onCreateView and onDestroyView.
 */
package ru.valdenex.tradeae.ui.fragments.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.databinding.FragmentEquitiesBinding;
import ru.valdenex.tradeae.ui.adapter.FuturesAdapter;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.FuturesBMChoiceInstrument;
import ru.valdenex.tradeae.ui.util.BaseMarketFragment;
import ru.valdenex.tradeae.viewmodel.market.EquitiesViewModel;

public class EquitiesFragment extends BaseMarketFragment implements MarketFragments {

    private FragmentEquitiesBinding binding;
    private EquitiesViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEquitiesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model instance survives view recreation.
        viewModel = new ViewModelProvider(this).get(EquitiesViewModel.class);

        binding.setViewModel(viewModel);

        binding.setLifecycleOwner(getViewLifecycleOwner());

        var equitiesAdapter = new FuturesAdapter(this::setRowOnClickProcess);

        binding.instrumentRecyclerView.setAdapter(equitiesAdapter);
        // Observed with the view's lifecycle owner, so the observer goes away with the view and a
        // recreated view does not pile up duplicate observers.
        viewModel.getFilteredEquity().observe(getViewLifecycleOwner(), equities -> {
            if (equities != null) {
                // Map values are copied into a fresh list on each emission. A null map clears the
                // table instead of leaving stale rows.
                equitiesAdapter.submitList(new ArrayList<>(equities.values()));
            } else {
                equitiesAdapter.submitList(new ArrayList<>());
            }
        });

        binding.futureAddTickerButton.setOnClickListener(v -> {
            var bottomChoice = new FuturesBMChoiceInstrument(requireActivity(),
                    R.layout.row_furures_table_body,
                    this,
                    2);
            bottomChoice.show(requireActivity().getSupportFragmentManager(), bottomChoice.getTag());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the binding is null, so nothing may touch it until onCreateView runs again.
        binding = null;
    }

    /**
     * Same reload as onResume, for callers that change the equity set while this page stays
     * resumed.
     */
    public void refreshTable() {
        viewModel.refresh();
    }
}
