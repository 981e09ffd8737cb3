package com.altavan.lawedu.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.MealListBean;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.TTView;

/**
 * @Description: 套餐列表
 */
public class MealListAdapter extends BaseQuickAdapter<MealListBean.DataBean.ListBean, MealListAdapter.ViewHolder> {

    public MealListAdapter() {
        super(R.layout.item_meal_list);
    }

    @Override
    protected void convert(ViewHolder helper, MealListBean.DataBean.ListBean item) {
        helper.setContent(R.id.ttv_mealName_ListMealItem, item.name);
        helper.setContent(R.id.ttv_mealNumber_ListMealItem, TzUtils.isContent(item.code));
        helper.setContent(R.id.ttv_examTime_ListMealItem, TzUtils.interceptTimeString(item.trainStart, 16) + "至" + TzUtils.interceptTimeString(item.trainEnd, 16));
        helper.setContent(R.id.ttv_mealTime_ListMealItem, TzUtils.interceptTimeString(item.startTime) + "至" + TzUtils.interceptTimeString(item.endTime));
        helper.setContent(R.id.ttv_makeUpExamTime_ListMealItem, TzUtils.interceptTimeString(item.againStartTime, 16) + "至" + TzUtils.interceptTimeString(item.againEndTime, 16));
        helper.setContent(R.id.ttv_isExam_ListMealItem, item.isExams == 1 ? "是" : "否");
        helper.addOnClickListener(R.id.ll_ListMealItem);

        // setGone with false hides the view, so meals without an exam show no exam or make-up exam
        // times; a reused row shows them again for a meal with an exam.
        if (item.isExams != 1) {
            helper.setGone(R.id.ttv_examTime_ListMealItem, false);
            helper.setGone(R.id.ttv_makeUpExamTime_ListMealItem, false);
        } else {
            helper.setGone(R.id.ttv_examTime_ListMealItem, true);
            helper.setGone(R.id.ttv_makeUpExamTime_ListMealItem, true);
        }

        String statue = "";
        int colorId = 0;

        // When cnt is 0 or less the row shows "未选择" whatever uspState holds. A uspState outside 1
        // to 4 leaves the status empty (setContent clears it) and the colour 0, which
        // setContentColor skips.
        if (item.cnt > 0) {
            switch (item.uspState) {
                case 4:
                    statue = "未缴费";
                    colorId = mContext.getResources().getColor(R.color.theme_color);
                    break;
                case 1:
                    statue = "未审核";
                    colorId = mContext.getResources().getColor(R.color.theme_color);
                    break;
                case 2:
                    statue = "已审核";
                    colorId = mContext.getResources().getColor(R.color.bule_2abaff);
                    break;
                case 3:
                    statue = "审核未通过";
                    colorId = mContext.getResources().getColor(R.color.red_b30000);
                    break;
            }
        } else {
            statue = "未选择";
            colorId = mContext.getResources().getColor(R.color.theme_color);
        }

        helper.setContent(R.id.ttv_mealStatus_ListMealItem, statue);
        helper.setContentColor(R.id.ttv_mealStatus_ListMealItem, colorId);
    }

    public class ViewHolder extends BaseViewHolder {


        public ViewHolder(View view) {
            super(view);
        }

        // 设置 自身为内容的控件的内容
        public void setContent(int viewId, String content) {
            View view = itemView.findViewById(viewId);
            // instanceof is already false for null, so the null test adds nothing.
            if (view instanceof TTView && view != null) {
                // Empty content clears the view, so a reused row does not keep what it showed
                // before. An empty status from an unlisted uspState is one such case.
                if (!TextUtils.isEmpty(content)) {
                    ((TTView) view).setContent(content);
                } else {
                    ((TTView) view).setContent("");
                }
            }
        }


        // 设置 自身为内容的控件的内容颜色
        public void setContentColor(int viewId, int colorId) {
            // colorId is a resolved colour value from getColor, not a resource id.
            View view = itemView.findViewById(viewId);
            if (view instanceof TTView && view != null) {
                ((TTView) view).setContentColor(colorId);
            }
        }

    }
}
