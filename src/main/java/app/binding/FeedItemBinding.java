/*
 * Declares typed references to the views of the timeline article row, which has an image pager,
 * tabs and a sensitive-content layer, plus a static inflate for that row. The constructor stores
 * each view it is given in a public final field. Four pairs of fields share one view each:
 * cardView and articleContainer, tvTranslate and translateTitleText, sensitiveContentView and
 * sensitiveOverlay, and vpFeed and imagePager. A change made through either name of a pair applies
 * to the same view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FeedItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton btnShare;
    public final AppCompatImageView ivArticleAuthorVerified;
    public final CircleImageView ivAuthor;
    public final MaterialCardView cardView;
    public final MaterialCardView articleContainer;
    public final MaterialButton btnComment;
    public final LinearLayoutCompat llReactions;
    public final MaterialButton btnViews;
    public final MyReactButton reactButton;
    public final RecyclerView rvTags;
    public final TabLayout tabFeed;
    public final MaterialTextView tvTranslate;
    public final MaterialTextView tvAuthor;
    public final AppCompatTextView tvContent;
    public final MaterialTextView tvReactionCount;
    public final MaterialTextView tvSeeContent;
    public final MaterialTextView tvDate;
    public final FrameLayout sensitiveContentView;
    public final ViewPager2 vpFeed;
    /** tvTranslate and sensitiveContentView again, under the names the Java row listeners read. */
    public final MaterialTextView translateTitleText;
    public final FrameLayout sensitiveOverlay;
    /** The image pager under the name the timeline click handlers use. */
    public final ViewPager2 imagePager;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are taken by position. The first MaterialTextView is tvTranslate and the second is
     * tvAuthor, the reverse of ArticleDetailBinding, followed by tvReactionCount, tvSeeContent and
     * tvDate. Same-typed arguments passed in the wrong order compile but land in the wrong fields.
     */
    public FeedItemBinding(Object obj, View view, MaterialButton materialButton, AppCompatImageView appCompatImageView, CircleImageView circleImageView, MaterialCardView materialCardView, MaterialButton materialButton2, LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton3, MyReactButton myReactButton, RecyclerView recyclerView, TabLayout tabLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, AppCompatTextView appCompatTextView, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, FrameLayout frameLayout, ViewPager2 viewPager2) {
        // The 0 declares no observable local fields, so only an explicit invalidation causes a
        // rebind.
        super(obj, view, 0);
        this.btnShare = materialButton;
        this.ivArticleAuthorVerified = appCompatImageView;
        this.ivAuthor = circleImageView;
        this.cardView = materialCardView;
        // The row's card is the container whose click opens the article.
        this.articleContainer = materialCardView;
        this.btnComment = materialButton2;
        this.llReactions = linearLayoutCompat;
        this.btnViews = materialButton3;
        this.reactButton = myReactButton;
        this.rvTags = recyclerView;
        this.tabFeed = tabLayout;
        this.tvTranslate = materialTextView;
        this.translateTitleText = materialTextView;
        this.tvAuthor = materialTextView2;
        this.tvContent = appCompatTextView;
        this.tvReactionCount = materialTextView3;
        this.tvSeeContent = materialTextView4;
        this.tvDate = materialTextView5;
        this.sensitiveContentView = frameLayout;
        this.sensitiveOverlay = frameLayout;
        this.vpFeed = viewPager2;
        this.imagePager = viewPager2;
    }

    public static FeedItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Null selects the default binding component. The returned binding must be a
        // FeedItemBinding subclass, or the cast fails with ClassCastException.
        return (FeedItemBinding) ViewDataBinding.inflateInternal(inflater, com.ixrevio.doctorsapp.R.layout.item_view_timeline_article, root, attachToRoot, null);
    }
}
