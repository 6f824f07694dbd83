// Stand-in for the pickerview library's options wheel holder: three linked wheels over one, two or three levels of lists.
package com.bigkoo.pickerview.view;

import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class WheelOptions<T> {
    private final WheelView w1;
    private final WheelView w2;
    private final WheelView w3;
    private final boolean restoreItem;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private OnOptionsSelectChangeListener changeListener;

    public WheelOptions(View view, boolean restoreItem) {
        this.restoreItem = restoreItem;
        w1 = (WheelView) view.findViewById(R.id.options1);
        w2 = (WheelView) view.findViewById(R.id.options2);
        w3 = (WheelView) view.findViewById(R.id.options3);
        w1.setOnItemSelectedListener(index -> {
            fillSecond(restoreItem ? 0 : w2.getCurrentItem());
            fillThird(restoreItem ? 0 : w3.getCurrentItem());
            changed();
        });
        w2.setOnItemSelectedListener(index -> {
            fillThird(restoreItem ? 0 : w3.getCurrentItem());
            changed();
        });
        w3.setOnItemSelectedListener(index -> changed());
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        changeListener = listener;
    }

    private void changed() {
        if (changeListener != null) {
            int[] items = a();
            changeListener.onOptionsSelectChanged(items[0], items[1], items[2]);
        }
    }

    private void fillSecond(int select) {
        if (items2 != null) {
            int i1 = w1.getCurrentItem();
            w2.setItems(i1 < items2.size() ? items2.get(i1) : null);
            w2.setCurrentItem(select);
        }
    }

    private void fillThird(int select) {
        if (items3 != null) {
            int i1 = w1.getCurrentItem();
            int i2 = w2.getCurrentItem();
            List<List<T>> level = i1 < items3.size() ? items3.get(i1) : null;
            w3.setItems(level != null && i2 < level.size() ? level.get(i2) : null);
            w3.setCurrentItem(select);
        }
    }

    /** 数据：第二、三级可为 null，对应的滚轮隐藏 */
    public void a(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        w1.setItems(options1);
        w2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        w3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillSecond(0);
        fillThird(0);
    }

    /** 选中项 */
    public void b(int option1, int option2, int option3) {
        if (items1 == null) {
            return;
        }
        w1.setCurrentItem(option1);
        fillSecond(option2);
        fillThird(option3);
    }

    /** 当前选中项，隐藏的滚轮为 0 */
    public int[] a() {
        return new int[]{w1.getCurrentItem(),
                items2 == null ? 0 : w2.getCurrentItem(),
                items3 == null ? 0 : w3.getCurrentItem()};
    }

    /** 单位 */
    public void a(String label1, String label2, String label3) {
        w1.setLabel(label1);
        w2.setLabel(label2);
        w3.setLabel(label3);
    }

    /** 循环 */
    public void a(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        w1.setCyclic(cyclic1);
        w2.setCyclic(cyclic2);
        w3.setCyclic(cyclic3);
    }

    /** 文字水平偏移 */
    public void a(int offset1, int offset2, int offset3) {
        w1.setTextXOffset(offset1);
        w2.setTextXOffset(offset2);
        w3.setTextXOffset(offset3);
    }

    /** 文字大小（sp） */
    public void a(int size) {
        w1.setTextSize(size);
        w2.setTextSize(size);
        w3.setTextSize(size);
    }

    public void a(Typeface typeface) {
        w1.setTypeface(typeface);
        w2.setTypeface(typeface);
        w3.setTypeface(typeface);
    }

    /** 单位只显示在选中项 */
    public void a(boolean centerLabel) {
        w1.isCenterLabel(centerLabel);
        w2.isCenterLabel(centerLabel);
        w3.isCenterLabel(centerLabel);
    }

    /** 行距倍数 */
    public void a(float multiplier) {
        w1.setLineSpacingMultiplier(multiplier);
        w2.setLineSpacingMultiplier(multiplier);
        w3.setLineSpacingMultiplier(multiplier);
    }

    public void a(WheelView.DividerType type) {
        w1.setDividerType(type);
        w2.setDividerType(type);
        w3.setDividerType(type);
    }

    /** 分割线颜色 */
    public void b(int color) {
        w1.setDividerColor(color);
        w2.setDividerColor(color);
        w3.setDividerColor(color);
    }

    /** 其他项颜色 */
    public void c(int color) {
        w1.setTextColorOut(color);
        w2.setTextColorOut(color);
        w3.setTextColorOut(color);
    }

    /** 选中项颜色 */
    public void d(int color) {
        w1.setTextColorCenter(color);
        w2.setTextColorCenter(color);
        w3.setTextColorCenter(color);
    }
}
