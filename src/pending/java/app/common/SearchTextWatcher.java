package app.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes changes to the underlying emitter when the text changes.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final ij.d_2<String> emitter;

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
                // The cast holds because the constructor only accepts sj.b_2.a_2.
                sj.b_2.a_2 createEmitter = (sj.b_2.a_2) this.emitter;
                // Emits the full current text on every change, and drops it once the emitter
                // reports disposed.
                if (!oj.b_2.isDisposed((lj.b_2) createEmitter.get())) {
                    createEmitter.a.c(text);
                }
            }
        }
    }

    public SearchTextWatcher(sj.b_2.a_2 emitter) {
        this.emitter = emitter;
    }

}
