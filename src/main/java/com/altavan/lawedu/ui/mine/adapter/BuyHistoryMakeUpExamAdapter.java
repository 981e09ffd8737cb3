/*
 * Binds make-up exam orders from TestOrderBean into one fixed row layout. It turns each order's
 * state into a status label and shows at most one of two action rows. Pay and cancel clicks are
 * registered as child clicks, so they reach the host through the base adapter's callback.
 */
package com.altavan.lawedu.ui.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.TestOrderBean;
import com.altavan.lawedu.utils.TimeFormatUtil;

import java.util.Date;

public class BuyHistoryMakeUpExamAdapter extends BaseQuickAdapter<TestOrderBean.TestOrdersBean, BuyHistoryMakeUpExamAdapter.ViewHolder> {
    public BuyHistoryMakeUpExamAdapter() {
        super(R.layout.item_buy_history_make_up_exam);
    }

    @Override
    protected void convert(ViewHolder helper, TestOrderBean.TestOrdersBean item) {
        // Stays empty for a state other than 1, 2 or 3; such a state also leaves both action rows
        // with the visibility the recycled view last had.
        String payState = "";
        // These codes differ from the course orders: 1 unpaid shows the two-click row, 2 paid
        // shows the one-click row, and 3 means cancelled and hides both.
        switch (item.getState()) {
            case 1:
                payState = "未支付";
                helper.setGone(R.id.rl_oneClick_BuyHistoryMakeUpExamItem, false);
                helper.setGone(R.id.rl_twoClick_BuyHistoryMakeUpExamItem, true);
                break;
            case 2:
                payState = "已支付";
                helper.setGone(R.id.rl_oneClick_BuyHistoryMakeUpExamItem, true);
                helper.setGone(R.id.rl_twoClick_BuyHistoryMakeUpExamItem, false);
                break;
            case 3:
                payState = "已取消";
                helper.setGone(R.id.rl_oneClick_BuyHistoryMakeUpExamItem, false);
                helper.setGone(R.id.rl_twoClick_BuyHistoryMakeUpExamItem, false);
                break;
        }
        // add_time is wrapped in a Date and formatted by TimeFormatUtil.dateToStrLong; given a
        // number, new Date reads it as milliseconds since the epoch.
        helper.setText(R.id.tv_time_BuyHistoryMakeUpExamItem, TimeFormatUtil.dateToStrLong(new Date(item.getAdd_time())))
                .setText(R.id.tv_status_BuyHistoryMakeUpExamItem, payState)
                .setText(R.id.tv_title_BuyHistoryMakeUpExamItem, item.getName())
                .addOnClickListener(R.id.tv_pay_BuyHistoryMakeUpExamItem)
                .addOnClickListener(R.id.tv_cancel_BuyHistoryMakeUpExamItem)
                .setText(R.id.tv_price_BuyHistoryMakeUpExamItem, "￥" + item.getPrice());
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

    }
}
