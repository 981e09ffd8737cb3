/*
 * Shows the question-bank entries of one class and lets the user buy access to it. The list item
 * passed in by openActivity supplies the class id, name and order state. initData requests the
 * details through getTestQuestionDetails, and both refresh paths call it again. Tapping an entry
 * opens ViewTestPagerActivity. The pay button either reopens an existing order or creates a new
 * one for 30 through generateOrder, then moves to PayOrderActivity and closes this screen.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.CourseBean;
import com.altavan.lawedu.bean.OrderDetailsBean;
import com.altavan.lawedu.bean.QuestionsListBean;
import com.altavan.lawedu.ui.PayOrderActivity;
import com.altavan.lawedu.ui.exam.adapter.QuestionDetailsAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.RecyclerViewUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.utils.loadlayout.OnRefreshClickListener;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TitleLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：试题库
 */
public class QuestionDetailsActivity extends BaseActivity {
    /**
     * Only value 1 shows the pay button; any other value hides it.
     */
    private int lookType;
    /**
     * Copied from bean.id and used as both the details request key and the order's outID.
     */
    private String classId;
    private QuestionsListBean.DataBean.ListBean bean;
    private QuestionDetailsAdapter adapter;

    /**
     * The bean travels as a Serializable extra under DEP_CLASS, so it must stay Serializable.
     */
    public static void openActivity(Activity activity, QuestionsListBean.DataBean.ListBean bean, int lookType) {
        Intent intent = new Intent(activity, QuestionDetailsActivity.class);
        intent.putExtra("DEP_CLASS", bean);
        intent.putExtra("LOOK_TYPE", lookType);
        activity.startActivity(intent);
    }

    @BindView(R.id.tl_QuestionDetailsActivity)
    TitleLayout tl;
    @BindView(R.id.tv_pay_QuestionDetailsActivity)
    BaseTextView tvPay;
    @BindView(R.id.load_QuestionDetailsActivity)
    ListLoadLayout load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_question_details);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        bean = (QuestionsListBean.DataBean.ListBean) intent.getSerializableExtra("DEP_CLASS");
        lookType = intent.getIntExtra("LOOK_TYPE", 0);
        classId = bean.id;
        tl.setTitleText(bean.name + "试题库");
        adapter = new QuestionDetailsAdapter();
        load.getRv().setAdapter(adapter);
        load.getSrl().setOnRefreshListener(new OnRefresh());
        load.setOnRefreshClickListener(new OnRefresh());
        if (lookType == 1) {
            tvPay.setVisibility(View.VISIBLE);
        } else tvPay.setVisibility(View.GONE);
        if (bean != null) {
            tl.setTitleText(bean.name + "试题库");
            // A payOrderState of 1 means an order already exists, and the button text invites
            // paying it. Otherwise the button shows the same 30 that saveOrder charges.
            if (bean.payOrderState == 1) tvPay.setText("该试题库已存在订单中，去支付");
            else tvPay.setText("￥30");
        } else finish();
        // The load layout is reset before the first request, matching what onRefreshClick does
        // before a retry.
        load.showNullData(null);
        initData();
    }

    private void initData() {
        // When TzUtils.isNull reports the class id as empty, no request is made and the blocking
        // dialog is never shown.
        if (!TzUtils.isNull(classId)) {
            showNoCancelDialog(R.string.get_data);
            Call<CourseBean> call = NetUtil.getInstance()
                    .createService(InterFace.class)
                    .getTestQuestionDetails(classId);
            call.enqueue(new GetTestQuestionList());
        }
    }

    private class GetTestQuestionList implements Callback<CourseBean> {
        @Override
        public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
            hideNoCancelDialog();
            // The body is serialized and parsed back, which gives both a log string and a fresh
            // copy. A null body becomes "null", parses to null and falls to onFailed.
            String s = new Gson().toJson(response.body());
            // Passes the HTTP status, not the body code, to the token check.
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取试题列表详情：" + s);
            CourseBean courseBean = new Gson().fromJson(s, CourseBean.class);
            // Code 200 shows the list, or the empty view when it has no item. Another code or no
            // body ends the refresh as failed.
            if (courseBean != null && courseBean.data != null && courseBean.data.list != null
                    && courseBean.code == 200) {
                List<CourseBean.DataBean.ListBean> list = courseBean.data.list;
                RecyclerViewUtil.onSuccess(load, adapter, list, RecyclerViewUtil.REFRESH_LOAD_MODE, 0, 0);
                // Set again on every successful load, which replaces the earlier listener on the
                // adapter.
                adapter.setOnItemChildClickListener(new ItemClick());
            } else {
                RecyclerViewUtil.onFailed(load, adapter, RecyclerViewUtil.REFRESH_LOAD_MODE);
            }
        }

        @Override
        public void onFailure(Call<CourseBean> call, Throwable t) {
            hideNoCancelDialog();
            App.toast(R.string.get_data_fail_try);
            LogUtils.d("获取试题列表失败：" + t);
            RecyclerViewUtil.onFailed(load, adapter, RecyclerViewUtil.REFRESH_LOAD_MODE);
        }
    }

    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the row from the activity's adapter field at the tapped position rather than
            // from the callback's parameter.
            CourseBean.DataBean.ListBean bean = QuestionDetailsActivity.this.adapter.getData().get(position);
            String courseID = bean.id;
            switch (view.getId()) {
                case R.id.rl_QuestionDetailsItem:
                    // Only taps on the row container open the pager, with this entry's id and
                    // name; other child views do nothing.
                    ViewTestPagerActivity.openActivity(getBaseActivity(), 5, courseID,
                            "", 0, bean.name);
                    break;
            }
        }
    }

    /**
     * Serves both the swipe gesture and the load layout's retry click.
     */
    private class OnRefresh implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            // Swiping is disabled while the request runs so that a second pull cannot start an
            // overlapping load.
            load.getSrl().setEnabled(false);
            initData();
        }

        @Override
        public void onRefreshClick() {
            load.showNullData(null);
            initData();
        }
    }

    @OnClick(R.id.tv_pay_QuestionDetailsActivity)
    public void onViewClicked() {
        // Reuses the existing order only when one is flagged and its id is present; otherwise a
        // fresh order with a new number is generated.
        if (bean.payOrderState == 1 && !TzUtils.isNull(bean.orderID)) {
            PayOrderActivity.openActivity(getBaseActivity(), 6, bean.orderID, bean.version);
            finish();
        } else {
            // Type 6 and amount 30 match the PayOrderActivity call above and the "￥30" button
            // label.
            saveOrder(bean.name, TzUtils.generateOrderNumber(), classId, 6, 30);
        }
    }

    private void saveOrder(String outName, String outPayCode, String outID, int type, float money) {
        showNoCancelDialog(R.string.generate_order);
        Call<OrderDetailsBean> call = NetUtil.getInstance()
                .createService(InterFace.class)
                .generateOrder(outName, outPayCode, outID, type, money);
        call.enqueue(new GenerateOrder(type));
    }

    /**
     * Keeps the order type so that the same value reaches PayOrderActivity once the order exists.
     */
    private class GenerateOrder implements Callback<OrderDetailsBean> {

        int type;

        public GenerateOrder(int type) {
            this.type = type;
        }

        @Override
        public void onResponse(Call<OrderDetailsBean> call, Response<OrderDetailsBean> response) {
            hideNoCancelDialog();
            String response1 = new Gson().toJson(response.body());
            LogUtils.d("生成订单成功：" + response1);
            TzUtils.yzToken(getBaseActivity(), response.code());
            OrderDetailsBean orderDetailsBean = new Gson().fromJson(response1, OrderDetailsBean.class);
            // Only code 200 with data opens payment, passing the new order's id and version.
            // Anything else keeps the user here with a failure toast.
            if (orderDetailsBean != null && orderDetailsBean.data != null && orderDetailsBean.code == 200) {
                OrderDetailsBean.DataBean data = orderDetailsBean.data;
                String orderID = data.id;
                int version = data.version;
                PayOrderActivity.openActivity(getBaseActivity(), type, orderID, version);
                finish();
            } else App.toast(R.string.generate_order_fail);
        }

        @Override
        public void onFailure(Call<OrderDetailsBean> call, Throwable t) {
            hideNoCancelDialog();
            LogUtils.d("生成订单失败：" + t);
            App.toast(R.string.generate_order_fail);
        }
    }
}
