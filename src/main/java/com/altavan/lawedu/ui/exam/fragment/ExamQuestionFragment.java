/*
 * Shows one exam question, chosen by the index in the fragment arguments, from the question list
 * held in ExamActivity.examQuestionList. initView binds the views, picks the question and hides
 * the previous button on the first page. initData then builds the option adapter, restores any
 * answer already stored in the question's examTest, and collects every question's answered value
 * into trueOptions. Option taps reach onItemClick through ExamQuestionAdapterItemClick and write a
 * new Exam_test back into the shared list. The previous and next buttons send page-change
 * broadcasts through LocalBroadcastManager.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.ExamTestBean;
import com.altavan.lawedu.bean.Exam_test;
import com.altavan.lawedu.ui.exam.activity.ExamActivity;
import com.altavan.lawedu.ui.exam.adapter.OptionExamAdapter;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 考试题目fragment
 */
public class ExamQuestionFragment extends BaseFragment {

    @BindView(R.id.tv_courseName_ExamQuestionFragment)
    BaseTextView tvCourseName;
    @BindView(R.id.tv_questionType_ExamQuestionFragment)
    BaseTextView tvQuestionType;
    @BindView(R.id.tv_questionText_ExamQuestionFragment)
    BaseTextView tvQuestionText;
    @BindView(R.id.nosl_questionList_ExamQuestionFragment)
    RecyclerView noslQuestionList;
    @BindView(R.id.tv_up_ExamQuestionFragment)
    BaseTextView tvUp;
    @BindView(R.id.tv_down_ExamQuestionFragment)
    BaseTextView tvDown;
    @BindView(R.id.tv_zhengque)
    BaseTextView tvZhengque;
    /**
     * The same list object as ExamActivity.examQuestionList, so an examTest written here changes
     * that list's entries.
     */
    private List<ExamTestBean.DataBean.TestPaperBean> list;
    /**
     * Position of this question in list; also gives the neighbour page index sent in broadcasts.
     */
    private int currentIndex;
    private ExamTestBean.DataBean.TestPaperBean bean;
    /**
     * Letters chosen on a multi-choice question, in tap order; duoXuan joins them into one answer.
     */
    private List<String> selOptions=new ArrayList<>();
    /**
     * Holds the answered value of each question in list order, so trueOptions.get(currentIndex) is
     * this question's expected answer.
     */
    private List<String> trueOptions = new ArrayList<>();
    /**
     * Last answer built by onItemClick or duoXuan; initData reads the saved answer into its own
     * local variable instead.
     */
    private Exam_test test=null;
    private boolean isDouble;
    private LocalBroadcastManager bm;
    private View view;

    public static ExamQuestionFragment instance(int position, List<ExamTestBean.DataBean.TestPaperBean> datas) {
        ExamQuestionFragment fragment = new ExamQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("QUESTION_INDEX", position);
        bundle.putSerializable("EXAM_QUESTION", (Serializable) datas);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_exam_question, null, false);
        initView();
        return view;
    }

    private void initView() {
        ButterKnife.bind(this, view);
        currentIndex = getArguments().getInt("QUESTION_INDEX");
        list = ExamActivity.examQuestionList;
        // Only a valid index selects a question. For example, size 5 with index 4 passes, but
        // index 5 leaves bean null and initData then shows nothing.
        if (list.size()>=currentIndex+1){
            bean = list.get(currentIndex);
        }

        // The first question has no previous page, so its previous button is hidden.
        if (currentIndex==0){
            tvUp.setVisibility(View.GONE);
        }else {
            tvUp.setVisibility(View.VISIBLE);
        }
        // bm must be set before any button tap, because onViewClicked sends through it.
        bm = LocalBroadcastManager.getInstance(getBaseActivity());
        initData();
    }

    private void initData() {
        if (bean!=null){
            if (bean.options!=null){
                // Cleared so that running initData again does not append a second copy of the
                // answers below.
                trueOptions.clear();
                OptionExamAdapter adapter = new OptionExamAdapter(getBaseActivity(), TzUtils.generatedList(bean.options));
                // The type string "多选" marks multi-choice; every other type uses single selection
                // in the adapter.
                if ("多选".equals(bean.type)){
                    isDouble=true;
                    adapter.setIsDouble(true);
                }else {
                    isDouble=false;
                    adapter.setIsDouble(false);
                }
                // If this question already has an answer, its selection is restored. For
                // multi-choice, each saved letter is also re-added to selOptions, so later toggles
                // start from the restored choice.
                Exam_test test = list.get(currentIndex).examTest;
                if (test!=null){
                    String userAnswerId = TzUtils.getUserAnswerId(test.getAnswer(), test.getId());
                    if (!TzUtils.isNull(userAnswerId)){
                        List<String> moreAnswer = TzUtils.getMoreAnswer(userAnswerId);
                        if (isDouble){
                            adapter.initShow();
                            for (String s : moreAnswer) {
                                int i = TzUtils.userSelectPosition(s);
                                adapter.setDoubleSelect(i,true);
                                selOptions.add(s);
                            }
                        }else{
                            adapter.setSelect(TzUtils.userSelectPosition(userAnswerId));
                        }
                    }

                }
                noslQuestionList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
                noslQuestionList.setAdapter(adapter);
                // Option taps are routed to onItemClick together with this adapter.
                adapter.optionExamItemClick(new ExamQuestionAdapterItemClick(adapter));
                tvCourseName.setText("【" + bean.tbName + "】");
                // Every question's answer is collected, not just this one's, so that indexing by
                // currentIndex lines up with list.
                for (ExamTestBean.DataBean.TestPaperBean b:list){
                    trueOptions.add(b.answered);
                }
                setData();
            }
        }
    }

    private void setData() {
        // Entity text is turned into spaces, or removed, before Html.fromHtml. After decoding, any
        // "<br>" or "&nbsp;" text still left is stripped. For example, "a&amp;nbsp;b" becomes "a
        // b".
        String data = Html.fromHtml(bean.name.replaceAll("&nbsp;", " ").replaceAll("&amp;nbsp;", " ").replaceAll("&lt;br&gt;", "")).toString();
        data = data.replaceAll("<br>", "");
        data = data.replaceAll("&nbsp;", "");
        tvQuestionText.setText(data);
        tvQuestionType.setText(bean.type + "题");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 答题选项点击
     *
     * @param position
     * @param adapter
     */
    private void onItemClick(int position, OptionExamAdapter adapter) {
        // "判断" and "单选" share the single-select path. A type string that matches no case ignores
        // the tap.
        switch (bean.type){
            case "判断":
            case "单选":
                adapter.setSelect(position);
                // isSel is 1 when the tapped option's letter equals the expected answer, otherwise
                // 0. If question id 12 is tapped and userSelectAnswer returns "B", the stored
                // answer is "12:B".
                int isSel=1;
                if (TextUtils.equals(trueOptions.get(currentIndex), TzUtils.userSelectAnswer(position))){
                    isSel=1;
                }else {
                    isSel=0;
                }
                String userAnswer =list.get(currentIndex).id+":"+TzUtils.userSelectAnswer(position);
                test=new Exam_test(userAnswer,isSel,list.get(currentIndex).id);
                list.get(currentIndex).examTest=test;
                break;
            case "多选":
                // Taps toggle against the adapter's isSelect state. Removing from selOptions drops
                // the first matching letter.
                if (!adapter.isSelect.get(position)) {
                    adapter.setDoubleSelect(position, true);
                    selOptions.add(TzUtils.userSelectAnswer(position));
                }else{
                    adapter.setDoubleSelect(position, false);
                    selOptions.remove(TzUtils.userSelectAnswer(position));
                }
                // The answer is rebuilt after every toggle, so examTest always follows the current
                // selection.
                duoXuan();
                break;
        }
    }


    /**
     * Previous sends currentIndex - 1. Next first runs duoXuan on multi-choice questions, so the
     * answer is stored before the page changes.
     */
    @OnClick({R.id.tv_up_ExamQuestionFragment, R.id.tv_down_ExamQuestionFragment})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_up_ExamQuestionFragment:
                intent.setAction("com.law.exam.uppager");
                intent.putExtra("PAGER_INDEX", currentIndex -1);
                bm.sendBroadcast(intent);
                break;
            case R.id.tv_down_ExamQuestionFragment:
                if (isDouble){
                    duoXuan();
                }
                intent.setAction("com.law.exam.downpager");
                intent.putExtra("PAGER_INDEX", currentIndex + 1);
                bm.sendBroadcast(intent);
                break;
        }
    }

    /**
     * The letters are concatenated and passed through TzUtils.sort before they are compared and
     * stored as "id:letters". An empty selection sets examTest to null, so deselecting every
     * option clears the saved answer.
     */
    private void duoXuan(){
        if (selOptions.size()!=0){
            String str="";
            for (String s:selOptions){
                str+=s;
            }
            String sort = TzUtils.sort(str);
            int isSel;
            if (TzUtils.isEqual(trueOptions.get(currentIndex), sort)){
                isSel=1;
            }else {
                isSel=0;
            }
            String userAnswer =list.get(currentIndex).id+":"+sort;
            test=new Exam_test(userAnswer,isSel,list.get(currentIndex).id);
            list.get(currentIndex).examTest=test;
        } else list.get(currentIndex).examTest=null;
    }


    /**
     * Adapter callback that keeps a reference to its adapter, so onItemClick can update that same
     * adapter's selection.
     */
    private class ExamQuestionAdapterItemClick implements OptionExamAdapter.IOnOptionExam {
        OptionExamAdapter adapter;

        public ExamQuestionAdapterItemClick(OptionExamAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void optionExamClick(int position) {
            onItemClick(position, adapter);
        }
    }
}
