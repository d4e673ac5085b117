/* Stand-in backend (stubs/): endpoints for vendors (MSPs): register, login (also the job providers'),
 * passwords, MSP profile, MSP jobs, employers' jobs. Seeded from seed/vendor.json (the MSP form's option
 * lists and a demo vendor).
 * Tables: users (id, user_type "4" vendor or a provider's type, name, username, email, password,
 * mobile_no, company_name, city_id, profile_image), msps (id = msp_id, user_id, msp_name, msp_email,
 * msp_mobile_no, msp_website, city_id, about_us, profile_image and the option ids of the MSP form),
 * jobs (kind "msp": the postjobmsp fields as sent, job_id = id, msp_id, status), msp_job_requests. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class VendorApi {
    static final String VENDOR = "4";
    private static final String AVATAR = "avatar.png";
    private static final String[] MSP_OPTIONS = {"msp_qualfication", "type_of_workforce", "workforce_having_experience",
            "industry_type", "type_of_origination", "level_of_skillfull", "work_force_identity", "experince_logistice"};
    private static final String[] MSP_JOB = {"contact_mobile", "contact_name", "salaryform", "salaryto", "contact_email",
            "company_name", "jobtitle", "emp_city", "numberofpost", "job_description", "user_id", "job_title_id", "city_id",
            "education", "experience"};

    private VendorApi() {
    }

    static void register(StubServer s) {
        s.store.seed("seed/vendor.json");
        s.on("POST", "employee-regiter", VendorApi::register);
        s.on("POST", "employee-login", VendorApi::login);
        s.on("POST", "forgot-password", VendorApi::forgotPassword);
        s.on("POST", "change-password", VendorApi::changePassword);
        s.on("POST", "mspdatalist", VendorApi::mspOptions);
        s.on("POST", "findmspdetialsbyid", VendorApi::mspDetails);
        s.on("POST", "updatemspprofile", VendorApi::updateMsp);
        s.on("POST", "postjobmsp", VendorApi::postJob);
        s.on("POST", "jobmspupdate", VendorApi::updateJob);
        s.on("POST", "allempjoblist", VendorApi::employersJobs);
        s.on("POST", "employerjoinrequestformsp", VendorApi::requestToSupply);
    }

    private static JsonObject register(Req r) {
        for (String f : new String[]{"company_name", "email", "contact_no", "password", "city_id", "name", "user_type"}) {
            if (r.p(f).isEmpty()) return Json.fail("Please fill " + f);
        }
        if (r.store.first("users", "email", r.p("email")) != null) return Json.fail("This email is already registered");
        JsonObject user = new JsonObject();
        user.addProperty("user_type", r.p("user_type"));
        user.addProperty("name", r.p("name"));
        user.addProperty("username", r.p("name"));
        user.addProperty("email", r.p("email"));
        user.addProperty("password", r.p("password"));
        user.addProperty("mobile_no", r.p("contact_no"));
        user.addProperty("company_name", r.p("company_name"));
        user.addProperty("city_id", r.p("city_id"));
        user.addProperty("profile_image", AVATAR);
        r.store.insert("users", user);
        if (VENDOR.equals(r.p("user_type"))) {
            JsonObject msp = new JsonObject();
            msp.addProperty("user_id", Json.s(user, "id"));
            msp.addProperty("msp_name", r.p("company_name"));
            msp.addProperty("msp_email", r.p("email"));
            msp.addProperty("msp_mobile_no", r.p("contact_no"));
            msp.addProperty("msp_website", "");
            msp.addProperty("city_id", r.p("city_id"));
            msp.addProperty("about_us", "");
            msp.addProperty("profile_image", AVATAR);
            for (String f : MSP_OPTIONS) msp.addProperty(f, "0");
            r.store.insert("msps", msp);
            msp.addProperty("msp_id", Json.s(msp, "id"));
            user.addProperty("msp_id", Json.s(msp, "id"));
        }
        return signedIn(r, user, "Registered successfully");
    }

    private static JsonObject login(Req r) {
        String type = r.p("user_type");
        List<JsonObject> found = r.store.find("users", u -> Json.s(u, "email").equalsIgnoreCase(r.p("email"))
                && Json.s(u, "password").equals(r.p("password")) && !r.p("password").isEmpty()
                && (type.isEmpty() || type.equals(Json.s(u, "user_type"))));
        return found.isEmpty() ? Json.fail("Invalid credentials") : signedIn(r, found.get(0), "Login success");
    }

    /** The login answer: the union of what the vendor's and the provider's screens store. */
    static JsonObject signedIn(Req r, JsonObject user, String msg) {
        JsonObject msp = r.store.first("msps", "user_id", Json.s(user, "id"));
        JsonObject d = new JsonObject();
        String cityId = msp == null ? Json.s(user, "city_id") : Json.s(msp, "city_id");
        String image = msp == null ? Json.s(user, "profile_image") : Json.s(msp, "profile_image");
        d.addProperty("id", Json.s(user, "id"));
        d.addProperty("user_id", Json.s(user, "id"));
        d.addProperty("name", Json.s(user, "name"));
        d.addProperty("username", Json.s(user, "name"));
        d.addProperty("email", Json.s(user, "email"));
        d.addProperty("mobile_no", Json.s(user, "mobile_no"));
        d.addProperty("city_id", cityId);
        d.addProperty("city_name", ReferenceApi.name(r.store, "locations", cityId));
        d.addProperty("company", Json.s(user, "company_name"));
        d.addProperty("profile_image", image.isEmpty() ? AVATAR : image);
        d.addProperty("logo", image.isEmpty() ? AVATAR : image);
        for (String f : new String[]{"msp_id", "msp_name", "msp_email", "msp_mobile_no", "msp_website"}) {
            d.addProperty(f, msp == null ? "" : Json.s(msp, f.equals("msp_id") ? "id" : f));
        }
        JsonObject o = Json.ok(msg, d);
        o.addProperty("url", r.base() + "/files");
        return o;
    }

    private static JsonObject forgotPassword(Req r) {
        if (r.store.first("users", "email", r.p("email")) == null) return Json.fail("This email is not registered");
        r.store.issueCode("reset", r.p("email"));
        return Json.ok("We have sent a code to your email");
    }

    private static JsonObject changePassword(Req r) {
        JsonObject user = r.store.first("users", "email", r.p("email"));
        if (user == null) return Json.fail("This email is not registered");
        if (r.p("password").isEmpty() || !r.p("password").equals(r.p("confirm_password"))) return Json.fail("Passwords do not match");
        if (!r.store.useCode("reset", r.p("email"), r.p("otp"))) return Json.fail("Invalid OTP");
        synchronized (r.store) {
            user.addProperty("password", r.p("password"));
        }
        return Json.ok("Password changed");
    }

    private static JsonObject mspOptions(Req r) {
        JsonObject d = new JsonObject();
        d.add("typeofinustry", Store.rows(r.store.table("msp_industries")));
        d.add("mspquailification", Store.rows(r.store.table("msp_qualifications")));
        d.add("typeofworkforce", Store.rows(r.store.table("msp_workforce_types")));
        d.add("identlyproof", Store.rows(r.store.table("msp_identity_proofs")));
        d.add("typeoforigination", Store.rows(r.store.table("msp_organisation_types")));
        d.add("Logisticsandscm", Store.rows(r.store.table("msp_logistics")));
        return Json.ok("success", d);
    }

    private static JsonObject mspDetails(Req r) {
        JsonArray data = new JsonArray();
        JsonObject msp = r.store.first("msps", "id", r.p("id"));
        if (msp != null) {
            JsonObject row = msp.deepCopy();
            row.addProperty("msp_id", Json.s(msp, "id"));
            row.addProperty("city_name", ReferenceApi.name(r.store, "locations", Json.s(msp, "city_id")));
            row.addProperty("industry_type_name", ReferenceApi.name(r.store, "msp_industries", Json.s(msp, "industry_type")));
            data.add(row);
        }
        JsonObject o = Json.ok(data.size() == 0 ? "No data found" : "success", data);
        o.addProperty("url", r.base() + "/files");
        return o;
    }

    private static JsonObject updateMsp(Req r) throws Exception {
        JsonObject msp = r.store.first("msps", "id", r.p("msp_id"));
        if (msp == null) return Json.fail("MSP not found");
        if (r.p("msp").isEmpty()) return Json.fail("Please enter the name");
        String image = r.keepUpload("profile_image");
        synchronized (r.store) {
            r.store.update(msp, r, MSP_OPTIONS);
            r.store.update(msp, r, "city_id", "about_us", "msp_website");
            msp.addProperty("msp_name", r.p("msp"));
            if (image != null) msp.addProperty("profile_image", image);
        }
        return signedIn(r, r.store.first("users", "id", Json.s(msp, "user_id")), "success");
    }

    private static JsonObject postJob(Req r) {
        JsonObject msp = r.store.first("msps", "user_id", r.p("user_id"));
        if (msp == null) return Json.fail("Vendor not found");
        String missing = missing(r);
        if (missing != null) return Json.fail("Please fill " + missing);
        JsonObject job = new JsonObject();
        job.addProperty("kind", "msp");
        job.addProperty("msp_id", Json.s(msp, "id"));
        job.addProperty("status", "Active");
        job.addProperty("verified", "0");
        for (String f : MSP_JOB) job.addProperty(f, r.p(f));
        job.addProperty("specify_job_title", r.p("specify_job_title"));
        r.store.insert("jobs", job);
        job.addProperty("job_id", Json.s(job, "id"));
        return Json.ok("Job posted successfully");
    }

    private static JsonObject updateJob(Req r) {
        List<JsonObject> jobs = r.store.find("jobs", j -> SeekerJobsApi.jobId(j).equals(r.p("job_id"))
                && "msp".equals(Json.s(j, "kind")) && Json.s(j, "user_id").equals(r.p("user_id")));
        if (jobs.isEmpty()) return Json.fail("Job not found");
        String missing = missing(r);
        if (missing != null) return Json.fail("Please fill " + missing);
        r.store.update(jobs.get(0), r, MSP_JOB);
        r.store.update(jobs.get(0), r, "specify_job_title");
        return Json.ok("Job updated successfully");
    }

    private static String missing(Req r) {
        for (String f : MSP_JOB) if (r.p(f).isEmpty() && !f.equals("job_title_id")) return f;
        return null;
    }

    /** Employers' jobs shared with manpower suppliers, with whether this MSP asked to supply each. */
    private static JsonObject employersJobs(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject job : r.store.find("jobs", j -> !"msp".equals(Json.s(j, "kind"))
                && "1".equals(Json.s(j, "sharewithmanpower")) && SeekerJobsApi.active(j))) {
            JsonObject row = SeekerJobsApi.jobRow(r.store, job, "");
            String jobId = Json.s(row, "job_id");
            boolean asked = !r.store.find("msp_job_requests", q -> Json.s(q, "job_id").equals(jobId)
                    && Json.s(q, "msp_id").equals(r.p("msp_id"))).isEmpty();
            row.addProperty("isapplyed", asked ? "1" : "0");
            data.add(row);
        }
        JsonObject o = Json.ok("", data);
        o.add("filterdata", new JsonArray());
        return o;
    }

    private static JsonObject requestToSupply(Req r) {
        for (String f : new String[]{"contact_name", "contact_mobile", "contact_email", "job_description", "subject",
                "company_name", "msp_id", "user_id", "job_id"}) {
            if (r.p(f).isEmpty()) return Json.fail("Please fill " + f);
        }
        if (r.store.find("jobs", j -> SeekerJobsApi.jobId(j).equals(r.p("job_id"))).isEmpty()) return Json.fail("Job not found");
        JsonObject q = new JsonObject();
        for (String f : new String[]{"contact_name", "contact_mobile", "contact_email", "job_description", "subject",
                "company_name", "city_id", "msp_id", "user_id", "job_id"}) {
            q.addProperty(f, r.p(f));
        }
        r.store.insert("msp_job_requests", q);
        return Json.ok("Request sent");
    }
}
