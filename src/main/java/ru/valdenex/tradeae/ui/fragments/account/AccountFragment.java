/*
 * Shows the user's trading account screen. Guests get a blurred placeholder with a log-in button.
 * Everyone else gets a tabbed pager of positions, orders and trades, a balance header and several
 * bottom-sheet menus. onCreateView picks the layout by the guest flag, and onViewStateRestored
 * wires the views and reads the selected account name from the local database. onStart then
 * launches a one-second polling task that watches flags in InstrumentSingleton and re-reads user
 * settings or refreshes the notification icon on the UI thread. State shared between these steps
 * is the selected account name, the last bound AccountExchange and the singleton's flags.
 */
package ru.valdenex.tradeae.ui.fragments.account;

import android.content.Intent;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.local.DbManager;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.data.repository.MessageRepository;
import ru.valdenex.tradeae.data.repository.OrderRepository;
import ru.valdenex.tradeae.databinding.FragmentAccountBinding;
import ru.valdenex.tradeae.model.Account;
import ru.valdenex.tradeae.model.AccountExchange;
import ru.valdenex.tradeae.model.CurrencyPosition;
import ru.valdenex.tradeae.model.Message;
import ru.valdenex.tradeae.model.Order;
import ru.valdenex.tradeae.model.User;
import ru.valdenex.tradeae.model.UserSetting;
import ru.valdenex.tradeae.ui.activity.MainActivity;
import ru.valdenex.tradeae.ui.adapter.AdapterViewPager;
import ru.valdenex.tradeae.ui.fragments.account.bottomSheets.AccountBottomMenu;
import ru.valdenex.tradeae.ui.fragments.account.bottomSheets.AccountsBMChoiceAccount;
import ru.valdenex.tradeae.ui.fragments.account.bottomSheets.DepositBottomSheet;
import ru.valdenex.tradeae.ui.fragments.account.bottomSheets.NotificationsBottomSheet;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.DepthBottomMenuOrders;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.TableRowsAnimator;

import timber.log.Timber;

public class AccountFragment extends BaseFragment {
    private static final String TAG = "AccountFragment";
    ImageButton accountOrdersMenu;
    OrdersFragment ordersFragment;
    PositionsFragment positionsFragment;
    TradesFragment tradesFragment;
    AccountBottomMenu accountBottomMenu;
    FragmentAccountBinding binding;
    private DbManager dbManager;
    private String selectUserAccount;
    /**
     * Set to true once the non-guest setup in onViewStateRestored finishes, and back to false in
     * onDestroy.
     */
    AtomicBoolean flagToUpdateAccount = new AtomicBoolean(false);
    /**
     * Created lazily by startUpdateService, so repeated onStart calls reuse one executor;
     * onDestroy shuts it down.
     */
    private ScheduledExecutorService uiUpdateAccountService;
    private ViewPager2 accountPager;
    /**
     * Kept across view recreations, so the three child fragments are built only once per fragment
     * instance; index 1 is the orders page, which the tab listener relies on.
     */
    private final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private AdapterViewPager adapterViewPager;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public AccountFragment() {
        // Required empty public constructor
    }

    /**
     * Last AccountExchange bound to the layout; updateTextAccount compares against it to skip
     * rebinding the same account when asked to check.
     */
    AccountExchange checkAccountExchange = new AccountExchange();

    /**
     * Blur is applied only on API 31 and above, where RenderEffect exists; older devices keep the
     * layout unblurred. The radii are 5 on the x axis and 0 on the y axis, so the blur is
     * horizontal only.
     */
    private void makeBlur(View targetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffect blurEffect = RenderEffect.createBlurEffect(5, 0, Shader.TileMode.MIRROR);
            targetView.setRenderEffect(blurEffect);
        }
    }

    /**
     * Builds the guest variant: the placeholder layout is blurred and the log-in button is the
     * only active control.
     */
    private void createGuestAccount() {
        MaterialButton logIn = requireView().findViewById(R.id.accountLogIn);
        ConstraintLayout blur = requireView().findViewById(R.id.layoutBlur);
        ConstraintLayout layoutEmpty = requireView().findViewById(R.id.layoutEmptyBotsButton);
        // Returning true consumes every touch on this layout, so views beneath it never receive
        // them.
        layoutEmpty.setOnTouchListener((view, motionEvent) -> true);
        logIn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Opens MainActivity with a "returnFragment" extra of "accountFragment", which
                // MainActivity can read to come back to this screen.
                Intent intent = new Intent(requireActivity(), MainActivity.class);
                Bundle args = new Bundle();
                args.putString("returnFragment", "accountFragment");
                intent.putExtras(args);
                requireActivity().startActivity(intent);
            }
        });
        makeBlur(blur);
    }

    /**
     * All view wiring happens here rather than in onViewCreated, and it runs on every view
     * recreation. That is why several steps first check whether work was already done, such as the
     * fragment list and the pager adapter.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (InstrumentSingleton.getInstance().isGuestAccount().get()) {
            createGuestAccount();
        } else {
            accountOrdersMenu = requireView().findViewById(R.id.accountOrdersMenu);
            accountOrdersMenu.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    openBottomMenuOrders();
                }
            });

            accountPager = requireView().findViewById(R.id.accountPager);
            // Swiping is disabled; pages change only through the tab layout listener.
            accountPager.setUserInputEnabled(false);
            TabLayout tabLayout = requireView().findViewById(R.id.accountTabLayout);
            if (fragmentArrayList.isEmpty()) {
                positionsFragment = new PositionsFragment();
                ordersFragment = new OrdersFragment();
                tradesFragment = new TradesFragment();

                fragmentArrayList.add(positionsFragment);
                fragmentArrayList.add(ordersFragment);
                fragmentArrayList.add(tradesFragment);
            }
            ImageButton accountDropdownMenu = requireView().findViewById(R.id.accountDropdownMenu);
            accountDropdownMenu.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    accountDropdownMenuClickProcess();
                }
            });
            adapterViewPager = new AdapterViewPager(requireActivity(), fragmentArrayList);
            // The adapter is attached only if the pager has none yet, so a restored pager keeps
            // its existing adapter.
            if (accountPager.getAdapter() == null) {
                accountPager.setAdapter(adapterViewPager);
            }

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    accountPager.setCurrentItem(tab.getPosition(), false);
                    // The orders menu button is shown only on tab 1, which matches the orders
                    // fragment's position in fragmentArrayList.
                    accountOrdersMenu.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            TabLayout.Tab tabs = tabLayout.getTabAt(accountPager.getCurrentItem());
            MaterialButton accountButton = requireView().findViewById(R.id.buttonSpinnerAccount);
            // Re-selects the tab matching the page the pager kept, so the tab strip agrees with
            // the visible page after recreation.
            tabLayout.selectTab(tabs);

            ImageButton accountChangeButton = requireView().findViewById(R.id.accountChangeButton);
            List<AccountExchange> accountExchanges = InstrumentSingleton.getInstance().getUserData().getAccountExchange();
            List<AccountExchange> exchangeAccounts = null;
            if (accountExchanges != null) {
                // Only AccountExchange entries whose exchange value is 2 count toward the account
                // switcher. A null list counts as zero.
                exchangeAccounts = accountExchanges.stream().filter(s -> s.getExchange() == 2).collect(Collectors.toList());
            }
            int count = exchangeAccounts == null ? 0 : exchangeAccounts.size();
            // With zero or one such account the change icon is hidden by alpha and the account
            // button ignores clicks. For example, a list holding two matching entries gives a
            // count of 2, so the else branch installs the chooser.
            if (count <= 1) {
                accountChangeButton.setAlpha(0f);
                accountButton.setClickable(false);
            } else {
                accountButton.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        accountChangeButtonClickProcess(accountChangeButton);
                    }
                });
            }
            ConstraintLayout accountContinueTable = requireView().findViewById(R.id.accountContinueTable);

            // clickAccountLayout includes accountOpenAccount and accountName
            // if click to this layout, then button accountOpenAccount rotate and set visibility accountContinueTable
            ConstraintLayout clickAccountLayout = requireView().findViewById(R.id.clickAccountLayout);
            ConstraintLayout btnDeposit = requireView().findViewById(R.id.accountDepositButton);
            LinearLayout accountBalance = requireView().findViewById(R.id.accountBalanceLine);

            btnDeposit.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    DepositBottomSheet bsDeposit = new DepositBottomSheet();
                    bsDeposit.show(requireActivity().getSupportFragmentManager(), bsDeposit.getTag());
                }
            });

            ImageButton accountOpenAccount = requireView().findViewById(R.id.accountOpenAccount);
            // don't use button, because it insides to clickAccountLayout
            accountOpenAccount.setEnabled(false);
            accountOpenAccount.setClickable(false);
            clickAccountLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Toggles the expanded table and balance line together and stores the new
                    // state in InstrumentSingleton, so the next view creation restores it.
                    if (accountContinueTable.getVisibility() == View.VISIBLE) {
                        TableRowsAnimator.animateButtonRotation(accountOpenAccount, true);
                        TableRowsAnimator.animateViewVisibility(accountContinueTable, false);
                        accountBalance.setVisibility(View.GONE);
                        InstrumentSingleton.getInstance().getAccountOpenTable().set(false);
                    } else {
                        TableRowsAnimator.animateButtonRotation(accountOpenAccount, false);
                        TableRowsAnimator.animateViewVisibility(accountContinueTable, true);
                        accountBalance.setVisibility(View.VISIBLE);
                        InstrumentSingleton.getInstance().getAccountOpenTable().set(true);
                    }
                }
            });

            // Restores the saved expanded state without animation. A rotation of 180 is the open
            // state, matching the animated toggle above.
            if (InstrumentSingleton.getInstance().getAccountOpenTable().get()) {
                accountOpenAccount.setRotation(180);
                accountContinueTable.setVisibility(View.VISIBLE);
                accountBalance.setVisibility(View.VISIBLE);
            } else {
                accountOpenAccount.setRotation(0);
                accountContinueTable.setVisibility(View.GONE);
                accountBalance.setVisibility(View.GONE);
            }
            Bundle args = getArguments();
            if (args != null) {
                // Arguments given to this fragment are forwarded to the positions page.
                positionsFragment.setArguments(args);
            }

            AccountFragment accountFragment = this;
            ImageButton accountNotification = requireView().findViewById(R.id.accountNotificationButton);
            accountNotification.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    NotificationsBottomSheet notBS = new NotificationsBottomSheet(accountFragment);
                    notBS.show(getParentFragmentManager(), notBS.getTag());
                }
            });

            setEnabledNotificationButton();

            if (InstrumentSingleton.getInstance().isGuestAccount().get()) {
                return;
            }
            // The database is opened only for this lookup and closed right after. The selected
            // account name is keyed by the current login, and setTextBtcAndUSDT runs while the
            // database is still open.
            dbManager = new DbManager(requireActivity());
            dbManager.openDb();
            String userLogin = InstrumentSingleton.getInstance().getUserLogin();
            selectUserAccount = dbManager.getAccount().get(userLogin);
            setTextBtcAndUSDT();
            dbManager.closeDb();
            // Passing false forces a bind even if the account matches checkAccountExchange.
            updateTextAccount(false);
            flagToUpdateAccount.set(true);
        }
    }

    /**
     * Marks the bell as selected when at least one message in MessageRepository is unread. It
     * returns quietly if the fragment has no view or is detached, which matters because the
     * polling task may call it at any time.
     */
    public void setEnabledNotificationButton() {
        if (getView() == null || !isAdded()) {
            return;
        }
        ConcurrentLinkedQueue<Message> messages = MessageRepository.getInstance().getMessages().getValue();
        boolean flag = false;
        if (messages != null) {
            flag = messages.stream().anyMatch(s -> !s.getIsRead());
        }
        ImageButton accountNotification = getView().findViewById(R.id.accountNotificationButton);
        if (accountNotification != null) {
            accountNotification.setSelected(flag);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guests never start the polling task, since their layout has none of the views it
        // updates.
        if (InstrumentSingleton.getInstance().isGuestAccount().get()) {
            return;
        }
        startUpdateService();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Scans the balances of every user account and binds currency id 1 to the BTC slot and id 5 to
     * the USDT slot. If several accounts hold the same id, the last one visited wins. A null
     * account or one with an empty currency list ends the whole scan, so accounts after it are not
     * visited.
     */
    private void setTextBtcAndUSDT() {
        ConcurrentHashMap<String, Account> accounts = InstrumentSingleton.getInstance().getUserAccounts();
        if (accounts.isEmpty()) {
            return;
        }
        for (Account account : accounts.values()) {
            if (account == null) {
                return;
            }
            if (account.getMoneyCurrency().isEmpty()) {
                return;
            }
            for (CurrencyPosition stringDecimalMap : account.getMoneyCurrency()) {
                int id = stringDecimalMap.getCurrencyId();
                switch (id) {
                    case 1:
                        binding.setCurrencyBTC(stringDecimalMap);
                        break;
                    case 5:
                        binding.setCurrencyUSDT(stringDecimalMap);
                        break;
                }
            }

        }
    }

    /**
     * Opens the account chooser, handing it this fragment, the pager adapter and the change icon.
     */
    private void accountChangeButtonClickProcess(ImageButton view) {
        AccountsBMChoiceAccount accountsBMChoiceAccount = new AccountsBMChoiceAccount(requireActivity(), this, adapterViewPager, view);
        accountsBMChoiceAccount.show(requireActivity().getSupportFragmentManager(), accountsBMChoiceAccount.getTag());
    }

    private void accountDropdownMenuClickProcess() {
        accountBottomMenu = new AccountBottomMenu(requireActivity());
        accountBottomMenu.show(requireActivity().getSupportFragmentManager(), accountBottomMenu.getTag());
    }

    /**
     * Reads the "checkPriceCorridor" and "currentAccount" entries from the user's settings; if a
     * keyword appears twice, the later entry wins. The corridor value is parsed as a JSON boolean
     * and stored in InstrumentSingleton, defaulting to false when empty or unreadable. The account
     * value is parsed as an AccountExchange, saved to the local database as the selected account
     * for this login, and then bound. dbManager must already exist, which only the non-guest path
     * in onViewStateRestored ensures.
     */
    public void checkUserSettings() {
        try {
            User user = InstrumentSingleton.getInstance().getUserData();
            List<UserSetting> settings = user.getSettings();
            UserSetting currentAccount = new UserSetting();
            UserSetting priceCorridor = new UserSetting();
            for (UserSetting element : settings) {
                String keyword = element.getKeyword();
                if (keyword.equals("currentAccount")) {
                    currentAccount = element;
                }
                if (keyword.equals("checkPriceCorridor")) {
                    priceCorridor = element;
                }
            }

            ObjectMapper om = new ObjectMapper();
            // Unknown JSON fields are ignored and floating numbers become BigDecimal, so account
            // JSON with extra fields still parses.
            om.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            om.configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true);
            om.registerModule(new JavaTimeModule());
            try {
                if (!priceCorridor.getValue().isEmpty()) {
                    boolean valuePriceCorridor = om.readValue(priceCorridor.getValue(), boolean.class);
                    InstrumentSingleton.getInstance().getCheckPriceCorridor().set(valuePriceCorridor);
                } else {
                    InstrumentSingleton.getInstance().getCheckPriceCorridor().set(false);
                }
            } catch (Exception e) {
                InstrumentSingleton.getInstance().getCheckPriceCorridor().set(false);
            }

            // An open bottom menu is refreshed so its corridor toggle reflects the value just
            // parsed.
            if (accountBottomMenu != null) {
                if (accountBottomMenu.isVisible())
                    accountBottomMenu.checkButtonPriceCorridor();
            }

            AccountExchange valueAccountExchange = new AccountExchange();
            try {
                valueAccountExchange = om.readValue(currentAccount.getValue(), AccountExchange.class);
            } catch (JsonProcessingException e) {
                Timber.tag(TAG).e(e);
                InstrumentSingleton.getInstance().getFlagToUpdateUserAccount().set(false);
                return;
            }

            if (valueAccountExchange != null) {
                dbManager.openDb();
                dbManager.putToDbAccount(user.getLogin(), valueAccountExchange.getName());
                selectUserAccount = valueAccountExchange.getName();
                dbManager.closeDb();
                updateTextAccount(true);
            }
        } catch (Exception e){
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * Looks up the AccountExchange for selectUserAccount and binds it. When check is true and the
     * account equals the last bound one, it returns early without refreshing balances. If no
     * account matches the name, nothing is bound but balances are still refreshed and
     * checkAccountExchange becomes null.
     */
    public void updateTextAccount(boolean check) {
        try {
            AccountExchange account = InstrumentSingleton.getInstance().getUserAccountsExchange().get(selectUserAccount);
            if (account != null) {
                if (!check || !account.equals(checkAccountExchange)) {
                    binding.setAccountExchange(account);
                } else {
                    return;
                }
            }
            setTextBtcAndUSDT();
            checkAccountExchange = account;
        } catch (Exception e){
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AccountFragment.
     */
    public static AccountFragment newInstance(String param1, String param2) {
        AccountFragment fragment = new AccountFragment();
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
            // The two factory arguments are only copied into fields here.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only non-guests get a data binding; guest mode leaves binding null, and the guest path
        // never touches it.
        if (!InstrumentSingleton.getInstance().isGuestAccount().get()) {
            binding = FragmentAccountBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }
        return inflater.inflate(R.layout.fragment_account_guest, container, false);
    }

    @Override
    public void onDestroy() {
        if (flagToUpdateAccount != null) {
            flagToUpdateAccount.set(false);
        }
        if (uiUpdateAccountService != null) {
            // shutdownNow stops future ticks of the polling task; it runs in onDestroy, so the
            // task keeps running while the fragment is stopped.
            uiUpdateAccountService.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Every second after a one-second initial delay, a tick is posted to the UI thread. Each flag
     * is cleared before its handler runs, so one raise of a flag triggers exactly one refresh; any
     * exception is logged so the schedule continues.
     */
    public void startUpdateService() {
        if (uiUpdateAccountService == null) {
            uiUpdateAccountService = Executors.newSingleThreadScheduledExecutor();
            uiUpdateAccountService.scheduleWithFixedDelay(() -> requireActivity().runOnUiThread(() -> {
                try {
                    if (InstrumentSingleton.getInstance().getFlagToUpdateUserAccount().get()) {
                        InstrumentSingleton.getInstance().getFlagToUpdateUserAccount().set(false);
                        checkUserSettings();
                    }
                    if (InstrumentSingleton.getInstance().getFlagToUpdateAccountNotification().get()) {
                        InstrumentSingleton.getInstance().getFlagToUpdateAccountNotification().set(false);
                        setEnabledNotificationButton();
                    }
                } catch (Exception e) {
                    Timber.tag(TAG).e(e);
                }
            }), 1000, 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Collects the tickers of all current orders into a sorted, duplicate-free set. For example,
     * orders on B, A and B give [A, B]. It opens the orders filter sheet with them, the user's id
     * and the orders page.
     */
    private void openBottomMenuOrders() {
        int portfolioId = InstrumentSingleton.getInstance().getUserData().getId();
        TreeSet<String> tickers = new TreeSet<>();
        Collection<Order> orders = OrderRepository.getInstance().getOrders().values();
        for (Order o : orders) {
            tickers.add(o.getTicker());
        }
        DepthBottomMenuOrders bsInfo = new DepthBottomMenuOrders(getContext(), portfolioId, tickers, ordersFragment);
        bsInfo.show(requireActivity().getSupportFragmentManager(), bsInfo.getTag());
    }

}
