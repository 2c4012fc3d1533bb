/*
 * Handles the feed detail result for the reply screen. An error result shows its message, and a
 * success with a status other than 200 shows the response message. With status 200 it sends the
 * hashtag strings to the tags adapter and hides the tag list when there are none. It then builds a
 * default ArticleModel, copies the article fields onto it with setters and stores it in the
 * activity's articleItem. Last, it hands a copy of the response comments to the callback.
 */
package articlereply;

import android.view.View;

import app.common.UtilsKt;
import app.network.Result;
import com.ixrevio.doctorsapp.entities.timelineResponse.Author;
import com.ixrevio.doctorsapp.entities.timelineResponse.FeedDetailResponse;
import com.ixrevio.doctorsapp.entities.timelineResponse.HashTagItem;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Applies the hashtag list, builds the [ArticleModel] for the reply screen from the feed detail
 * and passes the comments on to the callback.
 */
public final class ArticleResultHandler extends Lambda implements Function1 {
    public final ArticleReplyActivity activity;
    /**
     * Despite its name, this callback receives the response's comment list, and it is called only
     * after articleItem has been set.
     */
    public final Function1<ArrayList<FeedDetailResponse.FeedDetailResponseData.FeedDetailResponseComment>, Unit> onHashTags;

    public ArticleResultHandler(ArticleReplyActivity activity,
                             Function1<ArrayList<FeedDetailResponse.FeedDetailResponseData.FeedDetailResponseComment>, Unit> onHashTags) {
        super(1);
        this.activity = activity;
        this.onHashTags = onHashTags;
    }

    @Override
    public final Object invoke(Object it) {
        Result result = (Result) it;
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(activity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            FeedDetailResponse response = (FeedDetailResponse) ((Result.Success) result).body;
            if (response.getStatus() == 200) {
                Iterable hashTags = response.getData().getHashTags();
                // Presized to the hashtag count when the hashtags form a Collection, otherwise to
                // 10.
                ArrayList list = new ArrayList<>(hashTags instanceof Collection ? ((Collection) hashTags).size() : 10);
                for (HashTagItem hashTag : (Iterable<HashTagItem>) hashTags) {
                    // Only the hashtag string of each item goes into the list.
                    list.add(hashTag.getHashtag());
                }
                activity.tagsAdapter.submitList(list);
                // GONE for an empty hashtag list, so the tag row takes no space; VISIBLE
                // otherwise.
                int showTags = response.getData().getHashTags().isEmpty() ? View.GONE : View.VISIBLE;
                activity.binding.rvTags.setVisibility(showTags);
                FeedDetailResponse.FeedDetailResponseData data = response.getData();
                // All arguments take their default values
                ArticleModel item = new ArticleModel(null, null, 0, null, null, 0, 0, 0, 0, 0, 0, null, 0, null, null,
                        null, null, 0, null, 0, null, null, null, null, 16777215, null);
                // Every value the screen uses is set one field at a time after the all-default
                // construction.
                item.setId(data.getId());
                item.setTitle(data.getTitle());
                // The link is taken from getLinkNull, not from a plain link getter.
                item.setLink(data.getLinkNull());
                item.setContent(data.getContent());
                item.setActive(data.isActive());
                item.setCreatedAt(data.getCreatedAt());
                item.setUpdatedAt(data.getUpdatedAt());
                item.setLikesCount(data.getLikesCount());
                item.setCommentsCount(data.getCommentsCount());
                int id = data.getAuthor().getId();
                String name = data.getAuthor().getName();
                int isDoctor = data.getAuthor().isDoctor();
                // Only id, isDoctor and name come from the response author; the other constructor
                // arguments are fixed zeros and nulls.
                item.setAuthor(new Author(id, 0, isDoctor, name, null, 0, null, null, 242, null));
                // A fresh ArrayList is built from the banner images, so the model gets its own
                // list object.
                item.setBannerImages(new ArrayList<>((Collection) data.getBannerImages()));
                item.setLiked(data.isLiked());
                item.setReactions(data.getReactions());
                item.setReaction(data.getReaction());
                // Assigned before the callback runs, so the callback can already read the new item
                // from the activity.
                activity.articleItem = item;
                // The comments are copied into a new ArrayList before being passed on.
                onHashTags.invoke(new ArrayList<>((Collection) response.getData().getComments()));
            } else {
                UtilsKt.showActivityToast(activity, response.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
