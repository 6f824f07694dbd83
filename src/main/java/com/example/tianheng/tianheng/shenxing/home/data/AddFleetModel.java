package com.example.tianheng.tianheng.shenxing.home.data;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.FleetBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.model.payBean;
import com.example.tianheng.tianheng.shenxing.home.data.contract.FleetContract;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

/**
 * 车队：新建车队(FleetView)；我的车队列表和把司机加入车队(FleetListView)
 */
public class AddFleetModel {
    private FleetContract.FleetView view;
    private FleetContract.FleetListView listView;

    public AddFleetModel(FleetContract.FleetView view) {
        this.view = view;
    }

    public AddFleetModel(FleetContract.FleetListView listView) {
        this.listView = listView;
    }

    /**新建车队
     * @param type 车队类型 0内部 1外部
     */
    public void addFleet(String phone, String name, String type) {
        Map<String, String> map = HomeParams.getInstance().addFleetParams(phone, name, type);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.ADD_FLEET, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                payBean bean = GsonUtil.GsonToBean(result, payBean.class);
                view.showAddFleetResult(bean);
            }
        });
    }

    //我的车队列表
    public void loadFleets(String phone) {
        Map<String, String> map = HomeParams.getInstance().fleetListParams(phone);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.QUERY_ALL_FLEET, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                listView.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                FleetBean bean = GsonUtil.GsonToBean(result, FleetBean.class);
                listView.showFleetList(bean);
            }
        });
    }

    //把司机(按车辆id)加入车队
    public void addDriver(String phone, String fleetId, String vehicleId) {
        Map<String, String> map = HomeParams.getInstance().addTeamMemberParams(phone, fleetId, vehicleId);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.ADD_DRIVER, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                listView.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                payBean bean = GsonUtil.GsonToBean(result, payBean.class);
                listView.showAddDriverResult(bean);
            }
        });
    }
}
