/*
 * Declares the single callback through which a view receives release data once it has loaded.
 */
package com.example.tianheng.tianheng.shenxing.mine.presenter.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.ReleaseBean;

public class ReleaseListContract {

    public interface ReleaseListView extends BaseView<Object> {

        /**
         * One ReleaseBean arrives here, not a list.
         */
        void onReleaseLoaded(ReleaseBean releaseBean);

    }
}
