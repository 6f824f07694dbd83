package com.example.tianheng.tianheng.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.tianheng.tianheng.app.SxApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片字节与文件的转换。
 */
public class imageUtil {

    /**
     * 字节转 Bitmap，空数组或不是图片时返回 null
     */
    public static Bitmap Bytes2Bimap(byte[] b) {
        if (b == null || b.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    /**
     * 把 Bitmap 存成缓存目录下的 JPEG 文件（识别和上传用），写不出时返回 null
     */
    public static File getOcrFile(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(SxApp.getContext().getCacheDir(), "ocr");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "ocr_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            return file;
        } catch (IOException e) {
            LogUtils.e("save image: " + e);
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
