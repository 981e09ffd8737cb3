/*
 * A drop-down list popup that shows bound meal packages. Tapping a row's text reports that
 * package's fields to a listener and closes the popup. The list passed to the constructor is given
 * to SelectMealPopAdapter for display and is also read back by position in the click handler, so
 * both must refer to the same data in the same order.
 */
package com.altavan.lawedu.utils.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.HaveBindMealBean;
import com.altavan.lawedu.utils.MyDividerItemDecoration;

import java.util.List;

public class SelectMealPop extends PopupWindow {

    private Context context;
    /**
     * Click positions index straight into this list, so it has to match what the adapter shows row
     * for row.
     */
    private List<HaveBindMealBean.DataBean> list;
    private RecyclerView rv;
    private SelectMealPopAdapter adapter;

    // 接口回调
    IOnPopClick selectOnPopClick;

    public SelectMealPop(Context context, List<HaveBindMealBean.DataBean> list) {
        this.context = context;
        this.list = list;
        initView();
    }

    private void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Lets taps outside the window dismiss it; the background drawable set below is part of
        // what makes outside touches work on a PopupWindow.
        setOutsideTouchable(true);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_select, null);
        setContentView(view);

        ColorDrawable dw = new ColorDrawable(0x0000);
        setBackgroundDrawable(dw);


        adapter = new SelectMealPopAdapter();
        adapter.setNewData(list);
        rv = view.findViewById(R.id.rv_SelectPop);
        rv.addItemDecoration(new MyDividerItemDecoration(context, MyDividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        // This fires only for views the adapter registers as child click targets, which here is
        // the row text.
        adapter.setOnItemChildClickListener(new SelectPopClick());
    }

    private class SelectPopClick implements BaseQuickAdapter.OnItemChildClickListener {
        //item 子view 点击事件监听
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
            HaveBindMealBean.DataBean s = list.get(i);
            switch (view.getId()) {
                case R.id.tv_text_SelectPopItem:
                    if (selectOnPopClick != null) {
                        // Sends the tapped item's id, name, type, three flag values, uspID and
                        // test end time in the interface's parameter order.
                        selectOnPopClick.itemClick(s.id,s.name,s.type,s.isPreventStudyCheat,s.isPreventExamsCheat,s.isPractice,s.uspID,s.testEndTime);
                    }
                    // The popup closes whether or not a listener is registered.
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Stores the single listener for row taps, replacing any earlier one.
     */
    public void SelectPopClick(IOnPopClick selectOnPopClick) {
        this.selectOnPopClick = selectOnPopClick;
    }

    public interface IOnPopClick {
        void itemClick(String mealID, String mealName, int type, int isPreventStudyCheat, int isPreventExamsCheat, int isPractice, String uspID, String testEndTime);
    }
}
