package com.example.tianheng.tianheng.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.example.tianheng.tianheng.adapter.ScrollPickerAdapter;

/**
 * 滚动选择器：竖直列表，停下时总有一行落在选中位置，选中行上下各画一条线。
 * 行数、选中行的位置和线的颜色由适配器给出（ScrollPickerAdapter 的 getVisibleCount、
 * getPadding、getSelectedColor：可见行数、前部空行数和选中色）。
 */
public class ScrollPickerView extends RecyclerView {
    private final Paint linePaint = new Paint();
    private int itemHeight;
    private View lastSelected;

    public ScrollPickerView(Context context) {
        this(context, null);
    }

    public ScrollPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPickerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStrokeWidth(2);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // 停下时把最近的一行吸到中间
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    private ScrollPickerAdapter<?> getStyle() {
        Adapter adapter = getAdapter();
        return adapter instanceof ScrollPickerAdapter ? (ScrollPickerAdapter<?>) adapter : null;
    }

    /**
     * 换一组数据（例如地址弹框从装货地换到卸货地）时回到第一项。
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        lastSelected = null;
        scrollToPosition(0);
    }

    /**
     * 高度取一行的高度乘可见行数，这样选中行正好在中间。
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        ScrollPickerAdapter<?> style = getStyle();
        if (style == null || getChildCount() == 0) {
            return;
        }
        int height = getChildAt(0).getMeasuredHeight();
        if (height > 0) {
            itemHeight = height;
            // 布局里给了固定高度时按布局的
            if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
                setMeasuredDimension(getMeasuredWidth(), itemHeight * style.getVisibleCount());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 选中行没变时不再刷新，免得样式改动引起的重新布局反复进行
        updateSelectedState(false);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        updateSelectedState(true);
    }

    /**
     * 离中线最近的一行为选中行，其余为普通行。
     */
    private void updateSelectedState(boolean always) {
        ScrollPickerAdapter<?> style = getStyle();
        if (style == null || getChildCount() == 0) {
            return;
        }
        float center = getHeight() / 2f;
        View selected = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getTop() + child.getBottom()) / 2f - center);
            if (distance < best) {
                best = distance;
                selected = child;
            }
        }
        if (!always && selected == lastSelected) {
            return;
        }
        lastSelected = selected;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            style.applySelectedState(child, child == selected);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        ScrollPickerAdapter<?> style = getStyle();
        if (style == null || itemHeight == 0) {
            return;
        }
        // 选中行上下两条线
        linePaint.setColor(style.getSelectedColor());
        float top = itemHeight * style.getPadding();
        float bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }
}
