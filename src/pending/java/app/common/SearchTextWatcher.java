package app.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes changes to the underlying emitter when the text changes.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final io.reactivex.rxjava3.core.ObservableEmitter<String> emitter;

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            String text = s.toString();
            if (text != null) {
                // The cast holds because the constructor only accepts io.reactivex.rxjava3.internal.operators.observable.ObservableCreate.CreateEmitter.
                io.reactivex.rxjava3.internal.operators.observable.ObservableCreate.CreateEmitter createEmitter = (io.reactivex.rxjava3.internal.operators.observable.ObservableCreate.CreateEmitter) this.emitter;
                // Emits the full current text on every change, and drops it once the emitter
                // reports disposed.
                if (!io.reactivex.rxjava3.internal.disposables.DisposableHelper.isDisposed((io.reactivex.rxjava3.disposables.Disposable) createEmitter.get())) {
                    createEmitter.a.c(text);
                }
            }
        }
    }

    public SearchTextWatcher(io.reactivex.rxjava3.internal.operators.observable.ObservableCreate.CreateEmitter emitter) {
        this.emitter = emitter;
    }

}
