package com.example.tianheng.tianheng.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text with an icon beside it (the compound drawables), used for titles and labels.
 */
public class TextImageView extends AppCompatTextView {
    /**
     * The icons while they are hidden, so setIconVisible(true) can put them back.
     */
    private Drawable[] hiddenIcons;

    public TextImageView(Context context) {
        super(context);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Puts the drawable, at its own size, on the left of the text.
     */
    public void setLeftDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] icons = hiddenIcons != null ? hiddenIcons : getCompoundDrawables();
        icons = new Drawable[]{drawable, icons[1], icons[2], icons[3]};
        if (hiddenIcons != null) {
            hiddenIcons = icons;
        } else {
            setCompoundDrawables(icons[0], icons[1], icons[2], icons[3]);
        }
    }

    public void setIconVisible(boolean visible) {
        if (visible) {
            if (hiddenIcons != null) {
                setCompoundDrawables(hiddenIcons[0], hiddenIcons[1], hiddenIcons[2], hiddenIcons[3]);
                hiddenIcons = null;
            }
        } else if (hiddenIcons == null) {
            hiddenIcons = getCompoundDrawables();
            setCompoundDrawables(null, null, null, null);
        }
    }
}
