/*
 * Robolectric tests of the mine tab's screens, driven through the app against the test server that
 * JobTest provides as server. Most tests log in, open the mine tab through mineTab, click rows and
 * follow the started intents with open and nextScreen, then read the server's records back through
 * call, user, fetch and login to show what the screens sent. call builds OkHttp requests with the
 * token stored in SpUtils, so every server read runs as the user who last saved a token; the token
 * field keeps that value for the current test. layout, pull and text lay out lists and read text
 * so that list rows exist before they are clicked.
 */
package com.altavan.lawedu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.altavan.lawedu.JobTest;
import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.ui.ProtocolActivity;
import com.altavan.lawedu.ui.UserProtocolActivity;
import com.altavan.lawedu.ui.login.LoginNumberActivity;
import com.altavan.lawedu.ui.login.LoginPhoneActivity;
import com.altavan.lawedu.ui.login.PerfectMessageActivity;
import com.altavan.lawedu.ui.mine.activity.AboutUsActivity;
import com.altavan.lawedu.ui.mine.activity.BuyHistotyActivity;
import com.altavan.lawedu.ui.mine.activity.ChangeOtherUserInfoActivity;
import com.altavan.lawedu.ui.mine.activity.MineFavoritesActivity;
import com.altavan.lawedu.ui.mine.activity.OrderActivity;
import com.altavan.lawedu.ui.mine.activity.TrainingResultsActivity;
import com.altavan.lawedu.ui.mine.fragment.MineFragment;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The mine tab's jobs (issue 10) run through the app's screens against the server stand-in. */
public class MineJobsTest extends JobTest {
    /**
     * Token of the account logged in last, set by mineTab and by profileEditRules before it is
     * stored in SpUtils.
     */
    private String token;

    /** Mine tab: name, unit, version, clear cache, and its entries open their screens (ID photo included). */
    @Test
    public void mineTab() throws Exception {
        // mineTab returns only after the mine page shows a name, so the profile has loaded before
        // these views are read.
        MainActivity main = mineTab("zhangsan", "123456");
        assertEquals("单位：市司法局", ((TextView) main.findViewById(R.id.tv_dept_MineFragment)).getText().toString());
        assertTrue(text(main.findViewById(R.id.ttb_checkUpdate_MineFragment)).contains("V2.4.5"));
        assertTrue(text(main.findViewById(R.id.ttb_loginNumber_MineFragment)).contains("zhangsan"));
        click(main.findViewById(R.id.ttb_clearCache_MineFragment));
        // Clearing the cache must answer with some toast; its text is not checked.
        assertNotNull(toast());
        // Parallel arrays: the row at index i must start the screen whose simple class name is at
        // the same index; the name doubles as the failure message.
        int[] rows = {R.id.nb_trainingResults_MineFragment, R.id.nb_buyHistory_MineFragment, R.id.ttb_documentUpload_MineFragment,
                R.id.ttb_aboutUs_MineFragment, R.id.ttb_userProtocol_MineFragment, R.id.ttb_protocol_MineFragment};
        String[] screens = {"TrainingResultsActivity", "BuyHistotyActivity", "PerfectCardActivity", "AboutUsActivity", "UserProtocolActivity", "ProtocolActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            // Matching the class-name suffix after a dot avoids naming each screen's package, and
            // the dot keeps one class name from matching another that merely ends the same way.
            assertTrue(screens[i], nextScreen(main).getComponent().getClassName().endsWith("." + screens[i]));
        }
    }

    /** Profile: shown, a picked photo uploaded and its URL stored, then an edit saved through updateUser. */
    @Test
    public void profile() throws Exception {
        MainActivity main = mineTab("zhangsan", "123456");
        click(main.findViewById(R.id.rl_lookEditInfoData_MineFragment));
        Activity info = open(nextScreen(main));
        assertTrue(text(info.findViewById(R.id.tt_name_UserInfoActivity)).contains("张三"));
        // The photo click asks for storage permissions first, so they are granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.iv_loadPic_UserInfoActivity));
        // The picker is started for a result; the same intent is passed back so the screen's
        // result handler matches the request.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // The returned path names a file that does not exist, which should end the upload with the
        // failure message instead of sending anything.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", new File("no-such-photo.jpg").getAbsolutePath()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // a pick that is no local file ends the upload dialog with a message
        assertEquals(info.getString(R.string.field), toast());
        click(info.findViewById(R.id.iv_loadPic_UserInfoActivity));
        pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        // Four bytes are enough for a real local file the upload can send.
        try (FileOutputStream out = new FileOutputStream(photo)) { out.write(new byte[]{1, 2, 3, 4}); }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", photo.getAbsolutePath()));
        // pictUrl stays non-primitive until the upload has saved the user's new photo URL on the
        // server.
        waitFor(() -> user().get("pictUrl").isJsonPrimitive());
        // The stored URL must point at the server's files area.
        assertTrue(user().get("pictUrl").getAsString().startsWith(server.url() + "/files/"));
        waitFor(() -> toast().equals(info.getString(R.string.upload_success)));
        // After a successful upload the screen starts the account login screen.
        assertEquals(LoginNumberActivity.class.getName(), nextScreen(info).getComponent().getClassName());

        // A fresh main screen loads the profile again before the edit path is tried.
        main = mineTab("zhangsan", "123456");
        click(main.findViewById(R.id.rl_lookEditInfoData_MineFragment));
        Activity again = open(nextScreen(main));
        click(again.findViewById(R.id.tv_changeUserInfo_UserInfoActivity));
        Activity edit = open(nextScreen(again));
        ((EditText) edit.findViewById(R.id.et_name_ChangeUserInfoActivity)).setText("张三丰");
        click(edit.findViewById(R.id.tv_save_ChangeUserInfoActivity));
        // The poll reads the server record until the saved name arrives through updateUser.
        waitFor(() -> "张三丰".equals(user().get("name").getAsString()));
        // After the edit is saved, the screen sends the user to the phone login.
        assertEquals(LoginPhoneActivity.class.getName(), waitForNextScreen(edit).getComponent().getClassName());
    }

    /** Bind a new phone: mine tab → GetPhoneCodeActivity → ResetBindPhoneActivity, code to the new phone, saved, log in again. */
    @Test
    public void bindPhone() throws Exception {
        MainActivity main = mineTab("zhangsan", "123456");
        click(main.findViewById(R.id.ttb_bindPhone_MineFragment));
        // The bind-phone row opens GetPhoneCodeActivity, which in turn starts
        // ResetBindPhoneActivity; both intents are opened in turn.
        Activity reset = open(nextScreen(open(nextScreen(main))));
        ((EditText) reset.findViewById(R.id.et_phone_ResetBindPhoneActivity)).setText("13900000009");
        click(reset.findViewById(R.id.tv_getCode_ResetBindPhoneActivity));
        // The test server records the last SMS code per phone; the code is read from there instead
        // of a message.
        waitFor(() -> server.lastSmsCode("13900000009") != null);
        ((EditText) reset.findViewById(R.id.et_code_ResetBindPhoneActivity)).setText(server.lastSmsCode("13900000009"));
        click(reset.findViewById(R.id.tv_confirm_ResetBindPhoneActivity));
        // Success needs both the new phone on the server record and the success toast, after which
        // the phone login screen is started.
        waitFor(() -> "13900000009".equals(user().get("phone").getAsString()));
        waitFor(() -> toast().equals(reset.getString(R.string.bind_phone_success)));
        assertEquals(LoginPhoneActivity.class.getName(), nextScreen(reset).getComponent().getClassName());
    }

    /** A profile reply without its users part: the profile, bind-phone and change-password rows answer "no data" and open nothing. */
    @Test
    public void profileWithoutUsers() throws Exception {
        MainActivity main = mineTab("zhangsan", "123456");
        // The bean field is reached by reflection and replaced with a reply that has a unit but no
        // users part.
        java.lang.reflect.Field bean = MineFragment.class.getDeclaredField("bean"); // as GetUserInfo keeps such a reply
        bean.setAccessible(true);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment) bean.set(f, new com.google.gson.Gson().fromJson("{\"deptName\":\"市司法局\"}", com.altavan.lawedu.bean.UserBean.DataBean.class));
        // Each of the three rows must answer the no-data toast and start no screen.
        for (int row : new int[]{R.id.rl_lookEditInfoData_MineFragment, R.id.ttb_bindPhone_MineFragment, R.id.ttb_changePassword_MineFragment}) {
            click(main.findViewById(row));
            assertEquals(main.getString(R.string.no_data), toast());
            assertNull(nextScreen(main));
        }
    }

    /** Change password for a user without an info record: routed to UpdatePasswordActivity, refusals before any call, then saved. */
    @Test
    public void changePassword() throws Exception {
        MainActivity main = mineTab("lisi", "654321");
        // The stored sex is set to 1, so an update that overwrote it with 0 would show in the
        // final check.
        server.row("users", "102").addProperty("sex", 1); // not the 0 a password-only change sends, so that keeping it shows
        click(main.findViewById(R.id.ttb_changePassword_MineFragment));
        // The change-password row opens an intermediate screen first, which routes this user to
        // UpdatePasswordActivity.
        Intent next = nextScreen(open(nextScreen(main)));
        assertTrue(next.getComponent().getClassName().endsWith(".UpdatePasswordActivity"));
        Activity psd = open(next);
        EditText a = psd.findViewById(R.id.et_newPassword_UpdatePasswordActivity), b = psd.findViewById(R.id.et_confirmPassword_UpdatePasswordActivity);
        View ok = psd.findViewById(R.id.tv_confirm_UpdatePasswordActivity);
        // Both fields are empty here, so the first click must be refused locally.
        click(ok);
        assertEquals(psd.getString(R.string.please_complete), toast());
        a.setText("abcdef");
        // The two entries differ in their last letter, giving the mismatch refusal.
        b.setText("abcdeg");
        click(ok);
        assertEquals(psd.getString(R.string.please_examine_twice_psd), toast());
        // Runs pending work once before the version check.
        waitFor(() -> true);
        // The version still at 1 shows neither refused attempt reached the server.
        assertEquals(1, user().get("version").getAsInt());
        b.setText("abcdef");
        click(ok);
        waitFor(() -> toast().equals(psd.getString(R.string.update_success_reset_login)));
        // The new password must log in and the old one must fail, proving the change took effect
        // on the server.
        assertNotNull(login("lisi", "abcdef"));
        assertNull(login("lisi", "654321"));
        // The sex set above must survive the password change.
        assertEquals(1, user().get("sex").getAsInt());
    }

    /** Training results: per package, details, a certificate made anew and shown on its screen, then deleted via delCertificate from the same details screen. */
    @Test
    public void trainingResults() throws Exception {
        loginAs("zhangsan", "123456");
        // A PUT of grades for package p1 gives this user one training result before the results
        // screen loads.
        call("PUT", "/fzpx/testGrades", new FormBody.Builder().add("testLibraryPackageID", "p1").add("grades", "90").add("type", "1").build());
        TrainingResultsActivity results = Robolectric.buildActivity(TrainingResultsActivity.class).setup().get();
        // The first layout pass attaches the list; rows are not laid out until the data has
        // arrived.
        RecyclerView rv = layout(results, R.id.load_TrainingFragment);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // A second layout pass after the data arrives creates the row views, so getChildAt(0)
        // exists.
        layout(results, R.id.load_TrainingFragment);
        click(rv.getChildAt(0).findViewById(R.id.ll_TrainingItem));
        Activity details = open(nextScreen(results));
        assertTrue(text(details.findViewById(R.id.tt_finalResult_TrainingResultDetailsActivity)).contains("90"));
        click(details.findViewById(R.id.iv_certificate_TrainingResulyDetailsActivity));
        // positive is the inherited helper that presses the confirming button of the dialog raised
        // by the certificate click.
        positive();
        Intent cert = nextScreen(details);
        assertTrue(cert.getComponent().getClassName().endsWith(".CertificateActivity"));
        ImageView iv = open(cert).findViewById(R.id.iv_CertificateActivity);
        // A bitmap taller than wide is the certificate, while the error icon is wider than tall.
        waitFor(() -> iv.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) iv.getDrawable()).getBitmap().getHeight() > ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth()); // the portrait certificate, not the landscape error icon
        String path = call("GET", "/fzpx/testGrades/my/by?packageID=p1", null).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("CertificatePath").getAsString();
        // The stored path is a full URL; stripping the server prefix leaves the path fetch
        // expects, and 200 shows the file exists.
        assertEquals(200, fetch(path.substring(server.url().length())));
        click(details.findViewById(R.id.tv_delete_TrainingResultDetailsActivity));
        // Deleting from the same details screen must clear CertificatePath on the server record.
        waitFor(() -> call("GET", "/fzpx/testGrades/my/by?packageID=p1", null).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("CertificatePath").isJsonNull());
    }

    /** Purchase history: course orders listed, one cancelled on the server after its dialog, another paid through PayOrderActivity; the make-up tab lists make-up orders alone and cancels one. */
    @Test
    public void purchaseHistory() throws Exception {
        loginAs("zhangsan", "123456");
        // Orders are placed for user 101, so the saved user id matches them.
        SpUtils.saveUserId(101);
        // c5 is ordered before c1, so the list shows the c1 order first and the c5 order second;
        // the cancel below on row 1 is therefore checked against first.
        String first = order("c5"), second = order("c1");
        BuyHistotyActivity buy = Robolectric.buildActivity(BuyHistotyActivity.class).setup().get();
        RecyclerView rv = layout(buy, R.id.load_BuyHistoryCourseFragment);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        layout(buy, R.id.load_BuyHistoryCourseFragment);
        click(rv.getChildAt(1).findViewById(R.id.tv_cancel_BuyHistoryCourseItem));
        positive();
        // State 0 is what the server reports for the cancelled first order.
        waitFor(() -> call("POST", "/fzpx/userOrder/selOrderInfo?id=" + first, null).getAsJsonObject("data").get("state").getAsInt() == 0);
        layout(buy, R.id.load_BuyHistoryCourseFragment);
        click(rv.getChildAt(0).findViewById(R.id.tv_pay_BuyHistoryCourseItem));
        Intent pay = nextScreen(buy);
        assertTrue(pay.getComponent().getClassName().endsWith(".PayOrderActivity"));
        // The pay screen receives the second order's id as a string extra.
        assertEquals(second, pay.getStringExtra("ORDER_ID"));

        ((androidx.viewpager2.widget.ViewPager2) buy.findViewById(R.id.vp_BuyHistotyActivity)).setCurrentItem(3, false);
        // Index 3 of the pager is the make-up tab; its list is laid out and filled like the course
        // list.
        RecyclerView mk = layout(buy, R.id.load_BuyHistoryMakeUpExamFragment);
        waitFor(() -> mk.getAdapter() != null && mk.getAdapter().getItemCount() == 1);
        layout(buy, R.id.load_BuyHistoryMakeUpExamFragment);
        click(mk.getChildAt(0).findViewById(R.id.tv_cancel_BuyHistoryMakeUpExamItem));
        positive();
        // The cancelled make-up order, row 901, must end in state 3 on the server.
        waitFor(() -> server.row("makeUpOrders", "901").get("state").getAsInt() == 3);
    }

    /** Lists end their loading on an empty page: load-more past the last page of orders gives pull-to-refresh back; a pull refresh that finds no favorite or training any more stops its spinner and clears the old row. */
    @Test
    public void listsEndLoadingOnEmptyPage() throws Exception {
        loginAs("zhangsan", "123456");
        // Ten orders fill the first page, so the list has rows 0 to 9.
        for (int i = 1; i <= 10; i++) order("c" + i);
        BuyHistotyActivity buy = Robolectric.buildActivity(BuyHistotyActivity.class).setup().get();
        RecyclerView rv = layout(buy, R.id.load_BuyHistoryCourseFragment);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        rv.scrollToPosition(9);
        layout(buy, R.id.load_BuyHistoryCourseFragment); // binding the last row asks for page 2, which is empty
        settle();
        // An empty page 2 must end loading and re-enable pull-to-refresh.
        assertTrue(((ListLoadLayout) buy.findViewById(R.id.load_BuyHistoryCourseFragment)).getSrl().isEnabled());

        // The favorite id is kept so the favorite can be deleted on the server while the screen
        // still shows it.
        String favorite = call("POST", "/fzpx/userCollect", new FormBody.Builder().add("resourcesID", "c1").build()).get("data").getAsString();
        Activity favorites = Robolectric.buildActivity(MineFavoritesActivity.class).setup().get();
        RecyclerView fv = layout(favorites, R.id.load_MineFavorites);
        waitFor(() -> fv.getAdapter().getItemCount() == 1);
        call("DELETE", "/fzpx/userCollect?userCollectID=" + favorite, null);
        // The pull finds nothing, so the spinner must stop and the old row must go.
        assertFalse(pull(favorites, R.id.load_MineFavorites).isRefreshing());
        assertEquals(0, fv.getAdapter().getItemCount());

        TrainingResultsActivity results = Robolectric.buildActivity(TrainingResultsActivity.class).setup().get();
        RecyclerView tv = layout(results, R.id.load_TrainingFragment);
        waitFor(() -> tv.getAdapter() != null && tv.getAdapter().getItemCount() == 1);
        // Setting the package state to 3 makes the next refresh find no training.
        server.row("userPackages", "u1").addProperty("state", 3);
        assertFalse(pull(results, R.id.load_TrainingFragment).isRefreshing());
        assertEquals(0, tv.getAdapter().getItemCount());
    }

    /** About us, the user agreement and the privacy policy open with their text. */
    @Test
    public void aboutAndProtocols() throws Exception {
        // The about screen is read through its whole decor view; each screen only needs more than
        // a handful of characters.
        assertTrue(text(Robolectric.buildActivity(AboutUsActivity.class).setup().get().getWindow().getDecorView()).length() > 10);
        assertTrue(((TextView) Robolectric.buildActivity(UserProtocolActivity.class).setup().get().findViewById(R.id.tv_ProtocolActivity)).getText().length() > 50);
        assertTrue(((TextView) Robolectric.buildActivity(ProtocolActivity.class).setup().get().findViewById(R.id.tv_ProtocolActivity)).getText().length() > 50);
    }

    /** ID photo: mine tab row → PerfectCardActivity, photo through CameraActivity, upload to the stand-in via the host setting. */
    @Test
    public void idPhoto() throws Exception {
        MainActivity main = mineTab("zhangsan", "123456");
        // The upload is tied to user 101, so the id is saved before the screen opens.
        SpUtils.saveUserId(101);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        android.os.Environment.getExternalStorageDirectory().mkdirs();
        // Declaring a camera lets the camera path be taken instead of being refused.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        click(main.findViewById(R.id.ttb_documentUpload_MineFragment));
        Activity card = open(nextScreen(main));
        click(card.findViewById(R.id.iv_card_PerfectCardActivity));
        ViewGroup pop = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup is not attached to a laid-out window, so it and its list are measured and laid
        // out by hand before a row can be clicked.
        pop.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        pop.layout(0, 0, 1080, 1920);
        RecyclerView items = pop.findViewById(R.id.rv_SelectPop);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        items.layout(0, 0, 1080, 1920);
        click(items.getChildAt(0).findViewById(R.id.tv_text_SelectPopItem));
        Intent camera;
        // Started-for-result intents are taken one at a time until the CameraActivity one,
        // skipping any earlier ones without that component.
        do camera = shadowOf(card).getNextStartedActivityForResult().intent; while (camera.getComponent() == null || !camera.getComponent().getClassName().endsWith("CameraActivity"));
        // Building the camera screen from its intent runs it as if it had been launched.
        Robolectric.buildActivity(com.gamerole.orcameralib.CameraActivity.class, camera).setup();
        // A null result data is returned, so the card screen reads the photo the camera screen
        // left rather than from the intent.
        shadowOf(card).receiveResult(camera, Activity.RESULT_OK, null);
        click(card.findViewById(R.id.tv_upload_PerfectCardActivity));
        positive();
        // The record must hold a file name and the card screen must have finished after the
        // confirmed upload.
        waitFor(() -> user().has("cardFile") && user().get("cardFile").isJsonPrimitive() && card.isFinishing());
        String name = user().get("cardFile").getAsString();
        // The uploaded card file must be served under the registered-users upload path.
        waitFor(() -> fetch("/upload/regusers/" + name) == 200);
    }

    /** Screens nothing opens: registration (unit lookup, SMS code, ID checks, subUserInfo) and the old order screen. */
    @Test
    public void unopenedScreens() throws Exception {
        Activity reg = Robolectric.buildActivity(PerfectMessageActivity.class).setup().get();
        set(reg, R.id.et_instanceNumber_PerfectMessageActivity, "JD2001");
        // Typing the instance number triggers the unit lookup, which fills the department view.
        waitFor(() -> "市场监管局".equals(((TextView) reg.findViewById(R.id.tv_department_PerfectMessageActivity)).getText().toString()));
        set(reg, R.id.et_phone_PerfectMessageActivity, "13900000077");
        click(reg.findViewById(R.id.tv_getCode_PerfectMessageActivity));
        waitFor(() -> server.lastSmsCode("13900000077") != null);
        set(reg, R.id.et_code_PerfectMessageActivity, server.lastSmsCode("13900000077"));
        set(reg, R.id.et_name_PerfectMessageActivity, "王五");
        set(reg, R.id.et_politicalStatus_PerfectMessageActivity, "群众");
        set(reg, R.id.et_nationality_PerfectMessageActivity, "汉族");
        set(reg, R.id.tv_highestEducation_PerfectMessageActivity, "本科");
        set(reg, R.id.et_educationalDegree_PerfectMessageActivity, "法学");
        set(reg, R.id.et_unit_PerfectMessageActivity, "市场监管局");
        click(reg.findViewById(R.id.ll_noOfficer_PerfectMessageActivity));
        set(reg, R.id.et_idCard_PerfectMessageActivity, "110101199202020034");
        click(reg.findViewById(R.id.tv_submit_PerfectMessageActivity));
        assertEquals(reg.getString(R.string.please_input_correct_idcard), toast());
        set(reg, R.id.et_idCard_PerfectMessageActivity, "110101199003070011"); // zhangsan's
        // The toast count is taken before the submit so the check below can show exactly one toast
        // followed.
        int toasts = ShadowToast.shownToastCount();
        click(reg.findViewById(R.id.tv_submit_PerfectMessageActivity));
        waitFor(() -> toast().equals(reg.getString(R.string.the_id_has_been_used)));
        settle();
        // One toast only: the in-use answer came from the ID check and nothing was submitted.
        assertEquals(toasts + 1, ShadowToast.shownToastCount()); // refused by the check alone: nothing was submitted
        set(reg, R.id.et_idCard_PerfectMessageActivity, "110101199202020033");
        click(reg.findViewById(R.id.tv_submit_PerfectMessageActivity));
        waitForNextScreen(reg);
        // A next screen means registration finished, and the new account must then log in with
        // this password.
        assertNotNull(login("JD2001", "123456"));

        loginAs("zhangsan", "123456");
        String id = order("c5");
        // ORDER_ID is passed to OrderActivity as an int, unlike the string order ids elsewhere.
        Activity ord = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("BUY_HISTORY_TYPE", 1).putExtra("ORDER_ID", Integer.parseInt(id))).setup().get();
        waitFor(() -> text(ord.findViewById(R.id.ttv_name_OrderActivity)).contains("课"));
    }

    /** Registration's unit lookup: an HTTP error, an empty answer, or an error code without data leave the screen up. */
    @Test
    public void unitLookupErrors() throws Exception {
        // A separate MockWebServer answers the unit lookups; its three queued replies are served
        // in order, one per lookup.
        MockWebServer lookup = new MockWebServer();
        lookup.enqueue(new MockResponse().setResponseCode(500));
        lookup.enqueue(new MockResponse().setBody(""));
        lookup.enqueue(new MockResponse().setBody("{\"code\":500,\"message\":\"系统繁忙\"}"));
        lookup.start();
        // The server property sends the app's requests to the mock server.
        System.setProperty(NetUtil.SERVER_PROPERTY, "http://127.0.0.1:" + lookup.getPort());
        Activity reg = Robolectric.buildActivity(PerfectMessageActivity.class).setup().get();
        String[] numbers = {"JD2001", "JD2002", "JD2003"};
        for (int i = 0; i < numbers.length; i++) {
            // sent is the request count expected after this number is typed, copied for the
            // lambda.
            int sent = i + 1;
            set(reg, R.id.et_instanceNumber_PerfectMessageActivity, numbers[i]);
            waitFor(() -> lookup.getRequestCount() == sent);
            settle();
        }
        // After all three failing replies the department view still shows its placeholder text.
        assertEquals("暂无", text(reg.findViewById(R.id.tv_department_PerfectMessageActivity)));
        lookup.shutdown();
    }

    /** Profile edit rules: invalid ID card refused, a card in use refused, a stale version refused by the server. */
    @Test
    public void profileEditRules() throws Exception {
        // The second account logs in directly and its token is stored for the screen and for call.
        token = login("lisi", "654321");
        SpUtils.saveToken(token);
        // The screen receives the user's current record, including its version, through the
        // USER_BEAN extra.
        Intent intent = new Intent().putExtra("USER_BEAN", new com.google.gson.Gson().fromJson(call("POST", "/fzpx/selUsersInfo", null).get("data"), com.altavan.lawedu.bean.UserBean.DataBean.class));
        Activity edit = Robolectric.buildActivity(ChangeOtherUserInfoActivity.class, intent).setup().get();
        View save = edit.findViewById(R.id.tv_save_ChangeOtherUserInfoActivity);
        set(edit, R.id.et_card_ChangeOtherUserInfoActivity, "110101198808080045");
        click(save);
        assertEquals(edit.getString(R.string.please_input_correct_idcard), toast());
        set(edit, R.id.et_card_ChangeOtherUserInfoActivity, "110101199003070011");
        click(save);
        waitFor(() -> toast().equals(edit.getString(R.string.the_id_has_been_used)));
        // A direct update with version 1 changes the record behind the screen, so the screen's
        // version goes stale.
        call("POST", "/fzpx/users/xy/updateUsers", new FormBody.Builder().add("version", "1").add("id", "102").add("position", "科长").build());
        set(edit, R.id.et_card_ChangeOtherUserInfoActivity, "110101198808080044");
        click(save);
        waitFor(() -> !toast().equals(edit.getString(R.string.the_id_has_been_used)));
        // The stale save is refused, so the card keeps its old value.
        assertEquals("110101198506150027", user().get("card").getAsString());
    }

    /** Bind-phone rule: a phone already bound is refused before any code is sent. */
    @Test
    public void bindPhoneRules() throws Exception {
        MainActivity main = mineTab("zhangsan", "123456");
        click(main.findViewById(R.id.ttb_bindPhone_MineFragment));
        Activity reset = open(nextScreen(open(nextScreen(main))));
        ((EditText) reset.findViewById(R.id.et_phone_ResetBindPhoneActivity)).setText("13800000002");
        click(reset.findViewById(R.id.tv_getCode_ResetBindPhoneActivity));
        waitFor(() -> toast().contains("已"));
        // No code was recorded for the phone, so the refusal came before any code was sent.
        assertNull(server.lastSmsCode("13800000002"));
    }


    /**
     * Only the second account is logged in through the direct server login; the others go through
     * loginAs. Returns once the mine name is shown.
     */
    private MainActivity mineTab(String account, String password) throws Exception {
        token = "lisi".equals(account) ? login(account, password) : loginAs(account, password);
        SpUtils.saveToken(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.nb_mine_MainActivity));
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_name_MineFragment)).getText().length() > 0);
        return main;
    }

    /**
     * Sets the text of any TextView by id on the given activity.
     */
    private static void set(Activity a, int id, String value) { ((TextView) a.findViewById(id)).setText(value); }

    /**
     * Concatenates a view's text: a TextView gives its own text; a group gives its children's
     * text, each followed by a space; any other view gives an empty string.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i))).append(' ');
        return b.toString();
    }

    /**
     * Lays out the window at 1080 by 1920, runs pending main-looper work, and returns the
     * ListLoadLayout's RecyclerView, or null when the id is not in the window.
     */
    private static RecyclerView layout(Activity a, int loadId) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View load = root.findViewById(loadId);
        return load == null ? null : ((com.altavan.lawedu.utils.loadlayout.ListLoadLayout) load).getRv();
    }

    /** Pulls the list down as a user does, lets the answer arrive, and returns its refresh layout. */
    private static SwipeRefreshLayout pull(Activity a, int loadId) throws Exception {
        SwipeRefreshLayout srl = ((ListLoadLayout) a.findViewById(loadId)).getSrl();
        pull(srl);
        settle();
        return srl;
    }

    /**
     * Reads the current user's record from the server, with the token stored in SpUtils.
     */
    private JsonObject user() { return call("POST", "/fzpx/selUsersInfo", null).getAsJsonObject("data").getAsJsonObject("users"); }

    /**
     * Places a course order of type 3 with price 1 and returns its id as a string.
     */
    private String order(String course) {
        return call("POST", "/fzpx/userOrder/newPay", new FormBody.Builder().add("resourcesID", course).add("type", "3").add("name", "课").add("price", "1").build())
                .getAsJsonObject("data").get("id").getAsString();
    }

    /**
     * Calls the server with the stored token; failures become AssertionError, so the method can be
     * used inside waitFor lambdas without a checked exception.
     */
    private JsonObject call(String method, String path, FormBody body) {
        Request.Builder r = new Request.Builder().url(server.url() + path).header("Authorization", SpUtils.getToken());
        // OkHttp refuses a POST or PUT without a body and a GET with one, so a null body becomes
        // an empty form for every method except GET.
        r.method(method, body == null && !method.equals("GET") ? new FormBody.Builder().build() : body);
        try (Response response = new OkHttpClient().newCall(r.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (Exception e) { throw new AssertionError(e); }
    }

    /**
     * Returns the HTTP status of a plain GET without authorization.
     */
    private int fetch(String path) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).build()).execute()) {
            return response.code();
        } catch (Exception e) { throw new AssertionError(e); }
    }

    /** Logs in with the first role; the token, or null when refused. */
    private String login(String account, String password) {
        Request request = new Request.Builder().url(server.url() + "/fzpx/login")
                .post(new FormBody.Builder().add("account", account).add("password", password).add("roleID", "r1").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject o = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Code 200 gives the token; any other code gives null.
            return o.get("code").getAsInt() == 200 ? o.getAsJsonObject("data").get("token").getAsString() : null;
        } catch (Exception e) { throw new AssertionError(e); }
    }
}
