/*
 * On each event, reads under the state object's lock either its Boolean c or, when c is null, the
 * k() result from the outer instance's field a, and calls i() on that FirebaseMessaging instance
 * only when the value is true, outside the lock.
 */
package app.events;

import com.google.firebase.messaging.FirebaseMessaging;

public final class AutoInitListener implements com.google.firebase.events.EventHandler {
    public final FirebaseMessaging.a_2 autoInitState;

    public AutoInitListener(FirebaseMessaging.a_2 state) {
        this.autoInitState = state;
    }

    @Override
    public void a(xb.a_2 event) {
        boolean enabled;
        FirebaseMessaging.a_2 state = this.autoInitState;
        synchronized (state) {
            state.a();
            Boolean bool = state.c;
            if (bool != null) {
                enabled = bool.booleanValue();
            } else {
                enabled = state.this$0.a.k();
            }
        }
        if (enabled) {
            com.google.firebase.messaging.a_2 staticRef = FirebaseMessaging.m;
            state.this$0.i();
        }
    }
}
