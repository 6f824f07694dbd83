package com.example.tianheng.tianheng.shenxing.darts.fragment.presenter;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.darts.params.DartsParams;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

/**
 * 发布货源
 */
public class ReleasePresenter {
    private ReleaseView view;

    public ReleasePresenter(ReleaseView view) {
        this.view = view;
    }

    /**
     * 发布货源，地址为地址和省、市、区编码
     */
    public void releaseGoods(String phone, String type, String ids, ReleaseBean.DataBean bean, String[] load,
                             String[] unload, String day, String timeType, String hour) {
        Map map = DartsParams.getInstance().releaseParams(phone, type, ids, bean, load, unload, day, timeType, hour);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.RELEASE_GOODS, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                ReleaseBean releaseBean = GsonUtil.GsonToBean(result, ReleaseBean.class);
                view.showReleaseResult(releaseBean);
            }
        });
    }

    public interface ReleaseView extends BaseView<Object> {

        void showReleaseResult(ReleaseBean result);
    }
}
