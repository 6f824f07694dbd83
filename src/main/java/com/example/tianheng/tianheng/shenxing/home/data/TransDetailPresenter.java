package com.example.tianheng.tianheng.shenxing.home.data;

import android.content.Context;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.home.data.contract.TransDetailContract;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

/**
 * 订单详情: loads one order, dials and opens chats from it.
 */
public class TransDetailPresenter {
    private TransDetailContract.DetailView view;

    public TransDetailPresenter(TransDetailContract.DetailView view) {
        this.view = view;
    }

    /**
     * @param orderId the order's id, or for the transfer list the carrier record's id
     * @param type    the screen that opened the detail (MINE_ORDER, COMPANY_ORDER,
     *                TransferOrderListFragment, ...)
     */
    public void loadOrderDetail(String orderId, String type) {
        Map map = HomeParams.getInstance().orderDetailParams(orderId, type);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.GET_ORDER_DETAIL, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                ReleaseBean releaseBean = GsonUtil.GsonToBean(result, ReleaseBean.class);
                view.showOrderDetail(releaseBean);
            }
        });
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public void callPhone(Context context, String phone) {
        ContactPresenter.dial(context, phone);
    }

    /**
     * Opens the single chat with the given IM user.
     */
    public void startChat(Context context, String imUserName) {
        ContactPresenter.startChat(context, imUserName);
    }
}
