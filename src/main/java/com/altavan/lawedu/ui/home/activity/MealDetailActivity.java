/*
 * Shows the details of one meal package passed in as a serializable extra, and drives a single
 * action button whose label, colour, clickability and submitType follow from the package's payment
 * type, deadlines, submission state and year. A click on the button saves the user's meal, opens
 * payment for an existing order, or first generates an order and then opens payment. SaveUserMeal
 * and GenerateOrder handle the responses; they restore or update the button so that the next click
 * takes the matching path. The package bean, mealId, selectType and submitType are shared by
 * initData, submit and both handlers.
 */
package com.altavan.lawedu.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.BaseResultBean;
import com.altavan.lawedu.bean.MealListBean;
import com.altavan.lawedu.bean.OrderDetailsBean;
import com.altavan.lawedu.ui.PayOrderActivity;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.TimeFormatUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述： 套餐详情
 */
public class MealDetailActivity extends BaseActivity {

    @BindView(R.id.tv_mealNumber_MealDetailActivity)
    BaseTextView tvMealNumber;
    @BindView(R.id.tv_examTime_MealDetailActivity)
    BaseTextView tvExamTime;
    @BindView(R.id.tv_makeUpTime_MealDetailActivity)
    BaseTextView tvMakeUpTime;
    @BindView(R.id.tv_mealTime_MealDetailActivity)
    BaseTextView tvMealTime;
    @BindView(R.id.tv_makeDep_MealDetailActivity)
    BaseTextView tvMakeDep;
    @BindView(R.id.ll_isExam_MealDetailActivity)
    LinearLayout llIsExamMealDetailActivity;
    @BindView(R.id.tv_paymentType_MealDetailActivity)
    BaseTextView tvPaymentType;
    @BindView(R.id.tv_makeUpCount_MealDetailActivity)
    BaseTextView tvMakeUpCount;
    @BindView(R.id.tv_examCount_MealDetailActivity)
    BaseTextView tvExamCount;
    @BindView(R.id.tv_whereArea_MealDetailActivity)
    BaseTextView tvWhereArea;
    @BindView(R.id.tv_MealDetailActivity)
    BaseTextView tv;
    /**
     * Package read from the intent; null when no extra was given, in which case initData fills
     * nothing and submitType stays 0.
     */
    private MealListBean.DataBean.ListBean bean;
    private String mealId;
    private int selectType;
    /**
     * Button action: 0 none, 1 submit, 2 pay, 3 study a later year's package; 1 and 3 send the
     * same save request.
     */
    private int submitType;

    public static void openActivity(Activity activity, MealListBean.DataBean.ListBean bean, int selectType) {
        Intent intent = new Intent(activity, MealDetailActivity.class);
        // The bean goes in as a Serializable extra and is read back with getSerializableExtra in
        // initView.
        intent.putExtra("MEAL_DETAIL", bean);
        intent.putExtra("SELECT_TYPE", selectType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_meal_detail);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        bean = (MealListBean.DataBean.ListBean) mIntent.getSerializableExtra("MEAL_DETAIL");
        selectType = mIntent.getIntExtra("SELECT_TYPE", 0);
        initData();

    }

    private void initData() {
        if (bean != null) {
            mealId = bean.id;
            tvMealNumber.setText(TzUtils.isContent(bean.code));
            // Each range is joined with "至", and each end goes through isContent on its own.
            tvExamTime.setText(TzUtils.isContent(bean.trainStart) + "至" + TzUtils.isContent(bean.trainEnd));
            tvMakeUpTime.setText(TzUtils.isContent(bean.againStartTime) + "至" + TzUtils.isContent(bean.againEndTime));

            // Package start and end times are passed through interceptTimeString before display.
            tvMealTime.setText(TzUtils.isContent(TzUtils.interceptTimeString(bean.startTime)) + "至" + TzUtils.isContent(TzUtils.interceptTimeString(bean.endTime)));
            tvMakeDep.setText(TzUtils.isContent(bean.deptName));


            // 1有考试
            if (bean.isExams == 1) {
                llIsExamMealDetailActivity.setVisibility(View.VISIBLE);
                // 单位缴费不做判断, 司法局缴费不做判断
                if (bean.payType == 2 && TimeFormatUtil.getNow().getTime() > TimeFormatUtil.getTime(bean.trainEnd)) {
                    tv.setText("已过考试时间");
                    tv.setBackground(getBaseActivity().getResources().getDrawable(R.color.gray_cccccc));
                    tv.setClickable(false);
                }
            } else {
                llIsExamMealDetailActivity.setVisibility(View.GONE);
                if (bean.payType == 2 && TimeFormatUtil.getNow().getTime() > TimeFormatUtil.getTime(bean.endTime)) {
                    tv.setText("已过学习时间");
                    tv.setBackground(getBaseActivity().getResources().getDrawable(R.color.gray_cccccc));
                    tv.setClickable(false);
                }
            }
            String payType = "";
            // A payType other than 1, 2 or 3 leaves the payment label empty.
            switch (bean.payType) {
                case 3:
                    payType = "单位缴费";
                    break;
                case 2:
                    payType = "个人缴费" + bean.cost;
                    break;
                case 1:
                    payType = "司法局缴费";
                    break;
            }
            tvPaymentType.setText(payType);

            // Counts are shown as plain numbers followed by "次".
            tvMakeUpCount.setText(bean.againNum + "次");
            tvExamCount.setText(bean.testNum + "次");

            tvWhereArea.setText(TzUtils.isContent(bean.areaNames));

            // This block runs after the deadline check; an unsubmitted meal past it stays disabled.
            // A uspState of 4 with a payType other than 2 matches no branch and
            // leaves submitType unchanged.
            if (bean.cnt > 0) {  //0没提交 >0 提交
                // 获取当前状态套餐  uspState状态（1，待审核 2，已通过 3，未通过,4待缴费）
                if (bean.uspState == 2) {
                    tv.setText("已通过");
                    tv.setBackground(getBaseActivity().getResources().getDrawable(R.color.gray_cccccc));
                    tv.setClickable(false);
                } else if (bean.uspState == 4 && bean.payType == 2) {
                    tv.setText("缴费");
                    tv.setBackground(getBaseActivity().getResources().getDrawable(R.color.bule_2abaff));
                    submitType = 2;
                    tv.setClickable(true);
                } else if (bean.uspState == 3) {
                    tv.setText("审核不通过");
                    tv.setBackground(getBaseActivity().getResources().getDrawable(R.color.gray_cccccc));
                    tv.setClickable(false);
                } else if (bean.uspState == 1) {
                    tv.setText("未审核");
                    tv.setBackground(getBaseActivity().getResources().getDrawable(R.color.gray_cccccc));
                    tv.setClickable(false);

                }
            } else if (tv.isClickable()) {
                tv.setText("提交");
                tv.setBackground(getBaseActivity().getResources().getDrawable(R.color.bule_2abaff));
                tv.setClickable(true);
                submitType = 1;
            }
            // 套餐年度大于当前年度时可学习该年度套餐
            if (bean.year > Integer.parseInt(TimeFormatUtil.getYear())) {
                tv.setText("学习" + bean.year + "年度套餐");
                tv.setBackground(getBaseActivity().getResources().getDrawable(R.color.bule_2abaff));
                tv.setClickable(true);
                submitType = 3;
            }





        }

    }

    @OnClick(R.id.tv_MealDetailActivity)
    public void onViewClicked() {
        submit();
    }

    /**
     * With submitType 0 or an empty mealId, a click does nothing.
     */
    private void submit() {
        // Types 1 and 3 both save the user meal. The button is disabled before the request so it
        // cannot be sent twice while pending, and enabled again when the request fails.
        if ((submitType == 1 || submitType == 3) && !TzUtils.isNull(mealId)) {
            showNoCancelDialog(R.string.submit);
            tv.setBackground(getBaseActivity().getResources().getDrawable(R.color.gray_cccccc));
            tv.setClickable(false);
            // payType and selectType are sent with the meal id; SaveUserMeal decides the next step
            // from the reply.
            Call<BaseResultBean> call = NetUtil.getInstance().createService(InterFace.class).saveUserMeal(mealId, bean.payType, selectType);
            call.enqueue(new SaveUserMeal());
        } else if (submitType == 2 && !TzUtils.isNull(mealId)) {
            // 套餐支付
            if (!TzUtils.isNull(bean.orderID)) {
                // 有订单
                if (TextUtils.equals(bean.payOrderState, "1")) {
                    // An existing order opens payment only when payOrderState is "1", passing type
                    // 5, orderID and version; any other state leaves the click without effect.
                    PayOrderActivity.openActivity(getBaseActivity(), 5, bean.orderID, bean.version);

                }
            } else {
                // Without an order, a new one is generated from the package name, a fresh order
                // number, the id and the cost, with 5 as its type; the same 5 is given to
                // GenerateOrder for the payment screen.
                showNoCancelDialog(R.string.generate_order);
                Call<OrderDetailsBean> call = NetUtil.getInstance().createService(InterFace.class).generateOrder(bean.name, TzUtils.generateOrderNumber(), bean.id, 5, bean.cost);
                call.enqueue(new GenerateOrder(5));
            }
        }

    }


    /**
     * -------------------------提交套餐-------------------------------------
     */
    private class SaveUserMeal implements Callback<BaseResultBean> {

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            hideNoCancelDialog();
            String result = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("提交套餐成功:" + result);

            // This local bean is the response; the package itself is reached as
            // MealDetailActivity.this.bean.
            BaseResultBean bean = new Gson().fromJson(result, BaseResultBean.class);
            if (bean != null && bean.code == 200) {
                // 单位缴费不做判断, 司法局缴费不做判断
                if (MealDetailActivity.this.bean.payType == 1 || MealDetailActivity.this.bean.payType == 3) {
                    // For payType 1 or 3 the user goes to the main screen; this activity is not
                    // finished here.
                    MainActivity.openActivity(getBaseActivity());
                    App.toast("提交成功，请开始学习");

                } else if (MealDetailActivity.this.bean.payType == 2) {
                    // 个人
                    tv.setClickable(true);
                    // For personal payment the button becomes a pay button; the package bean keeps
                    // its old orderID, so the next click generates a new order unless one was
                    // already set. Any other payType leaves the button disabled.
                    tv.setBackground(getBaseActivity().getResources().getDrawable(R.color.bule_2abaff));
                    tv.setText("缴费");
                    submitType = 2;
                }

            } else {
                App.toast("提交失败");
                // Re-enables the button that submit disabled before sending.
                tv.setBackground(getBaseActivity().getResources().getDrawable(R.color.bule_2abaff));
                tv.setClickable(true);
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            hideNoCancelDialog();
            LogUtils.d("保存用户套餐失败：" + t);
            App.toast(R.string.get_data_fail_try);
            tv.setBackground(getBaseActivity().getResources().getDrawable(R.color.bule_2abaff));
            tv.setClickable(true);
        }
    }


    /**
     * -------------------------生成订单-------------------------------------
     */
    private class GenerateOrder implements Callback<OrderDetailsBean> {
        /**
         * Order type forwarded to PayOrderActivity; submit passes 5.
         */
        int type;

        public GenerateOrder(int type) {
            this.type = type;
        }

        @Override
        public void onResponse(Call<OrderDetailsBean> call, Response<OrderDetailsBean> response) {
            hideNoCancelDialog();
            String resultString = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("生成订单：" + resultString);
            OrderDetailsBean bean = new Gson().fromJson(resultString, OrderDetailsBean.class);
            // Success needs both code 200 and data; the new order's id and version go to the
            // payment screen with this callback's type.
            if (bean != null && bean.data != null && bean.code == 200) {
                String orderID = bean.data.id;
                int version = bean.data.version;
                PayOrderActivity.openActivity(getBaseActivity(), type, orderID, version);
                // This screen is finished once the payment screen opens.
                finish();
            } else {
                App.toast(R.string.generate_order_fail);
            }
        }

        @Override
        public void onFailure(Call<OrderDetailsBean> call, Throwable t) {
            hideNoCancelDialog();
            LogUtils.d("生成订单失败：" + t);
            // Only a toast: this path never disabled the button, so it stays clickable for another
            // try.
            App.toast(R.string.generate_order_fail);
        }
    }
}
