package com.example.tianheng.tianheng.shenxing.home.data.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.GisBean;
import com.example.tianheng.tianheng.model.UserBean;

/**
 * 司机/货主简介 and the source hall's driver list.
 */
public class ContactContract {

    public interface ContactCallback extends BaseView<Object> {

        void showGisInfo(GisBean gis);

        void showUserInfo(UserBean user);
    }

    /**
     * The source hall: its drivers, and a driver's positions when one is tapped.
     */
    public interface SourceHallView extends ContactCallback {

        void showDrivers(UserBean.ListBean drivers);
    }
}
