/*
 * Explains why no approved training package is available and offers the package screen. onCreate
 * picks the message from the bound list: if any entry has a non-empty packageID, a choice is
 * waiting for approval; otherwise none was chosen. Both buttons dismiss the dialog, and only
 * confirm opens SetMealActivity.
 */
package com.altavan.lawedu.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.IsHaveBindMealBean;
import com.altavan.lawedu.ui.home.activity.SetMealActivity;

import java.util.List;

/**
 * Tells the user there is no approved training package (none chosen, or chosen and not approved
 * yet) and leads to the package choice. cancelable: whether a tap outside closes it.
 */
public class SelectMealDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private final boolean cancelable;
    private final List<IsHaveBindMealBean.DataBean> list;

    public SelectMealDialog(Context context, boolean cancelable, List<IsHaveBindMealBean.DataBean> list) {
        super(context);
        this.context = context;
        this.cancelable = cancelable;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_meal);
        setCanceledOnTouchOutside(cancelable);
        boolean submitted = false;
        // A null or empty list, or one whose entries all lack a packageID, gives the "no package
        // chosen" text; a single entry with packageID "7" among blank ones is enough for the
        // waiting-for-approval text.
        if (list != null) for (IsHaveBindMealBean.DataBean bean : list) {
            if (!TextUtils.isEmpty(bean.packageID)) submitted = true;
        }
        ((TextView) findViewById(R.id.tv_content_SelectMealDialog)).setText(submitted
                ? "您选择的培训套餐尚未审核通过，请等待审核或查看套餐状态。"
                : "您还没有选择培训套餐，请先选择套餐。");
        findViewById(R.id.tv_cancel_SelectMealDialog).setOnClickListener(this);
        findViewById(R.id.tv_confirm_SelectMealDialog).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_confirm_SelectMealDialog) {
            // The cast needs an Activity context; any other Context throws ClassCastException
            // here.
            SetMealActivity.openActivity((Activity) context, 1);
        }
    }
}
