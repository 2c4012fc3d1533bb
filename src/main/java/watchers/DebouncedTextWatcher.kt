/*
 * Debounces text input. Each edit reports its text at once and reschedules a single delayed search
 * on the main thread, so only the last edit of a burst reaches onSearch.
 */
package watchers

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import kotlin.time.Duration

/**
 * [onTextChanged] runs on every change; [onSearch] runs once typing has paused for [delay].
 */
class DebouncedTextWatcher(
    val delay: Duration,
    val onSearch: (String?) -> Unit,
    val onTextChanged: (String?) -> Unit
) : TextWatcher {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()
        onTextChanged(text)
        // Cancels the search queued by the previous edit; for example, with a 300 ms delay, edits
        // at 0 and 200 ms produce one search at 500 ms.
        pending?.let { handler.removeCallbacks(it) }
        val task = Runnable { onSearch(text) }
        pending = task
        // inWholeMilliseconds drops any sub-millisecond part of the delay.
        handler.postDelayed(task, delay.inWholeMilliseconds)
    }
}
