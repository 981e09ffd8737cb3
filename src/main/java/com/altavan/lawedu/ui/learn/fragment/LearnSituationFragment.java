/*
 * Shows a learner's yearly study progress for one class, choosing the public class or the
 * profession class from the COURSE_TYPE argument. Each onResume and each hidden-state change runs
 * initView, which binds the views, reads both class IDs from SpUtils and enqueues a
 * getNeedClassCount request. GetLearnCallBack then fills in the year, the date range, the pass
 * label and the required and elective counters. When the chosen class ID is missing but the other
 * one exists, setResetShow shows placeholders instead of asking the server.
 */
package com.altavan.lawedu.ui.learn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.LearnBean;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;
import com.altavan.lawedu.view.UpTDownTView;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binding fields are package-private so the generated LearnSituationFragment_ViewBinding can
 * assign them directly.
 */
public class LearnSituationFragment extends BaseFragment {
    @BindView(R.id.tt_packageTime_LearnSituationFragment)
    TTView ttPackageTime;
    @BindView(R.id.tt_time_LearnSituationFragment)
    TTView ttTime;
    @BindView(R.id.tt_requiredCourse_LearnSituationFragment)
    TTView ttRequiredCourse;
    @BindView(R.id.tv_complete_LearnSituationFragment)
    BaseTextView ttComplete;
    @BindView(R.id.utdt_requiredCourseNumber_LearnSituationFragment)
    UpTDownTView utdtRequiredCourseNumber;
    @BindView(R.id.utdt_requiredTotalClass_LearnSituationFragment)
    UpTDownTView utdtRequiredTotalClass;
    @BindView(R.id.utdt_requiredAlreadLearn_LearnSituationFragment)
    UpTDownTView utdtRequiredAlreadLearn;
    @BindView(R.id.utdt_requiredLastClass_LearnSituationFragment)
    UpTDownTView utdtRequiredLastClass;
    @BindView(R.id.tt_electiveCourse_LearnSituationFragment)
    TTView ttElectiveCourse;
    @BindView(R.id.utdt_electiveCourseNumber_LearnSituationFragment)
    UpTDownTView utdtElectiveCourseNumber;
    @BindView(R.id.utdt_electiveTotalClass_LearnSituationFragment)
    UpTDownTView utdtElectiveTotalClass;
    @BindView(R.id.utdt_electiveAlreadLearn_LearnSituationFragment)
    UpTDownTView utdtElectiveAlreadLearn;
    @BindView(R.id.utdt_electiveLastClass_LearnSituationFragment)
    UpTDownTView utdtElectiveLastClass;

    /**
     * Both IDs are read again from SpUtils on every initView, so a class ID saved elsewhere is
     * picked up the next time the fragment resumes.
     */
    private String publicClassId;
    private String professionClassId;
    /**
     * Root view kept from onCreateView; initView binds against it, so initView can only run after
     * onCreateView, as it does from onResume.
     */
    private View view;
    private DecimalFormat numberFormat;

    /**
     * The type is carried in the arguments bundle under COURSE_TYPE, which survives fragment
     * re-creation; initView treats 1 as the public class and any other value as the profession
     * class.
     */
    public static LearnSituationFragment instance(int type) {
        LearnSituationFragment f = new LearnSituationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("COURSE_TYPE", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the framework adds the returned view
        // itself.
        return view = inflater.inflate(R.layout.fragment_learn_situation, null, false);
    }

    private void initView() {
        // Binding runs on every call, so the views are looked up again each time the fragment
        // resumes or changes visibility.
        ButterKnife.bind(this, view);
        numberFormat = new DecimalFormat("0.0");
        //获取班级ID
        publicClassId = SpUtils.getPublicClassId();
        professionClassId = SpUtils.getProfessionClassId();
        // Defaults to 0 when the argument is absent, and 0 takes the profession branch.
        int type = getArguments().getInt("COURSE_TYPE", 0);
        // With neither class ID stored, nothing is requested and the views keep whatever they
        // already showed.
        if (TzUtils.isNull(publicClassId) && TzUtils.isNull(professionClassId)) {
            return;
        }
        Call<LearnBean> call;
        if (type == 1) {
            // Only this type's ID is missing here, so the placeholders and zeroed counters are
            // shown instead of sending a request.
            if (TzUtils.isNull(publicClassId)) {
                setResetShow();
                return;
            }
            // Both branches call the same endpoint and differ only in the class ID they pass.
            call = NetUtil.getInstance().createService(InterFace.class).getNeedClassCount(publicClassId);
            call.enqueue(new GetLearnCallBack());
        } else {
            if (TzUtils.isNull(professionClassId)) {
                setResetShow();
                return;
            }
            call = NetUtil.getInstance().createService(InterFace.class).getNeedClassCount(professionClassId);
            call.enqueue(new GetLearnCallBack());
        }
    }

    /**
     * Sets every counter to 0 and the headers to a no-data text; ttElectiveCourse is not touched.
     */
    private void setResetShow() {
        ttPackageTime.setContent("（ 无数据 ）");
        ttTime.setContent("无");

        ttComplete.setText("（ 无数据 ）");
        ttComplete.setTextColor(getResources().getColor(R.color.bule_2abaff));

        ttRequiredCourse.setContent("（ 无数据 ）");
        utdtRequiredCourseNumber.setTitle("0");
        utdtRequiredTotalClass.setTitle("0");
        utdtRequiredAlreadLearn.setTitle("0");
        utdtRequiredLastClass.setTitle("0");

        utdtElectiveCourseNumber.setTitle("0");
        utdtElectiveTotalClass.setTitle("0");
        utdtElectiveAlreadLearn.setTitle("0");
        utdtElectiveLastClass.setTitle("0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning initView here refreshes the figures each time the fragment comes back to the
        // foreground.
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs for both hiding and showing, so a request is also sent when the fragment becomes
        // hidden.
        initView();
    }

    /**
     * 获取学习情况数据
     */
    private class GetLearnCallBack implements Callback<LearnBean> {
        /**
         * Retrofit delivers enqueue callbacks on the Android main thread, which is why the views
         * can be updated directly here.
         */
        @Override
        public void onResponse(Call<LearnBean> call, Response<LearnBean> response) {
            hideNoCancelDialog();
            // The body is serialized and then parsed back into a LearnBean, which gives JSON text
            // for the log; a null body becomes the text null, parses back to null and is caught
            // below.
            String json = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("学习情况成功：" + json);
            LearnBean dataBean = new Gson().fromJson(json, LearnBean.class);
            // Missing data, or a code other than 200, ends the call without a message and leaves
            // the earlier figures on screen.
            if (dataBean == null || dataBean.data == null) {
                return;
            }
            if (dataBean.code != 200) {
                return;
            }
            LearnBean.DataBean learn = dataBean.data;
            //年度
            ttPackageTime.setContent("（ " + learn.year + "年度 ）");
            //显示必修时间
            ttTime.setContent(TzUtils.interceptTimeString(learn.startTime) + " 至 " + TzUtils.interceptTimeString(learn.endTime));
            // The target counts as met when bxHour >= hourLine, so equality passes: hourLine 30
            // with bxHour 30 shows 已达标. The result is also stored as the exam permission flag.
            // The colours come from the view, since the user may have left the screen and the
            // fragment then has no context of its own.
            if (learn.hourLine > learn.bxHour) {
                // Reached only when hourLine exceeds bxHour; for example, hourLine 30 with bxHour
                // 24 shows 未达标 and stores false.
                SpUtils.saveCanExam(false);
                ttComplete.setText("（ 未达标 ）");
                ttComplete.setTextColor(ttComplete.getResources().getColor(R.color.theme_color));
            } else {
                SpUtils.saveCanExam(true);
                ttComplete.setText("（ 已达标 ）");
                ttComplete.setTextColor(ttComplete.getResources().getColor(R.color.bule_2abaff));
            }
            // The required header shows hourLine, the same target the pass check above compares
            // against.
            ttRequiredCourse.setContent("（" + learn.hourLine + "课时）");
            // Concatenating with "" turns each field into a String for setTitle; learned hours go
            // through TzUtils.saveTwo first, and the remaining column takes TzUtils.subtract of
            // total and learned hours.
            utdtRequiredCourseNumber.setTitle(learn.bxCnt + "");
            utdtRequiredTotalClass.setTitle(learn.bxKS + "");
            utdtRequiredAlreadLearn.setTitle(TzUtils.saveTwo(learn.bxHour) + "");
            utdtRequiredLastClass.setTitle(TzUtils.subtract(learn.bxKS, learn.bxHour));

            utdtElectiveCourseNumber.setTitle(learn.xxCnt + "");
            utdtElectiveTotalClass.setTitle(learn.xxKS + "");
            utdtElectiveAlreadLearn.setTitle(TzUtils.saveTwo(learn.xxHour) + "");
            utdtElectiveLastClass.setTitle(TzUtils.subtract(learn.xxKS, learn.xxHour));
        }

        @Override
        public void onFailure(Call<LearnBean> call, Throwable t) {
            // A failure only closes the dialog and logs; the views and the stored exam flag keep
            // their earlier values.
            hideNoCancelDialog();
            LogUtils.d("学习情况失败：" + t);
        }
    }
}
