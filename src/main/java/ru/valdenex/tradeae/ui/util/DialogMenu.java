package ru.valdenex.tradeae.ui.util;

import android.app.AlertDialog;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.ChartFragment;

/**
 * Dialogs over the app's own dialog layouts.
 */
public interface DialogMenu {

    /**
     * Creates and shows the dialog on a transparent window, so only its layout shows. It is shown
     * before it is returned, so the views of its layout can be looked up at once.
     */
    default AlertDialog createDialog(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        return dialog;
    }

    /**
     * The confirmation dialog for removing chart drawings.
     */
    default AlertDialog getAnnotationsRemoveDialog(ChartFragment chartFragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(chartFragment.requireActivity());
        builder.setView(R.layout.dialog_chart_remove_annotation);
        return createDialog(builder);
    }
}
