/*
 * Watches typed text and, after each edit, cancels the previous background job and starts a new
 * coroutine with the current text. Empty text instead resets mentionActive and lastQuery and sends
 * MentionToken.TagStop to the callback straight away. The coroutine receives this watcher and the
 * text.
 */
package app.tagging;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;

import kotlin.time.DurationKt;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlinx.coroutines.BuildersKt;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function1;

public final class MentionWatcher implements TextWatcher {
    public static final long DEBOUNCE_MILLIS;
    public String lastQuery;
    public boolean mentionActive;
    /**
     * Regexes for text that ends in an @ followed by letters. (?s) lets '.' span line breaks, so
     * the later patterns also accept earlier lines before the @.
     */
    public final ArrayList<Pattern> mentionPatterns;
    public Job searchJob;

    /**
     * Receives tokens. For empty text it is called on the same thread that ran afterTextChanged.
     */
    public final Function1<MentionToken, Unit> tokenCallback;

    static {
        DEBOUNCE_MILLIS = 150;
    }

    public MentionWatcher(MentionTokenHandler tokenCallback) {
        this.tokenCallback = tokenCallback;
        this.lastQuery = "";
        this.mentionPatterns = new ArrayList<>();
        // Patterns that detect an @mention being typed.
        this.mentionPatterns.add(Pattern.compile("@[a-zA-Z]*"));
        this.mentionPatterns.add(Pattern.compile(".* @[a-zA-Z]*"));
        this.mentionPatterns.add(Pattern.compile(".*(?s).* @[a-zA-Z]*"));
        this.mentionPatterns.add(Pattern.compile("(?s).*@[a-zA-Z]*"));
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        boolean isEmpty;
        if (editable != null && editable.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            this.mentionActive = false;
            this.lastQuery = "";
            this.tokenCallback.invoke(MentionToken.TagStop.INSTANCE);
            return;
        }
        String text = editable.toString();
        // The lock makes cancel-and-replace one step, so searchJob holds at most one job even if
        // this runs on two threads.
        synchronized (this) {
            // Cancel the pending search before starting a new one.
            Job previousJob = this.searchJob;
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            this.searchJob = null;
            // Runs on Dispatchers.Default in a new scope, keeping the work off the calling thread.
            this.searchJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MentionWatcher$afterTextChanged$2$1(this, text, null));
        }
    }
}
