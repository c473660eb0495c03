// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.model;

import com.scichart.charting.visuals.annotations.IAnnotation;

import java.util.ArrayList;

/** The annotations of a surface, in order; two collections are equal when their elements are. */
public class AnnotationCollection extends ArrayList<IAnnotation> {
}
