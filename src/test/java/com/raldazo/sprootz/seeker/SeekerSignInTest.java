/*
 * Three Robolectric tests drive the seeker's sign-in through the real screens and check the
 * outcome on screen and in the backend's store. A fresh mobile number goes through login and code
 * to the personal-details form, and the test fills it in. A known user with education, experience
 * and a "sat" result already stored opens the dashboard straight away. A number that is too short
 * and a wrong code are both refused. The Seekers, Screens and Ui helpers handle navigation, and
 * each wait polls until the app's asynchronous loads have arrived.
 */
package com.raldazo.sprootz.seeker;

import static com.raldazo.sprootz.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobSeeker.JSHomeActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSSatDetailActivity;
import com.raldazo.sprootz.activity.JobSeeker.PersonalDetailActivity;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Screens;
import com.raldazo.sprootz.testing.Seekers;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign in by mobile and code, personal details of a new seeker, the dashboard of a known one. */
@RunWith(RobolectricTestRunner.class)
public class SeekerSignInTest {

    @Test
    public void aNewNumberGivesPersonalDetailsThatTheDashboardShows() {
        // A fresh number makes Seekers.signIn end on PersonalDetailActivity, as the assigned type
        // requires, and the form must arrive with that mobile already filled in.
        String mobile = Seekers.newMobile();
        PersonalDetailActivity form = Seekers.signIn(mobile);
        assertEquals(mobile, text(form, R.id.etPhoneNumber));
        Ui.type(form.findViewById(R.id.etFullName), "Ravi Kumar");
        Ui.type(form.findViewById(R.id.etCurrentlyWorking), "Acme Logistics");
        Ui.type(form.findViewById(R.id.etEmail), "ravi@example.com");
        // Each picker row opens SearchActivity and takes back its first match. Typing "sales" must
        // yield "Sales Executive" and "pun" must yield "Pune", as the dashboard checks below
        // expect.
        Screens.pick(form, R.id.llTextDesignation, "sales");
        Screens.pick(form, R.id.llTextLocation, "pun");
        // The wait below polls until the spinner has an adapter, which it may still lack right
        // after this tap.
        Ui.tap(form.findViewById(R.id.llChooseEdu));
        Spinner education = form.findViewById(R.id.spEducation);
        Ui.await("the education list", () -> education.getAdapter() != null);
        // Position 4 of the education list must be "Graduate" for the dashboard assertion to hold,
        // so reordering that list breaks this test.
        Screens.choose(education, 4);
        Ui.tap(form.findViewById(R.id.btnDone));

        // nextOf waits until Done has started the dashboard, and only then opens it.
        JSHomeActivity home = Screens.nextOf(form);
        assertEquals("Ravi Kumar", text(home, R.id.tvName));
        assertEquals("Sales Executive", text(home, R.id.tvDesignation));
        assertEquals("Graduate", text(home, R.id.tvEducation));
        assertEquals("Pune", text(home, R.id.tvLOcation));
        // The email never appears on the dashboard, so it is checked in the users row found by
        // mobile_no. That row's id must also match the user id the session stored.
        JsonObject stored = Backend.store().first("users", "mobile_no", mobile);
        assertEquals("ravi@example.com", stored.get("email").getAsString());
        assertEquals(stored.get("id").getAsString(), new SessionManagment(home).getUSER_ID());
    }

    @Test
    public void aKnownNumberOpensTheDashboardWithRecordsAndResults() {
        // The education, experience and result rows added next are keyed by this user's id, so the
        // dashboard finds them when this number signs in.
        JsonObject user = Seekers.known("Meera Joshi");
        String id = user.get("id").getAsString();
        Seeker.add("educations_rec", id, "univercity_id", "1", "course_id", "1", "from_year", "2012", "end_year", "2016",
                "city_id", "1", "pecentile", "70");
        Seeker.add("experiences", id, "experince", "2 year", "designation", "1", "company", "Acme", "start_join_date",
                "2018-1-1", "end_join_date", "2020-1-1", "location", "Mumbai", "location_id", "1", "current_working", "No");
        Seeker.add("test_results", id, "kind", "sat", "name", "Forklift basics", "test_result", "Pass", "total_marks", "10",
                "mark_earned", "8", "mark_deduct", "0", "certificate_file", "", "report_name", "");

        // A known number skips the details form and signs in straight to JSHomeActivity.
        JSHomeActivity home = Seekers.signIn(user.get("mobile_no").getAsString());
        assertEquals("Meera Joshi", text(home, R.id.tvName));
        assertEquals("1", new SessionManagment(home).get_gender());
        RecyclerView education = home.findViewById(R.id.recycleview_education);
        RecyclerView experience = home.findViewById(R.id.recycleview_experience);
        // Both lists fill asynchronously, so rows are read only once both adapters exist.
        Ui.await("the education and experience lists", () -> education.getAdapter() != null && experience.getAdapter() != null);
        assertEquals("B.Tech", ((TextView) Screens.row(education, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("Software Developer", ((TextView) Screens.row(experience, 0).findViewById(R.id.tvName)).getText().toString());

        // With the "sat" result stored above, tile 4 must start JSSatDetailActivity. Only the
        // started intent is checked, and that screen is never opened.
        Seekers.awaitResults(home);
        Seekers.tile(home, 4);
        assertEquals(JSSatDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortNumberAndAWrongCodeAreRefused() {
        Activity login = AppStart.asRole(AppStart.SEEKER);
        EditText mobile = login.findViewById(R.id.etMobile);
        // "98765" has only five digits, so the field shows an error and no screen starts.
        Seekers.getOtp(login, "98765");
        assertEquals("Please enter valid mobile no", mobile.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        Seekers.getOtp(login, Seekers.newMobile());
        // A valid number opens the code screen, and its intent must not carry the code itself.
        Activity otp = Screens.nextOf(login);
        assertNull("the code goes to the phone, not to the app", otp.getIntent().getStringExtra("otp"));
        // "0000" is refused with a toast. The screen stays open, and the session's user id stays
        // at "id".
        Ui.type(otp.findViewById(R.id.etOtp), "0000");
        Ui.tap(otp.findViewById(R.id.btnVerify));
        Ui.await("the refusal", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(otp.isFinishing());
        assertEquals("id", new SessionManagment(otp).getUSER_ID());
    }
}
