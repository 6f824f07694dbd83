/*
 * Declares the view callbacks for trend data, delivered as a TrendMapBean, and for wallet data,
 * delivered as a WalletBean; the two may arrive separately.
 */
package com.example.tianheng.tianheng.shenxing.mine.presenter.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.TrendMapBean;
import com.example.tianheng.tianheng.model.WalletBean;

public class TrendWalletContract {

    public interface TrendWalletView extends BaseView<Object> {

        void onTrendLoaded(TrendMapBean trendBean);

        void onWalletLoaded(WalletBean walletBean);
    }
}
