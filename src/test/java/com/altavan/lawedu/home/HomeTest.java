/*
 * Robolectric tests drive the home tab of MainActivity and the activities it starts against the
 * server that JobTest exposes, asserting on adapters, view text and the intents each tap fires.
 * Each test logs in or registers, builds its activity, then waits for the asynchronous loads
 * before asserting anything. Helpers find the home lists by id, bind a given row by laying the
 * window out at a fixed size, and read field names from the strip adapter. Other helpers post
 * forms straight to the server with OkHttp, which changes server state between two starts of the
 * main screen.
 */
package com.altavan.lawedu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.altavan.lawedu.JobTest;
import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.DepBean;
import com.altavan.lawedu.bean.TeacherListBean;
import com.altavan.lawedu.ui.home.HomeFragment;
import com.altavan.lawedu.ui.home.activity.CourseListActivity;
import com.altavan.lawedu.ui.home.activity.NewsActivity;
import com.altavan.lawedu.ui.home.activity.SearchActivity;
import com.altavan.lawedu.ui.home.activity.SetMealActivity;
import com.altavan.lawedu.ui.home.activity.TeacherListActivity;
import com.altavan.lawedu.ui.home.adapter.HorizontalTextAdapter;
import com.altavan.lawedu.ui.learn.activity.TeacherDetailActivity;
import com.altavan.lawedu.ui.learn.activity.VideoLearnDetailsActivity;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.UrlUtils;
import com.altavan.lawedu.utils.dialog.SelectMealDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The home tab and the screens it leads to: news, fields, package prompt, course lists, search, teachers. */
public class HomeTest extends JobTest {

    /** Home shows the banner, headlines, field strip, recommended and public courses, teachers; the shortcuts open their screens. */
    @Test
    public void home() throws Exception {
        loginAs("zhangsan", "123456");
        Activity main = startMain();
        ViewFlipper vf = main.findViewById(R.id.vf_HomeFragment);
        // The flipper, the strip and the three lists fill in separately, so all four must have
        // data before any count is asserted.
        waitFor(() -> vf.getChildCount() > 0 && rv(main, R.id.rv_profession_HomeFragment).getAdapter().getItemCount() > 0
                && rv(main, R.id.rv_public_HomeFragment).getAdapter().getItemCount() > 0
                && rv(main, R.id.rv_teacherStyle_HomeFragment).getAdapter().getItemCount() > 0);
        // The banner widget's first child is cast to ViewPager, and its adapter is expected to
        // hold three pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) main.findViewById(R.id.xb_HomeFragment)).getChildAt(0)).getAdapter().getCount());
        assertEquals(List.of("司法行政", "市场监管"), names(strip(main)));
        assertEquals(2, rv(main, R.id.rv_profession_HomeFragment).getAdapter().getItemCount());
        assertEquals(6, rv(main, R.id.rv_public_HomeFragment).getAdapter().getItemCount());
        assertEquals(3, rv(main, R.id.rv_teacherStyle_HomeFragment).getAdapter().getItemCount());
        // The logged-in user has an approved package, so mealDialog finds no showing
        // SelectMealDialog and returns null.
        assertNull(mealDialog());
        assertEquals(2, vf.getChildCount());
        TextView headline = vf.getChildAt(0).findViewById(R.id.tv_FlipperText);
        assertEquals("关于开展本年度公需课培训的通知", headline.getText().toString());
        click(headline);
        Intent news = nextScreen(main);
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        // The expected URL joins the news id and its type, both taken from the tapped headline's
        // data.
        assertEquals("https://portal.example/news?id=nw1&type=通知公告", news.getStringExtra("NEWS_URL"));
        // Tapping strip position 1 (市场监管) filters the professional list, which drops from the two
        // rows asserted above to one.
        click(row(main, strip(main), 1, R.id.ll_HorizontalTextItem));
        waitFor(() -> rv(main, R.id.rv_profession_HomeFragment).getAdapter().getItemCount() == 1);
        click(row(main, rv(main, R.id.rv_profession_HomeFragment), 0, R.id.ll_TeacherCourseListItem));
        Intent course = nextScreen(main);
        assertEquals(VideoLearnDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(1, course.getIntExtra(TzUtils.LEARN_TYPE, -1));
        click(main.findViewById(R.id.nb_mineExam_HomeFragment));
        // Each shortcut's intent is read right after its own click, so the JUMP_TYPE values 3 and
        // 2 belong to the exam and learn buttons respectively.
        assertEquals(3, nextScreen(main).getIntExtra("JUMP_TYPE", -1));
        click(main.findViewById(R.id.nb_mineLearn_HomeFragment));
        assertEquals(2, nextScreen(main).getIntExtra("JUMP_TYPE", -1));
        click(main.findViewById(R.id.ll_search_HomeFragment));
        assertEquals(SearchActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        click(main.findViewById(R.id.iv_more_HomeFragment));
        // The more icon shows its field chooser as a PopupWindow, which is reached through the
        // application shadow rather than through the activity's views.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Home built again (as after the back stack) shows its banner and fields once; a refresh without network stops its spinner. */
    @Test
    public void homeBuiltAgainAndOffline() throws Exception {
        loginAs("zhangsan", "123456");
        MainActivity main = (MainActivity) startMain();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = null;
        // The loop keeps the last HomeFragment it finds, and that fragment is detached and
        // attached again below.
        for (Fragment f : fm.getFragments()) if (f instanceof HomeFragment) home = f;
        fm.beginTransaction().detach(home).commitNow();
        // Detaching and then attaching destroys and rebuilds the fragment's view on the same
        // instance, so any load that adds to the old data runs a second time.
        fm.beginTransaction().attach(home).commitNow();
        waitFor(() -> strip(main).getAdapter().getItemCount() > 0);
        // Settling after the strip has rows lets a second load finish as well, so data added twice
        // would show up in the assertions below.
        settle();
        assertEquals(List.of("司法行政", "市场监管"), names(strip(main)));
        assertEquals(3, ((ViewPager) ((ViewGroup) main.findViewById(R.id.xb_HomeFragment)).getChildAt(0)).getAdapter().getCount());
        offline();
        SwipeRefreshLayout srl = main.findViewById(R.id.srl_HomeFragment);
        pull(srl);
        // This wait ends only if the failed offline request still stops the spinner.
        waitFor(() -> !srl.isRefreshing());
    }

    /** Fields moved in the pop reach the strip only on confirm, and the confirmed choice is what the next start shows. */
    @Test
    public void chooseFields() throws Exception {
        loginAs("zhangsan", "123456");
        Activity main = startMain();
        click(main.findViewById(R.id.iv_more_HomeFragment));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup followed = pop.getContentView().findViewById(R.id.mg_select_ProfessionalScreeningPop);
        ViewGroup all = pop.getContentView().findViewById(R.id.mg_all_ProfessionalScreeningPop);
        // Tapping the first followed chip (司法行政) moves it into the all group at index 0, and the
        // next line checks for it there.
        click(followed.getChildAt(0));
        assertEquals("司法行政", ((TextView) all.getChildAt(0)).getText().toString());
        click(pop.getContentView().findViewById(R.id.iv_close_ProfessionalScreeningPop));
        // Closing the pop does not apply the move, so the strip still holds both fields.
        assertEquals(List.of("司法行政", "市场监管"), names(strip(main)));
        click(main.findViewById(R.id.iv_more_HomeFragment));
        // The pop is opened again on the same PopupWindow object, and it still holds the earlier
        // move, so confirming applies that move.
        click(pop.getContentView().findViewById(R.id.tv_final_ProfessionalScreeningPop));
        assertFalse(pop.isShowing());
        assertEquals(List.of("市场监管"), names(strip(main)));
        // The new MainActivity reads the choice confirmed above, and clearFields ran before this
        // test, so no earlier test shaped it.
        Activity again = startMain();
        assertEquals(List.of("市场监管"), names(strip(again)));
        // Position 0 of the new strip is now 市场监管, and filtering on it gives one row.
        click(row(again, strip(again), 0, R.id.ll_HorizontalTextItem));
        waitFor(() -> rv(again, R.id.rv_profession_HomeFragment).getAdapter().getItemCount() == 1);
    }

    /** A user without an approved package is told so and led to the package choice; a submitted one awaits approval. */
    @Test
    public void noApprovedPackage() throws Exception {
        // The newly registered user has no package, so the home screen shows the meal dialog.
        String token = register("13900000009", "wangwu");
        Activity main = startMain();
        // The dialog appears only after the package check returns, so it is waited for.
        waitFor(() -> mealDialog() != null);
        Dialog dialog = mealDialog();
        assertEquals("您还没有选择培训套餐，请先选择套餐。", ((TextView) dialog.findViewById(R.id.tv_content_SelectMealDialog)).getText().toString());
        click(dialog.findViewById(R.id.tv_confirm_SelectMealDialog));
        assertFalse(dialog.isShowing());
        assertEquals(SetMealActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        // The package is submitted straight to the server, so the next start shows the
        // awaiting-approval text instead of the no-package text.
        post("/userPackage/submitUSPAPP", token, "id", "p3", "payType", "2", "type", "1");
        startMain();
        waitFor(() -> mealDialog() != null);
        assertEquals("您选择的培训套餐尚未审核通过，请等待审核或查看套餐状态。",
                ((TextView) mealDialog().findViewById(R.id.tv_content_SelectMealDialog)).getText().toString());
    }

    /** Course lists by type and by field: ten rows, load-more brings the rest and ends; a row opens the course. */
    @Test
    public void courseLists() throws Exception {
        loginAs("zhangsan", "123456");
        // SELECT_TYPE 1 lists courses by type, and the screen title is expected to read 公共法律课程.
        Intent intent = new Intent().putExtra("SELECT_TYPE", 1);
        Activity list = Robolectric.buildActivity(CourseListActivity.class, intent).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) listRv(list).getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        assertTrue(texts(list.getWindow().getDecorView()).contains("公共法律课程"));
        // Binding the last row of the first page makes the adapter request the next page, which
        // brings the total to 11.
        row(list, listRv(list), 9, R.id.cl_RequiredCoursesItem);
        waitFor(() -> adapter.getData().size() == 11);
        row(list, listRv(list), 10, R.id.cl_RequiredCoursesItem);
        settle();
        // Binding row 10 and then settling must not add another page, which shows that load-more
        // has ended.
        assertEquals(11, adapter.getData().size());
        click(row(list, listRv(list), 0, R.id.cl_RequiredCoursesItem));
        Intent course = nextScreen(list);
        assertEquals(VideoLearnDetailsActivity.class.getName(), course.getComponent().getClassName());
        // COURSE_TYPE 1 is passed on from the list to the course screen.
        assertEquals(1, course.getIntExtra(TzUtils.COURSE_TYPE, -1));
        // SELECT_TYPE 2 lists the courses of the field given by DEP_ID, and only one course of d2
        // exists.
        Intent byField = new Intent().putExtra("SELECT_TYPE", 2).putExtra("DEP_ID", "d2").putExtra("DEP_NAME", "市场监管");
        Activity field = Robolectric.buildActivity(CourseListActivity.class, byField).setup().get();
        BaseQuickAdapter<?, ?> fieldAdapter = (BaseQuickAdapter<?, ?>) listRv(field).getAdapter();
        waitFor(() -> fieldAdapter.getData().size() == 1);
        assertTrue(texts(field.getWindow().getDecorView()).contains("市场监管执法实务"));
        server.row("courses", "c3").addProperty("deptID", "d1"); // the field has no course left: a refresh empties the list
        // The list's RecyclerView sits directly inside the swipe layout, so its parent is the
        // refresh target.
        SwipeRefreshLayout srl = (SwipeRefreshLayout) listRv(field).getParent();
        pull(srl);
        waitFor(() -> !srl.isRefreshing());
        // A refresh replaces the data rather than appending to it, so the emptied field leaves
        // zero rows.
        assertEquals(0, fieldAdapter.getData().size());
    }

    /** Search finds courses by name, refuses an empty query, and a hit opens the course. */
    @Test
    public void search() throws Exception {
        loginAs("zhangsan", "123456");
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView et = search.findViewById(R.id.et_SearchActivity);
        TextView tip = search.findViewById(R.id.tv_SearchActivity);
        RecyclerView rv = search.findViewById(R.id.rv_SearchActivity);
        // Typing alone starts the search, with no submit action, and one hit for 宪法 makes the list
        // visible.
        et.setText("宪法");
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getVisibility() == View.VISIBLE);
        et.setText("  ");
        settle();
        // A query of spaces only counts as empty: the tip shows 暂无数据 and the list is hidden.
        assertEquals("暂无数据", tip.getText().toString());
        assertEquals(View.GONE, rv.getVisibility());
        et.setText("宪法");
        // The query is cleared before the earlier search can return, and the empty state must
        // still win after settling.
        et.setText("");
        settle();
        assertEquals("暂无数据", tip.getText().toString());
        assertEquals(View.GONE, rv.getVisibility());
        et.setText("宪法");
        waitFor(() -> rv.getVisibility() == View.VISIBLE);
        click(row(search, rv, 0, R.id.cl_RequiredCoursesItem));
        Intent course = nextScreen(search);
        assertEquals(VideoLearnDetailsActivity.class.getName(), course.getComponent().getClassName());
        // Opening a hit also finishes the search screen.
        assertTrue(search.isFinishing());
    }

    /** Teachers page with load-more; a teacher shows profile, an expandable remark and courses that open. */
    @Test
    public void teachers() throws Exception {
        loginAs("zhangsan", "123456");
        Activity list = Robolectric.buildActivity(TeacherListActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) listRv(list).getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        // Binding row 9 of the first page loads the next page, which brings the total to 11
        // teachers.
        row(list, listRv(list), 9, R.id.ll_TeacherListItem);
        waitFor(() -> adapter.getData().size() == 11);
        click(row(list, listRv(list), 0, R.id.ll_TeacherListItem));
        Intent next = nextScreen(list);
        assertEquals(TeacherDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped teacher's bean travels in the intent as a serializable extra.
        assertEquals("王明", ((TeacherListBean.DataBean.ListBean) next.getSerializableExtra("TEACHER_MESSAGE")).name);
        Activity detail = open(next);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("职称：教授") && shown.contains("学历：博士") && shown.contains("长期从事宪法与行政法教学研究"));
        TextView remark = detail.findViewById(R.id.tv_teacherDetail_TeacherDetailActivity);
        // The remark starts collapsed at four lines; the toggle raises the limit to 99 and changes
        // its label to 收起.
        assertEquals(4, remark.getMaxLines());
        click(detail.findViewById(R.id.tv_show_TeacherDetailActivity));
        assertEquals(99, remark.getMaxLines());
        assertEquals("收起", ((TextView) detail.findViewById(R.id.tv_show_TeacherDetailActivity)).getText().toString());
        RecyclerView courses = detail.findViewById(R.id.load_TeacherDetailActivity);
        // The teacher detail lists this teacher's three courses, and the first one is opened.
        waitFor(() -> courses.getAdapter().getItemCount() == 3);
        click(row(detail, courses, 0, R.id.ll_TeacherCourseListItem));
        assertEquals(VideoLearnDetailsActivity.class.getName(), nextScreen(detail).getComponent().getClassName());
    }

    /**
     * Both annotations sit on one method: deleting user.txt and last.txt before each test removes
     * files left by a run that stopped early, and deleting them after keeps later tests from
     * reading them.
     */
    @Before
    @After
    public void clearFields() {
        new File(UrlUtils.FILE_TXT_PATH + "user.txt").delete();
        new File(UrlUtils.FILE_TXT_PATH + "last.txt").delete();
    }

    /**
     * Every call builds and sets up a new MainActivity, and earlier instances are left as they
     * are.
     */
    private Activity startMain() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tests read these views as soon as this method returns, so it waits until both lists have
        // adapters and the strip has rows.
        waitFor(() -> rv(main, R.id.rv_teacherStyle_HomeFragment).getAdapter() != null
                && rv(main, R.id.rv_public_HomeFragment).getAdapter() != null && strip(main).getAdapter().getItemCount() > 0);
        return main;
    }

    /** Registers a new user through the server (SMS code, sign-up), logs in and returns the token. */
    private String register(String phone, String account) throws Exception {
        // The send path is the one request that post issues as PUT.
        post("/userVerify/send", null, "phone", phone, "bz", "1");
        // The sign-up uses the code the server recorded for this phone, and the card number is a
        // fixed test value.
        post("/users/xy", null, "originalAccount", account, "name", "王五", "phone", phone, "phoneCode", server.lastSmsCode(phone), "card", "110101199901010012");
        return loginAs(account, "123456");
    }

    /**
     * kv alternates keys and values, so it must have an even length, or kv[i + 1] runs past the
     * end; a null token sends no Authorization header, and the response body is returned as a
     * string.
     */
    private String post(String path, String token, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request.Builder b = new Request.Builder().url(server.url() + "/fzpx" + path);
        b = path.equals("/userVerify/send") ? b.put(form.build()) : b.post(form.build());
        if (token != null) b.header("Authorization", token);
        // try-with-resources closes the response after its body has been read.
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    /**
     * Dismissed dialogs stay in ShadowDialog's shown list, so only a SelectMealDialog that is
     * still showing counts; the last match wins, and null means none is open.
     */
    private static Dialog mealDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof SelectMealDialog && d.isShowing()) found = d;
        return found;
    }

    private static RecyclerView strip(Activity a) {
        return rv(a, R.id.rv_professionalSelect_HomeFragment);
    }

    private static RecyclerView rv(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Any activity that is not a CourseListActivity is treated as the teacher list.
     */
    private static RecyclerView listRv(Activity a) {
        return ((com.altavan.lawedu.utils.loadlayout.ListLoadLayout) a.findViewById(
                a instanceof CourseListActivity ? R.id.load_CourseListActivity : R.id.load_TeacherListActivity)).getRv();
    }

    /**
     * The names keep the order of the adapter's data, which is the order the strip shows.
     */
    private static List<String> names(RecyclerView strip) {
        List<String> l = new ArrayList<>();
        for (DepBean.DataBean d : ((HorizontalTextAdapter) strip.getAdapter()).getData()) l.add(d.name);
        return l;
    }

    /** Lays the screen out with the row in view (binding it) and returns the row's view of the given id. */
    private static View row(Activity a, RecyclerView rv, int pos, int id) {
        View root = a.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            rv.scrollToPosition(pos);
            waitFor(() -> true);
        }
        root.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        // This returns the item view itself when its own id matches, otherwise the child with that
        // id, which may be null.
        return h.itemView.getId() == id ? h.itemView : h.itemView.findViewById(id);
    }
}
