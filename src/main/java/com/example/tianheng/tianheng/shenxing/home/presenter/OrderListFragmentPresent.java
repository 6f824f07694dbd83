package com.example.tianheng.tianheng.shenxing.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.shenxing.home.data.ContactPresenter;
import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.darts.ReleaseDartsActivity;
import com.example.tianheng.tianheng.shenxing.darts.params.DartsParams;
import com.example.tianheng.tianheng.shenxing.home.TransDetailsActivity;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.util.CommonDialog;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;
import com.example.tianheng.tianheng.util.SpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Request;

/**
 * 我的运单: loads the list and does what its rows offer (call, chat, cancel, detail, confirm
 * receipt, another order).
 */
public class OrderListFragmentPresent {
    /**
     * store of the order list call for my orders (status 2 to 5); the released list uses 1.
     */
    public static final int STORE_MINE = 2;
    public static final int PAGE_SIZE = 10;

    private OrderListView view;

    public OrderListFragmentPresent(OrderListView view) {
        this.view = view;
    }

    /**
     * One page of my orders.
     */
    public void loadOrders(String phone, int page) {
        Map map = DartsParams.getInstance().orderListParams(phone, String.valueOf(page),
                String.valueOf(PAGE_SIZE), STORE_MINE, "");
        HttpUtil.post(ApiConfig.BASE_URL + api.function.RELEASE_LIST, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                ReleaseBean releaseBean = GsonUtil.GsonToBean(result, ReleaseBean.class);
                view.showOrders(releaseBean);
            }
        });
    }

    /**
     * Opens the dialer with the driver's number filled in.
     */
    public void dialPhone(Context context, String phone) {
        ContactPresenter.dial(context, phone);
    }

    /**
     * Opens the chat with the driver's IM user.
     */
    public void openChat(Context context, String imUserName) {
        ContactPresenter.startChat(context, imUserName);
    }

    /**
     * Cancelling takes two steps: pick a reason, then confirm. On success the row's cancel button
     * hides and the view hears of the row.
     */
    public void cancelOrder(Context context, TextView cancelView, int position, String orderId) {
        CommonDialog.CancelReasonsDialog reasonsDialog = new CommonDialog.CancelReasonsDialog(context);
        reasonsDialog.setOnDialogClickListener(reason -> {
            reasonsDialog.dismiss();
            CommonDialog.ConfirmDialog confirmDialog = new CommonDialog.ConfirmDialog(context);
            confirmDialog.setTitle("是否确认取消该运单?");
            confirmDialog.setOnDialogClickListener(() -> {
                confirmDialog.dismiss();
                String phone = SpUtil.getString(context, "phone");
                requestCancel(context, phone, orderId, reason, cancelView, position);
            });
            confirmDialog.show();
        });
        reasonsDialog.show();
    }

    private void requestCancel(Context context, String phone, String orderId, String reason,
                               TextView cancelView, int position) {
        Map map = DartsParams.getInstance().cancelOrderParams(phone, orderId, reason);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.CANCEL_RELEASE, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                ReleaseBean releaseBean = GsonUtil.GsonToBean(result, ReleaseBean.class);
                if (!TextUtils.isEmpty(releaseBean.getMsg())) {
                    Toast.makeText(context, releaseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                if (releaseBean.getCode() == 200) {
                    cancelView.setVisibility(View.GONE);
                    view.onOrderCancelled(position);
                }
            }
        });
    }

    /**
     * The order's detail; type tells the detail screen where it was opened from.
     */
    public void openOrderDetail(Context context, String type, ReleaseBean.DataBean bean) {
        TransDetailsActivity.launch(context, bean.getOrderId(), type, bean.getStatus());
    }

    /**
     * 确认回单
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
                ReleaseBean releaseBean = GsonUtil.GsonToBean(result, ReleaseBean.class);
                view.onReceiptConfirmed(releaseBean);
            }
        });
    }

    /**
     * 再来一单: the release screen with this order's ids and the order itself.
     */
    public void openReleaseDarts(Context context, ArrayList<Integer> ids, ReleaseBean.DataBean bean) {
        Intent intent = new Intent(context, ReleaseDartsActivity.class);
        intent.putExtra("type", "AnotherOrder");
        intent.putIntegerArrayListExtra("id", ids);
        intent.putExtra("ReleaseBean", bean);
        context.startActivity(intent);
    }

    public interface OrderListView extends BaseView<Object> {

        void showOrders(ReleaseBean bean);

        /**
         * The order at this row was cancelled.
         */
        void onOrderCancelled(int position);

        void onReceiptConfirmed(ReleaseBean bean);
    }
}
