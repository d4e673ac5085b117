package com.raldazo.sprootz.seeker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Ui;

import org.robolectric.shadows.ShadowDialog;

/** The seeker's steps the tests share: sign in from the app's start, the pickers, the yes of a dialog. */
final class Seeker {
    private static long mobile = 8123400000L;

    private Seeker() {
    }

    static synchronized String newMobile() {
        return String.valueOf(++mobile);
    }

    /** A seeker with a complete profile, as PersonalDetailActivity leaves one; its users row. */
    static JsonObject known(String name) {
        JsonObject u = new JsonObject();
        for (String[] kv : new String[][]{{"user_type", "seeker"}, {"name", name}, {"email", "s@example.com"},
                {"mobile_no", newMobile()}, {"desigination_id", "1"}, {"current_working", "Acme"}, {"education_id", "4"},
                {"location_id", "1"}, {"gender", "1"}, {"age", "30"}, {"profile_complete", "1"}}) {
            u.addProperty(kv[0], kv[1]);
        }
        return Backend.store().insert("users", u);
    }

    /** On the login screen: the mobile number, Get OTP. */
    static void getOtp(Activity login, String mobile) {
        ((EditText) login.findViewById(R.id.etMobile)).setText(mobile);
        login.findViewById(R.id.btnGetOtp).performClick();
    }

    /** The login screen, from the app's start as a job seeker (the role screen's permission request left aside). */
    static Activity login() {
        Activity login = AppStart.asRole(AppStart.SEEKER);
        while (shadowOf(login).getNextStartedActivity() != null) {
            continue;
        }
        return login;
    }

    /** From the app's start as a job seeker, signs in with the code the server sent: the screen that opens. */
    static <T extends Activity> T signIn(String mobile) {
        Activity login = login();
        getOtp(login, mobile);
        Activity otp = nextOf(login);
        otp.findViewById(R.id.btnVerify).performClick();
        return nextOf(otp);
    }

    /** A row for the signed-in seeker in a table of the stand-in. */
    static JsonObject add(String table, String userId, String... kv) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        for (int i = 0; i < kv.length; i += 2) row.addProperty(kv[i], kv[i + 1]);
        return Backend.store().insert(table, row);
    }

    /** Waits for the screen the activity starts, and opens it. */
    static <T extends Activity> T nextOf(Activity from) {
        Ui.await(from.getClass().getSimpleName() + " to start a screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return AppStart.follow(from);
    }

    /** Taps the form's picker row, types in SearchActivity, takes its first row back to the form. */
    static void pick(Activity form, int row, String typed) {
        form.findViewById(row).performClick();
        Intent asked = shadowOf(form).peekNextStartedActivityForResult().intent;
        SearchActivity search = AppStart.follow(form);
        ((EditText) search.findViewById(R.id.etDesignation)).setText(typed);
        RecyclerView list = search.findViewById(R.id.recycleview);
        Ui.await("matches for " + typed, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        rowView(list, 0).findViewById(R.id.tvSp).performClick();
        shadowOf(form).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** The laid-out view of a list's row. */
    static View rowView(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks a spinner's entry as a tap would, so that its listener hears of it. */
    static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        spinner.measure(0, 0);
        spinner.layout(0, 0, 600, 100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the date in the date picker dialog last shown, and OK. */
    static void date(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps "yes" in the confirmation dialog last shown. */
    static void yes() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tvYes).performClick();
    }
}
