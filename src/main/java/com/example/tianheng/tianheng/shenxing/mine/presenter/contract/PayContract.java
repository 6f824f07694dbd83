/*
 * Declares view callbacks for pay data being loaded and for a payment being submitted; both
 * receive a payBean.
 */
package com.example.tianheng.tianheng.shenxing.mine.presenter.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.payBean;

public class PayContract {

    public interface PayView extends BaseView<Object> {

        void onPayLoaded(payBean payBean);

        void onPaySubmitted(payBean payBean);
    }
}
