package com.raldazo.sprootz.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** Waits for what the app does on other threads (Retrofit, Picasso) to reach the main looper. */
public final class Ui {
    private Ui() {
    }

    /** Taps the view as a person does: it must be shown on screen (it and every container above it visible). */
    public static void tap(View v) {
        shown(v).performClick();
    }

    /** Types the text into the field as a person does: it must be shown on screen. */
    public static void type(View field, String text) {
        ((TextView) shown(field)).setText(text);
    }

    /** The view, when a person can see it; fails when it or a container above it is hidden. */
    public static View shown(View v) {
        if (v == null) throw new AssertionError("no such view on this screen");
        if (!v.isShown()) {
            String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
            throw new AssertionError(name + " is not shown on screen");
        }
        return v;
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
