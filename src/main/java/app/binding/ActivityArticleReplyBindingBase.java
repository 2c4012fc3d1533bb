/*
 * Abstract holder for the article reply layout's views. A subclass finds the views, casts them and
 * passes them in, and the constructor stores each in a public final field so callers reach the
 * views directly. The static inflate builds the binding for that layout through data binding,
 * which picks the concrete class returned. The two include fields hold child bindings rather than
 * views and can be null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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

public abstract class ActivityArticleReplyBindingBase extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical order, and the constructor takes its view parameters in
     * the same order, so adding a view means inserting both at the same position.
     */
    public final TextView btnViewArticle;
    public final MaterialCardView cvComment;
    public final MentionTagEditText edText;
    public final FrameLayout flYoutubePlayer;
    /**
     * Binding of the included empty-state layout; null when the subclass found no view in its
     * include slot.
     */
    public final EmptyStateBinding incLayout;
    public final AppCompatImageButton ivBackArrow;
    public final AppCompatImageView ivCancelEdit;
    public final AppCompatImageView ivCommentAuthorVerified;
    public final AppCompatImageView ivEdited;
    public final AppCompatImageView ivReport;
    public final AppCompatImageView ivSend;
    public final AppCompatImageView ivVideoBanner;
    public final AppCompatImageView ivVideoPlay;
    public final MaterialButton llCommentV;
    public final NestedScrollView nsv2;
    public final ProgressBar pb;
    public final MyReactButton rb;
    public final FrameLayout rlImage;
    public final FrameLayout rlVideo;
    public final RecyclerView rvCommentList;
    public final RecyclerView rvTags;
    public final TabLayout tbFeed;
    public final AppCompatTextView tvAuthor;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvTopicName;
    public final MaterialTextView tvUserName;
    public final MaterialTextView tvUserWhen;
    public final ReadMoreTextView txtComment;
    /**
     * Child binding of the included author layout; like incLayout it may be null.
     */
    public final ItemBinding vCommentAuthor;
    public final View vDot;
    public final View vEditCommentLayer;
    public final ViewPager2 vpFeed;

    /**
     * Inflates R.layout.activity_article_reply with no parent, without attaching and with a null
     * binding component, so the caller must place the returned root in a hierarchy itself.
     */
    public static ActivityArticleReplyBindingBase inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ActivityArticleReplyBindingBase) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_article_reply, null, false, null);
    }

    /**
     * Seven parameters are AppCompatImageView and three each are FrameLayout and
     * AppCompatTextView. Each is stored by position; for example the first image view becomes
     * ivCancelEdit and the seventh ivVideoPlay.
     */
    public ActivityArticleReplyBindingBase(Object obj, View view, TextView textView, MaterialCardView materialCardView, MentionTagEditText mentionTagEditText, FrameLayout frameLayout, EmptyStateBinding emptyStateBinding, AppCompatImageButton appCompatImageButton, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, MaterialButton materialButton, NestedScrollView nestedScrollView, ProgressBar progressBar, MyReactButton myReactButton, FrameLayout frameLayout2, FrameLayout frameLayout3, RecyclerView recyclerView, RecyclerView recyclerView2, TabLayout tabLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, MaterialTextView materialTextView, MaterialTextView materialTextView2, ReadMoreTextView readMoreTextView, ItemBinding itemBinding, View view2, View view3, ViewPager2 viewPager2) {
        // Zero tells ViewDataBinding there are no observable local fields to track.
        super(obj, view, 0);
        this.btnViewArticle = textView;
        this.cvComment = materialCardView;
        this.edText = mentionTagEditText;
        this.flYoutubePlayer = frameLayout;
        this.incLayout = emptyStateBinding;
        this.ivBackArrow = appCompatImageButton;
        this.ivCancelEdit = appCompatImageView;
        this.ivCommentAuthorVerified = appCompatImageView2;
        this.ivEdited = appCompatImageView3;
        this.ivReport = appCompatImageView4;
        this.ivSend = appCompatImageView5;
        this.ivVideoBanner = appCompatImageView6;
        this.ivVideoPlay = appCompatImageView7;
        this.llCommentV = materialButton;
        this.nsv2 = nestedScrollView;
        this.pb = progressBar;
        this.rb = myReactButton;
        this.rlImage = frameLayout2;
        this.rlVideo = frameLayout3;
        this.rvCommentList = recyclerView;
        this.rvTags = recyclerView2;
        this.tbFeed = tabLayout;
        this.tvAuthor = appCompatTextView;
        this.tvTitle = appCompatTextView2;
        this.tvTopicName = appCompatTextView3;
        this.tvUserName = materialTextView;
        this.tvUserWhen = materialTextView2;
        this.txtComment = readMoreTextView;
        this.vCommentAuthor = itemBinding;
        this.vDot = view2;
        this.vEditCommentLayer = view3;
        this.vpFeed = viewPager2;
    }
}
