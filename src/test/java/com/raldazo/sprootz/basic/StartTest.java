/*
 * Walks the opening screens through AppStart: the launcher's language choice, the role choice and
 * the login each role reaches, plus the refusal when no language is picked and the role screen's
 * permission request. Checks rest on the class of the activity each step returns and on what
 * Robolectric's shadows recorded, such as the latest toast, the next started activity and the last
 * permission request.
 */
package com.raldazo.sprootz.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.ChooseLanguageActivity;
import com.raldazo.sprootz.activity.Basic.WhoAreYouActivity;
import com.raldazo.sprootz.activity.Employee.EmployeeLoginActivty;
import com.raldazo.sprootz.activity.JobProvider.JPLoginActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSLoginActivty;
import com.raldazo.sprootz.activity.Vendor.VendorLoginActivity;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The start: the launcher's language screen, the role screen, and each role's login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void eachRoleLeadsFromTheLauncherToItsLogin() {
        // asRole goes from the launcher through language and role; each role constant must land on
        // its own login class, so a swapped mapping fails here.
        assertEquals(JPLoginActivity.class, AppStart.asRole(AppStart.PROVIDER).getClass());
        assertEquals(JSLoginActivty.class, AppStart.asRole(AppStart.SEEKER).getClass());
        assertEquals(VendorLoginActivity.class, AppStart.asRole(AppStart.VENDOR).getClass());
        assertEquals(EmployeeLoginActivty.class, AppStart.asRole(AppStart.EMPLOYEE).getClass());
    }

    @Test
    public void nextWithNoLanguageChosenStaysWithItsMessage() {
        Activity language = AppStart.launch();
        assertEquals(ChooseLanguageActivity.class, language.getClass());
        // No language row was tapped, so Next must refuse with a toast and start nothing.
        Ui.tap(language.findViewById(R.id.btnNext));
        assertEquals("Please select language", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(language).getNextStartedActivity());
    }

    /** Storage granted already: the role screen still asks for the permissions not yet granted, such as calls. */
    @Test
    public void theRoleScreenAsksForThePermissionsNotYetGranted() {
        // Granting only the two storage permissions first shows that the role screen's request
        // covers more than storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity who = AppStart.pickLanguage(AppStart.launch(), R.id.llEnglish);
        assertEquals(WhoAreYouActivity.class, who.getClass());
        // Only the last request is checked, and only that CALL_PHONE is among the permissions it
        // names.
        PermissionsRequest asked = shadowOf(who).getLastRequestedPermission();
        assertNotNull("a permission request", asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CALL_PHONE));
    }
}
