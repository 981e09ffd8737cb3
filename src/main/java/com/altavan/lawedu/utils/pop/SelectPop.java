/*
 * Generic single-choice popup over a list of strings. SelectPopAdapter shows each string, and
 * tapping a row's text reports the string and its position to the listener and then dismisses.
 * showAsDown places the window under an anchor view. It either uses a plain drop-down or a
 * bottom-anchored window sized to the space below the anchor, depending on the platform version.
 */
package com.altavan.lawedu.utils.pop;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.MyDividerItemDecoration;

import java.util.List;

public class SelectPop extends PopupWindow {

    private Context context;
    private List<String> list;
    private RecyclerView rv;
    private SelectPopAdapter adapter;

    // 接口回调
    IOnPopClick selectOnPopClick;

    public SelectPop(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setOutsideTouchable(true);

        ColorDrawable dw = new ColorDrawable(0x0000);
        setBackgroundDrawable(dw);

        adapter = new SelectPopAdapter();
        adapter.setNewData(list);
        rv = view.findViewById(R.id.rv_SelectPop);
        rv.addItemDecoration(new MyDividerItemDecoration(context, MyDividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new SelectPopClick());
    }

    private class SelectPopClick implements BaseQuickAdapter.OnItemChildClickListener {
        //item 子view 点击事件监听
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
            // Read from the same list given to the adapter, so index i is the row that was tapped.
            String s = list.get(i);
            switch (view.getId()) {
                case R.id.tv_text_SelectPopItem:
                    if (selectOnPopClick != null) {
                        selectOnPopClick.itemClick(s,i);
                    }
                    dismiss();
                    break;
            }
        }
    }

    public void SelectPopClick(IOnPopClick selectOnPopClick) {
        this.selectOnPopClick = selectOnPopClick;
    }

    public interface IOnPopClick {
        void itemClick(String name,int position);
    }

    public void showAsDown(View anchor) {
        //        展示弹框
        //高版本直接在锚点下方展示，否则按锚点下方剩余高度贴底展示
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            super.showAsDropDown(anchor);
        } else {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Example: a screen height of 1920 px with the anchor's bottom at 400 px gives a 1520
            // px window, which with BOTTOM gravity covers exactly the area below the anchor.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // The new height replaces the WRAP_CONTENT set in initView and stays on the window for
            // later shows.
            setHeight(h);
            super.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }
}
