/*
 * Touch listener that slides a block of buttons horizontally to reveal actions. The constructor
 * used picks the mode: with a copy button, linearLayoutButtons slides by the width of the copy
 * button or of the whole button layout; without one, constraintLayoutButtons slides by the delete
 * button's width. In both modes, down records the start and target offset, move drags the view
 * within limits on a background thread, and up animates it fully open or closed and treats a
 * release with no movement as a click.
 */
package ru.valdenex.tradeae.ui.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.valdenex.tradeae.R;

public class SwipeListener implements View.OnTouchListener {
    /**
     * Volatile because the down handler on the UI thread and the move tasks on the executor thread
     * both write and read it.
     */
    private volatile float startX;
    private float startY;
    /**
     * A quarter of the fully open offset, recomputed on each down. It is negative and serves as
     * the open/close threshold on release.
     */
    private float min_distance = 0;
    private String tickerName;
    private float startTranslationX;
    /**
     * The fully open offset, always negative: minus the width of what is revealed.
     */
    private float translationValue;
    private View tableRow;
    private ScrollView choiceFutureScroll;
    private ImageButton deleteTicker;
    private ImageButton copyTicker;
    private LinearLayout linearLayoutButtons;
    private ConstraintLayout constraintLayoutButtons;
    private boolean deleteTickerButton = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Move tasks run one at a time in arrival order; the handler carries their view updates back
     * to the main thread.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Only ordersCanceled sets this to true, so in the button-block mode it stays false.
     */
    private boolean swipingY = false;

    public SwipeListener(View tableRow, String tickerName, ScrollView choiceFutureScroll, ImageButton deleteTicker, ImageButton copyTicker, LinearLayout linearLayoutButtons, boolean deleteTickerButton) {
        this.tableRow = tableRow;
        this.tickerName = tickerName;
        this.choiceFutureScroll = choiceFutureScroll;
        this.deleteTicker = deleteTicker;
        this.copyTicker = copyTicker;
        this.linearLayoutButtons = linearLayoutButtons;
        this.deleteTickerButton = deleteTickerButton;
    }

    /**
     * The other fields stay null here, which makes onTouch choose ordersCanceled.
     */
    public SwipeListener(ConstraintLayout constraintLayoutButtons, ImageButton deleteTicker) {
        this.constraintLayoutButtons = constraintLayoutButtons;
        this.deleteTicker = deleteTicker;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (copyTicker != null) {
            return swipePnlBuilder(event); // правый свайп и блоки с кнопками
        } else {
            return ordersCanceled(event); // левый свайп и блоки с отменой
        }
    }

    private boolean ordersCanceled(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getRawX();
            startY = event.getRawY();
            startTranslationX = constraintLayoutButtons.getTranslationX();
            // For example, a 120 px delete button gives translationValue -120 and min_distance
            // -30.
            translationValue = deleteTicker.getWidth() * (-1);
            min_distance = translationValue / 4;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            actionMoveProcess(event, constraintLayoutButtons, translationValue);
        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            //при разнице в 5 дельта Y меняется swipingY = true (даже если пальцем проволакиваешь по маленькому пути. если < 5 - false)
                swipingY = BigDecimal.valueOf(startY).abs().doubleValue() > BigDecimal.valueOf(event.getRawY()).abs().doubleValue()
                    ? BigDecimal.valueOf(startY).abs().doubleValue() - BigDecimal.valueOf(event.getRawY()).abs().doubleValue() >= 5
                    : BigDecimal.valueOf(event.getRawY()).abs().doubleValue() - BigDecimal.valueOf(startY).abs().doubleValue() >= 5;

            // This runs after swipingY is updated because it uses that flag to decide whether to
            // click.
            actionUpProcess(constraintLayoutButtons, translationValue);
        }
        return true;
    }

    private boolean swipePnlBuilder(MotionEvent event) {
        // получаем ConstraintLayout (layout кнопок удаление и копирование для задания значения свайпа)
        ConstraintLayout widthButtonLayout = tableRow.findViewById(R.id.widthButtonLayout);
        // отлавливаем вертикальный скролл -> не даём отработать касание
        choiceFutureScroll.getParent().requestDisallowInterceptTouchEvent(true);

        // Touch and move handling is the same as in ordersCanceled, but startY is not recorded.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getRawX();
            startTranslationX = linearLayoutButtons.getTranslationX();
            // With deletion enabled the whole button layout width is used; otherwise only the copy
            // button's width, since delete is hidden just below.
            translationValue = deleteTickerButton ? widthButtonLayout.getWidth() : copyTicker.getWidth();
            translationValue = translationValue * (-1); //отрицательный swipe
            deleteTicker.setClickable(deleteTickerButton);
            deleteTicker.setVisibility(deleteTickerButton ? View.VISIBLE : View.GONE);
            // Same quarter threshold, for example -30 for a -120 offset.
            min_distance = translationValue / 4;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            actionMoveProcess(event, linearLayoutButtons, translationValue);
        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // идет анимаированное смещение
            actionUpProcess(linearLayoutButtons, translationValue);
        }
        return true;
    }

    /**
     * rawX is read here on the UI thread, so the task does not read the event object later.
     */
    private void actionMoveProcess(MotionEvent event, View viewSetterElement, float translationValue) {
        final float rawX = event.getRawX();
        executor.execute(() -> {
            // startX is reset to rawX after each applied step, so the delta is the movement since
            // the last applied step, added to the current translation.
            float totalDeltaX = rawX - startX;
            float dragEndPoint = viewSetterElement.getTranslationX() + totalDeltaX;

            // если смещение левого элемента == 0, то ограничивает диаметр движения
            if (startTranslationX == 0) {
                // When the drag starts closed, a step applies only while the end point is strictly
                // between translationValue-30 and -30. For -120 that is -150 to -30, so the view
                // stays put until the finger has moved more than 30 px left, then jumps to that
                // point.
                if (dragEndPoint < -30 && dragEndPoint > translationValue - 30) {
                    startX = rawX;

                    // View changes must happen on the main thread, so they are posted there.
                    handler.post(() -> {
                        viewSetterElement.setTranslationX(dragEndPoint);
                    });

                    try {
                        // The 20 ms pause blocks the single executor thread, which spaces out the
                        // queued move tasks.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        // An interrupt is rethrown unchecked and ends that task.
                        throw new RuntimeException(e);
                    }
                }
            } else {
                // When the drag starts open, a step applies while the end point is strictly
                // between translationValue+30 and 0, for example -90 to 0 for -120.
                if (dragEndPoint > translationValue + 30 && dragEndPoint < 0) { // предел вычисления скроллинга (так как он limit + 30)
                    startX = rawX;

                    handler.post(() -> {
                        viewSetterElement.setTranslationX(dragEndPoint);
                    });

                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    private void actionUpProcess(View viewSetterElement, float translationValue) {
        // From closed, the current offset is used as is. From open, the offset moved since down is
        // added to min_distance*2. With -120: at -100 this gives -60+20=-40, which stays open; at
        // -80 it gives -20, which closes.
        float viewTranslationX = startTranslationX == 0 ? viewSetterElement.getTranslationX() : min_distance * 2 + viewSetterElement.getTranslationX() - startTranslationX;

        // A computed value of exactly 0 with no vertical swipe counts as a tap.
        if (viewTranslationX == 0 && !swipingY) {
            viewSetterElement.performClick();
            swipingY = false;
        }

        // Values at or below the threshold snap open to translationValue over 200 ms; all others
        // snap closed to 0.
        if (viewTranslationX <= min_distance) {
            viewSetterElement.animate().translationX(translationValue).setDuration(200).start();
        } else {
            viewSetterElement.animate().translationX(0).setDuration(200).start();
        }
    }
}
