package com.example.tianheng.tianheng.picker;

import android.view.View;

/**
 * 点击分组列表中的子项（组下标、子项下标）。
 */
public interface OnPickerScrollListener {
    void onChildClicked(View view, int groupPosition, int childPosition);
}
