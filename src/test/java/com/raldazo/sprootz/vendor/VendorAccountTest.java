/*
 * Exercises the vendor's account end to end under Robolectric. It covers registration with address
 * checks, sign-in against the backend's store, a password reset with the code the store records,
 * and log-out with remember-me. Each test starts from the role choice through AppStart. Results
 * are read from screens, toasts, the session kept by SessionManagment, and the store's rows.
 * Registered addresses carry System.nanoTime() so that each test gets an address not yet stored.
 */
package com.raldazo.sprootz.vendor;

import static com.raldazo.sprootz.testing.Screens.pick;
import static com.raldazo.sprootz.testing.Screens.started;
import static com.raldazo.sprootz.vendor.VendorSteps.PASSWORD;
import static com.raldazo.sprootz.vendor.VendorSteps.signIn;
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

import server.Json;

/** The vendor's account: register, sign in, reset the password, log out. */
@RunWith(RobolectricTestRunner.class)
public class VendorAccountTest {

    /**
     * The refusal toast appears only after the server's reply, so the test waits for it. The same
     * toast text is expected for a wrong password as for an old one.
     */
    private static void refusedAs(Activity login, String password) {
        Ui.type(login.findViewById(R.id.etPassword), password);
        Ui.tap(login.findViewById(R.id.btnLogin));
        Ui.await("the refusal", () -> "Sorry , User not exists".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewVendorRegistersAndThenSignsIn() {
        Activity login = AppStart.asRole(AppStart.VENDOR);
        Ui.tap(login.findViewById(R.id.llRegister));
        VendorRegisterActivity register = AppStart.follow(login);
        // nanoTime keeps this address unused in the store across tests and runs.
        String email = "new" + System.nanoTime() + "@mail.com";
        Ui.type(register.findViewById(R.id.etFullName), "Meena Iyer");
        Ui.type(register.findViewById(R.id.etCompany), "Iyer Workforce");
        // An address with no @ is refused at Register, with an error set on the email field.
        Ui.type(register.findViewById(R.id.etEmail), "meena.mail.com");
        Ui.type(register.findViewById(R.id.etPhoneNumber), "9123456780");
        Ui.type(register.findViewById(R.id.etPassword), PASSWORD);
        Ui.tap(register.findViewById(R.id.btnRegister));
        assertEquals("Please enter valid email address", ((EditText) register.findViewById(R.id.etEmail)).getError().toString());

        Ui.type(register.findViewById(R.id.etEmail), email);
        pick(register, R.id.llTextLocation, "Chennai");
        // Clearing the started activities means the check below sees only what the registration
        // starts. Seeing nothing means the register screen just finished back to the login.
        shadowOf(register).clearNextStartedActivities();
        Ui.tap(register.findViewById(R.id.btnRegister));
        Ui.await("the registration", register::isFinishing);
        assertNull("back to the login that opened it", shadowOf(register).getNextStartedActivity());

        // The login that opened registration is still alive beneath it, so the new vendor signs in
        // there directly.
        Ui.type(login.findViewById(R.id.etEmail), email);
        Ui.type(login.findViewById(R.id.etPassword), PASSWORD);
        Ui.tap(login.findViewById(R.id.btnLogin));
        // Home opens, and the session holds the registered company and the location picked during
        // registration.
        VendorHomeActivity home = started(VendorHomeActivity.class);
        SessionManagment session = new SessionManagment(home);
        assertEquals("Iyer Workforce", session.getVendorCompany());
        assertEquals("Chennai", session.getVendorLocationNAme());
    }

    /** An address with a subdomain is accepted and the vendor is stored. */
    @Test
    public void aVendorWithASubdomainAddressRegisters() {
        Activity login = AppStart.asRole(AppStart.VENDOR);
        Ui.tap(login.findViewById(R.id.llRegister));
        VendorRegisterActivity register = AppStart.follow(login);
        String email = "ravi" + System.nanoTime() + "@mail.example.co.in";
        Ui.type(register.findViewById(R.id.etFullName), "Ravi Kumar");
        Ui.type(register.findViewById(R.id.etCompany), "Kumar Staffing");
        Ui.type(register.findViewById(R.id.etEmail), email);
        Ui.type(register.findViewById(R.id.etPhoneNumber), "9123456781");
        Ui.type(register.findViewById(R.id.etPassword), PASSWORD);
        pick(register, R.id.llTextLocation, "Chennai");
        Ui.tap(register.findViewById(R.id.btnRegister));
        // No error on the field shows that an address with several dots after the @ passes the
        // check.
        assertNull("the address is accepted", ((EditText) register.findViewById(R.id.etEmail)).getError());
        Ui.await("the registration", register::isFinishing);
        // The company is stored as msp_name in the msps row linked to the new vendor's user id.
        assertEquals("Kumar Staffing", Json.s(Backend.store().first("msps", "user_id", VendorSteps.vendorId(email)), "msp_name"));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneOpensHome() throws Exception {
        String email = VendorSteps.newVendor();
        Activity login = AppStart.asRole(AppStart.VENDOR);
        Ui.type(login.findViewById(R.id.etEmail), email);
        refusedAs(login, "not-it");
        // A refused sign-in leaves the login open, so the right password can be tried on the same
        // screen.
        assertFalse(login.isFinishing());

        Ui.type(login.findViewById(R.id.etPassword), PASSWORD);
        Ui.tap(login.findViewById(R.id.btnLogin));
        VendorHomeActivity home = started(VendorHomeActivity.class);
        assertEquals("Asha Rao", new SessionManagment(home).getVendorName());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() throws Exception {
        String email = VendorSteps.newVendor();
        Activity login = AppStart.asRole(AppStart.VENDOR);
        Ui.tap(login.findViewById(R.id.tvForgot));
        VendorResetPasswordActivity reset = AppStart.follow(login);
        Ui.type(reset.findViewById(R.id.etEmail), email);
        // Send opens the check-mail screen, and its button leads to the screen for the new
        // password.
        Ui.tap(reset.findViewById(R.id.btnSend));
        VendorCheckYourMailAcitivity mail = started(VendorCheckYourMailAcitivity.class);
        Ui.tap(mail.findViewById(R.id.btnGoToEmail));
        VendorCreateNewPasswordAcitivty create = AppStart.follow(mail);

        // The code is the one the store recorded for this address's reset.
        Ui.type(create.findViewById(R.id.etOtp), Backend.store().code("reset", email));
        Ui.type(create.findViewById(R.id.etPassword), "fresh-pass");
        // The confirmation differs by one character, and Reset is refused with a toast.
        Ui.type(create.findViewById(R.id.etConfirmPassword), "fresh-pas");
        Ui.tap(create.findViewById(R.id.btnResetPassword));
        assertEquals("Your password doesn't match", ShadowToast.getTextOfLatestToast());

        Ui.type(create.findViewById(R.id.etConfirmPassword), "fresh-pass");
        Ui.tap(create.findViewById(R.id.btnResetPassword));
        // After the reset the login opens again. The old password is now refused and the new one
        // opens home.
        login = started(VendorLoginActivity.class);
        Ui.type(login.findViewById(R.id.etEmail), email);
        refusedAs(login, PASSWORD);
        Ui.type(login.findViewById(R.id.etPassword), "fresh-pass");
        Ui.tap(login.findViewById(R.id.btnLogin));
        started(VendorHomeActivity.class);
    }

    @Test
    public void logOutEndsTheSessionAndRememberMeFillsTheFormNextTime() throws Exception {
        String email = VendorSteps.newVendor();
        // The vendor signs in with remember-me set, which the last assertions depend on.
        VendorHomeActivity home = signIn(email, true);
        Ui.tap(home.findViewById(R.id.imgDrawer));
        VendorDrawerActivity drawer = AppStart.follow(home);
        Ui.tap(drawer.findViewById(R.id.llLogout));
        // The Yes view is looked up before the manager is installed, so only the tap itself runs
        // under it.
        TextView yes = ShadowDialog.getLatestDialog().findViewById(R.id.tvYes);
        // Yes ends the process (System.exit): here that is refused, so the test goes on.
        SecurityManager none = System.getSecurityManager();
        // checkPermission allows everything, while checkExit throws. The exit call therefore
        // becomes a SecurityException on the test thread instead of ending the run.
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
            Ui.tap(yes);
            // Reaching this line means Yes did not try to exit.
            fail("the process goes on");
        } catch (SecurityException exited) {
            // as on a device, where the process ends here
        } finally {
            // The previous manager is restored even when the tap fails, so later tests run without
            // it.
            System.setSecurityManager(none);
        }
        // The flag already reads false although the exit stopped the click handler, so logout
        // clears the session before exiting.
        assertEquals("false", new SessionManagment(drawer).getVendorLoginstatus());
        // The drawer started the role choice. Choosing vendor opens a login already filled with
        // the remembered address and password.
        WhoAreYouActivity who = AppStart.follow(drawer);
        Activity login = AppStart.pickRole(who, AppStart.VENDOR);
        assertEquals(email, ((EditText) login.findViewById(R.id.etEmail)).getText().toString());
        assertEquals(PASSWORD, ((EditText) login.findViewById(R.id.etPassword)).getText().toString());
    }
}
