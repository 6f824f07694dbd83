/*
 * Declares view callbacks for three separate loads: release data, wallet data and wallet detail
 * data. Each callback receives its own response bean, so a view implementing this contract must
 * handle all three.
 */
package com.example.tianheng.tianheng.shenxing.mine.presenter.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.model.WalletBean;
import com.example.tianheng.tianheng.model.WalletDetailBean;

public class WalletDetailContract {

    public interface WalletDetailView extends BaseView<Object> {

        void onReleaseLoaded(ReleaseBean releaseBean);

        void onWalletLoaded(WalletBean walletBean);

        void onWalletDetailLoaded(
                WalletDetailBean walletDetailBean);
    }
}
