/*
 * Binds purchase-history order rows for one of two row layouts chosen at construction, so one
 * adapter class serves both course orders and test-question orders. convert picks a binder by
 * comparing the stored layout id. Each binder maps the order's numeric state to a status label and
 * decides which of two action rows is shown. Pay, cancel and view clicks are registered as child
 * clicks, so the hosting screen receives them through the base adapter's child-click callback and
 * handles the actions there.
 */
package com.altavan.lawedu.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.OrderBean;
import com.altavan.lawedu.utils.GlideUtils;
import com.shehuan.niv.NiceImageView;

public class BuyHistoryCourseAdapter extends BaseQuickAdapter<OrderBean.DataBean.ListBean, BuyHistoryCourseAdapter.ViewHolder> {
    /**
     * Mode flag read only by the test-question binder: when it equals 5, a paid order hides its
     * one-click row.
     */
    private int type;
    /**
     * Copy of the layout id given to the base class; convert compares it with the two known
     * layouts, and any other id binds nothing at all.
     */
    private int layoutResId;

    public BuyHistoryCourseAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.layoutResId = layoutResId;
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder helper, OrderBean.DataBean.ListBean item) {
        if (layoutResId == R.layout.item_buy_history_course) {
            convertCourse(helper, item);
        } else if (layoutResId == R.layout.item_buy_history_test_questions) {
            convertTestQuestions(helper, item);
        }
    }

    private void convertTestQuestions(ViewHolder helper, OrderBean.DataBean.ListBean item) {
        // Starts empty, so a state outside -1..3 shows a blank status; such a state also skips
        // every setGone call, leaving both action rows as the recycled view last had them.
        String payState = "";
        // States map as -1 payment failed, 0 cancelled, 1 unpaid, 2 paid, 3 refunded; setGone(id,
        // true) makes a view visible and false makes it gone, and each case sets both rows because
        // a recycled row would otherwise keep the previous item's visibility.
        switch (item.state) {
            case -1:
                payState = "支付失败";
                helper.setGone(R.id.rl_oneClick_BuyHistoryTestQuestionsItem, false);
                helper.setGone(R.id.rl_twoClick_BuyHistoryTestQuestionsItem, false);
                break;
            case 0:
                payState = "已取消";
                helper.setGone(R.id.rl_oneClick_BuyHistoryTestQuestionsItem, false);
                helper.setGone(R.id.rl_twoClick_BuyHistoryTestQuestionsItem, false);
                break;
            case 1:
                payState = "未支付";
                helper.setGone(R.id.rl_oneClick_BuyHistoryTestQuestionsItem, false);
                helper.setGone(R.id.rl_twoClick_BuyHistoryTestQuestionsItem, true);
                break;
            case 2:
                payState = "已支付";
                // For type 5 a paid order shows neither action row; for example, type 5 with state
                // 2 gives the label 已支付 and both rows gone.
                if (type == 5) {
                    helper.setGone(R.id.rl_oneClick_BuyHistoryTestQuestionsItem, false);
                } else {
                    helper.setGone(R.id.rl_oneClick_BuyHistoryTestQuestionsItem, true);
                }
                helper.setGone(R.id.rl_twoClick_BuyHistoryTestQuestionsItem, false);
                break;
            case 3:
                payState = "已退款";
                helper.setGone(R.id.rl_oneClick_BuyHistoryTestQuestionsItem, false);
                helper.setGone(R.id.rl_twoClick_BuyHistoryTestQuestionsItem, false);
                break;
        }
        // All three clicks are registered on every bind whatever the state. The price is joined by
        // plain string concatenation with no formatting, so it appears exactly as its string form
        // after the ￥ sign.
        helper.setText(R.id.tv_time_BuyHistoryTestQuestionsItem, item.createTime)
                .setText(R.id.tv_status_BuyHistoryTestQuestionsItem, payState)
                .addOnClickListener(R.id.tv_pay_BuyHistoryTestQuestionsItem)
                .addOnClickListener(R.id.tv_cancel_BuyHistoryTestQuestionsItem)
                .addOnClickListener(R.id.tv_lookTestQuestions_BuyHistoryTestQuestionsItem)
                .setText(R.id.tv_title_BuyHistoryTestQuestionsItem, item.name)
                .setText(R.id.tv_price_BuyHistoryTestQuestionsItem, "￥" + item.price);
    }

    /**
     * Same state mapping as the test-question binder, except that a paid order always shows the
     * one-click row.
     */
    private void convertCourse(ViewHolder helper, OrderBean.DataBean.ListBean item) {
        String payState = "";
        switch (item.state) {
            case -1:
                payState = "支付失败";
                helper.setGone(R.id.rl_oneClick_BuyHistoryCourseItem, false);
                helper.setGone(R.id.rl_twoClick_BuyHistoryCourseItem, false);
                break;
            case 0:
                payState = "已取消";
                helper.setGone(R.id.rl_oneClick_BuyHistoryCourseItem, false);
                helper.setGone(R.id.rl_twoClick_BuyHistoryCourseItem, false);
                break;
            case 1:
                payState = "未支付";
                helper.setGone(R.id.rl_oneClick_BuyHistoryCourseItem, false);
                helper.setGone(R.id.rl_twoClick_BuyHistoryCourseItem, true);
                break;
            case 2:
                payState = "已支付";
                helper.setGone(R.id.rl_oneClick_BuyHistoryCourseItem, true);
                helper.setGone(R.id.rl_twoClick_BuyHistoryCourseItem, false);
                break;
            case 3:
                payState = "已退款";
                helper.setGone(R.id.rl_oneClick_BuyHistoryCourseItem, false);
                helper.setGone(R.id.rl_twoClick_BuyHistoryCourseItem, false);
                break;
        }
        // Unlike the test-question row, no view-questions click is registered here.
        helper.setText(R.id.tv_time_BuyHistoryCourseItem, item.createTime)
                .setText(R.id.tv_status_BuyHistoryCourseItem, payState)
                .addOnClickListener(R.id.tv_pay_BuyHistoryCourseItem)
                .addOnClickListener(R.id.tv_cancel_BuyHistoryCourseItem)
                .setText(R.id.tv_title_BuyHistoryCourseItem, item.name)
                .setText(R.id.tv_price_BuyHistoryCourseItem, "￥" + item.price);
    }

    /**
     * Inner rather than static, so setImage can reach the enclosing adapter's mContext for image
     * loading.
     */
    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Loads only when the id resolves to a NiceImageView and the url is non-empty; otherwise
         * the view is untouched and a recycled row keeps its old image. teacher_course_err is
         * passed to GlideUtils as the fallback image.
         */
        public void setImage(int viewId, String url) {
            View view = itemView.findViewById(viewId);
            if (view != null && view instanceof NiceImageView && !TextUtils.isEmpty(url)) {
                GlideUtils.loadImage(mContext, url, (NiceImageView) view, R.mipmap.teacher_course_err);
            }

        }

    }
}
