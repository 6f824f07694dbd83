/*
 * Declares the view callbacks for three loads: the integral rules, the point data and the point
 * description. Each callback receives its matching response bean, so an implementing view can
 * handle them independently.
 */
package com.example.tianheng.tianheng.shenxing.mine.presenter.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.IntegralRulesBean;
import com.example.tianheng.tianheng.model.PointBean;
import com.example.tianheng.tianheng.model.PointDescriptionBean;

public class IntegralContract {

    public interface IntegralView extends BaseView<Object> {

        void onRulesLoaded(IntegralRulesBean
                                   integralRulesBean);

        void onPointLoaded(PointBean pointBean);

        void onPointDescriptionLoaded(
                PointDescriptionBean pointDescriptionBean);

    }
}
