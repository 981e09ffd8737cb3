/*
 * Runs NetUtil against a local MockWebServer. While no server property is set, redirect returns
 * URLs unchanged. Once the property names the mock server, requests go there carrying the saved
 * token as Authorization. Redirect then moves URLs on the app's host onto that address and leaves
 * other hosts alone.
 */
package com.altavan.lawedu.utils;

import static org.junit.Assert.assertEquals;

import com.altavan.lawedu.bean.UserBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Every call carries the stored token, and the host setting sends the app's hosts to another address. */
@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // The property is cleared so that later tests in the same JVM see the default hosts again.
        System.clearProperty(NetUtil.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void tokenHeaderAndHostSetting() throws Exception {
        // With no property set yet, the URL comes back exactly as given.
        assertEquals("https://api.example/fzpx/a?b=1", NetUtil.redirect("https://api.example/fzpx/a?b=1"));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        server.start();
        String base = "http://127.0.0.1:" + server.getPort();
        // The property is set only after start(), since the port is known only then.
        System.setProperty(NetUtil.SERVER_PROPERTY, base);
        SpUtils.saveToken("tk-1");
        UserBean body = NetUtil.getInstance().createService(InterFace.class).getUserInfo().execute().body();
        assertEquals(200, body.code);
        RecordedRequest request = server.takeRequest();
        assertEquals("tk-1", request.getHeader("Authorization"));
        assertEquals("/fzpx/selUsersInfo", request.getPath());
        // Only the scheme and host are replaced; the path and query "/fzpx/news?id=1" are kept.
        assertEquals(base + "/fzpx/news?id=1", NetUtil.redirect("https://portal.example/fzpx/news?id=1"));
        assertEquals("https://other.example/x", NetUtil.redirect("https://other.example/x"));
    }
}
