/*
 * Keeps the user-drawn line, arrow, text and box annotations of one chart surface in four
 * collections, which mirror per-instrument maps in InstrumentSingleton keyed by the selected
 * futures. On construction the stored annotations are copied into new objects and drawn on the
 * surface. Touch events passed to the three Process methods then create new annotations: a press
 * starts one, dragging sizes it, and release (or, for text, the press itself) adds it to its
 * collection and restores the fragment's annotations button. Touching any annotation turns that
 * button into a delete control for it. saveAnnotations writes the collections back to the maps,
 * and checkEqualsAnnotations reloads from them when any differ.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart;

import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.scichart.charting.model.AnnotationCollection;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.annotations.AnnotationBase;
import com.scichart.charting.visuals.annotations.BoxAnnotation;
import com.scichart.charting.visuals.annotations.IAnnotation;
import com.scichart.charting.visuals.annotations.LineAnnotationBase;
import com.scichart.charting.visuals.annotations.TextLabelContainer;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.drawing.common.FontStyle;

import java.util.ArrayList;
import java.util.Date;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.ChartArrowAnnotation;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.ChartBoxAnnotation;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.ChartLineAnnotation;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.chartAnnotations.ChartTextAnnotation;
import ru.valdenex.tradeae.ui.util.DialogMenu;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

public class ChartAnnotationsManager implements DialogMenu {
    /**
     * One collection per kind, holding the finished annotations of that kind shown for the
     * selected futures; saveAnnotations stores these same collection objects in the singleton
     * maps.
     */
    private AnnotationCollection lineAnnotations = new AnnotationCollection();
    private AnnotationCollection arrowAnnotations = new AnnotationCollection();
    private AnnotationCollection textAnnotations = new AnnotationCollection();
    private AnnotationCollection boxAnnotations = new AnnotationCollection();
    /**
     * The line or arrow being drawn between ACTION_DOWN and ACTION_UP, and null outside a gesture,
     * so ACTION_MOVE or ACTION_UP must follow an ACTION_DOWN handled by the same method.
     */
    private AnnotationBase lastLineAnnotation;
    /**
     * The box being drawn by boxAnnotationProcess, with the same lifetime rule as
     * lastLineAnnotation.
     */
    private BoxAnnotation lastBoxAnnotation;
    /**
     * Drawing-mode flags, set from outside through the setters; each is reset to false here when
     * its gesture completes (line, arrow and box on ACTION_UP, text on ACTION_DOWN).
     */
    private boolean choiceLine = false;
    private boolean choiceText = false;
    private boolean choiceBox = false;
    private boolean choiceArrow = false;
    /**
     * Data-space coordinates of the last press, recorded by setAnnotationValues.
     */
    private Double lineYValue;
    private Date lineXValue;
    SciChartSurface surface;
    ChartFragment chartFragment;

    public ChartAnnotationsManager(ChartFragment chartFragment, SciChartSurface surface) {
        this.surface = surface;
        this.chartFragment = chartFragment;
        // Loading must come after both fields are set, because it draws on the surface and takes
        // its context from the fragment.
        addAnnotations();
    }

    private void addAnnotations() {
        // With no map entry for the selected futures, the field keeps its empty collection and
        // nothing of this kind is drawn.
        if (InstrumentSingleton.getInstance().getChartLineAnnotation().get(InstrumentSingleton.getInstance().getSelectedFutures()) != null) {
            lineAnnotations = InstrumentSingleton.getInstance().getChartLineAnnotation().get(InstrumentSingleton.getInstance().getSelectedFutures());
        }
        // Each stored annotation is copied into a new ChartLineAnnotation rather than drawn
        // itself, and the field then points at the copies; the collection still in the map is left
        // untouched until saveAnnotations replaces it.
        AnnotationCollection tempLineAnnotations = new AnnotationCollection();
        for (IAnnotation annotation : lineAnnotations) {
            LineAnnotationBase lineAnnotation = new ChartLineAnnotation(chartFragment.requireContext());
            addAnnotation(annotation, lineAnnotation, tempLineAnnotations);
        }
        lineAnnotations = tempLineAnnotations;
        if (InstrumentSingleton.getInstance().getChartBoxAnnotation().get(InstrumentSingleton.getInstance().getSelectedFutures()) != null) {
            boxAnnotations = InstrumentSingleton.getInstance().getChartBoxAnnotation().get(InstrumentSingleton.getInstance().getSelectedFutures());
        }
        AnnotationCollection tempBoxAnnotations = new AnnotationCollection();
        for (IAnnotation annotation : boxAnnotations) {
            BoxAnnotation newBoxAnnotation = new ChartBoxAnnotation(chartFragment.requireContext());
            // Same steps as addAnnotation, done inline because BoxAnnotation is not a
            // LineAnnotationBase.
            addAnnotationValues(annotation, newBoxAnnotation);
            surface.getAnnotations().add(newBoxAnnotation);
            annotationOnClick(newBoxAnnotation, tempBoxAnnotations);
            tempBoxAnnotations.add(newBoxAnnotation);
        }
        boxAnnotations = tempBoxAnnotations;
        if (InstrumentSingleton.getInstance().getChartTextAnnotation().get(InstrumentSingleton.getInstance().getSelectedFutures()) != null) {
            textAnnotations = InstrumentSingleton.getInstance().getChartTextAnnotation().get(InstrumentSingleton.getInstance().getSelectedFutures());
        }
        AnnotationCollection tempTextAnnotations = new AnnotationCollection();
        for (IAnnotation annotation : textAnnotations) {
            // Stored text entries must be ChartTextAnnotation instances or this cast throws;
            // unlike lines and boxes, only the anchor point X1/Y1 is copied.
            ChartTextAnnotation textAnnotation = (ChartTextAnnotation) annotation;
            ChartTextAnnotation newTextAnnotation = new ChartTextAnnotation(chartFragment.requireContext());
            newTextAnnotation.setXAxisId("xAxis");
            newTextAnnotation.setYAxisId("yAxis");
            newTextAnnotation.setIsEditable(true);
            newTextAnnotation.setX1(annotation.getX1());
            newTextAnnotation.setY1(annotation.getY1());
            newTextAnnotation.setCanEditText(true);
            // The text lives in the EditText that is the first child of the TextLabelContainer,
            // itself the annotation's first child; the copy's EditText is reached the same way to
            // hook the Enter key.
            newTextAnnotation.setText(((EditText) ((TextLabelContainer) textAnnotation.getChildAt(0)).getChildAt(0)).getText().toString());
            setOnKeyListener((EditText) ((TextLabelContainer) newTextAnnotation.getChildAt(0)).getChildAt(0));
            newTextAnnotation.setFontStyle(new FontStyle(chartFragment.getResources().getDimension(R.dimen.chart_annotation_text_size), chartFragment.getResources().getColor(R.color.white, chartFragment.getResources().newTheme())));
            surface.getAnnotations().add(newTextAnnotation);
            annotationOnClick(newTextAnnotation, tempTextAnnotations);
            tempTextAnnotations.add(newTextAnnotation);
        }
        textAnnotations = tempTextAnnotations;
        if (InstrumentSingleton.getInstance().getChartArrowAnnotation().get(InstrumentSingleton.getInstance().getSelectedFutures()) != null) {
            arrowAnnotations = InstrumentSingleton.getInstance().getChartArrowAnnotation().get(InstrumentSingleton.getInstance().getSelectedFutures());
        }
        AnnotationCollection tempArrowAnnotations = new AnnotationCollection();
        for (IAnnotation annotation : arrowAnnotations) {
            LineAnnotationBase arrowAnnotation = new ChartArrowAnnotation(chartFragment.requireContext());
            addAnnotation(annotation, arrowAnnotation, tempArrowAnnotations);
        }
        arrowAnnotations = tempArrowAnnotations;
    }

    /**
     * Shared by the line and arrow reload loops: copy both end points, draw, wire deletion, then
     * collect. The delete handler is bound to the temporary collection that becomes the field, so
     * later deletions remove from the live collection.
     */
    private void addAnnotation(IAnnotation annotation, LineAnnotationBase lineAnnotation, AnnotationCollection tempLineAnnotations) {
        addAnnotationValues(annotation, lineAnnotation);
        surface.getAnnotations().add(lineAnnotation);
        annotationOnClick(lineAnnotation, tempLineAnnotations);
        tempLineAnnotations.add(lineAnnotation);
    }

    /**
     * Binds to the axes with ids xAxis and yAxis, which must match the axes configured on the
     * surface, and copies both corner points.
     */
    private static void addAnnotationValues(IAnnotation annotation, AnnotationBase baseAnnotation) {
        baseAnnotation.setXAxisId("xAxis");
        baseAnnotation.setYAxisId("yAxis");
        baseAnnotation.setIsEditable(true);
        baseAnnotation.setX1(annotation.getX1());
        baseAnnotation.setY1(annotation.getY1());
        baseAnnotation.setX2(annotation.getX2());
        baseAnnotation.setY2(annotation.getY2());
    }

    /**
     * Touching an annotation turns the fragment's annotations button into a delete button (tag
     * close); its dialog's remove action takes the annotation off the surface and out of
     * annotationCollection, then restores the button to opening the top menu (tag open). The
     * listener returns false, so the touch is not consumed and still reaches the annotation's own
     * handling.
     */
    private void annotationOnClick(AnnotationBase annotation, AnnotationCollection annotationCollection) {
        annotation.setOnTouchListener((v, event) -> {
            chartFragment.getAnnotationsButton().setImageResource(R.drawable.chart_delete_annotation);
            chartFragment.getAnnotationsButton().setTag("close");
            // Each touch replaces the button's listener, so the button deletes whichever
            // annotation was touched last.
            chartFragment.getAnnotationsButton().setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    AlertDialog annotationsRemoveDialog = getAnnotationsRemoveDialog(chartFragment);
                    MaterialButton cancelBtn = annotationsRemoveDialog.findViewById(R.id.annotationCancelRemoveButton);
                    MaterialButton remBtn = annotationsRemoveDialog.findViewById(R.id.annotationRemoveButton);
                    // Cancel only dismisses the dialog; the button stays in delete mode for this
                    // annotation.
                    cancelBtn.setOnClickListener(v1 -> annotationsRemoveDialog.cancel());
                    remBtn.setOnClickListener(v1 -> {
                        surface.getAnnotations().remove(annotation);
                        annotationCollection.remove(annotation);
                        chartFragment.getAnnotationsButton().setImageResource(R.drawable.annotation_image);
                        chartFragment.getAnnotationsButton().setTag("open");
                        chartFragment.getAnnotationsButton().setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                chartFragment.topMenuOnClickProcess(true);
                            }
                        });
                        annotationsRemoveDialog.cancel();
                    });
                }
            });
            return false;
        });
    }

    /**
     * Builds a line or arrow from press, drag and release: the press fixes the start point, each
     * move sets the end point under the finger, and release commits to lineAnnotations or
     * arrowAnnotations as isLineAnnotation selects. Returns true only for ACTION_MOVE. Example: a
     * press mapping to (t0, 100.0) and a last move mapping to (t1, 105.5) give X1 t0, Y1 100.0, X2
     * t1, Y2 105.5; press and release with no move leave the end point unset.
     */
    public boolean lineAnnotationProcess(MotionEvent e, IAxis xAxis, IAxis yAxis, LineAnnotationBase newLineAnnotation, boolean isLineAnnotation) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            setAnnotationValues(e, xAxis, yAxis, newLineAnnotation);
            surface.getAnnotations().add(newLineAnnotation);
            lastLineAnnotation = newLineAnnotation;
            // The delete handler is attached now, but the annotation joins its collection only on
            // ACTION_UP.
            annotationOnClick(newLineAnnotation, isLineAnnotation ? lineAnnotations : arrowAnnotations);
        }
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            lastLineAnnotation.setX2(xAxis.getDataValue(e.getX()));
            lastLineAnnotation.setY2(yAxis.getDataValue(e.getY()));
            return true;
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            if (isLineAnnotation) {
                lineAnnotations.add(lastLineAnnotation);
                choiceLine = false;
            } else {
                arrowAnnotations.add(lastLineAnnotation);
                choiceArrow = false;
            }
            chartFragment.getAnnotationsButton().setImageResource(R.drawable.annotation_image);
            chartFragment.getAnnotationsButton().setColorFilter(null);
            chartFragment.getAnnotationsButton().setBackground(null);
            // Clearing the reference ends the gesture, so the next one must start with
            // ACTION_DOWN.
            lastLineAnnotation = null;
        }
        return false;
    }

    /**
     * Same press, drag and release flow as lineAnnotationProcess for a rectangle: the press corner
     * is X1/Y1, the moving corner X2/Y2, and release commits to boxAnnotations and clears
     * choiceBox.
     */
    public boolean boxAnnotationProcess(MotionEvent e, IAxis xAxis, IAxis yAxis) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            ChartBoxAnnotation newBoxAnnotation = new ChartBoxAnnotation(chartFragment.requireContext());
            setAnnotationValues(e, xAxis, yAxis, newBoxAnnotation);
            surface.getAnnotations().add(newBoxAnnotation);
            lastBoxAnnotation = newBoxAnnotation;
            annotationOnClick(newBoxAnnotation, boxAnnotations);
        }
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            lastBoxAnnotation.setX2(xAxis.getDataValue(e.getX()));
            lastBoxAnnotation.setY2(yAxis.getDataValue(e.getY()));
            return true;
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            boxAnnotations.add(lastBoxAnnotation);
            lastBoxAnnotation = null;
            choiceBox = false;
            chartFragment.getAnnotationsButton().setImageResource(R.drawable.annotation_image);
            chartFragment.getAnnotationsButton().setColorFilter(null);
            chartFragment.getAnnotationsButton().setBackground(null);
        }
        return false;
    }

    /**
     * The casts require the x axis to return Date values and the y axis Double values for a pixel
     * position, otherwise a ClassCastException is thrown; the end point is left for the move
     * handler to set.
     */
    private void setAnnotationValues(MotionEvent e, IAxis xAxis, IAxis yAxis, AnnotationBase newLineAnnotation) {
        newLineAnnotation.setXAxisId("xAxis");
        newLineAnnotation.setYAxisId("yAxis");
        newLineAnnotation.setIsEditable(true);
        lineXValue = (Date) xAxis.getDataValue(e.getX());
        lineYValue = (Double) yAxis.getDataValue(e.getY());
        newLineAnnotation.setX1(lineXValue);
        newLineAnnotation.setY1(lineYValue);
    }

    /**
     * Text needs only a tap: on ACTION_DOWN the label is created at the touch point, joins
     * textAnnotations at once and opens the keyboard for typing; other actions do nothing, and
     * every call returns false.
     */
    public boolean textAnnotationProcess(MotionEvent e, IAxis xAxis, IAxis yAxis) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            ChartTextAnnotation newTextAnnotation = new ChartTextAnnotation(chartFragment.requireContext());
            newTextAnnotation.setXAxisId("xAxis");
            newTextAnnotation.setYAxisId("yAxis");
            newTextAnnotation.setIsEditable(true);
            newTextAnnotation.setX1(xAxis.getDataValue(e.getX()));
            newTextAnnotation.setY1(yAxis.getDataValue(e.getY()));
            newTextAnnotation.setCanEditText(true);
            surface.getAnnotations().add(newTextAnnotation);
            textAnnotations.add(newTextAnnotation);
            annotationOnClick(newTextAnnotation, textAnnotations);
            choiceText = false;
            openEditText(newTextAnnotation);
            chartFragment.getAnnotationsButton().setImageResource(R.drawable.annotation_image);
            chartFragment.getAnnotationsButton().setColorFilter(null);
            chartFragment.getAnnotationsButton().setBackground(null);
        }
        return false;
    }

    /**
     * Depends on the annotation's view tree: a TextLabelContainer as first child, holding the
     * EditText as its first child. The EditText is made focusable and focused before
     * showSoftInput, because the keyboard opens only for the focused view.
     */
    private void openEditText(ChartTextAnnotation newTextAnnotation) {
        TextLabelContainer labelContainer = (TextLabelContainer) newTextAnnotation.getChildAt(0);
        labelContainer.requestFocus();
        EditText editText = (EditText) labelContainer.getChildAt(0);
        editText.setIncludeFontPadding(false);
        int padding = (int) chartFragment.getResources().getDimension(R.dimen.text_annotation_padding);
        editText.setPadding(padding, padding, padding, padding);
        setOnKeyListener(editText);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) chartFragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    // Enter hides the keyboard and ends text editing
    private void setOnKeyListener(EditText editText) {
        editText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) chartFragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                editText.clearFocus();
                // Consuming Enter keeps it from being typed into the label; other keys pass on to
                // the EditText.
                return true;
            }
            return false;
        });
    }

    /**
     * Puts the live collection objects themselves under the selected futures key, so later
     * in-place changes, such as removeAllAnnotations clearing them, also change what the maps
     * hold.
     */
    public void saveAnnotations() {
        InstrumentSingleton.getInstance().getChartLineAnnotation().put(InstrumentSingleton.getInstance().getSelectedFutures(), lineAnnotations);
        InstrumentSingleton.getInstance().getChartTextAnnotation().put(InstrumentSingleton.getInstance().getSelectedFutures(), textAnnotations);
        InstrumentSingleton.getInstance().getChartBoxAnnotation().put(InstrumentSingleton.getInstance().getSelectedFutures(), boxAnnotations);
        InstrumentSingleton.getInstance().getChartArrowAnnotation().put(InstrumentSingleton.getInstance().getSelectedFutures(), arrowAnnotations);
    }

    public AnnotationCollection getLineAnnotations() {
        return lineAnnotations;
    }

    public void setLineAnnotations(AnnotationCollection lineAnnotations) {
        this.lineAnnotations = lineAnnotations;
    }

    public AnnotationCollection getArrowAnnotations() {
        return arrowAnnotations;
    }

    public void setArrowAnnotations(AnnotationCollection arrowAnnotations) {
        this.arrowAnnotations = arrowAnnotations;
    }

    public AnnotationCollection getTextAnnotations() {
        return textAnnotations;
    }

    public void setTextAnnotations(AnnotationCollection textAnnotations) {
        this.textAnnotations = textAnnotations;
    }

    public AnnotationCollection getBoxAnnotations() {
        return boxAnnotations;
    }

    public void setBoxAnnotations(AnnotationCollection boxAnnotations) {
        this.boxAnnotations = boxAnnotations;
    }

    public boolean isChoiceLine() {
        return choiceLine;
    }

    public void setChoiceLine(boolean choiceLine) {
        this.choiceLine = choiceLine;
    }


    public boolean isChoiceText() {
        return choiceText;
    }

    public void setChoiceText(boolean choiceText) {
        this.choiceText = choiceText;
    }

    public boolean isChoiceBox() {
        return choiceBox;
    }

    public void setChoiceBox(boolean choiceBox) {
        this.choiceBox = choiceBox;
    }

    public boolean isChoiceArrow() {
        return choiceArrow;
    }

    public void setChoiceArrow(boolean choiceArrow) {
        this.choiceArrow = choiceArrow;
    }

    public AnnotationBase getLastLineAnnotation() {
        return lastLineAnnotation;
    }

    public void setLastLineAnnotation(AnnotationBase lastLineAnnotation) {
        this.lastLineAnnotation = lastLineAnnotation;
    }

    public BoxAnnotation getLastBoxAnnotation() {
        return lastBoxAnnotation;
    }

    public void setLastBoxAnnotation(BoxAnnotation lastBoxAnnotation) {
        this.lastBoxAnnotation = lastBoxAnnotation;
    }

    /**
     * Compares each collection with the one stored for the selected futures using
     * AnnotationCollection.equals; if any of the four differs, every listed annotation is taken
     * off the surface and all are reloaded from the maps. Surface removal runs first because it
     * walks the current fields. New collections are then assigned instead of clearing, since after
     * saveAnnotations the fields may be the very objects in the maps, and clearing would empty
     * what addAnnotations is about to reload.
     */
    public void checkEqualsAnnotations() {
        ArrayList<Boolean> result = new ArrayList<>();
        result.add(lineAnnotations.equals(InstrumentSingleton.getInstance().getChartLineAnnotation().get(InstrumentSingleton.getInstance().getSelectedFutures())));
        result.add(textAnnotations.equals(InstrumentSingleton.getInstance().getChartTextAnnotation().get(InstrumentSingleton.getInstance().getSelectedFutures())));
        result.add(boxAnnotations.equals(InstrumentSingleton.getInstance().getChartBoxAnnotation().get(InstrumentSingleton.getInstance().getSelectedFutures())));
        result.add(arrowAnnotations.equals(InstrumentSingleton.getInstance().getChartArrowAnnotation().get(InstrumentSingleton.getInstance().getSelectedFutures())));
        if (result.contains(false)) {
            clearAnnotationsSurface(lineAnnotations);
            clearAnnotationsSurface(textAnnotations);
            clearAnnotationsSurface(boxAnnotations);
            clearAnnotationsSurface(arrowAnnotations);
            lineAnnotations = new AnnotationCollection();
            textAnnotations = new AnnotationCollection();
            boxAnnotations = new AnnotationCollection();
            arrowAnnotations = new AnnotationCollection();
            addAnnotations();
        }
    }

    /**
     * Clears the collections in place, unlike checkEqualsAnnotations, so any map entry sharing
     * these objects is emptied as well.
     */
    public void removeAllAnnotations() {
        clearAnnotationsSurface(lineAnnotations);
        clearAnnotationsSurface(textAnnotations);
        clearAnnotationsSurface(boxAnnotations);
        clearAnnotationsSurface(arrowAnnotations);
        lineAnnotations.clear();
        textAnnotations.clear();
        boxAnnotations.clear();
        arrowAnnotations.clear();
    }

    /**
     * Removes only annotations listed in the collection; one still mid-gesture is not listed and
     * stays on the surface.
     */
    private void clearAnnotationsSurface(AnnotationCollection annotationCollection) {
        for (IAnnotation annotation : annotationCollection) {
            surface.getAnnotations().remove(annotation);
        }
    }

    /**
     * Annotations still being drawn are not yet in any collection, so they do not count here.
     */
    public boolean isEmpty() {
        return lineAnnotations.isEmpty() && textAnnotations.isEmpty() && boxAnnotations.isEmpty() && arrowAnnotations.isEmpty();
    }
}
