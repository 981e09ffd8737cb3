/*
 * Shows two grids of department items, a selected grid and an all grid, and moves an item from one
 * grid to the other when it is tapped. Each move updates both the backing list and the grid.
 * Callers fill the grids with setList and setAllList after construction and register a listener
 * with userSelect. The final button hands copies of both lists to that listener and dismisses the
 * popup; the close button only dismisses it.
 */
package com.altavan.lawedu.utils.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.DepBean;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.MyGridLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe : 院系筛选
 * 标签的筛选
 */
public class ProfessionalScreeningPop extends PopupWindow implements View.OnClickListener {

    private Context context;
    private ImageView ivClose;
    private BaseTextView tvFinal;

    private MyGridLayout attentionMg;
    private MyGridLayout allMg;

    /**
     * Holds the items shown in the all grid. It starts empty and is replaced by the caller's own
     * list in setAllList; selectList is the same for the selection grid.
     */
    private List<DepBean.DataBean> allList = new ArrayList<>();
    private List<DepBean.DataBean> selectList = new ArrayList<>();


    public ProfessionalScreeningPop(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_professional_screening, null, false);
        setContentView(inflate);
        // Outside touches don't close this popup and it takes no focus, so it is closed by the
        // dismiss calls in onClick.
        setOutsideTouchable(false);
        setFocusable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取控件
        ivClose = inflate.findViewById(R.id.iv_close_ProfessionalScreeningPop);
        tvFinal = inflate.findViewById(R.id.tv_final_ProfessionalScreeningPop);
        attentionMg = inflate.findViewById(R.id.mg_select_ProfessionalScreeningPop);
        allMg = inflate.findViewById(R.id.mg_all_ProfessionalScreeningPop);
        //不能拖动
        attentionMg.setDragAble(false);
        // Both grids have dragging turned off, so taps are the only way to change them.
        allMg.setDragAble(false);

        //添加item
        allMg.addItems(allList);

        attentionMg.setOnItemtClickListenner(attentionClick);
        allMg.setOnItemtClickListenner(allClick);

        ivClose.setOnClickListener(this);
        tvFinal.setOnClickListener(this);

    }

    /**
     * 关注的点击
     */
    private MyGridLayout.OnItemClickListenner attentionClick = new MyGridLayout.OnItemClickListenner() {
        @Override
        public void setOnItemClickListenner(View view, DepBean.DataBean dataBean) {
            // The tapped item is found by its shown text, trimmed and compared with each name in
            // selectList, not by the passed dataBean. On a match the item is taken out of
            // selectList and the selection grid, and dataBean is appended to allList and the all
            // grid.
            if (view instanceof TextView) {
                String strText = ((TextView) view).getText().toString().trim();
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).name.equals(strText)) {
                        if (selectList.size() > 0) {
                            selectList.remove(i);
                            attentionMg.removeView(view);
                            allList.add(dataBean);
                            allMg.addStrText(dataBean);
                        }
                    }
                }
            }
        }
    };


    /**
     * 全部的点击
     */
    private MyGridLayout.OnItemClickListenner allClick = new MyGridLayout.OnItemClickListenner() {

        @Override
        public void setOnItemClickListenner(View view, DepBean.DataBean dataBean) {
            // This mirrors attentionClick: an item whose trimmed text equals a name in allList
            // leaves the all grid and is appended to selectList and the selection grid.
            if (view instanceof TextView) {
                String strText = ((TextView) view).getText().toString().trim();
                for (int i = 0; i < allList.size(); i++) {
                    if (strText.equals(allList.get(i).name)) {
                        allList.remove(i);
                        allMg.removeView(view);
                        selectList.add(dataBean);
                        attentionMg.addStrText(dataBean);
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_ProfessionalScreeningPop:
                dismiss();
                break;
            case R.id.tv_final_ProfessionalScreeningPop:
                // With no listener registered, the final button does nothing and the popup stays
                // open.
                if (iOnScreeningListener != null) {
                    // Both lists are passed as new copies, so later taps in this popup don't
                    // change what the listener received.
                    iOnScreeningListener.onClick(new ArrayList<>(selectList), new ArrayList<>(allList));
                    dismiss();
                }
                break;
        }
    }

    /**
     * Keeps a copy of the caller's list, so clicks change the caller's list only through the final
     * button. Call only after construction, since the views are created in the constructor.
     */
    public void setList(List<DepBean.DataBean> depTypesIndexList) {
        this.selectList = depTypesIndexList == null ? new ArrayList<>() : new ArrayList<>(depTypesIndexList);
        // The selection grid gets the copy, so taps edit the copy and not the caller's list.
        attentionMg.addItems(selectList);
    }

    /**
     * Unlike setList, the passed list itself is kept and changed by clicks.
     */
    public void setAllList(List<DepBean.DataBean> allDepList) {
        this.allList = allDepList;
        allMg.addItems(allList);
    }

    /**
     * The first argument is the selected items and the second is the items left in the all grid.
     */
    public interface IOnScreeningListener {
        void onClick(List<DepBean.DataBean> list, List<DepBean.DataBean> all);
    }

    IOnScreeningListener iOnScreeningListener;

    /**
     * Registers the listener the final button needs; without it the popup can only be closed with
     * the close button.
     */
    public void userSelect(IOnScreeningListener iOnScreeningListener) {
        this.iOnScreeningListener = iOnScreeningListener;
    }
}
