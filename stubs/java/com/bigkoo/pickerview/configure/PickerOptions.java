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
    public OnOptionsSelectListener a;        // 确定
    public View.OnClickListener b;           // 取消
    public OnOptionsSelectChangeListener c;  // 滚动变化
    public CustomListener d;                 // 自定义布局
    public String e, f, g;                   // 三个滚轮的单位
    public int h, i, j;                      // 默认选中项
    public boolean k, l, m;                  // 循环滚动
    public int n, o, p;                      // 文字水平偏移
    public boolean q;                        // 上级变动时下级回到第一项
    public int u = R.layout.pickerview_options;
    public Context x;
    public String y, z, A;                   // 确定、取消、标题文字
    public int B = 0xFF057DFF;               // 确定文字颜色
    public int C = 0xFF057DFF;               // 取消文字颜色
    public int D = 0xFF000000;               // 标题文字颜色
    public int E = 0xFFFFFFFF;               // 滚轮背景
    public int F = 0xFFF5F5F5;               // 标题栏背景
    public int G = 17;                       // 按钮文字大小
    public int H = 18;                       // 标题文字大小
    public int I = 18;                       // 滚轮文字大小
    public int J = 0xFF2A2A2A;               // 选中项颜色
    public int K = 0xFFA8A8A8;               // 其他项颜色
    public int L = 0xFFD5D5D5;               // 分割线颜色
    public float N = 1.6f;                   // 行距倍数
    public boolean O;                        // 对话框方式显示
    public boolean P = true;                 // 点击外部消失
    public WheelView.DividerType Q = WheelView.DividerType.FILL;
    public Typeface R_2 = Typeface.DEFAULT;
    public boolean S = true;                 // 单位只显示在选中项

    public PickerOptions(Context context) {
        this.x = context;
    }
}
