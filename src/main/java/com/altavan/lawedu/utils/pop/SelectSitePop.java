/*
 * Popup that fetches the station types from the server as soon as it is constructed and lets the
 * user pick one before confirming. GetSite fills SelectSitePopAdapter on a successful response and
 * only then attaches the row click handler. A row tap highlights that row and copies its name, id,
 * statype id and area id into fields. Confirm sends those four values to the listener and
 * dismisses; close only dismisses. It uses the same layout and view ids as the department popup.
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
import com.altavan.lawedu.bean.StationBean;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.view.BaseTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectSitePop extends PopupWindow implements View.OnClickListener {
    private BaseTextView tvDetermine;
    private ImageView ivClose;
    private RecyclerView rv;
    private SelectSitePopAdapter adapter;
    /**
     * This field and the next three are filled by a row tap; until then they hold their defaults
     * of 0, and name holds null.
     */
    private int id;
    private int statypeId;
    private String name;
    private int areaId;
    private Context context;

    public SelectSitePop(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_site, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at 350 dp converted to pixels, independent of how many stations
        // load.
        setHeight(DimenUtil.dip2px(350));

        setOutsideTouchable(false);

        ColorDrawable dw = new ColorDrawable(0x0000);
        setBackgroundDrawable(dw);
        tvDetermine = view.findViewById(R.id.tv_determine_SelectDepPop);
        ivClose = view.findViewById(R.id.iv_close_SelectDepPop);
        rv = view.findViewById(R.id.rv_SelectDepPop);

//        点击dismiss 窗口
        tvDetermine.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        adapter = new SelectSitePopAdapter();

        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is attached empty; rows appear only once the request succeeds.
        rv.setAdapter(adapter);
        getData();
    }

    private void getData() {

        Call<StationBean> call = NetUtil.getInstance().createService(InterFace.class).getSite();
        call.enqueue(new GetSite());
    }

    private class GetSite implements Callback<StationBean> {

        @Override
        public void onResponse(Call<StationBean> call, Response<StationBean> response) {
            // A missing body, such as on a non-2xx HTTP response, ends here without touching the
            // list.
            if (response.body() == null) return;

            // Only error code 1 is treated as success; any other code leaves the list as it was.
            if (response.body().getResult().getErrorCode() ==1){

                adapter.setNewData(response.body().getStation_types());
                // The click listener is set only after data arrives, so there are no rows to tap
                // before then.
                adapter.setOnItemChildClickListener(new SelectDepPopClick());
            }
        }

        @Override
        public void onFailure(Call<StationBean> call, Throwable t) {
            LogUtils.d("获取站点失败：" + t);
        }
    }

    private class SelectDepPopClick implements BaseQuickAdapter.OnItemChildClickListener {
        //item 子view 点击事件监听
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
            // The outer adapter is named explicitly because the parameter called adapter hides the
            // field.
            StationBean.StationTypesBean item = SelectSitePop.this.adapter.getData().get(i);
            switch (view.getId()) {
                case R.id.tv_text_SelectSitePopItem:
                    // The tap only highlights the row and records its values; nothing is reported
                    // until confirm.
                    SelectSitePop.this.adapter.setItemClick(i);
                    name = item.getName();
                    id = item.getId();
                    statypeId = item.getStatype_id();
                    areaId = item.getArea_id();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_determine_SelectDepPop:
                // 接口回调
                if (onSelectSitePop != null){
                    onSelectSitePop.getSite(name,id,statypeId,areaId);
                    dismiss();
                }
                break;
            case R.id.iv_close_SelectDepPop:
                dismiss();
                break;
        }
    }

    public interface IOnSelectSitePop{
        void getSite(String name,int id,int statypeId, int areaId);
    }
    // 接口回调
    IOnSelectSitePop onSelectSitePop;

    public void selectSelectDepItemClick(IOnSelectSitePop onSelectSitePop) {
        this.onSelectSitePop = onSelectSitePop;
    }

}
