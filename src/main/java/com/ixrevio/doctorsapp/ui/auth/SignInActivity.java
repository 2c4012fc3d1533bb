/*
 * Runs the sign-in screen. onCreate binds the layout by hand, failing with the id of the first
 * missing view, and refills saved credentials. onPostCreate wires the country picker, the language
 * switch, live input checking and the buttons. Email or phone sign-in goes through performLogin,
 * whose LiveData result reaches LoginStatusHandler; Google results arrive in onActivityResult and
 * Facebook profiles in fetchFacebookProfile, and both are handed to AuthBackgroundTask.
 * navigateAfterLogin reads the profile held by the app, saves or clears remembered credentials,
 * and routes to email verification, consent or home, reading the fields loginType, googleId,
 * dialCode and countryNameCode that input handling and sign-in write.
 */
package com.ixrevio.doctorsapp.ui.auth;

import android.accounts.Account;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.auth.signUp.EmailVerificationActivity;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import app.common.TypefaceSpan;
import app.common.RememberMePrefs;
import app.common.UtilsKt;

import app.binding.SignInBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import app.imagezoom.BaseActivity;

import app.events.ActionTaskListener;

import app.article.handlers.ClickHandler;

import app.listeners3.DispatchingClickListener;

import app.auth.AuthBackgroundTask;

import app.locale.LocaleUtils;

import app.logging.AppLogger;

import app.auth2.BaseResponseHandler;
import app.auth2.CountryPickerListener;
import app.auth2.FillFieldRunnable;
import app.auth2.LoginOptionsClickListener;
import app.auth2.LogoutRequest;
import app.auth2.RestoreSavedFieldsRunnable;
import app.auth2.SignInClickListener;
import app.auth2.LoginStatusHandler;
import app.auth2.SocialAuthRequest;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.AccessToken;
import org.json.JSONObject;

public final class SignInActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public static final int INITIAL_STATE = 0;
    /**
     * Set only in onCreate, once every view is found; every method that touches a view goes
     * through it, so those methods must not run before onCreate completes.
     */
    public SignInBinding screenBinding;
    /**
     * When this is null, handleGoogleAccount falls back to signOutGoogle, which builds a client of
     * its own.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Created in onCreate; onActivityResult forwards every result to it before doing its own
     * handling.
     */
    public CallbackManager callbackManager;
    /**
     * Seeded from the picker's initial selection in onPostCreate and saved with the phone number
     * when remember-me applies.
     */
    public String countryNameCode = "";
    public String dialCode = "";
    /**
     * Stays empty unless a Google account was handled; a non-blank value makes navigateAfterLogin
     * clear remembered credentials instead of saving them.
     */
    public String googleId = "";
    /**
     * The input watcher switches this between "email" and "phone" as the user types;
     * navigateAfterLogin uses it to choose which remembered fields to write.
     */
    public String loginType = "email";
    // Name, e-mail and picture of the Google or Facebook account being signed in (AuthBackgroundTask).
    public String[] socialAccount = {"", "", ""};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent, so the root can be handed to setContentView as it is.
        View view = layoutInflater.inflate(R.layout.activity_sign_in, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported below.
        int missingId;
        bindViews:
        {
            missingId = R.id.btn_sign_up;
            MaterialButton btnSignUp = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_sign_up);
            if (btnSignUp == null) break bindViews;
            missingId = R.id.btnWtLogin;
            MaterialButton btnWtLogin = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnWtLogin);
            if (btnWtLogin == null) break bindViews;
            missingId = R.id.ccp;
            CountryCodePicker ccp = (CountryCodePicker) ViewBindings.findChildViewById(view, R.id.ccp);
            if (ccp == null) break bindViews;
            missingId = R.id.edt_email_or_mobile;
            TextInputEditText edtEmailOrMobile = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edt_email_or_mobile);
            if (edtEmailOrMobile == null) break bindViews;
            missingId = R.id.edt_password;
            TextInputEditText edtPassword = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edt_password);
            if (edtPassword == null) break bindViews;
            missingId = R.id.facebook_login;
            LinearLayout facebookLogin = (LinearLayout) ViewBindings.findChildViewById(view, R.id.facebook_login);
            if (facebookLogin == null) break bindViews;
            missingId = R.id.fb_logo;
            AppCompatImageView fbLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.fb_logo);
            if (fbLogo == null) break bindViews;
            missingId = R.id.forgot_passowrd;
            MaterialButton btnForgotPassword = (MaterialButton) ViewBindings.findChildViewById(view, R.id.forgot_passowrd);
            if (btnForgotPassword == null) break bindViews;
            missingId = R.id.google_login;
            LinearLayout googleLogin = (LinearLayout) ViewBindings.findChildViewById(view, R.id.google_login);
            if (googleLogin == null) break bindViews;
            missingId = R.id.google_logo;
            AppCompatImageView googleLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.google_logo);
            if (googleLogo == null) break bindViews;
            missingId = R.id.lsLanguage;
            LabeledSwitch lsLanguage = (LabeledSwitch) ViewBindings.findChildViewById(view, R.id.lsLanguage);
            if (lsLanguage == null) break bindViews;
            missingId = R.id.remember_me;
            MaterialCheckBox rememberMe = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.remember_me);
            if (rememberMe == null) break bindViews;
            missingId = R.id.tilEmail;
            TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilEmail);
            if (tilEmail == null) break bindViews;
            missingId = R.id.tvVersion;
            MaterialTextView tvVersion = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvVersion);
            if (tvVersion == null) break bindViews;

            // The layout's root must be a CoordinatorLayout, or this cast throws.
            CoordinatorLayout root = (CoordinatorLayout) view;
            screenBinding = new SignInBinding(root, btnSignUp, btnWtLogin, ccp, edtEmailOrMobile, edtPassword,
                    facebookLogin, fbLogo, btnForgotPassword, googleLogin, googleLogo, lsLanguage, rememberMe,
                    tilEmail, tvVersion);
            setContentView(root);

            // Must exist before any result reaches onActivityResult, which forwards to it
            // unconditionally.
            callbackManager = CallbackManager.Factory.create();

            screenBinding.tvVersion.setText("v1.57");

            screenBinding.googleLogin.setOnClickListener(new SignInClickListener(this, 0));

            screenBinding.facebookLogin.setOnClickListener(new LoginOptionsClickListener(this, 0));
            RememberMePrefs sharedPrefs = new RememberMePrefs(this);
            // A stored phone number takes precedence over a stored email when both are present,
            // which can happen after navigateAfterLogin's fallback branch writes both.
            String phoneNumber = sharedPrefs.readString("PhoneNumber", "");
            String email = sharedPrefs.readString("Email", "");

            if (!phoneNumber.isEmpty()) {
                // Posted to the views' message queues, so the fields are filled after the current
                // creation pass rather than during it.
                screenBinding.edtEmailOrMobile.post(new FillFieldRunnable(this, phoneNumber, 0));
                screenBinding.ccp.post(new RestoreSavedFieldsRunnable(this, sharedPrefs, 0));
                screenBinding.edtPassword.post(new RestoreSavedFieldsRunnable(this, sharedPrefs, 1));

            }
            else if (!email.isEmpty()) {
                screenBinding.edtEmailOrMobile.post(new FillFieldRunnable(this, email, 1));
                screenBinding.edtPassword.post(new RestoreSavedFieldsRunnable(this, sharedPrefs, 1));
            }
            else {
                // With nothing saved, the remember-me box keeps its layout default.
                return;
            }
            // Ticked only after credentials were restored, so the next verified sign-in saves them
            // again unless the user unticks it.
            screenBinding.rememberMe.setChecked(true);
            return;
        }
        // Reached only through a break above; missingId then holds the first view id not found in
        // the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        countryNameCode = screenBinding.ccp.getSelectedCountryNameCode();
        // The picker gives the code without a plus sign; for a country code of 33 this stores
        // "+33".
        dialCode = "+" + screenBinding.ccp.getSelectedCountryCode();
        screenBinding.ccp.setOnCountryChangeListener(new CountryPickerListener(this));

        // Links the field to the picker, so isValidFullNumber in the text watcher checks the typed
        // digits against the selected country.
        screenBinding.ccp.registerCarrierNumberEditText(screenBinding.edtEmailOrMobile);

        getRequestManager().load(Integer.valueOf(R.drawable.ic_facebook_logo)).into(screenBinding.fbLogo);
        getRequestManager().load(Integer.valueOf(R.drawable.ic_google_logo)).into(screenBinding.googleLogo);

        boolean isFrench = Intrinsics.areEqual(LocaleUtils.getCurrentLanguage(this), "fr");
        // The switch shows the stored language; toggling saves "fr" or "en", and recreate()
        // rebuilds the screen so the new locale takes effect.
        screenBinding.lsLanguage.setOn(isFrench);
        screenBinding.lsLanguage.setOnToggledListener((toggleableView, isOn) -> { LocaleUtils.saveLanguage(this, isOn ? "fr" : "en"); recreate(); });

        String language = LocaleUtils.getCurrentLanguage(this);
        // Span bounds are fixed character offsets into the sign-up label, one pair per language.
        // For English the grey span covers offsets 0 to 8 (the end, 9, is exclusive) and the black
        // bold span covers 10 to 16, so each translation of the label must keep its words at those
        // positions.
        int start = Intrinsics.areEqual(language, "fr") ? 20 : 10;
        int end = Intrinsics.areEqual(language, "fr") ? 30 : 17;

        SpannableStringBuilder spannableString = new SpannableStringBuilder(getString(R.string.lbl_new_user_sign_up));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_656362)), 0, start - 1, 0);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black_202020)), start, end, 0);

        Typeface font = ResourcesCompat.getFont(this, R.font.font_bold);

        // Bold is applied only when the font resource loads; the colour spans are set either way.
        if (font != null) spannableString.setSpan(new TypefaceSpan(font), start, end, 0);

        screenBinding.btnSignUp.setText(spannableString);
        screenBinding.btnSignUp.setOnClickListener(new ClickHandler(1));

        screenBinding.edtEmailOrMobile.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public final void afterTextChanged(Editable editable) {
                if (editable != null) {
                    String text = StringsKt.trim(editable.toString()).toString();
                    // Trimmed input made only of digits and at least five characters long counts
                    // as a phone number. "12345" switches to phone and shows the picker, while
                    // "1234" or "" stays email; the empty string passes isDigitsOnly but fails the
                    // length check.
                    if (TextUtils.isDigitsOnly(text) && (text.length() >= 5)) {
                        loginType = "phone";
                        screenBinding.ccp.setVisibility(View.VISIBLE);

                        // The tick icon appears only for a number the picker accepts as complete
                        // for its selected country.
                        if (screenBinding.ccp.isValidFullNumber()) {
                            screenBinding.tilEmail.setEndIconDrawable(ContextCompat.getDrawable(SignInActivity.this, R.drawable.ic_done_black_24dp));
                        }
                        else screenBinding.tilEmail.setEndIconDrawable(null);

                    } else {
                        loginType = "email";
                        screenBinding.ccp.setVisibility(View.GONE);

                        // In email mode the tick icon needs exactly one well-formed address, as
                        // UtilsKt.isSingleEmail judges it.
                        if (UtilsKt.isSingleEmail(text)) {
                            screenBinding.tilEmail.setEndIconDrawable(ContextCompat.getDrawable(SignInActivity.this, R.drawable.ic_done_black_24dp));
                        }
                        else screenBinding.tilEmail.setEndIconDrawable(null);

                    }
                }
            }
        });

        screenBinding.btnSignUp.setOnClickListener(new DispatchingClickListener(this, 10));
        screenBinding.btnWtLogin.setOnClickListener(new SignInClickListener(this, 1));

        screenBinding.btnForgotPassword.setOnClickListener(new LoginOptionsClickListener(this, 1));
    }

    public final void signOutGoogle(Runnable onComplete) {
        // With no Google account signed in there is nothing to sign out, so onComplete runs at
        // once on the calling thread; otherwise it is passed to ActionTaskListener when the
        // sign-out task completes.
        if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
            GoogleSignInClient client = GoogleSignIn.getClient(this, signInOptions);
            client.signOut().addOnCompleteListener(new ActionTaskListener(onComplete, 2));
        }
        else {
            onComplete.run();
        }
    }

    public final void fetchFacebookProfile(AccessToken token) {
        AppLogger.logger.d("fbResponse:");
        // Only the JSON body is used; a response without one is ignored, with no message to the
        // user. Facebook supplies no picture, so that argument is "".
        GraphRequest.Callback callback = response -> {
            JSONObject profile = response.getJSONObject();
            if (profile != null) {
                new AuthBackgroundTask(this, profile.optString("id"), profile.optString("name"), profile.optString("email"), "").run();
            }
        };
        GraphRequest request = new GraphRequest(token, "me", null, null, callback);
        Bundle parameters = new Bundle();
        // Limits the Graph "me" request to the three fields the callback reads.
        parameters.putString("fields", "id,email,name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public final void handleGoogleAccount(GoogleSignInAccount account) {
        String userId = account.getId();
        // Each nullable account value is replaced by "", so AuthBackgroundTask never receives
        // null. googleId is kept for navigateAfterLogin.
        if (userId == null) userId = "";
        googleId = userId;
        String name = account.getDisplayName();
        if (name == null) name = "";
        String email = account.getEmail();
        if (email == null) email = "";

        Uri profileUrl = account.getPhotoUrl();
        String url = (profileUrl != null) ? profileUrl.toString() : null;
        if (url == null) url = "";

        AppLogger.logger.d("onGoogleSuccess: id: " + userId + ", name: " + name + ", email: " + email + ", profileUrl: " + url);

        AuthBackgroundTask task = new AuthBackgroundTask(this, userId, name, email, url);
        // Sign-out happens first and the task is attached to its completion, either through this
        // activity's client or, when that was never set, through a freshly built one.
        if (googleSignInClient != null) {
            googleSignInClient.signOut().addOnCompleteListener(new ActionTaskListener(task, 2));
        }
        else signOutGoogle(task);
    }

    public final void performLogin(String email, String password) {
        UtilsKt.showActivityProgress(this);

        SharedPreferences prefs = getSharedPreferences("AuthPrefs", 0);
        // toSeconds truncates: 5,999 ms is stored as 5.
        long currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        prefs.edit().putLong("time", currentTimeInSeconds).apply();
        refreshSession();

        SharedPreferences fcmPrefs = getSharedPreferences("FcmPrefs", 0);
        String token = fcmPrefs.getString("Token", "");
        // A missing token is sent as "".
        if (token == null) token = "";

        String lang = LocaleUtils.getCurrentLanguage(getApp());
        // Any language other than "fr" is sent as "en".
        if (!Intrinsics.areEqual(lang, "fr")) lang = "en";
        LiveData data = UtilsKt.asLiveData(new SocialAuthRequest(email, password, token, "2", lang, null));
        // Observing with the activity as owner ties delivery to its lifecycle; LoginStatusHandler
        // receives the result along with the entered email and password.
        data.observe(this, new FunctionObserver(new LoginStatusHandler(this, email, password)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first, so Facebook's login callbacks see every result, whatever its request
        // code.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 9001 is parsed as a Google sign-in result; other codes are left to the
        // Facebook manager and the superclass.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException for a failed or cancelled sign-in, which the catch
                // below answers with a toast.
                GoogleSignInAccount credential = task.getResult(ApiException.class);
                if (credential != null) {
                    handleGoogleAccount(credential);
                }
                else {
                    AppLogger.logger.w("onActivityResult: GoogleSignInAccount null");
                    String message = getString(R.string.google_sign_in_failed);
                    UtilsKt.showActivityToast(this, message);
                    // When the account is null, the intent's extras are logged key by key; missing
                    // extras become an empty bundle, so the loop simply does nothing.
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras == null) {
                            extras = new Bundle();
                        }
                        for (String key: extras.keySet()) {
                            AppLogger.logger.v("key " + key + ", value " + extras.get(key));
                        }
                    }
                }
            }
            catch (ApiException e) {
                AppLogger.logger.e("signInResult:failed code=" + e.getStatusCode(), e);
                UtilsKt.showActivityToast(this, getString(R.string.google_sign_in_failed));
            }
        }
    }

    /**
     * A static entry point for callers that hold only the activity.
     */
    public static final void dispatchBackPressed(SignInActivity activity) {
        activity.onBackPressed();
    }

    public static final void navigateAfterLogin(SignInActivity activity) {
        ProfileResponseDataNew user = (ProfileResponseDataNew) activity.getApp().getProfileData().getValue();
        // A missing profile counts as not verified, so the later reads of user happen only when it
        // is non-null.
        boolean isVerified = (user != null) && user.isVerified() == 1;

        if (isVerified) {
            boolean rememberMe = activity.screenBinding.rememberMe.isChecked();

            // Credentials are saved only for a non-Google sign-in with remember-me ticked; in
            // every other case the preferences named "RememberMePrefs" are cleared.
            if (StringsKt.isBlank(activity.googleId) && rememberMe) {
                RememberMePrefs prefs = new RememberMePrefs(activity);

                // For "email" the field holds an address. For "phone" it holds the number, which
                // is stored with the dial and country codes so onCreate can restore the picker.
                if (Intrinsics.areEqual(activity.loginType, "email")) {
                    prefs.writeString("Email", UtilsKt.getTrimmedText(activity.screenBinding.edtEmailOrMobile));
                    prefs.writeString("Password", UtilsKt.getTrimmedText(activity.screenBinding.edtPassword));
                }
                else if (Intrinsics.areEqual(activity.loginType, "phone")) {
                    prefs.writeString("Password", UtilsKt.getTrimmedText(activity.screenBinding.edtPassword));
                    prefs.writeString("DialCode", activity.dialCode);
                    prefs.writeString("CountryCode", activity.countryNameCode);
                    prefs.writeString("PhoneNumber", UtilsKt.getTrimmedText(activity.screenBinding.edtEmailOrMobile));
                }
                else {
                    // Any other loginType writes both sets, storing the field's text both as an
                    // email and as a phone number.
                    prefs.writeString("Email", UtilsKt.getTrimmedText(activity.screenBinding.edtEmailOrMobile));
                    prefs.writeString("Password", UtilsKt.getTrimmedText(activity.screenBinding.edtPassword));
                    prefs.writeString("DialCode", activity.dialCode);
                    prefs.writeString("CountryCode", activity.countryNameCode);
                    prefs.writeString("PhoneNumber", UtilsKt.getTrimmedText(activity.screenBinding.edtEmailOrMobile));
                }

            } else {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("RememberMePrefs", 0);
                sharedPreferences.edit().clear().apply();
            }

            // Checks run in this order: an unverified email first, then consent. Only a user who
            // has agreed reaches home, where finishAffinity removes this screen and any below it
            // from the task.
            if (user.isEmailVerified() != 1) {
                Intent intent = new Intent(activity, EmailVerificationActivity.class);
                // The target reads its extras as a bundle under "data", with keys "email" and
                // "fromLogin".
                Bundle bundle2 = new Bundle();
                bundle2.putString("email", user.getEmail());
                bundle2.putBoolean("fromLogin", true);
                Unit unit = Unit.INSTANCE;
                intent.putExtra("data", bundle2);
                activity.startActivity(intent);
            } else if (user.isConsentAgree() == 1) {
                activity.setCallStatus(2);
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finishAffinity();
            } else {
                activity.startActivity(new Intent(activity, ConsentActivity.class));
            }
        } else {
            // For an unverified account the user is told, then logged out on the server, and
            // BaseResponseHandler handles the response.
            String message = activity.getString(R.string.user_not_verified);
            UtilsKt.showActivityToast(activity, message);
            activity.setCallStatus(0);
            activity.refreshSession();
            LiveData data = UtilsKt.asLiveData(new LogoutRequest(null));
            BaseResponseHandler handler = new BaseResponseHandler(activity);
            data.observe(activity, new FunctionObserver(handler));
        }
    }

    // Loads the profile from the server into the app, then passes it to callback.
    public final void fetchProfile(kotlin.jvm.functions.Function1 callback, boolean showProgress) {
        app.auth2.ProfileFetcher.fetch(this, callback, showProgress);
    }

    // Reads the screen's AuthViewModel, through which the request that follows is made (the
    // same getAuthViewModel() read that precedes the code request in ClickDispatcher case 2).
    public final void refreshSession() {
        getAuthViewModel();
    }

    // Called when a sign-in request starts, after the sign-in time is stored.
    public final void onLoginStarted() {
        refreshSession();
    }
}
