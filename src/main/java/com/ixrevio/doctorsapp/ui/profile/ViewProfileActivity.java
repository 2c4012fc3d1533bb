/*
 * Shows the profile held in the App's profileData LiveData and wires the screen's controls.
 * onCreate inflates the data-binding layout, installs the toolbar with an up arrow and starts an
 * auth request whose Boolean result is ignored. It also observes profileData, so each non-null
 * profile reloads the photo and rebinds the layout. onImageSelected swaps in a picked image and
 * keeps its Uri in imageUri. Every read of binding passes a null check that throws an
 * uninitialized-property error named "screen", so onCreate must set binding before any other
 * method touches it.
 */
package com.ixrevio.doctorsapp.ui.profile;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import app.binding.ProfileBaseBinding;
import app.imagezoom.BaseActivity;
import app.logging.AppLogger;
import app.profile.ViewProfileClickListener;
import app.profile.ViewProfileOptionsClickListener;
import app.imageselect.ClickHandler;
import app.ui.sort.ScreenCheckListener;

import com.bumptech.glide.RequestBuilder;
import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.databinding.DataBindingUtil;

public final class ViewProfileActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public ProfileBaseBinding binding;
    /**
     * Holds the last picked image; it is Uri.EMPTY rather than null until onImageSelected runs.
     */
    public Uri imageUri = Uri.EMPTY;

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button; returning true reports the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public final void onImageSelected(Uri uri, Object obj) {
        Uri uri2 = uri;
        Intrinsics.checkNotNullParameter(uri2, "uri");
        AppLogger.logger.log("loadFile: uri " + uri2);
        this.imageUri = uri2;
        // Glide loads the picked Uri straight into the profile image view, replacing the photo
        // shown from profileData, with no placeholder.
        RequestBuilder requestBuilder = getRequestManager().load(uri2);
        ProfileBaseBinding profileBaseBinding = this.binding;
        if (profileBaseBinding != null) {
            requestBuilder.into(profileBaseBinding.profileImage);
            ProfileBaseBinding profileBaseBinding2 = this.binding;
            if (profileBaseBinding2 != null) {
                // Visibility 0 is View.VISIBLE, so the edit control shows once an image is picked;
                // pendingImageTarget is then reset to null.
                profileBaseBinding2.profileImageEdit.setVisibility(0);
                this.pendingImageTarget = null;
                return;
            }
            // This throw and the one below are reached only if onImageSelected runs before
            // onCreate has assigned binding.
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflate = getLayoutInflater();
        int i = ProfileBaseBinding.J;
        // The layout is inflated with no parent and not attached, and its root then becomes the
        // content view; binding is stored before any listener or observer can use it.
        ProfileBaseBinding inflate2 = (ProfileBaseBinding) DataBindingUtil.inflate(inflate, R.layout.activity_view_profile,
                null, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
        this.binding = inflate2;
        View root = inflate2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setContentView(root);
        ProfileBaseBinding profileBaseBinding2 = this.binding;
        if (profileBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // The binding's toolbar becomes the support action bar; the up arrow is enabled only when
        // getSupportActionBar returns one, and pressing it reaches onSupportNavigateUp.
        setSupportActionBar(profileBaseBinding2.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true); supportActionBar.setDisplayShowHomeEnabled(true);
        }
        // NoOpProfileCallback discards the Boolean result of this request.
        runAuthRequest(NoOpProfileCallback.INSTANCE, true);
        App app = getApp();
        // Shows the profile image and binds the profile once it is available
        final class ProfileImageLoader extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                ProfileResponseDataNew profile = (ProfileResponseDataNew) obj;
                if (profile != null) {
                    ViewProfileActivity activity = ViewProfileActivity.this;
                    // Each new profile loads its image URL through Glide, showing ic_profile while
                    // it loads, then goes to the layout's data binding through setProfile; a null
                    // profile leaves the screen unchanged.
                    RequestBuilder requestBuilder = activity.getRequestManager().load(profile.getProfileImage())
                            .placeholder(R.drawable.ic_profile);
                    ProfileBaseBinding profileBaseBinding = activity.binding;
                    if (profileBaseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    requestBuilder.into(profileBaseBinding.profileImage);
                    ProfileBaseBinding profileBaseBinding1 = activity.binding;
                    if (profileBaseBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    profileBaseBinding1.setProfile(profile);
                }
                return Unit.INSTANCE;
            }

            public ProfileImageLoader() {
                super(1);
            }
        }
        ProfileImageLoader profileImageLoader = new ProfileImageLoader();
        ProfileObserver profileObserver = new ProfileObserver(profileImageLoader);
        // LiveData delivers profiles only while this activity is started and removes the observer
        // on destroy; any current value arrives once the activity becomes active.
        app.profileData.observe(this, profileObserver);
        ProfileBaseBinding profileBaseBinding3 = this.binding;
        if (profileBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // Each control gets its own listener object holding this activity;
        // ViewProfileClickListener and ViewProfileOptionsClickListener are each reused with 0 and
        // 1 as second argument for different buttons.
        profileBaseBinding3.visibilitySwitch.setOnCheckedChangeListener(new ScreenCheckListener(this, 1));
        ProfileBaseBinding profileBaseBinding4 = this.binding;
        if (profileBaseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        profileBaseBinding4.shareButton.setOnClickListener(new ViewProfileClickListener(this, 0));
        ProfileBaseBinding profileBaseBinding5 = this.binding;
        if (profileBaseBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        profileBaseBinding5.optionsButton.setOnClickListener(new ViewProfileOptionsClickListener(this, 0));
        ProfileBaseBinding profileBaseBinding6 = this.binding;
        if (profileBaseBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        profileBaseBinding6.profileImageEdit.setOnClickListener(new ClickHandler(this, 11));
        ProfileBaseBinding profileBaseBinding7 = this.binding;
        if (profileBaseBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        profileBaseBinding7.editButton.setOnClickListener(new ViewProfileClickListener(this, 1));
        ProfileBaseBinding profileBaseBinding8 = this.binding;
        if (profileBaseBinding8 != null) {
            profileBaseBinding8.deleteButton.setOnClickListener(new ViewProfileOptionsClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
    }
}
