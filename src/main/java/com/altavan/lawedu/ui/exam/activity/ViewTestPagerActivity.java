/*
 * Shows exam questions in a ViewPager2, in a mode chosen by the LOOK_TYPE extra. Mode 3 loads a
 * test paper and counts right and wrong answers. Mode 4 keeps only the questions the user got
 * wrong, and mode 5 loads from getBuyQuestions. onCreate reads the extras, registers a local
 * broadcast receiver for page-jump actions, and sends the request. The Retrofit callback fills the
 * static questionList, sets the counters and then calls initPager to build the adapter. Broadcast
 * jumps and swipes both update currentIndex, which onViewClicked passes to QuestionGridActivity.
 * onDestroy unregisters the receiver and clears the list.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.Question;
import com.altavan.lawedu.ui.exam.adapter.ViewTestPagerAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;
import com.altavan.lawedu.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewTestPagerActivity extends BaseActivity {
    @BindView(R.id.tl_ViewTestPagerActivity)
    TitleLayout tl;
    /**
     * getData and onResponse act on the values 3, 4 and 5 to pick the endpoint, the title and the
     * filtering.
     */
    private int lookType;
    private String examId;
    private String title;
    private int user_id;
    @BindView(R.id.tv_show_ViewTestPagerActivity)
    BaseTextView tvShow;
    @BindView(R.id.vp_ViewTestPagerActivity)
    ViewPager2 vp;
    private int depId;
    /**
     * Per-question answers are read from this string with TzUtils.getUserAnswerId, using each
     * question's id.
     */
    private String userAnswer;
    private int grades;
    @BindView(R.id.tv_good_ViewTestPagerActivity)
    BaseTextView tvGood;
    @BindView(R.id.tv_err_ViewTestPagerActivity)
    BaseTextView tvErr;
    @BindView(R.id.ttv_count_ViewTestPagerActivity)
    TTView ttvCount;
    @BindView(R.id.ll_show_ViewTestPagerActivity)
    LinearLayout llShow;
    private ViewTestPagerAdapter adapter;
    /**
     * Zero-based index of the page being shown; it changes on swipes and on broadcast jumps.
     */
    private int currentIndex;
    private LocalBroadcastManager lbm;
    /**
     * All three actions do the same thing: they move the pager to PAGER_INDEX, or to 0 if that
     * extra is missing.
     */
    private BroadcastReceiver pagerReceivew = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.law.uppager")) {
                int index = intent.getIntExtra("PAGER_INDEX", 0);
                testPager(index);
            } else if (intent.getAction().equals("com.law.downpager")) {
                int index = intent.getIntExtra("PAGER_INDEX", 0);
                testPager(index);
            } else if (intent.getAction().equals("com.law.topager")) {
                int index = intent.getIntExtra("PAGER_INDEX", 0);
                testPager(index);
            }
        }
    };

    /**
     * These extra keys must match the ones initData reads back.
     */
    public static void openActivity(Activity activity, int lookType, String examId, String userAnswer, int grades,String title) {
        Intent intent = new Intent(activity, ViewTestPagerActivity.class);
        intent.putExtra("LOOK_TYPE", lookType);
        intent.putExtra("EXAM_ID", examId);
        intent.putExtra("USER_ANSWER", userAnswer);
        intent.putExtra("GRADES", grades);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_view_test_pager);
        initData();
    }

    private void initData() {
        // Binding searches the decor view, so it must come after setContentView in onCreate.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        lookType = intent.getIntExtra("LOOK_TYPE", 0);
        examId = intent.getStringExtra("EXAM_ID");
        userAnswer = intent.getStringExtra("USER_ANSWER");
        grades = intent.getIntExtra("GRADES", 0);
        title = intent.getStringExtra("TITLE");

        // Registered here and unregistered in onDestroy, so jumps are handled only while this
        // screen exists.
        lbm = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.law.uppager");
        filter.addAction("com.law.topager");
        filter.addAction("com.law.downpager");
        lbm.registerReceiver(pagerReceivew, filter);

        LogUtils.d("用户答案：" + userAnswer);
        getData();
    }


    /**
     * Stores the index even before questions arrive. Once the adapter exists, every page is
     * rebound after the move.
     */
    private void testPager(int index) {
        vp.setCurrentItem(index);
        currentIndex = index;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Only mode 3 fills the right and wrong counters, so modes 4 and 5 hide llShow.
     */
    private void getData() {
        Call<Question> call = null;
        if (lookType == 3) {
            tl.setTitleText("查阅试卷");
            call = NetUtil.getInstance().createService(InterFace.class).getTestQuestions(examId);
        } else if (lookType == 4) {
            llShow.setVisibility(View.GONE);
            tl.setTitleText("查看错题");
            call = NetUtil.getInstance().createService(InterFace.class).getErrQuestions(examId);
        } else if (lookType == 5) {
            llShow.setVisibility(View.GONE);
            tl.setTitleText("顺序做题");
            call = NetUtil.getInstance().createService(InterFace.class).getBuyQuestions(examId);
        }
        call.enqueue(new GetTestQuestion());
    }


    @OnClick(R.id.ll_ViewTestPagerActivity)
    public void onViewClicked() {
        QuestionGridActivity.openActivity(getBaseActivity(), currentIndex, 2);
    }

    /**
     * Static, so every instance shares it and it outlives the activity. onResponse resets it and
     * onDestroy clears it.
     */
    public static List<Question.DataBean> questionList = new ArrayList<>();


    private class GetTestQuestion implements Callback<Question> {
        @Override
        public void onResponse(Call<Question> call, Response<Question> response) {
            // Cleared first so that mode 4 does not append to questions left from an earlier load.
            questionList.clear();
            // The body is written to JSON and parsed again. A null body becomes "null", which
            // parses to null and falls through to the no-data branch.
            String s = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取试题成功：" + s);
            Question question = new Gson().fromJson(s, Question.class);
            // Needs a non-empty data list and code 200; anything else shows a toast and closes the
            // screen.
            if (question != null && question.data != null && question.data.size() > 0 && question.code == 200) {
                tvShow.setVisibility(View.GONE);
                vp.setVisibility(View.VISIBLE);
                List<Question.DataBean> list = question.data;
                if (lookType == 3) {
                    int right = 0;
                    // A question counts as right when its stored answer equals the user's answer
                    // for its id. For example, 10 questions with 7 matches show 7 right and 3
                    // wrong.
                    for (Question.DataBean d : list) if (TzUtils.isEqual(d.answered, TzUtils.getUserAnswerId(userAnswer, d.id + ""))) right++;
                    tvGood.setText(right + "");
                    tvErr.setText(list.size() - right + "");
                }
                // Keeps only mismatched questions. If there are none, the message replaces the
                // pager, but initPager still runs with the empty list.
                if (lookType == 4) {
                    for (int i = 0; i < list.size(); i++) {
                        Question.DataBean dataBean = list.get(i);
                        String userSelectAnswer = TzUtils.getUserAnswerId(userAnswer, dataBean.id + "");
                        LogUtils.d("用户答案：" + userSelectAnswer + "\n正确答案：" + dataBean.answered + "\nid：" + dataBean.id);
                        if (!TzUtils.isEqual(dataBean.answered, userSelectAnswer)) {
                            questionList.add(dataBean);
                        }
                    }
                    if (questionList.size() == 0) {
                        tvShow.setVisibility(View.VISIBLE);
                        tvShow.setText("暂无数据");
                        vp.setVisibility(View.GONE);
                    }
                } else {
                    // Other modes point the static field at the response list itself, not at a
                    // copy.
                    questionList = list;
                }
                // The content shows the total and PagerChange sets the title to the 1-based
                // position, giving for example "3" and "/20".
                ttvCount.setContent("/" + questionList.size());
                initPager();

            } else {
                App.toast(R.string.no_data);
                finish();
            }
        }

        @Override
        public void onFailure(Call<Question> call, Throwable t) {
            App.toast(R.string.get_data_fail_try);
            LogUtils.d("获取试题失败：" + t);
            finish();
        }
    }


    private void initPager() {
        vp.setCurrentItem(0);
        adapter = new ViewTestPagerAdapter(getBaseActivity());
        vp.setAdapter(adapter);
        adapter.setData(questionList, lookType, userAnswer,title);
        // From now on, swipes keep currentIndex and the shown number in step.
        vp.registerOnPageChangeCallback(new PagerChange());
    }

    private class PagerChange extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            currentIndex = position;
            // position is zero-based, so page 0 is shown as 1.
            ttvCount.setTitle((currentIndex + 1) + "");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // In modes other than 4 this clears the response list itself, because questionList refers
        // to it.
        if (questionList != null) {
            questionList.clear();
        }
        LocalBroadcastManager.getInstance(getBaseActivity()).unregisterReceiver(pagerReceivew);
    }
}
