/*
 * Paints a three-step progress indicator from currentStep, which setCurrentStep clamps and onDraw
 * reads to choose each line's and each circle's colour. onMeasure asks for 4 x radius of width per
 * step and enough height for the outer ring. onDraw spreads the circle centres evenly between the
 * padded edges, then draws the connecting lines first and the circles and numbers on top of them.
 */
package com.dalvetix.empartner.utils.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A row of numbered step circles joined by lines. Steps before the current one are filled and
 * joined by a coloured line, the current one is filled and ringed, later ones are outlined in grey.
 */
public class StepperIndicatorLatest extends View {

    // Partner registration's pages: personal, address and bank details.
    private static final int STEP_COUNT = 3;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float ringWidth;
    private final int activeColor;
    private final int inactiveColor = Color.LTGRAY;
    private final int stepCount = STEP_COUNT;
    private int currentStep;

    public StepperIndicatorLatest(@NonNull Context context) {
        this(context, null);
    }

    public StepperIndicatorLatest(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The 12dp radius, 3dp ring and 2dp line are scaled by density; the label uses
        // scaledDensity, so it follows the user's font size setting.
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        ringWidth = 3 * density;
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        // Reached steps use the theme's colorAccent, or dark grey when the theme has none.
        activeColor = a.getColor(0, Color.DKGRAY);
        a.recycle();
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCurrentStep(int currentStep) {
        // Out-of-range steps are clamped: -1 becomes 0 and 5 becomes 2.
        this.currentStep = Math.max(0, Math.min(currentStep, stepCount - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(stepCount * 4 * radius) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * (radius + ringWidth)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float outer = radius + ringWidth;
        float left = getPaddingLeft() + outer;
        // left and right are the centres of the first and last circles, inset by the outer ring's
        // reach so the ring is not clipped.
        float right = getWidth() - getPaddingRight() - outer;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // With three steps the centres are left, left + gap and right; a single step needs no gap.
        float gap = stepCount > 1 ? (right - left) / (stepCount - 1) : 0f;

        for (int i = 0; i < stepCount - 1; i++) {
            linePaint.setColor(i < currentStep ? activeColor : inactiveColor);
            // Each line runs from the edge of one outer ring to the edge of the next. Line i turns
            // active once the step after it has begun (i < currentStep); at step 1, only the first
            // line is coloured.
            canvas.drawLine(left + i * gap + outer, centerY, left + (i + 1) * gap - outer, centerY, linePaint);
        }

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the digit's height
        // vertically on the circle.
        float textOffset = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < stepCount; i++) {
            float cx = stepCount > 1 ? left + i * gap : getWidth() / 2f;
            boolean reached = i <= currentStep;
            if (i == currentStep) {
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setStrokeWidth(ringWidth);
                circlePaint.setColor(activeColor);
                // setAlpha after setColor makes the ring a translucent copy of the accent colour;
                // the next setColor, for the inner circle, brings back the colour's own alpha.
                circlePaint.setAlpha(96);
                // The stroke is centred on radius + ringWidth / 2, so the ring covers the band
                // from radius out to radius + ringWidth, just outside the filled circle.
                canvas.drawCircle(cx, centerY, radius + ringWidth / 2f, circlePaint);
            }
            circlePaint.setStyle(reached ? Paint.Style.FILL : Paint.Style.STROKE);
            circlePaint.setStrokeWidth(ringWidth / 2f);
            circlePaint.setColor(reached ? activeColor : inactiveColor);
            canvas.drawCircle(cx, centerY, radius, circlePaint);
            // Digits are white on filled circles; the digits of unreached steps match their grey
            // outline.
            textPaint.setColor(reached ? Color.WHITE : inactiveColor);
            canvas.drawText(String.valueOf(i + 1), cx, centerY + textOffset, textPaint);
        }
    }
}
