/*
 * Holds references to the views of a post detail screen: a comment box, reaction controls, comment
 * and reply lists, tabs, pagers and a web view. The constructor stores each view once, and several
 * views are also stored under a second field name, so two fields can point at one view object.
 * Writing through either field of such a pair changes the same view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import de.hdodenhof.circleimageview.CircleImageView;

import im.delight.android.webview.AdvancedWebView;

public abstract class PostDetailBinding extends ViewDataBinding {

  public final AppCompatImageButton btnBack;

  public final CoordinatorLayout clRoot;

  public final MentionTagEditText etComment;

  // The same views under the names the screens read.
  public final MentionTagEditText etAddComment;

  public final AppCompatImageView ivArticleAuthorVerified;

  public final LinearLayoutCompat llReactions;

  public final MaterialTextView translateTxt;

  public final MaterialTextView tvViewCount;

  public final AppCompatImageView ivSend;

  public final AppCompatImageView ivCancelEdit;

  public final View vEditCommentLayer;

  public final ViewPager2 viewPager;

  public final AppCompatImageView ivAvatar;

  public final CircleImageView civProfile;

  public final AppCompatImageView ivIcon1;

  public final AppCompatImageView ivIcon2;

  public final MaterialTextView tvTitle;

  public final LinearLayoutCompat llFirst;

  public final LinearLayoutCompat llSecond;

  public final MaterialButton btnSubmit;

  public final MaterialTextView tvSubtitle;

  public final NestedScrollView nsvContent;

  public final ProgressBar pbLoading;

  public final MyReactButton btnReact;

  public final FrameLayout flContainer;

  public final RecyclerView rvComments;

  public final RecyclerView rvReplies;

  public final SwipeRefreshLayout swipeRefresh;

  public final TabLayout tabLayout;

  public final MaterialTextView tvCount1;

  public final MaterialTextView tvCount2;

  public final MaterialTextView tvCount3;

  public final MaterialTextView tvCount4;

  public final AppCompatTextView tvStat1;

  public final MaterialTextView tvStat2;

  public final MaterialTextView tvStat3;

  public final AppCompatTextView tvStat4;

  public final MaterialTextView tvStat5;

  public final View divider;

  public final ViewPager2 vpPager;

  public final AdvancedWebView webView;

  /**
   * Parameters come in a different order from the field declarations, so a caller must follow this
   * list; the alias fields take no parameters of their own and are filled from existing ones.
   */
  public PostDetailBinding(Object _bindingComponent, View _root,
      AppCompatImageButton btnBack, CoordinatorLayout clRoot, MentionTagEditText etComment,
      AppCompatImageView ivAvatar, CircleImageView civProfile, AppCompatImageView ivIcon1,
      AppCompatImageView ivIcon2, MaterialTextView tvTitle, LinearLayoutCompat llFirst,
      LinearLayoutCompat llSecond, MaterialButton btnSubmit, MaterialTextView tvSubtitle,
      NestedScrollView nsvContent, ProgressBar pbLoading, MyReactButton btnReact,
      FrameLayout flContainer, RecyclerView rvComments, RecyclerView rvReplies,
      SwipeRefreshLayout swipeRefresh, TabLayout tabLayout, MaterialTextView tvCount1,
      MaterialTextView tvCount2, MaterialTextView tvCount3, MaterialTextView tvCount4,
      AppCompatTextView tvStat1, MaterialTextView tvStat2, MaterialTextView tvStat3,
      AppCompatTextView tvStat4, MaterialTextView tvStat5, View divider, ViewPager2 vpPager,
      AdvancedWebView webView) {
    // Passes 0 as the local field count, so nothing observable is tracked.
    super(_bindingComponent, _root, 0);
    this.btnBack = btnBack;
    this.clRoot = clRoot;
    this.etComment = etComment;
    this.ivAvatar = ivAvatar;
    this.civProfile = civProfile;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.tvTitle = tvTitle;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.btnSubmit = btnSubmit;
    this.tvSubtitle = tvSubtitle;
    this.nsvContent = nsvContent;
    this.pbLoading = pbLoading;
    this.btnReact = btnReact;
    this.flContainer = flContainer;
    this.rvComments = rvComments;
    this.rvReplies = rvReplies;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.tvCount1 = tvCount1;
    // etAddComment and etComment are the same MentionTagEditText; text read through one is the
    // text typed into the other.
    this.etAddComment = etComment;
    // The ivAvatar view, so a visibility or image set through ivArticleAuthorVerified shows on
    // ivAvatar.
    this.ivArticleAuthorVerified = ivAvatar;
    // llReactions is llSecond; children added through either name land in one container.
    this.llReactions = llSecond;
    // translateTxt is the tvCount1 view, so text written through either name replaces text written
    // through the other.
    this.translateTxt = tvCount1;
    // tvViewCount is the tvSubtitle view.
    this.tvViewCount = tvSubtitle;
    // ivSend is the second icon and ivCancelEdit, on the next line, the first; swapping ivIcon1
    // and ivIcon2 at the call site swaps what these two fields point at.
    this.ivSend = ivIcon2;
    this.ivCancelEdit = ivIcon1;
    // Read from the divider parameter, so it holds the same view the divider field receives
    // further down.
    this.vEditCommentLayer = divider;
    // viewPager and vpPager are one ViewPager2, so an adapter set through one is the adapter of
    // the other.
    this.viewPager = vpPager;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvCount4 = tvCount4;
    this.tvStat1 = tvStat1;
    this.tvStat2 = tvStat2;
    this.tvStat3 = tvStat3;
    this.tvStat4 = tvStat4;
    this.tvStat5 = tvStat5;
    this.divider = divider;
    this.vpPager = vpPager;
    this.webView = webView;
  }
}
