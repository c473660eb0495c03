package ru.valdenex.tradeae.ui.util;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.valdenex.tradeae.model.DisplaySize;

public abstract class BaseBottomSheet extends BottomSheetDialogFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The behavior belongs to the sheet container, which is the parent of the fragment view.
        // The sheet opens fully expanded, and its width is capped at DisplaySize, so
        // saveDisplayWidth must have run before.
        BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        sheetBehavior.setMaxWidth(DisplaySize.getInstance().getWidth());
    }

    /**
     * Closes a sheet that the framework made again, as after a rotation, through its empty
     * constructor: it lacks what the screen that opened it handed it. True when it was closed.
     */
    protected boolean closeIfMadeAgain(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) return false;
        dismiss();
        return true;
    }
}
