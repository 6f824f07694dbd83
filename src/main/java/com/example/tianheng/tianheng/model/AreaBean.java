package com.example.tianheng.tianheng.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Map;

/**
 * area.json 的一项：省或市，childs 是下一级，键为各自的 id。
 */
public class AreaBean implements IPickerViewData {
    private String id;
    private String addrName;
    private Map<String, AreaBean> childs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public Map<String, AreaBean> getChilds() {
        return childs;
    }

    public void setChilds(Map<String, AreaBean> childs) {
        this.childs = childs;
    }

    @Override
    public String getPickerViewText() {
        return addrName;
    }
}
