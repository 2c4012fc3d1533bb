/*
 * Concrete binding for the article reply layout. The public constructor has data binding walk the
 * root view into a 37-slot array keyed by the id table below. The private constructor casts each
 * slot into the base constructor, then copies many base fields into second names. No data
 * variables exist, so the dirty flag is one rebind bit: the constructor and invalidateAll set it
 * and request a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import com.ixrevio.doctorsapp.util.ReadMoreTextView;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import app.binding.EmptyStateBinding;
import ui.binding.ItemBinding;

public final class ActivityArticleReplyBinding extends ActivityArticleReplyBindingBase {
    /**
     * Pending-rebind bits, read and written under this object's lock; after construction it only
     * ever holds 1 or 0.
     */
    public long mDirtyFlags;
    /**
     * Pairs each view id with its slot in the mapped array. Slots 0 to 2 have no entry: they hold
     * the root and two tagged views, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    // The reply screen reads these views under these names; each is the same view as the field noted.
    public final AppCompatImageButton ivBack;
    public final EmptyStateBinding layoutEmpty;
    public final MyReactButton btnReaction;
    public final RecyclerView rvReplies;
    public final NestedScrollView nestedScrollView;
    public final LinearLayoutCompat layoutContent;
    public final AppCompatTextView tvReplyTo;
    public final MaterialTextView tvCommentAuthor;
    public final ReadMoreTextView tvComment;
    public final MaterialTextView tvTime;
    public final MaterialCardView llComment;
    public final AppCompatImageView ivReported;
    public final MaterialButton tvReplies;
    public final FrameLayout flVideo;
    public final FrameLayout flImages;
    public final AppCompatImageView ivThumbnail;
    public final AppCompatImageView ivPlay;
    public final ViewPager2 vpImages;
    public final TabLayout tabLayout;
    public final AppCompatTextView tvArticleAuthor;
    public final AppCompatTextView tvArticleTitle;
    public final FrameLayout youTubePlayerView;
    public final LinearLayoutCompat contentLayout;
    /**
     * Same include binding as layoutEmpty, so both are null when slot 4 of the mapped array is
     * empty.
     */
    public final EmptyStateBinding includedLayout;

    static {
        // Each put pairs an id with an array index; for example R.id.edText maps to slot 34, which
        // the private constructor casts to MentionTagEditText and passes on as the base's edText.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.v_comment_author, 3);
        sparseIntArray.put(R.id.inc, 4);
        sparseIntArray.put(R.id.toolbar, 5);
        sparseIntArray.put(R.id.ivBackArrow, 6);
        sparseIntArray.put(R.id.btn_view_article, 7);
        sparseIntArray.put(R.id.tvTopicName, 8);
        sparseIntArray.put(R.id.nsv2, 9);
        sparseIntArray.put(R.id.rlVideo, 10);
        sparseIntArray.put(R.id.ivVideoBanner, 11);
        sparseIntArray.put(R.id.ivVideoPlay, 12);
        sparseIntArray.put(R.id.flYoutubePlayer, 13);
        sparseIntArray.put(R.id.rlImage, 14);
        sparseIntArray.put(R.id.vpFeed, 15);
        sparseIntArray.put(R.id.tbFeed, 16);
        sparseIntArray.put(R.id.tvTitle, 17);
        sparseIntArray.put(R.id.tvAuthor, 18);
        sparseIntArray.put(R.id.rv_tags, 19);
        sparseIntArray.put(R.id.cv_comment, 20);
        sparseIntArray.put(R.id.tvUserName, 21);
        sparseIntArray.put(R.id.iv_comment_author_verified, 22);
        sparseIntArray.put(R.id.iv_edited, 23);
        sparseIntArray.put(R.id.v_dot, 24);
        sparseIntArray.put(R.id.tvUserWhen, 25);
        sparseIntArray.put(R.id.txtComment, 26);
        sparseIntArray.put(R.id.rb, 27);
        sparseIntArray.put(R.id.llCommentV, 28);
        sparseIntArray.put(R.id.ivReport, 29);
        sparseIntArray.put(R.id.pb, 30);
        sparseIntArray.put(R.id.rvCommentList, 31);
        sparseIntArray.put(R.id.v_edit_comment_layer, 32);
        sparseIntArray.put(R.id.llBottom, 33);
        sparseIntArray.put(R.id.edText, 34);
        sparseIntArray.put(R.id.ivSend, 35);
        sparseIntArray.put(R.id.iv_cancel_edit, 36);
    }

    public ActivityArticleReplyBinding(DataBindingComponent component, View view) {
        // The 37 entries run from 0 to 36, the highest slot in sViewsWithIds. The null argument
        // gives no included-layout table, so slots 3 and 4 hold plain views that the private
        // constructor binds itself.
        this(component, view, ViewDataBinding.mapBindings(component, view, 37, null, sViewsWithIds));
    }

    private ActivityArticleReplyBinding(DataBindingComponent component, View view, Object[] objects) {
        // The include slots 4 and 3 may be empty. In that case null is passed up instead of
        // calling bind, so incLayout and vCommentAuthor can be null.
        // The order must follow the base constructor exactly, because many arguments share a type.
        super(component, view, (TextView) objects[7], (MaterialCardView) objects[20], (MentionTagEditText) objects[34], (FrameLayout) objects[13], (objects[4] != null ? EmptyStateBinding.bind((View) objects[4]) : null), (AppCompatImageButton) objects[6],
                (AppCompatImageView) objects[36], (AppCompatImageView) objects[22], (AppCompatImageView) objects[23], (AppCompatImageView) objects[29], (AppCompatImageView) objects[35], (AppCompatImageView) objects[11], (AppCompatImageView) objects[12],
                (MaterialButton) objects[28], (NestedScrollView) objects[9], (ProgressBar) objects[30], (MyReactButton) objects[27], (FrameLayout) objects[14], (FrameLayout) objects[10], (RecyclerView) objects[31], (RecyclerView) objects[19],
                (TabLayout) objects[16], (AppCompatTextView) objects[18], (AppCompatTextView) objects[17], (AppCompatTextView) objects[8], (MaterialTextView) objects[21], (MaterialTextView) objects[25], (ReadMoreTextView) objects[26],
                objects[3] != null ? ItemBinding.bind((View) objects[3]) : null, (View) objects[24],
                (View) objects[32], (ViewPager2) objects[15]);
        // Overwritten at once by the locked write below.
        this.mDirtyFlags = -1L;
        this.ivBack = ivBackArrow;
        this.layoutEmpty = incLayout;
        this.btnReaction = rb;
        this.rvReplies = rvCommentList;
        this.nestedScrollView = nsv2;
        // Read straight from slot 1, because the base constructor has no parameter for this
        // layout.
        this.layoutContent = (LinearLayoutCompat) objects[1];
        this.tvReplyTo = tvTopicName;
        this.tvCommentAuthor = tvUserName;
        this.tvComment = txtComment;
        this.tvTime = tvUserWhen;
        this.llComment = cvComment;
        this.ivReported = ivReport;
        this.tvReplies = llCommentV;
        this.flVideo = rlVideo;
        this.flImages = rlImage;
        this.ivThumbnail = ivVideoBanner;
        this.ivPlay = ivVideoPlay;
        this.vpImages = vpFeed;
        this.tabLayout = tbFeed;
        this.tvArticleAuthor = tvAuthor;
        this.tvArticleTitle = tvTitle;
        this.youTubePlayerView = flYoutubePlayer;
        // Copies the field set from slot 1 above, so it must stay after that assignment; both
        // names refer to the same view.
        this.contentLayout = layoutContent;
        this.includedLayout = incLayout;
        ((LinearLayout) objects[0]).setTag(null);
        ((LinearLayoutCompat) objects[1]).setTag(null);
        ((FrameLayout) objects[2]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can later be looked up from
        // the view. The tags cleared just above are the placeholders data binding used to locate
        // slots 0 to 2.
        view.setTag(R.id.dataBinding, this);
        // Written under the lock because executeBindings and hasPendingBindings read and reset the
        // flags under the same monitor.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now; until it runs, hasPendingBindings
        // returns true.
        requestRebind();
    }

    /**
     * Delegates to the base inflate for the activity_article_reply layout. The cast throws
     * ClassCastException if the binding produced for that layout is not this class.
     */
    public static ActivityArticleReplyBinding inflate(android.view.LayoutInflater layoutInflater) {
        return (ActivityArticleReplyBinding) ActivityArticleReplyBindingBase.inflate(layoutInflater);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
