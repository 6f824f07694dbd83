package com.example.tianheng.tianheng.shenxing.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.base.BaseFragment;
import com.example.tianheng.tianheng.model.GisBean;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.shenxing.home.fragment.presenter.TransOrderPresenter;
import com.example.tianheng.tianheng.shenxing.home.fragment.presenter.contract.TransOrderContract;

import java.util.List;

/**
 * 运单跟踪: the order's driver positions as markers on the map, centred on the newest one.
 */
public class FollowTransOrderFragment extends BaseFragment<Object> implements TransOrderContract.FollowView {
    private MapView mapView;
    private AMap aMap;
    private TextView followInfo;
    private TransOrderPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mapView = (MapView) view.findViewById(R.id.followMapView);
        followInfo = (TextView) view.findViewById(R.id.followInfo);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        initData();
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_transorder;
    }

    private void initData() {
        presenter = new TransOrderPresenter(this);
        // Same arguments as TransOrderFragment: the order bean and the screen it came from.
        ReleaseBean.DataBean bean = (ReleaseBean.DataBean) getArguments().getSerializable("bean");
        String type = getArguments().getString("type");
        String orderId;
        if ("TransferOrderListFragment".equals(type)) {
            orderId = bean.getOrderDetail().getOrderId();
        } else {
            orderId = bean.getOrderId();
        }
        ReleaseBean.DataBean.DriverinfoBean driverinfoBean = bean.getDriverinfo();
        String driverPhone = driverinfoBean != null ? driverinfoBean.getUseraccount() : bean.getDriverMobile();
        followInfo.setText("正在获取司机位置...");
        presenter.loadFollow(driverPhone, orderId);
    }

    @Override
    public void onFollowLoaded(GisBean gis) {
        if (followInfo == null) {
            return;
        }
        if (gis == null || gis.getCode() != 200) {
            followInfo.setText(gis == null || gis.getMsg() == null ? "请求失败" : gis.getMsg());
            return;
        }
        List<GisBean.DataBean.HisBean> his = gis.getData() == null ? null : gis.getData().getHis();
        if (his == null || his.isEmpty()) {
            followInfo.setText("暂无司机位置");
            return;
        }
        for (GisBean.DataBean.HisBean point : his) {
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(point.getLatitude(), point.getLongitude()))
                    .title(point.getPointTime() == null ? "" : point.getPointTime())
                    .snippet(point.getAddress() == null ? "" : point.getAddress()));
        }
        // The first point is the newest.
        GisBean.DataBean.HisBean newest = his.get(0);
        LatLng latLng = new LatLng(newest.getLatitude(), newest.getLongitude());
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 30)));
        followInfo.setText("位置: " + (newest.getAddress() == null ? "未知位置" : newest.getAddress())
                + "\n时间: " + (newest.getPointTime() == null ? "" : newest.getPointTime()));
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        mapView = null;
        followInfo = null;
        super.onDestroyView();
    }
}
