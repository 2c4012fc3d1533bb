/*
 * A ScrollView that returns false for each down event in both interception and its own touch
 * handling, and passes every other action to the normal ScrollView logic.
 */
package com.ixrevio.doctorsapp.util.scrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public final class LockedScrollView extends ScrollView {
  public LockedScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    // Action 0 is ACTION_DOWN; ignoring it keeps a scroll from starting.
    if (ev.getAction() == 0) {
      return false;
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent ev) {
    // Declining the down event leaves the gesture unclaimed by this view.
    if (ev.getAction() == 0) {
      return false;
    }
    return super.onTouchEvent(ev);
  }
}
