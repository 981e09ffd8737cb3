/*
 * Shows a paged list of exam records for one exam package, keeping only records of a single type
 * chosen by the exam-type argument. instance() stores the course type and exam type as arguments.
 * onCreateView inflates the layout and configures the start button, the adapter and the refresh
 * and load-more listeners. onResume, pull-to-refresh, the retry click and load-more all call
 * getData, which picks the page and package and enqueues the request. GetExamRecordList filters
 * the returned page and passes it to RecyclerViewUtil, whose return value sets the page count used
 * by the next load-more. Item buttons open the test-paper viewer.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.ExamRecordBean;
import com.altavan.lawedu.ui.exam.activity.ExamActivity;
import com.altavan.lawedu.ui.exam.activity.StartExamActivity;
import com.altavan.lawedu.ui.exam.activity.ViewTestPagerActivity;
import com.altavan.lawedu.ui.exam.adapter.MakeUpAndFormalExamAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.RecyclerViewUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TimeFormatUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.utils.loadlayout.OnRefreshClickListener;
import com.altavan.lawedu.view.BaseTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MakeUpAndFormalExamFragment extends BaseFragment {
    @BindView(R.id.load_ListFragment)
    ListLoadLayout load;
    @BindView(R.id.tv_goExam_MakeUpAndFormalExamFragment)
    BaseTextView tvGoExam;
    /**
     * The inflated root. ButterKnife binds against it, so it must be set before initData runs.
     */
    private View view;
    private MakeUpAndFormalExamAdapter adapter;
    /**
     * Both package IDs are read once at init. getData picks one according to examCourseType.
     */
    private String publicExamId;
    private String professionExamId;
    /**
     * 0 selects publicExamId, and any other value selects professionExamId.
     */
    private int examCourseType;
    private int examType;
    /**
     * The value last returned by RecyclerViewUtil.onRecordSuccess. A load-more requests page
     * pageCount + 1.
     */
    private int pageCount;
    private int showType;//记录筛选的 Type：模拟 0，正式 1，examType 为 3 时 2

    /**
     * initData reads both values back from the arguments under these keys, so the fragment must be
     * created through this method.
     */
    public static MakeUpAndFormalExamFragment instance(int examCourseType,int type) {
        MakeUpAndFormalExamFragment tabFragment = new MakeUpAndFormalExamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXAM_COURSE_TYPE", examCourseType);
        bundle.putInt("EXAM_TYPE", type);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent. The fragment container attaches the returned view.
        view = inflater.inflate(R.layout.fragment_make_up_formal, null, false);
        initData();
        return view;
    }

    private void initData() {
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        examCourseType = bundle.getInt("EXAM_COURSE_TYPE");
        examType = bundle.getInt("EXAM_TYPE");
        // When examType is 1, 2 or 3, it sets both the button and showType. Any other value leaves
        // the button as laid out and showType at 0.
        if (examType == 1) {//正式
            tvGoExam.setText("开始正式考试");
            showType=1;
        } else if (examType == 2) {//模拟
            tvGoExam.setText("开始模拟考试");
            showType=0;
        }else  if (examType == 3) {
            showType=2;
            tvGoExam.setVisibility(View.GONE);
        }


        publicExamId = SpUtils.getPublicExamId();
        professionExamId = SpUtils.getProfessionExamId();

        adapter = new MakeUpAndFormalExamAdapter();
        load.getRv().setAdapter(adapter);
        // One refresh class serves both the retry click and the swipe gesture, so both paths
        // reload the first page.
        load.setOnRefreshClickListener(new MakeUpAndFormalExamRefresh());
        load.getSrl().setOnRefreshListener(new MakeUpAndFormalExamRefresh());
        adapter.setOnLoadMoreListener(new MakeUpAndFormalExamLoad(), load.getRv());

        // The list starts in its no-data state. The request made in onResume fills it.
        load.showNullData(null);
    }

    private class MakeUpAndFormalExamRefresh implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            // Load-more is turned off while the first page is being fetched again.
            adapter.setEnableLoadMore(false);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }

        @Override
        public void onRefreshClick() {
            load.showNullData(null);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }
    }

    private class MakeUpAndFormalExamLoad implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Swipe refresh is disabled while a further page loads.
            load.getSrl().setEnabled(false);
            getData(RecyclerViewUtil.ADD_LOAD_MODE);
        }
    }

    private void getData(int mode) {
        // A refresh always requests INIT_INDEX_NUMBER. Any other mode requests the page after the
        // last one: with pageCount 2, load-more asks for page 3.
        int page = RecyclerViewUtil.INIT_INDEX_NUMBER;
        if (mode != RecyclerViewUtil.REFRESH_LOAD_MODE) {
            page = 1 + pageCount;
        }
        String packageId;
        if (examCourseType == 0) {
            packageId = publicExamId;
        } else {
            packageId = professionExamId;
        }
        // Requests one page of DEFAULT_DATA_SIZE records for the chosen package.
        Call<ExamRecordBean> call = NetUtil.getInstance().createService(InterFace.class).getExamRecordList(page, RecyclerViewUtil.DEFAULT_DATA_SIZE, packageId);
        call.enqueue(new GetExamRecordList(page, mode));
    }

    private class GetExamRecordList implements Callback<ExamRecordBean> {
        /**
         * Page and mode are captured per request, so each response is applied with the values its
         * request used.
         */
        int page;
        int mode;

        public GetExamRecordList(int page, int mode) {
            this.page = page;
            this.mode = mode;
        }

        @Override
        public void onResponse(Call<ExamRecordBean> call, Response<ExamRecordBean> response) {
            // Hides the blocking dialog that onResume shows. It is also called after swipe and
            // load-more requests.
            hideNoCancelDialog();
            // The body is serialized and parsed again with Gson. A null body becomes "null", which
            // parses back to null and is handled as a failure below.
            String s = new Gson().toJson(response.body());
            // Passes the HTTP status code to TzUtils.yzToken, whatever the body holds.
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("考试记录成功：" + s);
            ExamRecordBean examRecordBean = new Gson().fromJson(s, ExamRecordBean.class);
            // Code 200 shows the page (an empty list clears the rows); another code or no body
            // ends the refresh or load-more as failed.
            if (examRecordBean != null && examRecordBean.code == 200) {
                List<ExamRecordBean.DataBean.ListBean> beans = examRecordBean.data.list;

                // Keeps only records whose Type equals showType. If a page has Types 0, 1, 1 and
                // showType is 1, two rows are shown.
                List<ExamRecordBean.DataBean.ListBean> showList= new ArrayList<>();
                for (ExamRecordBean.DataBean.ListBean listBean :beans) {
                    if (listBean.Type == showType) {
                        showList.add(listBean);
                    }
                }

                // Both the filtered list and the whole page are passed, along with the server
                // total.
                pageCount = RecyclerViewUtil.onRecordSuccess(load, adapter, showList, beans, mode, page, examRecordBean.data.total);
                // The item-button listener is set again after every successful response.
                adapter.setOnItemChildClickListener(new MakeUpAndFormalExamItemClick());

            } else {
                RecyclerViewUtil.onFailed(load, adapter, mode);
            }
        }

        @Override
        public void onFailure(Call<ExamRecordBean> call, Throwable t) {
            LogUtils.d("获取考试记录失败：" + t);
            hideNoCancelDialog();
            // A transport failure is always reported with REFRESH_LOAD_MODE, whatever mode this
            // request was made with.
            RecyclerViewUtil.onFailed(load, adapter, RecyclerViewUtil.REFRESH_LOAD_MODE);

        }
    }

    private class MakeUpAndFormalExamItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Position i indexes the adapter's current data, which holds only the filtered rows.
            ExamRecordBean.DataBean.ListBean bean = adapter.getData().get(i);
            String exam_id = bean.TestLibraryPackageID;
            String userAnswers = bean.Answers;
            int grades = bean.Grades;
            switch (view.getId()) {
                case R.id.tv_lookTestPager_MakeUpAndFormalExamItem://查看试卷
                    // 3 opens the paper view and 4 the wrong-question view. Both receive the
                    // package ID, the saved answers and the grade.
                    ViewTestPagerActivity.openActivity(getBaseActivity(), 3, exam_id, userAnswers, grades, "");
                    break;
                case R.id.tv_lookErrQuestion_MakeUpAndFormalExamItem://查看错误题目
                    ViewTestPagerActivity.openActivity(getBaseActivity(), 4, exam_id, userAnswers, grades, "");
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.tv_goExam_MakeUpAndFormalExamFragment)
    public void onViewClicked() {
        // A simulation goes straight to ExamActivity with the current year and empty strings.
        // Formal and other types go through StartExamActivity first.
        if (examType==2){//模拟跳过说明界面
            int year = Integer.parseInt(TimeFormatUtil.getYear());
            ExamActivity.openActivity(getBaseActivity(),examCourseType,examType, year,"","");

        }else {
            StartExamActivity.openActivity(getBaseActivity(), examCourseType, examType);
        }
    }

    /**
     * Every resume shows a non-cancelable dialog and reloads the first page, so records reflect
     * exams just taken.
     */
    @Override
    public void onResume() {
        super.onResume();
        showNoCancelDialog(R.string.get_data);
        getData(RecyclerViewUtil.REFRESH_LOAD_MODE);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only defers to the superclass; visibility changes trigger no reload.
        super.onHiddenChanged(hidden);
    }
}
