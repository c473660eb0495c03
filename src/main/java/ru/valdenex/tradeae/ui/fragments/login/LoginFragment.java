/*
 * Shows a login form, enables the login button only while both fields hold text, and posts the
 * credentials as JSON through OkHttp while a modal progress dialog is open. A successful response
 * fills InstrumentSingleton with the user, the accounts keyed by name and two parsed settings.
 * Then, on a single background thread, it restarts the socket service, waits on a latch for
 * service start-up, and loads selected tickers and app settings from DbManager. When a remembered
 * user is flagged for biometrics, a BiometricPrompt appears after a short delay and on success
 * runs the same login with the stored credentials. After login it either asks whether to enable
 * biometrics or re-saves the credentials, then starts InstrumentActivity and finishes the host;
 * handler (main thread), executor (one worker thread), dialog and the navigation flags are the
 * state these steps share.
 */
package ru.valdenex.tradeae.ui.fragments.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricManager.Authenticators;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.common.Constants;
import ru.valdenex.tradeae.data.local.DbManager;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.Account;
import ru.valdenex.tradeae.model.AccountExchange;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.RememberUser;
import ru.valdenex.tradeae.model.User;
import ru.valdenex.tradeae.model.UserAppSettings;
import ru.valdenex.tradeae.model.UserSetting;
import ru.valdenex.tradeae.services.SocketConnectionService;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;
import ru.valdenex.tradeae.ui.activity.MainActivity;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.DialogMenu;
import ru.valdenex.tradeae.ui.util.LogSender;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

import timber.log.Timber;

public class LoginFragment extends BaseFragment implements DialogMenu {


    private static final String TAG = "LoginFragment";
    private String mParam1;
    private String mParam2;
    /**
     * Kept as a field so the delayed task started in connectToBiometric can call authenticate on
     * it after the sleep.
     */
    private BiometricPrompt biometricPrompt;


    private TextInputEditText login;
    private TextInputEditText password;
    ConstraintLayout linearLayoutWrap;


    /**
     * Bound to the main looper: every view change made from the executor or from OkHttp callbacks
     * is posted here, and onDestroy clears all its pending posts.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private MaterialButton buttonLogin;
    private DbManager dbManager;
    private TextInputLayout loginLayout;
    private TextView passwordErrorText, loginErrorText;
    private TextInputLayout passwordLayout;
    /**
     * Original height of linearLayoutWrap, captured the first time either field gains focus and
     * null until then; restored once both fields lose focus.
     */
    Integer llHeight;
    /**
     * One worker thread, so the biometric delay task and the post-login work in
     * switchToInstrumentActivity run in submission order and never at the same time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Holds the most recent progress dialog from startProgress; stopProgress acts only on this
     * one.
     */
    private AlertDialog dialog;
    ConstraintLayout mainLoginLayout;
    HttpClient httpClient = new HttpClient();
    /**
     * Forwarded to InstrumentActivity only when the arguments supplied it.
     */
    private ArrayList<String> depthValue;
    LinearLayout.LayoutParams params;
    /**
     * Set by the back button; the biometric task checks it after its 600 ms sleep and skips the
     * prompt when it is true.
     */
    private boolean buttonBackActivate = false;
    private boolean openNotification = false;
    /**
     * Starts empty but is replaced by the argument value, which is null if the bundle lacks the
     * key; passed on unchanged to InstrumentActivity.
     */
    private String returnFragment = "";
    ObjectMapper objectMapper = new ObjectMapper();

    /**
     * One-pixel-high params used to collapse linearLayoutWrap while a text field has focus.
     */
    LinearLayout.LayoutParams paramsZero = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 1);

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Replaced by a new client on each callOkHttpClient call.
     */
    OkHttpClient okHttpClient;


    public LoginFragment() {

    }


    /**
     * Stores both params in the argument bundle under ARG_PARAM1 and ARG_PARAM2; onCreate reads
     * them back from there.
     */
    public static LoginFragment newInstance(String param1, String param2) {
        LoginFragment fragment = new LoginFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Navigation arguments; getBoolean yields false for a missing key, so without a bundle the
        // back button stays visible and openNotification stays false.
        Bundle bundle = getArguments();
        boolean startApp = false;
        if (bundle != null) {
            returnFragment = bundle.getString("returnFragment");
            depthValue = bundle.getStringArrayList("depthValue");
            startApp = bundle.getBoolean("startApp");
            openNotification = bundle.getBoolean("openNotification");
        }

        mainLoginLayout = requireView().findViewById(R.id.mainLoginLayout);
        // Tapping the background hides the keyboard and clears focus, which fires the setHasFocus
        // listeners and restores the collapsed layout.
        mainLoginLayout.setOnClickListener(v -> {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mainLoginLayout.getWindowToken(), 0);
            password.clearFocus();
            login.clearFocus();
        });

        ImageButton buttonBack = requireView().findViewById(R.id.backToCreateAccount);
        // The host must be MainActivity; any other activity makes this cast throw.
        MainActivity activity = (MainActivity) requireActivity();
        buttonBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonBackActivate = true;
                // The flag is set before finishing so that a biometric task still sleeping sees it
                // and does not open the prompt.
                handler.post(activity::finish);
            }
        });


        // When launched at app start there is no screen to go back to, so the back button is
        // removed from layout.
        if (startApp) buttonBack.setVisibility(View.GONE);

        MaterialButton buttonToRegistration = requireView().findViewById(
                R.id.createAccountCreate);
        buttonToRegistration.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                buttonToRegistrationProcess();
            }
        });


        login = requireView().findViewById(R.id.loginLogin);
        linearLayoutWrap = requireView().findViewById(R.id.linearLayoutWrap);
        password = requireView().findViewById(R.id.loginPassword);
        loginLayout = requireView().findViewById(R.id.loginLayout);

        passwordErrorText = requireView().findViewById(R.id.passwordErrorText);
        loginErrorText = requireView().findViewById(R.id.loginErrorText);

        passwordLayout = requireView().findViewById(R.id.passwordLayout);

        buttonLogin = requireView().findViewById(R.id.buttonLogin);
        buttonLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonLogin();
            }
        });


        // DONE on the password field only clears focus; returning false leaves the event
        // unconsumed, so default editor handling still runs.
        password.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                password.clearFocus();
            }
            return false;
        });


        // Setup order matters: dbManager must exist before checkBiometric reads the remembered
        // user.
        setHasFocus(login);
        setHasFocus(password);
        loginErrorText.setText("");
        passwordErrorText.setText("");
        dbManager = new DbManager(requireActivity());
        checkPermissions();

        // Each watcher checks the other field, so the button is active only when both are
        // non-empty; e.g. login "a" with an empty password keeps it inactive.
        textChangedListener(login, password);
        textChangedListener(password, login);
        // Starts non-clickable; the tint only changes on the first text change, through
        // setButtonLoginActive.
        buttonLogin.setClickable(false);

        checkBiometric();
    }


    public void buttonToRegistrationProcess() {
        // Opens the registration address with ACTION_VIEW, so it is handled by whatever app on the
        // device handles that link, usually a browser.
        String url = Constants.REGISTER_URL; // Ссылка
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);

    }


    /**
     * Attaches to et a watcher and a key listener; checkEt is only read, to decide the button
     * state.
     */
    private void textChangedListener(TextInputEditText et, TextInputEditText checkEt) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the new content of et; an empty et deactivates the button regardless of
                // checkEt.
                if (s.length() == 0) {
                    setButtonLoginActive(false);
                } else {
                    Editable editable = checkEt.getText();
                    // If the other field has no Editable, the button keeps its current state.
                    if (editable == null) return;
                    setButtonLoginActive(!editable.toString().isEmpty());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Returns false for every key, so no key event is consumed here.
        et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                switch (keyEvent.getAction()) {
                    case KeyEvent.ACTION_DOWN:

                        break;
                }
                return false;
            }
        });
    }


    /**
     * Switches clickability, background tint and text colour together so the look matches whether
     * taps are accepted.
     */
    private void setButtonLoginActive(boolean act) {

        // Colours are resolved against a fresh theme, choosing the active or the inactive pair by
        // act.
        int color = getResources().getColor(
                act ? R.color.button_login_color :
                        R.color.button_login_color_not_active, getResources().newTheme());

        int colorText = getResources().getColor(act ? R.color.white :
                R.color.button_login_color_text_not_active, getResources().newTheme());

        buttonLogin.setClickable(act);
        buttonLogin.setBackgroundTintList(ColorStateList.valueOf(color));
        buttonLogin.setTextColor(colorText);

    }


    /**
     * Collapses the wrap layout while either field is focused and restores it when neither is;
     * both changes run 100 ms later and are dropped if the fragment is no longer attached.
     */
    private void setHasFocus(TextInputEditText textInputEditText) {
        textInputEditText.setOnFocusChangeListener((v, p1) -> {

            if (p1) {
                // Measured only once, before the first collapse, so later focus changes never
                // record the one-pixel height.
                if (llHeight == null) llHeight = linearLayoutWrap.getHeight();
                loginErrorText.setText("");
                passwordErrorText.setText("");

                // Clears any shown login errors as soon as the user starts editing either field.
                handler.postDelayed(() -> {
                    if (!isAdded() || getView() == null) return;
                    linearLayoutWrap.setLayoutParams(paramsZero);

                }, 100);
            } else {
                // llHeight is set by now because a field must gain focus before it can lose it.
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        llHeight);
                // Moving focus from login to password fires a loss then a gain; after 100 ms
                // password has focus, so the wrap stays collapsed instead of flickering open.
                handler.postDelayed(() -> {
                    if (!isAdded() || getView() == null) return;
                    if (!password.hasFocus() && !login.hasFocus()) {
                        linearLayoutWrap.setLayoutParams(params);
                    }
                }, 100);
            }
        });
    }

    /**
     * Requests each storage permission in its own call with codes 102, 100 and 101; results go to
     * the host activity's permission callback, and any exception is only logged.
     */
    private void checkPermissions() {
        try {
            // MANAGE_EXTERNAL_STORAGE is requested only from API 30 (R) upward.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(requireActivity(),
                            new String[]{
                                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
                            }, 102);
                }
            }

            if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }, 100);
            }

            if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 101);
            }

        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
    }


    /**
     * Reads the remembered user inside an open/close pair and starts biometrics only when its
     * check flag is set.
     */
    private void checkBiometric() {
        dbManager.openDb();
        RememberUser rememberUser = dbManager.getRememberUser();
        dbManager.closeDb();
        if (rememberUser.getCheckRememberEq()) connectToBiometric(rememberUser);


    }

    /**
     * Builds a prompt whose callbacks run on the main executor; the canAuthenticate check only
     * logs, and the prompt is still built and scheduled after it.
     */
    @SuppressLint("SwitchIntDef")
    private void connectToBiometric(RememberUser rememberUser) {
        Executor mainExecutor = ContextCompat.getMainExecutor(requireActivity());


        BiometricManager biometricManager = BiometricManager.from(requireActivity());
        checkBiometric(biometricManager);

        // Success fills both fields from the remembered user and runs the same verifyLogin path as
        // a manual login; error and failure only show a toast and leave the form for manual entry.
        biometricPrompt = new BiometricPrompt(LoginFragment.this, mainExecutor,
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode,
                                                      @androidx.annotation.NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);

                        // Pressing the negative button ("Use account password") arrives here as an
                        // error, so the user sees this toast and can type the password.
                        String message = "Authentication error: " + errString;
                        Toast.makeText(requireActivity().getApplicationContext(), message,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            @androidx.annotation.NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);

                        // The fields are filled first so that later steps, such as re-saving
                        // credentials in switchToInstrumentActivity, read these values.
                        login.setText(rememberUser.getUserName());
                        password.setText(rememberUser.getPassword());
                        InstrumentSingleton.getInstance()
                                .setUserLogin(login.getText().toString());
                        verifyLogin(login.getText().toString(), password.getText().toString());
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        Toast.makeText(requireActivity().getApplicationContext(),
                                "Authentication failed",
                                Toast.LENGTH_SHORT).show();
                    }
                });

        // The androidx builder requires a negative button text when device credentials are not
        // allowed, so build would fail without it.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("TradeAe")
                .setSubtitle("")
                .setNegativeButtonText("Use account password")
                .build();

        // Delay the prompt on the background executor so the back button can cancel it
        executor.execute(() -> {
            try {
                // Runs on the worker thread so the main thread is not blocked; because the
                // executor has one thread, anything queued after this waits the extra 600 ms.
                Thread.sleep(600);
            } catch (InterruptedException ignored) {
            }
            if (!buttonBackActivate) {
                // authenticate is posted back to the main thread; onDestroy removes this post if
                // the fragment dies first.
                handler.post(() -> biometricPrompt.authenticate(promptInfo));
            }
        });

    }


    /**
     * Only an empty login blocks the request; the password check runs inside that branch, so both
     * error texts can show at once.
     */
    public void buttonLogin() {
        if (Objects.requireNonNull(login.getText()).toString().isEmpty()) {
            loginErrorText.setText("User name is empty");

            if (Objects.requireNonNull(password.getText()).toString().isEmpty()) {
                passwordErrorText.setText("Password is empty");
            }
            return;
        }

        // The request is sent asynchronously and the login is stored in InstrumentSingleton right
        // after it is enqueued.
        verifyLogin(login.getText().toString(), password.getText().toString());
        InstrumentSingleton.getInstance().setUserLogin(login.getText().toString());

    }


    /**
     * Called from the worker thread, so the dialog is built on the main thread; both buttons save
     * the field values (flag 1 for biometrics, 0 otherwise) and then continue to
     * InstrumentActivity.
     */
    private void choiceBiometric(RememberUser rememberUser) {
        handler.post(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setView(R.layout.dialog_choice_biometric);
            AlertDialog inAlertDialog = createDialog(builder);
            MaterialButton buttonUseBiometricCancel =
                    inAlertDialog.findViewById(R.id.buttonUseBiometricCancel);
            MaterialButton buttonUseBiometric =
                    inAlertDialog.findViewById(R.id.buttonUseBiometric);

            // Field contents are captured when the dialog opens; the local names shadow the view
            // fields inside this lambda.
            String login = this.login.getText().toString();
            String password = this.password.getText().toString();

            buttonUseBiometricCancel.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dbManager.openDb();
                    // Saving with flag 0 keeps the user name, so later logins take the re-save
                    // branch in switchToInstrumentActivity rather than asking again.
                    dbManager.putRememberUser(login, password, 0);
                    dbManager.closeDb();
                    inAlertDialog.cancel();
                    goToInstrumentActivity();
                }
            });

            buttonUseBiometric.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dbManager.openDb();
                    dbManager.putRememberUser(login, password, 1);
                    dbManager.closeDb();
                    inAlertDialog.cancel();
                    goToInstrumentActivity();
                }
            });
        });
    }

    @SuppressLint("SwitchIntDef")
    private void checkBiometric(BiometricManager biometricManager) {
        // Queries only BIOMETRIC_STRONG; each status is logged under the tag BIOMETRIC and nothing
        // else changes.
        switch (biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Timber.tag("BIOMETRIC").w("App can authenticate using biometrics.");

                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Timber.tag("BIOMETRIC").w("No biometric features available on this device.");

                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Timber.tag("BIOMETRIC").w("Biometric features are currently unavailable.");

                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                Timber.tag("BIOMETRIC").w("BIOMETRIC_ERROR_NONE_ENROLLED");

                break;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:

                Timber.tag("BIOMETRIC").w("BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED");

                break;
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                Timber.tag("BIOMETRIC").w("BIOMETRIC_ERROR_UNSUPPORTED");

                break;
            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                Timber.tag("BIOMETRIC").w("BIOMETRIC_STATUS_UNKNOWN");

                break;
            default:
                break;
        }
    }

    /**
     * Creates a new dialog on each call and replaces the field; it cannot be closed by back or by
     * touching outside, so only stopProgress removes it.
     */
    public void startProgress(int layout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(layout);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Transparent window background, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

    }

    /**
     * Dismisses only the most recently created dialog, and only if it is still showing.
     */
    public void stopProgress() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds the body {"login": log, "password": pas} with a Jackson ObjectNode, so both values
     * are JSON-escaped, then shows the progress dialog before enqueuing.
     */
    public void verifyLogin(String log, String pas) {

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // OkHttp 3 signature: media type first, then the content string.
        RequestBody body = RequestBody.create(mediaType,
                objectMapper.createObjectNode().put("login", log).put("password", pas).toString());
        // The Authorization header and target URL come from Constants.
        Request request = new Request.Builder()
                .addHeader("Authorization", Constants.CREDENTIAL)
                .url(Constants.LOGIN_URL)
                .post(body)
                .build();
        startProgress(R.layout.loading_dialog);


        callOkHttpClient(request, pas);

    }

    /**
     * Callbacks run on an OkHttp background thread, so UI work here is moved to the activity's UI
     * thread when the activity still exists.
     */
    private void callOkHttpClient(Request request, String pas) {
        okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {

            // Network failures (no response at all) show the connection-lost message.
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.tag(TAG).e(e);
                LogSender.e(e.toString());
                Activity activity = getActivity();
                if (activity != null) activity.runOnUiThread(() -> {
                    showInfo(activity.getString(R.string.login_internet_connection_lost));
                });
                stopProgress();

            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path; a non-2xx status is thrown as
                // IOException and handled by the outer catch with the service-unavailable message.
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful())
                        throw new IOException("Запрос к серверу не был успешен: "
                                + response.code() + " " + response.message());
                    // Both account maps are emptied before parsing, so a response without data
                    // leaves no accounts from an earlier login.
                    InstrumentSingleton.getInstance().getUserAccounts().clear();
                    InstrumentSingleton.getInstance().getUserAccountsExchange().clear();


                    String responseBodyData = responseBody.string();
                    // An empty body is treated as wrong credentials: the dialog is closed and both
                    // fields show the login error text.
                    if (!responseBodyData.isEmpty()) {
                        User user = new GsonBuilder().create()
                                .fromJson(responseBodyData, User.class);
                        // The typed password is attached to the parsed user object before it is
                        // stored in the singleton.
                        user.setLocalPassword(pas);
                        InstrumentSingleton.getInstance().setUserData(user);

                        // Exchange accounts are keyed by name; a repeated name keeps the later
                        // entry.
                        for (int i = 0; i < user.getAccountExchange().size(); i++) {
                            AccountExchange accountExchange = user.getAccountExchange().get(i);
                            InstrumentSingleton.getInstance().getUserAccountsExchange()
                                    .put(accountExchange.getName(), accountExchange);
                        }

                        for (int i = 0; i < user.getAccounts().size(); i++) {
                            Account account = user.getAccounts().get(i);
                            InstrumentSingleton.getInstance().getUserAccounts()
                                    .put(account.getName(), account);
                        }


                        // Empty defaults stand in when a keyword is absent; if a keyword appears
                        // more than once, the last match wins.
                        UserSetting currentAccount = new UserSetting();
                        UserSetting checkPriceCorridor = new UserSetting();
                        for (UserSetting setting : InstrumentSingleton.getInstance()
                                .getUserData().getSettings()) {
                            String keyword = setting.getKeyword();
                            if (keyword.equals("currentAccount")) {
                                currentAccount = setting;
                            }
                            if (keyword.equals("checkPriceCorridor")) {
                                checkPriceCorridor = setting;
                            }
                        }


                        try {
                            // The value is parsed as a JSON boolean, e.g. "true" gives true; an
                            // empty value or any parse error gives false.
                            if (!checkPriceCorridor.getValue().isEmpty()) {
                                boolean result = objectMapper.readValue(checkPriceCorridor.getValue(),
                                        boolean.class);
                                InstrumentSingleton.getInstance().getCheckPriceCorridor()
                                        .set(result);
                            } else {
                                InstrumentSingleton.getInstance().getCheckPriceCorridor()
                                        .set(false);
                            }
                        } catch (Exception e) {
                            InstrumentSingleton.getInstance().getCheckPriceCorridor()
                                    .set(false);
                        }

                        // The value is parsed as a JSON AccountExchange; the accounts table is
                        // cleared and gets one row (login, account name), mirrored in
                        // getUserAccount. A parse error here goes to the outer catch.
                        if (!currentAccount.getValue().isEmpty()) {
                            AccountExchange result = objectMapper.readValue(currentAccount.getValue(),
                                    AccountExchange.class);
                            dbManager.openDb();
                            dbManager.deleteTableAccounts();
                            dbManager.putToDbAccount(user.getLogin(), result.getName());
                            InstrumentSingleton.getInstance().getUserAccount().put(user.getLogin(),
                                    (result.getName()));
                            dbManager.closeDb();
                        }

                        Activity activity = getActivity();
                        // The progress dialog stays open; switchToInstrumentActivity moves the
                        // remaining work to the executor and closes the dialog when done.
                        if (activity != null) activity.runOnUiThread(LoginFragment.this::switchToInstrumentActivity);
                    } else {
                        Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(() -> {
                            stopProgress();
                            loginErrorText.setText(activity.getString(R.string.login_error_text));
                            passwordErrorText.setText(activity.getString(R.string.login_error_text));
                        });

                    }

                } catch (Exception e) {
                    Timber.tag(TAG).e(e);
                    LogSender.e(e.toString());
                    Activity activity = getActivity();
                    if (activity != null) activity.runOnUiThread(() -> {
                        showInfo(activity.getString(R.string.login_service_start_unavailable));
                    });
                    stopProgress();
                }

            }
        });
    }


    /**
     * Stops the current socket connection, starts services on a latch of 8, and waits up to 25 s;
     * e.g. if only 7 of 8 count down in time, await returns false and the user stays on the login
     * screen with an error.
     */
    public void switchToInstrumentActivity() {

        executor.execute(() -> {
            SocketConnectionService.shutdown();
            boolean flag;
            dbManager.openDb();
            // The count of 8 is what startAllServices is given to count down; the wait succeeds
            // only when it reaches zero.
            CountDownLatch latch = new CountDownLatch(8);
            new HttpClient().startAllServices(latch);

            try {
                flag = latch.await(25, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Timber.tag(TAG).e(e);
                flag = false;
            }
            // On timeout or interrupt the message and dialog dismissal are posted to the main
            // thread and the database is closed before returning.
            if (!flag) {
                handler.post(() -> {
                    showInfo(getString(R.string.login_service_unavailable));
                    stopProgress();
                });
                dbManager.closeDb();

                return;
            }


            // Both reads use the connection opened at the start of this task.
            RememberUser rememberUser = dbManager.getRememberUser();
            ConcurrentHashMap<String, String> tickers = dbManager.getTickers();


            // Stored tickers map ticker to login; only those whose login equals the current one
            // are selected, e.g. {T1→u1, T2→u2} for user u1 selects only T1.
            if (tickers != null && !tickers.isEmpty()) {
                InstrumentSingleton.getInstance().getSelectedUserInstrument().clear();

                for (String ticker : tickers.keySet()) {
                    if (Objects.equals(tickers.get(ticker),
                            InstrumentSingleton.getInstance().getUserLogin()))
                        InstrumentSingleton.getInstance().addToSelectedUserInstrument(ticker,
                                tickers.get(ticker));
                }
            } else {
                // With no stored tickers at all, the selection is seeded from the instrument
                // repository.
                setInstrumentsFirstStart();
            }

            dbManager.openDb();
            UserAppSettings userAppSettings = dbManager.getUserAppSettings();
            InstrumentSingleton.getInstance().setUserAppSettings(userAppSettings);

            dbManager.closeDb();


            // The dialog is dismissed before the biometrics choice or navigation.
            handler.post(this::stopProgress);




            // No remembered user goes straight on; an empty stored name leads to the biometrics
            // question; otherwise the stored name and password are overwritten with the field
            // values and the check flag kept.
            if (rememberUser != null) {
                if (rememberUser.getUserName().isEmpty()) {
                    choiceBiometric(rememberUser);
                } else {
                    if (login.getText() != null && password.getText() != null) {
                        String newLogin = login.getText().toString();
                        String newPassword = password.getText().toString();
                        rememberUser.setUserName(newLogin);
                        rememberUser.setPassword(newPassword);
                        dbManager.openDb();
                        dbManager.putRememberUser(rememberUser.getUserName(),
                                rememberUser.getPassword(), rememberUser.getCheckRemember());
                        dbManager.closeDb();
                    }
                    goToInstrumentActivity();
                }
            } else {
                goToInstrumentActivity();
            }


        });
    }


    /**
     * Starts the socket service, then on the main thread broadcasts the
     * "finish_instrument_activity" action, clears the guest flag, passes returnFragment,
     * openNotification and depthValue, starts InstrumentActivity and finishes the host.
     */
    private void goToInstrumentActivity() {
        SocketConnectionService.run(false);
        handler.post(() -> {
            Intent intent = new Intent("finish_instrument_activity");
            requireActivity().sendBroadcast(intent);
            InstrumentSingleton.getInstance().isGuestAccount().set(false);
            Intent intentInstrumentActivity = new Intent(requireActivity(),
                    InstrumentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("returnFragment", returnFragment);
            bundle.putBoolean("openNotification", openNotification);

            // depthValue is added only when present; returnFragment and openNotification are
            // always put, even when returnFragment is null.
            if (depthValue != null) {
                bundle.putStringArrayList("depthValue", depthValue);
            }

            LogSender.i("User Logged In");
            intentInstrumentActivity.putExtras(bundle);
            startActivity(intentInstrumentActivity);
            requireActivity().finish();
        });
    }


    /**
     * Selects every Futures instrument from the repository for the current user and writes each as
     * a ticker row; e.g. 3 futures and 2 other instruments give 3 rows plus the "AE" row, so 4 in
     * all.
     */
    private void setInstrumentsFirstStart() {
        dbManager.openDb();
        String user = InstrumentSingleton.getInstance().getUserLogin();

        var map = InstrumentRepository.getInstance()
                .getAllInstruments().entrySet().stream()
                .filter(x -> x.getValue().getType().equals(Instrument.InstrumentType.Futures))
                .collect(Collectors.toConcurrentMap(Map.Entry::getKey, Map.Entry::getValue));


        for (String ticker : map.keySet()) {
            InstrumentSingleton.getInstance().addToSelectedUserInstrument(ticker, user);
            dbManager.putToDbTicker(ticker, user);
        }

        // "AE" is added whatever the repository holds, and goes into both the selection and the
        // database.
        String tickerAE = "AE";

        InstrumentSingleton.getInstance().addToSelectedUserInstrument(tickerAE, user);
        dbManager.putToDbTicker(tickerAE, user);

        dbManager.closeDb();
    }


    /**
     * Drops pending main-thread posts (delayed layout changes, the biometric authenticate call, UI
     * updates) and shuts the executor down.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // shutdown lets a task already running finish but accepts no new ones.
        executor.shutdown();
        super.onDestroy();
    }


}
