/*
 * Displays a ten-row order book for the ticker selected in InstrumentSingleton, with price and
 * size inputs, step buttons, buy and sell buttons that send orders, and a two-page pager of orders
 * and trades fragments. A 250 ms poller checks flags in InstrumentSingleton and triggers
 * updateDepthTable or createTextPosition. Those two read repositories on single-thread executors
 * and post every view change to the main thread through one Handler. Setup is split:
 * onViewStateRestored binds views and starts the schedulers, onResume wires the step buttons and
 * creates the empty rows, and onDestroy stops the executors.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.data.repository.OrderRepository;
import ru.valdenex.tradeae.data.repository.PositionRepository;
import ru.valdenex.tradeae.model.DepthMapInstrument;
import ru.valdenex.tradeae.model.DepthType;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.Order;
import ru.valdenex.tradeae.model.OrderStatus;
import ru.valdenex.tradeae.model.OrderToSend;
import ru.valdenex.tradeae.model.Position;
import ru.valdenex.tradeae.model.UserAppDepthSetting;
import ru.valdenex.tradeae.ui.activity.MainActivity;
import ru.valdenex.tradeae.ui.adapter.AdapterViewPager;
import ru.valdenex.tradeae.ui.fragments.account.OrdersFragment;
import ru.valdenex.tradeae.ui.fragments.account.TradesFragment;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.NumberTextView;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

import timber.log.Timber;

/**
 * Main-thread code and several background executors share the view fields and flags below.
 * Background work changes views only through handler.post or runOnUiThread.
 */
public class DepthFragment extends BaseFragment  {
    private AdapterViewPager adapterViewPager;
    OrdersFragment ordersFragment;
    TradesFragment tradesFragment;
    /**
     * Stays null until startUpdateService creates it, so the null check there prevents a second
     * poller. onDestroy also tests it to decide whether to shut down both schedulers.
     */
    private ScheduledExecutorService uiUpdateDepthService;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private TableLayout depthTable;
    private TableLayout depthTableHead;
    private static final String TAG = "DepthFragment";
    @NonNull
    private static final Logger log = LoggerFactory.getLogger(DepthFragment.class);
    private CustomEditNumberText editTextPrice;
    private CustomEditNumberText editTextShares;
    /**
     * Thin-space separator that is removed from input text before parsing in the minus and
     * long-press paths.
     */
    private final String separator = "\u2009";
    private final int maxChildCount = 50;
    /**
     * Price increment for the selected instrument. It stays ONE until checkTickerOnResume loads
     * the real step with trailing zeros stripped. Its scale sets how many decimals prices, depth
     * sizes and own-order sums are rounded to; a step of 0.01 has scale 2, so 101.5 shows as
     * 101.50.
     */
    private BigDecimal priceStep = BigDecimal.ONE;
    ImageButton plusPrice;
    ImageButton minusPrice;
    ImageButton minusShares;
    ImageButton plusShares;
    NumberTextView depthPositionShares;
    TextView depthAvailable;
    private HttpClient httpClient = new HttpClient();
    private Button buy;
    private Button sell;
    MaterialButton buttonDepthToOption;
    private AlertDialog dialog;
    /**
     * Target field and step for long-press repetition, written by the long-click listener and read
     * on every tick of longClickTask. All four step buttons write these same fields, so only the
     * most recently long-pressed one is repeated.
     */
    EditText editTextToUpdate;
    BigDecimal stepLongClick;
    private final ScheduledExecutorService uiButtonLongClick = Executors.newSingleThreadScheduledExecutor();
    /**
     * Becomes non-null once the repeat task is scheduled, so startUiOnClickButtonLong schedules it
     * at most once.
     */
    private ScheduledFuture<?> longClickTask;
    /**
     * Each flag is raised by a long click on its plus or minus button and cleared on touch up or
     * cancel. While it is raised, every repeat tick adds or subtracts stepLongClick.
     */
    private AtomicBoolean flagToUpdateButtonLongClickPlus = new AtomicBoolean(false);
    private AtomicBoolean flagToUpdateButtonLongClickMinus = new AtomicBoolean(false);
    /**
     * Gates the poller, whose ticks return early while this is false. It is set true after view
     * setup and on every resume, and false at the start of onDestroy.
     */
    private AtomicBoolean flagToUpdateDepthFragment = new AtomicBoolean(true);
    private AtomicBoolean checkConnectionDepth = new AtomicBoolean(true);
    private OkHttpClient okHttpClient;
    /**
     * Counted down once the view setup in onViewStateRestored finishes without an exception, so
     * callers of getCdlStart can wait until the fragment's views are bound.
     */
    CountDownLatch cdl = new CountDownLatch(1);
    ViewPager2 depthOrdersTradesPager;
    /**
     * Holds the orders and trades pages. getAdapter fills it, and later view restores reuse it, so
     * each new adapter gets the same fragment instances.
     */
    private final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Main-looper Handler. Its posts run in the order they were queued, which updateDepthRow
     * relies on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * executor serves createTextPosition and executorDepth serves updateDepthTable. Each is
     * single-threaded, so requests of one kind run one after another and never overlap.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private ExecutorService executorDepth = Executors.newSingleThreadExecutor();
    private ImageButton backToFutures;
    HorizontalScrollView scrollTableHeadOrders;
    HorizontalScrollView scrollTableBodyOrders;
    

    /**
     * Packs the two strings into the arguments Bundle, where onCreate reads them back.
     */
    public static DepthFragment newInstance(String param1, String param2) {
        DepthFragment fragment = new DepthFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both parameter fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Picks one of four layouts. The depth setting chooses left or right placement, and the
        // "createHorizontal" argument chooses the landscape variant. Without arguments the
        // portrait layout is used.
        boolean isHorizontal = false;
        Bundle bundle = getArguments();
        if(bundle != null){
            isHorizontal = bundle.getBoolean("createHorizontal");
        }
        if(InstrumentSingleton.getInstance().getUserAppSettings().getDepthSettings().equals(UserAppDepthSetting.Left)){
            return inflater.inflate(isHorizontal ? R.layout.fragment_depth_left_land : R.layout.fragment_depth_left, container, false);
        } else {
            return inflater.inflate(isHorizontal ?  R.layout.fragment_depth_right_land : R.layout.fragment_depth_right, container, false);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // All binding and setup sits inside one try. An exception in any step is logged, and every
        // step after it is skipped, including the latch countdown.
        try {
            depthTableHead = requireView().findViewById(R.id.depthTableHead);
            depthTable = requireView().findViewById(R.id.depthTable);
            editTextPrice = requireView().findViewById(R.id.editTextPriceDepth);
            editTextShares = requireView().findViewById(R.id.editTextSharesDepth);
            buy = requireView().findViewById(R.id.buttonBuyDepth);
            sell = requireView().findViewById(R.id.buttonSellDepth);
            plusPrice = requireView().findViewById(R.id.plus_price);
            minusPrice = requireView().findViewById(R.id.minus_price);
            minusShares = requireView().findViewById(R.id.minus_shares);
            plusShares = requireView().findViewById(R.id.plus_shares);
            depthPositionShares = requireView().findViewById(R.id.depthPositionShares);
            depthAvailable = requireView().findViewById(R.id.depthAvailable);
            TabLayout tabLayout = requireView().findViewById(R.id.depthTabLayout);
            TabLayout tabLayoutGuest = requireView().findViewById(R.id.depthTabLayoutGuest);
            depthOrdersTradesPager = requireView().findViewById(R.id.depthOrdersTradesPager);
            ImageButton ordersTradesMenu = requireView().findViewById(R.id.dropdownMenuDepthOrders);
            ImageButton guestOrdersTradesMenu = requireView().findViewById(R.id.dropdownMenuDepthOrdersGuest);
            buttonDepthToOption = requireView().findViewById(R.id.buttonDepthToOption);
            View guestOrders = requireView().findViewById(R.id.depthGuestOrders);

            // The menu button opens the bottom sheet built in cancelAllOrders.
            ordersTradesMenu.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    cancelAllOrders();
                }
            });
            // Pages are created only on the first restore. Later restores reuse the existing
            // fragments, so ordersFragment and tradesFragment keep pointing at the instances shown
            // in the pager.
            if (fragmentArrayList.isEmpty()) {
                getAdapter(tabLayout);
            }
            adapterViewPager = new AdapterViewPager(requireActivity(), fragmentArrayList);
            depthOrdersTradesPager.setAdapter(adapterViewPager);
            // There are two pages and the limit is 1, so the page that is not on screen is also
            // kept alive.
            depthOrdersTradesPager.setOffscreenPageLimit(1);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Selecting a tab jumps straight to the matching page without animation.
                    // Swiping is disabled further down, so tabs are the only way to change pages.
                    depthOrdersTradesPager.setCurrentItem(tab.getPosition(), false);
                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) { }
                @Override
                public void onTabReselected(TabLayout.Tab tab) { }
            });
            // Guest accounts get the guest tab strip and placeholder instead of the pager, and the
            // menu button becomes unclickable with a guest icon. The else branch sets each of
            // these views back explicitly for signed-in users.
            if (InstrumentSingleton.getInstance().isGuestAccount().get()){
                ordersTradesMenu.setClickable(false);
                guestOrdersTradesMenu.setVisibility(View.VISIBLE);
                tabLayoutGuest.setVisibility(View.VISIBLE);
                ordersTradesMenu.setImageResource(R.drawable.menu_guest_account);
                depthOrdersTradesPager.setVisibility(View.GONE);
                guestOrders.setVisibility(View.VISIBLE);
            } else {
                guestOrdersTradesMenu.setVisibility(View.GONE);
                tabLayoutGuest.setVisibility(View.GONE);
                ordersTradesMenu.setClickable(true);
                ordersTradesMenu.setImageResource(R.drawable.dropdown_menu_depth);
                depthOrdersTradesPager.setVisibility(View.VISIBLE);
                guestOrders.setVisibility(View.GONE);
            }
            // The table may have no rows yet, because onResume creates them. updateTableBody stops
            // at the first missing row, and checkTickerOnResume queues another refresh once the
            // rows exist.
            updateDepthTable();
            startUpdateService();
            createTextPosition();
            setEditTextSharesClearFocus();
            setOnClickListenerControlButtons();
            startUiOnClickButtonLong();
            flagToUpdateDepthFragment.set(true);
            cdl.countDown();
            depthOrdersTradesPager.setUserInputEnabled(false);
            Bundle bundle = getArguments();
            if(bundle != null) {
                // Uses the same "depthValue" key and order as the list the guest buy and sell
                // buttons put into their intent: index 0 is the price and index 1 the size. This
                // lets values typed before logging in be placed back into the fields.
                ArrayList<String> getDepthValuesFromMarket = bundle.getStringArrayList("depthValue");
                if (getDepthValuesFromMarket != null){
                    editTextPrice.setText(getDepthValuesFromMarket.get(0));
                    editTextShares.setText(getDepthValuesFromMarket.get(1));
                }
            }
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * Looks up the position for the selected ticker on executor, then posts text and colors to the
     * main thread. With no position or zero shares the field shows two figure dashes in the hint
     * color. Otherwise shares are rounded HALF_UP to two decimals with trailing zeros removed, so
     * 12.345 shows as 12.35 and 3.10 as 3.1. The text is colored ticker_up when positive and
     * ticker_down when negative.
     */
    private void createTextPosition(){
        executor.execute(()->{
            try {
                String ticker = InstrumentSingleton.getInstance().getSelectedTickerToDepth();
                Position position = PositionRepository.getInstance().getPositions().get(ticker);
                if (position == null){
                    handler.post(()->{
                        try {
                            depthPositionShares.setText("\u2012\u2012");
                            // Each color is resolved against a new Theme created from the
                            // resources, not against the activity's theme.
                            depthPositionShares.setTextColor(getResources().getColor(R.color.login_input_hint_text_color, getResources().newTheme()));
                            depthAvailable.setTextColor(getResources().getColor(R.color.login_input_hint_text_color, getResources().newTheme()));
                        } catch (Exception e){
                            Timber.tag(TAG).e(e);
                        }
                    });
                    // Returning after the post keeps the shares branch below from running with a
                    // null position.
                    return;
                }
                // shares is read on the background thread and captured by the posted lambda. The
                // sign test further down reads position.getShares() again on the main thread.
                BigDecimal shares = position.getShares();
                handler.post(()->{
                    try {
                        if (shares.compareTo(BigDecimal.ZERO) == 0){
                            depthPositionShares.setText("\u2012\u2012");
                            depthPositionShares.setTextColor(getResources().getColor(R.color.login_input_hint_text_color, getResources().newTheme()));
                            depthAvailable.setTextColor(getResources().getColor(R.color.login_input_hint_text_color, getResources().newTheme()));
                            return;
                        }
                        depthPositionShares.setText(shares
                                .setScale(2, RoundingMode.HALF_UP)
                                .stripTrailingZeros()
                                .toPlainString());
                        depthAvailable.setTextColor(getResources().getColor(R.color.login_input_text_hint_color, getResources().newTheme()));
                        if (position.getShares().compareTo(BigDecimal.ZERO) > 0) {
                            depthPositionShares.setTextColor(getResources().getColor(R.color.ticker_up, getResources().newTheme()));
                        } else {
                            depthPositionShares.setTextColor(getResources().getColor(R.color.ticker_down, getResources().newTheme()));
                        }
                    } catch (Exception e){
                        Timber.tag(TAG).e(e);
                    }
                });
            } catch (Exception e) {
                Timber.tag(TAG).e(e);
            }
        });

    }

    /**
     * Wires a minus button. ACTION_DOWN subtracts the step once, and touch up or cancel stops
     * long-press repetition. The listener returns false, so the event still reaches the view's own
     * handling, which includes the long click set by buttonSetOnLongClick. With a step of 0.1,
     * "0.3" becomes 0.2, and "0.1" becomes an empty field because a result of exactly zero clears
     * the text.
     */
    private void setOnClickMinus(@NonNull ImageButton b, CustomEditNumberText text, BigDecimal overStep){
        buttonSetOnLongClick(b, text, overStep, flagToUpdateButtonLongClickMinus);
        b.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()){
                case (MotionEvent.ACTION_DOWN) -> {
                    // Emptiness is judged after removing ordinary spaces, while the value parsed
                    // below has the thin-space separator removed. An empty field is left
                    // unchanged.
                    String str = text.getStringValue().replace(" ", "");
                    if (!str.isEmpty()) {
                        BigDecimal value = new BigDecimal(text.getStringValue().replace(separator, ""))
                                .stripTrailingZeros()
                                .subtract(overStep.stripTrailingZeros());

                        if (value.compareTo(BigDecimal.ZERO) == 0){
                            text.setText("");
                        } else {
                            text.setText(value
                                    .stripTrailingZeros()
                                    .toPlainString());
                        }
                    }
                }
                // Arrow cases do not fall through, so ACTION_DOWN never clears the flag; only up
                // or cancel does, and that ends a long-press run.
                case (MotionEvent.ACTION_UP), (MotionEvent.ACTION_CANCEL) -> flagToUpdateButtonLongClickMinus.set(false);
            }
            return false;
        });
    }

    /**
     * Stores the field and step in the shared fields read by the repeat task, then raises the
     * given flag. The long click is reported as not consumed.
     */
    private void buttonSetOnLongClick(@NonNull ImageButton b,
                                      EditText text,
                                      BigDecimal overStep,
                                      AtomicBoolean flagButton){
        b.setOnLongClickListener(view -> {
            editTextToUpdate = text;
            stepLongClick = overStep;
            flagButton.set(true);
            return false;
        });
    }

    /**
     * Wires a plus button: ACTION_DOWN adds the step, and touch up or cancel stops repetition. An
     * empty field starts at the step itself, written as an engineering string, so a step of 0.1
     * gives "0.1". Otherwise "2" with a step of 0.5 becomes 2.5.
     */
    private void setOnClickPlus(@NonNull ImageButton b, CustomEditNumberText text, BigDecimal overStep){
        buttonSetOnLongClick(b, text, overStep, flagToUpdateButtonLongClickPlus);
        b.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()){
                case (MotionEvent.ACTION_DOWN) -> {
                    String str = text.getStringValue().replace(" ", "");
                    if (str.isEmpty()) {
                        text.setText(overStep
                                .stripTrailingZeros()
                                .toEngineeringString());
                    } else {
                        BigDecimal value = new BigDecimal(text.getStringValue())
                                .stripTrailingZeros()
                                .add(overStep.stripTrailingZeros());
                        text.setText(value
                                .stripTrailingZeros()
                                .toPlainString());
                    }
                }
                case (MotionEvent.ACTION_UP), (MotionEvent.ACTION_CANCEL) -> flagToUpdateButtonLongClickPlus.set(false);
            }
            return false;
        });
    }

    /**
     * Schedules one repeat task for the fragment's lifetime. It first runs 600 ms after
     * scheduling, then again 100 ms after each run ends. Every tick hops to the UI thread and does
     * nothing unless a plus or minus flag is raised. While one is raised, the step is applied to
     * editTextToUpdate, so holding plus with step 1 raises the value by about 1 every 100 ms.
     * Returns early if the gate is closed or the task already exists.
     */
    private void startUiOnClickButtonLong() {
        if (!flagToUpdateDepthFragment.get() || longClickTask != null){
            return;
        }
        longClickTask = uiButtonLongClick.scheduleWithFixedDelay(()->{
            requireActivity().runOnUiThread(()->{
                if (flagToUpdateButtonLongClickPlus.get()){
                    // The separator is removed before parsing. On the plus side a field holding
                    // only spaces counts as empty and is seeded with the step; on the minus side
                    // such a field is left untouched.
                    String str = editTextToUpdate.getText().toString().replace(separator, "");
                    if (str.replace(" ", "").isEmpty()) {
                        editTextToUpdate.setText(stepLongClick.stripTrailingZeros().toPlainString());
                    } else {
                        BigDecimal value = new BigDecimal(str)
                                .stripTrailingZeros()
                                .add(stepLongClick.stripTrailingZeros());
                        editTextToUpdate.setText(value
                                .stripTrailingZeros()
                                .toPlainString());
                    }
                }
                if (flagToUpdateButtonLongClickMinus.get()){
                    String str = editTextToUpdate.getText().toString().replace(separator, "");
                    if (!str.replace(" ", "").isEmpty()) {
                        BigDecimal value = new BigDecimal(str)
                                .stripTrailingZeros()
                                .subtract(stepLongClick.stripTrailingZeros());

                        // A zero result clears the field, the same as a single press of minus.
                        if (value.compareTo(BigDecimal.ZERO) == 0){
                            editTextToUpdate.setText("");
                        } else {
                            editTextToUpdate.setText(value
                                    .stripTrailingZeros()
                                    .toPlainString());
                        }
                    }
                }
            });
        }, 600,100, TimeUnit.MILLISECONDS);
    }

    /**
     * On an editor action, each field rewrites itself with its getStringValue result and drops
     * focus. Returning false also lets the default handling of the action run.
     */
    private void setEditTextSharesClearFocus() {
        editTextShares.setOnEditorActionListener((view, i, keyEvent) -> {
            editTextShares.setText(editTextShares.getStringValue());
            view.clearFocus();
            return false;
        });
        editTextPrice.setOnEditorActionListener((view, i, keyEvent) -> {
            editTextPrice.setText(editTextPrice.getStringValue());
            view.clearFocus();
            return false;
        });
    }

    /**
     * Guests see the log-in label on both buttons, but the listeners are the same and check the
     * guest flag at click time. Both buttons share one OrderToSend instance, which is overwritten
     * on every send.
     */
    private void setOnClickListenerControlButtons() {
        if (InstrumentSingleton.getInstance().isGuestAccount().get()){
            buy.setText(R.string.log_in);
            sell.setText(R.string.log_in);
        }
        OrderToSend order = new OrderToSend();
        buy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // For guests, a click opens MainActivity instead of placing an order. The intent
                // carries the typed price and size under "depthValue", and "marketFragment" as
                // returnFragment.
                if (InstrumentSingleton.getInstance().isGuestAccount().get()){
                    Intent intent = new Intent(requireActivity(), MainActivity.class);
                    Bundle bundle = new Bundle();
                    ArrayList<String> valueToLogin = new ArrayList<>();
                    valueToLogin.add(editTextPrice.getStringValue());
                    valueToLogin.add(editTextShares.getStringValue());
                    bundle.putStringArrayList("depthValue", valueToLogin);
                    bundle.putString("returnFragment", "marketFragment");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Without a size, no order is built and "Set size" is shown.
                    if (editTextShares.getStringValue().isEmpty()) {
                        showInfo("Set size");
                        return;
                    }
                    // The sign of shares carries the side: buy sends the absolute value and sell
                    // sends its negation. A typed "-3" becomes 3 on buy and -3 on sell.
                    BigDecimal shares = editTextShares.getBigDecimalValue().abs();
                    createAndSendOrder(order, shares);
                }
            }
        });
        sell.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (InstrumentSingleton.getInstance().isGuestAccount().get()){
                    Intent intent = new Intent(requireActivity(), MainActivity.class);
                    Bundle bundle = new Bundle();
                    ArrayList<String> valueToLogin = new ArrayList<>();
                    valueToLogin.add(editTextPrice.getStringValue());
                    valueToLogin.add(editTextShares.getStringValue());
                    bundle.putStringArrayList("depthValue", valueToLogin);
                    bundle.putString("returnFragment", "marketFragment");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    if (editTextShares.getStringValue().isEmpty()) {
                        showInfo("Set size");
                        return;
                    }
                    BigDecimal shares = editTextShares.getBigDecimalValue().abs().negate();
                    createAndSendOrder(order, shares);
                }
            }
        });
    }

    /**
     * Fills the shared order with id 0, the selected ticker, the typed price, the user id, the
     * signed size and the price-corridor check flag from InstrumentSingleton, then hands it to
     * httpClient. An empty price stops early with "Set price". "Order sent" is shown as soon as
     * sendingOrder returns, and no result from that call is inspected.
     */
    private void createAndSendOrder(OrderToSend order, BigDecimal shares){
        String priceTV = editTextPrice.getStringValue();
        if (priceTV.isEmpty()) {
            showInfo("Set price");
            return;
        }
        String ticker = InstrumentSingleton.getInstance().getSelectedTickerToDepth();
        BigDecimal price = new BigDecimal(priceTV);
        int userId = InstrumentSingleton.getInstance().getUserData().getId();
        order.setId(0);
        order.setTicker(ticker);
        order.setPrice(price);
        order.setUser(userId);
        order.setShares(shares);
        order.setCheckPrice(InstrumentSingleton.getInstance().getCheckPriceCorridor().get());

        httpClient.sendingOrder(order);
        showInfo("Order sent");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the input fields and the back button on each resume, before the screen is
        // refreshed for the current ticker.
        editTextPrice = requireView().findViewById(R.id.editTextPriceDepth);
        editTextShares = requireView().findViewById(R.id.editTextSharesDepth);
        backToFutures = requireView().findViewById(R.id.backToFutures);
        checkTickerOnResume();
    }

    /**
     * Reconfigures the screen for the ticker selected for depth, and does nothing if that
     * instrument is unknown. Price steppers use the instrument's price step. Size steppers use 0.1
     * for ticker "AE" and 1 for any other ticker. Calling the setters again replaces the earlier
     * touch and long-click listeners, since a view holds one of each.
     */
    public void checkTickerOnResume() {
        Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(InstrumentSingleton.getInstance().getSelectedTickerToDepth());
        if (instrument == null) return;
        priceStep = instrument.getPriceStep().stripTrailingZeros();
        setOnClickPlus(plusPrice, editTextPrice, priceStep);
        setOnClickMinus(minusPrice, editTextPrice, priceStep);
        if (instrument.getTicker().equals("AE")){
            setOnClickPlus(plusShares, editTextShares, new BigDecimal("0.1"));
            setOnClickMinus(minusShares, editTextShares, new BigDecimal("0.1"));
        } else {
            setOnClickPlus(plusShares, editTextShares, BigDecimal.ONE);
            setOnClickMinus(minusShares, editTextShares, BigDecimal.ONE);
        }
        // Compares the selected ticker with the one remembered from the last resume. If it changed
        // and rows exist, the rows are dropped, a non-empty price is cleared and a non-empty size
        // is reset to "1", so values from the old instrument are not carried over.
        boolean equalTicker = InstrumentSingleton.getInstance().getSelectedTickerToDepth().equals(InstrumentSingleton.getInstance().getCheckSelectedTickerToDepth());
        if (depthTable.getChildCount() != 0 && !equalTicker){
            depthTable.removeAllViews();
            if (!editTextPrice.getStringValue().isEmpty()) editTextPrice.setText("");
            if (!editTextShares.getStringValue().isEmpty()) editTextShares.setText("1");
        }
        // Builds the ten empty rows on the first resume or after a ticker change.
        if (depthTable.getChildCount() == 0 ) {
            createEmptyTableRows();
        }
        // Remembers the ticker so the next resume can detect a change, then queues a depth
        // refresh.
        InstrumentSingleton.getInstance().setCheckSelectedTickerToDepth(InstrumentSingleton.getInstance().getSelectedTickerToDepth());
        updateDepthTable();
        flagToUpdateDepthFragment.set(true);
    }

    /**
     * Closes the poller gate first, so ticks still queued return early. Both schedulers are shut
     * down only when the update service was created; the two plain executors are always shut down.
     * The orders and trades pages are removed from the parent fragment manager, allowing state
     * loss, unless the activity is already destroyed.
     */
    @Override
    public void onDestroy() {
        flagToUpdateDepthFragment.set(false);
        if (uiUpdateDepthService != null) {
            uiUpdateDepthService.shutdownNow();
            uiButtonLongClick.shutdownNow();
        }
        executor.shutdownNow();
        executorDepth.shutdownNow();
        if (!requireActivity().isDestroyed()) {
            getParentFragmentManager().beginTransaction().remove(ordersFragment).commitAllowingStateLoss();
            getParentFragmentManager().beginTransaction().remove(tradesFragment).commitAllowingStateLoss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Inflates ten rows with ids 0 to 9 and blank text. A click toggles row selection by
     * background color. First every highlighted row returns to its striped color: odd 1-based
     * positions get table_row and even ones table_row2, so index 0 gets table_row. Then, if the
     * clicked row had been highlighted, the selected price in InstrumentSingleton is cleared.
     * Otherwise the row is highlighted and its price is copied into the price field and
     * InstrumentSingleton.
     */
    public void createEmptyTableRows() {
        for (int i = 0; i < 10; i++) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.row_depth_table, null);
            view.setId(i);
            NumberTextView price = (NumberTextView) view.findViewById(R.id.depthTablePrice);
            NumberTextView shares = (NumberTextView) view.findViewById(R.id.depthTableShares);
            view.setOnClickListener(v->{
                // b records whether the clicked row was highlighted before the reset loop, because
                // the loop erases that state.
                boolean b = ((ColorDrawable) v.getBackground().mutate()).getColor() ==
                        getResources().getColor(R.color.button_click, getResources().newTheme());

                int childCount = depthTable.getChildCount();
                for (int k = 0; k < childCount; k++){
                    View child = depthTable.getChildAt(k);
                    if (((ColorDrawable) child.getBackground().mutate()).getColor() ==
                            getResources().getColor(R.color.button_click, getResources().newTheme())){
                        if ((k + 1) % 2 != 0){
                            child.setBackgroundColor(getResources().getColor(R.color.table_row, getResources().newTheme()));
                        } else {
                            child.setBackgroundColor(getResources().getColor(R.color.table_row2, getResources().newTheme()));
                        }
                    }

                }
                if (b) {
                    InstrumentSingleton.getInstance().setSelectedPriceDepth("");
                    InstrumentSingleton.getInstance().getSelectedIndexPriceDepth().clear();
                } else {
                    v.setBackgroundColor(getResources().getColor(R.color.button_click, getResources().newTheme()));
                    editTextPrice.setText(price.getStringValue());
                    InstrumentSingleton.getInstance().setSelectedPriceDepth(price.getStringValue());
                }

            });
            price.setText(" ");
            shares.setText(" ");
            depthTable.addView(view);
        }
    }

    /**
     * Queued on executorDepth. Quits quietly if the table is not bound, no ticker is selected, the
     * instrument is unknown or it has no depth. Both sides are passed as descending price views,
     * so sell rows sit above buy rows and prices fall from top to bottom.
     */
    public void updateDepthTable(){
        executorDepth.execute(()->{
            try {
                if (depthTable == null){
                    return;
                }
                final String selectedTicker = InstrumentSingleton.getInstance().getSelectedTickerToDepth();
                if (selectedTicker.isEmpty()){return;}
                Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(selectedTicker);
                if (instrument == null){return;}
                DepthMapInstrument depthMapInstrument = instrument.getDepthMapInstrument();
                if (depthMapInstrument == null){return;}

                TreeMap<BigDecimal, BigDecimal> depthMapSell = depthMapInstrument.getDepthMapSell().getMap();
                TreeMap<BigDecimal, BigDecimal> depthMapBuy = depthMapInstrument.getDepthMapBuy().getMap();
                boolean checkSell = depthMapSell != null;
                boolean checkBuy = depthMapBuy != null;
                BigDecimal sellMaxShares = BigDecimal.ZERO;
                BigDecimal buyMinShares = BigDecimal.ZERO;

                // maxSharesInMap is the larger of two values: the sell map's smallest size in
                // absolute value and the buy map's largest size. If sell sizes are stored negative
                // and buy sizes positive, this is the biggest level. Sells {-5, -2} and buys {3,
                // 7} give 5 and 7, so the result is 7.
                if (checkSell){
                    if (!depthMapSell.isEmpty()){
                        sellMaxShares = new TreeSet<>(depthMapSell.values()).first().abs();
                    }
                }
                if (checkBuy){
                    if (!depthMapBuy.isEmpty()){
                        buyMinShares = new TreeSet<>(depthMapBuy.values()).last().abs();
                    }
                }

                BigDecimal maxSharesInMap = sellMaxShares.compareTo(buyMinShares) > 0
                        ? sellMaxShares
                        : buyMinShares;
                // Errors while filling rows are logged here without reaching the outer handler.
                try {
                    if (checkSell){
                        // Each side also receives the size at the other side's best price: the buy
                        // map's highest price for sells, and the sell map's lowest price for buys.
                        // getRadiusProgressBar uses it to compare the two levels that sit beside
                        // the spread.
                        Map.Entry<BigDecimal, BigDecimal> bestBid = null;
                        if (depthMapBuy != null) bestBid = depthMapBuy.lastEntry();
                        BigDecimal bestBidShares = BigDecimal.ZERO;
                        if (bestBid != null){
                            bestBidShares = bestBid.getValue();
                        }
                        updateTableBody(depthMapSell.descendingMap(),
                                getResources().getColor(R.color.depth_price_sell_color, getResources().newTheme()),
                                DepthType.SELL,
                                maxSharesInMap,
                                bestBidShares);
                    }
                    if (checkBuy){
                        Map.Entry<BigDecimal, BigDecimal> bestAsk = null;
                        if (depthMapSell != null) bestAsk = depthMapSell.firstEntry();
                        BigDecimal bestAskShares = BigDecimal.ZERO;
                        if (bestAsk != null){
                            bestAskShares = bestAsk.getValue();
                        }
                        updateTableBody(depthMapBuy.descendingMap(),
                                getResources().getColor(R.color.depth_price_buy_color, getResources().newTheme()),
                                DepthType.BUY,
                                maxSharesInMap,
                                bestAskShares);
                    }
                } catch (Exception e){
                    Timber.tag(TAG).e(e);
                }
            } catch (Exception e){
                Timber.tag(TAG).e(e);
            }
        });
    }

    // Sell levels fill the top five rows (bottom-aligned), buy levels fill the rows from index 5 down.
    private void updateTableBody(NavigableMap<BigDecimal, BigDecimal> depthMap,
                                 int button_colors,
                                 DepthType depthType,
                                 BigDecimal maxSharesInMap,
                                 BigDecimal bestBidShares){
        int rowCount = depthMap.size();
        boolean editTextPriceNotNull = editTextPrice != null;
        ProgressBar progressDepthRow;
        int backGroundColor = (depthType.equals(DepthType.SELL))
                ? getResources().getColor(R.color.bg_progress_bar_sell_depth, getResources().newTheme())
                : getResources().getColor(R.color.bg_progress_bar_buy_depth, getResources().newTheme());
        // Rows above index 5 minus rowCount are cleared. At that index the loop fills the
        // remaining rows with the levels in map order, then stops. With three sell levels, rows 0
        // and 1 are cleared and rows 2 to 4 get keys 3 to 5; with no levels, all five rows are
        // cleared.
        if (depthType.equals(DepthType.SELL)){
            for (int i = 0; i < 5; i++){
                View row = depthTable.getChildAt(i);
                if (row == null) break;
                NumberTextView price_tv = (NumberTextView) row.findViewById(R.id.depthTablePrice);
                NumberTextView shares_tv = (NumberTextView) row.findViewById(R.id.depthTableShares);
                progressDepthRow = row.findViewById(R.id.progressDepthRow);
                if (i == 5-rowCount){
                    // key is the 1-based row number. updateDepthRow uses it for the same odd and
                    // even striping as createEmptyTableRows.
                    int key = i + 1;
                    for (BigDecimal priceValue : depthMap.keySet()) {
                        Drawable progressDrawable = getRadiusProgressBar(depthMap, priceValue, bestBidShares, DepthType.SELL);
                        updateDepthRow(depthMap, button_colors, priceValue, depthTable.getChildAt(i), editTextPriceNotNull, key, maxSharesInMap, backGroundColor, progressDrawable);
                        i++;
                        key++;
                    }
                    break;
                }
                // Clearing is posted to the main thread, with the row's views captured in
                // effectively final locals for the lambda.
                ProgressBar clearedProgress = progressDepthRow;
                handler.post(()-> {
                    clearedProgress.setProgress(0, true);
                    price_tv.setText("");
                    shares_tv.setText("");
                });
            }
        }
        // Buy levels start at row 5 with key 6 and fill downward until the table runs out of rows,
        // so at most five are shown. Any rows left over up to index 9 are cleared.
        if (depthType.equals(DepthType.BUY)){
            int i = 5;
            int key = 6;
            for (BigDecimal priceValue : depthMap.keySet()){
                View row = depthTable.getChildAt(i);
                if (row == null) break;
                updateDepthRow(depthMap, button_colors, priceValue, row, editTextPriceNotNull, key, maxSharesInMap, backGroundColor,getRadiusProgressBar(depthMap, priceValue, bestBidShares, DepthType.BUY));
                i++;
                key++;
            }
            for (int j = i; j < 10; j++) {
                View row = depthTable.getChildAt(j);
                if (row == null) break;
                TextView price_tv = ((TextView) row.findViewById(R.id.depthTablePrice));
                TextView shares_tv = ((TextView) row.findViewById(R.id.depthTableShares));
                ProgressBar clearedProgress = row.findViewById(R.id.progressDepthRow);
                handler.post(()-> {
                    clearedProgress.setProgress(0, true);
                    price_tv.setText("");
                    shares_tv.setText("");
                });
            }
        }
    }

    /**
     * Updates one row from a background thread by posting three tasks to the main thread, which
     * run in order: a selection check, then the price text, then the size text and bar. The row's
     * child views are looked up before any post.
     */
    private void updateDepthRow(NavigableMap<BigDecimal, BigDecimal> depthMap,
                                int button_colors,
                                BigDecimal priceValue,
                                View row,
                                boolean editTextPriceNotNull,
                                int key,
                                BigDecimal maxSharesInMap,
                                int backGroundColor,
                                Drawable str) {
        NumberTextView price_tv = ((NumberTextView) row.findViewById(R.id.depthTablePrice));
        NumberTextView shares_tv = ((NumberTextView) row.findViewById(R.id.depthTableShares));
        ProgressBar progressDepthRow = row.findViewById(R.id.progressDepthRow);
        // This check runs before the price post below, so it compares the price field with the
        // price the row showed before this update. A highlighted row whose price no longer matches
        // returns to its striped color by key parity. The check is skipped once the fragment is no
        // longer added.
        handler.post(()->{
            if (!isAdded()) return;
            boolean checkSelectedPriceDepthRow = ((ColorDrawable) row.getBackground().mutate()).getColor()
                                                    == getResources().getColor(R.color.button_click, getResources().newTheme());
            if ( checkSelectedPriceDepthRow && editTextPriceNotNull && !editTextPrice.getStringValue().equals(price_tv.getStringValue())){
                if (key % 2 != 0){
                    row.setBackgroundColor(getResources().getColor(R.color.table_row, getResources().newTheme()));
                } else {
                    row.setBackgroundColor(getResources().getColor(R.color.table_row2, getResources().newTheme()));
                }
            }
        });
        // Rounds the price HALF_UP to the price step's scale; with a step of 0.5 (scale 1), 100
        // shows as 100.0.
        String priceStr = priceValue.setScale(priceStep.scale(), RoundingMode.HALF_UP)
                .toPlainString();

        handler.post(()->{
            price_tv.setText(priceStr);
            price_tv.setTextColor(button_colors);
        });

        BigDecimal sharesInDepth = depthMap.get(priceValue);
        BigDecimal sharesOrder = BigDecimal.ZERO;
        // Sums the unfilled part, shares minus volume, of each PENDING or PARTFILLED order in
        // OrderRepository priced exactly at this level. An order of 10 with 4 filled adds 6.
        for (Order v : OrderRepository.getInstance().getOrders().values()){
            if (v.getStatus().equals(OrderStatus.PENDING) || v.getStatus().equals(OrderStatus.PARTFILLED)){
                if (v.getPrice().compareTo(priceValue) == 0){
                    BigDecimal volume = v.getVolume();
                    sharesOrder = sharesOrder.add(v.getShares().subtract(volume).stripTrailingZeros());
                }
            }
        }
        int sharesProgressBar;
        String sharesStr;
        if (sharesInDepth != null) {
            // Bar length is the level's size as a share of the largest size in the book, halved
            // with integer division. For example, size 4 with a largest size of 8 gives 4 * 100 /
            // 8 / 2 = 25. The biggest level therefore reaches 50, and the percentage is
            // truncated before halving.
            sharesProgressBar = sharesInDepth.abs().multiply(BigDecimal.valueOf(100))
                    .divide(maxSharesInMap, 0, RoundingMode.DOWN).intValue() / 2;
            // Rounds the depth size and the order sum to the price step's scale and shows both
            // without sign. A zero sum shows only the depth size; otherwise the sum is appended,
            // so depth -7 with 6 unfilled gives "7 / 6".
            BigDecimal ordersShares = sharesOrder.setScale(priceStep.scale(), RoundingMode.HALF_UP).abs().stripTrailingZeros();
            String ordersSharesStr = ordersShares.toPlainString();
            sharesStr = ordersSharesStr.equals("0")
                    ? sharesInDepth.setScale(priceStep.scale(), RoundingMode.HALF_UP)
                            .stripTrailingZeros()
                            .abs()
                            .toPlainString()
                    : sharesInDepth.setScale(priceStep.scale(), RoundingMode.HALF_UP)
                            .stripTrailingZeros().abs()
                            .toPlainString()
                        + " / "
                        + ordersSharesStr;
        } else {
            // A price missing from the map leaves the size blank and the bar at its minimum.
            sharesStr = "";
            sharesProgressBar = 0;
        }

        int finalSharesProgressBar = sharesProgressBar;
        String finalSharesStr = sharesStr;
        handler.post(()-> {
            // A computed zero is drawn as 1, so every updated row shows at least a sliver of bar.
            // The shape comes from getRadiusProgressBar and the tint from the side's color.
            progressDepthRow.setProgress((finalSharesProgressBar == 0) ? 1 : finalSharesProgressBar, true);
            progressDepthRow.setProgressDrawable(str);
            progressDepthRow.setProgressTintList(ColorStateList.valueOf(backGroundColor));
            shares_tv.setText(finalSharesStr);
        });
    }

    /**
     * Chooses the bar shape by comparing this level's absolute size with its neighbors in table
     * order. Both maps arrive as descending views, where lowerEntry gives the next higher price
     * (the row above) and higherEntry the next lower price (the row below). With 3 above, 5 here
     * and 8 below, only the upper check passes and pb_radius_top is returned. Equal sizes count as
     * not larger.
     */
    private Drawable getRadiusProgressBar(NavigableMap<BigDecimal, BigDecimal> depthMap,
                                          BigDecimal priceValue,
                                          BigDecimal bestBidShares,
                                          DepthType depthType){
        BigDecimal sharesInDepth = depthMap.get(priceValue);
        Map.Entry<BigDecimal, BigDecimal> lowerEntry = depthMap.lowerEntry(priceValue);
        // When a neighbor is missing, the top buy row and the bottom sell row compare with the
        // passed other-side size. The top sell row and the bottom buy row compare with zero.
        BigDecimal prevShares = (lowerEntry != null)
                ? lowerEntry.getValue()
                : (depthType.equals(DepthType.BUY))
                ? bestBidShares
                : BigDecimal.ZERO;

        Map.Entry<BigDecimal, BigDecimal> higherEntry = depthMap.higherEntry(priceValue);
        BigDecimal nextShares = (higherEntry != null)
                ? higherEntry.getValue()
                : (depthType.equals(DepthType.SELL))
                ? bestBidShares
                : BigDecimal.ZERO;
        // A price absent from the map gets pb_not_radius.
        if (sharesInDepth == null){
            return ResourcesCompat.getDrawable(getResources(), R.drawable.pb_not_radius, null);
        }
        boolean prevSharesCheck = true;
        if (prevShares != null) {
            prevSharesCheck = sharesInDepth.abs().compareTo(prevShares.abs()) > 0;
        }
        boolean nextShareCheck = true;
        if (nextShares != null){
            nextShareCheck = sharesInDepth.abs().compareTo(nextShares.abs()) > 0;
        }
        if (prevSharesCheck && nextShareCheck){
            return ResourcesCompat.getDrawable(getResources(), R.drawable.pb_radius_bottom_top, null);
        } else if (prevSharesCheck){
            return ResourcesCompat.getDrawable(getResources(), R.drawable.pb_radius_top, null);
        } else if (nextShareCheck) {
            return ResourcesCompat.getDrawable(getResources(), R.drawable.pb_radius_bottom, null);
        } else {
            return ResourcesCompat.getDrawable(getResources(), R.drawable.pb_not_radius, null);
        }
    }

    /**
     * Creates the poller once. It runs every 250 ms after the previous run ends, posts to the UI
     * thread and, while the gate is open, consumes the depth and position flags from
     * InstrumentSingleton. Each raised flag triggers its refresh and is then cleared, so several
     * changes between ticks cause only one refresh.
     */
    private void startUpdateService() {
        if (uiUpdateDepthService != null){
            return;
        }
        uiUpdateDepthService = Executors.newSingleThreadScheduledExecutor();
        uiUpdateDepthService.scheduleWithFixedDelay(()->{
            requireActivity().runOnUiThread(()-> {
                try {
                    if (!flagToUpdateDepthFragment.get()){
                        return;
                    }
                    if (InstrumentSingleton.getInstance().getFlagToUpdateDepth().get()){
                        updateDepthTable();
                        InstrumentSingleton.getInstance().getFlagToUpdateDepth().set(false);
                    }
                    if (InstrumentSingleton.getInstance().getFlagUpdatePositionToDepth().get()){
                        createTextPosition();
                        InstrumentSingleton.getInstance().getFlagUpdatePositionToDepth().set(false);
                    }
                } catch (Exception e) {
                    Timber.tag(TAG).e(e);
                }
            });
        },250, 250, TimeUnit.MILLISECONDS);
    }

    /**
     * Shows a DepthBottomMenuOrders sheet for the current user and selected ticker, passing it the
     * orders page.
     */
    public void cancelAllOrders() {
        String ticker = InstrumentSingleton.getInstance().getSelectedTickerToDepth();
        int userId = InstrumentSingleton.getInstance().getUserData().getId();
        DepthBottomMenuOrders depthBottomMenuOrders = new DepthBottomMenuOrders(getContext(), userId, ticker, ordersFragment);
        depthBottomMenuOrders.show(requireActivity().getSupportFragmentManager(), depthBottomMenuOrders.getTag());
    }

    /**
     * Returns the latch that is counted down at the end of view setup in onViewStateRestored.
     */
    public CountDownLatch getCdlStart() {
        return cdl;
    }

    public MaterialButton getButtonDepthToOption() {
        return buttonDepthToOption;
    }

    /**
     * Does nothing until the first adapter exists. After that it asks the adapter to clear and
     * builds a new orders and trades pair through getAdapter. It then installs a fresh adapter on
     * the rebound pager, returns to the first page and refreshes the position text.
     */
    public void refreshData(){
        if (adapterViewPager != null){
            TabLayout tabLayout = requireView().findViewById(R.id.depthTabLayout);
            adapterViewPager.clear();
            getAdapter(tabLayout);
            adapterViewPager = new AdapterViewPager(requireActivity(), fragmentArrayList);
            depthOrdersTradesPager = requireView().findViewById(R.id.depthOrdersTradesPager);
            depthOrdersTradesPager.setAdapter(adapterViewPager);
            depthOrdersTradesPager.setCurrentItem(0, false);
            createTextPosition();
        }
    }

    /**
     * Creates the orders page, which receives the tab layout, and the trades page, both flagged
     * with "isCreateToDepth". They are appended in that order, so page 0 is orders and page 1 is
     * trades. The fields keep the references that cancelAllOrders and onDestroy use.
     */
    private void getAdapter(TabLayout tabLayout){
        Bundle isCreateToDepth = new Bundle();
        isCreateToDepth.putBoolean("isCreateToDepth", true);
        ordersFragment = new OrdersFragment(tabLayout);
        ordersFragment.setArguments(isCreateToDepth);
        tradesFragment = new TradesFragment();
        tradesFragment.setArguments(isCreateToDepth);
        fragmentArrayList.add(ordersFragment);
        fragmentArrayList.add(tradesFragment);
    }
}
