/*
 * Declares the callbacks through which OrderPresenter delivers list, single-row, re-push and
 * address results to a screen; showError, which the presenter also calls, comes from BaseView.
 */
package com.example.tianheng.tianheng.shenxing.darts.fragment.presenter.view;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.AddressBean;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.hyphenate.chatuidemo.model.BaseResult;

public class OrderContract {

    public interface ReleaseContractView extends BaseView<Object> {

        void showRelease(ReleaseBean result);

        /**
         * position is the row index given to OrderPresenter.cancelOrder, returned unchanged.
         */
        void showReleaseAt(ReleaseBean result, int position);

        void showResult(BaseResult result);

        void showAddress(AddressBean address);
    }
}
