/*
 * When run, it stores the given value in field a of the target g.a_2 object.
 */
package app.callback;

public final class ValueSetter implements Runnable {
    public final g.a_2 target;
    public final Object value;

    public ValueSetter(g.a_2 activityCallbacks, Object obj) {
        target = activityCallbacks;
        value = obj;
    }

    @Override
    public final void run() {
        target.a = value;
    }
}
