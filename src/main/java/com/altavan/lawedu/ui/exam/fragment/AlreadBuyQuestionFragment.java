/*
 * Shows the user's purchased questions in a ListLoadLayout, fetching them from
 * getAlreadBuyQuestionList when the view is created, on pull-to-refresh and on the layout's retry
 * click. Each request shows a non-cancellable dialog that the callback hides on every outcome;
 * results go through RecyclerViewUtil in refresh mode, where success replaces the rows. Tapping a
 * row's ll_AlreadBuyQuestionItem opens QuestionDetailsActivity with that row's bean and mode 2,
 * while the buy button opens BuyQuestionListActivity.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.QuestionsListBean;
import com.altavan.lawedu.ui.exam.activity.BuyQuestionListActivity;
import com.altavan.lawedu.ui.exam.activity.QuestionDetailsActivity;
import com.altavan.lawedu.ui.exam.adapter.AlreadBuyQuestionAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.RecyclerViewUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.utils.loadlayout.OnRefreshClickListener;
import com.altavan.lawedu.view.BaseTextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @类 名：已购试题
 */
public class AlreadBuyQuestionFragment extends BaseFragment {

    @BindView(R.id.load_Fragment) ListLoadLayout load;
    @BindView(R.id.tv_buyQuestion_AlreadBuyQuestionFragment) BaseTextView  tvBuyQuestion;

    /**
     * Root view kept so initView can bind views against it after inflation.
     */
    private View                         view;
    private AlreadBuyQuestionAdapter     adapter;

    public static AlreadBuyQuestionFragment instance() {
        return new AlreadBuyQuestionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_alread_buy_question, null, false);
        initView();

        return view;
    }

    private void initView() {
        // Must run before load or tvBuyQuestion is used, since ButterKnife fills those fields
        // here.
        ButterKnife.bind(this, view);

        adapter = new AlreadBuyQuestionAdapter();
        // Separate instances of the same class handle the swipe gesture and the retry click; both
        // end in getData.
        load.getSrl().setOnRefreshListener(new OnAlreadBuyQuestionRefresh());
        load.setOnRefreshClickListener(new OnAlreadBuyQuestionRefresh());

        load.getRv().setAdapter(adapter);

        load.showNullData(null);
        getData();
    }

    @Override
    public void onResume() {
        // Only calls super, so returning to this fragment does not reload the list.
        super.onResume();
    }


    //获取已购试题数据
    private void getData() {
        // Blocks interaction until the callback hides it on either success or failure.
        showNoCancelDialog(R.string.get_data);
        Call<QuestionsListBean> call =
                NetUtil.getInstance().createService(InterFace.class).getAlreadBuyQuestionList();
        call.enqueue(new GetAlreadBuyQuestionList());
    }

    @OnClick({ R.id.tv_buyQuestion_AlreadBuyQuestionFragment})
    public void onViewClicked() {
        BuyQuestionListActivity.openActivity(getBaseActivity());
    }

    //获取已购试题数据
    private class GetAlreadBuyQuestionList implements Callback<QuestionsListBean> {

        @Override
        public void onResponse(Call<QuestionsListBean> call,
                Response<QuestionsListBean> response) {
            hideNoCancelDialog();
            // The body is serialized to JSON for logging and then parsed back; a null body becomes
            // "null", which parses to a null bean and takes the failure branch.
            String s = new Gson().toJson(response.body());

            // The HTTP status is passed to TzUtils.yzToken before the body is examined, whatever
            // that status is.
            TzUtils.yzToken(getBaseActivity(), response.code());

            LogUtils.d("获取已购试题列表成功：" + s);

            QuestionsListBean bean = new Gson().fromJson(s, QuestionsListBean.class);
            // Code 200 replaces the rows (an empty list shows the empty view); another code or no
            // body ends the refresh as failed and leaves the current rows in place.
            if (bean != null && bean.code == 200) {

                // bean.data is assumed non-null whenever the code is 200.
                List<QuestionsListBean.DataBean.ListBean> allQuestionList = bean.data.list;

                // Page index 0 and the server's total count are passed along with the rows.
                RecyclerViewUtil.onSuccess(load, adapter, allQuestionList, RecyclerViewUtil.REFRESH_LOAD_MODE, 0,
                        bean.data.total);
                // Re-registered on every successful load; each registration installs the same kind
                // of handler.
                adapter.setOnItemChildClickListener(new AlreadBuyQuestionItemClick());
            } else {
                RecyclerViewUtil.onFailed(load, adapter, RecyclerViewUtil.REFRESH_LOAD_MODE);
            }
        }

        @Override
        public void onFailure(Call<QuestionsListBean> call, Throwable t) {
            hideNoCancelDialog();
            LogUtils.d("获取已购试题列表失败：" + t);
            // The toast appears only on transport failure, not when the server returns a non-200
            // code.
            App.toast(R.string.get_data_fail_try);
            RecyclerViewUtil.onFailed(load, adapter, RecyclerViewUtil.REFRESH_LOAD_MODE);
        }
    }

    private class OnAlreadBuyQuestionRefresh implements SwipeRefreshLayout.OnRefreshListener,
            OnRefreshClickListener {

        @Override
        public void onRefresh() {
            // Load-more is turned off while a pull refresh fetches the first page again.
            adapter.setEnableLoadMore(false);
            getData();
        }

        @Override
        public void onRefreshClick() {
            // Unlike a pull refresh, the retry click first resets the layout to its empty state
            // and leaves load-more alone.
            load.showNullData(null);
            getData();
        }
    }

    //已购试题Item点击
    private class AlreadBuyQuestionItemClick implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads from the fragment's adapter field, which is the same adapter passed in as the
            // parameter.
            QuestionsListBean.DataBean.ListBean bean =
                    AlreadBuyQuestionFragment.this.adapter.getData().get(position);
            if (view.getId() == R.id.ll_AlreadBuyQuestionItem) {
                QuestionDetailsActivity.openActivity(getBaseActivity(), bean, 2);
            }
        }
    }
}
