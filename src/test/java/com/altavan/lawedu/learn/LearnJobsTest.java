/*
 * Drives the course and learn screens end to end under Robolectric: each test logs in, builds real
 * activities whose network answers come from the server fixture inherited from JobTest, and clicks
 * through them. Each test waits for text to appear by repeatedly idling the main looper, then
 * checks either the views or the intent the screen tried to start. The private helpers at the end
 * search the view tree for visible TextViews by substring and climb parents to reach the clickable
 * row, the nearby button or the refresh layout around a text. hubController keeps the controller
 * of the last hub opened by openHub, so a test can later pause, resume or destroy that screen.
 */
package com.altavan.lawedu.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.altavan.lawedu.JobTest;
import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.CourseBean;
import com.altavan.lawedu.ui.PayOrderActivity;
import com.altavan.lawedu.ui.learn.LearnActivity;
import com.altavan.lawedu.ui.learn.activity.BuyOptionalActivity;
import com.altavan.lawedu.ui.learn.activity.TeacherDetailActivity;
import com.altavan.lawedu.ui.learn.activity.VideoLearnDetailsActivity;
import com.altavan.lawedu.ui.learn.fragment.PublicCourseActivity;
import com.altavan.lawedu.ui.mine.activity.MineFavoritesActivity;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.evenbus.MessageSaveRecording;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.utils.player.MyJzvdStd;

import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The course and learn tabs, a package's study, studying a course, favourites and buying, against the server stand-in. */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h3000dp")
public class LearnJobsTest extends JobTest {

    /** Course tab: public and professional pages list courses, pull-to-refresh reloads, a course opens its study screen. */
    @Test
    public void courseTabListsAndOpensCourses() throws Exception {
        loginAs("zhangsan", "123456");
        // JUMP_TYPE 1 makes the main screen start on the course tab; the learn tests below pass 2
        // for the learn tab.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("JUMP_TYPE", 1)).setup().get();
        View pages = main.findViewById(R.id.vp_CourseFragment);
        // The public page loads first, so its course names and the "￥0.0" price appear without
        // switching pages.
        waitText(main, "宪法基本知识");
        assertNotNull(find(pages, "行政执法程序"));
        assertNotNull(find(pages, "￥0.0"));
        click(main.findViewById(R.id.tv_professionCourse_CourseFragment));
        // The professional list loads after the click, so each poll idles the looper before
        // searching the pager again.
        waitFor(() -> { settle(main); return find(pages, "市场监管执法实务") != null; });
        // parentOf climbs from the course name to the enclosing SwipeRefreshLayout, so the pull
        // reaches the list that actually shows that course.
        SwipeRefreshLayout srl = parentOf(find(pages, "市场监管执法实务"), SwipeRefreshLayout.class);
        pull(srl);
        waitFor(() -> !srl.isRefreshing());
        settle(main);
        // The click goes to the row container found by ancestor, because the name TextView itself
        // is not what opens the course.
        click(ancestor(find(pages, "市场监管执法实务"), R.id.cl_RequiredCoursesItem));
        Intent next = nextScreen(main);
        assertEquals(VideoLearnDetailsActivity.class.getName(), next.getComponent().getClassName());
        // A course opened from the professional page carries COURSE_TYPE 2; the default 0 would
        // mean the extra was missing.
        assertEquals(2, next.getIntExtra(TzUtils.COURSE_TYPE, 0));
        assertEquals("市场监管执法实务", ((CourseBean.DataBean.ListBean) next.getSerializableExtra(TzUtils.COURSE_CLASS)).name);
    }

    /** Learn tab: my packages with hours against the line; "learn now" stores the package and its rules and opens its study hub. */
    @Test
    public void learnTabStoresChosenPackage() throws Exception {
        loginAs("zhangsan", "123456");
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("JUMP_TYPE", 2)).setup().get();
        TextView pub = waitText(main, "公需课培训套餐");
        // find matches by substring over the whole window, so "2.17" is found inside any longer
        // hours text.
        assertNotNull(find(main.getWindow().getDecorView(), "2.17"));
        // near climbs from the package name until an ancestor holds the button id, so it picks the
        // exam button in the same row as that package.
        assertTrue(near(pub, R.id.tv_enterExam_LearnCourseListAdapter).isEnabled());
        click(near(pub, R.id.tv_learnNow_LearnCourseListAdapter));
        assertEquals("p1", SpUtils.getPublicClassId());
        // Choosing the public package leaves the professional package id empty, so only one
        // package is stored at a time.
        assertTrue(TzUtils.isNull(SpUtils.getProfessionClassId()));
        assertTrue(SpUtils.getPublicSTL());
        assertEquals(0, SpUtils.getPublicLearnFZBState());
        Intent hub = nextScreen(main);
        assertEquals("公需课培训套餐", hub.getStringExtra("MEAL_NAME"));
        PublicCourseActivity opened = open(hub);
        assertNotNull(find(opened.getWindow().getDecorView(), "公需课培训套餐"));

        // Switching to the professional page and choosing its package reverses the stored ids
        // checked above: p2 is set and p1 is cleared.
        click(main.findViewById(R.id.ll_profession_LearnListFragment));
        TextView prof = waitText(main, "执法专业课套餐");
        assertFalse(near(prof, R.id.tv_enterExam_LearnCourseListAdapter).isEnabled());
        click(near(prof, R.id.tv_learnNow_LearnCourseListAdapter));
        assertEquals("p2", SpUtils.getProfessionClassId());
        assertTrue(TzUtils.isNull(SpUtils.getPublicClassId()));
        assertEquals(1, SpUtils.getProfessionLearnFZBState());
        assertFalse(SpUtils.getProfessionSTL());
    }

    /** A package's study: counts and hours, the exam-ready flag, the course lists, and the offer to go to the exam once the hours are met. */
    @Test
    public void packageStudyOffersExamOnceHoursMet() throws Exception {
        loginAs("zhangsan", "123456");
        SpUtils.savePublicClassId("p1");
        // Type 1 with the public package name opens the hub for p1, the id saved just above.
        PublicCourseActivity hub = openHub(1, "公需课培训套餐");
        waitText(hub, "（ 已达标 ）");
        // The "已达标" label and the stored exam flag both come from the same statistics answer, so
        // waiting for the label first makes the flag check meaningful.
        assertTrue(SpUtils.getCanExam());
        // Child 1 of the title strip is the tab that lists the package's courses; child 0 holds
        // the statistics and child 2 the list checked a few lines below.
        click(((ViewGroup) hub.findViewById(R.id.ll_title_PublicCourseFragment)).getChildAt(1));
        click(ancestor(waitText(hub, "宪法基本知识"), R.id.cl_RequiredCoursesItem));
        // With the hours met, tapping a course brings up a dialog instead of the course; accepting
        // it leads to the main screen with JUMP_TYPE 3 rather than the study screen.
        positive();
        Intent exam = nextScreen(hub);
        assertEquals(MainActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(3, exam.getIntExtra("JUMP_TYPE", 0));
        click(((ViewGroup) hub.findViewById(R.id.ll_title_PublicCourseFragment)).getChildAt(2));
        waitText(hub, "公共课6");

        SpUtils.saveProfessionClassId("p2");
        // The public id is cleared so the hub opened next sees only p2 as the chosen package.
        SpUtils.savePublicClassId(null);
        PublicCourseActivity prof = openHub(2, "执法专业课套餐");
        waitText(prof, "（ 未达标 ）");
        assertFalse(SpUtils.getCanExam());
        click(((ViewGroup) prof.findViewById(R.id.ll_title_PublicCourseFragment)).getChildAt(1));
        click(ancestor(waitText(prof, "市场监管执法实务"), R.id.cl_RequiredCoursesItem));
        Intent course = nextScreen(prof);
        assertEquals(VideoLearnDetailsActivity.class.getName(), course.getComponent().getClassName());
        // LEARN_TYPE 0 marks an unlocked course; the locked case further down carries 1, which is
        // why each check uses the other value as its default.
        assertEquals(0, course.getIntExtra(TzUtils.LEARN_TYPE, 1));

        // A refresh that comes back empty empties the list and stops the spinner.
        SwipeRefreshLayout srl = parentOf(find(prof.getWindow().getDecorView(), "市场监管执法实务"), SwipeRefreshLayout.class);
        // Emptying the stored package's required courses on the server makes the next refresh
        // return an empty list.
        server.row("packages", "p2").add("required", new JsonArray());
        pull(srl);
        waitFor(() -> !srl.isRefreshing());
        // The RecyclerView is reached through the ListLoadLayout that wraps the refresh layout.
        assertEquals(0, parentOf(srl, ListLoadLayout.class).getRv().getAdapter().getItemCount());
    }

    /** Leaving a package's study before its statistics arrive: the late answer does no harm. */
    @Test
    public void statisticsArrivingAfterLeaving() throws Exception {
        loginAs("zhangsan", "123456");
        SpUtils.savePublicClassId("p1");
        synchronized (server) { // the server answers only once the screen is gone
            openHub(1, "公需课培训套餐");
            // The hub is destroyed inside the lock, so its statistics reply can only arrive after
            // teardown; the test passes if the settle that follows, once the lock is released,
            // throws nothing.
            hubController.pause().stop().destroy();
        }
        settle();
    }

    /** The learn screen has a page for each of its three tabs. */
    @Test
    public void learnScreenTabsHavePages() throws Exception {
        loginAs("zhangsan", "123456");
        Activity learn = Robolectric.buildActivity(LearnActivity.class).setup().get();
        ViewPager2 vp = learn.findViewById(R.id.vp_LearnFragment);
        // The second and third tab labels must move the ViewPager2 to pages 1 and 2.
        click(learn.findViewById(R.id.tv_professionCourse_LearnFragment));
        assertEquals(1, vp.getCurrentItem());
        click(learn.findViewById(R.id.tv_optionalDelimiter_LearnFragment));
        assertEquals(2, vp.getCurrentItem());
    }

    /** A bought course plays a node and saves study time: the node list shows it and the package's hours rise. */
    @Test
    public void boughtCoursePlaysNodeAndSavesStudyTime() throws Exception {
        loginAs("zhangsan", "123456");
        SpUtils.saveProfessionClassId("p2");
        PublicCourseActivity hub = openHub(2, "执法专业课套餐");
        // Study time starts at 0.00 for p2, which gives the rise checked at the end a known base.
        waitFor(() -> "0.00".equals(situation(hub, R.id.utdt_requiredAlreadLearn_LearnSituationFragment)));
        click(((ViewGroup) hub.findViewById(R.id.ll_title_PublicCourseFragment)).getChildAt(1));
        click(ancestor(waitText(hub, "市场监管执法实务"), R.id.cl_RequiredCoursesItem));
        VideoLearnDetailsActivity vld = open(nextScreen(hub));
        click(ancestor(waitText(vld, "1.1 典型案例"), R.id.rl_VideoLearnBarListItem));
        MyJzvdStd player = vld.findViewById(R.id.jzVideo_VideoLearnDetailsActivity);
        waitFor(() -> player.node != null);
        // n6 is the node behind "1.1 典型案例" in the fixture, so the tapped row is the one loaded
        // into the player.
        assertEquals("n6", player.node.id);
        player.node.lesTime = 60;
        // Setting lesTime to 60 and posting the save event stands in for playback; 60 seconds is
        // shown as "观至：01:00".
        EventBus.getDefault().post(MessageSaveRecording.instance(player.node));
        waitText(vld, "观至：01:00");
        vld.finish();
        // The pause and resume callbacks are run as they would be when returning from the course
        // screen, before the hub's hours are read again.
        hubController.pause().resume();
        click(((ViewGroup) hub.findViewById(R.id.ll_title_PublicCourseFragment)).getChildAt(0));
        // After the 60-second save, the required hours read 1.00 instead of 0.00.
        waitFor(() -> "1.00".equals(situation(hub, R.id.utdt_requiredAlreadLearn_LearnSituationFragment)));
    }

    /** A course's header and teacher block lead to the teacher; not bought, it plays only its free first node. */
    @Test
    public void courseHeaderTeacherAndFreeNode() throws Exception {
        loginAs("zhangsan", "123456");
        VideoLearnDetailsActivity vld = openBuyable();
        View root = vld.getWindow().getDecorView();
        assertNotNull(find(root, "￥19.9"));
        waitText(vld, "赵华");
        assertNotNull(find(root, "副教授"));
        // The teacher block must start TeacherDetailActivity on its own, before any node is
        // touched.
        click(vld.findViewById(R.id.ll_toTeacherDetail_VideoLearnDetailsActivity));
        assertEquals(TeacherDetailActivity.class.getName(), nextScreen(vld).getComponent().getClassName());
        click(ancestor(waitText(vld, "1.2 民事主体"), R.id.rl_VideoLearnBarListItem));
        // For a course that has not been bought, a node other than the free one only raises this
        // toast and leaves the player empty.
        assertEquals("请先购买该课程", toast());
        MyJzvdStd player = vld.findViewById(R.id.jzVideo_VideoLearnDetailsActivity);
        assertNull(player.node);
        // The audition button loads the free first node, n8, even though the course has not been
        // bought.
        click(vld.findViewById(R.id.ll_audition_VideoLearnDetailsActivity));
        waitFor(() -> player.node != null);
        assertEquals("n8", player.node.id);
    }

    /** Optional courses: those to buy open locked; once bought, the course is in my optional list and opens unlocked. */
    @Test
    public void optionalCoursesToBuyAndBought() throws Exception {
        loginAs("zhangsan", "123456");
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("JUMP_TYPE", 2)).setup().get();
        waitText(main, "公需课培训套餐");
        click(main.findViewById(R.id.ll_optionalDelimiter_LearnListFragment));
        settle(main);
        // Before buying, the course must not appear in my optional list.
        assertNull(find(main.getWindow().getDecorView(), "民法典精讲"));
        click(main.findViewById(R.id.tv_goBuy_OptionalDelimiterFragment));
        BuyOptionalActivity buy = open(nextScreen(main));
        click(ancestor(waitText(buy, "￥19.9"), R.id.cl_RequiredCoursesItem));
        Intent locked = nextScreen(buy);
        // Opened from the buy list, the course carries LEARN_TYPE 1, the locked mode.
        assertEquals(1, locked.getIntExtra(TzUtils.LEARN_TYPE, 0));
        VideoLearnDetailsActivity vld = open(locked);
        click(vld.findViewById(R.id.ll_toBuy_VideoLearnDetailsActivity));
        // The order id travels in the payment intent; marking it paid on the server is what moves
        // the course into my optional list.
        server.markOrderPaid(waitForNextScreen(vld).getStringExtra("ORDER_ID"));
        // A fresh main screen loads the lists again after the purchase.
        Activity main2 = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("JUMP_TYPE", 2)).setup().get();
        waitText(main2, "公需课培训套餐");
        click(main2.findViewById(R.id.ll_optionalDelimiter_LearnListFragment));
        click(ancestor(waitText(main2, "民法典精讲"), R.id.cl_RequiredCoursesItem));
        Intent unlocked = nextScreen(main2);
        assertEquals(0, unlocked.getIntExtra(TzUtils.LEARN_TYPE, 1));
        VideoLearnDetailsActivity study = open(unlocked);
        // Once the course is bought, its detail screen hides the buy button.
        assertEquals(View.GONE, study.findViewById(R.id.ll_toBuy_VideoLearnDetailsActivity).getVisibility());

        // No longer an optional course: both lists refresh to empty and their spinners stop.
        server.row("courses", "c5").addProperty("type", 1);
        ListLoadLayout mine = main2.findViewById(R.id.load_OptionalDelimiterFragment);
        ListLoadLayout toBuy = buy.findViewById(R.id.load_BuyOptionalActivity);
        pull(mine.getSrl());
        pull(toBuy.getSrl());
        waitFor(() -> !mine.getSrl().isRefreshing() && !toBuy.getSrl().isRefreshing());
        assertEquals(0, mine.getRv().getAdapter().getItemCount());
        assertEquals(0, toBuy.getRv().getAdapter().getItemCount());
    }

    /** Favourites: star a course, find it in my favourites, open it from there and unstar it. */
    @Test
    public void starListOpenAndUnstarFavourite() throws Exception {
        loginAs("zhangsan", "123456");
        VideoLearnDetailsActivity vld = openBuyable();
        View star = vld.findViewById(R.id.iv_favorites_VideoLearnDetailsActivity);
        // The course starts out of the favourites, so the first click adds it.
        assertFalse(star.isSelected());
        click(star);
        waitFor(star::isSelected);
        MineFavoritesActivity favs = Robolectric.buildActivity(MineFavoritesActivity.class).setup().get();
        click(ancestor(waitText(favs, "民法典精讲"), R.id.cl_MineFavoritesItem));
        Intent course = waitForNextScreen(favs);
        // Opening from favourites passes COURSE_UC_ID to the detail screen.
        assertNotNull(course.getStringExtra(TzUtils.COURSE_UC_ID));
        VideoLearnDetailsActivity again = open(course);
        View star2 = again.findViewById(R.id.iv_favorites_VideoLearnDetailsActivity);
        assertTrue(star2.isSelected());
        click(star2);
        waitFor(() -> !star2.isSelected());
        MineFavoritesActivity none = Robolectric.buildActivity(MineFavoritesActivity.class).setup().get();
        // An empty favourites list shows the no_data toast instead of rows.
        waitFor(() -> toast().equals(none.getString(R.string.no_data)));
        assertNull(find(none.getWindow().getDecorView(), "民法典精讲"));
    }

    /** Buying a course makes an order and opens payment on it; buying again on the same screen reuses that order. */
    @Test
    public void buyMakesOrderAndReusesOpenOne() throws Exception {
        loginAs("zhangsan", "123456");
        VideoLearnDetailsActivity vld = openBuyable();
        click(vld.findViewById(R.id.ll_toBuy_VideoLearnDetailsActivity));
        Intent pay = waitForNextScreen(vld);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        String order = pay.getStringExtra("ORDER_ID");
        assertNotNull(order);
        click(vld.findViewById(R.id.ll_toBuy_VideoLearnDetailsActivity));
        // The second click yields the same ORDER_ID, so no second order is created while the first
        // is still open.
        assertEquals(order, nextScreen(vld).getStringExtra("ORDER_ID"));
    }

    /**
     * Opens the buy list, taps "民法典精讲" and waits for its first node title, so the returned screen
     * has its node list loaded and the course not yet bought.
     */
    private VideoLearnDetailsActivity openBuyable() throws Exception {
        BuyOptionalActivity buy = Robolectric.buildActivity(BuyOptionalActivity.class).setup().get();
        click(ancestor(waitText(buy, "民法典精讲"), R.id.cl_RequiredCoursesItem));
        VideoLearnDetailsActivity vld = open(nextScreen(buy));
        waitText(vld, "1.1 基本规定");
        return vld;
    }

    /**
     * Set by each openHub call and overwritten by the next, so lifecycle calls act on the hub
     * opened last.
     */
    private org.robolectric.android.controller.ActivityController<PublicCourseActivity> hubController;

    /**
     * Builds the package hub with COURSE_TYPE and MEAL_NAME extras, runs it through setup, and
     * idles once so the first requests start.
     */
    private PublicCourseActivity openHub(int type, String name) {
        hubController = Robolectric.buildActivity(PublicCourseActivity.class,
                new Intent().putExtra("COURSE_TYPE", type).putExtra("MEAL_NAME", name)).setup();
        PublicCourseActivity hub = hubController.get();
        settle(hub);
        return hub;
    }

    /**
     * Returns the text of the first visible TextView under the view with this id, or null if that
     * view is missing, hidden or holds no text.
     */
    private static String situation(Activity a, int id) {
        settle(a);
        View v = a.findViewById(id);
        List<TextView> t = new ArrayList<>();
        texts(v, t);
        // Example: with a statistics block whose first visible text is "0.00", this returns "0.00"
        // whatever follows it.
        return t.isEmpty() ? null : t.get(0).getText().toString();
    }

    /**
     * If no ancestor holds the id, v becomes null after the root and the next findViewById call
     * throws.
     */
    private static View near(View v, int id) {
        while (v.findViewById(id) == null) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v.findViewById(id);
    }

    /**
     * The one-element array lets the lambda hand out the view it found, since a lambda cannot
     * assign a local variable.
     */
    private static TextView waitText(Activity a, String text) {
        TextView[] found = new TextView[1];
        waitFor(() -> {
            settle(a);
            return (found[0] = find(a.getWindow().getDecorView(), text)) != null;
        });
        return found[0];
    }

    /**
     * Advances the main looper's clock by 100 ms, running posted and delayed tasks that fall due
     * in that window.
     */
    private static void settle(Activity a) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Returns the first visible TextView, in depth-first order, whose text contains the substring,
     * or null if none does.
     */
    private static TextView find(View root, String text) {
        List<TextView> all = new ArrayList<>();
        texts(root, all);
        for (TextView t : all) if (t.getText().toString().contains(text)) return t;
        return null;
    }

    private static void texts(View v, List<TextView> out) {
        // Hidden or gone views are skipped together with their whole subtree, so text on a page
        // that is not shown is never matched.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Starts with v itself, so a view that already has the id is returned unchanged; returns null
     * if no ancestor has it.
     */
    private static View ancestor(View v, int id) {
        while (v != null && v.getId() != id) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    /**
     * Starts with v itself and returns null when nothing up to the root is of the type, since
     * casting null succeeds.
     */
    private static <T> T parentOf(View v, Class<T> type) {
        while (v != null && !type.isInstance(v)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return type.cast(v);
    }
}
