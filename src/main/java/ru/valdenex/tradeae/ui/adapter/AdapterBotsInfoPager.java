package ru.valdenex.tradeae.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * Passes its arguments straight to AdapterViewPager and adds no behaviour of its own.
 */
public class AdapterBotsInfoPager extends AdapterViewPager {
    public AdapterBotsInfoPager(@NonNull FragmentActivity fragmentActivity,
                                ArrayList<Fragment> fragments) {
        super(fragmentActivity, fragments);
    }

}
