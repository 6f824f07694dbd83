/*
 * Turns area.json into DateBean lists: the file text comes from jsonUtil, Gson parses it into a
 * map from string keys to AreaBean, and each area's name and id are copied into a DateBean's
 * carname and carcode. onAddressProvinceId reads the top level and onAddressCityId reads each
 * top-level area's childs map. Both methods re-read and re-parse the file on every call,
 * independently of each other.
 */
package com.example.tianheng.tianheng.util;

import com.example.tianheng.tianheng.app.SxApp;
import com.example.tianheng.tianheng.model.AreaBean;
import com.example.tianheng.tianheng.model.DateBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetAddressUtil {
    /**
     * Set on the first getInstance call; being public, it can also be read directly.
     */
    public static  GetAddressUtil instance;
    /**
     * These lists live on the shared instance; each call clears and refills the one it returns.
     */
    List<List<DateBean>> CityList = new ArrayList<>();
    List<DateBean> ProvinceList = new ArrayList<>();

    public  static GetAddressUtil getInstance() {
        if (instance == null) {
            instance = new GetAddressUtil();
        }
        return instance;
    }


    /**
     * One entry of CityList per province, holding that province's cities, in the order of
     * onAddressProvinceId.
     */
    public List<List<DateBean>> onAddressCityId(){
        CityList.clear();
        String json = jsonUtil.getJson("area.json", SxApp.getInstance().getAppContext());
        Type type = new TypeToken<Map<String, AreaBean>>() {
        }.getType();
        Map<String, AreaBean> areaMap = (Map<String, AreaBean>) GsonUtil.fromToJson(json,type);
        Iterator<Map.Entry<String, AreaBean>> entries = areaMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, AreaBean> entry = entries.next();
            AreaBean value = entry.getValue();
            // Only one level of childs is read; anything nested deeper in area.json does not
            // appear in the result.
            Map<String, AreaBean> childs = value.getChilds();
            // A fresh inner list per top-level area, so a top-level area with three childs yields
            // a three-element list at its position.
            List<DateBean> dateBeans = new ArrayList<>();
            Iterator<Map.Entry<String, AreaBean>> childEntries = childs.entrySet().iterator();
            while (childEntries.hasNext()) {
                Map.Entry<String, AreaBean> childEntry = childEntries.next();
                AreaBean bean = childEntry.getValue();
                String addrName = bean.getAddrName();
                String id = bean.getId();
                DateBean dateBean = new DateBean();
                // carname and carcode are reused here to hold the area name and area id.
                dateBean.setCarname(addrName);
                dateBean.setCarcode(id);
                dateBeans.add(dateBean);
            }
            CityList.add(dateBeans);
        }
        return  CityList;
    }
    /**
     * Top-level entries of area.json, in the file's order.
     */
    public List<DateBean> onAddressProvinceId() {
        ProvinceList.clear();
        String json = jsonUtil.getJson("area.json", SxApp.getInstance().getAppContext());
        Type type = new TypeToken<Map<String, AreaBean>>() {
        }.getType();
        Map<String, AreaBean> areaMap = (Map<String, AreaBean>) GsonUtil.fromToJson(json,type);
        Iterator<Map.Entry<String, AreaBean>> entries = areaMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, AreaBean> entry = entries.next();
            // Children of top-level areas are not read here.
            AreaBean bean = entry.getValue();
            String addrName = bean.getAddrName();
            String id = bean.getId();
            DateBean dateBean = new DateBean();
            dateBean.setCarname(addrName);
            dateBean.setCarcode(id);
            ProvinceList.add(dateBean);
        }
        return ProvinceList;
    }
}
