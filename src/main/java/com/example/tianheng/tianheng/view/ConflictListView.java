package com.example.tianheng.tianheng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that shows all its rows at full height, so it does not fight the page's ScrollView.
 */
public class ConflictListView extends ListView {

    public ConflictListView(Context context) {
        super(context);
    }

    public ConflictListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConflictListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
