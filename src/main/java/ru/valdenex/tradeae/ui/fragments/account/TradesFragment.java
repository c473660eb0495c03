/*
 * Shows a scrolling list of trades, either all of them or only those for the ticker picked for the
 * depth view. The filter flag travels from newInstance through the arguments Bundle, is read in
 * onCreate, and is passed with the ticker to the view model factory in onViewCreated. Each
 * LiveData emission reuses one adapter. Before the list is replaced, the observer records whether
 * the list is scrolled to the top and which trade id is first. setAnimateScroll then slides the
 * new first row into view when that id has changed.
 */
package ru.valdenex.tradeae.ui.fragments.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.databinding.FragmentTradesBinding;
import ru.valdenex.tradeae.model.Trade;
import ru.valdenex.tradeae.ui.adapter.TradesAdapter;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.viewmodel.account.TradesViewModel;
import ru.valdenex.tradeae.viewmodel.account.TradesViewModelFactory;

public class TradesFragment extends BaseFragment implements OpenDepth {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Bundle key for the filter flag; newInstance and onCreate must use the same key.
     */
    private static final String ARG_IS_FILTERED = "isCreateToDepth";
    private FragmentTradesBinding binding;
    private boolean isFilteredByTicker;
    private TradesAdapter adapter;

    public TradesFragment() {
    }

    /**
     * The flag is stored in the arguments rather than a field so that it survives when the system
     * recreates the fragment.
     */
    public static TradesFragment newInstance(boolean isCreateToDepth) {
        TradesFragment fragment = new TradesFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_FILTERED, isCreateToDepth);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // If the key is missing, the flag defaults to false, so the unfiltered list is shown.
            isFilteredByTicker = getArguments().getBoolean(ARG_IS_FILTERED,false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTradesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ticker is read only when filtering; otherwise null is passed and the factory gets no
        // ticker.
        String ticker = isFilteredByTicker ? InstrumentSingleton.getInstance().getSelectedTickerToDepth() : null;
        TradesViewModelFactory factory = new TradesViewModelFactory(isFilteredByTicker, ticker);
        // The provider is scoped to this fragment, so the factory only runs on first creation;
        // later calls for the same fragment return the existing view model with its original flag
        // and ticker.
        TradesViewModel tradesViewModel = new ViewModelProvider(this, factory).get(TradesViewModel.class);

        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // though the fragment and its adapter field live on.
        tradesViewModel.getTrades().observe(getViewLifecycleOwner(), trades -> {
            // The adapter is created only on the first emission and kept in a field, so it
            // outlives a recreated view.
            if (adapter == null) {
                // Tapping a row passes that trade's ticker and the host activity to
                // rowOnClickProcess.
                adapter = new TradesAdapter(isFilteredByTicker, new TradesAdapter.TradeActionListener() {
                    @Override
                    public void onTradeClick(Trade trade) {
                        rowOnClickProcess(trade.getTicker(),requireActivity());
                    }
                });
            }
            // A recreated view has a new binding whose recycler has no adapter, so the kept
            // adapter is attached again here.
            if (binding.tradesRecycler.getAdapter() != adapter) {
                binding.tradesRecycler.setAdapter(adapter);
            }

            // Both values must be captured before updateTrades replaces the list. Example: the old
            // first id is 41 and the new list starts with 42, so a scroll follows.
            boolean isAtTop = isRecyclerViewAtTop();
            String lastTopElementId = null;
            if (!adapter.getCurrentList().isEmpty()){
                lastTopElementId = String.valueOf(adapter.getCurrentList().get(0).getId());
            }

            adapter.updateTrades(trades);
            setAnimateScroll(trades, isAtTop, lastTopElementId);
        });
    }

    /**
     * Scrolls only when the list was already at the top and the new list is non-empty. An empty
     * previous list gives a null id, which also triggers the scroll.
     */
    private void setAnimateScroll(List<Trade> trades, boolean isAtTop, String  lastTopElementId){
        if (isAtTop && !trades.isEmpty()) {
            String firstElementId = String.valueOf(trades.get(0).getId());
            // Плавно проматываем только если добавился новый элемент
            if (lastTopElementId == null || !lastTopElementId.equals(firstElementId)) {
                // Posting defers the work until after the pending layout, so child 0 reflects the
                // updated list and has a measured height.
                binding.tradesRecycler.post(() -> {
                    // Получаем высоту первого элемента
                    View firstChild = binding.tradesRecycler.getChildAt(0);
                    if (firstChild != null) {
                        int scrollAmount = firstChild.getHeight();
                        // A height of 0 means the child is not laid out yet, so nothing scrolls.
                        // Otherwise a 120 px row gives smoothScrollBy(0, -120), which moves the
                        // list up by exactly one row.
                        if (scrollAmount > 0) {
                            binding.tradesRecycler.smoothScrollBy(0, -scrollAmount);
                        }
                    }
                });
            }
        }
    }

    // Проверка, находимся ли мы в верхней части списка
    private boolean isRecyclerViewAtTop() {
        // Returns false for any layout manager that is not a LinearLayoutManager, so no animated
        // scroll happens then.
        return binding.tradesRecycler.getLayoutManager() instanceof LinearLayoutManager &&
                ((LinearLayoutManager) binding.tradesRecycler.getLayoutManager()).findFirstVisibleItemPosition() == 0;
    }
}
