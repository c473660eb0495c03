/*
 * Shows a bottom menu with two buttons that choose whether the order layout of the depth view sits
 * on the right or the left. On view creation it inflates the buttons, highlights the one that
 * matches the current depth setting in the shared InstrumentSingleton settings, and sets the menu
 * title. A click writes the new side into those shared settings and restyles both buttons. It then
 * asks the owning DepthChartBottomSheet to reverse its depth fragment and closes the menu. Finally
 * it stores the settings through DbManager with an open, put, close sequence.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.local.DbManager;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.UserAppDepthSetting;
import ru.valdenex.tradeae.ui.util.BaseBottomMenu;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

public class DepthBottomMenu extends BaseBottomMenu {

    /**
     * The sheet whose reverseDepthFragment is called after every choice; it is final, so it is
     * fixed at construction.
     */
    private final DepthChartBottomSheet depthChartBottomSheet;
    /**
     * Created in onViewCreated and used only from the click listeners, so it exists before any
     * click can arrive.
     */
    private DbManager dbManager;

    /**
     * No-argument constructor, which the framework uses when it recreates a fragment; it passes no
     * sheet.
     */
    public DepthBottomMenu() {
        this(null);
    }

    public DepthBottomMenu(DepthChartBottomSheet depthChartBottomSheet) {
        this.depthChartBottomSheet = depthChartBottomSheet;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returns before any setup when closeIfMadeAgain reports true for this saved state, so no
        // buttons, listeners or database helper are made.
        if (closeIfMadeAgain(savedInstanceState)) return;
        dbManager = new DbManager(requireActivity());
        // Inflated with a null parent, then handed to addView once both buttons are wired.
        final View viewClick = LayoutInflater.from(requireActivity()).inflate(R.layout.depth_bottom_menu_left_right, null);
        final MaterialButton br = viewClick.findViewById(R.id.depthMenuButtonRight);
        final MaterialButton bl = viewClick.findViewById(R.id.depthMenuButtonLeft);
        createButtonChoice(br,bl);
        addView(viewClick);
        setHeadText("Place order layout");
    }

    private void createButtonChoice(MaterialButton br, MaterialButton bl) {

        // Each color is resolved against a fresh empty theme from newTheme, not the activity
        // theme. The two click colors style the chosen button and the other two style the unchosen
        // one.
        @ColorInt final int colorClickText = getResources().getColor(R.color.white, getResources().newTheme());
        @ColorInt final int colorClickBackground = getResources().getColor(R.color.button_login_color, getResources().newTheme());
        @ColorInt final int colorNotClickStroke = getResources().getColor(R.color.tab_text_color, getResources().newTheme());
        @ColorInt final int colorNotClickBackground = getResources().getColor(R.color.transparent_color, getResources().newTheme());

        // Only one button is styled here; the other keeps its layout look. Any setting other than
        // Right, Left included, highlights the left button.
        if(InstrumentSingleton.getInstance().getUserAppSettings().getDepthSettings().equals(UserAppDepthSetting.Right)){
            br.setStrokeColor(ColorStateList.valueOf(colorClickBackground));
            br.setBackgroundTintList(ColorStateList.valueOf(colorClickBackground));
            br.setTextColor(colorClickText);
        }else {
            bl.setStrokeColor(ColorStateList.valueOf(colorClickBackground));
            bl.setBackgroundTintList(ColorStateList.valueOf(colorClickBackground));
            bl.setTextColor(colorClickText);
        }

        br.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The shared setting changes before the save below, so the settings object written
                // to the database already holds Right.
                InstrumentSingleton.getInstance().getUserAppSettings().setDepthSettings(UserAppDepthSetting.Right);
                // setButtonColor also reverses the depth fragment and closes the menu, so both
                // happen before the database write. A click on the side already chosen still
                // reverses it.
                setButtonColor(br,bl,colorClickText,colorClickBackground,colorNotClickStroke,colorNotClickBackground);
                // The database is opened and closed around a single put on each click.
                dbManager.openDb();
                dbManager.putUserAppSettings(InstrumentSingleton.getInstance().getUserAppSettings());
                dbManager.closeDb();
            }
        });

        bl.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                InstrumentSingleton.getInstance().getUserAppSettings().setDepthSettings(UserAppDepthSetting.Left);
                setButtonColor(bl,br,colorClickText,colorClickBackground,colorNotClickStroke,colorNotClickBackground);
                dbManager.openDb();
                dbManager.putUserAppSettings(InstrumentSingleton.getInstance().getUserAppSettings());
                dbManager.closeDb();
            }
        });
    }

    /**
     * Gives the selected button the filled click colors and the other button the not-click stroke
     * and background, with text colored like its stroke.
     */
    private void setButtonColor(MaterialButton selected,MaterialButton notSelected,int colorClickText,int colorClickBackground,int colorNotClickStroke,int colorNotClickBackground){
        selected.setStrokeColor(ColorStateList.valueOf(colorClickBackground));
        selected.setBackgroundTintList(ColorStateList.valueOf(colorClickBackground));
        selected.setTextColor(colorClickText);

        notSelected.setStrokeColor(ColorStateList.valueOf(colorNotClickStroke));
        notSelected.setBackgroundTintList(ColorStateList.valueOf(colorNotClickBackground));
        notSelected.setTextColor(colorNotClickStroke);
        // Called on every restyle, so each click flips the sheet's depth fragment exactly once.
        this.depthChartBottomSheet.reverseDepthFragment();
        closeBottomMenu();
    }
}
