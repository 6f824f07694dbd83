package com.example.tianheng.tianheng.shenxing.home.fragment.presenter;

import android.content.Context;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.shenxing.home.data.ContactPresenter;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.home.fragment.presenter.contract.TransferOrderListContract;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

/**
 * 转运单列表: loads a page of one list, dials and opens chats from its rows.
 */
public class TransferOrderListPresenter {
    private TransferOrderListContract.ContactCallback view;

    public TransferOrderListPresenter(TransferOrderListContract.ContactCallback view) {
        this.view = view;
    }

    /**
     * @param page      1 for the first page
     * @param orderType 6 待转运, 101 运输中, 8 已完成
     * @param keyword   search text, "" for all
     */
    public void loadOrders(int page, int orderType, String keyword) {
        Map map = HomeParams.getInstance().transferOrderListParams(page, orderType, keyword);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.CARRIER_LIST, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                ReleaseBean releaseBean = GsonUtil.GsonToBean(result, ReleaseBean.class);
                view.onOrdersLoaded(releaseBean);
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
     * Opens the chat with an IM user.
     */
    public void startChat(Context context, String imUserName) {
        ContactPresenter.startChat(context, imUserName);
    }
}
