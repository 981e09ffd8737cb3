/*
 * Popup for choosing one of several login roles. The roles go into SelectMultiRoleAdapter inside a
 * ListLoadLayout with pull-to-refresh switched off. Tapping a role stores its id and highlights
 * it. The confirm button calls TzUtils.lightOn, dismisses, and passes the stored id to the
 * listener. If confirm is pressed before any role is tapped, roleId is still null when it is
 * passed on.
 */
package com.altavan.lawedu.utils.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.MultiRoleLoginBean;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.listener.IOnRoleListener;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.view.BaseTextView;

import java.util.List;

public class SelectMultiRolePop extends PopupWindow implements View.OnClickListener {
    private ListLoadLayout loadLayout;
    private BaseTextView tv;
    private Context context;
    private SelectMultiRoleAdapter adapter;
    private List<MultiRoleLoginBean.DataBean.RolesBean> multiRoleLoginBean;
    /**
     * Id of the last tapped role; null until a row is tapped and overwritten on each tap.
     */
    private String roleId;

    public SelectMultiRolePop(Context context, List<MultiRoleLoginBean.DataBean.RolesBean> multiRoleLoginBean) {
        this.context = context;
        this.multiRoleLoginBean = multiRoleLoginBean;
        initView();
    }


    private void initView() {
        // With a null parent and attachToRoot false the view is inflated detached, ready for
        // setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_multi_role, null, false);
        setContentView(view);
        setOutsideTouchable(false);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DimenUtil.dip2px(350));

        ColorDrawable cd = new ColorDrawable(0x0000);
        setBackgroundDrawable(cd);

        tv = view.findViewById(R.id.tv_confirm_SelectMultiRolePop);
        loadLayout = view.findViewById(R.id.list_SelectMultiRolePop);

        tv.setOnClickListener(this);

        adapter = new SelectMultiRoleAdapter();

        // Refresh is stopped and disabled because the full role list arrives through the
        // constructor and there is nothing to reload.
        loadLayout.getSrl().setRefreshing(false);
        loadLayout.getSrl().setEnabled(false);

        loadLayout.getRv().setAdapter(adapter);
        adapter.setNewData(multiRoleLoginBean);
        adapter.setOnItemChildClickListener(new OnItemClick());
    }

    private class OnItemClick implements BaseQuickAdapter.OnItemChildClickListener {


        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            switch (view.getId()) {
                case R.id.tv_SelectMultiRoleAdapter:
                    // The id is read from the adapter's own data, so it matches the row shown at
                    // that position.
                    roleId = adapter.getData().get(position).id;
                    adapter.setItemClick(position);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_SelectMultiRolePop:
                // The cast requires a BaseActivity as the popup's context; any other Context
                // throws ClassCastException here when confirm is pressed.
                TzUtils.lightOn((BaseActivity) context);
                dismiss();
                if (onRoleListener != null) {
                    onRoleListener.getRoleId(roleId);
                }
                break;
        }
    }

    // 接口回调
    IOnRoleListener onRoleListener;

    /**
     * Stores the listener called on confirm; a later call replaces it.
     */
    public void getRoleId(IOnRoleListener onRoleListener) {
        this.onRoleListener = onRoleListener;
    }
}
