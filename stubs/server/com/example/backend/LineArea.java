// Stands in for the platform's special-line service: the shipper's lines, the companies on them, transfers to them.
package com.example.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LineArea extends Base {
    public static class Line {
        public int id;
        public String loadCode, unloadCode, owner;
        /** line-company record id -> companyId */
        public final Map<Integer, Integer> companies = new LinkedHashMap<>();
    }

    public final List<Line> lines = new ArrayList<>();
    int nextLine = 1, nextRecord = 1;

    public LineArea() {
        line("320100", "310100", OrderArea.ME).companies.put(nextRecord++, 2);
        line("440100", "510100", OrderArea.ME);
        Line l = line("110100", "310100", OrderArea.ME);
        l.companies.put(nextRecord++, 3);
        l.companies.put(nextRecord++, 4);
    }

    Line line(String from, String to, String owner) {
        Line l = new Line();
        l.id = nextLine++;
        l.loadCode = from;
        l.unloadCode = to;
        l.owner = owner;
        lines.add(l);
        return l;
    }

    Line mine(String id, LoginArea.Account me) {
        for (Line l : lines) {
            if (l.owner.equals(me.phone) && String.valueOf(l.id).equals(id)) {
                return l;
            }
        }
        return null;
    }

    LoginArea.Account company(int id) {
        for (LoginArea.Account a : login().accounts.values()) {
            if (a.company != null && a.companyId == id) {
                return a;
            }
        }
        return null;
    }

    /** The refusal of a line's cities, or null when they are fine for this account (other than line 'self'). */
    Answer refuse(ApiRequest q, LoginArea.Account me, Line self) {
        String from = q.param("loadCode", ""), to = q.param("unloadCode", "");
        if (!CITY.containsKey(from) || !CITY.containsKey(to)) {
            return no("请选择出发城市和目的城市");
        }
        if (from.equals(to)) {
            return no("出发城市和目的城市不能相同");
        }
        for (Line l : lines) {
            if (l != self && l.owner.equals(me.phone) && l.loadCode.equals(from) && l.unloadCode.equals(to)) {
                return no("该专线已存在");
            }
        }
        return null;
    }

    @Override
    void routes() {
        on("/specialLine/getListSpecialLine", (q, me) -> {
            List<Object> l = new ArrayList<>();
            for (Line x : lines) {
                if (x.owner.equals(me.phone)) {
                    List<Object> cs = new ArrayList<>();
                    x.companies.forEach((rec, c) -> cs.add(Json.map("id", rec, "companyId", c, "companyName", company(c).company.get("companyname"))));
                    l.add(Json.map("id", x.id, "loadCode", x.loadCode, "loadCodeName", CITY.get(x.loadCode), "unloadCode", x.unloadCode,
                            "unloadCodeName", CITY.get(x.unloadCode), "specialLineCompany", cs));
                }
            }
            return Answer.ok(l);
        });
        on("/specialLine/insertSpecialLine", (q, me) -> {
            Answer bad = refuse(q, me, null);
            if (bad == null) {
                line(q.param("loadCode"), q.param("unloadCode"), me.phone);
            }
            return bad != null ? bad : Answer.ok("添加成功", null);
        });
        on("/specialLine/upSpecialLine", (q, me) -> {
            Line l = mine(q.param("id"), me);
            Answer bad = l == null ? no("专线不存在") : refuse(q, me, l);
            if (bad != null) {
                return bad;
            }
            l.loadCode = q.param("loadCode");
            l.unloadCode = q.param("unloadCode");
            return Answer.ok("修改成功", null);
        });
        on("/specialLine/delSpecialLine", (q, me) -> {
            Line l = mine(q.param("id"), me);
            return l != null && lines.remove(l) ? Answer.ok("删除成功", null) : no("专线不存在");
        });
        on("/specialLineCompany/delSpecialLine", (q, me) -> {
            for (Line l : lines) {
                if (l.owner.equals(me.phone) && l.companies.remove(q.paramInt("id", -1)) != null) {
                    return Answer.ok("删除成功", null);
                }
            }
            return no("该公司不在专线中");
        });
        on("/specialLineCompany/getListSpecialLine", (q, me) -> {
            Line l = mine(q.param("specialLineId"), me);
            if (l == null) {
                return no("专线不存在");
            }
            String kw = q.param("companyName", "");
            List<Object> out = new ArrayList<>();
            for (LoginArea.Account a : login().accounts.values()) {
                if (a.company != null && a != me && match(kw, (String) a.company.get("companyname"))) {
                    out.add(Json.map("companyId", a.companyId, "companyName", a.company.get("companyname"), "consignorname", a.name,
                            "detailedaddress", a.company.get("detailedaddress"), "imageurl", a.image,
                            "status", l.companies.containsValue(a.companyId) ? 1 : 0, "specialLineId", l.id));
                }
            }
            return Answer.ok(page(out, q.paramInt("pageNo", 1), 10));
        });
        on("/specialLineCompany/insertSpecialLine", (q, me) -> {
            Line l = mine(q.param("specialLineId"), me);
            int c = q.paramInt("companyId", -1);
            LoginArea.Account a = company(c);
            Answer bad = l == null ? no("专线不存在") : a == null || a == me ? no("公司不存在")
                    : l.companies.containsValue(c) ? no("该公司已在专线中") : null;
            if (bad == null) {
                l.companies.put(nextRecord++, c);
            }
            return bad != null ? bad : Answer.ok("添加成功", null);
        });
        on("/order/orderCarrierRecord", (q, me) -> {
            LoginArea.Account to = null;
            for (Line l : lines) {
                Integer c = l.owner.equals(me.phone) ? l.companies.get(q.paramInt("specialLineCompanyId", -1)) : null;
                to = c != null ? company(c) : to;
            }
            if (to == null) {
                return no("请选择专线公司");
            }
            List<OrderArea.Order> picked = new ArrayList<>();
            for (String id : q.param("orderIds", "").split(",")) {
                OrderArea.Order o = orders().find(id.trim());
                if (o == null || !o.holder().equals(me.phone)) {
                    return no("运单不存在");
                }
                if (o.status != 1 && o.status != 6 && o.status != 7) {
                    return no("运单" + o.orderId + "当前状态不能转单");
                }
                picked.add(o);
            }
            for (OrderArea.Order o : picked) {
                o.status = 7;
                o.chain.add(to.phone);
            }
            return Answer.ok("转单成功", null);
        });
    }
}
