/*
 * Specialises LoadLayout for lists. On construction it creates a SwipeRefreshLayout, registers it
 * as the success view through addSuccessLayout, then places a vertical RecyclerView inside it.
 * initSrl must run before initRecyclerView because the list is added to srl. Callers set the
 * adapter through setAdapter and use getSrl and getRv to handle refresh and scrolling.
 */
package com.altavan.lawedu.utils.loadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ListLoadLayout extends LoadLayout {
    private SwipeRefreshLayout srl;
    private RecyclerView rv;

    public ListLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSrl();
        initRecyclerView();
    }

    private void initRecyclerView() {
        rv = new RecyclerView(getContext());
        ViewGroup.LayoutParams rvLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rv.setLayoutParams(rvLp);
        // Turns off the over-scroll edge effect of the list.
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        srl.addView(rv);
    }

    private void initSrl() {
        srl = new SwipeRefreshLayout(getContext());
        FrameLayout.LayoutParams srlLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        srl.setLayoutParams(srlLp);
        // Adding through addSuccessLayout also reruns the child-count check and records srl as the
        // view that showLoadSuccess reveals.
        addSuccessLayout(srl);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        rv.setAdapter(adapter);
    }

    public RecyclerView getRv() {
        return rv;
    }

    public SwipeRefreshLayout getSrl() {
        return srl;
    }
}
