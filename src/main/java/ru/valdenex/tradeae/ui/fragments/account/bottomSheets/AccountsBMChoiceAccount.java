/*
 * Shows a bottom sheet listing the user's exchange accounts whose exchange code is 2, with the
 * current one marked. The current account comes from the local database map keyed by login,
 * falling back to the first account. Tapping another row replaces the selection in
 * InstrumentSingleton and rewrites the database table. The chosen AccountExchange is then
 * serialized to JSON and sent as the "currentAccount" setting, and the sheet closes. The button
 * passed in is rotated 180 degrees while the sheet is open and back to 0 in onDestroyView.
 */
package ru.valdenex.tradeae.ui.fragments.account.bottomSheets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.local.DbManager;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.AccountExchange;
import ru.valdenex.tradeae.model.User;
import ru.valdenex.tradeae.model.UserSetting;
import ru.valdenex.tradeae.ui.adapter.AdapterViewPager;
import ru.valdenex.tradeae.ui.fragments.account.AccountFragment;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

import timber.log.Timber;

public class AccountsBMChoiceAccount extends BaseBottomMenu {
    private static final String TAG = "AccountsBMChoiceAccount";
    private AdapterViewPager adapterViewPager;
    private Context context;
    private DbManager dbManager;
    private ImageView imageView;
    private AccountFragment accountFragment;
    private TableLayout choiceAccount;

    public AccountsBMChoiceAccount() {
    }

    /**
     * The ImageButton is kept as an ImageView because only its rotation is animated.
     */
    public AccountsBMChoiceAccount(Context context, AccountFragment accountFragment, AdapterViewPager adapterViewPager,
                                   ImageButton imageView) {
        this.accountFragment = accountFragment;
        this.adapterViewPager = adapterViewPager;
        this.context = context;
        this.imageView = imageView;

        dbManager = new DbManager(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When closeIfMadeAgain returns true, the sheet is not built and the arrow is not rotated.
        if (closeIfMadeAgain(savedInstanceState)) return;

        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View bottomSheetView = inflater.inflate(R.layout.choice_account_bottom_menu, null);
        List<AccountExchange> accountExchanges = InstrumentSingleton.getInstance().getUserData().getAccountExchange();
        String nameCurrentAccount = getSelectedAccount(accountExchanges);

        imageView.animate().rotation(180);
        choiceAccount = getReadyTable(accountExchanges, nameCurrentAccount, bottomSheetView);

        setHeadText("Select account");
        addView(bottomSheetView);
    }

    /**
     * Example: no database entry for the login and accounts [A, B] gives "A". An empty list gives
     * null, and then every row is selectable.
     */
    private String getSelectedAccount(List<AccountExchange> accounts) {
        dbManager.openDb();
        ConcurrentMap<String, String> accountsFromDb = dbManager.getAccount();
        String currentAccount = accountsFromDb.get(InstrumentSingleton.getInstance().getUserLogin());
        dbManager.closeDb();
        if(currentAccount == null && !accounts.isEmpty()){
           currentAccount = accounts.get(0).getName();
        }
        return currentAccount;
    }

    private TableLayout getReadyTable(List<AccountExchange> brokerAccounts, String nameCurrentAccount, View bottomSheetView) {
        TableLayout table = bottomSheetView.findViewById(R.id.choiceAccountTable);
        ScrollView scrollView = bottomSheetView.findViewById(R.id.choiceAccountScroll);
        if (scrollView != null) {
            // Asks the parent not to intercept touches so drags scroll the list instead of the
            // sheet. The event is passed to the scroll view and always reported as consumed.
            scrollView.setOnTouchListener((v, event) -> {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                v.onTouchEvent(event);
                return true;
            });
        }

        if (table == null) {
            // Without the table view, an empty detached table is returned and no rows are shown.
            return new TableLayout(requireActivity());
        }

        // Accounts with any other exchange code are left out of the list, but the default in
        // getSelectedAccount can still name one of them.
        List<AccountExchange> accounts = brokerAccounts.stream().filter(a -> a.getExchange() == 2).collect(Collectors.toList());
        for (AccountExchange account : accounts) {
            View row = getReadyTableRow(account, nameCurrentAccount);
            table.addView(row);
        }

        return table;
    }

    private View getReadyTableRow(AccountExchange account, String nameCurrentAccount) {
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        @SuppressLint("InflateParams") View rowView = inflater.inflate(R.layout.row_account_choice, null);

        TextView accountName = rowView.findViewById(R.id.accountNameAccounts);
        TextView accountAnnotation = rowView.findViewById(R.id.accountAnnotationAccounts);
        CheckBox accountChoiceCheckBox = rowView.findViewById(R.id.accountChoiceCheckBox);

        // The current account's row keeps its checkbox as inflated and gets no click listener.
        // Other rows hide the checkbox with alpha 0, which keeps its space in the layout, and
        // select their account when tapped.
        if (!account.getName().equals(nameCurrentAccount)) {
            accountChoiceCheckBox.setChecked(false);
            accountChoiceCheckBox.setAlpha(0);
            rowView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    setNewAccount(account);
                }
            });
        }

        accountName.setText(account.getName());
        accountAnnotation.setText(account.returnAmount());
        return rowView;
    }

    private void setNewAccount(AccountExchange accountExchange) {
        // The new map holds a single entry for the current login and replaces the whole map, so
        // entries for other logins are dropped.
        ConcurrentMap<String, String> accountsMap = new ConcurrentHashMap<>();
        accountsMap.put(InstrumentSingleton.getInstance().getUserLogin(), accountExchange.getName());
        InstrumentSingleton.getInstance().setUserAccount(accountsMap);

        String currentAccount;
        dbManager.openDb();
        // The table is cleared first and then rewritten from the map, so afterwards it holds
        // exactly the map's entries.
        dbManager.deleteTableAccounts();
        Set<String> accountIdSet = InstrumentSingleton.getInstance().getUserAccount().keySet();
        for (String id : accountIdSet) {
            currentAccount = InstrumentSingleton.getInstance().getUserAccount().get(id);
            dbManager.putToDbAccount(id, currentAccount);
        }
        dbManager.closeDb();

        User user = InstrumentSingleton.getInstance().getUserData();
        // The map is keyed by the login, as filled above. When no entry exists under it, an empty
        // AccountExchange is serialized.
        currentAccount = InstrumentSingleton.getInstance().getUserAccount().get(InstrumentSingleton.getInstance().getUserLogin());
        AccountExchange selectedAccount = new AccountExchange();
        if (!(currentAccount == null)){
            // The account object is looked up by name in the exchange-accounts map from
            // InstrumentSingleton.
            selectedAccount = InstrumentSingleton.getInstance()
                    .getUserAccountsExchange().get(currentAccount);
        }

        List<UserSetting> userSettings = user.getSettings();
        UserSetting currentTradeAccount = new UserSetting();
        // Reuses the existing "currentAccount" setting when present; otherwise a new UserSetting
        // is used.
        for (UserSetting userSetting : userSettings) {
            if (userSetting.getKeyword().equals("currentAccount")) {
                currentTradeAccount = userSetting;
                break;
            }
        }

        ObjectMapper mapper = new ObjectMapper();
        String value = "";

        try {
            // On serialization failure, an empty string is sent as the value.
            value = mapper.writeValueAsString(selectedAccount);
        } catch (JsonProcessingException e) {
            Timber.tag(TAG).e(e);
        }
        currentTradeAccount.setValue(value);
        currentTradeAccount.setUserId(user.getId());

        HttpClient httpClient = new HttpClient();
        CountDownLatch countDownLatch = new CountDownLatch(1);
        try {
            // If saveSetting throws, the latch is counted down here instead.
            httpClient.saveSetting(currentTradeAccount, countDownLatch);
        } catch (JsonProcessingException e) {
            Timber.tag(TAG).e(e);
            countDownLatch.countDown();
        }
        // The cached settings list on the user data is emptied after the save request has been
        // issued.
        InstrumentSingleton.getInstance().getUserData().getSettings().clear();
        closeBottomMenu();
    }

    @Override
    public void onDestroyView() {
        // Turns the arrow button back to 0 degrees, undoing the 180-degree rotation from
        // onViewCreated.
        if (imageView != null){
            imageView.animate().rotation(0);
        }
        super.onDestroyView();
    }
}
