/*
 * Lets the user edit the phone number of the loaded profile using a country code picker, a number
 * field, a PIN-style OTP field and a submit button. onCreate inflates and binds the layout, fills
 * the picker and number field from the app's profile data, then attaches the listeners. Every edit
 * of the number runs resetOtpState, which clears otpRequested, hides titleText and the PIN field,
 * empties the PIN and sets the button label back to the send-OTP text. onCountryChanged does the
 * same for a new country. The binding field is the state they share: each method that reads it
 * throws UninitializedPropertyAccessException naming "screen" while it is null, so none of them
 * may run before onCreate has bound it.
 */
package com.ixrevio.doctorsapp.ui.profile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;

import app.base.Hilt_EditPhoneNumberActivity;
import app.binding.ViewHolderViews;
import app.ui.callbacks.DispatchingListener;
import app.imageselect.ClickHandler;
import app.profile.EditPhoneNumberClickListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

/**
 * Holds the view binding and the OTP flag for one screen instance; the Hilt base class it extends
 * is generated separately from this code.
 */
public final class EditPhoneNumberActivity extends Hilt_EditPhoneNumberActivity {
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreate binds the layout; every later access checks it and throws rather than
     * dereferencing null.
     */
    public ViewHolderViews binding;
    /**
     * Cleared by resetOtpState whenever the number text or the country changes, so an OTP
     * requested for an older number is not treated as current.
     */
    public boolean otpRequested;

    /**
     * The binding's country picker, number field and OTP field with their own types, for the
     * Kotlin click handler.
     */
    public static final class Screen {
        public final CountryCodePicker actionButton;
        public final TextInputEditText inputField;
        public final PinEntryEditText content;

        /**
         * Each cast throws ClassCastException if the binding holds a view of another type in that
         * slot.
         */
        public Screen(ViewHolderViews views) {
            this.actionButton = (CountryCodePicker) views.actionButton;
            this.inputField = (TextInputEditText) views.inputField;
            this.content = (PinEntryEditText) views.content;
        }
    }

    /**
     * Builds a new Screen on each call rather than caching one, so it always reflects the current
     * binding.
     */
    public final Screen getScreen() {
        ViewHolderViews views = binding;
        if (views != null) {
            return new Screen(views);
        }
        // The helper throws, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
    }

    @Override
    public final void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        // Inflation is skipped when a binding already exists, so the views are bound only once per
        // instance.
        if (binding == null) {
            // Bind the layout's views; a missing required view is reported by its resource name.
            View view = getLayoutInflater().inflate(R.layout.activity_edit_phone_number, null, false);
            // id is set to each view's ID just before that view is looked up, so when the chain
            // stops early id names the first missing view; if ccp is absent, for example, id stays
            // R.id.ccp and the exception message ends with that resource name.
            int id = R.id.btnSubmit;
            MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSubmit);
            if (btnSubmit != null) {
                id = R.id.ccp;
                CountryCodePicker ccp = (CountryCodePicker) ViewBindings.findChildViewById(view, R.id.ccp);
                if (ccp != null) {
                    id = R.id.edt_mobile;
                    TextInputEditText edtMobile = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edt_mobile);
                    if (edtMobile != null) {
                        id = R.id.ll_mobile_input;
                        LinearLayout llMobileInput = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_mobile_input);
                        if (llMobileInput != null) {
                            id = R.id.tb;
                            MaterialToolbar tb = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.tb);
                            if (tb != null) {
                                id = R.id.til_mobile;
                                TextInputLayout tilMobile = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_mobile);
                                if (tilMobile != null) {
                                    id = R.id.tvResendOTP;
                                    AppCompatTextView tvResendOTP = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvResendOTP);
                                    if (tvResendOTP != null) {
                                        id = R.id.txt_pin_entry;
                                        PinEntryEditText txtPinEntry = (PinEntryEditText) ViewBindings.findChildViewById(view, R.id.txt_pin_entry);
                                        if (txtPinEntry != null) {
                                            this.binding = new ViewHolderViews((CoordinatorLayout) view, btnSubmit, ccp,
                                                    edtMobile, llMobileInput, tb, tilMobile, tvResendOTP, txtPinEntry);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // binding is still null here only if some lookup above returned null; the root is cast
            // to CoordinatorLayout without a check.
            if (binding == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        ViewHolderViews screen = binding;
        if (screen != null) {
            CoordinatorLayout vRoot = screen.getRoot();
            Intrinsics.checkNotNullExpressionValue(vRoot, "getRoot(...)");
            setContentView(vRoot);
            // An empty title keeps the toolbar from showing a label next to the up arrow.
            setTitle("");

            ViewHolderViews screen1 = binding;
            if (screen1 != null) {
                setSupportActionBar((MaterialToolbar) screen1.toolbar);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                    supportActionBar.setDisplayShowHomeEnabled(true);
                }

                ViewHolderViews screen3 = binding;
                if (screen3 != null) {
                    ((MaterialToolbar) screen3.toolbar).setNavigationOnClickListener(new EditPhoneNumberClickListener(this, 0));
                    // When no profile value is present, the picker and number field keep their
                    // layout defaults.
                    final ProfileResponseDataNew profileDetails = (ProfileResponseDataNew) getApp().profileData.getValue();
                    if (profileDetails != null) {
                        ViewHolderViews screen4 = binding;
                        if (screen4 != null) {
                            ((CountryCodePicker) screen4.actionButton).setCountryForPhoneCode(Integer.parseInt(StringsKt.replace(profileDetails.getDialCode(), "+", "", false)));
                            ViewHolderViews screen5 = binding;
                            if (screen5 != null) {
                                ((TextInputEditText) screen5.inputField).setText(profileDetails.getPhoneNumber());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("screen");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                    }

                    // Loaded once and reused by every text change, which shows it or clears it
                    // instead of loading it again.
                    final Drawable doneIcon = ContextCompat.getDrawable(this, R.drawable.ic_done_black_24dp);
                    ViewHolderViews screen6 = binding;
                    if (screen6 != null) {
                        ((CountryCodePicker) screen6.actionButton).setOnCountryChangeListener(new DispatchingListener(this, 12));
                        ViewHolderViews screen7 = binding;
                        if (screen7 != null) {
                            TextInputEditText edtMobile = (TextInputEditText) screen7.inputField;
                            Intrinsics.checkNotNullExpressionValue(edtMobile, "edtMobile");
                            edtMobile.addTextChangedListener(new TextWatcher() {
                                @Override
                                public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                                }

                                @Override
                                public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                                }

                                @Override
                                public final void afterTextChanged(final Editable s) {
                                    // The reset comes first and runs on every edit, even one that
                                    // leaves the number valid, so any change to the number
                                    // restarts the OTP step.
                                    EditPhoneNumberActivity.resetOtpState(EditPhoneNumberActivity.this);
                                    ViewHolderViews screen9 = binding;
                                    if (screen9 != null) {
                                        TextInputLayout tilMobile = (TextInputLayout) screen9.tabLayout;
                                        Drawable drawable = null;
                                        if (screen9 != null) {
                                            // A complete, valid number for the selected country
                                            // shows the done icon as the field's end icon. A
                                            // partial or invalid number leaves drawable null,
                                            // which removes the icon.
                                            if (((CountryCodePicker) screen9.actionButton).isValidFullNumber()) {
                                                drawable = doneIcon;
                                            }
                                            tilMobile.setEndIconDrawable(drawable);
                                            return;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                                    throw null;
                                }
                            });

                            ViewHolderViews screen8 = binding;
                            if (screen8 != null) {
                                ((CountryCodePicker) screen8.actionButton).registerCarrierNumberEditText((TextInputEditText) screen8.inputField);
                                ViewHolderViews screen10 = binding;
                                if (screen10 != null) {
                                    ((MaterialButton) screen10.appBar).setOnClickListener(new ClickHandler(this, 10));
                                    ViewHolderViews screen11 = binding;
                                    if (screen11 != null) {
                                        final EditPhoneNumberClickListener listener = new EditPhoneNumberClickListener(this, 1);
                                        screen11.titleText.setOnClickListener(listener);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("screen");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
    }

    /**
     * Static and given the activity explicitly, so the text watcher and onCountryChanged share one
     * reset path; it needs the binding to be set.
     */
    public static final void resetOtpState(final EditPhoneNumberActivity editPhoneNumberActivity) {
        editPhoneNumberActivity.otpRequested = false;
        ViewHolderViews screen = editPhoneNumberActivity.binding;
        if (screen != null) {
            // 8 is View.GONE, so the view is hidden and also takes no space in the layout.
            screen.titleText.setVisibility(8);
            ViewHolderViews screen1 = editPhoneNumberActivity.binding;
            if (screen1 != null) {
                ((PinEntryEditText) screen1.content).setVisibility(8);
                ViewHolderViews screen3 = editPhoneNumberActivity.binding;
                if (screen3 != null) {
                    ((PinEntryEditText) screen3.content).setText("");
                    ViewHolderViews screen4 = editPhoneNumberActivity.binding;
                    if (screen4 != null) {
                        ((MaterialButton) screen4.appBar).setText(editPhoneNumberActivity.getString(R.string.send_otp));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
    }

    /**
     * A new country code makes any OTP already requested stale, so the OTP step starts over.
     */
    public static final void onCountryChanged(final EditPhoneNumberActivity editPhoneNumberActivity) {
        resetOtpState(editPhoneNumberActivity);
    }
}
