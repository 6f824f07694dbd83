package com.example.tianheng.tianheng.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.CommonRecyclerAdapter;
import com.example.tianheng.tianheng.model.FleetBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.darts.fragment.presenter.FleetPresenter;
import com.example.tianheng.tianheng.shenxing.darts.fragment.presenter.view.FleetDriverContract;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.AppUtil;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.SpUtil;
import com.example.tianheng.tianheng.util.StringUtils;
import com.example.tianheng.tianheng.view.StatefulLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 车队司机列表，"添加司机"打开搜索添加页
 */
public class FleetDriverActivity extends BaseActivity<Object> implements FleetDriverContract.FleetDriverView {
    private StatefulLayout stateFullLayout;
    private DriverAdapter adapter;
    private FleetPresenter presenter;
    private ActivityUtils activityUtils;
    private String phone;
    private String fleetId;

    public static void start(Context context, String fleetId, String fleetName) {
        Intent intent = new Intent(context, FleetDriverActivity.class);
        intent.putExtra("fleetId", fleetId);
        intent.putExtra("fleetName", fleetName);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        AppUtil.setStatus(this);
        setContentView(R.layout.layout_fleet_driver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityUtils = new ActivityUtils(this);
        presenter = new FleetPresenter(this);
        phone = SpUtil.getString(this, "phone");
        fleetId = getIntent().getStringExtra("fleetId");
        String fleetName = getIntent().getStringExtra("fleetName");

        TextImageView title = (TextImageView) findViewById(R.id.title);
        TextImageView tvTileNext = (TextImageView) findViewById(R.id.tv_tile_next);
        title.setText(TextUtils.isEmpty(fleetName) ? "车队司机" : fleetName);
        tvTileNext.setVisibility(View.VISIBLE);
        tvTileNext.setText("添加司机");
        tvTileNext.setOnClickListener(v -> SearchAddDriverActivity.start(this, fleetId));
        findViewById(R.id.toolbar_left).setOnClickListener(v -> finish());

        stateFullLayout = (StatefulLayout) findViewById(R.id.state_full_layout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_fleet_driver);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DriverAdapter(this, null);
        recyclerView.setAdapter(adapter);

        loadDrivers();
    }

    private void loadDrivers() {
        showLoading();
        presenter.loadFleetDrivers(phone, fleetId);
    }

    @Override
    public void showFleetDrivers(FleetBean result) {
        dismissLoading();
        if (result == null) {
            return;
        }
        if (result.getCode() == 200) {
            List<FleetBean.DataBean> data = result.getData();
            adapter.setList(data);
            if (data == null || data.isEmpty()) {
                stateFullLayout.showEmpty("车队暂无司机");
            } else {
                stateFullLayout.showContent();
            }
        } else {
            activityUtils.showToast(result.getMsg());
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 添加司机页有司机加入后(1126)重新加载
     */
    @Override
    public void handleEvent(EventBean event) {
        if (event.getEventCode() == contacts.EventCode.APPOINT_FLEET_LIST_UPDATE) {
            loadDrivers();
        }
    }

    /**
     * 司机行(item_add_driver)。给了 OnAddListener 时显示"加入车队"按钮。
     */
    static class DriverAdapter extends CommonRecyclerAdapter<FleetBean.DataBean> {
        private final OnAddListener addListener;

        interface OnAddListener {
            void onAdd(int position, FleetBean.DataBean driver);
        }

        DriverAdapter(Context context, OnAddListener addListener) {
            super(context);
            this.addListener = addListener;
        }

        void removeAt(int position) {
            if (position >= 0 && position < mList.size()) {
                mList.remove(position);
                notifyItemRemoved(position);
            }
        }

        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_add_driver, parent, false)) {
            };
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FleetBean.DataBean driver = mList.get(position);
            View item = holder.itemView;
            SimpleDraweeView head = (SimpleDraweeView) item.findViewById(R.id.image_head_driver_child);
            TextView name = (TextView) item.findViewById(R.id.tv_name_driver_child);
            TextView info = (TextView) item.findViewById(R.id.tv_info_driver_child);
            TextView appraise = (TextView) item.findViewById(R.id.tv_appraise_driver_child);
            TextView num = (TextView) item.findViewById(R.id.tv_add_num);
            TextView add = (TextView) item.findViewById(R.id.tv_add_driver);
            item.findViewById(R.id.tv_auto_add_driver).setVisibility(View.GONE);
            item.findViewById(R.id.tv_distance_select_driver_child).setVisibility(View.GONE);
            item.findViewById(R.id.rel_select_driver_child).setVisibility(View.GONE);

            if (TextUtils.isEmpty(driver.getImageurl())) {
                head.setImageResource(R.mipmap.header_url);
            } else {
                head.setImageURI(StringUtils.safeImageUrl(driver.getImageurl()));
            }
            // 车牌/车长/车型，缺的部分连同分隔符一起省去
            String licenseCode = driver.getLicenseCode() == null ? "" : driver.getLicenseCode() + "/";
            String lengthType = driver.getLengthType() == null ? "" : driver.getLengthType() + "米/";
            String vehicleType = driver.getVehicleType() == null ? "" : driver.getVehicleType();
            name.setText(driver.getDriverName());
            info.setText(licenseCode + lengthType + vehicleType);
            appraise.setText("好评率" + driver.getGoodComment() + "%");
            num.setText("接单:" + (driver.getReceiptNum() == null ? 0 : driver.getReceiptNum()));

            if (addListener == null) {
                add.setVisibility(View.GONE);
            } else {
                add.setVisibility(View.VISIBLE);
                add.setOnClickListener(v -> addListener.onAdd(holder.getAdapterPosition(), driver));
            }
        }
    }
}
