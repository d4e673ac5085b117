package com.raldazo.sprootz.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.model.spModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The steps between screens every role's tests share: the next screen, list rows, spinners, the picker, texts. */
public final class Screens {
    private Screens() {
    }

    /** Waits for the screen the activity starts, and opens it. */
    public static <T extends Activity> T nextOf(Activity from) {
        Ui.await(from.getClass().getSimpleName() + " to start a screen", () -> started(from) != null);
        return AppStart.follow(from);
    }

    /** The next screen the app started (the system's permission request left aside), or null. */
    public static Intent started(Activity a) {
        Intent next;
        while ((next = shadowOf(a).peekNextStartedActivity()) != null && next.getComponent() == null) shadowOf(a).getNextStartedActivity();
        return next;
    }

    /** Waits until a screen of the class was started (by any screen), and opens it. */
    public static <T extends Activity> T started(Class<T> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Ui.await(type.getSimpleName(), () -> {
            Intent next = app.peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
        });
        return AppStart.open(app.getNextStartedActivity());
    }

    /** The list with that id once it has that many rows. */
    public static RecyclerView list(Activity a, int id, int count) {
        Ui.await(count + " rows", () -> {
            RecyclerView r = a.findViewById(id);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == count;
        });
        return a.findViewById(id);
    }

    /** The laid-out view of a list's row once the list has it (the list scrolled to it if need be). */
    public static View row(RecyclerView list, int position) {
        Ui.await("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layout(list);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            layout(list);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays out the window the view is in, at a phone's size. */
    public static void layout(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Picks a shown spinner's entry, once it has it, as a tap would, so that its listener hears of it. */
    public static void choose(Spinner spinner, int position) {
        Ui.await("the choices", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        Ui.shown(spinner);
        spinner.setSelection(position);
        layout(spinner);
        idle(0);
    }

    /** Picks the shown spinner's entry of that name. */
    public static void choose(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((spModel) spinner.getItemAtPosition(i)).getName().equals(name)) {
                choose(spinner, i);
                return;
            }
        }
        throw new AssertionError("no choice " + name);
    }

    /** Taps the form's picker row, types in SearchActivity, taps its first row and hands the choice back to the form. */
    public static void pick(Activity form, int row, String typed) {
        Ui.tap(form.findViewById(row));
        Intent asked = shadowOf(form).peekNextStartedActivityForResult().intent;
        SearchActivity search = AppStart.follow(form);
        Ui.type(search.findViewById(R.id.etDesignation), typed);
        Ui.tap(row(search.findViewById(R.id.recycleview), 0).findViewById(R.id.tvSp));
        shadowOf(form).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Lets that many seconds of the main looper's clock pass. */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The text of the TextView with that id, in a view or on a screen. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps "yes" in the confirmation dialog last shown. */
    public static void yes() {
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes));
    }
}
