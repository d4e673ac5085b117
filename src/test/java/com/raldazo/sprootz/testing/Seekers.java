package com.raldazo.sprootz.testing;

import static com.raldazo.sprootz.testing.Screens.layout;
import static com.raldazo.sprootz.testing.Screens.nextOf;
import static com.raldazo.sprootz.testing.Screens.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.networkManager.APIClient;


/** The job seeker's steps the tests share: a known seeker, sign in from the app's start, the advanced WAT's sections, the dashboard, the gallery. */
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
        Ui.type(login.findViewById(R.id.etMobile), mobile);
        Ui.tap(login.findViewById(R.id.btnGetOtp));
    }

    /** From the app's start as a job seeker, signs in with the code the server sent: the screen that opens. */
    public static <T extends Activity> T signIn(String mobile) {
        Activity login = AppStart.asRole(AppStart.SEEKER);
        getOtp(login, mobile);
        Activity otp = nextOf(login);
        Ui.type(otp.findViewById(R.id.etOtp), Backend.store().code("seeker-login", mobile));
        Ui.tap(otp.findViewById(R.id.btnVerify));
        return nextOf(otp);
    }

    /**
     * Section A of the advanced WAT: for each of its two pictures, once the picture's time has run, its text
     * sub-question with the first option and its picture sub-question with the given picture option.
     */
    public static void sectionA(Activity test, int pictureOption) {
        RecyclerView questions = test.findViewById(R.id.recycleview), subs = test.findViewById(R.id.recycleview_subquestion);
        for (int q = 0; q < 2; q++) {
            shown(questions, q);
            Screens.idle(21);
            for (int s = 0; s < 2; s++) {
                View option = row(shown(subs, s).findViewById(R.id.recycleview_option), s == 0 ? 0 : pictureOption);
                Ui.tap(option.findViewById(s == 0 ? R.id.llOption : R.id.llOptiontype2)); // the second is a picture question
                Ui.tap(test.findViewById(R.id.btnNextSectionA));
                Screens.idle(1);
            }
        }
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

    /**
     * Waits for the home's dashboard to have loaded (its WAT, e-learning and SAT tiles go by what it loaded): its four
     * loaders share one "Please Wait" that the first answer takes away, so this waits until the app has no call in
     * flight and every answer has reached the screen.
     */
    public static void awaitResults(FragmentActivity home) {
        awaitCalls();
        Ui.await("the answers on screen", () -> true);
    }

    /** Waits until the app has no call in flight. */
    public static void awaitCalls() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) APIClient.getClient().callFactory()).dispatcher();
        Ui.await("no call in flight", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
    }

    /** Gives the advanced WAT's details screen's answers, starts section A and returns the test once its questions are in. */
    public static Activity startSectionA(Activity details) {
        Ui.tap(details.findViewById(R.id.btnContinue));
        Activity sectionA = AppStart.follow(details);
        Ui.tap(sectionA.findViewById(R.id.btnStartTest));
        Activity test = AppStart.follow(sectionA);
        RecyclerView questions = test.findViewById(R.id.recycleview);
        Ui.await("the test", () -> questions.getAdapter() != null);
        return test;
    }

    /** Taps the dashboard's tile at that position. */
    public static void tile(Activity home, int position) {
        Ui.tap(row(home.findViewById(R.id.recycleview), position).findViewById(R.id.llContainer));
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
