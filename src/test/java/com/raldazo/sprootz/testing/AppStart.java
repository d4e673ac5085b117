package com.raldazo.sprootz.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.raldazo.sprootz.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Walks the start of the app as a person does: the launcher's language screen, then the role screen. */
public final class AppStart {
    /** Role tiles in WhoAreYouActivity's order. */
    public static final int PROVIDER = 0, SEEKER = 1, VENDOR = 2, EMPLOYEE = 3;

    private AppStart() {
    }

    /** The manifest's launcher activity, started as the system starts it. */
    public static Activity launch() {
        Backend.start();
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** English, Next, the role's tile, Next: the screen that opens (its login, or its home when that role is logged in). */
    public static Activity asRole(int role) {
        return pickRole(pickLanguage(launch(), R.id.llEnglish), role);
    }

    /** On the language screen: taps the language's row (R.id.llEnglish or R.id.llHindi), then Next. */
    public static Activity pickLanguage(Activity language, int row) {
        Ui.tap(language.findViewById(row));
        Ui.tap(language.findViewById(R.id.btnNext));
        return follow(language);
    }

    /** On the role screen: taps the role's tile, then Next. The screen's own permission request is set aside. */
    public static Activity pickRole(Activity who, int role) {
        while (shadowOf(who).getNextStartedActivity() != null) {
            // the permission request WhoAreYouActivity starts as it opens
        }
        Ui.tap(Screens.row(who.findViewById(R.id.recycleview), role).findViewById(R.id.llContainer));
        Ui.tap(who.findViewById(R.id.btnNext));
        return follow(who);
    }

    /** The intent the activity started last; fails when it started none. */
    public static Intent next(Activity from) {
        Intent in = shadowOf(from).getNextStartedActivity();
        if (in == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        return in;
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent in) {
        try {
            Class<T> type = (Class<T>) Class.forName(in.getComponent().getClassName());
            return Robolectric.buildActivity(type, in).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the next screen the activity started. */
    public static <T extends Activity> T follow(Activity from) {
        return open(next(from));
    }
}
