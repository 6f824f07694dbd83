// Stand-in for the pickerview library's options wheel holder: three linked wheels over one, two or three levels of lists.
package com.bigkoo.pickerview.view;

import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class WheelOptions<T> {
    private final WheelView wv_option1;
    private final WheelView wv_option2;
    private final WheelView wv_option3;
    private final boolean isRestoreItem;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private OnOptionsSelectChangeListener optionsSelectChangeListener;

    public WheelOptions(View view, boolean isRestoreItem) {
        this.isRestoreItem = isRestoreItem;
        wv_option1 = (WheelView) view.findViewById(R.id.options1);
        wv_option2 = (WheelView) view.findViewById(R.id.options2);
        wv_option3 = (WheelView) view.findViewById(R.id.options3);
        wv_option1.setOnItemSelectedListener(index -> {
            fillSecond(isRestoreItem ? 0 : wv_option2.getCurrentItem());
            fillThird(isRestoreItem ? 0 : wv_option3.getCurrentItem());
            changed();
        });
        wv_option2.setOnItemSelectedListener(index -> {
            fillThird(isRestoreItem ? 0 : wv_option3.getCurrentItem());
            changed();
        });
        wv_option3.setOnItemSelectedListener(index -> changed());
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        optionsSelectChangeListener = listener;
    }

    private void changed() {
        if (optionsSelectChangeListener != null) {
            int[] items = getCurrentItems();
            optionsSelectChangeListener.onOptionsSelectChanged(items[0], items[1], items[2]);
        }
    }

    private void fillSecond(int select) {
        if (mOptions2Items != null) {
            int i1 = wv_option1.getCurrentItem();
            wv_option2.setItems(i1 < mOptions2Items.size() ? mOptions2Items.get(i1) : null);
            wv_option2.setCurrentItem(select);
        }
    }

    private void fillThird(int select) {
        if (mOptions3Items != null) {
            int i1 = wv_option1.getCurrentItem();
            int i2 = wv_option2.getCurrentItem();
            List<List<T>> level = i1 < mOptions3Items.size() ? mOptions3Items.get(i1) : null;
            wv_option3.setItems(level != null && i2 < level.size() ? level.get(i2) : null);
            wv_option3.setCurrentItem(select);
        }
    }

    /** 数据：第二、三级可为 null，对应的滚轮隐藏 */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1Items = options1;
        mOptions2Items = options2;
        mOptions3Items = options3;
        wv_option1.setItems(options1);
        wv_option2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wv_option3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillSecond(0);
        fillThird(0);
    }

    /** 选中项 */
    public void setCurrentItems(int option1, int option2, int option3) {
        if (mOptions1Items == null) {
            return;
        }
        wv_option1.setCurrentItem(option1);
        fillSecond(option2);
        fillThird(option3);
    }

    /** 当前选中项，隐藏的滚轮为 0 */
    public int[] getCurrentItems() {
        return new int[]{wv_option1.getCurrentItem(),
                mOptions2Items == null ? 0 : wv_option2.getCurrentItem(),
                mOptions3Items == null ? 0 : wv_option3.getCurrentItem()};
    }

    /** 单位 */
    public void setLabels(String label1, String label2, String label3) {
        wv_option1.setLabel(label1);
        wv_option2.setLabel(label2);
        wv_option3.setLabel(label3);
    }

    /** 循环 */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wv_option1.setCyclic(cyclic1);
        wv_option2.setCyclic(cyclic2);
        wv_option3.setCyclic(cyclic3);
    }

    /** 文字水平偏移 */
    public void setTextXOffset(int offset1, int offset2, int offset3) {
        wv_option1.setTextXOffset(offset1);
        wv_option2.setTextXOffset(offset2);
        wv_option3.setTextXOffset(offset3);
    }

    /** 文字大小（sp） */
    public void setTextContentSize(int size) {
        wv_option1.setTextSize(size);
        wv_option2.setTextSize(size);
        wv_option3.setTextSize(size);
    }

    public void setTypeface(Typeface typeface) {
        wv_option1.setTypeface(typeface);
        wv_option2.setTypeface(typeface);
        wv_option3.setTypeface(typeface);
    }

    /** 单位只显示在选中项 */
    public void isCenterLabel(boolean centerLabel) {
        wv_option1.isCenterLabel(centerLabel);
        wv_option2.isCenterLabel(centerLabel);
        wv_option3.isCenterLabel(centerLabel);
    }

    /** 行距倍数 */
    public void setLineSpacingMultiplier(float multiplier) {
        wv_option1.setLineSpacingMultiplier(multiplier);
        wv_option2.setLineSpacingMultiplier(multiplier);
        wv_option3.setLineSpacingMultiplier(multiplier);
    }

    public void setDividerType(WheelView.DividerType type) {
        wv_option1.setDividerType(type);
        wv_option2.setDividerType(type);
        wv_option3.setDividerType(type);
    }

    /** 分割线颜色 */
    public void setDividerColor(int color) {
        wv_option1.setDividerColor(color);
        wv_option2.setDividerColor(color);
        wv_option3.setDividerColor(color);
    }

    /** 其他项颜色 */
    public void setTextColorOut(int color) {
        wv_option1.setTextColorOut(color);
        wv_option2.setTextColorOut(color);
        wv_option3.setTextColorOut(color);
    }

    /** 选中项颜色 */
    public void setTextColorCenter(int color) {
        wv_option1.setTextColorCenter(color);
        wv_option2.setTextColorCenter(color);
        wv_option3.setTextColorCenter(color);
    }
}
