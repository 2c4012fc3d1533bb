/*
 * Runs the sign-up form. onCreate binds the layout, copies prefilled values from intent extras
 * into the form, and wires the email and phone validators, the country picker, the image preview
 * and the click listeners. The chosen country is kept in countryCode and dialCode: they are first
 * read from the picker after any prefill and then refreshed on every country change. A picked
 * image flows from onImageSelected into the view model's selectedImage LiveData, whose observer
 * loads it as a circular preview. Location-settings and permission results are routed to the
 * LocationHelper, which onCreate configures with this activity and an error-toast callback.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.AppDialogClickListener;

import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.R;

import app.common.LocationHelper;
import app.common.UtilsKt;

import app.binding.SignUpFormBinding;

import app.events.CallbackHandler;

import files.FileUtils;

import app.imagezoom.BaseActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.ViewClickListener;

import app.locale.LocaleUtils;

import app.logging.AppLogger;

import app.clicks.ClickRouter;

import app.ui.signup.SignUpClickListener;
import app.ui.signup.SignUpNavListener;
import app.ui.signup.SignUpSubmitListener;

import kotlin.text.StringsKt;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.RequestBuilder;

public final class SignUpActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreate. Every access checks it and throws UninitializedPropertyAccessException
     * while it is still null, so the runnables and watchers that read it must not run before
     * onCreate.
     */
    public SignUpFormBinding binding;
    public int counter;
    /**
     * Configured in onCreate and then used by onActivityResult and onRequestPermissionsResult.
     */
    public final LocationHelper locationHelper = new LocationHelper();
    /**
     * These start empty and onCreate fills each from the matching intent extra, turning a missing
     * extra or a missing intent into "" rather than null.
     */
    public String socialId = "";
    public String socialType = "";
    public String email = "";
    /**
     * onCreate later overwrites countryCode and dialCode with the picker's current selection.
     * After setup, countryCode is the picker's name code and dialCode is "+" followed by its phone
     * code.
     */
    public String countryCode = "";
    public String dialCode = "";
    public String phone = "";
    public static final int STATIC_INIT = 0;
    // Gender chosen in the dialog, one-based; 0 means none was picked.
    public int selectedIndex;

    public final void onActionClick() {
        showGenderDialog();
    }

    public final void onViewClick(View view) {
        showImagePickerMenu(view);
    }

    /**
     * Converts the picked image Uri to a File, logs its size and name, and publishes it on
     * selectedImage, where the observer registered in onCreate draws it.
     */
    @Override
    public final void onImageSelected(Uri uri, Object extra) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        File fileX = FileUtils.fromUri(uri);
        AppLogger.logger.d("onActivityResult: Crop file size is: " + fileX.length() + ", " + fileX.getName());
        getAuthViewModel().selectedImage.setValue(fileX);
        // Cleared once the image has been handed on.
        pendingImageTarget = null;
    }

    /**
     * Shows the select_image_menu popup anchored to the given view; item clicks go to a
     * CallbackHandler built with this activity.
     */
    public final void showImagePickerMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.select_image_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new CallbackHandler(this, 20));
        popupMenu.show();
    }

    /**
     * Lists the genderArray strings in an AlertDialog. The click listener gets the same array the
     * items were built from, so a position in the dialog matches an index in that array.
     */
    public final void showGenderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String title = getString(R.string.select_gender);
        builder.setTitle(title);
        final String[] stringArray = getResources().getStringArray(R.array.genderArray);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        CharSequence[] items = (CharSequence[]) stringArray;
        AppDialogClickListener itemClickListener = new AppDialogClickListener(this, stringArray, 2);
        builder.setItems(items, itemClickListener);
        builder.create().show();
    }

    /**
     * Acts only on requestCode 1; any other code is just logged. A resultCode of -1 is
     * Activity.RESULT_OK and 0 is RESULT_CANCELED; any other result returns without action.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.logger.i("onActivityResult: requestCode " + requestCode + ", resultCode " + resultCode);
        LocationHelper locationHelper = this.locationHelper;
        locationHelper.getClass();
        if (requestCode == 1) {
            if (resultCode != -1) {
                // On cancel, the callback's onError receives a Throwable whose message the
                // callback set in onCreate shows as a toast.
                if (resultCode == 0) {
                    AppLogger.getLogger().i("User chose not to make required location settings changes.");
                    LocationHelper.Callback callback = locationHelper.callback;
                    if (callback != null) {
                        callback.onError(new Throwable("User chose not to make required location settings changes."));
                        return;
                    }
                    return;
                }
                return;
            }
            // On acceptance, the callback is notified first, and permission handling may follow.
            AppLogger.getLogger().i("User agreed to make required location settings changes.");
            LocationHelper.Callback callback2 = locationHelper.callback;
            if (callback2 != null) {
                callback2.onLocationSettingsEnabled();
            }
            // onCreate sets skipPermissionRequest to true, so this branch runs only if the flag
            // has been cleared since then.
            if (!locationHelper.skipPermissionRequest) {
                boolean locationGranted = false;
                // 0 is PackageManager.PERMISSION_GRANTED. When the permission is already granted,
                // nothing more is done.
                boolean fineGranted = ContextCompat.checkSelfPermission(locationHelper.activity, "android.permission.ACCESS_FINE_LOCATION") == 0;
                if (ContextCompat.checkSelfPermission(locationHelper.activity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    locationGranted = true;
                }
                if (fineGranted || locationGranted) {
                    return;
                }
                // When Android asks for a rationale, the settings dialog with permission_rationale
                // is shown instead of the system prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(locationHelper.activity, "android.permission.ACCESS_FINE_LOCATION")) {
                    AppLogger.getLogger().i("Displaying permission rationale to provide additional context.");
                    locationHelper.showSettingsDialog(R.string.permission_rationale, android.R.string.ok,
                            new ViewClickListener(locationHelper, 18));
                    return;
                }
                AppLogger.getLogger().i("Requesting permission");
                // Request code 34 matches the code checked in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(locationHelper.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 34);
            }
        }
    }

    /**
     * Order matters here. binding must be set first because every later step reads it, and the
     * extras must be read before the views they prefill.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding viewDataBindingB = DataBindingUtil.setContentView(this, R.layout.activity_sign_up_with_email);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingB, "setContentView(...)");
        this.binding = (SignUpFormBinding) viewDataBindingB;
        // A fresh LiveData is installed before the observer is attached further down. Observing
        // first would tie the preview to an instance that is then discarded. The new instance also
        // starts without any earlier file.
        getAuthViewModel().selectedImage = new MutableLiveData<>();
        Intent intent = getIntent();
        // For example, a missing "socialId" extra, or no intent at all, gives "" and never null.
        String stringExtra = intent != null ? intent.getStringExtra("socialId") : null;
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.socialId = stringExtra;
        Intent intent2 = getIntent();
        String stringExtra2 = intent2 != null ? intent2.getStringExtra("socialType") : null;
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.socialType = stringExtra2;
        Intent intent3 = getIntent();
        if (intent3 != null) {
            intent3.getStringExtra("name");
        }
        Intent intent4 = getIntent();
        String stringExtra3 = intent4 != null ? intent4.getStringExtra("email") : null;
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }
        this.email = stringExtra3;
        Intent intent5 = getIntent();
        if (intent5 != null) {
            intent5.getStringExtra("imageUrl");
        }
        Intent intent6 = getIntent();
        String stringExtra4 = intent6 != null ? intent6.getStringExtra("phone") : null;
        if (stringExtra4 == null) {
            stringExtra4 = "";
        }
        this.phone = stringExtra4;
        Intent intent7 = getIntent();
        String stringExtra5 = intent7 != null ? intent7.getStringExtra("countryCode") : null;
        if (stringExtra5 == null) {
            stringExtra5 = "";
        }
        this.countryCode = stringExtra5;
        Intent intent8 = getIntent();
        String stringExtra6 = intent8 != null ? intent8.getStringExtra("dialCode") : null;
        if (stringExtra6 == null) {
            stringExtra6 = "";
        }
        this.dialCode = stringExtra6;
        SignUpFormBinding signUpFormBinding = this.binding;
        if (signUpFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        signUpFormBinding.backArrowButton.setOnClickListener(new SignUpClickListener(this, 0));
        // Only non-blank values are prefilled, so an email of "  " leaves the field empty.
        if (!StringsKt.isBlank(this.email)) {
            SignUpFormBinding signUpFormBinding2 = this.binding;
            if (signUpFormBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            signUpFormBinding2.emailEdit.setText(this.email);
        }
        // A phone prefill also selects the country by the name code held in countryCode.
        if (!StringsKt.isBlank(this.phone)) {
            SignUpFormBinding signUpFormBinding3 = this.binding;
            if (signUpFormBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            signUpFormBinding3.phoneEdit.setText(this.phone);
            SignUpFormBinding signUpFormBinding4 = this.binding;
            if (signUpFormBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            signUpFormBinding4.countryCodePicker.setCountryForNameCode(this.countryCode);
        }
        SignUpFormBinding signUpFormBinding5 = this.binding;
        if (signUpFormBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only a numeric countryCode selects a country by phone code. "44" selects phone code 44,
        // while a letter code such as "GB" gives null and is skipped.
        Integer i2 = StringsKt.toIntOrNull(this.countryCode);
        if (i2 != null) {
            signUpFormBinding5.countryCodePicker.setCountryForPhoneCode(i2);
        }
        LocationHelper locationHelper = this.locationHelper;
        // LocationHelper needs the activity for permission checks and dialogs, and needs the
        // callback for results that arrive through onActivityResult.
        locationHelper.activity = this;
        locationHelper.callback = new LocationHelper.Callback() {
            @Override
            public final void onLocationSettingsEnabled() {
                SignUpActivity.this.getClass();
            }

            @Override
            public final void onError(Throwable error) {
                // Shows the error's message as a toast, falling back to generic_error when the
                // message is null.
                error.printStackTrace();
                String message = error.getMessage();
                if (message == null) {
                    message = SignUpActivity.this.getString(R.string.generic_error);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                }
                UtilsKt.showActivityToast(SignUpActivity.this, message);
            }
        };
        // Stops onActivityResult from going on to request the location permission from this
        // screen.
        locationHelper.skipPermissionRequest = true;
        SignUpFormBinding signUpFormBinding6 = this.binding;
        if (signUpFormBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The watcher is added on a later pass of the main loop, after the email prefill above.
        // The prefilled text therefore does not set the icon; it first reacts to a user edit.
        signUpFormBinding6.emailEdit.post(() -> this.binding.emailEdit.addTextChangedListener(new EmailTextWatcher(this)));
        SignUpFormBinding signUpFormBinding7 = this.binding;
        if (signUpFormBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reads the picker after both prefills so that countryCode and dialCode match what is
        // shown, replacing the values taken from the intent.
        String selectedCountryNameCode = signUpFormBinding7.countryCodePicker.getSelectedCountryNameCode();
        Intrinsics.checkNotNullExpressionValue(selectedCountryNameCode, "getSelectedCountryNameCode(...)");
        this.countryCode = selectedCountryNameCode;
        SignUpFormBinding signUpFormBinding8 = this.binding;
        if (signUpFormBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // For example, a selected phone code of 44 gives a dialCode of "+44".
        this.dialCode = "+" + signUpFormBinding8.countryCodePicker.getSelectedCountryCode();
        SignUpFormBinding signUpFormBinding9 = this.binding;
        if (signUpFormBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Keeps both fields in step with the picker whenever the user chooses another country.
        signUpFormBinding9.countryCodePicker.setOnCountryChangeListener(() -> {
            this.countryCode = this.binding.countryCodePicker.getSelectedCountryNameCode();
            this.dialCode = "+" + this.binding.countryCodePicker.getSelectedCountryCode();
        });
        SignUpFormBinding signUpFormBinding10 = this.binding;
        if (signUpFormBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Links the phone field to the picker, so isValidFullNumber in the watcher below checks
        // the typed number against the chosen country.
        signUpFormBinding10.countryCodePicker.registerCarrierNumberEditText(signUpFormBinding10.phoneEdit);
        SignUpFormBinding signUpFormBinding11 = this.binding;
        if (signUpFormBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView etPhoneNumber = signUpFormBinding11.phoneEdit;
        Intrinsics.checkNotNullExpressionValue(etPhoneNumber, "etPhoneNumber");
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SignUpActivity activity = SignUpActivity.this;
                SignUpFormBinding formBinding = activity.binding;
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows a check mark once the number is valid for the selected country
                Drawable endIcon = formBinding.countryCodePicker.isValidFullNumber()
                        ? ContextCompat.getDrawable(activity, R.drawable.ic_done_black_24dp) : null;
                // A null drawable removes the icon, so the check mark disappears as soon as the
                // number stops being valid.
                formBinding.phoneLayout.setEndIconDrawable(endIcon);
            }
        });
        String language = LocaleUtils.getCurrentLanguage(this);
        SignUpFormBinding signUpFormBinding12 = this.binding;
        if (signUpFormBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only "fr" maps to French; any other language, such as "de", falls back to English.
        CountryCodePicker.Language pickerLanguage = Intrinsics.areEqual(language, "fr") ? CountryCodePicker.Language.FRENCH : CountryCodePicker.Language.ENGLISH;
        signUpFormBinding12.countryCodePicker.changeDefaultLanguage(pickerLanguage);
        LiveData selectedImage = getAuthViewModel().selectedImage;
        // FunctionObserver adapts the Kotlin function into a LiveData observer that is bound to
        // this activity's lifecycle.
        selectedImage.observe(this, new FunctionObserver(new Function1<File, Unit>() {
            @Override
            public Unit invoke(File file) {
                showSelectedImage(file);
                return Unit.INSTANCE;
            }

            public final void showSelectedImage(File file) {
                SignUpActivity activity = SignUpActivity.this;
                // Loads the file through Glide with a circle crop into the picture view.
                RequestBuilder requestBuilder = activity.getRequestManager().asDrawable().load(file).circleCrop();
                SignUpFormBinding formBinding = activity.binding;
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestBuilder.into(formBinding.addPictureImage);
                SignUpFormBinding formBinding2 = activity.binding;
                if (formBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE, which hides addPictureText once an image is shown.
                formBinding2.addPictureText.setVisibility(8);
            }
        }));
        SignUpFormBinding signUpFormBinding13 = this.binding;
        if (signUpFormBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only click wiring follows. Each listener class receives this activity and an integer,
        // and SignUpClickListener with 0, 1 and 2 goes to three different views.
        signUpFormBinding13.contactLayout.setOnClickListener(new SignUpClickListener(this, 1));
        SignUpFormBinding signUpFormBinding14 = this.binding;
        if (signUpFormBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        signUpFormBinding14.submitButton.setOnClickListener(new SignUpSubmitListener(this, 0));
        SignUpFormBinding signUpFormBinding15 = this.binding;
        if (signUpFormBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        signUpFormBinding15.genderLayout.setOnClickListener(new SignUpNavListener(this, 0));
        SignUpFormBinding signUpFormBinding16 = this.binding;
        if (signUpFormBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        signUpFormBinding16.genderEdit.setOnClickListener(new SignUpClickListener(this, 2));
        SignUpFormBinding signUpFormBinding17 = this.binding;
        if (signUpFormBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        signUpFormBinding17.addPictureImage.setOnClickListener(new SignUpSubmitListener(this, 1));
        SignUpFormBinding signUpFormBinding18 = this.binding;
        if (signUpFormBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        signUpFormBinding18.addPictureText.setOnClickListener(new SignUpNavListener(this, 1));
    }

    /**
     * Acts only on request code 34. An empty result array means the prompt was dismissed, and a
     * first entry of 0 means the permission was granted. Anything else shows the
     * denied-explanation dialog, with its settings button routed to ClickRouter. Only the first
     * entry is read because the request asks for a single permission.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationHelper locationHelper = this.locationHelper;
        locationHelper.getClass();
        AppLogger.getLogger().i("onRequestPermissionResult");
        if (requestCode == 34) {
            if (grantResults.length <= 0) {
                AppLogger.getLogger().i("User interaction was cancelled.");
            } else if (grantResults[0] == 0) {
                AppLogger.getLogger().i("Permission granted, updates requested, starting location updates");
            } else {
                locationHelper.showSettingsDialog(R.string.location_permission_denied_explanation,
                        R.string.settings, new ClickRouter(locationHelper, 20));
            }
        }
    }
}
