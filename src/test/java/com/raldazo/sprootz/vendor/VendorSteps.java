package com.raldazo.sprootz.vendor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.activity.Vendor.VendorHomeActivity;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Ui;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;

import server.Json;

/** What the vendor tests share: an account, signing in from the app's start, the picker, list rows. */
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
        row(shown(home).findViewById(R.id.recycleview), position).findViewById(R.id.llContainer).performClick();
        return shown(home);
    }

    /** Chooses the spinner's row once its rows are loaded. */
    static void select(Activity screen, int id, int position) {
        Spinner spinner = screen.findViewById(id);
        Ui.await("the choices", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the app's start to the vendor's login, signed in with the email and password; the vendor's home. */
    static VendorHomeActivity signIn(String email, boolean remember) {
        Activity login = AppStart.asRole(AppStart.VENDOR);
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, PASSWORD);
        if (remember) login.findViewById(R.id.checkBox).performClick();
        login.findViewById(R.id.btnLogin).performClick();
        return started(VendorHomeActivity.class);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits until a screen of the class was started, and opens it. */
    static <T extends Activity> T started(Class<T> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Ui.await(type.getSimpleName(), () -> {
            Intent next = app.peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
        });
        return AppStart.open(app.getNextStartedActivity());
    }

    /** In the picker the caller opened last: types the text, taps the first row, and hands the choice back. */
    static void pick(Activity caller, String typed) {
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        SearchActivity search = AppStart.open(asked.intent);
        type(search, R.id.etDesignation, typed);
        row(search.findViewById(R.id.recycleview), 0).findViewById(R.id.tvSp).performClick();
        shadowOf(caller).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** The row's view once the list has rows; lays the list out to have them bound. */
    static View row(RecyclerView list, int position) {
        Ui.await("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
