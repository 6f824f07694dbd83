package com.example.tianheng.tianheng.model;

/**
 * Answer of login, fast login, send code, register, forget password and bind phone:
 * {"code":200,"msg":"...","data":{"token":"...","phone":"..."}}. code is read as a string.
 */
public class LoginBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getmsg() {
        return msg;
    }

    public void setmsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    //登录凭证, 没有时为null
    public String getToken() {
        return data == null ? null : data.getToken();
    }

    public static class DataBean {
        private String token;
        private String phone;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
