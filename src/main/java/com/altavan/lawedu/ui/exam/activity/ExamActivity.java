/*
 * Runs one timed exam: onCreate fetches the package's rules, then the paper, and startExam fills
 * the pager and starts the countdown only after a non-empty paper has arrived. Answers live on the
 * question objects in examQuestionList. Submitting, whether from the button, from "next" on the
 * last page, or when time runs out, joins the answers, scores them locally and posts both. isExam
 * and isSubmit gate every action, and onStop reports leaving the screen when the rules enable it.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.BaseResultBean;
import com.altavan.lawedu.bean.ExamTestBean;
import com.altavan.lawedu.bean.RuleBean;
import com.altavan.lawedu.ui.exam.adapter.ExamPagerAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TimeFormatUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 考试答题：试卷分页作答，倒计时，交卷。
 */
public class ExamActivity extends BaseActivity {

    /**
     * Public and static, so it outlives any one activity; initView replaces it on each launch so
     * an earlier exam's questions do not carry over.
     */
    public static List<ExamTestBean.DataBean.TestPaperBean> examQuestionList = new ArrayList<>();
    @BindView(R.id.tl_ExamActivity)
    TitleLayout tl;
    @BindView(R.id.tv_time_ExamActivity)
    BaseTextView tvTime;
    @BindView(R.id.vp_ExamActivity)
    ViewPager vp;
    private int examCourseType;//0 公共，1 专业
    private int examType;//1 正式，2 模拟，3 补考
    private int submitType;//提交类型：0 模拟，1 正式，2 补考
    /**
     * Picked in initView from SpUtils by examCourseType; used by the rule, paper, submit and
     * anti-cheat requests.
     */
    private String packageId;
    /**
     * Formatted start time sent with the submission; set when the countdown begins.
     */
    private String beginTime;
    /**
     * Set by GetExamRule; null until that succeeds, which is why onStop checks it.
     */
    private RuleBean.DataBean.TLPBean tlp;
    private CountDownTimer timer;
    /**
     * isExam means the paper is loaded and not yet accepted, isSubmit means a submit request is in
     * flight, and isCard means the answer card is being opened so onStop should not report.
     */
    private boolean isExam, isSubmit, isCard;
    private LocalBroadcastManager lbm;
    private BroadcastReceiver pagerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int index = intent.getIntExtra(TzUtils.PAGER_INDEX, 0);
            // Example: with 20 questions the pages are 0 to 19, so an index of 20 asks to submit
            // instead of moving; a negative index matches neither branch and is ignored.
            if (index >= examQuestionList.size()) {//最后一题的“下一题”
                submitDialog();
            } else if (index >= 0) {
                vp.setCurrentItem(index);
            }
        }
    };

    /**
     * examCourseType 0 公共课（PUBLIC_EXAM_ID），1 专业课（PROFESSION_EXAM_ID）；examType 1 正式，2 模拟，3 补考。
     */
    public static void openActivity(Activity context, int examCourseType, int examType, int year, String isFile, String imgUrl) {
        Intent intent = new Intent(context, ExamActivity.class);
        intent.putExtra(TzUtils.EXAM_COURSE_TYPE, examCourseType);
        intent.putExtra(TzUtils.EXAM_TYPE, examType);
        intent.putExtra(TzUtils.YEAR, year);
        intent.putExtra(TzUtils.IS_FILE, isFile);
        intent.putExtra(TzUtils.IMG_URL, imgUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_exam);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        examCourseType = intent.getIntExtra(TzUtils.EXAM_COURSE_TYPE, 0);
        examType = intent.getIntExtra(TzUtils.EXAM_TYPE, 1);
        // Maps exam type to the submit code: 2 gives 0, 3 gives 2 and anything else gives 1, so a
        // make-up exam (3) submits as 2.
        submitType = examType == 2 ? 0 : examType == 3 ? 2 : 1;
        tl.setTitleText(examType == 2 ? "模拟考试" : examType == 3 ? "补考考试" : "正式考试");
        packageId = examCourseType == 0 ? SpUtils.getPublicExamId() : SpUtils.getProfessionExamId();
        examQuestionList = new ArrayList<>();
        lbm = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction(TzUtils.EXAM_PAGER_UP);
        filter.addAction(TzUtils.EXAM_PAGER_DOWN);
        filter.addAction(TzUtils.EXAM_PAGER_TO);
        // Unregistered in onDestroy; initView runs from onCreate, so lbm is set before onDestroy
        // uses it.
        lbm.registerReceiver(pagerReceiver, filter);
        // The dialog stays up through both requests; every outcome of the chain hides it.
        showNoCancelDialog(R.string.get_data);
        NetUtil.getInstance().createService(InterFace.class).getFormalExamRule(packageId).enqueue(new GetExamRule());
    }

    @OnClick({R.id.tv_card_ExamActivity, R.id.tv_submit_ExamActivity})
    public void onViewClicked(View view) {
        // Clicks do nothing while the paper is loading or after a successful submit.
        if (!isExam) {
            return;
        }
        if (view.getId() == R.id.tv_card_ExamActivity) {
            // Set before leaving, so the onStop that follows does not count the answer card as
            // leaving the exam; onResume clears it.
            isCard = true;
            QuestionGridActivity.openActivity(this, vp.getCurrentItem(), 1);
        } else {
            submitDialog();
        }
    }

    private void submitDialog() {
        int done = 0;
        for (ExamTestBean.DataBean.TestPaperBean bean : examQuestionList) {
            if (bean.examTest != null) {
                done++;
            }
        }
        // Only the positive button submits; the negative one just closes the dialog.
        TzUtils.dialog(this, "交卷", "已答" + done + "题，共" + examQuestionList.size() + "题，确定交卷吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitExam();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    private void startExam() {
        // The adapter is built only now, once the list has been filled.
        vp.setAdapter(new ExamPagerAdapter(getSupportFragmentManager(), examQuestionList));
        beginTime = TimeFormatUtil.dateToStrLong(TimeFormatUtil.getNow());
        isExam = true;
        // testLength is in minutes: 90 gives 5,400,000 ms, ticking once a second; the L suffix
        // keeps the product in long arithmetic.
        timer = new CountDownTimer(tlp.testLength * 60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText("剩余时间 " + TimeFormatUtil.getVideoTime((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                tvTime.setText("剩余时间 00:00");
                App.toast("考试时间到，自动交卷");
                // Goes through the same guards, so it does nothing while an earlier submit is
                // still pending.
                submitExam();
            }
        }.start();
    }

    /**
     * 答案 "id:ABC|id:B"，成绩 = 答对题数 × 总分 / 题数。
     */
    private void submitExam() {
        // Stops a submit before the exam starts, after it has been accepted, and a second request
        // while one is pending.
        if (!isExam || isSubmit) {
            return;
        }
        isSubmit = true;
        StringBuilder answers = new StringBuilder();
        int right = 0;
        for (ExamTestBean.DataBean.TestPaperBean bean : examQuestionList) {
            // Unanswered questions are left out of the answer string rather than sent empty.
            if (bean.examTest == null) {
                continue;
            }
            if (answers.length() > 0) {
                answers.append("|");
            }
            answers.append(bean.examTest.getAnswer());
            // A question scores when TzUtils.isEqual finds the stored answered value equal to what
            // getUserAnswerId returns for the user's answer and this question id.
            if (TzUtils.isEqual(bean.answered, TzUtils.getUserAnswerId(bean.examTest.getAnswer(), bean.id))) {
                right++;
            }
        }
        // Integer division truncates: 2 right out of 3 with a total of 100 gives 200 / 3 = 66. The
        // size cannot be zero here, because isExam is set only after a non-empty paper.
        int grades = right * tlp.testTotalScore / examQuestionList.size();
        showNoCancelDialog(R.string.submit);
        NetUtil.getInstance().createService(InterFace.class).submitExam(answers.toString(), grades, tlp.passLink, 0,
                TzUtils.getPhoneType(getContentResolver()), "1", beginTime, SpUtils.getUspId(), packageId, submitType)
                .enqueue(new SubmitExam());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isCard = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        //防作弊：考试中离开考试界面（打开答题卡除外）
        if (isExam && !isCard && tlp != null && TzUtils.isTure(tlp.isPreventExamsCheat)) {
            NetUtil.getInstance().createService(InterFace.class).submitAnti("考试中离开考试界面", submitType + "", packageId)
                    .enqueue(new SubmitAnti());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Stops the countdown so onFinish cannot submit after the screen is gone.
            timer.cancel();
        }
        lbm.unregisterReceiver(pagerReceiver);
    }

    private class GetExamRule implements Callback<RuleBean> {
        @Override
        public void onResponse(Call<RuleBean> call, Response<RuleBean> response) {
            TzUtils.yzToken(getBaseActivity(), response.code());
            RuleBean ruleBean = response.body();
            LogUtils.d("获取考试规则成功：" + new Gson().toJson(ruleBean));
            // Needs a 200 code and a TLP block; anything else closes the screen, since both the
            // countdown and the scoring read TLP.
            if (ruleBean != null && ruleBean.code == 200 && ruleBean.data != null && ruleBean.data.TLP != null) {
                tlp = ruleBean.data.TLP;
                // The paper fetch is chained here, so tlp is always set before the exam can start.
                NetUtil.getInstance().createService(InterFace.class).getExamQuestion(packageId, submitType).enqueue(new GetExamQuestion());
            } else {
                hideNoCancelDialog();
                App.toast(R.string.no_data);
                finish();
            }
        }

        @Override
        public void onFailure(Call<RuleBean> call, Throwable t) {
            LogUtils.d("获取考试规则失败：" + t);
            hideNoCancelDialog();
            App.toast(R.string.get_exam_rule_fail);
            finish();
        }
    }

    private class GetExamQuestion implements Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            hideNoCancelDialog();
            TzUtils.yzToken(getBaseActivity(), response.code());
            ExamTestBean bean = null;
            // The body is read as raw text and parsed here, so text that fails to parse is caught
            // and ends in the no-data branch; try-with-resources closes the body.
            try (ResponseBody body = response.body()) {
                String s = body == null ? "" : body.string();
                LogUtils.d("获取试卷成功：" + s);
                bean = new Gson().fromJson(s, ExamTestBean.class);
            } catch (Exception e) {
                LogUtils.d("试卷解析失败：" + e);
            }
            if (bean != null && bean.code == 200 && bean.data != null && bean.data.testPaper != null && bean.data.testPaper.size() > 0) {
                examQuestionList.addAll(bean.data.testPaper);
                startExam();
            } else {
                App.toast(R.string.no_data);
                finish();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            LogUtils.d("获取试卷失败：" + t);
            hideNoCancelDialog();
            App.toast(R.string.get_data_fail_try);
            finish();
        }
    }

    private class SubmitExam implements Callback<BaseResultBean> {
        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            hideNoCancelDialog();
            // Cleared on every outcome, so a failed submit can be retried from the button or by
            // the timer.
            isSubmit = false;
            TzUtils.yzToken(getBaseActivity(), response.code());
            BaseResultBean bean = response.body();
            LogUtils.d("交卷：" + new Gson().toJson(bean));
            if (bean != null && bean.code == 200) {
                // Clearing isExam stops further clicks and anti-cheat reports; timer is non-null
                // because a submit needs a started exam.
                isExam = false;
                timer.cancel();
                App.toast("交卷成功");
                finish();
            } else {
                // If the server refuses, the exam and its countdown keep running, and the server's
                // message is shown when it has one.
                App.toast(bean != null && !TzUtils.isNull(bean.message) ? bean.message : "交卷失败，请重试");
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            LogUtils.d("交卷失败：" + t);
            hideNoCancelDialog();
            isSubmit = false;
            App.toast("交卷失败，请重试");
        }
    }

    private class SubmitAnti implements Callback<BaseResultBean> {
        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            LogUtils.d("防作弊记录：" + new Gson().toJson(response.body()));
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            LogUtils.d("防作弊记录失败：" + t);
        }
    }
}
