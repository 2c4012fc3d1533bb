/*
 * Shows the user's wallet transactions as a paged list. onCreate sets up the list and requests the
 * first page, and a scroll listener requests each further page once the end of the list is
 * visible. The page-result handler appends the items and advances the paging counters. isLoading,
 * nextPage and totalPages are shared by loadNextPage, the scroll listener and that handler; they
 * keep scrolling from starting a request while one is pending and stop it once every page is
 * fetched. Tapping a transaction opens the post, article or consultation it refers to.
 */
package com.ixrevio.doctorsapp.ui.wallet.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.WalletTransactionAdapter;

import app.imagezoom.BaseActivity;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.wallet.history.ActionData;
import com.ixrevio.doctorsapp.entities.wallet.history.WalletTransactionItem;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import app.imageselect.ClickHandler;

import java.util.ArrayList;

import app.binding.ContentListBinding;

import app.ui.callbacks.DispatchingListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.common.UtilsKt;

import inhouse.InhouseViewModel;
import inhouse.WalletHistoryPageRequest;

import kotlin.text.StringsKt;
import androidx.appcompat.app.ActionBar;
import kotlin.jvm.functions.Function1;

public final class WalletHistoryActivity extends BaseActivity {
    public static final int STABLE_FLAGS;
    public static final int INITIAL_PAGE = 1;
    /**
     * Assigned in onCreate; reads elsewhere throw if it is still null.
     */
    public ContentListBinding binding;
    /**
     * True from loadNextPage until the page result arrives; the scroll listener starts no request
     * in between.
     */
    public boolean isLoading;
    /**
     * Starts at 0 and is set from each successful response, so with nextPage at 1 the scroll
     * listener stays idle until the first page has loaded.
     */
    public int totalPages;
    public final WalletTransactionAdapter adapter;
    /**
     * All loaded items in page order; the result handler appends to it and reports inserted ranges
     * against its previous size.
     */
    public final ArrayList<WalletTransactionItem> transactions;
    /**
     * The page the next request asks for; starts at 1 and rises by one only on a 200 response.
     */
    public int nextPage;
    public final ViewModelLazy viewModel$delegate;

    static {
        STABLE_FLAGS = 0;
    }

    public WalletHistoryActivity() {
        WalletHistoryActivity$special$$inlined$viewModels$default$3 factoryProducer = new WalletHistoryActivity$special$$inlined$viewModels$default$3(this);
        // The view model is built lazily from the activity's own store, default factory and
        // default extras, so constructing the activity does not touch them.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(InhouseViewModel.class), new WalletHistoryActivity$special$$inlined$viewModels$default$1(this), factoryProducer, new WalletHistoryActivity$special$$inlined$viewModels$default$2(this));

        // Opens the screen that belongs to the module of the clicked transaction.
        final class ItemClickHandler extends Lambda implements Function1 {
            public ItemClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                WalletTransactionItem item = (WalletTransactionItem) o;
                Intrinsics.checkNotNullParameter(item, "item");
                String module = item.getModule();
                // A null module or any module other than post, article or consultation opens
                // nothing; the null check comes first because switching on a null string throws.
                if (module != null) {
                    Context context = WalletHistoryActivity.this;
                    switch (module) {
                        case "post": {
                            ActionData actionData = item.getActionData();
                            if (actionData != null) {
                                String postId = actionData.getPostId();
                                if (postId != null) {
                                    // Post ids arrive as strings; one that does not parse as an
                                    // integer, such as "abc", opens nothing.
                                    Integer postNumber = StringsKt.toIntOrNull(postId);
                                    if (postNumber != null) {
                                        int intValue = postNumber;
                                        Intent intent = new Intent(context, TopicPostCommentActivity.class);
                                        DiscussionPostItem post = new DiscussionPostItem();
                                        post.setId(intValue);
                                        // Missing group or topic names are passed as empty
                                        // strings, so the post screen never receives null for
                                        // them.
                                        post.setGroupName(java.util.Objects.toString(actionData.getGroupName(), ""));
                                        post.setTopicName(java.util.Objects.toString(actionData.getTopicName(), ""));
                                        Unit unit = Unit.INSTANCE;
                                        intent.putExtra("bundle_extra_params_post", post);
                                        context.startActivity(intent);
                                    }
                                }
                            }
                            break;
                        }
                        case "article": {
                            ActionData actionData = item.getActionData();
                            if (actionData != null) {
                                Integer id = actionData.getId();
                                if (id != null) {
                                    int intValue = id;
                                    Intent intent = new Intent(context, DetailScreenActivity.class);
                                    // The article screen gets its id as a string, while the
                                    // consultation screen below gets an int, so the two extras are
                                    // built differently.
                                    intent.putExtra("articleId", String.valueOf(intValue));
                                    context.startActivity(intent);
                                    actionData.getId();
                                }
                            }
                            break;
                        }
                        case "consultation": {
                            ActionData actionData = item.getActionData();
                            if (actionData != null) {
                                Integer id = actionData.getId();
                                if (id != null) {
                                    int intValue = id;
                                    Intent intent = new Intent(context, PatientConsultationProfileActivity.class);
                                    intent.putExtra("id", intValue);
                                    // The consultation screen is always opened with the closed
                                    // flag set to true.
                                    intent.putExtra("closed", true);
                                    context.startActivity(intent);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        adapter = new WalletTransactionAdapter(new ItemClickHandler());
        transactions = new ArrayList<>();
        nextPage = 1;
    }

    public final void loadNextPage() {
        // Set before the request, so a scroll event that comes before the result cannot start a
        // second request for the same page.
        this.isLoading = true;
        InhouseViewModel viewModel = (InhouseViewModel) viewModel$delegate.getValue();
        int page = this.nextPage;
        // Each call builds a new request for the current nextPage and a new LiveData, observed
        // with this activity as lifecycle owner, so results arrive only while it is started.
        LiveData data = UtilsKt.liveDataOf(new WalletHistoryPageRequest(page, null));
        WalletHistoryActivity$loadNextPage$1 resultHandler = new WalletHistoryActivity$loadNextPage$1(this);
        data.observe(this, new FunctionObserver(resultHandler));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new activity instance has no binding yet, so the layout is inflated here through data
        // binding, without a parent.
        if (this.binding == null) {
            LayoutInflater layoutInflater = getLayoutInflater();
            int marker = ContentListBinding.DEFAULT_FLAG;
            ContentListBinding inflate = (ContentListBinding) DataBindingUtil.inflate(layoutInflater,
                    R.layout.activity_wallet_history, null, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            this.binding = inflate;
        }
        ViewDataBinding contentListBinding = this.binding;
        if (contentListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        View root = contentListBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setContentView(root);
        ContentListBinding contentListBinding2 = this.binding;
        if (contentListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // The toolbar becomes the action bar with an up arrow; taps on it go to
        // onSupportNavigateUp, which acts as back.
        setSupportActionBar(contentListBinding2.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true); supportActionBar.setDisplayShowHomeEnabled(true);
        }
        ContentListBinding contentListBinding3 = this.binding;
        if (contentListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // The adapter is attached before the first load, so the ranges the result handler reports
        // have a list to update.
        contentListBinding3.recyclerList.setAdapter(this.adapter);
        ContentListBinding contentListBinding4 = this.binding;
        if (contentListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // Loads the next page once the end of the list is scrolled into view.
        contentListBinding4.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only downward scrolls in a linear list count; scrolling up or not at all
                // vertically (dy <= 0), or any other layout manager, returns at once.
                if (!(layoutManager instanceof LinearLayoutManager) || dy <= 0) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int childCount = linearLayoutManager.getChildCount();
                int itemCount = linearLayoutManager.getItemCount();
                int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                WalletHistoryActivity walletHistoryActivity = WalletHistoryActivity.this;
                // Loads when no request is pending, the visible rows reach the end of the list and
                // pages remain. For example, with 10 rows visible from position 15 in a 25-item
                // list, 10 + 15 = 25 is not below 25, so page 2 is requested if totalPages is at
                // least 2.
                if (walletHistoryActivity.isLoading || childCount + findFirstVisibleItemPosition < itemCount || walletHistoryActivity.nextPage > walletHistoryActivity.totalPages) {
                    return;
                }
                walletHistoryActivity.loadNextPage();
            }
        });
        // The adapter is given the transactions list, which the result handler later appends to.
        adapter.setItems(this.transactions);
        ContentListBinding contentListBinding5 = this.binding;
        if (contentListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        contentListBinding5.swipeRefresh.setOnRefreshListener(new DispatchingListener(this, 13));
        ContentListBinding contentListBinding6 = this.binding;
        if (contentListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        contentListBinding6.actionButton.setOnClickListener(new ClickHandler(this, 13));
        // Requests page 1 directly, because the scroll listener stays idle while totalPages is
        // still 0.
        loadNextPage();
    }
}
