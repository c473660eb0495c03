/*
 * Menu opened from the bot settings sheet to rename or delete the selected bot. The name field
 * starts locked and shows the bot's current name. Tapping the lock unlocks the field, and each
 * edit is copied to the sheet's header label. onDestroy writes the typed name back to the selected
 * bot. Delete asks for confirmation, starts the delete request with a one-count latch, closes this
 * menu and passes the latch to the owning sheet, which waits on it before checking the bots table.
 */
package ru.valdenex.tradeae.ui.fragments.bots.bottomsheets;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import java.util.concurrent.CountDownLatch;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.Bot;
import ru.valdenex.tradeae.ui.fragments.bots.BotSettingsFragments;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.DialogMenu;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

public class BotSettingsBottomMenu extends BaseBottomMenu implements BotSettingsFragments, DialogMenu {

    /**
     * Taken from the owning sheet in the two-argument constructor; onViewCreated inflates the menu
     * layout with it.
     */
    Context context;
    /**
     * Kept as a field so onDestroy can read the final name; it stays null if the layout lacks it
     * or setup stopped early.
     */
    @Nullable CustomEditText nameBotText;
    @Nullable TextView botNameLabel;
    HttpClient httpClient;
    BotsSettingsBottomSheet botsSettingsBottomSheet;

    public BotSettingsBottomMenu() {
    }

    /**
     * botNameLabel may be null. When it is set, it shows each edit of the name field as it is typed.
     */
    public BotSettingsBottomMenu(BotsSettingsBottomSheet botsSettingsBottomSheet, TextView botNameLabel) {
        context = botsSettingsBottomSheet.getContext();
        this.botsSettingsBottomSheet = botsSettingsBottomSheet;
        this.httpClient = new HttpClient();
        this.botNameLabel = botNameLabel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (closeIfMadeAgain(savedInstanceState)) return;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view1 = inflater.inflate(R.layout.bot_settings_bottom_menu, null);
        MaterialButton deleteBot = view1.findViewById(R.id.deleteBot);
        nameBotText = view1.findViewById(R.id.nameBotText);
        ImageButton nameBotChangeLock = view1.findViewById(R.id.nameBotChangeLock);

        // Both views are needed. The field is filled with the selected bot's name and made
        // unfocusable, so it cannot be edited until the lock is tapped.
        if(nameBotChangeLock != null && nameBotText != null) {
            nameBotText.setText(InstrumentSingleton.getInstance().getSelectedBot().getBotName());
            nameBotText.setFocusable(false);
            nameBotChangeLock.setOnClickListener(v -> nameBotChangeLockClickProcess(nameBotChangeLock, nameBotText));
        }

        if(deleteBot != null) deleteBot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                deleteBotClickProcess();
            }
        });

        setHeadText("Edit Bot");
        addView(view1);
    }

    private void nameBotChangeLockClickProcess(@NonNull ImageButton nameBotChangeLock, @NonNull CustomEditText nameBotText) {
        // Hiding the lock and making it unclickable means this setup runs only once per menu, so
        // the listeners below are never added twice.
        nameBotChangeLock.setAlpha(0f);
        nameBotChangeLock.setClickable(false);
        nameBotText.setFocusableInTouchMode(true);
        nameBotText.setTextColor(getResources().getColor(R.color.white, getResources().newTheme()));
        // Any editor action, such as Done, drops focus; returning false lets the default handling
        // for that action run as well.
        nameBotText.setOnEditorActionListener((v, actionId, event) -> {
            v.clearFocus();
            return false;
        });

        nameBotText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {/*... not used ...*/}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {/*... not used ...*/}

            @Override
            public void afterTextChanged(@NonNull Editable editable) {
                if(botNameLabel != null) botNameLabel.setText(editable.toString());
            }
        });
    }

    private void deleteBotClickProcess() {
        // The cancel and delete buttons are looked up in the dialog that createDialog returns, so
        // both must exist in dialog_choice_delete_bot.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        dialogBuilder.setView(R.layout.dialog_choice_delete_bot);
        AlertDialog dialog = createDialog(dialogBuilder);

        MaterialButton cancel = dialog.findViewById(R.id.buttonDeleteBotCancel);
        MaterialButton delete = dialog.findViewById(R.id.buttonDeleteBotDelete);

        cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.cancel();
            }
        });

        delete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                deleteBotProcess(dialog);
            }
        });
    }

    private void deleteBotProcess(AlertDialog dialog) {
        // The count is one. The same latch goes to httpClient.deleteBot and to the owning sheet,
        // which waits on it for up to 5 s on its own executor before checking the bots table, so
        // the UI thread is not blocked.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        Bot selectedBot = getSelectedBot(InstrumentSingleton.getInstance().getSelectedBot());
        httpClient.deleteBot(selectedBot, countDownLatch);
        // Both dialogs close as soon as the request starts, without waiting for its result.
        dialog.cancel();
        closeBottomMenu();
        botsSettingsBottomSheet.closeBottomSheetAndCreateNewBotTable(countDownLatch);
    }

    @Override
    public void onDestroy() {
        // The field text is saved as the bot's name even if the field was never unlocked;
        // untouched, it still holds the name it was filled with, so the name does not change.
        if(nameBotText != null && nameBotText.getText() != null) {
            InstrumentSingleton.getInstance().getSelectedBot().setBotName(nameBotText.getText().toString());
        }
        super.onDestroy();
    }
}
