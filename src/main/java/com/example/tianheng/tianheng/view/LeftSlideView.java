package com.example.tianheng.tianheng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 左滑出删除按钮的行。唯一的子布局里第一个 View 是内容(宽度与本行相同)，第二个是菜单。
 */
public class LeftSlideView extends HorizontalScrollView {
    private IonSlidingButtonListener listener;

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(LeftSlideView slidingButtonView);
    }

    public LeftSlideView(Context context) {
        this(context, null);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 内容撑满一行，菜单在右侧屏幕外
        View content = getContent();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (content != null && width > 0 && content.getLayoutParams().width != width) {
            content.getLayoutParams().width = width;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                // 滑过菜单一半则展开，否则收起
                if (getScrollX() >= getMenuWidth() / 2 && getMenuWidth() > 0) {
                    openMenu();
                } else {
                    closeMenu();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void openMenu() {
        smoothScrollTo(getMenuWidth(), 0);
        if (listener != null) {
            listener.onMenuIsOpen(this);
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    private View getContent() {
        View child = getChildAt(0);
        if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0) {
            return ((ViewGroup) child).getChildAt(0);
        }
        return null;
    }

    private int getMenuWidth() {
        View child = getChildAt(0);
        if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 1) {
            return ((ViewGroup) child).getChildAt(1).getWidth();
        }
        return 0;
    }
}
