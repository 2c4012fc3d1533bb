/*
 * Copies the text a subclass supplies through getCommentToCopyToClipboard to the system clipboard
 * as plain text, then tells the user the outcome with a toast.
 */
package app.ui.comment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ixrevio.doctorsapp.R;

import app.common.UtilsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class CommentClipboardBase {

    public abstract String getCommentToCopyToClipboard();

    public final void copyCommentToClipboard(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String text = getCommentToCopyToClipboard();
        // The subclass must return non-null text; a null result fails this check before anything
        // reaches the clipboard.
        Intrinsics.checkNotNullParameter(text, "<this>");
        String message;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        // When the clipboard service is missing, a fixed English message is shown; on success the
        // message comes from the localized copied string resource.
        if (clipboard == null || clip == null) {
            message = "Couldn't copy text.";
        } else {
            clipboard.setPrimaryClip(clip);
            message = activity.getString(R.string.copied);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }
        UtilsKt.showToast(activity, message);
    }
}
