/*
 * Creates handlers whose messages are asynchronous, picking the factory method or a reflective
 * constructor by API level; first access to the object also tries this for the main looper.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val mainContext: Handler? = runCatching {
            // runCatching turns any reflection failure into null instead of failing object
            // initialization.
            createHandler(Looper.getMainLooper())
        }.getOrNull()
    }

    // Builds an asynchronous handler for the looper, falling back to a plain Handler
    // when the hidden constructor is missing.
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is static, so invoke takes a null receiver.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                // The true argument is the async flag, and the callback is null.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true) as Handler
            } catch (throwable: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
