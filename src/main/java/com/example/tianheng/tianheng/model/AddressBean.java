package com.example.tianheng.tianheng.model;

import java.util.List;

/**
 * 装卸货地址记录（/order/getLoadAndUnloadAddress）：data 里是装货地和卸货地两个列表。
 */
public class AddressBean {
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

    public static class DataBean {
        private List<LoadAddressListBean> loadAddressList;
        private List<UnLoadAddressListBean> unLoadAddressList;

        public List<LoadAddressListBean> getLoadAddressList() {
            return loadAddressList;
        }

        public void setLoadAddressList(List<LoadAddressListBean> loadAddressList) {
            this.loadAddressList = loadAddressList;
        }

        public List<UnLoadAddressListBean> getUnLoadAddressList() {
            return unLoadAddressList;
        }

        public void setUnLoadAddressList(List<UnLoadAddressListBean> unLoadAddressList) {
            this.unLoadAddressList = unLoadAddressList;
        }

        /**
         * 装货地：省市区名称和编码
         */
        public static class LoadAddressListBean extends DialogBean {
        }

        /**
         * 卸货地：省市区名称和编码
         */
        public static class UnLoadAddressListBean extends DialogBean {
        }
    }
}
