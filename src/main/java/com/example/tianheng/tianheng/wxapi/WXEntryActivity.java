package com.example.tianheng.tianheng.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.login.LoginActivity;
import com.example.tianheng.tianheng.util.SpUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Request;

/**
 * 微信的回答(微信SDK按约定找到本类): 授权登录的code换取access_token和微信用户信息,
 * 再交给下面的登录页面做三方登录
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";//登录页面注册的微信id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, APP_ID, true).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (!(baseResp instanceof SendAuth.Resp)) {
            //分享等其他回答
            finish();
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            getAccessToken(((SendAuth.Resp) baseResp).code);
        } else {
            //取消或拒绝授权
            Toast.makeText(getApplicationContext(), "取消登陆", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    //code换取access_token和openid, appSecret为登录页面存入sp的
    private void getAccessToken(String code) {
        String url = ApiConfig.wxUrl(api.wxLogin) + "?appid=" + APP_ID + "&secret=" + SpUtil.getString(this, "appConstant")
                + "&code=" + code + "&grant_type=authorization_code";
        HttpUtil.get(url, new WxCallback() {
            @Override
            public void requestSuccess(String result) throws Exception {
                JSONObject json = new JSONObject(result);
                getUserInfo(json.getString("access_token"), json.getString("openid"));
            }
        });
    }

    //微信用户信息, 交给登录页面
    private void getUserInfo(final String accessToken, final String openId) {
        HttpUtil.get(ApiConfig.wxUrl(api.wxGetMess) + "?access_token=" + accessToken + "&openid=" + openId, new WxCallback() {
            @Override
            public void requestSuccess(String result) throws Exception {
                JSONObject json = new JSONObject(result);
                Intent intent = new Intent(WXEntryActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("access_token", accessToken);
                intent.putExtra("openid", openId);
                intent.putExtra("nickname", json.getString("nickname"));
                intent.putExtra("headimgurl", json.getString("headimgurl"));
                intent.putExtra("sex", json.getString("sex"));
                startActivity(intent);
                finish();
            }
        });
    }

    //微信的错误回答(errcode)没有所读的字段, 读时的JSONException也到这里
    private abstract class WxCallback implements HttpUtil.ResultCallback {
        @Override
        public void requestFailure(Request request, IOException e) {
            Toast.makeText(getApplicationContext(), "登陆失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
