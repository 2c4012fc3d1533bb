package utils;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

/**
 * onTextChanged runs on every change; onSearch runs once typing has paused for the delay.
 * The delay is a kotlin.time.Duration as Java sees it (its raw long value).
 */
public final class DebouncedTextWatcher implements TextWatcher {
    public final long delayMillis;
    public final Function1 onSearch;
    public final Function1 onTextChanged;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pending;

    public DebouncedTextWatcher(long duration, Function1 onSearch, Function1 onTextChanged) {
        // Duration keeps nanoseconds (low bit 0) or milliseconds (low bit 1) above its lowest bit.
        long value = duration >> 1;
        this.delayMillis = (duration & 1) == 0 ? value / 1000000 : value;
        this.onSearch = onSearch;
        this.onTextChanged = onTextChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String text = s == null ? null : s.toString();
        onTextChanged.invoke(text);
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = new Runnable() {
            @Override
            public void run() {
                onSearch.invoke(text);
            }
        };
        handler.postDelayed(pending, delayMillis);
    }
}
