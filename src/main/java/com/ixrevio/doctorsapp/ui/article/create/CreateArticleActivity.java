/*
 * Lets the user compose an article with a title, content and picked images, and shows the current
 * profile's picture and name. onCreate inflates the layout into the binding and sets up the
 * toolbar. onPostCreate then attaches the image adapter, observes the app's profileData and hands
 * the submit and "create on web" clicks to listener objects. New images arrive through
 * onImageSelected and go to the front of images, while the adapter callback removes a clicked
 * image, opens a popup menu or starts ImageZoomActivity on long press. Both paths change images in
 * place, report each change to the adapter and keep addPlaceholder at the end.
 */
package com.ixrevio.doctorsapp.ui.article.create;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.bumptech.glide.RequestBuilder;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.ImageZoomActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.article.DefaultViewModel;
import app.binding.ForgotPasswordBinding;
import kotlin.collections.CollectionsKt;
import app.common.UtilsKt;
import app.events.CallbackHandler;
import app.imageselect.ImageAction;
import app.imageselect.SelectedImage;
import app.imageselect.SelectedImageAdapter;
import app.imagezoom.BaseActivity;
import app.listeners3.DispatchingClickListener;
import app.ui.callbacks3.ClickDispatcher;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

/**
 * Screen for writing an article with up to three attached images. The images list always ends with
 * the single "add image" placeholder while there is room for more.
 */
public final class CreateArticleActivity extends BaseActivity {
    /**
     * Position where onImageSelected inserts new images, so the newest pick shows first and the
     * placeholder stays last.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Resolved lazily: the three providers are asked for the store, factory and extras only when
     * the value is first requested, so that must not happen before the activity can supply a
     * ViewModelStore.
     */
    public final ViewModelLazy viewModel;
    /**
     * Backing list for the image strip, holding picked images followed by addPlaceholder; it is
     * changed in place, so each change must be followed by the matching notifyItem call.
     */
    public final ArrayList<SelectedImage> images;

    /**
     * The same instance is removed and re-added each time, so the contains check in the click
     * handler and the remove in onImageSelected both look for this object.
     */
    public final SelectedImage addPlaceholder;
    public final SelectedImageAdapter imageAdapter;

    /**
     * Set in onCreate; every read goes through a null check that throws an uninitialized-property
     * error naming "screen", so nothing may touch it before onCreate runs.
     */
    public ForgotPasswordBinding binding;

    public CreateArticleActivity() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DefaultViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
        // The placeholder carries no URI and passes true for the third argument, where images
        // built in onImageSelected pass false.
        this.addPlaceholder = new SelectedImage(1307098327, null, true, 2);
        // The list starts as [placeholder]; after two picks, A and then B, it reads [B, A,
        // placeholder].
        this.images = new ArrayList<>((Collection) CollectionsKt.listOf(addPlaceholder));
        this.imageAdapter = new SelectedImageAdapter(new Function1() {

            @Override
            public final Object invoke(Object obj) {
                ImageAction imageAction = (ImageAction) obj;
                Intrinsics.checkNotNullParameter(imageAction, "onImageAction");
                CreateArticleActivity createArticleActivity = CreateArticleActivity.this;
                if (imageAction instanceof ImageAction.ImageClicked) {
                    ArrayList<SelectedImage> arrayList = createArticleActivity.images;
                    // Looks the clicked image up by equality in the current list, so the removal
                    // position matches the row the adapter shows.
                    int indexOf = arrayList.indexOf(((ImageAction.ImageClicked) imageAction).image);
                    boolean found = indexOf >= 0 && indexOf < arrayList.size();
                    RecyclerView.Adapter adapter = createArticleActivity.imageAdapter;
                    // Removal and notification use the same index, so the RecyclerView drops
                    // exactly the row that left the list.
                    if (found) {
                        arrayList.remove(indexOf);
                        adapter.notifyItemRemoved(indexOf);
                    } else {
                        // An image that is not found leaves the list unchanged, but the
                        // placeholder check below still runs.
                        UtilsKt.showActivityToast(createArticleActivity, "Selected image not found.");
                    }
                    // Put the "add image" placeholder back once there is room for another image
                    if (arrayList.size() < 4) {
                        SelectedImage placeholder = createArticleActivity.addPlaceholder;
                        // The contains check prevents a second placeholder: removing A from [B, A,
                        // placeholder] gives [B, placeholder], which already has it, while
                        // removing C from [C, B, A] gives [B, A], so the placeholder is appended
                        // at index 2.
                        if (!arrayList.contains(placeholder)) {
                            arrayList.add(placeholder);
                            // Reports size - 1 because the placeholder was just appended as the
                            // last element.
                            adapter.notifyItemInserted(arrayList.size() - 1);
                        }
                    }
                } else if (imageAction instanceof ImageAction.MenuAnchored) {
                    View anchor = ((ImageAction.MenuAnchored) imageAction).anchor;
                    int ignored = CreateArticleActivity.INITIAL_INDEX;
                    // Each MenuAnchored action builds a new popup anchored to the view that raised
                    // it, and menu item clicks go to a CallbackHandler bound to this activity.
                    PopupMenu popupMenu = new PopupMenu(createArticleActivity, anchor);
                    popupMenu.getMenuInflater().inflate(R.menu.select_image_menu, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new CallbackHandler(createArticleActivity, 17));
                    popupMenu.show();
                } else if (imageAction instanceof ImageAction.ImageLongPressed) {
                    Intent intent = new Intent(createArticleActivity, ImageZoomActivity.class);
                    // Passes only the URI's path component under "file_path", so the zoom screen
                    // receives a path string, not the URI.
                    intent.putExtra("file_path", ((ImageAction.ImageLongPressed) imageAction).image.imageUri.getPath());
                    createArticleActivity.startActivity(intent);
                }
                // Unit is returned for every action, and an action that matches none of the
                // branches is dropped without effect.
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public final synchronized void onImageSelected(Uri uri, Object obj) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Ignores the pick when the list already holds more than three entries, for example three
        // images plus the placeholder.
        if (this.images.size() > 3) {
            return;
        }
        // New images go to the front, with an id taken from the hashCode of the URI string, so the
        // placeholder, if present, stays last.
        this.images.add(INITIAL_INDEX, new SelectedImage(uri.toString().hashCode(), uri, false, 4));
        this.imageAdapter.notifyItemInserted(INITIAL_INDEX);
        // Worked example: from [B, A, placeholder], a third pick gives [C, B, A, placeholder],
        // size 4, so the placeholder is dropped to leave [C, B, A].
        if (this.images.size() > 3) {
            this.images.remove(this.addPlaceholder);
            // After the removal the size is 3, which is the index the placeholder held as the last
            // element, so that position is reported to the adapter.
            this.imageAdapter.notifyItemRemoved(this.images.size());
        }
        // Reset only on this path; the early return above leaves pendingImageTarget as it was.
        pendingImageTarget = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates only when no binding exists yet, so a binding that is already set is reused
        // rather than rebuilt.
        if (this.binding == null) {
            // Each lookup first records its id in i10; a missing view falls out of the nested ifs
            // to the throw below, whose message names that id's resource, and full success breaks
            // out of the labelled block.
            inflateBinding:
            {
                // Inflated with no parent and not attached, because the root becomes the content
                // view below.
                View inflate = getLayoutInflater().inflate(R.layout.activity_create_article, null, false);
                int i10 = R.id.action_bar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.action_bar);
                if (materialToolbar != null) {
                    i10 = R.id.app_bar_layout;
                    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.app_bar_layout);
                    if (appBarLayout != null) {
                        i10 = R.id.btSubmit;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btSubmit);
                        if (materialButton != null) {
                            i10 = R.id.edt_article_content;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.edt_article_content);
                            if (textInputEditText != null) {
                                i10 = R.id.edt_article_title;
                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.edt_article_title);
                                if (textInputEditText2 != null) {
                                    i10 = R.id.iv_profile_pic;
                                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, R.id.iv_profile_pic);
                                    if (circleImageView != null) {
                                        i10 = R.id.ls_is_sensitive;
                                        LabeledSwitch labeledSwitch = (LabeledSwitch) ViewBindings.findChildViewById(inflate, R.id.ls_is_sensitive);
                                        if (labeledSwitch != null) {
                                            i10 = R.id.rv_images;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_images);
                                            if (recyclerView != null) {
                                                i10 = R.id.tv_create_article_on_web;
                                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_create_article_on_web);
                                                if (materialTextView != null) {
                                                    i10 = R.id.tv_name;
                                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                                                    if (materialTextView2 != null) {
                                                        i10 = R.id.txt_screen_title;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.txt_screen_title);
                                                        if (appCompatTextView != null) {
                                                            // Wraps the root CoordinatorLayout and the eleven
                                                            // required child views, in lookup order.
                                                            this.binding = new ForgotPasswordBinding((CoordinatorLayout) inflate, materialToolbar, appBarLayout, materialButton, textInputEditText, textInputEditText2, circleImageView, labeledSwitch, recyclerView, materialTextView, materialTextView2, appCompatTextView);
                                                            break inflateBinding;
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
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
            }
        }
        ForgotPasswordBinding forgotPasswordBinding = this.binding;
        if (forgotPasswordBinding != null) {
            CoordinatorLayout coordinatorLayout = forgotPasswordBinding.root;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
            setContentView(coordinatorLayout);
            ForgotPasswordBinding forgotPasswordBinding2 = this.binding;
            if (forgotPasswordBinding2 != null) {
                // The layout's toolbar becomes the action bar, and enabling home-as-up shows the
                // arrow that onSupportNavigateUp handles.
                setSupportActionBar(forgotPasswordBinding2.toolbar);
                ActionBar supportActionBar = getSupportActionBar();
                // If no action bar is available, the up arrow is simply not enabled.
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        App app = getApp();
        // Registered with this activity as the owner, so the activity's lifecycle governs when
        // profile updates are delivered.
        app.profileData.observe(this, new FunctionObserver(new Function1() {

            @Override
            public final Object invoke(Object obj) {
                ProfileResponseDataNew profile = (ProfileResponseDataNew) obj;
                // A null profile is skipped, leaving the avatar and name as they were.
                if (profile != null) {
                    CreateArticleActivity createArticleActivity = CreateArticleActivity.this;
                    // Glide shows the placeholder drawable until the profile image has loaded.
                    RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(createArticleActivity).load(profile.getProfileImage())
                            .placeholder(R.drawable.ic_person_placeholder);
                    ForgotPasswordBinding forgotPasswordBinding = createArticleActivity.binding;
                    if (forgotPasswordBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    requestBuilder.into((CircleImageView) forgotPasswordBinding.profileImage);
                    ForgotPasswordBinding forgotPasswordBinding2 = createArticleActivity.binding;
                    if (forgotPasswordBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((MaterialTextView) forgotPasswordBinding2.nameText).setText(profile.getName());
                }
                return Unit.INSTANCE;
            }
        }));
        ForgotPasswordBinding forgotPasswordBinding = this.binding;
        if (forgotPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((RecyclerView) forgotPasswordBinding.imagesList).setAdapter(this.imageAdapter);
        this.imageAdapter.submitList(this.images);
        ForgotPasswordBinding forgotPasswordBinding2 = this.binding;
        if (forgotPasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // Both click listeners receive this activity and carry out their click handling outside
        // this class.
        forgotPasswordBinding2.submitButton.setOnClickListener(new DispatchingClickListener(this, 5));
        ForgotPasswordBinding forgotPasswordBinding3 = this.binding;
        if (forgotPasswordBinding3 != null) {
            forgotPasswordBinding3.createOnWebText.setOnClickListener(new ClickDispatcher(this, 5));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Routes the toolbar's up arrow through the back dispatcher, so any registered back
        // callbacks also apply to it; returning true reports the event as handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    public final String getContentText() {
        ForgotPasswordBinding forgotPasswordBinding = this.binding;
        if (forgotPasswordBinding != null) {
            // Trims surrounding whitespace, so content made only of spaces yields an empty string.
            return StringsKt.trim(String.valueOf(forgotPasswordBinding.contentInput.getText())).toString();
        }
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
    }

    public final String getTitleText() {
        ForgotPasswordBinding forgotPasswordBinding = this.binding;
        if (forgotPasswordBinding != null) {
            // Trims the title field the same way getContentText trims the content field.
            return StringsKt.trim(String.valueOf(forgotPasswordBinding.titleInput.getText())).toString();
        }
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
    }
}
