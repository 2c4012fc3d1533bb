/*
 * Handles the post-detail request result for DetailScreenActivity, without touching any progress
 * indicator. An Error or a body status other than 200 shows a toast. Status 200 binds the article
 * and fills the tag adapter with hashtag strings, showing or hiding rvReplies. It then builds a
 * fresh ArticleModel from the response data and stores it as the activity's item. Last, it applies
 * translation and hands a copy of the comments to the supplied callback. A result that is neither
 * Error nor Success does nothing.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.entities.timelineResponse.Author;
import com.ixrevio.doctorsapp.entities.timelineResponse.FeedDetailResponse;
import com.ixrevio.doctorsapp.entities.timelineResponse.HashTagItem;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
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

public final class FeedDetailMapper extends Lambda implements Function1 {
    public final   DetailScreenActivity activity;

public final   Function1<ArrayList<FeedDetailResponse.FeedDetailResponseData.FeedDetailResponseComment>,Unit> callback;

    public FeedDetailMapper( DetailScreenActivity detailScreenActivity,  Function1<ArrayList<FeedDetailResponse.FeedDetailResponseData.FeedDetailResponseComment>,Unit> function1) {
        super(1);
        this.activity = detailScreenActivity;
        this.callback = function1;
    }

    @Override
    public Object invoke( Object response) {
         DetailScreenActivity detailScreenActivity = this.activity;
        String message;
        if (response instanceof Result.Error) {
            message = ((Result.Error) response).getMessage();
            UtilsKt.showActivityToast(detailScreenActivity, message);
        } else if (response instanceof Result.Success) {
             FeedDetailResponse feedDetailResponse = (FeedDetailResponse) ((Result.Success) response).getBody();
            // Success is decided by the body's status field, not only by the Success wrapper; any
            // value other than 200 ends in the toast below.
            if (feedDetailResponse.getStatus() == 200) {
                DetailScreenActivity.bindArticle(detailScreenActivity, feedDetailResponse.getData());
                 PostDetailBinding postDetailBinding = detailScreenActivity.binding;
                if (postDetailBinding != null) {
                    int visibility;
                    if (!feedDetailResponse.getData().getHashTags().isEmpty()) {
                        List<HashTagItem> hashTags = feedDetailResponse.getData().getHashTags();
                         // The capacity is the hashtag count; each HashTagItem becomes its hashtag
                         // string, keeping order.
                         ArrayList arrayList = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(hashTags, 10));
                        for (HashTagItem hashTagItem : hashTags) {
                            arrayList.add(hashTagItem.getHashtag());
                        }
                        detailScreenActivity.tagAdapter.setItems(arrayList);
                        // 0 is View.VISIBLE and 8 is View.GONE: with an empty hashtag list
                        // rvReplies is hidden and the tag adapter keeps its earlier items.
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }
                    postDetailBinding.rvReplies.setVisibility(visibility);
                    FeedDetailResponse.FeedDetailResponseData data = feedDetailResponse.getData();
                     // The model starts from constructor defaults and is filled field by field
                     // below; any field not set afterwards keeps its default.
                     ArticleModel feedItemMini = new ArticleModel(null,  null,  0,  null,   null,  0,  0,  0,  0,  0,  0,  null,  0,   null,   null,   null,   null,  0,   null,  0,   null,   null,   null,   null,  16777215, null);
                    feedItemMini.setId(data.getId());
                    feedItemMini.setTitle(data.getTitle());
                    // The link comes from getLinkNull rather than a plain getter, so whatever that
                    // accessor returns, null included, is stored as is.
                    feedItemMini.setLink(data.getLinkNull());
                    feedItemMini.setContent(data.getContent());
                    feedItemMini.setActive(data.isActive());
                    feedItemMini.setCreatedAt(data.getCreatedAt());
                    feedItemMini.setUpdatedAt(data.getUpdatedAt());
                    feedItemMini.setLikesCount(data.getLikesCount());
                    feedItemMini.setCommentsCount(data.getCommentsCount());
                    // The copied author carries only id, name and the doctor flag; every other
                    // Author field is a constructor default.
                    int id = data.getAuthor().getId();
                     String name = data.getAuthor().getName();
                    feedItemMini.setAuthor(new Author(id,  0, data.getAuthor().isDoctor(), name,   null,  0,  null,  null,  242, null));
                    // Banner images go into a new ArrayList, separate from the response's list.
                    feedItemMini.setBannerImages(new ArrayList(data.getBannerImages()));
                    feedItemMini.setLiked(data.isLiked());
                    feedItemMini.setReactions(data.getReactions());
                    feedItemMini.setReaction(data.getReaction());
                    // item is replaced after bindArticle but before the translation and comments
                    // callback run. RemoveReplyAction later reads this field and throws if it was
                    // never set.
                    detailScreenActivity.item = feedItemMini;
                    DetailScreenActivity.applyTranslation(detailScreenActivity, data.getContent());
                    // A copy of the comment list is passed, so changes the callback makes to it
                    // leave the response data untouched.
                    callback.invoke(new ArrayList(feedDetailResponse.getData().getComments()));
                } else {
                    // A null binding throws UninitializedPropertyAccessException before any model
                    // is built or stored.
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
