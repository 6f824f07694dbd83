package com.example.tianheng.tianheng.shenxing.home.data;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.SpecialBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.home.data.contract.CompanyContract;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

/**
 * 添加公司：查询公司、把公司加入专线
 */
public class SpecialLineModel {
    private CompanyContract.CompanyView view;

    public SpecialLineModel(CompanyContract.CompanyView view) {
        this.view = view;
    }

    /**公司分页列表
     * @param name 公司名称关键字，空串为全部
     * @param page 页码，从1开始
     * @param lineId 专线id，用于标出已添加的公司
     */
    public void loadSpecialLines(String name, int page, int lineId) {
        Map<String, String> map = HomeParams.getInstance().companyListParams(name, page, lineId);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.QUERY_COMPANY, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                SpecialBean bean = GsonUtil.GsonToBean(result, SpecialBean.class);
                view.showCompanyList(bean);
            }
        });
    }

    //把公司加入专线
    public void addSpecialLine(int companyId, int specialLineId) {
        Map<String, String> map = HomeParams.getInstance().addCompanyParams(companyId, specialLineId);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.ADD_COMPANY, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                SpecialBean bean = GsonUtil.GsonToBean(result, SpecialBean.class);
                view.showAddCompanyResult(bean);
            }
        });
    }
}
