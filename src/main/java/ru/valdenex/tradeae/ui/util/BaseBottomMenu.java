/*
 * Bottom sheet menu base that inflates a shared layout with a header, a close button and a
 * container. It offers helpers to set the header text, append views, change the background and
 * close the menu. The dialog kept in onCreateDialog is where onViewCreated looks up these views.
 * setHeadText and addView use views found there, so calling them before onViewCreated throws a
 * NullPointerException.
 */
package ru.valdenex.tradeae.ui.util;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ru.valdenex.tradeae.R;

public abstract class BaseBottomMenu extends BaseBottomSheet {

    private BottomSheetDialog bottomSheetDialog;
    private LinearLayout bottomMenuBaseLayout;
    private TextView textHeadBottomMenu;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A subclass layout that overrides this must keep the same ids, or the lookups in
        // onViewCreated return null.
        View view = inflater.inflate(R.layout.base_bottom_menu, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up through the dialog, not the passed view; the close button is
        // optional, but the header and container are used later without a null check.
        ImageButton closeButton = bottomSheetDialog.findViewById(R.id.bottomMenuCancel);
        if (closeButton != null){
            closeButton.setOnClickListener(c -> bottomSheetDialog.cancel());
        }
        textHeadBottomMenu = bottomSheetDialog.findViewById(R.id.textHeadBottomMenu);
        bottomMenuBaseLayout = bottomSheetDialog.findViewById(R.id.bottomMenuBaseLayout);
    }

    public void setHeadText(String text){
        textHeadBottomMenu.setText(text);
    }

    public void addView(View view){
        bottomMenuBaseLayout.addView(view);
    }

    public void closeBottomMenu(){
        bottomSheetDialog.cancel();
    }

    /**
     * Returns the stored dialog, which is null until onCreateDialog has run.
     */
    @Override
    public BottomSheetDialog getDialog(){
        return bottomSheetDialog;
    }

    public void setBackground(int resid){
        ConstraintLayout background = bottomSheetDialog.findViewById(R.id.parentBaseView);
        if (background != null){
            background.setBackgroundResource(resid);
        }
    }
}
