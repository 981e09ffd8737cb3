/*
 * Lets the user pick an area from up to three columns, chosen by areaType: 1 shows provinces only,
 * 2 adds cities, and 3 adds counties. Construction requests the first column. Each pick in a
 * column that is not the deepest one shown requests the next column with the picked id. Each
 * response fills its adapter and attaches the click handler for that column. Only a pick in the
 * deepest shown column sets areaId and areaName. The confirm button passes these to the listener
 * set with selectArea and then dismisses the popup.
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
import com.altavan.lawedu.bean.AreaBean;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.listener.IOnStringIntListener;
import com.altavan.lawedu.view.BaseTextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Describe : 地区选择
 */
public class SelectAreaPop extends PopupWindow implements View.OnClickListener {

    private Context context;
    private BaseTextView tvProvince;
    private BaseTextView tvCity;
    private BaseTextView tvCounty;
    private RecyclerView rvProvince;
    private RecyclerView rvCity;
    private RecyclerView rvCounty;
    private BaseTextView tvDetermine;
    /**
     * Set only when an item of the deepest shown level is picked; before that, or after a new pick
     * above it, confirming passes a null name and 0.
     */
    private int areaId;//选择地区的id
    private String areaName;
    private ImageView ivClose;

    private SelectAreaPopAdapter cityAdapter;
    private SelectAreaPopAdapter countyAdapter;
    private SelectAreaPopAdapter provinceAdapter;

    /**
     * Sets how many columns are visible and which column's pick is final.
     */
    private int areaType;
    /**
     * Used only as the second argument of the first request, for the province list.
     */
    private int area;


    public SelectAreaPop(Context context, int areaType, int area) {
        this.context = context;
        this.areaType = areaType;
        this.area = area;
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_select_area, null);
        setContentView(inflate);
        setOutsideTouchable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at 350 dp, converted to pixels.
        setHeight(DimenUtil.dip2px(350));
        // A fully transparent background drawable lets the layout's own background show.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        //获取控件
        tvProvince = inflate.findViewById(R.id.tv_province_SelectAreaPop);
        tvCity = inflate.findViewById(R.id.tv_city_SelectAreaPop);
        tvCounty = inflate.findViewById(R.id.tv_county_SelectAreaPop);

        rvProvince = inflate.findViewById(R.id.rv_province_SelectAreaPop);
        rvCity = inflate.findViewById(R.id.rv_city_SelectAreaPop);
        rvCounty = inflate.findViewById(R.id.rv_county_SelectAreaPop);
        tvDetermine = inflate.findViewById(R.id.tv_determine_SelectAreaPop);

        ivClose = inflate.findViewById(R.id.iv_close_SelectAreaPop);

        // Each adapter gets its level number, which picks the name field it displays: getP, getM
        // or getC.
        provinceAdapter = new SelectAreaPopAdapter(1);
        cityAdapter = new SelectAreaPopAdapter(2);
        countyAdapter = new SelectAreaPopAdapter(3);

        rvProvince.setLayoutManager(new LinearLayoutManager(context));
        rvCounty.setLayoutManager(new LinearLayoutManager(context));
        rvCity.setLayoutManager(new LinearLayoutManager(context));

        rvProvince.setAdapter(provinceAdapter);
        rvCity.setAdapter(cityAdapter);
        rvCounty.setAdapter(countyAdapter);

        // Any other areaType leaves all three columns visible, and the click handlers then act as
        // they do for 3.
        switch (areaType) {
            case 1://只显示省
                tvCity.setVisibility(View.GONE);
                tvCounty.setVisibility(View.GONE);

                rvCity.setVisibility(View.GONE);
                rvCounty.setVisibility(View.GONE);
                break;
            case 2://显示省和市
                tvCounty.setVisibility(View.GONE);

                rvCounty.setVisibility(View.GONE);
                break;
            case 3://显示省,市,县
                break;
        }
        // The request is sent before the buttons get their listeners. The response arrives later
        // through GetArea.
        getData(areaType);
        tvDetermine.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    private void getData(int areaType) {
        //获取接口
        Call<AreaBean> call = NetUtil.getInstance().createService(InterFace.class)
                .getArea(1, area, 0);
        call.enqueue(new GetArea());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_SelectAreaPop:
                dismiss();
                break;
            case R.id.tv_determine_SelectAreaPop:
                // With no listener set, confirming does nothing and the popup stays open.
                if (onStringIntListener != null) {
                    onStringIntListener.onStringIntListner(areaName, areaId);
                    dismiss();
                }
                break;
        }
    }


    //省的列表
    private class GetArea implements Callback<AreaBean> {

        @Override
        public void onResponse(Call<AreaBean> call, Response<AreaBean> response) {
            // The province list is shown only when a body exists and its error code is 1.
            // Otherwise, and on failure, the column stays empty and only a log line is written.
            if (response.body() != null && response.body().getResult().getErrorCode() == 1) {
                List<AreaBean.AreasBean> areaList = response.body().getAreas();
                provinceAdapter.setNewData(areaList);
                //设置省的点击
                provinceAdapter.setOnItemChildClickListener(new ProvinceItemClick());
            }
        }

        @Override
        public void onFailure(Call<AreaBean> call, Throwable t) {
            LogUtils.d("获取地区失败：" + t);
        }
    }

    //市的列表
    private class GetCityArea implements Callback<AreaBean> {

        @Override
        public void onResponse(Call<AreaBean> call, Response<AreaBean> response) {
            if (response.body() != null && response.body().getResult().getErrorCode() == 1) {
                List<AreaBean.AreasBean> cityList = response.body().getAreas();
                // setNewData replaces the whole city column, so picking another province swaps in
                // that province's cities.
                cityAdapter.setNewData(cityList);
                //设置市的点击
                cityAdapter.setOnItemChildClickListener(new CityItemClick());
            }
        }

        @Override
        public void onFailure(Call<AreaBean> call, Throwable t) {
            // A failed city request only logs, and the city column keeps whatever it showed
            // before.
            LogUtils.d("获取市失败" + t);
        }
    }

    //县区的列表
    private class GetCountyArea implements Callback<AreaBean> {

        @Override
        public void onResponse(Call<AreaBean> call, Response<AreaBean> response) {
            if (response.body() != null && response.body().getResult().getErrorCode() == 1) {
                List<AreaBean.AreasBean> countyList = response.body().getAreas();
                // This fills the county column that a new province pick cleared, or replaces the
                // counties of a previous city.
                countyAdapter.setNewData(countyList);
                //设置县区的点击
                countyAdapter.setOnItemChildClickListener(new CountyItemClick());
            }
        }

        @Override
        public void onFailure(Call<AreaBean> call, Throwable t) {
            LogUtils.d("获取县失败" + t);
        }
    }


    /**
     * 点击一级列表
     */
    private class ProvinceItemClick implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The row's bean is read from the province adapter's current data at the tapped
            // position.
            AreaBean.AreasBean bean = provinceAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_text_SelectSitePopItem:
                    // Highlights the tapped row and clears the highlight from the previously
                    // tapped row.
                    provinceAdapter.setItemClick(position);
                    if (areaType == 1) {
                        areaId = bean.getId();
                        // With only provinces shown, the final name is the province name alone.
                        areaName = bean.getP();
                    } else {
                        // A new province drops the pick made under the old one and its county column.
                        areaId = 0;
                        areaName = null;
                        countyAdapter.setNewData(null);
                        getCity(bean.getId());
                    }
                    break;
            }
        }
    }

    /**
     * 点击二级列表
     */
    private class CityItemClick implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Picks are read from the city adapter's data, which the latest city response
            // replaced.
            AreaBean.AreasBean bean = cityAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_text_SelectSitePopItem:
                    cityAdapter.setItemClick(position);
                    if (areaType == 2) {
                        areaId = bean.getId();
                        // The name joins province and city with no separator: province "A" and
                        // city "B" give "AB".
                        areaName = bean.getP() + bean.getM();
                    } else {
                        // A new city drops the county picked under the old one.
                        areaId = 0;
                        areaName = null;
                        // For areaType 3 the city's id requests its counties, and the pick stays
                        // unset until a county is tapped.
                        getCounty(bean.getId());
                    }
                    break;
            }
        }
    }

    /**
     * 点击最后一级列表
     */
    private class CountyItemClick implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            AreaBean.AreasBean bean = countyAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_text_SelectSitePopItem:
                    countyAdapter.setItemClick(position);
                    areaId = bean.getId();
                    // The full three-part name is built, for example "A" + "B" + "C" gives "ABC",
                    // and areaId becomes the county's id.
                    areaName = bean.getP() + bean.getM() + bean.getC();
                    break;
            }

        }
    }


    /**
     * 根据省ID获取市区列表
     *
     * @param id 省id
     */
    private void getCity(int id) {
        //省id来获取市
        Call<AreaBean> call = NetUtil.getInstance().createService(InterFace.class)
                .getArea(2, 0, id);
        call.enqueue(new GetCityArea());
    }

    /**
     * 根据城市ID获取县区列表
     *
     * @param id 市id
     */
    private void getCounty(int id) {
        //市id来获取县区
        Call<AreaBean> call = NetUtil.getInstance().createService(InterFace.class)
                .getArea(3, 0, id);
        call.enqueue(new GetCountyArea());
    }



    /*--------------必须 start --------------*/
    public IOnStringIntListener onStringIntListener;

    /**
     * Registers the listener that receives the name and id; the confirm button depends on it.
     */
    public void selectArea(IOnStringIntListener onStringIntListener) {
        this.onStringIntListener = onStringIntListener;
    }
    /*--------------必须 end --------------*/
}
