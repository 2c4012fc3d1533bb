/*
 * Turns each text change into an Observable item. onTextChanged sends the whole current text to
 * the emitter, while the before and after callbacks do nothing.
 */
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
                // Changes are dropped once the subscriber has disposed. Otherwise typing "ab"
                // emits "a" and then "ab".
                if (!this.emitter.isDisposed()) {
                    this.emitter.onNext(text);
                }
            }
        }
    }

    public SearchTextWatcher(io.reactivex.rxjava3.core.ObservableEmitter<String> emitter) {
        this.emitter = emitter;
    }

}
