/*
 * Shows the exam status for one course type: type 0 uses the public exam class id from SpUtils,
 * and any other type uses the profession class id. On every resume and every unhide, initData
 * rebinds the views, rereads the id, and either requests the rules through Retrofit or resets
 * every figure to zero. The GetExamRule callback passes the rule data to setData. setData fills
 * the formal, simulation and make-up counts and chooses between the formal button and the make-up
 * section by the current time. Taps then open the make-up exam or the formal exam, using the year
 * and pass mark stored by setData.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.RuleBean;
import com.altavan.lawedu.ui.exam.activity.ExamActivity;
import com.altavan.lawedu.ui.exam.activity.StartExamActivity;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TimeFormatUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;
import com.altavan.lawedu.view.UpTDownTView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamSituationFragment extends BaseFragment {

    @BindView(R.id.ttv_examTitle_ExamSituationFragment)
    TTView ttvExamTitle;
    @BindView(R.id.ttv_formalExam_ExamSituationFragment)
    TTView ttvFormalExam;
    @BindView(R.id.utdt_formalCanExam_ExamSituationFragment)
    UpTDownTView utdtFormalCanExam;
    @BindView(R.id.utdt_formalAlreadExam_ExamSituationFragment)
    UpTDownTView utdtFormalAlreadExam;
    @BindView(R.id.utdt_formalLastExam_ExamSituationFragment)
    UpTDownTView utdtFormalLastExam;
    @BindView(R.id.utdt_formalHighExam_ExamSituationFragment)
    UpTDownTView utdtFormalHighExam;
    @BindView(R.id.ttv_formalExamTime_ExamSituationFragment)
    TTView ttvFormalExamTime;
    @BindView(R.id.tv_goFormalExam_ExamSituationFragment)
    BaseTextView tvGoFormalExam;
    @BindView(R.id.ttv_applyMakeUp_ExamSituationFragment)
    TTView ttvApplyMakeUp;
    @BindView(R.id.utdt_makeUpCanExam_ExamSituationFragment)
    UpTDownTView utdtMakeUpCanExam;
    @BindView(R.id.utdt_makeUpAlreadExam_ExamSituationFragment)
    UpTDownTView utdtMakeUpAlreadExam;
    @BindView(R.id.utdt_makeUpLastExam_ExamSituationFragment)
    UpTDownTView utdtMakeUpLastExam;
    @BindView(R.id.utdt_makeUpHighExam_ExamSituationFragment)
    UpTDownTView utdtMakeUpHighExam;
    @BindView(R.id.ttv_makeUpExamTime_ExamSituationFragment)
    TTView ttvMakeUpExamTime;
    @BindView(R.id.ttv_examMustLearn_ExamSituationFragment)
    TTView ttvExamMustLearn;
    @BindView(R.id.tv_examRequest_ExamSituationFragment)
    BaseTextView tvExamRequest;
    @BindView(R.id.utdt_simulationCanExam_ExamSituationFragment)
    UpTDownTView utdtSimulationCanExam;
    @BindView(R.id.utdt_simulationAlreadExam_ExamSituationFragment)
    UpTDownTView utdtSimulationAlreadExam;
    @BindView(R.id.utdt_simulationLastExam_ExamSituationFragment)
    UpTDownTView utdtSimulationLastExam;
    @BindView(R.id.utdt_simulationHighExam_ExamSituationFragment)
    UpTDownTView utdtSimulationHighExam;
    @BindView(R.id.ll_makeUpExam_ExamSituationFragment)
    LinearLayout llMakeUpExam;
    private View view;
    /**
     * Highest formal score from the last rules response; stays 0 until a response arrives and is
     * compared with passLink on make-up taps.
     */
    private int zsMax = 0;
    private String publicClassId;
    private String professionClassId;
    /**
     * Taken from the last rules response; passed on when the make-up exam is opened.
     */
    private int year;
    /**
     * Pass mark from the last rules response; stays 0 until a response arrives.
     */
    private int passLink;
    /**
     * 0 selects the public exam id; any other value selects the profession exam id.
     */
    private int examCourseType;

    public static ExamSituationFragment instance(int type) {
        ExamSituationFragment fragment = new ExamSituationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXAM_COURSE_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout. Binding and loading wait for onResume.
        view = inflater.inflate(R.layout.fragment_exam_situation, null, false);
        return view;
    }

    private void initData() {
        // Runs on every resume and unhide, binding again to the same inflated view.
        ButterKnife.bind(this, view);
        // A missing argument is read as 0, which means the public exam.
        examCourseType = getArguments().getInt("EXAM_COURSE_TYPE", 0);
        publicClassId = SpUtils.getPublicExamId();
        professionClassId = SpUtils.getProfessionExamId();
        getData();
    }

    /**
     * 从网络获取数据
     */
    private void getData() {
        // With no stored class id there is nothing to request, so the views are reset instead.
        if (examCourseType == 0) {
            if (!TzUtils.isNull(publicClassId)) {
                getExamRule(publicClassId);
            }else {
                resetData();
            }
        } else {
            if (!TzUtils.isNull(professionClassId)) {
                getExamRule(professionClassId);
            }else {
                resetData();
            }
        }
    }

    /**
     * 获取考试规则
     */
    private void getExamRule(String classId) {
        // The request runs asynchronously; its result arrives in GetExamRule.
        Call<RuleBean> call = NetUtil.getInstance().createService(InterFace.class).getFormalExamRule(classId);
        call.enqueue(new GetExamRule());
    }

    /**
     * Each TGS entry fills the counters for its Type: 0 is simulation, 1 is formal and 2 is
     * make-up. A later entry of the same Type overwrites an earlier one, and any other Type is
     * ignored. Remaining counts are allowed minus taken; with testNum 3 and a formal gradesNum of
     * 1, the formal remaining shows 2. Simulation is fixed at 100 allowed, so 7 taken shows 93
     * remaining.
     */
    private void setData(RuleBean.DataBean.TLPBean tlP, List<RuleBean.DataBean.TGSBean> tgS) {
        int mnD = 0;
        int zsD = 0;
        int bkD = 0;
        int mnMax = 0;
        int bkMax = 0;
        for (int i = 0; i < tgS.size(); i++) {
            RuleBean.DataBean.TGSBean tgsBean = tgS.get(i);
            switch (tgsBean.Type) {
                case 0:
                    mnD = tgsBean.gradesNum;
                    mnMax = tgsBean.maxGrades;
                    break;
                case 1:
                    zsD = tgsBean.gradesNum;
                    zsMax = tgsBean.maxGrades;
                    break;
                case 2:
                    bkD = tgsBean.gradesNum;
                    bkMax = tgsBean.maxGrades;
                    break;
            }
        }
        // year and passLink are kept for onViewClicked, which runs after this response.
        year = tlP.year;
        passLink = tlP.passLink;
        //正式考试时间
        ttvFormalExamTime.setContent(TzUtils.interceptTimeString(tlP.testBeginTime, 16) + "至" + TzUtils.interceptTimeString(tlP.testEndTime, 16));
        //补考时间
        ttvMakeUpExamTime.setContent(TzUtils.interceptTimeString(tlP.againStartTime, 16) + "至" + TzUtils.interceptTimeString(tlP.againEndTime, 16));
        //正式考试可考次数
        utdtFormalCanExam.setTitle(tlP.testNum + "");
        //正式考试已考次数
        utdtFormalAlreadExam.setTitle(zsD + "");
        //正式考试剩余次数
        utdtFormalLastExam.setTitle((tlP.testNum - zsD) + "");
        //正式考试最高分
        utdtFormalHighExam.setTitle(zsMax + "");
        //考试标题。
        ttvExamTitle.setContent("（" + tlP.year + "）");
        //模拟考试 可考次数
        utdtSimulationCanExam.setTitle("100");
        //模拟考试 已考次数
        utdtSimulationAlreadExam.setTitle(mnD + "");
        //模拟考试 最高分
        utdtSimulationHighExam.setTitle(mnMax + "");
        //模拟考试  剩余可考次数
        utdtSimulationLastExam.setTitle((100 - mnD) + "");
        //补考 已考次数
        utdtMakeUpAlreadExam.setTitle(bkD + "");
        //补考 可考次数
        utdtMakeUpCanExam.setTitle(tlP.againNum + "");
        //补考 最高分
        utdtMakeUpHighExam.setTitle(bkMax + "");
        //补考 剩余次数
        utdtMakeUpLastExam.setTitle((tlP.againNum - bkD) + "");
        //当前是否在补考时间内
        boolean isStartMakeUp = (TimeFormatUtil.getNowTimeLong() > TimeFormatUtil.getTime(tlP.againStartTime)) && (TimeFormatUtil.getNowTimeLong() < TimeFormatUtil.getTime(tlP.againEndTime));
        //当前是否在正式考试时间内
        boolean isStartFormal = (TimeFormatUtil.getNowTimeLong() > TimeFormatUtil.getTime(tlP.testBeginTime)) && (TimeFormatUtil.getNowTimeLong() < TimeFormatUtil.getTime(tlP.testEndTime));
        // Both time checks are strict, so the exact start or end time counts as outside the
        // window. When both windows contain now, the make-up branch runs second and wins. When
        // neither does, the visibilities are left as they were.
        if (isStartFormal) {
            llMakeUpExam.setVisibility(View.GONE);
            tvGoFormalExam.setVisibility(View.VISIBLE);
            tvGoFormalExam.setText(" 正式考试 ");
            ttvApplyMakeUp.setVisibility(View.GONE);
        }
        if (isStartMakeUp) {
            llMakeUpExam.setVisibility(View.VISIBLE);
            tvGoFormalExam.setVisibility(View.GONE);
            ttvApplyMakeUp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 没有考试班级时重置数据
     */
    private void resetData(){
        // Only the displayed figures are reset. The button visibilities, year, passLink and zsMax
        // keep their previous values.
        ttvFormalExamTime.setContent("无数据");
        ttvMakeUpExamTime.setContent("无数据");
        utdtFormalCanExam.setTitle("0");
        utdtFormalAlreadExam.setTitle("0");
        utdtFormalLastExam.setTitle("0");
        utdtFormalHighExam.setTitle("0");
        utdtMakeUpCanExam.setTitle("0");
        utdtMakeUpAlreadExam.setTitle("0");
        utdtMakeUpLastExam.setTitle("0");
        utdtMakeUpHighExam.setTitle("0");
        utdtSimulationCanExam.setTitle("0");
        utdtSimulationAlreadExam.setTitle("0");
        utdtSimulationLastExam.setTitle("0");
        utdtSimulationHighExam.setTitle("0");
        ttvExamTitle.setContent("（ 无数据 ）");
    }

    @Override
    public void onResume() {
        // The data is reloaded every time the fragment resumes, so the figures follow the latest
        // stored class id.
        super.onResume();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, not when it is hidden.
        if (!hidden){
            initData();
        }
    }

    @OnClick({R.id.ttv_applyMakeUp_ExamSituationFragment, R.id.tv_goFormalExam_ExamSituationFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_applyMakeUp_ExamSituationFragment:
                // A make-up exam is refused once the best formal score reaches the pass mark;
                // zsMax 75 with passLink 60 shows the toast. Before any response both are 0, so
                // this check also refuses.
                if (zsMax>=passLink){
                    App.toast(R.string.your_exam_pass_no_go_make_up);
                    return;
                }
                // Opens the make-up exam with this fragment's course type and the year from the
                // last response.
                ExamActivity.openActivity(getBaseActivity(), examCourseType, 3, year, "", "");
                break;
            case R.id.tv_goFormalExam_ExamSituationFragment:
                // Opens the formal exam for this fragment's course type.
                StartExamActivity.openActivity(getBaseActivity(), examCourseType, 1);
                break;
        }
    }

    /**
     * 获取考试数据返回
     */
    private class GetExamRule implements Callback<RuleBean>{

        @Override
        public void onResponse(Call<RuleBean> call, Response<RuleBean> response) {
            // The body is serialized to JSON for the log and then parsed back. A null body becomes
            // "null" and parses to null, which leads to the no-data toast. The response code is
            // passed to TzUtils.yzToken before the body is checked.
            String s = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取考试信息成功：" + s);
            RuleBean ruleBean = new Gson().fromJson(s, RuleBean.class);
            // setData runs only when the code is 200 and both data and TLP are present.
            if (ruleBean!=null&&ruleBean.data!=null&&ruleBean.data.TLP!=null&&ruleBean.code==200){
                setData(ruleBean.data.TLP, ruleBean.data.TGS);
            }else {
                App.toast(R.string.no_data);
            }
        }

        @Override
        public void onFailure(Call<RuleBean> call, Throwable t) {
            // A network failure leaves the current figures on screen and only logs and shows a
            // toast.
            LogUtils.d("获取考试信息失败：" + t);
            App.toast(R.string.get_exam_rule_fail);
        }
    }
}
