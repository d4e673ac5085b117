package com.raldazo.sprootz.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;

/** The seeker's assigned tasks and e-learning (issue 8), each from the app's start: language, role, login by mobile and code. */
@RunWith(RobolectricTestRunner.class)
public class SeekerTasksTest {
    private final Store store = Backend.store();
    private final String n = String.valueOf(100000000L + System.nanoTime() % 900000000L);
    private String seekerId;

    @Test
    public void myTasksListsTheAssignedTasksWithTheirState() {
        seeker();
        task("Packing WAT " + n, "wat", "1", "0");
        task("Counter SJT " + n, "sjt", "7", "1");
        RecyclerView list = myTasks(signIn()).findViewById(R.id.recycleview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Packing WAT " + n, text(row(list, 0), R.id.cat_name));
        assertEquals("Pending", text(row(list, 0), R.id.isCompleteText));
        assertEquals("Completed", text(row(list, 1), R.id.isCompleteText));
    }

    @Test
    public void aWatTaskIsTakenSectionBySectionAndThenCompleted() {
        seeker();
        task("Packing WAT " + n, "wat", "1", "0");
        Activity screen = chosen(myTasks(signIn()));
        screen.findViewById(R.id.btnProceed).performClick();
        Activity language = AppStart.follow(screen);
        language.findViewById(R.id.btnNext).performClick();
        Activity instructions = AppStart.follow(language);
        instructions.findViewById(R.id.btnStartTest).performClick();
        Activity details = AppStart.follow(instructions);
        Ui.await("the education list", () -> ((Spinner) details.findViewById(R.id.spEducation)).getAdapter() != null);
        idle(0);
        details.findViewById(R.id.btnContinue).performClick();
        Activity sectionA = AppStart.follow(details);
        sectionA.findViewById(R.id.btnStartTest).performClick();
        Activity test = AppStart.follow(sectionA);
        RecyclerView questions = test.findViewById(R.id.recycleview);
        Ui.await("the test", () -> questions.getAdapter() != null);
        RecyclerView subs = test.findViewById(R.id.recycleview_subquestion);
        for (int q = 0; q < 2; q++) {
            row(questions, q);
            idle(21); // the picture's time, then its questions
            for (int s = 0; s < 2; s++) {
                row(row(subs, s).findViewById(R.id.recycleview_option), 0).findViewById(s == 0 ? R.id.llOption : R.id.llOptiontype2).performClick();
                test.findViewById(R.id.btnNextSectionA).performClick();
                idle(1);
            }
        }
        test.findViewById(R.id.btnContibueB).performClick();
        answer(test, R.id.recycleview_sectionb, 3, R.id.llnext, R.id.llSubmit);
        test.findViewById(R.id.btnContibueC).performClick();
        answer(test, R.id.recycleview_sectionc, 3, R.id.llnextC, R.id.llSubmitC);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertEquals(JSHomeActivity.class, nextOf(test).getClass());
        assertEquals("1", store.first("adv_results", "user_id", seekerId).get("test_id").getAsString());
        assertEquals("1", store.first("seeker_tasks", "user_id", seekerId).get("iscomplete").getAsString());
    }

    @Test
    public void anSjtTaskReachesItsTestAndIsThenCompleted() {
        seeker();
        task("Counter SJT " + n, "sjt", "7", "0");
        Activity screen = chosen(myTasks(signIn()));
        screen.findViewById(R.id.btnProceed).performClick();
        Activity instructions = AppStart.follow(screen);
        instructions.findViewById(R.id.btnStartTest).performClick();
        Activity language = AppStart.follow(instructions);
        language.findViewById(R.id.btnNext).performClick();
        Activity test = AppStart.follow(language);
        assertEquals("7", test.getIntent().getStringExtra("refrenceid"));
        RecyclerView questions = test.findViewById(R.id.recycleview);
        Ui.await("the questions", () -> questions.getAdapter() != null);
        answer(test, R.id.recycleview, 4, R.id.llnext, R.id.llSubmit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertEquals(JSHomeActivity.class, nextOf(test).getClass());
        assertEquals("7", store.first("sjt_results", "user_id", seekerId).get("test_id").getAsString());
        assertEquals("1", store.first("seeker_tasks", "user_id", seekerId).get("iscomplete").getAsString());
    }

    @Test
    public void aQuizTaskIsAnsweredAndThenCompleted() {
        seeker();
        task("Warehouse quiz " + n, "sat", "1", "0");
        Activity quiz = chosen(myTasks(signIn()));
        Ui.await("the questions", () -> quiz.findViewById(R.id.main_view).getVisibility() == View.VISIBLE);
        for (int q = 0; q < 3; q++) {
            quiz.findViewById(R.id.cv_que1).performClick();
            quiz.findViewById(R.id.tv_next).performClick();
        }
        assertEquals(JSHomeActivity.class, nextOf(quiz).getClass());
        JsonObject result = store.first("test_results", "user_id", seekerId);
        assertEquals("1 1", result.get("test_id").getAsString() + " " + result.get("emp_type").getAsString());
        assertEquals("1", store.first("seeker_tasks", "user_id", seekerId).get("iscomplete").getAsString());
    }

    @Test
    public void aFreeVideoPlaysWithItsAboutAndCommentsAndALockedOneLeadsToThePlans() {
        seeker();
        Activity el = elearning(signIn());
        RecyclerView cats = el.findViewById(R.id.recycleview_cat);
        Ui.await("categories", () -> cats.getAdapter() != null);
        row(cats, 0).findViewById(R.id.cardview).performClick();
        Activity videos = AppStart.follow(el);
        RecyclerView list = videos.findViewById(R.id.recycleview);
        Ui.await("videos", () -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 2).findViewById(R.id.llCantainer).performClick();
        assertEquals(JsElearningAdvanceActivity.class.getName(), AppStart.next(videos).getComponent().getClassName());
        row(list, 0).findViewById(R.id.llCantainer).performClick();
        FragmentActivity player = AppStart.follow(videos);
        PlayerView view = player.findViewById(R.id.playerView);
        Ui.await("the video", () -> view.getPlayer() != null);
        assertTrue(view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/el-video-1.mp4"));

        View about = tab(player, JsAboutFragment.class);
        assertEquals("Parts of a forklift", text(about, R.id.tvSubHeading));
        RecyclerView related = about.findViewById(R.id.recycleview);
        Ui.await("related videos", () -> related.getAdapter() != null);
        assertEquals(2, related.getAdapter().getItemCount());
        assertEquals("Daily checks", text(row(related, 0), R.id.tvTitle));
        row(related, 0).findViewById(R.id.llCantainer).performClick();
        assertEquals("2", AppStart.next(player).getStringExtra("vid"));

        View comments = tab(player, JsCommentFragment.class);
        RecyclerView shown = comments.findViewById(R.id.recycleview);
        Ui.await("comments", () -> shown.getAdapter() != null);
        int before = shown.getAdapter().getItemCount();
        EditText box = comments.findViewById(R.id.etComment);
        comments.findViewById(R.id.btnComment).performClick();
        assertEquals("Please enter comment", box.getError().toString());
        box.setText("Useful, thanks " + n);
        comments.findViewById(R.id.btnComment).performClick();
        Ui.await("the new comment", () -> shown.getAdapter().getItemCount() == before + 1);
        assertEquals("Useful, thanks " + n, text(row(shown, before), R.id.tvDescription));
        JsonObject c = store.first("el_comments", "comment", "Useful, thanks " + n);
        assertEquals(seekerId, c.get("user_id").getAsString());
        assertEquals(1, store.where("el_comments", "user_id", seekerId).size());
    }

    @Test
    public void buyingAPackageIsReportedUnpaidAndTheVideosStayLocked() {
        seeker();
        Activity el = elearning(signIn());
        el.findViewById(R.id.tvElPlans).performClick();
        RecyclerView plans = el.findViewById(R.id.recycleview_plan);
        Ui.await("plans", () -> plans.getAdapter() != null);
        row(plans, 1).findViewById(R.id.cardview).performClick();
        el.findViewById(R.id.btnExplore).performClick();
        Activity explore = AppStart.follow(el);
        RecyclerView packages = explore.findViewById(R.id.recycleview_package);
        Ui.await("packages", () -> packages.getAdapter() != null);
        assertEquals("Rs. 1799 /-", text(row(packages, 1), R.id.tvPrice));
        explore.findViewById(R.id.btnBuyNow).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment Failed"));

        el.findViewById(R.id.tvCategories).performClick();
        RecyclerView cats = el.findViewById(R.id.recycleview_cat);
        Ui.await("categories", () -> cats.getAdapter() != null && cats.getAdapter().getItemCount() == 4);
        row(cats, 0).findViewById(R.id.cardview).performClick();
        RecyclerView list = AppStart.follow(el).findViewById(R.id.recycleview);
        Ui.await("videos", () -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.imgLock).getVisibility());
    }

    @Test
    public void eLearningResultsOpenTheirCertificate() {
        seeker();
        JsonObject result = new JsonObject();
        for (String[] kv : new String[][]{{"user_id", seekerId}, {"kind", "elearning"}, {"name", "Forklift basics"},
                {"test_result", "Pass"}, {"total_marks", "10"}, {"mark_earned", "8"}, {"mark_deduct", "0"},
                {"result_percent", "80"}, {"certificate_file", "http://127.0.0.1/files/cert-" + n + ".pdf"},
                {"report_name", "http://127.0.0.1/files/report-" + n + ".pdf"}}) {
            result.addProperty(kv[0], kv[1]);
        }
        store.insert("test_results", result);
        JSHomeActivity home = signIn();
        Ui.await("the dashboard", () -> !ShadowDialog.getLatestDialog().isShowing());
        tile(home, 2);
        Activity results = AppStart.follow(home);
        RecyclerView list = results.findViewById(R.id.recycleview);
        Ui.await("results", () -> list.getAdapter() != null);
        assertEquals("Forklift basics", text(row(list, 0), R.id.cat_name));
        row(list, 0).findViewById(R.id.cbSelect).performClick();
        assertEquals("http://127.0.0.1/files/cert-" + n + ".pdf", AppStart.next(results).getStringExtra("referenceid"));
    }

    // ---- set-up through the stand-in's store, and steps through the app's screens

    /** A seeker with a complete profile, as PersonalDetailActivity leaves one. */
    private void seeker() {
        JsonObject user = new JsonObject();
        for (String[] kv : new String[][]{{"user_type", "seeker"}, {"name", "Seeker " + n}, {"email", "t" + n + "@example.com"},
                {"mobile_no", "7" + n}, {"education_id", "2"}, {"location_id", "2"}, {"gender", "1"}, {"age", "25"},
                {"profile_complete", "1"}}) {
            user.addProperty(kv[0], kv[1]);
        }
        seekerId = store.insert("users", user).get("id").getAsString();
    }

    /** A task assigned to the seeker (no endpoint assigns one). */
    private void task(String name, String type, String testId, String complete) {
        JsonObject t = new JsonObject();
        for (String[] kv : new String[][]{{"user_id", seekerId}, {"name", name}, {"type", type}, {"referenceid", testId},
                {"iscomplete", complete}, {"assigndate", "2024-02-01"}, {"timeline", "2024-02-15"}}) {
            t.addProperty(kv[0], kv[1]);
        }
        store.insert("seeker_tasks", t);
    }

    /** From the app's start: the seeker's mobile, Get OTP, the code the server sent: the home. */
    private JSHomeActivity signIn() {
        Activity login = AppStart.asRole(AppStart.SEEKER);
        while (shadowOf(login).getNextStartedActivity() != null) {
            continue; // the role screen's permission request
        }
        ((EditText) login.findViewById(R.id.etMobile)).setText("7" + n);
        login.findViewById(R.id.btnGetOtp).performClick();
        Activity otp = nextOf(login);
        otp.findViewById(R.id.btnVerify).performClick();
        return nextOf(otp);
    }

    /** In the task list, the first task, Submit: the screen of its type. */
    private static Activity chosen(Activity tasks) {
        row(tasks.findViewById(R.id.recycleview), 0).findViewById(R.id.llCat).performClick();
        tasks.findViewById(R.id.btnSubmit).performClick();
        return AppStart.follow(tasks);
    }

    /** Picks each question's first option, with Next between them and the list's last button at the end. */
    private static void answer(Activity test, int listId, int count, int next, int last) {
        RecyclerView list = test.findViewById(listId);
        for (int q = 0; q < count; q++) {
            row(row(list, q).findViewById(R.id.recycleview_option), 0).findViewById(R.id.llOption).performClick();
            test.findViewById(q < count - 1 ? next : last).performClick();
            idle(1);
        }
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Side menu, My Tasks: the task list once loaded. */
    private static Activity myTasks(JSHomeActivity home) {
        home.findViewById(R.id.imgDrawer).performClick();
        Activity menu = AppStart.follow(home);
        menu.findViewById(R.id.llMyTasks).performClick();
        Activity tasks = AppStart.follow(menu);
        RecyclerView list = tasks.findViewById(R.id.recycleview);
        Ui.await("the tasks", () -> list.getAdapter() != null);
        return tasks;
    }

    /** Dashboard tile 2 with no results yet: the interests (the categories), then Skip: the e-learning screen. */
    private static Activity elearning(JSHomeActivity home) {
        tile(home, 2);
        Activity interests = AppStart.follow(home);
        RecyclerView categories = interests.findViewById(R.id.recycleview);
        Ui.await("the interests", () -> categories.getAdapter() != null);
        assertEquals("Forklift basics", text(row(categories, 0), R.id.cat_name));
        interests.findViewById(R.id.tvSkip).performClick();
        return AppStart.follow(interests);
    }

    private static void tile(JSHomeActivity home, int position) {
        row(home.findViewById(R.id.recycleview), position).findViewById(R.id.llContainer).performClick();
    }

    /** The view of the player's tab of that kind, once it has been made. */
    private static View tab(FragmentActivity player, Class<? extends Fragment> kind) {
        Ui.await(kind.getSimpleName(), () -> find(player, kind) != null);
        return find(player, kind);
    }

    private static View find(FragmentActivity player, Class<? extends Fragment> kind) {
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    private static <T extends Activity> T nextOf(Activity from) {
        Ui.await(from.getClass().getSimpleName() + " to start a screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return AppStart.follow(from);
    }

    /** The laid-out view of a list's row (the list scrolled to it if need be). */
    private static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        layout(rv);
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.scrollToPosition(position);
            layout(rv);
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
