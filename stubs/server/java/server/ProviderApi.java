/* Stand-in backend (stubs/): endpoints for job providers: dashboard, job posts, candidates, reviews and
 * feedback (their login is employee-login in VendorApi). Seeded from seed/provider.json: provider
 * accounts (users, user_type "3"), the job form's option lists (job_options: list, id, name) and the
 * review categories. Job providers and vendors share job-listing, jobcandidatelisting,
 * jobproviderdashboard and the review endpoints: all of them go by user_id.
 * Tables: jobs (kind "employer": the job-post fields as sent, job_id = id, user_id owner, status),
 * applications, reviews (user_id poster, employee_name, aadhaar_no, input_review, category_id, specify_category, age,
 * location, is_action "0"/"1", remarks, meeting_venue, status_name), resolve_requests (by aadhaar_no). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ProviderApi {
    static final String PROVIDER = "3";
    /** The fields of job-post, in the order the app sends them (updatejob adds job_id). */
    private static final String[] JOB = {"company_name", "sharewithmanpower", "user_id", "job_title", "location_id",
            "remotely_access", "no_of_post", "type_employment", "type_employment_name", "job_shift", "is_planned_start_date",
            "date_of_start", "date_of_end", "salary_type", "min_salary_lac", "max_salary_lac", "salary_mode",
            "receive_application_on", "resume_required", "is_planned_end_date", "is_assesment_test", "assesment_test",
            "job_description", "qualification_id", "experence", "contact_person_name", "contact_person_email",
            "contact_person_mobile_no", "job_title_id", "specify_job_title"};
    /** Fields a job cannot go without. */
    private static final String[] REQUIRED = {"company_name", "job_title", "location_id", "no_of_post", "job_description"};
    /** The lists of jobpostdatalist, as the job_options rows name them. */
    private static final String[] LISTS = {"shiftarr", "work_perform_on_remote", "reciveresume", "testlist",
            "mode_of_salary", "salaryrang", "resumesend", "optionvalue", "emplymenttype"};

    private ProviderApi() {
    }

    static void register(StubServer s) {
        s.store.seed("seed/provider.json");
        s.on("POST", "jobpostdatalist", ProviderApi::formLists);
        s.on("POST", "job-post", ProviderApi::postJob);
        s.on("POST", "updatejob", ProviderApi::updateJob);
        s.on("POST", "job-listing", ProviderApi::jobList);
        s.on("POST", "jobcandidatelisting", ProviderApi::candidates);
        s.on("POST", "jobproviderdashboard", ProviderApi::dashboard);
        s.on("POST", "get_review_categories", r -> Json.ok("success", Store.rows(r.store.table("review_categories"))));
        s.on("POST", "addfeedback", ProviderApi::addFeedback);
        s.on("POST", "findreview", ProviderApi::findReview);
        s.on("POST", "get_raised_employee_issues", ProviderApi::reviewPanel);
        s.on("POST", "takeaction", ProviderApi::takeAction);
        s.on("POST", "update_remarks_review", ProviderApi::remarks);
        s.on("POST", "deletereview", ProviderApi::deleteReview);
    }

    // ---- jobs

    private static JsonObject formLists(Req r) {
        JsonObject d = new JsonObject();
        d.add("educationlist", Store.rows(r.store.table("educations")));
        for (String list : LISTS) {
            JsonArray rows = new JsonArray();
            for (JsonObject o : r.store.where("job_options", "list", list)) rows.add(Json.pick(o, "id", "name"));
            d.add(list, rows);
        }
        return Json.ok("success", d);
    }

    private static JsonObject postJob(Req r) {
        if (r.store.first("users", "id", r.p("user_id")) == null) return Json.fail("User not found");
        String missing = missing(r);
        if (missing != null) return Json.fail("Please fill " + missing);
        JsonObject job = new JsonObject();
        job.addProperty("kind", "employer");
        job.addProperty("status", "Active");
        job.addProperty("verified", "0");
        for (String f : JOB) job.addProperty(f, r.p(f));
        r.store.insert("jobs", job);
        job.addProperty("job_id", Json.s(job, "id"));
        return Json.ok("Job posted successfully");
    }

    private static JsonObject updateJob(Req r) {
        List<JsonObject> jobs = r.store.find("jobs", j -> SeekerJobsApi.jobId(j).equals(r.p("job_id"))
                && !"msp".equals(Json.s(j, "kind")) && Json.s(j, "user_id").equals(r.p("user_id")));
        if (jobs.isEmpty()) return Json.fail("Job not found");
        String missing = missing(r);
        if (missing != null) return Json.fail("Please fill " + missing);
        r.store.update(jobs.get(0), r, JOB);
        return Json.ok("Job updated successfully");
    }

    private static String missing(Req r) {
        for (String f : REQUIRED) if (r.p(f).isEmpty()) return f;
        return null;
    }

    /** A job as the provider's and vendor's lists read it, either kind. */
    static JsonObject jobRow(Store st, JsonObject job) {
        JsonObject o = SeekerJobsApi.jobRow(st, job, "");
        String id = SeekerJobsApi.jobId(job);
        List<JsonObject> apps = st.where("applications", "job_id", id);
        o.addProperty("totalcandiate", String.valueOf(apps.size()));
        o.addProperty("hiredcandidate", String.valueOf(apps.stream().filter(a -> Json.s(a, "status").equals("hired")).count()));
        o.addProperty("rejectcanditate", String.valueOf(apps.stream().filter(a -> Json.s(a, "status").equals("rejected")).count()));
        o.addProperty("status_name", Json.s(job, "status").isEmpty() ? "Active" : Json.s(job, "status"));
        o.addProperty("min_salary_thou", Json.s(o, "min_salary_lac"));
        o.addProperty("shiftname", Json.s(o, "shift_name"));
        o.addProperty("salary_mode_name", Json.s(o, "mode_of_salary_name"));
        o.addProperty("remotely_access_name", Json.s(o, "performwork_name"));
        o.addProperty("receive_application_on_name", SeekerJobsApi.option(st, "reciveresume", Json.s(job, "receive_application_on")));
        o.addProperty("resume_required_name", SeekerJobsApi.option(st, "resumesend", Json.s(job, "resume_required")));
        o.addProperty("is_planned_start_date_name", SeekerJobsApi.option(st, "optionvalue", Json.s(job, "is_planned_start_date")));
        o.addProperty("is_planned_end_date_name", SeekerJobsApi.option(st, "optionvalue", Json.s(job, "is_planned_end_date")));
        o.addProperty("assesment_test_name", SeekerJobsApi.option(st, "testlist", Json.s(job, "assesment_test")));
        for (String f : JOB) if (!o.has(f)) o.addProperty(f, "");
        return o;
    }

    private static JsonObject jobList(Req r) {
        List<JsonObject> jobs = r.store.where("jobs", "user_id", r.p("user_id"));
        Collections.reverse(jobs);
        JsonArray data = new JsonArray();
        for (JsonObject job : jobs) data.add(jobRow(r.store, job));
        JsonObject o = Json.ok(data.size() == 0 ? "No jobs posted" : "success", data);
        o.add("filterdata", new JsonArray());
        return o;
    }

    /** Applications on the jobs the user owns (one job when job_id is given). */
    private static List<JsonObject> applications(Store st, String userId, String jobId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject job : st.where("jobs", "user_id", userId)) ids.add(SeekerJobsApi.jobId(job));
        return st.find("applications", a -> ids.contains(Json.s(a, "job_id")) && (jobId.isEmpty() || jobId.equals(Json.s(a, "job_id"))));
    }

    /** Which results the seeker has, by the names of the app's badges. */
    private static boolean has(Store st, String userId, String kind) {
        switch (kind) {
            case "wat":
                return !st.where("hat_results", "user_id", userId).isEmpty() || !st.where("adv_results", "user_id", userId).isEmpty();
            case "sjt":
                return !st.where("sjt_results", "user_id", userId).isEmpty();
            default:
                return !st.find("test_results", t -> Json.s(t, "user_id").equals(userId) && Json.s(t, "kind").equals(kind)).isEmpty();
        }
    }

    private static JsonObject candidates(Req r) {
        String type = r.p("type");
        List<JsonObject> apps = applications(r.store, r.p("user_id"), r.p("job_id"));
        apps.removeIf(a -> !type.equals("all") && !type.equals(Json.s(a, "status")));
        apps.sort((a, b) -> Json.s(a, "applydate").compareTo(Json.s(b, "applydate")));
        if (r.p("orderby").equals("desc")) Collections.reverse(apps);
        JsonArray data = new JsonArray();
        for (JsonObject a : apps) {
            String seeker = Json.s(a, "user_id");
            JsonObject user = r.store.first("users", "id", seeker);
            JsonObject o = Json.pick(a, "id", "user_id", "job_id", "status", "applydate");
            o.addProperty("name", user == null ? "" : Json.s(user, "name"));
            for (String kind : new String[]{"wat", "sat", "sjt", "elearning"}) o.addProperty(kind, has(r.store, seeker, kind) ? "1" : "0");
            data.add(o);
        }
        return Json.ok(data.size() == 0 ? "No candidates" : "success", data);
    }

    private static JsonObject dashboard(Req r) {
        String userId = r.p("user_id");
        List<JsonObject> apps = applications(r.store, userId, "");
        JsonObject d = new JsonObject();
        d.addProperty("totaljobs", String.valueOf(r.store.where("jobs", "user_id", userId).size()));
        d.addProperty("allcandidate", String.valueOf(apps.size()));
        d.addProperty("hired", String.valueOf(apps.stream().filter(a -> Json.s(a, "status").equals("hired")).count()));
        d.addProperty("rejected", String.valueOf(apps.stream().filter(a -> Json.s(a, "status").equals("rejected")).count()));
        for (String kind : new String[]{"sat", "sjt", "wat", "elearning"}) {
            long n = apps.stream().map(a -> Json.s(a, "user_id")).distinct().filter(u -> has(r.store, u, kind)).count();
            d.addProperty(kind, String.valueOf(n));
        }
        d.addProperty("review", String.valueOf(r.store.where("reviews", "user_id", userId).size()));
        return Json.ok("success", d);
    }

    // ---- reviews about workers, by Aadhaar number

    private static JsonObject addFeedback(Req r) {
        if (r.store.first("users", "id", r.p("user_id")) == null) return Json.fail("User not found");
        if (r.p("employee_name").isEmpty()) return Json.fail("Please enter the name");
        if (!r.p("aadhaar_no").matches("\\d{12}")) return Json.fail("Please enter a valid 12 digit aadhaar number");
        if (r.store.first("review_categories", "id", r.p("category")) == null) return Json.fail("Please select a category");
        if (r.p("input_review").isEmpty()) return Json.fail("Please enter the review");
        JsonObject review = new JsonObject();
        r.store.update(review, r, "user_id", "employee_name", "aadhaar_no", "input_review", "age", "location", "specify_category");
        review.addProperty("category_id", r.p("category"));
        review.addProperty("is_action", "0");
        review.addProperty("remarks", "");
        review.addProperty("meeting_venue", "");
        review.addProperty("status_name", "Pending");
        r.store.insert("reviews", review);
        return Json.ok("Review added");
    }

    private static JsonObject findReview(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject review : r.store.where("reviews", "aadhaar_no", r.p("aadhar_no"))) {
            JsonObject o = SeekerJobsApi.reviewRow(r.store, review);
            JsonObject poster = r.store.first("users", "id", Json.s(review, "user_id"));
            o.addProperty("name", Json.s(review, "employee_name"));
            o.addProperty("username", poster == null ? "" : Json.s(poster, "name"));
            o.addProperty("address", Json.s(review, "location"));
            o.addProperty("city", Json.s(review, "location"));
            data.add(o);
        }
        return data.size() == 0 ? failWith("No review found", data) : Json.ok(data.size() + " review(s) found", data);
    }

    private static JsonObject failWith(String msg, JsonArray data) {
        JsonObject o = Json.fail(msg);
        o.add("data", data);
        return o;
    }

    /** The seekers' open request about the review's Aadhaar number, or null. */
    private static JsonObject request(Store st, JsonObject review) {
        List<JsonObject> asked = st.where("resolve_requests", "aadhaar_no", Json.s(review, "aadhaar_no"));
        return asked.isEmpty() ? null : asked.get(asked.size() - 1);
    }

    /** The poster's reviews, those a seeker asked to resolve (is_action "0") and those acted on ("1"). */
    private static JsonObject reviewPanel(Req r) {
        List<JsonObject> mine = r.store.where("reviews", "user_id", r.p("user_id"));
        Collections.reverse(mine);
        JsonArray all = new JsonArray(), open = new JsonArray(), done = new JsonArray();
        for (JsonObject review : mine) {
            JsonObject o = SeekerJobsApi.reviewRow(r.store, review);
            JsonObject asked = request(r.store, review);
            if (asked != null) {
                o.addProperty("mobile", Json.s(asked, "contact_no"));
                o.addProperty("email", Json.s(asked, "employee_email"));
            }
            all.add(o);
            if ("1".equals(Json.s(review, "is_action"))) done.add(o);
            else if (asked != null) open.add(o);
        }
        JsonObject out = Json.ok("success");
        out.addProperty("allcount", String.valueOf(all.size()));
        out.addProperty("requested_issuescount", String.valueOf(open.size()));
        out.addProperty("pending_request_nocount", String.valueOf(done.size()));
        out.add("alldata", all);
        out.add("requested_issuesdata", open);
        out.add("pending_request_nodata", done);
        return out;
    }

    /** The review with that id posted by the user, or null. */
    private static JsonObject own(Req r) {
        List<JsonObject> found = r.store.find("reviews", x -> Json.s(x, "id").equals(r.p("id")) && Json.s(x, "user_id").equals(r.p("user_id")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject takeAction(Req r) {
        JsonObject review = own(r);
        if (review == null) return Json.fail("Review not found");
        synchronized (r.store) {
            review.addProperty("is_action", "1");
            review.addProperty("status_name", "Resolved");
        }
        return Json.ok("Action taken");
    }

    private static JsonObject remarks(Req r) {
        JsonObject review = own(r);
        if (review == null) return Json.fail("Review not found");
        if (r.p("remarks").isEmpty()) return Json.fail("Please enter remarks");
        r.store.update(review, r, "remarks", "meeting_venue");
        return Json.ok("Remarks updated");
    }

    private static JsonObject deleteReview(Req r) {
        return r.store.delete("reviews", x -> Json.s(x, "id").equals(r.p("id"))) ? Json.ok("Review deleted") : Json.fail("Review not found");
    }
}
