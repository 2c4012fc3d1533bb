package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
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

import app.ui.callbacks3.Callbacks;

import app.analytics.AnalyticsProxy;
import app.analytics.AnalyticsReceiver;
import app.analytics.connector.AnalyticsConnector;
import app.analytics.connector.Registration;
import com.google.firebase.FirebaseApiNotAvailableException;
import app.breadcrumbs.BreadcrumbRegistry;
import app.callhistory.CallHistoryFragment;
import app.check.CheckUnavailableException;
import app.common.UtilsKt;
import androidx.core.content.ContextCompat;
import app.components.InteropComponent;
import app.config.RolloutsRegistrar;
import app.crashlog.CrashLog;
import app.crumbs.BreadcrumbHandler;
import app.deferred.DeferredComponentHolder;
import app.discussion.following.GroupForumFragment;
import app.discussion.groups.ExploreGroupsItemsHandler;
import app.discussion.posts.PostsRefreshHandler;
import app.emoji.Reaction;
import app.emoji.ReactionListener;
import app.eventlog.TimedEventLogger;
import app.article.handlers.ArticleLikeToggle;
import app.files.ReportFiles;
import app.imagezoom.PermissionDialogListener;
import app.inject.Deferred;
import app.inject.Provider;
import app.insurance.InsuranceClaimsFragment;
import app.seldario.feedback.NormeLioFragment;
import app.listeners.CallbackRegistry;
import app.lists.RefreshableListFragment;
import app.locale.LocaleUtils;
import app.logging.AppLogger;
import app.messaging.TopicSync;
import app.origin.OriginEventLogger;
import app.persistence.EventStore;
import app.persistence.MetricsStore;
import app.reaction.Reactions;
import app.reports.ErrorReportData;
import app.repository.SettingsRepository;
import app.scheduling.ContextInitializer;
import app.scheduling.UploadRunner;
import app.sessions.SessionEvent;
import app.sessions.SessionEvents;
import app.sync.SyncGuard;
import app.tasks.TaskRunnable;
import app.text.Charsets;
import app.tokens.ExecutorCallback;
import app.tokens.TokenFetcher;
import app.transform.Transformer;
import app.transport.TransportContext;
import app.binding.EmptyStateBinding;
import app.work.Job;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * One object serves many callback interfaces. The kind number picks the branch in each method, and
 * target must be the type that branch casts to, or the cast throws ClassCastException.
 */
public final class CallbackDispatcher implements CallbackRegistry.Listener, OnToggledListener, SyncGuard.Section,
        Deferred.Handler, OnFailureListener, OnSuccessListener, Transformer,
        TabLayoutMediator.TabConfigurationStrategy, ReactionListener, SwipeRefreshLayout.OnRefreshListener, Job,
        ActivityResultCallback {
    public final int kind;
    public final Object target;

    @Override
    public final Object get() {
        // Kinds 3 and default do their work for side effects only and return null.
        switch (kind) {
            case 2:
                return ((EventStore) target).cleanUp();
            case 3:
                ((UploadRunner) target).metricsStore.reset();
                return null;
            case 4:
                return ((MetricsStore) target).loadMetrics();
            default: {
                ContextInitializer initializer = (ContextInitializer) target;
                // Every active context is handed back to the scheduler, so nothing left active is
                // dropped.
                for (TransportContext context : initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a SessionEvent. The encoded text is logged at debug level, then
        // returned as bytes in Charsets.DEFAULT.
        SessionEvent event = (SessionEvent) obj;
        String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event);
        Log.d("EventGDTLogger", "Session Event: ".concat(encoded));
        return encoded.getBytes(Charsets.DEFAULT);
    }

    @Override
    public final void onActivityResult(Object it) {
        switch (kind) {
            case 17: {
                SplashScreenActivity activity = (SplashScreenActivity) target;
                // Settings.canDrawOverlays exists only from API 23. Below that, or once the
                // overlay permission is granted, launch continues at once.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)) {
                    // This intent opens the overlay settings screen for this package only. The
                    // dialog listener starts it.
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + activity.getPackageName()));
                    String explanation = activity.getString(R.string.draw_over_other_apps_explanation,
                            activity.getString(R.string.app_name));
                    String allow = activity.getString(R.string.draw_over_other_apps_action_allow);
                    UtilsKt.showConfirmDialog(activity, null, explanation, false, allow,
                            new PermissionDialogListener(2, activity, intent), false, null, null, false, null, null,
                            4045);
                } else {
                    activity.continueLaunch();
                }
                return;
            }
            case 27: {
                InsuranceClaimsFragment fragment = (InsuranceClaimsFragment) target;
                // -1 is Activity.RESULT_OK. A cancelled or failed result leaves the list as it
                // was.
                if (((ActivityResult) it).getResultCode() == -1) {
                    fragment.reload();
                }
                return;
            }
            default: {
                NormeLioFragment fragment = (NormeLioFragment) target;
                // Reload only on RESULT_OK, as in kind 27.
                if (((ActivityResult) it).getResultCode() == -1) {
                    fragment.reload();
                }
                return;
            }
        }
    }

    @Override
    public final void onChanged(boolean enabled) {
        // Here target is the message string passed in by SdkRuntimeException.
        String str = (String) target;
        if (enabled) {
            try {
                ErrorReportData report = new ErrorReportData(str);
                // A report without a message or a timestamp is dropped and no file is written.
                if (report.message == null || report.timestamp == null) {
                    return;
                }
                // Any failure while building or writing the report is swallowed, so this callback
                // never throws.
                ReportFiles.write(report.fileName, report.toString());
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onAvailable(Provider provider) {
        switch (kind) {
            case 6: {
                AnalyticsProxy proxy = (AnalyticsProxy) target;
                CrashLog log = CrashLog.DEFAULT;
                log.debug("AnalyticsConnector now available.");
                AnalyticsConnector connector = (AnalyticsConnector) provider.get();
                OriginEventLogger originLogger = new OriginEventLogger(connector);
                AnalyticsReceiver receiver = new AnalyticsReceiver();
                // The "clx" origin is tried first. "crash" is used only when that registration is
                // refused.
                Registration registration = connector.register("clx", receiver);
                if (registration == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics",
                                "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
                    }
                    registration = connector.register("crash", receiver);
                    if (registration != null) {
                        Log.w("FirebaseCrashlytics",
                                "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                                null);
                    }
                }
                // A null registration after both tries means another listener already holds the
                // slot. In that case no breadcrumbs or event logger are attached.
                if (registration != null) {
                    log.debug("Registered Firebase Analytics listener.");
                    BreadcrumbRegistry breadcrumbs = new BreadcrumbRegistry(7);
                    TimedEventLogger eventLogger = new TimedEventLogger(originLogger, TimeUnit.MILLISECONDS);
                    // This runs under the proxy's lock, so handlers queued concurrently are
                    // neither lost nor added after the hand-over. Receiver and proxy end up
                    // sharing the same breadcrumb registry and logger.
                    synchronized (proxy) {
                        // hand over the handlers queued before analytics became available
                        for (BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>) proxy.pendingHandlers) {
                            breadcrumbs.add(handler);
                        }
                        receiver.breadcrumbSource = breadcrumbs;
                        receiver.eventLogger = eventLogger;
                        proxy.breadcrumbSource = breadcrumbs;
                        proxy.eventLogger = eventLogger;
                    }
                } else {
                    log.warn("Could not register Firebase Analytics listener; a listener is already registered.",
                            null);
                }
                return;
            }
            case 7: {
                ((RolloutsRegistrar) provider.get()).register();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
                return;
            }
            default: {
                DeferredComponentHolder holder = (DeferredComponentHolder) target;
                InteropComponent component = (InteropComponent) provider.get();
                // This publishes the component to whoever reads the holder's reference once the
                // provider is available.
                holder.reference.set(component);
                return;
            }
        }
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 15: {
                DoctorArticlesActivity activity = (DoctorArticlesActivity) target;
                // While a load is in flight, only the spinner is stopped, so a second overlapping
                // request is never started.
                if (activity.isLoading) {
                    ((SwipeRefreshLayout) activity.screen.swipeRefresh).setRefreshing(false);
                } else {
                    // Paging restarts from page 1, offset 0. The list is emptied and the
                    // empty-state view hidden before the first page loads.
                    activity.page = 1;
                    activity.offset = 0;
                    activity.articles.clear();
                    activity.adapter.notifyDataSetChanged();
                    ((LinearLayout) ((EmptyStateBinding) activity.screen.emptyState).root).setVisibility(8);
                    activity.loadArticles();
                }
                return;
            }
            case 18: {
                GroupDiscussionActivity activity = (GroupDiscussionActivity) target;
                // Page 1 is reloaded, and the handler receives the fresh posts.
                activity.loadPosts(1, new PostsRefreshHandler(activity));
                return;
            }
            case 19: {
                ((TopicPostCommentActivity) target).refreshComments();
                return;
            }
            case 22: {
                ExploreGroupsActivity activity = (ExploreGroupsActivity) target;
                Editable text = ((TextInputEditText) activity.binding.searchInput).getText();
                // The search field is cleared and page 1 is fetched with an empty query, so the
                // refresh shows the unfiltered list.
                if (text != null) {
                    text.clear();
                }
                activity.searchGroups(1, "", new ExploreGroupsItemsHandler(activity));
                return;
            }
            case 24: {
                CallHistoryFragment fragment = (CallHistoryFragment) target;
                fragment.page = 1;
                ArrayList<CallRequestResponseListData> callRequests = fragment.callRequests;
                // The size is taken before clear() so the adapter hears how many rows went. For
                // example, 20 items gives a removal of rows 0 through 19.
                int size = callRequests.size();
                callRequests.clear();
                fragment.getAdapter().notifyItemRangeRemoved(0, size);
                fragment.loadCallHistory();
                return;
            }
            case 25: {
                SearchCallHistoryActivity activity = (SearchCallHistoryActivity) target;
                // The refreshing flag is set before the search starts, and paging restarts at page
                // 1.
                activity.isRefreshing = true;
                activity.page = 1;
                ArrayList<CallRequestResponseListData> results = activity.results;
                int size = results.size();
                results.clear();
                // The size is captured before clear(), as in kind 24, so the removal range matches
                // the old row count.
                activity.adapter.notifyItemRangeRemoved(0, size);
                activity.search();
                return;
            }
            default: {
                RefreshableListFragment fragment = (RefreshableListFragment) target;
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
                int tabPosition = tab.getPosition();
                activity.binding.viewPager.b(tabPosition, true);
                return;
            }
            default: {
                Context context = (ConsultationActivity) target;
                // Position 0 is "open" and 1 is "closed". Every other position is "insurance
                // claims".
                tab.b(context.getString(position != 0 ? position != 1 ? R.string.insurance_claims : R.string.closed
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
                // Checked selects "fr" and unchecked selects "en". The sign-in screen is then
                // restarted so the new locale takes effect.
                LocaleUtils.setLocale(context, !checked ? "en" : "fr");
                ArrayList<Intent> list = new ArrayList<>();
                list.add(new Intent(context, SignInActivity.class));
                if (list.isEmpty()) {
                    throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
                }
                Intent[] intents = list.toArray(new Intent[0]);
                intents[0] = new Intent(intents[0]).addFlags(268484608);
                // If startActivities is refused, only the last intent is started on its own, with
                // a new-task flag added.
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
                // Same mapping as kind 16: checked is "fr", unchecked is "en".
                LiveData data = UtilsKt.toLiveDataOf(new ChangeLanguageContinuation(!checked ? "en" : "fr", null));
                LanguageChangeHandler callback = new LanguageChangeHandler(fragment, checked);
                data.observe(fragment, result -> callback.invoke((app.network.Result) result));
                return;
            }
        }
    }

    @Override
    public final void onReaction(Reaction emojiModel) {
        Object obj = target;
        int i = DetailScreenActivity.defaultIndex;
        List<String> reactionList = Reactions.ACTION_LABELS;
        ArticleModel model = ((DetailScreenActivity) obj).item;
        // The like count changes only when the liked flag actually flips, so a repeated event
        // never counts twice. An unlike happens only when the stored reaction is not a known label
        // and the new type is null. A like happens only when the stored reaction is a known label
        // and the new type is non-null.
        if (!reactionList.contains(model.getReaction()) || emojiModel.type == null) {
            model = ((DetailScreenActivity) obj).item;
            if (!reactionList.contains(model.getReaction()) && emojiModel.type == null) {
                model = ((DetailScreenActivity) obj).item;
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
            if (model.isLiked() == 0) {
                ArticleModel model3 = ((DetailScreenActivity) obj).item;
                model3.setLiked(1);
                model = ((DetailScreenActivity) obj).item;
                model.setLikesCount(model.getLikesCount() + 1);
                DetailScreenActivity.bindLikeCount((DetailScreenActivity) obj);
            }
        }
        // The reaction is stored locally before the request, even when the like flag did not
        // change.
        ArticleModel model4 = ((DetailScreenActivity) obj).item;
        model4.setReaction(emojiModel.type);
        ArticleLikeToggle articleLikeToggle = new ArticleLikeToggle((DetailScreenActivity) obj);
        ((DetailScreenActivity) obj).toggleReaction(emojiModel.type, articleLikeToggle);
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (kind) {
            case 9: {
                TokenFetcher.Callback callback = (TokenFetcher.Callback) target;
                // These two exceptions yield a null result rather than an error.
                if ((exc instanceof FirebaseApiNotAvailableException) || (exc instanceof CheckUnavailableException)) {
                    ((ExecutorCallback) callback).onResult(null);
                    return;
                }
                String message = exc.getMessage();
                ExecutorCallback executorCallback = (ExecutorCallback) callback;
                Executor executor = executorCallback.executor;
                // Any other failure is reported with its message on the callback's own executor,
                // not on the calling thread.
                TaskRunnable runnable = new TaskRunnable(14, executorCallback.listener, message);
                executor.execute(runnable);
                return;
            }
            case 10:
                ((TaskCompletionSource) target).setException(exc);
                return;
            case 20: {
                FollowingGroupActivity activity = (FollowingGroupActivity) target;
                // Both forum screens log the failure, then let the screen show its failed-load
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
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
        TopicSync topicSync = (TopicSync) obj;
        com.google.firebase.messaging.a_2 sharedStore = FirebaseMessaging.m;
        // A sync is scheduled only when g() is true and the store has a pending task.
        if (firebaseMessaging.g() && topicSync.store.nextTask() != null) {
            boolean scheduled;
            // The flag is read under the lock on topicSync. An immediate sync is requested only if
            // none is already scheduled.
            synchronized (topicSync) {
                scheduled = topicSync.syncScheduled;
            }
            if (!scheduled) {
                topicSync.scheduleSync(0L);
            }
        }
    }

    /**
     * The argument order is target, then kind.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
