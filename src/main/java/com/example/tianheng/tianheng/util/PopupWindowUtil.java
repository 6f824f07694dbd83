package com.example.tianheng.tianheng.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.view.ShareDialog;

/**
 * 二维码分享弹窗: the QR of a text below its anchor, with 分享 (opens ShareDialog with the text
 * as url) and 关闭.
 */
public class PopupWindowUtil {
    private static final int QR_SIZE = 480;
    private static PopupWindowUtil instance;
    private final Context context;
    private PopupWindow popupWindow;

    private PopupWindowUtil(Context context) {
        this.context = context;
    }

    /**
     * One helper per screen: a call with another context replaces the kept one.
     */
    public static PopupWindowUtil getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new PopupWindowUtil(context);
        }
        return instance;
    }

    public void showDownPop(View anchor, String content) {
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_qr_share, null);
        ImageView qrImage = view.findViewById(R.id.iv_popup_qr);
        qrImage.setImageBitmap(ZXingUtils.createQRImage(content, QR_SIZE, QR_SIZE));
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.tv_popup_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Activity activity = context instanceof Activity ? (Activity) context : null;
                new ShareDialog(context, activity, "", content).show();
            }
        });
        view.findViewById(R.id.tv_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    private void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
