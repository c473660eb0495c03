/*
 * Binds the updating_dialog layout: a LinearLayout root holding a ProgressBar and a status
 * TextView, both exposed as public final fields. inflate builds the view tree and delegates to
 * bind. bind looks up both children by id and either returns the binding or fails with the
 * resource name of the first one not found. getRoot returns the root that the caller attaches or
 * shows.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class UpdatingDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBarUpdateApp;

    @NonNull
    public final TextView statusDownloadingApp;

    private UpdatingDialogBinding(@NonNull LinearLayout rootView,
                                  @NonNull ProgressBar progressBarUpdateApp,
                                  @NonNull TextView statusDownloadingApp) {
        this.rootView = rootView;
        this.progressBarUpdateApp = progressBarUpdateApp;
        this.statusDownloadingApp = statusDownloadingApp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdatingDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent's layout params;
        // addView below attaches it, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.updating_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdatingDialogBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a lookup breaks out of the labeled block it
        // still holds the id that was missing, and the code after the block turns it into a
        // message.
        int id;
        missingId:
        {
            id = R.id.progressBarUpdateApp;
            ProgressBar progressBarUpdateApp = ViewBindings.findChildViewById(rootView, id);
            if (progressBarUpdateApp == null) {
                break missingId;
            }

            id = R.id.statusDownloadingApp;
            TextView statusDownloadingApp = ViewBindings.findChildViewById(rootView, id);
            if (statusDownloadingApp == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new UpdatingDialogBinding((LinearLayout) rootView, progressBarUpdateApp,
                    statusDownloadingApp);
        }
        // Example: if statusDownloadingApp is absent, id equals R.id.statusDownloadingApp here and
        // the exception text ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
