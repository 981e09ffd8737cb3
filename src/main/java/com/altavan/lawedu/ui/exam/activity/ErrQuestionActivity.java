/*
 * Lets the user report an error in one question by picking one of four reasons in a two-column
 * grid, typing a description and submitting. The question id comes from the TEST_ID extra set by
 * openActivity, and the user id comes from SpUtils. Submitting sends the user, the text, the
 * question id and a 1-based reason number. The screen closes only when the reply's error code is
 * 1.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.ExamBean;
import com.altavan.lawedu.ui.exam.adapter.ErrQuestionAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//纠错
public class ErrQuestionActivity extends BaseActivity {


    @BindView(R.id.rv_ErrQuestionActivity)
    RecyclerView rv;
    @BindView(R.id.et_content_ErrQuestionActivity)
    BaseEditText etContent;

    //自定义属性
    private ErrQuestionAdapter adapter;
    /**
     * Reason labels in display order; a label's position in this list plus one is the number sent
     * as option.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Starts at 1, the first reason, which initView shows selected; a tap changes it.
     */
    private int option = 1;
    private String content;
    private int userId;


    public static void openActivity(Activity activity, int testId) {
        Intent intent = new Intent(activity, ErrQuestionActivity.class);
        intent.putExtra("TEST_ID", testId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_err_question);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        list.add("题干错误");
        list.add("答案错误");
        list.add("出处错误");
        list.add("解析错误");
        // Read once when the screen opens, so it is the id of the user logged in at that moment.
        userId = SpUtils.getUserId();
        adapter = new ErrQuestionAdapter(getBaseActivity());
        rv.setLayoutManager(new GridLayoutManager(getBaseActivity(), 2));
        rv.setAdapter(adapter);
        adapter.setData(list);
        // Index 0 is marked selected to match option's starting value of 1.
        adapter.setItem(0);
        adapter.ErrQuestionItemClick(new ErrQuestionItemClick());
    }

    @OnClick(R.id.tv_submit_ErrQuestionActivity)
    public void onViewClicked() {
        content = etContent.getTrimText();
        // Empty text stops here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(content) || TextUtils.equals(content, "")) {
            App.toast(R.string.please_input_content);
            return;
        }
        // The dialog blocks further taps until either callback hides it.
        showNoCancelDialog(R.string.submit);
        Call<ExamBean.ResultBean> call = NetUtil.getInstance()
                .createService(InterFace.class)
                .submitErrQuestion(userId, content, getIntent().getIntExtra("TEST_ID", 0), option);
        call.enqueue(new SubmitErrQuestion());
    }

    private class SubmitErrQuestion implements Callback<ExamBean.ResultBean> {
        @Override
        public void onResponse(Call<ExamBean.ResultBean> call, Response<ExamBean.ResultBean> response) {
            hideNoCancelDialog();
            // Only error code 1 counts as success. Any other reply or a null body just closes the
            // dialog and keeps the screen open for another try.
            if (response.body() != null && response.body().getErrorCode() == 1) {
                App.toast("感谢您的纠错反馈");
                finish();
            }
        }

        @Override
        public void onFailure(Call<ExamBean.ResultBean> call, Throwable t) {
            hideNoCancelDialog();
            App.toast(R.string.get_data_fail_try);
            LogUtils.d("纠错提交失败：" + t);
        }
    }

    /**
     * 单选
     */
    private class ErrQuestionItemClick implements ErrQuestionAdapter.IOnItemClick {
        @Override
        public void errItemClick(int i) {
            adapter.setItem(i);
            // The tap index is zero-based and the sent reason is one-based, so tapping 出处错误 at
            // index 2 sets option to 3.
            option = i + 1;
        }
    }
}
