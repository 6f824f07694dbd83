// Stands in for the platform's user service: drivers, shipper profiles, GIS positions, evaluations, source hall, friends.
package com.example.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProfileArea extends Base {
    public static class Driver {
        public String phone, name, nickname, image = "", im, plate, length, type, created, capacity = "30", volume = "60";
        public long id;
        public int vehicleId;
    }

    /** A GIS position (the keys of the app's GisBean.HisBean); orderId names the order it was taken on. */
    public static class Point {
        public String address, pointTime;
        public double latitude, longitude;
        public transient String orderId;
    }

    public static class Eval {
        public long userId;
        /** 1 driver, 2 shipper */
        public int userType, goodsInfo, attitude, standard;
        public String name, image = "", time, grade, orderId;
        public String[] load, unload;
    }

    /** by phone */
    public final Map<String, Driver> drivers = new LinkedHashMap<>();
    /** driver phone -> positions, newest first */
    public final Map<String, List<Point>> gis = new HashMap<>();
    public final List<Eval> evals = new ArrayList<>();
    /** account phone -> IM names added as friends */
    public final Map<String, List<String>> friends = new HashMap<>();

    public ProfileArea() {
        String[] names = "张伟 李强 王磊 刘洋 陈杰 杨勇 赵军 黄涛 周斌 吴鹏 徐亮 孙超 胡斌 朱峰".split(" ");
        int[] onOrder = {0, 13, 14, 15, 32};
        for (int i = 1; i <= names.length; i++) {
            Driver d = new Driver();
            d.phone = String.format("139%08d", i);
            d.name = names[i - 1];
            d.nickname = d.name.charAt(0) + "师傅";
            d.im = "sxbim_" + d.phone + "_1";
            d.id = 20000 + i;
            d.vehicleId = 300 + i;
            d.plate = "苏A" + (10000 + i * 111);
            d.length = "9.6 6.8 13 4.2 17.5".split(" ")[i % 5];
            d.type = "厢式货车 平板车 高栏车 冷藏车".split(" ")[i % 4];
            d.created = time(T0 - (100 - i) * 86400000L);
            drivers.put(d.phone, d);
            List<Point> l = new ArrayList<>();
            String[] p = P[(i < onOrder.length ? onOrder[i] : i) % P.length];
            for (int k = 0; k < 3; k++) {
                Point g = new Point();
                g.address = p[0] + p[1] + p[2] + "附近";
                g.pointTime = time(T0 + (100 - k) * 3600000L);
                g.latitude = Math.round(Double.parseDouble(p[6]) * 1e4 + k * 100) / 1e4;
                g.longitude = Math.round(Double.parseDouble(p[7]) * 1e4 + k * 100) / 1e4;
                g.orderId = i < onOrder.length && k < 2 ? String.format("SX20200801%04d", onOrder[i]) : null;
                l.add(g);
            }
            gis.put(d.phone, l);
        }
        eval(20001, 1, "王建国", 18, 5, 5, 5);
        eval(20001, 1, "李明", 40, 3, 4, 3);
        eval(20001, 1, "张华", 41, 1, 2, 2);
        eval(20002, 1, "王建国", 17, 5, 4, 5);
        eval(20005, 1, "李明", 34, 4, 5, 5);
        eval(10001, 2, "张伟", 18, 5, 5, 5);
        eval(10001, 2, "李强", 17, 5, 5, 4);
        eval(10001, 2, "王磊", 42, 3, 3, 3);
        eval(10001, 2, "刘洋", 43, 2, 1, 2);
    }

    /** Adds an evaluation; the grade follows the mean of the three stars. */
    public Eval eval(long userId, int userType, String by, int orderId, int goods, int attitude, int standard) {
        Eval e = new Eval();
        OrderArea.Order o = OrderArea.make(orderId);
        e.userId = userId;
        e.userType = userType;
        e.name = by;
        e.orderId = o.orderId;
        e.load = o.load;
        e.unload = o.unload;
        e.goodsInfo = goods;
        e.attitude = attitude;
        e.standard = standard;
        double mean = (goods + attitude + standard) / 3.0;
        e.grade = mean >= 4 ? "好评" : mean >= 2.5 ? "中评" : "差评";
        e.time = time(T0 + (evals.size() + 200) * 3600000L);
        evals.add(0, e);
        return e;
    }

    /** tradeNum, evaluateNum, goodEvaluateRate, orderEvaluate of one user. */
    Map<String, Object> stats(long id, int type, int trades) {
        double n = 0, good = 0, g = 0, a = 0, s = 0;
        for (Eval e : evals) {
            if (e.userId == id && e.userType == type) {
                n++;
                good += "好评".equals(e.grade) ? 1 : 0;
                g += e.goodsInfo;
                a += e.attitude;
                s += e.standard;
            }
        }
        double d = Math.max(n, 1);
        return Json.map("tradeNum", trades, "evaluateNum", (int) n, "goodEvaluateRate", String.format("%.1f", good * 100 / d),
                "orderEvaluate", Json.map("goodsInfo", Math.round(g * 10 / d) / 10.0, "attitude", Math.round(a * 10 / d) / 10.0,
                        "standard", Math.round(s * 10 / d) / 10.0));
    }

    int trades(String phone, boolean driver) {
        int n = 0;
        for (OrderArea.Order o : orders().orders) {
            n += (driver ? phone.equals(o.driverMobile) : o.chain.get(0).equals(phone)) && o.status >= 2 && o.status <= 4 ? 1 : 0;
        }
        return n;
    }

    public Map<String, Object> driverInfo(Driver d) {
        Map<String, Object> m = Json.map("idcardseqno", d.id, "useraccount", d.phone, "nickname", d.nickname, "imUserName", d.im,
                "imageurl", d.image, "drivername", d.name, "createDatetime", d.created, "vehicleid", d.vehicleId,
                "vehiclelicense", Json.map("lengthtype", d.length, "vehiclecapacity", d.capacity, "vehiclevolume", d.volume, "licensecode", d.plate));
        m.putAll(stats(d.id, 1, trades(d.phone, true)));
        return m;
    }

    Map<String, Object> shipperInfo(LoginArea.Account a) {
        List<Object> current = new ArrayList<>();
        int sent = 0;
        for (OrderArea.Order o : orders().newest()) {
            if (o.chain.get(0).equals(a.phone)) {
                sent++;
                if (o.status == 1) {
                    current.add(OrderArea.plain(o));
                }
            }
        }
        Map<String, Object> line = a.line == null ? null : new LinkedHashMap<>(a.line);
        if (line != null) {
            line.put("beginAddrDescription", CITY.get(line.get("beginAddrCode")));
            line.put("endAddrDescription", CITY.get(line.get("endAddrCode")));
        }
        Map<String, Object> m = Json.map("idcardseqno", a.id, "useraccount", a.phone, "mobile", a.phone, "nickname", a.nickname,
                "imUserName", a.im, "imageurl", a.image, "consignorname", a.name, "createDatetime", a.created, "sendGoodsNum", sent,
                "companyInformation", a.company, "currentOrders", current, "idcardfronturl", a.idFront, "idcardbackurl", a.idBack,
                "faceurl", a.face, "carrierOperateLine", line);
        m.putAll(stats(a.id, 2, trades(a.phone, false)));
        return m;
    }

    @Override
    void routes() {
        on("/driver/getUserInfoByUserType", (q, me) -> {
            Driver d = drivers.get(q.param("phone", ""));
            return d == null ? no("用户不存在") : Answer.ok(driverInfo(d));
        });
        on("/consignor/getUserInfoByUserType", (q, me) -> {
            LoginArea.Account a = login().accounts.get(q.param("phone", ""));
            return a == null ? no("用户不存在") : Answer.ok(shipperInfo(a));
        });
        on("/driver/driverGisInfo", (q, me) -> {
            List<Point> his = new ArrayList<>(), all = gis.get(q.param("phone", ""));
            if (all == null) {
                return no("司机不存在");
            }
            String order = q.param("orderId", "");
            for (Point g : all) {
                if (order.isEmpty() || order.equals(g.orderId)) {
                    his.add(g);
                }
            }
            return Answer.ok(Json.map("his", his));
        });
        on("/consignor/querydriverbyline", (q, me) -> {
            String type = q.param("type", "");
            List<String> known = new ArrayList<>();
            for (OrderArea.Order o : orders().orders) {
                if (o.chain.contains(me.phone) && o.driverMobile != null) {
                    known.add(o.driverMobile);
                }
            }
            for (FleetArea.Fleet f : b.area(FleetArea.class).fleets) {
                if (f.owner.equals(me.phone)) {
                    known.addAll(f.drivers);
                }
            }
            List<Object> l = new ArrayList<>();
            for (Driver d : drivers.values()) {
                if (known.contains(d.phone) == type.equals("0")) {
                    l.add(driverInfo(d));
                }
            }
            return type.equals("0") || type.equals("1") ? Answer.ok(l) : no("参数错误");
        });
        on("/chat/addFriend", (q, me) -> {
            String im = q.param("imUserName", "");
            boolean known = false;
            for (Driver d : drivers.values()) {
                known |= d.im.equals(im);
            }
            for (LoginArea.Account a : login().accounts.values()) {
                known |= im.equals(a.im) && a != me;
            }
            List<String> mine = friends.computeIfAbsent(me.phone, k -> new ArrayList<>());
            if (!known || mine.contains(im)) {
                return no(known ? "对方已是您的好友" : "用户不存在");
            }
            mine.add(im);
            return Answer.ok("添加成功", null);
        });
        // the IM password the platform registered the account's IM name with: derived from that name
        on("/chat/listimaccount", (q, me) -> Answer.ok(Json.map("imUserName", me.im, "imPassword", LoginArea.md5(me.im))));
        on("/user/evaluate/getUserEvaluateByStatus", (q, me) -> {
            long id = q.paramInt("userId", -1);
            int type = q.paramInt("userType", 0);
            boolean known = false;
            for (Driver d : drivers.values()) {
                known |= type == 1 && d.id == id;
            }
            for (LoginArea.Account a : login().accounts.values()) {
                known |= type == 2 && a.id == id;
            }
            List<Object> l = new ArrayList<>();
            for (Eval e : evals) {
                if (e.userId == id && e.userType == type) {
                    l.add(Json.map("name", e.name, "imageurl", e.image, "createTime", e.time, "evaluate", e.grade,
                            "loadingAddressCity", e.load[1], "loadingAddressDistrict", e.load[2],
                            "unloadingAddressCity", e.unload[1], "unloadingAddressDistrict", e.unload[2]));
                }
            }
            return known ? Answer.ok(l) : no("用户不存在");
        });
    }
}
