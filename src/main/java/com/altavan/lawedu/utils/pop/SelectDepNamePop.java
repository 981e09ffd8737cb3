/*
 * Fetches department names for the given sationId, areaId and dep_id, and lists them for a single
 * pick. If the response has error code 1 and a non-empty list, the adapter is filled and row taps
 * are enabled. If not, a toast is shown and the popup dismisses itself. Tapping a row highlights
 * it and stores its name. The confirm button dismisses the popup and passes the name to the
 * listener set with onStringClick.
 */
package com.altavan.lawedu.utils.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.bean.DepNameBean;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.listener.IOnStringListener;
import com.altavan.lawedu.view.BaseTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Describe : 根据地区查询部门名称
 */
public class SelectDepNamePop extends PopupWindow implements View.OnClickListener {

    private Context context;
    private BaseTextView tvDetermine;
    private ImageView ivClose;
    private int sationId;
    private int areaId;
    private RecyclerView rv;
    private SelectDepNamePopAdapter adapter;
    private int dep_id;

    public SelectDepNamePop(Context context, int sationId, int areaId, int dep_id) {
        this.context = context;
        this.sationId = sationId;
        this.areaId = areaId;
        this.dep_id = dep_id;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_select_site, null);
        setContentView(inflate);

        tvDetermine = inflate.findViewById(R.id.tv_determine_SelectDepPop);
        ivClose = inflate.findViewById(R.id.iv_close_SelectDepPop);
        rv = inflate.findViewById(R.id.rv_SelectDepPop);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DimenUtil.dip2px(350));
        setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        tvDetermine.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        adapter = new SelectDepNamePopAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // The request starts during construction, so a caller may see the popup dismiss itself if
        // no names come back.
        getData();
    }

    /**
     * 获取部门名
     */
    private void getData() {
        // The three constructor values are sent unchanged as the request arguments, and GetDepName
        // handles the reply.
        Call<DepNameBean> depName = NetUtil.getInstance().createService(InterFace.class)
                .getDepName(sationId, areaId, dep_id);
        depName.enqueue(new GetDepName());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_SelectDepPop:
                dismiss();
                break;
            case R.id.tv_determine_SelectDepPop:
                // Dismissal happens before the listener runs, and name is still null if no row was
                // tapped.
                if (onStringListener != null) {
                    dismiss();
                    onStringListener.onStringListener(name);
                }
                break;
        }
    }


    //获取部门名
    private class GetDepName implements Callback<DepNameBean> {

        @Override
        public void onResponse(Call<DepNameBean> call, Response<DepNameBean> response) {
            // An empty but successful list is treated like an error: it shows the toast and closes
            // the popup.
            if (response.body() != null && response.body().getResult().getErrorCode() == 1
                    && response.body().getDepNames().size() > 0) {
                adapter.setNewData(response.body().getDepNames());
                //点击
                adapter.setOnItemChildClickListener(new SelectDepPopClick());
            } else {
                App.toast(R.string.the_area_not_depname);
                dismiss();
            }
        }

        @Override
        public void onFailure(Call<DepNameBean> call, Throwable t) {
            // Unlike an empty reply, a failure only logs, and the popup stays open with no rows.
            LogUtils.d("获取部门名称失败：" + t);
        }
    }

    //点击部门名
    private class SelectDepPopClick implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Each row's item is the department name string itself, so that string is what gets
            // stored.
            String depName = SelectDepNamePop.this.adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_text_SelectSitePopItem:
                    SelectDepNamePop.this.adapter.setItemClick(position);
                    name = depName;
                    break;
            }
        }
    }

    /**
     * The chosen department name; it stays null until a row is tapped and is replaced by each
     * later tap.
     */
    private String name;

    /*--------------必须 start --------------*/
    IOnStringListener onStringListener;

    /**
     * Registers the listener that the confirm button needs in order to act.
     */
    public void onStringClick(IOnStringListener onStringListener) {
        this.onStringListener = onStringListener;
    }
    /*--------------必须 end --------------*/
}
