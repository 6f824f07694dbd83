package com.example.tianheng.tianheng.model;

import java.util.List;

/**
 * 车队与司机列表。车队列表用 fleet 开头的字段，司机列表用司机与车辆字段。
 */
public class FleetBean {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        // 车队
        private int fleetId;
        private String fleetName;
        private String fleetType;//0内部车队 1外部车队
        private int driverNum;
        // 司机
        private String driverName;
        private String userAccount;//司机手机号
        private String imageurl;
        private String licenseCode;//车牌号
        private String lengthType;//车长(米)
        private String vehicleType;//车型
        private int vehicleID;
        private String goodComment;//好评率
        private Integer receiptNum;//接单数

        public int getFleetId() {
            return fleetId;
        }

        public void setFleetId(int fleetId) {
            this.fleetId = fleetId;
        }

        public String getFleetName() {
            return fleetName;
        }

        public void setFleetName(String fleetName) {
            this.fleetName = fleetName;
        }

        public String getFleetType() {
            return fleetType;
        }

        public void setFleetType(String fleetType) {
            this.fleetType = fleetType;
        }

        public int getDriverNum() {
            return driverNum;
        }

        public void setDriverNum(int driverNum) {
            this.driverNum = driverNum;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getLicenseCode() {
            return licenseCode;
        }

        public void setLicenseCode(String licenseCode) {
            this.licenseCode = licenseCode;
        }

        public String getLengthType() {
            return lengthType;
        }

        public void setLengthType(String lengthType) {
            this.lengthType = lengthType;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public int getVehicleID() {
            return vehicleID;
        }

        public void setVehicleID(int vehicleID) {
            this.vehicleID = vehicleID;
        }

        public String getGoodComment() {
            return goodComment;
        }

        public void setGoodComment(String goodComment) {
            this.goodComment = goodComment;
        }

        public Integer getReceiptNum() {
            return receiptNum;
        }

        public void setReceiptNum(Integer receiptNum) {
            this.receiptNum = receiptNum;
        }
    }
}
