/* Stand-in backend (stubs/): endpoints for job seekers: login by mobile and code, personal details, profile, education, experience, dashboard. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class SeekerApi {
    static final String SEEKER = "seeker";
    private static final String LOGIN = "seeker-login";

    private SeekerApi() {
    }

    static void register(StubServer s) {
        s.store.seed("seed/seeker.json");
        s.on("POST", "loginwithmobile", SeekerApi::loginWithMobile);
        s.on("POST", "checkandloginwithotp", SeekerApi::checkOtp);
        s.on("POST", "updatepersonalinfo", SeekerApi::personalInfo);
        s.on("POST", "updateprofile", SeekerApi::updateProfile);
        s.on("POST", "user_addeducation", r -> saveEducation(r, true));
        s.on("POST", "user_updateeducation", r -> saveEducation(r, false));
        s.on("POST", "user_deleteeducation", r -> delete(r, "educations_rec", "Education deleted"));
        s.on("POST", "user_listeducation", SeekerApi::listEducation);
        s.on("POST", "user_addexperence", r -> saveExperience(r, true));
        s.on("POST", "user_updateexperence", r -> saveExperience(r, false));
        s.on("POST", "user_deleteexperence", r -> delete(r, "experiences", "Experience deleted"));
        s.on("POST", "user_listexperence", SeekerApi::listExperience);
        s.on("POST", "jobseekerdashboard", SeekerApi::dashboard);
    }

    /** The seeker with this id, or null. */
    static JsonObject seeker(Store store, String id) {
        List<JsonObject> rows = store.find("users", u -> SEEKER.equals(Json.s(u, "user_type")) && Json.s(u, "id").equals(id));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject byMobile(Store store, String mobile) {
        List<JsonObject> rows = store.find("users", u -> SEEKER.equals(Json.s(u, "user_type")) && Json.s(u, "mobile_no").equals(mobile));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static Object loginWithMobile(Req r) {
        String mobile = r.p("mobile_no");
        if (!mobile.matches("[0-9]{10}")) return Json.fail("Please enter valid mobile no");
        r.store.issueCode(LOGIN, mobile);
        return Json.ok("Otp Send success");
    }

    private static Object checkOtp(Req r) {
        String mobile = r.p("mobile_no");
        if (!r.store.useCode(LOGIN, mobile, r.p("otp"))) return Json.fail("Invalid OTP");
        JsonObject user = byMobile(r.store, mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_type", SEEKER);
            user.addProperty("mobile_no", mobile);
            user.addProperty("profile_complete", "0");
            r.store.insert("users", user);
        }
        boolean complete = "1".equals(Json.s(user, "profile_complete"));
        return profileReply(r, user, complete ? "Login success" : "Please complete your profile", complete ? "1" : "0");
    }

    private static Object personalInfo(Req r) {
        String mobile = r.p("mobile_no");
        if (r.p("name").isEmpty() || !mobile.matches("[0-9]{10}")) return Json.fail("Please enter name and mobile no");
        JsonObject user = byMobile(r.store, mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_type", SEEKER);
            user.addProperty("mobile_no", mobile);
            r.store.insert("users", user);
        }
        synchronized (r.store) {
            r.store.update(user, r, "name", "email", "current_working", "education_id", "location_id");
            user.addProperty("desigination_id", r.p("desigination"));
            user.addProperty("profile_complete", "1");
        }
        return profileReply(r, user, "Profile saved", "1");
    }

    private static Object updateProfile(Req r) throws Exception {
        JsonObject user = seeker(r.store, r.p("user_id"));
        if (user == null) return Json.fail("User not found");
        if (r.p("name").isEmpty()) return Json.fail("Please enter fullname");
        String photo = r.keepUpload("profileimage");
        synchronized (r.store) {
            r.store.update(user, r, "name", "current_working", "education_id", "location_id");
            if (r.has("desigination")) user.addProperty("desigination_id", r.p("desigination"));
            if (photo != null) user.addProperty("profile_image", photo);
            user.addProperty("profile_complete", "1");
        }
        return profileReply(r, user, "Profile updated", "1");
    }

    /** The ProfileModel reply: the user as the seeker screens store it in their session. */
    private static JsonObject profileReply(Req r, JsonObject user, String msg, String isLogin) {
        Store st = r.store;
        JsonObject d = Json.pick(user, "id", "name", "email", "mobile_no", "current_working", "desigination_id",
                "education_id", "location_id", "gender", "age");
        d.addProperty("desigination", ReferenceApi.name(st, "designations", Json.s(user, "desigination_id")));
        d.addProperty("education", ReferenceApi.name(st, "educations", Json.s(user, "education_id")));
        d.addProperty("location_name", ReferenceApi.name(st, "locations", Json.s(user, "location_id")));
        String photo = Json.s(user, "profile_image");
        d.addProperty("profile_image", photo.isEmpty() ? "" : r.fileUrl(photo));
        JsonObject o = Json.ok(msg, d);
        o.addProperty("is_login", isLogin);
        return o;
    }

    private static Object saveEducation(Req r, boolean adding) {
        JsonObject row = adding ? new JsonObject() : r.store.first("educations_rec", "id", r.p("id"));
        if (row == null || !adding && !Json.s(row, "user_id").equals(r.p("user_id"))) return Json.fail("Education not found");
        if (seeker(r.store, r.p("user_id")) == null) return Json.fail("User not found");
        if (r.p("univercity_id").isEmpty() || r.p("course_id").isEmpty() || r.p("from_year").isEmpty()) {
            return Json.fail("Please fill university, course and years");
        }
        synchronized (r.store) {
            r.store.update(row, r, "user_id", "univercity_id", "univercity_name", "course_id", "course_name",
                    "from_year", "end_year", "city_id", "pecentile");
        }
        if (adding) r.store.insert("educations_rec", row);
        return Json.ok(adding ? "Education added" : "Education updated");
    }

    private static Object listEducation(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject e : r.store.where("educations_rec", "user_id", r.p("user_id"))) {
            JsonObject o = Json.pick(e, "id", "user_id", "course_id", "univercity_id", "from_year", "end_year", "pecentile", "city_id");
            o.addProperty("course_name", named(r.store, e, "course_name", "courses", "course_id"));
            o.addProperty("university_name", named(r.store, e, "univercity_name", "universities", "univercity_id"));
            o.addProperty("city_name", ReferenceApi.name(r.store, "locations", Json.s(e, "city_id")));
            data.add(o);
        }
        return Json.ok("", data);
    }

    /** The free text typed for "Other", else the name of the picked reference row. */
    private static String named(Store st, JsonObject row, String typed, String table, String idField) {
        String own = Json.s(row, typed);
        return own.isEmpty() ? ReferenceApi.name(st, table, Json.s(row, idField)) : own;
    }

    private static Object saveExperience(Req r, boolean adding) {
        JsonObject row = adding ? new JsonObject() : r.store.first("experiences", "id", r.p("id"));
        if (row == null) return Json.fail("Experience not found");
        if (adding && seeker(r.store, r.p("user_id")) == null) return Json.fail("User not found");
        if (r.p("company").isEmpty() || r.p("start_join_date").isEmpty()) return Json.fail("Please fill company and start date");
        synchronized (r.store) {
            r.store.update(row, r, "user_id", "experince", "designation", "company", "start_join_date", "end_join_date",
                    "location", "location_id", "current_working", "specify_job_title");
            if ("Yes".equalsIgnoreCase(r.p("current_working"))) row.addProperty("end_join_date", "");
        }
        if (adding) r.store.insert("experiences", row);
        return Json.ok(adding ? "Experience added" : "Experience updated");
    }

    private static Object listExperience(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject e : r.store.where("experiences", "user_id", r.p("user_id"))) {
            JsonObject o = Json.pick(e, "id", "user_id", "designation", "company", "location", "location_id", "experince",
                    "start_join_date", "end_join_date", "current_working", "created_at");
            o.addProperty("start_join_date_org", Json.s(e, "start_join_date"));
            o.addProperty("end_join_date_org", Json.s(e, "end_join_date"));
            o.addProperty("designation_name", ReferenceApi.name(r.store, "designations", Json.s(e, "designation")));
            JsonObject place = r.store.first("locations", "id", Json.s(e, "location_id"));
            o.addProperty("country", place == null ? "" : Json.s(place, "country"));
            o.addProperty("statename", place == null ? "" : Json.s(place, "statename"));
            data.add(o);
        }
        return Json.ok("", data);
    }

    private static Object delete(Req r, String table, String msg) {
        String id = r.p("id");
        return r.store.delete(table, x -> Json.s(x, "id").equals(id)) ? Json.ok(msg) : Json.fail("Not found");
    }

    /** The seeker's results: skill tests (sat), e-learning tests and WAT reports. */
    private static Object dashboard(Req r) {
        String user = r.p("user_id");
        JsonObject d = new JsonObject();
        d.add("sat", results(r.store, user, "sat"));
        d.add("elearning", results(r.store, user, "elearning"));
        JsonArray wat = new JsonArray();
        for (String table : new String[]{"hat_results", "adv_results"}) {
            for (JsonObject x : r.store.where(table, "user_id", user)) {
                if (!Json.s(x, "report").isEmpty()) wat.add(Json.pick(x, "id", "report", "created_at"));
            }
        }
        d.add("wat", wat);
        return Json.ok("success", d);
    }

    private static JsonArray results(Store st, String user, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject x : st.find("test_results", t -> Json.s(t, "user_id").equals(user) && Json.s(t, "kind").equals(kind))) {
            JsonObject o = Json.pick(x, "id", "test_id", "name", "test_result", "total_marks", "mark_earned", "mark_deduct",
                    "result_percent", "certificate_file", "report_name", "created_at");
            if (Json.s(o, "name").isEmpty()) o.addProperty("name", ReferenceApi.name(st, "skill_tests", Json.s(x, "test_id")));
            out.add(o);
        }
        return out;
    }
}
