/*
 * Handles the post-detail request result for DetailScreenActivity. It first hides the activity's
 * progress indicator. An Error shows its message as a toast. A Success with body status 200 binds
 * the article, fills the tag adapter with hashtag strings, shows or hides rvReplies, applies
 * translation to the content and passes the comments to the supplied callback. Any other status
 * shows the body's message, and a result that is neither Error nor Success only hides progress.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.entities.timelineResponse.FeedDetailResponse;
import com.ixrevio.doctorsapp.entities.timelineResponse.HashTagItem;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import app.binding.PostDetailBinding;
import app.common.UtilsKt;
import app.network.Result;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedDetailHandler extends Lambda implements Function1 {
    public final   DetailScreenActivity activity;

public final   Function1<ArrayList<FeedDetailResponse.FeedDetailResponseData.FeedDetailResponseComment>,Unit> callback;

    public FeedDetailHandler(  DetailScreenActivity detailScreenActivity,  Function1<ArrayList<FeedDetailResponse.FeedDetailResponseData.FeedDetailResponseComment>,Unit> function1) {
        super(1);
        this.activity = detailScreenActivity;
        this.callback = function1;
    }

    @Override
    public Object invoke( Object response) {
         DetailScreenActivity detailScreenActivity = this.activity;
        // Progress is dismissed before branching, so it is hidden on error, on a non-200 status
        // and on success alike.
        UtilsKt.dismissActivityProgress(detailScreenActivity);
        String message;
        if (response instanceof Result.Error) {
            message = ((Result.Error) response).getMessage();
            UtilsKt.showActivityToast(detailScreenActivity, message);
        } else if (response instanceof Result.Success) {
             FeedDetailResponse feedDetailResponse = (FeedDetailResponse) ((Result.Success) response).getBody();
            // The body's own status decides success: a Success result whose body reports anything
            // but 200 takes the toast branch below.
            if (feedDetailResponse.getStatus() == 200) {
                DetailScreenActivity.bindArticle(detailScreenActivity, feedDetailResponse.getData());
                 PostDetailBinding postDetailBinding = detailScreenActivity.binding;
                if (postDetailBinding != null) {
                    int visibility;
                    if (!feedDetailResponse.getData().getHashTags().isEmpty()) {
                        List<HashTagItem> hashTags = feedDetailResponse.getData().getHashTags();
                         // Capacity equals the hashtag count, because a List is a Collection; each
                         // HashTagItem maps to its hashtag text in the same order.
                         ArrayList arrayList = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(hashTags, 10));
                        for (HashTagItem hashTagItem : hashTags) {
                            arrayList.add(hashTagItem.getHashtag());
                        }
                        detailScreenActivity.tagAdapter.setItems(arrayList);
                        // 0 and 8 are View.VISIBLE and View.GONE, so rvReplies shows only when at
                        // least one hashtag exists.
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }
                    postDetailBinding.rvReplies.setVisibility(visibility);
                    DetailScreenActivity.applyTranslation(detailScreenActivity, feedDetailResponse.getData().getContent());
                    // The comments are copied into a new ArrayList, so the callback can add or
                    // remove entries without changing the response's list.
                    callback.invoke(new ArrayList(feedDetailResponse.getData().getComments()));
                } else {
                    // A null binding throws UninitializedPropertyAccessException; the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                message = feedDetailResponse.getMessage();
                UtilsKt.showActivityToast(detailScreenActivity, message);
            }
        }
        return Unit.INSTANCE;
    }
}
