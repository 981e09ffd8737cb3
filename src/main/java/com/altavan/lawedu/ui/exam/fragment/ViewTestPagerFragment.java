/*
 * Shows one exam question read-only inside a pager, with its correct answer, its options and, in
 * some modes, the user's own answer. The instance factory packs the question list, index, view
 * mode, user answer string and optional title into arguments, and onCreateView unpacks them and
 * fills the views. The up and down buttons do not move the pager themselves: they send local
 * broadcasts carrying the requested index to whatever receiver listens for those actions. Tapping
 * the explanation text fetches it from the server and renders the first returned entry into that
 * same view. View binding must run before any view is filled, because the fill methods write
 * straight to the bound fields.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.ParsingBean;
import com.altavan.lawedu.bean.Question;
import com.altavan.lawedu.ui.exam.activity.ErrQuestionActivity;
import com.altavan.lawedu.ui.exam.adapter.OptionViewAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.ProjectUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewTestPagerFragment extends BaseFragment {


    @BindView(R.id.tv_courseName_ViewTestPagerFragment)
    BaseTextView tvCourseName;
    @BindView(R.id.tv_questionText_ViewTestPagerFragment)
    BaseTextView tvQuestionText;
    @BindView(R.id.nosl_questionList_ViewTestPagerFragment)
    RecyclerView nosl;
    @BindView(R.id.ttv_correct_ViewTestPagerFragment)
    TTView ttvCorrect;
    @BindView(R.id.ttv_user_ViewTestPagerFragment)
    TTView ttvUser;
    @BindView(R.id.tv_parsing_ViewTestPagerFragment)
    BaseTextView tvParsing;
    @BindView(R.id.tv_up_ViewTestPagerFragment)
    BaseTextView tvUp;
    @BindView(R.id.tv_down_ViewTestPagerFragment)
    BaseTextView tvDown;
    @BindView(R.id.tv_questionType_ViewTestPagerFragment)
    BaseTextView tvQuestionType;
    @BindView(R.id.sv_ViewTestPagerFragment)
    ScrollView svViewTestPagerFragment;
    private View view;
    /**
     * Position of this question in questionList; it decides which arrows are visible and which
     * index each arrow broadcasts.
     */
    private int questionIndex;
    /**
     * View mode; values 3 and 4 show the user's answer row, and the value is also handed to
     * OptionViewAdapter.
     */
    private int lookType;
    private List<Question.DataBean> questionList;
    private Question.DataBean bean;
    /**
     * Answer string given to TzUtils.getUserAnswerId with this question's id, and to the adapter
     * to mark the user's selection.
     */
    private String userAnswer;
    private OptionViewAdapter adapter;
    private LocalBroadcastManager localBm;
    private String title;

    /**
     * The list is cast to Serializable, so it must be a List class that implements Serializable,
     * such as ArrayList, or the cast throws ClassCastException at runtime.
     */
    public static ViewTestPagerFragment instance(List<Question.DataBean> questionList, int questionIndex, int lookType, String userAnswer, String title) {
        ViewTestPagerFragment fragment = new ViewTestPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("QUESTION_LIST", (Serializable) questionList);
        bundle.putInt("QUESTION_INDEX", questionIndex);
        bundle.putInt("LOOK_TYPE", lookType);
        bundle.putString("USER_ANSWER", userAnswer);
        bundle.putString("TITLE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_view_test_pager, null, false);
        initData();
        return view;
    }

    private void initData() {
        // Binding comes first, because initView and initVisibility write to the bound views and
        // would hit null fields otherwise.
        ButterKnife.bind(this, view);
        // Expects the arguments set by instance; a fragment created any other way has no bundle,
        // and the reads below fail.
        Bundle bundle = getArguments();
        questionIndex = bundle.getInt("QUESTION_INDEX");
        lookType = bundle.getInt("LOOK_TYPE");
        questionList = (List<Question.DataBean>) bundle.getSerializable("QUESTION_LIST");
        userAnswer = bundle.getString("USER_ANSWER");
        // An index outside the list throws IndexOutOfBoundsException here, before any view is
        // filled.
        bean = questionList.get(questionIndex);
        title = bundle.getString("TITLE");
        localBm = LocalBroadcastManager.getInstance(getBaseActivity());
        initView();
    }


    private void initView() {
        if (bean != null) {
            initVisibility();

            // With 5 questions, index 0 hides up, index 4 hides down and index 2 shows both; a
            // one-question list hides both.
            if (questionIndex == 0) {
                tvUp.setVisibility(View.GONE);
            } else {
                tvUp.setVisibility(View.VISIBLE);
            }

            if (questionIndex != questionList.size() - 1) {
                tvDown.setVisibility(View.VISIBLE);
            } else {
                tvDown.setVisibility(View.GONE);
            }

            // Only modes 3 and 4 show the user's answer row; every other mode hides it.
            switch (lookType) {
                case 3:
                case 4:
                    ttvUser.setVisibility(View.VISIBLE);
                    String userSelectAnswer = TzUtils.getUserAnswerId(userAnswer, bean.id + "");
                    ttvUser.setContent(TzUtils.isContent(userSelectAnswer));
                    break;
                default:
                    ttvUser.setVisibility(View.GONE);
                    break;
            }

        }
    }

    @OnClick({R.id.tv_down_ViewTestPagerFragment, R.id.tv_errCorrection_ViewTestPagerFragment, R.id.tv_parsing_ViewTestPagerFragment, R.id.tv_up_ViewTestPagerFragment})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Down and up only broadcast the target index, for example 3 from index 2, and the
            // receiver is left to turn the page.
            case R.id.tv_down_ViewTestPagerFragment:
                intent.setAction("com.law.downpager");
                intent.putExtra("PAGER_INDEX", questionIndex + 1);
                localBm.sendBroadcast(intent);
                break;
            case R.id.tv_errCorrection_ViewTestPagerFragment:
                // Opens the error-report screen for this question's id.
                ErrQuestionActivity.openActivity(getBaseActivity(), bean.id);
                break;
            case R.id.tv_parsing_ViewTestPagerFragment:
                lookParsing(bean.id);
                break;
            case R.id.tv_up_ViewTestPagerFragment:
                intent.setAction("com.law.uppager");
                intent.putExtra("PAGER_INDEX", questionIndex - 1);
                localBm.sendBroadcast(intent);
                break;
        }
    }


    /**
     * Asynchronous request; the explanation reaches the UI only through GetParsing's callbacks.
     */
    private void lookParsing(int id) {
        Call<ParsingBean> parsingBeanCall = NetUtil.getInstance().createService(InterFace.class).getParsing(id + "");
        parsingBeanCall.enqueue(new GetParsing());
    }

    private class GetParsing implements Callback<ParsingBean> {

        @Override
        public void onResponse(Call<ParsingBean> call, Response<ParsingBean> response) {
            // The body is turned back into JSON and parsed again; a null body becomes "null",
            // which parses to null and takes the no-data branch.
            String s = new Gson().toJson(response.body());
            // The token check uses the HTTP code and runs before the payload is checked.
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取解析成功：" + s);

            ParsingBean bean = new Gson().fromJson(s, ParsingBean.class);
            // The explanation is shown only when the code is 200 and the list has at least one
            // entry; only the first entry is used.
            if (bean != null && bean.data != null && bean.data.list != null && bean.data.list.size() > 0 && bean.code == 200) {
                ParsingBean.DataBean.ListBean listBean = bean.data.list.get(0);
                String content = listBean.explains;
                // Escaped entities are replaced before decoding because fromHtml would otherwise
                // show them as text. For example, "a&amp;nbsp;b" becomes "a b", not "a&nbsp;b".
                // The passes after decoding strip any such text that remains.
                content = content.replaceAll("&nbsp;", " ");
                content = content.replaceAll("&amp;nbsp;", " ");
                content = content.replaceAll("&lt;br&gt;", "");
                String text = Html.fromHtml(content).toString();
                text = text.replaceAll("<br>", "");
                text = text.replaceAll("&nbsp;", "");
                tvParsing.setText(TzUtils.isContent(text));
            } else {
                // The explanation view keeps its old text when no data comes back.
                App.toast(R.string.no_data);
            }
        }

        @Override
        public void onFailure(Call<ParsingBean> call, Throwable t) {
            // A failure is only logged; the user gets no toast and the view is unchanged.
            LogUtils.d("获取解析失败：" + t);
        }
    }


    /**
     * Fills the question header, question text, correct answer and option list. The caller checks
     * bean for null, but bean.name is used without a check.
     */
    private void initVisibility() {
        if (TzUtils.isNull(title)) {
            // Falls back to the question's own tbName in brackets when TzUtils.isNull reports the
            // passed title as empty.
            tvCourseName.setText("【" + bean.tbName + "】");
        } else {
            tvCourseName.setText("【" + title + "】");
        }

        ttvCorrect.setContent(ProjectUtils.sortCode(bean.answered));
        String content = bean.name;
        // Same entity cleanup as the explanation text in GetParsing.onResponse.
        content = content.replaceAll("&nbsp;", " ");
        content = content.replaceAll("&amp;nbsp;", " ");
        content = content.replaceAll("&lt;br&gt;", "");
        String text = Html.fromHtml(content).toString();
        text = text.replaceAll("<br>", "");
        text = text.replaceAll("&nbsp;", "");
        tvQuestionText.setText(text);
        tvQuestionType.setText(TzUtils.questionType(bean.type));
        // The user's selection and the question id are set before the adapter is attached, so the
        // first layout already shows them.
        adapter = new OptionViewAdapter(getBaseActivity(), TzUtils.generatedList(bean.options), lookType, bean.answered);
        adapter.setUserSelect(userAnswer);
        adapter.setQuestionId(bean.id);
        nosl.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        nosl.setAdapter(adapter);
    }
}
