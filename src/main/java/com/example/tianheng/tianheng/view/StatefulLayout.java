package com.example.tianheng.tianheng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds a screen's content and lays plain text views over it for the offline and empty states.
 */
public class StatefulLayout extends FrameLayout {
    private static final String EMPTY_TEXT = "暂无数据";
    private static final String OFFLINE_TEXT = "网络连接失败,点击重试";
    private static final String OFFLINE_TOP_TEXT = "当前网络不可用,请检查网络设置";

    private TextView emptyView;
    private TextView offlineView;
    private TextView offlineTopView;

    public StatefulLayout(Context context) {
        super(context);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatefulLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Full offline view; a tap on it calls the listener.
     */
    public void showOffline(OnClickListener listener) {
        hideStates();
        offlineView = ensure(offlineView, OFFLINE_TEXT);
        offlineView.setBackgroundColor(0xFFF5F5F5);
        offlineView.setOnClickListener(listener);
        offlineView.setVisibility(VISIBLE);
        showOrHideContent(false);
    }

    /**
     * Offline banner at the given distance from the top, over the content; a tap calls the listener.
     */
    public void showOfflineForTop(int topHeight, OnClickListener listener) {
        hideStates();
        offlineTopView = ensure(offlineTopView, OFFLINE_TOP_TEXT);
        offlineTopView.setBackgroundColor(0xFFFFE4E1);
        LayoutParams params = (LayoutParams) offlineTopView.getLayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        params.topMargin = topHeight;
        offlineTopView.setLayoutParams(params);
        offlineTopView.setOnClickListener(listener);
        offlineTopView.setVisibility(VISIBLE);
    }

    public void showEmpty() {
        showEmpty(EMPTY_TEXT);
    }

    /**
     * The message in the middle, over the content (see showOrHideContent).
     */
    public void showEmpty(String message) {
        hideStates();
        emptyView = ensure(emptyView, message);
        emptyView.setText(message);
        emptyView.setVisibility(VISIBLE);
    }

    /**
     * Shows the content and hides every state view.
     */
    public void showContent() {
        hideStates();
        showOrHideContent(true);
    }

    /**
     * Shows or hides the content views; the state views stay as they are.
     */
    public void showOrHideContent(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isStateView(child)) {
                child.setVisibility(show ? VISIBLE : GONE);
            }
        }
    }

    private void hideStates() {
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        if (offlineView != null) {
            offlineView.setVisibility(GONE);
        }
        if (offlineTopView != null) {
            offlineTopView.setVisibility(GONE);
        }
    }

    private boolean isStateView(View child) {
        return child == emptyView || child == offlineView || child == offlineTopView;
    }

    private TextView ensure(TextView view, String text) {
        if (view == null) {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(15);
            view.setTextColor(0xFF666666);
            view.setPadding(20, 20, 20, 20);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        view.setText(text);
        // Always on top of the content.
        view.bringToFront();
        return view;
    }
}
