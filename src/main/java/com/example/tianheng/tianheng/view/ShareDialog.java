/*
 * Shows a bottom share sheet with four targets (WeChat friend, WeChat Moments, QQ and QQ Zone)
 * plus a cancel button. The constructors settle the title, text and link, falling back to the app
 * name and built-in defaults. onCreate lays out the sheet and binds every button to onClick.
 * onClick checks that the target app's package is installed before calling the matching share
 * helper, which sends the title, text and link with the launcher icon as the image. QQ results
 * come back through BaseUiListener as toasts.
 */
package com.example.tianheng.tianheng.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.app.SxApp;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.util.AppUtil;
import com.example.tianheng.tianheng.util.WeChatShareUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * describe 分享弹框（微信、朋友圈、QQ、QQ空间）
 */

public class ShareDialog extends Dialog implements View.OnClickListener {


    /**
     * Passed to the Tencent SDK as the host for QQ sharing, while context is used for views,
     * resources and toasts.
     */
    private Activity activity;
    private String imageUrl;
    private Display display;
    /**
     * A non-empty constructor argument replaces this default text, and likewise for the link
     * below.
     */
    private String defaultContent = "一起来玩，神行镖....";
    private String defaultUrl = "http://www.baidu.com";
    private String defaultTitle;
    private Tencent mTencent;
    private Context context;

    private LinearLayout wChat, wChatCircle, qqShare, qqZone;
    private TextView cancle;
    private WeChatShareUtil weChatShareUtil;

    public ShareDialog(Context context, Activity activity, String content, String url) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.activity = activity;
        defaultTitle = context.getString(R.string.app_name);

        // Empty or null arguments keep the defaults; for example, an empty content with a
        // non-empty url keeps the default text but uses the given link.
        if (!TextUtils.isEmpty(content)) {
            defaultContent = content;
        }
        if (!TextUtils.isEmpty(url)) {
            defaultUrl = url;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
    }

    public ShareDialog(Context context, Activity activity, String title, String content, String url, String imageUrl) {
        this(context, activity, content, url);
        // Overrides the app-name title without a check, even when title is null or empty, unlike
        // content and url.
        defaultTitle = title;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        view.setMinimumWidth(display.getWidth());
        Window mWindow = getWindow();
        // Bottom gravity with zero offsets, plus a minimum width equal to the display width, makes
        // the sheet full-width at the screen's lower edge.
        mWindow.setGravity(Gravity.START | Gravity.BOTTOM);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.x = 0;
        params.y = 0;
        mWindow.setAttributes(params);
        setCanceledOnTouchOutside(true);
        setContentView(view);

        wChat = findViewById(R.id.wechat);
        wChat.setOnClickListener(this);
        wChatCircle = findViewById(R.id.wechatCircle);
        wChatCircle.setOnClickListener(this);
        qqShare = findViewById(R.id.qqShare);
        qqShare.setOnClickListener(this);
        qqZone = findViewById(R.id.qqZoneShare);
        qqZone.setOnClickListener(this);
        cancle = findViewById(R.id.cancle);
        cancle.setOnClickListener(this);

        // Obtained only here, so shareToWx relies on onCreate having run.
        weChatShareUtil = WeChatShareUtil.getInstance(context);
    }

    /**
     * 内部维护一个类，主要是接收回调数据（成功，失败，用户取消）
     */
    private class BaseUiListener implements IUiListener {

        /**
         * Each callback only shows a toast; nothing else in the dialog reacts to the QQ share
         * result.
         */
        @Override
        public void onComplete(Object response) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(context, "用户取消", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.qqShare:
                // The QQ package must be installed; otherwise a toast is shown and the sheet stays
                // open.
                if (AppUtil.isAvilible(context, "com.tencent.mobileqq")) {
                    shareToQQ();
                    this.dismiss();
                } else {
                    Toast.makeText(context, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qqZoneShare:
                if (AppUtil.isAvilible(context, "com.tencent.mobileqq")) {
                    shareToQQZone();
                    ShareDialog.this.dismiss();
                } else {
                    Toast.makeText(context, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
                }
                // This extra dismiss runs in both branches, so the sheet also closes when QQ is
                // missing.
                ShareDialog.this.dismiss();
                break;
            case R.id.wechat:
                // Needs the WeChat package, and the sheet closes only after a share has been
                // started.
                if (AppUtil.isAvilible(context, "com.tencent.mm")) {
                    shareToWx(0);
                    this.dismiss();
                } else {
                    Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.wechatCircle:
                if (AppUtil.isAvilible(context, "com.tencent.mm")) {
                    shareToWx(1);
                    this.dismiss();
                } else {
                    Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancle:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 微信分享（0：好友，1：朋友圈）
     */
    private void shareToWx(int flag) {
        // The launcher icon is decoded on every share and passed as the link's thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        weChatShareUtil.shareUrl(defaultUrl, defaultTitle, bitmap, defaultContent, flag);
    }

    /**
     * QQ分享
     */
    private void shareToQQ() {
        // A new Tencent instance is created on each share from the QQ app id and the application
        // context.
        mTencent = Tencent.createInstance(contacts.APP_ID_QQ, SxApp.getContext());
        final Bundle params = new Bundle();
        // The bundle carries the title, summary, target link, the launcher icon's resource id as
        // the image, and the package name as the app name.
        params.putInt("req_type", 1);
        params.putString("title", defaultTitle);
        params.putString("summary", defaultContent);
        params.putString("targetUrl", defaultUrl);//必传
        params.putInt("imageUrl", R.mipmap.ic_launcher);//传本地图片
        params.putString("appName", context.getPackageName());

        mTencent.shareToQQ(activity, params, new ShareDialog.BaseUiListener());
    }

    /**
     * QQZone分享
     */
    private void shareToQQZone() {
        // Builds the same bundle and makes the same shareToQQ call as shareToQQ, so this request
        // matches the one the QQ button sends.
        mTencent = Tencent.createInstance(contacts.APP_ID_QQ, SxApp.getContext());
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", defaultTitle);
        params.putString("summary", defaultContent);
        params.putString("targetUrl", defaultUrl);
        params.putInt("imageUrl", R.mipmap.ic_launcher);//传本地图片
        params.putString("appName", context.getPackageName());

        mTencent.shareToQQ(activity, params, new ShareDialog.BaseUiListener());
    }
}
