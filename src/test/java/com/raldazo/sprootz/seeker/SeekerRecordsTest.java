/*
 * Adds, edits and deletes a seeker's education and work experience through the dashboard under
 * Robolectric, checking both the listed rows and the fields saved in the backend store. known()
 * records the seeker's id in userId, which later lookups of stored rows filter by, so it runs
 * before any store check. Edits and deletes start from rows added with Seeker.add, and the
 * dashboard lists must load before a row's edit button is tapped.
 */
package com.raldazo.sprootz.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobSeeker.JSHomeActivity;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Screens;
import com.raldazo.sprootz.testing.Seekers;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Education and work experience, added from the dashboard, edited and deleted from its lists. */
@RunWith(RobolectricTestRunner.class)
public class SeekerRecordsTest {
    /**
     * Set by known(); stored education and experience rows are found by this user id.
     */
    private String userId;

    /** A known seeker's mobile number. */
    private String known(String name) {
        JsonObject user = Seekers.known(name);
        userId = user.get("id").getAsString();
        return user.get("mobile_no").getAsString();
    }

    /** The text of a view in the first row of a dashboard list, once the list has loaded. */
    private static String firstRow(Activity home, int list, int view) {
        // The adapter is set only after the dashboard's data has loaded; reading the row earlier
        // would fail.
        RecyclerView rv = home.findViewById(list);
        Ui.await("the dashboard list", () -> rv.getAdapter() != null);
        return ((TextView) Screens.row(rv, 0).findViewById(view)).getText().toString();
    }

    /** Opens the editor of the first row of a dashboard list. */
    private static <T extends Activity> T editFirst(Activity home, int list) {
        // Read only to wait for the list; the text itself is unused.
        firstRow(home, list, R.id.tvName);
        Ui.tap(Screens.row(home.findViewById(list), 0).findViewById(R.id.llEdit));
        return Screens.nextOf(home);
    }

    /** Signs in, opens Add experience and fills it, unsaved: the searched title, Metro Retail in Pune since 2020-1-15, current, 3 years. */
    private static Activity experienceForm(String mobile, String title) {
        JSHomeActivity home = Seekers.signIn(mobile);
        Ui.tap(home.findViewById(R.id.llAddExperience));
        Activity add = Screens.nextOf(home);
        Screens.pick(add, R.id.llJobTitlw, title);
        Ui.type(add.findViewById(R.id.etCompany), "Metro Retail");
        Screens.pick(add, R.id.llTextLocation, "pun");
        Ui.tap(add.findViewById(R.id.tvStartDate));
        // Date picker months start at 0, so month 0 is January and the list shows the date as
        // "2020-1-15".
        Seeker.date(2020, 0, 15);
        // Option 2 of spCurrentWork marks this as the current job, so the list shows "Now" in
        // place of an end date.
        Screens.choose(add.findViewById(R.id.spCurrentWork), 2);
        // Option 4 of spExperience is stored as "3 year", as the add test checks.
        Screens.choose(add.findViewById(R.id.spExperience), 4);
        return add;
    }

    @Test
    public void anEducationIsAddedWithItsPickersAndListed() {
        JSHomeActivity home = Seekers.signIn(known("Kiran Das"));
        Ui.tap(home.findViewById(R.id.llAddEducation));
        Activity add = Screens.nextOf(home);
        // Each pick searches by partial text; "mumbai" and "pun" resolve to university id 1 and
        // city id 2 in the stored row.
        Screens.pick(add, R.id.llUniversity, "mumbai");
        Screens.pick(add, R.id.llCourse, "b.com");
        Screens.pick(add, R.id.llTextLocation, "pun");
        Ui.tap(add.findViewById(R.id.tvFromYear));
        // Month 5 is June and month 4 is May, since picker months start at 0.
        Seeker.date(2016, 5, 1);
        Ui.tap(add.findViewById(R.id.tvEndYear));
        Seeker.date(2019, 4, 30);
        Ui.type(add.findViewById(R.id.etPercentile), "68");
        Ui.tap(add.findViewById(R.id.btnSave));

        JSHomeActivity again = Screens.nextOf(add);
        assertEquals("Education added", ShadowToast.getTextOfLatestToast());
        assertEquals("B.Com", firstRow(again, R.id.recycleview_education, R.id.tvName));
        // The list row is expected to show only " to 2019", with a leading space.
        assertEquals(" to 2019", firstRow(again, R.id.recycleview_education, R.id.tvlocation));
        JsonObject stored = Backend.store().first("educations_rec", "user_id", userId);
        assertEquals("1", stored.get("univercity_id").getAsString());
        assertEquals("2", stored.get("city_id").getAsString());
    }

    @Test
    public void anEducationIsEditedThenDeleted() {
        String mobile = known("Lata Iyer");
        // A seeded row, so the edit and delete act on a known record whose id can be checked after
        // deletion.
        JsonObject row = Seeker.add("educations_rec", userId, "univercity_id", "4", "course_id", "3", "from_year", "2010",
                "end_year", "2013", "city_id", "5", "pecentile", "60");
        JSHomeActivity home = Seekers.signIn(mobile);
        Activity edit = editFirst(home, R.id.recycleview_education);
        Ui.type(edit.findViewById(R.id.etPercentile), "81");
        Ui.tap(edit.findViewById(R.id.btnSave));
        JSHomeActivity again = Screens.nextOf(edit);
        // The edited percentage shows in the list as "Percentage - 81%".
        assertEquals("Percentage - 81%", firstRow(again, R.id.recycleview_education, R.id.tvExperience));

        Activity edit2 = editFirst(again, R.id.recycleview_education);
        Ui.tap(edit2.findViewById(R.id.llDelete));
        Screens.yes();
        Screens.nextOf(edit2);
        assertEquals("Education deleted", ShadowToast.getTextOfLatestToast());
        // Deleting after confirmation removes the row with the seeded id from the store.
        assertTrue(Backend.store().where("educations_rec", "id", row.get("id").getAsString()).isEmpty());
    }

    @Test
    public void anExperienceIsAddedAsTheCurrentJobAndListed() {
        Activity add = experienceForm(known("Vikram Singh"), "sales");
        Ui.tap(add.findViewById(R.id.btnSave));

        JSHomeActivity again = Screens.nextOf(add);
        assertEquals("Experience Added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Sales Executive", firstRow(again, R.id.recycleview_experience, R.id.tvName));
        assertEquals("2020-1-15 - Now", firstRow(again, R.id.recycleview_experience, R.id.tvDate));
        // The stored experience text is the spinner option's text, not its index.
        assertEquals("3 year", Backend.store().first("experiences", "user_id", userId).get("experince").getAsString());
    }

    @Test
    public void anOtherJobTitleIsSentAsTypedWhenAddedAndWhenEdited() {
        Activity add = experienceForm(known("Anil Rao"), "other");
        Ui.type(add.findViewById(R.id.etSpecifyJobTitle), "Forklift Operator");
        Ui.tap(add.findViewById(R.id.btnSave));
        JSHomeActivity again = Screens.nextOf(add);
        JsonObject row = Backend.store().first("experiences", "user_id", userId);
        // With the "other" title, the typed text is stored as specify_job_title.
        assertEquals("Forklift Operator", row.get("specify_job_title").getAsString());

        Activity edit = editFirst(again, R.id.recycleview_experience);
        Screens.pick(edit, R.id.llJobTitlw, "other");
        Ui.type(edit.findViewById(R.id.etSpecifyJobTitle), "Crane Operator");
        Ui.tap(edit.findViewById(R.id.btnSave));
        Screens.nextOf(edit);
        // Checks the same row object read before the edit, so it relies on the store updating its
        // rows in place.
        assertEquals("Crane Operator", row.get("specify_job_title").getAsString());
    }

    @Test
    public void theCurrentJobIsEditedWithoutAnEndDateThenDeleted() {
        String mobile = known("Farah Khan");
        JsonObject row = Seeker.add("experiences", userId, "experince", "4 year", "designation", "6", "company", "Volt Co",
                "start_join_date", "2019-3-1", "end_join_date", "", "location", "Pune", "location_id", "2", "current_working", "Yes");
        JSHomeActivity home = Seekers.signIn(mobile);
        Activity edit = editFirst(home, R.id.recycleview_experience);
        Ui.type(edit.findViewById(R.id.etCompany), "Volt Power");
        Ui.tap(edit.findViewById(R.id.btnSave));
        JSHomeActivity again = Screens.nextOf(edit);
        // The edit changed the company on the same row and did not add a new experience.
        assertEquals("Volt Power", row.get("company").getAsString());

        Activity edit2 = editFirst(again, R.id.recycleview_experience);
        Ui.tap(edit2.findViewById(R.id.llDeletExperience));
        Screens.yes();
        Screens.nextOf(edit2);
        // After deleting, the seeker has no experience rows left.
        assertTrue(Backend.store().where("experiences", "user_id", userId).isEmpty());
    }
}
