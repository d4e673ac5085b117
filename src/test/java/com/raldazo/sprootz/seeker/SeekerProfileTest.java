/*
 * Checks the seeker's account-settings screen and side menu under Robolectric, with seekers made
 * and signed in by shared helpers. One test saves the profile with a photo picked from a
 * registered content provider and checks the name, the city and the stored image name that the
 * session's profile URL ends with. Another saves without a photo and expects an empty profile URL.
 * The last opens each side-menu row, then logs out and expects the login screen the next time the
 * seeker role is chosen.
 */
package com.raldazo.sprootz.seeker;

import static com.raldazo.sprootz.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Spinner;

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
import com.raldazo.sprootz.testing.Screens;
import com.raldazo.sprootz.testing.Seekers;
import com.raldazo.sprootz.testing.Seekers.Gallery;
import com.raldazo.sprootz.testing.Ui;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The profile edited with a new photo or without one, the side menu and log out. */
@RunWith(RobolectricTestRunner.class)
public class SeekerProfileTest {
    /**
     * Base64 image bytes written to a temporary .png file and offered as the picked photo; the
     * preview check expects a bitmap one pixel wide.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theProfileIsSavedWithANewPhoto() throws Exception {
        JsonObject user = Seekers.known("Arun Rao");
        JSHomeActivity home = Seekers.signIn(user.get("mobile_no").getAsString());
        Ui.tap(home.findViewById(R.id.llEdit));
        JSAccountSetting settings = Screens.nextOf(home);
        Spinner education = settings.findViewById(R.id.spEducation);
        // The education spinner's adapter marks that the form's data has loaded, so typing now is
        // not overwritten.
        Ui.await("the education list", () -> education.getAdapter() != null);
        Ui.type(settings.findViewById(R.id.etFullName), "Arun K Rao");
        // "chen" is a partial search that picks Chennai, the city shown on the home screen after
        // saving.
        Screens.pick(settings, R.id.llTextLocation, "chen");

        File photo = File.createTempFile("face", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        // Gallery serves the file at this path for any URI it is asked to open.
        Gallery.path = photo.getAbsolutePath();
        // The authority registered here matches the content URI returned as the pick result.
        Robolectric.setupContentProvider(Gallery.class, "seeker.gallery");
        Ui.tap(settings.findViewById(R.id.USerImage));
        // Tapping the photo starts a picker; its intent is taken here and answered with RESULT_OK
        // and a URI, as a gallery app would answer.
        Intent asked = shadowOf(settings).getNextStartedActivity();
        shadowOf(settings).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://seeker.gallery/1")));
        ImageView preview = settings.findViewById(R.id.USerImage);
        // Decoding runs asynchronously, so the test waits until the preview holds the picked
        // one-pixel-wide bitmap.
        Ui.await("the photo's preview", () -> preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() == 1);
        Ui.tap(settings.findViewById(R.id.btnSave));

        JSHomeActivity again = Screens.nextOf(settings);
        assertEquals("Arun K Rao", text(again, R.id.tvName));
        assertEquals("Chennai", text(again, R.id.tvLOcation));
        String url = new SessionManagment(again).getJOBSEEKER_PROFILE();
        JsonObject stored = Backend.store().first("users", "id", user.get("id").getAsString());
        // The session's profile URL ends with "/files/" plus the image name the server stored on
        // the user row.
        assertTrue(url.endsWith("/files/" + stored.get("profile_image").getAsString()));
    }

    @Test
    public void theProfileSavedWithoutAPhotoHasNone() {
        JSHomeActivity home = Seekers.signIn(Seekers.known("Divya Nair").get("mobile_no").getAsString());
        Ui.tap(home.findViewById(R.id.llEdit));
        JSAccountSetting settings = Screens.nextOf(home);
        Spinner education = settings.findViewById(R.id.spEducation);
        Ui.await("the education list", () -> education.getAdapter() != null);
        Ui.tap(settings.findViewById(R.id.btnSave));
        // Saving without choosing a photo leaves the session's profile URL empty.
        assertEquals("", new SessionManagment(Screens.nextOf(settings)).getJOBSEEKER_PROFILE());
    }

    @Test
    public void theSideMenuOpensItsScreensAndLogOutLeadsToTheLoginAgain() {
        JsonObject user = Seekers.known("Nisha Paul");
        JSHomeActivity home = Seekers.signIn(user.get("mobile_no").getAsString());
        Ui.tap(home.findViewById(R.id.imgDrawer));
        JSDrawerActivity menu = Screens.nextOf(home);
        assertEquals("Nisha Paul", text(menu, R.id.tvName));
        // Rows and screens are paired by index: each tapped row must start the screen at the same
        // position.
        int[] rows = {R.id.llAccountSetting, R.id.llMessages, R.id.llMyTasks, R.id.llSjt};
        Class<?>[] screens = {JSAccountSetting.class, JSMessageActivity.class, JS_AllTaskActivity.class, JSSJtScreen.class};
        for (int i = 0; i < rows.length; i++) {
            Ui.tap(menu.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }

        Ui.tap(menu.findViewById(R.id.llLogout));
        // Log out asks for confirmation; Screens.yes confirms it.
        Screens.yes();
        WhoAreYouActivity who = Screens.nextOf(menu);
        // Log out stores "false" as the login status, so choosing the seeker role again opens the
        // login screen and not the home screen.
        assertEquals("false", new SessionManagment(who).getJOBSEEKER_LOGINSTATUS());
        assertTrue(AppStart.pickRole(who, AppStart.SEEKER) instanceof JSLoginActivty);
    }
}
