package com.example.tianheng.tianheng.shenxing.home.data.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.FleetBean;

public class DriverSearchContract {

    /**
     * 可加入车队的司机：一页列表，以及加入车队后从列表中去掉的那一行。
     */
    public interface FleetCallback extends BaseView<Object> {

        void onDriverListLoaded(FleetBean result);

        void onDriverDeleted(int position, FleetBean result);
    }
}
