package com.example.tianheng.tianheng.shenxing.darts;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.util.ParameterUtils;
import com.example.tianheng.tianheng.view.LoadingTimePickerView;

import java.util.ArrayList;

/**
 * 发布货源：显示调用方带来的来源（type）、运单 id（id）、货物（ReleaseBean）和装卸货地址及编码，
 * 装货时间用 LoadingTimePickerView 选择。没有发布接口，所以没有提交。
 */
public class ReleaseDartsActivity extends BaseActivity<Object> implements LoadingTimePickerView.onOptionsSelectListener {
    private TextView tvLoadingTime;
    private TextView tvLoadingTimeParam;
    private LoadingTimePickerView timePickerView;
    /**
     * 选中的装货日期、时段编码和时间
     */
    private String loadingDay;
    private String loadingTimeType;
    private String loadingHour;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_release_darts);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("发布货源");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvLoadingTime = (TextView) findViewById(R.id.tv_loading_time);
        tvLoadingTimeParam = (TextView) findViewById(R.id.tv_loading_time_param);
        findViewById(R.id.ll_loading_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePickerView == null) {
                    timePickerView = new LoadingTimePickerView(ReleaseDartsActivity.this, ReleaseDartsActivity.this);
                }
                timePickerView.show();
            }
        });
        showExtras();
    }

    private void showExtras() {
        String type = getIntent().getStringExtra("type");
        ArrayList<Integer> ids = getIntent().getIntegerArrayListExtra("id");
        ReleaseBean.DataBean bean = (ReleaseBean.DataBean) getIntent().getSerializableExtra("ReleaseBean");

        setText(R.id.tv_release_type, typeName(type));
        setText(R.id.tv_release_ids, ids == null ? "" : join(",", ids.toArray()));

        // 地址以调用方选好的为准，没有时取货物自己的地址
        String loadAddress = getIntent().getStringExtra("loadAddressItemData");
        String unloadAddress = getIntent().getStringExtra("unLoadAddressItemData");
        String loadCode = join(" ", getIntent().getStringExtra("provinceId"),
                getIntent().getStringExtra("cityId"), getIntent().getStringExtra("countryId"));
        String unloadCode = join(" ", getIntent().getStringExtra("unProvinceId"),
                getIntent().getStringExtra("unCityId"), getIntent().getStringExtra("unCountryId"));
        if (loadAddress == null && bean != null) {
            loadAddress = join("", bean.getLoadingAddressProvince(), bean.getLoadingAddressCity(), bean.getLoadingAddressDistrict());
            loadCode = join(" ", bean.getLoadingAddressProvinceID(), bean.getLoadingAddressCityID(), bean.getLoadingAddressAreaID());
        }
        if (unloadAddress == null && bean != null) {
            unloadAddress = join("", bean.getUnloadingAddressProvince(), bean.getUnloadingAddressCity(), bean.getUnloadingAddressDistrict());
            unloadCode = join(" ", bean.getUnloadingAddressProvinceID(), bean.getUnloadingAddressCityID(), bean.getUnloadingAddressAreaID());
        }
        setText(R.id.tv_release_load, loadAddress);
        setText(R.id.tv_release_load_code, loadCode);
        setText(R.id.tv_release_unload, unloadAddress);
        setText(R.id.tv_release_unload_code, unloadCode);

        if (bean != null) {
            findViewById(R.id.ll_release_goods).setVisibility(View.VISIBLE);
            ParameterUtils instance = ParameterUtils.getInstance();
            setText(R.id.tv_release_goods, bean.getGoodsname() != null ? bean.getGoodsname() : bean.getGoodsName());
            setText(R.id.tv_release_vehicle, instance.getVechiledInfo(bean.getVehicleLengthId()) + "  "
                    + instance.getVechiledTypeInfo(bean.getVehicleTypeId()));
            setText(R.id.tv_release_weight, instance.getWeight(bean.getWeight(), bean.getWeight1()));
            setText(R.id.tv_release_volume, instance.getVolume(bean.getVolume(), bean.getVolume1()));
            setText(R.id.tv_release_price, bean.getPrice() == null ? "" : bean.getPrice() + "元");
        }
    }

    private String typeName(String type) {
        if ("ReleaseState".equals(type)) {
            return "已发布运单";
        } else if ("OftenState".equals(type)) {
            return "常发货物";
        } else if ("AnotherOrder".equals(type)) {
            return "再来一单";
        }
        return type == null ? "" : type;
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text == null ? "" : text);
    }

    /**
     * 跳过空值拼接，全为空时返回 ""
     */
    private static String join(String separator, Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (part == null || String.valueOf(part).isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }

    @Override
    public void onSelectString(String selectText) {
        tvLoadingTime.setText(selectText);
    }

    @Override
    public void needParameter(String day, String timeType, String hour) {
        loadingDay = day;
        loadingTimeType = timeType;
        loadingHour = hour;
        tvLoadingTimeParam.setText(join(" ", loadingDay, loadingTimeType, loadingHour));
    }
}
