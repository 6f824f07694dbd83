package com.example.tianheng.tianheng.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderId, int errorId) {
        if (context == null || imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholderId).error(errorId);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholderId, int errorId) {
        if (context == null || imageView == null) {
            return;
        }
        RequestOptions options = RequestOptions.circleCropTransform().placeholder(placeholderId).error(errorId);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
