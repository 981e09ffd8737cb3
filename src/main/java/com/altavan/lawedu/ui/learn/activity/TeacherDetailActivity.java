/*
 * Shows one teacher passed in the "TEACHER_MESSAGE" extra: name as title, avatar and large image,
 * job title, education, an introduction with a show-more toggle, and a three-column grid of that
 * teacher's courses. Setup runs in initView on every onResume, so the views are bound and the
 * course request is sent each time the screen returns. The course request is filtered by
 * packageID, derived from the stored public and profession class ids. Tapping a course opens
 * VideoLearnDetailsActivity and finishes this screen, and onDismiss restores screen brightness
 * when a popup closes.
 */
package com.altavan.lawedu.ui.learn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.CourseBean;
import com.altavan.lawedu.bean.TeacherListBean;
import com.altavan.lawedu.ui.learn.adapter.TeacherCourseListAdapter;
import com.altavan.lawedu.utils.GlideUtils;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TitleLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherDetailActivity extends BaseActivity implements PopupWindow.OnDismissListener {

    @BindView(R.id.tl_TeacherDetailActivity)                        TitleLayout tl;
    @BindView(R.id.ll_TeacherDetailActivity)                        LinearLayout llTeacherDetailActivity;
    @BindView(R.id.civ_avatar_TeacherDetailActivity)                CircleImageView civAvatar;
    @BindView(R.id.iv_teacherImg_TeacherDetailActivity)             ImageView ivTeacherImg;
    @BindView(R.id.tv_teacherName_TeacherDetailActivity)            BaseTextView tvTeacherName;
    @BindView(R.id.tv_teacherJobTitle_TeacherDetailActivity)        BaseTextView tvTeacherJobTitle;
    @BindView(R.id.tv_teacherEducation_TeacherDetailActivity)       BaseTextView tvTeacherEducation;
    @BindView(R.id.tv_teacherDetail_TeacherDetailActivity)          BaseTextView tvTeacherDetail;
    @BindView(R.id.tv_show_TeacherDetailActivity)                   BaseTextView tvShow;
    @BindView(R.id.tv_introductionNoData_TeacherDetailActivity)     BaseTextView tvIntroductionNoData;
    @BindView(R.id.tv_noData_TeacherDetailActivity)                 BaseTextView tvNoData;
    @BindView(R.id.ll_introductionDetails_TeacherDetailActivity)    LinearLayout llIntroductionDetails;
    @BindView(R.id.load_TeacherDetailActivity)                      RecyclerView load;

    /**
     * True while the introduction is expanded; onShow flips it together with the line limit and
     * button text.
     */
    private boolean isShow = false;
    private TeacherListBean.DataBean.ListBean teachersBean;//拿到的老师信息
    /**
     * Sent with the course request; set from whichever stored class id is present.
     */
    private String packageID;//包id
    private String publicClassId;//公共课分班id
    private String professionClassId;//专业课分班id
    private TeacherCourseListAdapter adapter;//适配器
    private List<CourseBean.DataBean.ListBean> teacherCourseBean;

    public static void openActivity(Activity activity, TeacherListBean.DataBean.ListBean bean) {
        Intent intent = new Intent(activity, TeacherDetailActivity.class);
        intent.putExtra("TEACHER_MESSAGE", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail);
        TzUtils.setBlueTextBar(this);
    }

    private void initView(){
        ButterKnife.bind(this);
        //拿到传过来的参数
        teachersBean = (TeacherListBean.DataBean.ListBean)getIntent().getSerializableExtra("TEACHER_MESSAGE");
        // Without the extra the screen closes at once, before any view is filled.
        if (teachersBean == null) {
            finish();
            return;
        }

        publicClassId = SpUtils.getPublicClassId();
        professionClassId = SpUtils.getProfessionClassId();

        // Example: with no stored ids packageID is "", with only a public id it is that id, and
        // with only a profession id it is the profession id.
        if (TzUtils.isNull(publicClassId) && TzUtils.isNull(professionClassId)) {
            packageID = "";
        }else if(!TzUtils.isNull(publicClassId) && TzUtils.isNull(professionClassId)){
            packageID = publicClassId;
        }else if(TzUtils.isNull(publicClassId) && !TzUtils.isNull(professionClassId)){
            packageID = professionClassId;
        }

        adapter = new TeacherCourseListAdapter(getBaseActivity());
        // Courses are laid out three per row.
        load.setLayoutManager(new GridLayoutManager(getBaseActivity(),3));
        load.setAdapter(adapter);

        if (teachersBean != null) {

            //填充数据
            tl.setTitleText(TzUtils.isContent(teachersBean.name));
            // An empty introduction shows the no-data text and hides the detail block.
            if (TzUtils.isNull(teachersBean.remark)) {
                tvIntroductionNoData.setVisibility(View.VISIBLE);
                llIntroductionDetails.setVisibility(View.GONE);
            }else{
                tvIntroductionNoData.setVisibility(View.GONE);
                llIntroductionDetails.setVisibility(View.VISIBLE);
                // &nbsp; is replaced before parsing, and toString drops the HTML styling, so plain
                // text is shown.
                tvTeacherDetail.setText(Html.fromHtml(teachersBean.remark
                        .replaceAll("&nbsp;"," ")).toString());
            }
            tvTeacherName.setText(TzUtils.isContent(teachersBean.name));
            // The same image path fills both the round avatar and the large picture.
            GlideUtils.loadErrImage(getBaseActivity(),teachersBean.path,
                    civAvatar);
            GlideUtils.loadErrImage(getBaseActivity(),teachersBean.path,
                    ivTeacherImg);
            tvTeacherJobTitle.setText("职称：" + TzUtils.StringPrompt(teachersBean.poster, ""));
            tvTeacherEducation.setText("学历：" + TzUtils.StringPrompt(teachersBean.degree, ""));

            //获取此老师的课程列表
            getTeacherCourse(teachersBean.id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    //展示更多
    @OnClick(R.id.tv_show_TeacherDetailActivity)
    public void onShow(){
        if (!isShow) {
            // Expanded shows up to 99 lines and collapsed shows 4, with the button text switching
            // between 收起 and 展示更多.
            tvTeacherDetail.setMaxLines(99);
            tvShow.setText("收起");
            isShow = true;
        }else{
            tvTeacherDetail.setMaxLines(4);
            tvShow.setText("展示更多");
            isShow = false;
        }
    }

    //获取老师的相关课程
    private void getTeacherCourse(String teacherID){
        Call<CourseBean> call = NetUtil.getInstance().createService(InterFace.class)
                .getTeacherCourse(teacherID,packageID);
        call.enqueue(new GetTeacherCourse());
    }

    //老师的相关课程获取成功
    private class GetTeacherCourse implements Callback<CourseBean> {
        @Override
        public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
            // As on the list screen, a null body serializes to "null" and parses to a null bean,
            // which leads to the no-data view.
            String json = new Gson().toJson(response.body());
            LogUtils.d("获取教师相关课程成功："+json);
            TzUtils.yzToken(getBaseActivity(),response.code());
            CourseBean bean = new Gson().fromJson(json, CourseBean.class);

            // Unlike the buyable list, an empty course list counts as no data here and hides the
            // grid.
            if (bean != null && bean.data != null &&
                    bean.data.list != null &&
                    bean.data.list.size() > 0 && bean.code == 200) {
                teacherCourseBean = bean.data.list;
                load.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                adapter.setNewData(teacherCourseBean);
                // The item click handler is attached after each successful load.
                adapter.onItemClick(new TeacherCourseItemClick());
            } else{
                load.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<CourseBean> call, Throwable t) {
            // On failure only a toast is shown; the grid and no-data views keep their current
            // visibility.
            App.toast(R.string.get_data_fail_try);
            LogUtils.d("获取教师相关课程失败："+t);
        }
    }

    //老师的课程列表对象点击
    private class TeacherCourseItemClick implements TeacherCourseListAdapter.IOnTeacherCourseItemListener {
        @Override
        public void teacherCourseItem(CourseBean.DataBean.ListBean classList) {
            //跳到视频详情
            VideoLearnDetailsActivity.openActivity(getBaseActivity(), classList.type,
                    1, classList, classList.ucID);
            finish();
        }
    }

    //弹窗关闭时恢复屏幕亮度
    @Override
    public void onDismiss() {
        // Runs whenever a popup that uses this activity as its dismiss listener closes.
        TzUtils.lightOn(getBaseActivity());
    }
}
