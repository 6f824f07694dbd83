package com.example.tianheng.tianheng.shenxing.darts.params;

import com.example.tianheng.tianheng.model.ReleaseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Request maps of the order (darts) screens.
 */
public class DartsParams {
    private static final DartsParams instance = new DartsParams();

    public static DartsParams getInstance() {
        return instance;
    }

    /** 订单列表 */
    public Map<String, String> orderListParams(String phone, String page, String count, int store, String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("page", page);
        map.put("count", count);
        map.put("store", String.valueOf(store));
        map.put("orderCode", orderCode);
        return map;
    }

    /** 取消订单 */
    public Map<String, String> cancelOrderParams(String phone, String orderId, String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("orderId", orderId);
        map.put("reason", reason);
        return map;
    }

    /** 删除常发货物 */
    public Map<String, String> deleteOftenGoodsParams(String phone, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("id", id);
        return map;
    }

    /** 发货地址列表 */
    public Map<String, String> sendAddressParams(String phone, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        return map;
    }

    /** 车队司机列表 */
    public Map<String, String> fleetDriverParams(String phone, String fleetId) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("fleetId", fleetId);
        return map;
    }

    /**
     * 发布货源：来源和运单 id、货物、装卸货地址（地址和省、市、区编码）、装货日期、时段和时间
     */
    public Map<String, Object> releaseParams(String phone, String type, String ids, ReleaseBean.DataBean bean,
                                             String[] load, String[] unload, String day, String timeType, String hour) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        map.put("ids", ids);
        if (bean != null) {
            map.put("goodsname", bean.getGoodsname() != null ? bean.getGoodsname() : bean.getGoodsName());
            map.put("vehicleLengthId", bean.getVehicleLengthId());
            map.put("vehicleTypeId", bean.getVehicleTypeId());
            map.put("weight", bean.getWeight());
            map.put("weight1", bean.getWeight1());
            map.put("volume", bean.getVolume());
            map.put("volume1", bean.getVolume1());
            map.put("price", bean.getPrice());
        }
        String[] keys = {"Address", "AddressProvinceID", "AddressCityID", "AddressAreaID"};
        for (int i = 0; i < keys.length; i++) {
            map.put("loading" + keys[i], load[i]);
            map.put("unloading" + keys[i], unload[i]);
        }
        map.put("loadingDay", day);
        map.put("loadingDayStage", timeType);
        map.put("loadingTimeFrom", hour);
        return map;
    }

}
