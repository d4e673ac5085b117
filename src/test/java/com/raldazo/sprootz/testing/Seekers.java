package com.raldazo.sprootz.testing;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The job seeker's steps the tests share: a known seeker, sign in from the app's start, the screens and lists that follow, the gallery. */
public final class Seekers {
    private static long mobile = 8123400000L;

    private Seekers() {
    }

    /** A mobile number no seeker has yet. */
    public static synchronized String newMobile() {
        return String.valueOf(++mobile);
    }

    /** A seeker with a complete profile, as PersonalDetailActivity leaves one, the fields given replacing its own; its users row. */
    public static JsonObject known(String name, String... kv) {
        JsonObject u = new JsonObject();
        for (String[] f : new String[][]{{"user_type", "seeker"}, {"name", name}, {"email", "s@example.com"},
                {"mobile_no", newMobile()}, {"desigination_id", "1"}, {"current_working", "Acme"}, {"education_id", "4"},
                {"location_id", "1"}, {"gender", "1"}, {"age", "30"}, {"profile_complete", "1"}}) {
            u.addProperty(f[0], f[1]);
        }
        for (int i = 0; i < kv.length; i += 2) u.addProperty(kv[i], kv[i + 1]);
        return Backend.store().insert("users", u);
    }

    /** On the login screen: the mobile number, Get OTP. */
    public static void getOtp(Activity login, String mobile) {
        ((EditText) login.findViewById(R.id.etMobile)).setText(mobile);
        login.findViewById(R.id.btnGetOtp).performClick();
    }

    /** From the app's start as a job seeker, signs in with the code the server sent: the screen that opens. */
    public static <T extends Activity> T signIn(String mobile) {
        Activity login = AppStart.asRole(AppStart.SEEKER);
        getOtp(login, mobile);
        Activity otp = nextOf(login);
        ((EditText) otp.findViewById(R.id.etOtp)).setText(Backend.store().code("seeker-login", mobile));
        otp.findViewById(R.id.btnVerify).performClick();
        return nextOf(otp);
    }

    /** Answers a section of the advanced WAT with the given option (its text, or its picture), moving on with next, ending with last. */
    public static void answer(Activity test, int listId, int count, int option, int next, int last) {
        RecyclerView list = test.findViewById(listId);
        for (int q = 0; q < count; q++) {
            View row = row(shown(list, q).findViewById(R.id.recycleview_option), option);
            View text = row.findViewById(R.id.llOption);
            Ui.tap(text.getVisibility() == View.VISIBLE ? text : row.findViewById(R.id.llOptiontype2)); // a picture option has no text row
            Ui.tap(test.findViewById(q < count - 1 ? next : last));
        }
    }

    /** The row of a list that can't be scrolled by hand, where the app has brought it into view. */
    public static View shown(RecyclerView list, int position) {
        layout(list);
        View first = list.getChildAt(0);
        assertEquals("the question shown", position, list.getChildAdapterPosition(first));
        assertEquals(0, first.getLeft());
        return first;
    }

    /** Waits for the screen the activity starts, and opens it. */
    public static <T extends Activity> T nextOf(Activity from) {
        Ui.await(from.getClass().getSimpleName() + " to start a screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return AppStart.follow(from);
    }

    /** Waits for the home's dashboard to have its results (its WAT, e-learning and SAT tiles go by them). */
    public static void awaitResults(FragmentActivity home) {
        Fragment dashboard = home.getSupportFragmentManager().findFragmentById(R.id.container);
        Ui.await("the dashboard's results", () -> {
            try {
                Field sat = dashboard.getClass().getDeclaredField("sat");
                sat.setAccessible(true);
                return sat.get(dashboard) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Taps the dashboard's tile at that position. */
    public static void tile(Activity home, int position) {
        row(home.findViewById(R.id.recycleview), position).findViewById(R.id.llContainer).performClick();
    }

    /** The laid-out view of a list's row (the list scrolled to it if need be). */
    public static View row(RecyclerView list, int position) {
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

    /** Picks a spinner's entry as a tap would, so that its listener hears of it. */
    public static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        layout(spinner);
        idle(0);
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
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
    }

    /** The phone's gallery the seeker picks a picture from: one image, by its file path. */
    public static class Gallery extends ContentProvider {
        public static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }
}
