/*
 * Declares one view callback that receives the loaded WalletBean with wallet data.
 */
package com.example.tianheng.tianheng.shenxing.mine.presenter.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.WalletBean;

public class WalletContract {

    public interface WalletView extends BaseView<Object> {
        void onWalletLoaded(WalletBean walletBean);
    }
}
