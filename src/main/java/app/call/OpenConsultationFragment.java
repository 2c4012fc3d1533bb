/*
 * Shows a paged list of open consultations that can be refreshed. Pages are loaded one at a time
 * by loadConsultations and added to one growing list, which is then handed to the adapter. The
 * fields page, loading and totalCount are shared by the first load in onViewCreated, the scroll
 * listener that fetches further pages, and resetAndReload. resetAndReload runs when a pending
 * search differs from the applied search in onResume. Tapping a consultation opens a call dialog
 * unless a call is already marked as going on, and startCall marks one as busy before it opens the
 * call screen.
 */
package app.call;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.FragmentMissedCallBinding;
import app.ui.callbacks.DispatchingListener;
import app.callpatient.CallPatientDialog;
import app.common.UtilsKt;
import consultations.ConsultationAdapter;
import consultations.ConsultationsParams;
import consultations.ConsultationsViewModel;
import app.binding.EmptyStateBinding;
import app.consultation.list.DeferredActionRunnable;
import app.network.Result;
import app.imagezoom.PermissionFragment;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.allConsultationResponse.AllOpenConsultationResponse;
import com.ixrevio.doctorsapp.entities.allConsultationResponse.OpenConsultation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

public class OpenConsultationFragment extends PermissionFragment {
    public static final int STATE_IDLE = 0;
    public static final int $stable = 0;
    /**
     * The binding is null until onCreateView runs, so every method that reads it must run after
     * the view exists.
     */
    public FragmentMissedCallBinding screen;
    /**
     * A value of 0 means nothing has been requested yet; 1 is the first page. The scroll listener
     * raises it, and resetAndReload sets it back to 1.
     */
    public int page;
    /**
     * This is the server's total from the last successful page. Paging stops once the adapter
     * holds this many items.
     */
    public int totalCount;
    /**
     * The flag is true while a page request is waiting for its result, which keeps the scroll
     * listener from starting overlapping requests. Any result clears it, errors included.
     */
    public boolean loading;
    public final ViewModelLazy<ConsultationsViewModel> viewModel;
    /**
     * This is the search text sent with each request. onResume replaces it with pendingSearch when
     * the two differ.
     */
    public String search = "";
    public String pendingSearch = "";
    /**
     * Rows from every loaded page are added to this list, and the same instance is submitted to
     * the adapter each time.
     */
    public final ArrayList<OpenConsultation> consultations = new ArrayList<>();
    /**
     * The adapter takes two callbacks: one for a tapped consultation and one for a tapped phone
     * number.
     */
    public final ConsultationAdapter adapter = new ConsultationAdapter(new Function1<OpenConsultation, Unit>() {
        @Override
        public Unit invoke(OpenConsultation openConsultation) {
            Intrinsics.checkNotNullParameter(openConsultation, "openConsultation");
            OpenConsultationFragment fragment = OpenConsultationFragment.this;
            // a new call may only be started while no other call is going on
            if (!(fragment.getApp().getCallState() instanceof App.CallState.Idle)) {
                String string = fragment.getString(R.string.notify_on_going_call_msg);
                UtilsKt.showFragmentToast(fragment, string);
            } else {
                FragmentActivity requireActivity = fragment.requireActivity();
                CallRequestDispatcher handler = new CallRequestDispatcher(fragment);
                Dialog dialog = new CallPatientDialog<>(requireActivity, openConsultation, handler);
                // The dialog cannot be dismissed with back or an outside tap, so it closes only
                // through its own controls.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            return Unit.INSTANCE;
        }
    }, new Function1<String, Unit>() {
        @Override
        public Unit invoke(String phoneNumber) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            // ACTION_DIAL opens the dialer with the number already filled in but does not place
            // the call. The number is simply appended to "tel:".
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(phoneNumber)));
            OpenConsultationFragment.this.startActivity(intent);
            return Unit.INSTANCE;
        }
    });

    public OpenConsultationFragment() {
        // the view model is scoped to this fragment
        Function0<Fragment> ownerProducer = () -> this;
        // NONE mode does no locking, so the owner should be read only from one thread.
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> (ViewModelStoreOwner) ownerProducer.invoke());
        viewModel = (ViewModelLazy<ConsultationsViewModel>) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ConsultationsViewModel.class),
                () -> owner.getValue().getViewModelStore(),
                () -> {
                    ViewModelStoreOwner storeOwner = owner.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factoryOwner = null;
                    }
                    // When the owner supplies no default extras, the view model is created with
                    // empty extras.
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                },
                () -> {
                    ViewModelStoreOwner storeOwner = owner.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (factoryOwner != null) {
                        defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // If the owner has no factory of its own, this fragment's default factory is
                    // used.
                    return getDefaultViewModelProviderFactory();
                });
    }

    public static final void startCall(OpenConsultationFragment openConsultationFragment, String sessionId,
            String callType, OpenConsultation consultation) {
        // The app is marked busy before the activity starts, so a tap on another consultation
        // finds a non-Idle state and shows the ongoing-call toast instead of a second dialog.
        openConsultationFragment.getApp().setCallState(App.CallState.Busy.INSTANCE);
        Intent intent = new Intent(openConsultationFragment.requireActivity(), IxrevioCallActivity.class);
        intent.putExtra("profileImage", consultation.getPatientData().getProfileImage());
        intent.putExtra("name", consultation.getPatientData().getName());
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("isFollowUpCall", "1");
        intent.putExtra("followUpCallType", "open_consultation_list");
        intent.putExtra("patientId", String.valueOf(consultation.getPatientId()));
        intent.putExtra("incoming", false);
        // This is true only for call type "1". Any other value, such as "2", opens the call screen
        // as a non-video call.
        intent.putExtra("is_video_call", Intrinsics.areEqual(callType, "1"));
        openConsultationFragment.startActivity(intent);
    }

    /** The signed-in doctor's session (the App), as the call permission handlers read it. */
    public final App getSession() {
        return getApp();
    }

    /** Asks for the microphone before an audio call; the answer goes to callback. */
    public final void requestAudioCallPermission(Function1<? super Boolean, Unit> callback) {
        requestMicrophone((Function1<Boolean, Unit>) callback);
    }

    /** Asks for camera and microphone before a video call; the answer goes to callback. */
    public final void requestVideoCallPermissions(Function1<? super Boolean, Unit> callback) {
        requestCameraAndMicrophone((Function1<Boolean, Unit>) callback);
    }

    /** Opens the call screen once permissions are granted; see startCall. */
    public static final void startCallActivity(OpenConsultationFragment fragment, String sessionId, String callType, OpenConsultation consultation) {
        startCall(fragment, sessionId, callType, consultation);
    }

    public final void loadConsultations() {
        // On later pages, or while the swipe-refresh spinner is already showing, the centre
        // progress bar stays hidden.
        if (this.page == 1 && !screen.swipeRefresh.isRefreshing()) {
            screen.progressBar.setVisibility(0);
        }
        ConsultationsViewModel consultationsViewModel = viewModel.getValue();
        // Each call builds a new LiveData for the current page and search, and the third parameter
        // is left null.
        LiveData data = UtilsKt.liveDataOf(new ConsultationsParams(this.page, this.search, null));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The observer is tied to the view's lifecycle, so it stops delivering results once the
        // view is destroyed.
        data.observe(viewLifecycleOwner, value -> {
            Result result = (Result) value;
            // Every result, success or error, clears the loading flag and both spinners, so a
            // failed page can be requested again by scrolling.
            this.loading = false;
            screen.progressBar.setVisibility(8);
            screen.swipeRefresh.setRefreshing(false);
            if (result instanceof Result.Error) {
                UtilsKt.showFragmentToast(this, ((Result.Error) result).message);
            } else if (result instanceof Result.Success) {
                AllOpenConsultationResponse response = (AllOpenConsultationResponse) ((Result.Success) result).data;
                // The HTTP result can succeed while the body reports another status; in that case
                // the body's message is shown and nothing is added.
                if (response.getStatus() == 200) {
                    this.totalCount = response.getResponsePage().getTotal();
                    ArrayList<OpenConsultation> openConsultations = response.getResponsePage().getOpenConsultations();
                    // New rows are appended, not replaced. A fresh list therefore depends on
                    // resetAndReload clearing it first.
                    consultations.addAll(openConsultations);
                    // The empty state depends on the whole list, not on this page. It appears only
                    // when nothing has loaded at all.
                    if (consultations.size() == 0) {
                        screen.emptyState.getRoot().setVisibility(0);
                        screen.emptyState.message.setText(getString(R.string.no_data_open_consultation));
                    } else {
                        screen.emptyState.getRoot().setVisibility(8);
                        screen.rv.setVisibility(0);
                    }
                    this.adapter.submitList(consultations, new DeferredActionRunnable(this, 2));
                } else {
                    UtilsKt.showFragmentToast(this, response.getMessage());
                }
            }
        });
    }

    public final void resetAndReload() {
        // Setting loading first stops the scroll listener from requesting another page while the
        // list is being reset.
        this.loading = true;
        screen.emptyState.getRoot().setVisibility(8);
        int size = consultations.size();
        consultations.clear();
        // The size is captured before clear(); for example, 25 rows give notifyItemRangeRemoved(0,
        // 25), whereas reading it after the clear would give 0.
        this.adapter.notifyItemRangeRemoved(0, size);
        this.page = 1;
        loadConsultations();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_consultation_closed, viewGroup, false);
        // each required child view is looked up by id; a missing one fails with its resource name
        int id = R.id.inc;
        View inc = ViewBindings.findChildViewById(view, R.id.inc);
        if (inc != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(inc);
            id = R.id.page_progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.page_progress);
            if (progressBar != null) {
                id = R.id.rv;
                RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
                if (rv != null) {
                    id = R.id.swipe_refresh;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                    if (swipeRefresh != null) {
                        FrameLayout root = (FrameLayout) view;
                        setScreenBinding(new FragmentMissedCallBinding(root, emptyState, progressBar, rv, swipeRefresh));
                        return root;
                    }
                }
            }
        }
        // id still holds the last view looked up, which is the one that was missing, so the
        // message names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void setScreenBinding(FragmentMissedCallBinding binding) {
        this.screen = binding;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        screen.rv.setAdapter(this.adapter);
        screen.swipeRefresh.setOnRefreshListener(new DispatchingListener(this, 3));
        screen.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // load the next page when scrolling down reaches the end of the list
                if (dy > 0) {
                    OpenConsultationFragment fragment = OpenConsultationFragment.this;
                    RecyclerView.LayoutManager layoutManager = fragment.screen.rv.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        int childCount = manager.getChildCount();
                        int itemCount = manager.getItemCount();
                        int findFirstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                        // The last item is on screen when the visible children plus the first
                        // visible position reach the item count. For example, 5 children from
                        // position 15 with 20 items gives 20 >= 20. A page is then loaded only if
                        // no request is pending and the adapter holds fewer than totalCount items,
                        // for example 20 < 45.
                        if (!fragment.loading && childCount + findFirstVisibleItemPosition >= itemCount
                                && fragment.adapter.getItemCount() < fragment.totalCount) {
                            // The page number is raised before the request so loadConsultations
                            // sends the next page's number.
                            fragment.page++;
                            fragment.loading = true;
                            fragment.loadConsultations();
                        }
                    }
                }
            }
        });
        // Only a fragment that has never loaded starts here. When the view is recreated, page is
        // no longer 0, so the rows already held are shown again without a reload.
        if (this.page == 0) {
            screen.progressBar.setVisibility(0);
            this.page = 1;
            this.loading = true;
            loadConsultations();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A search stored while the fragment was away is applied on return. For example, a
        // pendingSearch of "ab" against a search of "" sets search to "ab" and reloads from page
        // 1.
        if (!Intrinsics.areEqual((Object) this.pendingSearch, (Object) this.search)) {
            this.search = this.pendingSearch;
            resetAndReload();
        }
    }
}
