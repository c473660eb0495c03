/*
 * Replaces one of Typeface's static font fields with a font loaded from resources, so code that
 * reads that field afterwards gets the resource font.
 */
package ru.valdenex.tradeae.ui.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.lang.reflect.Field;

import timber.log.Timber;

public class TypefaceUtil {

    // Подменяет через рефлексию статическое поле шрифта Typeface указанным ресурсом шрифта
    public static void overrideFont(Context context, String defaultFontNameToOverride, int fontResId) {
        Field defaultFontTypefaceField;
        try {
            Typeface customFont = ResourcesCompat.getFont(context, fontResId);
            defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            // The receiver is null because the field is static. Views that already hold the
            // previous Typeface object keep it.
            defaultFontTypefaceField.set(null, customFont);
        } catch (Exception e) {
            // Any failure, such as an unknown field name or a missing font resource, is only
            // logged, and the fonts stay as they were.
            Timber.tag("TypefaceUtil").e(e);
        }
    }
}
