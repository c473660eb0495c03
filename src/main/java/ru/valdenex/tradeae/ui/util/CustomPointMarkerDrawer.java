package ru.valdenex.tradeae.ui.util;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.scichart.charting.visuals.pointmarkers.SpritePointMarker;

/**
 * Draws the given drawable as the sprite of a chart point marker, stretched to the marker size.
 */
public class CustomPointMarkerDrawer implements SpritePointMarker.ISpriteDrawer {

    private final Drawable drawable;

    public CustomPointMarkerDrawer(FragmentActivity activity, int drawableRes) {
        drawable = ContextCompat.getDrawable(activity, drawableRes);
    }

    @Override
    public void onDrawSprite(Canvas canvas, int width, int height) {
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
    }
}
