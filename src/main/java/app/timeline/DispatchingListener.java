/*
 * One listener object serves several screens, and the kind given at construction picks the branch,
 * which casts target to that screen's type. As a popup-menu listener, kinds 3 and 4 add or clear
 * status filter chips on the bundle and lab-draft lists. Kinds 8, 9, 10 and the default branch
 * route camera, gallery, document or drawing choices, and the boolean result tells the menu
 * whether the click was handled. As a refresh listener, kind 0 resets the timeline's paging and
 * reloads page one, and the other kinds hand the refresh to their screen. The activity-result and
 * success callbacks ignore kind.
 */
package app.timeline;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.insuranceBundle.InsuranceBundlesActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio.AllNormeLioActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;
import com.ixrevio.doctorsapp.ui.profile.ViewProfileActivity;
import com.ixrevio.doctorsapp.ui.signature.CreateSignatureActivity;
import com.ixrevio.doctorsapp.ui.signature.UploadSignatureActivity;
import com.ixrevio.doctorsapp.ui.veldaVan.VeldaVanActivity;

import java.util.ArrayList;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesAdapter;

import app.audio.AudioChatActivity;
import app.binding.DashboardFragmentBinding;
import app.binding.ListScreenBinding;
import app.binding.ViewHolderViews;
import databinding.ActivityAllLabDraftsBinding;
import app.call.OpenConsultationFragment2;
import app.common.LocationHelper;
import app.imagezoom.BaseActivity;
import app.inhouse.labfilter.LabOrderFilter;
import wg.NormeLioFragment;
import databinding.ActivityPatientSearchBinding;
import app.logging.AppLogger;
import app.patientsearch.PatientSearchUpdater;
import app.ui.listeners.ChatTypeSelector;
import bundle.filter.BundleFilter;

/**
 * target must match the type that the kind's branch casts it to; a mismatch fails with
 * ClassCastException when the callback fires. For menu clicks, any kind other than 3, 4, 8, 9 or
 * 10 falls to the default branch.
 */
public final class DispatchingListener implements SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener, ActivityResultCallback, OnSuccessListener {

    /**
     * Selects the branch in onMenuItemClick and onRefresh; onActivityResult and onSuccess do not
     * read it.
     */
    public final int kind;
    /**
     * The screen or helper that the chosen branch acts on, stored as Object and cast at use.
     */
    public final Object target;

    public DispatchingListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // i10 (label resource) and str (filter key) start as R.string.paid and "pending", and each
        // filter case overrides what it needs. For example, the paid case keeps R.string.paid and
        // sets str to "paid", while the pending case keeps "pending" and sets R.string.pending.
        int i10 = R.string.paid;
        String str = "pending";
        // Only the default branch sets this to false; the other branches return literal values.
        boolean z10 = true;
        switch (this.kind) {
            case 3: {
                // Kind 3 works on the insurance bundle list: filters holds the chips,
                // filterAdapter shows them, and bundleAdapter reloads the bundles.
                InsuranceBundlesActivity this$0 = (InsuranceBundlesActivity) this.target;
                int i13 = InsuranceBundlesActivity.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                int itemId = item.getItemId();
                ArrayList<BundleFilter> arrayList = this$0.filters;
                IxrevioBundlesAdapter f2Var = this$0.bundleAdapter;
                RecyclerView.Adapter qVar = this$0.filterAdapter;
                switch (itemId) {
                    case R.id.all: {
                        // With no chips there is nothing to clear, so the click is reported as not
                        // handled.
                        if (arrayList.isEmpty()) {
                            return false;
                        }
                        if (arrayList.isEmpty()) {
                            f2Var.refresh();
                            return z10;
                        }
                        // The size is read before clearing so that the adapter learns exactly
                        // which rows went away; for example, two chips give
                        // notifyItemRangeRemoved(0, 2).
                        int size = arrayList.size();
                        arrayList.clear();
                        qVar.notifyItemRangeRemoved(0, size);
                        ListScreenBinding listScreenBinding = this$0.screen;
                        if (listScreenBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                        // 8 is View.GONE, so the empty chip row takes no space.
                        listScreenBinding.rvFilters.setVisibility(8);
                        // The view model's status filter is cleared before the reload, so the next
                        // load is not restricted by status.
                        this$0.getViewModel().statusFilter = null;
                        f2Var.refresh();
                        f2Var.refresh();
                        return z10;
                    }
                    case R.id.failed: {
                        // The keys of the existing chips are gathered so that a status already
                        // present is not added twice; a duplicate choice returns false and changes
                        // nothing.
                        ArrayList keys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        for (BundleFilter filter : arrayList) {
                            keys.add(filter.filterKey);
                        }
                        // str is set before the duplicate check, so this case pairs the key
                        // "failed" with the label R.string.failed.
                        str = "failed";
                        if (keys.contains("failed")) {
                            return false;
                        }
                        i10 = R.string.failed;
                        break;
                    }
                    case R.id.paid: {
                        ArrayList keys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        for (BundleFilter filter : arrayList) {
                            keys.add(filter.filterKey);
                        }
                        if (keys.contains("paid")) {
                            return false;
                        }
                        str = "paid";
                        break;
                    }
                    case R.id.pending: {
                        ArrayList keys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        for (BundleFilter filter : arrayList) {
                            keys.add(filter.filterKey);
                        }
                        if (keys.contains("pending")) {
                            return false;
                        }
                        i10 = R.string.pending;
                        break;
                    }
                    default:
                        return false;
                }
                // All filter cases end here with the label resolved from i10 and the key in str.
                String string = this$0.getString(i10);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The new chip's id is the old size plus one and it is inserted at the old size.
                // With one chip present, choosing pending adds BundleFilter(2, pending label,
                // "pending") at position 1.
                int size = arrayList.size();
                arrayList.add(new BundleFilter(size + 1, string, str));
                qVar.notifyItemInserted(size);
                // The view model filter is rebuilt from all chips: each chip is mapped by
                // ChatTypeSelector.INSTANCE and the results are joined with commas, with no
                // prefix, suffix or limit (-1).
                this$0.getViewModel().statusFilter = kotlin.collections.CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", ChatTypeSelector.INSTANCE);
                ListScreenBinding listScreenBinding2 = this$0.screen;
                if (listScreenBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // 0 is View.VISIBLE, which brings back the chip row that the "all" case hides.
                listScreenBinding2.rvFilters.setVisibility(0);
                f2Var.refresh();
                return z10;
            }
            case 4: {
                // Kind 4 applies the same chip logic to the lab drafts screen with LabOrderFilter.
                // It reloads through applySearch instead of an adapter refresh and offers rejected
                // and pending-payment in place of failed.
                AllNormeLioActivity this$02 = (AllNormeLioActivity) this.target;
                int i14 = AllNormeLioActivity.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                int itemId2 = item.getItemId();
                ArrayList<LabOrderFilter> list = this$02.drafts;
                RecyclerView.Adapter qVar2 = this$02.draftsAdapter;
                switch (itemId2) {
                    case R.id.all: {
                        // Same rule as kind 3: with no chips, "all" is not handled.
                        if (list.isEmpty()) {
                            return false;
                        }
                        if (list.isEmpty()) {
                            this$02.applySearch();
                            return z10;
                        }
                        // The count is taken before clearing so that the removed range matches the
                        // old rows.
                        int size2 = list.size();
                        list.clear();
                        qVar2.notifyItemRangeRemoved(0, size2);
                        ActivityAllLabDraftsBinding viewHolderViews = this$02.screen;
                        if (viewHolderViews == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                        ((RecyclerView) viewHolderViews.rvFilters).setVisibility(8);
                        this$02.applySearch();
                        return z10;
                    }
                    case R.id.paid: {
                        ArrayList keys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (LabOrderFilter filter : list) {
                            keys.add(filter.filterKey);
                        }
                        if (keys.contains("paid")) {
                            return false;
                        }
                        // The paid case keeps the default label R.string.paid and sets only the
                        // key.
                        str = "paid";
                        break;
                    }
                    case R.id.pending: {
                        ArrayList keys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (LabOrderFilter filter : list) {
                            keys.add(filter.filterKey);
                        }
                        if (keys.contains("pending")) {
                            return false;
                        }
                        // The pending case keeps the default key "pending" and sets only the
                        // label.
                        i10 = R.string.pending;
                        break;
                    }
                    case R.id.pending_payment: {
                        ArrayList keys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (LabOrderFilter filter : list) {
                            keys.add(filter.filterKey);
                        }
                        // The pending-payment menu item filters by the key "approved" but shows
                        // the label R.string.pending_payment.
                        str = "approved";
                        if (keys.contains("approved")) {
                            return false;
                        }
                        i10 = R.string.pending_payment;
                        break;
                    }
                    case R.id.rejected: {
                        ArrayList keys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (LabOrderFilter filter : list) {
                            keys.add(filter.filterKey);
                        }
                        str = "rejected";
                        if (keys.contains("rejected")) {
                            return false;
                        }
                        i10 = R.string.rejected;
                        break;
                    }
                    default:
                        return false;
                }
                String string5 = this$02.getString(i10);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                // Same append rule as kind 3: the id is size plus one and the new row goes at the
                // old size.
                int size3 = list.size();
                list.add(new LabOrderFilter(size3 + 1, string5, str));
                qVar2.notifyItemInserted(size3);
                ActivityAllLabDraftsBinding viewHolderViews2 = this$02.screen;
                if (viewHolderViews2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((RecyclerView) viewHolderViews2.rvFilters).setVisibility(0);
                // Unlike kind 3, no status string is stored here; applySearch is called once the
                // chip row is shown.
                this$02.applySearch();
                return z10;
            }
            case 8: {
                // Kind 8 is the attachment menu in the consultation chat. A null item, or an id
                // that matches no option, returns false.
                ConsultationChatActivity this$03 = (ConsultationChatActivity) this.target;
                int i15 = ConsultationChatActivity.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (item != null) {
                    int itemId3 = item.getItemId();
                    // Camera and gallery set source to RemoteSource and the document option sets
                    // LocalSource, so source tells later code which kind of pick is in progress.
                    if (itemId3 != R.id.popupCamera1) {
                        if (itemId3 != R.id.popupDocument) {
                            if (itemId3 == R.id.popupGallery1) {
                                // The gallery picker is launched with a null argument right after
                                // source is set.
                                this$03.source = AudioChatActivity.AudioSource.RemoteSource.INSTANCE;
                                this$03.launchImagePicker(null);
                                return true;
                            }
                        } else {
                            this$03.source = AudioChatActivity.AudioSource.LocalSource.INSTANCE;
                            this$03.openDocumentPicker(null);
                            return true;
                        }
                    } else {
                        this$03.source = AudioChatActivity.AudioSource.RemoteSource.INSTANCE;
                        // The camera option only requests camera access here; no capture is
                        // started in this branch.
                        BaseActivity.requestCameraAccess(this$03);
                        return true;
                    }
                }
                return false;
            }
            case 9: {
                // Kind 9 is the profile photo menu, with camera and gallery only.
                ViewProfileActivity this$04 = (ViewProfileActivity) this.target;
                int i16 = ViewProfileActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                if (item != null) {
                    int itemId4 = item.getItemId();
                    if (itemId4 == R.id.popupCamera) {
                        BaseActivity.requestCameraAccess(this$04);
                        return true;
                    } else if (itemId4 == R.id.popupGallery) {
                        this$04.launchImagePicker(null);
                        return true;
                    }
                }
                return false;
            }
            case 10: {
                // Kind 10 is the signature menu, which adds a draw option next to camera and
                // gallery.
                UploadSignatureActivity this$05 = (UploadSignatureActivity) this.target;
                int i17 = UploadSignatureActivity.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                if (item != null) {
                    int itemId5 = item.getItemId();
                    if (itemId5 == R.id.popupCamera) {
                        BaseActivity.requestCameraAccess(this$05);
                        return true;
                    } else if (itemId5 != R.id.popupDraw) {
                        if (itemId5 == R.id.popupGallery) {
                            this$05.launchImagePicker(null);
                            return true;
                        }
                    } else {
                        // Drawing opens CreateSignatureActivity with request code 100, so the
                        // result comes back through the activity's own onActivityResult under that
                        // code.
                        this$05.startActivityForResult(new Intent(this$05, CreateSignatureActivity.class), 100);
                        return true;
                    }
                }
                return false;
            }
            default: {
                // Every menu kind other than 3, 4, 8, 9 and 10 ends here and casts target to
                // VeldaVanActivity; a null item or an unknown id returns false.
                VeldaVanActivity this$06 = (VeldaVanActivity) this.target;
                int i18 = VeldaVanActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
                if (item != null && item.getItemId() == R.id.popupCamera) {
                    BaseActivity.requestCameraAccess(this$06);
                } else {
                    if (item != null && item.getItemId() == R.id.popupGallery) {
                        this$06.launchImagePicker(null);
                    } else {
                        z10 = false;
                    }
                }
                return z10;
            }
        }
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 0: {
                // Kind 0 is the timeline feed's pull-to-refresh.
                TimelineFragment this$0 = (TimelineFragment) this.target;
                int i10 = TimelineFragment.NO_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                DashboardFragmentBinding dashboardFragmentBinding = this$0.binding;
                if (dashboardFragmentBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // ViewUpdateRunnable kind 1 stops the swipe indicator. It is posted before the
                // loading check, so the spinner clears even when a load is already running and the
                // refresh is ignored.
                ViewUpdateRunnable viewUpdateRunnable = new ViewUpdateRunnable(this$0, 1);
                SwipeRefreshLayout swipeRefreshLayout = dashboardFragmentBinding.srlFeed;
                swipeRefreshLayout.post(viewUpdateRunnable);
                // While a page is loading, the refresh does nothing more, which keeps two loads
                // from starting.
                if (!this$0.loading) {
                    // Paging is reset so the reload starts from page 1 with no known last page or
                    // counts.
                    this$0.currentPage = 1;
                    this$0.lastPage = 0;
                    this$0.visibleCount = 0;
                    this$0.totalCount = 0;
                    // The items are cleared and the adapter is told straight away, so it does not
                    // bind rows that no longer exist.
                    this$0.getTimelineItems().clear();
                    RecyclerView.Adapter qVar = this$0.adapter;
                    if (qVar != null) {
                        qVar.notifyDataSetChanged();
                    }
                    DashboardFragmentBinding dashboardFragmentBinding2 = this$0.binding;
                    if (dashboardFragmentBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ShowViewRunnable showViewRunnable = new ShowViewRunnable(this$0, 1);
                    // ShowViewRunnable kind 1 shows the progress bar pbFeed once the view's queue
                    // reaches it.
                    dashboardFragmentBinding2.pbFeed.post(showViewRunnable);
                    DashboardFragmentBinding dashboardFragmentBinding3 = this$0.binding;
                    if (dashboardFragmentBinding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) dashboardFragmentBinding3.inc.root).post(new ToggleViewRunnable(this$0, 1));
                    DashboardFragmentBinding dashboardFragmentBinding4 = this$0.binding;
                    if (dashboardFragmentBinding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // ViewUpdateRunnable kind 2 hides the feed list until new data arrives.
                    ViewUpdateRunnable viewUpdateRunnable2 = new ViewUpdateRunnable(this$0, 2);
                    RecyclerView recyclerView = dashboardFragmentBinding4.rvFeed;
                    recyclerView.post(viewUpdateRunnable2);
                    // currentPage was just set to 1, so this always loads the first page.
                    int i11 = this$0.currentPage;
                    this$0.loadPage(i11);
                    return;
                }
                return;
            }
            case 1: {
                // Kind 1 re-runs the dashboard observation as its refresh.
                InhouseDoctorOptionsActivity this$02 = (InhouseDoctorOptionsActivity) this.target;
                int i12 = InhouseDoctorOptionsActivity.DEFAULT_TAB;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.observeDashboard();
                return;
            }
            case 2: {
                // Kind 2 clears and reloads the open consultation list.
                OpenConsultationFragment2 this$03 = (OpenConsultationFragment2) this.target;
                int i13 = OpenConsultationFragment2.INITIAL_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.resetList();
                return;
            }
            case 6: {
                // Kind 6 refreshes patient search.
                PatientSearchActivity this$04 = (PatientSearchActivity) this.target;
                int i14 = PatientSearchActivity.INITIAL_OFFSET;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                ActivityPatientSearchBinding chatMineDocBinding = this$04.screen;
                if (chatMineDocBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((SwipeRefreshLayout) chatMineDocBinding.refreshLayout).post(new PatientSearchUpdater(this$04, 0));
                // The query list becomes a single empty string even while loading, but the search
                // restarts only when no load is running.
                this$04.searchQueries = kotlin.collections.CollectionsKt.arrayListOf(new String[]{""});
                if (!this$04.isLoading) {
                    this$04.query = "1";
                    this$04.restartSearch();
                    return;
                }
                return;
            }
            default: {
                // Any refresh kind other than 0, 1, 2 and 6 refreshes the bundle adapter on the
                // activity that target is cast to.
                IxrevioBundlesActivity this$05 = (IxrevioBundlesActivity) this.target;
                int i15 = IxrevioBundlesActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                this$05.adapter.refresh();
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // This result always goes to a NormeLioFragment.
        NormeLioFragment this$0 = (NormeLioFragment) this.target;
        ActivityResult result = (ActivityResult) obj;
        int i11 = NormeLioFragment.DEFAULT_STATE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // -1 is Activity.RESULT_OK, so a cancelled or failed result leaves the fragment as it is.
        if (result.getResultCode() == -1) {
            this$0.resetAndReload();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // target is cast to LocationHelper here whatever the kind.
        LocationHelper locationHelper = (LocationHelper) this.target;
        AppLogger.getInstance().log("All location settings are satisfied.");
        // The callback is optional; when it is null the success is only logged.
        LocationHelper.Callback callback = locationHelper.callback;
        if (callback != null) {
            callback.onReady();
        }
        if (!locationHelper.isSettingsChecked) {
            Looper.myLooper();
            throw null;
        }
    }
}
