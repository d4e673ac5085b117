/*
 * Exercises the vendor's side menu. menu() signs in and opens the drawer. One test saves the
 * account form with a new photo from a simulated gallery, then checks the drawer, the store and
 * the session; the other opens the verification screen. The gallery pick works by registering a
 * cursor for a content URI on the shadow content resolver and delivering that URI as the gallery's
 * result.
 */
package com.raldazo.sprootz.vendor;

import static com.raldazo.sprootz.testing.Screens.choose;
import static com.raldazo.sprootz.testing.Screens.pick;
import static com.raldazo.sprootz.testing.Screens.text;
import static com.raldazo.sprootz.vendor.VendorSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Vendor.VendorAccountDetailActivity;
import com.raldazo.sprootz.activity.Vendor.VendorDrawerActivity;
import com.raldazo.sprootz.activity.Vendor.VendorHomeActivity;
import com.raldazo.sprootz.activity.Vendor.verilayout;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.Json;

/** The side menu: the MSP profile with a new photo, and getting verified. */
@RunWith(RobolectricTestRunner.class)
public class VendorProfileTest {

    /**
     * Signs in without remember-me, taps the drawer icon and returns the activity that tap
     * started.
     */
    private static VendorDrawerActivity menu(String email) {
        VendorHomeActivity home = signIn(email, false);
        Ui.tap(home.findViewById(R.id.imgDrawer));
        return AppStart.follow(home);
    }

    @Test
    public void theProfileIsSavedWithANewPhotoAndTheMenuShowsIt() throws Exception {
        String email = VendorSteps.newVendor();
        VendorDrawerActivity drawer = menu(email);
        Ui.tap(drawer.findViewById(R.id.llAccountSetting));
        ShadowActivity.IntentForResult asked = shadowOf(drawer).getNextStartedActivityForResult();
        VendorAccountDetailActivity account = AppStart.open(asked.intent);
        // Waits until the form has loaded the stored profile, whose company name from newVendor is
        // Acme Staffing.
        Ui.await("the stored profile", () -> text(account, R.id.etFullName).equals("Acme Staffing"));

        // Writes a real 64 by 48 PNG into the cache directory, so the app has an actual image file
        // behind the picked URI.
        File photo = new File(account.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        Uri picked = Uri.parse("content://gallery.test/images/7");
        // Queries on the picked URI get this cursor. moveToFirst succeeds, every column maps to
        // index 0 and getString returns the PNG's path, so the app resolves the URI to the file
        // written above.
        shadowOf(account.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return photo.getPath();
            }

            @Override
            public void close() {
            }
        });
        // Tapping the image starts a gallery pick for a result, and receiving RESULT_OK with the
        // URI completes it.
        Ui.tap(account.findViewById(R.id.USerImage));
        Intent gallery = shadowOf(account).getNextStartedActivityForResult().intent;
        shadowOf(account).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));

        Ui.type(account.findViewById(R.id.etFullName), "Bright Staffing");
        Ui.type(account.findViewById(R.id.etWebsite), "brightstaffing.example");
        Ui.type(account.findViewById(R.id.etAbout), "Drivers and loaders");
        pick(account, R.id.llTextLocation, "Kolkata");
        // Picks position 2 in each of the seven spinners.
        for (int spinner : new int[]{R.id.spIndustry, R.id.spQualification, R.id.spTypeWorkforce, R.id.spHavingExperience,
                R.id.spOrganization, R.id.spSkill, R.id.spExpLogostics}) {
            choose(account.findViewById(spinner), 2);
        }
        Ui.tap(account.findViewById(R.id.btnSave));
        Ui.await("the saved profile", account::isFinishing);
        // Delivers the account screen's result to the drawer, whose name and location are checked
        // next.
        shadowOf(drawer).receiveResult(asked.intent, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());

        assertEquals("Bright Staffing", text(drawer, R.id.tvName));
        assertEquals("Kolkata", text(drawer, R.id.tvLocation));
        String image = Json.s(Backend.store().first("msps", "user_id", VendorSteps.vendorId(email)), "profile_image");
        // The stored image name starts with up, and the session's profile URL ends with /files/
        // plus that name. Together these tie the upload to what the menu loads.
        assertTrue(image.startsWith("up"));
        assertTrue(new SessionManagment(drawer).getVendorProfile().endsWith("/files/" + image));
    }

    @Test
    public void getVerifiedOpensFromTheMenu() throws Exception {
        VendorDrawerActivity drawer = menu(VendorSteps.newVendor());
        Ui.tap(drawer.findViewById(R.id.tvGetVerified));
        verilayout verify = AppStart.follow(drawer);
        assertEquals("Acme Staffing", text(verify, R.id.tvCompany));
    }
}
