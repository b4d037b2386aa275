package com.dalvetix.empartner;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the screen tests share: waiting for the stand-in's answers on the main looper, and toasts. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, for 60 s at most. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /**
     * Picks the item (by its shown text) on the spinner as a user would, once its list holds it: a spinner lays out
     * new items, and tells its listener of a selection, with the next frame (Robolectric's
     * setSelection(int) would tell the listener at once and again on layout).
     */
    public static void pick(Spinner spinner, String item) {
        if (!idleUntil(() -> position(spinner, item) > 0)) {
            throw new AssertionError(item + " never listed");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        spinner.setSelection(position(spinner, item), false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int position(Spinner spinner, String item) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * FileProvider keeps each authority's folders in a static cache, and Robolectric gives every
     * test new folders: a test that hands out FileProvider URIs empties that cache first.
     */
    public static void freshFileProvider() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Lets a pager's slide to its current page end: a phone's frames move it, and Robolectric draws none. */
    public static void settle(ViewPager pager) {
        if (!idleUntil(() -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
        })) {
            throw new AssertionError("the pager never came to rest");
        }
    }

    /** A tap (down, up) on the middle of a list's row, as a finger does. */
    public static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Taps the view as a finger does, failing where a user could not: it must be shown, have a size,
     * and (once its scrolling parents have brought it on screen) be the topmost view at its middle,
     * or hold it, not lie under a toolbar, a bottom bar or another view.
     */
    public static void press(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " can't be tapped: hidden or without a size");
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError(name + " can't be tapped: off screen");
        }
        View hit = topmostAt(view.getRootView(), shown.centerX(), shown.centerY());
        for (View up = hit; up != view; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (up == null) {
                throw new AssertionError(name + " can't be tapped: a touch on it reaches " + hit);
            }
        }
        view.performClick();
    }

    /**
     * The view that a touch at (x, y) on the window reaches and that takes it, as Android dispatches
     * it: children from the highest and last drawn down, a view that is not clickable passing it on.
     */
    private static View topmostAt(View view, int x, int y) {
        Rect rect = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(0, group.getChildAt(i));
            }
            children.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
            for (View child : children) {
                View hit = topmostAt(child, x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** The text of the latest dark toast (Helper.showDarkToastMsg), or null when none showed. */
    public static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        TextView text = view == null ? null : view.findViewById(R.id.tv_toast_msg);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }
}
