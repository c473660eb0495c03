/*
 * Bottom sheet headed "Info" that shows the text, formatted date and order of one bot log event,
 * all passed in as strings.
 */
package ru.valdenex.tradeae.ui.fragments.bots.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;

public class BotLogBottomMenu extends BaseBottomMenu {
    Context context;
    String event;
    String date;
    String order;

    public BotLogBottomMenu() {
    }

    /**
     * Values are kept in fields and placed into views only in onViewCreated; the no-argument
     * constructor leaves them null.
     */
    public BotLogBottomMenu(Context context, String event, String date, String order) {
        this.context = context;
        this.event = event;
        this.date = date;
        this.order = order;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops before building any view when closeIfMadeAgain returns true for the saved state.
        if (closeIfMadeAgain(savedInstanceState)) return;
        View botLogView = LayoutInflater.from(context).inflate(R.layout.bot_log_bottom_menu, null);
        TextView botLogEvent = botLogView.findViewById(R.id.botLogBottomMenuEvent);
        TextView botLogDate = botLogView.findViewById(R.id.botLogBottomMenuDate);
        TextView botLogOrder = botLogView.findViewById(R.id.botLogBottomMenuOrder);
        setAttrTextToView(botLogEvent, event);
        setAttrTextToView(botLogDate, date);
        setAttrTextToView(botLogOrder, order);
        setHeadText("Info");
        addView(botLogView);
    }

    /**
     * Skips a view id that the inflated layout lacks instead of throwing.
     */
    private void setAttrTextToView(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
