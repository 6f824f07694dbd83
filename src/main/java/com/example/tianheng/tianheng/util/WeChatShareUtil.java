package com.example.tianheng.tianheng.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.tianheng.tianheng.model.contacts;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享 through the WeChat open SDK, registered with the app's WeChat id.
 */
public class WeChatShareUtil {
    /**
     * WeChat refuses thumbnails above 32 KB.
     */
    private static final int THUMB_LIMIT = 32 * 1024;
    private static final int THUMB_SIZE = 120;
    private static WeChatShareUtil instance;
    private final IWXAPI api;

    private WeChatShareUtil(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), contacts.APP_ID_WX, true);
        api.registerApp(contacts.APP_ID_WX);
    }

    public static synchronized WeChatShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtil(context);
        }
        return instance;
    }

    /**
     * Shares a web page: flag 0 to a chat (好友), 1 to the moments (朋友圈). Returns whether the
     * request was handed to WeChat.
     */
    public boolean shareUrl(String url, String title, Bitmap bitmap, String description, int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            msg.thumbData = thumbBytes(bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /**
     * The bitmap scaled to a small square and JPEG-compressed until it fits the limit.
     */
    private byte[] thumbBytes(Bitmap bitmap) {
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        int quality = 90;
        byte[] bytes;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (bytes.length > THUMB_LIMIT && quality > 10);
        if (thumb != bitmap) {
            thumb.recycle();
        }
        return bytes;
    }
}
