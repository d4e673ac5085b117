package com.raldazo.sprootz.vendor;

import static com.raldazo.sprootz.vendor.VendorSteps.PASSWORD;
import static com.raldazo.sprootz.vendor.VendorSteps.signIn;
import static com.raldazo.sprootz.vendor.VendorSteps.started;
import static com.raldazo.sprootz.vendor.VendorSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.WhoAreYouActivity;
import com.raldazo.sprootz.activity.Vendor.VendorCheckYourMailAcitivity;
import com.raldazo.sprootz.activity.Vendor.VendorCreateNewPasswordAcitivty;
import com.raldazo.sprootz.activity.Vendor.VendorDrawerActivity;
import com.raldazo.sprootz.activity.Vendor.VendorHomeActivity;
import com.raldazo.sprootz.activity.Vendor.VendorLoginActivity;
import com.raldazo.sprootz.activity.Vendor.VendorRegisterActivity;
import com.raldazo.sprootz.activity.Vendor.VendorResetPasswordActivity;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The vendor's account: register, sign in, reset the password, log out (JOBS.md V1, V2, V3, V13). */
@RunWith(RobolectricTestRunner.class)
public class VendorAccountTest {

    private static void refusedAs(Activity login, String password) {
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        Ui.await("the refusal", () -> "Sorry , User not exists".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewVendorRegistersAndThenSignsIn() {
        Activity login = AppStart.asRole(AppStart.VENDOR);
        login.findViewById(R.id.llRegister).performClick();
        VendorRegisterActivity register = AppStart.follow(login);
        String email = "new" + System.nanoTime() + "@mail.com";
        type(register, R.id.etFullName, "Meena Iyer");
        type(register, R.id.etCompany, "Iyer Workforce");
        type(register, R.id.etEmail, "meena.mail.com");
        type(register, R.id.etPhoneNumber, "9123456780");
        type(register, R.id.etPassword, PASSWORD);
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals("Please enter valid email address", ((EditText) register.findViewById(R.id.etEmail)).getError().toString());

        type(register, R.id.etEmail, email);
        register.findViewById(R.id.llTextLocation).performClick();
        VendorSteps.pick(register, "Chennai");
        shadowOf(register).clearNextStartedActivities();
        register.findViewById(R.id.btnRegister).performClick();
        Ui.await("the registration", register::isFinishing);
        assertNull("back to the login that opened it", shadowOf(register).getNextStartedActivity());

        Ui.type(login.findViewById(R.id.etEmail), email);
        Ui.type(login.findViewById(R.id.etPassword), PASSWORD);
        Ui.tap(login.findViewById(R.id.btnLogin));
        VendorHomeActivity home = started(VendorHomeActivity.class);
        SessionManagment session = new SessionManagment(home);
        assertEquals("Iyer Workforce", session.getVendorCompany());
        assertEquals("Chennai", session.getVendorLocationNAme());
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneOpensHome() throws Exception {
        String email = VendorSteps.newVendor();
        Activity login = AppStart.asRole(AppStart.VENDOR);
        type(login, R.id.etEmail, email);
        refusedAs(login, "not-it");
        assertFalse(login.isFinishing());

        type(login, R.id.etPassword, PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        VendorHomeActivity home = started(VendorHomeActivity.class);
        assertEquals("Asha Rao", new SessionManagment(home).getVendorName());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() throws Exception {
        String email = VendorSteps.newVendor();
        Activity login = AppStart.asRole(AppStart.VENDOR);
        login.findViewById(R.id.tvForgot).performClick();
        VendorResetPasswordActivity reset = AppStart.follow(login);
        type(reset, R.id.etEmail, email);
        reset.findViewById(R.id.btnSend).performClick();
        VendorCheckYourMailAcitivity mail = started(VendorCheckYourMailAcitivity.class);
        mail.findViewById(R.id.btnGoToEmail).performClick();
        VendorCreateNewPasswordAcitivty create = AppStart.follow(mail);

        type(create, R.id.etOtp, Backend.store().code("reset", email));
        type(create, R.id.etPassword, "fresh-pass");
        type(create, R.id.etConfirmPassword, "fresh-pas");
        create.findViewById(R.id.btnResetPassword).performClick();
        assertEquals("Your password doesn't match", ShadowToast.getTextOfLatestToast());

        type(create, R.id.etConfirmPassword, "fresh-pass");
        create.findViewById(R.id.btnResetPassword).performClick();
        login = started(VendorLoginActivity.class);
        type(login, R.id.etEmail, email);
        refusedAs(login, PASSWORD);
        type(login, R.id.etPassword, "fresh-pass");
        login.findViewById(R.id.btnLogin).performClick();
        started(VendorHomeActivity.class);
    }

    @Test
    public void logOutEndsTheSessionAndRememberMeFillsTheFormNextTime() throws Exception {
        String email = VendorSteps.newVendor();
        VendorHomeActivity home = signIn(email, true);
        home.findViewById(R.id.imgDrawer).performClick();
        VendorDrawerActivity drawer = AppStart.follow(home);
        drawer.findViewById(R.id.llLogout).performClick();
        TextView yes = ShadowDialog.getLatestDialog().findViewById(R.id.tvYes);
        // Yes ends the process (System.exit): here that is refused, so the test goes on.
        SecurityManager none = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            yes.performClick();
            fail("the process goes on");
        } catch (SecurityException exited) {
            // as on a device, where the process ends here
        } finally {
            System.setSecurityManager(none);
        }
        assertEquals("false", new SessionManagment(drawer).getVendorLoginstatus());
        WhoAreYouActivity who = AppStart.follow(drawer);
        Activity login = AppStart.pickRole(who, AppStart.VENDOR);
        assertEquals(email, ((EditText) login.findViewById(R.id.etEmail)).getText().toString());
        assertEquals(PASSWORD, ((EditText) login.findViewById(R.id.etPassword)).getText().toString());
    }
}
