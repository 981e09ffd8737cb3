/*
 * Exercises the login screens under Robolectric against the server fixture from JobTest: the
 * fixture records the SMS code it sends, so a test reads it back and types it. Fields are filled
 * by setting text directly, and each login tap is checked through the toast shown, the screen
 * started next and the id and token left in SpUtils. A refused login must start no screen and
 * leave the stored token empty. One test drives CountDownTimerUtils alone by advancing the main
 * looper, without any activity.
 */
package com.altavan.lawedu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.ui.login.LoginNumberActivity;
import com.altavan.lawedu.ui.login.LoginPhoneActivity;
import com.altavan.lawedu.utils.CountDownTimerUtils;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Logging in by phone and SMS code, by account and password, and picking a role. */
public class LoginTest extends LoginJobBase {
    /** Phone and code: the code sent by the server logs in, the token is stored and the main screen opens. */
    @Test
    public void phoneAndCodeLogsIn() {
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        requestCode(login, "13800000001");
        // The code typed is whatever the server last sent to this number, so the test does not
        // depend on how codes are generated.
        type(login, R.id.et_code_LoginPhoneActivity, server.lastSmsCode("13800000001"));
        click(login.findViewById(R.id.tv_login_LoginPhoneActivity));
        Intent next = waitForNextScreen(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Number 13800000001 maps to user 101 in the fixture; the two-role number below ends with
        // user 102.
        assertEquals("101", SpUtils.getId());
        assertFalse(SpUtils.getToken().isEmpty());
        assertTrue(login.isFinishing());
    }

    /** A wrong code is refused with the server's message; a malformed phone or an empty code is refused before any call. */
    @Test
    public void wrongCodeAndBadInputRefused() {
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        type(login, R.id.et_phone_LoginPhoneActivity, "1380000");
        click(login.findViewById(R.id.tv_getCode_LoginPhoneActivity));
        // A seven-digit number is refused locally, and the null check confirms that no code was
        // sent.
        assertEquals(login.getString(R.string.please_input_phone), toast());
        assertNull(server.lastSmsCode("1380000"));
        requestCode(login, "13800000001");
        click(login.findViewById(R.id.tv_login_LoginPhoneActivity));
        assertEquals(login.getString(R.string.please_input_code), toast());
        // Picks a code guaranteed to differ from the one sent: if the server sent "000000" it
        // types "111111", otherwise "000000".
        String wrong = server.lastSmsCode("13800000001").equals("000000") ? "111111" : "000000";
        type(login, R.id.et_code_LoginPhoneActivity, wrong);
        click(login.findViewById(R.id.tv_login_LoginPhoneActivity));
        waitFor(() -> toast().equals("验证码错误"));
        assertNull(nextScreen(login));
        assertTrue(SpUtils.getToken().isEmpty());
    }

    /** A two-role account picks its role in the pop-up and gets in. */
    @Test
    public void twoRoleAccountPicksRole() {
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        requestCode(login, "13800000002");
        type(login, R.id.et_code_LoginPhoneActivity, server.lastSmsCode("13800000002"));
        click(login.findViewById(R.id.tv_login_LoginPhoneActivity));
        PopupWindow[] pop = new PopupWindow[1];
        // The role picker is a PopupWindow, so it is found through the application shadow's latest
        // popup instead of the activity's views.
        waitFor(() -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        View content = pop[0].getContentView();
        // The popup is never attached to a window here, so it is measured and laid out by hand at
        // 1080 by 1000; without a layout pass the RecyclerView creates no children and
        // getChildAt(1) would be null.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1000);
        RecyclerView rv = ((ListLoadLayout) content.findViewById(R.id.list_SelectMultiRolePop)).getRv();
        assertEquals(2, rv.getAdapter().getItemCount());
        // Choosing the second role leads to user id 102.
        click(rv.getChildAt(1).findViewById(R.id.tv_SelectMultiRoleAdapter));
        click(content.findViewById(R.id.tv_confirm_SelectMultiRolePop));
        Intent next = waitForNextScreen(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", SpUtils.getId());
        assertFalse(SpUtils.getToken().isEmpty());
    }

    /** The resend countdown locks the code button, and a layout given to it, and unlocks both when it ends. */
    @Test
    public void countdownEndsClickable() {
        LinearLayout layout = new LinearLayout(RuntimeEnvironment.getApplication());
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        // 2000 ms total with 1000 ms ticks: at 1100 ms the first tick has passed and both views
        // are locked; another 2 s takes the timer past its end.
        new CountDownTimerUtils(layout, button, 2000, 1000).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(layout.isClickable());
        assertFalse(button.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // On finish the button text becomes "重新发送" and both views are clickable again.
        assertEquals("重新发送", button.getText().toString());
        assertTrue(button.isClickable());
        assertTrue(layout.isClickable());
    }

    /** Account and password log in. */
    @Test
    public void accountAndPasswordLogsIn() {
        LoginNumberActivity login = Robolectric.buildActivity(LoginNumberActivity.class).setup().get();
        type(login, R.id.et_number_LoginNumberActivity, "zhangsan");
        type(login, R.id.et_password_LoginNumberActivity, "123456");
        click(login.findViewById(R.id.tv_login_LoginNumberActivity));
        Intent next = waitForNextScreen(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SpUtils.getToken().isEmpty());
    }

    /** Empty fields are refused before any call; a wrong password is refused with the server's message. */
    @Test
    public void emptyFieldsAndWrongPasswordRefused() {
        LoginNumberActivity login = Robolectric.buildActivity(LoginNumberActivity.class).setup().get();
        click(login.findViewById(R.id.tv_login_LoginNumberActivity));
        // With both fields empty, the account is checked first, so its prompt appears before the
        // password prompt.
        assertEquals("请输入账号", toast());
        type(login, R.id.et_number_LoginNumberActivity, "zhangsan");
        click(login.findViewById(R.id.tv_login_LoginNumberActivity));
        assertEquals("请输入密码", toast());
        type(login, R.id.et_password_LoginNumberActivity, "wrong1");
        click(login.findViewById(R.id.tv_login_LoginNumberActivity));
        waitFor(() -> toast().equals("账号或密码错误"));
        assertNull(nextScreen(login));
        assertTrue(SpUtils.getToken().isEmpty());
    }

    private void requestCode(Activity login, String phone) {
        type(login, R.id.et_phone_LoginPhoneActivity, phone);
        click(login.findViewById(R.id.tv_getCode_LoginPhoneActivity));
        // Waits for both the recorded code and the success toast, so the code is known and the
        // request has completed before the test goes on.
        waitFor(() -> server.lastSmsCode(phone) != null && toast().equals(login.getString(R.string.code_alread_send_your_phone)));
    }

    /**
     * Sets the text directly, without key events, so only the value seen when the button is tapped
     * matters.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
