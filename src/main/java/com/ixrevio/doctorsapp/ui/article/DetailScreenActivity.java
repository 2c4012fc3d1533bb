/*
 * Shows a single article with its comment thread and lets the user react, comment, reply, sort and
 * share. onCreate reads the article from the intent: with a non-zero id it binds the page at once
 * and loads comments, otherwise it first fetches the article by the articleId extra. Every network
 * call returns a LiveData observed through CallbackObserver, whose handler writes back into shared
 * fields such as item, adapter, currentPage and commentSort. bindArticleView creates the comments
 * adapter, so it must run before appendComments or clearComments touch adapter.
 */
package com.ixrevio.doctorsapp.ui.article;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse;
import com.ixrevio.doctorsapp.entities.likeArticleResponse.LikeArticleResponse;
import com.ixrevio.doctorsapp.entities.timelineResponse.FeedDetailResponse;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.ixrevio.doctorsapp.ui.ImageZoomActivity;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import androidx.activity.result.ActivityResultCallback;
import app.imagezoom.BaseActivity;
import app.callback.TaggedCallback;
import app.binding.PostDetailBinding;
import androidx.core.net.UriKt;
import app.article.handlers.ArticleDetailClickListener;
import app.article.handlers.ArticleDetailScrollTask;
import app.article.handlers.ArticleDetailViewToggleTask;
import app.article.handlers.ClickDispatcher2;
import app.article.handlers.CommentLikeResultHandler;
import app.article.handlers.CommentsAdapter;
import app.article.handlers.DetailClickListener;
import app.article.handlers.DetailScreenClickListener;
import app.article.handlers.DetailScreenScroller;
import app.article.handlers.DetailTabListener;
import app.article.handlers.EditCommentResultHandler;
import app.article.handlers.FeedDetailHandler;
import app.article.handlers.FeedDetailMapper;
import app.article.handlers.ImageClickReference;
import app.article.handlers.ScrollLoadListener;
import app.article.handlers.SortClickListener;
import app.article.handlers.SwipeRefreshListener;
import listeners.ReactionListener;
import app.locale.LocaleUtils;
import mentiontag.MentionInputController;
import app.network.Result;
import com.ixrevio.doctorsapp.util.reaction.Reaction;
import app.reaction.Reactions;
import app.support.CallbackDispatcher;
import tagging.MentionHelper;
import app.tagging.MentionViewModel;
import app.timeline.ArticleCommentJob;
import app.timeline.CommentViewModel;
import app.timeline.FeedAdapter;
import app.timeline.LikeCommentContinuation;
import app.timeline.TagListAdapter;
import app.common.AuthPrefs.AuthPrefsHelper;
import app.common.ShareUtils;
import app.common.UtilsKt;
import app.bramedor.BrameDorBottomSheet;
import app.bramedor.BrameDorInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.util.ArrayList;
import com.xiaofeng.flowlayoutmanager.Alignment;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class DetailScreenActivity extends BaseActivity {


    /**
     * Resolves MentionViewModel lazily from this activity's store, default factory and default
     * extras. The three providers read the activity only when the value is first requested, which
     * happens in bindArticleView.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(MentionViewModel.class),
            new ViewModelStoreProvider(DetailScreenActivity.this),
            new ViewModelFactoryProvider(DetailScreenActivity.this),
            new CreationExtrasProvider(DetailScreenActivity.this));

    /**
     * Set in onCreate. Every method here that talks to the server first checks it and throws the
     * uninitialized-property exception if it is still null, even though the calls themselves go
     * through static CommentViewModel methods.
     */
    public CommentViewModel feedViewModel;
    public PostDetailBinding binding;
    public CommentsAdapter adapter;
    /**
     * The article on screen, taken from the intent in onCreate. Later results update its like,
     * reaction and content fields in place, and onBackPressed reports them back.
     */
    public ArticleModel item;
    public boolean videoPlaying;
    /**
     * Page of comments last requested. When it is 1, appendComments empties the list before
     * adding, so a first page replaces the rows rather than extending them.
     */
    public int currentPage;
    /**
     * Set to true together with currentPage = 1 whenever the thread is reloaded from the first
     * page.
     */
    public boolean reloading;

    /**
     * Adapter for the rvReplies flow list; its item callback, EmptyStringCallback, only checks the
     * string for null.
     */
    public final TagListAdapter tagAdapter = new TagListAdapter(EmptyStringCallback.INSTANCE);

    public int totalComments;
    /**
     * Sort key sent with every comments request. It starts as all, is replaced in onCreate by the
     * stored default, and is replaced again by SortSelectionCallback when the user picks a sort.
     */
    public String commentSort = "all";
    public MentionInputController mentionInputController;
    public final ArrayList<MentionTagEditText.DoctorMention> doctorMentions = new ArrayList<>();
    /**
     * The same list as doctorMentions, under the name the send handler fills before posting.
     */
    public final ArrayList<MentionTagEditText.DoctorMention> mentions = doctorMentions;
    /**
     * Read by the screen's listeners before they cast their target; no branch depends on it.
     */
    public static final int defaultIndex = 0;

    /**
     * Sets up the screen in a fixed order: view model, saved state, layout binding, sort label,
     * article from the intent, header views, then either an immediate bind or a fetch by id, and
     * finally the refresh and sort listeners. binding must be set before any view is touched.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.Forest.i("onCreate: ");

        // Built through the activity's ViewModelProvider, so a configuration change returns the
        // same CommentViewModel instance.
        feedViewModel = new ViewModelProvider(DetailScreenActivity.this).get(CommentViewModel.class);

        // Only a recreated activity has saved state; a fresh launch keeps videoPlaying false.
        if (savedInstanceState != null) {
            videoPlaying = savedInstanceState.getBoolean("videoPlaying", false);
        }

        ViewDataBinding dataBinding = DataBindingUtil.setContentView(DetailScreenActivity.this, R.layout.activity_detail_screen);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "setContentView(...)");
        binding = (PostDetailBinding) dataBinding;

        // Apply the stored comment sort
        commentSort = AuthPrefsHelper.getDefaultCommentSort(DetailScreenActivity.this);

        // Maps the sort key to its label. A key other than these three leaves the label as the
        // layout sets it.
        switch (commentSort) {
            case "relevant" : binding.tvStat3.setText(getString(R.string.lbl_most_relevant)); break;
            case "recent" : binding.tvStat3.setText(getString(R.string.newest)); break;
            case "all" : binding.tvStat3.setText(getString(R.string.all_comments)); break;
        }

        Intent intent = getIntent();
        // API 33 and later use the typed getParcelableExtra overload, earlier versions the untyped
        // one. A missing intent or extra gives null.
        TimelineResponseDataModel model = intent != null ? (TimelineResponseDataModel)
                (Build.VERSION.SDK_INT >= 33 ? (Parcelable) intent.getParcelableExtra("item", TimelineResponseDataModel.class) : intent.<Parcelable>getParcelableExtra("item")) : null;

        // Without an item extra, a model is built from zero and null arguments, so model is not
        // null when getArticleModel is called.
        if (model == null) {
            model = new TimelineResponseDataModel(0, null, null, null, 0, null,
                    null, null, null, 0, 0,
                 0, null,
                    null, null, null, 0, 0, 0, 0, 0, 0, 0, 
                    null, 0, null, null, 0, 0, null,
                    null, null, null, null, null, null,
                    null, 0, 0, null, null, -1, 511, null);
        }

        item = model.getArticleModel();

        Intent intent1 = getIntent();
        // The comment flag is passed on to loadComments and to the swipe-refresh and sort
        // listeners; without an intent it is false.
        boolean comment = intent1 != null ? intent1.getBooleanExtra("comment", false) : false;

        Intent intent2 = getIntent();
        // A missing extra or intent leaves an empty id, which the length check below treats as no
        // id.
        String articleId = "";
        if (intent2 != null) {
            articleId = intent2.getStringExtra("articleId");
            if (articleId == null) {
                articleId = "";
            }
        }

        binding.btnBack.setOnClickListener(new DetailClickListener(DetailScreenActivity.this, 0));
        binding.btnSubmit.setOnClickListener(new ArticleDetailClickListener(DetailScreenActivity.this, 0));

        ((RequestBuilder<Drawable>) Glide.with(DetailScreenActivity.this).load(item.getAuthor().getProfileImage()).placeholder(R.drawable.ic_person_placeholder)).into(binding.civProfile);
        // Replies use a left-aligned FlowLayoutManager with auto-measure on, so items wrap onto
        // new lines rather than forming a single row.
        binding.rvReplies.setAdapter(tagAdapter);

        FlowLayoutManager mLayoutManager = new FlowLayoutManager();
        mLayoutManager.setAutoMeasureEnabled(true);
        mLayoutManager.setAlignment(Alignment.LEFT);
        binding.rvReplies.setLayoutManager(mLayoutManager);

        // A non-zero id means the intent carried the full article: the page is bound now and
        // comments are loaded. Otherwise the article is fetched by articleId. If that is empty
        // too, nothing is loaded and only the listeners below are set.
        if (item.getId() != 0) {
            bindArticleView();
            loadComments(DetailScreenActivity.this, comment);
        } else {
            boolean z = false;
            if (articleId.length() > 0) {
                z = true;
            }
            if (z) {

                // Both view updates are posted to the views' message queues, so they run after
                // onCreate returns rather than inside it.
                binding.pbLoading.post(new ArticleDetailScrollTask(DetailScreenActivity.this, 0));

                binding.tvSubtitle.post(new ArticleDetailViewToggleTask(DetailScreenActivity.this, 0));

                // Called once the article fetched by id has been mapped. It toggles the loading
                // views, binds the article, then requests comment page 1 and appends it through
                // CommentsLoadedCallback. Its list argument is only null-checked; the comments
                // shown come from the fresh fetch.
                final class ArticleLoadedCallback extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        Intrinsics.checkNotNullParameter((ArrayList) obj, "comments");
                        DetailScreenActivity activity = DetailScreenActivity.this;
                        activity.binding.pbLoading.post(new ArticleDetailViewToggleTask(activity, 1));
                        activity.binding.tvSubtitle.post(new DetailScreenScroller(activity, 2));
                        // bindArticleView must run before fetchComments, because it creates the
                        // adapter that CommentsLoadedCallback appends to.
                        activity.bindArticleView();
                        activity.currentPage = 1;
                        activity.reloading = true;
                        activity.fetchComments(1, new CommentsLoadedCallback(activity));
                        return Unit.INSTANCE;
                    }

                    ArticleLoadedCallback() {
                        super(1);
                    }
                }
                ArticleLoadedCallback onArticleLoaded = new ArticleLoadedCallback();
                if (feedViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedViewModel");
                    throw null;
                }
                
                // Fetches by the id from the intent rather than item's id, because item's id is 0
                // on this path.
                LiveData data = CommentViewModel.fetchArticleComments(articleId, getApp().getUserId());
                FeedDetailMapper feedDetailMapper = new FeedDetailMapper(DetailScreenActivity.this, onArticleLoaded);
                Observer observer = new CallbackObserver(feedDetailMapper);
                data.observe(DetailScreenActivity.this, observer);
            }
        }

        // Both listeners are registered on either path, including when no article could be loaded.
        SwipeRefreshListener swipeRefreshListener = new SwipeRefreshListener(DetailScreenActivity.this, comment);
        binding.swipeRefresh.setOnRefreshListener(swipeRefreshListener);

        SortClickListener sortClickListener = new SortClickListener(DetailScreenActivity.this, comment);
        binding.llFirst.setOnClickListener(sortClickListener);
    }


    @Override
    public final void onImageSelected(Uri uri, Object tag) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        File copyFile = UriKt.toFile(uri);
        StringBuilder sb = new StringBuilder();
        sb.append("onActivityResult: Crop file size is: ");
        sb.append(copyFile.length());
        sb.append(", ");
        sb.append(copyFile.getName());
        Timber.Forest.d(sb.toString());
        
        pendingImageTarget = null;
    }

    /**
     * Starts a request for one page of comments for item, using the current user and commentSort,
     * and hands each emitted result to CommentsPageObserver along with callback. Example: a first
     * load with item id 42 and sort recent builds ArticleCommentJob(1, "42", userId, "recent",
     * null).
     */
    public final void fetchComments(int page, Function1<? super ArrayList<ArticleComments>, Unit> callback) {
        if (feedViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedViewModel");
            throw null;
        }
        
        String id = String.valueOf(item.getId());
        String userId = getApp().getUserId();
        String sort = commentSort;
        Intrinsics.checkNotNullParameter(id, "articleId");
        // launchLiveData runs the job and exposes its outcome as LiveData. The activity observes
        // it as lifecycle owner, so results arrive only while it is started, and the observer is
        // dropped when the activity is destroyed.
        LiveData coroutineLiveData = UtilsKt.launchLiveData(new ArticleCommentJob(page, id, userId, sort, null));
        Observer activityResultCallback = new CommentsPageObserver(
                DetailScreenActivity.this, callback);
        coroutineLiveData.observe(DetailScreenActivity.this, activityResultCallback);
    }

    /**
     * Fills the whole page from item: media, tabs, reactions, counts, author row, body text and
     * view count. It then creates an empty comments adapter and wires the mention helper and the
     * remaining clicks. Each call sets a new, empty adapter, so both callers follow it with a
     * fresh page-1 fetch.
     */
    public final void bindArticleView() {
        // A video article shows a JavaScript-enabled WebView loading the embed URL for videoId;
        // any other article shows flContainer instead.
        if (item.hasVideo()) {
            binding.webView.setVisibility(0);
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.loadUrl("https://www.youtube.com/embed/" + item.videoId());
        } else {
            binding.flContainer.setVisibility(0);
        }

        // Tabs are gone (8) with fewer than two banner images and visible (0) otherwise; with a
        // single image there is nothing to switch between.
        binding.tabLayout.setVisibility(item.getBannerImages().size() < 2 ? 8 : 0);
        if (!item.hasVideo()) {
            FeedAdapter feedAdapter = new FeedAdapter(new ArrayList(item.getBannerImages()), new ImageClickHandler(DetailScreenActivity.this));
            binding.vpPager.setAdapter(feedAdapter);
            new TabLayoutMediator(binding.tabLayout, binding.vpPager, new DetailTabListener(DetailScreenActivity.this, 0)).attach();
            Timber.Forest.d("currentTabPosition: " + item.getCurrentImagePosition());
            // getTabAt returns null for a position outside the tab range, in which case no tab is
            // selected.
            TabLayout.Tab currentTab = binding.tabLayout.getTabAt(item.getCurrentImagePosition());
            if (currentTab != null) {
                currentTab.select();
            }
            
        }

        bindReactionCount(DetailScreenActivity.this);
        // Only isLiked == 1 restores the saved reaction on the button; every other value resets
        // it.
        if (item.isLiked() == 1) {
            binding.btnReact.setCurrentReaction(item.getReaction());
        } else {
            binding.btnReact.resetReaction();
        }
        TaggedCallback taggedCallback = new TaggedCallback(DetailScreenActivity.this, 17);
        binding.btnReact.setOnReactionChangeListener(taggedCallback);

        // Uses the singular string for exactly one comment and the plural otherwise. For 0 or 7
        // comments, the plural string receives "0" or "7".
        binding.tvTitle.setText(getString(item.getCommentsCount() == 1 ? R.string.feed_comment : R.string.comments, new Object[]{String.valueOf(item.getCommentsCount())}));
        DetailScreenClickListener commentsClickListener = new DetailScreenClickListener(DetailScreenActivity.this, 1);
        binding.tvTitle.setOnClickListener(commentsClickListener);

        binding.tvStat5.setText(item.getCreatedAt());
        binding.tvCount2.setText(item.getAuthor().getName());

        View root = binding.ivArticleAuthorVerified;
        Intrinsics.checkNotNullExpressionValue(root, "ivArticleAuthorVerified");
        // Visible only when isIxrevioVerified is exactly 1.
        root.setVisibility(item.getAuthor().isIxrevioVerified() == 1 ? 0 : 8);

        DetailClickListener verifiedClickListener = new DetailClickListener(DetailScreenActivity.this, 1);
        binding.ivArticleAuthorVerified.setOnClickListener(verifiedClickListener);

        // Name and photo open details only for doctor authors. Otherwise both listeners are set to
        // null, so no handler from an earlier bind stays attached.
        if (item.getAuthor().isDoctor() == 1) {
            binding.tvCount2.setOnClickListener(new ArticleDetailClickListener(DetailScreenActivity.this, 1));

            DetailScreenClickListener detailListener = new DetailScreenClickListener(DetailScreenActivity.this, 2);
            binding.civProfile.setOnClickListener(detailListener);
        } else {
            binding.tvCount2.setOnClickListener(null);
            binding.civProfile.setOnClickListener(null);
        }

        binding.tvStat4.setText(item.getTitle());
        // The HTML body becomes a spannable whose link spans call back with an OpenLinkAction.
        // LinkMovementMethod is needed for those spans to react to taps.
        SpannableStringBuilder contentSpannable = UtilsKt.htmlToSpannable(
                item.getContent(),
                new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        ArticleAction.OpenLinkAction openLinkAction = (ArticleAction.OpenLinkAction) obj;
                        Intrinsics.checkNotNullParameter(openLinkAction, "urlClick");
                        openLinkAction.open(DetailScreenActivity.this);
                        return Unit.INSTANCE;
                    }
                });
        binding.tvStat1.setText(contentSpannable);
        binding.tvStat1.setMovementMethod(LinkMovementMethod.getInstance());
        // Nested scrolling is off for the comments list, so the list does not take part in nested
        // scrolling; scroll changes are watched on nsvContent instead.
        binding.rvComments.setNestedScrollingEnabled(false);
        // Orientation 1 is vertical, not reversed.
        binding.rvComments.setLayoutManager(new LinearLayoutManager(DetailScreenActivity.this, 1, false));
        // formatCompactNumber gives the displayed count; the singular string is chosen only when
        // readsCount is exactly 1.
        binding.tvViewCount.setText(getString(item.getReadsCount() == 1 ? R.string.view_count : R.string.views, new Object[]{UtilsKt.formatCompactNumber(item.getReadsCount())}));
        // The adapter starts with an empty list; rows arrive later through appendComments.
        ArrayList<ArticleComments> arrayList = new ArrayList<>();

        String str = getString(R.string.lorem_ipsum);
        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        
        DoctorClickHandler doctorClickHandler = new DoctorClickHandler(DetailScreenActivity.this);
        // Sends a like for a comment with its current reaction. It passes the result, the row
        // position and the adapter's callback to CommentLikeResultHandler.
        Function3 commentLikeCallback = new Function3() {
            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                int intValue = ((Number) obj).intValue();
                ArticleComments articleComments = (ArticleComments) obj2;
                Function2 function2 = (Function2) obj3;
                Intrinsics.checkNotNullParameter(articleComments, "item");
                Intrinsics.checkNotNullParameter(function2, "callback");
                if (feedViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedViewModel");
                    throw null;
                }
                String valueOf = String.valueOf(articleComments.getId());
                String userId = getApp().getUserId();
                String reaction = articleComments.getReaction();
                Intrinsics.checkNotNullParameter(valueOf, "commentId");
                LiveData coroutineLiveData = UtilsKt.launchLiveData(new LikeCommentContinuation(valueOf, userId, reaction, null));
                CommentLikeResultHandler commentLikeResultHandler = new CommentLikeResultHandler(intValue, articleComments, DetailScreenActivity.this, function2);
                coroutineLiveData.observe(DetailScreenActivity.this, new CallbackObserver(commentLikeResultHandler));
                return Unit.INSTANCE;
            }
        };
        ReplyClickHandler replyClickHandler = new ReplyClickHandler(DetailScreenActivity.this);
        // Doctor and link actions open their targets; a TagAction is accepted and ignored.
        Function1 commentClickCallback = new Function1() {
            @Override
            public Object invoke(Object obj) {
                ArticleAction commentClick = (ArticleAction) obj;
                Intrinsics.checkNotNullParameter(commentClick, "commentClick");
                if (commentClick instanceof ArticleAction.OpenDoctorDetail) {
                    ((ArticleAction.OpenDoctorDetail) commentClick).open(DetailScreenActivity.this);
                } else if (commentClick instanceof ArticleAction.OpenLinkAction) {
                    ((ArticleAction.OpenLinkAction) commentClick).open(DetailScreenActivity.this);
                } else if (commentClick instanceof ArticleAction.TagAction) {
                    // nothing to do
                }
                return Unit.INSTANCE;
            }
        };
        CommentOptionsHandler commentOptionsHandler = new CommentOptionsHandler(DetailScreenActivity.this);
        ReplyReportHandler replyReportHandler = new ReplyReportHandler(DetailScreenActivity.this);
        // Shows the BrameDor sheet with the verified name and date it is given.
        Function2 verifiedClickCallback = new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                String name = (String) obj;
                String verifiedDate = (String) obj2;
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(verifiedDate, "verifiedDate");
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                BrameDorBottomSheet.Launcher.show(supportFragmentManager, new BrameDorInfo(name, verifiedDate));
                return Unit.INSTANCE;
            }
        };
        CommentsAdapter commentsAdapter = new CommentsAdapter(
                arrayList, str, doctorClickHandler,
                commentLikeCallback, replyClickHandler,
                commentClickCallback, commentOptionsHandler, replyReportHandler,
                verifiedClickCallback);

        
        // Stable ids require the adapter to give each comment a unique, unchanging getItemId, so
        // RecyclerView can keep rows matched across notify calls.
        commentsAdapter.setHasStableIds(true);
        adapter = commentsAdapter;
        
        binding.rvComments.setAdapter(commentsAdapter);

        // This first access creates the MentionViewModel through viewModelDelegate. MentionHelper
        // receives it together with the inflater and the comment box.
        MentionViewModel mentionViewModel = (MentionViewModel) viewModelDelegate.getValue();
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        MentionTagEditText mentionTagEditText = binding.etAddComment;
        Intrinsics.checkNotNullExpressionValue(mentionTagEditText, "etAddComment");
        new MentionHelper(this, this, mentionViewModel, layoutInflater,
                mentionTagEditText);

        DetailClickListener detailClickListener = new DetailClickListener(DetailScreenActivity.this, 2);
        binding.ivIcon2.setOnClickListener(detailClickListener);
        // Registered on nsvContent's ViewTreeObserver, so ScrollLoadListener runs on every scroll
        // change of the page.
        binding.nsvContent.getViewTreeObserver().addOnScrollChangedListener(new ScrollLoadListener(DetailScreenActivity.this, 0));
        DetailScreenClickListener detailScreenClickListener = new DetailScreenClickListener(DetailScreenActivity.this, 3);
        binding.ivIcon1.setOnClickListener(detailScreenClickListener);
        DetailClickListener detailListener2 = new DetailClickListener(DetailScreenActivity.this, 3);
        binding.divider.setOnClickListener(detailListener2);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1485 && resultCode == -1 && intent != null) {
            Parcelable parcelableExtra;
            if (Build.VERSION.SDK_INT >= 33) {
                // Reads the typed extra on API 33 and later; older versions use the untyped call
                // and the instanceof check below.
                parcelableExtra = intent.getParcelableExtra("articleComments", ArticleComments.class);
            } else {
                parcelableExtra = intent.getParcelableExtra("articleComments");
            }
            ArticleComments it = parcelableExtra instanceof ArticleComments ? (ArticleComments) parcelableExtra : null;

            if (it == null) {
                // A missing comment becomes one with id 0, which the update branch below never
                // writes into the list.
                it = new ArticleComments(0,  null, null, null, null, null, 0, 0, 0, null, 0, 0, null, null, 16383, null);
            }

            int position = intent.getIntExtra("position", -1);

            boolean isDeleted = intent.getBooleanExtra("isCommentDeleted", false);

            // A deletion removes the row at the returned position and notifies only that row.
            if (isDeleted) {
                adapter.getComments().remove(position);
                adapter.notifyItemRemoved(position);
            } else if (position >= 0 && it.getId() > 0) {
                adapter.getComments().set(position, it);
               
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("id", item.getId());
        intent.putExtra("isLiked", item.isLiked());
        intent.putExtra("likesCount", item.getLikesCount());
        intent.putExtra("commentsCount", item.getCommentsCount());
        intent.putExtra("reaction", item.getReaction());
        intent.putStringArrayListExtra("reactions", item.getReactions());
        setResult(-1, intent);
        finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putBoolean("videoPlaying", videoPlaying);
    }

    /**
     * Reloads the article and then the first page of comments. A progress indicator is shown
     * unless the swipe-refresh spinner is already visible. The article is fetched by item's id,
     * and FeedDetailHandler receives the result with ReloadCommentsCallback, which resets
     * currentPage to 1 and requests page 1 with ArticleCommentsFlagCopyCallback carrying refresh.
     */
    public static final void loadComments(DetailScreenActivity detailScreenActivity, boolean refresh) {
        final class ReloadCommentsCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                // The list argument is only null-checked; the page shown comes from the new
                // fetchComments call.
                Intrinsics.checkNotNullParameter((ArrayList) obj, "it");
                detailScreenActivity.currentPage = 1;
                detailScreenActivity.reloading = true;
                detailScreenActivity.fetchComments(1, new ArticleCommentsFlagCopyCallback(detailScreenActivity, refresh));
                return Unit.INSTANCE;
            }

            ReloadCommentsCallback() {
                super(1);
            }
        }
        ReloadCommentsCallback onLoaded = new ReloadCommentsCallback();
        // While the swipe-refresh spinner is showing, the activity progress is skipped, so only
        // one loading indicator appears.
        if (!detailScreenActivity.binding.swipeRefresh.isRefreshing()) {
            UtilsKt.showActivityProgress(detailScreenActivity);
        }

        if (detailScreenActivity.feedViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedViewModel");
            throw null;
        }

        // Fetches by item's current id, so item must already be set from the intent or an earlier
        // load.
        LiveData data = CommentViewModel.fetchArticleComments(String.valueOf(detailScreenActivity.item.getId()),
                detailScreenActivity.getApp().getUserId());
        FeedDetailHandler feedDetailHandler = new FeedDetailHandler(detailScreenActivity, onLoaded);
        Observer observer = new CallbackObserver(feedDetailHandler);
        data.observe(detailScreenActivity, observer);
    }


    /**
     * The count is read before clearing so the removal notice covers every former row; with 12
     * rows it sends notifyItemRangeRemoved(0, 12).
     */
    public final void clearComments() {
        int itemCount = adapter.getItemCount();
        adapter.comments.clear();
        adapter.notifyItemRangeRemoved(0, itemCount);
    }

    /**
     * Requests the comment commentId for userId while a progress indicator is up. Whatever the
     * result, the progress is dismissed first. An error shows its message, a success with status
     * 200 runs onSuccess, and any other status shows the response message.
     */
    public final void editComment(String commentId, String userId, Function0<Unit> onSuccess) {
        UtilsKt.showActivityProgress(DetailScreenActivity.this);

        Function1 onResult = new Function1() {
            @Override
            public Object invoke(Object obj) {
                Result result = (Result) obj;
                UtilsKt.dismissActivityProgress(DetailScreenActivity.this);
                if (result instanceof Result.Error) {
                    UtilsKt.showActivityToast(DetailScreenActivity.this,
                            ((Result.Error) result).message);
                } else if (result instanceof Result.Success) {
                    // Status 200 in the response body is the only success; any other status is
                    // treated as a failure and shows the server message.
                    if (((EditCommentResponse) ((Result.Success) result).body).getStatus() == 200) {
                        onSuccess.invoke();
                    } else {
                        UtilsKt.showActivityToast(DetailScreenActivity.this,
                                ((EditCommentResponse) ((Result.Success) result).body).getMessage());
                    }
                }
                return Unit.INSTANCE;
            }
        };
        if (feedViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedViewModel");
            throw null;
        }

        LiveData data = CommentViewModel.fetchComment(commentId, userId);
        data.observe(this, new CallbackObserver(onResult));
    }

    /**
     * Sends reaction for item and the current user. On an error result, or a success whose status
     * is not 200, onError receives item and a toast shows the message. On status 200, item's
     * reactions are replaced from the response and the reaction icon row is rebuilt, or hidden
     * when the list is empty.
     */
    public final void toggleReaction(String reaction, Function1<? super ArticleModel, Unit> onError) {
        if (feedViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedViewModel");
            throw null;
        }
        
        LiveData data = CommentViewModel.addComment(
                String.valueOf(item.getId()),
                getApp().getUserId(), reaction);

        final class ReactionResultCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Result result = (Result) obj;
                DetailScreenActivity activity = DetailScreenActivity.this;
                if (result instanceof Result.Error) {
                    onError.invoke(activity.item);
                    UtilsKt.showActivityToast(activity, ((Result.Error) result).message);
                } else if (result instanceof Result.Success) {
                    LikeArticleResponse response = (LikeArticleResponse) ((Result.Success) result).body;
                    if (response.getStatus() == 200) {
                        activity.item.setReactions(response.getLikeArticleResponseData().getReactions());
                        if (activity.item.getReactions().isEmpty()) {
                            activity.binding.llReactions.setVisibility(8);
                        } else {
                            // Filters REACTION_LIST, keeping each entry whose key is in item's
                            // reactions, so the icons follow REACTION_LIST's order rather than the
                            // response's.
                            Iterable<Reaction> reactionList = (Iterable) Reactions.REACTION_LIST;
                            ArrayList<Reaction> arrayList = new ArrayList<>();

                            for (Reaction reactionItem : reactionList) {
                                boolean containsReaction = activity.item.getReactions().contains(reactionItem.key);
                                if (containsReaction) {
                                    arrayList.add(reactionItem);
                                }
                            }

                            ViewGroup llReactions = activity.binding.llReactions;
                            Intrinsics.checkNotNullExpressionValue(llReactions, "llReactions");
                            // Existing icons are removed first, so repeated results do not stack
                            // duplicate icons.
                            llReactions.removeAllViews();
                            llReactions.setVisibility(0);

                            int index = 0;
                            for (Reaction reactionItem2 : arrayList) {
                                int nextIndex = index + 1;
                                // The index can go negative only through int overflow, which this
                                // check turns into an exception.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                AppCompatImageView imageView = new AppCompatImageView(activity);
                                // Each icon wraps its width and matches the row's height.
                                ViewGroup.MarginLayoutParams params = new LinearLayoutCompat.LayoutParams(-2, -1);
                                // Every icon after the first gets a negative start margin of
                                // dp8ToPx, so the icons overlap. With three reactions, the second
                                // and third each shift back by that amount.
                                if (index > 0) {
                                    params.setMarginStart(-UtilsKt.dp8ToPx(activity));
                                }
                                imageView.setLayoutParams(params);
                                llReactions.addView(imageView);
                                Glide.with(activity).load(reactionItem2.icon).into(imageView);
                                index = nextIndex;
                            }
                        }
                    } else {
                        onError.invoke(activity.item);
                        UtilsKt.showActivityToast(activity, response.getMessage());
                    }
                }
                return Unit.INSTANCE;
            }

            ReactionResultCallback() {
                super(1);
            }
        }
        ReactionResultCallback onReactionResult = new ReactionResultCallback();
        data.observe(DetailScreenActivity.this, new CallbackObserver(onReactionResult));
    }


    /**
     * Adds a page of comments to the adapter and updates the empty state. The insert position is
     * the row count before adding, reset to 0 when currentPage is 1 because the list is cleared
     * first. Example: on page 2, with 10 rows shown and 10 new, it inserts 10 rows at position 10;
     * on page 1 it removes all rows and inserts at 0.
     */
    public static final void appendComments(DetailScreenActivity detailScreenActivity, ArrayList arrayList, boolean scroll) {
        int itemCount = detailScreenActivity.adapter.getItemCount();
        if (detailScreenActivity.currentPage == 1) {
            detailScreenActivity.clearComments();
            itemCount = detailScreenActivity.adapter.getItemCount();
        }

        detailScreenActivity.adapter.comments.addAll(arrayList);
        
        // With any comments, the empty message tvCount4 is hidden and the sort row and label are
        // shown; with none, the reverse.
        if (!detailScreenActivity.adapter.comments.isEmpty()) {
            detailScreenActivity.binding.tvCount4.setVisibility(8);
            detailScreenActivity.binding.llFirst.setVisibility(0);
            detailScreenActivity.binding.tvStat3.setVisibility(0);
        } else {
            detailScreenActivity.binding.tvCount4.setVisibility(0);
            detailScreenActivity.binding.llFirst.setVisibility(8);
            detailScreenActivity.binding.tvStat3.setVisibility(8);
        }

        detailScreenActivity.adapter.notifyItemRangeInserted(itemCount, arrayList.size());
        // When scroll is true, a DetailScreenScroller is posted to nsvContent, so it runs after
        // this call returns.
        if (scroll) {
            detailScreenActivity.binding.nsvContent.post(new DetailScreenScroller(detailScreenActivity, 0));
        }
    }

    /**
     * Shows progress and asks ShareUtils for a link to articleSlug. On a link, a plain-text
     * ACTION_SEND with the link as text and the app name as subject goes through a chooser; on an
     * error, the message is shown as a toast. Both paths dismiss the progress first.
     */
    public final void shareArticle(String articleSlug) {
        UtilsKt.showActivityProgress(DetailScreenActivity.this);

        Function1 onLink = new Function1() {
            @Override
            public Object invoke(Object obj) {
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(uri, "link");
                UtilsKt.dismissActivityProgress(DetailScreenActivity.this);
                String uri2 = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT", uri2);
                shareIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
                return Unit.INSTANCE;
            }
        };
        Function1 onError = new Function1() {
            @Override
            public Object invoke(Object obj) {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "error");
                UtilsKt.dismissActivityProgress(DetailScreenActivity.this);
                UtilsKt.showActivityToast(DetailScreenActivity.this, str);
                return Unit.INSTANCE;
            }
        };
        ShareUtils.shareArticle(this, articleSlug, onLink, onError);
    }


    /**
     * Shows the translated description when showingTranslatedContent is set, otherwise item's
     * content, as HTML with clickable links in tvStat1.
     */
    public static final void bindContent(DetailScreenActivity detailScreenActivity) {
        String content;
        if (detailScreenActivity.item.getDescriptionTranslation().showingTranslatedContent) {
            content = detailScreenActivity.item.getDescriptionTranslation().translatedContent;
        } else {
            content = detailScreenActivity.item.getContent();
        }

        final class ApplyUrlClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                ArticleAction.OpenLinkAction openLinkAction = (ArticleAction.OpenLinkAction) obj;
                Intrinsics.checkNotNullParameter(openLinkAction, "urlClick");
                openLinkAction.open(detailScreenActivity);
                return Unit.INSTANCE;
            }

            ApplyUrlClick() {
                super(1);
            }
        }
        
        SpannableStringBuilder spannable = UtilsKt.htmlToSpannable(
                content,
                new ApplyUrlClick());
        detailScreenActivity.binding.tvStat1.setText(spannable);
        detailScreenActivity.binding.tvStat1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Stores str as item's content, rebinds the text and refreshes the translate link. The link is
     * shown only when the content is not blank and the app language differs from the author's
     * locale. Its label reads see_original while the translation is showing and see_translation
     * otherwise.
     */
    public static final void applyTranslation(DetailScreenActivity detailScreenActivity, String str) {
        detailScreenActivity.item.setContent(str);
        bindContent(detailScreenActivity);
        View root = detailScreenActivity.binding.translateTxt;
        Intrinsics.checkNotNullExpressionValue(root, "translateTxt");
        
        boolean showTranslate = StringsKt.isBlank(detailScreenActivity.item.getContent()) ? false : !Intrinsics.areEqual(LocaleUtils.getCurrentLanguage(detailScreenActivity), detailScreenActivity.item.getAuthor().getLocale());
        
        root.setVisibility(showTranslate ? 0 : 8);

        detailScreenActivity.binding.translateTxt.setText(detailScreenActivity.getString(detailScreenActivity.item.getDescriptionTranslation().showingTranslatedContent ? R.string.see_original : R.string.see_translation));
        detailScreenActivity.binding.translateTxt.setOnClickListener(new DetailScreenClickListener(detailScreenActivity, 0));
    }

    /**
     * Writes the compact like count to tvStat2, the same view that bindReactionCount writes its
     * pluralized text to; whichever call runs last wins.
     */
    public static final void bindLikeCount(DetailScreenActivity detailScreenActivity) {
        detailScreenActivity.binding.tvStat2.setText(UtilsKt.formatCompactNumber(detailScreenActivity.item.getLikesCount()));
    }

    /**
     * Uses the singular string only for exactly one like; 0 or 3 likes use the plural string with
     * the number as text.
     */
    public static final void bindReactionCount(DetailScreenActivity detailScreenActivity) {
        detailScreenActivity.binding.tvStat2.setText(detailScreenActivity.getString(detailScreenActivity.item.getLikesCount() == 1 ? R.string.count_reaction : R.string.count_reactions, String.valueOf(detailScreenActivity.item.getLikesCount())));
    }
    
    /**
     * Refreshes item's reaction, like count and liked flag from a fetched article, then rebinds
     * the page from the response: tabs, reactions, banner pager, comment count, author row, title
     * and HTML body.
     */
    public static final void bindArticle(DetailScreenActivity detailScreenActivity, FeedDetailResponse.FeedDetailResponseData feedDetailResponseData) {
        
        int verifiedVisibility = 8;
        detailScreenActivity.binding.tabLayout.setVisibility(feedDetailResponseData.getBannerImages().size() < 2 ? 8 : 0);
        detailScreenActivity.item.setReaction(feedDetailResponseData.getReaction());
        detailScreenActivity.item.setLikesCount(feedDetailResponseData.getLikesCount());
        detailScreenActivity.item.setLiked(feedDetailResponseData.isLiked());
        bindLikeCount(detailScreenActivity);

        // The reaction row is built from item's reactions exactly as in toggleReaction: filtered
        // in REACTION_LIST order, with each icon after the first overlapping by dp8ToPx.
        if (detailScreenActivity.item.getReactions().isEmpty()) {
            detailScreenActivity.binding.llReactions.setVisibility(8);
        } else {
            ArrayList<Reaction> arrayList = new ArrayList<>();
            for (Object element : (Iterable) Reactions.REACTION_LIST) {
                Reaction it = (Reaction) element;
                if (detailScreenActivity.item.getReactions().contains(it.key)) {
                    arrayList.add(it);
                }
            }
            ViewGroup root = detailScreenActivity.binding.llReactions;
            Intrinsics.checkNotNullExpressionValue(root, "llReactions");
            root.removeAllViews();
            root.setVisibility(0);
            int index = 0;
            for (Reaction it2 : arrayList) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                
                AppCompatImageView imageView = new AppCompatImageView(detailScreenActivity);
                ViewGroup.MarginLayoutParams params = new LinearLayoutCompat.LayoutParams(-2, -1);
                if (index > 0) {
                    params.setMarginStart(-UtilsKt.dp8ToPx(detailScreenActivity));
                }
                imageView.setLayoutParams(params);
                root.addView(imageView);
                Glide.with(detailScreenActivity).load(it2.icon).into(imageView);
                
                index = nextIndex;
            }
        }

        // ReactionListener(18) is in place while the button state is set from item; the
        // CallbackDispatcher listener is attached only afterwards.
        detailScreenActivity.binding.btnReact.setOnReactionChangeListener(new ReactionListener(18));
        if (detailScreenActivity.item.isLiked() == 1) {
            detailScreenActivity.binding.btnReact.setCurrentReaction(detailScreenActivity.item.getReaction());
        } else {
            detailScreenActivity.binding.btnReact.resetReaction();
        }
        detailScreenActivity.binding.btnReact.setOnReactionChangeListener(new CallbackDispatcher(detailScreenActivity, 14));

        if (!feedDetailResponseData.hasVideo()) {
            FeedAdapter sliderItemAdapter = new FeedAdapter(new ArrayList(feedDetailResponseData.getBannerImages()), new ImageClickReference(detailScreenActivity));
            detailScreenActivity.binding.vpPager.setAdapter(sliderItemAdapter);
            new TabLayoutMediator(detailScreenActivity.binding.tabLayout, detailScreenActivity.binding.vpPager, new DetailTabListener(detailScreenActivity, 1)).attach();
            Timber.Forest.d("currentTabPosition: " + feedDetailResponseData.getCurrentImagePosition());
            TabLayout.Tab currentTab = detailScreenActivity.binding.tabLayout.getTabAt(feedDetailResponseData.getCurrentImagePosition());
            if (currentTab != null) {
                currentTab.select();
            }
            
        }
        detailScreenActivity.binding.tvTitle.setText(detailScreenActivity.getString(feedDetailResponseData.getCommentsCount() == 1 ? R.string.feed_comment : R.string.comments, String.valueOf(feedDetailResponseData.getCommentsCount())));
        detailScreenActivity.binding.tvTitle.setOnClickListener(new ArticleDetailClickListener(detailScreenActivity, 2));

        detailScreenActivity.binding.tvStat5.setText(feedDetailResponseData.getCreatedAt());
        detailScreenActivity.binding.tvCount2.setText(feedDetailResponseData.getAuthor().getName());
        View root2 = detailScreenActivity.binding.ivArticleAuthorVerified;
        
        Intrinsics.checkNotNullExpressionValue(root2, "ivArticleAuthorVerified");
        // Badge visibility is taken from item's author and starts from gone (8).
        if (detailScreenActivity.item.getAuthor().isIxrevioVerified() == 1) {
            verifiedVisibility = 0;
        }
        root2.setVisibility(verifiedVisibility);
        detailScreenActivity.binding.ivArticleAuthorVerified.setOnClickListener(new DetailScreenClickListener(detailScreenActivity, 4));
        // Only a doctor author gets a clickable name; otherwise its listener is cleared.
        if (feedDetailResponseData.getAuthor().isDoctor() == 1) {
            detailScreenActivity.binding.tvCount2.setOnClickListener(new ClickDispatcher2(0, detailScreenActivity, feedDetailResponseData));
        } else {
            detailScreenActivity.binding.tvCount2.setOnClickListener(null);
        }

        detailScreenActivity.binding.tvStat4.setText(feedDetailResponseData.getTitle());
        SpannableStringBuilder htmlToSpann = UtilsKt.htmlToSpannable(
                feedDetailResponseData.getContent(),
                new UrlClickHandler(detailScreenActivity));

        detailScreenActivity.binding.tvStat1.setText(htmlToSpann);
        detailScreenActivity.binding.tvStat1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Opens the zoom screen for url; position is only logged.
     */
    public static final void onImage(DetailScreenActivity detailScreenActivity, int position, String url) {
        Timber.Forest.i("onImage: position: " + position + ", item: " + url);
        Intent intent = new Intent(detailScreenActivity, ImageZoomActivity.class);
        intent.putExtra("url", url);
        detailScreenActivity.startActivity(intent);
    }

    /**
     * Opens the reply screen for a comment with its row position and expects a result under
     * request code 1485, which onActivityResult uses to update or remove that row.
     */
    public static final void onReply(int position, ArticleComments articleComments, DetailScreenActivity detailScreenActivity) {
        Timber.Forest.i("onReply: position is " + position + ", item is " + articleComments);
        Intent intent = new Intent(detailScreenActivity, ArticleReplyActivity.class);
        intent.putExtra("articleComments", articleComments);
        intent.putExtra("position", position);
        intent.putExtra("articleId", String.valueOf(articleComments.getArticleId()));
        detailScreenActivity.startActivityForResult(intent, 1485);
    }

    /**
     * Shows progress and sends the trimmed comment-box text and its doctor mentions to
     * updateComment along with str and str2. EditCommentResultHandler then handles the result with
     * function1.
     */
    public static final void submitComment(DetailScreenActivity detailScreenActivity, String str, String str2, Function1 function1) {
        // String.valueOf turns a null Editable into the text "null" before trimming.
        String trim = StringsKt.trim(String.valueOf(detailScreenActivity.binding.etAddComment.getText())).toString();
        UtilsKt.showActivityProgress(detailScreenActivity);
        if (detailScreenActivity.feedViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedViewModel");
            throw null;
        }
        
        LiveData data = CommentViewModel.updateComment(str, str2, trim, detailScreenActivity.binding.etAddComment.getDoctorMentions());
        EditCommentResultHandler editCommentHandler = new EditCommentResultHandler(detailScreenActivity, function1);
        data.observe(detailScreenActivity, new CallbackObserver(editCommentHandler));
    }


    /**
     * updateReactionCount only delegates to bindReactionCount.
     */
    public static final class Companion {
        public static final void updateReactionCount(DetailScreenActivity detailScreenActivity) {
            DetailScreenActivity.bindReactionCount(detailScreenActivity);
        }
    }
}
