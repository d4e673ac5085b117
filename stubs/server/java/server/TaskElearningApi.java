/* Stand-in backend (stubs/): endpoints for seekers' assigned tasks and e-learning. Tasks (seeker_tasks),
 * e-learning categories, plans and videos are seed data (seed/elearning.json); no endpoint creates a
 * task, and the emp-* submits of AssessmentApi mark a task complete. Comments are stored as sent. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

final class TaskElearningApi {
    /** The bytes of a small MP4 file (an "ftyp" box only): the video the seed names; the app only streams it. */
    private static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private TaskElearningApi() {
    }

    static void register(StubServer s) {
        s.store.seed("seed/elearning.json");
        try {
            for (JsonObject v : s.store.table("el_videos")) {
                File f = new File(s.uploads, Json.s(v, "video_url"));
                if (!f.exists()) Files.write(f.toPath(), VIDEO);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.on("POST", "mytasks", TaskElearningApi::myTasks);
        s.on("POST", "el_categories", TaskElearningApi::categories);
        s.on("POST", "el_package", TaskElearningApi::plans);
        s.on("POST", "el_video", TaskElearningApi::videos);
        s.on("POST", "get_el_video", TaskElearningApi::video);
        s.on("POST", "add_el_video_comment", TaskElearningApi::addComment);
    }

    /** The tasks assigned to the seeker, with their state. */
    private static Object myTasks(Req r) {
        String user = r.p("user_id");
        if (SeekerApi.seeker(r.store, user) == null) return Json.fail("User not found");
        JsonArray data = new JsonArray();
        for (JsonObject t : r.store.where("seeker_tasks", "user_id", user)) {
            JsonObject o = Json.pick(t, "name", "type", "iscomplete", "referenceid", "assigndate", "timeline");
            o.addProperty("id", Integer.parseInt(Json.s(t, "id")));
            o.addProperty("iscompleteText", "1".equals(Json.s(t, "iscomplete")) ? "Completed" : "Pending");
            data.add(o);
        }
        return Json.ok(data.size() == 0 ? "No task assigned" : "success", data);
    }

    private static Object categories(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject c : r.store.table("el_categories")) {
            JsonObject o = Json.pick(c, "id", "name");
            o.addProperty("icon", r.fileUrl(Json.s(c, "icon")));
            data.add(o);
        }
        return Json.ok("success", data);
    }

    /** The plans, each with its packages (package i of every plan is tier i). */
    private static Object plans(Req r) {
        return Json.ok("success", Json.array(r.store.table("el_plans")));
    }

    /** Unlocked when the video is free: no payment is ever recorded (the billing stand-in answers unpaid). */
    private static String status(JsonObject v) {
        return "1".equals(Json.s(v, "free")) ? "1" : "0";
    }

    private static JsonObject videoRow(Req r, JsonObject v) {
        JsonObject o = Json.pick(v, "id", "title", "description", "duration");
        o.addProperty("categoryid", Json.s(v, "category_id"));
        o.addProperty("video_thum", r.fileUrl(Json.s(v, "video_thum")));
        o.addProperty("videostatus", status(v));
        return o;
    }

    /** The videos of a category; with video_id, that video with its comments and the category's other videos. */
    private static Object videos(Req r) {
        String category = r.p("category_id");
        JsonArray data = new JsonArray();
        if (!r.has("video_id")) {
            for (JsonObject v : r.store.where("el_videos", "category_id", category)) data.add(videoRow(r, v));
            return Json.ok(data.size() == 0 ? "No videos available" : "success", data);
        }
        JsonObject v = r.store.first("el_videos", "id", r.p("video_id"));
        if (v == null) return Json.ok("No video found", data);
        JsonObject o = videoRow(r, v);
        JsonArray comments = new JsonArray();
        for (JsonObject c : r.store.where("el_comments", "video_id", Json.s(v, "id"))) {
            comments.add(Json.pick(c, "id", "comment", "user_id", "name", "created_at"));
        }
        JsonArray related = new JsonArray();
        for (JsonObject x : r.store.where("el_videos", "category_id", Json.s(v, "category_id"))) {
            if (!Json.s(x, "id").equals(Json.s(v, "id"))) {
                related.add(Json.pick(x, "id", "title", "category_id", "subcategory_id", "duration", "description"));
            }
        }
        o.add("comments", comments);
        o.add("related_video", related);
        data.add(o);
        return Json.ok("success", data);
    }

    /** One video to play; a locked one is refused. */
    private static Object video(Req r) {
        JsonObject v = r.store.first("el_videos", "id", r.p("video_id"));
        if (v == null) return Json.fail("Video not found");
        if (!"1".equals(status(v))) return Json.fail("Please buy a plan to watch this video");
        JsonObject o = Json.pick(v, "title", "description");
        o.addProperty("id", Integer.parseInt(Json.s(v, "id")));
        o.addProperty("test_id", 0);
        o.addProperty("video_url", r.fileUrl(Json.s(v, "video_url")));
        o.addProperty("video_thumbnail_url", r.fileUrl(Json.s(v, "video_thum")));
        o.addProperty("category_name", ReferenceApi.name(r.store, "el_categories", Json.s(v, "category_id")));
        o.addProperty("subcategory_name", "");
        o.addProperty("percent_completed", "0");
        o.addProperty("video_completed_time", "0");
        o.addProperty("is_completed", "0");
        JsonArray data = new JsonArray();
        data.add(o);
        return Json.ok("success", data);
    }

    private static Object addComment(Req r) {
        JsonObject user = SeekerApi.seeker(r.store, r.p("user_id"));
        if (user == null) return Json.fail("User not found");
        if (r.store.first("el_videos", "id", r.p("video_id")) == null) return Json.fail("Video not found");
        if (r.p("comment").isEmpty()) return Json.fail("Please enter comment");
        JsonObject c = new JsonObject();
        c.addProperty("video_id", r.p("video_id"));
        c.addProperty("user_id", r.p("user_id"));
        c.addProperty("parent_id", r.p("parent_id").isEmpty() ? "0" : r.p("parent_id"));
        c.addProperty("comment", r.p("comment"));
        c.addProperty("name", Json.s(user, "name"));
        r.store.insert("el_comments", c);
        return Json.ok("Comment added");
    }
}
