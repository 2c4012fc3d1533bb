/*
 * Screen for writing a new discussion post or editing an existing one. onCreate builds the view
 * binding. onPostCreate reads the intent extras and, when a post extra is present, fills the form
 * from it and switches to edit mode. submitPost checks the text and sends either an edit or a
 * create request through the view model. The picked image, the loaded post and the fallback id are
 * kept in fields between these calls, and every later step uses the binding, so onCreate must
 * finish first.
 */
package com.ixrevio.doctorsapp.ui.discussion.post;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.imagezoom.BaseActivity;
import app.ui.callbacks3.ClickDispatcher;
import app.common.UtilsKt;
import app.binding.ItemViewHolder;
import app.listeners.ClickActionListener;

import kotlin.Unit;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.discussion.CreatePostResponse;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;

import de.hdodenhof.circleimageview.CircleImageView;

import app.network.Result;
import app.discussion.post.CreatePostObserver;
import app.discussion.post.EditPostObserver;
import discussion.DiscussionViewModel;
import discussion.DiscussionViewModelCallsKt;

import files.FileUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;
import androidx.appcompat.app.ActionBar;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

public final class CreateEditPostActivity extends BaseActivity {

    /**
     * Image the user picked, or null when none was picked; onImageSelected sets it and submitPost
     * passes it to either request, so an edit without a new pick passes null.
     */
    public File imageFile;

    /**
     * Non-null only when a post extra arrived in onPostCreate; submitPost treats that as edit
     * mode.
     */
    public DiscussionPostItem post;
    /**
     * Read from bundle_extra_params_id, or 0 when absent; used only as the create target when no
     * topic extra is present.
     */
    public int postId;

    /**
     * Resolved on the first getValue call, in submitPost, from the activity's view model store,
     * default factory and default creation extras supplied by the three provider classes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DiscussionViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));
    /**
     * Assigned in onCreate; onPostCreate, onImageSelected and submitPost dereference it, so none
     * of them may run before onCreate succeeds.
     */
    public ItemViewHolder binding;
    public static final int $stable = 0;
    /**
     * Fallback for postId when the intent carries no id extra.
     */
    private static final int DEFAULT_ID = 0;

    @Override
    public final void onImageSelected(Uri uri, Object obj) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The preview loads the converted file rather than the Uri, so the picture shown is the
        // same file that submitPost later passes to the request.
        imageFile = FileUtils.fromUri(uri);
        getRequestManager().asDrawable().load(imageFile).placeholder(com.ixrevio.doctorsapp.R.drawable.placeholder_image).into(this.binding.imageView);
        // The base class is notified only after the local preview has been set.
        super.onImageSelected(uri, obj);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(com.ixrevio.doctorsapp.R.layout.activity_create_edit_post, null, false);
        // Remember the id being looked up so a missing view can be reported by name
        int id = com.ixrevio.doctorsapp.R.id.action_bar;
        MaterialToolbar actionBar = (MaterialToolbar) ViewBindings.findChildViewById(view, com.ixrevio.doctorsapp.R.id.action_bar);
        // Each lookup runs only after the previous view was found; a null at any level falls
        // through to the throw below with id still naming that view, e.g. a layout without
        // btSubmit ends with id set to btSubmit and the message naming its resource.
        if (actionBar != null) {
            id = com.ixrevio.doctorsapp.R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, com.ixrevio.doctorsapp.R.id.app_bar_layout);
            if (appBarLayout != null) {
                id = com.ixrevio.doctorsapp.R.id.btSubmit;
                MaterialButton btSubmit = (MaterialButton) ViewBindings.findChildViewById(view, com.ixrevio.doctorsapp.R.id.btSubmit);
                if (btSubmit != null) {
                    id = com.ixrevio.doctorsapp.R.id.etPostDesc;
                    TextInputEditText etPostDesc = (TextInputEditText) ViewBindings.findChildViewById(view, com.ixrevio.doctorsapp.R.id.etPostDesc);
                    if (etPostDesc != null) {
                        id = com.ixrevio.doctorsapp.R.id.ivAddPostImage;
                        FrameLayout ivAddPostImage = (FrameLayout) ViewBindings.findChildViewById(view, com.ixrevio.doctorsapp.R.id.ivAddPostImage);
                        if (ivAddPostImage != null) {
                            id = com.ixrevio.doctorsapp.R.id.ivLodImage;
                            AppCompatImageView ivLodImage = (AppCompatImageView) ViewBindings.findChildViewById(view, com.ixrevio.doctorsapp.R.id.ivLodImage);
                            if (ivLodImage != null) {
                                id = com.ixrevio.doctorsapp.R.id.iv_profile_pic;
                                CircleImageView ivProfilePic = (CircleImageView) ViewBindings.findChildViewById(view, com.ixrevio.doctorsapp.R.id.iv_profile_pic);
                                if (ivProfilePic != null) {
                                    id = com.ixrevio.doctorsapp.R.id.ls_is_sensitive;
                                    LabeledSwitch lsIsSensitive = (LabeledSwitch) ViewBindings.findChildViewById(view, com.ixrevio.doctorsapp.R.id.ls_is_sensitive);
                                    if (lsIsSensitive != null) {
                                        id = com.ixrevio.doctorsapp.R.id.tv_name;
                                        MaterialTextView tvName = (MaterialTextView) ViewBindings.findChildViewById(view, com.ixrevio.doctorsapp.R.id.tv_name);
                                        if (tvName != null) {
                                            id = com.ixrevio.doctorsapp.R.id.txt_screen_title;
                                            AppCompatTextView txtScreenTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, com.ixrevio.doctorsapp.R.id.txt_screen_title);
                                            if (txtScreenTitle != null) {
                                                // The layout root is cast to CoordinatorLayout, so a
                                                // root of another type fails here with
                                                // ClassCastException.
                                                CoordinatorLayout root = (CoordinatorLayout) view;
                                                this.binding = new ItemViewHolder(root, actionBar, appBarLayout, btSubmit,
                                                        etPostDesc, ivAddPostImage, ivLodImage, ivProfilePic, lsIsSensitive, tvName, txtScreenTitle);
                                                setContentView(root);
                                                // Returning here is the only way past the throw;
                                                // every partial match reaches it.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Runs after onCreate, so binding is set; the toolbar in the binding becomes the action
        // bar, which the up arrow handled in onSupportNavigateUp relies on.
        setSupportActionBar((MaterialToolbar) this.binding.headerView);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.postId = getIntentExtras().getInt("bundle_extra_params_id", DEFAULT_ID);
        Bundle extras = getIntentExtras();
        // API 33 and later use the typed getParcelable overload; older versions use the untyped
        // one and cast the result.
        DiscussionPostItem discussionPostItem = (DiscussionPostItem) (Build.VERSION.SDK_INT >= 33 ? (Parcelable) extras.getParcelable("bundle_extra_params_post", DiscussionPostItem.class) : extras.getParcelable("bundle_extra_params_post"));
        // A present post switches the screen to edit mode: the title and button text change and
        // the form is filled from the post.
        if (discussionPostItem != null) {
            this.post = discussionPostItem;
            this.binding.labelText.setText(getString(com.ixrevio.doctorsapp.R.string.edit_post));
            ((MaterialButton) this.binding.button).setText(getString(com.ixrevio.doctorsapp.R.string.edit));
            getRequestManager().load(UtilsKt.stringOrEmpty(this.post != null ? this.post.getProfileImage() : null)).placeholder(com.ixrevio.doctorsapp.R.drawable.placeholder_image).into(this.binding.imageView);
            TextView appCompatEditText = (TextInputEditText) this.binding.inputView;
            // The description fills the text box, falling back to the title when it is null, empty
            // or only whitespace; for example a null description becomes an empty string, which is
            // blank, so the title is shown.
            String stringOrEmpty = UtilsKt.stringOrEmpty(this.post != null ? this.post.getDescription() : null);
            if (StringsKt.isBlank(stringOrEmpty)) {
                stringOrEmpty = UtilsKt.stringOrEmpty(this.post != null ? this.post.getTitle() : null);
            }
            appCompatEditText.setText(stringOrEmpty);
            ((LabeledSwitch) this.binding.switchView).setOn((this.post == null || this.post.isSensitive() != 1) ? false : true);
        }
        ((FrameLayout) this.binding.frameView).setOnClickListener(new ClickActionListener(this, 20));
        // Shows the signed-in user's picture and name once the profile is available
        final class ProfileObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                ProfileResponseDataNew profile = (ProfileResponseDataNew) obj;
                // A null profile is skipped, leaving the avatar and name as they were.
                if (profile != null) {
                    CreateEditPostActivity activity = CreateEditPostActivity.this;
                    activity.getRequestManager().load(profile.getProfileImage()).placeholder(com.ixrevio.doctorsapp.R.drawable.ic_person_placeholder).into((CircleImageView) activity.binding.avatarView);
                    ((MaterialTextView) activity.binding.titleText).setText(profile.getName());
                }
                return Unit.INSTANCE;
            }

            public ProfileObserver() {
                super(1);
            }
        }
        // Observed with this activity as lifecycle owner, so values arrive only while the screen
        // is active and the observer is removed when it is destroyed.
        getApp().getProfileData().observe(this, new ObserverAdapter(new ProfileObserver()));
        ((MaterialButton) this.binding.button).setOnClickListener(new ClickDispatcher(this, 30));
    }

    /**
     * Checks the text and sends the post: an edit when a post extra came in, else a new post in the
     * topic from bundle_extra_params_topic.
     */
    public final void submitPost() {
        // Leading and trailing whitespace is trimmed before the empty check, so input of only
        // spaces, e.g. three spaces trimming to length 0, shows the toast and sends nothing.
        String text = StringsKt.trim((CharSequence) String.valueOf(((TextInputEditText) this.binding.inputView).getText())).toString();
        if (text.length() == 0) {
            UtilsKt.showActivityToast(this, getString(com.ixrevio.doctorsapp.R.string.please_enter_text));
            return;
        }
        // The switch is read at submit time, so it reflects the user's last toggle rather than the
        // value loaded from the post.
        boolean sensitive = ((LabeledSwitch) this.binding.switchView).isOn();
        DiscussionViewModel model = (DiscussionViewModel) this.viewModel.getValue();
        final boolean editing = this.post != null;
        LiveData<Result<CreatePostResponse>> request;
        if (editing) {
            // Edits target the loaded post's own id; postId and the topic extra are ignored in
            // this branch.
            request = DiscussionViewModelCallsKt.editPost(model, this.imageFile, getApp().getUserId(), this.post.getId(), text, sensitive);
        } else {
            Bundle extras = getIntentExtras();
            GroupTopicItem topic = (GroupTopicItem) (Build.VERSION.SDK_INT >= 33 ? (Parcelable) extras.getParcelable("bundle_extra_params_topic", GroupTopicItem.class) : extras.getParcelable("bundle_extra_params_topic"));
            // New posts go to the topic extra's id when present, else to postId; for example with
            // no topic extra and an id extra of 42 the target is 42, and with neither extra it is
            // 0.
            request = DiscussionViewModelCallsKt.createPost(model, this.imageFile, getApp().getUserId(), topic != null ? topic.getId() : this.postId, text, sensitive);
        }
        // The progress indicator is shown before observing, so it is visible while the request
        // runs.
        UtilsKt.showActivityProgress(this);
        // The observers return the saved post to the caller and close the screen, or show the error.
        request.observe(this, new ObserverAdapter(editing ? new EditPostObserver(this) : new CreatePostObserver(this)));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
