/*
 * A bottom sheet for picking instruments. It builds a FuturesChoiceViewModel through a factory
 * given indexPositionFragment, shows the view model's instrument list through
 * FuturesChoiceAdapter, and refreshes the hosting market fragment's table when the view model's
 * refresh flag turns true. The host references come from the constructors rather than from saved
 * state. The pager adapter is either passed in directly or read from a MarketFragment's pager.
 * With index 0 the host is treated as a FuturesFragment and page 1 of the pager is also rebound;
 * with index 2 it is treated as an EquitiesFragment; any other index refreshes nothing.
 */
package ru.valdenex.tradeae.ui.fragments.market.bottomSheets;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.adapter.AdapterViewPager;
import ru.valdenex.tradeae.ui.adapter.FuturesChoiceAdapter;
import ru.valdenex.tradeae.ui.fragments.market.EquitiesFragment;
import ru.valdenex.tradeae.ui.fragments.market.FuturesFragment;
import ru.valdenex.tradeae.ui.fragments.market.MarketFragment;
import ru.valdenex.tradeae.ui.fragments.market.MarketFragments;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.viewmodel.market.FuturesChoiceViewModel;
import ru.valdenex.tradeae.viewmodel.market.FuturesChoiceViewModelFactory;

public class FuturesBMChoiceInstrument extends BaseBottomMenu implements MarketFragments {

    /**
     * The four-argument constructor leaves this null, and so does the MarketFragment constructor
     * when no pager or adapter is found, which is why it is checked before use.
     */
    private AdapterViewPager adapterViewPager;
    private final int indexPositionFragment;
    private final FragmentActivity activity;
    private final int color;
    private final MarketFragments fragment;

    /**
     * Delegates to the four-argument constructor with a null activity and fragment, color 0 and
     * index 0.
     */
    public FuturesBMChoiceInstrument() {
        this(null, 0, null, 0);
    }

    public FuturesBMChoiceInstrument(FragmentActivity activity, int color, MarketFragments fragment, int indexPositionFragment, AdapterViewPager adapterViewPager) {
        this.activity = activity;
        this.color = color;
        this.fragment = fragment;
        this.indexPositionFragment = indexPositionFragment;
        this.adapterViewPager = adapterViewPager;
    }

    public FuturesBMChoiceInstrument(FragmentActivity activity, int color, MarketFragments fragment, int indexPositionFragment) {
        this.activity = activity;
        this.color = color;
        this.fragment = fragment;
        this.indexPositionFragment = indexPositionFragment;
    }

    /**
     * Takes the adapter from marketFragment's pager when both exist and casts it to
     * AdapterViewPager; otherwise adapterViewPager stays null.
     */
    public FuturesBMChoiceInstrument(FragmentActivity activity, int color, MarketFragments fragment, int indexPositionFragment, MarketFragment marketFragment) {
        if (marketFragment != null) {
            var pager = marketFragment.getMarketPager();

            if (pager != null)
                adapterViewPager = (AdapterViewPager) pager.getAdapter();
        }

        this.activity = activity;
        this.color = color;
        this.fragment = fragment;
        this.indexPositionFragment = indexPositionFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returns before any constructor-supplied field is used whenever closeIfMadeAgain reports
        // true for the saved state.
        if (closeIfMadeAgain(savedInstanceState)) return;

        @SuppressLint("InflateParams")
        View choiceView = LayoutInflater.from(this.requireActivity()).inflate(R.layout.choice_market_bottom_menu, null);

        RecyclerView recyclerView = choiceView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The view model is scoped to this sheet, so later lookups through the same owner return
        // the same instance; the factory hands it the index.
        FuturesChoiceViewModel viewModel = new ViewModelProvider(this,
                new FuturesChoiceViewModelFactory(indexPositionFragment)).get(FuturesChoiceViewModel.class);

        viewModel.getInstruments().observe(getViewLifecycleOwner(), instruments -> {
            // A new adapter is built for every emitted list and replaces the previous one.
            FuturesChoiceAdapter adapter = new FuturesChoiceAdapter(requireContext(), instruments, viewModel);
            recyclerView.setAdapter(adapter);
        });

        viewModel.getShouldRefresh().observe(getViewLifecycleOwner(), shouldRefresh -> {
            if (shouldRefresh) {
                if (indexPositionFragment == 0) {
                    ((FuturesFragment) fragment).refreshTable();

                    if (adapterViewPager != null) {
                        // Rebinds the pager page at position 1 so that it is redrawn along with
                        // the refreshed table.
                        adapterViewPager.notifyItemChanged(1);
                    }
                } else if (indexPositionFragment == 2) {
                    ((EquitiesFragment) fragment).refreshTable();
                }
            }
        });

        setHeadText("Add tickers");

        addView(choiceView);
    }
}
