/*
 * Sends log text to logcat under a single tag at a chosen priority. Each public method only picks
 * a priority and forwards to write, which builds the final text: it formats the message with any
 * arguments, treats a trailing Throwable as the error to append, and calls Log.println once per
 * message.
 */
package app.logging

import android.util.Log

/**
 * Writes the app's log lines to logcat under one tag. The code calls it by many names (log, d, debug,
 * i, info, ...); a message may carry String.format arguments, and a Throwable among them is logged
 * with its stack trace.
 */
open class LogWriter {

    fun log(message: String?) = write(Log.DEBUG, message)

    fun v(message: String?, vararg args: Any?) = write(Log.VERBOSE, message, *args)

    fun d(message: String?, vararg args: Any?) = write(Log.DEBUG, message, *args)

    fun i(message: String?, vararg args: Any?) = write(Log.INFO, message, *args)

    fun w(message: String?, vararg args: Any?) = write(Log.WARN, message, *args)

    fun e(message: String?, vararg args: Any?) = write(Log.ERROR, message, *args)

    fun trace(message: String?) = write(Log.VERBOSE, message)

    fun debug(message: String?) = write(Log.DEBUG, message)

    fun logDebug(message: String?) = write(Log.DEBUG, message)

    fun info(message: String?) = write(Log.INFO, message)

    fun warn(message: String?) = write(Log.WARN, message)

    fun warning(message: String?) = write(Log.WARN, message)

    fun error(message: String?) = write(Log.ERROR, message)

    fun error(throwable: Throwable?) = write(Log.ERROR, throwable?.message, throwable)

    fun logError(message: String?) = write(Log.ERROR, message)

    fun logError(throwable: Throwable?) = write(Log.ERROR, throwable?.message, throwable)

    private fun write(priority: Int, message: String?, vararg args: Any?) {
        // Only the last argument is checked. For d("x %s", e) the Throwable e is removed and no
        // format arguments remain, so "x %s" is logged unformatted with e's stack trace below it.
        val throwable = args.lastOrNull() as? Throwable
        val formatArgs = if (throwable != null) args.copyOf(args.size - 1) else args
        var text = message ?: "null"
        if (formatArgs.isNotEmpty()) {
            text = try {
                String.format(text, *formatArgs)
            } catch (e: java.util.IllegalFormatException) {
                text + " " + formatArgs.joinToString()
            }
        }
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable)
        }
        Log.println(priority, TAG, text)
    }

    companion object {
        const val TAG = "Ixrevio"
    }
}
