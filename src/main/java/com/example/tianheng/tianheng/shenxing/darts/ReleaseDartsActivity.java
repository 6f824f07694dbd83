package com.example.tianheng.tianheng.shenxing.darts;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.darts.fragment.presenter.ReleasePresenter;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;
import com.example.tianheng.tianheng.util.ParameterUtils;
import com.example.tianheng.tianheng.util.SpUtil;
import com.example.tianheng.tianheng.view.LoadingTimePickerView;

import java.util.ArrayList;

/**
 * 发布货源：显示调用方带来的来源（type）、运单 id（id）、货物（ReleaseBean）和装卸货地址及编码，
 * 装货时间用 LoadingTimePickerView 选择。发布把这些发给平台，成功后刷新已发布运单并关闭。
 */
public class ReleaseDartsActivity extends BaseActivity<Object> implements LoadingTimePickerView.onOptionsSelectListener,
        ReleasePresenter.ReleaseView {
    private TextView tvLoadingTime;
    private TextView tvLoadingTimeParam;
    private LoadingTimePickerView timePickerView;
    /**
     * 选中的装货日期、时段编码和时间
     */
    private String loadingDay;
    private String loadingTimeType;
    private String loadingHour;
    private String type;
    private String ids;
    private ReleaseBean.DataBean bean;
    /**
     * 装卸货地址和省、市、区编码
     */
    private String[] load;
    private String[] unload;
    private ReleasePresenter presenter;
    private ActivityUtils activityUtils;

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
        activityUtils = new ActivityUtils(this);
        presenter = new ReleasePresenter(this);
        findViewById(R.id.tv_release_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
        showExtras();
    }

    private void showExtras() {
        type = getIntent().getStringExtra("type");
        ArrayList<Integer> idList = getIntent().getIntegerArrayListExtra("id");
        ids = idList == null ? "" : join(",", idList.toArray());
        bean = (ReleaseBean.DataBean) getIntent().getSerializableExtra("ReleaseBean");

        setText(R.id.tv_release_type, typeName(type));
        setText(R.id.tv_release_ids, ids);

        // 地址以调用方选好的为准，没有时取货物自己的地址
        load = new String[]{getIntent().getStringExtra("loadAddressItemData"), getIntent().getStringExtra("provinceId"),
                getIntent().getStringExtra("cityId"), getIntent().getStringExtra("countryId")};
        unload = new String[]{getIntent().getStringExtra("unLoadAddressItemData"), getIntent().getStringExtra("unProvinceId"),
                getIntent().getStringExtra("unCityId"), getIntent().getStringExtra("unCountryId")};
        if (load[0] == null && bean != null) {
            load = new String[]{join("", bean.getLoadingAddressProvince(), bean.getLoadingAddressCity(), bean.getLoadingAddressDistrict()),
                    bean.getLoadingAddressProvinceID(), bean.getLoadingAddressCityID(), bean.getLoadingAddressAreaID()};
        }
        if (unload[0] == null && bean != null) {
            unload = new String[]{join("", bean.getUnloadingAddressProvince(), bean.getUnloadingAddressCity(), bean.getUnloadingAddressDistrict()),
                    bean.getUnloadingAddressProvinceID(), bean.getUnloadingAddressCityID(), bean.getUnloadingAddressAreaID()};
        }
        setText(R.id.tv_release_load, load[0]);
        setText(R.id.tv_release_load_code, join(" ", load[1], load[2], load[3]));
        setText(R.id.tv_release_unload, unload[0]);
        setText(R.id.tv_release_unload_code, join(" ", unload[1], unload[2], unload[3]));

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

    /**
     * 发布：装货时间未选时只提示，不发请求
     */
    private void release() {
        if (loadingDay == null) {
            activityUtils.showToast("请选择装货时间");
            return;
        }
        showLoading();
        presenter.releaseGoods(SpUtil.getString(this, "phone"), type, ids, bean, load, unload, loadingDay, loadingTimeType, loadingHour);
    }

    @Override
    public void showReleaseResult(ReleaseBean result) {
        dismissLoading();
        activityUtils.showToast(result.getMsg());
        if (result.getCode() == 200) {
            EventBusUtil.postEvent(new EventBean<>(contacts.EventCode.RELEASE_LIST_UPDATE));
            finish();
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
