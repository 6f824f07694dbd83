package com.example.tianheng.tianheng.shenxing.darts.fragment.presenter.view;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.ReleaseBean;

/**
 * 常发货物
 */
public class OftenGoodsContract {

    public interface OftenGoodsView extends BaseView<Object> {

        /**
         * 常发货物列表（发货地址列表）
         */
        void showSendAddresses(ReleaseBean result);

        /**
         * 删除结果，position 为删除的那一行
         */
        void showDeleteResult(ReleaseBean result, int position);
    }
}
