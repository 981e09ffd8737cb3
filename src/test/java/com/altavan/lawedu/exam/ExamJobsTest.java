/*
 * Drives the exam tab's screens under Robolectric against StubServer and checks what they show,
 * store and send. Each test logs in over HTTP first, which sets the token field that post, record
 * and call then send. It seeds server data through those calls or server rows and fixes the
 * selected package in SpUtils with select. Then it builds activities, finds fragments with page,
 * lays windows out so list rows exist, and clicks. Answers arrive on OkHttp threads, so every
 * check after a click waits on the main looper; assertions read screen text, SpUtils, intents and
 * the rows StubServer recorded.
 */
package com.altavan.lawedu.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.altavan.lawedu.JobTest;
import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.ui.PayOrderActivity;
import com.altavan.lawedu.ui.exam.activity.BuyQuestionListActivity;
import com.altavan.lawedu.ui.exam.activity.ErrQuestionActivity;
import com.altavan.lawedu.ui.exam.activity.ExamActivity;
import com.altavan.lawedu.ui.exam.activity.QuestionDetailsActivity;
import com.altavan.lawedu.ui.exam.activity.QuestionGridActivity;
import com.altavan.lawedu.ui.exam.activity.StartExamActivity;
import com.altavan.lawedu.ui.exam.activity.ViewTestPagerActivity;
import com.altavan.lawedu.ui.exam.fragment.AlreadBuyQuestionFragment;
import com.altavan.lawedu.ui.exam.fragment.ExamCourseListFragment;
import com.altavan.lawedu.ui.exam.fragment.ExamFragment;
import com.altavan.lawedu.ui.exam.fragment.ExamQuestionFragment;
import com.altavan.lawedu.ui.exam.fragment.ExamSituationFragment;
import com.altavan.lawedu.ui.exam.fragment.MakeUpAndFormalExamFragment;
import com.altavan.lawedu.ui.exam.fragment.PublicAndProfessionExamActivity;
import com.altavan.lawedu.ui.exam.fragment.PublicAndProfessionExamFragment;
import com.altavan.lawedu.ui.exam.fragment.ViewTestPagerFragment;
import com.altavan.lawedu.ui.login.LoginPhoneActivity;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.view.TTView;
import com.gamerole.orcameralib.CameraActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The exam tab's jobs (issue 9) through the app's screens against the server stand-in, and the rules they rest on. */
public class ExamJobsTest extends JobTest {
    /**
     * Set by login and sent by call as the Authorization header; tests that seed data through post
     * or record must log in first.
     */
    private String token;

    /** Exam tab: public and professional packages, bought banks; a package opens its overview and record lists; an expired session leads to login. */
    @Test
    public void examTab() throws Exception {
        login();
        // A formal record of 70 for p1, which the overview's high-exam field below must show and
        // the formal list must hold as its one row.
        record(1, 70, "1:A");
        // Creates a bank order through the pay endpoint and marks it paid on the server, so the
        // bought-banks list has exactly one row.
        server.markOrderPaid(post("/userOrder/newPay", "name", "法律基础题库", "resourcesID", "b1", "type", "6", "price", "30").getAsJsonObject("data").get("id").getAsString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.nb_exam_MainActivity));
        // page picks the list fragment by its LEARN_TYPE argument: 1 is the one expected to list
        // the public package, 2 below the professional one.
        ExamCourseListFragment pub = page(main, ExamCourseListFragment.class, f -> f.getArguments().getInt("LEARN_TYPE") == 1);
        // rows gives -1 until the list has an adapter, so this waits for the loaded answer, not
        // merely for an empty list.
        waitFor(() -> rows(pub.getView()) == 1);
        assertTrue(text(pub.getView()).contains("公需课培训套餐"));
        click(main.findViewById(R.id.ll_profession_ExamListFragment));
        ExamCourseListFragment pro = page(main, ExamCourseListFragment.class, f -> f.getArguments().getInt("LEARN_TYPE") == 2);
        waitFor(() -> rows(pro.getView()) == 1);
        assertTrue(text(pro.getView()).contains("执法专业课套餐"));
        click(main.findViewById(R.id.ll_buyClass_ExamListFragment));
        AlreadBuyQuestionFragment bought = page(main, AlreadBuyQuestionFragment.class, f -> true);
        waitFor(() -> rows(bought.getView()) == 1);
        assertTrue(text(bought.getView()).contains("法律基础题库"));

        click(main.findViewById(R.id.ll_public_ExamListFragment));
        // Without a measure and layout pass the RecyclerView has no view holders, and clickRow's
        // findViewHolderForAdapterPosition would return null.
        layout(main);
        clickRow(pub.getView(), 0, R.id.tv_enterExam_ExamCourseListAdapter);
        // Entering from the row stores that row's package id before the host screen opens.
        assertEquals("p1", SpUtils.getPublicExamId());
        PublicAndProfessionExamActivity host = open(nextScreen(main));
        ExamSituationFragment overview = page(host, ExamSituationFragment.class, f -> true);
        // text wraps every TextView's text in bars, so "|70|" matches a text that is exactly 70
        // and not, say, 170; the same holds for "|2|" below.
        waitFor(() -> text(overview.getView().findViewById(R.id.utdt_formalHighExam_ExamSituationFragment)).contains("|70|"));
        assertTrue(text(overview.getView().findViewById(R.id.utdt_formalLastExam_ExamSituationFragment)).contains("|2|"));
        for (int tab = 1; tab <= 3; tab++) {
            // Tab index to EXAM_TYPE: tab 1 gives 2, tab 2 gives 1, tab 3 gives 3; slot 0 is
            // unused because child 0 is the overview.
            int type = new int[]{0, 2, 1, 3}[tab];
            click(((LinearLayout) host.findViewById(R.id.ll_title_PublicProfessionExamFragment)).getChildAt(tab));
            MakeUpAndFormalExamFragment list = page(host, MakeUpAndFormalExamFragment.class, f -> f.getArguments().getInt("EXAM_TYPE") == type);
            waitFor(() -> list.isResumed());
            // Only EXAM_TYPE 1 has a record, the one made at the start; the other lists must load
            // to 0 rows, not stay at -1.
            waitFor(() -> rows(list.getView()) == (type == 1 ? 1 : 0));
        }

        SpUtils.saveToken("expired"); // the session has expired: a refresh of the bought banks gets 401 and leads to login
        SwipeRefreshLayout boughtList = ((ListLoadLayout) bought.getView().findViewById(R.id.load_Fragment)).getSrl();
        pull(boughtList);
        // Waiting for the spinner to stop first makes sure the 401 answer has been handled before
        // the login screen is looked for.
        waitFor(() -> !boughtList.isRefreshing());
        assertEquals(LoginPhoneActivity.class.getName(), waitForNextScreen(main).getComponent().getClassName());
    }

    /** Formal exam start: the rule allows it and the exam opens; with anti-cheat the camera photo is shown and uploaded first, also when the screen was recreated meanwhile. */
    @Test
    public void startFormalExam() throws Exception {
        login();
        StartExamActivity start = start(0, "p1");
        click(start.findViewById(R.id.tv_startExam_StartExamActivity));
        positive();
        // For p1, confirming the start dialog leads straight to the exam screen, carrying
        // EXAM_TYPE 1.
        Intent exam = nextScreen(start);
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(1, exam.getIntExtra(TzUtils.EXAM_TYPE, 0));

        // Saves study time under u2 so p2's start is not blocked for incomplete study, as
        // startRules shows it is without this.
        post("/userPackageChapters/saveStudy", "courseID", "c3", "chaptersID", "n6", "lesTime", "120", "userPackageID", "u2");
        // The controller is kept, not just the activity, so the screen can be recreated while the
        // camera is open.
        ActivityController<StartExamActivity> screen = starting(1, "p2");
        start = screen.get();
        // With overlay and camera permission already granted, the tap goes on to the camera
        // without asking first.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(start.findViewById(R.id.tv_startExam_StartExamActivity));
        positive();
        Intent camera = nextScreen(start);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        Robolectric.buildActivity(CameraActivity.class, camera).setup();
        start = screen.recreate().get(); // the system recreates the screen while the camera is in front
        // The result goes to the recreated instance; the photo dialog must still appear, so the
        // pending step has to survive recreation.
        shadowOf(start).receiveResult(camera, Activity.RESULT_OK, null);
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        click(photo.findViewById(R.id.tv_upload_ImageShowDialog));
        // Uploading goes over the network, so the exam screen appears only after the answer; hence
        // the wait.
        Intent next = waitForNextScreen(start);
        assertEquals(ExamActivity.class.getName(), next.getComponent().getClassName());
        // The IMG_URL extra must point at a served, non-empty image, which shows the photo reached
        // the server.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(next.getStringExtra(TzUtils.IMG_URL)).build()).execute()) {
            assertEquals(200, r.code());
            assertTrue(r.body().bytes().length > 0);
        }
    }

    /** Start rules: outside the time window, study not complete, no attempts left: the button says why; without the rule it stays off. */
    @Test
    public void startRules() throws Exception {
        login();
        // server.row edits the stored package in place, so the next rule request sees a begin time
        // in the future.
        server.row("packages", "p1").addProperty("testBeginTime", "2099-01-01 00:00:00");
        assertEquals("不在考试时间内", button(start(0, "p1")));
        server.row("packages", "p1").addProperty("testBeginTime", "2000-01-01 00:00:00");
        // p2 has no saved study here, unlike in startFormalExam, so the study rule blocks it.
        assertEquals("课时未达标", button(start(1, "p2")));
        // Three more failing formal records for p1 leave it without attempts.
        for (int i = 0; i < 3; i++) record(1, 40, "1:B");
        assertEquals("已无考试次数", button(start(0, "p1")));

        offline(); // no network: the rule request fails
        // The intent names no package; the selection of p1 made by the last start call is still
        // stored in SpUtils.
        StartExamActivity offline = Robolectric.buildActivity(StartExamActivity.class,
                new Intent().putExtra("EXAM_COURSE_TYPE", 0).putExtra("EXAM_TYPE", 1)).setup().get();
        waitFor(() -> offline.getString(R.string.get_exam_rule_fail).equals(toast()));
        // The failed request leaves the button's default text, and button also asserts that it is
        // not clickable.
        assertEquals("开始正式考试", button(offline));
    }

    /** Taking a formal exam (the empty record list refreshes first): answers by next, previous and the answer card (multiple choice kept), graded on submit, shown in the list. */
    @Test
    public void takeExam() throws Exception {
        login();
        // select stores p1 and its u1 in SpUtils before any screen is built.
        select(0, "p1");
        ActivityController<PublicAndProfessionExamActivity> host = Robolectric.buildActivity(PublicAndProfessionExamActivity.class,
                new Intent().putExtra("EXAM_COURSE_TYPE", 0).putExtra("MEAL_NAME", "公需课培训套餐")).setup();
        // Child 2 of the title bar is the formal list, EXAM_TYPE 1, per the mapping in examTab.
        click(((LinearLayout) host.get().findViewById(R.id.ll_title_PublicProfessionExamFragment)).getChildAt(2));
        MakeUpAndFormalExamFragment formal = page(host.get(), MakeUpAndFormalExamFragment.class, f -> f.getArguments().getInt("EXAM_TYPE") == 1);
        waitFor(formal::isResumed);
        SwipeRefreshLayout records = ((ListLoadLayout) formal.getView().findViewById(R.id.load_ListFragment)).getSrl();
        pull(records); // no record yet: the refresh comes back empty
        waitFor(() -> !records.isRefreshing());
        // With no record yet, the list's go button opens the start screen rather than the exam.
        click(formal.getView().findViewById(R.id.tv_goExam_MakeUpAndFormalExamFragment));
        StartExamActivity start = open(nextScreen(host.get()));
        waitFor(() -> "可以考试".equals(((TTView) start.findViewById(R.id.ttv_examStatus_StartExamActivity)).getTvContent().getText().toString()));
        click(start.findViewById(R.id.tv_startExam_StartExamActivity));
        positive();
        ExamActivity exam = exam(nextScreen(start));
        ViewPager vp = exam.findViewById(R.id.vp_ExamActivity);
        // Answers traced by pager index: 0 gets A, 1 gets B, 2 gets A and B, then forward to 3 and
        // back to 2, where D is added, giving ABD.
        answer(exam, 0);
        move(exam, R.id.tv_down_ExamQuestionFragment);
        answer(exam, 1);
        move(exam, R.id.tv_down_ExamQuestionFragment);
        answer(exam, 0, 1);
        move(exam, R.id.tv_down_ExamQuestionFragment);
        move(exam, R.id.tv_up_ExamQuestionFragment);
        answer(exam, 3); // a third option on coming back: the first two stay chosen
        click(exam.findViewById(R.id.tv_card_ExamActivity));
        QuestionGridActivity grid = open(nextScreen(exam));
        layout(grid);
        // Position 4 on the answer card jumps the pager to the fifth question, which gets B; going
        // back to index 3 gives ABD, then back to 2 before submitting.
        clickRow(grid.findViewById(R.id.rv_QuestionGridActivity), 4, R.id.tv_QuestionGridItem);
        assertEquals(4, vp.getCurrentItem());
        answer(exam, 1);
        move(exam, R.id.tv_up_ExamQuestionFragment);
        answer(exam, 0, 1, 3);
        move(exam, R.id.tv_up_ExamQuestionFragment);
        click(exam.findViewById(R.id.tv_submit_ExamActivity));
        positive();
        waitFor(exam::isFinishing);
        JsonObject rec = server.records().get(0);
        assertEquals("1:A|2:B|3:ABD|4:ABD|5:B", rec.get("Answers").getAsString());
        // 80 is four of five questions at 20 each; by the review test, question 2's B is the one
        // counted wrong.
        assertEquals(80, rec.get("Grades").getAsInt());
        assertEquals(1, rec.get("Type").getAsInt());

        // Pausing and resuming the host makes the formal list load again, now with the submitted
        // record.
        host.pause().resume();
        waitFor(() -> rows(formal.getView()) == 1);
        assertTrue(text(formal.getView()).contains("考试及格"));
        assertTrue(text(formal.getView()).contains("|80|"));
    }

    /** Grading: unanswered and cleared answers count wrong, and time running out submits the mock exam. */
    @Test
    public void timeOutAndGrading() throws Exception {
        login();
        select(0, "p1");
        // Opened directly as EXAM_TYPE 2, the mock exam, without a start screen.
        ExamActivity exam = exam(new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class)
                .putExtra(TzUtils.EXAM_COURSE_TYPE, 0).putExtra(TzUtils.EXAM_TYPE, 2));
        answer(exam, 0);
        move(exam, R.id.tv_down_ExamQuestionFragment);
        move(exam, R.id.tv_down_ExamQuestionFragment);
        // Tapping C twice chooses and then clears it, so question 3 ends unanswered, as question 2
        // was skipped.
        answer(exam, 2, 2);
        // Advancing the looper clock by 31 minutes runs the exam's timer out, and the exam submits
        // on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        waitFor(() -> server.records().size() == 1);
        JsonObject rec = server.records().get(0);
        assertEquals("1:A", rec.get("Answers").getAsString());
        // Only 1:A is kept and scores 20, one of five right; the record's Type is 0 for this mock
        // exam.
        assertEquals(20, rec.get("Grades").getAsInt());
        assertEquals(0, rec.get("Type").getAsInt());
        // getUserAnswerId matches whole ids: in "112:A|12:C" id 12 gives C, not the A of 112, and
        // with no entry for 12 the result is empty.
        assertEquals("C", TzUtils.getUserAnswerId("112:A|12:C", "12"));
        assertEquals("", TzUtils.getUserAnswerId("112:A", "12"));
    }

    /** Mock starts straight away; make-up from the package list (loaded again by pulling after a server failure) stores its package, and is refused once the formal exam is passed. */
    @Test
    public void mockAndMakeUp() throws Exception {
        login();
        select(0, "p1");
        PublicAndProfessionExamActivity host = Robolectric.buildActivity(PublicAndProfessionExamActivity.class,
                new Intent().putExtra("EXAM_COURSE_TYPE", 0).putExtra("MEAL_NAME", "公需课培训套餐")).setup().get();
        // Child 1 is the mock list, EXAM_TYPE 2; its go button opens the exam screen directly.
        click(((LinearLayout) host.findViewById(R.id.ll_title_PublicProfessionExamFragment)).getChildAt(1));
        MakeUpAndFormalExamFragment mock = page(host, MakeUpAndFormalExamFragment.class, f -> f.getArguments().getInt("EXAM_TYPE") == 2);
        waitFor(mock::isResumed);
        click(mock.getView().findViewById(R.id.tv_goExam_MakeUpAndFormalExamFragment));
        Intent next = nextScreen(host);
        assertEquals(ExamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra(TzUtils.EXAM_TYPE, 0));

        // 59 is under the passLink of 60 that record sends, so a make-up is still allowed.
        record(1, 59, "1:B");
        server.failNext("/packageEntity/selUspInfoApp", 500); // a failure on the server: an error code and no data
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.nb_exam_MainActivity));
        ExamCourseListFragment pub = page(main, ExamCourseListFragment.class, f -> f.getArguments().getInt("LEARN_TYPE") == 1);
        // settle lets the failed first load finish before the pull, so the rows come from the
        // pull's request.
        settle();
        pull(pub.getView().findViewById(R.id.sr_LearnCourseListFragment));
        waitFor(() -> rows(pub.getView()) == 1);
        // Clearing p1 and storing p2 means the values asserted below can only have been written by
        // the make-up tap.
        SpUtils.savePublicExamId(null);
        SpUtils.saveProfessionExamId("p2");
        layout(main);
        clickRow(pub.getView(), 0, R.id.tv_makeUpExam_ExamCourseListAdapter);
        next = nextScreen(main);
        assertEquals(3, next.getIntExtra(TzUtils.EXAM_TYPE, 0));
        assertEquals(0, next.getIntExtra(TzUtils.EXAM_COURSE_TYPE, -1));
        assertEquals("p1", SpUtils.getPublicExamId());
        assertEquals("u1", SpUtils.getUspId());

        // 60 reaches the pass mark, so a make-up is refused: a toast and no started screen.
        record(1, 60, "1:A");
        MainActivity main2 = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main2.findViewById(R.id.nb_exam_MainActivity));
        ExamCourseListFragment again = page(main2, ExamCourseListFragment.class, f -> f.getArguments().getInt("LEARN_TYPE") == 1);
        waitFor(() -> rows(again.getView()) == 1);
        layout(main2);
        clickRow(again.getView(), 0, R.id.tv_makeUpExam_ExamCourseListAdapter);
        assertEquals(again.getString(R.string.your_exam_pass_no_go_make_up), toast());
        assertEquals(null, nextScreen(main2));
    }

    /** Review: a record's paper with right and wrong counts and explanations, its wrong questions, the answer card. */
    @Test
    public void review() throws Exception {
        login();
        select(0, "p1");
        // Questions 2 (B) and 4 (AB) are wrong by the grading seen in takeExam, so the paper shows
        // 3 right and 2 wrong.
        record(1, 60, "1:A|2:B|3:ABD|4:AB|5:B");
        ViewTestPagerActivity paper = reviewOf(R.id.tv_lookTestPager_MakeUpAndFormalExamItem);
        assertEquals("3", ((TextView) paper.findViewById(R.id.tv_good_ViewTestPagerActivity)).getText().toString());
        assertEquals("2", ((TextView) paper.findViewById(R.id.tv_err_ViewTestPagerActivity)).getText().toString());
        ViewTestPagerFragment first = page(paper, ViewTestPagerFragment.class, f -> f.isResumed());
        // The explanation appears only after the parsing button is tapped, hence the wait for its
        // text.
        click(first.getView().findViewById(R.id.tv_parsing_ViewTestPagerFragment));
        waitFor(() -> text(first.getView()).contains("宪法是国家的根本大法。"));
        click(paper.findViewById(R.id.ll_ViewTestPagerActivity));
        QuestionGridActivity grid = open(nextScreen(paper));
        layout(grid);
        // Card position 2 must move the review pager to its third question; layout idles the
        // looper before the pager is read.
        clickRow(grid.findViewById(R.id.rv_QuestionGridActivity), 2, R.id.tv_QuestionGridItem);
        layout(paper);
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) paper.findViewById(R.id.vp_ViewTestPagerActivity)).getCurrentItem());

        ViewTestPagerActivity wrong = reviewOf(R.id.tv_lookErrQuestion_MakeUpAndFormalExamItem);
        // questionList is static, so it now holds the wrong-only list of two in place of the full
        // paper.
        assertEquals(2, ViewTestPagerActivity.questionList.size());
        ViewTestPagerFragment q2 = page(wrong, ViewTestPagerFragment.class, f -> f.isResumed());
        // The first wrong question is question 2, and it shows the user's answer B.
        assertEquals("B", ((TTView) q2.getView().findViewById(R.id.ttv_user_ViewTestPagerFragment)).getTvContent().getText().toString());
    }

    /** Reporting an error in a question from the review page sends that question's id, the reason (the first unless another is tapped) and the note. */
    @Test
    public void reportQuestionError() throws Exception {
        login();
        select(0, "p1");
        record(1, 60, "1:A|2:B|3:ABD|4:AB|5:B");
        ViewTestPagerActivity wrong = reviewOf(R.id.tv_lookErrQuestion_MakeUpAndFormalExamItem);
        ViewTestPagerFragment q2 = page(wrong, ViewTestPagerFragment.class, f -> f.isResumed());
        click(q2.getView().findViewById(R.id.tv_errCorrection_ViewTestPagerFragment));
        ErrQuestionActivity err = open(nextScreen(wrong));
        layout(err);
        // Row 1 is the second reason, sent as type "2"; left untapped, the first is sent as "1",
        // as below.
        clickRow(err.findViewById(R.id.rv_ErrQuestionActivity), 1, R.id.ll_OptionViewItem);
        ((TextView) err.findViewById(R.id.et_content_ErrQuestionActivity)).setText("答案应为C");
        click(err.findViewById(R.id.tv_submit_ErrQuestionActivity));
        waitFor(err::isFinishing);
        assertEquals("感谢您的纠错反馈", toast());
        JsonObject report = server.errReports().get(0);
        // testID is question 2, the first page of the wrong-only review.
        assertEquals("2", report.get("testID").getAsString());
        assertEquals("2", report.get("type").getAsString());
        assertEquals("答案应为C", report.get("content").getAsString());

        click(q2.getView().findViewById(R.id.tv_errCorrection_ViewTestPagerFragment));
        ErrQuestionActivity plain = open(nextScreen(wrong));
        ((TextView) plain.findViewById(R.id.et_content_ErrQuestionActivity)).setText("题干有误");
        click(plain.findViewById(R.id.tv_submit_ErrQuestionActivity)); // no reason tapped: the first, shown chosen, is sent
        waitFor(plain::isFinishing);
        assertEquals("1", server.errReports().get(1).get("type").getAsString());
    }

    /** Question banks: for sale (a failed refresh keeps the rows), a bank's courses, practice with answers shown, buying (an order, then payment); bought banks listed. */
    @Test
    public void questionBanks() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.nb_exam_MainActivity));
        click(main.findViewById(R.id.ll_buyClass_ExamListFragment));
        AlreadBuyQuestionFragment bought = page(main, AlreadBuyQuestionFragment.class, f -> true);
        click(bought.getView().findViewById(R.id.tv_buyQuestion_AlreadBuyQuestionFragment));
        BuyQuestionListActivity sale = open(nextScreen(main));
        // Two banks are for sale; the decor view is searched because rows takes the first list in
        // the window.
        waitFor(() -> rows(sale.getWindow().getDecorView()) == 2);
        server.failNext("/packageEntity/selOrderPackageByMapAPP", 500);
        SwipeRefreshLayout saleList = ((ListLoadLayout) sale.findViewById(R.id.load_BuyQuestionListActivity)).getSrl();
        pull(saleList); // the refresh fails on the server: the spinner stops and the rows stay
        // Both checks matter: after the 500 the spinner stops and the layout is enabled again.
        waitFor(() -> !saleList.isRefreshing() && saleList.isEnabled());
        assertEquals(2, rows(sale.getWindow().getDecorView()));
        layout(sale);
        // Row 0 opens its bank's details, whose two rows are its courses.
        clickRow(sale.getWindow().getDecorView(), 0, R.id.cl_BuyQuestionListItem);
        QuestionDetailsActivity bank = open(nextScreen(sale));
        waitFor(() -> rows(bank.getWindow().getDecorView()) == 2);
        assertTrue(text(bank.getWindow().getDecorView()).contains("宪法基本知识"));
        layout(bank);
        clickRow(bank.getWindow().getDecorView(), 0, R.id.rl_QuestionDetailsItem);
        ViewTestPagerActivity practice = open(nextScreen(bank));
        waitFor(() -> ((androidx.viewpager2.widget.ViewPager2) practice.findViewById(R.id.vp_ViewTestPagerActivity)).getAdapter() != null);
        assertEquals(2, ViewTestPagerActivity.questionList.size());
        ViewTestPagerFragment q = page(practice, ViewTestPagerFragment.class, f -> f.isResumed());
        assertTrue(text(q.getView()).contains("国家的一切权力属于？"));
        // Practice shows the correct answer, A for the first question.
        assertEquals("A", ((TTView) q.getView().findViewById(R.id.ttv_correct_ViewTestPagerFragment)).getTvContent().getText().toString());

        click(bank.findViewById(R.id.tv_pay_QuestionDetailsActivity));
        // Paying first creates an order on the server, so the payment screen appears only after
        // that answer; ORDER_ID names that order.
        Intent pay = waitForNextScreen(bank);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        String orderId = pay.getStringExtra("ORDER_ID");
        assertEquals("b1", server.row("orders", orderId).get("resourcesID").getAsString());
        // Marking it paid on the server is what makes it appear among bought banks in a fresh main
        // screen.
        server.markOrderPaid(orderId);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(again.findViewById(R.id.nb_exam_MainActivity));
        click(again.findViewById(R.id.ll_buyClass_ExamListFragment));
        AlreadBuyQuestionFragment fresh = page(again, AlreadBuyQuestionFragment.class, f -> true);
        waitFor(() -> rows(fresh.getView()) == 1);
    }

    /** The exam tab with the package picker (ExamFragment): each tab has its page; a package change rebuilds each exam host once. */
    @Test
    public void examFragmentTabs() throws Exception {
        login();
        select(0, "p1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExamFragment tab = ExamFragment.instance();
        // ExamFragment is added straight into the content view and committed at once, so its view
        // exists for the clicks below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // A host screen is also built and left running; whatever it registers is part of the count
        // below.
        Robolectric.buildActivity(PublicAndProfessionExamActivity.class,
                new Intent().putExtra("EXAM_COURSE_TYPE", 0).putExtra("MEAL_NAME", "公需课培训套餐")).setup();
        click(tab.getView().findViewById(R.id.tv_professionExam_ExamFragment)); // no professional package stored: the first is taken
        assertEquals(1, ((ViewPager2) tab.getView().findViewById(R.id.vp_ExamFragment)).getCurrentItem());
        page(main, PublicAndProfessionExamFragment.class, f -> f.getArguments().getInt("EXAM_COURSE_TYPE") == 1);
        // With no professional package stored, the first one, p2, is taken and saved.
        waitFor(() -> "p2".equals(SpUtils.getProfessionExamId()));
        settle();
        // Counted after settle, so the loads from the first switch are done before the baseline is
        // taken.
        int receivers = refreshReceivers();
        click(tab.getView().findViewById(R.id.tv_publicExam_ExamFragment));
        waitFor(() -> "p1".equals(SpUtils.getPublicExamId()));
        click(tab.getView().findViewById(R.id.tv_professionExam_ExamFragment));
        waitFor(() -> "p2".equals(SpUtils.getProfessionExamId()));
        settle();
        // Switching to public and back must leave the number of EXAM_REFRESH registrations where
        // it was.
        assertEquals(receivers, refreshReceivers());
    }

    // ------------------------------------------------------------------ helpers

    private void login() throws Exception {
        // The fixed test account; the returned token goes to the token field for call.
        token = loginAs("zhangsan", "123456");
    }

    private static void select(int courseType, String packageId) {
        // Course type 0 stores the id as the public package and clears the professional one, and
        // any other type does the reverse. The usp id is u1 for p1 and u2 for anything else, so
        // select(1, "p2") stores professional p2, no public id and u2.
        SpUtils.savePublicExamId(courseType == 0 ? packageId : null);
        SpUtils.saveProfessionExamId(courseType == 0 ? null : packageId);
        SpUtils.saveUspId(packageId.equals("p1") ? "u1" : "u2");
    }

    private JsonObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // kv alternates names and values; an odd count throws at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // Paths are given without the /fzpx prefix that the server routes used here carry.
        return call(new Request.Builder().url(server.url() + "/fzpx" + path).post(form.build()));
    }

    /** A record of zhangsan's p1 as the exam screen submits it. */
    private void record(int type, int grades, String answers) throws Exception {
        // The fields go in the query of a PUT with an empty body. passLink is fixed at 60 and the
        // package at p1 and u1, so grades of 59 fail and 60 pass; the bars between answers are
        // sent percent-encoded.
        call(new Request.Builder().url(server.url() + "/fzpx/testGrades?type=" + type + "&grades=" + grades + "&passLink=60&answers="
                + answers.replace("|", "%7C") + "&testLibraryPackageID=p1&userPackageID=u1").put(RequestBody.create(null, "")));
    }

    private JsonObject call(Request.Builder request) throws Exception {
        // Every request carries the token as Authorization; the body must be a JSON object or
        // parsing throws.
        try (Response r = new OkHttpClient().newCall(request.header("Authorization", token).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private static StartExamActivity start(int courseType, String packageId) {
        return starting(courseType, packageId).get();
    }

    /**
     * Stores the selection first, then opens the start screen for EXAM_TYPE 1 and waits until the
     * rule status shows text, so callers see the button in its final state; the controller is
     * returned for recreating.
     */
    private static ActivityController<StartExamActivity> starting(int courseType, String packageId) {
        select(courseType, packageId);
        ActivityController<StartExamActivity> start = Robolectric.buildActivity(StartExamActivity.class,
                new Intent().putExtra("EXAM_COURSE_TYPE", courseType).putExtra("EXAM_TYPE", 1)).setup();
        waitFor(() -> ((TTView) start.get().findViewById(R.id.ttv_examStatus_StartExamActivity)).getTvContent().getText().length() > 0);
        return start;
    }

    /** How many registrations for "EXAM_REFRESH" the app's local broadcasts hold. */
    @SuppressWarnings("unchecked")
    private static int refreshReceivers() throws Exception {
        Field actions = LocalBroadcastManager.class.getDeclaredField("mActions");
        actions.setAccessible(true);
        // mActions maps each action to its registration records; an action never registered is
        // absent and counts as 0.
        List<?> l = ((Map<String, List<?>>) actions.get(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()))).get("EXAM_REFRESH");
        return l == null ? 0 : l.size();
    }

    private static String button(StartExamActivity start) {
        View b = start.findViewById(R.id.tv_startExam_StartExamActivity);
        // Each checked message must also leave the button unclickable.
        assertTrue(!b.isClickable());
        return ((TextView) b).getText().toString();
    }

    private static ExamActivity exam(Intent intent) throws Exception {
        ExamActivity exam = open(intent);
        // The adapter is set only after the questions arrive; examQuestionList is static and must
        // then hold the five questions.
        waitFor(() -> ((ViewPager) exam.findViewById(R.id.vp_ExamActivity)).getAdapter() != null);
        assertEquals(5, ExamActivity.examQuestionList.size());
        return exam;
    }

    /** Taps the current question's options (0 = A). */
    private static void answer(ExamActivity exam, int... options) {
        for (int o : options) {
            // Laid out before each tap, because the option list must have view holders for the
            // tapped position.
            layout(exam);
            // o is the option's position, 0 for A and 3 for D; tapping a chosen option again
            // clears it.
            clickRow(current(exam).getView().findViewById(R.id.nosl_questionList_ExamQuestionFragment), o, R.id.ll_OptionViewItem);
        }
    }

    private static void move(ExamActivity exam, int button) {
        click(current(exam).getView().findViewById(button));
    }

    private static ExamQuestionFragment current(ExamActivity exam) {
        // The fragment is matched by its QUESTION_INDEX argument because the ViewPager keeps
        // neighbouring pages alive too.
        int index = ((ViewPager) exam.findViewById(R.id.vp_ExamActivity)).getCurrentItem();
        return page(exam, ExamQuestionFragment.class, f -> f.getArguments().getInt("QUESTION_INDEX") == index);
    }

    /** Opens the review screen from the first formal record's button. */
    private ViewTestPagerActivity reviewOf(int button) throws Exception {
        PublicAndProfessionExamActivity host = Robolectric.buildActivity(PublicAndProfessionExamActivity.class,
                new Intent().putExtra("EXAM_COURSE_TYPE", 0).putExtra("MEAL_NAME", "公需课培训套餐")).setup().get();
        click(((LinearLayout) host.findViewById(R.id.ll_title_PublicProfessionExamFragment)).getChildAt(2));
        MakeUpAndFormalExamFragment formal = page(host, MakeUpAndFormalExamFragment.class, f -> f.getArguments().getInt("EXAM_TYPE") == 1);
        // Waits for the single record the test seeded before clicking its button.
        waitFor(() -> rows(formal.getView()) == 1);
        // Laid out before clickRow so that row 0 has a holder.
        layout(host);
        clickRow(formal.getView(), 0, button);
        ViewTestPagerActivity review = open(nextScreen(host));
        waitFor(() -> ((androidx.viewpager2.widget.ViewPager2) review.findViewById(R.id.vp_ViewTestPagerActivity)).getAdapter() != null);
        layout(review);
        return review;
    }

    private static void layout(Activity activity) {
        // Idles first so posted work lands, forces a 1080 by 1920 pass on the whole window so
        // lists bind rows, and idles again for work the pass posted.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fragment of the activity (at any depth) that matches. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type, Predicate<T> match) {
        T found = null;
        // Up to 20 rounds, each a layout and 100 ms of looper time, so about 2 s before asserting;
        // the assertion message names the missing class.
        for (int i = 0; i < 20 && found == null; i++) {
            layout(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            found = find(activity.getSupportFragmentManager().getFragments(), type, match);
        }
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type, Predicate<T> match) {
        for (Fragment f : fragments) {
            // Fragments without a view are skipped, so any match is ready to inspect; child
            // managers are searched only for added fragments, since a fragment that is not
            // attached has none to ask.
            if (type.isInstance(f) && f.getView() != null && match.test((T) f)) return (T) f;
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type, match) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The first list under the view. */
    private static RecyclerView list(View view) {
        // Depth-first: the first RecyclerView found, possibly the view itself, or null.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView rv = list(((ViewGroup) view).getChildAt(i));
            if (rv != null) return rv;
        }
        return null;
    }

    private static int rows(View view) {
        RecyclerView rv = list(view);
        // -1 for no list or no adapter, kept apart from a loaded but empty list.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static void clickRow(View view, int position, int id) {
        RecyclerView rv = list(view);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
        // Holders exist only for laid-out rows, so callers lay out first.
        assertNotNull("row " + position, row);
        // The id may belong to the row itself or to a view inside it.
        click(row.itemView.getId() == id ? row.itemView : row.itemView.findViewById(id));
    }

    private static String text(View view) {
        // Each call opens with a bar and each TextView adds its text and a bar, so a TextView
        // showing 70 reads "|70|".
        StringBuilder b = new StringBuilder("|");
        if (view instanceof TextView) b.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(text(((ViewGroup) view).getChildAt(i)));
        return b.toString();
    }
}
