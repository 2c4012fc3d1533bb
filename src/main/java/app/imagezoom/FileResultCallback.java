/*
 * Receives the File produced by copying a picked document and passes its absolute path, along with
 * the activity's pendingDocumentTarget and the original file name, to onUploadFinished. A null
 * file means the copy failed, so the pending target is cleared and an error is logged.
 */
package app.imagezoom;

import androidx.lifecycle.Observer;

import app.logging.AppLogger;

import java.io.File;

public final class FileResultCallback implements Observer {

    public final BaseActivity activity;
    public final String fileName;

    @Override
    public final void onChanged(Object obj) {

        File file = (File) obj;
        BaseActivity baseActivity = activity;

        // Clearing the target on failure keeps a later successful copy from being matched to this
        // request.
        if (file == null) {
            baseActivity.pendingDocumentTarget = null;
            AppLogger.INSTANCE.e("onActivityResult: uri toFile() returns null");
        } else {
            AppLogger.INSTANCE.d("onActivityResult: uri toFile() path " + file.getAbsolutePath());
            String absolutePath = file.getAbsolutePath();
            baseActivity.onUploadFinished(baseActivity.pendingDocumentTarget, absolutePath, fileName);
        }
    }

    public FileResultCallback(BaseActivity baseActivity, String fileName) {
        this.activity = baseActivity;
        this.fileName = fileName;
    }
}
