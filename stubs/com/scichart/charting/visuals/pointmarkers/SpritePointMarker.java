// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.visuals.pointmarkers;

import android.graphics.Canvas;

/** A marker drawn by its sprite drawer; it keeps the size it is given. */
public class SpritePointMarker implements IPointMarker {
    private int width;
    private int height;

    public SpritePointMarker(ISpriteDrawer drawer) {
    }

    /** Draws one marker sprite onto a canvas of the marker's size. */
    public interface ISpriteDrawer {

        void onDrawSprite(Canvas canvas, int width, int height);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
