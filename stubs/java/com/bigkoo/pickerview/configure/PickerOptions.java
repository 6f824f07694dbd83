// Stand-in for the pickerview library's picker options: every setting the picker (view.OptionsPickerView) reads.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

public class PickerOptions {
    public OnOptionsSelectListener optionsSelectListener;              // 确定
    public View.OnClickListener cancelListener;                        // 取消
    public OnOptionsSelectChangeListener optionsSelectChangeListener;  // 滚动变化
    public CustomListener customListener;                              // 自定义布局
    public String label1, label2, label3;                              // 三个滚轮的单位
    public int option1, option2, option3;                              // 默认选中项
    public boolean cyclic1, cyclic2, cyclic3;                          // 循环滚动
    public int x_offset_one, x_offset_two, x_offset_three;             // 文字水平偏移
    public boolean isRestoreItem;                                      // 上级变动时下级回到第一项
    public int layoutRes = R.layout.pickerview_options;
    public Context context;
    public String textContentConfirm, textContentCancel, textContentTitle; // 确定、取消、标题文字
    public int textColorConfirm = 0xFF057DFF;                          // 确定文字颜色
    public int textColorCancel = 0xFF057DFF;                           // 取消文字颜色
    public int textColorTitle = 0xFF000000;                            // 标题文字颜色
    public int bgColorWheel = 0xFFFFFFFF;                              // 滚轮背景
    public int bgColorTitle = 0xFFF5F5F5;                              // 标题栏背景
    public int textSizeSubmitCancel = 17;                              // 按钮文字大小
    public int textSizeTitle = 18;                                     // 标题文字大小
    public int textSizeContent = 18;                                   // 滚轮文字大小
    public int textColorCenter = 0xFF2A2A2A;                           // 选中项颜色
    public int textColorOut = 0xFFA8A8A8;                              // 其他项颜色
    public int dividerColor = 0xFFD5D5D5;                              // 分割线颜色
    public float lineSpacingMultiplier = 1.6f;                         // 行距倍数
    public boolean isDialog;                                           // 对话框方式显示
    public boolean cancelable = true;                                  // 点击外部消失
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public Typeface font = Typeface.DEFAULT;
    public boolean isCenterLabel = true;                               // 单位只显示在选中项

    public PickerOptions(Context context) {
        this.context = context;
    }
}
