package com.raldazo.sprootz.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.ChooseLanguageActivity;
import com.raldazo.sprootz.activity.Employee.EmployeeLoginActivty;
import com.raldazo.sprootz.activity.JobProvider.JPLoginActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSLoginActivty;
import com.raldazo.sprootz.activity.Vendor.VendorLoginActivity;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: the launcher's language screen, the role screen, and each role's login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void eachRoleLeadsFromTheLauncherToItsLogin() {
        assertEquals(JPLoginActivity.class, AppStart.asRole(AppStart.PROVIDER).getClass());
        assertEquals(JSLoginActivty.class, AppStart.asRole(AppStart.SEEKER).getClass());
        assertEquals(VendorLoginActivity.class, AppStart.asRole(AppStart.VENDOR).getClass());
        assertEquals(EmployeeLoginActivty.class, AppStart.asRole(AppStart.EMPLOYEE).getClass());
    }

    @Test
    public void nextWithNoLanguageChosenStaysWithItsMessage() {
        Activity language = AppStart.launch();
        assertEquals(ChooseLanguageActivity.class, language.getClass());
        Ui.tap(language.findViewById(R.id.btnNext));
        assertEquals("Please select language", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(language).getNextStartedActivity());
    }
}
