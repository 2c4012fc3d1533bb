/*
 * Adapts a Kotlin Function1 to both the Play services OnSuccessListener and the RxJava Consumer
 * interfaces, forwarding each received value unchanged to callback.
 */
package consultation.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ActionCallbackListener implements OnSuccessListener, io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Function1 callback;

    public ActionCallbackListener(int i, Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        function1.invoke(obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        Function1 function1 = this.callback;
        // Both branches invoke callback the same way, so kind does not change what onSuccess does.
        switch (i) {
            case 0:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}
