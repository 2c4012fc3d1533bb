/*
 * Adapts a Kotlin one-argument function to both an RxJava Consumer and a Play services task
 * success listener, so one callback can take either an Rx emission or a Task result.
 */
package app.prescription;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

public final class ForwardingCallback implements Consumer, OnSuccessListener {
    public final Function1 callback;
    /**
     * Chooses a branch in each method; every branch makes the same call.
     */
    public final int mode;

    @Override // nj.b_2
    public final void accept(Object p0) {
        // Each case hands the value unchanged to callback, so the outcome is the same whatever
        // mode holds.
        switch (this.mode) {
            case 0:
                this.callback.invoke(p0);
                break;
            case 3:
                this.callback.invoke(p0);
                break;
            default:
                this.callback.invoke(p0);
                break;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object p0) {
        // Same as accept: the Task result goes to callback unchanged in every branch.
        switch (this.mode) {
            case 1:
                this.callback.invoke(p0);
                break;
            case 2:
                this.callback.invoke(p0);
                break;
            default:
                this.callback.invoke(p0);
                break;
        }
    }

    public ForwardingCallback(int i, Function1 function1) {
        this.mode = i;
        this.callback = function1;
    }
}
