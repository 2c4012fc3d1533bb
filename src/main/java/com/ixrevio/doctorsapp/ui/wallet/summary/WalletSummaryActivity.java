/*
 * Shows a wallet screen with the user's profile from the app-wide profile LiveData and a list of
 * wallet transactions. onCreate inflates the binding, sets the toolbar and listeners, attaches the
 * transaction adapter and then calls observeTransactions. The result handler in
 * observeTransactions hides the progress and refresh indicators, toggles the empty view and fills
 * the adapter, or shows a toast on failure. The adapter's callback opens a post, article or
 * consultation screen chosen by the transaction's module, using ids from its action data. All
 * handlers share the binding field, which onCreate sets before registering any of them.
 */
package com.ixrevio.doctorsapp.ui.wallet.summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import adapters.WalletTransactionAdapter;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.entities.wallet.history.ActionData;
import com.ixrevio.doctorsapp.entities.wallet.history.WalletHistoryResponse;
import com.ixrevio.doctorsapp.entities.wallet.history.WalletTransactionItem;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import app.binding.ProfileBinding;
import app.clicks.ClickRouter;
import app.common.UtilsKt;
import app.imagezoom.BaseActivity;
import app.network.Result;
import app.ui.callbacks.DispatchingListener;
import app.ui.listeners.ViewClickListener;
import app.ui.sort.ScreenCheckListener;

import inhouse.InhouseViewModel;
import inhouse.WalletHistoryPageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import androidx.databinding.DataBindingUtil;

public final class WalletSummaryActivity extends BaseActivity {
    public static final int INITIAL_PAGE = 0;
    /**
     * Set in onCreate; every access checks for null and throws an uninitialized-property error
     * naming "screen", so no handler may run before onCreate has set it.
     */
    public ProfileBinding binding;
    /**
     * The ViewModel is resolved on the first getValue from this activity's store, default factory
     * and creation extras; the three providers defer those reads because this initializer runs
     * during construction.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InhouseViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new ViewModelCreationExtrasProvider(this));
    /**
     * Built in the constructor around the click handler and attached to the list in onCreate.
     */
    public final WalletTransactionAdapter transactionAdapter;

    public WalletSummaryActivity() {
        // Maps a transaction item to a screen by its module; a null or unmatched module, or
        // missing action data or id, starts nothing.
        final class TransactionClickHandler extends Lambda implements Function1 {
            @Override 
            public final Object invoke(Object obj) {
                WalletTransactionItem walletTransactionItem = (WalletTransactionItem) obj;
                // The cast and null check make a null or wrongly typed element throw instead of
                // being skipped.
                Intrinsics.checkNotNullParameter(walletTransactionItem, "item");
                String module = walletTransactionItem.getModule();
                if (module != null) {
                    int hashCode = module.hashCode();
                    Context context = WalletSummaryActivity.this;
                    // The hash comparisons narrow the module to one candidate name, and each
                    // branch still calls equals, so a different string with a colliding hash falls
                    // through without navigating.
                    if (hashCode != -1313680759) {
                        if (hashCode != -732377866) {
                            if (hashCode == 3446944 && module.equals("post")) {
                                ActionData actionData = walletTransactionItem.getActionData();
                                if (actionData != null) {
                                    String postId = actionData.getPostId();
                                    if (postId != null) {
                                        // Post ids arrive as strings; toIntOrNull turns "42" into
                                        // 42, while text such as "12a" gives null and no screen
                                        // opens.
                                        Integer parsedPostId = StringsKt.toIntOrNull(postId);
                                        if (parsedPostId != null) {
                                            int postIdValue = parsedPostId.intValue();
                                            Intent intent = new Intent(context, (Class<?>) TopicPostCommentActivity.class);
                                            // The comment screen receives a post item carrying
                                            // only the id, group name and topic name set here,
                                            // with both names passed through stringOrEmpty.
                                            DiscussionPostItem discussionPostItem = new DiscussionPostItem();
                                            discussionPostItem.setId(postIdValue);
                                            discussionPostItem.setGroupName(UtilsKt.stringOrEmpty(actionData.getGroupName()));
                                            discussionPostItem.setTopicName(UtilsKt.stringOrEmpty(actionData.getTopicName()));
                                            Unit unit = Unit.INSTANCE;
                                            intent.putExtra("bundle_extra_params_post", discussionPostItem);
                                            context.startActivity(intent);
                                        }
                                    }
                                }
                            }
                        } else if (module.equals("article")) {
                            ActionData actionData = walletTransactionItem.getActionData();
                            if (actionData != null) {
                                Integer id = actionData.getId();
                                if (id != null) {
                                    int articleId = id;
                                    Intent intent = new Intent(context, (Class<?>) DetailScreenActivity.class);
                                    // The article screen gets its id as a string extra, so id 7 is
                                    // sent as "7".
                                    intent.putExtra("articleId", String.valueOf(articleId));
                                    context.startActivity(intent);
                                    actionData.getId();
                                }
                            }
                        }
                    } else if (module.equals("consultation")) {
                        ActionData actionData = walletTransactionItem.getActionData();
                        if (actionData != null) {
                            Integer id = actionData.getId();
                            if (id != null) {
                                int consultationId = id;
                                Intent intent = new Intent(context, (Class<?>) PatientConsultationProfileActivity.class);
                                // Unlike the article case, the consultation id goes as an int
                                // extra, alongside closed set to true.
                                intent.putExtra("id", consultationId);
                                intent.putExtra("closed", true);
                                context.startActivity(intent);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public TransactionClickHandler() {
                super(1);
            }
        }
        this.transactionAdapter = new WalletTransactionAdapter(new TransactionClickHandler());
    }

    /**
     * Requests wallet history as LiveData and binds each result to the screen; each call registers
     * another observer tied to this activity's lifecycle.
     */
    public final void observeTransactions() {
        InhouseViewModel inhouseViewModel = (InhouseViewModel) this.viewModel.getValue();
        // resultLiveData wraps the request built from 1 and null into LiveData that emits Result
        // values.
        LiveData data = UtilsKt.resultLiveData(new WalletHistoryPageRequest(1, null));
        // Runs for each emitted Result, first hiding the progress bar (8 is View.GONE) and
        // stopping the refresh spinner, so both clear on error as well as on success.
        final class WalletResultHandler extends Lambda implements Function1 {
            @Override 
            public final Object invoke(Object obj) {
                Result result = (Result) obj;
                final WalletSummaryActivity walletSummaryActivity = WalletSummaryActivity.this;
                ProfileBinding profileBinding = walletSummaryActivity.binding;
                if (profileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                profileBinding.progressBar.setVisibility(8);
                ProfileBinding profileBinding2 = walletSummaryActivity.binding;
                if (profileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                profileBinding2.refreshLayout.setRefreshing(false);
                // An error Result only shows its message as a toast and leaves the list as it was.
                if (result instanceof Result.Error) {
                    UtilsKt.showActivityToast(walletSummaryActivity, ((Result.Error) result).message);
                } else if (result instanceof Result.Success) {
                    WalletHistoryResponse walletHistoryResponse = (WalletHistoryResponse) ((Result.Success) result).body;
                    // A success body whose status is not 200 is handled as a failure: its message
                    // is toasted and the list is not touched.
                    if (walletHistoryResponse.getStatus() == 200) {
                        // Show the empty view only when there are no transactions
                        if (walletHistoryResponse.getPaging().getWalletTransactions().size() < 1) {
                            // setVisibility(0) is View.VISIBLE; a page with 0 items shows the
                            // included view, while a page with 3 items hides it with 8 in the else
                            // branch.
                            ProfileBinding profileBinding3 = walletSummaryActivity.binding;
                            if (profileBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("screen");
                                throw null;
                            }
                            ((LinearLayout) profileBinding3.loadingInclude.rootView).setVisibility(0);
                        } else {
                            ProfileBinding profileBinding4 = walletSummaryActivity.binding;
                            if (profileBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("screen");
                                throw null;
                            }
                            ((LinearLayout) profileBinding4.loadingInclude.rootView).setVisibility(8);
                        }
                        // The adapter receives the page's list in both branches, including when it
                        // is empty.
                        walletSummaryActivity.transactionAdapter.setItems(walletHistoryResponse.getPaging().getWalletTransactions());
                    } else {
                        UtilsKt.showActivityToast(walletSummaryActivity, walletHistoryResponse.getMessage());
                    }
                }
                return Unit.INSTANCE;
            }

            public WalletResultHandler() {
                super(1);
            }
        }
        // LiveData calls the wrapped handler on each new result while this activity is at least
        // started.
        data.observe(this, new ObserverAdapter(new WalletResultHandler()));
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflation is skipped when a binding already exists; it uses a null parent and no attach
        // because setContentView below attaches the root.
        if (this.binding == null) {
            LayoutInflater layoutInflater = getLayoutInflater();
            int i = ProfileBinding.sDefault;
            ProfileBinding profileBinding = (ProfileBinding) DataBindingUtil.inflate(layoutInflater, com.ixrevio.doctorsapp.R.layout.activity_wallet_summary, null, false);
            Intrinsics.checkNotNullExpressionValue(profileBinding, "inflate(...)");
            this.binding = profileBinding;
        }
        ViewDataBinding profileBinding2 = this.binding;
        if (profileBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        View view = profileBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        setContentView(view);
        ProfileBinding profileBinding3 = this.binding;
        if (profileBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // The toolbar becomes the support action bar with an up arrow, which onSupportNavigateUp
        // handles.
        setSupportActionBar(profileBinding3.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true); supportActionBar.setDisplayShowHomeEnabled(true);
        }
        // Null profile emissions are ignored, so the bound profile keeps its last value.
        final class ProfileHandler extends Lambda implements Function1 {
            @Override 
            public final Object invoke(Object obj) {
                ProfileResponseDataNew profileResponseDataNew = (ProfileResponseDataNew) obj;
                if (profileResponseDataNew != null) {
                    ProfileBinding profileBinding5 = WalletSummaryActivity.this.binding;
                    if (profileBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    profileBinding5.setProfileData(profileResponseDataNew);
                }
                return Unit.INSTANCE;
            }

            public ProfileHandler() {
                super(1);
            }
        }
        App app = getApp();
        // The profile LiveData lives on the App object, and passing this activity as owner limits
        // delivery to its lifecycle.
        app.profileData.observe(this, new ObserverAdapter(new ProfileHandler()));
        ProfileBinding profileBinding4 = this.binding;
        if (profileBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        profileBinding4.subtitleText.setOnClickListener(new ViewClickListener(this, 17));
        ProfileBinding profileBinding5 = this.binding;
        if (profileBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        profileBinding5.agreeCheckBox.setOnCheckedChangeListener(new ScreenCheckListener(this, 2));
        ProfileBinding profileBinding6 = this.binding;
        if (profileBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        profileBinding6.saveButton.setOnClickListener(new ClickRouter(this, 18));
        ProfileBinding profileBinding7 = this.binding;
        if (profileBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        profileBinding7.refreshLayout.setOnRefreshListener(new DispatchingListener(this, 14));
        ProfileBinding profileBinding8 = this.binding;
        if (profileBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // The adapter is attached before observeTransactions so the first result has a list to
        // fill.
        profileBinding8.itemsList.setAdapter(this.transactionAdapter);
        observeTransactions();
    }

    @Override 
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
