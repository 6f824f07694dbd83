// Stands in for the platform's release and certification services: often-sent goods, releasing goods, evaluations, uploads, licence OCR, company authentication.
package com.example.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReleaseArea extends Base {
    static final String[] FIRM = {"businesslicenseurl", "roadpermiturl", "companyname", "comanyaadress", "detailedaddress", "companytel", "businesslicenseNum"};

    /** often-sent goods (order-shaped; chain[0] is the account) */
    public final List<OrderArea.Order> often = new ArrayList<>();
    /** url -> uploaded file, in upload order */
    public final Map<String, UploadedFile> uploads = new LinkedHashMap<>();

    public ReleaseArea() {
        for (int id = 501; id <= 504; id++) {
            OrderArea.Order o = OrderArea.make(id);
            o.chain.add(id < 504 ? OrderArea.ME : OrderArea.FIRM2);
            often.add(o);
        }
    }

    String store(UploadedFile f) {
        String url = "http://img.example/upload/" + (uploads.size() + 1) + "-" + f.fileName;
        uploads.put(url, f);
        return url;
    }

    /** The seed place with the side's province, city and district codes (no street), or null. */
    static String[] place(ApiRequest q, String side) {
        for (String[] p : P) {
            if (p[3].equals(q.param(side + "AddressProvinceID")) && p[4].equals(q.param(side + "AddressCityID"))
                    && p[5].equals(q.param(side + "AddressAreaID"))) {
                return new String[]{p[0], p[1], p[2], "", p[3], p[4], p[5]};
            }
        }
        return null;
    }

    @Override
    void routes() {
        on("/consignor/releaseorder", (q, me) -> {
            // the goods come under the record's own keys
            OrderArea.Order o = Json.GSON.fromJson(Json.GSON.toJsonTree(q.params()), OrderArea.Order.class);
            o.load = place(q, "loading");
            o.unload = place(q, "unloading");
            if (o.load == null || o.unload == null) {
                return no("请选择装卸货地址");
            }
            for (OrderArea.Order x : orders().orders) {
                o.id = Math.max(o.id, x.id + 1);
            }
            o.createTime = now();
            o.orderId = "SX" + o.createTime.substring(0, 10).replace("-", "") + String.format("%04d", o.id);
            o.status = 1;
            o.loadingTime = (q.param("loadingDay", "") + " " + q.param("loadingTimeFrom", "")).trim();
            o.chain.add(me.phone);
            orders().orders.add(o);
            return Answer.ok("发布成功", null);
        });
        on("/consignor/generallySendAddress", (q, me) -> {
            List<Object> l = new ArrayList<>();
            for (OrderArea.Order o : often) {
                if (o.chain.get(0).equals(me.phone)) {
                    l.add(OrderArea.plain(o));
                }
            }
            return Answer.ok(l);
        });
        on("/order/deleteOftenGoods", (q, me) -> {
            for (OrderArea.Order o : often) {
                if (o.chain.get(0).equals(me.phone) && String.valueOf(o.id).equals(q.param("id"))) {
                    often.remove(o);
                    return Answer.ok("删除成功", null);
                }
            }
            return no("记录不存在");
        });
        on("/consignor/addEvaluate", (q, me) -> {
            OrderArea.Order o = orders().find(q.param("orderId", ""));
            int g = q.paramInt("goodsInfo", 0), a = q.paramInt("attitude", 0), s = q.paramInt("standard", 0);
            Answer bad = o == null || !o.chain.get(0).equals(me.phone) ? no("运单不存在") : o.evaluatedByConsignor ? no("该运单已评价")
                    : o.status != 3 || o.driverMobile == null ? no("该运单暂不能评价") : Math.min(g, Math.min(a, s)) < 1 || Math.max(g, Math.max(a, s)) > 5 ? no("请选择评分") : null;
            if (bad != null) {
                return bad;
            }
            profiles().eval(profiles().drivers.get(o.driverMobile).id, 1, me.name, o.id, g, a, s).time = now();
            o.evaluatedByConsignor = true;
            return Answer.ok("评价成功", null);
        });
        on("/file/uploadFile", (q, me) -> {
            UploadedFile f = q.file("file");
            return f == null || f.size() == 0 ? no("请选择图片") : Answer.json(Json.map("code", 200, "msg", "上传成功", "uris", Json.list(store(f))));
        });
        on("/userAuthentication/ocrBusinessLicense", (q, me) -> {
            UploadedFile f = q.file("file");
            if (f == null || f.size() == 0) {
                return no("未识别到营业执照");
            }
            String[] p = P[f.size() % P.length];
            String stem = f.fileName.replaceAll("\\.[^.]*$", "");
            return Answer.ok("识别成功", Json.map("path", store(f), "companyname", p[1] + stem + "物流有限公司",
                    "comanyaadress", p[0] + p[1] + p[2] + "物流路" + f.size() % 1000 + "号", "businesslicenseNum", "91" + p[5] + String.format("%010d", f.size())));
        });
        on("/user/consignor/authentication", (q, me) -> {
            String num = q.param("businesslicenseNum", ""), face = q.param("faceUrl", "");
            if (!face.isEmpty() && q.param("companyname", "").isEmpty() && num.isEmpty()) {
                me.face = face;
                return Answer.ok("提交成功", null);
            }
            if (q.param("companyname", "").isEmpty() || num.isEmpty()) {
                return no("请填写公司名称和营业执照编号");
            }
            int max = 0;
            for (LoginArea.Account a : login().accounts.values()) {
                if (a != me && a.company != null && num.equals(a.company.get("businesslicenseNum"))) {
                    return Answer.fail(999, "该运营执照编号已经被注册");
                }
                max = Math.max(max, a.companyId);
            }
            if (me.company == null) {
                me.company = new LinkedHashMap<>();
                me.companyId = max + 1;
            }
            for (String k : FIRM) {
                if (!q.param(k, "").isEmpty()) {
                    me.company.put(k, q.param(k));
                }
            }
            String from = q.param("beginAddrCode", ""), to = q.param("endAddrCode", "");
            if (CITY.containsKey(from) && CITY.containsKey(to)) {
                me.line = Json.map("beginAddrCode", from, "endAddrCode", to);
            }
            return Answer.ok("提交成功", null);
        });
    }
}
