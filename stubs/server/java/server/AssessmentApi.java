/* Stand-in backend (stubs/): endpoints for the WAT, advanced WAT, SJT and skill tests and their results.
 * The test banks come from seed/tests.json; a result is worked out here from the answers sent, stored,
 * and written as a small PDF report under the served files.
 * Result tables (read by SeekerApi's jobseekerdashboard and by the provider's candidate lists):
 *   hat_results  (basic WAT)    user_id, result, percent, result_category[], report (PDF URL)
 *   adv_results  (advanced WAT) user_id, test_id, answer, langauage, start/end times, section_a/b/c, result, report
 *   sjt_results                 user_id, test_id, answer, start_time, langauage, marks, maximum_marks, percent, result_category[]
 *   test_results (kind "sat")   user_id, test_id, name, total_marks, mark_earned, mark_deduct, test_result,
 *                               result_percent, test_question, certificate_file, report_name (PDF URLs), emp_type
 * The task twins (emp-*) take the test the seeker_tasks row names by referenceid (wat: adv_tests 1, sjt:
 * sjt_tests 7, sat: skill_tests 1-5) and mark that row complete. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AssessmentApi {
    /** The languages of the basic WAT, as its question keys spell them. */
    private static final String[] LANGS = {"english", "hindi", "urdu", "bengali", "malayalam", "tamil"};
    /** The advanced WAT the plain flow takes (wat-advance names none). */
    private static final String OPEN_ADV_TEST = "1";

    private AssessmentApi() {
    }

    static void register(StubServer s) {
        s.store.seed("seed/tests.json");
        s.on("POST", "hat_test", AssessmentApi::hatTest);
        s.on("POST", "submithat_test", AssessmentApi::submitHat);
        s.on("POST", "wat-advance", r -> advTest(r, OPEN_ADV_TEST));
        s.on("POST", "emp-wat-advance", r -> advTest(r, r.p("test_id")));
        s.on("POST", "wat-submit", r -> submitAdv(r, OPEN_ADV_TEST, false));
        s.on("POST", "emp-wat-submit", r -> submitAdv(r, r.p("test_id"), true));
        s.on("POST", "sjt", AssessmentApi::sjtTest);
        s.on("POST", "emp-sjt-test", AssessmentApi::sjtTest);
        s.on("POST", "sjt-submit", r -> submitSjt(r, false));
        s.on("POST", "emp-sjt-submit", r -> submitSjt(r, true));
        s.on("POST", "skillcategory", r -> Json.ok("success", Json.array(r.store.table("skill_categories"))));
        s.on("POST", "getskilltestbycategory", AssessmentApi::testsByCategory);
        s.on("POST", "skilltest", AssessmentApi::skillTest);
        s.on("POST", "emp-skilltest", AssessmentApi::skillTest);
        s.on("POST", "skill-submit", r -> submitSkill(r, false));
        s.on("POST", "emp-skill-submit", r -> submitSkill(r, true));
    }

    // ------------------------------------------------------------------ basic WAT

    /** The questions with their options in every language; none for a seeker who has a result. */
    private static Object hatTest(Req r) {
        JsonArray data = new JsonArray();
        if (r.store.first("hat_results", "user_id", r.p("user_id")) == null) {
            for (JsonObject q : r.store.table("hat_questions")) {
                JsonObject o = q.deepCopy();
                for (String lang : LANGS) {
                    JsonArray options = new JsonArray();
                    for (JsonObject scale : r.store.table("hat_scale")) {
                        JsonObject option = new JsonObject();
                        option.addProperty("id", Json.s(scale, "id"));
                        option.addProperty("name", Json.s(scale, lang));
                        options.add(option);
                    }
                    o.add(lang + "_option", options);
                }
                data.add(o);
            }
        }
        return Json.ok(data.size() == 0 ? "Already test taken" : "success", data);
    }

    /** Per category: the scores of the chosen options as a percent of the best possible. */
    private static Object submitHat(Req r) throws IOException {
        String user = r.p("user_id");
        JsonObject seeker = SeekerApi.seeker(r.store, user);
        if (seeker == null) return Json.fail("User not found");
        if (r.store.first("hat_results", "user_id", user) != null) return Json.fail("Already test taken");
        Map<String, JsonObject> answers = answers(r.p("answer"));
        if (answers == null || answers.isEmpty()) return Json.fail("Please answer the questions");
        int best = 0;
        for (JsonObject scale : r.store.table("hat_scale")) best = Math.max(best, num(scale, "score"));
        JsonArray categories = new JsonArray();
        int sum = 0;
        for (JsonObject c : r.store.table("hat_categories")) {
            int got = 0, max = 0;
            for (JsonObject q : r.store.where("hat_questions", "category_id", Json.s(c, "id"))) {
                max += best;
                JsonObject a = answers.get(Json.s(q, "id"));
                JsonObject chosen = a == null ? null : r.store.first("hat_scale", "id", Json.s(a, "answer"));
                if (chosen != null) got += num(chosen, "score");
            }
            int percent = percent(got, max);
            sum += percent;
            JsonObject rc = new JsonObject();
            rc.addProperty("category_id", Json.s(c, "id"));
            rc.addProperty("category_name", Json.s(c, "name"));
            rc.addProperty("marks_obtained", String.valueOf(percent));
            rc.addProperty("maximum_marks", "100");
            categories.add(rc);
        }
        int overall = categories.size() == 0 ? 0 : Math.round((float) sum / categories.size());
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user);
        row.addProperty("result", label(overall));
        row.addProperty("percent", String.valueOf(overall));
        row.add("result_category", categories);
        r.store.insert("hat_results", row);
        List<String> lines = header("Work Attitude Test (WAT) report", seeker, row);
        for (JsonElement e : categories) {
            JsonObject rc = e.getAsJsonObject();
            lines.add(Json.s(rc, "category_name") + ": " + Json.s(rc, "marks_obtained") + " / 100");
        }
        lines.add("Overall: " + overall + " / 100 - " + label(overall));
        report(r, row, "report", "wat-report-" + Json.s(row, "id") + ".pdf", lines);
        JsonObject data = new JsonObject();
        data.addProperty("result", label(overall));
        data.add("result_category", categories.deepCopy());
        return Json.ok("Test submitted successfully", data);
    }

    // ------------------------------------------------------------------ advanced WAT

    /** Sections A, B and C of the test, without the option scores; images are files of this server. */
    private static Object advTest(Req r, String testId) {
        JsonObject test = r.store.first("adv_tests", "id", testId);
        JsonObject o = test == null ? Json.fail("No test found") : Json.ok("success");
        o.addProperty("url", r.fileUrl(""));
        JsonObject data = new JsonObject();
        for (String section : new String[]{"sectiona", "sectionb", "sectionc"}) {
            data.add(section, test == null ? new JsonArray() : withoutScores(test.get(section)));
        }
        o.add("data", data);
        return o;
    }

    private static Object submitAdv(Req r, String testId, boolean task) throws IOException {
        String user = r.p("user_id");
        JsonObject seeker = SeekerApi.seeker(r.store, user);
        if (seeker == null) return Json.fail("User not found");
        JsonObject test = r.store.first("adv_tests", "id", testId);
        if (test == null) return Json.fail("No test found");
        Map<String, JsonObject> answers = answers(r.p("answer"));
        if (answers == null || answers.isEmpty()) return Json.fail("Please answer the questions");
        List<JsonObject> subquestions = new ArrayList<>();
        for (JsonElement q : test.getAsJsonArray("sectiona")) {
            for (JsonElement sub : q.getAsJsonObject().getAsJsonArray("subquestion")) subquestions.add(sub.getAsJsonObject());
        }
        int a = score(subquestions, "sub_id", answers);
        int b = score(objects(test.getAsJsonArray("sectionb")), "id", answers);
        int c = score(objects(test.getAsJsonArray("sectionc")), "id", answers);
        int overall = Math.round((a + b + c) / 3f);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user);
        row.addProperty("test_id", testId);
        row.addProperty("answer", Json.array(answers.values()).toString());
        r.store.update(row, r, "langauage", "start_time", "starta", "enda", "startb", "endb", "startc", "endc");
        row.addProperty("section_a", String.valueOf(a));
        row.addProperty("section_b", String.valueOf(b));
        row.addProperty("section_c", String.valueOf(c));
        row.addProperty("result", String.valueOf(overall));
        r.store.insert("adv_results", row);
        List<String> lines = header("Advanced Work Attitude Test (WAT) report - " + Json.s(test, "name"), seeker, row);
        lines.add("Section A (pictures): " + a + " / 100");
        lines.add("Section B (statements): " + b + " / 100");
        lines.add("Section C (situations): " + c + " / 100");
        lines.add("Overall: " + overall + " / 100 - " + label(overall));
        lines.add("Started " + Json.s(row, "starta") + ", section C ended " + Json.s(row, "endc"));
        report(r, row, "report", "adv-wat-report-" + Json.s(row, "id") + ".pdf", lines);
        if (task) completeTask(r.store, user, "wat", testId);
        return Json.ok("Test submitted successfully");
    }

    // ------------------------------------------------------------------ SJT

    private static Object sjtTest(Req r) {
        JsonObject test = r.store.first("sjt_tests", "id", r.p("test_id"));
        if (test == null) {
            JsonObject o = Json.fail("No data available");
            o.add("data", new JsonObject());
            o.add("questions", new JsonArray());
            return o;
        }
        JsonObject o = Json.ok("success", Json.pick(test, "id", "name", "instrucation", "profilename", "profile_id"));
        o.add("questions", withoutScores(test.get("questions")));
        return o;
    }

    /** sjt-submit names no test: it is the one whose questions were answered. Scores per competency. */
    private static Object submitSjt(Req r, boolean task) {
        String user = r.p("user_id");
        if (SeekerApi.seeker(r.store, user) == null) return Json.fail("User not found");
        Map<String, JsonObject> answers = answers(r.p("answer"));
        if (answers == null || answers.isEmpty()) return Json.fail("Please answer the questions");
        JsonObject test = r.store.first("sjt_tests", "id", r.p("test_id"));
        for (JsonObject t : r.store.table("sjt_tests")) {
            if (test != null) break;
            for (JsonObject q : objects(t.getAsJsonArray("questions"))) {
                if (answers.containsKey(Json.s(q, "id"))) test = t;
            }
        }
        if (test == null) return Json.fail("No test found");
        JsonArray categories = new JsonArray();
        int got = 0, max = 0;
        for (JsonObject c : r.store.table("sjt_competencies")) {
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject q : objects(test.getAsJsonArray("questions"))) {
                if (Json.s(q, "competency_id").equals(Json.s(c, "id"))) questions.add(q);
            }
            if (questions.isEmpty()) continue;
            int cGot = points(questions, "id", answers), cMax = points(questions, "id", null);
            got += cGot;
            max += cMax;
            JsonObject rc = new JsonObject();
            rc.addProperty("category_id", Json.s(c, "id"));
            rc.addProperty("category_name", Json.s(c, "name"));
            rc.addProperty("marks_obtained", String.valueOf(cGot));
            rc.addProperty("maximum_marks", String.valueOf(cMax));
            categories.add(rc);
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user);
        row.addProperty("test_id", Json.s(test, "id"));
        row.addProperty("answer", Json.array(answers.values()).toString());
        r.store.update(row, r, "start_time", "langauage");
        row.addProperty("marks", String.valueOf(got));
        row.addProperty("maximum_marks", String.valueOf(max));
        row.addProperty("percent", String.valueOf(percent(got, max)));
        row.add("result_category", categories);
        r.store.insert("sjt_results", row);
        if (task) completeTask(r.store, user, "sjt", Json.s(test, "id"));
        return Json.ok("Test submitted successfully");
    }

    // ------------------------------------------------------------------ skill tests (SAT)

    /** The category's tests the seeker has not taken yet. */
    private static Object testsByCategory(Req r) {
        String user = r.p("user_id");
        JsonArray data = new JsonArray();
        for (JsonObject t : r.store.where("skill_tests", "category_id", r.p("category_id"))) {
            String id = Json.s(t, "id");
            boolean taken = !r.store.find("test_results", x -> Json.s(x, "user_id").equals(user)
                    && Json.s(x, "test_id").equals(id) && "sat".equals(Json.s(x, "kind"))).isEmpty();
            if (!taken) data.add(Json.pick(t, "id", "name", "category_id"));
        }
        return Json.ok(data.size() == 0 ? "No tests found" : "success", data);
    }

    private static Object skillTest(Req r) {
        JsonObject test = r.store.first("skill_tests", "id", r.p("test_id"));
        if (test == null || test.getAsJsonArray("questions").size() == 0) return Json.fail("No questions");
        JsonObject o = Json.ok("success");
        o.add("questions", test.get("questions").deepCopy());
        return o;
    }

    /** Full marks for a correct option, less one mark for each extra attempt it took. */
    private static Object submitSkill(Req r, boolean task) throws IOException {
        String user = r.p("user_id");
        JsonObject seeker = SeekerApi.seeker(r.store, user);
        if (seeker == null) return Json.fail("User not found");
        JsonObject test = r.store.first("skill_tests", "id", r.p("test_id"));
        if (test == null) return Json.fail("No test found");
        Map<String, JsonObject> answers = answers(r.p("answer"));
        if (answers == null) return Json.fail("Please answer the questions");
        int total = 0, earned = 0, deduct = 0;
        List<JsonObject> questions = objects(test.getAsJsonArray("questions"));
        for (JsonObject q : questions) {
            int marks = num(q, "marks");
            total += marks;
            JsonObject a = answers.get(Json.s(q, "id"));
            if (a != null && Json.s(a, "answer").equals(Json.s(q, "is_correct_id"))) {
                earned += marks;
                deduct += Math.min(marks, Math.max(0, num(a, "attempet") - 1));
            }
        }
        int percent = percent(earned - deduct, total);
        boolean pass = percent >= num(test, "pass_percent");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user);
        row.addProperty("test_id", Json.s(test, "id"));
        row.addProperty("kind", "sat");
        row.addProperty("name", Json.s(test, "name"));
        row.addProperty("answer", r.p("answer"));
        row.addProperty("total_marks", String.valueOf(total));
        row.addProperty("mark_earned", String.valueOf(earned));
        row.addProperty("mark_deduct", String.valueOf(deduct));
        row.addProperty("test_result", pass ? "Pass" : "Fail");
        row.addProperty("result_percent", String.valueOf(percent));
        row.addProperty("test_dstatus", "1");
        row.addProperty("test_question", String.valueOf(questions.size()));
        row.addProperty("emp_type", task ? "1" : "0");
        row.addProperty("certificate_file", "");
        r.store.insert("test_results", row);
        row.addProperty("updated_at", Json.s(row, "created_at"));
        String id = Json.s(row, "id");
        List<String> lines = header("Skill test report - " + Json.s(test, "name"), seeker, row);
        lines.add("Questions: " + questions.size());
        lines.add("Total marks: " + total);
        lines.add("Marks earned: " + earned);
        lines.add("Marks deducted for extra attempts: " + deduct);
        lines.add("Score: " + percent + "% (pass mark " + num(test, "pass_percent") + "%) - " + (pass ? "Pass" : "Fail"));
        report(r, row, "report_name", "sat-report-" + id + ".pdf", lines);
        if (pass) {
            List<String> cert = new ArrayList<>();
            cert.add("Sprootz - Certificate of skill");
            cert.add("");
            cert.add("This certifies that " + Json.s(seeker, "name"));
            cert.add("passed the skill test \"" + Json.s(test, "name") + "\"");
            cert.add("with a score of " + percent + "% on " + Json.s(row, "created_at") + ".");
            report(r, row, "certificate_file", "sat-certificate-" + id + ".pdf", cert);
        }
        if (task) completeTask(r.store, user, "sat", Json.s(test, "id"));
        return Json.ok("Test submitted successfully", Json.pick(row, "id", "test_id", "user_id", "total_marks", "mark_earned",
                "mark_deduct", "test_result", "result_percent", "test_dstatus", "test_question", "certificate_file",
                "report_name", "emp_type", "created_at", "updated_at"));
    }

    // ------------------------------------------------------------------ shared

    /** The answers of a JSON array text [{question_id, answer, ...}] by question id, the last one for a
     * question kept; entries without a question are skipped; null when the text is no such array. */
    private static Map<String, JsonObject> answers(String text) {
        try {
            Map<String, JsonObject> out = new LinkedHashMap<>();
            for (JsonElement e : new JsonParser().parse(text).getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject a = e.getAsJsonObject();
                String q = Json.s(a, "question_id");
                if (!q.isEmpty() && a.has("answer")) {
                    out.remove(q);
                    out.put(q, a);
                }
            }
            return out;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The points of the chosen options of these questions (of the best options when answers is null). */
    private static int points(List<JsonObject> questions, String idKey, Map<String, JsonObject> answers) {
        int sum = 0;
        for (JsonObject q : questions) {
            JsonObject a = answers == null ? null : answers.get(Json.s(q, idKey));
            int best = 0;
            for (JsonObject option : objects(q.getAsJsonArray("option"))) {
                if (answers == null) best = Math.max(best, num(option, "score"));
                else if (a != null && Json.s(option, "id").equals(Json.s(a, "answer"))) best = num(option, "score");
            }
            sum += best;
        }
        return sum;
    }

    /** The points of the chosen options as a percent of the best possible. */
    private static int score(List<JsonObject> questions, String idKey, Map<String, JsonObject> answers) {
        return percent(points(questions, idKey, answers), points(questions, idKey, null));
    }

    /** Marks the seeker's task for this test done. */
    private static void completeTask(Store store, String user, String type, String testId) {
        synchronized (store) {
            for (JsonObject t : store.find("seeker_tasks", x -> Json.s(x, "user_id").equals(user)
                    && Json.s(x, "type").equals(type) && Json.s(x, "referenceid").equals(testId))) {
                t.addProperty("iscomplete", "1");
                t.addProperty("iscompleteText", "Completed");
            }
        }
    }

    private static JsonElement withoutScores(JsonElement e) {
        JsonElement copy = e == null ? new JsonArray() : e.deepCopy();
        strip(copy);
        return copy;
    }

    private static void strip(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) strip(x);
        } else if (e.isJsonObject()) {
            e.getAsJsonObject().remove("score");
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) strip(x.getValue());
        }
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(Json.s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int percent(int got, int max) {
        return max <= 0 ? 0 : Math.round(100f * got / max);
    }

    private static String label(int percent) {
        return percent >= 80 ? "Excellent" : percent >= 60 ? "Good" : percent >= 40 ? "Average" : "Needs improvement";
    }

    private static List<String> header(String title, JsonObject seeker, JsonObject row) {
        List<String> lines = new ArrayList<>();
        lines.add("Sprootz - " + title);
        lines.add("");
        lines.add("Candidate: " + Json.s(seeker, "name") + " (" + Json.s(seeker, "mobile_no") + ")");
        lines.add("Date: " + Json.s(row, "created_at"));
        lines.add("");
        return lines;
    }

    /** Writes the lines as a one-page PDF among the served files and keeps its URL in the row's field. */
    private static void report(Req r, JsonObject row, String field, String file, List<String> lines) throws IOException {
        Files.write(new File(r.server.uploads, file).toPath(), pdf(lines));
        synchronized (r.store) {
            row.addProperty(field, r.fileUrl(file));
        }
    }

    /** A minimal PDF: one A4 page of Helvetica lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 56 800 Td 18 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        }
        text.append("ET");
        String content = text.toString().replaceAll("[^\\x20-\\x7e\\n]", "?");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
