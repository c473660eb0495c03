/*
 * Binds the volatility_custom_annotation layout, a ConstraintLayout panel holding a date
 * sub-layout, seven date TextViews and seven NumberTextView fields from caCallAsk through caPutOi.
 * inflate delegates to bind, which looks up fifteen children by id in declaration order and
 * throws, naming the first one missing. pnlCustomAnnotation is not looked up; it is the root
 * itself, so it and getRoot refer to one view.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public final class VolatilityCustomAnnotationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout annotationDateLayout;

    /**
     * The NumberTextView fields hold the app's own view class from ui.util; a layout id bound to
     * some other view type fails in bind with ClassCastException at the assignment, not with the
     * missing-view message.
     */
    @NonNull
    public final NumberTextView caCallAsk;

    @NonNull
    public final NumberTextView caCallBid;

    @NonNull
    public final NumberTextView caCallOi;

    /**
     * caDateLine1 to caDateLine7 are separate required views, each with its own lookup, so a
     * layout with fewer of them fails at the first missing one.
     */
    @NonNull
    public final TextView caDateLine1;

    @NonNull
    public final TextView caDateLine2;

    @NonNull
    public final TextView caDateLine3;

    @NonNull
    public final TextView caDateLine4;

    @NonNull
    public final TextView caDateLine5;

    @NonNull
    public final TextView caDateLine6;

    @NonNull
    public final TextView caDateLine7;

    @NonNull
    public final NumberTextView caDefaultIv;

    @NonNull
    public final NumberTextView caPutAsk;

    @NonNull
    public final NumberTextView caPutBid;

    @NonNull
    public final NumberTextView caPutOi;

    /**
     * Same object as rootView: bind casts the root instead of searching for a child, so this field
     * needs no id lookup and can never be the reported missing view.
     */
    @NonNull
    public final ConstraintLayout pnlCustomAnnotation;

    /**
     * Private; only bind calls it, passing the root twice, as rootView and as pnlCustomAnnotation.
     */
    private VolatilityCustomAnnotationBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout annotationDateLayout,
                                              @NonNull NumberTextView caCallAsk,
                                              @NonNull NumberTextView caCallBid,
                                              @NonNull NumberTextView caCallOi,
                                              @NonNull TextView caDateLine1,
                                              @NonNull TextView caDateLine2,
                                              @NonNull TextView caDateLine3,
                                              @NonNull TextView caDateLine4,
                                              @NonNull TextView caDateLine5,
                                              @NonNull TextView caDateLine6,
                                              @NonNull TextView caDateLine7,
                                              @NonNull NumberTextView caDefaultIv,
                                              @NonNull NumberTextView caPutAsk,
                                              @NonNull NumberTextView caPutBid,
                                              @NonNull NumberTextView caPutOi,
                                              @NonNull ConstraintLayout pnlCustomAnnotation) {
        this.rootView = rootView;
        this.annotationDateLayout = annotationDateLayout;
        this.caCallAsk = caCallAsk;
        this.caCallBid = caCallBid;
        this.caCallOi = caCallOi;
        this.caDateLine1 = caDateLine1;
        this.caDateLine2 = caDateLine2;
        this.caDateLine3 = caDateLine3;
        this.caDateLine4 = caDateLine4;
        this.caDateLine5 = caDateLine5;
        this.caDateLine6 = caDateLine6;
        this.caDateLine7 = caDateLine7;
        this.caDefaultIv = caDefaultIv;
        this.caPutAsk = caPutAsk;
        this.caPutBid = caPutBid;
        this.caPutOi = caPutOi;
        this.pnlCustomAnnotation = pnlCustomAnnotation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VolatilityCustomAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VolatilityCustomAnnotationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent's layout params;
        // addView below attaches it, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.volatility_custom_annotation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VolatilityCustomAnnotationBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so that after a break it still names the view that was not
        // found.
        int id;
        missingId:
        {
            // Fifteen lookups follow, one per child field. Example: if caDateLine3 and caPutOi
            // were both absent, the block exits at caDateLine3, the seventh lookup, and caPutOi is
            // never checked.
            id = R.id.annotationDateLayout;
            ConstraintLayout annotationDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (annotationDateLayout == null) {
                break missingId;
            }

            id = R.id.caCallAsk;
            NumberTextView caCallAsk = ViewBindings.findChildViewById(rootView, id);
            if (caCallAsk == null) {
                break missingId;
            }

            id = R.id.caCallBid;
            NumberTextView caCallBid = ViewBindings.findChildViewById(rootView, id);
            if (caCallBid == null) {
                break missingId;
            }

            id = R.id.caCallOi;
            NumberTextView caCallOi = ViewBindings.findChildViewById(rootView, id);
            if (caCallOi == null) {
                break missingId;
            }

            id = R.id.caDateLine1;
            TextView caDateLine1 = ViewBindings.findChildViewById(rootView, id);
            if (caDateLine1 == null) {
                break missingId;
            }

            id = R.id.caDateLine2;
            TextView caDateLine2 = ViewBindings.findChildViewById(rootView, id);
            if (caDateLine2 == null) {
                break missingId;
            }

            id = R.id.caDateLine3;
            TextView caDateLine3 = ViewBindings.findChildViewById(rootView, id);
            if (caDateLine3 == null) {
                break missingId;
            }

            id = R.id.caDateLine4;
            TextView caDateLine4 = ViewBindings.findChildViewById(rootView, id);
            if (caDateLine4 == null) {
                break missingId;
            }

            id = R.id.caDateLine5;
            TextView caDateLine5 = ViewBindings.findChildViewById(rootView, id);
            if (caDateLine5 == null) {
                break missingId;
            }

            id = R.id.caDateLine6;
            TextView caDateLine6 = ViewBindings.findChildViewById(rootView, id);
            if (caDateLine6 == null) {
                break missingId;
            }

            id = R.id.caDateLine7;
            TextView caDateLine7 = ViewBindings.findChildViewById(rootView, id);
            if (caDateLine7 == null) {
                break missingId;
            }

            id = R.id.caDefaultIv;
            NumberTextView caDefaultIv = ViewBindings.findChildViewById(rootView, id);
            if (caDefaultIv == null) {
                break missingId;
            }

            id = R.id.caPutAsk;
            NumberTextView caPutAsk = ViewBindings.findChildViewById(rootView, id);
            if (caPutAsk == null) {
                break missingId;
            }

            id = R.id.caPutBid;
            NumberTextView caPutBid = ViewBindings.findChildViewById(rootView, id);
            if (caPutBid == null) {
                break missingId;
            }

            id = R.id.caPutOi;
            NumberTextView caPutOi = ViewBindings.findChildViewById(rootView, id);
            if (caPutOi == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; this cast throws ClassCastException
            // if the root is not a ConstraintLayout, before any binding is constructed.
            ConstraintLayout pnlCustomAnnotation = (ConstraintLayout) rootView;

            return new VolatilityCustomAnnotationBinding((ConstraintLayout) rootView,
                    annotationDateLayout,
                    caCallAsk, caCallBid, caCallOi, caDateLine1, caDateLine2, caDateLine3, caDateLine4,
                    caDateLine5, caDateLine6, caDateLine7, caDefaultIv, caPutAsk, caPutBid, caPutOi,
                    pnlCustomAnnotation);
        }
        // getResourceName maps the stored id to its full resource name for the message; control
        // arrives here only through a break, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
