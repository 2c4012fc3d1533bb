// Stand-in for the toggle library's LabeledSwitch: a plain on/off view, used because the library is not available.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LabeledSwitch extends ToggleableView {
    public LabeledSwitch(Context context) {
        super(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
