/*
 * Sends the order screen's network calls and reports each outcome to an
 * OrderContract.ReleaseContractView: a paged order list, cancelling an order, re-pushing an order,
 * and looking up loading and unloading addresses. List and cancel post maps built by DartsParams.
 * Re-push is a GET with the order id appended to the URL path, and the address lookup posts a
 * list. Each success is parsed with GsonUtil into the bean type its view method expects
 * (ReleaseBean, BaseResult or AddressBean), and each failure goes to showError. The methods share
 * no state other than the view.
 */
package com.example.tianheng.tianheng.shenxing.darts.fragment.presenter;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.AddressBean;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.darts.fragment.presenter.view.OrderContract;
import com.example.tianheng.tianheng.shenxing.darts.params.DartsParams;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;
import com.hyphenate.chatuidemo.model.BaseResult;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 订单
 */
public class OrderPresenter  {
    private OrderContract.ReleaseContractView view;
    public OrderPresenter(OrderContract.ReleaseContractView view) {
        this.view = view;
    }

    //订单列表
    public void listOrders(String phone, int page, int count, int store, String orderCode) {
        // page and count are sent as decimal strings, for example page 2 and count 10 become "2"
        // and "10". store and orderCode are passed through as given.
        Map map = DartsParams.getInstance().orderListParams(phone, String.valueOf(page),
                String.valueOf(count), store, orderCode);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.RELEASE_LIST, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("IOException e:" + result);
                ReleaseBean releaseBean = GsonUtil.GsonToBean(result, ReleaseBean.class);
                view.showRelease(releaseBean);

            }
        });
    }

    /** 取消订单
     *
     * @param orderId  订单ID
     * @param reason  理由
     */
    public void cancelOrder(String phone,String orderId,String reason,int position){
        // position is not part of the request. It only travels to showReleaseAt with the parsed
        // answer.
        Map map = DartsParams.getInstance().cancelOrderParams(phone, orderId,reason);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.CANCEL_RELEASE, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("IOException e:" + result);
                ReleaseBean releaseBean = GsonUtil.GsonToBean(result, ReleaseBean.class);
                view.showReleaseAt(releaseBean,position);
            }
        });
    }
    /**重新推送*/
    public void resendPushMessage(String orderId) {
        // File.separator is "/" on Android, so the URL is REPUBLISH, a slash, then orderId exactly
        // as given, for example "…REPUBLISH/123". No parameter map is sent.
        HttpUtil.get(ApiConfig.BASE_URL+api.function.REPUBLISH+ File.separator +orderId, new HttpUtil.ResultCallback(){
            @Override
            public void requestFailure(Request request, IOException e){
                // Unlike the other methods, this one logs neither the failure nor the result.
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result)throws Exception{
                // The answer is parsed as a plain BaseResult, not a ReleaseBean, and goes to
                // showResult.
                BaseResult baseResult=GsonUtil.GsonToBean(result, BaseResult.class);
                view.showResult(baseResult);

            }
        });
    }
    /**装卸货地址*/
    public void loadLoadUnloadAddress(List<?> list) {
        // List<?> accepts elements of any type. The list is passed to HttpUtil.postList unchanged,
        // with no parameter map.
        HttpUtil.postList(ApiConfig.BASE_URL+api.function.LOAD_ADDRESS, list, new HttpUtil.ResultCallback(){
            @Override
            public void requestFailure(Request request, IOException e){
                LogUtils.e( "IOException e:"+e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result)throws Exception{
                LogUtils.e( "result"+result);
                AddressBean addressBean= GsonUtil.GsonToBean(result, AddressBean.class);
                view.showAddress(addressBean);
            }
        });
    }

}
