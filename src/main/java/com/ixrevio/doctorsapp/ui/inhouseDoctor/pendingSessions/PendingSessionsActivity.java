/*
 * Lists pending sessions page by page, with search, pull-to-refresh and call actions. onCreate
 * binds the views, wires the adapter, scroll listener and search watcher, and starts the first
 * load. Every load goes through loadSessions, whose response handler clears isLoading and hands
 * the page to a per-call success callback. The sessions list, page, isLoading, totalCount,
 * searchQueries and currentQuery are shared with the scroll listener and response handler, and
 * reloadSessions resets them before fetching a fresh first page. Item taps open the dialer, a
 * feedback sheet or a call dialog.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewHolderViews;
import app.callpatient.CallPatientDialog;
import app.clicks.ClickRouter;
import app.common.UtilsKt;
import app.imagezoom.BaseActivity;
import app.pendingsessions.CallRequestObserver;
import app.pendingsessions.EmptyViewVisibilityRunnable;
import app.pendingsessions.GetSessionsContinuation;
import app.pendingsessions.ListVisibilityRunnable;
import app.pendingsessions.LoaderVisibilityRunnable;
import app.pendingsessions.PendingSessionsViewModel;
import app.ui.callbacks.DispatchingListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSession;

import app.binding.EmptyStateBinding;

import feedback.FeedbackBottomSheet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import util.ArrayUtils;

public final class PendingSessionsActivity
  extends BaseActivity
{
  /**
   * Added to totalCount in the scroll listener's stop check; at 0 the list keeps paging until it
   * holds exactly totalCount sessions.
   */
  public static final int DEFAULT_VALUE = 0;
  /**
   * Set once in onCreate; every use checks it and throws an uninitialized-property exception named
   * "screen" when it is null.
   */
  public ViewHolderViews binding;
  /**
   * Compared with the stored search term by reloadSessions; callers set it to "1" to force a
   * reload, because no stored term can equal it.
   */
  public String currentQuery;
  /**
   * True from the moment a request is started until its response handler runs; while set, the
   * scroll listener requests no page and typing starts no reload.
   */
  public boolean isLoading;
  /**
   * Page number sent with the next request; reset to 1 for a fresh list and raised by the scroll
   * listener before each next-page request.
   */
  public int page;
  public final PendingSessionsAdapter adapter;
  /**
   * The list behind the adapter's rows; each change to it is followed by a matching
   * notifyItemRange call so row positions stay in step.
   */
  public final ArrayList<PendingSession> sessions;
  public final ViewModelLazy viewModel;
  /**
   * Holds one element, the active search term at index 0, which is either empty or a trimmed term
   * of at least three characters.
   */
  public ArrayList<String> searchQueries;
  /**
   * Total reported by the last status-200 response; the scroll listener stops paging once the
   * sessions list reaches it.
   */
  public int totalCount;

  public PendingSessionsActivity()
  {
    super();
    adapter = new PendingSessionsAdapter(new ItemClickHandler());
    sessions = new ArrayList<>();
    // Starts with an empty term equal to currentQuery, so a non-silent reloadSessions does nothing
    // until the term changes or currentQuery is forced.
    searchQueries = ArrayUtils.arrayListOf(new String[] { "" });
    currentQuery = "";
    // The view model is created only on the first getValue, using the activity's own store,
    // default factory and creation extras through the three providers.
    viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PendingSessionsViewModel.class), new PendingSessionsActivity$ViewModelStoreProvider(this), new PendingSessionsActivity$DefaultFactoryProvider(this), new PendingSessionsActivity$CreationExtrasProvider(this));
  }

  /**
   * Starts one request for the current page and the given term. Each call builds a new LiveData
   * and observes it with this activity as lifecycle owner, so the observer goes away when the
   * activity is destroyed. Each emitted Result goes to a fresh response handler, which calls
   * onSuccess only for a status-200 page. Callers set page and isLoading beforehand.
   */
  public final void loadSessions(String searchTerm, Function1<? super List<PendingSession>, Unit> onSuccess)
  {
    // Resolves the lazily created view model before the request is made.
    PendingSessionsViewModel sessionsViewModel = (PendingSessionsViewModel) viewModel.getValue();
    int currentPage = page;
    LiveData sessionsData = UtilsKt.toLiveData(new GetSessionsContinuation(currentPage, searchTerm, null));
    PendingSessionsActivity$ResponseHandler handler = new PendingSessionsActivity$ResponseHandler(this, onSuccess);
    // searchTerm is set before observe because the handler compares it with the stored term as
    // soon as the first result arrives.
    handler.searchTerm = searchTerm;
    sessionsData.observe(this, new PendingSessionsActivity$ObserverWrapper(handler));
  }

  /**
   * Takes no term and always reloads with the one stored in searchQueries.
   */
  public final void loadSessions(boolean silentRefresh) {
    reloadSessions(silentRefresh);
  }

  /**
   * Clears the list and requests page 1 for the stored term. A non-silent call does nothing when
   * currentQuery equals the stored term; otherwise it also posts the loader runnable. A silent
   * call always reloads, without that runnable. The success callback posts the loader runnable
   * with 1, then either the empty-state runnable or the list runnable, and appends the page.
   */
  public final void reloadSessions(boolean silentRefresh)
  {
    if ((Intrinsics.areEqual(currentQuery, searchQueries.get(0))) && !silentRefresh) {
      return;
    } else {
      page = 1;
      isLoading = true;
      // The size is taken before clear so the removal notice covers every old row; 20 rows give a
      // range starting at 0 with count 20.
      int totalSize = sessions.size();
      sessions.clear();
      adapter.notifyItemRangeRemoved(0, totalSize);
      if (!silentRefresh) {
        ViewHolderViews loaderScreen = binding;
        if (loaderScreen != null) {
          ((FrameLayout)loaderScreen.appBar).post(new LoaderVisibilityRunnable(this, 0));
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("screen");
          throw null;
        }
      }

      // These runnables go on the views' message queues, so they run later on the main thread
      // rather than inside this call.
      ViewHolderViews emptyScreen = binding;
      if (emptyScreen != null) {
        ((LinearLayout)((EmptyStateBinding)emptyScreen.tabLayout).rootView).post(new EmptyViewVisibilityRunnable(this, 0));
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
      }

      ViewHolderViews listScreen = binding;
      if (listScreen != null) {
        ((RecyclerView)listScreen.recyclerList).post(new ListVisibilityRunnable(this, 0));
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
      }

      String query = searchQueries.get(0);
      Intrinsics.checkNotNullExpressionValue(query, "get(...)");
      loadSessions(query, new Function1<List<PendingSession>, Unit>() {
        @Override
        public Unit invoke(List<PendingSession> newList) {
          Intrinsics.checkNotNullParameter(newList, "newList");
          PendingSessionsActivity activity = PendingSessionsActivity.this;
          ViewHolderViews screen = activity.binding;
          if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
          }
          ((FrameLayout)screen.appBar).post(new LoaderVisibilityRunnable(activity, 1));
          PendingSessionsAdapter sessionsAdapter = activity.adapter;
          // itemCount is the adapter's row count when the page arrives, normally 0 after the clear
          // above, so it both picks the view to show and marks where new rows start.
          int itemCount = sessionsAdapter.getItemCount();
          View target;
          Runnable visibilityTask;
          // The empty view is chosen only when the page is empty and no rows are shown, e.g. 0 +
          // 0; a page of 5 arriving with 0 rows picks the list.
          if (newList.size() + itemCount == 0) {
            ViewHolderViews emptyViews = activity.binding;
            if (emptyViews == null) {
              Intrinsics.throwUninitializedPropertyAccessException("screen");
              throw null;
            }
            target = (LinearLayout)((EmptyStateBinding)emptyViews.tabLayout).rootView;
            visibilityTask = new EmptyViewVisibilityRunnable(activity, 1);
          } else {
            ViewHolderViews listViews = activity.binding;
            if (listViews == null) {
              Intrinsics.throwUninitializedPropertyAccessException("screen");
              throw null;
            }
            target = (RecyclerView)listViews.recyclerList;
            visibilityTask = new ListVisibilityRunnable(activity, 1);
          }
          target.post(visibilityTask);
          activity.sessions.addAll((Collection)newList);
          // The new rows are announced from itemCount onward, after any rows already present.
          sessionsAdapter.notifyItemRangeInserted(itemCount, newList.size());
          return Unit.INSTANCE;
        }
      });
    }
  }

  /**
   * Marks the app's call state Busy, then opens the call screen as an outgoing callback call for
   * the session's own id. patientId is sent as a string, and is_video_call is true only for
   * exactly "1".
   */
  public static final void startCall(PendingSessionsActivity activity, String videoCallEnabled, PendingSession pendingSession) {
    activity.getApp().setCallState((App.CallState)App.CallState.Busy.INSTANCE);
    Intent callIntent = new Intent(activity, IxrevioCallActivity.class);
    callIntent.putExtra("profileImage", pendingSession.getPatientProfileImage());
    callIntent.putExtra("name", pendingSession.getPatientName());
    callIntent.putExtra("sessionId", pendingSession.getSessionId());
    callIntent.putExtra("patientId", String.valueOf(pendingSession.getPatientId()));
    callIntent.putExtra("incoming", false);
    callIntent.putExtra("callback", true);
    callIntent.putExtra("is_video_call", Intrinsics.areEqual(videoCallEnabled, "1"));
    activity.startActivity(callIntent);
  }

  /**
   * The permission handlers' entry for opening a session's call; "1" opens it as a video call.
   */
  public static final void openSession(PendingSessionsActivity activity, String videoCallEnabled, PendingSession pendingSession) {
    startCall(activity, videoCallEnabled, pendingSession);
  }

  /**
   * startCall on a channel the caller built from the user id and the patient id instead of the
   * session's own id.
   */
  public static final void startCall(PendingSessionsActivity activity, String channelName, String videoCallEnabled, PendingSession pendingSession) {
    // Sends the same extras as the other startCall, except that sessionId carries channelName.
    activity.getApp().setCallState((App.CallState)App.CallState.Busy.INSTANCE);
    Intent callIntent = new Intent(activity, IxrevioCallActivity.class);
    callIntent.putExtra("profileImage", pendingSession.getPatientProfileImage());
    callIntent.putExtra("name", pendingSession.getPatientName());
    callIntent.putExtra("sessionId", channelName);
    callIntent.putExtra("patientId", String.valueOf(pendingSession.getPatientId()));
    callIntent.putExtra("incoming", false);
    callIntent.putExtra("callback", true);
    callIntent.putExtra("is_video_call", Intrinsics.areEqual(videoCallEnabled, "1"));
    activity.startActivity(callIntent);
  }

  /**
   * Opens the call screen as a follow-up for a pending session, sending the given sessionId with
   * isFollowUpCall "1" and followUpCallType "pending_session". It sets no callback extra and, like
   * the other call starters, marks the app Busy first.
   */
  public static final void startFollowUpCall(PendingSessionsActivity activity, String sessionId, String videoCallEnabled, PendingSession pendingSession) {
    activity.getApp().setCallState((App.CallState)App.CallState.Busy.INSTANCE);
    Intent callIntent = new Intent(activity, IxrevioCallActivity.class);
    callIntent.putExtra("profileImage", pendingSession.getPatientProfileImage());
    callIntent.putExtra("name", pendingSession.getPatientName());
    callIntent.putExtra("sessionId", sessionId);
    callIntent.putExtra("isFollowUpCall", "1");
    callIntent.putExtra("followUpCallType", "pending_session");
    callIntent.putExtra("patientId", String.valueOf(pendingSession.getPatientId()));
    callIntent.putExtra("incoming", false);
    callIntent.putExtra("is_video_call", Intrinsics.areEqual(videoCallEnabled, "1"));
    activity.startActivity(callIntent);
  }

  /**
   * Up navigation is handled as a back press; returning true reports it as handled.
   */
  @Override
  public final boolean onSupportNavigateUp() {
    this.onBackPressed();
    return true;
  }

  /**
   * Binds and shows the layout, wires the list, search and refresh, and then requests page 1
   * directly. It does not go through reloadSessions(false), which would return early here because
   * currentQuery and the stored term are both empty.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the layout's views, failing on the first required view that is missing.
    bindViews: {
      if (binding == null) {
        View view = this.getLayoutInflater().inflate(R.layout.activity_pending_sessions, null, false);
        // missingId is advanced before each lookup, so the exception names the first absent view;
        // a layout without etSearch fails with that id.
        int missingId = R.id.action_bar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.action_bar);
        if (toolbar != null) {
          missingId = R.id.etSearch;
          TextInputEditText searchField = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etSearch);
          if (searchField != null) {
            missingId = R.id.flLoading;
            FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flLoading);
            if (loadingLayout != null) {
              missingId = R.id.inc;
              View includedView = ViewBindings.findChildViewById(view, R.id.inc);
              if (includedView != null) {
                // The included empty-state layout is bound through its own binding class before
                // the remaining lookups run.
                EmptyStateBinding emptyState = EmptyStateBinding.bind(includedView);
                missingId = R.id.ivClose;
                AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                if (closeButton != null) {
                  missingId = R.id.rv;
                  RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
                  if (recyclerView != null) {
                    missingId = R.id.srl;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.srl);
                    if (refreshLayout != null) {
                      missingId = R.id.tvTitle;
                      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                      if (titleView != null) {
                        // All eight views were found, so the binding is created and the labeled
                        // block is left, skipping the exception below.
                        binding = new ViewHolderViews((CoordinatorLayout) view, toolbar, searchField, loadingLayout,
                                emptyState, closeButton, recyclerView, refreshLayout, titleView);
                        break bindViews;
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into a
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }
    ViewHolderViews screen = binding;
    if (screen != null) {
      CoordinatorLayout root = screen.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      this.setContentView(root);
      screen = this.binding;
      if (screen != null) {
        this.setSupportActionBar((MaterialToolbar)screen.toolbar);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
          supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Vertical (orientation 1) and not reversed; the scroll listener uses this same manager to
        // read visible positions.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        screen = this.binding;
        if (screen != null) {
          RecyclerView recyclerList = (RecyclerView)screen.recyclerList;
          recyclerList.setLayoutManager(layoutManager);
          screen = this.binding;
          if (screen != null) {
            recyclerList = (RecyclerView)screen.recyclerList;
            PendingSessionsAdapter sessionsAdapter = this.adapter;
            recyclerList.setAdapter(sessionsAdapter);
            // The adapter gets the activity's sessions list, and later changes to it are announced
            // with notifyItemRange calls rather than another submitList.
            sessionsAdapter.submitList(this.sessions);
            // The scroll listener shares this layout manager, so its visible-position counts match
            // the list on screen.
            screen = this.binding;
            if (screen != null) {
              ((RecyclerView)screen.recyclerList).addOnScrollListener(new PendingSessionsActivity$PaginationScrollListener(layoutManager, this));
              screen = this.binding;
              if (screen != null) {
                ((MaterialTextView)((EmptyStateBinding)screen.tabLayout).caption).setText(this.getString(R.string.no_sessions_found));
                screen = this.binding;
                if (screen != null) {
                  ((AppCompatImageView)screen.actionButton).setOnClickListener(new ClickRouter(this, 3));
                  screen = this.binding;
                  if (screen != null) {
                    TextInputEditText searchInput = (TextInputEditText)screen.inputField;
                    Intrinsics.checkNotNullExpressionValue(searchInput, "etSearch");
                    searchInput.addTextChangedListener(new TextWatcher() {
                      @Override
                      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                      }

                      @Override
                      public void onTextChanged(CharSequence s, int start, int before, int count) {
                      }

                      @Override
                      public void afterTextChanged(Editable s) {
                        if (s != null) {
                          // The text is trimmed first, so whitespace-only input counts as empty
                          // for both the clear button and the search term.
                          String query = StringsKt.trim((CharSequence)s.toString()).toString();
                          PendingSessionsActivity activity = PendingSessionsActivity.this;
                          ViewHolderViews views = activity.binding;
                          if (views != null) {
                            ((AppCompatImageView)views.actionButton).post(new PendingSessionsActivity$ClearButtonVisibilityTask(activity, query));
                            // Terms under three characters are stored as empty, e.g. "ab" searches
                            // the same as a blank box, while "abc" is stored as it is.
                            activity.searchQueries = query.length() < 3 ? ArrayUtils.arrayListOf(new String[]{""}) : ArrayUtils.arrayListOf(new String[]{query});
                            // Typing during a load starts no reload. The typed term is still
                            // stored and used by the next request.
                            // When the load ends, its response handler reloads for that term.
                            if (!activity.isLoading) {
                              // Forcing currentQuery to "1" makes every edit reload, even "a" to
                              // "ab", where the stored term stays empty.
                              activity.currentQuery = "1";
                              activity.reloadSessions(false);
                            }
                          } else {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                          }
                        }
                      }
                    });
                    screen = this.binding;
                    if (screen != null) {
                      ((SwipeRefreshLayout)screen.content).setOnRefreshListener(new DispatchingListener(this, 9));
                      // page and isLoading are set here just as reloadSessions sets them, before
                      // the first request.
                      this.page = 1;
                      this.isLoading = true;
                      String firstQuery = this.searchQueries.get(0);
                      Intrinsics.checkNotNullExpressionValue(firstQuery, "get(...)");
                      this.loadSessions(firstQuery, new Function1<List<PendingSession>, Unit>() {
                        @Override
                        public Unit invoke(List<PendingSession> newList) {
                          Intrinsics.checkNotNullParameter(newList, "newList");
                          PendingSessionsActivity activity = PendingSessionsActivity.this;
                          ViewHolderViews views = activity.binding;
                          if (views != null) {
                            ((FrameLayout)views.appBar).setVisibility(8);
                            // After the appBar frame is hidden with View.GONE (8), the page's
                            // sessions are appended after any rows already present.
                            PendingSessionsAdapter listAdapter = activity.adapter;
                            int end = listAdapter.getItemCount();
                            activity.sessions.addAll((Collection)newList);
                            listAdapter.notifyItemRangeInserted(end, newList.size());
                            return Unit.INSTANCE;
                          } else {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                          }
                        }
                      });
                      return;
                    }
                  }
                }
              }
            }
          }
        }
      }

      Intrinsics.throwUninitializedPropertyAccessException("screen");
      throw null;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("screen");
      throw null;
    }
  }

  /**
   * Handles a tap on a list item's action. Message2 dials its message as a phone number, and
   * VideoCall opens the feedback sheet. Any other action opens the non-cancelable call dialog, or
   * only shows a toast when the app's ongoing call info is not EmptyChatInfo.
   */
  public final class ItemClickHandler extends Lambda<Unit> implements Function1<PendingSessionAction, Unit> {
    public ItemClickHandler() {
      super(1);
    }

    @Override
    public Unit invoke(PendingSessionAction itemClick) {
      Intrinsics.checkNotNullParameter(itemClick, "itemClick");
      PendingSessionsActivity activity = PendingSessionsActivity.this;
      if (itemClick instanceof PendingSessionAction.Message2) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ((PendingSessionAction.Message2)itemClick).message)));
      } else if (itemClick instanceof PendingSessionAction.VideoCall) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        PendingSession session = ((PendingSessionAction.VideoCall)itemClick).session;
        // The sheet's tag joins the session id with "_pending_session", and the submit handler
        // receives the original action.
        FeedbackBottomSheet.Launcher.show(supportFragmentManager, session.getSessionId() + "_pending_session", session.getFeedback(),
                new FeedbackSubmitHandler(activity, itemClick));
      } else if (!(activity.getApp().getOngoingCallInfo().getValue() instanceof App.ChatInfo2.EmptyChatInfo)) {
        // Reached only for actions other than Message2 and VideoCall, while the app's ongoing call
        // info is something other than EmptyChatInfo.
        String message = activity.getString(R.string.notify_on_going_call_msg);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        UtilsKt.showActivityToast(activity, message);
      } else {
        Dialog callPatientDialog = new CallPatientDialog<>(activity, itemClick, new CallRequestObserver(activity));
        // Neither a back press nor a tap outside the dialog dismisses it.
        callPatientDialog.setCancelable(false);
        callPatientDialog.setCanceledOnTouchOutside(false);
        callPatientDialog.show();
      }
      return Unit.INSTANCE;
    }
  }
}
