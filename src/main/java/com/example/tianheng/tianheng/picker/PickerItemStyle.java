package com.example.tianheng.tianheng.picker;

import android.view.View;

/**
 * 滚动选择器一行的样式：布局、选中和普通的字号，以及选中状态的切换。
 */
public interface PickerItemStyle {
    int getLayoutId();

    int getSelectedTextSize();

    int getNormalTextSize();

    void applySelectedState(View view, boolean isSelected);
}
