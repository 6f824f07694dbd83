package com.example.tianheng.tianheng.picker;

import android.view.View;

/**
 * 滚动选择器一行的渲染：在样式之外把一项数据填进行视图，item 为空时是前后的占位行。
 */
public interface PickerItemRenderer<T> extends PickerItemStyle {
    void bindItem(View view, T item);
}
