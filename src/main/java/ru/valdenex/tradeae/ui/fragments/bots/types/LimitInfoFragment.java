package ru.valdenex.tradeae.ui.fragments.bots.types;

import androidx.fragment.app.Fragment;

import ru.valdenex.tradeae.R;

/**
 * The Info page of a Limit bot: the description of its type.
 */
public class LimitInfoFragment extends Fragment {

    public LimitInfoFragment() {
        super(R.layout.fragment_limit_info);
    }
}
