// Stands in for the platform's fleet service: the shipper's fleets and the drivers in them.
package com.example.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FleetArea extends Base {
    public static class Fleet {
        public int fleetId;
        /** "0" 内部车队, "1" 外部车队 */
        public String fleetName, fleetType, owner;
        /** driver phones */
        public final List<String> drivers = new ArrayList<>();
    }

    public final List<Fleet> fleets = new ArrayList<>();
    int nextId = 1;

    public FleetArea() {
        fleet("自有车队", "0", OrderArea.ME).drivers.addAll(Arrays.asList("13900000001", "13900000002", "13900000003"));
        fleet("合作车队", "1", OrderArea.ME).drivers.addAll(Arrays.asList("13900000004", "13900000005"));
    }

    Fleet fleet(String name, String type, String owner) {
        Fleet f = new Fleet();
        f.fleetId = nextId++;
        f.fleetName = name;
        f.fleetType = type;
        f.owner = owner;
        fleets.add(f);
        return f;
    }

    Fleet mine(ApiRequest q, LoginArea.Account me) {
        for (Fleet f : fleets) {
            if (f.owner.equals(me.phone) && String.valueOf(f.fleetId).equals(q.param("fleetId"))) {
                return f;
            }
        }
        return null;
    }

    Map<String, Object> row(Fleet f, ProfileArea.Driver d) {
        Map<String, Object> i = profiles().driverInfo(d);
        return Json.map("fleetId", f.fleetId, "fleetName", f.fleetName, "fleetType", f.fleetType, "driverName", d.name,
                "userAccount", d.phone, "imageurl", d.image, "licenseCode", d.plate, "lengthType", d.length, "vehicleType", d.type,
                "vehicleID", d.vehicleId, "goodComment", i.get("goodEvaluateRate"), "receiptNum", i.get("tradeNum"));
    }

    interface FleetCall {
        Answer go(ApiRequest q, LoginArea.Account me, Fleet f) throws Exception;
    }

    /** A route on one of the account's fleets (param fleetId). */
    void onFleet(String path, FleetCall c) {
        on(path, (q, me) -> {
            Fleet f = mine(q, me);
            return f == null ? no("车队不存在") : c.go(q, me, f);
        });
    }

    /** The drivers in (in true) or outside the fleet that pass keep; page > 0: that page of 10. */
    Answer drivers(Fleet f, boolean in, java.util.function.Predicate<ProfileArea.Driver> keep, int page) {
        List<Object> l = new ArrayList<>();
        for (ProfileArea.Driver d : profiles().drivers.values()) {
            if (f.drivers.contains(d.phone) == in && keep.test(d)) {
                l.add(row(f, d));
            }
        }
        return Answer.ok(page > 0 ? page(l, page, 10) : l);
    }

    @Override
    void routes() {
        on("/consignor/fleet/listallfleet", (q, me) -> {
            String type = q.param("fleetType", "-1");
            List<Object> l = new ArrayList<>();
            for (Fleet f : fleets) {
                if (f.owner.equals(me.phone) && (type.equals("-1") || type.equals(f.fleetType))) {
                    l.add(Json.map("fleetId", f.fleetId, "fleetName", f.fleetName, "fleetType", f.fleetType, "driverNum", f.drivers.size()));
                }
            }
            return Answer.ok(l);
        });
        on("/consignor/fleet/addfleet", (q, me) -> {
            String name = q.param("fleetName", "").trim(), type = q.param("fleetType", "");
            for (Fleet f : fleets) {
                if (f.owner.equals(me.phone) && f.fleetName.equals(name)) {
                    return no("车队名称已存在");
                }
            }
            if (name.isEmpty() || !type.matches("[01]")) {
                return no(name.isEmpty() ? "请输入车队名称" : "请选择车队类型");
            }
            fleet(name, type, me.phone);
            return Answer.ok("添加成功", null);
        });
        onFleet("/consignor/fleet/addteammember", (q, me, f) -> {
            for (ProfileArea.Driver d : profiles().drivers.values()) {
                if (String.valueOf(d.vehicleId).equals(q.param("vehicleId"))) {
                    if (f.drivers.contains(d.phone)) {
                        return no("该司机已在车队中");
                    }
                    f.drivers.add(d.phone);
                    return Answer.ok("添加成功", null);
                }
            }
            return no("车辆不存在");
        });
        onFleet("/consignor/fleet/queryallmemberByFleetId", (q, me, f) -> {
            String kw = q.param("keyword", "");
            return drivers(f, false, d -> match(kw, d.phone, d.name, d.plate), q.paramInt("pageNo", 1));
        });
        onFleet("/consignor/phoneBook", (q, me, f) -> {
            List<String> mobiles = Arrays.asList(q.param("mobiles", "").split(","));
            return drivers(f, false, d -> mobiles.contains(d.phone), 0);
        });
        onFleet("/consignor/fleetDriverInfos", (q, me, f) -> drivers(f, true, d -> true, 0));
        onFleet("/consignor/fleet/queryallmember", (q, me, f) -> {
            List<String> mine = new ArrayList<>();
            for (Fleet o : fleets) {
                if (o.owner.equals(me.phone)) {
                    mine.addAll(o.drivers);
                }
            }
            return drivers(f, false, d -> mine.contains(d.phone), 0);
        });
    }
}
