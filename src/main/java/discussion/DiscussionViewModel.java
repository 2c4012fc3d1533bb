/*
 * Wraps three forum edit requests as LiveData. Each method checks its required strings, packs its
 * arguments into an action object and passes that object to forumLiveData, whose result the caller
 * observes.
 */
package discussion;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.network.Result;
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse;
import kotlin.jvm.internal.Intrinsics;

public final class DiscussionViewModel extends ViewModel {
    /**
     * The first argument is not null-checked. The action receives the comment and mentions before
     * the two ids.
     */
    public LiveData<Result<EditCommentResponse>> addComment(String str, String str2, String str3, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(str2, "commentId");
        Intrinsics.checkNotNullParameter(str3, "comment");
        Intrinsics.checkNotNullParameter(arrayList, "mentions");
        return DiscussionViewModelCallsKt.forumLiveData(new EditPostCommentAction(str3, arrayList, str, str2));
    }

    public LiveData updateContent(String str, String str2, String str3, boolean z10, boolean z11) {
        Intrinsics.checkNotNullParameter(str, "contentId");
        Intrinsics.checkNotNullParameter(str2, "description");
        // The boolean arguments reach UpdateContentAction in reverse order, z11 first and then
        // z10. str3 is not null-checked.
        return DiscussionViewModelCallsKt.forumLiveData(new UpdateContentAction(str, str2, str3, z11, z10));
    }

    /**
     * Static, unlike the other two methods, so it is called without a view model instance. Only
     * postId and description are null-checked.
     */
    public static LiveData updatePost(String str, String str2, String str3, boolean z10) {
        Intrinsics.checkNotNullParameter(str, "postId");
        Intrinsics.checkNotNullParameter(str2, "description");
        return DiscussionViewModelCallsKt.forumLiveData(new UpdatePostAction(str, str2, str3, z10));
    }
}
