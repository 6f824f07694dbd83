// Stand-in for the wheel library's WheelView: a plain vertical wheel of text items, dragged or tapped to choose.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int touchSlop;
    private int visibleItems = 7;
    private List<?> items = Collections.emptyList();
    private int current;
    private int downIndex;
    private float dragOffset;
    private float downY;
    private float lastY;
    private boolean cyclic;
    private float lineSpacing = 1.6f;
    private String label;
    private boolean centerLabel = true;
    private DividerType dividerType = DividerType.FILL;
    private int textXOffset;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        outPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        setTextSize(18);
    }

    public void setItems(List<?> items) {
        this.items = items == null ? Collections.emptyList() : items;
        current = Math.max(0, Math.min(current, this.items.size() - 1));
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, items.size() - 1));
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public String getItemText(int index) {
        if (index < 0 || index >= items.size()) {
            return "";
        }
        Object item = items.get(index);
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type == null ? DividerType.FILL : type;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacing = multiplier;
            requestLayout();
            invalidate();
        }
    }

    public void setTypeface(Typeface typeface) {
        centerPaint.setTypeface(typeface);
        outPaint.setTypeface(typeface);
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Whether the label is drawn on the centre item only. */
    public void isCenterLabel(boolean centerOnly) {
        centerLabel = centerOnly;
        invalidate();
    }

    /** 显示的行数（取奇数） */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(3, count | 1);
        requestLayout();
        invalidate();
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
        invalidate();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * lineSpacing;
    }

    private boolean canMove(int step) {
        int next = current + step;
        return !items.isEmpty() && (cyclic || (next >= 0 && next < items.size()));
    }

    private void move(int step) {
        int n = items.size();
        current = ((current + step) % n + n) % n;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleItems);
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight();
        float centerY = getHeight() / 2f;
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && !items.isEmpty()) {
            float half = centerPaint.measureText(getItemText(current)) / 2f + ih / 2f;
            left = getWidth() / 2f + textXOffset - half;
            right = getWidth() / 2f + textXOffset + half;
        }
        canvas.drawLine(left, centerY - ih / 2, right, centerY - ih / 2, dividerPaint);
        canvas.drawLine(left, centerY + ih / 2, right, centerY + ih / 2, dividerPaint);
        int n = items.size();
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1 && n > 0; i++) {
            int index = current + i;
            if (cyclic) {
                index = (index % n + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = centerY + i * ih + dragOffset;
            boolean center = Math.abs(y - centerY) < ih / 2;
            String text = getItemText(index);
            if (label != null && (center || !centerLabel)) {
                text += label;
            }
            Paint paint = center ? centerPaint : outPaint;
            canvas.drawText(text, getWidth() / 2f + textXOffset, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        float ih = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                downIndex = current;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                while (dragOffset > ih / 2 && canMove(-1)) {
                    move(-1);
                    dragOffset -= ih;
                }
                while (dragOffset < -ih / 2 && canMove(1)) {
                    move(1);
                    dragOffset += ih;
                }
                if ((dragOffset > 0 && !canMove(-1)) || (dragOffset < 0 && !canMove(1))) {
                    dragOffset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // 点击上下的项：转到该项
                    int steps = Math.round((event.getY() - getHeight() / 2f) / ih);
                    int dir = steps > 0 ? 1 : -1;
                    for (int i = 0; i < Math.abs(steps) && canMove(dir); i++) {
                        move(dir);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (current != downIndex && listener != null) {
                    listener.onItemSelected(current);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
