package com.example.tianheng.tianheng.shenxing.home.data;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.FleetBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.home.data.contract.DriverSearchContract;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 可加入车队的司机：搜索、通讯录匹配、加入车队
 */
public class FleetPresenter {
    private DriverSearchContract.FleetCallback view;

    public FleetPresenter(DriverSearchContract.FleetCallback view) {
        this.view = view;
    }

    /**可加入该车队的司机，按关键字分页
     * @param keyword 司机账号、姓名或车牌号，空串为全部
     * @param pageNo 页码，从1开始
     */
    public void loadFleetMembers(String phone, String keyword, String pageNo, String fleetId) {
        Map<String, String> map = HomeParams.getInstance().searchDriverParams(phone, keyword, pageNo, fleetId);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.FLEET_ADD_DRIVER, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                FleetBean bean = GsonUtil.GsonToBean(result, FleetBean.class);
                view.onDriverListLoaded(bean);
            }
        });
    }

    /**把司机加入车队
     * @param position 该司机在列表中的位置，随结果交回页面
     */
    public void addTeamMember(int position, String phone, String fleetId, String vehicleId) {
        Map<String, String> map = HomeParams.getInstance().addTeamMemberParams(phone, fleetId, vehicleId);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.ADD_DRIVER, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                FleetBean bean = GsonUtil.GsonToBean(result, FleetBean.class);
                view.onDriverDeleted(position, bean);
            }
        });
    }

    /**上传通讯录手机号，返回其中已注册、可加入该车队的司机
     */
    public void uploadPhoneBook(String phone, String fleetId, List<String> mobiles) {
        StringBuilder builder = new StringBuilder();
        for (String mobile : mobiles) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(mobile);
        }
        Map<String, String> map = HomeParams.getInstance().phoneBookParams(phone, fleetId, builder.toString());
        HttpUtil.post(ApiConfig.BASE_URL + api.function.PHONE_BOOK_UPLOAD, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                FleetBean bean = GsonUtil.GsonToBean(result, FleetBean.class);
                view.onDriverListLoaded(bean);
            }
        });
    }
}
