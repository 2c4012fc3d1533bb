/*
 * Runs after the debounce pause and updates the watcher's mentionActive and lastQuery fields
 * before notifying it, so the watcher's state already matches each token it receives on the main
 * dispatcher.
 */
package app.tagging

import app.logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits for the debounce delay, then reports either a stopped tag or the current tag query
// to the watcher's callback on the main thread.
internal suspend fun postTagTextWatcher(text: String, watcher: MentionWatcher) {
    delay(MentionWatcher.DEBOUNCE_MILLIS)
    if (text.length > 0) {
        // Any one matching pattern marks the mention active.
        watcher.mentionActive = watcher.mentionPatterns.any { it.matcher(text).find() }
        if (!watcher.mentionActive) {
            watcher.lastQuery = ""
            withContext(Dispatchers.Main) { watcher.tokenCallback(MentionToken.TagStop.INSTANCE) }
        }
    } else {
        // Empty text stops tagging unconditionally.
        watcher.mentionActive = false
        watcher.lastQuery = ""
        withContext(Dispatchers.Main) { watcher.tokenCallback(MentionToken.TagStop.INSTANCE) }
    }
    if (watcher.mentionActive) {
        // Example: for "hi @ann", lastAt is 3, searchedText is "@ann" and lastQuery is "ann"; text
        // ending in a lone "@" gives an empty lastQuery.
        val lastAt = text.lastIndexOf('@')
        val searchedText = if (lastAt >= 0) text.substring(lastAt, text.length) else ""
        watcher.lastQuery = if (searchedText.length > 1) searchedText.substring(1) else ""
        AppLogger.log("articleCommentTextChange:After searchedText${searchedText} searchedQuery:${watcher.lastQuery}")
        withContext(Dispatchers.Main) {
            watcher.tokenCallback(MentionToken.TagQuery(searchedText, watcher.lastQuery))
        }
    }
}
