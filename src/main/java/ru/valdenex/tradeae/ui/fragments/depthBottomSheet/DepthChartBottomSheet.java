/*
 * Shows the order book for the ticker selected in `InstrumentSingleton` inside a bottom sheet,
 * with a chart or PnL page and an info page in a `ViewPager2` that only the tabs move. The boolean
 * flags in the arguments are read in `onViewCreated` and decide which pages are built, which tabs
 * and buttons stay visible, and what the menu and close buttons do. In futures mode, a futures
 * selector rebuilds all pages for the chosen ticker. A single-thread executor waits for the depth
 * page's views before it sets up that page's option-board button on the main thread. When the
 * sheet is destroyed, it re-enables the caller's buttons, refreshes or clears the PnL and
 * option-board state in `InstrumentSingleton`, and removes its pages from the parent fragment
 * manager.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.databinding.DepthChartBottomSheetBinding;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.OptionCalculationMode;
import ru.valdenex.tradeae.model.UserAppDepthSetting;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;
import ru.valdenex.tradeae.ui.adapter.AdapterDepthChartPager;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.ChartFragment;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl.OptionsToPnlCalc;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl.PnLChartFragment;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl.PnlBottomMenu;
import ru.valdenex.tradeae.ui.fragments.market.MarketFragment;
import ru.valdenex.tradeae.ui.fragments.market.OptionsFragment;
import ru.valdenex.tradeae.ui.fragments.market.bottomSheets.OptionBMChoice;
import ru.valdenex.tradeae.ui.util.BaseBottomSheet;
import ru.valdenex.tradeae.ui.util.CheckOptions;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.OnSingleTouchListener;

import timber.log.Timber;

/**
 * The sheet is also the `OptionsToPnlCalc` passed to each `PnLChartFragment` it builds, and the
 * `CheckOptions` whose `checkOptions` decides whether the option-board button is shown.
 */
public class DepthChartBottomSheet extends BaseBottomSheet implements OptionsToPnlCalc, CheckOptions {
    private static final String TAG = "DepthChartBottomSheet";

    private Context context;

    private BottomSheetDialog dialog;
    /**
     * Main-thread handler: executor work posts every view change through it, and `onViewCreated`
     * uses it to defer pager setup until the current main-thread work is done.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so button checks run in the order requested; a check still waiting on an
     * earlier depth page delays later ones. It is shut down in `onDestroy`.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private DepthChartBottomSheetBinding binding;

    private ViewPager2 pager;
    private UserAppDepthSetting us;
    private TabLayout tabLayout;
    private ConstraintLayout openOptionBoard;
    private PnLChartFragment pnLChartFragment;

    /**
     * Reference to this sheet for the anonymous listeners, where `this` would mean the listener
     * itself.
     */
    private DepthChartBottomSheet depthChartBottomSheet;
    private DepthFragment depthFragment;
    private AdapterDepthChartPager adapterViewPager;
    /**
     * Pager pages in display order. Tab positions map straight to these indices through
     * `onTabSelectedListener`. `onViewCreated` fills the list only when it is empty; the futures
     * spinner and `reverseDepthFragment` rebuild it.
     */
    private final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private ChartFragment chartFragment;
    private InfoFragment infoFragment;

    private boolean isPosition = false;
    private boolean isOption = false;
    private boolean isEquity = false;
    private boolean isFutures = false;
    private boolean isOptionToPnl = false;
    private boolean positionLongClick = false;
    private boolean returnFromFullScreen = false;
    private boolean openBottomChart = false;
    private boolean openBottomPnl = false;
    private boolean createHorizontal = false;
    /**
     * Set by `goToOptionBoard`; while true, `updateOptionTableView` keeps the PnL collections
     * instead of clearing them.
     */
    private boolean clickOpenOptionBoardButton = false;
    /**
     * Lets the spinner listener ignore its first callback, which comes from the initial
     * `setSelection` in `createFutureButton`.
     */
    private boolean firstStart = true;
    /**
     * Views passed in by the caller; this class only re-enables them, in `onDestroy`.
     */
    private ArrayList<View> viewsButtons;
    private ArrayList<String> depthValue;
    private ArrayAdapter<String> adapterFutures;
    private Spinner selectedFuturesSpinner;
    private List<String> arrayListTickers;


    public DepthChartBottomSheet(Context context,  ArrayList<View> viewsButtons) {
        this.context = context;
        this.viewsButtons = viewsButtons;
        depthChartBottomSheet = this;
    }

    /**
     * Leaves `context` and `viewsButtons` null; `onDestroy` checks `viewsButtons` for null before
     * using it.
     */
    public DepthChartBottomSheet() {
        depthChartBottomSheet = this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept because `onViewCreated` looks up its views through the dialog rather than the
        // fragment view, so this must run first.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is shared with `PnLChartFragment` and used to set the header instrument.
        binding = DepthChartBottomSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception in setup is only logged, and the steps after it are skipped, which can
        // leave the sheet partly built.
        try {
            Bundle arguments = getArguments();
            // Flags whose keys are absent keep their `false` defaults; `depthValue` stays null.
            if (arguments != null) {
                isPosition = arguments.getBoolean("isPosition");
                isOption = arguments.getBoolean("isOption");
                isEquity = arguments.getBoolean("isEquity");
                isFutures = arguments.getBoolean("isFutures");
                isOptionToPnl = arguments.getBoolean("isOptionToPnl");
                returnFromFullScreen = arguments.getBoolean("returnFromFullScreen");
                openBottomChart = arguments.getBoolean("openBottomChart");
                openBottomPnl = arguments.getBoolean("openBottomPnl");
                createHorizontal = arguments.getBoolean("createHorizontal");
                depthValue = arguments.getStringArrayList("depthValue");
                positionLongClick = arguments.getBoolean("positionLongClick");
            }


            pager = dialog.findViewById(R.id.depthPager);
            if (pager != null) {
                // When the sheet opens directly on the chart or PnL page, the pager starts
                // invisible; `ChartFragment` then gets the pager through its constructor.
                if (openBottomChart || openBottomPnl) {
                    pager.setVisibility(View.INVISIBLE);
                } else {
                    pager.setVisibility(View.VISIBLE);
                }
            }

            openOptionBoard = dialog.findViewById(R.id.openOptionBoard);
            if (openOptionBoard != null) {
                openOptionBoard.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The flag is set before navigating, so it is already raised when
                        // `updateOptionTableView` runs in `onDestroy`.
                        InstrumentSingleton.getInstance().getBottomSheetToOption().set(true);
                        goToOptionBoard();
                    }
                });
            }

            us = InstrumentSingleton.getInstance().getUserAppSettings().getDepthSettings();

            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            LinearLayout depthLL = dialog.findViewById(R.id.depth_chart_bottom_sheet);

            if (depthLL != null) {
                // Uses the full physical screen height from system resources, so the sheet's
                // content is at least one screen tall.
                depthLL.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            }

            tabLayout = dialog.findViewById(R.id.tabLayout);
            ImageButton backToFuturesButtonDepth = dialog.findViewById(R.id.backToFutures);
            ImageButton dropdownMenuDepthHead = dialog.findViewById(R.id.dropdownMenuDepthHead);

            //Действие для кнопки с тремя точками
            if (dropdownMenuDepthHead != null) {
                dropdownMenuDepthHead.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The menu depends on the current page. On page 0, the PnL modes get the
                        // PnL menu for `pnLChartFragment`, and every other mode gets
                        // `DepthBottomMenu`. On page 1, the PnL modes get the PnL menu, and
                        // futures get `PnlBottomMenu` with the chart layout on `chartFragment`.
                        // Other cases show nothing.
                        if (pager.getCurrentItem() == 0) {
                            if (isOptionToPnl || isPosition) {
                                PnlBottomMenu PnlBottomMenu = new PnlBottomMenu(depthChartBottomSheet.getContext(),
                                        pnLChartFragment, R.layout.pnl_bottom_menu);
                                PnlBottomMenu.show(depthChartBottomSheet.getParentFragmentManager(), PnlBottomMenu.getTag());
                            } else {
                                DepthBottomMenu depthBottomMenu = new DepthBottomMenu(depthChartBottomSheet);

                                depthBottomMenu.show(depthChartBottomSheet.getParentFragmentManager(), depthBottomMenu.getTag());
                            }
                        } else if (pager.getCurrentItem() == 1) {
                            if (isOptionToPnl || isPosition) {
                                PnlBottomMenu PnlBottomMenu = new PnlBottomMenu(depthChartBottomSheet.getContext(),
                                        pnLChartFragment, R.layout.pnl_bottom_menu);
                                PnlBottomMenu.show(depthChartBottomSheet.getParentFragmentManager(), PnlBottomMenu.getTag());
                            } else if (isFutures) {
                                PnlBottomMenu PnlBottomMenu = new PnlBottomMenu(depthChartBottomSheet.getContext(),
                                        chartFragment, R.layout.chart_bottom_menu);
                                PnlBottomMenu.show(depthChartBottomSheet.getParentFragmentManager(), PnlBottomMenu.getTag());
                            }
                        }
                    }
                });
            }

            // Binds the header instrument before the pages are built.
            createTickerLastHead();

            //Листенер для кнопки закрытия шторки
            if (backToFuturesButtonDepth != null) {
                backToFuturesButtonDepth.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Leaving a PnL view clears all four PnL collections in the singleton
                        // before cancelling.
                        if (isPosition || isOptionToPnl) {
                            InstrumentSingleton.getInstance().getFutureOptionsToPnl().clear();
                            InstrumentSingleton.getInstance().getOptionOptionsToPnl().clear();
                            InstrumentSingleton.getInstance().getFutureToPnl().clear();
                            InstrumentSingleton.getInstance().getOptionsToPnl().clear();
                        }
                        dialog.cancel();
                    }
                });
            }


            // The guard skips page creation when the list already holds pages, so a re-created
            // view on the same instance reuses them.
            if (fragmentArrayList.isEmpty()) {
                // Arguments shared by every page built below; branches add keys such as
                // `isPosition`, `isOption` and `depthValue` to this same instance.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCreateToBottomSheet", true);
                bundle.putBoolean("createHorizontal", createHorizontal);

                // Position mode builds pages in the order PnL, depth, info and hides the tab
                // strip. With swiping disabled, only code can move the pager.
                if (isPosition) {
                    addAttrToPnL(true);

                    depthFragment = new DepthFragment();
                    depthFragment.setArguments(bundle);

                    pnLChartFragment = new PnLChartFragment(pager, binding, this);
                    bundle.putBoolean("isPosition", true);
                    pnLChartFragment.setArguments(bundle);

                    fragmentArrayList.add(pnLChartFragment);
                    fragmentArrayList.add(depthFragment);

                    tabLayout.setVisibility(View.GONE);
                } else if (positionLongClick) {
                    openOptionBoard.setVisibility(View.GONE);

                    depthFragment = new DepthFragment();
                    depthFragment.setArguments(bundle);

                    tabLayout.removeTabAt(1);

                    fragmentArrayList.add(depthFragment);

                } else if (isOption || isEquity) {
                    openOptionBoard.setVisibility(View.GONE);

                    depthFragment = new DepthFragment();
                    bundle.putStringArrayList("depthValue", depthValue);
                    depthFragment.setArguments(bundle);

                    fragmentArrayList.add(depthFragment);
                    tabLayout.removeTabAt(1);
                } else {
                    // The option-to-PnL mode marks the bundle as `isOption`. It copies the
                    // option-board selection into the PnL collections through `addAttrToPnL`, then
                    // lays out pages as PnL, depth, info with the tab strip hidden.
                    if (isOptionToPnl) {
                        bundle.putBoolean("isOption", true);

                        depthFragment = new DepthFragment();
                        depthFragment.setArguments(bundle);

                        pnLChartFragment = new PnLChartFragment(pager, binding, this);

                        addAttrToPnL(false);

                        pnLChartFragment.setArguments(bundle);

                        fragmentArrayList.add(pnLChartFragment);
                        fragmentArrayList.add(depthFragment);

                        tabLayout.setVisibility(View.GONE);
                    } else {
                        openOptionBoard.setVisibility(View.GONE);

                            depthFragment = new DepthFragment();
                            bundle.putStringArrayList("depthValue", depthValue);
                            depthFragment.setArguments(bundle);


                        if (openBottomChart || openBottomPnl) {
                            chartFragment = new ChartFragment(pager);
                        } else {
                            chartFragment = new ChartFragment();
                        }
                        chartFragment.setArguments(bundle);

                        fragmentArrayList.add(depthFragment);
                        fragmentArrayList.add(chartFragment);
                    }
                }

                // The info page is always the last page.
                infoFragment = new InfoFragment();
                fragmentArrayList.add(infoFragment);
            }

            adapterViewPager = new AdapterDepthChartPager(requireActivity(), fragmentArrayList);
            // The adapter is attached after the current main-thread work finishes. The tab
            // listener is added before `selectTab(1)`, so selecting the second tab for a direct
            // chart or PnL open also moves the pager to index 1.
            handler.post(() -> {
                pager.setAdapter(adapterViewPager);
                // Swiping is off, so pages change only through tab selection or code.
                pager.setUserInputEnabled(false);
                onTabSelectedListener(tabLayout, pager);
                if (openBottomChart || openBottomPnl) {
                    TabLayout.Tab tabFromTabLayout = tabLayout.getTabAt(1);
                    tabLayout.selectTab(tabFromTabLayout);
                }
            });

            // Chooses between the futures header and the plain header.
            createFutureButton(isFutures);

            // The guard covers a list that was already filled, where this pass created no new
            // depth page.
            if (depthFragment != null) {
                getButtonDepthToOptionClickProcess(depthFragment);
            }
        } catch (Exception e){
            Timber.tag(TAG).e(e, "onViewCreated");
        }
    }

    //Создание кнопки и спинера для фьючерсов
    private void createFutureButton(boolean isFutures) {
        ConstraintLayout constraintLayoutAll = requireView().findViewById(R.id.allLayout);
        ConstraintLayout constraintLayoutFutures = requireView().findViewById(R.id.futuresLayout);

        // Exactly one of the two header layouts is visible: the futures one with the ticker
        // selector, or the plain one.
        if (!isFutures) {
            constraintLayoutFutures.setVisibility(View.GONE);
            constraintLayoutAll.setVisibility(View.VISIBLE);
        }
        else {
            constraintLayoutFutures.setVisibility(View.VISIBLE);
            constraintLayoutAll.setVisibility(View.GONE);

            ImageView selectedFuturesImage = requireView().findViewById(R.id.selectedFuturesImage);
            selectedFuturesSpinner = requireView().findViewById(R.id.selectedFuturesSpinner);
            // The spinner is disabled, so its own dropdown does not open; picking a ticker goes
            // through `OptionBMChoice`, which receives the spinner and the adapter.
            selectedFuturesSpinner.setEnabled(false);

            ConstraintLayout buttonSpinnerFuture = requireView().findViewById(R.id.buttonSpinnerFuture);
            // The `TreeMap` orders the futures by map key, and only instruments typed as `Futures`
            // become entries. The indices of `arrayListTickers` are the spinner positions.
            Map<String, Instrument> orderByTickerFutures = new TreeMap<>(InstrumentRepository.getInstance().getFutures());
            arrayListTickers = new ArrayList<>();

            for (Instrument valueF : orderByTickerFutures.values()) {
                if (valueF.getType().equals(Instrument.InstrumentType.Futures)) {
                    arrayListTickers.add(valueF.getTicker());
                }
            }
            // With no futures tickers, the method returns before setting an adapter or any
            // listeners, so the selector stays empty and inert.
            if (arrayListTickers.isEmpty()) {
                return;
            }

            adapterFutures = new ArrayAdapter<>(requireActivity(), R.layout.text_ticker_selector_bm_depth, arrayListTickers);
            adapterFutures.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            selectedFuturesSpinner.setAdapter(adapterFutures);

            InstrumentSingleton instance = InstrumentSingleton.getInstance();
            String ticker = instance.getSelectedTickerToDepth();

            // `ArrayAdapter.getPosition` returns -1 when the stored ticker is not in the list.
            int indexSelectedFutures = adapterFutures.getPosition(ticker);
            //Установка выбранного фьюча
            selectedFuturesSpinner.setSelection(indexSelectedFutures);

            selectedFuturesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // первый вызов приходит от начальной установки выбора
                    if (firstStart) {
                        firstStart = false;
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCreateToBottomSheet", true);
                    bundle.putBoolean("createHorizontal", createHorizontal);

                    // Index `i` is valid here because the adapter was built from this same list.
                    String ticker = arrayListTickers.get(i);

                    // The singleton is updated before the new pages are created, so they start
                    // with the new ticker selected.
                    InstrumentSingleton.getInstance().setSelectedTickerToDepth(ticker);
                    InstrumentSingleton.getInstance().setSelectedFutures(ticker);

                    InstrumentRepository instrumentRepository = InstrumentRepository.getInstance();
                    Instrument instrument = instrumentRepository.getAllInstruments()
                            .get(ticker);
                    // The header keeps the previous instrument if the ticker is missing from the
                    // full instrument map.
                    if (instrument != null) {
                        binding.setInstrument(instrument);
                    }

                    // All three pages are replaced with a fresh bundle that lacks `depthValue`.
                    // The list is cleared and refilled, and a new adapter is set.
                    depthFragment = new DepthFragment();
                    chartFragment = new ChartFragment(); // создаем новый фрагмент
                    infoFragment = new InfoFragment();

                    depthFragment.setArguments(bundle);
                    chartFragment.setArguments(bundle);
                    infoFragment.setArguments(bundle);

                    fragmentArrayList.clear();

                    fragmentArrayList.add(depthFragment);
                    fragmentArrayList.add(chartFragment);
                    fragmentArrayList.add(infoFragment);

                    adapterViewPager = new AdapterDepthChartPager(requireActivity(), fragmentArrayList);
                    pager.setAdapter(adapterViewPager);
                    // Re-applies the selected tab's position, because a new adapter does not keep
                    // the pager on that page.
                    int currentTabPosition = tabLayout.getSelectedTabPosition();
                    pager.setCurrentItem(currentTabPosition, false);
                    checkOptions(ticker);
                    getButtonDepthToOptionClickProcess(depthFragment);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            buttonSpinnerFuture.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The futures button and a touch on the spinner open the same chooser.
                    OptionBMChoice optionBMChoice = new OptionBMChoice(requireContext(), selectedFuturesSpinner, true, adapterFutures, selectedFuturesImage, true);
                    optionBMChoice.show(getParentFragmentManager(), optionBMChoice.getTag());
                }
            });

            selectedFuturesSpinner.setOnTouchListener(new OnSingleTouchListener() {
                @Override
                public void onSingleTouchActionUp() {
                    OptionBMChoice optionBMChoice = new OptionBMChoice(requireContext(), selectedFuturesSpinner, true, adapterFutures, selectedFuturesImage, true);
                    optionBMChoice.show(getParentFragmentManager(), optionBMChoice.getTag());
                }
            });
        }
    }

    //Создается тикер в шапке с DataBinding
    private void createTickerLastHead() {
        // Looks up the instrument by the selected ticker; the result is null if the ticker is not
        // in the map.
        Map<String, Instrument> tickerMap = InstrumentRepository.getInstance().getAllInstruments();
        String selectedTickerToDepth = InstrumentSingleton.getInstance().getSelectedTickerToDepth();
        Instrument instrument = tickerMap.get(selectedTickerToDepth);
        Instrument instrument1;
        // In option-to-PnL mode with calculation mode on, the header shows the parent instrument
        // given by `OptionCalculationMode`, not the selected ticker.
        if (isOptionToPnl && OptionCalculationMode.getInstance().getCalculationMode()){
            instrument1 = OptionCalculationMode.getInstance().getParentInstrument();
        } else {
            instrument1 = instrument;
        }

        binding.setCalculationMode(OptionCalculationMode.getInstance());
        binding.setInstrument(instrument1);
    }

    private void onTabSelectedListener(TabLayout tabLayoutDepth, ViewPager2 pager) {
        tabLayoutDepth.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps without the scroll animation; the reselect and unselect callbacks do
                // nothing.
                pager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // `shutdown` rejects new tasks but lets a queued button check finish, and that check can
        // still post to the main handler.
        executor.shutdown();

        if (viewsButtons != null) {
            for (View v : viewsButtons) {
                v.setEnabled(true);
            }
        }

        // The cleanup below runs only while the activity is alive. `updateOptionTableView` comes
        // first, so it sees the flags and `clickOpenOptionBoardButton` from this session.
        if (!requireActivity().isDestroyed()) {

            updateOptionTableView();

            if (depthFragment != null) {
                // `commitAllowingStateLoss` lets the removal go through even if the parent's state
                // has already been saved.
                getParentFragmentManager().beginTransaction().remove(depthFragment).commitAllowingStateLoss();
            }

            // Removes the PnL page in PnL modes, or the chart page for futures only; in the other
            // modes `chartFragment` is never created.
            if (isPosition || isOptionToPnl) {
                getParentFragmentManager().beginTransaction().remove(pnLChartFragment).commitAllowingStateLoss();
            } else {
                if (isFutures) {
                    getParentFragmentManager().beginTransaction().remove(chartFragment).commitAllowingStateLoss();
                }
            }

            if (infoFragment != null) {
                getParentFragmentManager().beginTransaction().remove(infoFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Rebuilds the depth and info pages, plus the PnL page in position mode or the chart page for
     * futures, and returns to tab 0. The rebuilt order is depth, then PnL or chart, then info. The
     * new bundle carries only `isCreateToBottomSheet` and, for position mode, `isPosition`.
     */
    public void reverseDepthFragment() {

        if (depthFragment != null) {
            // Uses a plain `commit`, unlike `onDestroy`, so it throws if called after the parent
            // has saved its state.
            getParentFragmentManager().beginTransaction().remove(depthFragment).commit();
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("isCreateToBottomSheet", true);

        if (isPosition) {
            getParentFragmentManager().beginTransaction().remove(pnLChartFragment).commit();
            fragmentArrayList.remove(pnLChartFragment);

            bundle.putBoolean("isPosition", true);

            // Built with the no-argument constructor, so this PnL page does not get the pager,
            // binding or sheet that `onViewCreated` passes.
            pnLChartFragment = new PnLChartFragment();
            pnLChartFragment.setArguments(bundle);
        } else {
            if (isFutures) {
                getParentFragmentManager().beginTransaction().remove(chartFragment).commit();
                fragmentArrayList.remove(chartFragment);

                chartFragment = new ChartFragment();
                chartFragment.setArguments(bundle);
            }
        }
        fragmentArrayList.remove(this.depthFragment);
        fragmentArrayList.remove(infoFragment);

        depthFragment = new DepthFragment();
        infoFragment = new InfoFragment();

        fragmentArrayList.add(this.depthFragment);

        if (isPosition) {
            fragmentArrayList.add(pnLChartFragment);
        } else {
            if (isFutures) {
                fragmentArrayList.add(chartFragment);
            }
        }
        fragmentArrayList.add(infoFragment);

        adapterViewPager = new AdapterDepthChartPager(requireActivity(), fragmentArrayList);
        pager.setAdapter(adapterViewPager);
        pager.setCurrentItem(0, false);
        TabLayout.Tab tabFromTabLayout = tabLayout.getTabAt(0);
        tabLayout.selectTab(tabFromTabLayout);

        // `depthFragment` was just assigned, so this check always passes.
        if (depthFragment != null) {
            getButtonDepthToOptionClickProcess(depthFragment);
        }
    }

    /**
     * Copies the option-board PnL selection into the PnL collections: selected futures, strikes,
     * then options and futures, each through `addInstrumentToPnl`.
     */
    private  void addAttrToPnL(boolean isOption) {
        InstrumentSingleton.getInstance().setSelectedFuturesToPnl(InstrumentSingleton.getInstance().getSelectedFuturesOptionsToPnl());
        InstrumentSingleton.getInstance().setStrikesToPnl(InstrumentSingleton.getInstance().getStrikesOptionToPnl());
        addInstrumentToPnl(InstrumentSingleton.getInstance().getOptionOptionsToPnl(), InstrumentSingleton.getInstance().getOptionsToPnl());
        addInstrumentToPnl(InstrumentSingleton.getInstance().getFutureOptionsToPnl(), InstrumentSingleton.getInstance().getFutureToPnl());
    }

    /**
     * Runs on the executor so that `checkOptions` and the latch wait stay off the main thread;
     * every view change is posted back through `handler`.
     */
    public void getButtonDepthToOptionClickProcess(DepthFragment depthFragment) {

        executor.execute(() -> {

            boolean checkOptions = checkOptions(InstrumentSingleton.getInstance().getSelectedTickerToDepth());

            // ждём, пока фрагмент стакана создаст свои view
            CountDownLatch countDownLatch = depthFragment.getCdlStart();
            try {
                // Waits at most 5 seconds for the depth page to signal that its views exist. After
                // a timeout or an interrupt the task goes on anyway, and if the button is still
                // null, nothing is configured.
                countDownLatch.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {}

            MaterialButton button = depthFragment.getButtonDepthToOption();
            if (button != null) {

                // The button is visible only when the selected ticker has options and the sheet is
                // not in position or option-to-PnL mode.
                if (checkOptions && !isPosition && !isOptionToPnl) {
                    handler.post(() -> {
                        button.setVisibility(View.VISIBLE);
                    });
                } else {
                    handler.post(() -> {
                        button.setVisibility(View.GONE);
                    });
                }

                // The click listener is set even while the button is hidden.
                handler.post(() -> button.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        InstrumentSingleton.getInstance().getBottomSheetToOptionFromDepth().set(true);
                        goToOptionBoard();
                    }
                }));
            }

        });
    }

    /**
     * Position and long-click modes ask `InstrumentActivity` to switch to the market screen; the
     * cast fails under any other activity. Other modes move the activity's market pager to page 1.
     * If that pager is not found, the dialog stays open, but the flag below is still set.
     */
    public void goToOptionBoard() {
        if (isPosition || positionLongClick) {
            InstrumentActivity instrumentActivity = (InstrumentActivity) requireActivity();
            instrumentActivity.replaceToMarketFragment();
            dialog.cancel();
        } else {
            ViewPager2 marketPager = requireActivity().findViewById(R.id.marketPager);

            if (marketPager != null) {
                marketPager.setCurrentItem(1, false);
                dialog.cancel();
            }
        }
        clickOpenOptionBoardButton = true;
    }

    public BottomSheetDialog getBottomSheetDialog() {
        return dialog;
    }

    /**
     * Acts only outside futures and equity modes. It clears the PnL collections unless the user
     * went to the option board, then marks the bottom-sheet-to-option flag and refreshes the
     * option table when a market fragment with an options page exists.
     */
    public void updateOptionTableView() {
        if (!isFutures && !isEquity) {

            if (!clickOpenOptionBoardButton) {
                InstrumentSingleton.getInstance().getFutureOptionsToPnl().clear();
                InstrumentSingleton.getInstance().getOptionOptionsToPnl().clear();
                InstrumentSingleton.getInstance().getFutureToPnl().clear();
                InstrumentSingleton.getInstance().getOptionsToPnl().clear();
            }

            // Over ChartsActivity (a full-screen chart) there is no option board to refresh.
            MarketFragment marketFragment = requireActivity() instanceof InstrumentActivity
                    ? ((InstrumentActivity) requireActivity()).getMarketFragment() : null;
            if (marketFragment != null) {
                OptionsFragment optionsFragment = marketFragment.getOptionsFragment();

                if (optionsFragment != null) {
                    InstrumentSingleton.getInstance().getBottomSheetToOption().set(true);
                    optionsFragment.updateOptionTable();
                }
            }

        }
    }

}
