package ru.valdenex.tradeae.ui.fragments.bots.types;

import androidx.fragment.app.Fragment;

import ru.valdenex.tradeae.R;

/**
 * The Info page of a Delta Hedger bot: the description of its type.
 */
public class DeltaHedgerInfoFragment extends Fragment {

    public DeltaHedgerInfoFragment() {
        super(R.layout.fragment_delta_hedger_info);
    }
}
