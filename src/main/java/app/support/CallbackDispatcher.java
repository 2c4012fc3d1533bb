/*
 * Routes many UI callbacks through one object that stores a target screen and an integer kind, and
 * each listener method switches on the kind to cast the target and act on it. Activity results
 * either trigger a reload when the result code is RESULT_OK or run an overlay-permission check at
 * launch. Swipe refreshes reset paging and reload lists. Tab configuration sets titles or moves a
 * pager. Toggle switches change the app language, reaction changes update like counts, and task
 * failures are logged before the screen is told the load failed. A kind with no case in a method
 * falls to that method's default branch.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.article.doctorArticles.DoctorArticlesActivity;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;
import com.ixrevio.doctorsapp.ui.discussion.following.FollowingGroupActivity;
import com.ixrevio.doctorsapp.ui.discussion.groups.ExploreGroupsActivity;
import com.ixrevio.doctorsapp.ui.home.callHistory.search.SearchCallHistoryActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.consultation.ConsultationActivity;

import app.ui.callbacks2.ProfileFragment;
import app.ui.callbacks2.LanguageChangeHandler;
import app.auth2.ChangeLanguageContinuation;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.widget.ToggleableView;


import app.callhistory.CallHistoryFragment;
import app.common.UtilsKt;
import androidx.core.content.ContextCompat;
import app.discussion.following.GroupForumFragment;
import app.discussion.groups.ExploreGroupsItemsHandler;
import app.discussion.posts.PostsRefreshHandler;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;
import app.article.handlers.ArticleLikeToggle;
import app.imagezoom.PermissionDialogListener;
import app.insurance.InsuranceClaimsFragment;
import app.seldario.feedback.NormeLioFragment;
import app.lists.RefreshableListFragment;
import app.locale.LocaleUtils;
import app.logging.AppLogger;
import app.reaction.Reactions;
import app.binding.EmptyStateBinding;

import java.util.ArrayList;
import java.util.List;

public final class CallbackDispatcher implements OnToggledListener,
        OnFailureListener, OnSuccessListener,
        TabLayoutMediator.TabConfigurationStrategy, MyReactButton.OnReactionChangeListener, SwipeRefreshLayout.OnRefreshListener,
        ActivityResultCallback {
    /**
     * Selects the branch each callback method runs; it is fixed at construction, so one instance
     * always behaves the same way.
     */
    public final int kind;
    /**
     * Cast in every branch to the screen type that kind implies, so a kind paired with the wrong
     * target fails with ClassCastException only when the callback fires.
     */
    public final Object target;

    public final Object get() {
        throw new UnsupportedOperationException();
    }

    public final Object apply(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onActivityResult(Object it) {
        switch (kind) {
            case 17: {
                SplashScreenActivity activity = (SplashScreenActivity) target;
                // Overlay permission is checked only from API 23, where Settings.canDrawOverlays
                // exists; older devices and devices that already grant it go straight to
                // continueLaunch.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)) {
                    // Opens the system overlay-permission screen scoped to this app through the
                    // package: URI, so the user lands on this app's own toggle.
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + activity.getPackageName()));
                    String explanation = activity.getString(R.string.draw_over_other_apps_explanation,
                            activity.getString(R.string.app_name));
                    String allow = activity.getString(R.string.draw_over_other_apps_action_allow);
                    // The intent is handed to the dialog's listener rather than started here, so
                    // the settings screen opens only if the user accepts the dialog.
                    UtilsKt.showConfirmDialog(activity, null, explanation, false, allow,
                            new PermissionDialogListener(2, activity, intent), false, null, null, false, null, null,
                            4045);
                } else {
                    // Reached on older API levels or when overlay drawing is already allowed.
                    activity.continueLaunch();
                }
                return;
            }
            case 27: {
                InsuranceClaimsFragment fragment = (InsuranceClaimsFragment) target;
                // A result code of -1 is RESULT_OK, so a cancelled or failed child screen leaves
                // the claims list untouched.
                if (((ActivityResult) it).getResultCode() == -1) {
                    fragment.reload();
                }
                return;
            }
            case 5: {
                // wg.NormeLioFragment's draft detail launcher: the lab drafts list reloads on RESULT_OK too.
                if (((ActivityResult) it).getResultCode() == -1) {
                    ((wg.NormeLioFragment) target).resetAndReload();
                }
                return;
            }
            default: {
                // Covers every kind not matched above, including kind 0.
                NormeLioFragment fragment = (NormeLioFragment) target;
                if (((ActivityResult) it).getResultCode() == -1) {
                    fragment.reload();
                }
                return;
            }
        }
    }

    public final void onChanged(boolean enabled) {
        throw new UnsupportedOperationException();
    }

    public final void onAvailable(Object provider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 15: {
                DoctorArticlesActivity activity = (DoctorArticlesActivity) target;
                // While a load is in flight, the gesture only stops the spinner, so the request
                // already running is not duplicated.
                if (activity.isLoading) {
                    ((SwipeRefreshLayout) activity.screen.swipeRefresh).setRefreshing(false);
                } else {
                    // Paging restarts from the first page at offset 0, and the list is emptied and
                    // redrawn before the fetch so stale rows never mix with page one.
                    activity.page = 1;
                    activity.offset = 0;
                    activity.articles.clear();
                    activity.adapter.notifyDataSetChanged();
                    ((LinearLayout) ((EmptyStateBinding) activity.screen.emptyState).root).setVisibility(8);
                    // Runs after the empty-state view is hidden, so the placeholder does not flash
                    // while the new page loads.
                    activity.loadArticles();
                }
                return;
            }
            case 18: {
                GroupDiscussionActivity activity = (GroupDiscussionActivity) target;
                // Always reloads from page 1 and hands the response to PostsRefreshHandler.
                activity.loadPosts(1, new PostsRefreshHandler(activity));
                return;
            }
            case 19: {
                ((TopicPostCommentActivity) target).refreshComments();
                return;
            }
            case 22: {
                ExploreGroupsActivity activity = (ExploreGroupsActivity) target;
                // The search field is cleared first and then searched with an empty query on page
                // 1, so a pull-to-refresh always shows the unfiltered first page; a null text is
                // skipped.
                Editable text = activity.getSearchText();
                if (text != null) {
                    text.clear();
                }
                activity.searchGroups(1, "", new ExploreGroupsItemsHandler(activity));
                return;
            }
            case 24: {
                CallHistoryFragment fragment = (CallHistoryFragment) target;
                fragment.page = 1;
                ArrayList<CallRequestResponseListData> callRequests = fragment.items;
                // Size is read before clear so the adapter is told how many rows left; with 20
                // items this notifies removal of positions 0 to 19.
                int size = callRequests.size();
                callRequests.clear();
                fragment.getAdapter().notifyItemRangeRemoved(0, size);
                fragment.loadItems();
                return;
            }
            case 25: {
                SearchCallHistoryActivity activity = (SearchCallHistoryActivity) target;
                // Shows the spinner explicitly before resetting to page 1 and searching again.
                activity.setRefreshing(true);
                activity.page = 1;
                ArrayList<CallRequestResponseListData> results = activity.results;
                int size = results.size();
                results.clear();
                activity.getAdapter().notifyItemRangeRemoved(0, size);
                activity.search();
                return;
            }
            default: {
                RefreshableListFragment fragment = (RefreshableListFragment) target;
                // Same guard as the articles screen: when already loading, only the spinner is
                // stopped; otherwise the fragment reloads.
                if (fragment.isLoading) {
                    ((SwipeRefreshLayout) fragment.screen.swipeRefresh).setRefreshing(false);
                } else {
                    fragment.reload();
                }
                return;
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            case 13: {
                ArticleReplyActivity activity = (ArticleReplyActivity) target;
                // Reads the tab's own position instead of the position argument and scrolls the
                // pager there with animation.
                int tabPosition = tab.getPosition();
                activity.binding.vpFeed.setCurrentItem(tabPosition, true);
                return;
            }
            default: {
                // Titles follow position: 0 is open, 1 is closed, and any other value, for example
                // 2, is insurance claims.
                Context context = (ConsultationActivity) target;
                tab.setText(context.getString(position != 0 ? position != 1 ? R.string.insurance_claims : R.string.closed
                        : R.string.open));
                return;
            }
        }
    }

    @Override
    public final void onSwitched(ToggleableView toggleableView, boolean checked) {
        switch (kind) {
            case 16: {
                Context context = (SignInActivity) target;
                // A checked switch selects French and an unchecked switch selects English, and the
                // choice is saved before the sign-in screen restarts.
                LocaleUtils.saveLanguage(context, !checked ? "en" : "fr");
                ArrayList<Intent> list = new ArrayList<>();
                list.add(new Intent(context, SignInActivity.class));
                if (list.isEmpty()) {
                    throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
                }
                Intent[] intents = list.toArray(new Intent[0]);
                // Only the first intent gets the restart flags, and it is copied first so the list
                // entry itself is not altered.
                intents[0] = new Intent(intents[0]).addFlags(268484608);
                // If startActivities reports failure, the last intent is started alone with an
                // extra flag as the fallback.
                if (!ContextCompat.startActivities(context, intents, null)) {
                    Intent intent = new Intent(intents[intents.length - 1]);
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                }
                return;
            }
            default: {
                ProfileFragment fragment = (ProfileFragment) target;
                // The loader shows before the request. The observer tied to
                // the fragment's lifecycle handles the result with the checked state.
                UtilsKt.showFragmentProgress(fragment);
                // Language code mapping matches the sign-in switch: checked is French and
                // unchecked is English.
                LiveData data = UtilsKt.toLiveData(new ChangeLanguageContinuation(!checked ? "en" : "fr", null));
                LanguageChangeHandler callback = new LanguageChangeHandler(fragment, checked);
                data.observe(fragment, result -> callback.invoke((app.network.Result) result));
                return;
            }
        }
    }

    @Override
    public final void onReactionChange(String type) {
        // Like count changes only on crossing between no reaction and some reaction; switching
        // from one reaction to another leaves the count alone.
        Object obj = target;
        int i = DetailScreenActivity.defaultIndex;
        List<String> reactionList = Reactions.NO_REACTION_LABELS;
        ArticleModel model = ((DetailScreenActivity) obj).item;
        // The else branch runs when the stored reaction is a no-reaction label and a new type is
        // given, which counts as a new like.
        if (!reactionList.contains(model.getReaction()) || type == null) {
            model = ((DetailScreenActivity) obj).item;
            // Un-liking requires a real current reaction and a null new type.
            if (!reactionList.contains(model.getReaction()) && type == null) {
                model = ((DetailScreenActivity) obj).item;
                // The isLiked guard stops a repeated null from decrementing twice; for example, a
                // count of 6 with isLiked 1 becomes 5 with isLiked 0.
                if (model.isLiked() == 1) {
                    ArticleModel model2 = ((DetailScreenActivity) obj).item;
                    model2.setLiked(0);
                    model = ((DetailScreenActivity) obj).item;
                    model.setLikesCount(model.getLikesCount() - 1);
                    DetailScreenActivity.bindLikeCount((DetailScreenActivity) obj);
                }
            }
        } else {
            model = ((DetailScreenActivity) obj).item;
            // For example, a count of 5 with isLiked 0 and a chosen type becomes 6 with isLiked 1,
            // and the label is redrawn.
            if (model.isLiked() == 0) {
                ArticleModel model3 = ((DetailScreenActivity) obj).item;
                model3.setLiked(1);
                model = ((DetailScreenActivity) obj).item;
                model.setLikesCount(model.getLikesCount() + 1);
                DetailScreenActivity.bindLikeCount((DetailScreenActivity) obj);
            }
        }
        ArticleModel model4 = ((DetailScreenActivity) obj).item;
        // The new type is stored after the count logic, because that logic compares against the
        // previous reaction.
        model4.setReaction(type);
        // The server toggle runs after the local update, with ArticleLikeToggle handling the
        // response.
        ArticleLikeToggle articleLikeToggle = new ArticleLikeToggle((DetailScreenActivity) obj);
        ((DetailScreenActivity) obj).toggleReaction(type, articleLikeToggle);
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (kind) {
            case 9: {
                throw new UnsupportedOperationException();
            }
            case 10:
                throw new UnsupportedOperationException();
            case 20: {
                FollowingGroupActivity activity = (FollowingGroupActivity) target;
                // Logs the exception text and stack trace, then lets the screen leave its loading
                // state.
                AppLogger.TREE.log(String.valueOf(exc));
                exc.printStackTrace();
                activity.onLoadFailed();
                return;
            }
            default: {
                GroupForumFragment fragment = (GroupForumFragment) target;
                AppLogger.TREE.log(String.valueOf(exc));
                exc.printStackTrace();
                fragment.onLoadFailed();
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        throw new UnsupportedOperationException();
    }

    /**
     * The argument order is target first, then kind.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
