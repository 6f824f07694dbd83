package com.example.tianheng.tianheng.shenxing.home.fragment.presenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.GisBean;
import com.example.tianheng.tianheng.model.TransOrderDetsilsBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.home.fragment.presenter.contract.TransOrderContract;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.util.GlideUtil;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;
import com.example.tianheng.tianheng.util.StringUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 运单执行 (steps, pictures, confirm receipt) and 运单跟踪 (driver positions).
 */
public class TransOrderPresenter {
    private TransOrderContract.BaseView view;
    private TransOrderContract.FollowView followView;

    public TransOrderPresenter(TransOrderContract.BaseView view) {
        this.view = view;
    }

    public TransOrderPresenter(TransOrderContract.FollowView followView) {
        this.followView = followView;
    }

    /**
     * 运单执行节点
     *
     * @param phone   the driver's phone
     * @param orderId 订单ID
     */
    public void loadOrderDetails(String phone, String orderId) {
        Map map = HomeParams.getInstance().transOrderParams(phone, orderId);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.TRANS_ORDER_DETAILS, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                TransOrderDetsilsBean bean = GsonUtil.GsonToBean(result, TransOrderDetsilsBean.class);
                view.onOrderDetailsLoaded(bean);
            }
        });
    }

    /**
     * 确认回单
     *
     * @param phone   the shipper's phone
     * @param orderId 订单ID
     */
    public void confirmReceipt(String phone, String orderId) {
        Map map = HomeParams.getInstance().transOrderParams(phone, orderId);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.SURE_TRANS_ORDER, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                TransOrderDetsilsBean bean = GsonUtil.GsonToBean(result, TransOrderDetsilsBean.class);
                view.onReceiptConfirmed(bean);
            }
        });
    }

    /**
     * 追踪运单: the driver's positions during the order.
     *
     * @param phone   the driver's phone
     * @param orderId 订单ID
     */
    public void loadFollow(String phone, String orderId) {
        Map map = HomeParams.getInstance().transOrderParams(phone, orderId);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.FOLLOW_TRANS, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                followView.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                GisBean gisBean = GsonUtil.GsonToBean(result, GisBean.class);
                followView.onFollowLoaded(gisBean);
            }
        });
    }

    /**
     * Fills the row with the node's pictures, or "暂无图片" when it has none.
     */
    public void showPictures(Context context, List<String> picUrls, LinearLayout layout) {
        fillPictures(context, picUrls, layout);
    }

    /**
     * Fills the row with the exception's pictures, or "暂无图片" when it has none.
     */
    public void showExceptionPictures(Context context, List<String> picUrls, LinearLayout layout) {
        fillPictures(context, picUrls, layout);
    }

    private void fillPictures(Context context, List<String> picUrls, LinearLayout layout) {
        layout.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (70 * density);
        int margin = (int) (8 * density);
        boolean any = false;
        for (String url : picUrls) {
            String safeUrl = StringUtils.safeImageUrl(url);
            if (safeUrl.isEmpty()) {
                continue;
            }
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = margin;
            layout.addView(imageView, params);
            GlideUtil.loadImage(context, safeUrl, imageView,
                    R.drawable.bg_trans_picture, R.drawable.bg_trans_picture);
            any = true;
        }
        if (!any) {
            TextView empty = new TextView(context);
            empty.setText("暂无图片");
            empty.setTextColor(0xFF999999);
            layout.addView(empty);
        }
    }
}
