/*
 * Handles the completion of several unrelated Play services Tasks in one OnCompleteListener,
 * choosing the behaviour by caseId and casting target to the type that branch expects. Case 1
 * turns a short dynamic link result into a share chooser from DoctorArticlesActivity, case 2 logs
 * a Google sign-out outcome and then runs a Runnable, case 0 cancels a ScheduledFuture, and every
 * other value loads consultation chat messages from a Firestore query. The consultation branch
 * reads and writes the activity's lastSnapshot, isInitialLoad and screen fields, so screen must be
 * set before it runs.
 */
package app.events;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;
import com.ixrevio.doctorsapp.ui.article.doctorArticles.DoctorArticlesActivity;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;

import app.binding.ConsultationChatBinding;
import app.common.UtilsKt;

import com.ixrevio.doctorsapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * caseId and target must be paired by the caller: 1 needs a DoctorArticlesActivity, 2 a Runnable,
 * 0 a ScheduledFuture and any other value a ConsultationChatActivity, otherwise the cast in that
 * branch throws ClassCastException.
 */
public final class ActionTaskListener implements OnCompleteListener {
    public final int caseId;
    public final Object target;

    public ActionTaskListener(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override
    public final void onComplete(Task process) {
        // Holds the error text shown at the end of case 1; the only path that skips showError is a
        // successful task with a non-null link, which returns after starting the chooser.
        String string;
        switch (this.caseId) {
            case 1:
                DoctorArticlesActivity articlesActivity = (DoctorArticlesActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articlesActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(process, "linkTask");
                if (process.isSuccessful()) {
                    UtilsKt.hideLoading(articlesActivity);
                    com.google.firebase.dynamiclinks.ShortDynamicLink shortLink = (com.google.firebase.dynamiclinks.ShortDynamicLink) process.getResult();
                    // A successful task can still carry a null result; that case falls through to
                    // showError with generic_error.
                    if (shortLink == null) {
                        string = articlesActivity.getString(com.ixrevio.doctorsapp.R.string.generic_error);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    } else {
                        Intent intent = new Intent("android.intent.action.SEND");
                        // String.valueOf turns a null value from getShortLink() into the text "null" rather
                        // than throwing.
                        String shareText = String.valueOf(shortLink.getShortLink());
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", articlesActivity.getString(R.string.app_name));
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        // The chooser, titled with app_name, lets the user pick where to send the
                        // plain-text link; returning here skips showError.
                        articlesActivity.startActivity(Intent.createChooser(intent, articlesActivity.getString(R.string.app_name)));
                        return;
                    }
                } else {
                    Exception exception = process.getException();
                    if (exception != null) {
                        exception.printStackTrace();
                    }
                    UtilsKt.hideLoading(articlesActivity);
                    // Falls back to generic_error when there is no exception or its message is
                    // null; a failure whose exception message is "timeout" shows "timeout".
                    if (exception == null || (string = exception.getMessage()) == null) {
                        string = articlesActivity.getString(com.ixrevio.doctorsapp.R.string.generic_error);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    }
                }
                UtilsKt.showError(articlesActivity, string);
                return;
            case 2:
                Runnable callback = (Runnable) this.target;
                int initialState = SignInActivity.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(process, "signOutTask");
                if (process.isSuccessful()) {
                    timber.log.Timber.Forest.d("Google signOutTask successful");
                } else {
                    Exception exception2 = process.getException();
                    String signOutMessage;
                    if (exception2 == null || (signOutMessage = exception2.getMessage()) == null) {
                        signOutMessage = "";
                    }
                    StringBuilder sb = new StringBuilder("Google signOutTask failed with message ");
                    sb.append(signOutMessage);
                    timber.log.Timber.Forest.d(sb.toString());
                    if (exception2 != null) {
                        exception2.printStackTrace();
                    }
                }
                // The callback runs after either outcome, so a failed sign-out is only logged and
                // never stops the caller's follow-up work.
                callback.run();
                return;
            case 0:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            default:
                ConsultationChatActivity consultationActivity = (ConsultationChatActivity) this.target;
                int consultationIndex = ConsultationChatActivity.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consultationActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(process, "task");
                // The cursor is cleared before the result is read, so an error, a null snapshot or
                // an empty page leaves lastSnapshot null.
                consultationActivity.lastSnapshot = null;
                ConsultationChatBinding consultationChatBinding = consultationActivity.screen;
                if (consultationChatBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // 8 is View.GONE; the progress bar is hidden before errors are checked so it never
                // stays on screen.
                consultationChatBinding.progressBar.setVisibility(8);
                Throwable exception3 = process.getException();
                if (exception3 != null) {
                    String message = exception3.getMessage();
                    if (message == null) {
                        message = consultationActivity.getString(com.ixrevio.doctorsapp.R.string.something_went_wrong);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    }
                    UtilsKt.showError(consultationActivity, message);
                    return;
                }
                QuerySnapshot snapshot = (QuerySnapshot) process.getResult();
                if (snapshot != null) {
                    // isInitialLoad becomes false for any non-null snapshot, including one with no
                    // documents.
                    consultationActivity.isInitialLoad = false;
                    List documents = snapshot.getDocuments();
                    if (true ^ documents.isEmpty()) {
                        // With documents [d1, d2, d3], lastSnapshot becomes d3 and all three go to
                        // updateMessages with false.
                        consultationActivity.lastSnapshot = (DocumentSnapshot) kotlin.collections.CollectionsKt.last(documents);
                        consultationActivity.updateMessages(documents, false);
                        return;
                    }
                    // An empty page shows msg_empty_chat through showMessage instead of an error.
                    String string2 = consultationActivity.getString(com.ixrevio.doctorsapp.R.string.msg_empty_chat);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    consultationActivity.showMessage(string2);
                    return;
                }
                return;
        }
    }
}
