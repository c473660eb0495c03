/*
 * Shows a bottom-sheet picker that lists either cryptocurrencies or the networks of the
 * cryptocurrency already chosen, depending on the title it is given. A DepositChoiceViewModel
 * scoped to this sheet loads the items, and LiveData pushes them into the adapter. A tap writes
 * the item's name into the given CustomEditText and closes the sheet. A cryptocurrency choice is
 * also stored on the DepositBottomSheet and clears its network text.
 */
package ru.valdenex.tradeae.ui.fragments.account.bottomSheets;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.Cryptocurrency;
import ru.valdenex.tradeae.model.Network;
import ru.valdenex.tradeae.ui.adapter.DepositChoiceAdapter;
import ru.valdenex.tradeae.ui.fragments.market.MarketFragments;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.viewmodel.account.bottomSheet.DepositChoiceViewModel;

public class DepositBottomMenu extends BaseBottomMenu implements MarketFragments {
    private DepositChoiceViewModel viewModel;
    private DepositChoiceAdapter adapter;
    private CustomEditText customEditText;
    private ImageView image;
    private DepositBottomSheet depositBottomSheet;
    private String title;

    public DepositBottomMenu() {
    }

    /**
     * Only this constructor sets the edit field, arrow image, parent sheet and title that
     * onViewCreated and onDestroy use.
     */
    public DepositBottomMenu(CustomEditText customEditText, ImageView image, DepositBottomSheet depositBottomSheet, String title) {
        this.customEditText = customEditText;
        this.image = image;
        this.depositBottomSheet = depositBottomSheet;
        this.title = title;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When closeIfMadeAgain returns true, nothing is built or loaded.
        if (closeIfMadeAgain(savedInstanceState)) return;

        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        @SuppressLint("InflateParams") View bottomSheetView = inflater.inflate(R.layout.choice_market_bottom_menu, null);
        RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
        viewModel = new ViewModelProvider(this).get(DepositChoiceViewModel.class);
        adapter = new DepositChoiceAdapter(new DepositChoiceAdapter.OnChoiceListener() {
            @Override
            public void onCryptocurrencySelected(Cryptocurrency cryptocurrency) {
                customEditText.setText(cryptocurrency.name());
                // Storing the cryptocurrency lets a later network picker load the matching
                // networks. The old network text is cleared because it belonged to the previous
                // cryptocurrency.
                depositBottomSheet.setCryptocurrency(cryptocurrency);
                depositBottomSheet.setNetworkText("");
                dismiss();
            }

            @Override
            public void onNetworkSelected(Network network) {
                // A network choice only sets the text; nothing is stored on depositBottomSheet
                // here.
                customEditText.setText(network.name());
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        // Only the exact title "Cryptocurrency" loads cryptocurrencies; any other title, null
        // included, loads networks. Putting the constant first keeps a null title from throwing.
        if ("Cryptocurrency".equals(title)) {
            viewModel.loadCryptocurrencies();
        } else {
            viewModel.loadNetworks(depositBottomSheet.getCryptocurrency());
        }

        // The observer is tied to this fragment's lifecycle, so updates stop once the sheet is
        // destroyed.
        viewModel.getItems().observe(this, items -> {adapter.updateItems(items);});

        setHeadText(title);
        addView(bottomSheetView);
    }

    @Override
    public void onDestroy() {
        // Resets the arrow rotation when the sheet is destroyed; the null check covers instances
        // made with the no-argument constructor.
        if (image != null) image.animate().rotation(0);
        super.onDestroy();
    }
}
