package com.example.tianheng.tianheng.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：在后台线程按边长缩小取样，再以 JPEG 存进缓存目录，结果回到主线程。
 */
public class LubanUtil {
    /**
     * 压缩后较长的一边不超过这个像素数
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static void compressImage(Context context, final File file, final OnCompressImageListerer listener) {
        final File dir = new File(context.getCacheDir(), "luban");
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File result = compress(file, dir);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.onCompressSuccess(result);
                        } else {
                            listener.onCompressError();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 读不出图片或写不了文件时返回 null。
     */
    private static File compress(File file, File dir) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        // 取样率取 2 的幂，例如 4000 像素的一边取 4，压到 1000
        int sample = 1;
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            stream.flush();
            return out;
        } catch (IOException e) {
            LogUtils.e("compress image: " + e);
            return null;
        } finally {
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
