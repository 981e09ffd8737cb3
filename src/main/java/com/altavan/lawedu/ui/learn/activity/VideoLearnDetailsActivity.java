/*
 * Shows one course's video page. It reads the course, course type and favourite id from the intent
 * and decides between full study and preview. It then loads the teacher and the chapter list, and
 * plays a node's video when that node is tapped. Playback goes from chapClick to the getVideo
 * request and then to GetVideo, which sets the node on the player and starts it. Progress comes
 * back as MessageSaveRecording events, which are saved only for full-study users and then trigger
 * a chapter reload. The favourite and order callbacks write ucId and the bean's order id and
 * version back, so later taps reuse them.
 */
package com.altavan.lawedu.ui.learn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.BaseResultBean;
import com.altavan.lawedu.bean.ChapterListBean;
import com.altavan.lawedu.bean.CourseBean;
import com.altavan.lawedu.bean.OrderDetailsBean;
import com.altavan.lawedu.bean.TeacherListBean;
import com.altavan.lawedu.bean.UrlBean;
import com.altavan.lawedu.ui.PayOrderActivity;
import com.altavan.lawedu.ui.learn.adapter.VideoLearnListAdapter;
import com.altavan.lawedu.utils.GlideUtils;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.evenbus.MessageSaveRecording;
import com.altavan.lawedu.utils.listener.IOnChapBeanListener;
import com.altavan.lawedu.utils.player.MyJzvdStd;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTBView;
import com.altavan.lawedu.view.TTView;
import com.altavan.lawedu.view.TitleLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import cn.jzvd.Jzvd;
import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 课程视频详情：章节、播放、学习记录、收藏、购买
 */
public class VideoLearnDetailsActivity extends BaseActivity implements IOnChapBeanListener {

    @BindView(R.id.tl_VideoLearnDetailsActivity)
    TitleLayout tl;
    @BindView(R.id.jzVideo_VideoLearnDetailsActivity)
    MyJzvdStd jzVideo;
    @BindView(R.id.tv_title_VideoLearnDetailsActivity)
    TTBView tvTitle;
    @BindView(R.id.tv_subTitle_VideoLearnDetailsActivity)
    BaseTextView tvSubTitle;
    @BindView(R.id.civ_avatar_VideoLearnDetailsActivity)
    CircleImageView civAvatar;
    @BindView(R.id.tv_teacherName_VideoLearnDetailsActivity)
    BaseTextView tvTeacherName;
    @BindView(R.id.tv_teacherProfession_VideoLearnDetailsActivity)
    BaseTextView tvTeacherProfession;
    @BindView(R.id.load_VideoLearnDetailsActivity)
    RecyclerView load;
    @BindView(R.id.ll_VideoLearnDetailsActivity)
    LinearLayout llVideoLearnDetailsActivity;
    @BindView(R.id.ttv_price_VideoLearnDetailsActivity)
    TTView ttvPrice;
    @BindView(R.id.sv_VideoLearnDetailsActivity)
    SurfaceView sv;
    @BindView(R.id.iv_favorites_VideoLearnDetailsActivity)
    ImageView ivFavorites;

    private int courseType;//1 公共 2 专业 3 自选
    /**
     * Derived in onCreate rather than copied from the intent: it is 0 whenever canStudy holds. It
     * is read by the adapter, chapClick, onEvent and GetVideo.
     */
    private int learnType;//0 可学习 1 未购买(仅试听)
    /**
     * Course taken from the intent. onCreate finishes when it is null, so all later code assumes
     * it is set. GenerateOrder writes orderID and version back into it.
     */
    private CourseBean.DataBean.ListBean bean;
    /**
     * Whether this is empty decides both the favourite icon state and whether a tap adds or
     * deletes a favourite.
     */
    private String ucId;//收藏记录id
    private String uspId;//用户套餐id
    private TeacherListBean.DataBean.ListBean teacherBean;
    private VideoLearnListAdapter adapter;
    /**
     * Set only by a successful GetChapter and null until then, which is why the audition tap
     * checks it.
     */
    private List<ChapterListBean.DataBean.ListBean> chapters;

    /**
     * Packs the four arguments under TzUtils keys. onCreate reads them back and defaults
     * courseType and learnType to 1 when they are absent.
     */
    public static void openActivity(Activity activity, int courseType, int learnType, CourseBean.DataBean.ListBean bean, String ucId) {
        Intent intent = new Intent(activity, VideoLearnDetailsActivity.class);
        intent.putExtra(TzUtils.COURSE_TYPE, courseType);
        intent.putExtra(TzUtils.LEARN_TYPE, learnType);
        intent.putExtra(TzUtils.COURSE_CLASS, bean);
        intent.putExtra(TzUtils.COURSE_UC_ID, ucId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_video_learn_details);
        // Binding comes after setContentView because the views are looked up in the content that
        // was just set.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onEvent can fire even while the activity is
        // paused.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        courseType = intent.getIntExtra(TzUtils.COURSE_TYPE, 1);
        bean = (CourseBean.DataBean.ListBean) intent.getSerializableExtra(TzUtils.COURSE_CLASS);
        ucId = intent.getStringExtra(TzUtils.COURSE_UC_ID);
        // A missing course finishes the activity at once, and later code dereferences bean without
        // checks.
        if (bean == null) {
            finish();
            return;
        }
        // 已购买或已在用户套餐内的课程可直接学习
        boolean canStudy = intent.getIntExtra(TzUtils.LEARN_TYPE, 1) == 0 || TextUtils.equals(bean.payState, "2")
                || !TzUtils.isNull(bean.uspID) || !TzUtils.isNull(bean.userPackageID);
        // Example: a course opened with learnType 1 but payState "2" still gets learnType 0, so it
        // plays in full and the buy and audition bars are hidden.
        learnType = canStudy ? 0 : 1;
        // The fallback order is the course's uspID, then userPackageID, then the saved class id
        // for courseType 1 or 2, and otherwise null. Example: courseType 2 with both bean ids
        // empty uses SpUtils.getProfessionClassId().
        uspId = !TzUtils.isNull(bean.uspID) ? bean.uspID : !TzUtils.isNull(bean.userPackageID) ? bean.userPackageID
                : courseType == 1 ? SpUtils.getPublicClassId() : courseType == 2 ? SpUtils.getProfessionClassId() : null;
        if (canStudy) {
            findViewById(R.id.ll_toBuy_VideoLearnDetailsActivity).setVisibility(View.GONE);
            findViewById(R.id.ll_audition_VideoLearnDetailsActivity).setVisibility(View.GONE);
        }

        tl.setTitleText(bean.name);
        tvTitle.setTitle(bean.name);
        tvTitle.setContent(TzUtils.isContent(bean.describes));
        tvSubTitle.setText(bean.hour + "课时");
        ttvPrice.setContent("￥" + bean.price);
        // The icon starts selected only when the launcher passed a favourite record id.
        ivFavorites.setSelected(!TzUtils.isNull(ucId));

        load.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives learnType when it is built, so learnType must be final before this
        // line; nothing shown changes it later.
        adapter = new VideoLearnListAdapter(this, learnType);
        load.setAdapter(adapter);
        adapter.chapChildItemClick(this);

        NetUtil.getInstance().createService(InterFace.class).getTeacherMessage(bean.teacherID).enqueue(new GetTeacher());
        getChapter();
    }

    private void getChapter() {
        // Called from onCreate and again after each saved study record. Its result replaces
        // chapters as a whole.
        NetUtil.getInstance().createService(InterFace.class).getChapter(bean.id, uspId).enqueue(new GetChapter());
    }

    @OnClick({R.id.iv_favorites_VideoLearnDetailsActivity, R.id.ll_toTeacherDetail_VideoLearnDetailsActivity, R.id.ll_audition_VideoLearnDetailsActivity, R.id.ll_toBuy_VideoLearnDetailsActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_favorites_VideoLearnDetailsActivity:
                InterFace interFace = NetUtil.getInstance().createService(InterFace.class);
                // An empty ucId means the course is not favourited yet, so it is added with type 3
                // and the course version; otherwise the record is deleted by id. The icon and ucId
                // change only on a 200 answer.
                if (TzUtils.isNull(ucId)) {
                    interFace.addFavorites(3, bean.id, bean.version).enqueue(new Favorites(true));
                } else {
                    interFace.delFavorites(ucId).enqueue(new Favorites(false));
                }
                break;
            case R.id.ll_toTeacherDetail_VideoLearnDetailsActivity:
                if (teacherBean != null) TeacherDetailActivity.openActivity(this, teacherBean);
                break;
            case R.id.ll_audition_VideoLearnDetailsActivity:// 试听第一节
                // Plays the first node of the first chapter through chapClick, so the same preview
                // check applies. Nothing happens before the chapters load or when the first
                // chapter has no nodes.
                if (chapters != null && chapters.size() > 0 && chapters.get(0).node != null && chapters.get(0).node.size() > 0) {
                    chapClick(chapters.get(0).node.get(0), chapters.get(0).node.get(0).name);
                }
                break;
            case R.id.ll_toBuy_VideoLearnDetailsActivity:
                // An existing unpaid order is reused and goes straight to payment. Otherwise a new
                // order is created, and GenerateOrder stores its id so that a second tap takes
                // this first branch.
                if (!TzUtils.isNull(bean.orderID) && !TextUtils.equals(bean.payState, "2")) {
                    PayOrderActivity.openActivity(this, 3, bean.orderID, bean.version);
                } else {
                    showNoCancelDialog(R.string.generate_order);
                    NetUtil.getInstance().createService(InterFace.class)
                            .generateOrder(bean.name, TzUtils.generateOrderNumber(), bean.id, 3, bean.price)
                            .enqueue(new GenerateOrder());
                }
                break;
        }
    }

    /**
     * 节点点击；未购买时只能播放各章的第一节(免费试听)
     */
    @Override
    public void chapClick(ChapterListBean.DataBean.ListBean.NodeBean node, String title) {
        if (learnType != 0) {
            boolean free = false;
            // Nodes are compared by reference, so node must come from the current chapters list;
            // after getChapter replaces the list, node objects from the old list no longer match.
            // Example: with chapters A{a1,a2} and B{b1}, a preview user can play a1 and b1, and a2
            // is refused.
            for (ChapterListBean.DataBean.ListBean chapter : chapters) {
                if (chapter.node != null && chapter.node.size() > 0 && chapter.node.get(0) == node) free = true;
            }
            if (!free) {
                App.toast("请先购买该课程");
                return;
            }
        }
        NetUtil.getInstance().createService(InterFace.class).getVideo(node.path).enqueue(new GetVideo(node, title));
    }

    /**
     * Runs on the main thread for each MessageSaveRecording that is posted; preview users never
     * save progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageSaveRecording message) {
        // 只取本页播放器的事件（其下的课程页仍在EventBus上）
        if (learnType != 0 || message.bean == null || message.bean != jzVideo.node) return;
        final ChapterListBean.DataBean.ListBean.NodeBean node = message.bean;
        // Sends lesTime cast to int together with the node id, and saves a node without its own
        // courseID under this course's id. On a 200 answer the adapter marks the node and the
        // chapters are fetched again; failures are only logged.
        NetUtil.getInstance().createService(InterFace.class)
                .saveStudy((int) node.lesTime, node.id, TzUtils.isNull(node.courseID) ? bean.id : node.courseID, uspId)
                .enqueue(new Callback<BaseResultBean>() {
                    @Override
                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                        LogUtils.d("保存学习记录：" + new Gson().toJson(response.body()));
                        TzUtils.yzToken(getBaseActivity(), response.code());
                        if (response.body() != null && response.body().code == 200) {
                            adapter.setNewUpdate(node);
                            getChapter();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResultBean> call, Throwable t) {
                        LogUtils.d("保存学习记录失败：" + t);
                    }
                });
    }

    private class GetTeacher implements Callback<TeacherListBean> {
        @Override
        public void onResponse(Call<TeacherListBean> call, Response<TeacherListBean> response) {
            // The body is turned back into JSON and parsed again. A null body becomes "null" and
            // then a null teacher, which the checks below reject without error.
            String json = new Gson().toJson(response.body());
            LogUtils.d("获取讲师信息：" + json);
            TzUtils.yzToken(getBaseActivity(), response.code());
            TeacherListBean teacher = new Gson().fromJson(json, TeacherListBean.class);
            if (teacher != null && teacher.code == 200 && teacher.data != null && teacher.data.list != null && teacher.data.list.size() > 0) {
                teacherBean = teacher.data.list.get(0);
                tvTeacherName.setText(TzUtils.isContent(teacherBean.name));
                tvTeacherProfession.setText(TzUtils.StringPrompt(teacherBean.poster, ""));
                GlideUtils.loadErrImage(getBaseActivity(), teacherBean.path, civAvatar);
            }
        }

        @Override
        public void onFailure(Call<TeacherListBean> call, Throwable t) {
            LogUtils.d("获取讲师信息失败：" + t);
        }
    }

    private class GetChapter implements Callback<ChapterListBean> {
        @Override
        public void onResponse(Call<ChapterListBean> call, Response<ChapterListBean> response) {
            String json = new Gson().toJson(response.body());
            LogUtils.d("获取章节：" + json);
            TzUtils.yzToken(getBaseActivity(), response.code());
            ChapterListBean chapter = new Gson().fromJson(json, ChapterListBean.class);
            // A non-200 answer or a missing list shows the no-data toast and leaves chapters and
            // the adapter unchanged, so a failed reload keeps the old list on screen.
            if (chapter != null && chapter.code == 200 && chapter.data != null && chapter.data.list != null) {
                chapters = chapter.data.list;
                adapter.setNewData(chapters);
            } else App.toast(R.string.no_data);
        }

        @Override
        public void onFailure(Call<ChapterListBean> call, Throwable t) {
            LogUtils.d("获取章节失败：" + t);
            App.toast(R.string.get_data_fail_try);
        }
    }

    private class GetVideo implements Callback<UrlBean> {
        /**
         * Kept from the tap so that each response, which arrives later, knows which node and title
         * it was requested for.
         */
        ChapterListBean.DataBean.ListBean.NodeBean node;
        String title;

        GetVideo(ChapterListBean.DataBean.ListBean.NodeBean node, String title) {
            this.node = node;
            this.title = title;
        }

        @Override
        public void onResponse(Call<UrlBean> call, Response<UrlBean> response) {
            String json = new Gson().toJson(response.body());
            LogUtils.d("获取视频地址：" + json);
            TzUtils.yzToken(getBaseActivity(), response.code());
            UrlBean url = new Gson().fromJson(json, UrlBean.class);
            if (url == null || url.code != 200 || url.data == null || url.data.PlayInfoList == null
                    || url.data.PlayInfoList.PlayInfo == null || url.data.PlayInfoList.PlayInfo.isEmpty()) {
                App.toast(R.string.get_data_fail_try);
                return;
            }
            // 先停掉上一节(其学习时间随之保存)，再播放这一节
            Jzvd.releaseAllVideos();
            jzVideo.node = node;
            jzVideo.setUp(App.getProxy(getBaseActivity()).getProxyUrl(url.data.PlayInfoList.PlayInfo.get(0).PlayURL), title);
            // Resumes only for full-study users whose lesTime is below the value hours() returns,
            // seeking lesTime × 1000. Example: lesTime 1 and hours "2.5" compare 1 < 2, so
            // playback starts 1000 in.
            if (learnType == 0 && node.lesTime < hours(node.hours)) jzVideo.seekToInAdvance = node.lesTime * 1000;
            jzVideo.startVideo();
            adapter.setClickItem(node.id);
        }

        @Override
        public void onFailure(Call<UrlBean> call, Throwable t) {
            LogUtils.d("获取视频地址失败：" + t);
            App.toast(R.string.get_data_fail_try);
        }
    }

    private class Favorites implements Callback<BaseResultBean> {
        /**
         * True for an add request and false for a delete; it decides how a 200 answer updates ucId
         * and the icon.
         */
        boolean add;

        Favorites(boolean add) {
            this.add = add;
        }

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            TzUtils.yzToken(getBaseActivity(), response.code());
            BaseResultBean result = response.body();
            if (result != null && result.code == 200) {
                // On add, the returned data becomes the record id needed for a later delete. On
                // delete, ucId is cleared so the next tap adds again.
                ucId = add ? result.data : null;
                ivFavorites.setSelected(add);
                App.toast(add ? "收藏成功" : "已取消收藏");
            } else App.toast(R.string.data_err_try_again);
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            App.toast(R.string.get_data_fail_try);
        }
    }

    private class GenerateOrder implements Callback<OrderDetailsBean> {
        @Override
        public void onResponse(Call<OrderDetailsBean> call, Response<OrderDetailsBean> response) {
            hideNoCancelDialog();
            String json = new Gson().toJson(response.body());
            LogUtils.d("生成订单：" + json);
            TzUtils.yzToken(getBaseActivity(), response.code());
            OrderDetailsBean order = new Gson().fromJson(json, OrderDetailsBean.class);
            // Requires code 200 and order data. Any other result shows the failure toast and
            // leaves the bean's order fields unchanged.
            if (order != null && order.data != null && order.code == 200) {
                // 记下刚生成的订单，再点立即购买时沿用
                bean.orderID = order.data.id;
                bean.version = order.data.version;
                PayOrderActivity.openActivity(getBaseActivity(), 3, order.data.id, order.data.version);
            } else App.toast(R.string.generate_order_fail);
        }

        @Override
        public void onFailure(Call<OrderDetailsBean> call, Throwable t) {
            hideNoCancelDialog();
            LogUtils.d("生成订单失败：" + t);
            App.toast(R.string.generate_order_fail);
        }
    }

    /**
     * Parses a decimal string and drops the fraction, so "2.9" gives 2. Null or unparsable text
     * gives 0 instead of throwing.
     */
    private static int hours(String hours) {
        try {
            return (int) Float.parseFloat(hours);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, such as by leaving full screen, the
        // activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate. This also runs after the early finish when bean is
        // null, because registration happened first.
        EventBus.getDefault().unregister(this);
    }
}
