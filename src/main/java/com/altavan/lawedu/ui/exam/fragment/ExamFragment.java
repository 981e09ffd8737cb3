/*
 * Hosts the exam screen: three tab labels switch a ViewPager2 between public-course,
 * professional-course and bought-question pages, and a header label shows the active exam meal.
 * The active meal is kept in SpUtils as either a public or a professional id and name, and each
 * save here of one side clears the other side's id. When no id is stored, getHaveBindMeal asks the
 * server for the bound meals of a combo. GetBindMeal then either opens SelectMealPop or takes the
 * first exam-enabled meal. Either path saves the choice, updates the labels and sends a local
 * EXAM_REFRESH broadcast.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.HaveBindMealBean;
import com.altavan.lawedu.ui.learn.adapter.ViewPagerAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.pop.SelectMealPop;
import com.altavan.lawedu.view.BaseTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamFragment extends BaseFragment {


    @BindView(R.id.tv_learnPackage_ExamFragment)
    BaseTextView tvLearnPackage;
    @BindView(R.id.tv_publicExam_ExamFragment)
    BaseTextView tvPublic;
    @BindView(R.id.tv_professionExam_ExamFragment)
    BaseTextView tvProfession;
    @BindView(R.id.vp_ExamFragment)
    ViewPager2 vpExamFragment;
    @BindView(R.id.tv_alreadBuy_ExamFragment)
    BaseTextView tvAlread;
    @BindView(R.id.ll_ExamFragment)
    LinearLayout llExamFragment;

    /**
     * Root view inflated in onCreateView; initData binds the annotated fields against it, so it
     * must be set before initData runs.
     */
    private View view;
    private SelectMealPop selectMealPop;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Meals from the last successful reply whose isExams is 1; it is cleared and refilled on each
     * such reply and passed to SelectMealPop.
     */
    private List<HaveBindMealBean.DataBean> canExam = new ArrayList<>();

    public static ExamFragment instance() {
        ExamFragment fragment = new ExamFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_exam, null, false);
        initData();
        return view;
    }


    private void initData() {
        // Binding has to come first, because every line below reads the annotated views.
        ButterKnife.bind(this, view);
        // Set before showTag can start a request, since both reply handlers send their broadcast
        // through it.
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        List<Fragment> list = new ArrayList<>();
        // The page changes only through tab taps, which keeps the page index equal to the selected
        // tab.
        vpExamFragment.setUserInputEnabled(false);
        // One page per tab, in tab order: public, professional, bought.
        list.add(PublicAndProfessionExamFragment.instance(0));
        list.add(PublicAndProfessionExamFragment.instance(1));
        list.add(AlreadBuyQuestionFragment.instance());
        // Marks the public tab as selected to match the pager's starting page 0.
        tvPublic.setSelected(true);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getBaseActivity());
        vpExamFragment.setAdapter(viewPagerAdapter);
        viewPagerAdapter.setFragments(list);
        showTag();
    }

    /**
     * Chooses the header on first show. With neither id stored, it fetches combo 1 with selectType
     * 2 so the user picks from the pop. Otherwise the stored side's tab is starred and its name is
     * shown. A stored professional id is used only when the public id is empty.
     */
    private void showTag() {
        if (TzUtils.isNull(SpUtils.getPublicExamId()) && TzUtils.isNull(SpUtils.getProfessionExamId())){
            getHaveBindMeal(1, 2);
        }else {
            if (TzUtils.isNull(SpUtils.getPublicExamId())) {
                showProfession();
                tvLearnPackage.setText("考试套餐：" + SpUtils.getProfessionExamName());
            } else {
                showPublic();
                tvLearnPackage.setText("考试套餐：" + SpUtils.getPublicExamName());
            }
        }


    }

    /**
     * The trailing asterisk marks which course type the active meal belongs to; showProfession
     * moves it to the other label.
     */
    private void showPublic() {
        tvPublic.setText("公共课考试*");
        tvProfession.setText("专业课考试");

    }

    private void showProfession() {
        tvPublic.setText("公共课考试");
        tvProfession.setText("专业课考试*");
    }


    /**
     * Shows a blocking dialog, then queues the request for selectExamCombo, which the reply
     * handler treats as 1 for public and anything else for professional. GetBindMeal hides the
     * dialog on both reply and failure.
     */
    private void getHaveBindMeal(int selectExamCombo, int selectType) {
        showNoCancelDialog(R.string.get_bind_meal);
        Call<HaveBindMealBean> call = NetUtil.getInstance().createService(InterFace.class).getHaveBindMeal(selectExamCombo);
        call.enqueue(new GetBindMeal(selectExamCombo, selectType));
    }


    /**
     * Carries the request arguments through to the reply, so one handler serves both the
     * pick-from-pop path and the auto-take path.
     */
    private class GetBindMeal implements Callback<HaveBindMealBean> {
        int selectExamCombo;
        int selectType;

        public GetBindMeal(int selectExamCombo, int selectType) {
            this.selectExamCombo = selectExamCombo;
            this.selectType = selectType;
        }

        @Override
        public void onResponse(Call<HaveBindMealBean> call, Response<HaveBindMealBean> response) {
            hideNoCancelDialog();
            // The body is written to JSON for the log and then parsed back. With a null body Gson
            // writes "null", parsing that gives null, and the else branch below shows no meal.
            String s = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());

            LogUtils.d("获取已绑定套餐成功：" + s);
            HaveBindMealBean haveBindMealBean = new Gson().fromJson(s, HaveBindMealBean.class);
            // A null body, empty data or a code other than 200 each end in the "none" label and a
            // toast.
            if (haveBindMealBean != null && haveBindMealBean.data != null && haveBindMealBean.data.size() > 0 && haveBindMealBean.code == 200){
                canExam.clear();
                // Only meals with isExams equal to 1 are kept. For example, three meals with
                // isExams 1, 0, 1 leave two in canExam.
                for (HaveBindMealBean.DataBean bean : haveBindMealBean.data) {
                    if (bean.isExams == 1) {
                        canExam.add(bean);
                    }
                }
                // selectType 2 lets the user pick a meal; otherwise the first exam meal is taken
                if (selectType == 2) {
                    selectMealPop = new SelectMealPop(getBaseActivity(), canExam);
                    if (canExam != null && canExam.size() > 0) {
                        if (!selectMealPop.isShowing()) {
                            selectMealPop.SelectPopClick(new SelectMeal());
                            selectMealPop.setOnDismissListener(dismissPop);
                            // lightOff here is paired with lightOn in dismissPop, which runs when
                            // the pop closes.
                            TzUtils.lightOff(getBaseActivity());
                            selectMealPop.showAtLocation(llExamFragment, Gravity.BOTTOM, 0, 0);
                        }
                    }else {
                        App.toast(R.string.no_can_exam_meal);
                        tvLearnPackage.setText("考试套餐：无");
                    }
                } else {
                    // If an auto-take reply has no exam meal, nothing is saved and the label keeps
                    // the "none" text set by the tab click.
                    if (canExam != null && canExam.size() > 0) {
                        // The first matching meal, in server order, becomes the active one.
                        HaveBindMealBean.DataBean dataBean = canExam.get(0);
                        if(selectExamCombo == 1){
                            showPublic();
                            SpUtils.savePublicExamName(dataBean.name);
                            SpUtils.savePublicExamId(dataBean.id);
                            // Clearing the other side's id leaves only one active meal, which
                            // showTag and the tab handlers depend on.
                            SpUtils.saveProfessionExamId(null);
                        }else {
                            showProfession();
                            SpUtils.saveProfessionExamName(dataBean.name);
                            SpUtils.saveProfessionExamId(dataBean.id);
                            SpUtils.savePublicExamId(null);
                        }
                        SpUtils.saveUspId(dataBean.uspID);

                        tvLearnPackage.setText("考试套餐：" + dataBean.name);
                        Intent intent = new Intent();
                        intent.setAction("EXAM_REFRESH");
                        // Sent after the new ids are saved, so listeners that read SpUtils see the
                        // new meal.
                        localBroadcastManager.sendBroadcast(intent);
                    }
                }
            }else {
                tvLearnPackage.setText("考试套餐：无");
                App.toast(R.string.no_data);
            }


        }

        @Override
        public void onFailure(Call<HaveBindMealBean> call, Throwable t) {
            hideNoCancelDialog();
            LogUtils.d("获取已绑定套餐失败：" + t);
        }
    }


    /**
     * Each tab moves the pager to its page, and the public and professional tabs also show or
     * fetch that side's meal. The three setSelected calls compare by identity, so exactly the
     * tapped tab ends up selected.
     */
    @OnClick({R.id.tv_publicExam_ExamFragment, R.id.tv_professionExam_ExamFragment, R.id.tv_alreadBuy_ExamFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publicExam_ExamFragment:
                vpExamFragment.setCurrentItem(0);
                getSelectPublicMeal();
                break;
            case R.id.tv_professionExam_ExamFragment:
                vpExamFragment.setCurrentItem(1);
                getSelectProfessionMeal();
                break;
            case R.id.tv_alreadBuy_ExamFragment:
                vpExamFragment.setCurrentItem(2);
        }
        tvPublic.setSelected(view == tvPublic);
        tvProfession.setSelected(view == tvProfession);
        tvAlread.setSelected(view == tvAlread);
    }

    /**
     * With no public id stored, this shows "none" at once and fetches combo 1 with selectType 1,
     * so the first exam meal is taken without a pop. Otherwise it only shows the stored name and
     * sends no request.
     */
    private void getSelectPublicMeal() {
        if (TzUtils.isNull(SpUtils.getPublicExamId())){
            tvLearnPackage.setText("考试套餐：无");
            getHaveBindMeal(1, 1);
        }else {
            tvLearnPackage.setText("考试套餐：" + SpUtils.getPublicExamName());
        }
    }

    /**
     * Same as getSelectPublicMeal, but for combo 2 and the professional id.
     */
    private void getSelectProfessionMeal() {
        if (TzUtils.isNull(SpUtils.getProfessionExamId())){
            tvLearnPackage.setText("考试套餐：无");
            getHaveBindMeal(2, 1);
        }else {
            tvLearnPackage.setText("考试套餐：" + SpUtils.getProfessionExamName());
        }
    }

    /**
     * Tapping the header always opens the pop for the current page's combo: page 0 sends 1, page 1
     * sends 2, and the bought page, index 2, sends 3.
     */
    @OnClick(R.id.tv_learnPackage_ExamFragment)
    public void onViewClicked() {
        getHaveBindMeal(vpExamFragment.getCurrentItem() + 1, 2);
    }


    /**
     * Applies a meal picked in SelectMealPop, where type 1 means public and any other value means
     * professional. Of the reported values, only packageID, pacName, type and uspId are stored.
     */
    private class SelectMeal implements SelectMealPop.IOnPopClick {

        @Override
        public void itemClick(String packageID, String pacName, int type, int learnFzb, int examFzb, int sTL, String uspId, String endTime) {
            LogUtils.d("选择的考试套餐：" + packageID + "\n" + pacName + "\n" + examFzb);

            tvLearnPackage.setText("考试套餐：" + pacName);
            Intent intent = new Intent();
            intent.setAction("EXAM_REFRESH");
            // LocalBroadcastManager delivers from the main looper after this method returns, so
            // receivers see the ids saved below.
            localBroadcastManager.sendBroadcast(intent);
            SpUtils.saveUspId(uspId);
            if (type == 1){
                showPublic();
                SpUtils.savePublicExamName(pacName);
                SpUtils.savePublicExamId(packageID);
                SpUtils.saveProfessionExamId(null);
            }else {
                showProfession();
                SpUtils.saveProfessionExamName(pacName);
                SpUtils.saveProfessionExamId(packageID);
                SpUtils.savePublicExamId(null);
            }
        }
    }

    /**
     * Undoes lightOff by calling lightOn when the pop closes.
     */
    private PopupWindow.OnDismissListener dismissPop = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            TzUtils.lightOn(getBaseActivity());

        }
    };
}
