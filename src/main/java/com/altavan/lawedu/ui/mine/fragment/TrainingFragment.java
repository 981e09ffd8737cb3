/*
 * Shows one type of training record as a paged list. instance stores the type in the arguments,
 * and initView reads it back, attaches a TrainingAdapter to the ListLoadLayout's list and starts
 * the first page request. Pull-to-refresh and the retry click both reload from the first page,
 * while scrolling to the end asks for the next page. GetTrainingList hands each reply to
 * RecyclerViewUtil, whose result becomes pageCount, the offset for the next load-more. Tapping an
 * item opens its detail screen with the same type.
 */
package com.altavan.lawedu.ui.mine.fragment;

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
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.TrainBean;
import com.altavan.lawedu.ui.mine.activity.TrainingResultDetailsActivity;
import com.altavan.lawedu.ui.mine.adapter.TrainingAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.RecyclerViewUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.utils.loadlayout.OnRefreshClickListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingFragment extends BaseFragment {
    private View view;
    @BindView(R.id.load_TrainingFragment)
    ListLoadLayout load;
    /**
     * Read from the arguments in initView and sent with every list request and item click.
     */
    private int type;//当前类型
    private TrainingAdapter adapter;
    /**
     * Set from RecyclerViewUtil.onSuccess after each successful reply and added to the starting
     * index for load-more requests; failures leave it as it was.
     */
    private int pageCount;//当前页数

    public TrainingFragment() {
    }

    /**
     * The type travels in the argument bundle under TRAINING_TYPE. Creating the fragment any other
     * way leaves getArguments() null, and initView would fail.
     */
    public static TrainingFragment instance(int type) {
        TrainingFragment fragment = new TrainingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TRAINING_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_training, null, false);
        initView();
        return view;
    }

    private void initView() {
        ButterKnife.bind(this, view);
        type = getArguments().getInt("TRAINING_TYPE");//传递的参数type
        adapter = new TrainingAdapter();
        load.getRv().setAdapter(adapter);//设置适配器
        load.getSrl().setOnRefreshListener(new OnRefresh());//设置刷新监听
        load.setOnRefreshClickListener(new OnRefresh());//设置刷新点击监听
        adapter.setOnLoadMoreListener(new LoadMore(), load.getRv());//设置加载更多监听
        load.showNullData(null);//显示加载
        getData(RecyclerViewUtil.REFRESH_LOAD_MODE);//获取数据
    }

    private void getData(int mode) {
        // A blocking dialog covers each request; both callback paths hide it.
        showNoCancelDialog(R.string.get_data);
        // A refresh always asks for the starting index; any other mode adds pageCount. For
        // example, with pageCount at 2, a load-more requests INIT_INDEX_NUMBER + 2.
        int p = RecyclerViewUtil.INIT_INDEX_NUMBER;
        if (mode != RecyclerViewUtil.REFRESH_LOAD_MODE)
            p += pageCount;
        Call<TrainBean> call = NetUtil.getInstance().createService(InterFace.class).getTrainingList(type, p, RecyclerViewUtil.DEFAULT_DATA_SIZE);
        // The page number and mode are captured in the callback, so the reply is processed against
        // the request that produced it, not the current pageCount.
        call.enqueue(new GetTrainingList(p, mode));
    }

    private class GetTrainingList implements Callback<TrainBean> {
        int p, mode;

        public GetTrainingList(int p, int mode) {
            this.p = p;
            this.mode = mode;
        }

        @Override
        public void onResponse(Call<TrainBean> call, Response<TrainBean> response) {
            hideNoCancelDialog();
            String json = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("查询培训记录结果成功：" + json);
            TrainBean baseBean = new Gson().fromJson(json, TrainBean.class);
            // An empty list shows a toast and still goes to onSuccess, which ends the loading and
            // shows the empty view. A non-200 code shows the toast and onFailed ends the loading;
            // pageCount stays.
            if ((baseBean != null && baseBean.data != null && baseBean.data.list != null) && baseBean.code == 200) {
                List<TrainBean.DataBean.ListBean> list = baseBean.data.list;
                if (list.size() == 0)
                    App.toast(R.string.no_data);
                pageCount = RecyclerViewUtil.onSuccess(load, adapter, list, mode, p, baseBean.data.total);
                // The child-click listener is set again on every successful reply, each call
                // replacing the previous one.
                adapter.setOnItemChildClickListener(new OnChildItemClick());
            } else {
                App.toast(R.string.no_data);
                RecyclerViewUtil.onFailed(load, adapter, mode);
            }
        }

        @Override
        public void onFailure(Call<TrainBean> call, Throwable t) {
            hideNoCancelDialog();
            App.toast(R.string.get_data_fail_try);
            RecyclerViewUtil.onFailed(load, adapter, mode);
            LogUtils.d("查询培训记录结果失败：" + t);
        }
    }

    /**
     * 点击监听
     */
    private class OnChildItemClick implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            if (view.getId() == R.id.ll_TrainingItem)
                TrainingResultDetailsActivity.openActivity(getBaseActivity(), adapter.getData().get(i), type);//当前项的bean类，当前类型
        }
    }

    /**
     * 刷新监听
     */
    private class OnRefresh implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {

        @Override
        public void onRefresh() {
            // Load-more is switched off during a pull refresh, and swipe refresh is switched off
            // during a load-more, so the two kinds of request do not run at once.
            adapter.setEnableLoadMore(false);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }

        @Override
        public void onRefreshClick() {
            // The retry click first puts the layout back into its loading state, then reloads like
            // a pull refresh.
            load.showNullData(null);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }
    }

    /**
     * 加载更多监听
     */
    private class LoadMore implements BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onLoadMoreRequested() {
            load.getSrl().setEnabled(false);
            getData(RecyclerViewUtil.ADD_LOAD_MODE);
        }
    }
}
