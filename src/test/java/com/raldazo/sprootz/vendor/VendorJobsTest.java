/*
 * Drives the vendor's home screens under Robolectric against the backend store. Each test makes a
 * vendor through VendorSteps, sometimes seeds jobs or applications straight into the store, then
 * signs in from the app's start and taps through dashboard tiles and the activities they open.
 * Checks read either the text of rows in the panel's RecyclerViews or the rows the store holds
 * afterwards. Activities started for a result are opened by hand from the recorded intent, and
 * their result is handed back to the caller with receiveResult.
 */
package com.raldazo.sprootz.vendor;

import static com.raldazo.sprootz.testing.Screens.choose;
import static com.raldazo.sprootz.testing.Screens.pick;
import static com.raldazo.sprootz.testing.Screens.row;
import static com.raldazo.sprootz.testing.Screens.started;
import static com.raldazo.sprootz.testing.Screens.text;
import static com.raldazo.sprootz.vendor.VendorSteps.postJob;
import static com.raldazo.sprootz.vendor.VendorSteps.signIn;
import static com.raldazo.sprootz.vendor.VendorSteps.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Vendor.VendorHomeActivity;
import com.raldazo.sprootz.activity.Vendor.VendorJobDescriptionActivity;
import com.raldazo.sprootz.activity.Vendor.VendorMspJobPost;
import com.raldazo.sprootz.activity.Vendor.VendorMspJobPostUpdate;
import com.raldazo.sprootz.activity.Vendor.VendorMspJoinRequest;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Json;

/** The vendor's dashboard and jobs: post, edit, candidates, employers' jobs. */
@RunWith(RobolectricTestRunner.class)
public class VendorJobsTest {

    /**
     * Posts one job through the API before signing in, so the first dashboard tile counts 1 and
     * opening it lists that job.
     */
    @Test
    public void theDashboardCountsTheJobsAndItsTileOpensThem() throws Exception {
        String email = VendorSteps.newVendor();
        postJob(email, "Electrician");
        VendorHomeActivity home = signIn(email, false);
        // The expected greeting has a space before the comma, and the assertion compares the text
        // exactly.
        assertEquals("Hi Asha Rao ,", text(VendorSteps.shown(home), R.id.tvName));
        // Row 0 of the dashboard grid is the posted-jobs tile; its count reflects the single job
        // posted above.
        assertEquals("1", text(row(VendorSteps.shown(home).findViewById(R.id.recycleview), 0), R.id.tvCount));

        // tile() taps the tile and returns the fragment view shown afterwards, so panel is the
        // opened panel rather than the dashboard.
        View panel = tile(home, 0);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.llPostJob).getVisibility());
        assertEquals("Electrician", text(row(panel.findViewById(R.id.recycleview_jobs), 0), R.id.tvJobTitle));
    }

    /**
     * Submits the form empty first, which must stop with the job-title error on tvDesignation.
     * Then it fills every field and posts.
     */
    @Test
    public void aPostedJobIsListedBackOnHome() throws Exception {
        VendorHomeActivity home = signIn(VendorSteps.newVendor(), false);
        Ui.tap(tile(home, 0).findViewById(R.id.tvJobPost));
        VendorMspJobPost post = AppStart.follow(home);
        Ui.tap(post.findViewById(R.id.btnPostJob));
        assertEquals("Please enter jobtitle", String.valueOf(((TextView) post.findViewById(R.id.tvDesignation)).getError()));

        // With Other picked, the title comes from etSpecifyJobTitle, which is what the home list
        // later shows as Crane rigger.
        pick(post, R.id.tvDesignation, "Other");
        Ui.type(post.findViewById(R.id.etSpecifyJobTitle), "Crane rigger");
        pick(post, R.id.tvLoc, "Pune");
        // fields and values are parallel arrays: values[i] is typed into fields[i], so both must
        // keep the same length and order.
        int[] fields = {R.id.etRsStart, R.id.etRsEnd, R.id.etOpening, R.id.etCompany, R.id.etConatctName, R.id.etPhoneNo, R.id.etEmail, R.id.etAddDetail};
        String[] values = {"15000", "20000", "4", "Acme Staffing", "Asha Rao", "9876543210", "asha@mail.com", "Keeps the books"};
        for (int i = 0; i < fields.length; i++) Ui.type(post.findViewById(fields[i]), values[i]);
        // Spinner entries are chosen by position, not by label.
        choose(post.findViewById(R.id.spEducation), 4);
        choose(post.findViewById(R.id.spExperience), 3);
        Ui.tap(post.findViewById(R.id.btnPostJob));

        // Posting starts a new VendorHomeActivity; the test takes that instance and opens tile 0
        // again to read the new first row.
        View job = row(tile(started(VendorHomeActivity.class), 0).findViewById(R.id.recycleview_jobs), 0); // it opens on the reviews
        assertEquals("Crane rigger", text(job, R.id.tvJobTitle));
        assertEquals("Pune", text(job, R.id.tvLocation));
    }

    /**
     * Opens the job card into the update form and changes only the openings. The store must then
     * hold the new numberofpost while the title stays as posted.
     */
    @Test
    public void aJobCardOpensTheEditAndTheChangeIsStored() throws Exception {
        String email = VendorSteps.newVendor();
        postJob(email, "Electrician");
        VendorHomeActivity home = signIn(email, false);
        Ui.tap(row(tile(home, 0).findViewById(R.id.recycleview_jobs), 0).findViewById(R.id.cardJob));
        VendorMspJobPostUpdate edit = AppStart.follow(home);
        Ui.type(edit.findViewById(R.id.etOpening), "12");
        Ui.tap(edit.findViewById(R.id.btnPostJob));

        // Reaching the home screen again marks the save as done before the store is read.
        started(VendorHomeActivity.class);
        // first() gives the vendor's first job row; this vendor has only the one job posted above,
        // so it is the edited job.
        JsonObject job = Backend.store().first("jobs", "user_id", VendorSteps.vendorId(email));
        assertEquals("12", Json.s(job, "numberofpost"));
        assertEquals("Electrician", Json.s(job, "jobtitle"));
    }

    /**
     * Switching the designation to other on the edit form must store the typed text in
     * specify_job_title.
     */
    @Test
    public void aJobEditedToOtherKeepsTheTitleTyped() throws Exception {
        String email = VendorSteps.newVendor();
        postJob(email, "Electrician");
        VendorHomeActivity home = signIn(email, false);
        Ui.tap(row(tile(home, 0).findViewById(R.id.recycleview_jobs), 0).findViewById(R.id.cardJob));
        VendorMspJobPostUpdate edit = AppStart.follow(home);
        pick(edit, R.id.tvDesignation, "other");
        Ui.type(edit.findViewById(R.id.etSpecifyJobTitle), "Lift Technician");
        Ui.tap(edit.findViewById(R.id.btnPostJob));

        started(VendorHomeActivity.class);
        assertEquals("Lift Technician", Json.s(Backend.store().first("jobs", "user_id", VendorSteps.vendorId(email)), "specify_job_title"));
    }

    /**
     * Seeds one seeker and one applied application for the vendor's job directly in the store. It
     * then checks the candidates list, the insight counts and the job picker.
     */
    @Test
    public void theCandidatesOfAJobAndItsInsights() throws Exception {
        String email = VendorSteps.newVendor();
        postJob(email, "Electrician");
        JsonObject seeker = new JsonObject(), application = new JsonObject();
        seeker.addProperty("name", "Kiran Das");
        Backend.store().insert("users", seeker);
        // job_id comes from the stored job row. user_id is read from the seeker object after
        // insert, so insert is expected to have set its id.
        application.addProperty("job_id", Json.s(Backend.store().first("jobs", "user_id", VendorSteps.vendorId(email)), "id"));
        application.addProperty("user_id", Json.s(seeker, "id"));
        application.addProperty("status", "applied");
        Backend.store().insert("applications", application);

        View panel = tile(signIn(email, false), 0);
        RecyclerView candidates = panel.findViewById(R.id.recycleview_cand_list);
        // The candidates adapter is set later than the panel appears, so the test waits for it
        // before going on.
        Ui.await("the panel's first candidates", () -> candidates.getAdapter() != null);
        RecyclerView jobs = panel.findViewById(R.id.recycleview_jobs);
        row(jobs, 0);
        // Taps tvJobs twice and after each tap waits until the jobs list holds a new adapter
        // object, so each reload finishes before the next tap. Comparing by identity catches a
        // reload even when the contents match.
        for (int tap = 0; tap < 2; tap++) {
            Object before = jobs.getAdapter();
            Ui.tap(panel.findViewById(R.id.tvJobs));
            Ui.await("the jobs again", () -> jobs.getAdapter() != before);
        }
        RecyclerView insights = panel.findViewById(R.id.recycleview_jobinsights);
        // Insight row 1 and then the job name open a picker dialog, which must list the one job
        // exactly once.
        Ui.tap(row(insights, 1).findViewById(R.id.llContainer));
        Ui.tap(panel.findViewById(R.id.tvJobName));
        RecyclerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.listmain);
        assertEquals("each job once in the picker", 1, picker.getAdapter().getItemCount());
        Ui.tap(row(picker, 0).findViewById(R.id.tvSp));
        assertEquals("Electrician", text(panel, R.id.tvJobName));
        // After the job is chosen, the seeded seeker is the first candidate and both of the first
        // two insight counts read 1.
        assertEquals("Kiran Das", text(row(candidates, 0), R.id.tvCandidate));
        assertEquals("1", text(row(insights, 0), R.id.tvCount));
        assertEquals("1", text(row(insights, 1), R.id.tvCount));
    }

    /**
     * Inserts an employer's job shared with manpower. The vendor then finds it under the vendors
     * tab, opens its description and sends a join request, after which the button reads Requested.
     */
    @Test
    public void anEmployersSharedJobIsRequestedAndThenMarkedRequested() throws Exception {
        // The nanoTime suffix keeps the title unique in a shared store, so the card can be matched
        // by title.
        String title = "Forklift driver " + System.nanoTime();
        JsonObject shared = new JsonObject();
        // Key and value pairs: each even index is a key and the next entry its value, so the array
        // must have an even length for the step-by-two loop.
        String[] fields = {"kind", "employer", "user_id", "301", "status", "Active", "sharewithmanpower", "1", "job_title", title,
                "company_name", "Mehra Logistics", "location_id", "3", "salary_type", "1", "salary_mode", "2", "min_salary_lac", "22000"};
        for (int i = 0; i < fields.length; i += 2) shared.addProperty(fields[i], fields[i + 1]);
        Backend.store().insert("jobs", shared);
        String email = VendorSteps.newVendor();
        VendorHomeActivity home = signIn(email, false);
        View panel = tile(home, 0);
        Ui.tap(panel.findViewById(R.id.tvVendors));
        // Switching to the vendors tab hides the posted-jobs list.
        assertFalse("the posted jobs make way", panel.findViewById(R.id.recycleview_jobs).isShown());
        Ui.shown(panel.findViewById(R.id.tvJobs));
        RecyclerView jobs = panel.findViewById(R.id.recycleview_vendor);
        row(jobs, 0);
        // Other shared jobs already in the store may come first, so the check takes the last card
        // rather than the first.
        View card = row(jobs, jobs.getAdapter().getItemCount() - 1);
        assertEquals(title, text(card, R.id.tvJobTitle));
        Ui.tap(card.findViewById(R.id.cardJob));
        VendorJobDescriptionActivity job = AppStart.follow(home);
        assertEquals("Rs 22000 Per Month", text(job.getWindow().getDecorView(), R.id.tvPreviewJobSalary));

        Ui.tap(job.findViewById(R.id.btnApply));
        // btnApply starts the request screen for a result; the test opens that intent itself and
        // later feeds the result back.
        ShadowActivity.IntentForResult asked = shadowOf(job).getNextStartedActivityForResult();
        VendorMspJoinRequest request = AppStart.open(asked.intent);
        assertEquals("Mumbai", text(request.getWindow().getDecorView(), R.id.tvLoc));
        Ui.type(request.findViewById(R.id.etSubject), "Drivers for your warehouse");
        Ui.type(request.findViewById(R.id.etJobDescription), "Three licensed drivers");
        Ui.tap(request.findViewById(R.id.btnRequest));
        // Waits until the request activity finishes, so its result code and intent are final
        // before they are passed on.
        Ui.await("the request", request::isFinishing);
        // Hands the request's result to the description screen, which then relabels its button.
        shadowOf(job).receiveResult(asked.intent, shadowOf(request).getResultCode(), shadowOf(request).getResultIntent());

        assertEquals("Requested", text(job.getWindow().getDecorView(), R.id.btnApply));
        // A second tap must be refused with a toast instead of opening the form again.
        Ui.tap(job.findViewById(R.id.btnApply));
        assertEquals("You have already requested for this job", ShadowToast.getTextOfLatestToast());
        // The stored request for the shared job carries this vendor's user id.
        JsonObject stored = Backend.store().first("msp_job_requests", "job_id", Json.s(shared, "id"));
        assertEquals(VendorSteps.vendorId(email), Json.s(stored, "user_id"));
    }
}
