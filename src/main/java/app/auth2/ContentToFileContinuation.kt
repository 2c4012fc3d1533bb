/*
 * Copies the bytes behind a content Uri into a file at the given path. It emits that File into a
 * LiveData scope, or null when no stream could be opened. The wrapper class keeps the resolver,
 * Uri and path for a liveData block.
 */
package app.auth2

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.LiveDataScope
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation

suspend fun contentToFile(scope: LiveDataScope<File?>, contentResolver: ContentResolver, uri: Uri, path: String) {
    // A null stream makes the function emit null instead of a File.
    val inputStream = contentResolver.openInputStream(uri)
    val file: File?
    if (inputStream != null) {
        // FileOutputStream creates the file or truncates an existing one, so anything already at
        // the path is overwritten.
        file = File(path)
        // Both streams are closed by use even when copyTo throws.
        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(
                    output
                )
            }
        }
    } else file = null
    scope.emit(file)
}

/** Handed to liveData(Dispatchers.IO, ...) by AuthViewModel.copyUriToFile with a trailing null completion. */
class ContentToFileContinuation(
    private val contentResolver: ContentResolver, private val uri: Uri, private val path: String,
    completion: Continuation<*>? = null
) : suspend (LiveDataScope<File?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<File?>) = contentToFile(scope, contentResolver, uri, path)
}
