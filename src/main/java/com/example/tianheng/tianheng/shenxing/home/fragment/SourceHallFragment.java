package com.example.tianheng.tianheng.shenxing.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.CommonRecyclerAdapter;
import com.example.tianheng.tianheng.base.BaseFragment;
import com.example.tianheng.tianheng.model.GisBean;
import com.example.tianheng.tianheng.model.UserBean;
import com.example.tianheng.tianheng.shenxing.DriverLocationActivity;
import com.example.tianheng.tianheng.shenxing.home.QueryGoodsActivity;
import com.example.tianheng.tianheng.shenxing.home.data.ContactPresenter;
import com.example.tianheng.tianheng.shenxing.home.data.contract.ContactContract;
import com.example.tianheng.tianheng.util.ParameterUtils;
import com.example.tianheng.tianheng.util.SpUtil;
import com.example.tianheng.tianheng.util.StringUtils;
import com.example.tianheng.tianheng.view.StatefulLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源大厅 tab: "position" 0 熟车, 1 车源. A tap on a driver shows his positions, a tap on the
 * avatar his profile.
 */
public class SourceHallFragment extends BaseFragment<Object> implements ContactContract.SourceHallView {
    private RecyclerView recyclerView;
    private StatefulLayout statefulLayout;
    private DriverAdapter adapter;
    private ContactPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recl_source_hall);
        statefulLayout = (StatefulLayout) view.findViewById(R.id.state_full_layout);
        adapter = new DriverAdapter(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        recyclerView.setAdapter(adapter);
        presenter = new ContactPresenter(this);
        int position = getArguments().getInt("position", 0);
        presenter.loadDrivers(SpUtil.getString(getBaseActivity(), "phone"), position);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_source_hall;
    }

    @Override
    public void showDrivers(UserBean.ListBean drivers) {
        if (statefulLayout == null) {
            return;
        }
        if (drivers == null || drivers.getCode() != 200) {
            Toast.makeText(getBaseActivity(), drivers == null || TextUtils.isEmpty(drivers.getMsg()) ? "请求失败" : drivers.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        List<UserBean.DataBean> list = drivers.getData() == null ? new ArrayList<>() : drivers.getData();
        adapter.setList(list);
        if (list.isEmpty()) {
            statefulLayout.showEmpty("暂无车源");
        } else {
            statefulLayout.showContent();
        }
    }

    /**
     * The tapped driver's positions: the location screen centres on the first (newest) one.
     */
    @Override
    public void showGisInfo(GisBean gis) {
        if (gis == null || getBaseActivity() == null) {
            return;
        }
        if (gis.getCode() != 200) {
            Toast.makeText(getBaseActivity(), gis.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        List<GisBean.DataBean.HisBean> his = gis.getData() == null ? null : gis.getData().getHis();
        if (his == null || his.isEmpty()) {
            Toast.makeText(getBaseActivity(), "暂无司机位置", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getBaseActivity(), DriverLocationActivity.class);
        intent.putExtra("GisBean", new ArrayList<>(his));
        intent.putExtra("position", 0);
        intent.putExtra("type", "SourceHallFragment");
        startActivity(intent);
    }

    /**
     * The hall asks for no profile; the profile screen loads its own.
     */
    @Override
    public void showUserInfo(UserBean user) {
    }

    private class DriverAdapter extends CommonRecyclerAdapter<UserBean.DataBean> {

        DriverAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
            return new DriverViewHolder(mInflater.inflate(R.layout.item_source_hall, parent, false));
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            DriverViewHolder holder = (DriverViewHolder) viewHolder;
            UserBean.DataBean driver = mList.get(position);
            String phone = driver.getUseraccount();
            holder.name.setText(ParameterUtils.getInstance().getUserName(driver.getDrivername(), driver.getNickname()));
            holder.carInfo.setText(carInfo(driver.getVehiclelicense()));
            String rate = TextUtils.isEmpty(driver.getGoodEvaluateRate()) ? "0" : driver.getGoodEvaluateRate();
            holder.evaluate.setText("好评率 " + rate + "%   交易" + driver.getTradeNum() + "次");
            holder.headImage.setImageURI(StringUtils.safeImageUrl(driver.getImageurl()));
            holder.headImage.setOnClickListener(v ->
                    QueryGoodsActivity.start(mContext, phone, QueryGoodsActivity.UserType.driver));
            holder.itemView.setOnClickListener(v -> presenter.loadGisInfo(phone));
        }

        /**
         * Length, capacity, volume and plate, each left out when empty, e.g. "9.6m  30吨  京A12345".
         */
        private String carInfo(UserBean.DataBean.VehiclelicenseBean license) {
            if (license == null) {
                return "";
            }
            StringBuilder info = new StringBuilder();
            append(info, license.getLengthtype(), "m");
            append(info, license.getVehiclecapacity(), "吨");
            append(info, license.getVehiclevolume(), "方");
            append(info, license.getLicensecode(), "");
            return info.toString();
        }

        private void append(StringBuilder info, String value, String unit) {
            if (TextUtils.isEmpty(value)) {
                return;
            }
            if (info.length() > 0) {
                info.append("  ");
            }
            info.append(value).append(unit);
        }
    }

    private static class DriverViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView headImage;
        private TextView name;
        private TextView carInfo;
        private TextView evaluate;

        DriverViewHolder(View itemView) {
            super(itemView);
            headImage = (SimpleDraweeView) itemView.findViewById(R.id.headImage);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            carInfo = (TextView) itemView.findViewById(R.id.tv_car_info);
            evaluate = (TextView) itemView.findViewById(R.id.tv_evaluate);
        }
    }
}
