/*
 * Declares typed references to the views of the timeline article row that carries a video, plus a
 * static inflate that builds that row. The constructor receives views already found in the
 * inflated layout and stores each one in a public final field, where listeners and adapters read
 * it. Some fields are second names for a view another field already holds. A change made through
 * one name therefore shows through the other.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import de.hdodenhof.circleimageview.CircleImageView;

import im.delight.android.webview.AdvancedWebView;

public abstract class ArticleDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton btnShare;
    public final AppCompatImageView ivArticleAuthorVerified;
    public final CircleImageView ivAuthor;
    public final MaterialCardView cardView;
    public final MaterialCardView videoContainer;
    public final MaterialButton btnComment;
    public final LinearLayoutCompat llReactions;
    public final MaterialButton btnViews;
    public final MyReactButton reactButton;
    public final RecyclerView rvTags;
    public final MaterialTextView tvAuthor;
    public final MaterialTextView tvTranslate;
    public final MaterialTextView translateTxt;
    public final AppCompatTextView tvContent;
    public final MaterialTextView tvReactionCount;
    public final MaterialTextView tvSeeContent;
    public final AdvancedWebView webView;
    /** translateTxt again, under the name the Java row listener reads. */
    public final MaterialTextView translateTitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are assigned by position, so the first MaterialTextView becomes tvAuthor and the
     * second becomes tvTranslate. Swapping same-typed arguments still compiles and silently puts
     * the views in the wrong fields.
     */
    public ArticleDetailBinding(Object obj, View view, MaterialButton materialButton, AppCompatImageView appCompatImageView, CircleImageView circleImageView, MaterialCardView materialCardView, MaterialButton materialButton2, LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton3, MyReactButton myReactButton, RecyclerView recyclerView, MaterialTextView materialTextView, MaterialTextView materialTextView2, AppCompatTextView appCompatTextView, MaterialTextView materialTextView3, MaterialTextView materialTextView4, AdvancedWebView advancedWebView) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields, so no
        // field change can start a rebind on its own.
        super(obj, view, 0);
        this.btnShare = materialButton;
        this.ivArticleAuthorVerified = appCompatImageView;
        this.ivAuthor = circleImageView;
        this.cardView = materialCardView;
        // The row's card is the container whose click opens the article.
        this.videoContainer = materialCardView;
        this.btnComment = materialButton2;
        this.llReactions = linearLayoutCompat;
        this.btnViews = materialButton3;
        this.reactButton = myReactButton;
        this.rvTags = recyclerView;
        this.tvAuthor = materialTextView;
        this.tvTranslate = materialTextView2;
        // The translate link (id translateTxt) is the view also held as tvAuthor.
        this.translateTxt = materialTextView;
        this.translateTitleText = materialTextView;
        this.tvContent = appCompatTextView;
        this.tvReactionCount = materialTextView3;
        this.tvSeeContent = materialTextView4;
        this.webView = advancedWebView;
    }

    public static ArticleDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passing null as the component uses the default binding component. The cast needs the
        // binding that data binding creates for item_view_timeline_article_video to be a subclass
        // of this type, or it throws ClassCastException.
        return (ArticleDetailBinding) ViewDataBinding.inflateInternal(inflater, com.ixrevio.doctorsapp.R.layout.item_view_timeline_article_video, root, attachToRoot, null);
    }
}
