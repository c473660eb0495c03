/*
 * Hosts the market screen: a tab bar and a ViewPager2 with three pages, futures at 0, options at 1
 * and equities at 2, plus two overlaid buttons of which one at a time is visible and clickable.
 * onViewStateRestored does the setup: it creates the pages once, links tabs and pager both ways,
 * and routes its arguments to the options or futures page so that page can reopen a bottom sheet.
 * onResume moves the pager to the selected tab and records the visible page in InstrumentSingleton
 * as the action fragment. onDestroy removes pages that are still resumed.
 */
package ru.valdenex.tradeae.ui.fragments.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.ui.adapter.AdapterViewPager;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.FuturesBMChoiceInstrument;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.OptionBottomMenu;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

public class MarketFragment extends BaseFragment {
    private String mParam1;
    private String mParam2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "MarketFragment";
    private AdapterViewPager adapterViewPager;

    private TabLayout marketTabLayout;
    private ViewPager2 marketPager;

    ImageButton addedInstrumentButton;
    ImageButton optionBottomSheetButton;
    private ArrayList<String> depthValue;

    public static MarketFragment newInstance(String param1, String param2) {
        MarketFragment fragment = new MarketFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_market, container, false);
    }

    @Override
    public void onDestroy() {
        // Each page is removed only if it was created and is still resumed; the others are left as
        // they are.
        removeFragment(futuresFragment);
        removeFragment(optionsFragment);
        removeFragment(equitiesFragment);
        super.onDestroy();
    }

    private void removeFragment(Fragment fragment) {
        if (fragment != null && fragment.isResumed()) {
            getParentFragmentManager()
                    .beginTransaction()
                    .remove(fragment)  // Удаляем Fragment из UI
                    .commit();
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing key reads as false, so without arguments neither sheet is reopened.
        boolean isOption = false;
        boolean openBottomChart = false;
        if (bundle != null) {
            isOption = bundle.getBoolean("isOption");
            openBottomChart = bundle.getBoolean("openBottomChart");
            depthValue = bundle.getStringArrayList("depthValue");
        }

        marketTabLayout = requireView().findViewById(R.id.marketTabLayout);
        marketPager = requireView().findViewById(R.id.marketPager);
        addedInstrumentButton = (ImageButton) requireView().findViewById(R.id.addedInstrumentButton);
        optionBottomSheetButton = (ImageButton) requireView().findViewById(R.id.optionBottomSheetButton);

        marketPager.setUserInputEnabled(false); // Блокируем свайпы

        // The page list belongs to this fragment instance, not its view, so later view
        // restorations reuse the same three pages.
        if (fragmentArrayList.isEmpty()) {
            futuresFragment = new FuturesFragment(this);
            optionsFragment = new OptionsFragment();
            equitiesFragment = new EquitiesFragment();

            fragmentArrayList.add(futuresFragment);
            fragmentArrayList.add(optionsFragment);
            fragmentArrayList.add(equitiesFragment);
        }

        // The options button starts hidden and unclickable; it is hidden by alpha and clickability
        // rather than visibility, so it keeps its place in the layout.
        optionBottomSheetButton.setAlpha(0f);
        optionBottomSheetButton.setClickable(false);

        // A new adapter is made on each restore, over the same page list.
        adapterViewPager = new AdapterViewPager(requireActivity(), fragmentArrayList);
        marketPager.setAdapter(adapterViewPager);

        addInstrumentButtonCreate();

        marketTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                marketPager.setCurrentItem(tab.getPosition(), false);
                // Only the options tab swaps the buttons: the add button is hidden and the
                // options-menu button shown. Every other tab does the reverse.
                if (tab.getPosition() == 1) {
                    addedInstrumentButton.setAlpha(0f);
                    addedInstrumentButton.setClickable(false);

                    optionBottomSheetButton.setAlpha(1f);
                    optionBottomSheetButton.setClickable(true);
                } else {
                    addedInstrumentButton.setAlpha(1f);
                    addedInstrumentButton.setClickable(true);

                    optionBottomSheetButton.setAlpha(0f);
                    optionBottomSheetButton.setClickable(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        Bundle pageArgs = new Bundle();
        // isOption wins over openBottomChart when both are set. Clearing the host arguments keeps
        // a later restore from routing the same request again. getArguments is non-null here,
        // because either flag can be true only if the bundle existed.
        if (isOption) {
            marketPager.setCurrentItem(1, false);

            TabLayout.Tab tab = marketTabLayout.getTabAt(1);

            marketTabLayout.selectTab(tab);

            pageArgs.putBoolean("openBottomPnl", true);

            optionsFragment.setArguments(pageArgs);
            getArguments().clear();
        } else if (openBottomChart) {
            // The futures page reads these in its onViewCreated and reopens the order book with
            // depthValue.
            pageArgs.putBoolean("openBottomChart", true);
            pageArgs.putStringArrayList("depthValue", depthValue);
            futuresFragment.setArguments(pageArgs);
            getArguments().clear();
        }

        // Swipes are disabled, so only code changes the page; this keeps the tab bar in step with
        // those changes.
        marketPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                marketTabLayout.selectTab(marketTabLayout.getTabAt(position));
                super.onPageSelected(position);
            }
        });

        // Brings the tab bar in line with whichever page the pager shows after restoring.
        TabLayout.Tab tab = marketTabLayout.getTabAt(marketPager.getCurrentItem());
        marketTabLayout.selectTab(tab);
    }

    @Override
    public void onResume() {
        super.onResume();
        marketPager = requireView().findViewById(R.id.marketPager);
        // The selected tab is the source of truth: the pager is moved to it without animation.
        int position = marketTabLayout.getSelectedTabPosition();
        marketPager.setCurrentItem(position, false);

        setFragmentName(position);
    }

    /**
     * Tab 0 opens the choice sheet for the futures page along with the pager adapter; tab 2 opens
     * it for the equities page. Tab 1 does nothing, since the button is not clickable there.
     */
    public void addInstrumentButtonCreate() {
        addedInstrumentButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                int position = marketTabLayout.getSelectedTabPosition();
                if(position == 0){
                    var bottomChoice = new FuturesBMChoiceInstrument(requireActivity(),
                            getResources().getColor(R.color.white, getResources().newTheme()),
                            futuresFragment,
                            position,
                            adapterViewPager);
                    bottomChoice.show(requireActivity().getSupportFragmentManager(), bottomChoice.getTag());
                } else if (position == 2) {
                    var bottomChoice = new FuturesBMChoiceInstrument(requireActivity(),
                            getResources().getColor(R.color.white, getResources().newTheme()),
                            equitiesFragment,
                            position);
                    bottomChoice.show(requireActivity().getSupportFragmentManager(), bottomChoice.getTag());
                }
            }
        });

        optionBottomSheetButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Opens the options menu bound to the options page.
                OptionBottomMenu optionBottomMenu = new OptionBottomMenu(requireContext(), optionsFragment);
                optionBottomMenu.show(requireActivity().getSupportFragmentManager(), optionBottomMenu.getTag());
            }
        });
    }

    /**
     * Maps the page position to its fragment; any other position leaves the action fragment
     * unchanged.
     */
    private void setFragmentName(int position) {
        if (position == 0) {
            InstrumentSingleton.getInstance().setActionFragment(futuresFragment);
        } else if (position == 1) {
            InstrumentSingleton.getInstance().setActionFragment(optionsFragment);
        } else if (position == 2) {
            InstrumentSingleton.getInstance().setActionFragment(equitiesFragment);
        }
    }

    /**
     * Null until the first onViewStateRestored creates the pages.
     */
    FuturesFragment futuresFragment;
    OptionsFragment optionsFragment;
    EquitiesFragment equitiesFragment;

    /**
     * Insertion order sets the page positions 0, 1 and 2 that the tab checks and setFragmentName
     * rely on.
     */
    private final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    /**
     * Null before the first onViewStateRestored.
     */
    public ViewPager2 getMarketPager() {
        return marketPager;
    }

    public TabLayout getMarketTabLayout() {
        return marketTabLayout;
    }

    public OptionsFragment getOptionsFragment() {
        return optionsFragment;
    }
}
