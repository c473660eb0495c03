/*
 * A settings bottom sheet for OptionsFragment. Its numberOfStrikes entry opens an OptionBMChoice
 * in index mode, bound to the fragment's step spinner and its arrow image, and then this menu
 * closes itself.
 */
package ru.valdenex.tradeae.ui.fragments.market.bottomSheets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.fragments.market.OptionsFragment;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

public class OptionBottomMenu extends BaseBottomMenu {

    Context context;
    OptionsFragment fragment;

    public OptionBottomMenu() {
    }

    public OptionBottomMenu(Context context, OptionsFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (closeIfMadeAgain(savedInstanceState)) return;

        setHeadText("Settings");

        @SuppressLint("InflateParams")
        View optionView = LayoutInflater.from(this.requireActivity()).inflate(R.layout.option_bottom_menu, null);

        var numberOfStrikes = optionView.findViewById(R.id.numberOfStrikes);

        numberOfStrikes.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openStrike();
            }
        });

        addView(optionView);
    }

    private void openStrike() {
        // The spinner and image belong to the fragment, so the new sheet updates them directly.
        Spinner spinner = fragment.getSelectedStepIndex();
        var imageView = fragment.getSelectedStepIndexImage();
        // The choices come from the option_step string array and are shown with the
        // text_ticker_from_selector row layout; passing false selects index mode, so the chosen
        // entry is written into the fragment's spinner.
        String[] items = getResources().getStringArray(R.array.option_step);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.text_ticker_from_selector, items);

        OptionBMChoice instrumentBottomSheet =
                new OptionBMChoice(requireContext(), spinner, false, adapter, imageView);

        // Shown on the parent fragment manager rather than this sheet's child manager, so closing
        // this menu right afterwards does not remove the new sheet.
        instrumentBottomSheet.show(getParentFragmentManager(), instrumentBottomSheet.getTag());

        closeBottomMenu();

    }
}
