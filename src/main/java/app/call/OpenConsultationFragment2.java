/*
 * Shows a paged, pull-to-refresh list of open consultations and lets the user call or dial each
 * patient. onViewCreated wires the adapter and the refresh and scroll listeners, then loads page
 * 1. Reaching the end of the list raises page and calls loadConsultations, whose observer appends
 * each result page to the shared consultations list and hands that list to the adapter. The
 * loading flag, page and total together gate paging, so scrolling starts no request while one is
 * pending and none once total is reached. resetList clears everything and restarts at page 1, and
 * onResume calls it when pendingSearch differs from search.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.allConsultationResponse.AllOpenConsultationResponse;
import com.ixrevio.doctorsapp.entities.allConsultationResponse.OpenConsultation;

import app.binding.EmptyStateBinding;
import app.binding.SwipeListBinding;
import app.callhistory2.TaskRunnable;
import app.callpatient.CallPatientDialog;
import app.common.UtilsKt;
import app.consultation.OpenConsultationAdapter;
import app.consultation.OpenConsultationQuery;
import app.consultation.OpenConsultationViewModel;
import app.imagezoom.PermissionFragment;
import app.network.Result;
import app.timeline.DispatchingListener;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OpenConsultationFragment2 extends ConsultationCallFragment {
   public static final int INITIAL_PAGE;
   /**
    * Assigned in onCreateView, so every method that touches it needs the view to exist first.
    */
   public SwipeListBinding binding;
   /**
    * One-based number of the last requested page; 0 means nothing has been loaded yet, which
    * onViewCreated checks so that only the first view creation starts the initial load.
    */
   public int page;
   /**
    * Item count reported by the last successful response; paging stops once the adapter holds this
    * many rows.
    */
   public int total;
   /**
    * Set true before each request and cleared in the result observer, so the scroll listener does
    * not ask for another page while one is in flight.
    */
   public boolean loading;
   public final ViewModelLazy viewModel;
   public String search;
   /**
    * Search text waiting to be applied; onResume copies it into search and reloads only when the
    * two differ.
    */
   public String pendingSearch;
   /**
    * Accumulates rows across pages and is handed whole to the adapter on each load; only resetList
    * empties it.
    */
   public final ArrayList<OpenConsultation> consultations;
   public final OpenConsultationAdapter adapter;

   static {
      INITIAL_PAGE = 0;
   }

   public OpenConsultationFragment2() {
      final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
         @Override
         public Fragment invoke() {
            return OpenConsultationFragment2.this;
         }
      };
      // The owner is this fragment itself, resolved on first use without locking, so the ViewModel
      // lives in the fragment's own store.
      final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
         @Override
         public ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) ownerProducer.invoke();
         }
      });
      this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OpenConsultationViewModel.class), new Function0<ViewModelStore>() {
         @Override
         public ViewModelStore invoke() {
            return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
         }
      }, new Function0<CreationExtras>() {
         @Override
         public CreationExtras invoke() {
            // Uses the owner's default creation extras when it provides them, otherwise the empty
            // extras.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
               factoryOwner = null;
            }
            return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
         }
      }, new Function0<ViewModelProvider.Factory>() {
         @Override
         public ViewModelProvider.Factory invoke() {
            // Prefers the owner's default factory and falls back to this fragment's default
            // factory when the owner has none.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
               factoryOwner = null;
            }

            ViewModelProvider.Factory factory;
            if (factoryOwner != null) {
               factory = factoryOwner.getDefaultViewModelProviderFactory();
               if (factory != null) {
                  return factory;
               }
            }

            factory = OpenConsultationFragment2.this.getDefaultViewModelProviderFactory();
            return factory;
         }
      });
      this.search = "";
      this.pendingSearch = "";
      this.consultations = new ArrayList<>();
      // The first callback handles a tap on a consultation, the second receives a phone number to
      // dial.
      this.adapter = new OpenConsultationAdapter(new Function1<OpenConsultation, Unit>() {
         @Override
         public Unit invoke(OpenConsultation consultation) {
            OpenConsultationFragment2 fragment = OpenConsultationFragment2.this;
            // Any ongoing-call value other than the empty one blocks a new call and only shows a
            // toast.
            if (!(fragment.getApp().getOngoingCallInfo().getValue() instanceof App.ChatInfo2.EmptyChatInfo)) {
               String message = fragment.getString(R.string.notify_on_going_call_msg);
               UtilsKt.showFragmentToast(fragment, message);
            } else {
               FragmentActivity activity = fragment.requireActivity();
               CallRequestHandler handler = new CallRequestHandler(fragment);
               Dialog dialog = new CallPatientDialog<>(activity, consultation, handler);
               // The dialog can be closed neither by back nor by an outside touch, so the user
               // must choose inside it.
               dialog.setCancelable(false);
               dialog.setCanceledOnTouchOutside(false);
               dialog.show();
            }

            return Unit.INSTANCE;
         }
      }, new Function1<String, Unit>() {
         @Override
         public Unit invoke(String phoneNumber) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(phoneNumber)));
            OpenConsultationFragment2.this.startActivity(intent);
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Marks the app busy before opening the call activity, then passes the patient's image, name
    * and id together with the session id and flags that mark an outgoing follow-up call from the
    * open consultation list.
    */
   public static final void startCall(OpenConsultationFragment2 fragment, String callId, String isVideoCall, OpenConsultation consultation) {
      fragment.getApp().setCallState(App.CallState.Busy.INSTANCE);
      Intent intent = new Intent(fragment.requireActivity(), IxrevioCallActivity.class);
      intent.putExtra("profileImage", consultation.getPatientData().getProfileImage());
      intent.putExtra("name", consultation.getPatientData().getName());
      intent.putExtra("sessionId", callId);
      intent.putExtra("isFollowUpCall", "1");
      intent.putExtra("followUpCallType", "open_consultation_list");
      intent.putExtra("patientId", String.valueOf(consultation.getPatientId()));
      intent.putExtra("incoming", false);
      // The extra is true only when isVideoCall is exactly "1"; for example "0" or null gives an
      // audio call.
      intent.putExtra("is_video_call", Intrinsics.areEqual(isVideoCall, "1"));
      fragment.startActivity(intent);
   }

   /**
    * Requests the current page with the current search text and observes the result on the view
    * lifecycle. The full-screen spinner is shown only for page 1, since later pages are fetched
    * while rows are already on screen.
    */
   public final void loadConsultations() {
      if (this.page == 1) {
         // The swipe indicator already shows progress while refreshing
         if (!this.binding.swipeRefresh.isRefreshing()) {
            this.binding.progressBar.setVisibility(0);
         }
      }

      this.viewModel.getValue();
      LiveData data = UtilsKt.liveDataOf(new OpenConsultationQuery(this.page, this.search, null));
      LifecycleOwner owner = this.getViewLifecycleOwner();
      data.observe(owner, new Observer<Object>() {
         @Override
         public void onChanged(Object result) {
            OpenConsultationFragment2 fragment = OpenConsultationFragment2.this;
            // Every outcome, including errors, clears loading and both progress indicators, so a
            // failed page can be requested again by scrolling.
            fragment.loading = false;
            fragment.binding.progressBar.setVisibility(8);
            fragment.binding.swipeRefresh.setRefreshing(false);
            if (result instanceof Result.Error) {
               String message = ((Result.Error) result).message;
               UtilsKt.showFragmentToast(fragment, message);
            } else if (result instanceof Result.Success) {
               AllOpenConsultationResponse data = (AllOpenConsultationResponse) ((Result.Success) result).body;
               // A successful transport result can still carry a non-200 status in its body; that
               // case only toasts the server message and leaves the list unchanged.
               if (data.getStatus() != 200) {
                  String message = data.getMessage();
                  UtilsKt.showFragmentToast(fragment, message);
               } else {
                  fragment.total = data.getResponsePage().getTotal();
                  ArrayList<OpenConsultation> openConsultations = data.getResponsePage().getOpenConsultations();
                  fragment.consultations.addAll(openConsultations);
                  // After appending, the list is empty only when no page so far has returned rows,
                  // for example page 1 of a search with no matches, and then the empty-state text
                  // replaces the list.
                  if (fragment.consultations.size() == 0) {
                     ((LinearLayout) fragment.binding.includedLayout.root).setVisibility(0);
                     ((MaterialTextView) fragment.binding.includedLayout.emptyText).setText(fragment.getString(R.string.no_data_open_consultation));
                  } else {
                     ((LinearLayout) fragment.binding.includedLayout.root).setVisibility(8);
                     fragment.binding.recyclerView.setVisibility(0);
                  }

                  // Handed to submitList as its completion callback together with the accumulated
                  // list.
                  TaskRunnable callback = new TaskRunnable(fragment, 2);
                  fragment.adapter.submitList(fragment.consultations, callback);
               }
            }
         }
      });
   }

   /**
    * Sets loading first so scrolling cannot request a page while the list is being emptied and
    * page 1 reloaded.
    */
   public final void resetList() {
      this.loading = true;
      ((LinearLayout) this.binding.includedLayout.root).setVisibility(8);
      // The size is read before clear so the removal range covers the old rows; with 12 rows this
      // notifies positions 0 to 11 as removed.
      int size = this.consultations.size();
      this.consultations.clear();
      this.adapter.notifyItemRangeRemoved(0, size);
      this.page = 1;
      this.loadConsultations();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_consultation_open, container, false);
      // Tracks the id being looked up, so if a required child is missing the exception names it;
      // for example, a missing page_progress view ends in the error for R.id.page_progress.
      int missingId = R.id.inc;
      View includedView = ViewBindings.findChildViewById(view, R.id.inc);
      if (includedView != null) {
         EmptyStateBinding includedLayout = EmptyStateBinding.bind(includedView);
         missingId = R.id.page_progress;
         ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.page_progress);
         if (progressBar != null) {
            missingId = R.id.rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
            if (recyclerView != null) {
               missingId = R.id.swipe_refresh;
               SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
               if (swipeRefresh != null) {
                  FrameLayout root = (FrameLayout) view;
                  this.binding = new SwipeListBinding(root, includedLayout, progressBar, recyclerView, swipeRefresh, 1);
                  return root;
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // A changed search text discards every loaded page and restarts from page 1 with the new
      // text.
      if (!Intrinsics.areEqual(this.pendingSearch, this.search)) {
         this.search = this.pendingSearch;
         this.resetList();
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.binding.recyclerView.setAdapter(this.adapter);
      DispatchingListener refreshListener = new DispatchingListener(this, 2);
      this.binding.swipeRefresh.setOnRefreshListener(refreshListener);
      // Loads the next page once the end of the list is reached
      this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
               OpenConsultationFragment2 fragment = OpenConsultationFragment2.this;
               RecyclerView.LayoutManager manager = fragment.binding.recyclerView.getLayoutManager();
               if (manager instanceof LinearLayoutManager) {
                  LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                  int visibleItemCount = layoutManager.getChildCount();
                  int totalItemCount = layoutManager.getItemCount();
                  int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                  // Loads more when the last visible row reaches the end: with 5 visible children,
                  // first visible position 15 and 20 items, 5 + 15 >= 20 holds, and page advances
                  // if no load is pending and fewer than total rows are shown.
                  if (!fragment.loading && visibleItemCount + pastVisibleItems >= totalItemCount
                          && fragment.adapter.getItemCount() < fragment.total) {
                     fragment.page++;
                     fragment.loading = true;
                     fragment.loadConsultations();
                  }
               }
            }
         }
      });
      // Runs only while no page has been requested yet, then moves to page 1 and marks loading
      // before the first request.
      if (this.page == 0) {
         this.binding.progressBar.setVisibility(0);
         this.page = 1;
         this.loading = true;
         this.loadConsultations();
      }
   }
}
