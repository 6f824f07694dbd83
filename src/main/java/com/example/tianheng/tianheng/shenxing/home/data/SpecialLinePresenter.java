package com.example.tianheng.tianheng.shenxing.home.data;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.SpecialBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.home.data.contract.LineContract;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 专线联盟：专线的增删改查、删除专线下的公司、转单
 */
public class SpecialLinePresenter {
    private LineContract.SpecialLineCallback view;

    public SpecialLinePresenter(LineContract.SpecialLineCallback view) {
        this.view = view;
    }

    //专线列表(当前账号的专线，每条带其下的公司)
    public void loadSpecialLines() {
        Map<String, String> map = new HashMap<>();
        HttpUtil.post(ApiConfig.BASE_URL + api.function.LOAD_ROUTE_LIST, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                SpecialBean bean = GsonUtil.GsonToBean(result, SpecialBean.class);
                view.onLinesLoaded(bean);
            }
        });
    }

    /**添加专线
     * @param loadCode 出发城市id
     * @param unloadCode 目的城市id
     */
    public void addSpecialLine(String loadCode, String unloadCode) {
        Map<String, String> map = HomeParams.getInstance().specialLineParams(loadCode, unloadCode);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.ADD_SPECIAL_ROUTE, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                SpecialBean bean = GsonUtil.GsonToBean(result, SpecialBean.class);
                view.onAddLineResult(bean);
            }
        });
    }

    //编辑专线的出发、目的城市
    public void updateSpecialLine(int lineId, String loadCode, String unloadCode) {
        Map<String, String> map = HomeParams.getInstance().editSpecialLineParams(lineId, loadCode, unloadCode);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.EDIT_ROUTE, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                SpecialBean bean = GsonUtil.GsonToBean(result, SpecialBean.class);
                view.onAddLineResult(bean);
            }
        });
    }

    //删除专线，pos 随结果交回页面
    public void deleteSpecialLine(int lineId, int pos) {
        Map<String, String> map = HomeParams.getInstance().specialLineIdParams(lineId);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.DELETE_ROUTE, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                SpecialBean bean = GsonUtil.GsonToBean(result, SpecialBean.class);
                view.onLineDeleted(bean, pos);
            }
        });
    }

    //删除专线下的公司(id 为携带线记录id)
    public void deleteCompanySpecialLine(int id, int groupPos, int childPos) {
        Map<String, String> map = HomeParams.getInstance().specialLineIdParams(id);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.DELETE_COMPANY, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                SpecialBean bean = GsonUtil.GsonToBean(result, SpecialBean.class);
                view.onCompanyDeleted(bean, groupPos, childPos);
            }
        });
    }

    /**提交转单：把所选订单交给专线下的公司
     * @param orderIds 订单id
     * @param specialLineCompanyId 专线下公司的记录id
     */
    public void loadOrderCarrierRecords(List<Integer> orderIds, int specialLineCompanyId) {
        Map<String, String> map = HomeParams.getInstance().transferOrderParams(orderIds, specialLineCompanyId);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.TRANSFER_ORDER, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                SpecialBean bean = GsonUtil.GsonToBean(result, SpecialBean.class);
                view.onSaveResult(bean);
            }
        });
    }
}
