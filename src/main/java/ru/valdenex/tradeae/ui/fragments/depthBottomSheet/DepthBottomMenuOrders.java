/*
 * Shows a bottom menu for orders with a cancel-all button and a switch that limits the list to
 * open orders. The constructor sets one of two modes: a single ticker, or, when ticker is null, a
 * set of tickers with the switch tied to the account-wide flag. The cancel button sends one
 * canceledOrderByTicker request per ticker, closes the menu and shows a toast. The switch writes
 * its flag into the shared InstrumentSingleton, saves the user settings through DbManager and
 * refreshes OrderRepository. userId, ticker and tickers are saved in onSaveInstanceState and read
 * back in onCreate.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.Iterator;
import java.util.TreeSet;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.local.DbManager;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.data.repository.OrderRepository;
import ru.valdenex.tradeae.ui.fragments.account.OrdersFragment;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

public class DepthBottomMenuOrders extends BaseBottomMenu {
    private Context context;
    private Toast toast;
    private int userId;
    /**
     * Used only when ticker is null; each entry gets its own cancel request.
     */
    private TreeSet<String> tickers;
    /**
     * Null selects the multi-ticker mode for both the cancel button and the switch.
     */
    private String ticker;
    private DbManager dbManager;
    OrdersFragment ordersFragment;

    public DepthBottomMenuOrders() {
    }

    /**
     * Single-ticker mode: tickers stays null.
     */
    public DepthBottomMenuOrders(Context context, int userId, String ticker, OrdersFragment ordersFragment) {
        this.context = context;
        this.userId = userId;
        this.ticker = ticker;
        this.ordersFragment = ordersFragment;
    }

    /**
     * Multi-ticker mode: ticker stays null, which is what the click and switch code test for.
     */
    public DepthBottomMenuOrders(Context context, int userId, TreeSet<String> newTickers, OrdersFragment ordersFragment) {
        this.context = context;
        this.userId = userId;
        this.tickers = newTickers;
        this.ordersFragment = ordersFragment;
    }

    /**
     * A menu the framework makes again, through the empty constructor, gets its values back.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The Context field is not saved in the Bundle, so it is taken from the fragment's
            // current context instead.
            context = requireContext();
            userId = savedInstanceState.getInt("userId");
            ticker = savedInstanceState.getString("ticker");
            // Unchecked cast of the Serializable written in onSaveInstanceState; it yields null
            // when single-ticker mode was in use and no set was stored.
            tickers = (TreeSet<String>) savedInstanceState.getSerializable("tickers");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("userId", userId);
        outState.putString("ticker", ticker);
        outState.putSerializable("tickers", tickers);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inflated with the context field and a null parent, then handed to addView at the end
        // once both controls are wired.
        final View viewClick = LayoutInflater.from(context).inflate(R.layout.depth_bottom_menu_orders, null);
        this.dbManager = new DbManager(requireActivity());
        final MaterialButton cancelOrders = (MaterialButton) viewClick.findViewById(R.id.depthCancelAllOrders);
        final MaterialSwitch materialSwitch = (MaterialSwitch) viewClick.findViewById(R.id.showOnlyOpenOrders);
        // findViewById returns null when the layout has no such id, so each control is wired only
        // if present.
        if (cancelOrders != null) {
            cancelOrders.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    HttpClient httpClient = new HttpClient();
                    // With no single ticker, every ticker in the set is canceled in the TreeSet's
                    // sorted order; for example, a set of two tickers makes two requests.
                    if(ticker == null){
                        Iterator<String> iterator = tickers.iterator();
                        while (iterator.hasNext()){
                            String tick = iterator.next();
                            httpClient.canceledOrderByTicker(userId,tick);
                        }
                    }else {
                        httpClient.canceledOrderByTicker(userId, ticker);
                    }
                    // The menu closes and the toast follows the requests directly; no result from
                    // them is checked here.
                    closeBottomMenu();
                    showInfo("Orders canceled");
                }
            });
        }

        if (materialSwitch != null) {
            if(ticker == null){
                // The switch takes the current flag before its listener is attached, so setting it
                // here does not trigger a save or refresh.
                materialSwitch.setChecked(InstrumentSingleton.getInstance().getShowOnlyOpenOrdersAccount().get());
                materialSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // The flag is set before the save and refresh, so both run after the shared
                    // state already holds the new choice.
                    InstrumentSingleton.getInstance().getShowOnlyOpenOrdersAccount().set(isChecked);
                    dbManager.openDb();
                    dbManager.putUserAppSettings(InstrumentSingleton.getInstance().getUserAppSettings());
                    dbManager.closeDb();
                    OrderRepository.getInstance().refresh();
                });
            }else {
                // Single-ticker mode reads and writes its own flag, separate from the account-wide
                // one.
                materialSwitch.setChecked(InstrumentSingleton.getInstance().getShowOnlyOpenOrders().get());
                materialSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    InstrumentSingleton.getInstance().getShowOnlyOpenOrders().set(isChecked);
                    dbManager.openDb();
                    dbManager.putUserAppSettings(InstrumentSingleton.getInstance().getUserAppSettings());
                    dbManager.closeDb();
                    OrderRepository.getInstance().refresh();
                });
            }
        }
        addView(viewClick);
    }

    private void showInfo(@NonNull String info) {
        // Canceling the previous toast keeps rapid messages from queuing one after another.
        if (toast != null)
            toast.cancel();

        toast = Toast.makeText(requireActivity(), info, Toast.LENGTH_SHORT);
        toast.show();
    }
}
