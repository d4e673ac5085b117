/* Stand-in backend (stubs/): endpoints for employees: login by code, token, assigned tasks, task quizzes.
 * Employees, their tasks (emp_tasks) and the tasks' quizzes (emp_tests) are seed data (seed/employee.json);
 * verify-otp keeps a token (emp_tokens) that the other endpoints take as "Authorization: Bearer <token>".
 * A submitted quiz is stored (emp_test_results) and raises its task's progress. */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class EmployeeApi {
    private static final String LOGIN = "employee-login";
    /** The bytes of a small MP4 file (an "ftyp" box only): the videos the seed names; the app only streams them. */
    private static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private EmployeeApi() {
    }

    static void register(StubServer s) {
        s.store.seed("seed/employee.json");
        try {
            for (JsonObject t : s.store.table("emp_tasks")) {
                File f = new File(s.uploads, Json.s(t, "video_url"));
                if (!f.exists()) Files.write(f.toPath(), VIDEO);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.on("POST", "employee/send-otp", EmployeeApi::sendOtp);
        s.on("POST", "employee/verify-otp", EmployeeApi::verifyOtp);
        s.on("GET", "employee/employee-assigned-task", r -> signedIn(r, EmployeeApi::tasks));
        s.on("GET", "employee/employee-task-detail/{id}", r -> signedIn(r, EmployeeApi::taskDetail));
        s.on("GET", "employee/test/{lang}/{task_id}", r -> signedIn(r, EmployeeApi::quiz));
        s.on("POST", "employee/elearning/save-test", r -> signedIn(r, EmployeeApi::saveTest));
    }

    private interface EmployeeHandler {
        Object handle(Req r, JsonObject employee);
    }

    /** Runs the handler for the employee whose token the request carries; refuses a missing or unknown token. */
    private static Object signedIn(Req r, EmployeeHandler h) {
        String auth = r.header("authorization");
        JsonObject token = auth.startsWith("Bearer ") ? r.store.first("emp_tokens", "token", auth.substring(7).trim()) : null;
        JsonObject employee = token == null ? null : r.store.first("employees", "id", Json.s(token, "employee_id"));
        if (employee == null) return Json.fail("Unauthorized: please log in again");
        return h.handle(r, employee);
    }

    private static Object sendOtp(Req r) {
        String mobile = r.p("mobile_no");
        if (r.store.first("employees", "mobile_no", mobile) == null) return Json.fail("Employee not found");
        r.store.issueCode(LOGIN, mobile);
        return Json.ok("OTP sent to +91 " + mobile);
    }

    private static Object verifyOtp(Req r) {
        String mobile = r.p("mobile_no");
        JsonObject employee = r.store.first("employees", "mobile_no", mobile);
        if (employee == null || !r.store.useCode(LOGIN, mobile, r.p("otp"))) return Json.fail("Invalid OTP");
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("employee_id", Json.s(employee, "id"));
        r.store.insert("emp_tokens", token);
        JsonObject data = Json.pick(employee, "age", "employee_name", "aadhaar_no", "mobile_no", "email_address",
                "location", "document", "account_token", "active", "search_made");
        data.addProperty("id", Integer.parseInt(Json.s(employee, "id")));
        data.addProperty("employer_id", Integer.parseInt(Json.s(employee, "employer_id")));
        data.addProperty("image", Json.s(employee, "image").isEmpty() ? "" : r.fileUrl(Json.s(employee, "image")));
        data.addProperty("otp", r.p("otp"));
        JsonObject o = Json.ok("Login successful", data);
        o.addProperty("token", Json.s(token, "token"));
        return o;
    }

    private static List<JsonObject> tasksOf(Req r, JsonObject employee) {
        return r.store.where("emp_tasks", "employee_id", Json.s(employee, "id"));
    }

    /** The employee's tasks; is_completed carries the progress as a number (the list's progress bar shows it). */
    private static Object tasks(Req r, JsonObject employee) {
        JsonArray data = new JsonArray();
        for (JsonObject t : tasksOf(r, employee)) {
            JsonObject o = Json.pick(t, "title", "category_name", "percent_completed");
            o.addProperty("id", Integer.parseInt(Json.s(t, "id")));
            o.addProperty("test_id", Integer.parseInt(Json.s(t, "test_id")));
            o.addProperty("is_completed", Integer.parseInt(Json.s(t, "percent_completed")));
            data.add(o);
        }
        return Json.ok(data.size() == 0 ? "No task assigned" : "success", data);
    }

    private static Object taskDetail(Req r, JsonObject employee) {
        JsonArray data = new JsonArray();
        for (JsonObject t : tasksOf(r, employee)) {
            if (!Json.s(t, "id").equals(r.pathVars.get("id"))) continue;
            JsonObject o = Json.pick(t, "title", "description", "category_name", "subcategory_name", "percent_completed",
                    "video_completed_time", "is_completed");
            o.addProperty("id", Integer.parseInt(Json.s(t, "id")));
            o.addProperty("test_id", Integer.parseInt(Json.s(t, "test_id")));
            o.addProperty("video_url", r.fileUrl(Json.s(t, "video_url")));
            o.addProperty("video_thumbnail_url", r.fileUrl(Json.s(t, "video_thumbnail_url")));
            data.add(o);
        }
        return data.size() == 0 ? Json.fail("Task not found") : Json.ok("success", data);
    }

    /** The quiz with this id when one of the employee's tasks has it, else null. */
    private static JsonObject testOf(Req r, JsonObject employee, String testId) {
        for (JsonObject t : tasksOf(r, employee)) {
            if (Json.s(t, "test_id").equals(testId)) return r.store.first("emp_tests", "id", testId);
        }
        return null;
    }

    /** The quiz and its questions; the path's task_id slot holds the test id, as the app sends it. */
    private static Object quiz(Req r, JsonObject employee) {
        JsonObject test = testOf(r, employee, r.pathVars.get("task_id"));
        if (test == null) return Json.fail("Test not found");
        JsonObject head = new JsonObject();
        for (String k : new String[]{"id", "category_id", "sub_category", "total_time", "min_passing_marks"}) {
            head.addProperty(k, Integer.parseInt(Json.s(test, k)));
        }
        head.addProperty("name", Json.s(test, "name"));
        head.addProperty("instrucation", Json.s(test, "instrucation"));
        JsonArray questions = new JsonArray();
        for (JsonElement q : test.getAsJsonArray("questions")) {
            JsonObject row = q.getAsJsonObject();
            JsonObject o = Json.pick(row, "question_eng", "desc_eng", "marks");
            o.addProperty("id", Integer.parseInt(Json.s(row, "id")));
            o.addProperty("is_correct_id", Integer.parseInt(Json.s(row, "is_correct_id")));
            JsonArray options = new JsonArray();
            for (JsonElement op : row.getAsJsonArray("option")) {
                JsonObject x = new JsonObject();
                x.addProperty("id", Integer.parseInt(Json.s(op.getAsJsonObject(), "id")));
                x.addProperty("option", Json.s(op.getAsJsonObject(), "option"));
                options.add(x);
            }
            o.add("option", options);
            questions.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("test", head);
        data.add("questions", questions);
        return Json.ok("success", data);
    }

    /** Grades the answers ([{"question_id","answer"}]) by is_correct_id and marks, stores the result, and
     * raises the progress of the employee's tasks with this quiz to the best result (complete when passed). */
    private static Object saveTest(Req r, JsonObject employee) {
        String testId = r.p("test_id");
        JsonObject test = testOf(r, employee, testId);
        if (test == null) return Json.fail("Test not found");
        Map<String, String> answers = new HashMap<>();
        try {
            for (JsonElement a : new Gson().fromJson(r.p("answers"), JsonArray.class)) {
                answers.put(Json.s(a.getAsJsonObject(), "question_id"), Json.s(a.getAsJsonObject(), "answer"));
            }
        } catch (RuntimeException e) {
            return Json.fail("Please send the answers");
        }
        int total = 0, earned = 0;
        for (JsonElement q : test.getAsJsonArray("questions")) {
            JsonObject row = q.getAsJsonObject();
            int marks = Integer.parseInt(Json.s(row, "marks"));
            total += marks;
            if (Json.s(row, "is_correct_id").equals(answers.get(Json.s(row, "id")))) earned += marks;
        }
        boolean passed = earned >= Integer.parseInt(Json.s(test, "min_passing_marks"));
        int percent = total == 0 ? 0 : earned * 100 / total;
        JsonObject result = new JsonObject();
        result.addProperty("employee_id", Json.s(employee, "id"));
        result.addProperty("test_id", testId);
        result.addProperty("test_result", passed ? "Pass" : "Fail");
        result.addProperty("total_marks", total);
        result.addProperty("mark_earned", earned);
        result.addProperty("mark_deduct", 0);
        result.addProperty("result_percent", percent);
        result.addProperty("test_question", r.p("answers"));
        r.store.insert("emp_test_results", result);
        synchronized (r.store) {
            for (JsonObject t : tasksOf(r, employee)) {
                if (!Json.s(t, "test_id").equals(testId)) continue;
                t.addProperty("percent_completed", String.valueOf(Math.max(percent, Integer.parseInt(Json.s(t, "percent_completed")))));
                if (passed) t.addProperty("is_completed", "1");
            }
        }
        JsonObject data = result.deepCopy();
        data.addProperty("id", Integer.parseInt(Json.s(result, "id")));
        data.addProperty("employee_id", Integer.parseInt(Json.s(employee, "id")));
        data.addProperty("user_id", Integer.parseInt(Json.s(employee, "id")));
        data.addProperty("test_id", Integer.parseInt(testId));
        data.addProperty("report_name", "");
        data.addProperty("emp_type", 0);
        data.addProperty("test_dstatus", passed ? 1 : 0);
        data.addProperty("certificate_file", "");
        data.remove("created_at");
        return Json.ok((passed ? "Passed" : "Failed") + ": " + earned + " of " + total + " marks (" + percent + "%)", data);
    }
}
