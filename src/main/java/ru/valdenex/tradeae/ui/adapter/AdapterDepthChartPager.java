/*
 * Backs a ViewPager2 with a caller-supplied list of fragments. The list can be cleared, extended,
 * searched for its DepthFragment, or have that DepthFragment swapped for a new one in the same
 * slot. The adapter keeps the caller's list itself rather than a copy, so edits made through
 * either side are visible to both.
 */
package ru.valdenex.tradeae.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.DepthFragment;

public class AdapterDepthChartPager extends FragmentStateAdapter {

    ArrayList<Fragment> fragments;

    public AdapterDepthChartPager(@NonNull FragmentActivity fragmentActivity,
                                  ArrayList<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public void clear() {
        if (fragments != null) {
            fragments.clear();
        }
    }

    public void addFragment(Fragment fragment) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(fragment);
    }

    @Nullable
    public DepthFragment getDepthFragment() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DepthFragment) {
                return (DepthFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The new fragment takes the index of the first DepthFragment found, or index 1 when there is
     * none. With no DepthFragment, the list therefore needs at least one fragment or the insert
     * throws.
     */
    public void refreshDepthFragment(Fragment fragment) {
        int position = 1;
        for (Fragment fragment1 : fragments) {
            if (fragment1 instanceof DepthFragment) {
                position = fragments.indexOf(fragment1);
                fragments.remove(fragment1);
                break;
            }
        }
        fragments.add(position, fragment);
    }

}
