/*
 * Gives each item view of the navigation bar a background drawable after every layout pass, and
 * that drawable paints a translucent circle only while its item is checked. onLayout finds the
 * menu view as the bar's first child and installs a CircleDrawable on each item that lacks one.
 * circleColor derives the fill colour from the icon tint's checked state. The drawable follows its
 * item's drawable state through onStateChange and redraws itself, so the bar stores no selection
 * state of its own.
 */
package com.dalvetix.empartner.utils.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A BottomNavigationView that marks the selected item with a filled circle behind it, in a light
 * tint of the checked icon colour.
 */
public class BottomNavigationCirclesCustom extends BottomNavigationView {

    public BottomNavigationCirclesCustom(@NonNull Context context) {
        this(context, null);
    }

    public BottomNavigationCirclesCustom(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The menu view rebuilds its item views when the menu changes, so each new item gets its
        // own circle here; the drawable follows the item's checked state by itself.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            // A bar with no children, or whose first child is not a ViewGroup, has no item views
            // to decorate.
            return;
        }
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View item = menuView.getChildAt(i);
            // The instanceof check keeps a circle an item already has, so repeated layouts do not
            // allocate new drawables; a background of any other kind is replaced.
            if (!(item.getBackground() instanceof CircleDrawable)) {
                item.setBackground(new CircleDrawable(circleColor()));
            }
        }
    }

    /**
     * Takes the icon tint's colour for the checked state, falling back to its default colour, or
     * to grey when there is no tint list. It keeps only the RGB and fixes alpha at 48 of 255, so
     * the circle is about 19% opaque. The colour is read once, when each drawable is created.
     */
    private int circleColor() {
        ColorStateList tint = getItemIconTintList();
        int checkedColor = tint != null
                ? tint.getColorForState(new int[]{android.R.attr.state_checked}, tint.getDefaultColor())
                : Color.GRAY;
        return Color.argb(48, Color.red(checkedColor), Color.green(checkedColor), Color.blue(checkedColor));
    }

    /**
     * A circle centred in its bounds, drawn only while the view is in the checked state.
     */
    private static final class CircleDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean checked;

        CircleDrawable(int color) {
            paint.setColor(color);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (!checked) {
                return;
            }
            Rect bounds = getBounds();
            // The radius is 90% of half the shorter side; for example, 120 by 80 bounds give 40 *
            // 0.9 = 36.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f * 0.9f;
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
        }

        @Override
        public boolean isStateful() {
            // Reporting itself as stateful makes the view pass its drawable state to
            // onStateChange, which is how the circle learns the checked state.
            return true;
        }

        @Override
        protected boolean onStateChange(int[] state) {
            boolean isChecked = false;
            // The array lists the states that are currently set; the item counts as checked if
            // state_checked appears anywhere in it.
            for (int s : state) {
                if (s == android.R.attr.state_checked) {
                    isChecked = true;
                    break;
                }
            }
            // Returning false when nothing changed tells the view that no redraw is needed;
            // returning true after invalidateSelf asks for one.
            if (isChecked == checked) {
                return false;
            }
            checked = isChecked;
            invalidateSelf();
            return true;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // The circle is semi-transparent and leaves the rest of its bounds empty, so the
            // drawable cannot report itself as opaque.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
