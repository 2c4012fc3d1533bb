/*
 * Shows the current user's recent chats in a list. On create it builds the view holder by hand,
 * sets up the toolbar, empty-state text, adapter and new-chat button, then fetches the user's chat
 * info without progress. When that succeeds, ChatInfoListener attaches a Firestore snapshot
 * listener over chat_ref, newest update first, and hands snapshots to RecentChatsListener. When
 * the adapter reports a selected RecentChatModel, chat info is fetched again with progress and
 * passed to OpenChatHandler. The snapshot registration is kept in chatListener and removed in
 * onDestroy.
 */
package com.ixrevio.doctorsapp.ui.platformChat.recentChats;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.imagezoom.BaseActivity;

import app.binding.LayoutViewsHolder;

import chat.ChatPaths;

import kotlin.Unit;

import app.clicks.ClickRouter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.ListenerRegistration;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.chatInfoResponse.ChatInfo;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.RecentChatModel;

import app.common.UtilsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import recentchat.FetchChatInfoCoroutine;
import app.recentchat.OpenChatHandler;
import app.recentchat.RecentChatAdapter;
import app.recentchat.RecentChatViewModel;
import app.recentchat.RecentChatsListener;

import app.binding.EmptyStateBinding;
import androidx.appcompat.app.ActionBar;
import com.google.firebase.firestore.CollectionReference;
import kotlin.jvm.internal.Lambda;

public final class RecentChatActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    /**
     * The adapter's selection callback is an inner class, so selecting a row can call back into
     * this activity's fetchChatInfo.
     */
    public final RecentChatAdapter adapter;
    /**
     * Stays null until onCreate builds it; every later read re-checks it and throws an
     * uninitialized-property exception naming "screen" if it is still null.
     */
    public LayoutViewsHolder binding;
    /**
     * Registration returned by the snapshot listener attached in ChatInfoListener; it is null
     * until chat info loads successfully.
     */
    public ListenerRegistration chatListener;
    /**
     * Resolves RecentChatViewModel lazily from this activity's store, factory and creation extras;
     * the providers touch the activity only when getValue() first runs.
     */
    public final ViewModelLazy viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecentChatActivity() {
        RecentChatAdapter recentChatAdapter = new RecentChatAdapter(new DoctorSelectedHandler());
        this.adapter = recentChatAdapter;
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RecentChatViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this), new ActivityCreationExtrasProvider(this));
    }

    /**
     * Requests chat info for doctorId and gives a ChatInfo to callback only on a Success whose
     * status is 200; an error result or any other status becomes a toast. Each call makes a new
     * LiveData and observer tied to this activity's lifecycle.
     */
    public final void fetchChatInfo(String doctorId, boolean showProgress, Function1<? super ChatInfo, Unit> callback) {
        if (showProgress) {
            UtilsKt.showActivityProgress(this);
        }
        // Creates the view model on first use
        this.viewModel.getValue();
        Intrinsics.checkNotNullParameter(doctorId, "doctorId");
        LiveData chatInfoData = UtilsKt.toLiveData(new FetchChatInfoCoroutine(doctorId, null));
        // ChatInfoResponseCallback dismisses progress before it looks at the result, so progress
        // shown here is hidden whatever the outcome.
        chatInfoData.observe(this, new CallbackObserver(new ChatInfoResponseCallback(this, callback)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String resourceName;
        super.onCreate(bundle);
        // The holder is built only if none exists yet; id tracks which required view is being
        // looked up, so a missing one can be named in the exception below.
        if (this.binding == null) {
            View inflate = getLayoutInflater().inflate(R.layout.activity_recent_chat, null, false);
            int id = R.id.action_bar;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.action_bar);
            if (materialToolbar != null) {
                id = R.id.fab_new_chat;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.fab_new_chat);
                if (floatingActionButton != null) {
                    id = R.id.inc;
                    View includedView = ViewBindings.findChildViewById(inflate, R.id.inc);
                    if (includedView != null) {
                        EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(includedView);
                        id = R.id.page_progress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.page_progress);
                        if (progressBar != null) {
                            id = R.id.rv;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv);
                            if (recyclerView != null) {
                                this.binding = new LayoutViewsHolder((CoordinatorLayout) inflate, materialToolbar, floatingActionButton, emptyStateBinding, progressBar, recyclerView);
                            }
                        }
                    }
                }
            }
            // Reaching this point with no holder means one lookup returned null, and id still
            // holds that view's ID; for example, a layout without R.id.rv fails with the resource
            // name of rv.
            if (this.binding == null) {
                resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Each step re-reads binding and checks it again; after the block above binding is always
        // set, because that block either assigns it or throws.
        LayoutViewsHolder layoutViewsHolder = this.binding;
        if (layoutViewsHolder != null) {
            setContentView((CoordinatorLayout) layoutViewsHolder.root);
            LayoutViewsHolder layoutViewsHolder2 = this.binding;
            if (layoutViewsHolder2 != null) {
                setSupportActionBar((MaterialToolbar) layoutViewsHolder2.header);
                ActionBar supportActionBar = getSupportActionBar();
                // getSupportActionBar() can return null, and in that case the up arrow is simply
                // left off.
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
                LayoutViewsHolder layoutViewsHolder3 = this.binding;
                if (layoutViewsHolder3 != null) {
                    ((MaterialTextView) layoutViewsHolder3.innerBinding.message).setText(R.string.msg_empty_chat);
                    LayoutViewsHolder layoutViewsHolder4 = this.binding;
                    if (layoutViewsHolder4 != null) {
                        layoutViewsHolder4.list.setAdapter(this.adapter);
                        LayoutViewsHolder layoutViewsHolder5 = this.binding;
                        if (layoutViewsHolder5 != null) {
                            ((FloatingActionButton) layoutViewsHolder5.footer).setOnClickListener(new ClickRouter(this, 13));
                            // Loads chat info without a progress indicator; the snapshot listener
                            // is attached only if this request succeeds with status 200.
                            fetchChatInfo(getApp().getUserId(), false, new ChatInfoListener());
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
    }

    @Override
    public final void onDestroy() {
        // Removes the snapshot listener, if one was attached, so Firestore updates stop reaching
        // this activity; the field is then cleared.
        ListenerRegistration registration = this.chatListener;
        if (registration != null) {
            registration.remove();
        }
        this.chatListener = null;
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through the back dispatcher so it behaves like a back press;
        // returning true marks the event as handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    /** Listens to the doctor's chat list, newest first, once the chat info is loaded. */
    private final class ChatInfoListener extends Lambda implements Function1 {
        ChatInfoListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            ChatInfo info = (ChatInfo) o;
            Intrinsics.checkNotNullParameter(info, "chatInfo");
            CollectionReference firestore = ChatPaths.historyCollection;
            RecentChatActivity activity = RecentChatActivity.this;
            String doctorId = activity.getApp().getUserId();
            // Listens to chat_ref under the user's document in the history collection, ordered by
            // last_update_time descending, and hands the activity and loaded ChatInfo to
            // RecentChatsListener; the registration is stored so onDestroy can remove it.
            activity.chatListener = ChatPaths.historyCollection.document(doctorId).collection("chat_ref").orderBy("last_update_time", Query.Direction.DESCENDING)
                    .addSnapshotListener(new RecentChatsListener(activity, info));
            return Unit.INSTANCE;
        }
    }

    /** Loads the chat info for the selected doctor and opens the chat. */
    private final class DoctorSelectedHandler extends Lambda implements Function1 {
        DoctorSelectedHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            RecentChatModel model = (RecentChatModel) o;
            Intrinsics.checkNotNullParameter(model, "doctor");
            int defaultValue = RecentChatActivity.DEFAULT_VALUE;
            RecentChatActivity activity = RecentChatActivity.this;
            // Fetches with progress shown, using the selected model's user id, and passes the
            // activity and model to OpenChatHandler, which receives the ChatInfo on success.
            activity.fetchChatInfo(model.getUser_id(), true, new OpenChatHandler(activity, model));
            return Unit.INSTANCE;
        }
    }
}
