/*
 * A bottom sheet with two modes that writes the user's choice back into a caller's Spinner or
 * CustomEditText. When isChoiceFuture is true it lists futures from InstrumentRepository, keeping
 * keys that pass checkOptions unless isDepthBottomSheet lets every key through. Otherwise it lists
 * the caller's ArrayAdapter entries as indexes and passes the currently shown value as the
 * selection. Both lists go to OptionChoiceViewModel, whose items feed OptionChoiceAdapter and
 * whose click callbacks go back into the view model. When the view model emits a selected value,
 * the sheet closes and applies that value to the spinner or edit text.
 */
package ru.valdenex.tradeae.ui.fragments.market.bottomSheets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.ui.adapter.OptionChoiceAdapter;
import ru.valdenex.tradeae.ui.fragments.market.MarketFragments;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.ui.util.CheckOptions;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.viewmodel.market.OptionChoiceViewModel;

public class OptionBMChoice extends BaseBottomMenu implements MarketFragments, CheckOptions {

    private OptionChoiceViewModel viewModel;
    private Context context;
    private Spinner spinner;
    /**
     * Only consulted in future mode, and only the six-argument constructor sets it.
     */
    private boolean isDepthBottomSheet = false;
    private ArrayAdapter<String> adapter;
    private ImageView imageView;
    private boolean isChoiceFuture;
    private CustomEditText editText;

    public OptionBMChoice() {
    }

    public OptionBMChoice(Context context, Spinner spinner, boolean isChoiceFuture, ArrayAdapter<String> adapter, ImageView imageView) {
        this.context = context;
        this.spinner = spinner;
        this.isChoiceFuture = isChoiceFuture;
        this.adapter = adapter;
        this.imageView = imageView;
    }

    public OptionBMChoice(Context context, CustomEditText editText, boolean isChoiceFuture, ArrayAdapter<String> adapter, ImageView imageView) {
        this.context = context;
        this.editText = editText;
        this.isChoiceFuture = isChoiceFuture;
        this.adapter = adapter;
        this.imageView = imageView;
    }

    public OptionBMChoice(Context context, Spinner spinner, boolean isChoiceFuture, ArrayAdapter<String> adapter, ImageView imageView, boolean isDepthBottomSheet) {
        this.context = context;
        this.spinner = spinner;
        this.isChoiceFuture = isChoiceFuture;
        this.adapter = adapter;
        this.imageView = imageView;
        this.isDepthBottomSheet = isDepthBottomSheet;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (closeIfMadeAgain(savedInstanceState)) return;

        @SuppressLint("InflateParams")
        View choiceView = LayoutInflater.from(this.requireActivity()).inflate(R.layout.choice_market_bottom_menu, null);

        RecyclerView recyclerView = choiceView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Turns the caller's arrow image to 180 degrees while the sheet is open; onDestroy turns
        // it back to 0.
        imageView.animate().rotation(180);
        List<Instrument> instruments = new ArrayList<>();
        List<String> indexes = new ArrayList<>();
        String selectItem = "";
        if (isChoiceFuture) {
            // TreeMap iterates in key order, so instruments are added sorted by key.
            TreeMap<String, Instrument> futuresMap = InstrumentRepository.getInstance().getFutures();
            for (String key : futuresMap.keySet()) {
                if (checkOptions(key) || isDepthBottomSheet) {
                    Instrument instrument = futuresMap.get(key);

                    // Keys mapped to null are skipped.
                    if (instrument != null)
                        instruments.add(instrument);
                }
            }
        } else {
            // Index mode reads the caller's adapter, so adapter must be non-null here.
            for (int i = 0; i < adapter.getCount(); i++) {
                indexes.add(adapter.getItem(i));
            }

            // The spinner is preferred over the edit text. With neither set, or with a null
            // edit-text value, selectItem stays the empty string, as it does in every future-mode
            // call.
            if (spinner != null)
                selectItem = adapter.getItem(spinner.getSelectedItemPosition());
            else if (editText != null) {if (editText.getText() != null) selectItem = editText.getText().toString();}
        }

        viewModel = new ViewModelProvider(this).get(OptionChoiceViewModel.class);

        // initialize receives the lists built above even when one is empty; for example, indexes
        // is always empty in future mode.
        viewModel.initialize(isChoiceFuture, instruments, indexes, selectItem);

        viewModel.getItems().observe(getViewLifecycleOwner(), items -> {
            // This local adapter shadows the ArrayAdapter field only inside this lambda; the
            // selection observer below still uses the field.
            OptionChoiceAdapter adapter = new OptionChoiceAdapter(items, new OptionChoiceAdapter.OnItemClickListener() {
                @Override
                public void onInstrumentClick(Instrument instrument) {
                    viewModel.onInstrumentSelected(instrument);
                }

                @Override
                public void onIndexClick(String index) {
                    viewModel.onIndexSelected(index);
                }
            });
            recyclerView.setAdapter(adapter);
        });

        viewModel.getSelectedValue().observe(getViewLifecycleOwner(), value -> {
            closeBottomMenu();

            if (spinner != null) {
                // getPosition returns -1 for a value that is not in the caller's adapter, and in
                // that case the spinner keeps its current selection.
                int position = adapter.getPosition(value);
                if (position >= 0) spinner.setSelection(position);
            } else if (editText != null) {
                editText.setText(value);
            }
        });

        setHeadText(isChoiceFuture ? "Select ticker" : "Number of strikes");

        addView(choiceView);
    }

    @Override
    public void onDestroy() {
        // Guarded because the no-argument constructor leaves imageView null.
        if (imageView != null) imageView.animate().rotation(0);

        super.onDestroy();
    }

}
