/*
 * Draws three dots in a centred row; once startAnimation runs, a repeating linear ValueAnimator
 * moves a value from 0 to 3 every 1.2 seconds. Each frame stores that value in progress and
 * invalidates the view. onDraw turns the distance between progress and each dot's centre into that
 * dot's size and opacity. onMeasure reserves room for every dot at its largest, and detaching from
 * the window cancels the animator.
 */
package com.dalvetix.empartner.utils.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A row of dots; while animated, a larger, fully opaque dot travels from left to right.
 */
public class DotProgressBar extends View {

    private static final int DOT_COUNT = 3;
    private static final long CYCLE_DURATION = 1200L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotSpacing;
    private ValueAnimator animator;
    private float progress;

    public DotProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public DotProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The 5dp radius and 8dp spacing are scaled by screen density; at density 2 they become
        // 10px and 16px.
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 5 * density;
        dotSpacing = 8 * density;
        // The dots use the theme's colorAccent, or dark grey when the theme has none.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, Color.DKGRAY));
        a.recycle();
    }

    /**
     * Starts the endless animation; it stops when the view leaves its window.
     */
    public void startAnimation() {
        // A running animator is kept so that repeated calls do not stack animators; a cancelled
        // one fails this check and is replaced.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, DOT_COUNT);
        animator.setDuration(CYCLE_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for each dot at its largest (1.5 x radius).
        int width = (int) Math.ceil(DOT_COUNT * 3 * dotRadius + (DOT_COUNT - 1) * dotSpacing) + getPaddingLeft() + getPaddingRight();
        // The height fits one dot at its largest, 3 x radius; with a 10px radius that is 30px plus
        // padding.
        int height = (int) Math.ceil(3 * dotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowWidth = DOT_COUNT * 3 * dotRadius + (DOT_COUNT - 1) * dotSpacing;
        // The row is centred horizontally inside the padded area.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int baseAlpha = Color.alpha(paint.getColor());
        for (int i = 0; i < DOT_COUNT; i++) {
            // 1 for the dot the animation is on, falling to 0 one dot away.
            float nearness = animator == null ? 0f : Math.max(0f, 1f - Math.abs(progress - i - 0.5f));
            // At progress 1.5 the middle dot (i = 1) has nearness 1, so it gets 1.5 x radius and
            // full alpha, while its neighbours have nearness 0, 1 x radius and 40% of the base
            // alpha. Before startAnimation, every dot is drawn at this resting size.
            float radius = dotRadius * (1f + 0.5f * nearness);
            paint.setAlpha((int) (baseAlpha * (0.4f + 0.6f * nearness)));
            // Each dot's slot is 3 x radius wide plus the spacing, and its centre sits 1.5 x
            // radius into the slot.
            canvas.drawCircle(left + 1.5f * dotRadius + i * (3 * dotRadius + dotSpacing), centerY, radius, paint);
        }
        // baseAlpha is read back from the paint on every frame, so the alpha must be restored here
        // or the dots would fade further each frame.
        paint.setAlpha(baseAlpha);
    }
}
