/* Stand-in backend (stubs/): endpoints for seekers' jobs, applications, vendors (MSPs) they join (and job providers
 * ask to join: msp_join_requests), reviews by Aadhaar, messages. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SeekerJobsApi {
    /** Keys the seeker's job screens read from a job row; sent as "" when unknown. */
    private static final String[] JOB_KEYS = {"job_id", "job_title", "company_name", "locationname", "created_at",
            "experence_required", "type_employment_name_new", "shift_name", "salary_type_name", "mode_of_salary_name",
            "min_salary_lac", "max_salary_lac", "job_description", "education_name", "performwork_name", "isapplyed",
            "no_of_post", "qualification_id", "location_id", "job_title_id", "user_id", "verified"};

    private SeekerJobsApi() {
    }

    static void register(StubServer s) {
        s.on("POST", "userjoblist", SeekerJobsApi::jobList);
        s.on("POST", "jobapply", SeekerJobsApi::apply);
        s.on("POST", "myjobapplyed", SeekerJobsApi::applied);
        s.on("POST", "msplisting", SeekerJobsApi::msps);
        s.on("POST", "joinmsp", r -> joinMsp(r, "msp_members", "Joined successfully", "Already joined"));
        s.on("POST", "emp_msp_join_request", r -> joinMsp(r, "msp_join_requests", "Request sent", "Already requested"));
        s.on("POST", "employee_search_review", SeekerJobsApi::reviews);
        s.on("POST", "request_to_resolve", SeekerJobsApi::resolve);
        s.on("POST", "jobapplycompanylisting", SeekerJobsApi::companies);
        s.on("POST", "messagelist", SeekerJobsApi::messages);
        s.on("POST", "sendmessage", SeekerJobsApi::send);
    }

    // ---- jobs

    static String jobId(JsonObject job) {
        String id = Json.s(job, "job_id");
        return id.isEmpty() ? Json.s(job, "id") : id;
    }

    static boolean active(JsonObject job) {
        String status = Json.s(job, "status");
        return status.isEmpty() || status.equalsIgnoreCase("Active") || status.equals("1");
    }

    static boolean applied(Store st, String userId, String jobId) {
        return !st.find("applications", a -> Json.s(a, "user_id").equals(userId) && Json.s(a, "job_id").equals(jobId)).isEmpty();
    }

    /** A job as the seeker's screens read it: posted by a provider (job-post) or a vendor (postjobmsp). */
    static JsonObject jobRow(Store st, JsonObject job, String userId) {
        JsonObject o = job.deepCopy();
        o.addProperty("job_id", jobId(job));
        if (job.has("jobtitle")) {
            // a vendor's job: postjobmsp's own names
            o.addProperty("job_title", Json.s(job, "jobtitle"));
            o.addProperty("no_of_post", Json.s(job, "numberofpost"));
            o.addProperty("min_salary_lac", Json.s(job, "salaryform"));
            o.addProperty("max_salary_lac", Json.s(job, "salaryto"));
            o.addProperty("qualification_id", Json.s(job, "education"));
            o.addProperty("experence_required", Json.s(job, "experience"));
            o.addProperty("location_id", Json.s(job, "city_id"));
            o.addProperty("salary_type_name", "Range");
            o.addProperty("contact_person_name", Json.s(job, "contact_name"));
            o.addProperty("contact_person_email", Json.s(job, "contact_email"));
            o.addProperty("contact_person_mobile_no", Json.s(job, "contact_mobile"));
        } else {
            o.addProperty("experence_required", Json.s(job, "experence"));
            o.addProperty("type_employment_name_new", Json.s(job, "type_employment_name"));
            o.addProperty("shift_name", option(st, "shiftarr", Json.s(job, "job_shift")));
            o.addProperty("salary_type_name", option(st, "salaryrang", Json.s(job, "salary_type")));
            o.addProperty("mode_of_salary_name", option(st, "mode_of_salary", Json.s(job, "salary_mode")));
            o.addProperty("performwork_name", option(st, "work_perform_on_remote", Json.s(job, "remotely_access")));
        }
        // "Other" with the poster's own title typed (specify_job_title): the listings show the typed title
        if (Json.s(o, "job_title").equals("Other") && !Json.s(job, "specify_job_title").isEmpty()) {
            o.addProperty("job_title", Json.s(job, "specify_job_title"));
        }
        String location = ReferenceApi.name(st, "locations", Json.s(o, "location_id"));
        o.addProperty("locationname", location.isEmpty() ? Json.s(job, "emp_city") : location);
        o.addProperty("education_name", ReferenceApi.name(st, "educations", Json.s(o, "qualification_id")));
        o.addProperty("verified", Json.s(job, "verified").isEmpty() ? "0" : Json.s(job, "verified"));
        o.addProperty("isapplyed", applied(st, userId, jobId(job)) ? "1" : "0");
        for (String k : JOB_KEYS) if (!o.has(k) || o.get(k).isJsonNull()) o.addProperty(k, "");
        return o;
    }

    /** The name of an option of the job form's lists (jobpostdatalist), "" when not found. */
    static String option(Store st, String list, String id) {
        for (JsonObject row : st.where("job_options", "list", list)) {
            if (Json.s(row, "id").equals(id)) return Json.s(row, "name");
        }
        return "";
    }

    /** A filter value as JSFilterActivity sends it ("3,5," or ""): its ids, none meaning "any". */
    static Set<String> ids(String joined) {
        Set<String> out = new HashSet<>();
        for (String id : joined.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    static boolean matches(Set<String> wanted, String value) {
        return wanted.isEmpty() || wanted.contains(value);
    }

    static JsonObject jobList(Req r) {
        String userId = r.p("user_id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject job : r.store.find("jobs", SeekerJobsApi::active)) all.add(jobRow(r.store, job, userId));
        Collections.reverse(all);
        Set<String> edu = ids(r.p("education")), ver = ids(r.p("verified")), loc = ids(r.p("location")),
                des = ids(r.p("designation")), com = ids(r.p("company"));
        JsonArray data = new JsonArray();
        Map<String, Map<String, String>> options = new LinkedHashMap<>();
        for (String f : new String[]{"education", "verified", "location", "designation", "company"}) options.put(f, new LinkedHashMap<>());
        options.get("verified").put("1", "Verified");
        options.get("verified").put("0", "Not verified");
        for (JsonObject job : all) {
            put(options.get("education"), Json.s(job, "qualification_id"), Json.s(job, "education_name"));
            put(options.get("location"), Json.s(job, "location_id"), Json.s(job, "locationname"));
            String title = ReferenceApi.name(r.store, "designations", Json.s(job, "job_title_id"));
            put(options.get("designation"), Json.s(job, "job_title_id"), title.isEmpty() ? Json.s(job, "job_title") : title);
            put(options.get("company"), Json.s(job, "user_id"), Json.s(job, "company_name"));
            if (matches(edu, Json.s(job, "qualification_id")) && matches(ver, Json.s(job, "verified"))
                    && matches(loc, Json.s(job, "location_id")) && matches(des, Json.s(job, "job_title_id"))
                    && matches(com, Json.s(job, "user_id"))) {
                data.add(job);
            }
        }
        JsonArray filters = new JsonArray();
        for (Map.Entry<String, Map<String, String>> e : options.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("name", e.getKey());
            group.addProperty("title", e.getKey().substring(0, 1).toUpperCase() + e.getKey().substring(1));
            JsonArray values = new JsonArray();
            for (Map.Entry<String, String> v : e.getValue().entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", v.getKey());
                item.addProperty("name", v.getValue());
                values.add(item);
            }
            group.add("data", values);
            filters.add(group);
        }
        JsonObject out = Json.ok(data.size() == 0 ? "No jobs found" : "success", data);
        out.add("filterdata", filters);
        return out;
    }

    private static void put(Map<String, String> options, String id, String name) {
        if (!id.isEmpty() && !name.isEmpty()) options.putIfAbsent(id, name);
    }

    static JsonObject apply(Req r) {
        String userId = r.p("user_id"), jobId = r.p("job_id");
        if (userId.isEmpty() || jobId.isEmpty()) return Json.fail("user_id and job_id are required");
        if (r.store.find("jobs", j -> jobId(j).equals(jobId)).isEmpty()) return Json.fail("No such job");
        synchronized (r.store) {
            if (applied(r.store, userId, jobId)) return Json.fail("Already applied");
            JsonObject a = new JsonObject();
            a.addProperty("job_id", jobId);
            a.addProperty("user_id", userId);
            a.addProperty("status", "applied");
            a.addProperty("applydate", Store.now());
            r.store.insert("applications", a);
        }
        return Json.ok("Job applied successfully");
    }

    static JsonObject applied(Req r) {
        String userId = r.p("user_id");
        List<JsonObject> apps = r.store.where("applications", "user_id", userId);
        Collections.reverse(apps);
        JsonArray data = new JsonArray();
        for (JsonObject a : apps) {
            for (JsonObject job : r.store.find("jobs", j -> jobId(j).equals(Json.s(a, "job_id")))) {
                JsonObject row = jobRow(r.store, job, userId);
                row.addProperty("status", Json.s(a, "status"));
                row.addProperty("applydate", Json.s(a, "applydate"));
                data.add(row);
            }
        }
        JsonObject out = Json.ok(data.size() == 0 ? "No jobs applied" : "success", data);
        out.add("filterdata", new JsonArray());
        return out;
    }

    // ---- vendors (MSPs)

    static String mspId(JsonObject msp) {
        String id = Json.s(msp, "msp_id");
        return id.isEmpty() ? Json.s(msp, "id") : id;
    }

    static JsonObject msps(Req r) {
        String userId = r.p("user_id");
        JsonArray data = new JsonArray();
        for (JsonObject msp : r.store.find("msps", m -> true)) {
            JsonObject o = msp.deepCopy();
            String id = mspId(msp);
            List<JsonObject> members = r.store.where("msp_members", "msp_id", id);
            int assessed = 0, upskilled = 0, verified = 0;
            for (JsonObject m : members) {
                String u = Json.s(m, "user_id");
                if (!r.store.where("hat_results", "user_id", u).isEmpty() || !r.store.where("adv_results", "user_id", u).isEmpty()
                        || !r.store.where("sjt_results", "user_id", u).isEmpty()
                        || !r.store.find("test_results", t -> Json.s(t, "user_id").equals(u) && Json.s(t, "kind").equals("sat")).isEmpty()) {
                    assessed++;
                }
                if (!r.store.find("test_results", t -> Json.s(t, "user_id").equals(u) && Json.s(t, "kind").equals("elearning")).isEmpty()) {
                    upskilled++;
                }
                JsonObject user = r.store.first("users", "id", u);
                if (user != null && "1".equals(Json.s(user, "profile_complete"))) verified++;
            }
            o.addProperty("msp_id", id);
            o.addProperty("city_name", ReferenceApi.name(r.store, "locations", Json.s(msp, "city_id")));
            o.addProperty("industry_type_name", ReferenceApi.name(r.store, "msp_industries", Json.s(msp, "industry_type")));
            o.addProperty("totalworkforce", String.valueOf(members.size()));
            o.addProperty("totalassessed", String.valueOf(assessed));
            o.addProperty("totalupskilled", String.valueOf(upskilled));
            o.addProperty("verified_workforce", String.valueOf(verified));
            boolean asked = !r.store.find("msp_join_requests", q -> Json.s(q, "user_id").equals(userId) && Json.s(q, "msp_id").equals(id)).isEmpty();
            o.addProperty("is_joined", asked || members.stream().anyMatch(m -> Json.s(m, "user_id").equals(userId)) ? "1" : "0");
            for (String k : new String[]{"msp_name", "about_us", "msp_website", "msp_email", "msp_mobile_no", "profile_image"}) {
                o.addProperty(k, Json.s(msp, k));
            }
            o.addProperty("msp_qualfication", ReferenceApi.name(r.store, "msp_qualifications", Json.s(msp, "msp_qualfication")));
            data.add(o);
        }
        JsonObject out = Json.ok(data.size() == 0 ? "No vendors found" : "success", data);
        out.add("filterdata", new JsonArray());
        return out;
    }

    /** A seeker's join (joinmsp: user_id, msp_id) or a job provider's request to join with its contact and needs
     * (emp_msp_join_request), one a user and vendor. */
    static JsonObject joinMsp(Req r, String table, String done, String again) {
        String userId = r.p("user_id"), mspId = r.p("msp_id");
        if (userId.isEmpty() || mspId.isEmpty()) return Json.fail("user_id and msp_id are required");
        if (r.store.find("msps", m -> mspId(m).equals(mspId)).isEmpty()) return Json.fail("No such vendor");
        synchronized (r.store) {
            if (!r.store.find(table, m -> Json.s(m, "user_id").equals(userId) && Json.s(m, "msp_id").equals(mspId)).isEmpty()) {
                return Json.fail(again);
            }
            JsonObject m = new JsonObject();
            r.store.update(m, r, "user_id", "msp_id", "contact_name", "contact_mobile", "contact_email", "subject",
                    "job_description", "company_name", "city_id");
            r.store.insert(table, m);
        }
        return Json.ok(done);
    }

    // ---- reviews about a person, by Aadhaar number

    static JsonObject reviews(Req r) {
        String aadhaar = r.p("aadhaar_no");
        JsonArray rows = new JsonArray();
        for (JsonObject review : r.store.where("reviews", "aadhaar_no", aadhaar)) rows.add(reviewRow(r.store, review));
        JsonObject out = !aadhaar.matches("\\d{12}") ? Json.fail("Please enter a valid 12 digit aadhaar number")
                : rows.size() == 0 ? Json.fail("No review found") : Json.ok(rows.size() + " review(s) found");
        out.add("alldata", rows);
        return out;
    }

    /** A review as JSReviewAdapter reads it: the poster's contact, the category with the review's date. */
    static JsonObject reviewRow(Store st, JsonObject review) {
        JsonObject o = review.deepCopy();
        JsonObject poster = st.first("users", "id", Json.s(review, "user_id"));
        o.addProperty("emp_name", Json.s(review, "employee_name"));
        o.addProperty("reviews", Json.s(review, "input_review"));
        o.addProperty("mobile", poster == null ? "" : Json.s(poster, "mobile_no"));
        o.addProperty("email", poster == null ? "" : Json.s(poster, "email"));
        String categoryId = Json.s(review, "category_id").isEmpty() ? Json.s(review, "category") : Json.s(review, "category_id");
        JsonObject cat = st.first("review_categories", "id", categoryId);
        JsonObject category = new JsonObject();
        category.addProperty("id", categoryId);
        category.addProperty("category_name", cat == null ? "" : Json.s(cat, "category_name"));
        category.addProperty("created_at", Json.s(review, "created_at"));
        o.add("category", category);
        return o;
    }

    static JsonObject resolve(Req r) {
        String aadhaar = r.p("aadhaar_no");
        if (r.p("full_name").isEmpty() || r.p("contact_no").isEmpty()) return Json.fail("Name and contact number are required");
        if (!aadhaar.matches("\\d{12}")) return Json.fail("Please enter a valid 12 digit aadhaar number");
        JsonObject request = new JsonObject();
        r.store.update(request, r, "full_name", "aadhaar_no", "contact_no", "employee_email");
        request.addProperty("status", "open");
        r.store.insert("resolve_requests", request);
        return Json.ok("Your request has been sent");
    }

    // ---- messages between a seeker and the companies of the jobs applied for

    static List<JsonObject> conversation(Store st, String a, String b) {
        return st.find("messages", m -> Json.s(m, "sender_id").equals(a) && Json.s(m, "reciver_id").equals(b)
                || Json.s(m, "sender_id").equals(b) && Json.s(m, "reciver_id").equals(a));
    }

    static JsonObject companies(Req r) {
        String userId = r.p("user_id");
        Map<String, JsonObject> byOwner = new LinkedHashMap<>();
        for (JsonObject a : r.store.where("applications", "user_id", userId)) {
            for (JsonObject job : r.store.find("jobs", j -> jobId(j).equals(Json.s(a, "job_id")))) {
                String owner = Json.s(job, "user_id");
                if (owner.isEmpty() || byOwner.containsKey(owner)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", owner);
                row.addProperty("companyname", Json.s(job, "company_name"));
                List<JsonObject> talk = conversation(r.store, userId, owner);
                JsonObject last = talk.isEmpty() ? null : talk.get(talk.size() - 1);
                row.addProperty("lastmessage", last == null ? "" : Json.s(last, "message_type").equals("2") ? "Image" : Json.s(last, "message"));
                row.addProperty("messagetime", last == null ? "" : Json.s(last, "created_at"));
                byOwner.put(owner, row);
            }
        }
        return Json.ok(byOwner.isEmpty() ? "No data" : "success", Json.array(byOwner.values()));
    }

    static JsonObject messages(Req r) {
        String userId = r.p("user_id"), other = r.p("reciver_id");
        JsonArray data = new JsonArray();
        for (JsonObject m : conversation(r.store, userId, other)) {
            if (Json.s(m, "reciver_id").equals(userId)) m.addProperty("is_read", "1");
            JsonObject o = m.deepCopy();
            String file = Json.s(m, "fileupload");
            o.addProperty("fileupload", file.isEmpty() ? "" : r.fileUrl(file));
            String at = Json.s(m, "created_at");
            o.addProperty("time", at.length() >= 16 ? at.substring(11, 16) : at);
            o.addProperty("messagetime", at);
            o.addProperty("display", Json.s(m, "sender_id").equals(userId) ? "right" : "left");
            data.add(o);
        }
        return Json.ok(data.size() == 0 ? "No data" : "success", data);
    }

    static JsonObject send(Req r) throws java.io.IOException {
        String type = r.p("chattype");
        if (r.p("user_id").isEmpty() || r.p("reciver_id").isEmpty()) return Json.fail("user_id and reciver_id are required");
        if (!Arrays.asList("1", "2").contains(type)) return Json.fail("chattype must be 1 (text) or 2 (image)");
        String file = type.equals("2") ? r.keepUpload("file") : null;
        if (type.equals("2") && file == null) return Json.fail("No image sent");
        if (type.equals("1") && r.p("message").isEmpty()) return Json.fail("Empty message");
        JsonObject m = new JsonObject();
        m.addProperty("sender_id", r.p("user_id"));
        m.addProperty("reciver_id", r.p("reciver_id"));
        m.addProperty("message", r.p("message"));
        m.addProperty("message_type", type);
        m.addProperty("fileupload", file == null ? "" : file);
        m.addProperty("is_read", "0");
        r.store.insert("messages", m);
        return Json.ok("success");
    }
}
