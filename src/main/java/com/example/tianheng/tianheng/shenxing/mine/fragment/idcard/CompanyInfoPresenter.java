package com.example.tianheng.tianheng.shenxing.mine.fragment.idcard;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.app.SxApp;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.IdCardBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.shenxing.mine.fragment.idcard.idcardcontract.CompanyInfoContract;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;
import com.example.tianheng.tianheng.util.SpUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

/**
 * 企业认证：营业执照识别、道路运输许可证上传、提交认证
 */
public class CompanyInfoPresenter {
    private CompanyInfoContract.CompanyInfoView view;

    public CompanyInfoPresenter(CompanyInfoContract.CompanyInfoView view) {
        this.view = view;
    }

    /*营业执照上传并识别*/
    public void uploadLicense(File file) {
        HttpUtil.postFile(ApiConfig.BASE_URL + api.function.BUSINESS_LICENSE_UPLOAD, null, "file", file, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                IdCardBean bean = GsonUtil.GsonToBean(result, IdCardBean.class);
                view.onCompanyInfoLoaded(bean);
            }
        });
    }

    /*道路运输许可证上传*/
    public void uploadRoadPermit(File file) {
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
                view.onRoadPermitLoaded(bean);
            }
        });
    }

    /**
     * 提交货主认证。前十二项是实名部分，企业认证这一步传空字符串；后九项是企业部分，
     * 最后两项为运营专线起点和终点编码。
     */
    public void commitCompanyInfo(String realName, String idCode, String sex, String nation, String birthday,
                                  String idAddress, String issuingAuthority, String validPeriod, String idCardFrontUrl,
                                  String idCardBackUrl, String faceUrl, String headImageUrl,
                                  String businessLicenseUrl, String roadPermitUrl, String companyName, String companyAddress,
                                  String detailedAddress, String companyTel, String businessLicenseNum,
                                  String beginAddrCode, String endAddrCode) {
        String phone = SpUtil.getString(SxApp.getContext(), "phone");
        Map map = HomeParams.getInstance().shipperAuthParams(phone, realName, idCode, sex, nation, birthday, idAddress,
                issuingAuthority, validPeriod, idCardFrontUrl, idCardBackUrl, faceUrl, headImageUrl,
                businessLicenseUrl, roadPermitUrl, companyName, companyAddress, detailedAddress, companyTel,
                businessLicenseNum, beginAddrCode, endAddrCode);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.ALL_SHIPPER, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                IdCardBean bean = GsonUtil.GsonToBean(result, IdCardBean.class);
                view.onSubmitResult(bean);
            }
        });
    }
}
