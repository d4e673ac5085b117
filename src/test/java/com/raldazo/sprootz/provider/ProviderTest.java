package com.raldazo.sprootz.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.activity.JobProvider.JPHomeActivity;
import com.raldazo.sprootz.activity.JobProvider.JPJobPostEditActivity;
import com.raldazo.sprootz.activity.JobProvider.JPReviewDescriptionActivity;
import com.raldazo.sprootz.activity.JobProvider.JPReviewListActivity;
import com.raldazo.sprootz.model.JobModel;
import com.raldazo.sprootz.model.spModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;

/** The job provider's jobs (issue 9), each from the app's start: language, role, email login. */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
    private final Store store = Backend.store();
    private final String n = String.valueOf(100000000000L + System.nanoTime() % 900000000000L);

    @Test
    public void signsInWithASeededAccountAndIsGreeted() {
        JPHomeActivity home = login("anita@raobuilders.in", "rao@123");
        TextView hi = home.findViewById(R.id.tvName);
        assertEquals("Hi Anita Rao ,", hi.getText().toString());
        assertEquals(JPHomeActivity.class, AppStart.asRole(AppStart.PROVIDER).getClass());
    }

    @Test
    public void malformedEmailAndWrongPasswordAreRefused() {
        Activity login = AppStart.asRole(AppStart.PROVIDER);
        EditText email = login.findViewById(R.id.etEmail);
        email.setText("anita@raobuilders");
        ((EditText) login.findViewById(R.id.etPassword)).setText("rao@123");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter valid email address", email.getError().toString());
        email.setText("anita@raobuilders.in");
        ((EditText) login.findViewById(R.id.etPassword)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        Ui.await("refusal", () -> "Sorry , User not exists".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(login));
    }

    @Test
    public void dashboardCountsAndTilesOpenTheJobAndReviewPanels() {
        JsonObject p = provider();
        String job = job(p, "Welder");
        apply(job, seeker("Kiran"), "hired");
        JPHomeActivity home = login(p);
        RecyclerView tiles = list(home, R.id.recycleview, 6);
        assertEquals("1", text(row(tiles, 0), R.id.tvCount));
        row(tiles, 0).findViewById(R.id.llContainer).performClick();
        RecyclerView insight = list(home, R.id.recycleview_jobinsights, 3);
        assertEquals("1", text(row(insight, 1), R.id.tvCount));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llPostJob).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llReviews).getVisibility());
        row(list(home, R.id.recycleview, 6), 5).findViewById(R.id.llContainer).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llReviews).getVisibility());
    }

    @Test
    public void postsAJobInThreeStepsThatTheListAndSeekersShow() {
        JsonObject p = provider();
        JPHomeActivity home = panel(login(p), 0);
        Ui.tap(home.findViewById(R.id.tvJobPost));
        Activity post = AppStart.follow(home);
        assertFalse("step 2 waits for Continue", post.findViewById(R.id.spEmployement).isShown());
        assertFalse("posting waits for the preview", post.findViewById(R.id.llJobPost).isShown());
        pick(post, R.id.llJobTitlw, "Electri");
        pick(post, R.id.llTextLocation, "Pune");
        Ui.type(post.findViewById(R.id.ethires), "3");
        Ui.tap(post.findViewById(R.id.btnContinue));
        Ui.await("the lists", () -> ((Spinner) post.findViewById(R.id.spEducation)).getAdapter() != null);
        Ui.tap(post.findViewById(R.id.llnext));
        assertEquals("Please select employement", ShadowToast.getTextOfLatestToast());
        choose(post, R.id.spEmployement, "Full time");
        View chosen = ((Spinner) post.findViewById(R.id.spEmployement)).getSelectedView();
        assertEquals("the value sits in its row", chosen.findViewById(R.id.relative_gender), chosen.findViewById(R.id.tvSp).getParent());
        choose(post, R.id.spSchedule, "Day shift");
        choose(post, R.id.spDate, "No");
        choose(post, R.id.spRemotely, "No, on site");
        choose(post, R.id.spCompensation, "Fixed");
        Ui.type(post.findViewById(R.id.etFixedSalary), "25000");
        choose(post, R.id.spSalaryTiem, "Monthly");
        choose(post, R.id.spReceiveApp, "Email");
        choose(post, R.id.spResume, "Yes");
        choose(post, R.id.spDead, "No");
        choose(post, R.id.spTest, "WAT");
        Ui.type(post.findViewById(R.id.etDescription), "Wiring of warehouses " + n);
        choose(post, R.id.spEducation, "Diploma");
        choose(post, R.id.spExperience, "2 year");
        Ui.tap(post.findViewById(R.id.llnext));
        assertEquals("Rs 25000 Per Month", text(post, R.id.tvPreviewJobSalary));
        Ui.tap(post.findViewById(R.id.llJobPost));
        JPHomeActivity after = nextOf(post);
        RecyclerView jobs = list(after, R.id.recycleview_jobs, 1);
        assertEquals("Electrician", text(row(jobs, 0), R.id.tvJobTitle));
        assertEquals("Pune", text(row(jobs, 0), R.id.tvLocation));
        boolean seen = false;
        for (JobModel.MainListModel j : seekersJobs()) seen |= ("Wiring of warehouses " + n).equals(j.job_description);
        assertTrue(seen);
    }

    @Test
    public void editingAJobKeepsItsIdsAndTheListShowsTheChange() {
        JsonObject p = provider();
        String id = job(p, "Welder");
        JPHomeActivity home = panel(login(p), 0);
        row(list(home, R.id.recycleview_jobs, 1), 0).findViewById(R.id.cardJob).performClick();
        JPJobPostEditActivity edit = AppStart.follow(home);
        assertEquals("Welder", text(edit, R.id.tvJobTitle));
        Ui.await("the lists", () -> ((Spinner) edit.findViewById(R.id.spEducation)).getAdapter() != null);
        settle();
        pick(edit, R.id.llJobTitlw, "Accoun");
        Ui.tap(edit.findViewById(R.id.btnContinue));
        Ui.tap(edit.findViewById(R.id.llnext));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.llJobPostThird).getVisibility());
        Ui.tap(edit.findViewById(R.id.llJobPost));
        JPHomeActivity after = nextOf(edit);
        assertEquals("Accountant", text(row(list(after, R.id.recycleview_jobs, 1), 0), R.id.tvJobTitle));
        JsonObject stored = store.first("jobs", "id", id);
        assertEquals("2", stored.get("job_shift").getAsString());
        assertEquals("3", stored.get("qualification_id").getAsString());
    }

    @Test
    public void candidatesOfAJobAreListedAllOrHiredWithTheirBadges() {
        JsonObject p = provider();
        String job = job(p, "Welder");
        String tested = seeker("Meena");
        JsonObject wat = new JsonObject();
        wat.addProperty("user_id", tested);
        store.insert("hat_results", wat);
        apply(job, tested, "applied");
        apply(job, seeker("Kiran"), "hired");
        apply(job(p, "Painter"), seeker("Farhan"), "applied");
        JPHomeActivity home = panel(login(p), 0);
        list(home, R.id.recycleview_jobs, 2);
        Ui.tap(home.findViewById(R.id.tvJobs));
        list(home, R.id.recycleview_jobs, 2);
        row(list(home, R.id.recycleview_jobinsights, 3), 1).findViewById(R.id.llContainer).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.linearCandidates).getVisibility());
        assertFalse("the jobs panel makes way", home.findViewById(R.id.recycleview_jobs).isShown());
        Ui.tap(home.findViewById(R.id.tvJobName));
        RecyclerView jobs = ShadowDialog.getLatestDialog().findViewById(R.id.listmain);
        assertEquals(2, jobs.getAdapter().getItemCount());
        row(jobs, 1).findViewById(R.id.tvSp).performClick();
        RecyclerView people = list(home, R.id.recycleview_cand_list, 2);
        assertEquals("Meena", text(row(people, 0), R.id.tvCandidate));
        assertEquals(View.VISIBLE, row(people, 0).findViewById(R.id.tvWAT).getVisibility());
        assertEquals(View.GONE, row(people, 1).findViewById(R.id.tvWAT).getVisibility());
        row(list(home, R.id.recycleview_candidates, 3), 1).findViewById(R.id.llContainer).performClick();
        people = list(home, R.id.recycleview_cand_list, 1);
        assertEquals("Kiran", text(row(people, 0), R.id.tvCandidate));
        assertEquals("Hired", text(row(people, 0), R.id.tvStatus));
    }

    @Test
    public void reviewsWithOpenRequestsGetRemarksActionAndDeletion() {
        JsonObject p = provider();
        String asked = review(p, "Ravi"), other = review(p, "Sunil");
        JsonObject request = new JsonObject();
        request.addProperty("aadhaar_no", store.first("reviews", "id", asked).get("aadhaar_no").getAsString());
        request.addProperty("contact_no", "9000000001");
        store.insert("resolve_requests", request);
        JPHomeActivity home = panel(login(p), 5);
        JPReviewDescriptionActivity one = openReview(home, 1, "1");
        one.findViewById(R.id.btnRemarks).performClick();
        assertEquals("Please enter remarks", ((EditText) one.findViewById(R.id.etRemarks)).getError().toString());
        ((EditText) one.findViewById(R.id.etRemarks)).setText("Let us meet");
        ((EditText) one.findViewById(R.id.etVenue)).setText("Site office");
        one.findViewById(R.id.btnRemarks).performClick();
        home = nextOf(one);
        assertEquals("Site office", store.first("reviews", "id", asked).get("meeting_venue").getAsString());
        one = openReview(home, 1, "1");
        one.findViewById(R.id.btnTakeAction).performClick();
        home = nextOf(one);
        RecyclerView tiles = list(home, R.id.recycleview_reviews, 3);
        assertEquals("0", text(row(tiles, 1), R.id.tvCount));
        assertEquals("1", text(row(tiles, 2), R.id.tvCount));
        one = openReview(home, 0, "2");
        assertEquals("Sunil", text(one, R.id.tvName));
        assertEquals(View.GONE, one.findViewById(R.id.llAction).getVisibility());
        one.findViewById(R.id.btnDelete).performClick();
        home = nextOf(one);
        assertEquals("1", text(row(list(home, R.id.recycleview_reviews, 3), 0), R.id.tvCount));
        assertNull(store.first("reviews", "id", other));
    }

    @Test
    public void feedbackIsPostedAndFoundByAadhaar() {
        JsonObject p = provider();
        JPHomeActivity home = panel(login(p), 5);
        home.findViewById(R.id.llAddReviews).performClick();
        Activity form = AppStart.follow(home);
        Ui.await("categories", () -> ((Spinner) form.findViewById(R.id.spCategory)).getAdapter() != null);
        assertEquals("Pune", text(form, R.id.tvLoc));
        ((EditText) form.findViewById(R.id.etAge)).setText("28");
        String aadhaar = n.substring(0, 12);
        EditText number = form.findViewById(R.id.etAadhar);
        for (char c : aadhaar.toCharArray()) number.append(String.valueOf(c));
        assertEquals(aadhaar.substring(0, 4) + "-" + aadhaar.substring(4, 8) + "-" + aadhaar.substring(8), number.getText().toString());
        ((EditText) form.findViewById(R.id.etReview)).setText("Careful and on time");
        form.findViewById(R.id.btnAddFeedback).performClick();
        assertEquals("Please select category", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.spCategory, "Behaviour");
        form.findViewById(R.id.btnAddFeedback).performClick();
        assertEquals(JPHomeActivity.class, nextOf(form).getClass());
        assertEquals("3", store.first("reviews", "aadhaar_no", aadhaar).get("category_id").getAsString());
        Ui.tap(form.findViewById(R.id.tvSearch));
        EditText search = form.findViewById(R.id.etSearchAadhar);
        for (char c : aadhaar.toCharArray()) search.append(String.valueOf(c));
        Ui.tap(form.findViewById(R.id.btnSearchFeedback));
        JPReviewListActivity found = nextOf(form);
        assertEquals(aadhaar, text(found, R.id.tvAadhar));
        assertEquals("Careful and on time", text(row(list(found, R.id.recycleview_reviews, 1), 0), R.id.tvName));
    }

    // ---- steps the tests share

    private JsonObject provider() {
        JsonObject u = new JsonObject();
        for (String[] kv : new String[][]{{"user_type", "3"}, {"name", "Owner " + n}, {"email", "p" + n + "@example.in"},
                {"password", "pw" + n}, {"mobile_no", n.substring(0, 10)}, {"company_name", "Firm " + n}, {"city_id", "2"}}) {
            u.addProperty(kv[0], kv[1]);
        }
        return store.insert("users", u);
    }

    private String seeker(String name) {
        JsonObject u = new JsonObject();
        u.addProperty("user_type", "seeker");
        u.addProperty("name", name);
        return store.insert("users", u).get("id").getAsString();
    }

    /** A job of the provider as job-post stores it (shift 2, education 3, test WAT); its id. */
    private String job(JsonObject p, String title) {
        JsonObject j = new JsonObject();
        String[][] fields = {{"kind", "employer"}, {"status", "Active"}, {"user_id", p.get("id").getAsString()},
                {"company_name", "Firm " + n}, {"job_title", title}, {"job_title_id", "6"}, {"location_id", "2"},
                {"remotely_access", "2"}, {"no_of_post", "2"}, {"type_employment", "1"}, {"type_employment_name", "Full time"},
                {"job_shift", "2"}, {"is_planned_start_date", "0"}, {"salary_type", "1"}, {"min_salary_lac", "20000"},
                {"max_salary_lac", "0"}, {"salary_mode", "2"}, {"receive_application_on", "1"}, {"resume_required", "1"},
                {"is_planned_end_date", "0"}, {"is_assesment_test", "1"}, {"assesment_test", "1"}, {"job_description", "Work"},
                {"qualification_id", "3"}, {"experence", "2"}, {"contact_person_name", "Owner"},
                {"contact_person_email", "o@example.in"}, {"contact_person_mobile_no", "9000000000"}, {"sharewithmanpower", "0"}};
        for (String[] kv : fields) j.addProperty(kv[0], kv[1]);
        store.insert("jobs", j);
        j.addProperty("job_id", j.get("id").getAsString());
        return j.get("id").getAsString();
    }

    private void apply(String job, String seeker, String status) {
        JsonObject a = new JsonObject();
        a.addProperty("job_id", job);
        a.addProperty("user_id", seeker);
        a.addProperty("status", status);
        a.addProperty("applydate", Store.now());
        store.insert("applications", a);
    }

    private String review(JsonObject p, String worker) {
        JsonObject r = new JsonObject();
        String[][] fields = {{"user_id", p.get("id").getAsString()}, {"employee_name", worker}, {"input_review", "Left early"},
                {"aadhaar_no", n.substring(0, 11) + worker.length() % 10}, {"category_id", "1"}, {"age", "30"},
                {"location", "Pune"}, {"is_action", "0"}, {"status_name", "Pending"}};
        for (String[] kv : fields) r.addProperty(kv[0], kv[1]);
        return store.insert("reviews", r).get("id").getAsString();
    }

    private JPHomeActivity login(JsonObject p) {
        return login(p.get("email").getAsString(), p.get("password").getAsString());
    }

    private JPHomeActivity login(String email, String password) {
        Activity login = AppStart.asRole(AppStart.PROVIDER);
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        JPHomeActivity home = nextOf(login);
        list(home, R.id.recycleview, 6);
        return home;
    }

    /** Taps a dashboard tile: 0 the job panel, 5 the review panel. */
    private JPHomeActivity panel(JPHomeActivity home, int tile) {
        row(list(home, R.id.recycleview, 6), tile).findViewById(R.id.llContainer).performClick();
        list(home, R.id.recycleview_jobinsights, 3);
        list(home, R.id.recycleview_reviews, 3);
        return home;
    }

    /** In the review panel: the tile's list, its first row opened. */
    private JPReviewDescriptionActivity openReview(JPHomeActivity home, int tile, String count) {
        RecyclerView tiles = list(home, R.id.recycleview_reviews, 3);
        assertEquals(count, text(row(tiles, tile), R.id.tvCount));
        row(tiles, tile).findViewById(R.id.llContainer).performClick();
        RecyclerView reviews = list(home, R.id.recycleview_reviewsadded, Integer.parseInt(count));
        row(reviews, 0).findViewById(R.id.cardJob).performClick();
        return AppStart.follow(home);
    }

    private static java.util.List<JobModel.MainListModel> seekersJobs() {
        try {
            return APIClient.getClient().create(APIInterface.class).getJobList("").execute().body().mainlist;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the form's picker row, types in SearchActivity, takes its first row back to the form. */
    private static void pick(Activity form, int rowId, String typed) {
        Ui.tap(form.findViewById(rowId));
        Intent asked = shadowOf(form).peekNextStartedActivityForResult().intent;
        SearchActivity search = AppStart.follow(form);
        ((EditText) search.findViewById(R.id.etDesignation)).setText(typed);
        RecyclerView found = list(search, R.id.recycleview, 1);
        row(found, 0).findViewById(R.id.tvSp).performClick();
        shadowOf(form).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Picks the spinner's row of that name, as a tap in its drop-down does. */
    private static void choose(Activity a, int spinnerId, String name) {
        Spinner sp = (Spinner) Ui.shown(a.findViewById(spinnerId));
        for (int i = 0; i < sp.getCount(); i++) {
            if (((spModel) sp.getItemAtPosition(i)).getName().equals(name)) sp.setSelection(i);
        }
        settle();
    }

    /** Lets the screen lay itself out (spinners report their selection then). */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static <T extends Activity> T nextOf(Activity from) {
        Ui.await(from.getClass().getSimpleName() + " to open a screen", () -> started(from) != null);
        return AppStart.follow(from);
    }

    /** The next screen the app started (the system's permission request left aside), or null. */
    private static Intent started(Activity a) {
        Intent next;
        while ((next = shadowOf(a).peekNextStartedActivity()) != null && next.getComponent() == null) shadowOf(a).getNextStartedActivity();
        return next;
    }

    private static RecyclerView list(Activity a, int id, int count) {
        Ui.await(count + " rows", () -> {
            RecyclerView r = a.findViewById(id);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == count;
        });
        return a.findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View v = list.findViewHolderForAdapterPosition(position).itemView;
        assertNotNull(v);
        return v;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
