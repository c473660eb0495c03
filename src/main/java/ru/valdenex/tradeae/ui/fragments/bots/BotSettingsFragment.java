/*
 * Hosts the settings form for the selected bot in a single-page ViewPager2 and keeps it refreshed
 * while shown. onResume configures the Jackson mapper and reads the selected bot from
 * InstrumentSingleton. On first use it creates all five type fragments, passing this fragment to
 * each, but adds to the pager only the one that matches the bot's type. It then starts one
 * background scheduler that every 250 ms posts to the UI thread. There it checks two flags held by
 * InstrumentSingleton, re-runs onResume, the visible page's onResume or the delta refresh, and
 * clears the flags. onDestroy removes the created child fragments and stops the scheduler.
 */
package ru.valdenex.tradeae.ui.fragments.bots;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.BotType;
import ru.valdenex.tradeae.model.SelectedBot;
import ru.valdenex.tradeae.ui.adapter.AdapterViewPager;
import ru.valdenex.tradeae.ui.fragments.bots.types.DeltaHedgerFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.DeltaReHedgerFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.LimitFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.StairsFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.TrendFragment;
import ru.valdenex.tradeae.ui.util.BaseFragment;

import timber.log.Timber;

public class BotSettingsFragment extends BaseFragment implements BotSettingsFragments {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "BotSettingsFragment";
    private final String TEXT_HEAD_CHOICE_TICKER = "Select Ticker";
    private final String SETTINGS_FOR = "Settings for ";
    private final String NO_NAME = "Bot no name";
    /**
     * Holds the single page shown by the pager. Once filled it is never rebuilt, so re-running
     * onResume from the update loop does not recreate any fragments.
     */
    private final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    HttpClient httpClient = new HttpClient();
    ObjectMapper mapper = new ObjectMapper();
    DeltaHedgerFragment deltaHedgerFragment;
    DeltaReHedgerFragment deltaReHedgerFragment;
    TrendFragment trendFragment;
    LimitFragment limitFragment;
    StairsFragment stairsFragment;
    /**
     * Assigned in onResume once a bot is selected and handed out through getBotTypePager.
     */
    ViewPager2 botTypePager;
    String checkFragmentName = "";
    private AdapterViewPager adapterViewPager;
    private String mParam1;
    private String mParam2;
    /**
     * Created once by startUpdateService; the null check there keeps repeated onResume calls from
     * starting a second scheduler.
     */
    private ScheduledExecutorService uiUpdateBotSettingService;

    public BotSettingsFragment() {
    }

    public static BotSettingsFragment newInstance(String param1, String param2) {
        BotSettingsFragment fragment = new BotSettingsFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bot_settings, container, false);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Unknown JSON fields are ignored and floating-point numbers are read as BigDecimal,
            // which keeps decimal values exact; the mapper is reconfigured on every resume.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            mapper.configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true);
            mapper.registerModule(new JavaTimeModule());

            SelectedBot selectedBot = InstrumentSingleton.getInstance().getSelectedBot();
            // Returning here, inside the try, also skips startUpdateService, so the polling loop
            // starts only once a bot is selected.
            if (selectedBot == null) {
                return;
            }
            BotType botType = selectedBot.getBotType();
            botTypePager = requireView().findViewById(R.id.botTypePager);
            botTypePager.setUserInputEnabled(false);

            if (fragmentArrayList.isEmpty()) {
                // All five pages are created even though only one is added, because the update
                // loop checks isVisible on each of them.
                stairsFragment = new StairsFragment(this);
                deltaHedgerFragment = new DeltaHedgerFragment(this);
                deltaReHedgerFragment = new DeltaReHedgerFragment(this);
                trendFragment = new TrendFragment(this);
                limitFragment = new LimitFragment(this);
                // For example, a TREND bot gives index 3 and only trendFragment is added; a type
                // with no case gives -10 and no page is added.
                int botTypeIndex = getBotType(botType);
                if (botTypeIndex == 0) {
                    fragmentArrayList.add(stairsFragment);
                } else if (botTypeIndex == 1) {
                    fragmentArrayList.add(deltaHedgerFragment);
                } else if (botTypeIndex == 2) {
                    fragmentArrayList.add(deltaReHedgerFragment);
                } else if (botTypeIndex == 3) {
                    fragmentArrayList.add(trendFragment);
                } else if (botTypeIndex == 4) {
                    fragmentArrayList.add(limitFragment);
                }
            }
            // Rebuilt on every resume, but attached only when the pager has no adapter yet.
            adapterViewPager = new AdapterViewPager(requireActivity(), fragmentArrayList);
            if (botTypePager.getAdapter() == null) {
                botTypePager.setAdapter(adapterViewPager);
            }
        } catch (Exception e) {
            // Any failure during setup is logged, and onResume then still goes on to start the
            // update service.
            Timber.tag(TAG).e(e);
        }
        startUpdateService();
    }

    /**
     * Returns the page index that onResume branches on; -10 marks a type with no case and matches
     * none of those branches.
     */
    private int getBotType(BotType botType) {
        switch (botType) {
            case STAIRS:
                return 0;
            case DELTA_HEDGER:
                return 1;
            case DELTA_REHEDGER:
                return 2;
            case TREND:
                return 3;
            case LIMIT:
                return 4;
            default:
                return -10;
        }
    }

    // Polls the update flags and refreshes the visible bot settings page on the UI thread
    public void startUpdateService() {
        if (uiUpdateBotSettingService == null) {
            uiUpdateBotSettingService = Executors.newSingleThreadScheduledExecutor();
            // Runs first after 250 ms and then 250 ms after each previous run ends. The body only
            // posts work to the UI thread, because the views and fragments it touches belong
            // there.
            uiUpdateBotSettingService.scheduleWithFixedDelay(
                    () -> {
                        requireActivity().runOnUiThread(
                                () -> {
                                    try {
                                        // When this flag is set, the whole setup is re-run, and
                                        // then only the first visible page, checked in this order,
                                        // is resumed again to reload its fields.
                                        if (InstrumentSingleton.getInstance().getFlagToUpdateBotSettings().get()) {
                                            onResume();
                                            if (stairsFragment.isVisible()) {
                                                stairsFragment.onResume();
                                            }
                                            else if (deltaHedgerFragment.isVisible()) {
                                                deltaHedgerFragment.onResume();
                                            } else if (deltaReHedgerFragment.isVisible()) {
                                                deltaReHedgerFragment.onResume();
                                            } else if (trendFragment.isVisible()) {
                                                trendFragment.onResume();
                                            } else if (limitFragment.isVisible()) {
                                                limitFragment.onResume();
                                            }
                                        }
                                        // The delta flag is cleared only after
                                        // deltaReHedgerFragment is visible and has refreshed, so
                                        // it stays set while another page is shown.
                                        if (InstrumentSingleton.getInstance().getFlagToUpdateBotDelta().get()) {
                                            if (deltaReHedgerFragment.isVisible()) {
                                                deltaReHedgerFragment.refreshBotDelta();
                                                InstrumentSingleton.getInstance().getFlagToUpdateBotDelta().set(false);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Timber.tag(TAG).e(e);
                                    } finally {
                                        // The settings flag is cleared on every tick, even after
                                        // an exception, so a raised flag is handled once and is
                                        // not retried after a failure.
                                        InstrumentSingleton.getInstance().getFlagToUpdateBotSettings().set(false);
                                    }

                                }
                        );
                    }, 250, 250, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void onDestroy() {
        // Each created page is removed in its own transaction with commitAllowingStateLoss, so
        // removal still goes ahead after the state has been saved.
        if (this.deltaHedgerFragment != null) {
            getParentFragmentManager().beginTransaction().remove(this.deltaHedgerFragment).commitAllowingStateLoss();
        }
        if (this.stairsFragment != null) {
            getParentFragmentManager().beginTransaction().remove(this.stairsFragment).commitAllowingStateLoss();
        }
        if (this.deltaReHedgerFragment != null) {
            getParentFragmentManager().beginTransaction().remove(this.deltaReHedgerFragment).commitAllowingStateLoss();
        }
        if (this.trendFragment != null) {
            getParentFragmentManager().beginTransaction().remove(this.trendFragment).commitAllowingStateLoss();
        }
        if (this.limitFragment != null) {
            getParentFragmentManager().beginTransaction().remove(this.limitFragment).commitAllowingStateLoss();
        }
        if (uiUpdateBotSettingService != null) {
            // shutdownNow stops the polling loop so that it no longer posts work for this
            // destroyed fragment.
            uiUpdateBotSettingService.shutdownNow();
        }
        super.onDestroy();
    }

    public ViewPager2 getBotTypePager() {
        return botTypePager;
    }
}
