// Stand-in for the image selector library's ImageSelector builder: opens the picker screen for a result.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {
    /** 选择结果在返回 Intent 里的键 */
    public static final String SELECT_RESULT = "select_result";

    private boolean camera = true;
    private boolean single;
    private boolean preview = true;
    private boolean crop;
    private ArrayList<String> selected;
    private int max;

    public static ImageSelector builder() {
        return new ImageSelector();
    }

    /** 是否提供拍照 */
    public ImageSelector useCamera(boolean useCamera) {
        camera = useCamera;
        return this;
    }

    /** 单选 */
    public ImageSelector setSingle(boolean single) {
        this.single = single;
        return this;
    }

    /** 列表里显示缩略图 */
    public ImageSelector setViewImage(boolean preview) {
        this.preview = preview;
        return this;
    }

    /** 单选时裁成正方形 */
    public ImageSelector setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    /** 已选中的图片 */
    public ImageSelector setSelected(ArrayList<String> selected) {
        this.selected = selected;
        return this;
    }

    /** 最多选几张，0 为不限 */
    public ImageSelector setMaxSelectCount(int max) {
        this.max = max;
        return this;
    }

    /** 打开选择页，结果在 onActivityResult 的 SELECT_RESULT 里 */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_CAMERA, camera);
        intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, single);
        intent.putExtra(ImageSelectorActivity.EXTRA_PREVIEW, preview);
        intent.putExtra(ImageSelectorActivity.EXTRA_CROP, crop);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX, max);
        intent.putStringArrayListExtra(ImageSelectorActivity.EXTRA_SELECTED, selected);
        activity.startActivityForResult(intent, requestCode);
    }
}
