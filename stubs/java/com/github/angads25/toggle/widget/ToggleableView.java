// Stand-in for the toggle library's ToggleableView: a plain View holding the on/off state, used because the library
// is not available.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.angads25.toggle.interfaces.OnToggledListener;

public class ToggleableView extends View {
    protected boolean isOn;
    protected OnToggledListener onToggledListener;

    public ToggleableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /** Like the library's switch, it takes its own size (its minimum or background) where the layout says wrap_content. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /** Its knob: at the right end when on, at the left end when off. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint knob = new Paint(Paint.ANTI_ALIAS_FLAG);
        knob.setColor(isOn ? 0xFF1565C0 : 0xFF757575);
        float r = getHeight() / 2f;
        canvas.drawCircle(isOn ? getWidth() - r : r, r, r, knob);
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
        invalidate();
    }

    public void setOnToggledListener(OnToggledListener onToggledListener) {
        this.onToggledListener = onToggledListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return isEnabled();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (isEnabled()) {
            setOn(!isOn);
            if (onToggledListener != null) {
                onToggledListener.onSwitched(this, isOn);
            }
        }
        return true;
    }
}
