/*
 * Holds typed references to the five named views of the row_account_choice layout, under a
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind fetches each child by
 * id in a fixed order and calls the private constructor only after all five are found, so every
 * instance has each reference set. A layout lacking any of them yields a NullPointerException
 * instead of a binding.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class RowAccountChoiceBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView accountAnnotationAccounts;

	@NonNull
	public final CheckBox accountChoiceCheckBox;

	@NonNull
	public final TextView accountNameAccounts;

	@NonNull
	public final LinearLayout linerLayoutTickerNameFutures;

	@NonNull
	public final ConstraintLayout rowLayoutFuturesBody;

	private RowAccountChoiceBinding(
		@NonNull LinearLayout rootView,
		@NonNull TextView accountAnnotationAccounts,
		@NonNull CheckBox accountChoiceCheckBox,
		@NonNull TextView accountNameAccounts,
		@NonNull LinearLayout linerLayoutTickerNameFutures,
		@NonNull ConstraintLayout rowLayoutFuturesBody) {
		this.rootView = rootView;
		this.accountAnnotationAccounts = accountAnnotationAccounts;
		this.accountChoiceCheckBox = accountChoiceCheckBox;
		this.accountNameAccounts = accountNameAccounts;
		this.linerLayoutTickerNameFutures = linerLayoutTickerNameFutures;
		this.rowLayoutFuturesBody = rowLayoutFuturesBody;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RowAccountChoiceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RowAccountChoiceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater uses parent only to create LayoutParams. The root is added by hand below
		// when attachToParent is true, so parent must then be non-null.
		View root = inflater.inflate(R.layout.row_account_choice, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RowAccountChoiceBinding bind(@NonNull View rootView) {
		// id always holds the id of the lookup in progress. When a null result breaks out of
		// missingId, it still names the view that was absent.
		int id;
		missingId: {
			id = R.id.accountAnnotationAccounts;
			// findChildViewById searches the descendants of rootView, not rootView itself. Its
			// result is cast to the declared type, so a view with this id but another class throws
			// ClassCastException here.
			TextView accountAnnotationAccounts = ViewBindings.findChildViewById(rootView, id);
			if (accountAnnotationAccounts == null) {
				break missingId;
			}

			id = R.id.accountChoiceCheckBox;
			CheckBox accountChoiceCheckBox = ViewBindings.findChildViewById(rootView, id);
			if (accountChoiceCheckBox == null) {
				break missingId;
			}

			id = R.id.accountNameAccounts;
			TextView accountNameAccounts = ViewBindings.findChildViewById(rootView, id);
			if (accountNameAccounts == null) {
				break missingId;
			}

			id = R.id.linerLayoutTickerNameFutures;
			LinearLayout linerLayoutTickerNameFutures = ViewBindings.findChildViewById(rootView, id);
			if (linerLayoutTickerNameFutures == null) {
				break missingId;
			}

			id = R.id.rowLayoutFuturesBody;
			ConstraintLayout rowLayoutFuturesBody = ViewBindings.findChildViewById(rootView, id);
			if (rowLayoutFuturesBody == null) {
				break missingId;
			}

			// Reached only after all five lookups succeed. The cast needs the layout root to be a
			// LinearLayout.
			return new RowAccountChoiceBinding((LinearLayout) rootView, accountAnnotationAccounts,
					accountChoiceCheckBox, accountNameAccounts, linerLayoutTickerNameFutures,
					rowLayoutFuturesBody);
		}
		// Only the first absent id in lookup order is reported. For example, if both
		// accountChoiceCheckBox and rowLayoutFuturesBody are missing, id still equals
		// R.id.accountChoiceCheckBox, because the later assignments never ran.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
