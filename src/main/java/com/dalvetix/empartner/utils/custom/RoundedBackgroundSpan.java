/*
 * Replaces a range of text with a pill shape. getSize reports the text width plus padding on both
 * sides, and draw fills a rounded rectangle of that same width before drawing the text over it.
 * Both methods take the padding from the paint's text size, so the layout width matches the drawn
 * width.
 */
package com.dalvetix.empartner.utils.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws the spanned text as a badge: text in textColor on a rounded rectangle of
 * backgroundColor, with some horizontal padding.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    private final int backgroundColor;
    private final int textColor;

    public RoundedBackgroundSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Copying the paint's own metrics into fm keeps the line height the same as for plain
        // text.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end) + 2 * padding(paint));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float padding = padding(paint);
        float width = paint.measureText(text, start, end) + 2 * padding;
        int oldColor = paint.getColor();
        paint.setColor(backgroundColor);
        // A corner radius of half the line height turns the ends into semicircles.
        float radius = (bottom - top) / 2f;
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        // The paint is shared with the rest of the line, so its colour is restored for the text
        // drawn after this span.
        paint.setColor(oldColor);
    }

    private static float padding(Paint paint) {
        // The padding is half the text size on each side; 32px text gets 16px.
        return paint.getTextSize() / 2f;
    }
}
