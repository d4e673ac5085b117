package com.raldazo.sprootz.seeker;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Ui;

import org.robolectric.shadows.ShadowDialog;

/** The seeker's records and forms the tests share: rows put in the stand-in, the date picker. */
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

    /** Sets the date in the date picker dialog last shown, and OK. */
    static void date(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        Ui.tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
