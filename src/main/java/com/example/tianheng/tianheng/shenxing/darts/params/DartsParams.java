package com.example.tianheng.tianheng.shenxing.darts.params;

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

}
