package com.example.tianheng.tianheng.shenxing.home.fragment.presenter.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.ReleaseBean;

/**
 * 转运单列表
 */
public class TransferOrderListContract {

    public interface ContactCallback extends BaseView<Object> {

        /**
         * One page of transfer orders.
         */
        void onOrdersLoaded(ReleaseBean bean);
    }
}
