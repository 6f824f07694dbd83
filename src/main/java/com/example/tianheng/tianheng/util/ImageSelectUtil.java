/*
 * Static helpers that open the ImageSelector picker from an activity, each started inside a
 * runnable given to PermissionUtil with ApiConfig.PERMISSIONS_IMAGE, so opening the picker depends
 * on that permission check. The request code is passed to start, so the activity can tell which
 * call a result belongs to.
 */
package com.example.tianheng.tianheng.util;

import android.app.Activity;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.example.common.ApiConfig;

import java.util.ArrayList;

public class ImageSelectUtil {
    /**
     * Single selection with preview, and the camera is always offered; the overload below lets the
     * caller turn the camera off.
     */
    public static void selectSinglePic(final Activity activity, final int REQUEST_CODE) {
        PermissionUtil.onPermissionsRun(activity, ApiConfig.PERMISSIONS_IMAGE, new Runnable() {
            @Override
            public void run() {
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .setViewImage(true)
                        .start(activity, REQUEST_CODE);
            }
        });

    }


    public static void selectSinglePic(final Activity activity,final boolean isCamera, final int REQUEST_CODE) {
        PermissionUtil.onPermissionsRun(activity, ApiConfig.PERMISSIONS_IMAGE, new Runnable() {
            @Override
            public void run() {
                ImageSelector.builder()
                        .useCamera(isCamera)
                        .setSingle(true)
                        .setViewImage(true)
                        .start(activity, REQUEST_CODE);
            }
        });
    }



    /**
     *
     * @param activity  activity对象
     * @param REQUEST_CODE  结果请求码
     * @param isCrop 是否剪裁
     * @param useCamera 是否调用相机
     * @param selectList 选中的集合
     * @param maxSize 最大可选数
     */
    public static void selectMaxPic(final Activity activity, final int REQUEST_CODE, final boolean isCrop, final boolean useCamera, final ArrayList<String> selectList, final int maxSize ) {
        // Unlike the single-pick helpers, this sets crop, preselected paths from selectList and a
        // cap of maxSize selections, and does not call setSingle or setViewImage.
        PermissionUtil.onPermissionsRun(activity, ApiConfig.PERMISSIONS_IMAGE, new Runnable() {
            @Override
            public void run() {
                ImageSelector.builder()
                        .useCamera(useCamera)
                        .setCrop(isCrop)
                        .setSelected(selectList)
                        .setMaxSelectCount(maxSize)
                        .start(activity, REQUEST_CODE);
            }
        });
    }
}
