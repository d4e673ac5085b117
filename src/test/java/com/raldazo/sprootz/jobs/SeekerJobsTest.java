/*
 * Runs the job seeker's features end to end from the app's start: tests write the rows they need
 * (providers, jobs, vendors, reviews, applications) straight into Backend's store, sign a seeker
 * in through Seekers.signIn, then drive screens and mostly follow each started activity with
 * AppStart.follow. The per-instance suffix n goes into company names and emails, so a search such
 * as "qb" + n finds only the rows this test wrote. Outcomes are checked on screen and, where the
 * app writes to the server, in store tables such as applications, msp_members and
 * resolve_requests.
 */
package com.raldazo.sprootz.jobs;

import static com.raldazo.sprootz.testing.Screens.idle;
import static com.raldazo.sprootz.testing.Screens.row;
import static com.raldazo.sprootz.testing.Screens.text;
import static com.raldazo.sprootz.testing.Seekers.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.FullImageActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSHomeActivity;
import com.raldazo.sprootz.fragment.JobSeeker.JSMyJobsFragment;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Screens;
import com.raldazo.sprootz.testing.Seekers;
import com.raldazo.sprootz.testing.Seekers.Gallery;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.Store;

/** The seeker's jobs, each from the app's start: language, role, login by mobile and code. */
@RunWith(RobolectricTestRunner.class)
public class SeekerJobsTest {
    /**
     * The store the app's requests reach, used both to seed rows and to check what the app wrote.
     */
    private final Store store = Backend.store();
    /**
     * JUnit makes a new instance for each test, so each test gets its own suffix from the clock;
     * with n = 123456789 the first company below is "Qb123456789 Foods".
     */
    private final String n = String.valueOf(100000000L + System.nanoTime() % 900000000L);
    /**
     * Set by login and read when a test writes or checks rows for the signed-in seeker, so it is
     * null until login runs.
     */
    private String seekerId;

    @Test
    public void searchingMyJobsShowsTheMatchingJobs() {
        // Two companies differing in name: typing the lowercase prefix of one must leave exactly
        // one row, so the search matches regardless of case.
        job(provider(), "Qb" + n + " Foods", "Cook", "1");
        job(provider(), "Qa" + n + " Tools", "Welder", "1");
        JSHomeActivity home = login();
        RecyclerView jobs = myJobs(home);
        // The search box is reached through JSHomeActivity's static field edSearchjobs rather than
        // through findViewById.
        Ui.type(JSHomeActivity.edSearchjobs, "qb" + n);
        Ui.await("one match", () -> jobs.getAdapter().getItemCount() == 1);
        assertEquals("Qb" + n + " Foods", text(row(jobs, 0), R.id.tvCompany));
        assertEquals("Cook", text(row(jobs, 0), R.id.tvJobTitle));
    }

    @Test
    public void filteringListsOnlyTheJobsMatchingEveryChoice() {
        // Of the company's two jobs only Loader is in Pune, so ticking both the company and Pune
        // leaves one.
        Activity filter = filteredByACompanyInPune("Qc" + n + " Movers");
        // follow takes the home screen that Apply started, and jobList waits for its list.
        RecyclerView jobs = jobList(AppStart.follow(filter));
        assertEquals(1, jobs.getAdapter().getItemCount());
        assertEquals("Loader", text(row(jobs, 0), R.id.tvJobTitle));
    }

    /** Back on the filter screen after leaving the filtered list, unticking a choice and applying again drops it. */
    @Test
    public void applyingAgainFiltersOnlyByTheChoicesLeft() {
        Activity filter = filteredByACompanyInPune("Qh" + n + " Movers");
        Activity filtered = AppStart.follow(filter);
        assertEquals(1, jobList(filtered).getAdapter().getItemCount());

        back(filtered); // "exit this app?" yes: the filter screen is what the app reopens on
        Screens.yes();
        assertTrue(filtered.isFinishing());
        Ui.tap(row(filter.findViewById(R.id.recycleview_subcategory), 0).findViewById(R.id.llClicked)); // Pune off
        Ui.tap(filter.findViewById(R.id.btnApply));
        RecyclerView jobs = jobList(AppStart.follow(filter));
        // With only the company still ticked, both its Driver and Loader jobs are listed.
        assertEquals(2, jobs.getAdapter().getItemCount());
    }

    @Test
    public void applyingMarksTheJobAppliedAndIsStoredOnce() {
        String jobId = job(provider(), "Qd" + n + " Paints", "Painter", "1");
        JSHomeActivity home = login();
        RecyclerView jobs = myJobs(home);
        Ui.type(JSHomeActivity.edSearchjobs, "qd" + n);
        Ui.await("the job", () -> jobs.getAdapter().getItemCount() == 1);
        // Tapping the card opens the job's preview screen.
        Ui.tap(row(jobs, 0).findViewById(R.id.cardJob));
        Activity job = AppStart.follow(home);
        assertEquals("Qd" + n + " Paints", ((TextView) job.findViewById(R.id.tvPreviewJobCompany)).getText().toString());
        Button apply = job.findViewById(R.id.btnApply);
        Ui.tap(apply);
        // The button's label changes to "Applied" once the server accepts, so the wait is on the
        // label.
        Ui.await("applied", () -> apply.getText().toString().equals("Applied"));
        // A second tap must not reach the store again: the toast shows and applications still
        // holds one row for this job.
        Ui.tap(apply);
        assertEquals("You have already applied for this job", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.find("applications", a -> a.get("job_id").getAsString().equals(jobId)).size());
    }

    @Test
    public void theDashboardShowsNoAppliedJobWhenThereIsNone() {
        JSHomeActivity home = login();
        // With no application the dashboard hides the whole applied-job block, so its company and
        // position texts are not shown.
        Ui.await("the applied jobs", () -> home.findViewById(R.id.llMyJobs).getVisibility() == View.GONE);
        assertFalse(home.findViewById(R.id.tvCompany).isShown());
        assertFalse(home.findViewById(R.id.tvPosition).isShown());
    }

    @Test
    public void jobsIAppliedForAreListed() {
        String jobId = job(provider(), "Qf" + n + " Farms", "Picker", "1");
        // Passing the job id makes login write an application before signing in, so the dashboard
        // has it on its first load.
        JSHomeActivity home = login(jobId);
        Ui.await("the applied job", () -> text(home, R.id.tvCompany).equals("Qf" + n + " Farms"));
        Ui.tap(home.findViewById(R.id.tvViewJobs));
        RecyclerView applied = AppStart.follow(home).findViewById(R.id.recycleview);
        Ui.await("applied jobs", () -> applied.getAdapter() != null);
        assertEquals(1, applied.getAdapter().getItemCount());
        assertEquals("Picker", text(row(applied, 0), R.id.tvJobTitle));
    }

    @Test
    public void joiningAVendorShowsItJoined() {
        JsonObject msp = new JsonObject();
        msp.addProperty("msp_name", "Qe" + n + " Staffing");
        msp.addProperty("msp_email", "qe" + n + "@example.com");
        msp.addProperty("msp_mobile_no", "9000000001");
        msp.addProperty("msp_website", "");
        msp.addProperty("city_id", "1");
        msp.addProperty("about_us", "Skilled workers");
        store.insert("msps", msp);
        String mspId = msp.get("id").getAsString();
        // insert set the row's "id"; msp_id is copied from it onto the same object, so the row
        // carries both keys.
        msp.addProperty("msp_id", mspId);
        JSHomeActivity home = login();
        RecyclerView jobs = myJobs(home);
        Ui.tap(home.findViewById(R.id.tvVendors));
        // Switching to vendors hides the job list and brings up the Jobs text in its place.
        assertFalse("the jobs panel makes way", jobs.isShown());
        Ui.shown(home.findViewById(R.id.tvJobs));
        RecyclerView vendors = home.findViewById(R.id.recycleview_vendor);
        Ui.await("vendors", () -> vendors.getAdapter() != null);
        // The newest vendor is expected at the end of the list, so the last row is taken rather
        // than the first.
        View last = row(vendors, vendors.getAdapter().getItemCount() - 1);
        assertEquals("Qe" + n + " Staffing", text(last, R.id.tvJobTitle));
        Ui.tap(last.findViewById(R.id.cardJob));
        Activity vendor = AppStart.follow(home);
        Ui.tap(vendor.findViewById(R.id.llJoin));
        Ui.await("joined", () -> vendor.findViewById(R.id.llAlreadyJoin).getVisibility() == View.VISIBLE);
        // Joining must add exactly one msp_members row tying this vendor to the signed-in seeker.
        assertEquals(1, store.find("msp_members", m -> m.get("msp_id").getAsString().equals(mspId)
                && m.get("user_id").getAsString().equals(seekerId)).size());
    }

    @Test
    public void reviewsFoundByAadhaarAndAnIssueRaisedOnThem() {
        // digits is "7", then n, then "00", and aadhaar the same digits in groups of four with
        // dashes: with n = 123456789 that gives "712345678900" and "7123-4567-8900". The review is
        // stored with bare digits while the search types the dashed form.
        String digits = "7" + n + "00", aadhaar = digits.substring(0, 4) + "-" + digits.substring(4, 8) + "-" + digits.substring(8);
        JsonObject review = new JsonObject();
        review.addProperty("user_id", provider());
        review.addProperty("employee_name", "Ravi");
        review.addProperty("aadhaar_no", digits);
        review.addProperty("input_review", "Left without notice");
        review.addProperty("category_id", "1");
        review.addProperty("is_action", "0");
        review.addProperty("status_name", "Pending");
        store.insert("reviews", review);
        Activity find = findReview(login());
        Ui.type(find.findViewById(R.id.etSearchAadhar), aadhaar);
        Ui.tap(find.findViewById(R.id.btnSearchFeedback));
        // The search answers asynchronously, so the test polls until the list screen has been
        // started.
        Ui.await("the list", () -> shadowOf(find).peekNextStartedActivity() != null);
        Activity list = AppStart.follow(find);
        RecyclerView reviews = list.findViewById(R.id.recycleview_reviews);
        Ui.await("reviews", () -> reviews.getAdapter() != null);
        assertEquals("Ravi", text(row(reviews, 0), R.id.tvName));
        Ui.tap(list.findViewById(R.id.btnSolveIssue));
        // Raising an issue opens a dialog asking for the Aadhaar number again; Yes sends the
        // request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Ui.type(dialog.findViewById(R.id.etAadhar), aadhaar);
        Ui.tap(dialog.findViewById(R.id.tvYes));
        // Passes once resolve_requests holds a row for the bare digits.
        Ui.await("request sent", () -> !store.where("resolve_requests", "aadhaar_no", digits).isEmpty());
    }

    @Test
    public void aMalformedAadhaarIsRefused() {
        Activity find = findReview(login());
        EditText aadhaar = find.findViewById(R.id.etSearchAadhar);
        // Eight digits with one dash is not a full number, so the field shows its error and no
        // screen starts.
        Ui.type(aadhaar, "1234-5678");
        Ui.tap(find.findViewById(R.id.btnSearchFeedback));
        assertEquals("Please enter valid aadhar number", aadhaar.getError().toString());
        assertNull(shadowOf(find).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void messagingACompanyWithTextAndAnImage() throws Exception {
        String owner = provider();
        String jobId = job(owner, "Qg" + n + " Builders", "Mason", "1");
        JSHomeActivity home = login();
        JsonObject application = new JsonObject();
        application.addProperty("job_id", jobId);
        application.addProperty("user_id", seekerId);
        // The application is written directly so this job's company appears in the seeker's
        // message list.
        store.insert("applications", application);
        Ui.tap(home.findViewById(R.id.imgDrawer));
        Activity drawer = AppStart.follow(home);
        Ui.tap(drawer.findViewById(R.id.llMessages));
        Activity messages = AppStart.follow(drawer);
        RecyclerView companies = messages.findViewById(R.id.recycleview);
        Ui.await("companies", () -> companies.getAdapter() != null);
        assertEquals("Qg" + n + " Builders", text(row(companies, 0), R.id.tvCompany));
        Ui.tap(row(companies, 0).findViewById(R.id.msgCard));
        Activity chat = AppStart.follow(messages);
        Ui.type(chat.findViewById(R.id.etMessage), "When can I start?");
        Ui.tap(chat.findViewById(R.id.imgSend));
        RecyclerView talk = chat.findViewById(R.id.recycleview);
        Ui.await("the text", () -> talk.getAdapter() != null && talk.getAdapter().getItemCount() == 1);
        assertEquals("When can I start?", text(row(talk, 0), R.id.tvMessageRight));

        // A blank 40 by 30 PNG in the app's cache is what the picker hands back.
        File picture = new File(chat.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        Gallery.path = picture.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        Uri picked = Uri.parse("content://media/external/images/media/7");
        Ui.tap(chat.findViewById(R.id.imgAttach));
        // The attach tap starts a picker for a result; the test answers it itself with RESULT_OK
        // and the picked URI.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The picture becomes the second message, after the text.
        Ui.await("the image", () -> talk.getAdapter().getItemCount() == 2);
        ImageView sent = row(talk, 1).findViewById(R.id.imgRight);
        Ui.await("the picture", () -> { // Picasso hands a decoded picture on after a short delay on the clock
            idle(1);
            return sent.getDrawable() != null;
        });
        Ui.shown(sent);
        Ui.tap(row(talk, 1).findViewById(R.id.cardRightImage));
        Activity full = AppStart.follow(chat);
        assertEquals(FullImageActivity.class, full.getClass());
        // The full-size screen receives the image's address as the "image" extra, which must
        // contain "/files/up".
        assertTrue(full.getIntent().getStringExtra("image").contains("/files/up"));
    }

    // ---- set-up through the stand-in's store, and steps through the app's screens

    /** A provider account (users row as the provider's seed has them); its id. */
    private String provider() {
        // The id returned is the one the store assigns on insert, used as the owner of jobs and
        // the author of reviews.
        JsonObject user = new JsonObject();
        user.addProperty("user_type", "3");
        user.addProperty("name", "Owner " + n);
        user.addProperty("email", "owner" + n + "@example.com");
        store.insert("users", user);
        return user.get("id").getAsString();
    }

    /** A job with the fields job-post stores; its id. */
    private String job(String owner, String company, String title, String locationId) {
        JsonObject job = new JsonObject();
        job.addProperty("kind", "employer");
        job.addProperty("status", "Active");
        job.addProperty("verified", "0");
        job.addProperty("company_name", company);
        job.addProperty("user_id", owner);
        job.addProperty("job_title", title);
        job.addProperty("job_title_id", "1");
        job.addProperty("location_id", locationId);
        job.addProperty("no_of_post", "2");
        job.addProperty("qualification_id", "2");
        job.addProperty("experence", "1");
        job.addProperty("salary_type", "1");
        job.addProperty("min_salary_lac", "20000");
        job.addProperty("max_salary_lac", "0");
        job.addProperty("salary_mode", "2");
        job.addProperty("job_description", title + " wanted");
        store.insert("jobs", job);
        // Copies the assigned id into job_id on the same row, so the row carries both keys.
        job.addProperty("job_id", job.get("id").getAsString());
        return job.get("id").getAsString();
    }

    /** A seeker with a complete profile (applied for the jobs given) logs in from the app's start with mobile and code: the home. */
    private JSHomeActivity login(String... applied) {
        // Seekers.known creates the seeker; its id is kept in seekerId for later rows and checks.
        JsonObject user = Seekers.known("Seeker " + n);
        seekerId = user.get("id").getAsString();
        // With no arguments no application is written.
        for (String jobId : applied) {
            JsonObject application = new JsonObject();
            application.addProperty("job_id", jobId);
            application.addProperty("user_id", seekerId);
            application.addProperty("status", "applied");
            // applydate takes the store's own current time.
            application.addProperty("applydate", Store.now());
            store.insert("applications", application);
        }
        return Seekers.signIn(user.get("mobile_no").getAsString());
    }

    /** My Jobs tile: the job list once loaded. */
    private static RecyclerView myJobs(JSHomeActivity home) {
        tile(home, 0);
        // jobList waits until the tile's list has rows, so My Jobs must have at least one job.
        return jobList(home);
    }

    /** The company's Driver (location 1) and Loader (Pune) jobs; from the seeker's login, My Jobs' filter with the company and Pune ticked, applied. */
    private Activity filteredByACompanyInPune(String company) {
        String owner = provider();
        job(owner, company, "Driver", "1");
        job(owner, company, "Loader", "2");
        JSHomeActivity home = login();
        myJobs(home);
        Ui.tap(home.findViewById(R.id.llFilter));
        Activity filter = AppStart.follow(home);
        RecyclerView groups = filter.findViewById(R.id.recycleview_category);
        // The filter screen lists five groups; the calls below use position 4 for the company and
        // position 2 for the location.
        Ui.await("filters", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 5);
        choose(filter, 4, company);
        choose(filter, 2, "Pune");
        Ui.tap(filter.findViewById(R.id.btnApply));
        return filter;
    }

    private static RecyclerView jobList(Activity home) {
        // Polls until the home's container holds JSMyJobsFragment with a view and at least one
        // row, so it suits only lists expected to be non-empty; the argument must be a
        // JSHomeActivity or the cast fails.
        Ui.await("the job list", () -> {
            Fragment f = ((JSHomeActivity) home).getSupportFragmentManager().findFragmentById(R.id.container);
            if (!(f instanceof JSMyJobsFragment) || f.getView() == null) return false;
            RecyclerView rv = f.getView().findViewById(R.id.recycleview);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        // Fetched again after the wait, since the fragment found inside the lambda is not kept.
        return ((JSHomeActivity) home).getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recycleview);
    }

    /** The system's back key on the screen. */
    private static void back(Activity a) {
        // Both key-down and key-up are sent, as a real press would, so a handler on either event
        // sees the back press.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Review tile: the Aadhaar search screen. */
    private static Activity findReview(JSHomeActivity home) {
        // Tile 3 opens the Aadhaar search, which follow returns.
        tile(home, 3);
        return AppStart.follow(home);
    }

    /** In the filter screen: the group at that position, the value found by that text. */
    private static void choose(Activity filter, int group, String value) {
        // Tapping the group's text opens its list of values.
        Ui.tap(row(filter.findViewById(R.id.recycleview_category), group).findViewById(R.id.tvSp));
        // Runs pending main-thread work so the group's values are in place before the search text
        // is typed.
        shadowOf(Looper.getMainLooper()).idle();
        Ui.type(filter.findViewById(R.id.search_src_text), value);
        RecyclerView values = filter.findViewById(R.id.recycleview_subcategory);
        // The typed text must narrow the values to exactly one row, which is then ticked through
        // its llUnClicked view.
        Ui.await(value, () -> values.getAdapter().getItemCount() == 1);
        Ui.tap(row(values, 0).findViewById(R.id.llUnClicked));
    }
}
