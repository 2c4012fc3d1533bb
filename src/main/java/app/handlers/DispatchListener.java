/*
 * One listener object serves several screens: the constructor stores a target object and a kind,
 * and each callback casts the target according to kind. As a refresh listener, kind 1 reloads the
 * notifications list from page one and any other kind reruns the doctor chat search. As a
 * popup-menu listener, kind 0 adds or clears status filter tags on the bundles screen and any
 * other kind picks an attachment source in the chat screen. As a failure listener it ignores kind,
 * treats the target as a LocationHelper and reacts to location settings errors.
 */
package app.handlers;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesAdapter;

import app.audio.AudioChatActivity;

import databinding.ActivityIxrevioBundlesBinding;

import app.common.LocationHelper;

import bundle.filter.BundleFilter;

import app.imagezoom.BaseActivity;

import app.logging.AppLogger;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.notification.NotificationData;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesActivity;
import com.ixrevio.doctorsapp.ui.notification.NotificationActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.doctorListing.DoctorChatListingActivity;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;

// Shared listener; kind selects which screen the target belongs to.
public final class DispatchListener implements PopupMenu.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnFailureListener {
    /**
     * onRefresh handles 1 and treats every other value as the chat listing; onMenuItemClick
     * handles 0 and treats every other value as the chat screen; onFailure never reads it.
     */
    public final int kind;
    /**
     * Cast on each callback to the type that kind implies, so a mismatched pair throws
     * ClassCastException at the first callback.
     */
    public final Object target;

    @Override
    public final void onRefresh() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 1: {
                NotificationActivity activity = (NotificationActivity) obj;
                int retryCount = NotificationActivity.RETRY_COUNT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A refresh while a load is running is ignored, so a pull cannot start a second
                // page-one load on top of the first.
                if (!activity.isLoading) {
                    activity.page = 1;
                    activity.isLoading = true;
                    ArrayList<NotificationData> notifications = activity.notifications;
                    // The size is read before clearing so the adapter learns how many rows went;
                    // with 25 notifications it gets notifyItemRangeRemoved(0, 25).
                    int size = notifications.size();
                    notifications.clear();
                    RecyclerView.Adapter adapter = activity.adapter;
                    // An adapter that was never set makes this throw
                    // UninitializedPropertyAccessException instead of a plain
                    // NullPointerException.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.notifyItemRangeRemoved(0, size);
                    ProfileResponseDataNew profileResponseDataNew = (ProfileResponseDataNew) activity.getApp().profileData.getValue();
                    // Page one is requested only when profile data is present, since the request
                    // needs the profile id as a string.
                    if (profileResponseDataNew != null) {
                        int id = profileResponseDataNew.getId();
                        activity.loadNotifications(activity.page, String.valueOf(id));
                    }
                }
                return;
            }
            default: {
                DoctorChatListingActivity activity = (DoctorChatListingActivity) obj;
                int requestCode = 0;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every pull reruns the current search without checking any loading flag.
                activity.refreshSearch();
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        LocationHelper helper = (LocationHelper) target;
        // Dereferences the target so a null one fails here with NullPointerException.
        helper.getClass();
        // Any exception that is not an ApiException makes this cast throw ClassCastException.
        int statusCode = ((ApiException) exc).getStatusCode();
        // 6: the user can resolve the settings; 8502: settings cannot be changed from here
        if (statusCode != 6) {
            // Status codes other than 6 and 8502 are dropped without logging.
            if (statusCode == 8502) {
                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                AppLogger.getInstance().error(errorMessage);
                // Duration 1 is Toast.LENGTH_LONG; the toast uses the helper's activity as its
                // context.
                Toast.makeText(helper.activity, errorMessage, 1).show();
                return;
            }
            return;
        }
        AppLogger.getInstance().warning("Location settings are not satisfied. Attempting to upgrade location settings ");
        try {
            // Expects a ResolvableApiException; its status carries the PendingIntent that opens
            // the system dialog for changing location settings.
            ApiException apiException = (ResolvableApiException) exc;
            ComponentActivity componentActivity = helper.activity;
            Status status = apiException.getStatus();
            PendingIntent pendingIntent = status.getResolution();
            boolean hasResolution = true;
            // Without a resolution there is nothing to launch, so the method ends with only the
            // warning logged.
            if (pendingIntent == null) {
                hasResolution = false;
            }
            if (hasResolution) {
                Preconditions.checkNotNull(pendingIntent);
                // Launched with request code 1, no fill-in intent and all flags 0, so the user's
                // choice comes back to this activity's result callback under code 1.
                componentActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1, null, 0, 0, 0);
            }
        } catch (IntentSender.SendIntentException unused) {
            // Sending a cancelled PendingIntent lands here and is only logged.
            AppLogger.getInstance().warning("PendingIntent unable to execute request.");
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0: {
                IxrevioBundlesActivity activity = (IxrevioBundlesActivity) obj;
                int zero = IxrevioBundlesActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int itemId = menuItem.getItemId();
                ArrayList<BundleFilter> items = activity.items;
                IxrevioBundlesAdapter bundleAdapter = activity.adapter;
                RecyclerView.Adapter feedbackAdapter = activity.secondaryAdapter;
                String filterKey;
                int labelRes;
                switch (itemId) {
                    // Clears every status tag and reloads the bundles without a status filter.
                    case R.id.all: {
                        // Returning false leaves the click unconsumed when there are no tags to
                        // clear.
                        if (items.isEmpty()) {
                            return false;
                        }
                        if (items.isEmpty()) {
                            bundleAdapter.refresh();
                            return true;
                        }
                        int size = items.size();
                        items.clear();
                        // Uses the size read before clearing, so two tags give
                        // notifyItemRangeRemoved(0, 2) on the tag list.
                        feedbackAdapter.notifyItemRangeRemoved(0, size);
                        ActivityIxrevioBundlesBinding screenViews = activity.screen;
                        if (screenViews == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                        // 8 is View.GONE, hiding the tag row once no tags remain.
                        screenViews.rvFilterTags.setVisibility(8);
                        // A null filter means the next load carries no status restriction.
                        activity.getViewModel().statusFilter = null;
                        bundleAdapter.refresh();
                        bundleAdapter.refresh();
                        return true;
                    }
                    case R.id.failed: {
                        // Collects the keys of the tags already shown; since items is a
                        // Collection, the capacity is its size and 10 is not used.
                        ArrayList keys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (BundleFilter item : items) {
                            keys.add(item.filterKey);
                        }
                        filterKey = "failed";
                        // A status already shown as a tag is not added twice; the click returns
                        // false and nothing reloads.
                        if (keys.contains("failed")) {
                            return false;
                        }
                        labelRes = R.string.failed;
                        break;
                    }
                    case R.id.paid: {
                        ArrayList keys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (BundleFilter item : items) {
                            keys.add(item.filterKey);
                        }
                        filterKey = "paid";
                        if (keys.contains("paid")) {
                            return false;
                        }
                        labelRes = R.string.paid;
                        break;
                    }
                    case R.id.pending: {
                        ArrayList keys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (BundleFilter item : items) {
                            keys.add(item.filterKey);
                        }
                        filterKey = "pending";
                        if (keys.contains("pending")) {
                            return false;
                        }
                        labelRes = R.string.pending;
                        break;
                    }
                    default:
                        return false;
                }
                String label = activity.getString(labelRes);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                int size = items.size();
                // The new tag's id is its 1-based position: with no tags, choosing paid adds
                // BundleFilter(1, label, "paid").
                items.add(new BundleFilter(size + 1, label, filterKey));
                // The old size is the new item's index, so the example above notifies insertion at
                // 0.
                feedbackAdapter.notifyItemInserted(size);
                // Joins every tag key with commas, with no prefix, no postfix and no limit (-1),
                // so tags pending then paid give "pending,paid".
                activity.getViewModel().statusFilter = CollectionsKt.joinToString(items, ",", "", "", -1, "...", ItemStatusKeyMapper.instance);
                ActivityIxrevioBundlesBinding screenViews = activity.screen;
                if (screenViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // 0 is View.VISIBLE, showing the tag row after the first tag is added.
                screenViews.rvFilterTags.setVisibility(0);
                // The refresh runs after the filter string is set, so the reload sees the new
                // filter.
                bundleAdapter.refresh();
                return true;
            }
            default: {
                NormalChatActivity activity = (NormalChatActivity) obj;
                int requestCode = NormalChatActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null item is treated as unhandled and returns false.
                if (menuItem != null) {
                    int itemId = menuItem.getItemId();
                    AudioChatActivity.AudioSource.RemoteSource remoteSource = AudioChatActivity.AudioSource.RemoteSource.INSTANCE;
                    switch (itemId) {
                        case R.id.popupCamera1:
                            // Camera and gallery both set the remote source before their picker
                            // starts, while the document option sets the local source.
                            activity.source = remoteSource;
                            BaseActivity.requestCameraAccess(activity);
                            return true;
                        case R.id.popupDocument:
                            activity.source = AudioChatActivity.AudioSource.LocalSource.INSTANCE;
                            activity.openDocumentPicker(null);
                            return true;
                        case R.id.popupGallery1:
                            activity.source = remoteSource;
                            activity.launchImagePicker(null);
                            return true;
                        default:
                            break;
                    }
                }
                // Unknown items end here, so the click is reported as not consumed.
                return false;
            }
        }
    }

    /**
     * Argument order is target first, then kind.
     */
    public DispatchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
