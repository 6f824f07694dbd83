package com.example.tianheng.tianheng.model;

/**
 * 通用结果：只有状态码和提示信息。
 */
public class payBean {
    private int code;
    private String msg;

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
}
