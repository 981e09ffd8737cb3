package com.altavan.lawedu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** Base of the jobs' tests: the server stand-in on 127.0.0.1 with the app pointed at it, and a few waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        Field sp = SpUtils.class.getDeclaredField("sp"); // each test starts as a new install: SpUtils keeps its preferences in a static field
        sp.setAccessible(true);
        sp.set(null, null);
        server = StubServer.start();
        System.setProperty(NetUtil.SERVER_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty(NetUtil.SERVER_PROPERTY);
        server.stop();
    }

    /** Logs in on the server as the given account and stores the token as the login screens do; the privacy protocol is accepted. */
    protected String loginAs(String account, String password) throws Exception {
        Request request = new Request.Builder().url(server.url() + "/fzpx/login")
                .post(new FormBody.Builder().add("account", account).add("password", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject data = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            SpUtils.saveToken(data.get("token").getAsString());
            SpUtils.saveId(data.get("userID").getAsString());
            SpUtils.saveUserAcceptPrivacyProtocol(true);
            return data.get("token").getAsString();
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive from OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A click as a user makes it; idling afterwards re-enables ButterKnife's debounced clicks. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the positive button of the latest alert dialog. */
    protected static void positive() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The next screen the activity opened (skipping intents without a component, such as permission requests), or null. */
    protected static Intent nextScreen(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Waits until the activity opens its next screen (as nextScreen skips) and returns it. */
    protected static Intent waitForNextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextScreen(activity)) != null);
        return next[0];
    }

    /** Opens the screen that the intent names, as the system would. */
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Sends the app's requests where nothing listens, as when the network is down. */
    protected static void offline() {
        System.setProperty(NetUtil.SERVER_PROPERTY, "http://127.0.0.1:1");
    }

    /** A pull-to-refresh as a user makes it: the spinner shows and the layout's listener runs. */
    protected static void pull(SwipeRefreshLayout srl) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
    }

    /** Lets answers to any request sent arrive. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            waitFor(() -> true);
            Thread.sleep(50);
        }
    }

    /** The texts shown under the view, each followed by "|". */
    protected static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    protected static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
