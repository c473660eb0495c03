/*
 * Shows the event log of the bot currently selected in InstrumentSingleton as a striped table with
 * one row per BotEvent, and opens a detail sheet when a row is tapped. onResume rebuilds the whole
 * table on a single background executor when the selected bot or the table view has changed. It
 * then starts a scheduler that every 250 ms checks a shared update flag on the UI thread and, when
 * the flag is set, queues an incremental update on the same executor and clears the flag. Rows are
 * inflated off the main thread and attached through a main-looper Handler, and rowIndex, shared by
 * the rebuild and the update, counts the rows produced so far.
 */
package ru.valdenex.tradeae.ui.fragments.bots;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.BotEvent;
import ru.valdenex.tradeae.model.SelectedBot;
import ru.valdenex.tradeae.ui.fragments.bots.bottomsheets.BotLogBottomMenu;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

import timber.log.Timber;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BotsLogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BotsLogFragment extends BaseFragment {
    private static final String TAG = "BotsLogFragment";
    /**
     * Posts view changes from the background executor to the main thread; posts run in the order
     * queued, so a queued removeAllViews runs before rows added after it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ScheduledExecutorService uiUpdateBotLogsService;
    /**
     * One worker thread runs every rebuild and update task one after another, so an update never
     * runs in the middle of a rebuild's loop and their rowIndex changes do not interleave.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private TableLayout botsLogTableBody;
    /**
     * Bot id whose log the table last showed; 0 until the first rebuild.
     */
    private long checkSelectedBot = 0;
    boolean createTable = false;
    /**
     * Number of rows built since the last rebuild; it picks the stripe colour and, in updates, how
     * many events are still missing from the table.
     */
    int rowIndex = 0;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public BotsLogFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BotsLogFragment.
     */
    public static BotsLogFragment newInstance(String param1, String param2) {
        // Both strings go into the argument Bundle, which onCreate reads back into mParam1 and
        // mParam2.
        BotsLogFragment fragment = new BotsLogFragment();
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
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bots_log, container, false);
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The old reference tells whether the view was inflated anew since the last resume; a
        // fresh view is empty and must be rebuilt even for the same bot.
        TableLayout previousTable = botsLogTableBody;
        botsLogTableBody = requireView().findViewById(R.id.botsLogTableBody);
        SelectedBot selectedBot = InstrumentSingleton.getInstance().getSelectedBot();
        if (selectedBot == null)
            return;

        // Nothing to do when the same bot is still shown in the same table object; its rows and
        // the running scheduler are kept.
        if (selectedBot.getBotId() == checkSelectedBot && previousTable == botsLogTableBody)
            return;
        checkSelectedBot = selectedBot.getBotId();
        createBotsLogTableBody(selectedBot.getBotId());
        // startUpdateService creates the scheduler only once, so repeated resumes do not stack
        // timers.
        startUpdateService();
    }

    private void createBotsLogTableBody(long botId) {
        // Runs on the executor; removeAllViews is posted ahead of any addView, so on the main
        // thread the old rows are gone before the new ones arrive.
        executor.execute(() -> {
            try {
                if (botsLogTableBody == null)
                    return;
                if (botsLogTableBody.getChildCount() != 0) {
                    handler.post(() -> botsLogTableBody.removeAllViews());
                }
                // the table is rebuilt from scratch, so the row counter starts over
                rowIndex = 0;
                ArrayList<BotEvent> events = InstrumentSingleton.getInstance().getBotEvents().get(botId);
                if (events == null)
                    return;
                // Locks the list itself, so other code that synchronizes on the same list cannot
                // change it while rows are made.
                synchronized (events) {
                    for (BotEvent event : events) {
                        // requireActivity throws IllegalStateException once the fragment is
                        // detached; the catch below logs it and the loop ends.
                        View row = LayoutInflater.from(requireActivity()).inflate(R.layout.row_bot_log_table_body, null);
                        // Even rowIndex gets app_background and odd gets the table-head colour,
                        // e.g. rows 0, 2, 4 plain and 1, 3 tinted.
                        if (rowIndex % 2 == 0) {
                            row.setBackgroundColor(getResources().getColor(R.color.app_background,
                                    getResources().newTheme()));
                        } else {
                            row.setBackgroundColor(getResources().getColor(R.color.position_color_table_head,
                                    getResources().newTheme()));
                        }
                        TextView date = row.findViewById(R.id.textViewDate);
                        TextView eventView = row.findViewById(R.id.textViewEvent);
                        TextView order = row.findViewById(R.id.textViewOrder);

                        date.setText(getEventTime(event));
                        eventView.setText(event.getText());
                        order.setText(event.getOrder());

                        // The listener captures this event, so tapping the row opens the detail
                        // sheet for it.
                        row.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                openBottomMenu(event);
                            }
                        });

                        handler.post(() -> botsLogTableBody.addView(row));

                        ++rowIndex;
                    }
                }
            } catch (Exception e) {
                Timber.tag(TAG).e(e);
            }
        });
    }

    private void openBottomMenu(BotEvent event) {
        BotLogBottomMenu botLogBottomMenu = new BotLogBottomMenu(requireContext(),
                event.getText(), getEventDateTime(event), event.getOrder());
        botLogBottomMenu.show(getParentFragmentManager(), botLogBottomMenu.getTag());
    }

    /**
     * Adds as many rows as there are events beyond rowIndex, inserting each at position 0 so they
     * appear at the top; e.g. 12 events with rowIndex 10 gives two new rows and leaves rowIndex at
     * 12.
     */
    private void updateBotsLogTableBody(long botId) {
        executor.execute(() -> {
            try {
                ArrayList<BotEvent> events = InstrumentSingleton.getInstance().getBotEvents().get(botId);
                if (events == null)
                    return;
                synchronized (events) {
                    // rowIndex grows inside the loop, so the number of new events is taken up front
                    int newEventsCount = events.size() - rowIndex;
                    for (int i = 0; i < newEventsCount; ++i) {
                        BotEvent event = events.get(i);
                        View row = LayoutInflater.from(requireActivity()).inflate(R.layout.row_bot_log_table_body, null);
                        // The parity test is the reverse of the rebuild's: here an odd rowIndex
                        // gets app_background.
                        if (rowIndex % 2 != 0) {
                            row.setBackgroundColor(getResources().getColor(R.color.app_background,
                                    getResources().newTheme()));
                        } else {
                            row.setBackgroundColor(getResources().getColor(R.color.position_color_table_head,
                                    getResources().newTheme()));
                        }
                        TextView date = row.findViewById(R.id.textViewDate);
                        TextView eventView = row.findViewById(R.id.textViewEvent);
                        TextView order = row.findViewById(R.id.textViewOrder);

                        date.setText(getEventTime(event));
                        eventView.setText(event.getText());
                        order.setText(event.getOrder());

                        row.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                openBottomMenu(event);
                            }
                        });

                        handler.post(() -> botsLogTableBody.addView(row, 0));

                        ++rowIndex;
                    }
                }
            } catch (Exception e) {
                Timber.tag(TAG).e(e);
            }
        });
    }

    /**
     * getTime is divided by 1000 and rounded before being read as epoch milliseconds, so it is
     * treated as microseconds: 1700000000123456 becomes 1700000000123 ms. Only the time of day in
     * the device zone is shown, with the hour unpadded.
     */
    private String getEventTime(BotEvent event) {
        Instant instant;
        instant = Instant.ofEpochMilli(Math.round((double) event.getTime() / 1000));
        return DateTimeFormatter.ofPattern("H:mm:ss")
                .withZone(ZoneId.systemDefault())
                .format(instant);
    }

    /**
     * Same conversion as getEventTime, adding day, month abbreviation and year for the detail
     * sheet; Locale.US keeps the month name in English whatever the device language.
     */
    private String getEventDateTime(BotEvent event) {
        Instant instant;
        instant = Instant.ofEpochMilli(Math.round((double) event.getTime() / 1000));
        return DateTimeFormatter.ofPattern("dd MMM, yyyy, H:mm:ss", Locale.US)
                .withZone(ZoneId.systemDefault())
                .format(instant);
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones on both executors; the scheduler
     * reference is cleared so startUpdateService would create a new one.
     */
    @Override
    public void onDestroy() {
        if (uiUpdateBotLogsService != null) {
            uiUpdateBotLogsService.shutdownNow();
            uiUpdateBotLogsService = null;
        }
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * scheduleWithFixedDelay first runs 250 ms after start and then waits 250 ms after each run
     * ends. Each tick hops to the UI thread, reads the flag and, when it is set, queues
     * updateBotsLogTableBody for the currently selected bot.
     */
    public void startUpdateService() {
        if (uiUpdateBotLogsService == null) {
            uiUpdateBotLogsService = Executors.newSingleThreadScheduledExecutor();
            uiUpdateBotLogsService.scheduleWithFixedDelay(() -> {
                requireActivity().runOnUiThread(() -> {
                    try {
                        if (!InstrumentSingleton.getInstance().getFlagToUpdateBotsLog().get())
                            return;
                        SelectedBot selectedBot = InstrumentSingleton.getInstance().getSelectedBot();
                        if (selectedBot != null) {
                            updateBotsLogTableBody(selectedBot.getBotId());
                        }
                    } catch (Exception e) {
                        Timber.tag(TAG).e(e);
                    } finally {
                        // Cleared in finally, so the flag is reset both after an update and when
                        // the update throws.
                        InstrumentSingleton.getInstance().getFlagToUpdateBotsLog().set(false);
                    }
                });
            }, 250L, 250L, TimeUnit.MILLISECONDS);
        }
    }
}
