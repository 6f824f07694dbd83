// Stands in for the platform's account service: accounts, tokens, SMS codes, app constants, third-party logins.
package com.example.backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class LoginArea extends Base {
    /** A shipper (consignor) account; its company is what the special lines and transfers name. */
    public static class Account {
        public String phone, pwd, name, nickname, image = "", im, created, idFront, idBack, face;
        public long id;
        public int companyId;
        /** companyname, comanyaadress, detailedaddress, companytel, businesslicenseNum, businesslicenseurl, roadpermiturl; null before company authentication */
        public Map<String, Object> company;
        /** beginAddrCode, endAddrCode; null if none */
        public Map<String, Object> line;
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** phone -> the last SMS code issued to it */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, Account> tokens = new HashMap<>();
    /** "1:openId" (QQ) / "2:openId" (WeChat) -> the bound account */
    public final Map<String, Account> openIds = new HashMap<>();
    /** token -> a third-party login still waiting for a phone (its openId key in pendingKey) */
    public final Map<String, Account> pending = new HashMap<>();
    final Map<Account, String> pendingKey = new HashMap<>();
    public final Map<String, String> constants = new HashMap<>();
    long nextId = 10101;
    final Random random = new Random();

    public LoginArea() {
        String[] names = "王建国 李明 张华 刘芳 陈刚 杨帆 赵雷 黄敏 周平 吴迪 徐静 孙浩 马丽".split(" ");
        String[] firms = "安达 顺通 远航 捷运 恒达 畅行 通达 宏运 速达 联运 广达 金程 万里".split(" ");
        for (int i = 0; i < names.length; i++) {
            String[] p = P[i % P.length];
            Account a = add(i == 0 ? "13800000000" : String.format("137%08d", i), md5("abc123"), 10001 + i);
            a.name = names[i];
            a.nickname = names[i].charAt(0) + "老板";
            a.companyId = i + 1;
            a.company = Json.map("companyname", p[1] + firms[i] + "物流有限公司", "comanyaadress", p[0] + "-" + p[1] + "-" + p[2],
                    "detailedaddress", p[2] + "物流园" + (i + 1) + "号", "companytel", "400-880-" + (1000 + i),
                    "businesslicenseNum", "91" + p[5] + "MA" + (100000 + i), "businesslicenseurl", "http://img.example/licence-" + a.phone + ".jpg",
                    "roadpermiturl", "http://img.example/permit-" + a.phone + ".jpg");
            tokens.put("token-" + a.phone, a);
        }
        Account me = accounts.get("13800000000");
        me.line = Json.map("beginAddrCode", "320100", "endAddrCode", "310100");
        me.idFront = "http://img.example/idfront-10001.jpg";
        me.idBack = "http://img.example/idback-10001.jpg";
        me.face = "http://img.example/face-10001.jpg";
        openIds.put("1:qq-openid-10001", me);
        constants.put("wechat_app_secret_consignor", "wx-secret-consignor-2020");
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Account add(String phone, String pwd, long id) {
        Account a = new Account();
        a.phone = phone;
        a.pwd = pwd;
        a.id = id;
        a.nickname = phone.substring(7) + "用户";
        a.im = "sxbim_" + phone + "_2";
        a.created = id < 10100 ? time(T0 - (20000 - id) * 3600000L) : now();
        accounts.put(phone, a);
        return a;
    }

    public Account byToken(String token) {
        return tokens.get(token);
    }

    String issue(Account a, Map<String, Account> into) {
        String t = UUID.randomUUID().toString().replace("-", "");
        into.put(t, a);
        return t;
    }

    /** null when the phone's issued code is the one sent (and drops it), else the refusal. */
    Answer checkCode(ApiRequest q) {
        String c = codes.get(q.param("phone", ""));
        if (c == null || !c.equals(q.param("code"))) {
            return no("验证码错误");
        }
        codes.remove(q.param("phone"));
        return null;
    }

    Answer loggedIn(Account a) {
        return Answer.ok("登录成功", Json.map("token", issue(a, tokens), "phone", a.phone));
    }

    @Override
    void routes() {
        b.route("/user/sendShortmessageCode", q -> {
            String phone = q.param("phone", "");
            if (!phone.matches("1[3-9]\\d{9}")) {
                return no("手机号格式不正确");
            }
            codes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return Answer.ok("验证码已发送", null);
        });
        b.route("/user/login", q -> {
            Account a = accounts.get(q.param("phone", ""));
            if (a == null) {
                return no("账号不存在");
            }
            return a.pwd != null && a.pwd.equalsIgnoreCase(q.param("password", "")) ? loggedIn(a) : no("账号或密码错误");
        });
        b.route("/user/speedlogin", q -> {
            Account a = accounts.get(q.param("phone", ""));
            Answer bad = a == null ? no("账号不存在") : checkCode(q);
            return bad != null ? bad : loggedIn(a);
        });
        b.route("/user/register", q -> {
            String phone = q.param("phone", "");
            Answer bad = !phone.matches("1[3-9]\\d{9}") ? no("手机号格式不正确") : accounts.containsKey(phone) ? no("该手机号已注册") : q.param("password", "").isEmpty() ? no("请输入密码") : checkCode(q);
            if (bad != null) {
                return bad;
            }
            add(phone, q.param("password"), nextId++);
            return Answer.ok("注册成功", null);
        });
        b.route("/user/forgetpassword", q -> {
            Account a = accounts.get(q.param("phone", ""));
            Answer bad = a == null ? no("账号不存在") : q.param("password", "").isEmpty() ? no("请输入密码") : checkCode(q);
            if (bad != null) {
                return bad;
            }
            a.pwd = q.param("password");
            return Answer.ok("密码修改成功", null);
        });
        b.route("/parameters", q -> {
            String name = q.param("parameterName", "");
            return constants.containsKey(name)
                    ? Answer.ok("成功", Json.map("parameterName", name, "parameterValue", constants.get(name)))
                    : Answer.of(400, "参数不存在", null);
        });
        b.route("/login/thirdPartyLogin", q -> {
            String key = q.param("type", "") + ":" + q.param("openId", "");
            if (q.param("openId", "").isEmpty() || !key.matches("[12]:.+")) {
                return no("第三方授权信息不完整");
            }
            Account a = openIds.get(key);
            boolean bound = a != null;
            if (!bound) {
                a = new Account();
                a.id = nextId++;
                a.nickname = q.param("nickname", "");
                a.image = q.param("headImage", "");
            }
            if (!bound) {
                pendingKey.put(a, key);
            }
            return Answer.ok(bound ? "登录成功" : "请绑定手机号", Json.map("token", issue(a, bound ? tokens : pending), "idcardseqno", String.valueOf(a.id),
                    "useraccount", bound ? a.phone : "", "needRegister", !bound, "needBoundMobile", !bound));
        });
        b.route("/user/boundUserInfoAfter3PartyLogin", q -> {
            Account p = pending.get(q.token);
            if (p == null) {
                for (Account x : pending.values()) {
                    p = String.valueOf(x.id).equals(q.param("idcardseqno")) ? x : p;
                }
            }
            String phone = q.param("phone", "");
            Answer bad = p == null ? no("请先进行第三方登录") : !phone.matches("1[3-9]\\d{9}") ? no("手机号格式不正确") : checkCode(q);
            if (bad != null) {
                return bad;
            }
            Account a = accounts.get(phone);
            if (a == null) {
                a = add(phone, null, p.id);
                a.nickname = p.nickname.isEmpty() ? a.nickname : p.nickname;
                a.image = p.image;
            }
            openIds.put(pendingKey.remove(p), a);
            pending.values().remove(p);
            return Answer.ok("绑定成功", Json.map("token", issue(a, tokens), "phone", phone));
        });
    }
}
