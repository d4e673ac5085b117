/*
 * Robolectric tests walk a seeker through assigned tasks and e-learning and check the backend's
 * store afterwards. Each test first calls seeker() to create a fresh user, then inserts tasks or
 * results directly into the shared store, then signs in and taps through the screens. The WAT, SJT
 * and quiz tasks each reach their own screens, and the checks are the result row and the task's
 * iscomplete flag. The e-learning tests cover videos, the about and comment tabs, plans that fail
 * payment, and opening a result's certificate. The helpers at the end hold the shared steps: the
 * task list, choosing a task, SJT answers, the e-learning entry and fragment tabs.
 */
package com.raldazo.sprootz.tasks;

import static com.raldazo.sprootz.testing.Screens.idle;
import static com.raldazo.sprootz.testing.Screens.nextOf;
import static com.raldazo.sprootz.testing.Screens.row;
import static com.raldazo.sprootz.testing.Screens.text;
import static com.raldazo.sprootz.testing.Screens.yes;
import static com.raldazo.sprootz.testing.Seekers.answer;
import static com.raldazo.sprootz.testing.Seekers.sectionA;
import static com.raldazo.sprootz.testing.Seekers.awaitResults;
import static com.raldazo.sprootz.testing.Seekers.known;
import static com.raldazo.sprootz.testing.Seekers.signIn;
import static com.raldazo.sprootz.testing.Seekers.startSectionA;
import static com.raldazo.sprootz.testing.Seekers.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobSeeker.JSHomeActivity;
import com.raldazo.sprootz.activity.JobSeeker.JsElearningAdvanceActivity;
import com.raldazo.sprootz.fragment.JobSeeker.JsAboutFragment;
import com.raldazo.sprootz.fragment.JobSeeker.JsCommentFragment;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The seeker's assigned tasks and e-learning, each from the app's start: language, role, login by mobile and code. */
@RunWith(RobolectricTestRunner.class)
public class SeekerTasksTest {
    /**
     * Backend.store() starts the server once per process, so every test here shares one store.
     * Names, comments and file URLs carry n to stay distinct across tests.
     */
    private final Store store = Backend.store();
    /**
     * A nine-digit suffix when nanoTime is positive. For example, a remainder of 123 gives
     * "100000123".
     */
    private final String n = String.valueOf(100000000L + System.nanoTime() % 900000000L);
    /**
     * These are set by seeker(), which each test calls before anything reads them.
     */
    private String seekerId, mobile;

    @Test
    public void myTasksListsTheAssignedTasksWithTheirState() {
        seeker();
        // One pending WAT task and one completed SJT task. The list must show them in this
        // insertion order.
        task("Packing WAT " + n, "wat", "1", "0");
        task("Counter SJT " + n, "sjt", "7", "1");
        RecyclerView list = myTasks(signIn(mobile)).findViewById(R.id.recycleview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Packing WAT " + n, text(row(list, 0), R.id.cat_name));
        assertEquals("Pending", text(row(list, 0), R.id.isCompleteText));
        assertEquals("Completed", text(row(list, 1), R.id.isCompleteText));
        ProgressBar done = row(list, 1).findViewById(R.id.pBar);
        // A completed task shows a determinate bar filled to 100, not an indeterminate spinner.
        assertFalse("a bar, not an endless spinner", done.isIndeterminate());
        assertEquals(100, done.getProgress());
    }

    @Test
    public void aWatTaskIsTakenSectionBySectionAndThenCompleted() {
        seeker();
        task("Packing WAT " + n, "wat", "1", "0");
        // For WAT, the language screen comes before the instructions. The SJT test below meets
        // them in the other order.
        Activity screen = chosen(myTasks(signIn(mobile)));
        Ui.tap(screen.findViewById(R.id.btnProceed));
        Activity language = AppStart.follow(screen);
        Ui.tap(language.findViewById(R.id.btnNext));
        Activity instructions = AppStart.follow(language);
        Ui.tap(instructions.findViewById(R.id.btnStartTest));
        Activity details = AppStart.follow(instructions);
        // The details screen must load its education list before section A starts.
        Ui.await("the education list", () -> ((Spinner) details.findViewById(R.id.spEducation)).getAdapter() != null);
        // Zero seconds still runs the main looper's tasks that are already due.
        idle(0);
        Activity test = startSectionA(details);
        assertFalse("section B waits while section A runs", test.findViewById(R.id.btnContibueB).isShown());
        sectionA(test, 0);
        Ui.tap(test.findViewById(R.id.btnContibueB));
        // The fourth and fifth arguments name the Next and Submit buttons of section B. Section C
        // below uses its own pair.
        answer(test, R.id.recycleview_sectionb, 3, 0, R.id.llnext, R.id.llSubmit);
        Ui.tap(test.findViewById(R.id.btnContibueC));
        answer(test, R.id.recycleview_sectionc, 3, 0, R.id.llnextC, R.id.llSubmitC);
        // Confirms the submit dialog, after which the dashboard must open.
        yes();
        assertEquals(JSHomeActivity.class, nextOf(test).getClass());
        // The WAT result is stored in adv_results under the task's referenceid "1", and the task's
        // iscomplete flips from "0" to "1".
        assertEquals("1", store.first("adv_results", "user_id", seekerId).get("test_id").getAsString());
        assertEquals("1", store.first("seeker_tasks", "user_id", seekerId).get("iscomplete").getAsString());
    }

    @Test
    public void anSjtTaskReachesItsTestAndIsThenCompleted() {
        seeker();
        task("Counter SJT " + n, "sjt", "7", "0");
        Activity screen = chosen(myTasks(signIn(mobile)));
        Ui.tap(screen.findViewById(R.id.btnProceed));
        Activity instructions = AppStart.follow(screen);
        Ui.tap(instructions.findViewById(R.id.btnStartTest));
        Activity language = AppStart.follow(instructions);
        Ui.tap(language.findViewById(R.id.btnNext));
        Activity test = AppStart.follow(language);
        // The task's referenceid "7" must reach the test screen as the "refrenceid" extra, keeping
        // that spelling.
        assertEquals("7", test.getIntent().getStringExtra("refrenceid"));
        RecyclerView questions = test.findViewById(R.id.recycleview);
        Ui.await("the questions", () -> questions.getAdapter() != null);
        answerSjt(test);
        yes();
        assertEquals(JSHomeActivity.class, nextOf(test).getClass());
        // An SJT result goes to sjt_results rather than adv_results.
        assertEquals("7", store.first("sjt_results", "user_id", seekerId).get("test_id").getAsString());
        assertEquals("1", store.first("seeker_tasks", "user_id", seekerId).get("iscomplete").getAsString());
    }

    @Test
    public void aQuizTaskIsAnsweredAndThenCompleted() {
        seeker();
        task("Warehouse quiz " + n, "sat", "1", "0");
        Activity quiz = chosen(myTasks(signIn(mobile)));
        Ui.await("the questions", () -> text(quiz, R.id.tv_questions).startsWith("Question 1/")); // main_view shows from the start
        // Three questions, each answered with its first option and then Next. After the third, the
        // quiz itself returns to the dashboard.
        for (int q = 0; q < 3; q++) {
            Ui.tap(quiz.findViewById(R.id.cv_que1));
            Ui.tap(quiz.findViewById(R.id.tv_next));
        }
        assertEquals(JSHomeActivity.class, nextOf(quiz).getClass());
        JsonObject result = store.first("test_results", "user_id", seekerId);
        // test_id and emp_type are joined with a space so that one assertion checks both values.
        assertEquals("1 1", result.get("test_id").getAsString() + " " + result.get("emp_type").getAsString());
        assertEquals("1", store.first("seeker_tasks", "user_id", seekerId).get("iscomplete").getAsString());
    }

    @Test
    public void aFreeVideoPlaysWithItsAboutAndCommentsAndALockedOneLeadsToThePlans() {
        seeker();
        Activity el = elearning(signIn(mobile));
        RecyclerView cats = el.findViewById(R.id.recycleview_cat);
        Ui.await("categories", () -> cats.getAdapter() != null);
        Ui.tap(row(cats, 0).findViewById(R.id.cardview));
        Activity videos = AppStart.follow(el);
        RecyclerView list = videos.findViewById(R.id.recycleview);
        Ui.await("videos", () -> list.getAdapter() != null);
        // The first category must hold three videos, and the third of them is locked.
        assertEquals(3, list.getAdapter().getItemCount());
        // Tapping the locked video starts the plans screen instead of the player. The intent is
        // only inspected, never followed.
        Ui.tap(row(list, 2).findViewById(R.id.llCantainer));
        assertEquals(JsElearningAdvanceActivity.class.getName(), AppStart.next(videos).getComponent().getClassName());
        Ui.tap(row(list, 0).findViewById(R.id.llCantainer));
        FragmentActivity player = AppStart.follow(videos);
        PlayerView view = player.findViewById(R.id.playerView);
        Ui.await("the video", () -> view.getPlayer() != null);
        // The player must be loaded with the first video's file.
        assertTrue(view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/el-video-1.mp4"));

        // The about tab's view exists only once its fragment has been created, so tab() waits for
        // it.
        View about = tab(player, JsAboutFragment.class);
        assertEquals("Parts of a forklift", text(about, R.id.tvSubHeading));
        RecyclerView related = about.findViewById(R.id.recycleview);
        Ui.await("related videos", () -> related.getAdapter() != null);
        assertEquals(2, related.getAdapter().getItemCount());
        assertEquals("Daily checks", text(row(related, 0), R.id.tvTitle));
        Ui.tap(row(related, 0).findViewById(R.id.llCantainer));
        // A related video restarts the player with its id as the "vid" extra; "2" is expected for
        // "Daily checks".
        assertEquals("2", AppStart.next(player).getStringExtra("vid"));

        View comments = tab(player, JsCommentFragment.class);
        RecyclerView shown = comments.findViewById(R.id.recycleview);
        Ui.await("comments", () -> shown.getAdapter() != null);
        // The comment count is taken first, because the list may already hold comments seeded in
        // the backend.
        int before = shown.getAdapter().getItemCount();
        EditText box = comments.findViewById(R.id.etComment);
        // An empty box is refused with a field error and must store nothing. That is why exactly
        // one comment is expected at the end.
        Ui.tap(comments.findViewById(R.id.btnComment));
        assertEquals("Please enter comment", box.getError().toString());
        Ui.type(box, "Useful, thanks " + n);
        Ui.tap(comments.findViewById(R.id.btnComment));
        Ui.await("the new comment", () -> shown.getAdapter().getItemCount() == before + 1);
        // The new comment appears as the last row, at index before.
        assertEquals("Useful, thanks " + n, text(row(shown, before), R.id.tvDescription));
        JsonObject c = store.first("el_comments", "comment", "Useful, thanks " + n);
        assertEquals(seekerId, c.get("user_id").getAsString());
        assertEquals(1, store.where("el_comments", "user_id", seekerId).size());
    }

    @Test
    public void buyingAPackageIsReportedUnpaidAndTheVideosStayLocked() {
        seeker();
        Activity el = elearning(signIn(mobile));
        Ui.tap(el.findViewById(R.id.tvElPlans));
        RecyclerView plans = el.findViewById(R.id.recycleview_plan);
        Ui.await("plans", () -> plans.getAdapter() != null);
        // Explore with no plan picked yet opens the first plan, whose first package must show the
        // tick.
        Ui.tap(el.findViewById(R.id.btnExplore));
        RecyclerView first = AppStart.follow(el).findViewById(R.id.recycleview_package);
        Ui.await("the first plan's packages", () -> first.getAdapter() != null);
        assertEquals(View.VISIBLE, row(first, 0).findViewById(R.id.tickimage).getVisibility());
        // Row 1 picks the second plan before Explore is tapped again.
        Ui.tap(row(plans, 1).findViewById(R.id.cardview));
        Ui.tap(el.findViewById(R.id.btnExplore));
        Activity explore = AppStart.follow(el);
        RecyclerView packages = explore.findViewById(R.id.recycleview_package);
        Ui.await("packages", () -> packages.getAdapter() != null);
        assertEquals("Rs. 1799 /-", text(row(packages, 1), R.id.tvPrice));
        Ui.tap(explore.findViewById(R.id.btnBuyNow));
        // Buy Now must end in a "Payment Failed" toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment Failed"));

        Ui.tap(el.findViewById(R.id.tvCategories));
        RecyclerView cats = el.findViewById(R.id.recycleview_cat);
        // Waiting for all four categories keeps the first row from being tapped before the list is
        // complete.
        Ui.await("categories", () -> cats.getAdapter() != null && cats.getAdapter().getItemCount() == 4);
        Ui.tap(row(cats, 0).findViewById(R.id.cardview));
        RecyclerView list = AppStart.follow(el).findViewById(R.id.recycleview);
        Ui.await("videos", () -> list.getAdapter() != null);
        // The failed payment left the third video locked.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.imgLock).getVisibility());
    }

    @Test
    public void eLearningResultsOpenTheirCertificate() {
        seeker();
        JsonObject result = new JsonObject();
        // The certificate and report URLs differ, so the final check shows which one the tap
        // passes.
        for (String[] kv : new String[][]{{"user_id", seekerId}, {"kind", "elearning"}, {"name", "Forklift basics"},
                {"test_result", "Pass"}, {"total_marks", "10"}, {"mark_earned", "8"}, {"mark_deduct", "0"},
                {"result_percent", "80"}, {"certificate_file", "http://127.0.0.1/files/cert-" + n + ".pdf"},
                {"report_name", "http://127.0.0.1/files/report-" + n + ".pdf"}}) {
            result.addProperty(kv[0], kv[1]);
        }
        // The result is inserted before sign-in so that the dashboard's results include it.
        store.insert("test_results", result);
        JSHomeActivity home = signIn(mobile);
        awaitResults(home);
        // With a result present, tile 2 opens the results list rather than the interests screen
        // that elearning() expects.
        tile(home, 2);
        Activity results = AppStart.follow(home);
        RecyclerView list = results.findViewById(R.id.recycleview);
        Ui.await("results", () -> list.getAdapter() != null);
        assertEquals("Forklift basics", text(row(list, 0), R.id.cat_name));
        Ui.tap(row(list, 0).findViewById(R.id.cbSelect));
        // The row's checkbox starts a screen whose "referenceid" extra is the certificate URL, not
        // the report URL.
        assertEquals("http://127.0.0.1/files/cert-" + n + ".pdf", AppStart.next(results).getStringExtra("referenceid"));
    }

    // ---- set-up through the stand-in's store, and steps through the app's screens

    /** A seeker with a complete profile, as PersonalDetailActivity leaves one. */
    private void seeker() {
        // known() creates the user; its id and mobile drive all later set-up and the sign-in.
        JsonObject user = known("Seeker " + n);
        seekerId = user.get("id").getAsString();
        mobile = user.get("mobile_no").getAsString();
    }

    /** A task assigned to the seeker (no endpoint assigns one). */
    private void task(String name, String type, String testId, String complete) {
        // Every field is a string, matching how the tests read them back with getAsString.
        JsonObject t = new JsonObject();
        for (String[] kv : new String[][]{{"user_id", seekerId}, {"name", name}, {"type", type}, {"referenceid", testId},
                {"iscomplete", complete}, {"assigndate", "2024-02-01"}, {"timeline", "2024-02-15"}}) {
            t.addProperty(kv[0], kv[1]);
        }
        // The row is written straight into the store.
        store.insert("seeker_tasks", t);
    }

    /** In the task list, the first task, Submit: the screen of its type. */
    private static Activity chosen(Activity tasks) {
        // The first row must be selected before Submit, which then starts the screen for that
        // task's type.
        Ui.tap(row(tasks.findViewById(R.id.recycleview), 0).findViewById(R.id.llCat));
        Ui.tap(tasks.findViewById(R.id.btnSubmit));
        return AppStart.follow(tasks);
    }

    /** The SJT task: each question's first option, Next between them, Submit at the end. */
    private static void answerSjt(Activity test) {
        RecyclerView list = test.findViewById(R.id.recycleview);
        // Four questions: Next after each of the first three, Submit after the fourth. One idle
        // second passes after each tap.
        for (int q = 0; q < 4; q++) {
            // Each question row has its own option list, so this taps the first option within row
            // q.
            Ui.tap(row(row(list, q).findViewById(R.id.recycleview_option), 0).findViewById(R.id.llOption));
            Ui.tap(test.findViewById(q < 3 ? R.id.llnext : R.id.llSubmit));
            idle(1);
        }
    }

    /** Side menu, My Tasks: the task list once loaded. */
    private static Activity myTasks(JSHomeActivity home) {
        // The drawer icon starts a separate menu screen, and My Tasks is chosen there.
        Ui.tap(home.findViewById(R.id.imgDrawer));
        Activity menu = AppStart.follow(home);
        Ui.tap(menu.findViewById(R.id.llMyTasks));
        Activity tasks = AppStart.follow(menu);
        RecyclerView list = tasks.findViewById(R.id.recycleview);
        // Callers read rows only after the task list's adapter is set.
        Ui.await("the tasks", () -> list.getAdapter() != null);
        return tasks;
    }

    /** Dashboard tile 2 with no results yet: the interests (the categories), then Skip: the e-learning screen. */
    private static Activity elearning(JSHomeActivity home) {
        // Tile 2 with no results yet leads to the interests screen. The test asserts that
        // "Forklift basics" is the first category there.
        tile(home, 2);
        Activity interests = AppStart.follow(home);
        RecyclerView categories = interests.findViewById(R.id.recycleview);
        Ui.await("the interests", () -> categories.getAdapter() != null);
        assertEquals("Forklift basics", text(row(categories, 0), R.id.cat_name));
        // Skip leaves the interests screen and starts the e-learning screen.
        Ui.tap(interests.findViewById(R.id.tvSkip));
        return AppStart.follow(interests);
    }

    /** The view of the player's tab of that kind, once it has been made. */
    private static View tab(FragmentActivity player, Class<? extends Fragment> kind) {
        // find() is polled until a fragment of that kind has its view, then called once more for
        // the return value.
        Ui.await(kind.getSimpleName(), () -> find(player, kind) != null);
        return find(player, kind);
    }

    private static View find(FragmentActivity player, Class<? extends Fragment> kind) {
        // Returns the view of the first fragment of that kind that has created its view, or null
        // if none has.
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }
}
