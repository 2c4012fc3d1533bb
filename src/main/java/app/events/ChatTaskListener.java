/*
 * Routes completions of Firestore queries and a pending dynamic link lookup through one
 * OnCompleteListener, with caseId picking the branch and the type target is cast to. Case 1
 * finishes a consultation chat refresh: it resets isRefreshing and lastSnapshot, then either
 * reports an error or hands a non-empty page to updateMessages. Case 2 loads a page for
 * NormalChatActivity, hides its progress bar, stores the last document and updates chat metadata
 * from the first. Any value other than 0, 1 or 2 hands a dynamic link to DeepLinkRouter.route or,
 * failing that, to openFallbackLink.
 */
package app.events;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;

import app.binding.SearchListBinding;
import app.common.UtilsKt;
import app.deeplink.DeepLinkRouter;

import java.util.ArrayList;
import java.util.List;


/**
 * caseId 1 needs a ConsultationChatActivity target, 2 a NormalChatActivity, and any value other
 * than 0, 1 or 2 a DeepLinkRouter; a mismatched target fails at the cast.
 */
public final class ChatTaskListener implements OnCompleteListener {
    public final int caseId;
    public final Object target;

    public ChatTaskListener(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override
    public final void onComplete(Task process) {
        switch (this.caseId) {
            case 1:
                ConsultationChatActivity consultationActivity = (ConsultationChatActivity) this.target;
                int consultationIndex = ConsultationChatActivity.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consultationActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(process, "task");
                // Both fields are reset before anything else, so the refresh state clears even
                // when the task failed or returned nothing.
                consultationActivity.isRefreshing = false;
                consultationActivity.lastSnapshot = null;
                boolean isComplete = process.isComplete();
                // The try catches exceptions thrown inside it, such as from getResult or
                // updateMessages, and shows their message, or something_went_wrong when it is
                // null, as a toast.
                try {
                    // When isComplete is false the branch returns having only reset the two
                    // fields.
                    if (isComplete) {
                        Throwable exception = process.getException();
                        if (exception != null) {
                            String message = exception.getMessage();
                            if (message == null) {
                                message = consultationActivity.getString(R.string.something_went_wrong);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            }
                            UtilsKt.showToast(consultationActivity, message);
                            // Only this failure path also passes the exception to com.google.firebase.crashlytics.FirebaseCrashlytics. The
                            // catch below only shows and prints it.
                            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(exception);
                            exception.printStackTrace();
                            return;
                        }
                        QuerySnapshot snapshot = (QuerySnapshot) process.getResult();
                        if (snapshot != null) {
                            // A null or empty snapshot ends the branch with no message, unlike
                            // case 2, which shows msg_empty_chat.
                            if (!snapshot.isEmpty()) {
                                List documents = snapshot.getDocuments();
                                if (!documents.isEmpty()) {
                                    consultationActivity.lastSnapshot = (DocumentSnapshot) kotlin.collections.CollectionsKt.last(documents);
                                    // true is passed here, where the consultation load in
                                    // ActionTaskListener passes false for the same activity.
                                    consultationActivity.updateMessages(documents, true);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    String message2 = e.getMessage();
                    if (message2 == null) {
                        message2 = consultationActivity.getString(R.string.something_went_wrong);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message2, "getString(...)");
                    }
                    UtilsKt.showToast(consultationActivity, message2);
                    e.printStackTrace();
                    return;
                }
            case 2:
                NormalChatActivity normalChatActivity = (NormalChatActivity) this.target;
                int normalChatIndex = NormalChatActivity.START_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(normalChatActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(process, "task");
                // latestSnapshot is cleared up front, so it stays null unless a non-empty page
                // arrives.
                normalChatActivity.latestSnapshot = null;
                SearchListBinding searchListBinding = normalChatActivity.binding;
                if (searchListBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("screen");
                    // If kotlin.jvm.internal.Intrinsics.i returns, throw null raises a NullPointerException, so a null
                    // binding never goes further.
                    throw null;
                }
                // 8 is View.GONE; the bar is hidden on every path that gets past the binding
                // check.
                searchListBinding.progressBar.setVisibility(8);
                Throwable exception2 = process.getException();
                if (exception2 != null) {
                    String message3 = exception2.getMessage();
                    if (message3 == null) {
                        message3 = normalChatActivity.getString(R.string.something_went_wrong);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message3, "getString(...)");
                    }
                    UtilsKt.showToast(normalChatActivity, message3);
                    return;
                }
                QuerySnapshot normalChatSnapshot = (QuerySnapshot) process.getResult();
                if (normalChatSnapshot != null) {
                    // autoScroll turns false for any non-null snapshot, even an empty one.
                    normalChatActivity.autoScroll = false;
                    List normalChatDocuments = normalChatSnapshot.getDocuments();
                    if (true ^ normalChatDocuments.isEmpty()) {
                        normalChatActivity.latestSnapshot = (DocumentSnapshot) kotlin.collections.CollectionsKt.last(normalChatDocuments);
                        normalChatActivity.addMessages(normalChatDocuments, false);
                        // Metadata comes from the first document while the cursor comes from the
                        // last: for [d1, d2, d3], latestSnapshot is d3 and updateChatMetadata gets
                        // d1's timestamp and type as Long values, null when a field is absent, and
                        // its message as a String.
                        normalChatActivity.updateChatMetadata(((DocumentSnapshot) kotlin.collections.CollectionsKt.first(normalChatDocuments)).getLong("timestamp"), ((DocumentSnapshot) kotlin.collections.CollectionsKt.first(normalChatDocuments)).getLong("type"), (String) ((DocumentSnapshot) kotlin.collections.CollectionsKt.first(normalChatDocuments)).get("message", String.class));
                        return;
                    }
                    String string = normalChatActivity.getString(R.string.msg_empty_chat);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // An empty page passes the msg_empty_chat text to scrollToMessage.
                    normalChatActivity.scrollToMessage(string);
                    return;
                }
                return;
            default:
                DeepLinkRouter router = (DeepLinkRouter) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(router, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(process, "task");
                // getResult is only called on success, because on a failed task it throws.
                com.google.firebase.dynamiclinks.PendingDynamicLinkData linkData = process.isSuccessful() ? (com.google.firebase.dynamiclinks.PendingDynamicLinkData) process.getResult() : null;
                if (process.isSuccessful() && linkData != null) {
                    Uri uri = linkData.getLink();
                    // Routing needs a successful task, non-null link data and a link that is
                    // neither null nor Uri.EMPTY; any other case, including failure, ends in
                    // openFallbackLink.
                    if ((uri == null || kotlin.jvm.internal.Intrinsics.areEqual(uri, Uri.EMPTY)) ? false : true) {
                        router.route(router.context, uri);
                        // The log line pairs router.link with the routed Uri, as "Original: <link>
                        // | Processed: <uri>".
                        StringBuilder logLine = new StringBuilder("Original: ");
                        logLine.append(router.link);
                        logLine.append(" | Processed: ");
                        logLine.append(uri);
                        timber.log.Timber.Forest.d(logLine.toString());
                        return;
                    }
                }
                router.openFallbackLink();
                return;
            case 0:
                throw new UnsupportedOperationException();
        }
    }
}
