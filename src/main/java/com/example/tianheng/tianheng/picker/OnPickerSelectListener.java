package com.example.tianheng.tianheng.picker;

import android.view.View;

/**
 * 选中列表中的一项。
 */
public interface OnPickerSelectListener {
    void onItemSelected(View view, int position);
}
