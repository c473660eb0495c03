package ru.valdenex.tradeae.ui.fragments.bots.types;

import androidx.fragment.app.Fragment;

import ru.valdenex.tradeae.R;

/**
 * The Info page of a Trend bot: the description of its type.
 */
public class TrendInfoFragment extends Fragment {

    public TrendInfoFragment() {
        super(R.layout.fragment_trend_info);
    }
}
