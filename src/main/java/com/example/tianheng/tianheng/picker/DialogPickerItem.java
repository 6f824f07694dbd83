package com.example.tianheng.tianheng.picker;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.DialogBean;
import com.example.tianheng.tianheng.util.DialogDataHelp;

/**
 * 地址选择弹框的一行：显示省市区，选中行字大色深。
 */
public class DialogPickerItem implements PickerItemRenderer<DialogBean> {

    @Override
    public int getLayoutId() {
        return R.layout.item_dialog_picker;
    }

    @Override
    public int getSelectedTextSize() {
        return 17;
    }

    @Override
    public int getNormalTextSize() {
        return 14;
    }

    @Override
    public void bindItem(View view, DialogBean item) {
        TextView textView = view.findViewById(R.id.tv_picker_item);
        // 占位行没有数据，显示为空
        String text = DialogDataHelp.getAddressText(item);
        textView.setText(text == null ? "" : text);
    }

    @Override
    public void applySelectedState(View view, boolean isSelected) {
        TextView textView = view.findViewById(R.id.tv_picker_item);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? getSelectedTextSize() : getNormalTextSize());
        textView.setTextColor(isSelected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
    }
}
