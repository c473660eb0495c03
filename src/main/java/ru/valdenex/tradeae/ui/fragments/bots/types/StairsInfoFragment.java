package ru.valdenex.tradeae.ui.fragments.bots.types;

import androidx.fragment.app.Fragment;

import ru.valdenex.tradeae.R;

/**
 * The Info page of a Stairs bot: the description of its type.
 */
public class StairsInfoFragment extends Fragment {

    public StairsInfoFragment() {
        super(R.layout.fragment_stairs_info);
    }
}
