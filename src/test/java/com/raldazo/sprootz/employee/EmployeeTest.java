/*
 * Signs an employee in from the app's start and follows the dashboard, the task list, a task's
 * tabs, its quiz and the side menu. Tests write their own employee and one task into Backend's
 * store through newEmployee, sign in with the login code the store kept for that number, and then
 * drive screens by tapping views and taking the activity each tap starts with nextOf. Results are
 * checked both on screen and in store tables such as emp_tokens.
 */
package com.raldazo.sprootz.employee;

import static com.raldazo.sprootz.testing.Screens.nextOf;
import static com.raldazo.sprootz.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.WhoAreYouActivity;
import com.raldazo.sprootz.activity.Employee.EmployeeAllTaskActivity;
import com.raldazo.sprootz.activity.Employee.EmployeeTaskDetailActivity;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.fragment.Employee.EmployeeTaskQuizFragment;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Screens;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The employee: sign in by code, dashboard, assigned tasks, a task with its tabs, its quiz, the side menu. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeTest {
    /**
     * Shared by all tests of the class; each newEmployee call raises it first, so the first number
     * given out is 9100000001 and no two employees share a mobile.
     */
    private static long mobile = 9100000000L;

    /** An employee (seed data in the stand-in: nothing in the app creates one) with one task whose quiz is test 1. */
    private static synchronized String newEmployee(String name) {
        // The method is synchronized so two callers cannot read the same counter value before
        // either increments it.
        String number = String.valueOf(++mobile);
        JsonObject e = row("employer_id", "1", "employee_name", name, "age", "30", "image", "", "aadhaar_no", "123412341234",
                "mobile_no", number, "email_address", "e@example.com", "location", "Nagpur", "document", "Aadhaar card",
                "account_token", "", "active", "1", "search_made", "0");
        // insert sets the row's "id", which the task row below reads to link the task to this
        // employee.
        Backend.store().insert("employees", e);
        // The task's test_id "1" is the quiz the tests open, whose title the detail test expects
        // as "Forklift safety quiz".
        Backend.store().insert("emp_tasks", row("employee_id", e.get("id").getAsString(), "title", "Forklift safety",
                "description", "Drive safely.", "category_name", "Safety", "subcategory_name", "", "video_url", "emp_task1.mp4",
                "video_thumbnail_url", "emp_task1.png", "test_id", "1", "percent_completed", "0", "is_completed", "0",
                "video_completed_time", "0"));
        return number;
    }

    /**
     * Pairs the arguments as key, value, key, value: row("a", "1", "b", "2") gives
     * {"a":"1","b":"2"}; an odd count throws on the last key because kv[i + 1] is read unchecked.
     */
    private static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /**
     * Stops at the code screen so the refusal test can type a wrong code; signIn continues from
     * here.
     */
    private static Activity otpFor(String number) {
        Activity login = AppStart.asRole(AppStart.EMPLOYEE);
        Ui.type(login.findViewById(R.id.etMobile), number);
        Ui.tap(login.findViewById(R.id.btnGetOtp));
        return nextOf(login);
    }

    /** From the app's start: the number, Get OTP, the code the stand-in printed, Verify: the home screen. */
    private static Activity signIn(String number) {
        Activity otp = otpFor(number);
        // The right code is read back from the store under "employee-login" for this number, so
        // the test never needs to know how codes are made.
        Ui.type(otp.findViewById(R.id.etOtp), Backend.store().code("employee-login", number));
        Ui.tap(otp.findViewById(R.id.btnVerify));
        return nextOf(otp);
    }

    /** Dashboard, View tasks: the list once loaded. */
    private static EmployeeAllTaskActivity tasks(Activity home) {
        Ui.tap(home.findViewById(R.id.tvViewTasks));
        EmployeeAllTaskActivity all = nextOf(home);
        // The list is filled asynchronously; only a set adapter is awaited, not a row count.
        Ui.await("the tasks", () -> ((RecyclerView) all.findViewById(R.id.recycleview)).getAdapter() != null);
        return all;
    }

    private static View firstTask(Activity home) {
        // Screens.row gives the view at the position, here the first and only task.
        return Screens.row(tasks(home).findViewById(R.id.recycleview), 0);
    }

    /** Dashboard, View tasks, the first task: its screen with the quiz tab's list loaded. */
    private static EmployeeTaskDetailActivity openTask(Activity home) {
        EmployeeAllTaskActivity all = tasks(home);
        // Tapping llCat in the row opens the task's detail screen.
        Ui.tap(Screens.row(all.findViewById(R.id.recycleview), 0).findViewById(R.id.llCat));
        EmployeeTaskDetailActivity task = nextOf(all);
        ViewPager pager = task.findViewById(R.id.viewPager);
        Ui.await("the task", () -> pager.getAdapter() != null);
        // The pager is laid out before its tabs are used, then tab index 1, the quiz tab, is
        // selected.
        Screens.layout(pager);
        Ui.tap(((TabLayout) task.findViewById(R.id.tabLayout)).getTabAt(1).view);
        // quizList returns null until the quiz fragment has its view, so the wait checks that
        // before the adapter.
        Ui.await("the quiz tab", () -> quizList(task) != null && quizList(task).getAdapter() != null);
        return task;
    }

    private static RecyclerView quizList(EmployeeTaskDetailActivity task) {
        // Scans every fragment the activity holds, since the pager's quiz page is found by type
        // rather than by a fixed id.
        for (Fragment f : task.getSupportFragmentManager().getFragments()) {
            if (f instanceof EmployeeTaskQuizFragment && f.getView() != null) return f.getView().findViewById(R.id.recycleview);
        }
        return null;
    }

    @Test
    public void signInWithTheCodeOpensTheDashboard() {
        String number = newEmployee("Kiran Shah");
        Activity home = signIn(number);
        assertEquals("Kiran Shah", text(home, R.id.tvName));
        assertEquals("+91 " + number, text(home, R.id.tvMobile));
        assertEquals("Nagpur", text(home, R.id.tvLOcation));
        SessionManagment sd = new SessionManagment(home);
        // The login status is kept as the string "true", not a boolean.
        assertEquals("true", sd.getEmployeeLoginStatus());
        // The session token must match an emp_tokens row whose employee_id is this employee's id,
        // tying the session to the right row.
        JsonObject token = Backend.store().first("emp_tokens", "token", sd.getEmployeeToken());
        assertEquals(Backend.store().first("employees", "mobile_no", number).get("id").getAsString(),
                token.get("employee_id").getAsString());
    }

    @Test
    public void theAssignedTasksOpenWithAboutAndQuizTabs() {
        Activity home = signIn(newEmployee("Leela Das"));
        View row = firstTask(home);
        assertEquals("Forklift safety", text(row, R.id.title));
        assertEquals("Safety", text(row, R.id.cat_name));
        // A fresh task shows 0% since its percent_completed was written as "0".
        assertEquals("0%", text(row, R.id.isCompleteText));

        EmployeeTaskDetailActivity task = openTask(home);
        assertEquals("Forklift safety", text(task, R.id.tvTitle));
        assertEquals("Drive safely.", text(task, R.id.tvAbout));
        assertEquals("Forklift safety quiz", text(Screens.row(quizList(task), 0), R.id.tvTitle));
    }

    @Test
    public void theTaskQuizIsGradedAndRaisesTheTasksProgress() {
        Activity home = signIn(newEmployee("Mohan Lal"));
        EmployeeTaskDetailActivity task = openTask(home);
        Ui.tap(Screens.row(quizList(task), 0).findViewById(R.id.llCantainer));
        Activity quiz = nextOf(task);
        RecyclerView questions = quiz.findViewById(R.id.recycleview);
        Ui.await("the questions", () -> questions.getAdapter() != null);
        // Index of the option tapped for each of the three questions; all three count as right, so
        // the count reads 3/3 and the result full marks.
        int[] right = {1, 0, 1};
        for (int q = 0; q < right.length; q++) {
            RecyclerView options = Screens.row(questions, q).findViewById(R.id.recycleview_option);
            if (q == 0) Ui.shown(options.getChildAt(2)); // the first question's third option is in its list's view
            Ui.tap(options.getChildAt(right[q]).findViewById(R.id.llOption));
        }
        assertEquals("3/3", text(quiz, R.id.tvQueCount));
        Ui.tap(quiz.findViewById(R.id.btnSubmit));
        Ui.await("the result", () -> quiz.findViewById(R.id.tvResult).getVisibility() == View.VISIBLE);
        assertEquals("Passed: 3 of 3 marks (100%)", text(quiz, R.id.tvResult));

        // Reopening the list through the dashboard loads the task afresh, so it shows the progress
        // saved after the quiz.
        View row = firstTask(home);
        assertEquals("100%", text(row, R.id.isCompleteText));
        assertEquals(100, ((ProgressBar) Ui.shown(row.findViewById(R.id.pBar))).getProgress());
    }

    @Test
    public void theSideMenuOpensTheTasksAndLogsOut() {
        Activity home = signIn(newEmployee("Nisha Roy"));
        Ui.tap(home.findViewById(R.id.imgDrawer));
        Activity menu = nextOf(home);
        assertEquals("Nisha Roy", text(menu, R.id.tvName));
        Ui.tap(menu.findViewById(R.id.llMyTasks));
        // next reads the intent the menu started without opening it; only the target class is
        // compared.
        assertEquals(EmployeeAllTaskActivity.class.getName(), AppStart.next(menu).getComponent().getClassName());

        Ui.tap(menu.findViewById(R.id.llLogout));
        // Logout asks for confirmation first; yes answers it, after which the role screen is
        // started and the status reads "false".
        Screens.yes();
        assertEquals(WhoAreYouActivity.class.getName(), AppStart.next(menu).getComponent().getClassName());
        assertEquals("false", new SessionManagment(menu).getEmployeeLoginStatus());
    }

    @Test
    public void aShortNumberAndAWrongCodeAreRefused() {
        Activity login = AppStart.asRole(AppStart.EMPLOYEE);
        // Five digits are refused by the field's own check before any request, so the error is set
        // and no screen starts.
        Ui.type(login.findViewById(R.id.etMobile), "91000");
        Ui.tap(login.findViewById(R.id.btnGetOtp));
        assertEquals("Please enter valid mobile no", ((EditText) login.findViewById(R.id.etMobile)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        Activity otp = otpFor(newEmployee("Om Prakash"));
        // A code the store never issued; the refusal comes back as a toast, so the test waits for
        // it.
        Ui.type(otp.findViewById(R.id.etOtp), "0000");
        Ui.tap(otp.findViewById(R.id.btnVerify));
        Ui.await("the refusal", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertEquals("false", new SessionManagment(otp).getEmployeeLoginStatus());
    }
}
