package com.example.tianheng.tianheng.shenxing.darts.fragment.presenter.view;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.FleetBean;

public class FleetDriverContract {

    /**
     * 车队司机列表；请求失败走 BaseView.showError。
     */
    public interface FleetDriverView extends BaseView<Object> {

        void showFleetDrivers(FleetBean result);
    }
}
