package com.example.tianheng.tianheng.model;

import java.util.List;

/**
 * 上传和认证的应答：营业执照识别在 data 里给出图片路径和识别出的公司信息，
 * 普通图片上传在 uris 里给出图片地址。code 按字符串比较（"200" 为成功）。
 */
public class IdCardBean {
    private String code;
    private String msg;
    private DataBean data;
    private List<String> uris;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

    public List<String> getUris() {
        return uris;
    }

    public void setUris(List<String> uris) {
        this.uris = uris;
    }

    /**
     * 营业执照识别结果
     */
    public static class DataBean {
        private String path;
        private String companyname;
        private String comanyaadress;
        private String businesslicenseNum;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getComanyaadress() {
            return comanyaadress;
        }

        public void setComanyaadress(String comanyaadress) {
            this.comanyaadress = comanyaadress;
        }

        public String getBusinesslicenseNum() {
            return businesslicenseNum;
        }

        public void setBusinesslicenseNum(String businesslicenseNum) {
            this.businesslicenseNum = businesslicenseNum;
        }
    }
}
