package com.example.tianheng.tianheng.shenxing.home.fragment.presenter.contract;

import com.example.tianheng.tianheng.model.GisBean;
import com.example.tianheng.tianheng.model.TransOrderDetsilsBean;

/**
 * 运单执行 and 运单跟踪
 */
public class TransOrderContract {

    public interface BaseView extends com.example.tianheng.tianheng.base.BaseView<Object> {

        void onOrderDetailsLoaded(TransOrderDetsilsBean trackBean);

        void onReceiptConfirmed(TransOrderDetsilsBean trackBean);
    }

    /**
     * The tracking page: the driver's positions during the order.
     */
    public interface FollowView extends com.example.tianheng.tianheng.base.BaseView<Object> {

        void onFollowLoaded(GisBean gis);
    }
}
