// Stands in for WeChat's server (/sns/oauth2/access_token, /sns/userinfo), served at the backend stand-in's root.
package com.example.backend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * WeChat users, the one-time codes their WeChat app was given (authorize) and the access tokens
 * the codes were exchanged for. Refusals come in WeChat's shape {"errcode":...,"errmsg":...}.
 */
public class WeChatArea implements Area {
    /** openid -> nickname, sex, headimgurl */
    final Map<String, Map<String, Object>> users = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();

    public WeChatArea() {
        users.put("wx-openid-20001", Json.map("nickname", "小红\uD83C\uDF38", "sex", 2, "headimgurl", "http://img.example/wx-20001.jpg"));
    }

    /** What the WeChat app is given when its user agrees to sign in to the app: a code for that user. */
    public String authorize(String openid) {
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, openid);
        return code;
    }

    static Answer error(int errcode, String errmsg) {
        return Answer.json(Json.map("errcode", errcode, "errmsg", errmsg));
    }

    @Override
    public void register(Backend b) {
        b.route("/sns/oauth2/access_token", q -> {
            // the app's secret is the one the platform hands out (LoginArea's constant)
            if (!q.param("secret", "").equals(b.area(LoginArea.class).constants.get("wechat_app_secret_consignor"))) {
                return error(40125, "invalid appsecret");
            }
            String openid = codes.remove(q.param("code", ""));
            if (openid == null || !"authorization_code".equals(q.param("grant_type"))) {
                return error(40029, "invalid code");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, openid);
            return Answer.json(Json.map("access_token", token, "expires_in", 7200, "openid", openid, "scope", "snsapi_userinfo"));
        });
        b.route("/sns/userinfo", q -> {
            String openid = tokens.get(q.param("access_token", ""));
            if (openid == null || !openid.equals(q.param("openid"))) {
                return error(40001, "invalid credential, access_token is invalid or not latest");
            }
            Map<String, Object> user = new HashMap<>(users.get(openid));
            user.put("openid", openid);
            return Answer.json(user);
        });
    }
}
