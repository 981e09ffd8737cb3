/*
 * Robolectric tests walk SetMealActivity's two package pages and MealDetailActivity, then follow
 * the hand-off to payment or to the main screen. They check list names, detail text and button
 * state, then query the server with direct OkHttp calls to confirm what it recorded. page waits
 * until the SelectMealFragment of the requested SELECT_TYPE has a view and rows, laying out the
 * window on each check. load finds the ListLoadLayout that shows a given adapter, and open taps a
 * row and starts the detail screen the tap asked for. The tests click the profession tab before
 * asking for page 2.
 */
package com.altavan.lawedu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.lawedu.JobTest;
import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.MealListBean;
import com.altavan.lawedu.ui.PayOrderActivity;
import com.altavan.lawedu.ui.home.SelectMealFragment;
import com.altavan.lawedu.ui.home.activity.MealDetailActivity;
import com.altavan.lawedu.ui.home.activity.SetMealActivity;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Choosing a training package: the year's list, details, submitting a unit-paid one, ordering a self-paid one. */
public class MealTest extends JobTest {

    /** A self-paid package is submitted, then ordered and handed to payment; a unit-paid one is submitted and leads to learning. */
    @Test
    public void choosePackage() throws Exception {
        // The token is kept for the direct server queries at the end.
        String token = loginAs("zhangsan", "123456");
        FragmentActivity set = Robolectric.buildActivity(SetMealActivity.class, new Intent().putExtra("MEAL_TYPE", 1)).setup().get();
        assertEquals(List.of("公需课培训套餐", "公需课个人缴费套餐"), names(page(set, 1)));
        // Position 1 on page 1 is the self-paid package, whose detail shows 个人缴费20.0.
        Activity detail = open(set, page(set, 1), 1);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("个人缴费20.0"));
        TextView button = detail.findViewById(R.id.tv_MealDetailActivity);
        assertEquals("提交", button.getText().toString());
        click(button);
        // Once the server accepts the submission, the button label changes to 缴费, and the next
        // click creates the order.
        waitFor(() -> "缴费".contentEquals(button.getText()));
        click(button);
        waitFor(() -> detail.isFinishing());
        Intent pay = nextScreen(detail);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        String orders = post("/userOrder/selOrderByMap", token);
        // The order list must contain both package p3 and the ORDER_ID extra, which ties the
        // payment screen to the stored order.
        assertTrue(orders, orders.contains("\"resourcesID\":\"p3\"") && orders.contains(pay.getStringExtra("ORDER_ID")));
        click(set.findViewById(R.id.tv_professionMeal_SetMealActivity));
        assertEquals(List.of("执法专业课套餐", "专业课单位缴费套餐", "已结束的专业课套餐"), names(page(set, 2)));
        Activity unit = open(set, page(set, 2), 1);
        TextView submit = unit.findViewById(R.id.tv_MealDetailActivity);
        click(submit);
        // Submitting the unit-paid package shows this toast and starts MainActivity instead of
        // payment.
        waitFor(() -> "提交成功，请开始学习".equals(toast()));
        assertEquals(MainActivity.class.getName(), nextScreen(unit).getComponent().getClassName());
        assertTrue(post("/userPackage/selIsPayUserPackage", token).contains("\"submitState\":2,\"state\":2,\"packageID\":\"p4\""));
    }

    /** Details show the exam and make-up counts and the approved state; a package past its time can't be submitted. */
    @Test
    public void packageRules() throws Exception {
        String token = loginAs("zhangsan", "123456");
        FragmentActivity set = Robolectric.buildActivity(SetMealActivity.class).setup().get();
        // Position 0 on page 1 is the package already approved for this user.
        Activity approved = open(set, page(set, 1), 0);
        assertEquals("3次", ((TextView) approved.findViewById(R.id.tv_examCount_MealDetailActivity)).getText().toString());
        assertEquals("1次", ((TextView) approved.findViewById(R.id.tv_makeUpCount_MealDetailActivity)).getText().toString());
        assertEquals("已通过", ((TextView) approved.findViewById(R.id.tv_MealDetailActivity)).getText().toString());
        click(set.findViewById(R.id.tv_professionMeal_SetMealActivity));
        Activity expired = open(set, page(set, 2), 2);
        TextView button = expired.findViewById(R.id.tv_MealDetailActivity);
        assertEquals("已过学习时间", button.getText().toString());
        // The expired package's button is not clickable.
        assertFalse(button.isClickable());
        click(button);
        settle();
        // After the forced click has settled, the server holds no p5 and the detail screen is
        // still open, so the tap submitted nothing.
        assertFalse(post("/userPackage/selIsPayUserPackage", token).contains("p5"));
        assertFalse(expired.isFinishing());
    }

    /** A reused row shows the exam times of a package with an exam; a refresh without network stops its spinner and says so. */
    @Test
    public void reusedRowAndOfflineRefresh() throws Exception {
        loginAs("zhangsan", "123456");
        FragmentActivity set = Robolectric.buildActivity(SetMealActivity.class).setup().get();
        click(set.findViewById(R.id.tv_professionMeal_SetMealActivity));
        BaseQuickAdapter<?, ?> adapter = page(set, 2);
        ListLoadLayout load = load(set, adapter);
        RecyclerView.ViewHolder row = load.getRv().findViewHolderForAdapterPosition(1);
        // Row 1 belongs to a package without an exam, so its exam time is hidden.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.ttv_examTime_ListMealItem).getVisibility());
        ((RecyclerView.Adapter) adapter).bindViewHolder(row, 0); // the row taken for 执法专业课套餐, which has an exam
        // Rebinding the same holder to position 0 must show both times again, so a row reused from
        // a hidden state is not left hidden.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ttv_examTime_ListMealItem).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ttv_makeUpExamTime_ListMealItem).getVisibility());
        offline();
        pull(load.getSrl());
        waitFor(() -> !load.getSrl().isRefreshing());
        // The failed offline refresh ends with the shared data_err_try_again toast.
        assertEquals(set.getString(R.string.data_err_try_again), toast());
    }

    /** The list adapter of the package page of the given type, once its rows arrived. */
    private static BaseQuickAdapter<?, ?> page(FragmentActivity set, int type) {
        // A one-element array holds the result because the lambda cannot assign a local variable.
        BaseQuickAdapter<?, ?>[] found = new BaseQuickAdapter<?, ?>[1];
        waitFor(() -> {
            layout(set);
            for (Fragment f : set.getSupportFragmentManager().getFragments()) {
                // The fragment must have arguments and a view before its adapter can be read.
                if (f instanceof SelectMealFragment && f.getArguments().getInt("SELECT_TYPE") == type && f.getView() != null) {
                    found[0] = (BaseQuickAdapter<?, ?>) ((ListLoadLayout) f.getView().findViewById(R.id.load_SelectMealFragment)).getRv().getAdapter();
                }
            }
            // The check returns true only once that page's rows have arrived, not merely once the
            // fragment exists.
            return found[0] != null && found[0].getData().size() > 0;
        });
        return found[0];
    }

    /** Taps the package row and opens the detail screen that the tap starts. */
    private static Activity open(FragmentActivity set, BaseQuickAdapter<?, ?> adapter, int pos) throws Exception {
        RecyclerView rv = load(set, adapter).getRv();
        // The row is found only if it is bound, so pos must fall within the area that load lays
        // out.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull(h);
        click(h.itemView.findViewById(R.id.ll_ListMealItem));
        Intent next = nextScreen(set);
        assertEquals(MealDetailActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /** The list layout of the package page that shows the adapter, laid out. */
    private static ListLoadLayout load(FragmentActivity set, BaseQuickAdapter<?, ?> adapter) {
        layout(set);
        ListLoadLayout found = null;
        for (Fragment f : set.getSupportFragmentManager().getFragments()) {
            // Every fragment with a view is checked, so the identity of the adapter, not
            // SELECT_TYPE, decides which layout is returned; null is returned if no page shows it.
            if (f.getView() != null && ((ListLoadLayout) f.getView().findViewById(R.id.load_SelectMealFragment)).getRv().getAdapter() == adapter) {
                found = f.getView().findViewById(R.id.load_SelectMealFragment);
            }
        }
        return found;
    }

    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // An exact 1080 by 1920 measure and layout lets the ViewPager create its pages and the
        // lists bind their visible rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> l = new ArrayList<>();
        // Every item is cast to MealListBean.DataBean.ListBean, and the names keep the adapter's
        // order.
        for (Object o : adapter.getData()) l.add(((MealListBean.DataBean.ListBean) o).name);
        return l;
    }

    /**
     * The form is empty and the Authorization header is always set, so OkHttp requires a non-null
     * token here.
     */
    private String post(String path, String token) throws Exception {
        Request request = new Request.Builder().url(server.url() + "/fzpx" + path).header("Authorization", token)
                .post(new FormBody.Builder().build()).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return r.body().string();
        }
    }
}
