/*
 * Shows a bottom sheet of account settings: a biometric/remember-user switch stored in the local
 * database, a switch between REST and socket transport, a price-corridor check flag kept in
 * InstrumentSingleton, and a logout button. The corridor flag's value is copied when the sheet
 * opens; onDestroy compares it with the current shared value and saves it to the server only if it
 * differs. checkButtonPriceCorridor lets outside code push a changed shared value back into the
 * switch. Only the Context constructor sets the fields the view code uses.
 */
package ru.valdenex.tradeae.ui.fragments.account.bottomSheets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.local.DbManager;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.RememberUser;
import ru.valdenex.tradeae.model.UserSetting;
import ru.valdenex.tradeae.services.SocketConnectionService;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;
import ru.valdenex.tradeae.ui.activity.MainActivity;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

import timber.log.Timber;

public class AccountBottomMenu extends BaseBottomMenu {
    private static final String TAG = "AccountBottomMenu";
    private InstrumentActivity activity;
    private Context context;
    private DbManager dbManager;
    private MaterialSwitch accountSwitchCheckCorridor;
    /**
     * Corridor flag as it was when the sheet was built; used to detect a net change at close.
     */
    private boolean checkChangedCorridor = false;
    private HttpClient httpClient;

    public AccountBottomMenu() {
    }

    public AccountBottomMenu(Context context) {
        this.httpClient = new HttpClient();
        this.context = context;
        // The cast throws ClassCastException unless the context is an InstrumentActivity; logout
        // needs that activity to finish it.
        activity = (InstrumentActivity) context;
        dbManager = new DbManager(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returns early when closeIfMadeAgain reports true for the saved state, so no views or
        // listeners are set up.
        if (closeIfMadeAgain(savedInstanceState)) return;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because the view is attached afterwards through addView.
        @SuppressLint("InflateParams") View bottomSheetView = inflater.inflate(R.layout.account_bottom_menu, null);
        MaterialSwitch accountSwitchBiometric = bottomSheetView.findViewById(R.id.accountSwitchBiometric);
        MaterialSwitch accountSwitchToHttp = bottomSheetView.findViewById(R.id.accountSwitchToHttp);
        accountSwitchCheckCorridor = bottomSheetView.findViewById(R.id.accountSwitchCheckCorridor);
        MaterialButton accountLogOut = bottomSheetView.findViewById(R.id.accountLogOut);

        accountSwitchToHttp.setChecked(SocketConnectionService.isRest());

        // Example: opened with true; the user toggles off and on again, so the values match at
        // close and nothing is sent.
        checkChangedCorridor = InstrumentSingleton.getInstance().getCheckPriceCorridor().get();

        if(accountSwitchBiometric != null){
            setOnClickSwitchBiometric(accountSwitchBiometric);
        }

        if (accountSwitchCheckCorridor != null) {
            accountSwitchCheckCorridor.setChecked(InstrumentSingleton.getInstance().getCheckPriceCorridor().get());

            // Each toggle writes straight into the shared flag, so other readers of
            // InstrumentSingleton see it at once.
            accountSwitchCheckCorridor.setOnCheckedChangeListener((buttonView, isChecked) -> {
                InstrumentSingleton.getInstance().getCheckPriceCorridor().set(isChecked);
            });
        }

        // The transport choice is written to SocketConnectionService on every toggle.
        accountSwitchToHttp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SocketConnectionService.setIsRest(isChecked);
        });

        if (accountLogOut != null) {
            accountLogOut.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    logOutButtonProcess();
                }
            });
        }

        setHeadText("Account menu");
        addView(bottomSheetView);
    }

    /**
     * The stored RememberUser is read once to set the initial state. The same object is then
     * reused by the listener, which writes 1 or 0 and saves the user name, password and flag back.
     * The database is opened and closed around each access.
     */
    private void setOnClickSwitchBiometric(MaterialSwitch accountSwitchBiometric) {
        dbManager.openDb();
        RememberUser rememberUser = dbManager.getRememberUser();
        accountSwitchBiometric.setChecked(rememberUser.getCheckRememberEq());
        dbManager.closeDb();
        accountSwitchBiometric.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            dbManager.openDb();
            if(isChecked){
                rememberUser.setCheckRemember(1);
            }else {
                rememberUser.setCheckRemember(0);
            }

            dbManager.putRememberUser(
                    rememberUser.getUserName(),
                    rememberUser.getPassword(),
                    rememberUser.getCheckRemember()
            );
            dbManager.closeDb();
        });
    }

    /**
     * Starts MainActivity and finishes the hosting InstrumentActivity, so back navigation does not
     * return to it.
     */
    private void logOutButtonProcess() {
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
        activity.finish();
    }


    @Override
    public void onDestroy() {
        // Runs only when the switch existed and the shared value differs from the snapshot taken
        // at open.
        if(accountSwitchCheckCorridor != null && checkChangedCorridor != InstrumentSingleton.getInstance().getCheckPriceCorridor().get()) {
            updatePriceCorridorSettings();
        }
        super.onDestroy();
    }


    private void updatePriceCorridorSettings() {
        // Reuses the user's existing "checkPriceCorridor" setting when present; otherwise a new
        // UserSetting is filled in.
        List<UserSetting> settings = InstrumentSingleton.getInstance().getUserData().getSettings();
        UserSetting priceCorridorSettings = new UserSetting();

        for (UserSetting setting : settings) {
            if (setting.getKeyword().equals("checkPriceCorridor")) {
                priceCorridorSettings = setting;
                break;
            }
        }

        if (priceCorridorSettings.getKeyword().isEmpty()) {
            priceCorridorSettings.setKeyword("checkPriceCorridor");
        }

        ObjectMapper mapper = new ObjectMapper();
        String value = "";

        try {
            // Jackson writes the boolean as the JSON text true or false. If serialization fails,
            // the value stays an empty string.
            value = mapper.writeValueAsString(InstrumentSingleton.getInstance().getCheckPriceCorridor().get());
        } catch (JsonProcessingException e) {
            Timber.tag(TAG).e(e);
        }

        priceCorridorSettings.setValue(value);
        priceCorridorSettings.setUserId(InstrumentSingleton.getInstance().getUserData().getId());

        CountDownLatch countDownLatch = new CountDownLatch(1);

        try {
            // The latch is handed to saveSetting. If saveSetting throws, the latch is counted down
            // here instead.
            httpClient.saveSetting(priceCorridorSettings, countDownLatch);
        } catch (JsonProcessingException e) {
            Timber.tag(TAG).e(e);
            countDownLatch.countDown();
        }
    }

    /**
     * Resyncs the switch when the shared flag no longer matches the snapshot. setChecked fires the
     * listener, which writes the same value back.
     */
    public void checkButtonPriceCorridor() {
        if (accountSwitchCheckCorridor != null) {
            if (checkChangedCorridor != InstrumentSingleton.getInstance().getCheckPriceCorridor().get()) {
                accountSwitchCheckCorridor.setChecked(InstrumentSingleton.getInstance().getCheckPriceCorridor().get());
            }
        }
    }
}
