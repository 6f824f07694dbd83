package com.example.tianheng.tianheng.shenxing.darts;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.util.ParameterUtils;

/**
 * 已发布运单的详情：只读显示 ReleaseBean extra
 */
public class OrderDetailActivity extends BaseActivity<Object> {

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("运单详情");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ReleaseBean.DataBean bean = (ReleaseBean.DataBean) getIntent().getSerializableExtra("ReleaseBean");
        if (bean != null) {
            showOrder(bean);
        }
    }

    private void showOrder(ReleaseBean.DataBean bean) {
        ParameterUtils instance = ParameterUtils.getInstance();
        setText(R.id.tv_detail_order_id, bean.getOrderId());
        setText(R.id.tv_detail_load, address(instance.getLocationCity(bean.getLoadingAddressProvince(),
                bean.getLoadingAddressCity(), bean.getLoadingAddressDistrict(), bean.getLoadingAddress()),
                bean.getLoadingAddress()));
        setText(R.id.tv_detail_unload, address(instance.getLocationCity(bean.getUnloadingAddressProvince(),
                bean.getUnloadingAddressCity(), bean.getUnloadingAddressDistrict(), bean.getUnloadingAddress()),
                bean.getUnloadingAddress()));
        setText(R.id.tv_detail_loading_time, bean.getLoadingTime());
        setText(R.id.tv_detail_vehicle, instance.getVechiledInfo(bean.getVehicleLengthId()) + "  "
                + instance.getVechiledTypeInfo(bean.getVehicleTypeId()));
        setText(R.id.tv_detail_weight, instance.getWeight(bean.getWeight(), bean.getWeight1()));
        setText(R.id.tv_detail_volume, instance.getVolume(bean.getVolume(), bean.getVolume1()));
        setText(R.id.tv_detail_goods, bean.getGoodsname() != null ? bean.getGoodsname() : bean.getGoodsName());
        setText(R.id.tv_detail_price, bean.getPrice() == null ? "" : bean.getPrice() + "元");
        setText(R.id.tv_detail_create_time, bean.getCreateTime());
        setText(R.id.tv_detail_arrive_time, bean.getArriveTime());
    }

    /**
     * 城市加详细地址，详细地址为空或 "null" 时只显示城市
     */
    private String address(String city, String detail) {
        if (detail == null || detail.isEmpty() || detail.equals("null")) {
            return city;
        }
        return (city == null ? "" : city) + " " + detail;
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text == null ? "" : text);
    }
}
