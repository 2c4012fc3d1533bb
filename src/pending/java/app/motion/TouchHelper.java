/*
 * Wraps a view's touch handling so that touch-up events are logged for a pair of views. The views
 * are held only weakly, so either can be collected while the wrapper lives on. Every event is then
 * passed on to the listener that r4.f_2.f returns for the secondary view.
 */
package app.motion;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class TouchHelper {
    public static final int NONE = 0;

    public static final class WeakTouchListener implements View.OnTouchListener {
        public final View.OnTouchListener delegate;
        public final boolean enabled;
        public final WeakReference<View> primaryView;
        public final r4.a_2 logger;
        public final WeakReference<View> secondaryView;

        public WeakTouchListener(r4.a_2 logger, View primaryView, View secondaryView) {
            this.logger = logger;
            this.secondaryView = new WeakReference(secondaryView);
            this.primaryView = new WeakReference(primaryView);
            // The delegate is fetched once here and kept for the wrapper's lifetime.
            this.delegate = r4.f_2.f(secondaryView);
            this.enabled = true;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(event, "motionEvent");
            View primary = (View)this.primaryView.get();
            View secondary = (View)this.secondaryView.get();

            // Logging needs both views still reachable and fires only on ACTION_UP. Other actions,
            // and events after a view is collected, go straight to the delegate.
            if (primary != null && secondary != null && event.getAction() == MotionEvent.ACTION_UP) {
                TouchEventLogger.logEvent(logger, primary, secondary);
            }

            // With no delegate the touch is reported as not consumed.
            return delegate == null ? false : delegate.onTouch(view, event);
        }
    }
}
