package app.tagging;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The search MentionWatcher.afterTextChanged launches for one text: postTagTextWatcher waits out
 * the debounce delay, then reports the mention being typed, or a stop.
 */
public final class MentionWatcher$afterTextChanged$2$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MentionWatcher watcher;
    public final String text;

    public MentionWatcher$afterTextChanged$2$1(MentionWatcher watcher, String text, Continuation<? super Unit> completion) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return TagTextWatcherPostContinuationKt.postTagTextWatcher(this.text, this.watcher, continuation);
    }
}
