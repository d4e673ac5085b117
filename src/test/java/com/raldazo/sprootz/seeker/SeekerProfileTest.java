package com.raldazo.sprootz.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.WhoAreYouActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSAccountSetting;
import com.raldazo.sprootz.activity.JobSeeker.JSDrawerActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSHomeActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSLoginActivty;
import com.raldazo.sprootz.activity.JobSeeker.JSMessageActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSSJtScreen;
import com.raldazo.sprootz.activity.JobSeeker.JS_AllTaskActivity;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Ui;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** JS4 and JS29: the profile edited with a new photo, the side menu and log out. */
@RunWith(RobolectricTestRunner.class)
public class SeekerProfileTest {
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /** The gallery the photo is picked from: one image, by its file path. */
    public static class Gallery extends ContentProvider {
        static String path;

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

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileIsSavedWithANewPhotoThatTheServerServes() throws Exception {
        JsonObject user = Seeker.known("Arun Rao");
        JSHomeActivity home = Seeker.signIn(user.get("mobile_no").getAsString());
        home.findViewById(R.id.llEdit).performClick();
        JSAccountSetting settings = Seeker.nextOf(home);
        Spinner education = settings.findViewById(R.id.spEducation);
        Ui.await("the education list", () -> education.getAdapter() != null);
        ((EditText) settings.findViewById(R.id.etFullName)).setText("Arun K Rao");
        Seeker.pick(settings, R.id.llTextLocation, "chen");

        File photo = File.createTempFile("face", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        Gallery.path = photo.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "seeker.gallery");
        settings.findViewById(R.id.USerImage).performClick();
        Intent asked = shadowOf(settings).getNextStartedActivity();
        shadowOf(settings).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://seeker.gallery/1")));
        settings.findViewById(R.id.btnSave).performClick();

        JSHomeActivity again = Seeker.nextOf(settings);
        assertEquals("Arun K Rao", text(again, R.id.tvName));
        assertEquals("Chennai", text(again, R.id.tvLOcation));
        String url = new SessionManagment(again).getJOBSEEKER_PROFILE();
        JsonObject stored = Backend.store().first("users", "id", user.get("id").getAsString());
        assertTrue(url.endsWith("/files/" + stored.get("profile_image").getAsString()));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void theSideMenuOpensItsScreensAndLogOutLeadsToTheLoginAgain() {
        JsonObject user = Seeker.known("Nisha Paul");
        JSHomeActivity home = Seeker.signIn(user.get("mobile_no").getAsString());
        home.findViewById(R.id.imgDrawer).performClick();
        JSDrawerActivity menu = Seeker.nextOf(home);
        assertEquals("Nisha Paul", text(menu, R.id.tvName));
        int[] rows = {R.id.llAccountSetting, R.id.llMessages, R.id.llMyTasks, R.id.llSjt};
        Class<?>[] screens = {JSAccountSetting.class, JSMessageActivity.class, JS_AllTaskActivity.class, JSSJtScreen.class};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }

        menu.findViewById(R.id.llLogout).performClick();
        Seeker.yes();
        WhoAreYouActivity who = Seeker.nextOf(menu);
        assertEquals("false", new SessionManagment(who).getJOBSEEKER_LOGINSTATUS());
        assertTrue(AppStart.pickRole(who, AppStart.SEEKER) instanceof JSLoginActivty);
    }
}
