/*
 * Expand and collapse animations for table rows. One method turns an arrow icon, and the other
 * fades a detail view in or out while animating its layout height between zero and its measured
 * natural height. Every animation runs for ANIMATION_DURATION, so the rotation and the row change
 * finish together when they are started together.
 */
package ru.valdenex.tradeae.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public class TableRowsAnimator {
    /**
     * Duration in milliseconds used by every animation here, so the icon rotation, fade and height
     * change end at the same moment.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * Rotates to an absolute angle, 0 when opening and 180 when closing, so repeating a call with
     * the same flag leaves the icon where it is. A new call made mid-animation animates on from
     * the current angle.
     */
    public static void animateButtonRotation(ImageView view, boolean isOpening) {
        float rotation = isOpening ? 0f : 180f;
        view.animate()
                .rotation(rotation)
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    /**
     * Measures with UNSPECIFIED width and height, so the result is the view's natural height,
     * ignoring the parent's limits. This overwrites the view's measured size until the next layout
     * pass.
     */
    private static int getOriginalHeight(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredHeight();
    }

    public static void animateViewVisibility(View numericAssetRange, boolean isOpening) {
        if (isOpening) {
            numericAssetRange.setVisibility(View.VISIBLE);
            numericAssetRange.setAlpha(0f);

            // Анимация по высоте
            ViewGroup.LayoutParams params = numericAssetRange.getLayoutParams();
            params.height = 0; // Чтобы анимировать высоту с 0 до originalHeight
            numericAssetRange.setLayoutParams(params);
            // The view's own layout-params height is read by its parent, not by its own
            // measurement, so this still yields the full content height after the height was set
            // to 0.
            final int originalHeight = getOriginalHeight(numericAssetRange);

            ValueAnimator heightAnimator = ValueAnimator.ofInt(0, originalHeight);
            // Each frame writes the animated value into the layout params and reassigns them,
            // which requests a new layout. At the end the height stays fixed at originalHeight
            // pixels instead of returning to wrap-content.
            heightAnimator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams layoutParams = numericAssetRange.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                numericAssetRange.setLayoutParams(layoutParams);
            });

            // Анимация прозрачности
            numericAssetRange.animate()
                    .alpha(1f)
                    .setDuration(ANIMATION_DURATION)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();

            // Анимируем изменение высоты
            heightAnimator.setDuration(ANIMATION_DURATION);
            heightAnimator.start();
        } else {
            // Анимация прозрачности
            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1f, 0f);
            alphaAnimator.addUpdateListener(animation -> {
                numericAssetRange.setAlpha((float) animation.getAnimatedValue());
            });
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // onAnimationEnd also runs after a cancel, so a cancelled fade still hides the
                    // view.
                    numericAssetRange.setVisibility(View.GONE);
                }
            });

            // Анимация по высоте
            final int originalHeight = getOriginalHeight(numericAssetRange);
            ValueAnimator heightAnimator = ValueAnimator.ofInt(originalHeight, 0);
            heightAnimator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams layoutParams = numericAssetRange.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                numericAssetRange.setLayoutParams(layoutParams);
            });

            // Запускаем обе анимации одновременно
            alphaAnimator.setDuration(ANIMATION_DURATION);
            heightAnimator.setDuration(ANIMATION_DURATION);
            alphaAnimator.start();
            heightAnimator.start();
        }
    }
}
