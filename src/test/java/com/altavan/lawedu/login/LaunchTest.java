package com.altavan.lawedu.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.ui.login.LoginIndexActivity;
import com.altavan.lawedu.ui.login.LoginPhoneActivity;
import com.altavan.lawedu.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/** The launcher: first-run guide, then login or the main screen. */
public class LaunchTest extends LoginJobBase {

    /** A new install shows the five-page guide; its last page leads to login, and the guide is not shown again. */
    @Test
    public void firstLaunchGuideThenLogin() {
        LoginIndexActivity index = Robolectric.buildActivity(LoginIndexActivity.class).setup().get();
        ViewPager guide = index.findViewById(R.id.vp_LoginIndexActivity);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(5, guide.getAdapter().getCount());
        guide.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < guide.getChildCount(); i++) {
            if (guide.getChildAt(i).hasOnClickListeners()) click(guide.getChildAt(i));
        }
        assertEquals(List.of(LoginPhoneActivity.class.getName()), routes(index));
        LoginIndexActivity again = Robolectric.buildActivity(LoginIndexActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.vp_LoginIndexActivity).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_img_LoginIndexActivity).getVisibility());
    }

    /** A later launch with a stored token checks it with getUserInfo and opens the main screen. */
    @Test
    public void laterLaunchWithTokenOpensMain() throws Exception {
        loginAs("zhangsan", "123456");
        SpUtils.saveLoginState(true);
        LoginIndexActivity index = Robolectric.buildActivity(LoginIndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(index::isFinishing);
        assertEquals(List.of(MainActivity.class.getName()), routes(index));
    }

    /** No token, or a token the server refuses, opens login once; a tap on the splash plus its timer routes once. */
    @Test
    public void routesOnceToLogin() throws Exception {
        SpUtils.saveLoginState(true);
        LoginIndexActivity noToken = Robolectric.buildActivity(LoginIndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of(LoginPhoneActivity.class.getName()), routes(noToken));
        SpUtils.saveToken("refused");
        LoginIndexActivity refused = Robolectric.buildActivity(LoginIndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(refused::isFinishing);
        assertEquals(List.of(LoginPhoneActivity.class.getName()), routes(refused));
        loginAs("zhangsan", "123456");
        LoginIndexActivity tapped = Robolectric.buildActivity(LoginIndexActivity.class).setup().get();
        click(tapped.findViewById(R.id.iv_img_LoginIndexActivity));
        waitFor(tapped::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(MainActivity.class.getName()), routes(tapped));
    }
}
