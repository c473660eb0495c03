/*
 * Gives typed access to 36 views of the row_bot_limit layout under a LinearLayout root. These are
 * numeric inputs with paired input layouts (four of them also have minus and plus buttons), a text
 * condition input, image views, a ticker TextView and several ConstraintLayout containers. Both
 * inflate overloads produce the view tree and pass it to bind. bind looks up each view in field
 * order and calls the private constructor only when all 36 are found. The instance holds no other
 * state, and callers read the public final fields directly.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.CustomEditNumberText;
import ru.valdenex.tradeae.ui.util.CustomEditText;
import ru.valdenex.tradeae.ui.util.CustomTextInputLayout;

public final class RowBotLimitBinding implements ViewBinding {

	/**
	 * The layout's root, returned by getRoot. It is the view passed to bind, cast to LinearLayout.
	 */
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Located by R.id.attrLayoutLimit, like every field below by its own id. Each field is
	 * non-null once the constructor runs, because bind refuses to build an instance while any
	 * lookup is missing.
	 */
	@NonNull
	public final LinearLayout attrLayoutLimit;

	/**
	 * Numeric input paired with basketSizeLimitLayout and with the basketSizeLimitMinus and
	 * basketSizeLimitPlus buttons. orderPriceLimit, totalSizeLimit and triggerPriceLimit follow
	 * the same four-view pattern.
	 */
	@NonNull
	public final CustomEditNumberText basketSizeLimit;

	@NonNull
	public final CustomTextInputLayout basketSizeLimitLayout;

	@NonNull
	public final ImageButton basketSizeLimitMinus;

	@NonNull
	public final ImageButton basketSizeLimitPlus;

	/**
	 * The only CustomEditText among the inputs; every other input field is a CustomEditNumberText.
	 */
	@NonNull
	public final CustomEditText conditionLimit;

	@NonNull
	public final ImageView conditionLimitImage;

	@NonNull
	public final CustomTextInputLayout conditionLimitLayout;

	/**
	 * First of seven ConstraintLayout containers known only by their numbered ids. They are bound
	 * as plain layouts but still have to exist in the layout, since bind treats each one as
	 * required.
	 */
	@NonNull
	public final ConstraintLayout constraintLayout12;

	@NonNull
	public final ConstraintLayout constraintLayout13;

	@NonNull
	public final ConstraintLayout constraintLayout14;

	@NonNull
	public final ConstraintLayout constraintLayout22;

	@NonNull
	public final ConstraintLayout constraintLayout23;

	@NonNull
	public final ConstraintLayout constraintLayout231;

	@NonNull
	public final ConstraintLayout constraintLayout31;

	@NonNull
	public final ImageView deleteTickerLimit;

	/**
	 * lastLimit and restSizeLimit each have a paired CustomTextInputLayout but no minus or plus
	 * buttons, unlike the four other numeric inputs.
	 */
	@NonNull
	public final CustomEditNumberText lastLimit;

	@NonNull
	public final CustomTextInputLayout lastLimitLayout;

	@NonNull
	public final CustomEditNumberText orderPriceLimit;

	@NonNull
	public final CustomTextInputLayout orderPriceLimitLayout;

	@NonNull
	public final ImageButton orderPriceLimitMinus;

	@NonNull
	public final ImageButton orderPriceLimitPlus;

	@NonNull
	public final CustomEditNumberText restSizeLimit;

	@NonNull
	public final CustomTextInputLayout restSizeLimitLayout;

	@NonNull
	public final ConstraintLayout spinnerChoiceCurveLayoutDRH;

	@NonNull
	public final ConstraintLayout tickerLayoutLimit;

	@NonNull
	public final TextView tickerLimit;

	@NonNull
	public final ImageView tickerLimitImage;

	@NonNull
	public final CustomEditNumberText totalSizeLimit;

	@NonNull
	public final CustomTextInputLayout totalSizeLimitLayout;

	@NonNull
	public final ImageButton totalSizeLimitMinus;

	@NonNull
	public final ImageButton totalSizeLimitPlus;

	@NonNull
	public final CustomEditNumberText triggerPriceLimit;

	@NonNull
	public final CustomTextInputLayout triggerPriceLimitLayout;

	@NonNull
	public final ImageButton triggerPriceLimitMinus;

	@NonNull
	public final ImageButton triggerPriceLimitPlus;

	/**
	 * Private, so instances come only from bind. It copies each argument into the matching final
	 * field. Argument order must match the call in bind, because many neighbours share a type:
	 * swapping constraintLayout12 and constraintLayout13 there would still compile but bind the
	 * wrong views.
	 */
	private RowBotLimitBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout attrLayoutLimit, @NonNull CustomEditNumberText basketSizeLimit,
			@NonNull CustomTextInputLayout basketSizeLimitLayout,
			@NonNull ImageButton basketSizeLimitMinus, @NonNull ImageButton basketSizeLimitPlus,
			@NonNull CustomEditText conditionLimit, @NonNull ImageView conditionLimitImage,
			@NonNull CustomTextInputLayout conditionLimitLayout,
			@NonNull ConstraintLayout constraintLayout12,
			@NonNull ConstraintLayout constraintLayout13,
			@NonNull ConstraintLayout constraintLayout14,
			@NonNull ConstraintLayout constraintLayout22,
			@NonNull ConstraintLayout constraintLayout23,
			@NonNull ConstraintLayout constraintLayout231,
			@NonNull ConstraintLayout constraintLayout31, @NonNull ImageView deleteTickerLimit,
			@NonNull CustomEditNumberText lastLimit,
			@NonNull CustomTextInputLayout lastLimitLayout,
			@NonNull CustomEditNumberText orderPriceLimit,
			@NonNull CustomTextInputLayout orderPriceLimitLayout,
			@NonNull ImageButton orderPriceLimitMinus, @NonNull ImageButton orderPriceLimitPlus,
			@NonNull CustomEditNumberText restSizeLimit,
			@NonNull CustomTextInputLayout restSizeLimitLayout,
			@NonNull ConstraintLayout spinnerChoiceCurveLayoutDRH,
			@NonNull ConstraintLayout tickerLayoutLimit, @NonNull TextView tickerLimit,
			@NonNull ImageView tickerLimitImage, @NonNull CustomEditNumberText totalSizeLimit,
			@NonNull CustomTextInputLayout totalSizeLimitLayout,
			@NonNull ImageButton totalSizeLimitMinus, @NonNull ImageButton totalSizeLimitPlus,
			@NonNull CustomEditNumberText triggerPriceLimit,
			@NonNull CustomTextInputLayout triggerPriceLimitLayout,
			@NonNull ImageButton triggerPriceLimitMinus,
			@NonNull ImageButton triggerPriceLimitPlus) {
		this.rootView = rootView;
		this.attrLayoutLimit = attrLayoutLimit;
		this.basketSizeLimit = basketSizeLimit;
		this.basketSizeLimitLayout = basketSizeLimitLayout;
		this.basketSizeLimitMinus = basketSizeLimitMinus;
		this.basketSizeLimitPlus = basketSizeLimitPlus;
		this.conditionLimit = conditionLimit;
		this.conditionLimitImage = conditionLimitImage;
		this.conditionLimitLayout = conditionLimitLayout;
		this.constraintLayout12 = constraintLayout12;
		this.constraintLayout13 = constraintLayout13;
		this.constraintLayout14 = constraintLayout14;
		this.constraintLayout22 = constraintLayout22;
		this.constraintLayout23 = constraintLayout23;
		this.constraintLayout231 = constraintLayout231;
		this.constraintLayout31 = constraintLayout31;
		this.deleteTickerLimit = deleteTickerLimit;
		this.lastLimit = lastLimit;
		this.lastLimitLayout = lastLimitLayout;
		this.orderPriceLimit = orderPriceLimit;
		this.orderPriceLimitLayout = orderPriceLimitLayout;
		this.orderPriceLimitMinus = orderPriceLimitMinus;
		this.orderPriceLimitPlus = orderPriceLimitPlus;
		this.restSizeLimit = restSizeLimit;
		this.restSizeLimitLayout = restSizeLimitLayout;
		this.spinnerChoiceCurveLayoutDRH = spinnerChoiceCurveLayoutDRH;
		this.tickerLayoutLimit = tickerLayoutLimit;
		this.tickerLimit = tickerLimit;
		this.tickerLimitImage = tickerLimitImage;
		this.totalSizeLimit = totalSizeLimit;
		this.totalSizeLimitLayout = totalSizeLimitLayout;
		this.totalSizeLimitMinus = totalSizeLimitMinus;
		this.totalSizeLimitPlus = totalSizeLimitPlus;
		this.triggerPriceLimit = triggerPriceLimit;
		this.triggerPriceLimitLayout = triggerPriceLimitLayout;
		this.triggerPriceLimitMinus = triggerPriceLimitMinus;
		this.triggerPriceLimitPlus = triggerPriceLimitPlus;
	}

	/**
	 * Returns the same root on every call, narrowed to LinearLayout by this covariant override of
	 * ViewBinding.getRoot.
	 */
	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates without a parent, so the root is not attached and gets no LayoutParams generated
	 * from a container.
	 */
	@NonNull
	public static RowBotLimitBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RowBotLimitBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent is given to the inflater only to generate LayoutParams from the root's layout
		// attributes. Attachment is done separately below.
		View root = inflater.inflate(R.layout.row_bot_limit, parent, false);
		// With attachToParent true, a null parent fails here with NullPointerException, so callers
		// that attach must pass a parent.
		if (attachToParent) {
			parent.addView(root);
		}
		// bind runs after any attachment. A missing view is therefore reported only after the root
		// has already been added to parent.
		return bind(root);
	}

	@NonNull
	public static RowBotLimitBinding bind(@NonNull View rootView) {
		// Declared outside the labeled block so the code after it can still read the id of the
		// failed lookup.
		int id;
		missingId: {
			// Lookups run in field order, and the first null result skips all remaining ones
			// through break missingId.
			id = R.id.attrLayoutLimit;
			// findChildViewById searches the children of rootView and their descendants, not
			// rootView itself. If rootView is not a ViewGroup it returns null, which reports this
			// first id as missing.
			LinearLayout attrLayoutLimit = ViewBindings.findChildViewById(rootView, id);
			if (attrLayoutLimit == null) {
				break missingId;
			}

			id = R.id.basketSizeLimit;
			CustomEditNumberText basketSizeLimit = ViewBindings.findChildViewById(rootView, id);
			if (basketSizeLimit == null) {
				break missingId;
			}

			id = R.id.basketSizeLimitLayout;
			CustomTextInputLayout basketSizeLimitLayout = ViewBindings.findChildViewById(rootView, id);
			if (basketSizeLimitLayout == null) {
				break missingId;
			}

			id = R.id.basketSizeLimitMinus;
			ImageButton basketSizeLimitMinus = ViewBindings.findChildViewById(rootView, id);
			if (basketSizeLimitMinus == null) {
				break missingId;
			}

			id = R.id.basketSizeLimitPlus;
			ImageButton basketSizeLimitPlus = ViewBindings.findChildViewById(rootView, id);
			if (basketSizeLimitPlus == null) {
				break missingId;
			}

			// The result is cast implicitly to CustomEditText. A view with this id whose class is
			// not assignable to it throws ClassCastException here, never reaching the missing-view
			// report.
			id = R.id.conditionLimit;
			CustomEditText conditionLimit = ViewBindings.findChildViewById(rootView, id);
			if (conditionLimit == null) {
				break missingId;
			}

			id = R.id.conditionLimitImage;
			ImageView conditionLimitImage = ViewBindings.findChildViewById(rootView, id);
			if (conditionLimitImage == null) {
				break missingId;
			}

			id = R.id.conditionLimitLayout;
			CustomTextInputLayout conditionLimitLayout = ViewBindings.findChildViewById(rootView, id);
			if (conditionLimitLayout == null) {
				break missingId;
			}

			// The numbered containers are checked like any input. Removing one from the layout
			// breaks bind even though this class only stores the reference.
			id = R.id.constraintLayout12;
			ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
			if (constraintLayout12 == null) {
				break missingId;
			}

			id = R.id.constraintLayout13;
			ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
			if (constraintLayout13 == null) {
				break missingId;
			}

			id = R.id.constraintLayout14;
			ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
			if (constraintLayout14 == null) {
				break missingId;
			}

			id = R.id.constraintLayout22;
			ConstraintLayout constraintLayout22 = ViewBindings.findChildViewById(rootView, id);
			if (constraintLayout22 == null) {
				break missingId;
			}

			id = R.id.constraintLayout23;
			ConstraintLayout constraintLayout23 = ViewBindings.findChildViewById(rootView, id);
			if (constraintLayout23 == null) {
				break missingId;
			}

			id = R.id.constraintLayout231;
			ConstraintLayout constraintLayout231 = ViewBindings.findChildViewById(rootView, id);
			if (constraintLayout231 == null) {
				break missingId;
			}

			id = R.id.constraintLayout31;
			ConstraintLayout constraintLayout31 = ViewBindings.findChildViewById(rootView, id);
			if (constraintLayout31 == null) {
				break missingId;
			}

			id = R.id.deleteTickerLimit;
			ImageView deleteTickerLimit = ViewBindings.findChildViewById(rootView, id);
			if (deleteTickerLimit == null) {
				break missingId;
			}

			id = R.id.lastLimit;
			CustomEditNumberText lastLimit = ViewBindings.findChildViewById(rootView, id);
			if (lastLimit == null) {
				break missingId;
			}

			id = R.id.lastLimitLayout;
			CustomTextInputLayout lastLimitLayout = ViewBindings.findChildViewById(rootView, id);
			if (lastLimitLayout == null) {
				break missingId;
			}

			id = R.id.orderPriceLimit;
			CustomEditNumberText orderPriceLimit = ViewBindings.findChildViewById(rootView, id);
			if (orderPriceLimit == null) {
				break missingId;
			}

			id = R.id.orderPriceLimitLayout;
			CustomTextInputLayout orderPriceLimitLayout = ViewBindings.findChildViewById(rootView, id);
			if (orderPriceLimitLayout == null) {
				break missingId;
			}

			id = R.id.orderPriceLimitMinus;
			ImageButton orderPriceLimitMinus = ViewBindings.findChildViewById(rootView, id);
			if (orderPriceLimitMinus == null) {
				break missingId;
			}

			id = R.id.orderPriceLimitPlus;
			ImageButton orderPriceLimitPlus = ViewBindings.findChildViewById(rootView, id);
			if (orderPriceLimitPlus == null) {
				break missingId;
			}

			id = R.id.restSizeLimit;
			CustomEditNumberText restSizeLimit = ViewBindings.findChildViewById(rootView, id);
			if (restSizeLimit == null) {
				break missingId;
			}

			id = R.id.restSizeLimitLayout;
			CustomTextInputLayout restSizeLimitLayout = ViewBindings.findChildViewById(rootView, id);
			if (restSizeLimitLayout == null) {
				break missingId;
			}

			id = R.id.spinnerChoiceCurveLayoutDRH;
			ConstraintLayout spinnerChoiceCurveLayoutDRH = ViewBindings.findChildViewById(rootView, id);
			if (spinnerChoiceCurveLayoutDRH == null) {
				break missingId;
			}

			id = R.id.tickerLayoutLimit;
			ConstraintLayout tickerLayoutLimit = ViewBindings.findChildViewById(rootView, id);
			if (tickerLayoutLimit == null) {
				break missingId;
			}

			id = R.id.tickerLimit;
			TextView tickerLimit = ViewBindings.findChildViewById(rootView, id);
			if (tickerLimit == null) {
				break missingId;
			}

			id = R.id.tickerLimitImage;
			ImageView tickerLimitImage = ViewBindings.findChildViewById(rootView, id);
			if (tickerLimitImage == null) {
				break missingId;
			}

			id = R.id.totalSizeLimit;
			CustomEditNumberText totalSizeLimit = ViewBindings.findChildViewById(rootView, id);
			if (totalSizeLimit == null) {
				break missingId;
			}

			id = R.id.totalSizeLimitLayout;
			CustomTextInputLayout totalSizeLimitLayout = ViewBindings.findChildViewById(rootView, id);
			if (totalSizeLimitLayout == null) {
				break missingId;
			}

			id = R.id.totalSizeLimitMinus;
			ImageButton totalSizeLimitMinus = ViewBindings.findChildViewById(rootView, id);
			if (totalSizeLimitMinus == null) {
				break missingId;
			}

			id = R.id.totalSizeLimitPlus;
			ImageButton totalSizeLimitPlus = ViewBindings.findChildViewById(rootView, id);
			if (totalSizeLimitPlus == null) {
				break missingId;
			}

			id = R.id.triggerPriceLimit;
			CustomEditNumberText triggerPriceLimit = ViewBindings.findChildViewById(rootView, id);
			if (triggerPriceLimit == null) {
				break missingId;
			}

			id = R.id.triggerPriceLimitLayout;
			CustomTextInputLayout triggerPriceLimitLayout = ViewBindings.findChildViewById(rootView, id);
			if (triggerPriceLimitLayout == null) {
				break missingId;
			}

			id = R.id.triggerPriceLimitMinus;
			ImageButton triggerPriceLimitMinus = ViewBindings.findChildViewById(rootView, id);
			if (triggerPriceLimitMinus == null) {
				break missingId;
			}

			// Last lookup; passing this check means all 36 views were found.
			id = R.id.triggerPriceLimitPlus;
			ImageButton triggerPriceLimitPlus = ViewBindings.findChildViewById(rootView, id);
			if (triggerPriceLimitPlus == null) {
				break missingId;
			}

			// The cast assumes the layout root is a LinearLayout. Any other root type throws
			// ClassCastException even when every child was found.
			return new RowBotLimitBinding((LinearLayout) rootView, attrLayoutLimit, basketSizeLimit,
					basketSizeLimitLayout, basketSizeLimitMinus, basketSizeLimitPlus, conditionLimit,
					conditionLimitImage, conditionLimitLayout, constraintLayout12, constraintLayout13,
					constraintLayout14, constraintLayout22, constraintLayout23, constraintLayout231,
					constraintLayout31, deleteTickerLimit, lastLimit, lastLimitLayout,
					orderPriceLimit, orderPriceLimitLayout, orderPriceLimitMinus,
					orderPriceLimitPlus, restSizeLimit, restSizeLimitLayout,
					spinnerChoiceCurveLayoutDRH, tickerLayoutLimit, tickerLimit, tickerLimitImage,
					totalSizeLimit, totalSizeLimitLayout, totalSizeLimitMinus, totalSizeLimitPlus,
					triggerPriceLimit, triggerPriceLimitLayout, triggerPriceLimitMinus,
					triggerPriceLimitPlus);
		}
		// getResourceName returns the full package:type/entry form, e.g.
		// ru.valdenex.tradeae:id/tickerLimit, so the message names the exact absent entry.
		String missingId = rootView.getResources().getResourceName(id);
		// Only the first missing view in lookup order is named. For example, if
		// orderPriceLimitPlus and totalSizeLimit are both absent, id was last set to
		// R.id.orderPriceLimitPlus, because the later assignment never ran.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
