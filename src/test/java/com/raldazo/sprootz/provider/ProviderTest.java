/*
 * Drives the job provider's screens end to end under Robolectric, against a backend whose rows the
 * tests insert and read through a shared store. Each test seeds a fresh provider, plus jobs,
 * seekers, applications or reviews as it needs, then logs in from the role screen and walks the
 * dashboard, job posting, job editing, candidate lists, reviews and the feedback form. The helpers
 * at the bottom build those rows with the field values the screens expect, then log in and open a
 * dashboard panel or a review. Most steps wait for a list to fill or a spinner to get its adapter
 * before tapping, because screens load their data asynchronously.
 */
package com.raldazo.sprootz.provider;

import static com.raldazo.sprootz.testing.Screens.choose;
import static com.raldazo.sprootz.testing.Screens.idle;
import static com.raldazo.sprootz.testing.Screens.list;
import static com.raldazo.sprootz.testing.Screens.nextOf;
import static com.raldazo.sprootz.testing.Screens.pick;
import static com.raldazo.sprootz.testing.Screens.row;
import static com.raldazo.sprootz.testing.Screens.started;
import static com.raldazo.sprootz.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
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

import server.Store;

/** The job provider's jobs, each from the app's start: language, role, email login. */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
    /**
     * Same store the app's backend answers from: rows put here are what the screens load, and rows
     * the screens save are read back here to check the stored fields.
     */
    private final Store store = Backend.store();
    /**
     * Per-instance suffix that keeps names, emails, mobile numbers and Aadhaar numbers from
     * clashing with earlier rows; when nanoTime is non-negative the sum lies between 100000000000
     * and 999999999999, so it has 12 digits. For example, a remainder of 234567890123 gives
     * "334567890123", so the mobile number is "3345678901".
     */
    private final String n = String.valueOf(100000000000L + System.nanoTime() % 900000000000L);

    @Test
    public void signsInWithASeededAccountAndIsGreeted() {
        // A seeded account, not one made by provider(), so this checks that seeded users can log
        // in.
        JPHomeActivity home = login("anita@raobuilders.in", "rao@123");
        TextView hi = home.findViewById(R.id.tvName);
        // The greeting takes the form "Hi " + name + " ,", with a space before the comma.
        assertEquals("Hi Anita Rao ,", hi.getText().toString());
        // After a successful login, choosing the provider role again skips the login screen and
        // opens the home screen, so the session is kept.
        assertEquals(JPHomeActivity.class, AppStart.asRole(AppStart.PROVIDER).getClass());
    }

    @Test
    public void malformedEmailAndWrongPasswordAreRefused() {
        Activity login = AppStart.asRole(AppStart.PROVIDER);
        EditText email = login.findViewById(R.id.etEmail);
        // The domain has no dot, so the client refuses it before any request; the error shows on
        // the email field.
        Ui.type(email, "anita@raobuilders");
        Ui.type(login.findViewById(R.id.etPassword), "rao@123");
        Ui.tap(login.findViewById(R.id.btnLogin));
        assertEquals("Please enter valid email address", email.getError().toString());
        Ui.type(email, "anita@raobuilders.in");
        Ui.type(login.findViewById(R.id.etPassword), "wrong");
        Ui.tap(login.findViewById(R.id.btnLogin));
        // A wrong password is rejected by the server, so the test waits for the toast instead of
        // checking at once.
        Ui.await("refusal", () -> "Sorry , User not exists".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login starts no activity.
        assertNull(started(login));
    }

    @Test
    public void dashboardCountsAndTilesOpenTheJobAndReviewPanels() {
        JsonObject p = provider();
        String job = job(p, "Welder");
        // One hired application on the provider's only job, so the job count and one job-insight
        // count are both 1.
        apply(job, seeker("Kiran"), "hired");
        JPHomeActivity home = login(p);
        // The dashboard has six tiles; list waits until the adapter holds that many rows.
        RecyclerView tiles = list(home, R.id.recycleview, 6);
        assertEquals("1", text(row(tiles, 0), R.id.tvCount));
        // Tile 0 opens the job panel: its insight row 1 counts the single hire, and Post job is
        // shown while reviews stay hidden.
        Ui.tap(row(tiles, 0).findViewById(R.id.llContainer));
        RecyclerView insight = list(home, R.id.recycleview_jobinsights, 3);
        assertEquals("1", text(row(insight, 1), R.id.tvCount));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llPostJob).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llReviews).getVisibility());
        // The tile list is fetched again before tapping tile 5, which switches the panel to
        // reviews.
        Ui.tap(row(list(home, R.id.recycleview, 6), 5).findViewById(R.id.llContainer));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llReviews).getVisibility());
    }

    @Test
    public void postsAJobInThreeStepsThatTheListAndSeekersShow() {
        JsonObject p = provider();
        JPHomeActivity home = panel(login(p), 0);
        Ui.tap(home.findViewById(R.id.tvJobPost));
        Activity post = AppStart.follow(home);
        // The form shows its three steps one at a time, so the later fields are hidden until
        // Continue and Next are tapped.
        assertFalse("step 2 waits for Continue", post.findViewById(R.id.spEmployement).isShown());
        assertFalse("posting waits for the preview", post.findViewById(R.id.llJobPost).isShown());
        // Choosing "Other" as the title needs the typed title in etSpecifyJobTitle; the typed
        // title is what the list shows later.
        pick(post, R.id.llJobTitlw, "Other");
        Ui.type(post.findViewById(R.id.etSpecifyJobTitle), "Cable jointer " + n);
        pick(post, R.id.llTextLocation, "Pune");
        Ui.type(post.findViewById(R.id.ethires), "3");
        Ui.tap(post.findViewById(R.id.btnContinue));
        // The spinners of step 2 get their adapters only after Continue, once their option lists
        // have loaded.
        Ui.await("the lists", () -> ((Spinner) post.findViewById(R.id.spEducation)).getAdapter() != null);
        // Next with no employment type chosen is refused with a toast and stays on step 2.
        Ui.tap(post.findViewById(R.id.llnext));
        assertEquals("Please select employement", ShadowToast.getTextOfLatestToast());
        choose(post.findViewById(R.id.spEmployement), "Full time");
        View chosen = ((Spinner) post.findViewById(R.id.spEmployement)).getSelectedView();
        // Checks the spinner's selected view layout: the value's TextView sits inside
        // relative_gender.
        assertEquals("the value sits in its row", chosen.findViewById(R.id.relative_gender), chosen.findViewById(R.id.tvSp).getParent());
        choose(post.findViewById(R.id.spSchedule), "Day shift");
        choose(post.findViewById(R.id.spDate), "No");
        choose(post.findViewById(R.id.spRemotely), "No, on site");
        choose(post.findViewById(R.id.spCompensation), "Fixed");
        Ui.type(post.findViewById(R.id.etFixedSalary), "25000");
        choose(post.findViewById(R.id.spSalaryTiem), "Monthly");
        choose(post.findViewById(R.id.spReceiveApp), "Email");
        choose(post.findViewById(R.id.spResume), "Yes");
        choose(post.findViewById(R.id.spDead), "No");
        Ui.tap(post.findViewById(R.id.switch2));
        Ui.type(post.findViewById(R.id.etDescription), "Wiring of warehouses " + n);
        choose(post.findViewById(R.id.spEducation), "Diploma");
        choose(post.findViewById(R.id.spExperience), "2 year");
        Ui.tap(post.findViewById(R.id.llnext));
        // Fixed pay, 25000 and Monthly make up the preview line "Rs 25000 Per Month".
        assertEquals("Rs 25000 Per Month", text(post, R.id.tvPreviewJobSalary));
        Ui.tap(post.findViewById(R.id.llJobPost));
        JPHomeActivity after = panel(nextOf(post), 0); // it opens on the reviews; a person taps the Jobs tile
        // The new job is the provider's only one, so the jobs list has exactly one row.
        RecyclerView jobs = list(after, R.id.recycleview_jobs, 1);
        assertEquals("Cable jointer " + n, text(row(jobs, 0), R.id.tvJobTitle));
        assertEquals("Pune", text(row(jobs, 0), R.id.tvLocation));
        boolean seen = false;
        // Seekers' job list is fetched straight from the API, so this checks that the post reached
        // the server and not only the provider's list.
        for (JobModel.MainListModel j : seekersJobs()) seen |= ("Cable jointer " + n).equals(j.job_title);
        assertTrue(seen);
        Ui.tap(row(jobs, 0).findViewById(R.id.cardJob));
        // Tapping the job card opens the edit form for that job.
        JPJobPostEditActivity edit = AppStart.follow(after);
        Ui.await("the lists", () -> ((Spinner) edit.findViewById(R.id.spTest)).getAdapter() != null);
        Ui.tap(edit.findViewById(R.id.btnContinue));
        // After Continue in the edit form, the test spinner is shown with the placeholder "Select
        // test" selected.
        assertEquals("Select test", ((spModel) ((Spinner) Ui.shown(edit.findViewById(R.id.spTest))).getSelectedItem()).getName());
    }

    @Test
    public void editingAJobKeepsItsIdsAndTheListShowsTheChange() {
        JsonObject p = provider();
        // The seeded job has shift 2 and qualification 3, the values checked after saving.
        String id = job(p, "Welder");
        JPHomeActivity home = panel(login(p), 0);
        Ui.tap(row(list(home, R.id.recycleview_jobs, 1), 0).findViewById(R.id.cardJob));
        JPJobPostEditActivity edit = AppStart.follow(home);
        assertEquals("Welder", text(edit, R.id.tvJobTitle));
        // The form's lists must be loaded before picking a new title.
        Ui.await("the lists", () -> ((Spinner) edit.findViewById(R.id.spEducation)).getAdapter() != null);
        idle(1);
        // The title is found by typing part of it; "Accoun" matches the Accountant title shown
        // afterwards.
        pick(edit, R.id.llJobTitlw, "Accoun");
        // Continue and Next move through the steps without other changes, so the saved job should
        // differ only in its title.
        Ui.tap(edit.findViewById(R.id.btnContinue));
        Ui.tap(edit.findViewById(R.id.llnext));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.llJobPostThird).getVisibility());
        Ui.tap(edit.findViewById(R.id.llJobPost));
        JPHomeActivity after = panel(nextOf(edit), 0); // it opens on the reviews; a person taps the Jobs tile
        assertEquals("Accountant", text(row(list(after, R.id.recycleview_jobs, 1), 0), R.id.tvJobTitle));
        JsonObject stored = store.first("jobs", "id", id);
        // The stored shift and qualification keep their seeded values, so saving sends the loaded
        // values back and not blanks or defaults.
        assertEquals("2", stored.get("job_shift").getAsString());
        assertEquals("3", stored.get("qualification_id").getAsString());
    }

    @Test
    public void candidatesOfAJobAreListedAllOrHiredWithTheirBadges() {
        JsonObject p = provider();
        String job = job(p, "Welder");
        // Meena gets a hat_results row, which is what makes her row show the WAT badge.
        String tested = seeker("Meena");
        JsonObject wat = new JsonObject();
        wat.addProperty("user_id", tested);
        store.insert("hat_results", wat);
        apply(job, tested, "applied");
        apply(job, seeker("Kiran"), "hired");
        // A second job with its own applicant, so the job chooser offers two jobs and the
        // applicant lists have to filter by job.
        apply(job(p, "Painter"), seeker("Farhan"), "applied");
        JPHomeActivity home = panel(login(p), 0);
        // The jobs list is waited for before and after tapping tvJobs, because that tap reloads
        // the list.
        list(home, R.id.recycleview_jobs, 2);
        Ui.tap(home.findViewById(R.id.tvJobs));
        list(home, R.id.recycleview_jobs, 2);
        // Insight row 1 opens the candidates section, which replaces the jobs list on screen.
        Ui.tap(row(list(home, R.id.recycleview_jobinsights, 3), 1).findViewById(R.id.llContainer));
        assertEquals(View.VISIBLE, home.findViewById(R.id.linearCandidates).getVisibility());
        assertFalse("the jobs panel makes way", home.findViewById(R.id.recycleview_jobs).isShown());
        Ui.tap(home.findViewById(R.id.tvJobName));
        // tvJobName opens a dialog that lists the provider's jobs in listmain.
        RecyclerView jobs = ShadowDialog.getLatestDialog().findViewById(R.id.listmain);
        assertEquals(2, jobs.getAdapter().getItemCount());
        // Row 1 of the chooser is the job with two applicants, as the two-row candidate list after
        // it shows.
        Ui.tap(row(jobs, 1).findViewById(R.id.tvSp));
        RecyclerView people = list(home, R.id.recycleview_cand_list, 2);
        assertEquals("Meena", text(row(people, 0), R.id.tvCandidate));
        // Meena's row shows the WAT badge and Kiran's does not; only Meena has a hat_results row.
        assertEquals(View.VISIBLE, row(people, 0).findViewById(R.id.tvWAT).getVisibility());
        assertEquals(View.GONE, row(people, 1).findViewById(R.id.tvWAT).getVisibility());
        // Candidate tile 1 keeps only the hired applicants, which leaves Kiran with the status
        // "Hired".
        Ui.tap(row(list(home, R.id.recycleview_candidates, 3), 1).findViewById(R.id.llContainer));
        people = list(home, R.id.recycleview_cand_list, 1);
        assertEquals("Kiran", text(row(people, 0), R.id.tvCandidate));
        assertEquals("Hired", text(row(people, 0), R.id.tvStatus));
    }

    @Test
    public void reviewsWithOpenRequestsGetRemarksActionAndDeletion() {
        JsonObject p = provider();
        // The two names differ in length, so their Aadhaar numbers end in different digits (4 for
        // "Ravi", 5 for "Sunil").
        String asked = review(p, "Ravi"), other = review(p, "Sunil");
        JsonObject request = new JsonObject();
        // The resolve request matches a review by Aadhaar number, so only the first review has an
        // open request.
        request.addProperty("aadhaar_no", store.first("reviews", "id", asked).get("aadhaar_no").getAsString());
        request.addProperty("contact_no", "9000000001");
        store.insert("resolve_requests", request);
        JPHomeActivity home = panel(login(p), 5);
        // Review tile 1 lists the reviews that have an open request; its count is 1 here.
        JPReviewDescriptionActivity one = openReview(home, 1, "1");
        Ui.tap(one.findViewById(R.id.btnRemarks));
        // Sending remarks with the remarks field empty is refused with a field error.
        assertEquals("Please enter remarks", ((EditText) one.findViewById(R.id.etRemarks)).getError().toString());
        Ui.type(one.findViewById(R.id.etRemarks), "Let us meet");
        Ui.type(one.findViewById(R.id.etVenue), "Site office");
        Ui.tap(one.findViewById(R.id.btnRemarks));
        home = nextOf(one);
        // The venue typed with the remarks is saved on the review row.
        assertEquals("Site office", store.first("reviews", "id", asked).get("meeting_venue").getAsString());
        one = openReview(home, 1, "1");
        Ui.tap(one.findViewById(R.id.btnTakeAction));
        home = nextOf(one);
        RecyclerView tiles = list(home, R.id.recycleview_reviews, 3);
        // After Take action the review moves from tile 1 (count 0) to tile 2 (count 1).
        assertEquals("0", text(row(tiles, 1), R.id.tvCount));
        assertEquals("1", text(row(tiles, 2), R.id.tvCount));
        // Tile 0 counts both reviews; its first row is the review without a request, so the action
        // block is hidden.
        one = openReview(home, 0, "2");
        assertEquals("Sunil", text(one, R.id.tvName));
        assertEquals(View.GONE, one.findViewById(R.id.llAction).getVisibility());
        Ui.tap(one.findViewById(R.id.btnDelete));
        home = nextOf(one);
        // Deleting leaves one review in tile 0 and removes the row from the store.
        assertEquals("1", text(row(list(home, R.id.recycleview_reviews, 3), 0), R.id.tvCount));
        assertNull(store.first("reviews", "id", other));
    }

    @Test
    public void feedbackIsPostedAndFoundByAadhaar() {
        JsonObject p = provider();
        Activity form = feedbackForm(p);
        // The location shown comes from the provider's city, city_id 2, shown as Pune.
        assertEquals("Pune", text(form, R.id.tvLoc));
        Ui.type(form.findViewById(R.id.etAge), "28");
        // Twelve digits of the suffix serve as an Aadhaar number unique to this run.
        String aadhaar = n.substring(0, 12);
        EditText number = form.findViewById(R.id.etAadhar);
        // Digits are typed one at a time, each appended to the field's current text, so the
        // field's formatter runs after each one.
        for (char c : aadhaar.toCharArray()) Ui.type(number, number.getText() + String.valueOf(c));
        // The formatter groups the digits in fours with dashes; for example "334567890123" becomes
        // "3345-6789-0123".
        assertEquals(aadhaar.substring(0, 4) + "-" + aadhaar.substring(4, 8) + "-" + aadhaar.substring(8), number.getText().toString());
        Ui.type(form.findViewById(R.id.etReview), "Careful and on time");
        Ui.tap(form.findViewById(R.id.btnAddFeedback));
        // Posting with no category chosen is refused with a toast.
        assertEquals("Please select category", ShadowToast.getTextOfLatestToast());
        choose(form.findViewById(R.id.spCategory), "Behaviour");
        Ui.tap(form.findViewById(R.id.btnAddFeedback));
        assertEquals(JPHomeActivity.class, nextOf(form).getClass());
        // Behaviour is stored as category_id 3, and the review is stored with the plain digits,
        // since the lookup by the undashed number finds it.
        assertEquals("3", store.first("reviews", "aadhaar_no", aadhaar).get("category_id").getAsString());
        Ui.tap(form.findViewById(R.id.tvSearch));
        EditText search = form.findViewById(R.id.etSearchAadhar);
        // The search field gets the same one-digit-at-a-time typing as the form.
        for (char c : aadhaar.toCharArray()) Ui.type(search, search.getText() + String.valueOf(c));
        Ui.tap(form.findViewById(R.id.btnSearchFeedback));
        JPReviewListActivity found = nextOf(form);
        assertEquals(aadhaar, text(found, R.id.tvAadhar));
        // The list found by Aadhaar shows the review text in its tvName view.
        assertEquals("Careful and on time", text(row(list(found, R.id.recycleview_reviews, 1), 0), R.id.tvName));
    }

    /** Re-picking the "Category" row after a category clears the choice: the form refuses to post and stays open. */
    @Test
    public void feedbackWithTheCategoryUnchosenAgainIsRefused() {
        JsonObject p = provider();
        Activity form = filledFeedbackForm(p);
        choose(form.findViewById(R.id.spCategory), "Behaviour");
        choose(form.findViewById(R.id.spCategory), "Category");
        Ui.tap(form.findViewById(R.id.btnAddFeedback));
        assertEquals("Please select category", ShadowToast.getTextOfLatestToast());
        assertNull(started(form));
        // No review row exists for this provider, so the refusal happened before any request.
        assertNull(store.first("reviews", "user_id", p.get("id").getAsString()));
    }

    @Test
    public void feedbackInTheOthersCategorySendsTheCategoryTyped() {
        JsonObject p = provider();
        Activity form = filledFeedbackForm(p);
        choose(form.findViewById(R.id.spCategory), "Others");
        Ui.type(form.findViewById(R.id.etOtherCategory), "Safety");
        Ui.tap(form.findViewById(R.id.btnAddFeedback));
        assertEquals(JPHomeActivity.class, nextOf(form).getClass());
        // With Others chosen, the text typed in etOtherCategory is stored as specify_category.
        assertEquals("Safety", store.first("reviews", "user_id", p.get("id").getAsString()).get("specify_category").getAsString());
    }

    // ---- steps the tests share
    /** From the provider's login: the review panel's Add feedback, once its categories are in. */
    private Activity feedbackForm(JsonObject p) {
        // Tile 5 is the review panel, where Add feedback lives.
        JPHomeActivity home = panel(login(p), 5);
        Ui.tap(home.findViewById(R.id.llAddReviews));
        Activity form = AppStart.follow(home);
        // The category spinner gets its adapter once the categories have loaded; choosing earlier
        // would find no options.
        Ui.await("categories", () -> ((Spinner) form.findViewById(R.id.spCategory)).getAdapter() != null);
        return form;
    }

    /** The feedback form with age, Aadhaar number and review typed; the category left to choose. */
    private Activity filledFeedbackForm(JsonObject p) {
        Activity form = feedbackForm(p);
        Ui.type(form.findViewById(R.id.etAge), "28");
        // The Aadhaar number is typed already dashed in one step, the form the formatter would
        // produce.
        Ui.type(form.findViewById(R.id.etAadhar), n.substring(0, 4) + "-" + n.substring(4, 8) + "-" + n.substring(8, 12));
        Ui.type(form.findViewById(R.id.etReview), "Careful and on time");
        return form;
    }


    /**
     * Builds a provider user (user_type "3") whose city_id 2 shows as Pune; the returned row
     * carries the id the store gave it.
     */
    private JsonObject provider() {
        JsonObject u = new JsonObject();
        // Email, password, mobile and company all include the suffix, so each test logs in as its
        // own new provider.
        for (String[] kv : new String[][]{{"user_type", "3"}, {"name", "Owner " + n}, {"email", "p" + n + "@example.in"},
                {"password", "pw" + n}, {"mobile_no", n.substring(0, 10)}, {"company_name", "Firm " + n}, {"city_id", "2"}}) {
            u.addProperty(kv[0], kv[1]);
        }
        return store.insert("users", u);
    }

    /**
     * Builds a seeker with only a type and a name, which is enough for the candidate lists;
     * returns the new id.
     */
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
        // insert gives j its id, and job_id repeats that id for screens that look the job up by
        // job_id.
        j.addProperty("job_id", j.get("id").getAsString());
        return j.get("id").getAsString();
    }

    private void apply(String job, String seeker, String status) {
        JsonObject a = new JsonObject();
        a.addProperty("job_id", job);
        a.addProperty("user_id", seeker);
        a.addProperty("status", status);
        // The apply date is the store's current time.
        a.addProperty("applydate", Store.now());
        store.insert("applications", a);
    }

    /**
     * Builds a Pending review with no action taken for the given worker; the Aadhaar number is 11
     * digits of the suffix plus the name length mod 10, and the new id is returned.
     */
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

    /**
     * Waits for the six dashboard tiles, so callers can tap them at once.
     */
    private JPHomeActivity login(String email, String password) {
        Activity login = AppStart.asRole(AppStart.PROVIDER);
        Ui.type(login.findViewById(R.id.etEmail), email);
        Ui.type(login.findViewById(R.id.etPassword), password);
        Ui.tap(login.findViewById(R.id.btnLogin));
        JPHomeActivity home = nextOf(login);
        list(home, R.id.recycleview, 6);
        return home;
    }

    /** Taps a dashboard tile: 0 the job panel, 5 the review panel. */
    private JPHomeActivity panel(JPHomeActivity home, int tile) {
        Ui.tap(row(list(home, R.id.recycleview, 6), tile).findViewById(R.id.llContainer));
        // Both the three job-insight rows and the three review tiles are waited for on every tile
        // tap, so the panel's data has loaded whichever tile is chosen.
        list(home, R.id.recycleview_jobinsights, 3);
        list(home, R.id.recycleview_reviews, 3);
        return home;
    }

    /** In the review panel: the tile's list, its first row opened. */
    private JPReviewDescriptionActivity openReview(JPHomeActivity home, int tile, String count) {
        RecyclerView tiles = list(home, R.id.recycleview_reviews, 3);
        // The tile's count must equal the expected count, which is also the number of rows waited
        // for in the list it opens.
        assertEquals(count, text(row(tiles, tile), R.id.tvCount));
        Ui.tap(row(tiles, tile).findViewById(R.id.llContainer));
        RecyclerView reviews = list(home, R.id.recycleview_reviewsadded, Integer.parseInt(count));
        Ui.tap(row(reviews, 0).findViewById(R.id.cardJob));
        return AppStart.follow(home);
    }

    private static java.util.List<JobModel.MainListModel> seekersJobs() {
        try {
            // The seekers' job list is fetched through the app's own API client with an empty
            // argument, and its mainlist is returned.
            return APIClient.getClient().create(APIInterface.class).getJobList("").execute().body().mainlist;
        } catch (java.io.IOException e) {
            // A network failure fails the test instead of being reported as a checked exception.
            throw new AssertionError(e);
        }
    }
}
