/*
 * Handles the server reply to posting a comment on the post detail screen and mirrors the new
 * comment locally instead of reloading the list. On a 200 status it clears the input and builds an
 * ArticleComments from the response data, the current profile and the posted text. It then appends
 * the mentions held by the activity as Tags, inserts the comment at the top of the adapter and
 * raises the count shown in the title. Errors and non-200 statuses only show a toast.
 */
package app.article.handlers;

import android.text.Editable;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentAuthor;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.articlecomments.Tags;
import com.ixrevio.doctorsapp.entities.commentarticle.CommentArticleData;
import com.ixrevio.doctorsapp.entities.commentarticle.CommentArticleResponse;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

import app.binding.PostDetailBinding;
import app.common.UtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.network.Result;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * Handles the result of posting a comment: updates the local list, the adapter and the comment counter.
 */
public final class CommentSubmitHandler extends Lambda<Unit> implements Function1<Result<? extends CommentArticleResponse>, Unit> {
  public final DetailScreenActivity activity;
  public final String content;

  public CommentSubmitHandler(DetailScreenActivity activity, String content) {
    super(1);
    this.activity = activity;
    this.content = content;
  }

  @Override
  public final Unit invoke(Result<? extends CommentArticleResponse> result) {
    // Progress is dismissed first, so it closes on every outcome, whether error or success.
    UtilsKt.dismissActivityProgress(activity);
    if (result instanceof Result.Error) {
      String errorMessage = ((Result.Error<?>) result).message;
      UtilsKt.showActivityToast(activity, errorMessage);
    } else if (result instanceof Result.Success) {
      CommentArticleResponse response = ((Result.Success<CommentArticleResponse>) result).body;
      // The status inside the body decides success; a Success result with any status other than
      // 200 still ends in a toast of its message.
      if (response.getStatus() == 200) {
        CommentArticleData commentData = response.getData();
        
        Editable text = activity.binding.etComment.getText();
        if (text != null) {
          text.clear();
        }
        
        // The item count is read before the insertion, and it becomes the length of the range
        // refreshed below the new top row.
        int lastPosition = activity.adapter.getItemCount();
        
        
        ProfileResponseDataNew profile = activity.getApp().profileData.getValue();
        if (profile != null) {
          ArticleCommentAuthor author = null;
          String profileImage = activity.getApp().profileData.getValue() != null ? activity.getApp().profileData.getValue().getProfileImage() : null;
          // Without a profile image no author is built and nothing is inserted, yet the count and
          // title below are still updated. The author id is the user id parsed as an integer, or 0
          // when it does not parse.
          if (profileImage != null) {
            // Reconstruct author from current profile data
            author = new ArticleCommentAuthor(
                StringsKt.toIntOrNull(activity.getApp().getUserId()) != null ? StringsKt.toIntOrNull(activity.getApp().getUserId()) : 0,
                0,
                1,
                profile.getName(),
                null,
                null,
                profileImage,
                0,
                178,
                null
            );
          }
          
          
          if (author != null) {

            ArticleComments comments = null;

            String content = this.content;

            
            // Current time in UTC, in the backend's date format
            String newDate = UtilsKt.formatDateOrEmpty(new Date(), "yyyy-MM-dd'T'HH:mm:ss'.000000Z'", TimeZone.getTimeZone("UTC"));
            
            // The article id and comment id arrive as strings and are parsed to integers, falling
            // back to 0 when unparsable. The tags list from the response is the one the mentions
            // are appended to below.
            comments = new ArticleComments(
                StringsKt.toIntOrNull(commentData.getArticleId()) != null ? StringsKt.toIntOrNull(commentData.getArticleId()) : 0,
                author,
                content,
                newDate, // Use current time as the comment date
                null,
                null,
                StringsKt.toIntOrNull(commentData.getId()) != null ? StringsKt.toIntOrNull(commentData.getId()) : 0,
                0,
                0,
                null,
                0,
                0,
                commentData.getTags(),
                commentData.getHashTags(),
                4016,
                null
            );
            
            // Add tags for the doctors mentioned in the comment box
            for (MentionTagEditText.DoctorMention mention : activity.mentions) {
              // Each mention becomes a tag whose end index is the range end minus one; for
              // example, a range from 4 to 11 stores start 4 and end 10, the inverse of the +1
              // applied when editing. The fourth argument is the current time in milliseconds cast
              // to int, which keeps only its low 32 bits.
              ArrayList<Tags> tags = comments.getTags();
              tags.add(new Tags(
                  comments.getId(),
                  mention.doctor.getId(),
                  // The end index is the mention's last character, one before the range end.
                  mention.range.end - 1,
                  (int) System.currentTimeMillis(),
                  mention.range.start
              ));
            }
            

            // Inserting at index 0 moves every older row down by one, so after
            // notifyItemInserted(0) the old rows, now at 1 through lastPosition, are marked as
            // changed.
            activity.adapter.comments.add(0, comments);

            // Notify adapter of inserted item at top
            activity.adapter.notifyItemInserted(0);
            // Update positions of existing items (since we inserted at top)
            activity.adapter.notifyItemRangeChanged(1, lastPosition);
            }
          }
        
        // Update comments count locally
        activity.item.setCommentsCount(activity.item.getCommentsCount() + 1);
        
        // Update UI header
        PostDetailBinding binding = activity.binding;
        // The count rises even when no local row was added, and the title uses the singular string
        // only when the count is 1.
        String title = activity.getString(
            activity.item.getCommentsCount() == 1 ? R.string.feed_comment : R.string.comments, 
            String.valueOf(activity.item.getCommentsCount())
        );
        binding.tvTitle.setText(title);
        
      } else {
        // Non-200 responses leave the typed text in place and only toast the server's message.
        UtilsKt.showActivityToast(activity, response.getMessage());
      }
    }
    return Unit.INSTANCE;
  }
}
