package com.dalvetix.empartner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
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
