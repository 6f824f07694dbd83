package com.example.tianheng.tianheng.shenxing.mine.fragment.idcard;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.IdCardBean;
import com.example.tianheng.tianheng.model.PersonBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.shenxing.mine.fragment.idcard.idcardcontract.IdCardContract;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

/**
 * 实名认证：人脸图片上传，货主用户信息
 */
public class IdCardPresenter {
    private IdCardContract.IdCardView view;

    public IdCardPresenter(IdCardContract.IdCardView view) {
        this.view = view;
    }

    /*人脸图片上传*/
    public void uploadFaceImage(File file) {
        HttpUtil.postFile(ApiConfig.BASE_URL + api.function.AD_PIC, null, "file", file, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                IdCardBean bean = GsonUtil.GsonToBean(result, IdCardBean.class);
                view.onIdCardResult(bean);
            }
        });
    }

    /*货主用户信息*/
    public void loadShipperInfo(String phone) {
        Map map = HomeParams.getInstance().shipperInfoParams(phone);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.GET_SHIPPER_PERSON, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                PersonBean bean = GsonUtil.GsonToBean(result, PersonBean.class);
                view.onPersonInfo(bean);
            }
        });
    }
}
