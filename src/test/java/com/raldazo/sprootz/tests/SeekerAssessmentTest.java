/*
 * Drives the job seeker's assessments end to end under Robolectric. Each test starts from the
 * app's start, moves through the screens by tapping only views that are shown, then checks what
 * the screen displays and the rows the backend's store recorded for the seeker. The fields
 * seekerId and mobile are filled once per test instance by seeker(), which signIn() also calls. A
 * test that submits answers straight through APIInterface before signing in therefore shares one
 * user with the screens it opens later. JUnit makes a new instance for each test, so each test
 * gets a new seeker with a new mobile number.
 */
package com.raldazo.sprootz.tests;

import static com.raldazo.sprootz.testing.Screens.choose;
import static com.raldazo.sprootz.testing.Screens.idle;
import static com.raldazo.sprootz.testing.Screens.layout;
import static com.raldazo.sprootz.testing.Screens.nextOf;
import static com.raldazo.sprootz.testing.Screens.row;
import static com.raldazo.sprootz.testing.Screens.text;
import static com.raldazo.sprootz.testing.Screens.yes;
import static com.raldazo.sprootz.testing.Seekers.answer;
import static com.raldazo.sprootz.testing.Seekers.sectionA;
import static com.raldazo.sprootz.testing.Seekers.awaitResults;
import static com.raldazo.sprootz.testing.Seekers.known;
import static com.raldazo.sprootz.testing.Seekers.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobSeeker.JSCongratulationActivity;
import com.raldazo.sprootz.activity.JobSeeker.JSHomeActivity;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Seekers;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The seeker's tests and their results, each from the app's start: language, role, login by mobile and code. */
@RunWith(RobolectricTestRunner.class)
public class SeekerAssessmentTest {
    /**
     * Each submission is checked by reading this store directly, by the seeker's user id.
     */
    private final Store store = Backend.store();
    /**
     * These stay null until seeker() runs. After that, every store lookup and every sign-in in the
     * test uses them.
     */
    private String seekerId, mobile;

    @Test
    public void basicWatInHindiIsScoredPerCategoryOnceAndNotWithAnAnswerMissing() {
        // signIn() returns only once the dashboard has loaded, so the tile positions used next are
        // settled.
        Activity home = signIn();
        // Tile 1 leads to the WAT choice, as in advancedWat, and llBasic selects the basic test
        // there.
        tile(home, 1);
        Activity wat = AppStart.follow(home);
        Ui.tap(wat.findViewById(R.id.llBasic));
        Ui.tap(wat.findViewById(R.id.btnProceed));
        Activity intro = AppStart.follow(wat);
        Ui.tap(intro.findViewById(R.id.btnProceed));
        Activity instructions = AppStart.follow(intro);
        Ui.tap(instructions.findViewById(R.id.btnStartTest));
        Activity language = AppStart.follow(instructions);
        // Row 1 of the language list is chosen. The question text checked below is in Hindi, which
        // ties that row to the language.
        Ui.tap(row(language.findViewById(R.id.recycleview), 1).findViewById(R.id.lholder));
        row(language.findViewById(R.id.recycleview), 1);
        Ui.tap(language.findViewById(R.id.btnNext));
        Activity test = AppStart.follow(language);
        ViewPager pager = test.findViewById(R.id.viewPager);
        // The questions arrive from a server call, and the adapter is set only then. So the test
        // waits on the adapter rather than idling for a fixed time.
        Ui.await("the questions", () -> pager.getAdapter() != null);
        assertEquals("मैं गलती होने पर अपने सुपरवाइज़र को बताता हूँ।", text(page(pager, 0), R.id.tvQuestion));
        Ui.shown(test.findViewById(R.id.imgBack)); // on the first question too, where Back to the question before is hidden

        // Next with no option chosen is refused with a toast, and the pager stays on page 0.
        Ui.tap(test.findViewById(R.id.llnext));
        assertEquals("Please select answer", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());
        // There are ten questions. For i = 0 and 1 option 0 is tapped, for the rest option 1. The
        // tenth tap goes to Submit instead of Next.
        for (int i = 0; i < 10; i++) {
            // Honesty (the first two) strongly agreed, the rest agreed
            Ui.tap(row(page(pager, i).findViewById(R.id.recycleview_option), i < 2 ? 0 : 1).findViewById(R.id.llOption));
            Ui.tap(test.findViewById(i < 9 ? R.id.llnext : R.id.llSubmit));
        }
        // Submit asks for a confirmation. The congratulation screen opens only after it is
        // accepted.
        yes();
        JSCongratulationActivity congratulation = nextOf(test);
        Ui.tap(congratulation.findViewById(R.id.btnViewResult));
        Activity result = AppStart.follow(congratulation);
        RecyclerView grid = result.findViewById(R.id.recycleview);
        // Option 0 on both Honesty questions gives 100. Option 1 on the Teamwork questions gives
        // 75. Heading and percent are joined so that one assertion checks both.
        assertEquals("Honesty 100", text(row(grid, 0), R.id.tvHeading) + " " + text(row(grid, 0), R.id.tvProgress));
        assertEquals("Teamwork 75", text(row(grid, 2), R.id.tvHeading) + " " + text(row(grid, 2), R.id.tvProgress));
        // Besides the per-category grid, one overall verdict is stored in the seeker's hat_results
        // row.
        assertEquals("Excellent", store.first("hat_results", "user_id", seekerId).get("result").getAsString());

        // The language screen is still alive underneath the result screens, so its Next is pressed
        // again. The refusal toast comes after the server's reply, which is why the test waits for
        // it.
        Ui.tap(language.findViewById(R.id.btnNext));
        AppStart.follow(language);
        Ui.await("the refusal", () -> "Already test taken".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void advancedWatRunsItsThreeSectionsAndStoresTheScores() {
        // advancedWat() returns the test screen once section A's question list has its adapter.
        Activity test = advancedWat();
        // While section A runs, the lists and Continue buttons of sections B and C must not be
        // visible.
        for (int later : new int[]{R.id.recycleview_sectionb, R.id.btnContibueB, R.id.recycleview_sectionc, R.id.btnContibueC}) {
            assertFalse("sections B and C wait while section A runs", test.findViewById(later).isShown());
        }

        // sectionA() answers option 0 on each text sub-question and picture option 1 on each
        // picture sub-question. It waits 21 seconds on each picture before answering.
        sectionA(test, 1);
        Ui.tap(test.findViewById(R.id.btnContibueB));
        // Section B has three statements, each answered with option 3. llnext moves between them
        // and llSubmit ends the section.
        answer(test, R.id.recycleview_sectionb, 3, 3, R.id.llnext, R.id.llSubmit);
        Ui.tap(test.findViewById(R.id.btnContibueC));
        // Section C has its own Next and Submit ids and is answered with option 0 throughout.
        answer(test, R.id.recycleview_sectionc, 3, 0, R.id.llnextC, R.id.llSubmitC);
        yes();
        assertEquals(JSHomeActivity.class, nextOf(test).getClass());
        // The stored percentages follow from the counts in the comment below: 2 of 4 is 50, 4 of 5
        // is 80, and 9 of 12 is 75.
        JsonObject result = store.first("adv_results", "user_id", seekerId);
        // A: 1 + 0 + 0 + 1 of 4 points; B: "agree" (4 of 5) three times; C: 4 + 1 + 4 of 12
        assertEquals("50 80 75", result.get("section_a").getAsString() + " " + result.get("section_b").getAsString()
                + " " + result.get("section_c").getAsString());
        // The language screen was passed with Next and no row chosen, and the stored language is
        // 1.
        assertEquals("1", result.get("langauage").getAsString());
        assertTrue(test.isFinishing());
        // idle counts seconds, as the 51 * 60 in the quit test shows, so 3000 covers the full 50
        // minutes of sections B and C. This lets any clock still running fire.
        idle(3000);
        assertTrue("no second sending when the clock runs out", !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void advancedWatGoesOnAfterGoingBackToAnAnsweredStatement() {
        Activity test = advancedWat();
        sectionA(test, 1);
        Ui.tap(test.findViewById(R.id.btnContibueB));
        RecyclerView statements = test.findViewById(R.id.recycleview_sectionb);
        // Statement 0 and then statement 1 both get option 3 before Back is pressed.
        statement(test, 0, 3);
        Ui.tap(test.findViewById(R.id.llnext));
        statement(test, 1, 3);
        // llBack brings statement 0 into view again. Seekers.shown checks that the list's first
        // child is that position and sits at left 0.
        Ui.tap(test.findViewById(R.id.llBack));
        Seekers.shown(statements, 0);
        // Statement 0 keeps its answer, so Next must advance to statement 1 rather than raise the
        // select-answer toast.
        Ui.tap(test.findViewById(R.id.llnext));
        assertNotEquals("Next moves on from the answered statement", "Please select answer", ShadowToast.getTextOfLatestToast());
        Seekers.shown(statements, 1);
        Ui.tap(test.findViewById(R.id.llnext));
        Seekers.shown(statements, 2);
    }

    @Test
    public void advancedWatQuitInSectionBSendsNothingWhenItsTimeRunsOut() {
        Activity test = advancedWat();
        sectionA(test, 1);
        Ui.tap(test.findViewById(R.id.btnContibueB));
        statement(test, 0, 3);
        test.onBackPressed(); // the phone's Back key
        // Confirming the quit finishes the test screen while only part of section B is answered.
        yes();
        assertTrue(test.isFinishing());
        idle(51 * 60); // past the 50 minutes of sections B and C
        // Any call the section's clock started must finish before the store is read. Otherwise a
        // late row could appear after the assertion.
        Seekers.awaitCalls();
        assertNull("the quit test was not sent", store.first("adv_results", "user_id", seekerId));
    }

    @Test
    public void advancedWatQuitDuringAPictureStopsThePicturesClock() {
        Activity test = advancedWat();
        // The quit happens during section A's first picture, before its 21 seconds have run.
        test.onBackPressed();
        yes();
        // Destroying the finished activity is what lets any clock tied to its lifecycle be
        // stopped.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(test); // as the system ends a finished screen
        // After the picture's 21 seconds, a clock still running would have shown the sub-questions
        // and btnNextSectionA.
        idle(21);
        assertFalse("the quit picture's questions came up", test.findViewById(R.id.btnNextSectionA).getVisibility() == View.VISIBLE);
    }

    @Test
    public void watReportOpensTheStoredResultsReport() throws Exception {
        seeker();
        StringBuilder answers = new StringBuilder("[");
        // For q = 1 this appends {"question_id":"1","answer":"4"} with no leading comma. Later
        // entries begin with a comma, questions 3 to 10 answer 1, and the closing bracket is added
        // at the call.
        for (int q = 1; q <= 10; q++) answers.append(q > 1 ? "," : "").append("{\"question_id\":\"").append(q).append("\",\"answer\":\"").append(q <= 2 ? 4 : 1).append("\"}");
        // The answers are stored through the API before the seeker signs in. The result screen
        // then has a stored WAT result to list.
        APIClient.getClient().create(APIInterface.class).getSubmitResult(seekerId, answers + "]").execute();
        // With a stored result, tile 1 leads to a list whose first row opens the WAT report.
        Activity reports = openResult(signIn(), 1);
        View first = row(reports.findViewById(R.id.recycleview), 0);
        assertEquals("Open WAT report", text(first, R.id.cat_name));
        Ui.tap(first.findViewById(R.id.llCat));
        Activity report = AppStart.follow(reports);
        String url = store.first("hat_results", "user_id", seekerId).get("report").getAsString();
        // The web view loads the stored report address inside an embedded document viewer. The
        // address is passed URI-encoded as the viewer's url parameter.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url), shadowOf((WebView) report.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "xxhdpi") // a phone's 1080 by 1920 pixels are 360 by 640 dp
    public void sjtFromTheSideMenuInTamilIsScoredPerCompetency() {
        Activity home = signIn();
        Ui.tap(home.findViewById(R.id.imgDrawer));
        Activity menu = AppStart.follow(home);
        Ui.tap(menu.findViewById(R.id.llSjt));
        Activity sjt = AppStart.follow(menu);
        Ui.tap(sjt.findViewById(R.id.btnProceed));
        Activity instructions = AppStart.follow(sjt);
        Ui.tap(instructions.findViewById(R.id.btnStartTest));
        Activity language = AppStart.follow(instructions);
        // Row 3 of the language list is chosen. The option text checked below is in Tamil, which
        // ties that row to the language.
        Ui.tap(row(language.findViewById(R.id.recycleview), 3).findViewById(R.id.lholder));
        row(language.findViewById(R.id.recycleview), 3);
        Ui.tap(language.findViewById(R.id.btnNext));
        Activity test = AppStart.follow(language);
        RecyclerView questions = test.findViewById(R.id.recycleview);
        Ui.await("the questions", () -> questions.getAdapter() != null);
        assertEquals("அவர் சொல்வதைக் கேட்டு மன்னிப்பு கேட்டு, பொருள் எப்போது வரும் என்று சொல்வேன்.",
                text(row(row(questions, 0).findViewById(R.id.recycleview_option), 0), R.id.tvOption));
        // The third option of the first question must end within 1920 pixels, the height of the
        // xxhdpi screen set above. Otherwise the options do not all fit without scrolling.
        View lastOption = row(row(questions, 0).findViewById(R.id.recycleview_option), 2);
        int[] at = new int[2];
        lastOption.getLocationInWindow(at);
        assertTrue("the first question's options fit the first screen", at[1] + lastOption.getHeight() <= 1920);
        // There are four questions, each answered with option 0. The fourth uses Submit instead of
        // Next.
        for (int q = 0; q < 4; q++) {
            Ui.tap(row(row(questions, q).findViewById(R.id.recycleview_option), 0).findViewById(R.id.llOption));
            Ui.tap(test.findViewById(q < 3 ? R.id.llnext : R.id.llSubmit));
        }
        yes();
        assertEquals(JSHomeActivity.class, nextOf(test).getClass());
        JsonObject result = store.first("sjt_results", "user_id", seekerId);
        // the first option of each question: 3 + 1 + 2 + 3 of 12
        assertEquals("9 12 7", result.get("marks").getAsString() + " " + result.get("maximum_marks").getAsString()
                + " " + result.get("test_id").getAsString());
    }

    @Test
    public void skillTestIsMarkedByTheCorrectOptionsLessExtraAttempts() {
        Activity home = signIn();
        // Tile 4 opens the skill assessment.
        tile(home, 4);
        Activity sat = AppStart.follow(home);
        Ui.tap(sat.findViewById(R.id.btnProceed));
        Activity categories = AppStart.follow(sat);
        RecyclerView list = categories.findViewById(R.id.recycleview);
        Ui.await("the categories", () -> list.getAdapter() != null);
        // Choosing category 0 and then Submit lists that category's tests, and the first test is
        // picked by name.
        Ui.tap(row(list, 0).findViewById(R.id.llCat));
        Ui.tap(categories.findViewById(R.id.btnSubmit));
        Activity tests = AppStart.follow(categories);
        RecyclerView testList = tests.findViewById(R.id.recycleview);
        Ui.await("the tests", () -> testList.getAdapter() != null);
        assertEquals("Warehouse basics", text(row(testList, 0), R.id.cat_name));
        Ui.tap(row(testList, 0).findViewById(R.id.llCat));
        Ui.tap(tests.findViewById(R.id.btnSubmit));
        Activity quiz = AppStart.follow(tests);
        Ui.await("the questions", () -> text(quiz, R.id.tv_questions).startsWith("Question 1/")); // main_view shows from the start
        // The first question is answered with a single tap on option 1.
        Ui.tap(quiz.findViewById(R.id.cv_que1));
        Ui.tap(quiz.findViewById(R.id.tv_next));
        // The second question is answered twice, first option 1 then option 2. Per the test name,
        // this extra attempt is what costs a mark.
        Ui.tap(quiz.findViewById(R.id.cv_que1));
        Ui.tap(quiz.findViewById(R.id.cv_que2));
        Ui.tap(quiz.findViewById(R.id.tv_next));
        // The third question is answered once. Next after the last question returns home with no
        // confirmation step.
        Ui.tap(quiz.findViewById(R.id.cv_que1));
        Ui.tap(quiz.findViewById(R.id.tv_next));
        assertEquals(JSHomeActivity.class, nextOf(quiz).getClass());
        JsonObject result = store.first("test_results", "user_id", seekerId);
        // Out of 12, 8 marks are earned and 1 is deducted. (8 - 1) / 12 is 58.3 percent, stored as
        // 58, and that counts as a pass.
        assertEquals("12 8 1 58 Pass", result.get("total_marks").getAsString() + " " + result.get("mark_earned").getAsString() + " "
                + result.get("mark_deduct").getAsString() + " " + result.get("result_percent").getAsString() + " "
                + result.get("test_result").getAsString());
    }

    @Test
    public void skillResultsShowTheirMarksAndOpenTheCertificate() throws Exception {
        seeker();
        // This stores test 5 directly: question 501 with attempet 1, question 502 with attempet 3,
        // and an empty object. The result list then has a row to show.
        APIClient.getClient().create(APIInterface.class).submitAnswers(seekerId, "5",
                "[{\"question_id\":501,\"answer\":5012,\"attempet\":1},{\"question_id\":502,\"answer\":5021,\"attempet\":3},{}]").execute();
        Activity home = signIn();
        Activity results = openResult(home, 4);
        View first = row(results.findViewById(R.id.recycleview), 0);
        assertEquals("Computer basics Pass", text(first, R.id.cat_name) + " " + text(first, R.id.isCompleteValue));
        // cbSelect starts the certificate screen. The certificate file is passed in its
        // referenceid extra, which must equal the stored certificate_file.
        Ui.tap(first.findViewById(R.id.cbSelect));
        String url = AppStart.next(results).getStringExtra("referenceid");
        assertEquals(store.first("test_results", "user_id", seekerId).get("certificate_file").getAsString(), url);
    }

    // ---- set-up through the stand-in's store, and steps through the app's screens

    /** A seeker with a complete profile, as PersonalDetailActivity leaves one, but for gender and age. */
    private void seeker() {
        // Only the first call creates a user, so a direct API submission and the later sign-in act
        // for the same seeker.
        if (seekerId != null) return;
        // Gender and age are left blank; advancedWat() supplies them on the WAT's details screen.
        JsonObject user = known("Tester", "gender", "", "age", "");
        seekerId = user.get("id").getAsString();
        mobile = user.get("mobile_no").getAsString();
    }

    /** From the app's start: the seeker's mobile, Get OTP, the code the server sent: the home, once its dashboard has its results. */
    private JSHomeActivity signIn() {
        seeker();
        JSHomeActivity home = Seekers.signIn(mobile);
        // The dashboard decides which tiles it shows from what it loaded. Waiting here keeps the
        // tile positions the callers tap stable.
        awaitResults(home);
        return home;
    }

    /** From the app's start to the advanced WAT's questions: the dashboard's WAT tile, the seeker's gender and age, section A's start. */
    private Activity advancedWat() {
        Activity home = signIn();
        tile(home, 1);
        Activity wat = AppStart.follow(home);
        Ui.tap(wat.findViewById(R.id.llAdvance));
        Ui.tap(wat.findViewById(R.id.btnProceed));
        Activity intro = AppStart.follow(wat);
        Ui.tap(intro.findViewById(R.id.btnProceed));
        Activity language = AppStart.follow(intro);
        // Next is tapped without choosing a row, so the default language is kept. It is later
        // stored as 1.
        Ui.tap(language.findViewById(R.id.btnNext));
        Activity instructions = AppStart.follow(language);
        Ui.tap(instructions.findViewById(R.id.btnStartTest));
        Activity details = AppStart.follow(instructions);
        // The education list fills from a server call. The details are entered only after it
        // arrives.
        Ui.await("the education list", () -> ((Spinner) details.findViewById(R.id.spEducation)).getAdapter() != null);
        // Gender is spinner item 2 and age is 24, the two fields the seeker's profile left blank.
        choose(details.findViewById(R.id.spGender), 2);
        Ui.type(details.findViewById(R.id.etAge), "24");
        return Seekers.startSectionA(details);
    }

    /** Taps the option of the section B statement shown. */
    private static void statement(Activity test, int position, int option) {
        // This fails unless the statement at the given position is the one currently on screen.
        View row = Seekers.shown(test.findViewById(R.id.recycleview_sectionb), position);
        Ui.tap(row(row.findViewById(R.id.recycleview_option), option).findViewById(R.id.llOption));
    }

    /** The result list a dashboard tile opens. */
    private static Activity openResult(Activity home, int tile) {
        tile(home, tile);
        Activity results = AppStart.follow(home);
        RecyclerView list = results.findViewById(R.id.recycleview);
        // The results come from a server call, so the test waits for the list's adapter instead of
        // a fixed delay.
        Ui.await("the results", () -> list.getAdapter() != null);
        return results;
    }

    /** The pager's page of the question at the position, once laid out. */
    private static View page(ViewPager pager, int position) {
        // Layout is done first so the pages exist as children. Children are not indexed by
        // position, so the page is found by its number text: position 0 matches "1. ".
        layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (text(child, R.id.tvNumber).equals((position + 1) + ". ")) return child;
        }
        // This is reached when no laid-out page carries that question number.
        throw new AssertionError("no page for question " + (position + 1));
    }
}
