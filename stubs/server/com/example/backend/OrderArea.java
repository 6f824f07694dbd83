// Stands in for the platform's order service: released orders, my orders, transfer lists, detail and execution.
package com.example.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderArea extends Base {
    static final String ME = "13800000000", FIRM2 = "13700000001";
    static final String[] AK = {"Province", "City", "District", "", "ProvinceID", "CityID", "AreaID"};

    /** An order; the fields are the keys of the app's ReleaseBean.DataBean. */
    public static class Order {
        public int id, status, orderType = 1, loadingType = 1, isCancelFlag, isConfirmReceipt;
        public String orderId, createTime, loadingTime, arriveTime, goodsname, vehicleLengthId, vehicleTypeId,
                financialType = "现付", returnAddress, driverMobile;
        public Double weight, weight1, volume, volume1, price, deposit = 200.0;
        public boolean evaluatedByConsignor;
        /** province, city, district, detail, and the three codes; sent as loadingAddress... / unloadingAddress... */
        public transient String[] load, unload;
        /** the owner's phone, then the account of each company it was transferred to (the last holds it) */
        public transient List<String> chain = new ArrayList<>();
        public transient List<Object> nodes = new ArrayList<>();
        public transient String cancelReason;
        public transient int pushes;

        public String holder() {
            return chain.get(chain.size() - 1);
        }
    }

    public final List<Order> orders = new ArrayList<>();

    public OrderArea() {
        for (int i = 1; i <= 12; i++) {
            seed(i, 1, null, ME);
        }
        nodes(seed(13, 2, "13900000001", ME), 4);
        nodes(seed(14, 2, "13900000002", ME), 2).isCancelFlag = 1;
        seed(15, 2, "13900000003", ME).isCancelFlag = 1;
        nodes(seed(16, 3, "13900000001", ME), 4).isConfirmReceipt = 1;
        Order o = nodes(seed(17, 3, "13900000002", ME), 4);
        o.isConfirmReceipt = 1;
        o.evaluatedByConsignor = true;
        o = nodes(seed(18, 4, "13900000001", ME), 4);
        o.isConfirmReceipt = 1;
        o.evaluatedByConsignor = true;
        seed(19, 5, null, ME).cancelReason = "计划有变,暂不发货";
        for (int i = 20; i <= 31; i++) {
            seed(i, 6, null, FIRM2, ME);
        }
        nodes(seed(32, 2, "13900000004", FIRM2, ME), 2);
        seed(33, 7, null, FIRM2, ME, "13700000002");
        o = nodes(seed(34, 4, "13900000005", FIRM2, ME), 4);
        o.isConfirmReceipt = 1;
        o.evaluatedByConsignor = true;
        seed(35, 1, null, FIRM2);
        seed(36, 1, null, FIRM2);
    }

    static String[] place(int i, String detail) {
        String[] p = P[i % P.length];
        return new String[]{p[0], p[1], p[2], p[2] + detail, p[3], p[4], p[5]};
    }

    /** An order-shaped record with values derived from its id (also the often-sent goods). */
    static Order make(int id) {
        Order o = new Order();
        o.id = id;
        o.orderId = String.format("SX20200801%04d", id);
        o.load = place(id, "装货点" + id + "号");
        o.unload = place(id + 1, "卸货点" + id + "号");
        o.returnAddress = o.load[3];
        o.createTime = time(T0 + id * 3600000L);
        o.loadingTime = time(T0 + (id + 48) * 3600000L);
        o.arriveTime = time(T0 + (id + 72) * 3600000L);
        o.goodsname = "钢材 家具 电子产品 食品 服装 建材".split(" ")[id % 6];
        o.vehicleLengthId = String.valueOf(1 + id % 17);
        o.vehicleTypeId = String.valueOf(1 + id % 12);
        o.weight = 10.0 + id % 20;
        o.weight1 = o.weight + 5;
        o.volume = 20.0 + id % 30;
        o.volume1 = o.volume + 10;
        o.price = 1000.0 + 50 * id;
        return o;
    }

    Order seed(int id, int status, String driver, String... chain) {
        Order o = make(id);
        o.status = status;
        o.driverMobile = driver;
        o.chain.addAll(Arrays.asList(chain));
        orders.add(o);
        return o;
    }

    /** n execution nodes (装货, 在途 with an exception, 卸货, 回单). */
    static Order nodes(Order o, int n) {
        for (int k = 0; k < n; k++) {
            String pic = "http://img.example/node-" + o.id + "-" + k;
            o.nodes.add(Json.map("picUrl", pic + "a.jpg," + pic + "b.jpg", "exceptionPic", k == 1 ? pic + "x.jpg" : "",
                    "exceptionType", k == 1 ? "货损" : "", "exceptionMark", k == 1 ? "外包装破损" : "",
                    "nodeAddress", String.join("", Arrays.asList(k < 2 ? o.load : o.unload).subList(0, 3)),
                    "createTimeMilli", T0 + (o.id + 48 + k * 6) * 3600000L));
        }
        return o;
    }

    /** By orderId or by numeric id. */
    public Order find(String key) {
        for (Order o : orders) {
            if (o.orderId.equals(key) || String.valueOf(o.id).equals(key)) {
                return o;
            }
        }
        return null;
    }

    Order mine(String key, LoginArea.Account me) {
        Order o = find(key);
        return o != null && o.chain.contains(me.phone) ? o : null;
    }

    List<Order> newest() {
        List<Order> l = new ArrayList<>(orders);
        l.sort((x, y) -> y.id - x.id);
        return l;
    }

    static void put(JsonObject r, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            r.add((String) kv[i], Json.GSON.toJsonTree(kv[i + 1]));
        }
    }

    /** The record as the app reads it, without the people. */
    static JsonObject plain(Order o) {
        JsonObject r = Json.GSON.toJsonTree(o).getAsJsonObject();
        for (int i = 0; i < AK.length; i++) {
            r.addProperty("loadingAddress" + AK[i], o.load[i]);
            r.addProperty("unloadingAddress" + AK[i], o.unload[i]);
        }
        return r;
    }

    Map<String, Object> consignor(String phone) {
        LoginArea.Account c = login().accounts.get(phone);
        return Json.map("useraccount", c.phone, "consignorname", c.name, "nickname", c.nickname, "imageurl", c.image,
                "imUserName", c.im, "idcardseqno", c.id, "companyid", c.companyId);
    }

    /** A full row: the order with its driver, its owner, its company and its transfer records. */
    JsonObject row(Order o) {
        JsonObject r = plain(o);
        ProfileArea.Driver d = o.driverMobile == null ? null : profiles().drivers.get(o.driverMobile);
        String owner = o.chain.get(0);
        List<Object> recs = new ArrayList<>();
        for (int i = 1; i < o.chain.size(); i++) {
            recs.add(Json.map("id", o.id * 10 + i, "createTime", time(T0 + (o.id + i) * 3600000L),
                    "companyInfo", login().accounts.get(o.chain.get(i)).company, "consignorInfo", consignor(o.chain.get(i))));
        }
        put(r, "driverinfo", d == null ? null : Json.map("useraccount", d.phone, "drivername", d.name, "nickname", d.nickname,
                        "imageurl", d.image, "imUserName", d.im, "idcardseqno", d.id, "vehicleid", d.vehicleId),
                "driverName", d == null ? null : d.name, "nickName", d == null ? null : d.nickname,
                "imageurl", d == null ? null : d.image, "imUserName", d == null ? null : d.im,
                "consignorInfo", consignor(owner), "companyInformation", login().accounts.get(owner).company,
                "consignorQrCodeContent", "http://app.example/share?consignor=" + owner + "&order=" + o.orderId,
                "orderCarrierId", recs.isEmpty() ? null : "YD" + (o.id * 10 + recs.size()),
                "orderDetail", Json.map("orderId", o.orderId, "status", o.status), "orderCarrierRecordModels", recs);
        return r;
    }

    List<Object> rows(List<Order> l) {
        List<Object> out = new ArrayList<>();
        for (Order o : l) {
            out.add(row(o));
        }
        return out;
    }

    /** The transfer lists: 6 waiting with me, 101 in transport (or passed on by me), 8 finished. */
    static boolean inList(Order o, String me, int type) {
        boolean held = o.holder().equals(me), in = o.chain.size() > 1 && o.chain.contains(me);
        return type == 6 ? held && (o.status == 6 || o.status == 7)
                : type == 101 ? in && (o.status == 2 || o.status == 7 && !held) : type == 8 && in && o.status == 4;
    }

    @Override
    void routes() {
        on("/consignor/listallorder", (q, me) -> {
            int store = q.paramInt("store", 1);
            String code = q.param("orderCode", "");
            List<Order> l = new ArrayList<>();
            for (Order o : newest()) {
                if (o.chain.get(0).equals(me.phone) && (store == 1 ? o.status == 1 : o.status >= 2 && o.status <= 5)
                        && (code.isEmpty() || code.equals(o.orderId))) {
                    l.add(o);
                }
            }
            return store == 1 || store == 2 ? Answer.ok(rows(page(l, q.paramInt("page", 1), q.paramInt("count", 10)))) : no("参数错误");
        });
        on("/consignor/cancelorder", (q, me) -> {
            Order o = mine(q.param("orderId", ""), me);
            if (o == null || !o.chain.get(0).equals(me.phone)) {
                return no("运单不存在");
            }
            if (!(o.status == 1 || o.status == 2 && o.isCancelFlag == 1)) {
                return no("该运单当前状态不能取消");
            }
            o.status = 5;
            o.isCancelFlag = 0;
            o.cancelReason = q.param("reason", "");
            return Answer.ok("取消成功", new ArrayList<>());
        });
        on("/consignor/confirmreceipt", (q, me) -> {
            Order o = mine(q.param("orderId", ""), me);
            if (o == null) {
                return no("运单不存在");
            }
            if (o.isConfirmReceipt == 1) {
                return no("该运单已确认回单");
            }
            if (o.status != 2) {
                return no("该运单不在运输中");
            }
            o.status = 3;
            o.isConfirmReceipt = 1;
            return Answer.ok("确认回单成功", null);
        });
        on("/consignor/reSendOrderDetailPushMsg/", (q, me) -> {
            Order o = mine(q.rest, me);
            if (o == null || o.status != 1) {
                return no(o == null ? "运单不存在" : "只有已发布的运单可以重发");
            }
            o.pushes++;
            return Answer.ok("重发推送成功", null);
        });
        on("/order/getLoadAndUnloadAddress", (q, me) -> {
            Map<String, Object> load = new LinkedHashMap<>(), unload = new LinkedHashMap<>();
            JsonElement ids = q.json();
            for (JsonElement e : ids.isJsonArray() ? ids.getAsJsonArray() : new com.google.gson.JsonArray()) {
                Order o = mine(e.getAsString(), me);
                if (o == null) {
                    return no("运单不存在");
                }
                for (String[] a : new String[][]{o.load, o.unload}) {
                    (a == o.load ? load : unload).put(a[6], Json.map("province", a[0], "city", a[1], "country", a[2],
                            "provinceCode", a[4], "cityCode", a[5], "countryCode", a[6]));
                }
            }
            return Answer.ok(Json.map("loadAddressList", new ArrayList<>(load.values()), "unLoadAddressList", new ArrayList<>(unload.values())));
        });
        on("/order/orderCarrierList", (q, me) -> {
            int type = q.paramInt("orderType", 0);
            String kw = q.param("keyword", "");
            List<Order> l = new ArrayList<>();
            for (Order o : newest()) {
                if (inList(o, me.phone, type) && match(kw, o.orderId, "YD" + (o.id * 10 + o.chain.size() - 1),
                        String.join("", o.load), String.join("", o.unload))) {
                    l.add(o);
                }
            }
            return type == 6 || type == 101 || type == 8 ? Answer.ok(rows(page(l, q.paramInt("pageNo", 1), 10))) : no("参数错误");
        });
        on("/order/orderDetailInfo", (q, me) -> {
            Order o = mine(q.param("id", q.param("orderId", "")), me);
            return o == null ? no("运单不存在") : Answer.ok(Json.list(row(o)));
        });
        on("/driver/queryorderexecution", (q, me) -> {
            Order o = mine(q.param("orderId", ""), me);
            return o == null || o.driverMobile == null || !o.driverMobile.equals(q.param("phone")) ? no("运单不存在")
                    : Answer.json(Json.map("code", 200, "msg", "成功", "isConfirmReceipt", o.isConfirmReceipt, "data", o.nodes));
        });
    }
}
