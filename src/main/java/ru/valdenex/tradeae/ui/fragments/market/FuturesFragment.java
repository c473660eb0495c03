/*
 * Shows the futures page of the market screen. Its view model's filtered futures map feeds a
 * FuturesAdapter, and the view model is reloaded on resume or through refreshTable. The add button
 * opens the instrument-choice sheet in mode 0 with this fragment and the owning MarketFragment.
 * When its arguments carry openBottomChart, the page reopens the order book sheet for the selected
 * depth ticker on view creation, passing on the stored price and size. The binding lives only
 * between onCreateView and onDestroyView.
 */
package ru.valdenex.tradeae.ui.fragments.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.databinding.FragmentFuturesBinding;
import ru.valdenex.tradeae.ui.adapter.FuturesAdapter;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.FuturesBMChoiceInstrument;
import ru.valdenex.tradeae.ui.util.BaseMarketFragment;
import ru.valdenex.tradeae.viewmodel.market.FuturesViewModel;

public class FuturesFragment extends BaseMarketFragment implements MarketFragments {

    private FragmentFuturesBinding binding;
    private FuturesViewModel viewModel;
    private MarketFragment marketFragment;

    /**
     * Leaves marketFragment null; the add-ticker sheet then receives null for it.
     */
    public FuturesFragment() {
    }

    /**
     * Keeps the host MarketFragment so it can be handed to the instrument-choice sheet.
     */
    public FuturesFragment(MarketFragment marketFragment) {
        this.marketFragment = marketFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFuturesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(FuturesViewModel.class);

        binding.setViewModel(viewModel);

        binding.setLifecycleOwner(getViewLifecycleOwner());

        var futuresAdapter = new FuturesAdapter(this::setRowOnClickProcess);

        binding.instrumentRecyclerView.setAdapter(futuresAdapter);
        // Observed for the view's lifetime; a null map is shown as an empty table and values are
        // copied into a new list on each emission.
        viewModel.getFilteredFutures().observe(getViewLifecycleOwner(), futures -> {
            if (futures != null) {
                futuresAdapter.submitList(new ArrayList<>(futures.values()));
            } else {
                futuresAdapter.submitList(new ArrayList<>());
            }
        });

        binding.futureAddTickerButton.setOnClickListener(v -> {
            var bottomChoice = new FuturesBMChoiceInstrument(requireActivity(),
                    R.layout.row_furures_table_body,
                    this,
                    0, marketFragment);
            bottomChoice.show(requireActivity().getSupportFragmentManager(), bottomChoice.getTag());
        });

        // After a login from the order book's Buy or Sell, MarketFragment hands on openBottomChart
        // with the typed price and size: the order book of the selected instrument opens again.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("openBottomChart")) {
            Bundle bundle = new Bundle();
            // The sheet flag's key is the fragment type of the ticker selected for depth, looked
            // up in the repository's instrument map, so that ticker must be present there.
            bundle.putBoolean(InstrumentRepository.getInstance().getAllInstruments()
                    .get(InstrumentSingleton.getInstance().getSelectedTickerToDepth()).getFragmentType(), true);
            bundle.putStringArrayList("depthValue", arguments.getStringArrayList("depthValue"));
            // Arguments are cleared before opening, so a later view recreation does not open the
            // order book a second time.
            arguments.clear();
            openBottomSheet(bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null; // Prevent memory leaks
    }


    /**
     * Same reload as onResume, for callers that change the futures set while this page stays
     * resumed.
     */
    public void refreshTable() {
        viewModel.refresh();
    }

}
