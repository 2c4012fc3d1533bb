package app.motion;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.imagezoom.CameraPermissionHandler;
import app.article.handlers.CommentLikeToggleHandler;
import app.article.handlers.CommentsAdapter;
import app.binding.ArticleDetailBinding;
import app.binding.FeedItemBinding;
import app.common.UtilsKt;
import app.reaction.Reactions;
import app.timeline.LikeAction;
import timeline.TimelineAdapter;
import app.timeline.TimelineEvent;

import app.listeners.p_2;

import com.google.firebase.firestore.model.MutableDocument;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.ui.profile.EditProfileActivity;

import f6.s_2;

import fb.u0_2;

import fc.u_2;

import firestore.util.h_2;
import firestore.util.l_2;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import l6.i_2;

import app.support.q0_2;
import app.support.v_2;

import m6.q;

import io.grpc.ManagedChannel;

import com.google.firebase.firestore.core.Query;

/**
 * Each instance serves one callback. kind picks the branch in the methods that switch on it, and
 * first and second hold the captured values that branch casts them to. Methods that don't switch
 * on kind always run the same body. Pairing a kind with objects of other types fails with
 * ClassCastException when the callback runs.
 */
public final class MultiCallback implements ShakeDetector.OnShakeListener, n6.b_2.a_2, q.a_2, com.google.firebase.inject.Deferred.DeferredHandler, Continuation, l_2, h_2, e3.a_2, PopupMenu.OnMenuItemClickListener, OnFailureListener {
    // Selects which callback body this instance runs
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a() {
        i_2 owner = (i_2) this.first;
        s_2 eventContext = (s_2) this.second;
        return owner.c.u0(eventContext);
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 2:
                q store = (q) this.first;
                s_2 eventContext = (s_2) this.second;
                SQLiteDatabase database = (SQLiteDatabase) o;
                // With no stored id for this context there can be no matching events, so FALSE is
                // returned without running the second query. LIMIT 1 stops at the first matching
                // row, since only existence matters.
                Long contextId = q.q(database, eventContext);
                return contextId == null ? Boolean.FALSE
                        : (Boolean) q.F(store.m()
                        .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                        new x2.s_2(9));
            default:
                // A document passes when query.h accepts it or when its key document.b is in keys.
                // Listed keys pass even if the query rejects them.
                Query query = (Query) this.first;
                Set keys = (Set) this.second;
                MutableDocument document = (MutableDocument) o;
                return query.h(document) || keys.contains(document.b);
        }
    }

    @Override
    public final Object get() {
        // Applies batchResult to the local store, then returns documentsView.b for the batch's
        // keys.
        bc.l_2 store = (bc.l_2) this.first;
        com.google.firebase.firestore.model.mutation.MutationBatchResult batchResult = (com.google.firebase.firestore.model.mutation.MutationBatchResult) this.second;
        store.getClass();
        com.google.firebase.firestore.model.mutation.MutationBatch batch = (com.google.firebase.firestore.model.mutation.MutationBatch) batchResult.c;
        store.c.i(batch, (com.google.protobuf.ByteString) batchResult.e);
        com.google.firebase.firestore.model.mutation.MutationBatch fromBatchResult = (com.google.firebase.firestore.model.mutation.MutationBatch) batchResult.c;
        Iterator<com.google.firebase.firestore.model.DocumentKey> iterator = fromBatchResult.b().iterator();
        int index = 0;
        List<com.google.firebase.firestore.model.mutation.Mutation> mutations = fromBatchResult.d;
        Object writeResults = batchResult.d;
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                break;
            }
            com.google.firebase.firestore.model.DocumentKey key = iterator.next();
            MutableDocument document = store.e.e(key);
            com.google.firebase.firestore.model.SnapshotVersion docVersion = (com.google.firebase.firestore.model.SnapshotVersion) ((cb.c_2) batchResult.f).c(key);
            // Every key written by the batch must have an entry in batchResult.f. Otherwise the
            // check fails with this message.
            com.google.firebase.firestore.util.Assert.hardAssert(docVersion != null, "docVersions should contain every doc in the write.");
            // Mutation results are applied only to documents older than the acknowledged version.
            // A document already at or past it is left unchanged.
            if (document.d.compareTo(docVersion) < 0) {
                int size = mutations.size();
                List results = (List) writeResults;
                // Results pair with mutations by index, so both lists must be the same length.
                com.google.firebase.firestore.util.Assert.hardAssert(results.size() == size, "Mismatch between mutations length (%d) and results length (%d)", Integer.valueOf(size), Integer.valueOf(results.size()));
                for (int i = 0; i < size; i++) {
                    com.google.firebase.firestore.model.mutation.Mutation mutation = mutations.get(i);
                    if (mutation.a.equals(document.b)) {
                        mutation.b(document, (com.google.firebase.firestore.model.mutation.MutationResult) results.get(i));
                    }
                }
                // A document left INVALID is not written back to store.e.
                if (!document.c.equals(MutableDocument.DocumentType.INVALID)) {
                    store.e.c(document, (com.google.firebase.firestore.model.SnapshotVersion) batchResult.b);
                }
            }
        }
        store.c.b(fromBatchResult);
        store.c.a();
        store.d.f(fromBatchResult.a);
        bc.i_2 documentsView = store.f;
        // Collects keys whose paired result has a non-empty b, matched to mutations by index. For
        // example, results whose b lists are [x], [], [y] add the keys of mutations 0 and 2.
        HashSet changedKeys = new HashSet();
        while (true) {
            List resultList = (List) writeResults;
            if (index < resultList.size()) {
                if (!((com.google.firebase.firestore.model.mutation.MutationResult) resultList.get(index)).b.isEmpty()) {
                    changedKeys.add(mutations.get(index).a);
                }
                index++;
            } else {
                documentsView.g(documentsView.a.f(changedKeys));
                return documentsView.b(batch.b());
            }
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 4:
                com.google.firebase.firestore.b_2 reference = (com.google.firebase.firestore.b_2) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                reference.getClass();
                // Forwards the outcome to taskCompletionSource. Success wraps the result map
                // together with reference, and failure passes on the task's exception.
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(new com.google.firebase.firestore.AggregateQuerySnapshot(reference, (Map) task.getResult()));
                    return null;
                }
                taskCompletionSource.setException(task.getException());
                return null;
            default:
                u_2 client = (u_2) this.first;
                ti.q0_2 request = (ti.q0_2) this.second;
                client.getClass();
                // getResult throws when the task failed, so a failure surfaces as this
                // continuation's exception.
                return Tasks.forResult(((ManagedChannel) task.getResult()).S0(request, client.c));
        }
    }

    @Override
    public final void j(e3.c_2 reaction) {
        switch (this.kind) {
            case 8:
                CommentsAdapter.CommentViewHolder commentViewHolder = (CommentsAdapter.CommentViewHolder) this.first;
                CommentsAdapter commentsAdapter = (CommentsAdapter) this.second;
                Intrinsics.checkNotNullParameter(commentViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(commentsAdapter, "this$0");
                // The like/unlike checks read the previous reaction, so setReaction must run after
                // them. The count goes up only when the old reaction is in ACTION_LABELS, a new
                // reaction is given and isLiked is 0. It goes down only when the old reaction is
                // not in ACTION_LABELS, the new one is null and isLiked is 1. Any other change
                // keeps the count.
                String reactionName = reaction.a;
                int absoluteAdapterPosition = commentViewHolder.getAbsoluteAdapterPosition();
                Object item = commentsAdapter.comments.get(absoluteAdapterPosition);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                ArticleComments articleComments = (ArticleComments) item;
                List<String> reactions = Reactions.ACTION_LABELS;
                if (!reactions.contains(articleComments.getReaction()) || reactionName == null || articleComments.isLiked() != 0) {
                    if (!reactions.contains(articleComments.getReaction()) && reactionName == null && articleComments.isLiked() == 1) {
                        articleComments.setLiked(0);
                        articleComments.setLikesCount(articleComments.getLikesCount() - 1);
                        commentViewHolder.binding.tvLikes.setText(UtilsKt.formatCount(Integer.valueOf(articleComments.getLikesCount())));
                    }
                } else {
                    articleComments.setLiked(1);
                    articleComments.setLikesCount(articleComments.getLikesCount() + 1);
                    commentViewHolder.binding.tvLikes.setText(UtilsKt.formatCount(Integer.valueOf(articleComments.getLikesCount())));
                }
                articleComments.setReaction(reactionName);
                // onLikeChanged receives the model already holding the new reaction.
                commentsAdapter.onLikeChanged.onChanged(Integer.valueOf(absoluteAdapterPosition), articleComments, new CommentLikeToggleHandler(commentsAdapter));
                return;
            default:
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.first;
                TimelineAdapter timelineAdapter = (TimelineAdapter) this.second;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                // Same like/unlike rules and ordering as the comment branch.
                String reactionName2 = reaction.a;
                int absoluteAdapterPosition2 = holder.getAbsoluteAdapterPosition();
                TimelineResponseDataModel modelAt = timelineAdapter.getModelAt(absoluteAdapterPosition2);
                List<String> reactions2 = Reactions.ACTION_LABELS;
                if (reactions2.contains(modelAt.getReaction()) && reactionName2 != null && modelAt.isLiked() == 0) {
                    modelAt.setLiked(1);
                    modelAt.setLikesCount(modelAt.getLikesCount() + 1);
                    ViewDataBinding viewDataBinding = null;
                    MaterialTextView materialTextView;
                    // Only article and video-article holders have a count label to refresh. For
                    // other holder types only the model changes. viewDataBinding is set whenever
                    // materialTextView is.
                    if (holder instanceof TimelineAdapter.ArticleViewHolder) {
                        FeedItemBinding feedItemBinding = ((TimelineAdapter.ArticleViewHolder) holder).binding;
                        viewDataBinding = feedItemBinding;
                        materialTextView = feedItemBinding.tvReactionCount;
                    } else if (holder instanceof TimelineAdapter.VideoArticleViewHolder) {
                        ArticleDetailBinding articleDetailBinding = ((TimelineAdapter.VideoArticleViewHolder) holder).binding;
                        viewDataBinding = articleDetailBinding;
                        materialTextView = articleDetailBinding.tvReactionCount;
                    } else {
                        materialTextView = null;
                    }
                    if (materialTextView != null) {
                        Context context = viewDataBinding.getRoot().getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        TimelineAdapter.setLikesText(modelAt, materialTextView, context);
                    }
                } else if (!reactions2.contains(modelAt.getReaction()) && reactionName2 == null && modelAt.isLiked() == 1) {
                    modelAt.setLiked(0);
                    modelAt.setLikesCount(modelAt.getLikesCount() - 1);
                    ViewDataBinding viewDataBinding2 = null;
                    MaterialTextView materialTextView2;
                    if (holder instanceof TimelineAdapter.ArticleViewHolder) {
                        FeedItemBinding feedItemBinding2 = ((TimelineAdapter.ArticleViewHolder) holder).binding;
                        viewDataBinding2 = feedItemBinding2;
                        materialTextView2 = feedItemBinding2.tvReactionCount;
                    } else if (holder instanceof TimelineAdapter.VideoArticleViewHolder) {
                        ArticleDetailBinding articleDetailBinding2 = ((TimelineAdapter.VideoArticleViewHolder) holder).binding;
                        viewDataBinding2 = articleDetailBinding2;
                        materialTextView2 = articleDetailBinding2.tvReactionCount;
                    } else {
                        materialTextView2 = null;
                    }
                    if (materialTextView2 != null) {
                        Context context2 = viewDataBinding2.getRoot().getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        TimelineAdapter.setLikesText(modelAt, materialTextView2, context2);
                    }
                }
                modelAt.setReaction(reactionName2);
                // getReaction here already returns reactionName2.
                TimelineEvent.ActionWithConfirm actionWithConfirm = new TimelineEvent.ActionWithConfirm(absoluteAdapterPosition2, modelAt, timelineAdapter.getItemViewType(absoluteAdapterPosition2), modelAt.getReaction(), new LikeAction(timelineAdapter));
                timelineAdapter.eventListener.invoke(actionWithConfirm);
                return;
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        Function1 onFailed = (Function1) this.first;
        Context context = (Context) this.second;
        Intrinsics.checkNotNullParameter(onFailed, "$onFailed");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(exception, "it");
        // Falls back to error_shared_link when the exception has no message, so onFailed never
        // receives null.
        String message = exception.getMessage();
        if (message == null) {
            String string = context.getString(R.string.error_shared_link);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            message = string;
        }
        onFailed.invoke(message);
    }

    @Override // androidx.appcompat.widget.v1_2.a_2
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EditProfileActivity editProfileActivity = (EditProfileActivity) this.first;
        EditProfileActivity.ImageTarget imageTarget = (EditProfileActivity.ImageTarget) this.second;
        int initialCode = EditProfileActivity.INITIAL_CODE;
        Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
        Intrinsics.checkNotNullParameter(imageTarget, "$pickImageFor");
        // A null item or any other id returns false, leaving the click unhandled.
        if (menuItem != null) {
            switch (menuItem.getItemId()) {
                case R.id.popupCamera1:
                    editProfileActivity.requestCameraPermission(new CameraPermissionHandler(editProfileActivity, imageTarget));
                    return true;
                case R.id.popupDocument:
                    editProfileActivity.openGalleryPicker(EditProfileActivity.DocumentTarget.ExtraCertDocument.INSTANCE);
                    return true;
                case R.id.popupGallery1:
                    editProfileActivity.launchVideoCapture(imageTarget);
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void e(com.google.firebase.inject.Provider provider) {
        ExecutorService executorService = (ExecutorService) this.first;
        u0_2.b_2 callback = (u0_2.b_2) this.second;
        ((com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider) provider.get()).a(new bb.b_2(executorService, callback));
    }

    public final void sendShakeEvent() {
        p_2 appSettings = (p_2) this.first;
        String appId = (String) this.second;
        // A true result from a_2.b skips the whole method. Throwables go to a_2.a rather than
        // propagating to the sensor callback.
        if (CrashShieldHandler.isObjectCrashing(SessionChecker.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(appId, "$appId");
            boolean setupEnabled = false;
            // A null appSettings counts as events disabled. setupEnabled stays false when q0_2 is
            // skipped or its calls throw.
            boolean eventsEnabled = appSettings != null && appSettings.h;
            if (!CrashShieldHandler.isObjectCrashing(q0_2.class)) {
                try {
                    q0_2.a.d();
                    setupEnabled = q0_2.h.a();
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, q0_2.class);
                }
            }
            if (eventsEnabled && setupEnabled) {
                SessionChecker checker = SessionChecker.INSTANCE;
                if (!CrashShieldHandler.isObjectCrashing(checker)) {
                    try {
                        // Start a single session check at a time
                        if (!SessionChecker.isChecking) {
                            // The flag is set before the task is submitted and is never cleared in
                            // this method, so later shakes are ignored while it stays true.
                            SessionChecker.isChecking = true;
                            v_2.c().execute(new androidx.activity.b_2(appId, 13));
                        }
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, checker);
                    }
                }
            }
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, SessionChecker.class);
        }
    }
}
