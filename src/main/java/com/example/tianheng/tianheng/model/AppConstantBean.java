package com.example.tianheng.tianheng.model;

/**
 * Answer of the app constants (parameterName, parameterValue) and of the third-party login
 * (token, idcardseqno, useraccount, needRegister, needBoundMobile), which share this shape.
 */
public class AppConstantBean {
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
        //常量
        private String parameterName;
        private String parameterValue;
        //三方登录
        private String token;
        private String idcardseqno;
        private String useraccount;
        private boolean needRegister;
        private boolean needBoundMobile;

        public String getParameterName() {
            return parameterName;
        }

        public void setParameterName(String parameterName) {
            this.parameterName = parameterName;
        }

        public String getParameterValue() {
            return parameterValue;
        }

        public void setParameterValue(String parameterValue) {
            this.parameterValue = parameterValue;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIdcardseqno() {
            return idcardseqno;
        }

        public void setIdcardseqno(String idcardseqno) {
            this.idcardseqno = idcardseqno;
        }

        public String getUseraccount() {
            return useraccount;
        }

        public void setUseraccount(String useraccount) {
            this.useraccount = useraccount;
        }

        public boolean isNeedRegister() {
            return needRegister;
        }

        public void setNeedRegister(boolean needRegister) {
            this.needRegister = needRegister;
        }

        public boolean isNeedBoundMobile() {
            return needBoundMobile;
        }

        public void setNeedBoundMobile(boolean needBoundMobile) {
            this.needBoundMobile = needBoundMobile;
        }
    }
}
