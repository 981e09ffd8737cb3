/*
 * Drives the paging cycle of list screens built from a RecyclerView, a BaseQuickAdapter and a
 * ListLoadLayout that wraps a SwipeRefreshLayout. After a page request, callers pass the reply to
 * onSuccess or onRecordSuccess. These stop the refresh spinner, replace the rows
 * (REFRESH_LOAD_MODE) or append them (ADD_LOAD_MODE), and close load-more once the last page is
 * reached. onFailed does the same clean-up after an error, choosing between a full failure view
 * and a toast. The isSuccess overloads decide whether a reply counts as successful before either
 * path is taken.
 */
package com.altavan.lawedu.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.bean.BaseResultBean;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;

import java.util.List;

public class RecyclerViewUtil {
    public static final int REFRESH_LOAD_MODE = 0;
    public static final int ADD_LOAD_MODE = 1;
    /**
     * Rows per page; a reply with fewer rows than this is treated as the last page.
     */
    public static final int DEFAULT_DATA_SIZE = 10;
    public static final int INIT_INDEX_NUMBER = 1;



    public static void initNormalList(Activity context, RecyclerView rv) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);

    }

    /**
     * Stops both the pull-to-refresh spinner and the load-more footer, then re-enables both
     * gestures, for callers that put rows into the adapter themselves.
     */
    public static void setRvLoadComplete(SwipeRefreshLayout srl, BaseQuickAdapter adapter, int mode) {
        adapter.loadMoreComplete();
        srl.setRefreshing(false);
        adapter.setEnableLoadMore(true);
        //取消禁用下拉刷新效果
        srl.setEnabled(true);
    }

    /**
     * Spinner and footer are reset before rows are applied, and the pull gesture is re-enabled
     * after being disabled while the request ran.
     */
    public static int onSuccess(ListLoadLayout loadLayout, BaseQuickAdapter baseQuickAdapter, List data, int mode, int page, int count) {
        loadLayout.showLoadSuccess();
        loadLayout.getSrl().setRefreshing(false);
        baseQuickAdapter.loadMoreComplete();
        //取消禁用下拉刷新效果
        loadLayout.getSrl().setEnabled(true);
        if (mode == REFRESH_LOAD_MODE) {
            baseQuickAdapter.setNewData(data);
        } else {
            baseQuickAdapter.addData(data);
        }
        // Integer division. With count 25, page 3 gives 25/10 = 2 < 3, so the list ends. Page 2
        // gives 2 < 2, which is false, so load-more stays on unless that page came back short.
        if (data.size() < DEFAULT_DATA_SIZE || count / DEFAULT_DATA_SIZE < page) {
            baseQuickAdapter.loadMoreEnd();
        }
        // Checked after the rows are applied, so an empty first page, or an empty append onto an
        // empty list, switches to the null-data view.
        if (baseQuickAdapter.getData().size() == 0) {
            loadLayout.showNullData(null);
        }
        // page comes back unchanged; the caller advances it.
        return page;
    }

    /**
     * Same flow as onSuccess, except that the end-of-list test uses finalData's size while the
     * adapter receives data, so the two lists need not match in size.
     */
    public static int onRecordSuccess(ListLoadLayout loadLayout, BaseQuickAdapter baseQuickAdapter, List data, List finalData, int mode, int page, int count) {
        loadLayout.showLoadSuccess();
        loadLayout.getSrl().setRefreshing(false);
        baseQuickAdapter.loadMoreComplete();
        //取消禁用下拉刷新效果
        loadLayout.getSrl().setEnabled(true);
        if (mode == REFRESH_LOAD_MODE) {
            baseQuickAdapter.setNewData(data);
        } else {
            baseQuickAdapter.addData(data);
        }
        if (finalData.size() < DEFAULT_DATA_SIZE || count / DEFAULT_DATA_SIZE < page) {
            baseQuickAdapter.loadMoreEnd();
        }
        if (baseQuickAdapter.getData().size() == 0) {
            loadLayout.showNullData(null);
        }
        return page;
    }

    /**
     * Success means a non-null result with code 200. The server message is toasted in both
     * outcomes, and a null result returns false with no toast.
     */
    public static boolean isSuccess(BaseResultBean result) {
        if (result != null && result.code == 200) {
            App.toast(result.message);
            return true;
        } else {
            if (result != null) {
                App.toast(result.message);
            }
            return false;
        }
    }
    public static boolean isSuccess(String result) {
        // Only the exact text "code==200" counts as success; TextUtils.equals also returns false
        // for null.
        if (TextUtils.equals(result,"code==200")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * With no rows on screen, the full failed view is shown. Otherwise the rows stay visible and a
     * toast appears. A failed refresh just resets the load-more footer, while a failed append
     * marks the footer as failed.
     */
    public static void onFailed(ListLoadLayout loadLayout, BaseQuickAdapter baseQuickAdapter, int mode) {
        loadLayout.getSrl().setEnabled(true);
        loadLayout.getSrl().setRefreshing(false);
        if (baseQuickAdapter.getData().size() == 0) {
            loadLayout.showLoadFailed(null);
        } else {
            App.toast(R.string.data_err_try_again);
            loadLayout.showLoadSuccess();
            if (mode == REFRESH_LOAD_MODE) {
                baseQuickAdapter.loadMoreComplete();
            } else {
                baseQuickAdapter.loadMoreFail();
            }
        }
    }


}
