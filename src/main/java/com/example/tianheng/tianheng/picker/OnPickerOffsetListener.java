package com.example.tianheng.tianheng.picker;

import android.view.View;

/**
 * 列表项上的操作，带两个 id（如公司 id 与专线 id）。
 */
public interface OnPickerOffsetListener {
    void onItemClicked(View view, int firstId, int secondId);
}
