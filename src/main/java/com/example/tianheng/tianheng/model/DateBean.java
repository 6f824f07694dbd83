package com.example.tianheng.tianheng.model;

/**
 * 名称与编号一对（选择器的一项）。
 */
public class DateBean {
    private String carname;
    private String carcode;

    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public String getCarcode() {
        return carcode;
    }

    public void setCarcode(String carcode) {
        this.carcode = carcode;
    }
}
