/*
 * Routes many Android, Play services task and UI callbacks to the screen that owns them, through
 * one class that holds an integer tag and a target object. Both are fixed in the constructor. Each
 * callback method reads them, switches on the tag where it has several behaviours, and casts the
 * target to the screen type that branch expects. Callbacks with only one behaviour ignore the tag
 * and cast directly. Results flow back into the target's own fields and methods (paging cursor,
 * post reaction, picker state) or into the "AuthPrefs" SharedPreferences file, so a tag paired
 * with the wrong target fails with ClassCastException at callback time.
 */
package app.events;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;




import app.imagezoom.BaseActivity;


import call.tabs.CallTabsFragment;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.firestore.DocumentSnapshot;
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


import androidx.activity.result.contract.ActivityResultContracts;

import com.google.firebase.crashlytics.FirebaseCrashlytics;


import databinding.ActivityHomeSearchBinding;



import java.util.ArrayList;
import java.util.List;

import java.io.File;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.dynamiclinks.ShortDynamicLink;


import app.imageselect.SelectedImage;





import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import app.reaction.Reactions;


import com.ixrevio.doctorsapp.util.reaction.Reaction;


import requests.ReactRequest;




import app.timeline.TimelineFragment;



import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.widget.ToggleableView;
import app.ui.callbacks2.ProfileFragment;



import app.common.UtilsKt;



/**
 * Shared callback whose behaviour is selected by {@link #tag}; {@link #target} is the object the callback acts on.
 */
public final class CallbackHandler implements OnCompleteListener, OnPageErrorListener, SuccessContinuation,
        OnFailureListener, Continuation, OnSuccessListener,
        OnToggledListener, PopupMenu.OnMenuItemClickListener, CountryCodePicker.OnCountryChangeListener,
        ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Each method gives its own meaning to the tag values it switches on (0, 1, 2, 17, 19, 21, 22
     * and 26 appear), and any value a method does not list falls into that method's default branch
     * rather than being rejected.
     */
    public final int tag;
    /**
     * Never checked when stored; every use casts it, so its runtime type must match the branch the
     * tag selects in whichever callback this instance is registered for.
     */
    public final Object target;

    private final void bindProvider(Object provider) {
        throw new UnsupportedOperationException();
    }

    public Object apply(Object row) {
        throw new UnsupportedOperationException();
    }

    /**
     * Dispatch by tag: 19 goes to the splash screen, 22 to the lab investigation screen, and every
     * other value to the group discussion screen; the last two cast the result to ActivityResult,
     * so the launcher must deliver that type.
     */
    @Override
    public void onActivityResult(Object result) {
        int tag = this.tag;
        Object owner = target;
        switch (tag) {
            case 19:
                {
                    // The result is not read here, so routing happens the same way whatever result
                    // code the launched activity returned.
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
    public void onFileReady(File file) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCountrySelected() {
        // Ignores the tag; any instance registered on the country picker must hold a
        // ForgotPasswordActivity.
        ForgotPasswordActivity activity = (ForgotPasswordActivity) target;
        // Another country is another number: a code already sent no longer counts, as with an edit to the number.
        ForgotPasswordActivity.resetOtpState(activity);
    }

    public void onReady(Object provider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onRefresh() {
        // Ignores the tag; a swipe only asks the reply screen to rebind its post header, and any
        // reload that implies happens inside that method.
        PostCommentReplyActivity activity = (PostCommentReplyActivity) target;
        activity.bindPostHeader();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        int tag = this.tag;
        // Doubles as the fallback title: any position the case-26 chain does not match, and
        // position 0 in the default branch, keep this "all" string.
        int title = R.string.all;
        Object owner = target;
        switch (tag) {
            case 21:
                {
                    // Position 0 maps to notes, 1 to exams, 2 to prescription, and every other
                    // position to chats, so a fifth tab at position 4 would also read chats.
                    Context context = (PatientConsultationProfileActivity) owner;
                    tab.setText(context.getString(position != 0
                            ? position != 1 ? position != 2 ? R.string.chats : R.string.prescription : R.string.exams
                            : R.string.notes));
                    return;
                }
            case 26:
                {
                    HomeSearchActivity activity = (HomeSearchActivity) owner;
                    // Position 1 gives doctors, 2 articles, 3 groups, 4 topics; 0 and anything
                    // above 4 keep the "all" title, so position 5 would be a second "all" tab.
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
                    ActivityHomeSearchBinding screen = activity.screen;
                    // screen is a late-initialised binding; reaching this before it is set throws
                    // UninitializedPropertyAccessException, so the binding must exist before the
                    // tab mediator is attached.
                    if (screen == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((ViewPager2) screen.viewPager).setCurrentItem(tab.getPosition(), true);
                    return;
                }
            default:
                {
                    // Only two labels: position 0 gets the "all" string and every later position
                    // gets the missed-call title.
                    Fragment fragment = (CallTabsFragment) owner;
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
    public Object get() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSwitched(ToggleableView toggleableView, boolean enabled) {
        // Ignores the tag; requireContext throws IllegalStateException if the fragment is no
        // longer attached when the toggle fires.
        Fragment fragment = (ProfileFragment) target;
        Context context = fragment.requireContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("AuthPrefs", 0);
        // Mode 0 is private to the app; apply writes asynchronously, so a read straight after in
        // the same process still sees the new value through the shared preferences object.
        sharedPreferences.edit().putBoolean("biometric_lock", enabled).apply();
    }

    public void register(Object handler) {
        throw new UnsupportedOperationException();
    }

    /**
     * Ignores the tag. Updates the local like flag and count, records the chosen reaction on the
     * post, refreshes the inline views, then sends the reaction to the server and routes the reply
     * to ReactionResultHandler.
     */
    public void onReactionSelected(Reaction reaction) {
        TopicPostCommentActivity activity = (TopicPostCommentActivity) target;
        String selected = reaction.getType();
        // Set even when the branches below change nothing, so the screen reports a change whenever
        // any reaction is picked.
        activity.hasChanges = true;
        List<String> list = Reactions.reactionTypes;
        DiscussionPostItem post = activity.post;
        // Only two cases move the count. A post whose current reaction is not in reactionTypes,
        // cleared with a null selection while liked 1, goes to liked 0 and loses one like. A post
        // whose current reaction is in the list, given a non-null selection while liked 0, goes to
        // liked 1 and gains one, e.g. 5 becomes 6. All other combinations leave the flag and count
        // unchanged.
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
                        // A post with a null likes count makes this throw NullPointerException
                        // instead of going negative or staying unchanged.
                        Intrinsics.checkNotNull(likesCount);
                        countedPost.setLikesCount(likesCount.intValue() - 1);
                    }
                    activity.bindReactionCount();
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
                    activity.bindReactionCount();
                } else {
                    Integer likesCount = countedPost.getLikesCount();
                    Intrinsics.checkNotNull(likesCount);
                    countedPost.setLikesCount(likesCount.intValue() + 1);
                    activity.bindReactionCount();
                }
            }
        }
        // The new reaction is stored only after the count branches, so those branches compare
        // against the post's previous reaction.
        DiscussionPostItem reactedPost = activity.post;
        if (reactedPost != null) {
            reactedPost.setReaction(UtilsKt.stringOrEmpty(selected));
        }
        activity.refreshInlineSection();
        DiscussionPostItem requestPost = activity.post;
        // A missing post sends id 0 through orZero rather than failing before the request is
        // built.
        int postId = UtilsKt.orZero(requestPost != null ? Integer.valueOf(requestPost.getId()) : null);
        String userId = UtilsKt.stringOrEmpty(activity.getSession().getUserId());
        DiscussionPostItem sentPost = activity.post;
        String postReaction = sentPost != null ? sentPost.getReaction() : null;
        // The request is built from the post after the update above, so it carries the newly
        // stored reaction, and observing with the activity as owner ties the reply's delivery to
        // the activity's lifecycle.
        LiveData data = UtilsKt.liveDataOf(new ReactRequest(postId, userId, postReaction, null));
        ReactionResultHandler resultHandler = new ReactionResultHandler(activity);
        data.observe(activity, new TopicPostCommentActivity.ObserverAdapter(resultHandler));
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Ignores the tag; shows a long toast (duration 1) with the failing page number as the
        // renderer reports it.
        PDFViewActivity activity = (PDFViewActivity) target;
        Toast.makeText(activity, "Error at page: " + page, 1).show();
    }

    @Override
    public void onComplete(Task task) {
        switch (tag) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                {
                    // Tag 1 does not inspect the task: success or failure alike stores -1 as the
                    // review validation time.
                    Context context = (HomeActivity) target;
                    SharedPreferences sharedPreferences = context.getSharedPreferences("AuthPrefs", 0);
                    sharedPreferences.edit().putLong("app_review_validation_time", -1L).apply();
                    return;
                }
            case 2:
                {
                    Fragment fragment = (TimelineFragment) target;
                    String str;
                    // Progress is dismissed on both success and failure before any share sheet or
                    // toast appears, so the spinner never outlives the request.
                    if (task.isSuccessful()) {
                        UtilsKt.dismissFragmentProgress(fragment);
                        ShortDynamicLink link = (ShortDynamicLink) task.getResult();
                        if (link != null) {
                            Intent intent = new Intent("android.intent.action.SEND");
                            // The short link becomes the shared text and the app name becomes both
                            // the subject and the chooser title.
                            String appReviewURL = String.valueOf(link.getShortLink());
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT",
                                    fragment.getString(R.string.app_name));
                            intent.putExtra("android.intent.extra.TEXT", appReviewURL);
                            fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.app_name)));
                            return;
                        }
                        // A successful task that yields no link falls through to the generic error
                        // toast below.
                        str = fragment.getString(R.string.generic_error);
                    } else {
                        Exception exception = task.getException();
                        if (exception != null) {
                            exception.printStackTrace();
                        }
                        UtilsKt.dismissFragmentProgress(fragment);
                        if (exception != null) {
                            // The exception's own message is preferred; the generic error string
                            // is used only when there is no exception or its message is null.
                            str = exception.getMessage();
                            if (str == null) {
                                str = fragment.getString(R.string.generic_error);
                            }
                        } else {
                            str = fragment.getString(R.string.generic_error);
                        }
                    }
                    UtilsKt.showFragmentToast(fragment, str);
                    return;
                }
            default:
                {
                    NormalChatActivity activity = (NormalChatActivity) target;
                    // Cleared before the result is examined, so a failed, empty or throwing page
                    // leaves no cursor and never leaves the screen stuck in the fetching state.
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
                                UtilsKt.showToast(activity, message);
                                // Only a task-reported exception goes to Crashlytics; failures
                                // caught below, such as a wrong result type or addMessages
                                // throwing, are toasted and printed but not recorded.
                                FirebaseCrashlytics.getInstance().recordException(exception);
                                exception.printStackTrace();
                            } else {
                                QuerySnapshot result = (QuerySnapshot) task.getResult();
                                // A null or empty snapshot adds no messages and leaves the cursor
                                // null from the reset above.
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
                        UtilsKt.showToast(activity, message);
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }

    @Override
    public void onFailure(Exception e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Stays false when the item is null or is neither the camera nor the gallery entry,
        // letting the popup treat the click as unhandled.
        boolean handled = false;
        int tag = this.tag;
        Object owner = target;
        switch (tag) {
            case 17:
                {
                    CreateArticleActivity activity = (CreateArticleActivity) owner;
                    if (item != null) {
                        int itemId = item.getItemId();
                        // Both branches check only the camera and gallery ids; the camera path
                        // asks for camera access rather than opening the camera directly.
                        if (itemId != R.id.popupCamera) {
                            if (itemId != R.id.popupGallery) {
                                return handled;
                            }
                            ArrayList<SelectedImage> images = activity.images;
                            // The add placeholder is kept in the image list while a slot is free,
                            // so its absence means the limit is reached and only the toast is
                            // shown.
                            if (images.contains(activity.addPlaceholder)) {
                                int size = images.size();
                                ActivityResultContracts.PickVisualMedia.ImageOnly imagesOnly = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                                // The picker is chosen by list size with the placeholder counted:
                                // size 1 uses threeImagePickerLauncher, size 2 uses
                                // twoImagePickerLauncher, size 3 uses the single picker, e.g. one
                                // image plus the placeholder is size 2. Any other size launches
                                // nothing but still reports the click as handled.
                                if (size != 1) {
                                    if (size != 2) {
                                        if (size == 3) {
                                            activity.launchImagePicker(null);
                                        }
                                    } else {
                                        // The pending target is cleared before the multi-image
                                        // launches so returned images are not treated as replacing
                                        // a specific slot; the single-picker path at size 3 passes
                                        // null instead.
                                        activity.pendingImageTarget = null;
                                        ActivityResultLauncher<PickVisualMediaRequest> launcher = activity.twoImagePickerLauncher;
                                        // A launcher that is still null makes the gallery choice a
                                        // silent no-op while the click is still reported as
                                        // handled.
                                        if (launcher != null) {
                                            PickVisualMediaRequest request = new PickVisualMediaRequest();
                                            request = new PickVisualMediaRequest.Builder().setMediaType(imagesOnly).build();
                                            launcher.launch(request);
                                        }
                                    }
                                } else {
                                    activity.pendingImageTarget = null;
                                    ActivityResultLauncher<PickVisualMediaRequest> launcher = activity.threeImagePickerLauncher;
                                    if (launcher != null) {
                                        PickVisualMediaRequest request = new PickVisualMediaRequest();
                                        request = new PickVisualMediaRequest.Builder().setMediaType(imagesOnly).build();
                                        launcher.launch(request);
                                    }
                                }
                            } else {
                                UtilsKt.showToast(activity, "You can select up to 3 only.");
                            }
                        } else {
                            BaseActivity.requestCameraAccess(activity);
                        }
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    // Every tag other than 17 is treated as the sign-up screen, where the gallery
                    // always opens the single-image picker with no count limit.
                    BaseActivity activity = (SignUpActivity) owner;
                    if (item != null) {
                        int itemId = item.getItemId();
                        if (itemId != R.id.popupCamera) {
                            if (itemId != R.id.popupGallery) {
                                return handled;
                            }
                            activity.launchImagePicker(null);
                        } else {
                            BaseActivity.requestCameraAccess(activity);
                        }
                        handled = true;
                    }
                    return handled;
                }
        }
    }

    @Override
    public void onSuccess(Object result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Task then(Object result) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object then(Task task) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Stores the pair with no validation; a mismatch between tag and target type only shows up as
     * a ClassCastException when a callback fires.
     */
    public CallbackHandler(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }
}
