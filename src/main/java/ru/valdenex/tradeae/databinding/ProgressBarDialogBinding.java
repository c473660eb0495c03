/*
 * Wraps the inflated progress_bar_dialog layout, whose root must be a LinearLayout, and returns it
 * through getRoot. Both inflate overloads end in bind, which only null-checks and casts, because
 * no child views are fetched.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.valdenex.tradeae.R;

public final class ProgressBarDialogBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	private ProgressBarDialogBinding(
		@NonNull LinearLayout rootView) {
		this.rootView = rootView;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent is passed only so the inflater can build matching LayoutParams. Attaching happens
		// below, and then parent must be non-null.
		View root = inflater.inflate(R.layout.progress_bar_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ProgressBarDialogBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new ProgressBarDialogBinding((LinearLayout) rootView);
	}
}
