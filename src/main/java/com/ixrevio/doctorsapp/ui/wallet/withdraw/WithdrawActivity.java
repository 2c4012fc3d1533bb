/*
 * Withdrawal screen: it inflates and binds its layout and sets the toolbar as the action bar with
 * an up button. It shows the user's dial code and phone number in bold from app-wide profile data,
 * and attaches click handlers to the edit-phone text and the withdraw button. Up navigation is
 * routed to the back-press dispatcher. The view model is declared lazily through three suppliers
 * that read this activity's store, factory and extras.
 */
package com.ixrevio.doctorsapp.ui.wallet.withdraw;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;

import app.binding.ViewHolderViews;
import app.clicks.ClickRouter;
import app.imagezoom.BaseActivity;
import app.imageselect.ClickHandler;

import kotlin.Unit;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;

import inhouse.InhouseViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.appcompat.app.ActionBar;

public final class WithdrawActivity extends BaseActivity {

    public ViewHolderViews binding;

    /**
     * Nothing is created in the constructor. ViewModelLazy builds the InhouseViewModel from the
     * activity's store, default factory and extras on first value access, and that access must
     * come after the activity is attached.
     */
    public final ViewModelLazy viewModel;
    public static final int DEFAULT_INT = 0;

    public WithdrawActivity() {
        super();
        this.viewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(InhouseViewModel.class),
                new ViewModelStoreProvider(this),
                new DefaultFactoryProvider(this),
                new CreationExtrasProvider(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout once and bind its views; a missing view aborts with its resource name
        if (this.binding == null) {
            View viewInflate = getLayoutInflater().inflate(R.layout.activity_withdraw, null, false);
            // missingId is updated before each lookup, so when a lookup returns null it still
            // holds that view's ID. For example, if edt_amount is absent the chain stops there and
            // the exception below names edt_amount.
            int missingId = R.id.action_bar;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(viewInflate, missingId);
            if (materialToolbar != null) {
                missingId = R.id.app_bar_layout;
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(viewInflate, missingId);
                if (appBarLayout != null) {
                    missingId = R.id.btn_withdraw;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, missingId);
                    if (materialButton != null) {
                        missingId = R.id.edt_amount;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(viewInflate, missingId);
                        if (textInputEditText != null) {
                            missingId = R.id.til_amount;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(viewInflate, missingId);
                            if (textInputLayout != null) {
                                missingId = R.id.tv_edit_phone_number;
                                MaterialTextView tabLayout = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, missingId);
                                if (tabLayout != null) {
                                    missingId = R.id.tv_phone_number;
                                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, missingId);
                                    if (materialTextView != null) {
                                        missingId = R.id.txt_screen_title;
                                        AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, missingId);
                                        if (toolbarTitle != null) {
                                            // The layout root itself is cast to CoordinatorLayout.
                                            // binding is set only when all eight child views are
                                            // found.
                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewInflate;
                                            ViewHolderViews viewHolderViews = new ViewHolderViews(
                                                    coordinatorLayout,
                                                    materialToolbar,
                                                    appBarLayout,
                                                    materialButton,
                                                    textInputEditText,
                                                    textInputLayout,
                                                    tabLayout,
                                                    materialTextView,
                                                    toolbarTitle);
                                            this.binding = viewHolderViews;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A binding that is still null means one of the nested checks failed, so an incomplete
            // binding never leaves this block.
            if (this.binding == null) {
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
            }
        }
        ViewHolderViews rootBinding = this.binding;
        // These null checks repeat before each use of binding and throw a Kotlin
        // uninitialized-property error labelled screen. After the block above has run, they do not
        // fire within onCreate.
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        CoordinatorLayout root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setContentView(root);
        ViewHolderViews toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        MaterialToolbar actionBar = (MaterialToolbar) toolbarBinding.toolbar;

        // Making the toolbar the support action bar is what lets getSupportActionBar return
        // non-null below; the null check still guards the up-button setup.
        setSupportActionBar(actionBar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true); supportActionBar.setDisplayShowHomeEnabled(true);
        }

        // With this activity as owner, values arrive only while it is at least started, and the
        // observer is dropped when the activity is destroyed. If a value is already set, it is
        // delivered when the observer first becomes active.
        getApp().profileData.observe(this, new FunctionObserver(new Function1() {
            @Override
            public Object invoke(Object obj) {
                ProfileResponseDataNew profileResponseDataNew = (ProfileResponseDataNew) obj;
                ViewHolderViews phoneBinding = WithdrawActivity.this.binding;
                if (phoneBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                TextView textView = (MaterialTextView) phoneBinding.content;
                // The text is rebuilt from an empty builder on each emission, so a new profile
                // replaces the shown number instead of appending to it.
                SpannableStringBuilder spannableStringBuilderAppend = new SpannableStringBuilder()
                        .append(WithdrawActivity.this.getString(R.string.withdraw_to_number));
                Intrinsics.checkNotNullExpressionValue(spannableStringBuilderAppend, "append(...)");
                Object styleSpan = new StyleSpan(1);
                // length is taken before the number is appended, so the span covers only the
                // number. With a 10-character label, dial code +1, a space and a 7-digit number,
                // the span runs from 10 to 20. Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                int length = spannableStringBuilderAppend.length();
                // Phone number is shown in bold after the label
                spannableStringBuilderAppend.append(profileResponseDataNew.getDialCode() + " " + profileResponseDataNew.getPhoneNumber());
                spannableStringBuilderAppend.setSpan(styleSpan, length, spannableStringBuilderAppend.length(), 17);
                textView.setText(spannableStringBuilderAppend);
                return Unit.INSTANCE;
            }
        }));
        ViewHolderViews editPhoneBinding = this.binding;
        if (editPhoneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // The edit-phone text is wired to ClickHandler with code 14, and the withdraw button to
        // ClickRouter with code 19; both handlers receive this activity.
        final int editPhoneNumberAction = 14;
        ((MaterialTextView) editPhoneBinding.tabLayout).setOnClickListener(new ClickHandler(this, editPhoneNumberAction));

        ViewHolderViews withdrawBinding = this.binding;
        if (withdrawBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        final int withdrawAction = 19;
        ((MaterialButton) withdrawBinding.actionButton).setOnClickListener(new ClickRouter(this, withdrawAction));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation goes through the back-press dispatcher, so any registered back callbacks
        // run just as they do for the system back button. Returning true reports the event as
        // handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
