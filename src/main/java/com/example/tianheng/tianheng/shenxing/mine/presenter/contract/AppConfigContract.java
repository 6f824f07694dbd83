/*
 * Declares the view callbacks for loading app constants, recommendation data and the
 * recommendation point count, and for the result of saving constants; each callback receives its
 * response bean.
 */
package com.example.tianheng.tianheng.shenxing.mine.presenter.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.AppConstantBean;
import com.example.tianheng.tianheng.model.RecommandBean;
import com.example.tianheng.tianheng.model.RecommandPointNumBean;

public class AppConfigContract {

    public interface AppConfigView extends BaseView<Object> {

        void onConstantLoaded(AppConstantBean appConstantBean);

        void onRecommendLoaded(RecommandBean recommandBean);

        void onRecommendPointLoaded(RecommandPointNumBean
                                            recommandPointNumBean);

        void onConstantSaved(AppConstantBean appConstantBean);
    }
}
