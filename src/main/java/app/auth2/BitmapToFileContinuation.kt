/*
 * Renders an already measured View into an ARGB_8888 bitmap, saves it as a PNG at the given path
 * and emits that File into a LiveData scope. The wrapper class keeps the view and path so the
 * render can run as a liveData block.
 */
package app.auth2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.LiveDataScope
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation

suspend fun bitmapToFile(scope: LiveDataScope<File>, view: View, path: String) {
    // The size comes from measuredWidth and measuredHeight, so the view must have been measured
    // first. A width or height of zero makes createBitmap throw.
    val returnedBitmap = Bitmap.createBitmap(
        view.measuredWidth,
        view.measuredHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(returnedBitmap)
    view.layout(view.left, view.top, view.right, view.bottom)
    view.draw(canvas)
    val f = File(path)
    if (!f.exists()) f.createNewFile()
    val out = FileOutputStream(f)
    // PNG is lossless, so the quality value of 100 has no effect. The use block closes the stream
    // even if compress throws.
    out.use { returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    scope.emit(f)

}

/** Handed to liveData(Dispatchers.IO, ...) by AuthViewModel.toSignatureUri with a trailing null completion. */
class BitmapToFileContinuation(
    private val view: View, private val path: String,
    completion: Continuation<*>? = null
) : suspend (LiveDataScope<File>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<File>) = bitmapToFile(scope, view, path)
}
