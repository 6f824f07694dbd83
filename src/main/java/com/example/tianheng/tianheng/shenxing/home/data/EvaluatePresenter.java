package com.example.tianheng.tianheng.shenxing.home.data;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.EvaluateBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.home.data.contract.EvaluateContract;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

/**
 * 用户评价列表
 */
public class EvaluatePresenter {
    private EvaluateContract.EvaluateView view;

    public EvaluatePresenter(EvaluateContract.EvaluateView view) {
        this.view = view;
    }

    /**
     * @param userId   the evaluated user's id card number
     * @param userType "1" driver, "2" consignor
     */
    public void loadEvaluate(String userId, String userType) {
        Map map = HomeParams.getInstance().evaluateListParams(userId, userType);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.GET_EVALUATE_LIST, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                EvaluateBean evaluateBean = GsonUtil.GsonToBean(result, EvaluateBean.class);
                view.showEvaluate(evaluateBean);
            }
        });
    }
}
