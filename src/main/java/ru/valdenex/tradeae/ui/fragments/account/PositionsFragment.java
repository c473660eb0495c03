/*
 * Shows account positions as two row-aligned tables, a fixed first column and a horizontally
 * scrolling body, and opens a depth/PnL bottom sheet when a row is tapped or long-pressed. Each
 * positions map emitted by PositionsViewModel is diffed against the last one. Rows for vanished
 * tickers are removed, and rows for new tickers are inserted at the same index in both tables and
 * stored in rowViewMap. Futures rows with option positions get an arrow button that shows or hides
 * their option rows, and the open state is kept in expandedFutures. A tap fills
 * InstrumentSingleton's PnL collections with the position, its sibling options and a window of
 * strikes around the futures price before the bottom sheet is shown.
 */
package ru.valdenex.tradeae.ui.fragments.account;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.data.repository.PositionRepository;
import ru.valdenex.tradeae.databinding.RowPositionFirstTableBodyBinding;
import ru.valdenex.tradeae.databinding.RowPositionTableBodyBinding;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.InstrumentToPnl;
import ru.valdenex.tradeae.model.OptionCalculationMode;
import ru.valdenex.tradeae.model.Position;
import ru.valdenex.tradeae.model.PositionRowOnClick;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.DepthChartBottomSheet;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.CheckOptions;
import ru.valdenex.tradeae.ui.util.TableRowsAnimator;
import ru.valdenex.tradeae.viewmodel.account.PositionsViewModel;

import timber.log.Timber;

/**
 * handleRowClick uses checkOptions(ticker) from CheckOptions to decide whether a tapped futures
 * row gets PnL data and the isPosition flag.
 */
public class PositionsFragment extends BaseFragment implements CheckOptions {
    private static final String TAG = "PositionsFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    CountDownLatch cdl;
    HorizontalScrollView scrollTableHead, scrollTableBodyPosition;
    DepthChartBottomSheet depthChartBottomSheet;
    /**
     * Strike window bounds, written by getStrikes and getStrikeIndex; stepIndex is the number of
     * strikes taken on each side of the one nearest the futures price.
     */
    int startIndex, endIndex, stepIndex;
    public PositionsFragment() {
    }

    /**
     * handleRowClick rebuilds the PnL collections only while this is false, and resets it to false
     * after every tap.
     */
    boolean openBottomPnl = false;
    /**
     * Index, in the ascending strike list, of the strike nearest the futures price; set by
     * getStrikeIndex.
     */
    int strikeIndex = 0;
    private String mParam1;
    private String mParam2;
    private MaterialProgressBar positionProgressBar;
    private TableLayout positionsTable, positionsFirstTable;
    private PositionsViewModel viewModel;
    private ArrayList<View> viewsButtons = new ArrayList<>();
    /**
     * Last positions map that was rendered. The next update is diffed against it, and
     * removeOptionsOf, toggleOptions and handleRowClick look up option and parent tickers in it.
     */
    private ConcurrentHashMap<String, Position> currentPositions = new ConcurrentHashMap<>(); // для хранения предыдущего состояния
    /**
     * Each ticker has two entries: its body row under the ticker and its first-column row under
     * ticker + "_first". Removal and visibility changes must touch both.
     */
    private final Map<String, View> rowViewMap = new HashMap<>(); // тикер -> viewRow
    /**
     * Arrow buttons of futures rows that currently show one; an entry also marks the button as
     * already set up, which addRow checks before wiring it for a late first option.
     */
    private final Map<String, ImageView> futureButtonMap = new HashMap<>();
    /**
     * Futures whose options are shown; unlike the row maps it is not cleared in onViewCreated, so
     * the open state survives a new view.
     */
    private final Set<String> expandedFutures = new HashSet<>();
    /**
     * Set to false after the first update, even a failed one; while true, futures with options
     * start expanded and option rows keep their inflated visibility.
     */
    private boolean isFirstLoad = true;

    /**
     * Standard argument factory; the two strings are read back in onCreate.
     */
    public static PositionsFragment newInstance(String param1, String param2) {
        PositionsFragment fragment = new PositionsFragment();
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
        return inflater.inflate(R.layout.fragment_positions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        positionsTable = view.findViewById(R.id.positionsTable);
        positionsFirstTable = view.findViewById(R.id.positionsFirstTable);
        positionProgressBar = view.findViewById(R.id.positionProgressBar);
        scrollTableHead = view.findViewById(R.id.scrollTableHead);
        scrollTableBodyPosition = view.findViewById(R.id.scrollTableBodyPosition);

        // Header and body scrolling is linked before the tables get any rows.
        onScrollingListener(scrollTableHead, scrollTableBodyPosition);
        // A re-added instance gets a new, empty table: forget rows of the old view.
        rowViewMap.clear();
        futureButtonMap.clear();
        // A fresh map makes the first update treat every ticker as new, so all rows are rebuilt.
        currentPositions = new ConcurrentHashMap<>();
        viewModel = new ViewModelProvider(this).get(PositionsViewModel.class);

        // Loading hides both tables and shows the spinner; done shows them again.
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::showProgressBar);

        // Every emission goes through the incremental diff, bound to the view lifecycle so updates
        // stop with the view.
        viewModel.getPositions().observe(getViewLifecycleOwner(), this::updateTableIncrementally);
    }

    /**
     * Does nothing while positionsTable is null.
     */
    private void activateProgressBar() {
        if (positionsTable != null) {
            positionsTable.setVisibility(View.GONE);
            positionsFirstTable.setVisibility(View.GONE);
            if (positionProgressBar != null) {
                positionProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps the header and body scroll views at the same offset so column headers stay above their
     * columns; each listener copies the new offset to the other view.
     */
    private void onScrollingListener(HorizontalScrollView scrollTableHead, HorizontalScrollView scrollTableBodyPosition) {
        scrollTableHead.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollTableBodyPosition.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollTableBodyPosition.setOnScrollChangeListener((scrollTableBodyPage, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            scrollTableHead.setScrollX(scrollX);
            scrollTableHead.setScrollY(scrollY);
        });

        scrollTableHead.setOnScrollChangeListener((scrollTableHead1, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            scrollTableBodyPosition.setScrollX(scrollX);
            scrollTableBodyPosition.setScrollY(scrollY);
        });
    }

    /**
     * Removes rows whose tickers are gone, inserts missing rows in sorted order, then makes the
     * new map current. Errors are logged and leave currentPositions unchanged, so the next update
     * is diffed against the last map that was applied.
     */
    private void updateTableIncrementally(ConcurrentHashMap<String, Position> newPositions) {
        try {
            // Both lists come from the same view-model ordering, so a ticker's place in newTickers
            // is where its row belongs.
            List<String> oldTickers = viewModel.getSortedTickers(currentPositions);
            List<String> newTickers = viewModel.getSortedTickers(newPositions);

            // Удаляем исчезнувшие строки
            for (String ticker : oldTickers) {
                // Removing a futures row also removes its option rows; an option still present in
                // the new map is then added back by the loop below.
                if (!newTickers.contains(ticker)) {
                    removeRow(ticker);
                }
            }
            // Добавляем новые
            int index = 0;
            for (String ticker : newTickers) {
                if (!rowViewMap.containsKey(ticker)) {
                    addRow(index, ticker, newPositions.get(ticker));
                }
                // Checked after addRow because addRow returns without a row when the instrument is
                // unknown.
                if (rowViewMap.containsKey(ticker)) index++;
            }
            currentPositions = newPositions;
        } catch (Exception e) {
            Timber.tag(TAG).e(e, "Error updating positions");
        } finally {
            // In finally so the first-load behaviour applies to one update only, even if that
            // update threw.
            isFirstLoad = false;
        }
    }

    /**
     * Builds the body row and the first-column row for one position, wires shared tap and
     * long-press listeners to both, sets up the futures arrow, and inserts both at the same index
     * so the two tables stay aligned.
     */
    private void addRow(int index, String ticker, Position position) {
        Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(ticker);
        // Tickers without a repository instrument get no row; the caller then does not advance its
        // index.
        if (instrument == null) return;
        boolean isOption = instrument.getType() == Instrument.InstrumentType.Option;
        RowPositionTableBodyBinding rowBinding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.row_position_table_body, positionsTable, false
        );
        RowPositionFirstTableBodyBinding firstRowBinding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.row_position_first_table_body, positionsFirstTable, false
        );
        rowBinding.setInstrument(instrument);
        rowBinding.setPosition(position);
        firstRowBinding.setPosition(position);
        // Both rows share one listener, so a tap on either half flashes both and opens the same
        // sheet.
        View.OnClickListener clickListener = view -> {
            clickBorderProcess(firstRowBinding.getRoot(), rowBinding.getRoot());
            handleRowClick(isOption, isEquity(instrument), ticker, instrument,
                    firstRowBinding.getRoot(), rowBinding.getRoot());
        };
        View.OnLongClickListener longClickListener = view -> {
            clickBorderProcess(firstRowBinding.getRoot(), rowBinding.getRoot());
            rowLongClick(ticker, firstRowBinding.getRoot(), rowBinding.getRoot());
            return true;
        };
        rowBinding.getRoot().setOnClickListener(clickListener);
        firstRowBinding.getRoot().setOnClickListener(clickListener);
        rowBinding.getRoot().setOnLongClickListener(longClickListener);
        firstRowBinding.getRoot().setOnLongClickListener(longClickListener);

        ImageView futureRowButton = firstRowBinding.getRoot().findViewById(R.id.futureRowButton);

        // hasOptionsFor reads the view model's current positions, which is the map being applied,
        // so the button appears when options arrive in the same update.
        if (!isOption && hasOptionsFor(ticker)) {
            // при первой загрузке — раскрываем
            if (isFirstLoad) {
                expandedFutures.add(ticker);
            }

            showFutureRowButton(ticker, futureRowButton);
        } else {
            // Option rows, and rows with no option positions under them, hide the arrow.
            futureRowButton.setVisibility(View.GONE);
        }

        rowViewMap.put(ticker, rowBinding.getRoot());
        rowViewMap.put(ticker + "_first", firstRowBinding.getRoot());

        // The same index in both tables keeps each body row level with its first-column row.
        positionsTable.addView(rowBinding.getRoot(), index);
        positionsFirstTable.addView(firstRowBinding.getRoot(), index);

        // After first load a new option row follows its future's open state; during first load it
        // keeps the visibility it was inflated with.
        if (isOption && !isFirstLoad) {
            String parentTicker = instrument.getParent();
            boolean shouldExpand = expandedFutures.contains(parentTicker);

            rowBinding.getRoot().setVisibility(shouldExpand ? View.VISIBLE : View.GONE);
            firstRowBinding.getRoot().setVisibility(shouldExpand ? View.VISIBLE : View.GONE);

            // A futures row shown before it had options gets its button with its first option.
            View parentFirstRow = rowViewMap.get(parentTicker + "_first");
            // The futureButtonMap check leaves an already wired button, and its rotation,
            // untouched.
            if (parentFirstRow != null && !futureButtonMap.containsKey(parentTicker)) {
                showFutureRowButton(parentTicker, parentFirstRow.findViewById(R.id.futureRowButton));
            }
        }
    }

    /**
     * Makes the arrow visible, wires it to toggleOptions and registers it. Rotation 0 means
     * expanded and 180 collapsed, the same encoding toggleOptions reads back as state.
     */
    private void showFutureRowButton(String ticker, ImageView futureRowButton) {
        futureRowButton.setVisibility(View.VISIBLE);

        futureRowButton.setOnClickListener(v -> toggleOptions(ticker));

        // поворачиваем кнопку в зависимости от состояния
        if (expandedFutures.contains(ticker)) {
            futureRowButton.setRotation(0f);   // стрелка вверх
        } else {
            futureRowButton.setRotation(180f); // стрелка вниз
        }

        futureButtonMap.put(ticker, futureRowButton);
    }

    /**
     * Flashes a pressed border on both halves of a row: the current backgrounds are captured
     * first, the pressed drawables set, and the originals restored by a delayed post on the body
     * row.
     */
    private void clickBorderProcess(View root, View root1) {
        Drawable originalBackground = root.getBackground();
        Drawable originalBackground2 = root1.getBackground();

        // Устанавливаем временный фон (например, подсветку)
        Drawable myDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.pressed_first_border);
        Drawable myDrawable2 = ContextCompat.getDrawable(requireContext(), R.drawable.pressed_second_border);
        root.setBackground(myDrawable);
        root1.setBackground(myDrawable2);

        // Возвращаем исходный фон через 30 мс
        root1.postDelayed(() -> {
            root1.setBackground(originalBackground2);
            root.setBackground(originalBackground);
        }, 30);
    }

    /**
     * Removes both views of a ticker and its arrow entry. For anything not known as an option,
     * including unknown tickers, it also removes option rows whose parent is this ticker. Missing
     * entries are skipped, so removing a ticker twice does nothing.
     */
    private void removeRow(String ticker) {
        View row = rowViewMap.remove(ticker);
        View row2 = rowViewMap.remove(ticker + "_first");
        futureButtonMap.remove(ticker);
        if (row != null) positionsTable.removeView(row);
        if (row2 != null) positionsFirstTable.removeView(row2);
        if (!isOptionTicker(ticker)) removeOptionsOf(ticker);
    }

    /**
     * False for tickers missing from the repository, so removeRow treats them like futures.
     */
    private boolean isOptionTicker(String ticker) {
        Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(ticker);
        return instrument != null && instrument.getType() == Instrument.InstrumentType.Option;
    }

    private boolean isEquity(Instrument instrument) {
        return instrument.getType() == Instrument.InstrumentType.Equity;
    }

    /**
     * True when any ticker in the view model's current positions is an option whose parent equals
     * futureCode; false when no positions have been emitted.
     */
    private boolean hasOptionsFor(String futureCode) {
        if (viewModel.getPositions().getValue() == null) return false;

        for (String key : viewModel.getPositions().getValue().keySet()) {
            Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(key);
            if (instrument != null &&
                    instrument.getType() == Instrument.InstrumentType.Option &&
                    futureCode.equals(instrument.getParent())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects first and removes afterwards, since removeRow changes rowViewMap. During an update
     * the scan uses currentPositions, which still holds the previous map.
     */
    private void removeOptionsOf(String futureCode) {
        List<String> toRemove = new ArrayList<>();
        for (String key : currentPositions.keySet()) {
            Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(key);
            if (instrument != null &&
                    instrument.getType() == Instrument.InstrumentType.Option &&
                    futureCode.equals(instrument.getParent())) {
                toRemove.add(key);
            }
        }
        for (String code : toRemove) removeRow(code);
    }

    /**
     * true shows the spinner; false shows both tables and hides the spinner.
     */
    private void showProgressBar(Boolean isLoading) {
        if (isLoading) {
            activateProgressBar();
        } else {
            positionsTable.setVisibility(View.VISIBLE);
            positionsFirstTable.setVisibility(View.VISIBLE);
            if (positionProgressBar != null) positionProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the option rows of one future. The current state is read from the arrow's
     * rotation, with 0 meaning expanded, so the button must be registered through
     * showFutureRowButton; without it nothing happens.
     */
    private void toggleOptions(String futureCode) {
        ImageView button = futureButtonMap.get(futureCode);
        if (button == null) return;

        boolean isExpanded = button.getRotation() == 0f;
        TableRowsAnimator.animateButtonRotation(button, !isExpanded);

        // expandedFutures is updated so that option rows added later by addRow follow the new
        // state.
        if (!isExpanded) {
            expandedFutures.add(futureCode);
        } else {
            expandedFutures.remove(futureCode);
        }

        // Options are found through currentPositions and their parent field; both halves of each
        // row are animated to the new visibility.
        for (String key : currentPositions.keySet()) {
            Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(key);
            if (instrument != null &&
                    instrument.getType() == Instrument.InstrumentType.Option &&
                    futureCode.equals(instrument.getParent())) {

                View optionRow = rowViewMap.get(key);
                View optionFirstRow = rowViewMap.get(key + "_first");

                if (optionRow != null)
                    TableRowsAnimator.animateViewVisibility(optionRow, !isExpanded);
                if (optionFirstRow != null)
                    TableRowsAnimator.animateViewVisibility(optionFirstRow, !isExpanded);
            }
        }
    }

    /**
     * A long press marks the ticker as selected for depth and opens the bottom sheet with
     * positionLongClick set, skipping the PnL preparation a tap does.
     */
    private void rowLongClick(String ticker, View view, View view2) {
        InstrumentSingleton.getInstance().setSelectedTickerToDepth(ticker);
        Bundle bundle = new Bundle();
        bundle.putBoolean("positionLongClick", true);
        depthChartBottomSheet = new DepthChartBottomSheet(requireActivity(), viewsButtons);
        depthChartBottomSheet.setArguments(bundle);
        depthChartBottomSheet.show(requireActivity().getSupportFragmentManager(),
                depthChartBottomSheet.getTag());
    }

    /**
     * Prepares the PnL data for the tapped row, records the selection, resets calculator state and
     * opens the bottom sheet. An option whose future is in the positions gets the future plus
     * sibling options. An option alone gets only itself. A futures row that passes checkOptions
     * gets itself and its options, and equities get no PnL data.
     */
    private void handleRowClick(boolean isOption, boolean isEquity, String ticker, Instrument instrument, View firstRow, View row) {
        if (!openBottomPnl) {
            // All four PnL collections are emptied so nothing from a previous tap carries into
            // this one.
            InstrumentSingleton.getInstance().getFutureOptionsToPnl().clear();
            InstrumentSingleton.getInstance().getOptionOptionsToPnl().clear();
            InstrumentSingleton.getInstance().getFutureToPnl().clear();
            InstrumentSingleton.getInstance().getOptionsToPnl().clear();
            if (isOption) {
                if (currentPositions.containsKey(instrument.getParent())) {
                    setAttrToPnL(instrument.getParent(), ticker, true);
                } else {
                    setAttrOptionToPnL(ticker);
                }
            } else if (!isEquity) {
                if (checkOptions(ticker)) {
                    setAttrToPnL(ticker, null, false);
                }
            }
        }
        // The selection is stored under both the depth ticker and the selected futures, for
        // options and equities too.
        InstrumentSingleton.getInstance().setSelectedTickerToDepth(ticker);
        InstrumentSingleton.getInstance().setSelectedFutures(ticker);
        Bundle bundle = new Bundle();
        bundle.putBoolean("openBottomPnl", openBottomPnl);
        // The flags follow the same split as above; a non-equity row that fails checkOptions is
        // flagged isEquity.
        if (isOption) {
            bundle.putBoolean("isOption", true);
            bundle.putBoolean("isPosition", true);
        } else if (!isEquity && checkOptions(ticker)) {
            bundle.putBoolean("isPosition", true);
        } else {
            bundle.putBoolean("isEquity", true);
        }
        // Buttons in viewsButtons are disabled before the sheet opens; the same list is handed to
        // the sheet.
        for (View button : viewsButtons) {
            button.setEnabled(false);
        }
        // Calculator state is reset: mode off, no date, last value zero.
        OptionCalculationMode.getInstance().setCalculationMode(false);
        OptionCalculationMode.getInstance().setSelectDateCalculator(null);
        OptionCalculationMode.getInstance().setLastCalculator(BigDecimal.ZERO);
        depthChartBottomSheet = new DepthChartBottomSheet(requireActivity(), viewsButtons);
        depthChartBottomSheet.setArguments(bundle);
        depthChartBottomSheet.show(requireActivity().getSupportFragmentManager(), depthChartBottomSheet.getTag());
        // Stores the tapped ticker and its instrument type in InstrumentSingleton.
        PositionRowOnClick positionRowOnClick = new PositionRowOnClick();
        positionRowOnClick.setType(instrument.getType());
        positionRowOnClick.setTickerName(ticker);
        Instrument futureInstrument = InstrumentRepository.getInstance().getAllInstruments().get(instrument.getParent());
        if (futureInstrument != null) {
            futureInstrument.getId();
        }
        InstrumentSingleton.getInstance().setPositionIdRowOnClick(positionRowOnClick);
        openBottomPnl = false;
    }

    /**
     * Fills the PnL data for future ticker1 and every option position whose parent is ticker1. For
     * a tapped option, isOption hides the future entry and every option except ticker2; for a
     * futures tap ticker2 is null and no entry is hidden. It then rebuilds the strike list and
     * sets the selected future and the position flag.
     */
    private void setAttrToPnL(String ticker1, String ticker2, boolean isOption) {
        Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(ticker1);
        InstrumentToPnl instrumentToPnl = new InstrumentToPnl();
        Position position = PositionRepository.getInstance().getPositions().get(ticker1);
        instrumentToPnl.setInstrument(instrument);
        if (position != null && instrument != null) {
            if (isOption) {
                instrumentToPnl.setVisible(false);
            }
            instrumentToPnl.setShares(position.getShares());
            // A zero open price falls back to the instrument's last price; for example, open 0
            // with last 105 gives 105.
            instrumentToPnl.setOpenPrice(position.getOpenPrice().
                    compareTo(BigDecimal.ZERO) != 0 ? position.getOpenPrice() : instrument.getLast());
        }
        // The future entry is stored even when its position or instrument is missing, and then has
        // no shares or price.
        InstrumentSingleton.getInstance().getFutureOptionsToPnl().put(ticker1, instrumentToPnl);

        // Options are taken from the repository's full positions, not from currentPositions.
        TreeMap<String, Position> allPositions = PositionRepository.getInstance().getPositions();
        for (String ticker : allPositions.keySet()) {
            Instrument instrument2 = InstrumentRepository.getInstance().getAllInstruments().get(ticker);
            if (instrument2 != null && instrument2.getType() == Instrument.InstrumentType.Option && instrument2.getParent().equals(ticker1)) {
                Position position2 = allPositions.get(ticker);
                if (position2 != null) {

                    if (isOption) {
                        InstrumentToPnl instrumentToPnl2 = new InstrumentToPnl();
                        instrumentToPnl2.setShares(position2.getShares());
                        instrumentToPnl2.setInstrument(instrument2);
                        instrumentToPnl2.setOpenPrice(position2.getOpenPrice());
                        if (!ticker.equals(ticker2)) {
                            instrumentToPnl2.setVisible(false);
                        }
                        InstrumentSingleton.getInstance().getOptionOptionsToPnl().put(ticker, instrumentToPnl2);

                    } else {
                        InstrumentToPnl instrumentToPnl2 = new InstrumentToPnl();
                        instrumentToPnl2.setShares(position2.getShares());
                        instrumentToPnl2.setInstrument(instrument2);
                        instrumentToPnl2.setOpenPrice(position2.getOpenPrice());
                        InstrumentSingleton.getInstance().getOptionOptionsToPnl().put(ticker, instrumentToPnl2);
                    }
                }
            }
        }
        // Strikes are cleared before getStrikes appends the new window.
        InstrumentSingleton.getInstance().getStrikesOptionToPnl().clear();
        getStrikes(ticker1);
        InstrumentSingleton.getInstance().setSelectedFuturesOptionsToPnl(ticker1);
        InstrumentSingleton.getInstance().getFlagPositionToPnl().set(true);
    }

    /**
     * Handles an option whose future has no position. The strike window is built around the
     * option's parent future, and only the option itself goes into optionOptionsToPnl.
     */
    private void setAttrOptionToPnL(String ticker1) {
        Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(ticker1);
        if (instrument == null) return;
        InstrumentSingleton.getInstance().getStrikesOptionToPnl().clear();
        String futureCode = instrument.getParent();
        getStrikes(futureCode);
        InstrumentSingleton.getInstance().setSelectedFuturesOptionsToPnl(futureCode);
        InstrumentSingleton.getInstance().getFlagPositionToPnl().set(true);
        InstrumentSingleton.getInstance().getOptionsToPnl().clear();

        InstrumentToPnl instrumentToPnl2 = new InstrumentToPnl();
        Position position2 = PositionRepository.getInstance().getPositions().get(ticker1);
        if (position2 != null) {
            instrumentToPnl2.setShares(position2.getShares());
            instrumentToPnl2.setOpenPrice(position2.getOpenPrice());
        }
        instrumentToPnl2.setInstrument(instrument);
        InstrumentSingleton.getInstance().getOptionOptionsToPnl().put(ticker1, instrumentToPnl2);
    }

    /**
     * Fills the shared strike list with up to eleven distinct strikes of instruments whose parent
     * is selectedFutures: five below, the nearest, and five above, in ascending order. It then
     * appends the future's last price. With 20 strikes, a nearest strike at index 3 gives indexes
     * 0 to 8; one at index 17 gives 12 to 19, since 22 is past the end.
     */
    private void getStrikes(String selectedFutures) {
        ConcurrentMap<String, Instrument> filteredInstruments = InstrumentRepository
                .getInstance().getAllInstruments().entrySet().stream()
                .filter(entry -> selectedFutures.equals(entry.getValue().getParent()))
                .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));

        // The TreeSet sorts strikes ascending and drops duplicates, so instruments sharing a
        // strike count once.
        Set<BigDecimal> strikeSet = new TreeSet<>();

        Map<String, Instrument> sortedMap = new TreeMap<>(filteredInstruments);

        for (Instrument instrument : sortedMap.values()) {
            strikeSet.add(instrument.getStrike());
        }

        ArrayList<BigDecimal> filteredMapToPnl = new ArrayList<>(strikeSet);
        getStrikeIndex(filteredMapToPnl, selectedFutures);

        endIndex = strikeIndex + stepIndex;

        if (strikeIndex >= stepIndex) {
            startIndex = strikeIndex - stepIndex;
        } else startIndex = 0;

        // Clamp the upper bound to the last index; the lower bound was clamped to 0 above.
        if (strikeIndex + stepIndex >= filteredMapToPnl.size()) {
            endIndex = filteredMapToPnl.size() - 1;
        }

        for (int i = startIndex; i < endIndex + 1; i++) {
            BigDecimal bigDecimal = filteredMapToPnl.get(i);
            synchronized (InstrumentSingleton.getInstance().getStrikesOptionToPnl()) {
                InstrumentSingleton.getInstance().getStrikesOptionToPnl().add(bigDecimal);
            }
        }

        // The last price is appended after the strikes rather than placed among them.
        Instrument futuresInstrument = InstrumentRepository.getInstance().getAllInstruments().get(selectedFutures);
        if (futuresInstrument != null) {
            BigDecimal last = futuresInstrument.getLast();
            if (last != null) {
                InstrumentSingleton.getInstance().getStrikesOptionToPnl().add(last);
            }
        }
    }

    /**
     * Finds the strike nearest the future's last price, stores its index in strikeIndex and sets
     * stepIndex to 5. The scan keeps the last strike below the price and stops at the first one at
     * or above it. With strikes 90, 100, 110: price 103 gives diffs 3 and 7, so 100 at index 1;
     * price 107 gives 7 and 3, so 110 at index 2; a tie picks the lower strike.
     */
    private void getStrikeIndex(ArrayList<BigDecimal> filteredMapToPnl, String selectedFutures) {
        BigDecimal lastFuturesBig = BigDecimal.ZERO;
        // The price comes from the repository's futures map and stays zero when selectedFutures is
        // not there.
        Instrument futures = InstrumentRepository.getInstance().getFutures().get(selectedFutures);
        if (futures != null) {
            lastFuturesBig = futures.getLast();
        }
        BigDecimal lessClosest = new BigDecimal(0);
        BigDecimal greaterClosest = new BigDecimal(0);
        for (BigDecimal price : filteredMapToPnl) {
            if (price.compareTo(lastFuturesBig) < 0) {
                lessClosest = price; // Продолжаем искать ближайшее меньшее значение
            } else {
                greaterClosest = price; // Найдено значение больше или равное цене фьючерса
                break;
            }
        }
        BigDecimal lessDiff = lastFuturesBig.subtract(lessClosest);
        BigDecimal greaterDiff = greaterClosest.subtract(lastFuturesBig);
        stepIndex = 5;
        // greaterDiff is negative when no strike is at or above a positive price, because
        // greaterClosest stays 0; price 120 gives -120 and picks 110. A price below every strike,
        // such as 80, gives lessDiff 80 against 10 and picks 90.
        if (lessDiff.compareTo(greaterDiff) <= 0 || greaterDiff.signum() < 0) {
            strikeIndex = filteredMapToPnl.indexOf(lessClosest);
        } else {
            strikeIndex = filteredMapToPnl.indexOf(greaterClosest);
        }
    }
}
