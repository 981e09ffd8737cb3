/*
 * A frame that switches between four states: empty data, loading, load failed, and a success view
 * supplied by the caller. The constructors build the three ChildLayout status panels as children 0
 * to 2, all GONE. The success view is either the child declared in XML, found in onFinishInflate,
 * or a view passed to addSuccessLayout. Each show method sets a panel's text and then calls
 * changeShowChild, which makes that one child VISIBLE and hides every other child. Taps on the
 * empty and failed panels go to an optional OnRefreshClickListener.
 */
package com.altavan.lawedu.utils.loadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.DimenUtil;

public class LoadLayout extends FrameLayout {

    /**
     * Message of the InflateException thrown when more than one child is added beyond the three
     * status panels.
     */
    private static final String CHILD_COUNT_TOO_MUCH_MESSAGE = "LoadLayout中只允许添加1个子控件";
    private static final String NULL_DATA_CLICK_TO_REFRESH = "暂无数据\n点击刷新";
    private static final String DATA_LOADING = "数据正在加载";
    private static final String DATA_LOAD_FAILED = "数据加载失败\n点击刷新";
    private Context mContext;
    private ChildLayout nullDataLayout;
    private ChildLayout loadingLayout;
    private ChildLayout loadFailedLayout;
    /**
     * The single child that is not a status panel; it stays null until onFinishInflate or
     * addSuccessLayout finds it.
     */
    private View loadSuccessLayout;
    private OnRefreshClickListener onRefreshClickListener;

    /**
     * A spinner shown above the loading text, in place of the hidden image.
     */
    private ProgressBar loadingPb;

    public LoadLayout(Context context) {
        super(context);
        this.mContext = context;
        initLayout();
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initLayout();
    }

    /**
     * This order fixes the child indices (empty 0, loading 1, failed 2). initDefaultImg must run
     * last because it reads the panels' image views.
     */
    private void initLayout() {
        initNullDataLayout();
        initLoadingLayout();
        initLoadFailedLayout();
        initDefaultImg();
    }

    private void initNullDataLayout() {
        nullDataLayout = new ChildLayout(mContext);
        nullDataLayout.setLayoutParams(createMatchLayoutParams());
        nullDataLayout.setText(NULL_DATA_CLICK_TO_REFRESH);
        addView(nullDataLayout);
        nullDataLayout.setVisibility(GONE);
        // Tapping the empty panel requests a refresh; the loading panel gets no click listener.
        nullDataLayout.setOnClickListener(new LoadLayout.RefreshListener());
    }

    private void initLoadingLayout() {
        loadingLayout = new ChildLayout(mContext);
        loadingLayout.setLayoutParams(createMatchLayoutParams());
        loadingLayout.setText(DATA_LOADING);
        // The loading panel hides its image and inserts a ProgressBar at index 0, so the spinner
        // sits above the text.
        loadingLayout.getHintIv().setVisibility(GONE);
        loadingPb = new ProgressBar(mContext);
        loadingLayout.addView(loadingPb, 0);
        addView(loadingLayout);
        loadingLayout.setVisibility(GONE);
    }

    private void initLoadFailedLayout() {
        loadFailedLayout = new ChildLayout(mContext);
        loadFailedLayout.setLayoutParams(createMatchLayoutParams());
        loadFailedLayout.setText(DATA_LOAD_FAILED);
        addView(loadFailedLayout);
        loadFailedLayout.setVisibility(GONE);
        loadFailedLayout.setOnClickListener(new LoadLayout.RefreshListener());
    }

    private void initLoadSuccessLayout() {
        // Four children means the three panels plus one success view; for example, two XML
        // children make five, and inflation fails.
        if (getChildCount() > 4) {
            //三个状态布局加上一个成功布局
            throw new InflateException(CHILD_COUNT_TOO_MUCH_MESSAGE);
        }

        // With at most four children, at most one child fails the panel test, so the first match
        // is the only one.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (!(childAt == loadingLayout ||
                    childAt == loadFailedLayout ||
                    childAt == nullDataLayout)) {
                loadSuccessLayout = childAt;
                break;
            }
        }
    }

    private FrameLayout.LayoutParams createMatchLayoutParams() {
        // Panels fill the width but are only as tall as their content.
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // XML children are attached only after the constructor, so this is the first point where
        // the declared success view can be found.
        initLoadSuccessLayout();
    }

    private void changeShowChild(View showChild) {
        // Only showChild stays visible; if showChild is null or not a child here, every child ends
        // up hidden.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (showChild == childAt) {
                childAt.setVisibility(VISIBLE);
            } else {
                childAt.setVisibility(GONE);
            }
        }
    }

    /**
     * 空界面
     */
    public void showNullData(CharSequence str) {
        // A null argument keeps the panel's current text, unlike showLoading and showLoadFailed,
        // which reset to their default text.
        if (str != null)
            nullDataLayout.setText(str);
        changeShowChild(nullDataLayout);
    }

    public void showNullData(int str) {
        // Resolves a string resource id; an unknown id throws Resources.NotFoundException.
        showNullData(getResources().getString(str));
    }

    /**
     * 加载界面
     */
    public void showLoading(CharSequence str) {
        // A null argument restores the default loading text instead of keeping an earlier custom
        // one.
        if (str != null) {
            loadingLayout.setText(str);
        } else {
            loadingLayout.setText(DATA_LOADING);
        }
        changeShowChild(loadingLayout);
    }

    /**
     * 加载失败界面
     */
    public void showLoadFailed(CharSequence str) {
        if (str != null)
            loadFailedLayout.setText(str);
        else {
            loadFailedLayout.setText(DATA_LOAD_FAILED);
        }
        changeShowChild(loadFailedLayout);
    }

    public void showLoadFailed(int str) {
        showLoadFailed(getResources().getString(str));
    }

    /**
     * 成功界面
     */
    public void showLoadSuccess() {
        // If no success view was ever found, this call hides every child.
        changeShowChild(loadSuccessLayout);
    }

    /**
     * 设置刷新点击监听器
     */
    public void setOnRefreshClickListener(OnRefreshClickListener onRefreshClickListener) {
        // The empty and failed panels share this listener through RefreshListener; null turns
        // refresh taps off.
        this.onRefreshClickListener = onRefreshClickListener;
    }

    /**
     * setNullDataImg sizes the empty image to 250 dp, so the lines after it shrink that image to
     * 200 dp. The failed panel gets the same icon, also at 200 dp.
     */
    public void initDefaultImg() {
        setNullDataImg(R.mipmap.icon_null_data);
        int iv_size = DimenUtil.dip2px(200);
        ViewGroup.LayoutParams layoutParams = nullDataLayout.getHintIv().getLayoutParams();
        layoutParams.width = iv_size;
        layoutParams.height = iv_size;
        nullDataLayout.getHintIv().requestLayout();

        setLoadFailedImg(R.mipmap.icon_null_data);
        ViewGroup.LayoutParams faildParams = loadFailedLayout.getHintIv().getLayoutParams();
        faildParams.width = iv_size;
        faildParams.height = iv_size;
        loadFailedLayout.getHintIv().requestLayout();
    }

    /**
     * Hides only the empty and failed images; the loading panel's image is already hidden at
     * construction.
     */
    public void hideIv() {
        nullDataLayout.getHintIv().setVisibility(GONE);
        loadFailedLayout.getHintIv().setVisibility(View.GONE);
    }

    /**
     * Every call resizes the empty-panel image to 250 dp, which undoes the 200 dp size set by
     * initDefaultImg.
     */
    public void setNullDataImg(int res) {
        nullDataLayout.setImageRes(res);
        int iv_size = DimenUtil.dip2px(250);
        ViewGroup.LayoutParams layoutParams = nullDataLayout.getHintIv().getLayoutParams();
        layoutParams.width = iv_size;
        layoutParams.height = iv_size;
        nullDataLayout.getHintIv().requestLayout();
    }

    /**
     * Swaps only the drawable; the failed image keeps its current size.
     */
    public void setLoadFailedImg(int res) {
        loadFailedLayout.setImageRes(res);
    }

    public View getSuccessLayout() {
        return loadSuccessLayout;
    }

    /**
     * For layouts built in code: adds the view, then rescans so it becomes the success view, under
     * the same four-child limit.
     */
    public void addSuccessLayout(View view) {
        addView(view);
        initLoadSuccessLayout();
    }

    public boolean isLoading() {
        // True while the loading panel is the shown state.
        return loadingLayout.getVisibility() == VISIBLE;
    }

    private class RefreshListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Clicks are ignored when no listener has been set.
            if (onRefreshClickListener != null) {
                onRefreshClickListener.onRefreshClick();
            }
        }
    }
}
