/*
 * Styles spanned text with a given typeface by setting that typeface on the paint for both drawing
 * and measuring.
 */
package app.common;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * MetricAffectingSpan that applies a provided typeface to text.
 */
public final class TypefaceSpan extends MetricAffectingSpan {

    public final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    public final void applyTypeface(Paint paint) {
        Typeface face = this.typeface;
        // A null typeface leaves the paint's current typeface in place.
        if (face != null) {
            paint.setTypeface(face);
        }

    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        this.applyTypeface(ds);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        this.applyTypeface(paint);
    }

}
