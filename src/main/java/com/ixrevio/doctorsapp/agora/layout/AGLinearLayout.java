/*
 * Adds no behaviour to LinearLayout; its three constructors forward to LinearLayout's, covering
 * creation from code and inflation from XML with or without a default style attribute.
 */
package com.ixrevio.doctorsapp.agora.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root view of the video call screen.
 */
public class AGLinearLayout extends LinearLayout {
    public AGLinearLayout(Context context) {
        super(context);
    }

    public AGLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AGLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
