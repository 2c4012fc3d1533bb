/*
 * Exposes the views of one topic card in the timeline and inflates its layout. The follow button
 * and the members-and-posts text are each reachable under two field names that point at the same
 * view. No variables are bound; all fields are set once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class PostItemBinding2 extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  public final MaterialButton btnFollowPost;

  public final MaterialCardView cvPostCard;

  public final AppCompatImageView ivPostBanner;

  public final AppCompatTextView tvPostMembersAndPosts;

  public final AppCompatTextView tvPostTitle;

  /**
   * tvPostMembersAndPosts and btnFollowPost again, under the names the Java follow callback reads.
   */
  public final AppCompatTextView membersPostsText;

  public final MaterialButton followButton;

  public PostItemBinding2(Object _bindingComponent, View _root,
      MaterialButton btnFollowPost, MaterialCardView cvPostCard, AppCompatImageView ivPostBanner,
      AppCompatTextView tvPostMembersAndPosts, AppCompatTextView tvPostTitle) {
    // 0 local fields, as LOCAL_FIELD_COUNT states.
    super(_bindingComponent, _root, 0);
    this.btnFollowPost = btnFollowPost;
    this.cvPostCard = cvPostCard;
    this.ivPostBanner = ivPostBanner;
    this.tvPostMembersAndPosts = tvPostMembersAndPosts;
    this.tvPostTitle = tvPostTitle;
    // Assigned from the same parameters as tvPostMembersAndPosts and btnFollowPost, so an update
    // through either name shows on one view.
    this.membersPostsText = tvPostMembersAndPosts;
    this.followButton = btnFollowPost;
  }

    /**
     * Inflates item_view_timeline_topic with no custom binding component; the cast holds only
     * while that layout is generated to this binding type.
     */
    public static PostItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (PostItemBinding2) ViewDataBinding.inflateInternal(inflater, com.ixrevio.doctorsapp.R.layout.item_view_timeline_topic, root, attachToRoot, null);
    }
}
