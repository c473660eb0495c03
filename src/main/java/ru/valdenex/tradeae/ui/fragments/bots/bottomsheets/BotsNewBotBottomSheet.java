/*
 * Bottom sheet for creating a new bot: a pager holds one settings page per bot type, and the page
 * is chosen from a type field rather than by swiping. Each setup replaces the shared selected bot
 * with a new DELTA_HEDGER bot, builds the five type pages once, and keeps the pager invisible
 * until the type field's text changes. A scheduled task refreshes the delta re-hedger page
 * whenever a shared flag is set. onDestroy removes the pages, re-enables the button that opened
 * the sheet and stops both executors.
 */
package ru.valdenex.tradeae.ui.fragments.bots.bottomsheets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.common.Constants;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.BotType;
import ru.valdenex.tradeae.model.SelectedBot;
import ru.valdenex.tradeae.ui.adapter.AdapterViewPager;
import ru.valdenex.tradeae.ui.fragments.bots.BotSettingsFragments;
import ru.valdenex.tradeae.ui.fragments.bots.types.DeltaHedgerFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.DeltaReHedgerFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.LimitFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.StairsFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.TrendFragment;
import ru.valdenex.tradeae.ui.util.BaseBottomSheet;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.OnSingleTouchListener;

import timber.log.Timber;

public class BotsNewBotBottomSheet extends BaseBottomSheet implements BotSettingsFragments {

    private final static String TAG = "BotsNewBotBottomSheet";
    /**
     * Header text of the type choice menu opened from the type field.
     */
    private final String TEXT_HEAD_CHOICE_TYPE = "Select Bot Type";
    /**
     * Index order is delta hedger 0, stairs 1, delta re-hedger 2, trend 3, limit 4, and the pager
     * pages follow this order.
     */
    private final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * The delayed pager reveal is posted through this handler because view changes must run on the
     * main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private BottomSheetBehavior<View> bottomSheetBehavior;
    private ScheduledExecutorService uiUpdateNewBotService;
    private DeltaHedgerFragment deltaHedgerFragment;
    private DeltaReHedgerFragment deltaReHedgerFragment;
    private BottomSheetDialog dialog;
    private Context context;
    private LimitFragment limitFragment;
    private StairsFragment stairsFragment;
    private TrendFragment trendFragment;
    /**
     * A single thread, so delayed reveals queued by repeated text changes run one after another.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private CustomEditText typeBotText;
    private ObjectMapper mapper = new ObjectMapper();
    private AdapterViewPager adapterViewPager;
    private ViewPager2 botTypePager;
    private View addedBotButton;
    /**
     * Points at this sheet so the anonymous touch listener can reach its context and parent
     * fragment manager.
     */
    BotsNewBotBottomSheet botsNewBotBottomSheet;

    public BotsNewBotBottomSheet() {
    }

    public BotsNewBotBottomSheet(Context context, View addedBotButton) {
        botsNewBotBottomSheet = this;
        this.addedBotButton = addedBotButton;
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stored so onViewCreated can look up views in it and the close button can cancel it.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        Bundle bundle = new Bundle();
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_bot_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (closeIfMadeAgain(savedInstanceState)) return;
        // The sheet opens fully expanded, and pan mode shifts the window instead of resizing it
        // when the keyboard appears.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        botTypePager = dialog.findViewById(R.id.botTypePager);
        ImageView closedAddBotBM = dialog.findViewById(R.id.closedAddBotBM);

        if (closedAddBotBM != null) closedAddBotBM.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.cancel();
            }
        });

        ImageView chevronDown = dialog.findViewById(R.id.typeBotImage);
        typeBotText = dialog.findViewById(R.id.typeBotText);
        TextInputLayout layoutChoseType = dialog.findViewById(R.id.typeBotLayout);
        setOnClickBotButtons(chevronDown, typeBotText, layoutChoseType);
        textChangedListener(typeBotText);
        // Unknown JSON fields are ignored, floating-point numbers are read as BigDecimal, and
        // java.time types are supported.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true);
        mapper.registerModule(new JavaTimeModule());
        // With swiping off, pages change only through code.
        botTypePager.setUserInputEnabled(false);
        // On every setup the shared selected bot is replaced with a fresh one of type
        // DELTA_HEDGER, discarding the previous selection.
        InstrumentSingleton.getInstance().setSelectedBot(new SelectedBot());
        InstrumentSingleton.getInstance().getSelectedBot().setBotType(BotType.DELTA_HEDGER);

        // The list lives as long as this instance, so a repeated onViewCreated reuses the same
        // five fragments instead of making more.
        if (fragmentArrayList.isEmpty()) {
            deltaHedgerFragment = new DeltaHedgerFragment(this);
            stairsFragment = new StairsFragment(this);
            deltaReHedgerFragment = new DeltaReHedgerFragment(this);
            trendFragment = new TrendFragment(this);
            limitFragment = new LimitFragment(this);
            fragmentArrayList.add(deltaHedgerFragment);
            fragmentArrayList.add(stairsFragment);
            fragmentArrayList.add(deltaReHedgerFragment);
            fragmentArrayList.add(trendFragment);
            fragmentArrayList.add(limitFragment);
        }

        adapterViewPager = new AdapterViewPager(requireActivity(), fragmentArrayList);
        if(botTypePager.getAdapter() == null) botTypePager.setAdapter(adapterViewPager);

        // The pager is made transparent here; with five pages, size - 2 = 3 selects the trend page
        // without animation.
        botTypePager.setAlpha(0f);
        botTypePager.setCurrentItem(fragmentArrayList.size() - 2, false);
        startUpdateService();
    }

    private void textChangedListener(@Nullable CustomEditText typeBotText) {
        if(typeBotText == null) return;
        // Invisible until the type text changes; the watcher below then restores visibility.
        botTypePager.setVisibility(View.INVISIBLE);

        typeBotText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {/*... not used ...*/}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only while the pager is still invisible, each change queues a task that waits
                // 500 ms on the executor and then posts VISIBLE to the main thread. Several quick
                // changes queue several tasks, and the later ones just set VISIBLE again.
                if(botTypePager.getVisibility() == View.INVISIBLE) {
                    executor.execute(() -> {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            // If the wait is interrupted, the error is logged and the pager is
                            // still made visible.
                            Timber.tag(TAG).e(e);
                        }
                        handler.post(() -> botTypePager.setVisibility(View.VISIBLE));
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {/*... not used ...*/}
        });
    }

    private void setOnClickBotButtons(@Nullable ImageView chevronDown,
                                      @Nullable CustomEditText botTypeText,
                                      @Nullable TextInputLayout layoutChoseType) {
        // All three views are needed; if any is missing, no touch handling is set.
        if(chevronDown == null || botTypeText == null || layoutChoseType == null) return;

        // Touches on the chevron do nothing; only touches on the type field open the choice menu.
        chevronDown.setClickable(false);
        setOnTouch(botTypeText, chevronDown);
    }

    private void setOnTouch(CustomEditText customEditText, ImageView imageView) {
        customEditText.setOnTouchListener(new OnSingleTouchListener() {
            @Override
            public void onSingleTouchActionUp() {
                // While the type field is transparent (alpha 0), touches on it are ignored.
                if(customEditText.getAlpha() == 0)  return;
                ArrayList<String> finalList = new ArrayList<>();
                // The choices come from Constants.BOT_TYPES and are copied into a new list on each
                // touch.
                Collections.addAll(finalList, Constants.BOT_TYPES);
                AddBotsChoiceBottomMenu addBotsChoiceBottomMenu =
                        new AddBotsChoiceBottomMenu(botsNewBotBottomSheet.getContext(), botTypePager,
                                customEditText, TEXT_HEAD_CHOICE_TYPE, finalList, imageView,
                                R.layout.add_bot_choice_bm, R.layout.row_choice_bot_type);
                addBotsChoiceBottomMenu.show(botsNewBotBottomSheet.getParentFragmentManager(), addBotsChoiceBottomMenu.getTag());
                // The chevron is rotated to -180 degrees when the choice menu opens.
                imageView.animate().rotation(-180);
            }
        });
    }

    public void startUpdateService() {
        // The scheduler is created only once; later calls do nothing while it exists.
        if(uiUpdateNewBotService == null) {
            uiUpdateNewBotService = Executors.newSingleThreadScheduledExecutor();
            // The check runs on the UI thread every 250 ms, after a first delay of 250 ms. The
            // flag is cleared only after a refresh, so it stays set while the delta re-hedger page
            // is hidden, and the refresh happens once that page is visible.
            uiUpdateNewBotService.scheduleWithFixedDelay(() ->
                    requireActivity().runOnUiThread(() -> { try {
                        if(InstrumentSingleton.getInstance().getFlagToUpdateBotDelta().get() && deltaReHedgerFragment.isVisible()) {
                            deltaReHedgerFragment.refreshBotDelta();
                            InstrumentSingleton.getInstance().getFlagToUpdateBotDelta().set(false);
                        }
                    } catch (Exception e) {
                        // Errors are caught and logged here so they do not escape the task running
                        // on the UI thread.
                        Timber.tag(TAG).e(e);
                    }}), 250, 250, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void onDestroy() {
        // When the activity itself is being destroyed, this whole block is skipped. That includes
        // re-enabling addedBotButton.
        if(!requireActivity().isDestroyed()) {
            // Each page is removed in its own transaction; allowing state loss lets the removal go
            // ahead even after the manager's state has been saved.
            if(deltaHedgerFragment != null) getParentFragmentManager().beginTransaction().remove(deltaHedgerFragment).commitAllowingStateLoss();
            if(stairsFragment != null) getParentFragmentManager().beginTransaction().remove(stairsFragment).commitAllowingStateLoss();
            if(trendFragment != null) getParentFragmentManager().beginTransaction().remove(trendFragment).commitAllowingStateLoss();
            if(limitFragment != null) getParentFragmentManager().beginTransaction().remove(limitFragment).commitAllowingStateLoss();
            if(deltaReHedgerFragment != null) getParentFragmentManager().beginTransaction().remove(deltaReHedgerFragment).commitAllowingStateLoss();
            if(addedBotButton != null) addedBotButton.setEnabled(true);
        }
        // shutdownNow stops the polling task, while shutdown still lets any queued pager reveals
        // finish.
        if(uiUpdateNewBotService != null) uiUpdateNewBotService.shutdownNow();
        executor.shutdown();
        super.onDestroy();
    }

    public CustomEditText getTypeBotText() {
        return typeBotText;
    }

    @Override
    public BottomSheetDialog getDialog() {
        // Returns the BottomSheetDialog stored in onCreateDialog; it is null before that call.
        return dialog;
    }

    public ViewPager2 getBotTypePager() {
        return botTypePager;
    }
}
