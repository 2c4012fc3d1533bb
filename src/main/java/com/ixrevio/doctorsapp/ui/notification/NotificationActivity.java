/*
 * Shows the doctor's notifications as a paged list split into today and earlier sections, and
 * routes row taps and deep links to other screens. onCreate wires the binding, adapter, scroll
 * pager and refresh, then requests page 1 when profile data is loaded. Each request goes through
 * loadNotifications, whose callback appends grouped rows to the shared notifications list and
 * tells the adapter the inserted range. The scroll listener and that callback share page,
 * totalCount and isLoading: the listener sets isLoading and bumps page, and the callback clears
 * isLoading and may roll page back. Taps reach NotificationClickListener, which calls back into
 * markAsRead and openPostDetail.
 */
package com.ixrevio.doctorsapp.ui.notification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.imagezoom.BaseActivity;

import app.binding.ListScreenBinding2;
import androidx.databinding.DataBindingUtil;

import kotlin.Unit;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.AppLifeCycleService;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.notification.NotificationData;
import com.ixrevio.doctorsapp.entities.notification.NotificationResponse;
import com.ixrevio.doctorsapp.entities.notification.Payload;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import app.common.UtilsKt;

import app.deeplink.DeepLinkRouter;
import app.fcm.ClearInvitationCallback;

import events.DeepLinkCompleteListener;

import app.handlers.DispatchListener;

import app.network.Result;

import notification2.LoadNotificationsBlock;
import notification2.MarkReadBlock;
import notification2.NotificationAdapter;
import notification2.NotificationViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import androidx.appcompat.app.ActionBar;
import androidx.core.os.BundleKt;
import com.google.firebase.database.FirebaseDatabase;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class NotificationActivity extends BaseActivity {

    public static final int RETRY_COUNT = 0;

    /**
     * Assigned in onCreate; each read checks for null first and throws Kotlin's
     * uninitialized-property exception named "screen", so any access before onCreate fails loudly.
     */
    public ListScreenBinding2 binding;

    /**
     * Builds NotificationViewModel from the three providers, which are only asked for the store,
     * factory and extras when getValue is first called.
     */
    public final ViewModelLazy viewModel$delegate;

    /**
     * Created in onCreate; the click listener and the load callback read it to report changed and
     * inserted rows.
     */
    public NotificationAdapter adapter;

    /**
     * Last page number requested: set to 1 in onCreate, raised by one per scroll-triggered load
     * and stepped back when that later page fails.
     */
    public int page;

    /**
     * Server total from the latest successful page. While it is still 0, the scroll check 0 >= 0
     * turns away every further load.
     */
    public int totalCount;

    /**
     * Keeps page requests from overlapping: it is set before each request and cleared first thing
     * in the result callback, on error and on success alike.
     */
    public boolean isLoading;

    /**
     * Rows shown by the adapter, header rows and notifications mixed in display order; this file
     * hands it to the adapter in onCreate and afterwards only appends to it.
     */
    public final ArrayList<NotificationData> notifications;

    /**
     * Child count and item count captured on each downward scroll for the end-of-list test;
     * totalItemCount below holds the second.
     */
    public int visibleCount;

    public int totalItemCount;

    /**
     * Opens the post's comment screen with a DiscussionPostItem that carries only the payload's
     * post id, group name and topic name under "bundle_extra_params_post"; the click listener uses
     * it for several notification types.
     */
    public final void openPostDetail(NotificationData notificationData) {
        Intent intent = new Intent(this, (Class<?>) TopicPostCommentActivity.class);
        Pair[] pairs = new Pair[1];
        DiscussionPostItem discussionPostItem = new DiscussionPostItem();
        discussionPostItem.setId(notificationData.getPayload().getPostId());
        discussionPostItem.setGroupName(notificationData.getPayload().getGroupName());
        discussionPostItem.setTopicName(notificationData.getPayload().getTopicName());
        pairs[0] = new Pair<>("bundle_extra_params_post", discussionPostItem);
        intent.putExtras(BundleKt.bundleOf(pairs));
        startActivity(intent);
    }

    /**
     * Each provider reads from this activity only when invoked, so the ViewModelLazy can be built
     * here before the activity is attached; the list exists now so onCreate can hand it to the
     * adapter.
     */
    public NotificationActivity() {
        DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider(this);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
        this.notifications = new ArrayList<>();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 100 is acted on; any other result just goes to super.
        if (requestCode == 100) {
            // When run, replaces the app's pending logout callback with ClearInvitationCallback
            // and starts listening for invitations with DefaultInvitationHandler.
            final class RemoveInvitationCallback extends Lambda implements Function0 {
                RemoveInvitationCallback() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    BaseActivity baseActivity = NotificationActivity.this;
                    baseActivity.getApp().setPendingLogoutCallback(ClearInvitationCallback.INSTANCE);
                    Timber.Forest.d("HomeActivity Remove Invitation Callback.");
                    baseActivity.getApp().listenForInvitation(DefaultInvitationHandler.INSTANCE);
                    return Unit.INSTANCE;
                }
            }
            // Installs that callback as the app's pending logout callback, then stops
            // AppLifeCycleService and registers the device token.
            getApp().setPendingLogoutCallback(new RemoveInvitationCallback());
            stopService(new Intent(this, (Class<?>) AppLifeCycleService.class));
            registerDeviceToken();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, then set as the content view on the next
        // lines.
        ListScreenBinding2 inflate = (ListScreenBinding2) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_notification, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        ListScreenBinding2 actionBarScreen = this.binding;
        if (actionBarScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        setSupportActionBar(actionBarScreen.actionBar);
        ListScreenBinding2 emptyViewScreen = this.binding;
        if (emptyViewScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((MaterialTextView) emptyViewScreen.includedLayout.noDataText).setText(getString(R.string.msg_no_data_notification));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ListScreenBinding2 titleScreen = this.binding;
        if (titleScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        titleScreen.actionBar.setTitleTextAppearance(this, R.style.ActivityTitle);
        // Given a URL from a row, wraps it in a DeepLinkRouter, shows the activity progress
        // indicator and resolves router.link through Firebase Dynamic Links;
        // DeepLinkCompleteListener receives the outcome.
        final class DeepLinkCallback extends Lambda implements Function1 {
            DeepLinkCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String url = (String) o;
                Intrinsics.checkNotNullParameter(url, "url");
                NotificationActivity notificationActivity = NotificationActivity.this;
                DeepLinkRouter deepLinkRouter = new DeepLinkRouter(notificationActivity, url);
                UtilsKt.showActivityProgress(notificationActivity);
                FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(deepLinkRouter.link)).addOnCompleteListener(new DeepLinkCompleteListener(notificationActivity, deepLinkRouter, 2));
                return Unit.INSTANCE;
            }
        }
        // The adapter gets the image request manager, the click listener bound to this activity
        // and the deep-link callback.
        this.adapter = new NotificationAdapter(getRequestManager(), new NotificationClickListener(this), new DeepLinkCallback());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ListScreenBinding2 layoutManagerScreen = this.binding;
        if (layoutManagerScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        layoutManagerScreen.recyclerView.setLayoutManager(linearLayoutManager);
        ListScreenBinding2 adapterScreen = this.binding;
        if (adapterScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        NotificationAdapter notificationAdapter = this.adapter;
        if (notificationAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapterScreen.recyclerView.setAdapter(notificationAdapter);
        ListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter is given this same list; loadNotifications later appends to it and reports
        // the inserted range instead of submitting a new list.
        listAdapter.submitList(this.notifications);
        ListScreenBinding2 scrollScreen = this.binding;
        if (scrollScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // Loads the next page when the user scrolls down to the end of the list.
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Upward scrolls and scrolls with no vertical movement (dy <= 0) are ignored.
                if (dy > 0) {
                    NotificationActivity.this.visibleCount = linearLayoutManager.getChildCount();
                    NotificationActivity.this.totalItemCount = linearLayoutManager.getItemCount();
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    NotificationActivity.this.getClass();
                    NotificationActivity notificationActivity = NotificationActivity.this;
                    // Stops when a request is in flight, when the end is not yet visible, or when
                    // every server notification is held. Example: 8 children shown from position
                    // 12 with 20 items gives 8 + 12 = 20, not below 20, so loading goes on if
                    // fewer than totalCount notifications are held.
                    if (notificationActivity.isLoading || notificationActivity.visibleCount + findFirstVisibleItemPosition < notificationActivity.totalItemCount || notificationActivity.loadedNotificationCount() >= notificationActivity.totalCount) {
                        return;
                    }
                    // page and isLoading change before the request goes out, so a second scroll
                    // event in the meantime is turned away by the guard.
                    notificationActivity.page++;
                    notificationActivity.isLoading = true;
                    ProfileResponseDataNew profileResponseDataNew = (ProfileResponseDataNew) notificationActivity.getApp().getProfileData().getValue();
                    if (profileResponseDataNew != null) {
                        // The doctor id sent is the profile id turned into a string.
                        notificationActivity.loadNotifications(notificationActivity.page, String.valueOf(profileResponseDataNew.getId()));
                    }
                }
            }
        };
        scrollScreen.recyclerView.addOnScrollListener(scrollListener);
        ListScreenBinding2 refreshScreen = this.binding;
        if (refreshScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        DispatchListener refreshListener = new DispatchListener(this, 1);
        refreshScreen.swipeRefresh.setOnRefreshListener(refreshListener);
        // First page: the flag blocks scroll loads and the progress bar shows (0 is View.VISIBLE)
        // until the callback hides it.
        this.page = 1;
        this.isLoading = true;
        ListScreenBinding2 progressScreen = this.binding;
        if (progressScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        progressScreen.loadingProgress.setVisibility(0);
        ProfileResponseDataNew profileResponseDataNew = (ProfileResponseDataNew) getApp().getProfileData().getValue();
        if (profileResponseDataNew != null) {
            loadNotifications(this.page, String.valueOf(profileResponseDataNew.getId()));
        }
        // Sets the counter at badge_count/<userId>/notification_count in Firebase Realtime
        // Database to 0, then sets the app's token LiveData to "0".
        FirebaseDatabase.getInstance().getReference().child("badge_count").child(getApp().getUserId()).child("notification_count").setValue(0);
        getApp().getTokenLiveData().setValue("0");
    }

    /**
     * Counts only rows that are not headers, so section headings never count against the server
     * total. Example: today header, 3 items, earlier header, 5 items gives 8.
     */
    private int loadedNotificationCount() {
        int count = 0;
        for (NotificationData item : this.notifications) {
            if (!item.isHeader()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Requests one page for the doctor id and hands the result to NotificationsCallback. Each call
     * builds a fresh LiveData from LoadNotificationsBlock and observes it with this activity as
     * owner, so the observer is removed when the activity is destroyed.
     */
    public final void loadNotifications(int pageNumber, String doctorId) {
        // Creates the view model on first use.
        NotificationViewModel notificationViewModel = (NotificationViewModel) this.viewModel$delegate.getValue();
        Intrinsics.checkNotNullParameter(doctorId, "doctorId");
        final class NotificationsCallback extends Lambda implements Function1 {
            NotificationsCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Result result = (Result) o;
                NotificationActivity notificationActivity = NotificationActivity.this;
                ListScreenBinding2 progressScreen = notificationActivity.binding;
                if (progressScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // Progress bar and refresh spinner are hidden (8 is View.GONE) and isLoading is
                // cleared before the result is examined, so both error and success reopen paging.
                progressScreen.loadingProgress.setVisibility(8);
                ListScreenBinding2 refreshScreen = notificationActivity.binding;
                if (refreshScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                refreshScreen.swipeRefresh.setRefreshing(false);
                notificationActivity.isLoading = false;
                if (result instanceof Result.Error) {
                    // A failed later page is handed back: page 3 failing sets page to 2, so the
                    // next scroll asks for 3 again. A newer page number is left alone, and page 1
                    // is never rolled back.
                    if (pageNumber > 1 && notificationActivity.page == pageNumber) {
                        notificationActivity.page = pageNumber - 1;
                    }
                    UtilsKt.showActivityToast(notificationActivity, ((Result.Error) result).message);
                } else if (result instanceof Result.Success) {
                    NotificationResponse response = (NotificationResponse) ((Result.Success) result).body;
                    // Only status 200 changes the list; any other status shows the server message
                    // and keeps totalCount as it was.
                    if (response.getStatus() == 200) {
                        ArrayList<NotificationData> list = notificationActivity.notifications;
                        Iterable<NotificationData> responseNotifications = response.getNotificationResponseData().getNotifications();
                        ArrayList<NotificationData> newItems = new ArrayList<>();
                        // "today" is the current date formatted as yyyy-MM-dd in UTC, not the
                        // device zone. The today/earlier split is decided by StringsKt.contains on each
                        // item's createdAt.
                        Date date = new Date();
                        TimeZone timeZone = TimeZone.getTimeZone("UTC");
                        Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(...)");
                        String today = UtilsKt.formatDate(date, "yyyy-MM-dd", timeZone);
                        // This loop and the one at the earlier split only test whether the page
                        // has any item of that kind.
                        NotificationData firstToday = null;
                        for (NotificationData item : responseNotifications) {
                            if (StringsKt.contains(item.getCreatedAt(), today, false)) {
                                firstToday = item;
                                break;
                            }
                        }
                        // newItems is built in display order: today header if the list lacks one,
                        // today's items, earlier header if lacking, then earlier items.
                        if (firstToday != null) {
                            NotificationData todayHeader = null;
                            // A header already in the list with the same title is reused, so each
                            // heading appears once across all pages.
                            for (NotificationData item : list) {
                                if (item.isHeader() && Intrinsics.areEqual(item.getTitle(), notificationActivity.getString(R.string.today))) {
                                    todayHeader = item;
                                    break;
                                }
                            }
                            if (todayHeader == null) {
                                String string = notificationActivity.getString(R.string.today);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                // Header row: an empty NotificationData flagged as a header and
                                // titled with the section name, which is how the lookups above
                                // find it.
                                newItems.add(new NotificationData("", 0, "", 0, 0, "", 0, 0, "", "", "", new Payload(), true, string, false));
                            }
                            ArrayList<NotificationData> todayItems = new ArrayList<>();
                            for (NotificationData item : responseNotifications) {
                                if (StringsKt.contains(item.getCreatedAt(), today, false)) {
                                    todayItems.add(item);
                                }
                            }
                            int size = todayItems.size();
                            for (int i = 0; i < size; i++) {
                                // Each item's today flag is set to match the split just made;
                                // earlier items get false below.
                                todayItems.get(i).setToday(true);
                            }
                            newItems.addAll(todayItems);
                        }
                        NotificationData firstEarlier = null;
                        for (NotificationData item : responseNotifications) {
                            if (!StringsKt.contains(item.getCreatedAt(), today, false)) {
                                firstEarlier = item;
                                break;
                            }
                        }
                        if (firstEarlier != null) {
                            NotificationData earlierHeader = null;
                            for (NotificationData item : list) {
                                if (item.isHeader() && Intrinsics.areEqual(item.getTitle(), notificationActivity.getString(R.string.earlier))) {
                                    earlierHeader = item;
                                    break;
                                }
                            }
                            if (earlierHeader == null) {
                                String string2 = notificationActivity.getString(R.string.earlier);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                newItems.add(new NotificationData("", 0, "", 0, 0, "", 0, 0, "", "", "", new Payload(), true, string2, false));
                            }
                            ArrayList<NotificationData> earlierItems = new ArrayList<>();
                            for (NotificationData item : responseNotifications) {
                                if (!StringsKt.contains(item.getCreatedAt(), today, false)) {
                                    earlierItems.add(item);
                                }
                            }
                            int size2 = earlierItems.size();
                            for (int i = 0; i < size2; i++) {
                                earlierItems.get(i).setToday(false);
                            }
                            newItems.addAll(earlierItems);
                        }
                        // Appended rows start at the old list size. Example: 12 rows held and 5
                        // new gives an insert at positions 12 to 16.
                        list.addAll(newItems);
                        RecyclerView.Adapter recyclerAdapter = notificationActivity.adapter;
                        if (recyclerAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        recyclerAdapter.notifyItemRangeInserted(list.size() - newItems.size(), newItems.size());
                        // Refreshed on every successful page, so the scroll check always compares
                        // against the latest server total.
                        notificationActivity.totalCount = response.getNotificationResponseData().getTotal();
                        // The no-data layout shows only when the list is still empty after this
                        // page.
                        ListScreenBinding2 emptyViewScreen = notificationActivity.binding;
                        if (emptyViewScreen == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                        ((LinearLayout) emptyViewScreen.includedLayout.noDataLayout).setVisibility(list.size() == 0 ? 0 : 8);
                    } else {
                        UtilsKt.showActivityToast(notificationActivity, response.getMessage());
                    }
                }
                return Unit.INSTANCE;
            }
        }
        LiveData liveData = UtilsKt.toLiveData(new LoadNotificationsBlock(pageNumber, doctorId, null));
        liveData.observe(this, new LiveDataObserverWrapper(new NotificationsCallback()));
    }

    /**
     * Reports a notification as read. onMarked runs only after a 200 status. A non-200 success
     * shows the server's message as a toast instead, and a network error only shows a toast.
     */
    public final void markAsRead(final String notificationId, final Function0<Unit> onMarked) {
        // Creates the view model on first use.
        NotificationViewModel notificationViewModel = (NotificationViewModel) this.viewModel$delegate.getValue();
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        final class MarkReadCallback extends Lambda implements Function1 {
            MarkReadCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Result result = (Result) o;
                NotificationActivity notificationActivity = NotificationActivity.this;
                if (result instanceof Result.Error) {
                    UtilsKt.showActivityToast(notificationActivity, ((Result.Error) result).message);
                } else if (result instanceof Result.Success) {
                    int status = ((BaseResponse) ((Result.Success) result).body).getStatus();
                    if (status != 200) {
                        UtilsKt.showActivityToast(notificationActivity, ((BaseResponse) ((Result.Success) result).body).getMessage());
                    } else {
                        Timber.Forest.d("Notification read status updated to the server.");
                        onMarked.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // As in loadNotifications, each call observes a new LiveData from MarkReadBlock with this
        // activity as owner.
        LiveData liveData = UtilsKt.toLiveData(new MarkReadBlock(notificationId, null));
        liveData.observe(this, new LiveDataObserverWrapper(new MarkReadCallback()));
    }
}
