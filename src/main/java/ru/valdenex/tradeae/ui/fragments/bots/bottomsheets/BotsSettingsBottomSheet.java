package ru.valdenex.tradeae.ui.fragments.bots.bottomsheets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;
import ru.valdenex.tradeae.ui.adapter.AdapterViewPager;
import ru.valdenex.tradeae.ui.fragments.bots.BotInfoFragment;
import ru.valdenex.tradeae.ui.fragments.bots.BotSettingsFragment;
import ru.valdenex.tradeae.ui.fragments.bots.BotsFragment;
import ru.valdenex.tradeae.ui.fragments.bots.BotsLogFragment;
import ru.valdenex.tradeae.ui.util.BaseBottomSheet;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

import timber.log.Timber;

/**
 * Sheet for an existing bot: tabs over a pager of settings, log and info pages, with the selected
 * bot's name in the header. The bots table in botsFragment is checked whenever this sheet is
 * destroyed: rebuilt, with "Bot deleted", when a bot has gone, else brought up to date.
 */
public class BotsSettingsBottomSheet extends BaseBottomSheet {

    private final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private BotSettingsFragment botSettingsFragment;
    private BotsLogFragment botsLogFragment;
    private BotInfoFragment botInfoFragment;
    private BottomSheetBehavior<View> bottomSheetBehavior;
    private BottomSheetDialog dialog;
    private Context context;
    private Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private AdapterViewPager adapterBotsViewPager;
    private BotsFragment botsFragment;
    private TextView selectedBotBotSettings;

    public BotsSettingsBottomSheet() {
    }

    public BotsSettingsBottomSheet(Context context, BotsFragment botsFragment) {
        this.context = context;
        this.botsFragment = botsFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bots_settings_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet the framework made again (empty constructor) checks the activity's bots page.
        if (botsFragment == null) botsFragment = ((InstrumentActivity) requireActivity()).getBotsFragment();
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ImageButton closedBotSettings = dialog.findViewById(R.id.closedBotSettings);

        if (closedBotSettings != null) closedBotSettings.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.cancel();
            }
        });

        // Kept as a field so BotSettingsBottomMenu can update the header while the name is edited.
        selectedBotBotSettings = dialog.findViewById(R.id.selectedBotBotSettings);

        if(selectedBotBotSettings != null) {
            selectedBotBotSettings.setText(InstrumentSingleton.getInstance().getSelectedBot().getBotName());
        }

        ImageButton dropdownMenuBotSettings = dialog.findViewById(R.id.dropdownMenuBotSettings);

        if(dropdownMenuBotSettings != null) dropdownMenuBotSettings.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dropdownMenuClickProcess();
            }
        });

        ViewPager2 botSettingsPager = dialog.findViewById(R.id.botSettingsPager);
        pagerSetAdapter(botSettingsPager);
        TabLayout tabBotSettingsLayout = dialog.findViewById(R.id.tabBotSettingsLayout);
        setOnTabSelection(tabBotSettingsLayout, botSettingsPager);
        // Swiping is off, so pages change only through the tabs.
        if(botSettingsPager != null) botSettingsPager.setUserInputEnabled(false);
    }

    private void dropdownMenuClickProcess() {
        BotSettingsBottomMenu botSettingsBottomMenu = new BotSettingsBottomMenu(this, selectedBotBotSettings);
        // Shown through the activity's fragment manager, so the menu is not a child of this sheet.
        botSettingsBottomMenu.show(requireActivity().getSupportFragmentManager(), botSettingsBottomMenu.getTag());
    }

    /**
     * Keeps tabs and pages in step both ways. Selecting a tab that is already selected calls
     * onTabReselected, so the page callback does not loop back into setCurrentItem.
     */
    private static void setOnTabSelection(@Nullable TabLayout tabBotSettingsLayout, @Nullable ViewPager2 botSettingsPager) {
        if (tabBotSettingsLayout != null && botSettingsPager != null) {
            tabBotSettingsLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    botSettingsPager.setCurrentItem(tab.getPosition(), false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {/*... not used ...*/}

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {/*... not used ...*/}
            });
            botSettingsPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    tabBotSettingsLayout.selectTab(tabBotSettingsLayout.getTabAt(position));
                    super.onPageSelected(position);
                }
            });
        }
    }

    private void pagerSetAdapter(ViewPager2 botSettingsPager) {
        // Built once per instance. Order fixes positions: 0 settings, 1 log, 2 info. Tab positions
        // index the pager directly, so the tabs must use the same order.
        if (fragmentArrayList.isEmpty()) {
            botSettingsFragment = new BotSettingsFragment();
            botsLogFragment = new BotsLogFragment();
            botInfoFragment = new BotInfoFragment();
            fragmentArrayList.add(botSettingsFragment);
            fragmentArrayList.add(botsLogFragment);
            fragmentArrayList.add(botInfoFragment);
        }

        adapterBotsViewPager = new AdapterViewPager(requireActivity(), fragmentArrayList);
        if(botSettingsPager != null && botSettingsPager.getAdapter() == null) botSettingsPager.setAdapter(adapterBotsViewPager);
    }

    @Override
    public void onDestroy() {
        // remove is called without null checks, so onViewCreated must have run before destruction.
        // The table check below runs even when the activity is being destroyed.
        if(!requireActivity().isDestroyed() && !getParentFragmentManager().isStateSaved()) {
            getParentFragmentManager().beginTransaction().remove(botSettingsFragment).commit();
            getParentFragmentManager().beginTransaction().remove(botsLogFragment).commit();
            getParentFragmentManager().beginTransaction().remove(botInfoFragment).commit();
        }
        botsFragment.checkUpdateBotsTable();
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Cancelling the dialog dismisses the sheet, and its onDestroy checks the table. This task
     * then waits up to 5 s for the latch. The await result is ignored, so a timeout checks the
     * table just as a count-down does. If interrupted, it sleeps a further 2 s before checking.
     * Whichever check first sees the bot gone rebuilds the table and shows "Bot deleted".
     */
    public void closeBottomSheetAndCreateNewBotTable(CountDownLatch countDownLatch) {
        executor.execute(() -> {
            try {
                countDownLatch.await(5000, TimeUnit.MILLISECONDS);
                // The check is posted through handler so it runs on the main thread.
                handler.post(() -> botsFragment.checkUpdateBotsTable());
            } catch (InterruptedException e) {
                Timber.tag("BotsSettingsBottomSheet").w(e, "closeBottomSheetAndCreateNewBotTable");

                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ex) {
                    Timber.tag("BotsSettingsBottomSheet").w(e, "closeBottomSheetAndCreateNewBotTable");
                }

                handler.post(() -> botsFragment.checkUpdateBotsTable());
            }
        });
        dialog.cancel();
    }
}
