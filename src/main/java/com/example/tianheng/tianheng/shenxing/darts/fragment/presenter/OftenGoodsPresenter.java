/*
 * Drives the frequently shipped goods list. One method opens ReleaseDartsActivity for a chosen
 * item. Two methods post requests whose responses are parsed into ReleaseBean and returned to the
 * view. Deletion carries the list position through the callback so the answer can be tied to its
 * row. Loading addresses converts the int type to text for the parameter map. Failures from either
 * request go to view.showError.
 */
package com.example.tianheng.tianheng.shenxing.darts.fragment.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.darts.ReleaseDartsActivity;
import com.example.tianheng.tianheng.shenxing.darts.fragment.presenter.view.OftenGoodsContract;
import com.example.tianheng.tianheng.shenxing.darts.params.DartsParams;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Request;

/**
 * 常发货物
 */
public class OftenGoodsPresenter  {
    private OftenGoodsContract.OftenGoodsView view;
    public OftenGoodsPresenter(OftenGoodsContract.OftenGoodsView view) {
        this.view = view;
    }

    /**
     * No new-task flag is set, so the context must be one that can start an activity directly,
     * such as an Activity.
     */
    public void openReleaseActivity(Context context, ReleaseBean.DataBean item, ArrayList<Integer> ids){
        Intent intent = new Intent(context, ReleaseDartsActivity.class);
        // The receiving screen reads these three extras by key: "type", "id" and "ReleaseBean".
        // item must be Serializable or Parcelable for this putExtra overload to compile.
        intent.putExtra("type","OftenState");
        intent.putIntegerArrayListExtra("id",ids);
        intent.putExtra("ReleaseBean",item);
        context.startActivity(intent);
    }

    /*删除常发货物*/
    public void deleteOftenGoods(String phone, String id,int position) {
        // Only phone and the goods id are sent. position stays on the client.
        Map map = DartsParams.getInstance().deleteOftenGoodsParams(phone, id);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.DELETE_OFTEN_ORDER, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("IOException e:" + result);
                ReleaseBean releaseBean = GsonUtil.GsonToBean(result, ReleaseBean.class);
                // position is captured by the callback and handed back unchanged. It refers to the
                // list as it stood when the delete was sent.
                view.showDeleteResult(releaseBean,position);
            }
        });

    }
    /**发货地址列表*/
    public void loadSendAddress(String phone,int type){
        // type becomes its decimal text, for example 2 becomes "2", because the params builder
        // takes strings.
        Map map= DartsParams.getInstance().sendAddressParams(phone,String.valueOf(type));
        HttpUtil.post(ApiConfig.BASE_URL + api.function.RELEASE_OFTEN_LIST, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("IOException e:" + result);
                ReleaseBean releaseBean=GsonUtil.GsonToBean(result, ReleaseBean.class);
                view.showSendAddresses(releaseBean);

            }
        });
    }
}
