package com.example.tianheng.tianheng.model;

import java.util.List;

/**
 * Answer of the evaluation list: one entry per evaluation of the user.
 */
public class EvaluateBean {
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

    /**
     * Who evaluated, when, the verdict (好评, 中评 or 差评) and the order's route.
     */
    public static class DataBean {
        private String name;
        private String imageurl;
        private String createTime;
        private String evaluate;
        private String loadingAddressCity;
        private String loadingAddressDistrict;
        private String unloadingAddressCity;
        private String unloadingAddressDistrict;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public String getLoadingAddressCity() {
            return loadingAddressCity;
        }

        public void setLoadingAddressCity(String loadingAddressCity) {
            this.loadingAddressCity = loadingAddressCity;
        }

        public String getLoadingAddressDistrict() {
            return loadingAddressDistrict;
        }

        public void setLoadingAddressDistrict(String loadingAddressDistrict) {
            this.loadingAddressDistrict = loadingAddressDistrict;
        }

        public String getUnloadingAddressCity() {
            return unloadingAddressCity;
        }

        public void setUnloadingAddressCity(String unloadingAddressCity) {
            this.unloadingAddressCity = unloadingAddressCity;
        }

        public String getUnloadingAddressDistrict() {
            return unloadingAddressDistrict;
        }

        public void setUnloadingAddressDistrict(String unloadingAddressDistrict) {
            this.unloadingAddressDistrict = unloadingAddressDistrict;
        }
    }
}
