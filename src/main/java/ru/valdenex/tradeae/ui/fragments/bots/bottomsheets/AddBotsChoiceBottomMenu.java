/*
 * Bottom sheet that lets the user pick either a bot type or an instrument, depending on the row
 * layout id it is given. For bot types it lists the passed strings and, on a tap, writes the
 * choice into a text field, switches a ViewPager2 to that index and can refresh a
 * DeltaReHedgerFragment. For instruments it loads, on a background executor, the repository's
 * instruments that pass checkTickersForBot, sorted by ticker with options left out, adds the rows
 * through a main-thread Handler, filters them with a search box, and can expand or collapse the
 * options whose parent is a row's ticker. A picked ticker goes either to a LimitFragment or into
 * the text field, and the sheet closes.
 */
package ru.valdenex.tradeae.ui.fragments.bots.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.ui.fragments.bots.types.BotTypeFragments;
import ru.valdenex.tradeae.ui.fragments.bots.types.DeltaReHedgerFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.LimitFragment;
import ru.valdenex.tradeae.ui.fragments.market.MarketFragments;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

import timber.log.Timber;

/**
 * Which constructor was used decides later paths: fragment is set only by the second one,
 * limitFragment only by the third.
 */
public class AddBotsChoiceBottomMenu extends BaseBottomMenu implements MarketFragments {
    private static final String TAG = "AddBotsChoiceBottomMenu";
    ScrollView choiceBotScroll;
    /**
     * Single worker: the instrument load and each expand or collapse run one after another.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());
    private String textHeadBotChoice;
    private ArrayList<String> items;
    /**
     * idRow is the row layout and idLayout the sheet body; idRow equal to row_choice_bot_type
     * selects bot-type mode.
     */
    int idRow;
    int idLayout;
    private ImageView imageView;
    private CustomEditText typeBotText;
    private Context context;
    TableLayout choiceBotTable;
    private ViewPager2 botTypePager;
    private FragmentContainerView botType;
    View addBotChoiceBm;
    DeltaReHedgerFragment fragment;
    LimitFragment limitFragment;

    public AddBotsChoiceBottomMenu() {
    }

    public AddBotsChoiceBottomMenu(Context context, ViewPager2 botTypePager, CustomEditText typeBotText,
                                   String textHeadBotChoice, ArrayList<String> items,
                                   ImageView imageView, int idLayout, int idRow) {
        this.context = context;
        this.typeBotText = typeBotText;
        this.textHeadBotChoice = textHeadBotChoice;
        this.items = items;
        this.imageView = imageView;
        this.idLayout = idLayout;
        this.idRow = idRow;
        this.botTypePager = botTypePager;
    }

    /**
     * Same as the constructor above, plus a DeltaReHedgerFragment refreshed after a type is
     * picked; the cast throws ClassCastException for any other BotTypeFragments.
     */
    public AddBotsChoiceBottomMenu(Context context, ViewPager2 botTypePager, CustomEditText typeBotText,
                                   String textHeadBotChoice, ArrayList<String> items,
                                   ImageView imageView, int idLayout, int idRow,BotTypeFragments fragments) {
        this.context = context;
        this.typeBotText = typeBotText;
        this.textHeadBotChoice = textHeadBotChoice;
        this.items = items;
        this.imageView = imageView;
        this.idLayout = idLayout;
        this.idRow = idRow;
        this.botTypePager = botTypePager;
        this.fragment =  (DeltaReHedgerFragment) fragments;
    }
    /**
     * Instrument-choice variant that feeds LimitFragment. typeBotText, botTypePager and imageView
     * stay null, so only paths that check limitFragment first may run.
     */
    public AddBotsChoiceBottomMenu(BotTypeFragments fragments,Context context,
                                   String textHeadBotChoice, ArrayList<String> items,
                                   int idLayout, int idRow) {
        this.context = context;
        this.textHeadBotChoice = textHeadBotChoice;
        this.items = items;
        this.idLayout = idLayout;
        this.idRow = idRow;
        this.limitFragment =  (LimitFragment) fragments;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // closeIfMadeAgain receives the saved state; when it returns true nothing is built.
        if (closeIfMadeAgain(savedInstanceState)) return;
        addBotChoiceBm = LayoutInflater.from(context).inflate(idLayout, null);
        choiceBotScroll = addBotChoiceBm.findViewById(R.id.choiceBotScroll);
        if (choiceBotScroll != null) {
            // Keeps the parent from taking the gesture, so the list scrolls inside the sheet;
            // returning true marks the event handled after the scroll view has processed it.
            choiceBotScroll.setOnTouchListener((v1, event) -> {
                v1.getParent().requestDisallowInterceptTouchEvent(true);
                v1.onTouchEvent(event);
                return true;
            });
        }
        setHeadText(textHeadBotChoice);
        choiceBotTable = addBotChoiceBm.findViewById(R.id.choiceBotTable);
        ImageButton instrumentFilterButton = addBotChoiceBm.findViewById(R.id.instrumentFilterButton);
        SearchView searchView = addBotChoiceBm.findViewById(R.id.choiceInstrumentSearch);
        ConstraintLayout constraintLayout = addBotChoiceBm.findViewById(R.id.choiceInstrumentSearchLayout);
        // Tapping anywhere in the search area expands the SearchView for typing.
        constraintLayout.setOnClickListener(view1 -> {
            searchView.setIconified(false);
        });
        if (choiceBotTable != null) {
            if (searchView != null) {
                setOnQueryTextListenerInstrumentSearch(searchView);
            }
            // The row layout decides the mode: bot-type rows are built at once on the main thread,
            // any other row layout loads instruments asynchronously.
            if (idRow == R.layout.row_choice_bot_type) {
                if (instrumentFilterButton != null) {
                    // Filter button and search view become invisible and unclickable but keep
                    // their place in the layout.
                    instrumentFilterButton.setAlpha(0.0F);
                    instrumentFilterButton.setClickable(false);
                }
                if (searchView != null) {
                    searchView.setAlpha(0.0F);
                    searchView.setClickable(false);
                }
                createRowsChoiceType(choiceBotTable);
            } else {
                getReadyTableLayoutChoiceInstrument(choiceBotTable);
            }
        }
        addView(addBotChoiceBm);
    }

    /**
     * One row per string in items, in list order; the position is copied into finalIndexItem
     * because the loop counter keeps changing and the listener needs an effectively final value.
     */
    private void createRowsChoiceType(TableLayout tableLayout) {
        LinearLayout linearLayout =  addBotChoiceBm.findViewById(R.id.mainCreateLayoutBotChoice);
        ConstraintLayout constraintLayout = addBotChoiceBm.findViewById(R.id.searchInstrumentLayout);
        if (linearLayout!=null&&constraintLayout!=null) {
            linearLayout.removeView(constraintLayout);
        }
        int indexItem = 0;
        for (String item : items) {
            View row = LayoutInflater.from(requireActivity()).inflate(idRow, null);
            TextView textView = row.findViewById(R.id.textBotTypeChoice);
            textView.setText(item);
            int finalIndexItem = indexItem;
            row.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    clickRowTypeProcess(item,finalIndexItem);
                }
            });
            tableLayout.addView(row);
            ++indexItem;
        }
    }

    /**
     * The index of the tapped string doubles as the ViewPager2 page, so items must be ordered like
     * the pager's pages; e.g. tapping the second item shows page 1 without animation.
     */
    private void clickRowTypeProcess(String item,int indexItem) {
        typeBotText.setText(item);
        closeBottomMenu();
        botTypePager.setCurrentItem(indexItem, false);
        if (fragment != null) {
            fragment.refreshBotDelta();
        }
        // The pager is shown at full alpha once a type is picked.
        botTypePager.setAlpha(1.0f);
    }

    @Override
    public void onDestroy() {
        // Turns the arrow icon passed by the caller back to its unrotated position as the sheet
        // goes away.
        if (imageView != null) {
            imageView.animate().rotation(0);
        }
        // shutdown lets a queued load or expand finish but accepts no new task.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Keeps instruments whose checkTickersForBot is true; the TreeMap sorts them by map key in
     * String order, so "AAPL" comes before "MSFT".
     */
    private TreeMap<String, Instrument> getInstrumentsForInstrumentBoard() {
        ConcurrentMap<String, Instrument> filteredInstrumentMap = InstrumentRepository.getInstance().getAllInstruments()
                .entrySet().stream().filter(item -> item.getValue().checkTickersForBot())
                .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));
        return new TreeMap<>(filteredInstrumentMap);
    }

    private void setOnQueryTextListenerInstrumentSearch(SearchView searchView) {
        searchView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                v.setBackgroundResource(R.drawable.text_input_white_background_focused);
            } else {
                v.setBackgroundResource(R.drawable.text_input_white_background_normal);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Case-insensitive substring match on each row's ticker text; non-matching rows
                // get GONE so they take no space, and empty text matches every row. Expanded
                // option rows have the same ticker view and are filtered too.
                final int countElements = choiceBotTable.getChildCount();
                for (int row = 0; row < countElements; ++row) {
                    View v = choiceBotTable.getChildAt(row);
                    String curTicker = ((TextView) v.findViewById(R.id.tickerNameBot)).getText().toString();
                    if (!curTicker.toUpperCase().contains(newText.toUpperCase())) {
                        v.setVisibility(View.GONE);
                    } else {
                        v.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Runs on the executor; each row is built there and its addView posted, so rows reach the
     * table in ticker order. Options are skipped and appear only through a parent's expand button.
     * Only IllegalStateException is caught and logged, which ends the loop.
     */
    private void getReadyTableLayoutChoiceInstrument(TableLayout choiceBotTable) {
        executor.execute(() -> {
            try {
                TreeMap<String, Instrument> tickers = getInstrumentsForInstrumentBoard();
                for (String ticker : tickers.keySet()) {
                    Instrument instrument = tickers.get(ticker);
                    if (instrument == null)
                        continue;
                    if (instrument.getType().equals(Instrument.InstrumentType.Option))
                        continue;
                    View row = getReadyTableRowChoiceInstrument(context, instrument);
                    handler.post(() -> choiceBotTable.addView(row));
                }
            } catch (IllegalStateException e) {
                Timber.tag(TAG).e(e);
            }
        });
    }

    /**
     * Builds one instrument row: touch handling like the scroll view's, a tap selects the ticker,
     * the icon comes from getImageResource, and ticker and full name fill the texts. The expand
     * button stays only when getOptions finds instruments with this ticker as parent; otherwise it
     * is hidden and unclickable.
     */
    private View getReadyTableRowChoiceInstrument(Context context, Instrument instrument) {
        View row;
        String ticker = instrument.getTicker();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        row = layoutInflater.inflate(idRow, null);
        row.setOnTouchListener((v1, event) -> {
            choiceBotScroll.getParent().requestDisallowInterceptTouchEvent(true);
            v1.onTouchEvent(event);
            return true;
        });
        row.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                rowBotInstrumentClickProcess(ticker);
            }
        });
        ImageView imageView = row.findViewById(R.id.imageChoiceTickerBot);
        if (imageView != null) {
            imageView.setImageResource(getImageResource(ticker));
        }
        TextView textView = row.findViewById(R.id.tickerNameBot);
        if (textView != null) {
            textView.setText(ticker);
        }
        TextView t2 = row.findViewById(R.id.tickerAnnotationBot);
        if (t2 != null) {
            t2.setText(instrument.getFullname());
        }
        ImageButton imageButton = row.findViewById(R.id.openOptionsBot);
        if (imageButton != null) {
            // Options are looked up once when the row is built, so later expands use that same set
            // of tickers.
            ConcurrentMap<String, Instrument> options = getOptions(instrument);
            if (options.isEmpty()) {
                imageButton.setVisibility(View.INVISIBLE);
                imageButton.setClickable(false);
            } else {
                imageButton.setOnClickListener(v -> openOptionsClickProcess(options, row, layoutInflater,
                        imageButton));
            }
        }
        return row;
    }

    /**
     * When created for a LimitFragment the ticker is handed to it, and the text field, which that
     * constructor leaves null, is not touched.
     */
    private void rowBotInstrumentClickProcess(String ticker) {
        if(limitFragment!=null) {
            limitFragment.addTicker(ticker);
            closeBottomMenu();
            return;
        }
       typeBotText.setText(ticker);
        closeBottomMenu();
    }

    /**
     * Scans all instruments and keeps those whose getParent equals this ticker, of any type; the
     * ConcurrentMap keeps no order.
     */
    private ConcurrentMap<String, Instrument> getOptions(Instrument instrument) {
        return InstrumentRepository.getInstance().getAllInstruments().entrySet()
                .stream().filter(item -> instrument.getTicker().equals(item.getValue().getParent()))
                .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    private void openOptionsClickProcess(ConcurrentMap<String, Instrument> options, View row,
                                         LayoutInflater layoutInflater, ImageButton imageButton) {
        // read on the main thread at click time; the row's position can change if the table
        // changes before the posts run.
        int indexOfRow = ((ViewGroup) row.getParent()).indexOfChild(row);
        // Rotation 0 means collapsed, so this tap expands; any other angle means expanded and this
        // tap collapses.
        float buttonAngle = imageButton.getRotation();
        executor.execute(() -> {
            // Only entries still in the repository and of type Option get a row, so the number
            // inserted on expand matches the number removed on collapse while the repository is
            // unchanged.
            for (String optionTicker : options.keySet()) {
                Instrument optionInstr = InstrumentRepository.getInstance().getAllInstruments().get(optionTicker);
                if (optionInstr != null) {
                    if (optionInstr.getType() == Instrument.InstrumentType.Option) {
                        View v = layoutInflater.inflate(idRow, null);
                        v.setOnTouchListener((v1, event) -> {
                            choiceBotScroll.getParent().requestDisallowInterceptTouchEvent(true);
                            v1.onTouchEvent(event);
                            return true;
                        });
                        v.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                rowBotInstrumentClickProcess(optionTicker);
                            }
                        });
                        ImageView imageView = v.findViewById(R.id.imageChoiceTickerBot);
                        if (imageView != null) {
                            imageView.setImageResource(getImageResource(optionTicker));
                        }
                        TextView t1 = v.findViewById(R.id.tickerNameBot);
                        if (t1 != null) {
                            t1.setText(optionTicker);
                        }
                        TextView t2 = v.findViewById(R.id.tickerAnnotationBot);
                        if (t2 != null) {
                            t2.setText(optionInstr.getFullname());
                        }
                        // Option rows cannot themselves be expanded.
                        ImageButton button = v.findViewById(R.id.openOptionsBot);
                        button.setVisibility(View.INVISIBLE);
                        button.setClickable(false);
                        // Expanding inserts every option at indexOfRow + 1, so each pushes the
                        // previous one down: with the row at 3 and options A then B, the table
                        // reads row, B, A. Collapsing removes index indexOfRow + 1 once per
                        // option, taking those rows off again.
                        if (buttonAngle == 0) {
                            if (indexOfRow == choiceBotTable.getChildCount()) {
                                handler.post(() -> choiceBotTable.addView(v));
                            } else {
                                handler.post(() -> choiceBotTable.addView(v, indexOfRow + 1));
                            }
                        } else {
                            handler.post(() -> choiceBotTable.removeViewAt(indexOfRow + 1));
                        }
                    }
                }
            }
            // The rotation flip is posted after all row changes, so the arrow turns once the rows
            // are in place and the next tap sees the new state.
            if (buttonAngle == 0) {
                handler.post(() -> imageButton.setRotation(180));
            } else {
                handler.post(() -> imageButton.setRotation(0));
            }
        });
    }

}
