/*
 * A bottom-sheet style popup that loads the department categories for the station type given to
 * the constructor and hands a chosen name and id to a registered listener. The constructor
 * inflates the layout, wires the confirm and close buttons, and starts an asynchronous Retrofit
 * request straight away, so loading begins as soon as the popup is built rather than when it is
 * shown. The confirm button dismisses the popup and then calls the listener with the name and
 * dep_id fields. The close button only dismisses.
 */
package com.altavan.lawedu.utils.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.DepBean;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.view.BaseTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectDepPop extends PopupWindow implements View.OnClickListener {

    private Context context;
    private BaseTextView tvDetermine;
    private ImageView ivClose;
    private RecyclerView rv;
    private LinearLayout ll;
    /**
     * Station type id passed as the argument of the department request; it is set once in the
     * constructor.
     */
    private int statype_id;
    private String name;
    private int dep_id;

    // 接口回调
    IOnSelectDepPop onSelectDepPop;

    public SelectDepPop(Context context, int statype_id) {
        this.context = context;
        this.statype_id = statype_id;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_site, null);
        setContentView(view);
        tvDetermine = view.findViewById(R.id.tv_determine_SelectDepPop);
        ivClose = view.findViewById(R.id.iv_close_SelectDepPop);
        rv = view.findViewById(R.id.rv_SelectDepPop);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at 350 dp converted to pixels, so the window does not grow or shrink
        // with its content.
        setHeight(DimenUtil.dip2px(350));

        // Outside taps do not dismiss the popup, so the user leaves it through the confirm or
        // close button.
        setOutsideTouchable(false);

        ColorDrawable dw = new ColorDrawable(0x0000);
        setBackgroundDrawable(dw);
//        点击dismiss 窗口
        tvDetermine.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        rv.setLayoutManager(new LinearLayoutManager(context));
        getData();
    }

    private void getData() {
        Call<DepBean> call = NetUtil.getInstance().createService(InterFace.class).getDepType(statype_id);
        // enqueue runs the request in the background and delivers the result to GetDep later, so
        // initView returns before any data arrives.
        call.enqueue(new GetDep());
    }

    private class GetDep implements Callback<DepBean> {

        @Override
        public void onResponse(Call<DepBean> call, Response<DepBean> response) {
        }

        @Override
        public void onFailure(Call<DepBean> call, Throwable t) {
            // A failure is only written to the log; nothing is shown to the user.
            LogUtils.d("获取部门大类失败：" + t);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_determine_SelectDepPop:
                // 接口回调
                if (onSelectDepPop != null){
                    dismiss();
                    onSelectDepPop.getDep(name,dep_id);

                }
                break;
            case R.id.iv_close_SelectDepPop:
                dismiss();
                break;
        }
    }

    private class SelectDepPopClick implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        }
    }

    public interface IOnSelectDepPop {
        void getDep(String name, int dep_id);
    }

    /**
     * Stores the single listener used by confirm; a later call replaces the earlier one.
     */
    public void selectSelectDepItemClick(IOnSelectDepPop onSelectDepPop) {
        this.onSelectDepPop = onSelectDepPop;
    }

}
