package ru.valdenex.tradeae.ui.fragments.bots.types;

import androidx.fragment.app.Fragment;

import ru.valdenex.tradeae.R;

/**
 * The Info page of a Delta ReHedger bot: the description of its type.
 */
public class DeltaReHedgerInfoFragment extends Fragment {

    public DeltaReHedgerInfoFragment() {
        super(R.layout.fragment_delta_re_hedger_info);
    }
}
