/*
 * Lists the exam packages for one type, given by the "LEARN_TYPE" argument, and starts either an
 * exam or a make-up exam from a row. getExamHaveBindMeal(type) runs on creation and on
 * pull-to-refresh, and only packages with isExams equal to 1 are shown. Entering stores the
 * package id under the public or profession key, clears the other key, saves the uspID, then opens
 * PublicAndProfessionExamActivity. A make-up first checks the best score for tgType code "1"
 * against passLink and opens ExamActivity only when the score is below it. Both paths pass type −
 * 1, so type 1 becomes 0.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.ExamListBean;
import com.altavan.lawedu.ui.exam.activity.ExamActivity;
import com.altavan.lawedu.ui.exam.adapter.ExamCourseListAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.loadlayout.OnRefreshClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @类 名：进入考试的课程列表
 */
public class ExamCourseListFragment extends BaseFragment {

    @BindView(R.id.rv_LearnCourseListFragment) RecyclerView                    rv;
    @BindView(R.id.sr_LearnCourseListFragment) SwipeRefreshLayout              sr;

    private ExamCourseListAdapter                              adapter;

    /**
     * Value 1 stores the package as the public exam id; any other value stores it as the
     * profession exam id.
     */
    private int                                                type;

    public static ExamCourseListFragment instance(int type) {
        // The type goes into the fragment arguments, which the framework restores when it
        // recreates the fragment.
        ExamCourseListFragment fragment = new ExamCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("LEARN_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn_course_list, null, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        // Assumes the fragment was built through instance(), because getArguments() is
        // dereferenced without a null check.
        type = getArguments().getInt("LEARN_TYPE");

        adapter = new ExamCourseListAdapter();
        sr.setOnRefreshListener(new Refresh());
        rv.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rv.setAdapter(adapter);

        getLearnCourse(type);
    }

    //根据类型获取相应的课程列表
    private void getLearnCourse(int type) {
        showNoCancelDialog(R.string.get_bind_meal);
        Call<ExamListBean> call = NetUtil.getInstance()
                .createService(InterFace.class)
                .getExamHaveBindMeal(type);
        call.enqueue(new GetBindMeal(type));
    }

    private class GetBindMeal implements Callback<ExamListBean> {
        int type;

        public GetBindMeal(int type) {
            this.type = type;
        }

        @Override
        public void onResponse(Call<ExamListBean> call, Response<ExamListBean> response) {
            hideNoCancelDialog();
            String s = new Gson().toJson(response.body());
            // The refresh spinner is stopped on every response, including ones whose data is then
            // ignored.
            sr.setRefreshing(false);

            LogUtils.d("获取考试列表绑定套餐成功：" + s);
            ExamListBean bean = new Gson().fromJson(s, ExamListBean.class);

            // Checks run in this order: null bean, missing or empty data, then code 200. A failed
            // check leaves the previous list showing.
            if (bean != null) {
                if (bean.data != null && bean.data.size() > 0) {
                    if (bean.code == 200) {
                        List<ExamListBean.DataBean> data = bean.data;
                        List<ExamListBean.DataBean> list = new ArrayList<>();

                        for (ExamListBean.DataBean dataBean : data) {
                            // Only exam-enabled rows are kept, e.g. rows with isExams 1, 0, 1
                            // leave two rows; an empty result still replaces the list through
                            // setNewData.
                            if (dataBean.isExams == 1) {
                                list.add(dataBean);
                            }
                        }
                        adapter.setNewData(list);
                        adapter.setOnItemChildClickListener(new ItemClick());
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<ExamListBean> call, Throwable t) {
            hideNoCancelDialog();
            sr.setRefreshing(false);
            // On network failure no toast appears and the previous list stays as it was.
            LogUtils.d("获取考试列表绑定套餐失败：" + t);
        }
    }

    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The row is read from the adapter's data at the tapped position and cast to the
            // expected bean type.
            ExamListBean.DataBean dataBean = (ExamListBean.DataBean) adapter.getData().get(position);

            String packageID = dataBean.id;
            int year = dataBean.year;
            int passLink = dataBean.passLink;
            String tgType = dataBean.tgType;
            String maxGrades = dataBean.maxGrades;
            String mealName = dataBean.name;

            switch (view.getId()) {
                case R.id.tv_enterExam_ExamCourseListAdapter://参加考试
                    //根据类型设置考试ID
                    if (type == 1) {
                        SpUtils.savePublicExamId(packageID);
                        // The other id is cleared so only one exam id is stored at a time.
                        SpUtils.saveProfessionExamId(null);
                    } else {
                        SpUtils.saveProfessionExamId(packageID);
                        SpUtils.savePublicExamId(null);
                    }
                    // uspID is saved on both the enter and the make-up path.
                    SpUtils.saveUspId(dataBean.uspID);
                    // type − 1 gives 0 for type 1 and 1 for type 2.
                    PublicAndProfessionExamActivity.openActivity(getBaseActivity(), type - 1,
                            mealName);

                    break;
                case R.id.tv_makeUpExam_ExamCourseListAdapter://补考
                    //查询codeID索引
                    int codeIDIndex = -1;
                    if (!TzUtils.isNull(tgType)) {
                        List<String> tgTypeList = Arrays.asList(tgType.split(","));
                        for (int i = 0; i < tgTypeList.size(); i++) {
                            // This local shadows the fragment's type field only inside the loop;
                            // the later type == 1 checks read the field.
                            String type = tgTypeList.get(i);
                            if (type.equals("1")) {
                                // Keeps the last match, e.g. tgType "2,1,3" gives index 1.
                                codeIDIndex = i;
                            }
                        }
                    }

                    //根据CodeID索引，获取最高分数，如果达到通过分数线不让补考
                    String zsMax = "0";
                    if (!TzUtils.isNull(maxGrades)) {
                        List<String> maxGradesList = Arrays.asList(maxGrades.split(","));
                        // With maxGrades "60,85,70" and index 1, zsMax is "85"; with no "1" in
                        // tgType it stays "0". The index must fall inside maxGrades, and the
                        // chosen entry must be numeric or parseInt throws.
                        zsMax = codeIDIndex != -1 ? maxGradesList.get(codeIDIndex) : zsMax;
                    }
                    // For example, with passLink 80 a best score of 85 shows the toast and returns
                    // before any id is stored.
                    if (Integer.parseInt(zsMax) >= passLink) {
                        App.toast(R.string.your_exam_pass_no_go_make_up);
                        return;
                    }

                    //做试题
                    SpUtils.savePublicExamId(type == 1 ? packageID : null);
                    SpUtils.saveProfessionExamId(type == 1 ? null : packageID);
                    SpUtils.saveUspId(dataBean.uspID);
                    // Opens the exam in mode 3 for the package's year, with empty strings for the
                    // last two arguments.
                    ExamActivity.openActivity(getBaseActivity(), type - 1, 3, year,
                            "", "");
                    break;
                default:
                    break;
            }
        }
    }

    private class Refresh implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {

        @Override
        public void onRefresh() {
            // Load-more is turned off before the list for the same type is fetched again.
            adapter.setEnableLoadMore(false);
            getLearnCourse(type);
        }

        @Override
        public void onRefreshClick() {
            adapter.setEnableLoadMore(false);
            getLearnCourse(type);
        }
    }
}
