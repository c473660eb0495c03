/*
 * Backs a ViewPager2 with a caller-supplied fragment list, kept by reference, and lets pages be
 * cleared, removed or inserted by index.
 */
package ru.valdenex.tradeae.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class AdapterViewPager extends FragmentStateAdapter {
    ArrayList<Fragment> fragments;

    public AdapterViewPager(@NonNull FragmentActivity fragmentActivity,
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
    public void clear(){
        if(fragments != null) {
            fragments.clear();
        }
    }

    /**
     * Returns the index the fragment had before removal, or -1 if it was not in the list, so a
     * caller can put a replacement at the same place with addFragment.
     */
    public int removeFragment(Fragment fragment){
        int position = fragments.indexOf(fragment);
        fragments.remove(fragment);
        return position;
    }
    public void addFragment(int position, Fragment fragment){
        fragments.add(position, fragment);
    }
}
