/*
 * Lists courses of one course type, either required or elective according to requireOrElective,
 * loading pages through a Retrofit service into a RequiredCoursesAdapter inside a ListLoadLayout.
 * Swipe refresh, a refresh click and load-more all go through getData, which picks the page and
 * hands mode and page to the callback. Course type 1 uses the stored public class id and anything
 * else the profession id, and no request is sent when TzUtils.isNull reports that id. countPage
 * records the last loaded page so load-more can ask for the following one. Tapping an item opens
 * the video details, first offering the exam when the stored flag allows it.
 */
package com.altavan.lawedu.ui.learn.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.CourseBean;
import com.altavan.lawedu.ui.learn.activity.VideoLearnDetailsActivity;
import com.altavan.lawedu.ui.learn.adapter.RequiredCoursesAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.RecyclerViewUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.utils.loadlayout.OnRefreshClickListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Course list page; requireOrElective: 2 = required courses, 1 = elective courses.
 */
public class RequiredCoursesFragment extends BaseFragment {


    private View view;
    private int courseType;
    private int countPage;
    private String publicCourseId;
    private String professionCourseId;
    private RequiredCoursesAdapter adapter;
    private int requireOrElective;
    @BindView(R.id.load_RequiredCoursesFragment)
    ListLoadLayout load;

    /**
     * Both values travel in the arguments bundle; initView reads them back with default 0, a
     * course type that starts no initial load.
     */
    public static RequiredCoursesFragment instance(int courseType, int requireOrElective) {
        RequiredCoursesFragment fragment = new RequiredCoursesFragment();
        Bundle bd = new Bundle();
        bd.putInt("COURSE_TYPE", courseType);
        bd.putInt("REQUIRE_OR_ELECTIVE", requireOrElective);
        fragment.setArguments(bd);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field because initView binds ButterKnife against it.
        view = inflater.inflate(R.layout.fragment_required_courses, null, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume runs initView again, so the list is rebuilt with a new adapter and reloaded
        // from the first page, dropping any pages already loaded.
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This runs on both hiding and showing, each time rebuilding the adapter and reloading
        // like onResume.
        initView();
        super.onHiddenChanged(hidden);
    }

    private void initView() {
        ButterKnife.bind(this, view);
        // A new adapter is made on each call, and the refresh and load-more listeners below are
        // attached to this new instance.
        adapter = new RequiredCoursesAdapter(1);
        courseType = getArguments().getInt("COURSE_TYPE", 0);
        requireOrElective = getArguments().getInt("REQUIRE_OR_ELECTIVE", 0);
        publicCourseId = SpUtils.getPublicClassId();
        professionCourseId = SpUtils.getProfessionClassId();
        load.getSrl().setOnRefreshListener(new OnRefresh());
        load.setOnRefreshClickListener(new OnRefresh());
        adapter.setOnLoadMoreListener(new LoadMore(),load.getRv());
        load.getRv().setAdapter(adapter);
        // The empty state shows first and stays if no request is sent because the id is empty.
        load.showNullData(null);
        // Only types 1 and 2 load here, while LoadMore and OnRefresh send every type other than 1
        // down the profession branch.
        if (courseType == 1) {
            if (!TzUtils.isNull(publicCourseId))
                getData(RecyclerViewUtil.REFRESH_LOAD_MODE, publicCourseId, courseType,requireOrElective);
        } else if (courseType == 2) {
            if (!TzUtils.isNull(professionCourseId)) {
                getData(RecyclerViewUtil.REFRESH_LOAD_MODE, professionCourseId, courseType,requireOrElective);
            }
        }

    }

    private void getData(int mode, String id, int courseType,int requireOrElective) {
        // mode 0 reloads from the first page, otherwise the next page is requested
        int page = mode == RecyclerViewUtil.REFRESH_LOAD_MODE ? RecyclerViewUtil.INIT_INDEX_NUMBER : countPage + 1;
        Call<CourseBean> requiredAndElective = NetUtil.getInstance().createService(InterFace.class)
                .getRequiredAndElective(id,
                        courseType,
                        requireOrElective,
                        page,
                        RecyclerViewUtil.DEFAULT_DATA_SIZE);
        requiredAndElective.enqueue(new GetRequiredAndElective(mode,page));
    }

    /**
     * Each request gets its own callback holding the mode and page it was sent with, so a late
     * response is handled for the page it asked for.
     */
    private class GetRequiredAndElective implements Callback<CourseBean> {
        int mode;
        int page;

        public GetRequiredAndElective(int mode, int page) {
            this.mode = mode;
            this.page = page;
        }

        @Override
        public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
            // The body is written to JSON and parsed back into a new CourseBean; a null body
            // serializes to "null", which Gson parses to null, taking the early return below.
            String json = new Gson().toJson(response.body());
            // The response code is passed on before the body is checked, so it is seen even when
            // the early return follows.
            TzUtils.yzToken(getBaseActivity(),response.code());
            LogUtils.d("获取课程列表成功：" + json);
            CourseBean courseBean = new Gson().fromJson(json, CourseBean.class);
            // If the list is missing or the code is not 200, the method returns here after
            // stopping the spinner, enabling pull refresh again and ending load-more; the adapter
            // is not updated. An empty list goes to onSuccess, which empties the list on a refresh.
            if (courseBean == null ||
                    courseBean.data == null ||
                    courseBean.data.list == null ||
                    courseBean.code!=200) {
                RecyclerViewUtil.setRvLoadComplete(load.getSrl(), adapter, mode);
                adapter.loadMoreEnd();
                return;
            }
            List<CourseBean.DataBean.ListBean> beanList = courseBean.data.list;
            // Whatever onSuccess returns becomes countPage, the base for the next load-more's page
            // number.
            countPage = RecyclerViewUtil.onSuccess(load, adapter, beanList, mode, page, courseBean.data.total);
            // The item-click listener is reattached after every successful load.
            adapter.setOnItemChildClickListener(new ItemClick());
        }

        @Override
        public void onFailure(Call<CourseBean> call, Throwable t) {
            // Failures reset the list state by mode and show a toast; countPage is left as it was.
            RecyclerViewUtil.onFailed(load, adapter, mode);
            App.toast(R.string.get_data_fail_try);
            LogUtils.d("获取课程列表失败：" + t);
        }
    }

    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The exam flag is read at tap time, so a change stored after the list loaded is still
            // honoured.
            boolean canExam = SpUtils.getCanExam();
            CourseBean.DataBean.ListBean item = RequiredCoursesFragment.this.adapter.getItem(position);
            // Only taps on the item's cl_RequiredCoursesItem child react; other child ids do
            // nothing.
            if (view.getId() == R.id.cl_RequiredCoursesItem) {
                if (canExam) {

                    // The first button opens MainActivity with 3, and the second opens the same
                    // details page as the no-exam path.
                    showDialog(getBaseActivity(), "学习情况", "已可以参加考试,是否去参加考试？", "参加考试", "继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MainActivity.openActivity(getBaseActivity(), 3);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            VideoLearnDetailsActivity.openActivity(getBaseActivity(), courseType, 0, item, item.ucID);
                        }
                    });
                } else {
                    VideoLearnDetailsActivity.openActivity(getBaseActivity(), courseType, 0, item, item.ucID);
                }
            }
        }
    }

    private class LoadMore implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Pull refresh is turned off while a page is being appended, so a refresh cannot start
            // a second load over it.
            load.getSrl().setEnabled(false);
            // Any course type other than 1 uses the profession id here.
            if (courseType == 1) {
                if (!TzUtils.isNull(publicCourseId))
                    getData(RecyclerViewUtil.ADD_LOAD_MODE, publicCourseId, courseType,requireOrElective);
            } else {
                if (!TzUtils.isNull(professionCourseId)) {
                    getData(RecyclerViewUtil.ADD_LOAD_MODE, professionCourseId, courseType,requireOrElective);
                }
            }
        }
    }
    private class OnRefresh implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            // Load-more is turned off while the first page reloads, so an append cannot overlap
            // the refresh.
            adapter.setEnableLoadMore(false);
            if (courseType == 1) {
                if (!TzUtils.isNull(publicCourseId))
                    getData(RecyclerViewUtil.REFRESH_LOAD_MODE, publicCourseId, courseType,requireOrElective);
            } else {
                if (!TzUtils.isNull(professionCourseId)) {
                    getData(RecyclerViewUtil.REFRESH_LOAD_MODE, professionCourseId, courseType,requireOrElective);
                }
            }
        }

        @Override
        public void onRefreshClick() {
            // Unlike a swipe refresh, a refresh click first resets the layout to its empty state
            // before reloading.
            load.showNullData(null);
            if (courseType == 1) {
                if (!TzUtils.isNull(publicCourseId))
                    getData(RecyclerViewUtil.REFRESH_LOAD_MODE, publicCourseId, courseType,requireOrElective);
            } else {
                if (!TzUtils.isNull(professionCourseId)) {
                    getData(RecyclerViewUtil.REFRESH_LOAD_MODE, professionCourseId, courseType,requireOrElective);
                }
            }
        }

    }
}
