package com.example.tianheng.tianheng.shenxing.home.data.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.ReleaseBean;

/**
 * 订单详情
 */
public class TransDetailContract {

    public interface DetailView extends BaseView<Object> {

        void showOrderDetail(ReleaseBean result);
    }
}
