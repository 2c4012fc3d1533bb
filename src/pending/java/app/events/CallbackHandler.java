package app.events;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.TaggedRunnable;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import appcheck.AppCheckApi;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.AppCheckToken;

import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import appcheckcore.RefreshManager;
import appcheckcore.StoredToken;
import com.google.firebase.appcheck.internal.DefaultTokenRefresher;
import com.google.firebase.appcheck.internal.DefaultAppCheckTokenResult;

import auth.AuthTokenSource;

import base.MediaPickerActivity;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import calls.CallHistoryFragment;

import collection.SortedEntries;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.ui.PDFViewActivity;
import com.ixrevio.doctorsapp.ui.article.create.CreateArticleActivity;
import com.ixrevio.doctorsapp.ui.auth.ForgotPasswordActivity;
import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;
import com.ixrevio.doctorsapp.ui.auth.signUp.SignUpActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;
import com.ixrevio.doctorsapp.ui.globalSearch.HomeSearchActivity;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;

import comments.ReactionResultHandler;

import components.DeferredValue;
import components.ValueProvider;

import androidx.activity.result.contract.ActivityResultContracts;

import crash.DeferredAnalyticsProxy;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;

import databinding.SearchScreenBinding;

import encoding.TextCharsets;

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.dynamiclinks.ShortDynamicLink;

import com.google.firebase.firestore.local.RemoteDocumentCache;
import com.google.firebase.firestore.local.LocalDocumentsResult;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.IndexManager;
import com.google.firebase.firestore.local.LocalDocumentsView;

import app.imageselect.SelectedImage;

import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import ml.ModelParser;
import ml.RuleLoadedCallback;
import com.facebook.appevents.ml.MTensor;

import model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import model.IndexDefinition;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.SnapshotVersion;

import com.google.firebase.firestore.model.mutation.Overlay;
import com.google.firebase.firestore.model.mutation.PatchMutation;

import org.json.JSONArray;
import org.json.JSONObject;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import posts.PostReactions;

import provider.Factory;

import reactions.Reaction;
import reactions.ReactionListener;

import com.google.firebase.firestore.remote.GrpcMetadataProvider;
import remote.TokenCallbackAdapter;

import requests.ReactRequest;

import runnables.TaggedAction;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import settings.SecuritySettingsFragment;

import share.InviteFragment;

import suppliers.ValueSupplier;

import text.StringBuilders;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.widget.ToggleableView;
import app.ui.callbacks2.ProfileFragment;

import com.google.android.datatransport.Transformer;

import com.google.firebase.firestore.util.Function;
import util.Logger;
import util.Supplier;

import utils.Extensions;

import com.facebook.appevents.internal.FileDownloadTask;

import com.google.firebase.firestore.core.ViewSnapshot;

/**
 * Shared callback whose behaviour is selected by {@link #tag}; {@link #target} is the object the callback acts on.
 */
public final class CallbackHandler implements OnCompleteListener, FileDownloadTask.Callback, OnPageErrorListener, SuccessContinuation,
        OnFailureListener, BreadcrumbSource, Continuation, OnSuccessListener, DeferredValue.ReadyHandler, Function, Supplier,
        OnToggledListener, PopupMenu.OnMenuItemClickListener, CountryCodePicker.OnCountryChangeListener,
        ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy, ReactionListener,
        SwipeRefreshLayout.OnRefreshListener, Factory.Source, Transformer {
    public final int tag;
    public final Object target;

    private final void bindProvider(ValueProvider provider) {
        FirebaseAuthCredentialsProvider credentials = (FirebaseAuthCredentialsProvider) target;
        synchronized (credentials) {
            credentials.auth = (AuthTokenSource) provider.get();
            // Listeners hear about the new user before the callback is registered on the new
            // source.
            credentials.notifyUserChanged();
            credentials.auth.registerCallback(credentials.callback);
            return;
        }
    }

    @Override
    public Object apply(Object row) {
        RemoteDocumentCache cache = (RemoteDocumentCache) target;
        Cursor cursor = (Cursor) row;
        // Column 0 must hold the encoded blob and column 1 the int passed first to decode, so the
        // query has to select them in that order.
        byte[] blob = cursor.getBlob(0);
        return cache.decode(cursor.getInt(1), blob);
    }

    @Override
    public void onActivityResult(Object result) {
        int tag = this.tag;
        Object owner = target;
        // Tag 19 ignores the result and only routes the splash screen; tag 22 goes to the lab
        // screen; every other tag is treated as a group discussion result.
        switch (tag) {
            case 19:
                {
                    SplashScreenActivity activity = (SplashScreenActivity) owner;
                    activity.routeByDestination();
                    return;
                }
            case 22:
                AddNewInvestigationActivity.onLabResult((AddNewInvestigationActivity) owner, (ActivityResult) result);
                return;
            default:
                GroupDiscussionActivity.handlePostActivityResult((GroupDiscussionActivity) owner, (ActivityResult) result);
                return;
        }
    }

    /**
     * Reads a model file (4-byte little-endian header length, a JSON header of tensor shapes, then float32 weights)
     * and hands the resulting model to every waiting task.
     */
    @Override
    public void onFileReady(File file) {
        List slaves = (List) target;
        boolean parserCrashing = CrashShieldHandler.isCrashing(ModelParser.class);
        int index = 0;
        HashMap weights;
        // Any exit from this block other than "break parse" falls through to the null assignment
        // below. A crash-flagged parser, a short file, a missing header, a truncated tensor or a
        // parse exception therefore all yield no weights at all.
        parse: {
            if (!parserCrashing) {
                try {
                    // The whole file is read into one array sized by available(), and every later
                    // offset indexes into that array.
                    InputStream stream = new FileInputStream(file);
                    int available = stream.available();
                    DataInputStream dataStream = new DataInputStream(stream);
                    byte[] bytes = new byte[available];
                    dataStream.readFully(bytes);
                    dataStream.close();
                    // Bytes 0 to 3 hold the header length as a little-endian int, the JSON header
                    // follows, then raw float32 data. For example, a header length of 40 puts the
                    // first tensor at byte 44.
                    if (available >= 4) {
                        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, 4);
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        int headerLength = buffer.getInt();
                        int offset = headerLength + 4;
                        // offset now points at the first tensor byte, and the whole header must
                        // fit inside the file.
                        if (available >= offset) {
                            String header = new String(bytes, 4, headerLength, TextCharsets.DEFAULT);
                            JSONObject object = new JSONObject(header);
                            JSONArray array = object.names();
                            int length = array.length();
                            String[] names = new String[length];
                            int lastName = length - 1;
                            if (lastName >= 0) {
                                int i = 0;
                                while (true) {
                                    int next = i + 1;
                                    names[i] = array.getString(i);
                                    if (next > lastName) {
                                        break;
                                    }
                                    i = next;
                                }
                            }
                            // Tensors are laid out in sorted key order, not JSON order, so the
                            // names must be sorted before offsets are assigned.
                            if (length > 1) {
                                Arrays.sort(names);
                            }
                            weights = new HashMap<>();
                            int n = 0;
                            while (true) {
                                if (n >= length) {
                                    break parse;
                                }
                                String name = names[n];
                                n++;
                                if (name == null) {
                                    continue;
                                }
                                JSONArray shapeArray = object.getJSONArray(name);
                                int dims = shapeArray.length();
                                int[] shape = new int[dims];
                                int lastDim = dims - 1;
                                // size is the product of the shape, and a shape with no dimensions
                                // counts as one value. For example, shape [3, 4] gives 12 floats,
                                // which is 48 bytes.
                                int size = 1;
                                if (lastDim >= 0) {
                                    while (true) {
                                        // index is shared across tensors and reset to 0 only after
                                        // a tensor is stored, so it must be 0 when this loop
                                        // starts.
                                        int nextDim = index + 1;
                                        size *= shape[index] = shapeArray.getInt(index);
                                        if (nextDim > lastDim) {
                                            break;
                                        }
                                        index = nextDim;
                                    }
                                } else {
                                    size = 1;
                                }
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                // One tensor running past the end of the file discards every
                                // tensor read so far, not just this one.
                                if (end > available) {
                                    break;
                                }
                                ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                MTensor tensor = new MTensor(shape);
                                // The view covers exactly byteCount bytes, decoded little-endian
                                // into the tensor's own array.
                                data.asFloatBuffer().get(tensor.data, 0, size);
                                weights.put(name, tensor);
                                index = 0;
                                offset = end;
                            }
                        }
                    }
                } catch (Exception e) {
                } catch (Throwable t) {
                    // Only non-Exception throwables are reported to CrashShieldHandler; ordinary
                    // exceptions are swallowed and leave weights null.
                    CrashShieldHandler.handle(ModelParser.class, t);
                }
            }
            weights = null;
        }
        HashMap renamed;
        // Keys found in the alias map are renamed. A key whose alias is null abandons the whole
        // map, so no model is built.
        rename: {
            unmapped: {
                if (weights != null) {
                    renamed = new HashMap<>();
                    Map aliases;
                    if (!CrashShieldHandler.isCrashing(Model.class)) {
                        try {
                            aliases = Model.KEY_ALIASES;
                        } catch (Throwable t) {
                            CrashShieldHandler.handle(Model.class, t);
                            aliases = null;
                        }
                    } else {
                        aliases = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                        String key = (String) entry.getKey();
                        if (aliases.containsKey(entry.getKey())) {
                            key = (String) aliases.get(entry.getKey());
                            if (key == null) {
                                break unmapped;
                            }
                        }
                        renamed.put(key, entry.getValue());
                    }
                    break rename;
                }
            }
            renamed = null;
        }
        Model model;
        if (renamed != null) {
            // A constructor exception is swallowed, and without a model no handler is called at
            // all.
            try {
                model = new Model(renamed);
            } catch (Exception e) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            for (ModelManager.TaskHandler handler : (List<ModelManager.TaskHandler>) slaves) {
                // The rule key is built from the handler's use case, its version and a "_rule"
                // suffix, in that order.
                String ruleKey = StringBuilders.finish(new StringBuilder().append(handler.useCase).append('_'), handler.version, "_rule");
                RuleLoadedCallback callback = new RuleLoadedCallback(0, handler, model);
                ModelManager.TaskHandler.Downloader.download(handler.fileUrl, ruleKey, callback);
            }
        }
    }

    @Override
    public void onCountrySelected() {
        ForgotPasswordActivity activity = (ForgotPasswordActivity) target;
        ForgotPasswordActivity.openResetPassword(activity);
    }

    @Override
    public void onReady(ValueProvider provider) {
        // Tag 10 binds the app-check provider; every other tag binds the auth provider.
        switch (tag) {
            case 10:
                {
                    FirebaseAppCheckTokenProvider credentials = (FirebaseAppCheckTokenProvider) target;
                    // Assigning the source and adding its listener happen under one lock on the
                    // credentials object.
                    synchronized (credentials) {
                        InteropAppCheckTokenProvider appCheck = (InteropAppCheckTokenProvider) provider.get();
                        credentials.appCheck = appCheck;
                        // The provider may yield null, in which case the field is set to null and
                        // no listener is added.
                        if (appCheck != null) {
                            appCheck.addTokenListener(credentials.tokenListener);
                        }
                        return;
                    }
                }
            default:
                bindProvider(provider);
                return;
        }
    }

    @Override
    public void onRefresh() {
        PostCommentReplyActivity activity = (PostCommentReplyActivity) target;
        activity.bindPostHeader();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        int tag = this.tag;
        // Default title for any position not matched below.
        int title = R.string.all;
        Object owner = target;
        switch (tag) {
            case 21:
                {
                    Context context = (PatientConsultationProfileActivity) owner;
                    // Position 0 shows notes, 1 exams, 2 prescription, and any position from 3 up
                    // shows chats.
                    tab.setText(context.getString(position != 0
                            ? position != 1 ? position != 2 ? R.string.chats : R.string.prescription : R.string.exams
                            : R.string.notes));
                    return;
                }
            case 26:
                {
                    HomeSearchActivity activity = (HomeSearchActivity) owner;
                    // Positions 0 to 4 show all, doctors, articles, groups and topics; higher
                    // positions keep "all".
                    if (position != 0) {
                        if (position != 1) {
                            if (position != 2) {
                                if (position != 3) {
                                    if (position == 4) {
                                        title = R.string.topics;
                                    }
                                } else {
                                    title = R.string.groups;
                                }
                            } else {
                                title = R.string.articles;
                            }
                        } else {
                            title = R.string.doctors;
                        }
                    }
                    tab.setText(activity.getString(title));
                    // After its title is set, each configured tab also moves the pager to its
                    // position with smooth scrolling.
                    SearchScreenBinding screen = activity.screen;
                    if (screen == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((ViewPager2) screen.viewPager).setCurrentItem(tab.getPosition(), true);
                    return;
                }
            default:
                {
                    Fragment fragment = (CallHistoryFragment) owner;
                    // Position 0 shows "all", and every other position shows the missed-call
                    // title.
                    tab.setText(fragment.getString(position != 0 ? R.string.missed_call_title : title));
                    return;
                }
        }
    }

    /**
     * Indexes documents collection group by collection group until the configured document budget is used up.
     *
     * @return the number of documents processed
     */
    @Override
    public Object get() {
        IndexBackfiller backfiller = (IndexBackfiller) target;
        ValueSupplier<IndexManager> indexManagers = backfiller.indexManagers;
        IndexManager indexManager = indexManagers.get();
        HashSet processed = new HashSet<>();
        int remaining;
        int limit = remaining = backfiller.maxDocumentsToProcess;
        while (remaining > 0) {
            String collectionGroup = indexManager.nextCollectionGroup();
            // The loop also stops when a group comes round again, so one call never indexes the
            // same collection group twice, even with budget left.
            if (collectionGroup == null || processed.contains(collectionGroup)) {
                break;
            }
            Logger.debug("IndexBackfiller", "Processing collection: %s", collectionGroup);
            IndexManager groupIndexManager = indexManagers.get();
            LocalDocumentsView localDocuments = backfiller.localDocumentsViews.get();
            FieldIndex.IndexOffset existingOffset = groupIndexManager.minOffset(collectionGroup);
            // Remote documents take the budget first: at most remaining documents are read past
            // the stored offset.
            Map<DocumentKey, MutableDocument> documents = localDocuments.remoteDocuments.getAll(collectionGroup, existingOffset, remaining);
            Map overlays;
            // Overlays only fill what the remote documents left of the budget. For example, with
            // 50 remaining and 45 remote documents, at most 5 overlays are read.
            if (remaining - documents.size() > 0) {
                int largestBatchId = existingOffset.largestBatchId;
                int count = remaining - documents.size();
                overlays = localDocuments.overlays.getOverlays(largestBatchId, count, collectionGroup);
            } else {
                overlays = new HashMap<>();
            }
            int batchId = -1;
            // An overlay for a document missing from the remote read still gets an entry. A patch
            // starts from the stored remote base; any other mutation starts from a missing
            // document.
            for (Overlay overlay : (Collection<Overlay>) overlays.values()) {
                if (!documents.containsKey(overlay.getKey())) {
                    DocumentKey key = overlay.getKey();
                    DocumentKey lookupKey = overlay.getKey();
                    documents.put(key, overlay.getMutation() instanceof PatchMutation
                            ? localDocuments.remoteDocuments.get(lookupKey)
                            : MutableDocument.missing(lookupKey));
                }
                // batchId stays -1 when there are no overlays, so the max with the existing batch
                // id below keeps the stored value.
                batchId = Math.max(batchId, overlay.getLargestBatchId());
            }
            localDocuments.populateOverlays(overlays, documents.keySet());
            LocalDocumentsResult result = LocalDocumentsResult.of(batchId, localDocuments.computeViews(documents, overlays, Collections.emptySet()));
            SortedEntries<DocumentKey, Document> changed = result.documents;
            groupIndexManager.updateIndexEntries(changed);
            Iterator<Map.Entry<DocumentKey, Document>> iterator = changed.iterator();
            // The new offset is the largest document offset seen, starting from the old one so it
            // never moves backwards.
            FieldIndex.IndexOffset maxOffset = existingOffset;
            while (iterator.hasNext()) {
                FieldIndex.IndexOffset offset = IndexDefinition.Offsets.fromDocument(iterator.next().getValue());
                if (offset.compareTo(maxOffset) > 0) {
                    maxOffset = offset;
                }
            }
            SnapshotVersion readTime = maxOffset.readTime;
            int existingBatchId = existingOffset.largestBatchId;
            int newBatchId = Math.max(result.batchId, existingBatchId);
            FieldIndex.IndexOffset newOffset = new FieldIndex.IndexOffset(readTime, maxOffset.documentKey, newBatchId);
            Logger.debug("IndexBackfiller", "Updating offset: %s", newOffset);
            groupIndexManager.updateCollectionGroup(collectionGroup, newOffset);
            // The budget is charged by the documents whose views were computed. For example, a
            // budget of 50 spent as 30 in one group and 20 in the next ends the loop and returns
            // 50.
            remaining -= changed.size();
            processed.add(collectionGroup);
        }
        // Documents processed in this call, between 0 and the configured maximum.
        return limit - remaining;
    }

    @Override
    public void onSwitched(ToggleableView toggleableView, boolean enabled) {
        Fragment fragment = (ProfileFragment) target;
        Context context = fragment.requireContext();
        // Mode 0 is private mode, and apply() writes asynchronously.
        SharedPreferences sharedPreferences = context.getSharedPreferences("AuthPrefs", 0);
        sharedPreferences.edit().putBoolean("biometric_lock", enabled).apply();
    }

    @Override
    public void register(BreadcrumbHandler handler) {
        DeferredAnalyticsProxy proxy = (DeferredAnalyticsProxy) target;
        synchronized (proxy) {
            // Handlers registered before analytics is available are kept so they can be attached later.
            if (proxy.crumbSource instanceof DisabledBreadcrumbSource) {
                proxy.pendingHandlers.add(handler);
            }
            // Every handler is also passed to the current source, whether it is the disabled one
            // or not.
            proxy.crumbSource.register(handler);
            return;
        }
    }

    @Override
    public void onReactionSelected(Reaction reaction) {
        TopicPostCommentActivity activity = (TopicPostCommentActivity) target;
        String selected = reaction.type;
        // Any selection marks the screen as changed, even when the counts stay the same.
        activity.hasChanges = true;
        List<String> list = PostReactions.TYPES;
        DiscussionPostItem post = activity.post;
        // The like count moves in two cases only. It goes up by one when the current reaction is a
        // known type, a non-null one is chosen, and the post is not liked. It goes down by one
        // when the current reaction is not a known type, the selection is null, and the post is
        // liked. Other combinations only store the reaction.
        if (!list.contains(post != null ? post.getReaction() : null) || selected == null) {
            DiscussionPostItem currentPost = activity.post;
            if (!list.contains(currentPost != null ? currentPost.getReaction() : null) && selected == null) {
                DiscussionPostItem likedPost = activity.post;
                if (likedPost != null && likedPost.isLiked() == 1) {
                    DiscussionPostItem unlikedPost = activity.post;
                    if (unlikedPost != null) {
                        unlikedPost.setLiked(0);
                    }
                    DiscussionPostItem countedPost = activity.post;
                    if (countedPost != null) {
                        Integer likesCount = countedPost.getLikesCount();
                        // A null like count throws here rather than being treated as zero.
                        Intrinsics.checkNotNull(likesCount);
                        countedPost.setLikesCount(likesCount.intValue() - 1);
                    }
                    TopicPostCommentActivity.bindReactionCount(activity);
                }
            }
        } else {
            DiscussionPostItem unreactedPost = activity.post;
            if (unreactedPost != null && unreactedPost.isLiked() == 0) {
                DiscussionPostItem likedPost = activity.post;
                if (likedPost != null) {
                    likedPost.setLiked(1);
                }
                DiscussionPostItem countedPost = activity.post;
                if (countedPost == null) {
                    TopicPostCommentActivity.bindReactionCount(activity);
                } else {
                    Integer likesCount = countedPost.getLikesCount();
                    Intrinsics.checkNotNull(likesCount);
                    countedPost.setLikesCount(likesCount.intValue() + 1);
                    TopicPostCommentActivity.bindReactionCount(activity);
                }
            }
        }
        DiscussionPostItem reactedPost = activity.post;
        if (reactedPost != null) {
            // A null selection is stored as an empty string, and that stored value is what the
            // request sends.
            reactedPost.setReaction(Extensions.orEmpty(selected));
        }
        activity.refreshInlineSection();
        DiscussionPostItem requestPost = activity.post;
        // Without a post, the request goes out with post id 0.
        int postId = Extensions.orZero(requestPost != null ? Integer.valueOf(requestPost.getId()) : null);
        String userId = Extensions.orEmpty(activity.getSession().getUserId());
        DiscussionPostItem sentPost = activity.post;
        String postReaction = sentPost != null ? sentPost.getReaction() : null;
        LiveData data = Extensions.liveDataOf(new ReactRequest(postId, userId, postReaction, null));
        ReactionResultHandler resultHandler = new ReactionResultHandler(activity);
        data.observe(activity, new TopicPostCommentActivity.ObserverAdapter(resultHandler));
    }

    @Override
    public void onPageError(int page) {
        PDFViewActivity activity = (PDFViewActivity) target;
        // Duration 1 is the long toast.
        Toast.makeText(activity, "Error at page: " + page, 1).show();
    }

    @Override
    public void onComplete(Task task) {
        switch (tag) {
            case 0:
                WakefulIntents.complete((Intent) target);
                return;
            case 1:
                {
                    Context context = (HomeActivity) target;
                    SharedPreferences sharedPreferences = context.getSharedPreferences("AuthPrefs", 0);
                    // The stored time is set to -1 whether or not the task succeeded.
                    sharedPreferences.edit().putLong("app_review_validation_time", -1L).apply();
                    return;
                }
            case 2:
                {
                    Fragment fragment = (InviteFragment) target;
                    String str;
                    if (task.isSuccessful()) {
                        // The loader is hidden on both paths before any message or chooser
                        // appears.
                        Extensions.hideLoader(fragment);
                        ShortDynamicLink link = (ShortDynamicLink) task.getResult();
                        if (link != null) {
                            Intent intent = new Intent("android.intent.action.SEND");
                            String appReviewURL = String.valueOf(link.getShortLink());
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT",
                                    fragment.getString(R.string.app_name));
                            intent.putExtra("android.intent.extra.TEXT", appReviewURL);
                            fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.app_name)));
                            return;
                        }
                        // A successful task that yields no link falls through to the generic error
                        // message.
                        str = fragment.getString(R.string.generic_error);
                    } else {
                        Exception exception = task.getException();
                        if (exception != null) {
                            exception.printStackTrace();
                        }
                        Extensions.hideLoader(fragment);
                        // The message falls back to the generic text when the exception or its
                        // message is missing.
                        if (exception != null) {
                            str = exception.getMessage();
                            if (str == null) {
                                str = fragment.getString(R.string.generic_error);
                            }
                        } else {
                            str = fragment.getString(R.string.generic_error);
                        }
                    }
                    Extensions.showMessage(fragment, str);
                    return;
                }
            default:
                {
                    NormalChatActivity activity = (NormalChatActivity) target;
                    // Fetch state and the paging cursor are cleared first, so an error or an empty
                    // page leaves no cursor to continue from.
                    activity.isFetching = false;
                    activity.latestSnapshot = null;
                    try {
                        if (task.isComplete()) {
                            Exception exception = task.getException();
                            if (exception != null) {
                                String message = exception.getMessage();
                                if (message == null) {
                                    message = activity.getString(R.string.something_went_wrong);
                                }
                                Extensions.showToast(activity, message);
                                FirebaseCrashlytics.getInstance().recordException(exception);
                                exception.printStackTrace();
                            } else {
                                QuerySnapshot result = (QuerySnapshot) task.getResult();
                                // A null result or an empty snapshot shows nothing and keeps the
                                // cursor null.
                                if (result != null && !result.isEmpty()) {
                                    List documents = result.getDocuments();
                                    if (!documents.isEmpty()) {
                                        // The last document is the cursor for loading the next page.
                                        activity.latestSnapshot = (DocumentSnapshot) CollectionsKt.last(documents);
                                        activity.addMessages(documents, true);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        String message = e.getMessage();
                        if (message == null) {
                            message = activity.getString(R.string.something_went_wrong);
                        }
                        Extensions.showToast(activity, message);
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }

    @Override
    public void onFailure(Exception e) {
        DefaultTokenRefresher refresher = (DefaultTokenRefresher) target;
        // Any pending refresh is cancelled first so only the rescheduled one stays queued. A delay
        // of -1 marks no earlier failure, so successive failures wait 30, 60, 120, 240 and 480 s,
        // then 960 s for every later retry.
        refresher.cancel();
        // Exponential backoff: 30 s at first, doubling up to 960 s.
        refresher.delaySeconds = refresher.delaySeconds == -1L ? 30L
                : refresher.delaySeconds * 2L < 960L ? refresher.delaySeconds * 2L : 960L;
        refresher.pendingRefresh = refresher.scheduler.schedule(new TaggedRunnable(refresher, 13), refresher.delaySeconds, TimeUnit.SECONDS);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = false;
        int tag = this.tag;
        Object owner = target;
        switch (tag) {
            case 17:
                {
                    CreateArticleActivity activity = (CreateArticleActivity) owner;
                    // A null item or an id other than camera or gallery returns false. Every
                    // handled id returns true, even when no picker opens.
                    if (item != null) {
                        int itemId = item.getItemId();
                        if (itemId != R.id.popupCamera) {
                            if (itemId != R.id.popupGallery) {
                                return handled;
                            }
                            ArrayList<SelectedImage> images = activity.images;
                            // The add-image placeholder is in the list only while more images may
                            // be added; without it, the limit toast is shown instead.
                            if (images.contains(activity.addImageItem)) {
                                int size = images.size();
                                ActivityResultContracts.PickVisualMedia.ImagesOnly imagesOnly = ActivityResultContracts.PickVisualMedia.ImagesOnly.INSTANCE;
                                // The list size, placeholder included, picks the launcher: 1 uses
                                // the single picker, 2 the multi picker, and 3 the gallery. Any
                                // other size does nothing.
                                if (size != 1) {
                                    if (size != 2) {
                                        if (size == 3) {
                                            activity.openGallery(null);
                                        }
                                    } else {
                                        // The pending capture is cleared before a picker launches,
                                        // and a null launcher means nothing opens.
                                        activity.pendingCapture = null;
                                        ActivityResultLauncher<PickVisualMediaRequest> launcher = activity.multiPickLauncher;
                                        if (launcher != null) {
                                            PickVisualMediaRequest request = new PickVisualMediaRequest();
                                            request.mediaType = imagesOnly;
                                            launcher.launch(request);
                                        }
                                    }
                                } else {
                                    activity.pendingCapture = null;
                                    ActivityResultLauncher<PickVisualMediaRequest> launcher = activity.singlePickLauncher;
                                    if (launcher != null) {
                                        PickVisualMediaRequest request = new PickVisualMediaRequest();
                                        request.mediaType = imagesOnly;
                                        launcher.launch(request);
                                    }
                                }
                            } else {
                                Extensions.showToast(activity, "You can select up to 3 only.");
                            }
                        } else {
                            MediaPickerActivity.openCamera(activity);
                        }
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    MediaPickerActivity activity = (SignUpActivity) owner;
                    if (item != null) {
                        int itemId = item.getItemId();
                        if (itemId != R.id.popupCamera) {
                            if (itemId != R.id.popupGallery) {
                                return handled;
                            }
                            activity.openGallery(null);
                        } else {
                            MediaPickerActivity.openCamera(activity);
                        }
                        handled = true;
                    }
                    return handled;
                }
        }
    }

    @Override
    public void onSuccess(Object result) {
        GrpcMetadataProvider.TokenCallback callback = (GrpcMetadataProvider.TokenCallback) target;
        // result must be an AppCheckTokenResult, and only its token string reaches the adapter.
        String token = ((AppCheckTokenResult) result).getToken();
        ((TokenCallbackAdapter) callback).onTokenReceived(token);
    }

    @Override
    public Task then(Object result) throws Exception {
        DefaultFirebaseAppCheck appCheck = (DefaultFirebaseAppCheck) target;
        AppCheckToken token = (AppCheckToken) result;
        appCheck.backgroundExecutor.execute(new TaggedAction(10, appCheck, token));
        // The cached token is replaced before any listener runs, so listeners reading it see the
        // new value.
        appCheck.cachedToken = token;
        RefreshManager refreshManager = appCheck.refreshManager;
        StoredToken storedToken;
        if (token instanceof StoredToken) {
            storedToken = (StoredToken) token;
        } else {
            // A token that is not already stored is parsed from its raw string to get its received
            // time and lifetime.
            storedToken = StoredToken.fromRawToken(token.getToken());
        }
        // Refresh halfway through the token's validity plus five minutes, but at least one minute before expiry.
        refreshManager.nextRefreshTime = storedToken.receivedAtMillis + (long) (storedToken.expiresInMillis * 0.5) + 300000L;
        // For example, a one-hour token received at T refreshes at T+35 min. An eight-minute token
        // would give T+9 min, which is past expiry, so it is clamped to T+7 min.
        long nextRefreshTime = refreshManager.nextRefreshTime;
        long expiry = storedToken.receivedAtMillis + storedToken.expiresInMillis;
        if (nextRefreshTime > expiry) {
            refreshManager.nextRefreshTime = expiry - 60000L;
        }
        if (refreshManager.canRefresh()) {
            DefaultTokenRefresher refresher = refreshManager.refresher;
            long refreshAt = refreshManager.nextRefreshTime;
            // The delay is relative to now and is zero or negative once the refresh time has
            // passed.
            refresher.scheduleRefresh(refreshAt - System.currentTimeMillis());
        }
        // Plain app-check listeners are told first, then token listeners receive the wrapped
        // result.
        for (AppCheckApi.Listener listener : (ArrayList<AppCheckApi.Listener>) appCheck.appCheckListeners) {
            listener.onTokenChanged();
        }
        DefaultAppCheckTokenResult tokenResult = DefaultAppCheckTokenResult.fromToken(token);
        for (AppCheckTokenListener listener : (ArrayList<AppCheckTokenListener>) appCheck.tokenListeners) {
            listener.onTokenChanged(tokenResult);
        }
        // An already-completed task lets the chain continue with the same token.
        return Tasks.forResult(token);
    }

    @Override
    public Object then(Task task) throws Exception {
        int tag = this.tag;
        Object owner = target;
        switch (tag) {
            case 5:
                {
                    CountDownLatch latch = (CountDownLatch) owner;
                    // The latch is released whatever the task's outcome.
                    latch.countDown();
                    return null;
                }
            case 6:
                {
                    TaskCompletionSource source = (TaskCompletionSource) owner;
                    // Only a success or a recorded exception is forwarded; a task that failed
                    // without an exception leaves the source untouched.
                    if (task.isSuccessful()) {
                        source.setResult(task.getResult());
                    } else if (task.getException() != null) {
                        source.setException(task.getException());
                    }
                    return null;
                }
            case 8:
                {
                    DocumentReference reference = (DocumentReference) owner;
                    // getResult rethrows the task's failure, so the reference is returned only
                    // when the task succeeded.
                    task.getResult();
                    return reference;
                }
            case 9:
                {
                    Query query = (Query) owner;
                    FirebaseFirestore firestore;
                    // The view snapshot is wrapped with a new query built from the same inner
                    // query and bound to the same Firestore instance.
                    return new QuerySnapshot(new Query(query.query,
                            firestore = query.firestore), (ViewSnapshot) task.getResult(), firestore);
                }
            default:
                {
                    // getResult(IOException.class) rethrows an IOException failure as is; other
                    // failures are wrapped.
                    BaseBundle result = (Bundle) task.getResult(IOException.class);
                    if (result == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // The registration id wins, then the "unregistered" value, then the error
                    // field. A response with none of these is treated as service unavailable.
                    String string = result.getString("registration_id");
                    if (string == null) {
                        string = result.getString("unregistered");
                        if (string == null) {
                            String error = result.getString("error");
                            // "RST" maps to its own reset error, and any other error text becomes
                            // the exception message unchanged.
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return string;
                }
        }
    }

    /**
     * tag selects the branch in each multi-purpose method, and target must have the type that
     * branch casts to, or a ClassCastException is thrown.
     */
    public CallbackHandler(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }
}
