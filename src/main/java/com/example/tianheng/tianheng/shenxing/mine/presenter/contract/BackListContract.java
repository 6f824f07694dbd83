/*
 * Declares a single view callback that receives a BackListBean once the list has loaded.
 */
package com.example.tianheng.tianheng.shenxing.mine.presenter.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.BackListBean;

public class BackListContract {

    public interface BackListView extends BaseView<Object> {

        void onBackListLoaded(BackListBean backListBean);
    }
}
