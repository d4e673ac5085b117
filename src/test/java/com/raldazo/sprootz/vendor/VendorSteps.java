package com.raldazo.sprootz.vendor;

import static com.raldazo.sprootz.testing.Screens.row;
import static com.raldazo.sprootz.testing.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Vendor.VendorHomeActivity;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Ui;

import java.io.IOException;

import server.Json;

/** What the vendor tests share: an account, its jobs, signing in from the app's start, the home's panels. */
final class VendorSteps {
    static final String PASSWORD = "secret12";

    private VendorSteps() {
    }

    static APIInterface api() {
        Backend.start();
        return APIClient.getClient().create(APIInterface.class);
    }

    /** A new vendor ("Asha Rao" of "Acme Staffing", Mumbai), made through the stand-in's employee-regiter; its email. */
    static String newVendor() throws IOException {
        String email = "vendor" + System.nanoTime() + "@mail.com";
        ProfileModel p = api().getJPRegister("Acme Staffing", email, "9876543210", PASSWORD, "1", "Asha Rao", "4").execute().body();
        assertEquals("true", p.status);
        return email;
    }

    static String vendorId(String email) {
        return Json.s(Backend.store().first("users", "email", email), "id");
    }

    /** A job the vendor posts through the stand-in's postjobmsp (Pune, 10th Pass, 2 years). */
    static void postJob(String email, String title) throws IOException {
        ProfileModel p = api().getMspJobPost("9876543210", "Asha Rao", "15000", "20000", "asha@mail.com", "Acme Staffing",
                title, "Pune", "4", "Work in a warehouse", vendorId(email), "5", "2", "1", "2", "").execute().body();
        assertEquals("true", p.success);
    }

    /** The view of the fragment the home screen shows once its transactions ran. */
    static View shown(VendorHomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** Taps the dashboard's tile (0 posted jobs, 5 reviews): the panel of VendorProviderJobList it opens. */
    static View tile(VendorHomeActivity home, int position) {
        Ui.tap(row(shown(home).findViewById(R.id.recycleview), position).findViewById(R.id.llContainer));
        return shown(home);
    }

    /** From the app's start to the vendor's login, signed in with the email and password; the vendor's home. */
    static VendorHomeActivity signIn(String email, boolean remember) {
        Activity login = AppStart.asRole(AppStart.VENDOR);
        Ui.type(login.findViewById(R.id.etEmail), email);
        Ui.type(login.findViewById(R.id.etPassword), PASSWORD);
        if (remember) Ui.tap(login.findViewById(R.id.checkBox));
        Ui.tap(login.findViewById(R.id.btnLogin));
        return started(VendorHomeActivity.class);
    }
}
