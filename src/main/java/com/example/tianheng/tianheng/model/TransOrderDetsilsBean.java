package com.example.tianheng.tianheng.model;

import java.util.List;

/**
 * Answer of the order execution call: data holds the reached nodes in order (装货, 在途, 卸货,
 * 回单), and isConfirmReceipt is 1 once the receipt is confirmed, else 0.
 */
public class TransOrderDetsilsBean {
    private int code;
    private String msg;
    private int isConfirmReceipt;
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

    public int getIsConfirmReceipt() {
        return isConfirmReceipt;
    }

    public void setIsConfirmReceipt(int isConfirmReceipt) {
        this.isConfirmReceipt = isConfirmReceipt;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One node: its pictures and exception pictures (comma-separated URLs), the exception type and
     * remark (empty when none), where and when (epoch millis).
     */
    public static class DataBean {
        private String picUrl;
        private String exceptionPic;
        private String exceptionType;
        private String exceptionMark;
        private String nodeAddress;
        private long createTimeMilli;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getExceptionPic() {
            return exceptionPic;
        }

        public void setExceptionPic(String exceptionPic) {
            this.exceptionPic = exceptionPic;
        }

        public String getExceptionType() {
            return exceptionType;
        }

        public void setExceptionType(String exceptionType) {
            this.exceptionType = exceptionType;
        }

        public String getExceptionMark() {
            return exceptionMark;
        }

        public void setExceptionMark(String exceptionMark) {
            this.exceptionMark = exceptionMark;
        }

        public String getNodeAddress() {
            return nodeAddress;
        }

        public void setNodeAddress(String nodeAddress) {
            this.nodeAddress = nodeAddress;
        }

        public long getCreateTimeMilli() {
            return createTimeMilli;
        }

        public void setCreateTimeMilli(long createTimeMilli) {
            this.createTimeMilli = createTimeMilli;
        }
    }
}
