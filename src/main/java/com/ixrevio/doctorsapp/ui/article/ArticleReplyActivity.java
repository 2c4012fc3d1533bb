/*
 * onCreate reads the comment, list position, article id and article model from intent extras. It
 * then draws the comment and fetches page 1 of replies through getReplies, and it loads the
 * article media only when an article id was given. articleComments is shared mutable state: the
 * option, like and reply callbacks change it in place and then redraw through setCommentText,
 * updateLikesCount or updateRepliesCount. Reply rows live in adapter.items, which the page and
 * new-reply callbacks change directly. onBackPressed returns the changed comment, and the YouTube
 * callbacks load or resume the video depending on videoPlaying, which survives recreation through
 * the saved state.
 */
package com.ixrevio.doctorsapp.ui.article;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.article.handlers.CommentReplyAdapter;
import app.article.handlers.ArticleReplyInitTask;
import articlereply.ArticleResultHandler;
import articlereply.BannerImageClickListener;
import articlereply.CommentClickListener;
import articlereply.CommentLongClickListener;
import articlereply.RepliesScrollListener;
import articlereply.ReplyActionClickListener;
import articlereply.ReplyInfoClickListener;
import articlereply.ReplyResultHandler;
import articlereply.ReplyViewClickListener;
import articlereply.ScrollRunnable;
import articlereply.VideoEventListener;
import app.imagezoom.BaseActivity;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentRepliesResponse;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleRepliesPaging;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;
import app.binding.ActivityArticleReplyBinding;
import mentiontag.MentionInputController;
import errors.PlayerServiceException;
import app.timeline.FeedAdapter;
import feed.FeedViewModel;
import feed.GetCommentRepliesBlock;
import app.timeline.TagListAdapter;
import files.UriFiles;
import app.logging.AppLogger;
import mention.MentionPopup;
import app.tagging.MentionViewModel;
import app.network.Result;
import player.EventListenerWrapper;
import player.YouTubePlayerImpl;
import app.callback.TaggedCallback;
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy;
import app.common.UtilsKt;
import app.bramedor.BrameDorBottomSheet;
import app.bramedor.BrameDorInfo;

import java.io.File;
import java.util.ArrayList;

import androidx.lifecycle.Observer;
import app.timeline.CommentViewModel;
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Shows a single article comment with its replies, lets the user reply, react, edit and
 * report, and shows the article (banner images or YouTube video) the comment belongs to.
 */
public final class ArticleReplyActivity extends BaseActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * Set in onCreate from ViewModelProvider, so it is scoped to this activity.
     */
    public FeedViewModel feedViewModel;
    /**
     * Returned to the caller as the isCommentDeleted extra in onBackPressed.
     */
    public boolean isCommentDeleted;
    /**
     * Number of the last reply page requested; onCreate starts it at 1.
     */
    public int page;
    /**
     * Total reply count taken from the paging data of the latest successful page.
     */
    public int totalReplies;
    /**
     * Set before a page request and cleared when its result arrives, whether the request failed or
     * not.
     */
    public boolean isLoading;
    /**
     * The page and new-reply callbacks change its items list directly, each followed by a matching
     * notify call, and onBackPressed reads that list.
     */
    public CommentReplyAdapter adapter;
    /**
     * Taken from the "item" extra, or an empty model when that extra is missing.
     */
    public ArticleModel articleItem;
    /**
     * The player handed to onInitializationSuccess; it stays null until then.
     */
    public YouTubePlayer youTubePlayer;
    /**
     * Restored from and saved to the "videoPlaying" key. It decides whether the player view
     * replaces the thumbnail and whether a restored player resumes.
     */
    public boolean videoPlaying;
    /**
     * Created inside the article callback and used there to post the video init task.
     */
    public Handler handler;
    /**
     * Inflated in onCreate; every drawing method uses it, so none of them may run before that.
     */
    public ActivityArticleReplyBinding binding;
    /**
     * Set by the edit option of the options sheet.
     */
    public MentionInputController editCommentController;
    /**
     * A placeholder until onCreate replaces it with the comment from the intent.
     */
    public ArticleComments articleComments = new ArticleComments(0, null, null, null, null, null, 0, 0, 0, null, 0, 0,
            null, null, 16383, null);
    /**
     * Row index of the comment in the calling list, or -1 when none was given; it is sent back
     * unchanged in onBackPressed.
     */
    public int position = -1;
    /**
     * Resolved on the first getValue in onCreate, using the producers built in the constructor.
     */
    public final ViewModelLazy mentionViewModel;
    /**
     * An empty string when the intent has no article id, which skips loading the article.
     */
    public String articleId;
    /**
     * Tag list whose click callback does nothing; it is shown in rvTags.
     */
    public final TagListAdapter tagsAdapter;
    /**
     * The comment shown, under the names the option and edit handlers use; always the same object as
     * articleComments.
     */
    public ArticleComments comments = articleComments;
    /**
     * Reassigned together with the other two in onCreate, so it points to the same comment.
     */
    public ArticleComments commentData = articleComments;
    /** Read by the handlers only to make sure this class is initialised. */
    public static final int DEFAULT_INDEX = 0;
    public static final int CLASS_INIT = 0;

    /**
     * Sends the text of the input field as a reply and observes the result.
     */
    public static final void sendReply(ArticleReplyActivity activity, String articleId, String commentId,
            Function1 onReplyAdded) {
        // Leading and trailing whitespace is removed, e.g. "  thanks \n" is sent as "thanks".
        String replyText = StringsKt.trim((CharSequence) String.valueOf(activity.binding.edText.getText())).toString();
        UtilsKt.showActivityProgress(activity);
        LiveData data = FeedViewModel.postReply(articleId, commentId, replyText,
                activity.binding.edText.getDoctorMentions());
        // ReplyResultHandler receives the request result together with onReplyAdded.
        ReplyResultHandler resultHandler = new ReplyResultHandler(activity, onReplyAdded);
        // Observed with the activity as lifecycle owner, so the handler runs only while the
        // activity is active.
        data.observe(activity, new ArticleReplyActivity$n(resultHandler));
    }

    @Override
    public final void onImageSelected(Uri uri, Object result) {
        // The picked file is converted only so its size and name can be logged; pendingImageTarget
        // is then reset.
        File file = UriFiles.toFile(uri);
        AppLogger.TREE.v("onActivityResult: Crop file size is: " + file.length() + ", " + file.getName());
        pendingImageTarget = null;
    }

    /**
     * Loads one page of replies of the comment and hands them to the callback.
     */
    public final void getReplies(int page, Function1<? super ArrayList<ArticleReply>, Unit> onLoaded) {
        // The comment id and the session user id go into the request block along with the page
        // number.
        String commentId = String.valueOf(articleComments.getId());
        String userId = getSessionManager().getUserId();
        LiveData data = UtilsKt.liveDataOf(new GetCommentRepliesBlock(page, commentId, userId, null));
        Function1<Object, Unit> onResult = result -> {
            // This runs for every result: progress is dismissed and isLoading cleared first, so a
            // failed request also allows another one.
            UtilsKt.dismissActivityProgress(this);
            isLoading = false;
            String message;
            // An error shows its message and onLoaded is not called, so the list stays as it is.
            if (result instanceof Result.Error) {
                message = ((Result.Error) result).message;
                UtilsKt.showToast(this, message);
            } else if (result instanceof Result.Success) {
                ArticleCommentRepliesResponse response =
                        (ArticleCommentRepliesResponse) ((Result.Success) result).data;
                // Only status 200 counts as success. totalReplies is then updated from the paging
                // data and its list is passed on; any other status shows the server's message.
                if (response.getStatus() == 200) {
                    ArticleRepliesPaging paging = response.getPaging();
                    totalReplies = paging.getTotal();
                    onLoaded.invoke(paging.getData());
                } else {
                    message = response.getMessage();
                    UtilsKt.showToast(this, message);
                }
            }
            return Unit.INSTANCE;
        };
        data.observe(this, new ArticleReplyActivity$n(onResult));
    }

    /**
     * Shows the comment text (original or translated), its age and the edited marker.
     */
    public final void setCommentText() {
        // The styled text is cached on the comment and built only while getParsedComment() is
        // null, so a changed comment text shows only after that cache is cleared.
        if (articleComments.getParsedComment() == null) {
            ArticleComments comments = articleComments;
            // Clicks inside the comment open a doctor profile or a link; other click types are
            // ignored.
            Function1<ArticleAction, Unit> onClick = click -> {
                if (click instanceof ArticleAction.OpenDoctorDetail) {
                    ((ArticleAction.OpenDoctorDetail) click).open(this);
                } else if (click instanceof ArticleAction.OpenLinkAction) {
                    ((ArticleAction.OpenLinkAction) click).open(this);
                }
                return Unit.INSTANCE;
            };
            comments.setParsedComment(UtilsKt.buildCommentSpans(comments.getComment(), articleComments.getTags(),
                    onClick, articleComments.getHashTags()));
        }
        // The translated text is shown as plain text, without the tag and hashtag spans of the
        // original.
        SpannableStringBuilder text = articleComments.getCommentTranslation().showingTranslatedContent
                ? new SpannableStringBuilder(articleComments.getCommentTranslation().translatedContent)
                : articleComments.getParsedComment();
        binding.tvComment.setText(text);
        binding.tvTime.setText(articleComments.ago(this));
        // The edited icon and the dot show only when editedAt is non-blank; an empty editedAt
        // hides both.
        boolean isEdited = !StringsKt.isBlank(articleComments.getEditedAt());
        binding.ivEdited.setVisibility(isEdited ? View.VISIBLE : View.GONE);
        binding.vDot.setVisibility(StringsKt.isBlank(articleComments.getEditedAt()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
            boolean wasRestored) {
        AppLogger.Tree log = AppLogger.TREE;
        log.i("onInitializationSuccess: provider " + provider + ", player " + player + ", wasRestored " + wasRestored);
        log.i("videoPlaying: " + videoPlaying);
        // Stored before the cast, which is needed only to reach the implementation's service.
        youTubePlayer = player;
        YouTubePlayerImpl playerImpl = (YouTubePlayerImpl) player;
        // A null player casts to null, and every service call is skipped then.
        if (playerImpl != null) {
            VideoEventListener listener = new VideoEventListener(this);
            try {
                // A RemoteException from the player service is wrapped in PlayerServiceException
                // and rethrown.
                playerImpl.service.setEventListener(new EventListenerWrapper(listener));
            } catch (RemoteException e) {
                throw new PlayerServiceException(e);
            }
        }
        // A fresh player loads the article's video. A restored player resumes only if it was
        // playing when state was saved; otherwise it is left as it is.
        if (!wasRestored) {
            if (playerImpl != null) {
                String videoId = articleItem.videoId();
                try {
                    playerImpl.service.loadVideo(videoId);
                } catch (RemoteException e) {
                    throw new PlayerServiceException(e);
                }
            }
        } else if (videoPlaying && playerImpl != null) {
            try {
                playerImpl.service.play();
            } catch (RemoteException e) {
                throw new PlayerServiceException(e);
            }
        }
    }

    /**
     * Reads the comment and the article from the intent, binds them and loads the first page of replies.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because the ViewModel lookup and the lazy mention model
        // need the attached activity.
        super.onCreate(savedInstanceState);
        feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        // No saved state means a first start, so the video counts as not playing.
        videoPlaying = savedInstanceState != null ? savedInstanceState.getBoolean("videoPlaying", false) : false;
        binding = ActivityArticleReplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new ReplyActionClickListener(this, 0));
        ((MaterialTextView) binding.layoutEmpty.tvMessage).setText(getString(R.string.msg_no_reply_added));
        ((AppCompatImageView) binding.layoutEmpty.ivIcon).setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        ArticleComments comments = null;
        if (intent != null) {
            // API 33 and later use the typed getParcelableExtra; older versions use the untyped
            // one.
            comments = Build.VERSION.SDK_INT >= 33
                    ? intent.getParcelableExtra("articleComments", ArticleComments.class)
                    : intent.getParcelableExtra("articleComments");
        }
        // A missing comment falls back to an empty one so the rest of onCreate can still run.
        if (comments == null) {
            comments = new ArticleComments(0, null, null, null, null, null, 0, 0, 0, null, 0, 0, null, null, 16383,
                    null);
        }
        // All three fields get the same object, so handlers using any of them see the same
        // changes.
        articleComments = comments;
        this.comments = comments;
        commentData = comments;
        Intent positionIntent = getIntent();
        // -1 stands for no position and goes back unchanged in the result.
        position = positionIntent != null ? positionIntent.getIntExtra("position", -1) : -1;
        Intent articleIdIntent = getIntent();
        String extraArticleId = articleIdIntent != null ? articleIdIntent.getStringExtra("articleId") : null;
        // An empty id later skips the article request.
        articleId = extraArticleId == null ? "" : extraArticleId;
        Intent itemIntent = getIntent();
        ArticleModel model = null;
        if (itemIntent != null) {
            model = Build.VERSION.SDK_INT >= 33
                    ? itemIntent.getParcelableExtra("item", ArticleModel.class)
                    : itemIntent.getParcelableExtra("item");
        }
        if (model == null) {
            model = new ArticleModel(null, null, 0, null, null, 0, 0, 0, 0, 0, 0, null, 0, null, null, null, null, 0,
                    null, 0, null, null, null, null, 16777215, null);
        }
        // Missing article data falls back to an empty model, which the article callback and the
        // video player read.
        articleItem = model;

        binding.btnViewArticle.setPaintFlags(binding.btnViewArticle.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        binding.btnViewArticle.setOnClickListener(new ReplyActionClickListener(this, 1));
        binding.tvReplyTo.setText(getString(R.string.reply_to_article, articleComments.getAuthor().getName()));
        UtilsKt.bindAuthorWithVisibility(binding.vCommentAuthor, articleComments.getAuthor().getProfileImage(),
                articleComments.getAuthor().getName(), articleComments.getAuthor().isDoctor() == 1);
        binding.vCommentAuthor.getRoot().setOnClickListener(new ReplyViewClickListener(this, 1));
        binding.tvCommentAuthor.setText(articleComments.getAuthor().getName());
        boolean isVerified = articleComments.getAuthor().isIxrevioVerified() == 1;
        binding.ivCommentAuthorVerified.setVisibility(isVerified ? View.VISIBLE : View.GONE);
        binding.ivCommentAuthorVerified.setOnClickListener(new ReplyInfoClickListener(this, 1));
        // This runs after binding is set, since it writes into tvComment, tvTime and the edited
        // markers.
        setCommentText();
        binding.llComment.setOnLongClickListener(new CommentLongClickListener(this, 0));
        binding.llComment.setOnClickListener(new CommentClickListener(0));
        // isReported() equal to 1 shows the reported icon; any other value hides it.
        binding.ivReported.setVisibility(articleComments.isReported() == 1 ? View.VISIBLE : View.GONE);
        updateLikesCount();
        updateRepliesCount();

        // suppressCallback is reset before the initial reaction is applied.
        binding.btnReaction.suppressCallback = false;
        if (articleComments.isLiked() == 1) {
            binding.btnReaction.setCurrentReaction(articleComments.getReaction());
        } else {
            binding.btnReaction.clearReaction();
        }
        // The listener is attached only after the initial setCurrentReaction or clearReaction
        // call, so restoring the state doesn't reach it.
        binding.btnReaction.setOnReactionChangeListener(new TaggedCallback(this, 16));
        binding.ivSend.setOnClickListener(new ReplyActionClickListener(this, 2));

        // Uses the same click routing as setCommentText and is passed to the reply adapter.
        Function1<ArticleAction, Unit> onCommentClick = click -> {
            if (click instanceof ArticleAction.OpenDoctorDetail) {
                ((ArticleAction.OpenDoctorDetail) click).open(this);
            } else if (click instanceof ArticleAction.OpenLinkAction) {
                ((ArticleAction.OpenLinkAction) click).open(this);
            }
            return Unit.INSTANCE;
        };
        // Opens the verification sheet with the name and date that the adapter passes.
        Function2<String, String, Unit> onVerifiedClick = (name, verifiedDate) -> {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            BrameDorBottomSheet.Launcher.show(supportFragmentManager, new BrameDorInfo(name, verifiedDate));
            return Unit.INSTANCE;
        };
        // The adapter starts empty with an empty comment, and rows arrive through the page
        // callbacks. Its callbacks are, in order: ArticleReplyActivity$m, which ignores the call;
        // ArticleReplyActivity$c for author clicks; onCommentClick; onVerifiedClick; and
        // ArticleReplyActivity$f for the reply options sheet.
        adapter = new CommentReplyAdapter(new ArrayList<>(), 0,
                new ArticleComments(0, null, null, null, null, null, 0, 0, 0, null, 0, 0, null, null, 16383, null),
                ArticleReplyActivity$m.INSTANCE, new ArticleReplyActivity$c(this), onCommentClick, onVerifiedClick,
                new ArticleReplyActivity$f(this));
        // Nested scrolling is off so the list scrolls with nestedScrollView, whose scroll changes
        // reach RepliesScrollListener.
        binding.rvReplies.setNestedScrollingEnabled(false);
        binding.rvReplies.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvReplies.setAdapter(adapter);
        binding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new RepliesScrollListener(this));
        // Posted so that ScrollRunnable runs after the first layout pass.
        binding.layoutContent.post(new ScrollRunnable(this, 0));

        page = 1;
        // isLoading is set before the first request and cleared by getReplies when its result
        // arrives.
        isLoading = true;
        getReplies(1, replies -> {
            binding.layoutContent.post(new ArticleReplyInitTask(this, 1));
            int itemCount = adapter.getItemCount();
            // The empty view shows only when the list stays empty, e.g. 0 rows plus 0 replies, and
            // the change is posted to the view's queue.
            if (replies.size() + itemCount == 0) {
                ((LinearLayout) binding.layoutEmpty.layoutRoot).post(() -> binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE));
            }
            // Added after the empty check; itemCount, read earlier, is where the insert range
            // starts.
            adapter.items.addAll(replies);
            adapter.notifyItemRangeInserted(itemCount, replies.size());
            return Unit.INSTANCE;
        });

        // First read of the lazy ViewModel; it must come after super.onCreate, when the store
        // exists.
        MentionViewModel mentionModel = (MentionViewModel) mentionViewModel.getValue();
        MentionPopup.Companion.attach(this, this, mentionModel, getLayoutInflater(), binding.edText);
        // Tags wrap left-aligned, with no limit on items per line.
        FlowLayoutManager tagsLayoutManager = new FlowLayoutManager();
        tagsLayoutManager.removeItemPerLineLimit();
        tagsLayoutManager.setAutoMeasureEnabled(true);
        tagsLayoutManager.setAlignment(Alignment.LEFT);
        binding.rvTags.setLayoutManager(tagsLayoutManager);
        binding.rvTags.setAdapter(tagsAdapter);

        // Without an article id, neither the article request nor the media setup runs.
        if (articleId.length() > 0) {
            String id = articleId;
            Function1<Object, Unit> onArticleLoaded = loadedComments -> {
                // Handler() binds to the current thread's looper, which here is the main thread,
                // where LiveData delivers results.
                handler = new Handler();
                // Only one of the two media views is shown: flVideo when the article has a video,
                // flImages otherwise.
                View mediaView = articleItem.hasVideo() ? binding.flVideo : binding.flImages;
                mediaView.setVisibility(View.VISIBLE);
                // The thumbnail URL is built from videoId() and loaded center-cropped into
                // ivThumbnail.
                RequestBuilder thumbnailRequest = getRequestManager()
                        .load("https://img.youtube.com/vi/" + articleItem.videoId() + "/0.jpg").centerCrop();
                thumbnailRequest.into(binding.ivThumbnail);
                RequestBuilder playIconRequest = getRequestManager().load(R.drawable.iv_play);
                playIconRequest.into(binding.ivPlay);
                if (!articleItem.hasVideo()) {
                    ArrayList bannerImages = articleItem.getBannerImages();
                    // The banner list is copied before it is handed to FeedAdapter.
                    ArrayList images = new ArrayList<>(bannerImages);
                    binding.vpImages.setAdapter(new FeedAdapter(images, new BannerImageClickListener(this)));
                    // The tab configuration does nothing, so the tabs only mirror the pages of
                    // vpImages.
                    new TabLayoutMediator(binding.tabLayout, binding.vpImages, (tab, tabPosition) -> { }).attach();
                    AppLogger.TREE.d("currentTabPosition: " + articleItem.getCurrentImagePosition());
                    // getTabAt returns null for an index outside the tabs, which the check below
                    // handles.
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(articleItem.getCurrentImagePosition());
                    if (tab != null) {
                        tab.select();
                    }
                }
                binding.flVideo.setOnClickListener(new ReplyViewClickListener(this, 2));
                binding.tvArticleAuthor.setText(" " + articleItem.getAuthor().getName());
                // Clicks on the author name are active only for doctors; for anyone else the
                // listener is removed.
                if (articleItem.getAuthor().isDoctor() == 1) {
                    binding.tvArticleAuthor.setOnClickListener(new ReplyInfoClickListener(this, 2));
                } else {
                    binding.tvArticleAuthor.setOnClickListener(null);
                }
                binding.tvArticleTitle.setText(articleItem.getTitle());
                if (articleItem.hasVideo()) {
                    // If the video was playing before recreation, the player view replaces the
                    // thumbnail and play icon at once.
                    if (videoPlaying) {
                        binding.ivThumbnail.setVisibility(View.GONE);
                        binding.ivPlay.setVisibility(View.GONE);
                        binding.youTubePlayerView.setVisibility(View.VISIBLE);
                    }
                    // The init task is posted, so it runs after the current callback returns.
                    handler.post(new ArticleReplyInitTask(this, 0));
                }
                binding.flVideo.setOnClickListener(new ReplyViewClickListener(this, 3));
                return Unit.INSTANCE;
            };
            LiveData data = FeedViewModel.getArticleComments(id, getSessionManager().getUserId());
            // onArticleLoaded runs from ArticleResultHandler, which is observed with this activity
            // as lifecycle owner.
            ArticleResultHandler resultHandler = new ArticleResultHandler(this, (Function1) onArticleLoaded);
            data.observe(this, new ArticleReplyActivity$n(resultHandler));
        }
        binding.ivCancelEdit.setOnClickListener(new ReplyViewClickListener(this, 0));
        binding.vEditCommentLayer.setOnClickListener(new ReplyInfoClickListener(this, 0));
    }

    public ArticleReplyActivity() {
        // Only producers are built here. Nothing about MentionViewModel is resolved until getValue
        // in onCreate, since the activity isn't attached yet.
        ArticleReplyActivity$p factoryProducer = new ArticleReplyActivity$p(this);
        mentionViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MentionViewModel.class),
                new ArticleReplyActivity$q(this), factoryProducer, new ArticleReplyActivity$r(this));
        articleId = "";
        tagsAdapter = new TagListAdapter(ArticleReplyActivity$a.INSTANCE);
    }

    public final void updateLikesCount() {
        // Called in onCreate and after each like toggle; the count is shown through
        // formatCompactNumber.
        binding.btnReaction.setText(UtilsKt.formatCompactNumber(articleComments.getLikesCount()));
    }

    public final void updateRepliesCount() {
        binding.tvReplies.setText(UtilsKt.formatCompactNumber(articleComments.getRepliesCount()));
    }

    @Override
    public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        AppLogger.Tree log = AppLogger.TREE;
        log.d("onInitializationFailure: provider " + provider + ", result " + result);
        log.d(new StringBuilder("isUserRecoverableError: ")
                .append(result != null ? Boolean.valueOf(result.isUserRecoverableError()) : null).toString());
        log.d(new StringBuilder("Error Name: ").append(result != null ? result.name() : null).append(' ')
                .append(result != null ? Integer.valueOf(result.ordinal()) : null).toString());
        // The message includes the result's name and ordinal; a null result yields "null: null".
        UtilsKt.showConfirmDialog(this, null,
                getString(R.string.failed_to_load_youtube_video,
                        new StringBuilder().append(result != null ? result.name() : null).append(": ")
                                .append(result != null ? Integer.valueOf(result.ordinal()) : null).toString()),
                false, null, null, false, null, null, false, null, null, 4093);
    }

    /**
     * Returns the updated comment with at most five replies to the calling screen.
     */
    @Override
    public final void onBackPressed() {
        ArrayList<ArticleReply> replies = new ArrayList<>();
        ArrayList<ArticleReply> items = adapter.items;
        // Only the first five replies are returned, e.g. eight rows give rows 0 to 4. With five or
        // fewer, the adapter's own list is passed.
        if (items.size() > 5) {
            for (int i = 0; i < 5; i++) {
                replies.add(items.get(i));
            }
        } else {
            replies = items;
        }
        articleComments.setReplies(replies);
        Intent intent = new Intent();
        intent.putExtra("articleComments", articleComments);
        intent.putExtra("position", position);
        intent.putExtra("isCommentDeleted", isCommentDeleted);
        // setResult must come before super.onBackPressed, which finishes the activity.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate and onInitializationSuccess can resume playback after recreation.
        outState.putBoolean("videoPlaying", videoPlaying);
    }

    /**
     * Shows the comment text again, after its text, tags or translation changed.
     */
    public final void renderComment() {
        setCommentText();
    }

    /**
     * Sends the edited text of the input field for the comment or reply with this id. onSaved gets
     * the saved comment data when the server accepts the edit; otherwise its message is shown.
     */
    public static final void submitReply(ArticleReplyActivity activity, String articleId, String commentId,
            Function1 onSaved) {
        // Trimmed the same way as in sendReply, e.g. " fixed " is saved as "fixed".
        String comment = StringsKt.trim((CharSequence) String.valueOf(activity.binding.edText.getText())).toString();
        UtilsKt.showActivityProgress(activity);
        Function1<Object, Unit> onResult = result -> {
            // Progress is dismissed for every result before the outcome is checked.
            UtilsKt.dismissActivityProgress(activity);
            if (result instanceof Result.Error) {
                UtilsKt.showActivityToast(activity, ((Result.Error) result).message);
            } else if (result instanceof Result.Success) {
                EditCommentResponse response = (EditCommentResponse) ((Result.Success) result).body;
                // Only status 200 passes the comment data to onSaved; other statuses and errors
                // show a toast and leave the comment as it is.
                if (response.getStatus() == 200) {
                    onSaved.invoke(response.getCommentData());
                } else {
                    UtilsKt.showActivityToast(activity, response.getMessage());
                }
            }
            return Unit.INSTANCE;
        };
        // Doctor mentions from the input go along with the text, and the observer is tied to the
        // activity's lifecycle.
        CommentViewModel.updateComment(articleId, commentId, comment, activity.binding.edText.getDoctorMentions())
                .observe(activity, new ArticleReplyActivity$n(onResult));
    }

    /**
     * Observer that hands every value to a Kotlin function.
     */
    public static final class FunctionObserver implements Observer {
        /**
         * ArticleReplyActivity$n compares by the wrapped function, but this class doesn't override
         * equals, so two instances are equal only when they are the same object.
         */
        public final Function1 function;

        public FunctionObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public final void onChanged(Object value) {
            function.invoke(value);
        }
    }

    /**
     * The choice made in the comment's options sheet.
     */
    public static final class CommentOptionHandler extends Lambda<Unit> implements Function1<Object, Unit> {
        public final ArticleReplyActivity$j options;

        /**
         * Each handler builds its own ArticleReplyActivity$j for the activity and forwards every
         * option to it.
         */
        public CommentOptionHandler(ArticleReplyActivity activity) {
            super(1);
            this.options = new ArticleReplyActivity$j(activity);
        }

        @Override
        public final Unit invoke(Object option) {
            options.invoke(option);
            return Unit.INSTANCE;
        }
    }

    /**
     * Undoes the local like toggle when the like request fails.
     */
    public static final class LikeToggleAction extends ArticleReplyActivity$k {
        /**
         * Runs the same toggle as ArticleReplyActivity$k; applied after an earlier toggle, it
         * flips back, e.g. liked 1 with 5 likes returns to 0 with 4.
         */
        public LikeToggleAction(ArticleReplyActivity activity) {
            super(activity);
        }
    }

    /**
     * Loads one page of replies and appends them to the list.
     */
    public final void loadReplies(int page, RepliesLoadedCallback onLoaded) {
        // The callback becomes the Function1 of getReplies, so errors and non-200 statuses never
        // reach it.
        getReplies(page, onLoaded);
    }

    /**
     * Clears the input and puts a newly posted reply at the top of the list.
     */
    public static final class ReplyAddedCallback extends Lambda<Unit> implements Function1<ArticleReply, Unit> {
        public final ArticleReplyActivity$l onAdded;

        /**
         * Wraps ArticleReplyActivity$l so that a typed Function1<ArticleReply, Unit> can be passed
         * where a reply callback is expected.
         */
        public ReplyAddedCallback(ArticleReplyActivity activity) {
            super(1);
            this.onAdded = new ArticleReplyActivity$l(activity);
        }

        @Override
        public final Unit invoke(ArticleReply reply) {
            onAdded.invoke(reply);
            return Unit.INSTANCE;
        }
    }

    /**
     * Appends a further page of replies to the list.
     */
    public static final class RepliesLoadedCallback extends Lambda<Unit> implements Function1<ArrayList<ArticleReply>, Unit> {
        public final ArticleReplyActivity$g onLoaded;

        /**
         * Wraps ArticleReplyActivity$g so that a typed list callback can reach getReplies through
         * loadReplies.
         */
        public RepliesLoadedCallback(ArticleReplyActivity activity) {
            super(1);
            this.onLoaded = new ArticleReplyActivity$g(activity);
        }

        @Override
        public final Unit invoke(ArrayList<ArticleReply> replies) {
            onLoaded.invoke(replies);
            return Unit.INSTANCE;
        }
    }
}
