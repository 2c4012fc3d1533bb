/*
 * Looks up a content Uri's display name through the ContentResolver and emits it into a LiveData
 * builder scope, so an observer receives either the name or null.
 */
package app.auth2

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

class FileNameLoader(
    private val uri: Uri,
    private val contentResolver: ContentResolver,
    completion: Continuation<*>? = null
) : suspend (LiveDataScope<String?>) -> Unit {
    suspend fun load(receiver: LiveDataScope<String?>) {
        // Emits the display name of the content, or null when the resolver returns no cursor
        val cursor = contentResolver.query(uri, null, null, null, null)
        val result = if (cursor != null) {
            // use closes the cursor even if reading from it throws.
            cursor.use {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // getColumnIndex gives -1 when DISPLAY_NAME is absent, and moveToFirst is false on
                // an empty cursor; both cases also yield null.
                if (nameIndex >= 0 && cursor.moveToFirst()) cursor.getString(nameIndex) else null
            }
        } else {
            null
        }

        receiver.emit(result)
    }

    override suspend fun invoke(receiver: LiveDataScope<String?>) = load(receiver)
}
