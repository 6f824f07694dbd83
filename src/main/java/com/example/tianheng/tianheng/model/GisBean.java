package com.example.tianheng.tianheng.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the driver GIS call: data.his holds the driver's recorded positions, newest first.
 * The points travel between screens as a Serializable list.
 */
public class GisBean implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<HisBean> his;

        public List<HisBean> getHis() {
            return his;
        }

        public void setHis(List<HisBean> his) {
            this.his = his;
        }

        /**
         * One position: where, when and its coordinates.
         */
        public static class HisBean implements Serializable {
            private String address;
            private String pointTime;
            private double latitude;
            private double longitude;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPointTime() {
                return pointTime;
            }

            public void setPointTime(String pointTime) {
                this.pointTime = pointTime;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }
        }
    }
}
