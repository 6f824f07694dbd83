package com.example.tianheng.tianheng.model;

import com.google.gson.annotations.SerializedName;

/**
 * 货主端的状态值
 */
public class ShipperStatus {

    /**
     * 装货时间段: the server's "loadingDayStage" is the code the loading-time picker sends
     * ("1" to "4"); toString gives the text shown.
     */
    public enum LoadingTimeType {
        @SerializedName("1")
        WEE_HOURS("凌晨"),
        @SerializedName("2")
        A_M("上午"),
        @SerializedName("3")
        P_M("下午"),
        @SerializedName("4")
        NIGHT("晚上");

        private final String name;

        LoadingTimeType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
