// Shared parts of the backend stand-in's areas: the account behind the token, refusals, paging.
package com.example.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

abstract class Base implements Area {
    static final long T0 = 1596240000000L; // 2020-08-01 08:00 +08:00, the seed's clock
    /** Seed places: province, city, district, their codes, latitude, longitude. */
    static final String[][] P = rows("江苏省 南京市 建邺区 320000 320100 320105 32.0036 118.7319,"
            + "上海市 上海市 浦东新区 310000 310100 310115 31.2214 121.5447,北京市 北京市 朝阳区 110000 110100 110105 39.9215 116.4431,"
            + "广东省 广州市 天河区 440000 440100 440106 23.1246 113.3612,浙江省 杭州市 西湖区 330000 330100 330106 30.2594 120.1300,"
            + "四川省 成都市 锦江区 510000 510100 510104 30.6570 104.0834");
    /** The cities of the app's area.json: id, name. */
    static final Map<String, String> CITY = new HashMap<>();

    static {
        for (String c : ("110100北京市 120100天津市 310100上海市 500100重庆市 130100石家庄市 130200唐山市 130600保定市 "
                + "320100南京市 320200无锡市 320500苏州市 330100杭州市 330200宁波市 330300温州市 370100济南市 370200青岛市 "
                + "370600烟台市 410100郑州市 410300洛阳市 420100武汉市 420500宜昌市 440100广州市 440300深圳市 441900东莞市 "
                + "510100成都市 510700绵阳市").split(" ")) {
            CITY.put(c.substring(0, 6), c.substring(6));
        }
    }

    Backend b;

    interface Call {
        Answer go(ApiRequest q, LoginArea.Account me) throws Exception;
    }

    @Override
    public void register(Backend b) {
        this.b = b;
        routes();
    }

    abstract void routes();

    /** A route that needs the x-auth-token of an account; a path ending in '/' is a prefix. */
    void on(String path, Call c) {
        Route r = q -> {
            LoginArea.Account me = b.area(LoginArea.class).byToken(q.token);
            return me == null ? Answer.fail(401, "登录已失效,请重新登录") : c.go(q, me);
        };
        if (path.endsWith("/")) {
            b.prefix(path, r);
        } else {
            b.route(path, r);
        }
    }

    LoginArea login() {
        return b.area(LoginArea.class);
    }

    OrderArea orders() {
        return b.area(OrderArea.class);
    }

    ProfileArea profiles() {
        return b.area(ProfileArea.class);
    }

    static Answer no(String msg) {
        return Answer.fail(400, msg);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** kw empty, or one of the texts contains it. */
    static boolean match(String kw, String... texts) {
        if (kw == null || kw.isEmpty()) {
            return true;
        }
        for (String t : texts) {
            if (t != null && t.contains(kw)) {
                return true;
            }
        }
        return false;
    }

    static String[][] rows(String s) {
        String[] r = s.split(",");
        String[][] out = new String[r.length][];
        for (int i = 0; i < r.length; i++) {
            out[i] = r[i].split(" ");
        }
        return out;
    }

    static String time(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }
}
