package com.raldazo.sprootz.seeker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Seekers;
import com.raldazo.sprootz.testing.Ui;

import org.robolectric.shadows.ShadowDialog;

/** The seeker's records and forms the tests share: rows put in the stand-in, the pickers. */
final class Seeker {
    private Seeker() {
    }

    /** A row for the signed-in seeker in a table of the stand-in. */
    static JsonObject add(String table, String userId, String... kv) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        for (int i = 0; i < kv.length; i += 2) row.addProperty(kv[i], kv[i + 1]);
        return Backend.store().insert(table, row);
    }

    /** Taps the form's picker row, types in SearchActivity, takes its first row back to the form. */
    static void pick(Activity form, int row, String typed) {
        form.findViewById(row).performClick();
        Intent asked = shadowOf(form).peekNextStartedActivityForResult().intent;
        SearchActivity search = AppStart.follow(form);
        ((EditText) search.findViewById(R.id.etDesignation)).setText(typed);
        RecyclerView list = search.findViewById(R.id.recycleview);
        Ui.await("matches for " + typed, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Seekers.row(list, 0).findViewById(R.id.tvSp).performClick();
        shadowOf(form).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Sets the date in the date picker dialog last shown, and OK. */
    static void date(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
