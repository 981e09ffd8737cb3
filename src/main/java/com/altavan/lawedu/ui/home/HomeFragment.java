/*
 * Builds the home screen: a banner, a news ticker, a strip of professional categories above a
 * course grid, a public-course grid and a teacher grid, each filled from Retrofit callbacks.
 * onCreateView inflates the layout and calls initView, which binds views with ButterKnife before
 * initData starts the requests. onResume and pull-to-refresh repeat the course requests. depId and
 * depName hold the chosen category and steer both the category course request and the profession
 * "more" link. Category lists chosen in ProfessionalScreeningPop are saved as JSON under the keys
 * "user" and "last", and quickShow reads them back on the next build.
 */
package com.altavan.lawedu.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.AdvertBean;
import com.altavan.lawedu.bean.CourseBean;
import com.altavan.lawedu.bean.DepBean;
import com.altavan.lawedu.bean.IsHaveBindMealBean;
import com.altavan.lawedu.bean.NewsCategoryBean;
import com.altavan.lawedu.bean.NewsListBean;
import com.altavan.lawedu.bean.TeacherListBean;
import com.altavan.lawedu.ui.home.activity.CourseListActivity;
import com.altavan.lawedu.ui.home.activity.NewsActivity;
import com.altavan.lawedu.ui.home.activity.SearchActivity;
import com.altavan.lawedu.ui.home.activity.TeacherListActivity;
import com.altavan.lawedu.ui.home.adapter.HorizontalTextAdapter;
import com.altavan.lawedu.ui.home.adapter.TeacherAdapter;
import com.altavan.lawedu.ui.learn.activity.TeacherDetailActivity;
import com.altavan.lawedu.ui.learn.activity.VideoLearnDetailsActivity;
import com.altavan.lawedu.ui.learn.adapter.TeacherCourseListAdapter;
import com.altavan.lawedu.ui.mine.activity.MineFavoritesActivity;
import com.altavan.lawedu.ui.mine.activity.TrainingResultsActivity;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.dialog.SelectMealDialog;
import com.altavan.lawedu.utils.pop.ProfessionalScreeningPop;
import com.altavan.lawedu.view.BaseTextView;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements PopupWindow.OnDismissListener so the screening pop can hand its dismissal back to
 * onDismiss, which undoes the dimming applied when the pop opened.
 */
public class HomeFragment extends BaseFragment implements PopupWindow.OnDismissListener {

    @BindView(R.id.iv_avatar_HomeFragment)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    BaseTextView tvName;
    @BindView(R.id.ll_search_HomeFragment)
    LinearLayout llSearchHomeFragment;
    @BindView(R.id.xb_HomeFragment)
    XBanner xb;
    @BindView(R.id.tv_recommend_HomeFragment)
    BaseTextView tvRecommend;
    @BindView(R.id.iv_recommend_HomeFragment)
    ImageView ivRecommend;
    @BindView(R.id.ll_recommend_HomeFragment)
    LinearLayout llRecommend;
    @BindView(R.id.rv_professionalSelect_HomeFragment)
    RecyclerView rvProfessionalSelect;
    @BindView(R.id.rv_profession_HomeFragment)
    RecyclerView rvProfession;
    @BindView(R.id.rv_public_HomeFragment)
    RecyclerView rvPublic;
    @BindView(R.id.rv_teacherStyle_HomeFragment)
    RecyclerView rvTeacherStyle;
    @BindView(R.id.rv_hot_HomeFragment)
    RecyclerView rvHot;
    @BindView(R.id.tab_professional_HomeFragment)
    TabLayout tabProfessional;
    /**
     * publicAdapter serves rvPublic only. professionalAdapter serves rvProfession for both the
     * recommended list and a single category's list.
     */
    private TeacherCourseListAdapter publicAdapter;
    /**
     * Holds the last course list put into the professional grid; GetRecommend and GetDepCourse
     * both replace it.
     */
    private List<CourseBean.DataBean.ListBean> professionalBeanList;
    private TeacherCourseListAdapter professionalAdapter;

    /**
     * Root view inflated in onCreateView. ButterKnife binds the annotated fields against it, so it
     * must be set before initView runs.
     */
    private View view;
    /**
     * Drawable resource ids for the banner pages; XBAdapter reads them by page position.
     */
    private List<Integer> imgList;
    /**
     * Links for the banner pages, which XBItemClick reads at the same position as the tapped page;
     * only GetBanner fills it.
     */
    private List<String> urlList;
    @BindView(R.id.rl_HomeFragment)
    RelativeLayout rlHomeFragment;
    @BindView(R.id.tab_professionalCate_HomeFragment)
    TabLayout tabProfessionalCate;

    /**
     * Categories shown in the horizontal strip. HorizontalTextAdapterItemClick indexes it by
     * adapter position, so it is assigned alongside the adapter's data.
     */
    private List<DepBean.DataBean> depTypesBeanList;
    private HorizontalTextAdapter horizontalTextAdapter;
    private ProfessionalScreeningPop pop;
    /**
     * Selected category id and name. Null means the recommended view is active, and the profession
     * "more" link passes them on as they stand.
     */
    private String depId;
    private String depName;
    private SelectMealDialog dialog;
    @BindView(R.id.srl_HomeFragment)
    SwipeRefreshLayout selHomeFragment;
    @BindView(R.id.vf_HomeFragment)
    ViewFlipper vfHomeFragment;
    @BindView(R.id.tab_teacherStyle_HomeFragment)
    TabLayout tabTeacherStyle;
    private List<IsHaveBindMealBean.DataBean> haveBind;
    @BindView(R.id.tv_professionNoData_HomeFragment)
    BaseTextView tvProfessionNoData;
    @BindView(R.id.tv_publicNoData_HomeFragment)
    BaseTextView tvPublicNoData;


    public HomeFragment() {
        super();
        // The lists are created here so that setImgListData can append to imgList without a null
        // check.
        imgList = new ArrayList<>();
        urlList = new ArrayList<>();
        depTypesBeanList = new ArrayList<>();
    }

    /**
     * Factory that attaches an empty argument Bundle; this class reads no arguments from it.
     */
    public static HomeFragment instance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root; initView must follow because it binds views against this root.
        view = inflater.inflate(R.layout.fragment_home, null, false);
        initView();
        return view;

    }

    private void initView() {
        // Binding must come first, because every later call in initView and initData touches bound
        // views.
        ButterKnife.bind(this, view);
        xb.setPageTransformer(Transformer.Default);
        xb.setPageChangeDuration(1000);
        // The pop and the adapters are created before initData, because quickShow and the network
        // callbacks write into them.
        pop = new ProfessionalScreeningPop(getBaseActivity());
        professionalAdapter = new TeacherCourseListAdapter(getBaseActivity());
        publicAdapter = new TeacherCourseListAdapter(getBaseActivity());
        horizontalTextAdapter = new HorizontalTextAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProfessionalSelect.setLayoutManager(linearLayoutManager);
        rvProfessionalSelect.setAdapter(horizontalTextAdapter);
        // Child clicks are used rather than item clicks, so the handler can see which child view
        // was tapped.
        horizontalTextAdapter.setOnItemChildClickListener(new HorizontalTextAdapterItemClick());
        selHomeFragment.setOnRefreshListener(new OnRefreshClick());
        initData();
    }

    private void initData() {
        // Starts the meal check and the news chain, sets the local banner images, requests the
        // teacher list, then fills the category strip from saved data or the server.
        getMeal();
        getNewCategory();
        setImgListData();
        // The banner gets the three local images with null as its second argument; XBAdapter then
        // draws each page from imgList.
        xb.setData(imgList, null);
        xb.setmAdapter(new XBAdapter());
        Call<TeacherListBean> teacherBeanCall = NetUtil.getInstance().createService(InterFace.class).getTeacherList(1, 3);
        teacherBeanCall.enqueue(new GetTeacherList());
        quickShow();
    }

    private void getNewCategory() {
        // First step of the news chain: GetNewsCategory takes the first category returned and
        // requests its news, which GetNewsList feeds into the flipper.
        Call<NewsCategoryBean> call = NetUtil.getInstance().createService(InterFace.class).getNewsCategory(1);
        call.enqueue(new GetNewsCategory());
    }


    /**
     * 快速显示分类
     */
    private void quickShow() {
        // There are three cases. If both saved strings are present, the user's strip and the pop's
        // remaining list are restored. If only "last" is present, the strip is left empty and the
        // pop's list is restored. Anything else, including "user" present with "last" missing,
        // fetches categories through GetDepType.
        String userSelect = TzUtils.readFileData("user");
        String lastData = TzUtils.readFileData("last");
        // The TypeToken keeps the generic element type, so Gson builds DepBean.DataBean items
        // rather than plain maps.
        Type listType = new TypeToken<List<DepBean.DataBean>>(){}.getType();
        if (!TzUtils.isNull(userSelect) && !TzUtils.isNull(lastData)) {
            List<DepBean.DataBean> selectListData = new Gson().fromJson(userSelect, listType);
            depTypesBeanList = selectListData;
            horizontalTextAdapter.setNewData(selectListData);
            pop.setList(depTypesBeanList);

            List<DepBean.DataBean> lastListData = new Gson().fromJson(lastData, listType);
            pop.setAllList(lastListData);
        } else if(TzUtils.isNull(userSelect) && !TzUtils.isNull(lastData)){
            // A missing saved selection maps to null, so the strip shows nothing and the pop gets
            // null as its chosen list.
            depTypesBeanList = null;
            horizontalTextAdapter.setNewData(null);
            pop.setList(depTypesBeanList);
            List<DepBean.DataBean> lastListData = new Gson().fromJson(lastData, listType);
            pop.setAllList(lastListData);
        } else {
            Call<DepBean> depBeanCall = NetUtil.getInstance().createService(InterFace.class).getDepType(0);
            depBeanCall.enqueue(new GetDepType());
        }
    }

    private void setImgListData() {
        // These three images are the banner pages that XBAdapter binds by position. The list is
        // emptied first, since initData runs again whenever the view is built again.
        imgList.clear();
        imgList.add(R.mipmap.ic_carouser_1);
        imgList.add(R.mipmap.ic_carouser_2);
        imgList.add(R.mipmap.ic_carouser_3);
    }


    /**
     * 专业领域-推荐
     */
    private void getRecommend() {
        // Switches to recommended mode. It clears the category, highlights the recommend label,
        // passes -1 to the strip so no category is marked, then sends the recommended-course
        // request to GetRecommend.
        depId = null;
        depName = null;
        tvRecommend.setSelected(true);
        ivRecommend.setSelected(true);
        horizontalTextAdapter.setItem(-1);
        tvRecommend.setTextSize(DimenUtil.dip2px(6));
        Call<CourseBean> recommendCall = NetUtil.getInstance().createService(InterFace.class).getProfessionRecommend(2, 1, 6);
        recommendCall.enqueue(new GetRecommend());
    }


    @OnClick({R.id.ll_recommend_HomeFragment, R.id.iv_more_HomeFragment,
            R.id.ll_teacherStyleMore_HomeFragment, R.id.tv_professionMore_HomeFragment,
            R.id.nb_mineExam_HomeFragment, R.id.nb_mineLearn_HomeFragment,
            R.id.nb_trainingResults_HomeFragment, R.id.nb_loadCertificate_HomeFragment,
            R.id.nb_myFavorites_HomeFragment, R.id.tv_publicMore_HomeFragment,
            R.id.ll_search_HomeFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more_HomeFragment:
                // 跳转pop
                if (!pop.isShowing()) {
                    pop.showAtLocation(rlHomeFragment, Gravity.BOTTOM, 0, 0);
                    TzUtils.lightOff(getBaseActivity());
                    pop.userSelect(new OnUserSelectProfession());
                    pop.setOnDismissListener(this);
                }
                break;
            case R.id.ll_teacherStyleMore_HomeFragment:
                // 跳转教师展示
                TeacherListActivity.openActivity(getBaseActivity());
                break;
            case R.id.tv_professionMore_HomeFragment:
                // 跳转课程列表
                CourseListActivity.openActivity(getBaseActivity(), 2, depId, depName);
                break;
            case R.id.tv_publicMore_HomeFragment:
                // 跳转视频列表
                CourseListActivity.openActivity(getBaseActivity(), 1, null, null);
                break;
            case R.id.nb_mineExam_HomeFragment:
                // 我的考试
                MainActivity.openActivity(getBaseActivity(), 3);
                break;
            case R.id.nb_mineLearn_HomeFragment:
                // 我的学习
                MainActivity.openActivity(getBaseActivity(), 2);
                break;
            case R.id.nb_trainingResults_HomeFragment:
            // Both entries open the same screen.
            case R.id.nb_loadCertificate_HomeFragment:
                // 跳转培训成绩/已修、结业证书
                TrainingResultsActivity.openActivity(getBaseActivity());
                break;
            case R.id.nb_myFavorites_HomeFragment:
                // 跳转我的收藏
                MineFavoritesActivity.openActivity(getBaseActivity());
                break;
            case R.id.ll_search_HomeFragment:
                // 跳转搜索
                SearchActivity.openActivity(getBaseActivity());
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.tv_recommend_HomeFragment)
    public void onRecommend() {
        // Clears the category and delegates to getRecommend, which repeats these settings. The
        // label styling is then applied once more after the call.
        depId = null;
        depName = null;
        getRecommend();
        tvRecommend.setTextSize(DimenUtil.dip2px(6));
        ivRecommend.setSelected(true);
        tvRecommend.setSelected(true);
    }

    private class OnUserSelectProfession implements ProfessionalScreeningPop.IOnScreeningListener {
        @Override
        public void onClick(List<DepBean.DataBean> userSelect, List<DepBean.DataBean> lastData) {
            // The pop calls this with the user's picks and the remaining list. The grid always
            // returns to recommended mode first. A non-empty pick replaces the strip with its
            // highlight cleared, and an empty one empties the strip. Both lists are saved as JSON
            // so quickShow can restore them on the next build.
            getRecommend();
            if (userSelect.size() > 0) {
                horizontalTextAdapter.setItem(-1);
                depTypesBeanList = userSelect;
                horizontalTextAdapter.setNewData(depTypesBeanList);
            } else {
                horizontalTextAdapter.setNewData(null);
            }
            String userSelectList = new Gson().toJson(userSelect);
            String lastList = new Gson().toJson(lastData);
            TzUtils.saveQuick(userSelectList, "user");
            TzUtils.saveQuick(lastList, "last");
        }
    }

    private class HorizontalTextAdapterItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes depTypesBeanList, which holds the same data as the adapter. Every
            // child click updates depId and depName and demotes the recommend label. Only a tap on
            // the item's root layout moves the highlight and loads that category's courses.
            DepBean.DataBean dataBean = depTypesBeanList.get(position);
            depId = dataBean.id;
            depName = dataBean.name;
            LogUtils.d("选择的id：" + depId);
            ivRecommend.setSelected(false);
            tvRecommend.setSelected(false);
            tvRecommend.setTextSize(DimenUtil.dip2px(5));
            if (view.getId() == R.id.ll_HorizontalTextItem) {
                horizontalTextAdapter.setItem(position);
                getDepCate(depId);
            }
        }
    }

    private void getMeal() {
        // Asks whether the user has a bound package; GetMealCallBack shows SelectMealDialog when
        // none qualifies.
        Call<IsHaveBindMealBean> call = NetUtil.getInstance().createService(InterFace.class).isHaveBindMeal();
        call.enqueue(new GetMealCallBack());
    }


    @Override
    public void onDismiss() {
        TzUtils.lightOn(getBaseActivity());
    }


    /**
     * 获取部门大类下的课程
     *
     * @param depId
     */
    private void getDepCate(String depId) {
        // Category courses go to GetDepCourse, which fills the same grid as GetRecommend.
        Call<CourseBean> call = NetUtil.getInstance().createService(InterFace.class).getDepCourse(depId, 2, 1, 6);
        call.enqueue(new GetDepCourse());
    }


    @Override
    public void onResume() {
        // Each resume resets the grid to recommended mode, which drops any chosen category, and
        // reloads the public courses.
        super.onResume();
        getRecommend();
        Call<CourseBean> courseBeanCall = NetUtil.getInstance().createService(InterFace.class).getCourseList(1, 1, 6);
        courseBeanCall.enqueue(new GetPublicCourseList());
    }

    private class GetNewsCategory implements Callback<NewsCategoryBean> {


        @Override
        public void onResponse(Call<NewsCategoryBean> call, Response<NewsCategoryBean> response) {
            // Round-trips the body through Gson. A null body serializes to "null" and parses back
            // to null, which the check below rejects.
            String s = new Gson().toJson(response.body());
            LogUtils.d("获取新闻类别成功：" + s);
            NewsCategoryBean bean = new Gson().fromJson(s, NewsCategoryBean.class);
            // Only the first category's news is loaded.
            if (bean != null && bean.data != null && bean.data.size() > 0 && bean.code == 200) {
                getNew(bean.data.get(0));
            }
        }

        @Override
        public void onFailure(Call<NewsCategoryBean> call, Throwable t) {
            LogUtils.d("获取新闻类别失败：" + t);
        }
    }

    private void getNew(NewsCategoryBean.DataBean dataBean) {
        // Requests the news for the category's id; GetNewsList passes any non-empty result to
        // initFlipperView.
        Call<NewsListBean> call = NetUtil.getInstance().createService(InterFace.class).getNewsList(dataBean.id,
                1, 1, 10);
        call.enqueue(new GetNewsList());
    }


    private class GetNewsList implements Callback<NewsListBean> {


        @Override
        public void onResponse(Call<NewsListBean> call, Response<NewsListBean> response) {
            String s = new Gson().toJson(response.body());
            LogUtils.d("获取新闻列表成功：" + s);
            NewsListBean bean = new Gson().fromJson(s, NewsListBean.class);
            if (bean != null && bean.data != null && bean.data.list != null && bean.data.list.size() > 0 && bean.code == 200) {
                initFlipperView(bean.data.list);
            }
        }

        @Override
        public void onFailure(Call<NewsListBean> call, Throwable t) {
            LogUtils.d("获取新闻列表失败：" + t);
        }
    }


    private void initFlipperView(List<NewsListBean.DataBean.ListBean> list) {
        // Inflates one row per news item, and the second loop adds the rows to the flipper in list
        // order.
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LinearLayout moreView =
                    (LinearLayout) LayoutInflater.from(getBaseActivity()).inflate(R.layout.flipper_text, null);
            TextView textView = moreView.findViewById(R.id.tv_FlipperText);
            // position copies i, so each anonymous listener captures a fixed index.
            int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The page address carries the item's id and categoryName as query values, and
                    // NewsActivity receives it as a string.
                    String path = "https://portal.example/news?id=" + list.get(position).id + "&type="
                            + list.get(position).categoryName;
                    NewsActivity.openActivity(getBaseActivity(), path);
                }
            });
            textView.setText(list.get(i).name);
            views.add(moreView);
        }
        for (int i = 0; i < views.size(); i++) {
            vfHomeFragment.addView(views.get(i));
        }
    }


    private class GetMealCallBack implements Callback<IsHaveBindMealBean> {

        @Override
        public void onResponse(Call<IsHaveBindMealBean> call, Response<IsHaveBindMealBean> response) {
            String s = new Gson().toJson(response.body());
            // The HTTP status is handed to TzUtils.yzToken before the body is examined.
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("有无套餐：" + s);
            IsHaveBindMealBean bindMealBean = new Gson().fromJson(s, IsHaveBindMealBean.class);
            if (bindMealBean != null && bindMealBean.data != null && bindMealBean.code == 200) {
                List<IsHaveBindMealBean.DataBean> bean = bindMealBean.data;
                boolean isMeal = false;
                // 判断是否有套餐
                for (IsHaveBindMealBean.DataBean isHaveBean : bean) {
                    if (!TzUtils.isNull(isHaveBean.packageID)
                            && isHaveBean.submitState == 2
                            && isHaveBean.state == 2) {
                        isMeal = true;
                    }
                }
                if (!isMeal) {
                    // When no entry qualifies, the dialog is shown with the entries if there are
                    // any, or with null for an empty list.
                    if (bean.size() > 0) {
                        dialog = new SelectMealDialog(getBaseActivity(), false, bean);
                    } else {
                        dialog = new SelectMealDialog(getBaseActivity(), false, null);
                    }
                    dialog.show();
                }
            } else {
                // A missing body, missing data or a code other than 200 only shows a toast.
                App.toast(R.string.no_data);
            }
        }

        @Override
        public void onFailure(Call<IsHaveBindMealBean> call, Throwable t) {
            LogUtils.d("查看用户套餐情况失败：" + t);
            App.toast(R.string.get_data_fail_try);
        }
    }

    private class XBAdapter implements XBanner.XBannerAdapter {
        @Override
        public void loadBanner(XBanner banner, View view, int position) {
            // position comes from the banner, whose data was set from imgList, so it stays within
            // that list.
            view.setBackgroundResource(imgList.get(position));
        }
    }

    private class XBItemClick implements XBanner.OnItemClickListener {
        @Override
        public void onItemClick(XBanner banner, int position) {
            if (urlList.size() > 0 && urlList.get(position) != null) {
                Uri uri;
                if (!urlList.get(position).startsWith("http://") && !urlList.get(position).startsWith("https://")) {
                    uri = Uri.parse("https://" + urlList.get(position));
                } else {
                    uri = Uri.parse(urlList.get(position));
                }
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }


    private class GetBanner implements Callback<AdvertBean> {

        @Override
        public void onResponse(Call<AdvertBean> call, Response<AdvertBean> response) {
            // Empties both banner lists. On success it collects advert links into urlList and
            // rebinds the banner with imgList and XBItemClick.
            imgList.clear();
            urlList.clear();
            // This response is accepted on error code 1, rather than on the code 200 that the
            // other callbacks check.
            if (response.body() != null && response.body().getResult().getErrorCode() == 1) {
                List<AdvertBean.AdvertsBean> advertsBeans = response.body().getAdverts();
                for (AdvertBean.AdvertsBean advertsBean : advertsBeans) {
                    if (advertsBean.getNewsurl() != null) {
                        urlList.add(advertsBean.getNewsurl());
                    }
                }
                xb.setData(imgList, null);
                xb.setmAdapter(new XBAdapter());
                xb.setOnItemClickListener(new XBItemClick());
            }
        }

        @Override
        public void onFailure(Call<AdvertBean> call, Throwable t) {
            LogUtils.d("获取轮播图失败：" + t);
        }
    }


    private class GetPublicCourseList implements Callback<CourseBean> {

        @Override
        public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
            String s = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("首页-获取公共课程成功：" + s);
            CourseBean courseBean = new Gson().fromJson(s, CourseBean.class);
            // Success needs a body, data, a non-empty list and code 200. Any other outcome hides
            // the grid and shows the empty-state text.
            if (courseBean != null && courseBean.data != null && courseBean.data.list != null && courseBean.data.list.size() > 0 && courseBean.code == 200) {
                rvPublic.setVisibility(View.VISIBLE);
                tvPublicNoData.setVisibility(View.GONE);
                List<CourseBean.DataBean.ListBean> classlistBeanList = courseBean.data.list;
                // A three-column grid; the layout manager and adapter are set again on every
                // response.
                rvPublic.setLayoutManager(new GridLayoutManager(getBaseActivity(), 3));
                rvPublic.setAdapter(publicAdapter);
                publicAdapter.setNewData(classlistBeanList);
                // Passes courseType 1, the same value the public "more" link gives
                // CourseListActivity.
                publicAdapter.onItemClick(new HomeProfessionItemClick(1));
            } else {
                rvPublic.setVisibility(View.GONE);
                tvPublicNoData.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<CourseBean> call, Throwable t) {
            LogUtils.d("首页-获取公共课程失败：" + t);
        }
    }

    /**
     * 获取教师列表
     */
    private class GetTeacherList implements Callback<TeacherListBean> {
        @Override
        public void onResponse(Call<TeacherListBean> call, Response<TeacherListBean> response) {
            // Only this callback stops the pull-to-refresh spinner, so the spinner ends when the
            // teacher list responds or fails.
            selHomeFragment.setRefreshing(false);
            String s = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取教师列表成功：" + s);
            TeacherListBean teacherListBean = new Gson().fromJson(s, TeacherListBean.class);
            if (teacherListBean != null && teacherListBean.data != null && teacherListBean.data.list != null && teacherListBean.data.list.size() > 0 && teacherListBean.code == 200) {
                List<TeacherListBean.DataBean.ListBean> teacherslist = teacherListBean.data.list;
                // A new TeacherAdapter is built for each response. HomeTeacherItemClick keeps that
                // instance so it can map a tapped position to its teacher.
                TeacherAdapter teacherAdapter = new TeacherAdapter();
                rvTeacherStyle.setLayoutManager(new GridLayoutManager(getBaseActivity(), 3));
                rvTeacherStyle.setAdapter(teacherAdapter);
                teacherAdapter.setNewData(teacherslist);
                teacherAdapter.setOnItemChildClickListener(new HomeTeacherItemClick(teacherAdapter));
            } else {
                App.toast(R.string.no_data);
            }
        }

        @Override
        public void onFailure(Call<TeacherListBean> call, Throwable t) {
            selHomeFragment.setRefreshing(false);
            LogUtils.d("获取教师列表失败：" + t);
        }
    }

    private class HomeTeacherItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        TeacherAdapter teacherAdapter;

        public HomeTeacherItemClick(TeacherAdapter teacherAdapter) {
            this.teacherAdapter = teacherAdapter;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only taps on the card view open TeacherDetailActivity, which receives the teacher at
            // that position.
            if (view.getId() == R.id.cd_TeacherItem) {
                TeacherDetailActivity.openActivity(getBaseActivity(), teacherAdapter.getItem(position));
            }
        }
    }

    /**
     * 获取专业领域-推荐、全部
     */
    private class GetRecommend implements Callback<CourseBean> {

        @Override
        public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
            String s = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取专业课推荐：" + s);
            CourseBean courseBean = new Gson().fromJson(s, CourseBean.class);
            // Shares rvProfession and professionalAdapter with GetDepCourse, so whichever of the
            // two responds last decides what the grid shows.
            if (courseBean != null && courseBean.data != null && courseBean.data.list != null && courseBean.data.list.size() > 0 && courseBean.code == 200) {
                professionalBeanList = courseBean.data.list;
                rvProfession.setLayoutManager(new GridLayoutManager(getBaseActivity(), 3));
                rvProfession.setAdapter(professionalAdapter);
                professionalAdapter.setNewData(professionalBeanList);
                rvProfession.setVisibility(View.VISIBLE);
                tvProfessionNoData.setVisibility(View.GONE);
                // courseType 2 matches the value the profession "more" link gives
                // CourseListActivity.
                professionalAdapter.onItemClick(new HomeProfessionItemClick(2));
            } else {
                rvProfession.setVisibility(View.GONE);
                tvProfessionNoData.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onFailure(Call<CourseBean> call, Throwable t) {
            LogUtils.d("获取专业课推荐失败：" + t);

        }
    }

    /**
     * 跳转到下一页
     */
    private class HomeProfessionItemClick implements TeacherCourseListAdapter.IOnTeacherCourseItemListener {
        int courseType;

        public HomeProfessionItemClick(int courseType) {
            this.courseType = courseType;
        }

        @Override
        public void teacherCourseItem(CourseBean.DataBean.ListBean classlistBean) {
            // 点击跳入二级页面
            if (TextUtils.equals(classlistBean.payState, "2") || !TzUtils.isNull(classlistBean.uspID)) {
                // 已购买
            }
            // Every tapped course opens the detail screen, which receives this grid's courseType,
            // 1, the course and its ucID.
            VideoLearnDetailsActivity.openActivity(getBaseActivity(), courseType, 1, classlistBean, classlistBean.ucID);
        }
    }

    /**
     * 获取部门大分类列表
     */
    private class GetDepType implements Callback<DepBean> {
        @Override
        public void onResponse(Call<DepBean> call, Response<DepBean> response) {
            String s = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取部门大类列表成功：" + s);
            DepBean bean = new Gson().fromJson(s, DepBean.class);
            // The first six categories go to the strip and the rest go to the pop. With nine
            // categories, entries 0 to 5 fill the strip and 6 to 8 go to setAllList. With six or
            // fewer, all of them go to the strip and setAllList is not called.
            if (bean != null && bean.data != null && bean.data.size() > 0 && bean.code == 200) {
                depTypesBeanList = new ArrayList<>();
                if (bean.data.size() > 6) {
                    List<DepBean.DataBean> last = new ArrayList<>();
                    for (int i = 0; i < 6; i++) {
                        // The list was replaced by an empty one above, so fetching again when
                        // the view is built again does not show the categories twice.
                        depTypesBeanList.add(bean.data.get(i));
                    }
                    for (int i = 6; i < bean.data.size(); i++) {
                        last.add(bean.data.get(i));
                    }
                    pop.setAllList(last);
                } else {
                    // Reads response.body().data, which is a different object from the re-parsed
                    // bean.data but holds the same entries.
                    for (DepBean.DataBean depTypesBean : response.body().data) {
                        depTypesBeanList.add(depTypesBean);
                    }
                }
                // The pop's chosen list and the strip receive the same list instance.
                pop.setList(depTypesBeanList);
                horizontalTextAdapter.setNewData(depTypesBeanList);
            } else {
                App.toast(R.string.no_data);
            }

        }

        @Override
        public void onFailure(Call<DepBean> call, Throwable t) {
            LogUtils.d("获取部门大类失败：" + t);

        }
    }


    private class GetDepCourse implements Callback<CourseBean> {

        @Override
        public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
            String s = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取部门大类下的视频：" + s);
            CourseBean courseBean = new Gson().fromJson(s, CourseBean.class);
            // Same handling as GetRecommend, applied to one category's courses.
            if (courseBean != null && courseBean.data != null && courseBean.data.list != null && courseBean.data.list.size() > 0 && courseBean.code == 200) {
                professionalBeanList = courseBean.data.list;
                rvProfession.setLayoutManager(new GridLayoutManager(getBaseActivity(), 3));
                rvProfession.setAdapter(professionalAdapter);
                professionalAdapter.setNewData(professionalBeanList);
                rvProfession.setVisibility(View.VISIBLE);
                tvProfessionNoData.setVisibility(View.GONE);
                professionalAdapter.onItemClick(new HomeProfessionItemClick(2));
            } else {
                rvProfession.setVisibility(View.GONE);
                tvProfessionNoData.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<CourseBean> call, Throwable t) {
            LogUtils.d("获取课程失败：" + t);
        }
    }

    /**
     * 下拉刷新
     */
    private class OnRefreshClick implements SwipeRefreshLayout.OnRefreshListener {


        @Override
        public void onRefresh() {
            // Reruns the recommended, public-course and teacher requests. News, meal status and
            // categories are not fetched again, and any chosen category is reset through
            // getRecommend.
            getRecommend();
            Call<CourseBean> courseBeanCall = NetUtil.getInstance().createService(InterFace.class).getCourseList(1, 1, 6);
            courseBeanCall.enqueue(new GetPublicCourseList());

            Call<TeacherListBean> teacherBeanCall = NetUtil.getInstance().createService(InterFace.class).getTeacherList(1, 3);
            teacherBeanCall.enqueue(new GetTeacherList());
        }
    }
}
