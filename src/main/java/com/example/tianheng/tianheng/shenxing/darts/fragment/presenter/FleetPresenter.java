/*
 * Sends fleet requests for a view and hands back parsed results. Each public method builds a
 * parameter map from a params singleton and posts it to ApiConfig.BASE_URL plus an endpoint
 * constant. The callback then either passes the IOException to view.showError or parses the
 * response text with GsonUtil into a FleetBean for view.showFleetDrivers. Both methods report
 * through the same two view methods, so the view cannot tell which request produced a given
 * FleetBean. The only state is the view set in the constructor.
 */
package com.example.tianheng.tianheng.shenxing.darts.fragment.presenter;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.FleetBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.darts.fragment.presenter.view.FleetDriverContract;
import com.example.tianheng.tianheng.shenxing.darts.params.DartsParams;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

/***
 * 车队司机列表
 */
public class FleetPresenter  {
    private FleetDriverContract.FleetDriverView view;
    public FleetPresenter(FleetDriverContract.FleetDriverView view) {
        this.view = view;
    }

    /**车队司机列表
     * @param phone 手机号
     * @param fleetId 车队ID
     */
    public void loadFleetDrivers(String phone, String fleetId) {
        // The raw-typed map comes from DartsParams and is passed unchanged to HttpUtil.post.
        Map map = DartsParams.getInstance().fleetDriverParams(phone, fleetId);
        HttpUtil.post(ApiConfig.BASE_URL+api.function.QUERY_FLEET_DRIVER, map, new HttpUtil.ResultCallback(){
            @Override
            public void requestFailure(Request request, IOException e){
                LogUtils.e( "IOException e:"+e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result)throws Exception{
                LogUtils.e( "IOException e:"+result);
                // If the text does not parse, the exception leaves requestSuccess, which is
                // declared throws Exception, and showFleetDrivers is not called.
                FleetBean fleetBean= GsonUtil.GsonToBean(result, FleetBean.class);
                view.showFleetDrivers(fleetBean);
            }
        });
    }

    /**成员列表
     * 车队成员列表接口
     * */
    public void queryAllMembers(String phone,String fleetId,String type){
        // Builds its map with HomeParams rather than DartsParams, passes type through as given,
        // and posts to SEARCH_ADD_DRIVER.
        Map map = HomeParams.getInstance().fleetMemberParams(phone, fleetId,type);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.SEARCH_ADD_DRIVER, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                // The member list is also parsed as a FleetBean and delivered through
                // showFleetDrivers, the same callback loadFleetDrivers uses. A view that sends
                // both requests gets both results there, in whatever order they arrive.
                FleetBean driverBean = GsonUtil.GsonToBean(result, FleetBean.class);
                view.showFleetDrivers(driverBean);
            }
        });

    }

}
