/*
 * Declares view callbacks for a reset with no data, a loaded ReleaseBean, and a plain string
 * result message.
 */
package com.example.tianheng.tianheng.shenxing.mine.presenter.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.ReleaseBean;

public class ReleaseContract {

    public interface ReleaseView extends BaseView<Object> {

        void onReleaseReset();

        void onReleaseLoaded(ReleaseBean releaseBean);

        void onReleaseMessage(String result);
    }
}
