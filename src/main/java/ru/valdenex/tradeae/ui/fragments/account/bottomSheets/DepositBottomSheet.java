/*
 * Shows the deposit bottom sheet, where the user picks a cryptocurrency and network and gets a
 * deposit address as text and as a QR code, plus the current balance for BTC or USDT. Setup in
 * onViewCreated wires the two pickers, then fills them with USDT and TRC20; those setText calls
 * fire the text watchers, which start the first address lookup. Each lookup runs on a single
 * background thread: it reads the account from the local database, asks the server, waits for the
 * answer in the InstrumentSingleton deposit code, and posts view updates to the main thread. A
 * scheduled task refreshes the balance when the singleton flags new account data, and onDestroy
 * stops both executors and clears the shared deposit code.
 */
package ru.valdenex.tradeae.ui.fragments.account.bottomSheets;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.zxing.EncodeHintType;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import net.glxn.qrgen.android.QRCode;

import org.jetbrains.annotations.NotNull;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.local.DbManager;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.Cryptocurrency;
import ru.valdenex.tradeae.model.Network;
import ru.valdenex.tradeae.ui.util.BaseBottomSheet;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.NumberTextView;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;
import ru.valdenex.tradeae.ui.util.OnSingleTouchListener;

import timber.log.Timber;

/**
 * Requires onCreateDialog to run before onViewCreated, because every view lookup goes through the
 * stored dialog rather than the inflated view.
 */
public class DepositBottomSheet extends BaseBottomSheet {

    private static final String TAG = "DepositBottomSheet";
    private BottomSheetDialog dialog;
    private DepositBottomSheet depositBottomSheet;
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Single thread, so address lookups triggered by several text changes run one at a time in the
     * order they were queued.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private CustomEditText networkText;
    private LinearLayout depositValueLayout;
    /**
     * Created lazily by startUpdateService; stays null until then, which is why onDestroy checks
     * it.
     */
    private ScheduledExecutorService uiUpdateDepositService;
    private HttpClient httpClient = new HttpClient();
    private CustomEditText depositAddress;
    private MaterialButton buttonCopyAddress;
    private MaterialButton buttonCopiedAddress;
    private ImageView depositValueImage;
    /**
     * Bound to the main looper so work done on the executor thread can hand view changes back to
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private MaterialProgressBar depositProgressBar;
    private CustomEditText cryptocurrencyText;
    private NumberTextView cryptocurrencyValue;
    private ConstraintLayout cryptocurrencyValueLayout;
    /**
     * Drives which balance setTextBtcAndUSDT shows; it stays null until setAttrOnStart sets USDT.
     */
    private Cryptocurrency cryptocurrency;
    private DbManager dbManager;

    @NonNull
    @NotNull
    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept so the anonymous touch listener can reach this sheet's parent fragment manager.
        depositBottomSheet = this;
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @SuppressLint({"RestrictedApi", "VisibleForTests"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deposit_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pan mode moves the window instead of resizing it when the keyboard opens over the sheet.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Built here because requireActivity is only valid once the fragment is attached.
        dbManager = new DbManager(requireActivity());

        var closedBtn = dialog.findViewById(R.id.closedDepositBottomSheet);
        if (closedBtn != null) {
            closedBtn.setOnClickListener((v) -> dialog.cancel());
        }

        // раскрытие поля с информацией по сети
        var networkVisibilityLayout = (ConstraintLayout) dialog.findViewById(R.id.networkVisibilityLayout);

        var importantNoticeLayout = (ConstraintLayout) dialog.findViewById(R.id.importantNoticeLayout);
        if (importantNoticeLayout != null) {
            importantNoticeLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(@NonNull @NotNull View v) {
                    createAlertDialog();
                }
            });
        }

        // компоненты верстки для валютных сетей
        depositValueLayout = dialog.findViewById(R.id.depositValueLayout);
        cryptocurrencyText = dialog.findViewById(R.id.cryptocurrencyText);
        networkText = dialog.findViewById(R.id.networkText);
        depositAddress = dialog.findViewById(R.id.depositAddress);
        depositProgressBar = dialog.findViewById(R.id.depositProgressBar);
        depositValueImage = dialog.findViewById(R.id.depositValueImage);
        buttonCopyAddress = dialog.findViewById(R.id.buttonCopyAddress);
        buttonCopiedAddress = dialog.findViewById(R.id.buttonCopiedAddress);
        cryptocurrencyValue = dialog.findViewById(R.id.cryptocurrencyValue);
        cryptocurrencyValueLayout = dialog.findViewById(R.id.cryptocurrencyValueLayout);

        // действие при нажатии на кнопку копирования адреса депозита
        if (buttonCopyAddress != null && buttonCopiedAddress != null) {
            // After copying, the copy button is swapped for the copied button; the watcher swaps
            // them back when a new address starts loading.
            buttonCopyAddress.setOnClickListener((v) -> {
                ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // A missing text is copied as an empty string rather than failing.
                    String depositString = depositAddress.getText() != null ? depositAddress.getText().toString() : "";
                    ClipData clip = ClipData.newPlainText("", depositString);
                    clipboard.setPrimaryClip(clip);
                    buttonCopiedAddress.setVisibility(View.VISIBLE);
                    buttonCopyAddress.setVisibility(View.GONE);
                }
            });
        }

        // присоединяем картинку с треугольниками для полей с классом Cryptocurrency и Network
        ImageView assetTypeTriangularImage = dialog.findViewById(R.id.cryptocurrencyImage);
        ImageView networkTriangularImage = dialog.findViewById(R.id.networkImage);

        // устанавливаем обработчик нажатий для EditText с Cryptocurrency и Network
        if (cryptocurrencyText != null) {
            // Each picker reveals a different layout once it has text: the cryptocurrency picker
            // reveals the network section, the network picker reveals the deposit value block.
            setOnEditTextClick(cryptocurrencyText, assetTypeTriangularImage, networkVisibilityLayout, "Cryptocurrency");
        }
        if (networkText != null) {
            setOnEditTextClick(networkText, networkTriangularImage, depositValueLayout, "Network");
        }
        // Must follow setOnEditTextClick: the setText calls inside it are what trigger the first
        // address lookup through the watchers registered above.
        setAttrOnStart();
        // Safe to call repeatedly; the null check inside creates only one scheduled executor.
        startUpdateService();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag means the notice should be shown, so the notice pops up on every resume until
        // the user turns it off in the dialog.
        var flag = InstrumentSingleton.getInstance().getVisibilityDepositNotice();
        if (flag.get()) {
            createAlertDialog();
        }
    }

    /**
     * Opens the picker menu on a single touch and, on any non-empty text change, runs the address
     * lookup that reveals visibilityView; nothing happens for empty text or a null visibilityView.
     */
    private void setOnEditTextClick(CustomEditText editText, ImageView image, View visibilityView, String listName) {
        editText.setOnTouchListener(new OnSingleTouchListener() {
            @Override
            public void onSingleTouchActionUp() {
                // Passes this sheet rather than the listener, since inside the anonymous class
                // this would mean the listener.
                var depositMenu = new DepositBottomMenu(editText, image, getDepositBottomSheet(), listName);
                depositMenu.show(depositBottomSheet.getParentFragmentManager(), depositMenu.getTag());
                // если выезжает второе меню, то анимируем стрелку у первого
                if (image != null) {
                    // Turns the arrow to point the other way while the picker menu is open.
                    image.animate().rotation(180.0F);
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!s.toString().isEmpty()) {
                    if (visibilityView != null) {
                        // Network and database work run on the executor so the main thread is not
                        // blocked during the wait of up to five seconds below.
                        executor.execute(() -> {
                            // Resets the view before the request: spinner on, copy button
                            // restored, balance refreshed for the selected currency.
                            handler.post(() -> {
                                depositProgressBar.setVisibility(View.VISIBLE);
                                buttonCopiedAddress.setVisibility(View.GONE);
                                buttonCopyAddress.setVisibility(View.VISIBLE);
                                setTextBtcAndUSDT();
                            });

                            String assetTypeString = networkText.getText() != null ? networkText.getText().toString() : "";
                            String cryptocurrencyString =
                                    cryptocurrencyText.getText() != null ? cryptocurrencyText.getText().toString() : "";
                            // The request needs both values; if either picker is still empty the
                            // deposit block is hidden instead.
                            if (!assetTypeString.isEmpty() && !cryptocurrencyString.isEmpty()) {
                                var latch = new CountDownLatch(1);
                                // получаем id пользователя для запроса
                                int userId = InstrumentSingleton.getInstance().getUserData().getId();
                                // нажатая потребительская позиция именно по счету из списка пользователя с файла настроек
                                // по этому именно этот счет отправляем на сервер
                                dbManager.openDb();
                                String login = InstrumentSingleton.getInstance().getUserLogin();
                                // The account number is looked up by the logged-in user's login in
                                // the map stored in the local database.
                                String account = dbManager.getAccount().get(login);
                                dbManager.closeDb();

                                // запрос на сервер
                                InstrumentSingleton.getInstance().setDepositCode("");
                                httpClient.getUserAccountWallet(userId, account, assetTypeString, cryptocurrencyString, latch);
                                // дожидаемся ответ с сервера с таймаутом
                                try {
                                    // The wait ends when the request releases the latch or after
                                    // five seconds, whichever comes first; the timeout result is
                                    // ignored and the deposit code is checked either way.
                                    latch.await(5, TimeUnit.SECONDS);
                                } catch (InterruptedException e) {
                                    Timber.tag(TAG).e(e);
                                }

                                // With no address the deposit block is hidden and the method
                                // returns early, so the final post that reveals visibilityView is
                                // skipped.
                                if (InstrumentSingleton.getInstance().getDepositCode().isEmpty()) {
                                    handler.post(() -> {
                                        depositAddress.setText(
                                                InstrumentSingleton.getInstance().getDepositCode());
                                        depositProgressBar.setVisibility(View.GONE);
                                        depositValueLayout.setVisibility(View.GONE);
                                    });
                                    return;

                                } else {
                                    handler.post(() -> {
                                        // The QR bitmap encodes the address itself, generated with
                                        // zero margin on the main thread.
                                        Bitmap myBitmap = QRCode.from(InstrumentSingleton.getInstance().getDepositCode())
                                                .withHint(EncodeHintType.MARGIN, 0)
                                                .bitmap();
                                        depositValueImage.setImageBitmap(myBitmap);
                                        depositAddress.setText(
                                                InstrumentSingleton.getInstance().getDepositCode());
                                        depositProgressBar.setVisibility(View.GONE);
                                        depositValueLayout.setVisibility(View.VISIBLE);
                                    });
                                }
                            } else {
                                handler.post(() -> {
                                    depositProgressBar.setVisibility(View.GONE);
                                    depositValueLayout.setVisibility(View.GONE);
                                });

                            }
                            // Reached after a successful lookup or when a picker was empty; it
                            // always reveals the next section and the balance row.
                            handler.post(() -> {
                                depositAddress.setText(InstrumentSingleton.getInstance().getDepositCode());
                                depositProgressBar.setVisibility(View.GONE);
                                visibilityView.setVisibility(View.VISIBLE);
                                cryptocurrencyValueLayout.setVisibility(View.VISIBLE);
                            });
                        });
                    }
                }
            }
        });

    }

    /**
     * Builds the deposit notice dialog; the switch inside it stores the inverse of the visibility
     * flag and saves the user settings at once.
     */
    private void createAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getContext());
        builder.setView(R.layout.dialog_deposit_notice);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Shown before the view lookups below, because the dialog's content views exist only once
        // it has been shown.
        alertDialog.show();

        var depositNoticeSwitchBtn = (MaterialSwitch) alertDialog.findViewById(R.id.depositNoticeVisible);
        // A checked switch means do not show again, so it is the negation of the visibility flag.
        depositNoticeSwitchBtn.setChecked(!InstrumentSingleton.getInstance().getVisibilityDepositNotice().get());
        depositNoticeSwitchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Updates the shared flag first; the database write below then saves the singleton's
            // current user app settings.
            InstrumentSingleton.getInstance().getVisibilityDepositNotice().set(!isChecked);

            dbManager.openDb();
            dbManager.putUserAppSettings(InstrumentSingleton.getInstance().getUserAppSettings());
            dbManager.closeDb();
        });

        var btn = (MaterialButton) alertDialog.findViewById(R.id.depositNoticeOk);
        if (btn != null) {
            btn.setOnClickListener((v) -> alertDialog.cancel());
        }
    }

    /**
     * Shows the balance of the selected currency by scanning every account's positions; the last
     * matching position found wins.
     */
    private void setTextBtcAndUSDT() {
        var accounts = InstrumentSingleton.getInstance().getUserAccounts();
        if (accounts.isEmpty()) return;
        if (cryptocurrencyValue == null) return;
        // Returns before setAttrOnStart has chosen a currency, so an early call leaves the balance
        // text unchanged.
        if (cryptocurrency == null) return;

        for (var account : accounts.values()) {
            // A null account or one without positions ends the whole scan, not just that account.
            if (account == null) return;
            if (account.getMoneyCurrency().isEmpty()) return;

            for (var pos : account.getMoneyCurrency()) {
                // 1 - BTC, 5 - USDT
                switch (pos.getCurrencyId()) {
                    // Matches by enum name, so a position for BTC updates the text only while BTC
                    // is selected; USDT works the same way.
                    case 1:
                        if (cryptocurrency.name().equals(Cryptocurrency.BTC.name())) {
                            cryptocurrencyValue.setText(pos.getMoney().toPlainString());
                        }
                        break;
                    case 5:
                        if (cryptocurrency.name().equals(Cryptocurrency.USDT.name())) {
                            cryptocurrencyValue.setText(pos.getMoney().toPlainString());
                        }
                        break;
                }
            }
        }
    }

    /**
     * Sets USDT on TRC20 as the starting choice; when either picker view is missing, only the
     * currency field is set.
     */
    private void setAttrOnStart() {
        setCryptocurrency(Cryptocurrency.USDT);

        if (cryptocurrencyText != null && networkText != null) {
            cryptocurrencyText.setText(cryptocurrency.name());
            networkText.setText(Network.TRC20.name());
            cryptocurrencyText.setVisibility(View.VISIBLE);
            networkText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Polls every second, after a one-second delay, on the UI thread; it redraws the balance only
     * when the singleton flag is set, then clears the flag so each update is applied once.
     */
    public void startUpdateService() {
        if (uiUpdateDepositService == null) {
            uiUpdateDepositService = Executors.newSingleThreadScheduledExecutor();
            uiUpdateDepositService.scheduleWithFixedDelay(
                    () -> requireActivity().runOnUiThread(() -> {
                        try {
                            if (InstrumentSingleton.getInstance().getFlagToUpdateUserAccountDeposit().get()) {
                                setTextBtcAndUSDT();
                                InstrumentSingleton.getInstance().getFlagToUpdateUserAccountDeposit().set(false);
                            }
                        } catch (Exception e) {
                            // Any error in the refresh is logged so it does not cancel the
                            // scheduled task.
                            Timber.tag(TAG).e(e);
                        }
                    }), 1000, 1000, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the shared code so the next sheet does not start with this sheet's address.
        InstrumentSingleton.getInstance().setDepositCode("");
        if (uiUpdateDepositService != null) {
            // shutdownNow also interrupts a lookup blocked in latch.await, which lands in its
            // catch block.
            uiUpdateDepositService.shutdownNow();
        }
        executor.shutdownNow();
        super.onDestroy();
    }

    public Cryptocurrency getCryptocurrency() {
        return cryptocurrency;
    }

    public void setCryptocurrency(Cryptocurrency cryptocurrency) {
        this.cryptocurrency = cryptocurrency;
    }

    /**
     * Only valid after onViewCreated, since networkText is assigned there; setting text here also
     * starts a new address lookup through the watcher.
     */
    public void setNetworkText(String network) {
        networkText.setText(network);
    }

    private DepositBottomSheet getDepositBottomSheet() {
        return this;
    }
}
