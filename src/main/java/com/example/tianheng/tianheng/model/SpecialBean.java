package com.example.tianheng.tianheng.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 专线与公司。专线列表用 id、装卸城市和 specialLineCompany；公司查询用公司字段和 status。
 */
public class SpecialBean {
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
        // 专线
        private int id;
        private String loadCode;//出发城市id
        private String loadCodeName;
        private String unloadCode;//目的城市id
        private String unloadCodeName;
        private List<SpecialLineCompanyBean> specialLineCompany = new ArrayList<>();
        // 公司
        private int companyId;
        private String companyName;
        private String consignorname;
        private String detailedaddress;
        private String imageurl;
        private int status;//0未添加 1已添加
        private int specialLineId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLoadCode() {
            return loadCode;
        }

        public void setLoadCode(String loadCode) {
            this.loadCode = loadCode;
        }

        public String getLoadCodeName() {
            return loadCodeName;
        }

        public void setLoadCodeName(String loadCodeName) {
            this.loadCodeName = loadCodeName;
        }

        public String getUnloadCode() {
            return unloadCode;
        }

        public void setUnloadCode(String unloadCode) {
            this.unloadCode = unloadCode;
        }

        public String getUnloadCodeName() {
            return unloadCodeName;
        }

        public void setUnloadCodeName(String unloadCodeName) {
            this.unloadCodeName = unloadCodeName;
        }

        public List<SpecialLineCompanyBean> getSpecialLineCompany() {
            return specialLineCompany;
        }

        public void setSpecialLineCompany(List<SpecialLineCompanyBean> specialLineCompany) {
            this.specialLineCompany = specialLineCompany;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getConsignorname() {
            return consignorname;
        }

        public void setConsignorname(String consignorname) {
            this.consignorname = consignorname;
        }

        public String getDetailedaddress() {
            return detailedaddress;
        }

        public void setDetailedaddress(String detailedaddress) {
            this.detailedaddress = detailedaddress;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSpecialLineId() {
            return specialLineId;
        }

        public void setSpecialLineId(int specialLineId) {
            this.specialLineId = specialLineId;
        }
    }

    /**
     * 专线下的公司，id 是这条携带线记录的 id。
     */
    public static class SpecialLineCompanyBean {
        private int id;
        private int companyId;
        private String companyName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}
