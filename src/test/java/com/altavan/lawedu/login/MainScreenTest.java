/*
 * Robolectric tests of the main screen after a login: its five bottom tabs and their pages, page
 * reuse across recreation, the lifecycle stream, opening on a given tab, the privacy-protocol
 * dialog, a 401 reply, log out and the double back press. Each test logs in through the inherited
 * loginAs, builds MainActivity with Robolectric, drives it with the inherited click, back and
 * waitFor helpers, and checks the next started screen, toasts or SpUtils values. The private
 * helpers page, shown, hasData and rows find a tab's fragment by class and look for loaded data in
 * its view tree.
 */
package com.altavan.lawedu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.ui.ProtocolActivity;
import com.altavan.lawedu.ui.UserProtocolActivity;
import com.altavan.lawedu.ui.login.LoginIndexActivity;
import com.altavan.lawedu.ui.login.LoginPhoneActivity;
import com.altavan.lawedu.ui.course.CourseFragment;
import com.altavan.lawedu.ui.exam.fragment.ExamListFragment;
import com.altavan.lawedu.ui.home.HomeFragment;
import com.altavan.lawedu.ui.learn.LearnListFragment;
import com.altavan.lawedu.ui.mine.fragment.MineFragment;
import com.altavan.lawedu.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle.ActivityEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/** The main screen: tabs, privacy protocol, session expiry, log out and double back. */
public class MainScreenTest extends LoginJobBase {
    /**
     * Parallel to PAGES: the tab at index i must show the fragment class at the same index, so
     * both arrays keep the same order and length.
     */
    private static final int[] TABS = {R.id.nb_home_MainActivity, R.id.nb_course_MainActivity, R.id.nb_learn_MainActivity,
            R.id.nb_exam_MainActivity, R.id.nb_mine_MainActivity};
    private static final Class<?>[] PAGES = {HomeFragment.class, CourseFragment.class, LearnListFragment.class,
            ExamListFragment.class, MineFragment.class};

    /** The five tabs switch, each showing its first screen with the server's data; the user is stored in SpUtils. */
    @Test
    public void tabsSwitchWithServerData() throws Exception {
        loginAs("zhangsan", "123456");
        // setup() takes the activity through create, start and resume, so the home page is already
        // attached when the loop starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < TABS.length; i++) {
            // The loop index is copied into an effectively final local so the waitFor lambda can
            // capture it.
            int tab = i;
            click(main.findViewById(TABS[tab]));
            assertTrue(main.findViewById(TABS[tab]).isSelected());
            // The poll passes only when this tab's fragment is visible and its tree holds a filled
            // list or the expected user name.
            waitFor(() -> shown(main, PAGES[tab]) && hasData(page(main, PAGES[tab]).getView()));
        }
        // The mine tab was the last one opened, so its name view is filled, and the login has also
        // saved the user's name, unit and phone.
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_name_MineFragment)).getText().toString());
        assertEquals("张三", SpUtils.getUserName());
        assertEquals("市司法局", SpUtils.getUserUnit());
        assertEquals("13800000001", SpUtils.getUserPhone());
    }

    /** Recreated with its saved state (a configuration change), the main screen reuses its pages: one of each, one shown. */
    @Test
    public void recreateKeepsOnePagePerTab() throws Exception {
        loginAs("zhangsan", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.nb_mine_MainActivity));
        // Lets the mine page finish attaching, so that it is part of the saved fragment state
        // before the recreation.
        settle();
        MainActivity main = controller.recreate().get();
        // Only home and mine were ever opened, so exactly two BaseFragment instances must come
        // back from saved state; a tab that built a new page instead of reusing the restored one
        // would raise the count.
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BaseFragment).count());
        // After recreation home is the visible page again, and the restored mine page stays hidden
        // until its tab is clicked.
        assertTrue(shown(main, HomeFragment.class));
        assertFalse(shown(main, MineFragment.class));
        click(main.findViewById(R.id.nb_mine_MainActivity));
        assertTrue(shown(main, MineFragment.class));
        assertFalse(shown(main, HomeFragment.class));
    }

    /** A screen's lifecycle stream tells its creation and destruction, so a stream bound until destroy ends then. */
    @Test
    public void boundStreamEndsAtDestroy() {
        ActivityController<ProtocolActivity> controller = Robolectric.buildActivity(ProtocolActivity.class).setup();
        List<ActivityEvent> events = new ArrayList<>();
        // Subscribed only after setup, yet the expected list begins with CREATE and holds no pause
        // or stop, so the stream gives the creation event to a late subscriber and reports only
        // those two events.
        controller.get().lifecycle().subscribe(events::add);
        // Observable.never() emits nothing and never completes, so only the DESTROY binding can
        // end this subscription.
        Subscription bound = Observable.never().compose(controller.get().bindUntilEvent(ActivityEvent.DESTROY)).subscribe();
        controller.pause().stop();
        // Pause and stop must not end a stream bound until DESTROY.
        assertFalse(bound.isUnsubscribed());
        controller.destroy();
        assertTrue(bound.isUnsubscribed());
        assertEquals(List.of(ActivityEvent.CREATE, ActivityEvent.DESTROY), events);
    }

    /** Home's "my exam" opens the main screen on the exam tab. */
    @Test
    public void openActivityOpensGivenTab() throws Exception {
        loginAs("zhangsan", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.nb_mineExam_HomeFragment));
        // The home entry starts a new MainActivity whose intent names the exam tab; open builds
        // that screen from the intent.
        MainActivity exam = open(nextScreen(main));
        assertTrue(exam.findViewById(R.id.nb_exam_MainActivity).isSelected());
        assertFalse(exam.findViewById(R.id.nb_home_MainActivity).isSelected());
        assertTrue(shown(exam, ExamListFragment.class));
        assertFalse(shown(exam, HomeFragment.class));
    }

    /** First run asks the privacy protocol; its links open both protocols; accepting is stored and not asked again. */
    @Test
    public void privacyProtocolAskedOnce() throws Exception {
        loginAs("zhangsan", "123456");
        // Clearing the stored acceptance makes this launch count as a first run, so the dialog
        // appears.
        SpUtils.saveUserAcceptPrivacyProtocol(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content_PrivacyProtocolDialog);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The content text carries exactly two links, one for each protocol.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(content);
            // The two links are told apart by their covered text: the span over the user-agreement
            // title must start UserProtocolActivity, the other one ProtocolActivity.
            boolean user = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().equals("《用户协议》");
            assertEquals((user ? UserProtocolActivity.class : ProtocolActivity.class).getName(), nextScreen(main).getComponent().getClassName());
        }
        // Agreeing closes the dialog and stores the acceptance in SpUtils.
        click(dialog.findViewById(R.id.tv_agree_PrivacyProtocolDialog));
        assertFalse(dialog.isShowing());
        assertTrue(SpUtils.getUserAcceptPrivacyProtocol());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The latest dialog is still the one from the first launch, so the second launch showed no
        // new protocol dialog.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    /** A screen that gets HTTP 401 goes to the login screen, once. */
    @Test
    public void expiredSessionGoesToLogin() throws Exception {
        loginAs("zhangsan", "123456");
        // The server refuses this token, so the first request of the main screen gets HTTP 401.
        SpUtils.saveToken("expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main::isFinishing);
        // Extra time for any later 401 reply to be handled as well, so the null check below can
        // show that only one login screen was started.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginPhoneActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        assertNull(nextScreen(main));
    }

    /** Log out from the mine tab clears the token and the screens beneath login, so the next launch goes to login. */
    @Test
    public void logoutClearsToken() throws Exception {
        loginAs("zhangsan", "123456");
        // With the login state set, the launch screen's routing after log out depends only on the
        // cleared token.
        SpUtils.saveLoginState(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.nb_mine_MainActivity));
        click(main.findViewById(R.id.tv_outLogin_LoginActivity));
        Intent login = nextScreen(main);
        assertEquals(LoginPhoneActivity.class.getName(), login.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK removes every screen under the login screen; the flags
        // must match exactly.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals(main.getString(R.string.out_login_success), toast());
        assertTrue(SpUtils.getToken().isEmpty());
        LoginIndexActivity launch = Robolectric.buildActivity(LoginIndexActivity.class).setup().get();
        // The launch screen routes after a delay; 600 ms of main-looper time lets it start its
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(LoginPhoneActivity.class.getName(), nextScreen(launch).getComponent().getClassName());
    }

    /** Two backs within a second close the app's screens; presses further apart only warn. */
    @Test
    public void doubleBackClosesApp() throws Exception {
        loginAs("zhangsan", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second open screen shows that the double back closes all of the app's screens, not
        // just the main one.
        Activity other = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        back(main);
        assertEquals("再点击一次关闭程序", toast());
        // 1100 ms is past the one-second window, so the next press counts as a first press again
        // and only warns.
        Thread.sleep(1100);
        back(main);
        assertFalse(main.isFinishing());
        // This press comes right after the previous one, inside the window, so it closes the app.
        back(main);
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    /**
     * Sends a back key-down straight to onKeyDown, then idles the main looper so the toast and
     * finishing take effect before the caller asserts.
     */
    private static void back(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of the given class in the activity's fragment manager, or null
     * when none is attached yet.
     */
    private static Fragment page(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    /**
     * False while the page is absent; otherwise the fragment's own visibility, which is false for
     * a hidden tab page.
     */
    private static boolean shown(MainActivity main, Class<?> type) {
        return page(main, type) != null && page(main, type).isVisible();
    }

    /** Whether a shown list under the view has rows or the mine tab shows the user, after a layout pass. */
    private static boolean hasData(View view) {
        // Measures and lays out the whole window at 1080 by 1920 pixels, so the lists in the page
        // have been through a layout pass before the tree is searched.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return rows(view);
    }

    /**
     * Depth-first search that skips any subtree that is not VISIBLE; it stops at the first
     * RecyclerView whose BaseQuickAdapter holds data, or answers for the mine name view by
     * comparing its text with the expected name.
     */
    private static boolean rows(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter
                && !((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData().isEmpty()) return true;
        if (view.getId() == R.id.tv_name_MineFragment) return ((TextView) view).getText().toString().equals("张三");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (rows(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }
}
