/*
 * Runs the launch screen: it fades in the version label and logo, logs in as a guest over HTTP,
 * and copies the returned user, account and setting data into the shared InstrumentSingleton. It
 * then starts background services and opens InstrumentActivity. Control runs from onResume to
 * verifyLogin, then callOkHttpClient on OkHttp's callback thread, then switchToInstrumentActivity
 * on a single-thread executor, then setInstrumentsFirstStart and goToInstrumentActivity. View
 * changes are sent back to the main thread through runOnUiThread or the main-looper handler. Every
 * failure path hides the progress bar, shows a toast and reveals the reconnect button, which runs
 * verifyLogin again.
 */
package ru.valdenex.tradeae.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.common.Constants;
import ru.valdenex.tradeae.data.local.DbManager;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.remote.InstrumentsWebSocketClient;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.Account;
import ru.valdenex.tradeae.model.AccountExchange;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.RememberUser;
import ru.valdenex.tradeae.model.User;
import ru.valdenex.tradeae.model.UserSetting;
import ru.valdenex.tradeae.ui.util.BaseActivity;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.TypefaceUtil;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {
    private final static String TAG = "SplashActivity";
    private static final Logger log = LoggerFactory.getLogger(SplashActivity.class);

    /**
     * Bound to the main looper so that tasks running on the executor thread can post view changes
     * back to the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so service startup and NTP polling run one after another; onDestroy calls
     * shutdownNow on it, which interrupts whatever task is running.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    ConstraintLayout mainSplashLayout;

    private Toast toast;

    private TextView appVersion;
    private ShapeableImageView logo;

    private ObjectMapper objectMapper = new ObjectMapper();

    private DbManager dbManager;

    private OkHttpClient okHttpClient;

    private MaterialProgressBar splashProgressBar;
    private Button splashReconnect;
    /**
     * Becomes true on the first onResume and is never reset, so returning to this activity from
     * the background does not start a second login.
     */
    private boolean loginStarted;

    // метод, задающий действия,
    // выполняемые при запуске
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_splash);

        Timber.d("SplashActivity started");

        // The version text is the installed package's versionName with a "v " prefix; both views
        // start fully transparent so that the animations in onResume can fade them in.
        try {
            PackageInfo pinfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);

            appVersion = findViewById(R.id.appVersion);
            logo = findViewById(R.id.logoSplash);
            appVersion.setAlpha(0.0f);
            logo.setAlpha(0.0f);

            String appVersionCode = pinfo.versionName;

            appVersion.setText("v " + appVersionCode);

        } catch (PackageManager.NameNotFoundException e) {
            Timber.tag(TAG).e(e);
        }

        dbManager = new DbManager(this);

        // Maps each of these family names to a bundled font resource through TypefaceUtil, using
        // the application context.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", R.font.sans_medium);
        TypefaceUtil.overrideFont(getApplicationContext(), "MONOSPACE", R.font.mono_medium);
        TypefaceUtil.overrideFont(getApplicationContext(), "SANS_SERIF", R.font.sans_regular);

    }

    @Override
    protected void onResume() {

        super.onResume();

        Timber.d("SplashActivity resumed");

        // Views are looked up again and the click listener is replaced on every resume.
        splashProgressBar = findViewById(R.id.splashProgressBar);
        splashReconnect = findViewById(R.id.splashReconnect);

        // A click sends a new login request and hides the button; only a failure path makes it
        // visible again.
        splashReconnect.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                verifyLogin();
                splashReconnect.setVisibility(View.GONE);
            }
        });

        // The label fades in over 1000 ms and the logo over 1400 ms, so the logo finishes last.
        appVersion.animate().setDuration(1000).alpha(1f)
                .start();

        logo.animate()
                .setDuration(1400)
                .alpha(1f)
                .start();

        // Set time zone
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));

        mainSplashLayout = findViewById(R.id.mainLoginLayout);

        // Runs only on the first resume. Later attempts go through the reconnect button.
        if (!loginStarted) {
            // The flag is set before the request starts, so a resume that happens while the
            // request is in flight does not send a duplicate.
            loginStarted = true;
            verifyLogin();
        }

    }

    public void verifyLogin() {
        Timber.d("Starting login verification");

        // Sends a JSON object with login and password fields, together with the Authorization
        // header taken from Constants.CREDENTIAL.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                String.format("{\"login\":\"%s\",\"password\":\"%s\"}",
                        "guest_user", "GUEST_PASSWORD")
        );
        Request request = new Request.Builder().addHeader("Authorization", Constants.CREDENTIAL)
                .url(Constants.GUEST_LOGIN_URL)
                .post(requestBody)
                .build();
        // The progress bar is shown before the request is queued; the success path and every
        // failure path hide it again.
        this.startProgress();
        this.callOkHttpClient(request);
    }

    private void callOkHttpClient(Request request) {
        // A new client is built for each attempt, including every retry from the reconnect button.
        okHttpClient = new OkHttpClient();

        // enqueue runs these callbacks on an OkHttp background thread, which is why every view
        // change below is wrapped in runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.tag(TAG).e(e);
                runOnUiThread(() -> {
                    showInfo(getString(R.string.login_internet_connection_lost));
                    stopProgress();
                    splashReconnect.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path; the throw for a non-success
                // status and the throw for an empty body both land in the catch below and get its
                // toast.
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        Timber.e("Server returned error: " + response.code() + " " + response.message());

                        throw new IOException("\u0417\u0430\u043f\u0440\u043e\u0441 \u043a \u0441\u0435\u0440\u0432\u0435\u0440\u0443 \u043d\u0435 \u0431\u044b\u043b \u0443\u0441\u043f\u0435\u0448\u0435\u043d: " +
                                response.code() + " " + response.message());
                    }

                    String data = responseBody.string();

                    if (!data.isEmpty()) {
                        Gson gson = new GsonBuilder().create();
                        User person = gson.fromJson(data, User.class);
                        Timber.d("Login successful: %s", person.getLogin());

                        InstrumentSingleton.getInstance().setUserData(person);

                        // Accounts are keyed by name, so when two entries share a name, put keeps
                        // the later one.
                        for (int i = 0; i < person.getAccountExchange().size(); i++) {
                            AccountExchange accountExchange = person.getAccountExchange().get(i);
                            InstrumentSingleton.getInstance().getUserAccountsExchange()
                                    .put(accountExchange.getName(), accountExchange);

                        }

                        for (int i = 0; i < person.getAccounts().size(); i++) {
                            Account account = person.getAccounts().get(i);
                            InstrumentSingleton.getInstance().getUserAccounts()
                                    .put(account.getName(), account);
                        }

                        // These objects stay as the fallbacks when no setting has a matching
                        // keyword; if several settings match, the last one wins.
                        UserSetting currentAccountSettingInitial = new UserSetting();
                        UserSetting checkPriceCorridorSettingInitial = new UserSetting();

                        for (Iterator<UserSetting> iterator = InstrumentSingleton.getInstance().getUserData().getSettings().iterator(); iterator.hasNext(); ) {
                            UserSetting userSetting = iterator.next();
                            if (userSetting.getKeyword().equals("currentAccount")) {
                                currentAccountSettingInitial = userSetting;
                            }
                            if (userSetting.getKeyword().equals("checkPriceCorridor")) {
                                checkPriceCorridorSettingInitial = userSetting;
                            }
                        }
                        try {
                            // The value is parsed as a JSON boolean by Jackson, so the text "true"
                            // gives true. An empty value or any parse error sets the flag to
                            // false.
                            if (!checkPriceCorridorSettingInitial.getValue().isEmpty()) {
                                boolean checkPriceCorridorSettingBool = objectMapper.readValue(checkPriceCorridorSettingInitial.getValue(), boolean.class).booleanValue();
                                InstrumentSingleton.getInstance().getCheckPriceCorridor().set(checkPriceCorridorSettingBool);
                            } else {
                                InstrumentSingleton.getInstance().getCheckPriceCorridor().set(false);
                            }
                        } catch (Exception e) {
                            InstrumentSingleton.getInstance().getCheckPriceCorridor().set(false);
                        }

                        // The value holds a JSON AccountExchange, and only its name is stored,
                        // keyed by the user's login; a parse error here reaches the outer catch
                        // and fails the whole login.
                        if (!currentAccountSettingInitial.getValue().isEmpty()) {

                            AccountExchange currentAccountSetting = objectMapper.readValue(currentAccountSettingInitial.getValue(), AccountExchange.class);

                            InstrumentSingleton.getInstance().getUserAccount()
                                    .put(person.getLogin(), currentAccountSetting.getName());
                        }

                        // Started on the UI thread, but the method hands all of its work straight
                        // to the executor.
                        runOnUiThread(() -> switchToInstrumentActivity());
                    } else {
                        // An empty body is thrown so that it gets the same error UI as a parse
                        // failure.
                        throw new IOException("Empty response body");
                    }
                } catch (Exception e) {
                    // Reached on a non-success HTTP status, an empty body, or any failure while
                    // parsing or storing the user data.
                    Timber.tag(TAG).e(e);
                    runOnUiThread(() -> {
                        showInfo(getString(R.string.login_service_start_unavailable));
                        stopProgress();
                        splashReconnect.setVisibility(View.VISIBLE);
                    });
                }
            }
        });
    }

    public void switchToInstrumentActivity() {

        executor.execute(() -> {

            // Stores the same login string that verifyLogin sent; setInstrumentsFirstStart reads
            // it back from the singleton.
            InstrumentSingleton.getInstance().setUserLogin("guest_user");

            // await returns true only after countDown has been called twice within 25 seconds;
            // false on timeout.
            CountDownLatch countDownLatch = new CountDownLatch(2);

            HttpClient httpClient = new HttpClient();
            httpClient.startAllServices(countDownLatch);

            // Waiting up to 25 seconds for the services to start
            boolean allSuccess;
            try {
                allSuccess = countDownLatch.await(25, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Timber.tag(TAG).e(e);
                allSuccess = false;
            }
            // The UI reset is posted through the handler because this code runs on the executor
            // thread.
            if (!allSuccess) {
                handler.post(() -> {
                    showInfo(getString(R.string.login_service_unavailable));
                    stopProgress();
                    splashReconnect.setVisibility(View.VISIBLE);
                });
                return;
            } else {
                setInstrumentsFirstStart();
            }


            // Only the progress-bar change is posted to the main thread; goToInstrumentActivity
            // then does its database read on this executor thread.
            handler.post(this::stopProgress);
            goToInstrumentActivity();
        });

    }

    private void goToInstrumentActivity() {
        // The database is opened and closed around a single read, which runs off the main thread.
        dbManager.openDb();
        RememberUser rememberUser = dbManager.getRememberUser();
        dbManager.closeDb();

        handler.post(() -> {
            InstrumentSingleton.getInstance().isGuestAccount().set(true);
            Intent intent = new Intent(this, InstrumentActivity.class);
            // Extras from the launching intent are passed on, so keys such as openNotification
            // reach InstrumentActivity. startLogin is true when a remembered user exists.
            Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            bundle.getBoolean("openNotification");
            bundle.putBoolean("startLogin", !rememberUser.isEmpty());

            intent.putExtras(bundle);
            startActivity(intent);
            // finish removes the splash screen from the back stack, so Back from
            // InstrumentActivity does not return here.
            finish();
            Timber.d("Switched to InstrumentActivity");
        });
    }

    /**
     * Marks every instrument of type Futures, plus the key "AE", as selected for the current
     * login, using the repository's instrument map filtered by type.
     */
    private void setInstrumentsFirstStart() {
        String userLogin = InstrumentSingleton.getInstance().getUserLogin();

        /*Добавливаем все фьючерсы в избранное*/

        ConcurrentMap<String, Instrument> futuresMap =
                InstrumentRepository.getInstance().getAllInstruments().entrySet().stream()
                        .filter(instrumentEntry -> instrumentEntry.getValue().getType().equals(Instrument.InstrumentType.Futures))
                        .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));

        for (String key : futuresMap.keySet()) {
            InstrumentSingleton.getInstance().addToSelectedUserInstrument(key, userLogin);
        }

        /*Добавливаем AE в избранное*/
        InstrumentSingleton.getInstance().addToSelectedUserInstrument("AE", userLogin);
    }

    /**
     * Changes a view, so callers must be on the UI thread.
     */
    public void startProgress() {
        splashProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Must also run on the UI thread; each failure path calls it through runOnUiThread or the
     * handler.
     */
    public void stopProgress() {
        splashProgressBar.setVisibility(View.GONE);
    }


    /**
     * Cancels the previous toast so that repeated messages replace each other instead of queueing;
     * any exception while showing it is logged and ignored.
     */
    public void showInfo(String stringToShow) {

        try {
            if (toast != null) toast.cancel();

            toast = Toast.makeText(getApplicationContext(), stringToShow, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts a running task such as the 25-second await in
        // switchToInstrumentActivity.
        if (executor != null) {
            executor.shutdownNow();
            Timber.d("SplashActivity: Executor is shutting down");
        }
        super.onDestroy();
    }

    /**
     * A delta of 0 is treated as "no answer" and the query is repeated, up to 100 extra attempts.
     * A real delta of exactly 0 is also retried. The final value, possibly 0, is passed to
     * InstrumentsWebSocketClient.
     */
    private void getNtpTime() {
        executor.execute(() -> {

            long delta = getNtpDelta();

            int attempt = 0;
            while (delta == 0 && attempt < 100) {
                delta = getNtpDelta();
                attempt++;
            }

            // По итогу завершения цикла выставляем в настройки полученную дельту по удаленному серверу
            InstrumentsWebSocketClient.getInstance().setNtpDelta(delta);

        });
    }

    // Метод получения NTP дельты
    private long getNtpDelta() {
        // The delta is the local clock minus the server's transmit timestamp, in milliseconds: a
        // local time of 1,000,500 against a server time of 1,000,000 gives 500, meaning the device
        // runs ahead. Any exception, including the 10-second timeout, returns 0.
        try {
            NTPUDPClient timeClient = new NTPUDPClient();
            timeClient.setDefaultTimeout(10000);

            InetAddress inetAddress = InetAddress.getByName("time.google.com");
            TimeInfo timeInfo = timeClient.getTime(inetAddress);
            long localTime = System.currentTimeMillis();
            long ntpTime = timeInfo.getMessage().getTransmitTimeStamp().getTime();
            return localTime - ntpTime;

        } catch (Exception e) {
            Timber.tag(TAG).e(e, "getNtpTime");
            return 0;
        }
    }

}
