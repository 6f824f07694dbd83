package com.example.tianheng.tianheng.shenxing.home.data.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.FleetBean;
import com.example.tianheng.tianheng.model.payBean;

public class FleetContract {

    /**
     * 新建车队
     */
    public interface FleetView extends BaseView<Object> {

        void showAddFleetResult(payBean result);
    }

    /**
     * 我的车队：车队列表，以及把司机加入所选车队的结果
     */
    public interface FleetListView extends BaseView<Object> {

        void showFleetList(FleetBean result);

        void showAddDriverResult(payBean result);
    }
}
