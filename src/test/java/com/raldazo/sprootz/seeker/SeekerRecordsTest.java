package com.raldazo.sprootz.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobSeeker.JSHomeActivity;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Seekers;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** JS5-JS8: education and work experience, added from the dashboard, edited and deleted from its lists. */
@RunWith(RobolectricTestRunner.class)
public class SeekerRecordsTest {
    private String userId;

    /** A known seeker's mobile number. */
    private String known(String name) {
        JsonObject user = Seekers.known(name);
        userId = user.get("id").getAsString();
        return user.get("mobile_no").getAsString();
    }

    /** The text of a view in the first row of a dashboard list, once the list has loaded. */
    private static String firstRow(Activity home, int list, int view) {
        RecyclerView rv = home.findViewById(list);
        Ui.await("the dashboard list", () -> rv.getAdapter() != null);
        return ((TextView) Seekers.row(rv, 0).findViewById(view)).getText().toString();
    }

    /** Opens the editor of the first row of a dashboard list. */
    private static <T extends Activity> T editFirst(Activity home, int list) {
        firstRow(home, list, R.id.tvName);
        Seekers.row(home.findViewById(list), 0).findViewById(R.id.llEdit).performClick();
        return Seekers.nextOf(home);
    }

    @Test
    public void anEducationIsAddedWithItsPickersAndListed() {
        JSHomeActivity home = Seekers.signIn(known("Kiran Das"));
        home.findViewById(R.id.llAddEducation).performClick();
        Activity add = Seekers.nextOf(home);
        Seeker.pick(add, R.id.llUniversity, "mumbai");
        Seeker.pick(add, R.id.llCourse, "b.com");
        Seeker.pick(add, R.id.llTextLocation, "pun");
        add.findViewById(R.id.tvFromYear).performClick();
        Seeker.date(2016, 5, 1);
        add.findViewById(R.id.tvEndYear).performClick();
        Seeker.date(2019, 4, 30);
        ((EditText) add.findViewById(R.id.etPercentile)).setText("68");
        add.findViewById(R.id.btnSave).performClick();

        JSHomeActivity again = Seekers.nextOf(add);
        assertEquals("Education added", ShadowToast.getTextOfLatestToast());
        assertEquals("B.Com", firstRow(again, R.id.recycleview_education, R.id.tvName));
        assertEquals(" to 2019", firstRow(again, R.id.recycleview_education, R.id.tvlocation));
        JsonObject stored = Backend.store().first("educations_rec", "user_id", userId);
        assertEquals("1", stored.get("univercity_id").getAsString());
        assertEquals("2", stored.get("city_id").getAsString());
    }

    @Test
    public void anEducationIsEditedThenDeleted() {
        String mobile = known("Lata Iyer");
        JsonObject row = Seeker.add("educations_rec", userId, "univercity_id", "4", "course_id", "3", "from_year", "2010",
                "end_year", "2013", "city_id", "5", "pecentile", "60");
        JSHomeActivity home = Seekers.signIn(mobile);
        Activity edit = editFirst(home, R.id.recycleview_education);
        ((EditText) edit.findViewById(R.id.etPercentile)).setText("81");
        edit.findViewById(R.id.btnSave).performClick();
        JSHomeActivity again = Seekers.nextOf(edit);
        assertEquals("Percentage - 81%", firstRow(again, R.id.recycleview_education, R.id.tvExperience));

        Activity edit2 = editFirst(again, R.id.recycleview_education);
        edit2.findViewById(R.id.llDelete).performClick();
        Seekers.yes();
        Seekers.nextOf(edit2);
        assertEquals("Education deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.store().where("educations_rec", "id", row.get("id").getAsString()).isEmpty());
    }

    @Test
    public void anExperienceIsAddedAsTheCurrentJobAndListed() {
        JSHomeActivity home = Seekers.signIn(known("Vikram Singh"));
        home.findViewById(R.id.llAddExperience).performClick();
        Activity add = Seekers.nextOf(home);
        Seeker.pick(add, R.id.llJobTitlw, "sales");
        ((EditText) add.findViewById(R.id.etCompany)).setText("Metro Retail");
        Seeker.pick(add, R.id.llTextLocation, "pun");
        add.findViewById(R.id.tvStartDate).performClick();
        Seeker.date(2020, 0, 15);
        Seekers.choose(add.findViewById(R.id.spCurrentWork), 2);
        Seekers.choose(add.findViewById(R.id.spExperience), 4);
        add.findViewById(R.id.btnSave).performClick();

        JSHomeActivity again = Seekers.nextOf(add);
        assertEquals("Experience Added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Sales Executive", firstRow(again, R.id.recycleview_experience, R.id.tvName));
        assertEquals("2020-1-15 - Now", firstRow(again, R.id.recycleview_experience, R.id.tvDate));
        assertEquals("3 year", Backend.store().first("experiences", "user_id", userId).get("experince").getAsString());
    }

    @Test
    public void theCurrentJobIsEditedWithoutAnEndDateThenDeleted() {
        String mobile = known("Farah Khan");
        JsonObject row = Seeker.add("experiences", userId, "experince", "4 year", "designation", "6", "company", "Volt Co",
                "start_join_date", "2019-3-1", "end_join_date", "", "location", "Pune", "location_id", "2", "current_working", "Yes");
        JSHomeActivity home = Seekers.signIn(mobile);
        Activity edit = editFirst(home, R.id.recycleview_experience);
        ((EditText) edit.findViewById(R.id.etCompany)).setText("Volt Power");
        edit.findViewById(R.id.btnSave).performClick();
        JSHomeActivity again = Seekers.nextOf(edit);
        assertEquals("Volt Power", row.get("company").getAsString());

        Activity edit2 = editFirst(again, R.id.recycleview_experience);
        edit2.findViewById(R.id.llDeletExperience).performClick();
        Seekers.yes();
        Seekers.nextOf(edit2);
        assertTrue(Backend.store().where("experiences", "user_id", userId).isEmpty());
    }
}
