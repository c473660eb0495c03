/*
 * Wraps the text_ticker_selector_bm_depth layout, whose root is itself a TextView, so no child
 * lookups are needed. Either inflate overload inflates the layout and passes it to bind, which
 * only casts the root. getRoot then returns that same TextView.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.valdenex.tradeae.R;

public final class TextTickerSelectorBmDepthBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private TextTickerSelectorBmDepthBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextTickerSelectorBmDepthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextTickerSelectorBmDepthBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding it. The addView below does the attaching, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.text_ticker_selector_bm_depth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextTickerSelectorBmDepthBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a TextView.
        return new TextTickerSelectorBmDepthBinding((TextView) rootView);
    }
}
