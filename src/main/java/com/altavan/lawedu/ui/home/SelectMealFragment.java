/*
 * Shows a list of meal entries for one type, fetched from a Retrofit service, and opens a detail
 * screen when an entry is tapped. instance stores the type in the arguments. onCreateView inflates
 * the layout, binds views, reads the type back, installs the adapter and refresh listeners, and
 * starts the first load. Every load goes through getData: the first load, a retry click and a
 * pull-to-refresh. getData enqueues the request, and GetMealList handles the reply. countPage is
 * shared between the response handler, which sets it, and getData, which reads it when it is not
 * refreshing.
 */
package com.altavan.lawedu.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.MealListBean;
import com.altavan.lawedu.ui.home.activity.MealDetailActivity;
import com.altavan.lawedu.ui.home.adapter.MealListAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.RecyclerViewUtil;
import com.altavan.lawedu.utils.TimeFormatUtil;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.utils.loadlayout.OnRefreshClickListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
选择套餐列表页面
 */
public class SelectMealFragment extends BaseFragment{

    /**
     * Holds the RecyclerView and SwipeRefreshLayout reached through getRv and getSrl. It stays
     * null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.load_SelectMealFragment)
    ListLoadLayout load;
    private View view;

    /**
     * Read from the arguments, defaulting to 0. It is sent with every request and passed on to the
     * detail screen.
     */
    private int selectType;//报考类型
    private MealListAdapter adapter;
    /**
     * Value returned by RecyclerViewUtil.onSuccess. In non-refresh mode, getData requests
     * countPage + 1.
     */
    private int countPage;

    /**
     * For example, instance(2) stores SELECT_TYPE = 2, and initView reads it back. Because it is
     * kept in the arguments, the value is restored when the fragment is recreated.
     */
    public static SelectMealFragment instance(int selectType){
        SelectMealFragment fragment = new SelectMealFragment();
        Bundle args = new Bundle();
        args.putInt("SELECT_TYPE", selectType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from container are not applied to the root.
        view = inflater.inflate(R.layout.fragment_select_meal, null, false);
        initView();
        return view;
    }

    private void initView(){
        // Must run before any use of load, because binding is what assigns it.
        ButterKnife.bind(this, view);
        // Requires the fragment to have been created through instance; otherwise getArguments
        // returns null and this call throws.
        selectType = getArguments().getInt("SELECT_TYPE", 0);

        load.showNullData(null);
        adapter = new MealListAdapter();
        load.getRv().setAdapter(adapter);
        // Retry clicks and swipes each get their own instance of the same listener class; both
        // paths reload from the first page.
        load.setOnRefreshClickListener(new SelectMealOnRefresh());
        load.getSrl().setOnRefreshListener(new SelectMealOnRefresh());

        showNoCancelDialog(R.string.get_data);
        getData(RecyclerViewUtil.REFRESH_LOAD_MODE, selectType);
    }

    /**
     * mode only selects the page. REFRESH_LOAD_MODE uses INIT_INDEX_NUMBER; any other mode uses
     * countPage + 1, so countPage 3 gives page 4. The query also carries the current year from
     * TimeFormatUtil and DEFAULT_DATA_SIZE items per page.
     */
    private void getData(int mode, int selectType){
        showNoCancelDialog(R.string.get_bind_meal);
        int page;
        if(mode == RecyclerViewUtil.REFRESH_LOAD_MODE){
            page = RecyclerViewUtil.INIT_INDEX_NUMBER;
        }else{
            page = countPage + 1;
        }
        Call<MealListBean> call = NetUtil.getInstance().createService(InterFace.class).selectMealList(
                selectType, TimeFormatUtil.getYear(), page, RecyclerViewUtil.DEFAULT_DATA_SIZE);
        // Asynchronous. On Android, Retrofit delivers the result to GetMealList on the main
        // thread, so it may touch views.
        call.enqueue(new GetMealList());
    }

private class GetMealList implements Callback<MealListBean> {
    @Override
    public void onResponse(Call<MealListBean> call, Response<MealListBean> response) {
        hideNoCancelDialog();
        // The body is serialized and parsed again into a new MealListBean. A null body becomes the
        // JSON text null, which parses back to null and lands in the else branch.
        String json = new Gson().toJson(response.body());
        LogUtils.d("获取绑定套餐列表：" + json);
        MealListBean mealListBean = new Gson().fromJson(json, MealListBean.class);
        // Only code 200 with a non-empty list changes the list. Anything else keeps the shown rows,
        // toasts and stops the refresh spinner.
        if(mealListBean != null && mealListBean.data != null && mealListBean.data.list != null
                && mealListBean.data.list.size() > 0 && mealListBean.code == 200){
            List<MealListBean.DataBean.ListBean> beans = mealListBean.data.list;
            // REFRESH_LOAD_MODE and two zeros are passed here whatever mode the request used, and
            // the returned value becomes countPage.
            countPage = RecyclerViewUtil.onSuccess(load, adapter, beans, RecyclerViewUtil.REFRESH_LOAD_MODE, 0, 0);
            adapter.setOnItemChildClickListener(new SelectMealItemClick());
        }else{
            App.toast(R.string.no_data);
            RecyclerViewUtil.setRvLoadComplete(load.getSrl(), adapter, RecyclerViewUtil.REFRESH_LOAD_MODE);
        }
    }

    @Override
    public void onFailure(Call<MealListBean> call, Throwable t) {
        // On failure the dialog is hidden, the error logged and the list layout told: the spinner
        // stops, and the failure shows in place of an empty list or as a toast over the rows.
        hideNoCancelDialog();
        LogUtils.d("获取绑定套餐失败：" + t);
        RecyclerViewUtil.onFailed(load, adapter, RecyclerViewUtil.REFRESH_LOAD_MODE);
    }
}

private class SelectMealOnRefresh implements OnRefreshClickListener, SwipeRefreshLayout.OnRefreshListener{
    @Override
    public void onRefreshClick() {
        load.showNullData(null);
        getData(RecyclerViewUtil.REFRESH_LOAD_MODE, selectType);
    }

    @Override
    public void onRefresh() {
        // Load-more on the adapter is switched off before the pull-to-refresh request is sent.
        adapter.setEnableLoadMore(false);
        getData(RecyclerViewUtil.REFRESH_LOAD_MODE, selectType);
    }
}

private class SelectMealItemClick implements BaseQuickAdapter.OnItemChildClickListener {
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the fragment's own adapter field by position, not from the adapter parameter.
        MealListBean.DataBean.ListBean listBean = SelectMealFragment.this.adapter.getItem(position);
        // Only clicks on the ll_ListMealItem child open the detail screen, passing the item and
        // selectType. Clicks on other child views do nothing.
        if(view.getId() == R.id.ll_ListMealItem){
            MealDetailActivity.openActivity(getBaseActivity(), listBean, selectType);
        }
    }
}

}
