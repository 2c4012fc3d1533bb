package app.auth2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.facebook.FacebookActivity;
import com.google.protobuf.o1_2;
import com.ixrevio.doctorsapp.ui.auth.ForgotPasswordActivity;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;

import app.crashguard.CrashGuard;
import app.support.SdkRuntimeException;
import app.ui.callbacks3.CustomTabHelper;
import app.ui.callbacks3.LoginActivityResultHandler;
import app.ui.callbacks3.LoginCallbackAdapter;
import app.ui.callbacks3.LoginRequestData;
import app.ui.callbacks3.PermissionConfig;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handler for other sign-in options. Mode 0 starts Facebook login; any other mode opens
 * ForgotPasswordActivity.
 */
public final class LoginOptionsClickListener implements View.OnClickListener {

    public final int mode;
    public final SignInActivity activity;

    public LoginOptionsClickListener(SignInActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                SignInActivity context = activity;

                Intrinsics.checkNotNullParameter(context, "this$0");

                com.facebook.AccessToken accessToken = com.facebook.AccessToken.getCurrentAccessToken();
                Date now = new Date();
                // A stored token is reused while now is not after its a field. A missing token, or
                // one past that point, starts a fresh login.
                boolean isLoggedIn = accessToken != null && !now.after(accessToken.a);

                com.facebook.login.LoginManager loginManager;
                String[] strings;

                if (isLoggedIn) {
                    if (accessToken != null) {
                        context.handleFacebookToken(accessToken);
                    }
                } else {
                    loginManager = com.facebook.login.LoginManager.getInstance();

                    strings = new String[]{"public_profile", "email"};

                    Collection<String> permissions = Arrays.asList(strings);

                    // Throws on the first permission that m5.x_2.a_2.b accepts. As the message
                    // says, a read-authorization request cannot carry publish or manage
                    // permissions.
                    for (String permission : permissions) {
                        if (com.facebook.login.LoginManager.isPublishPermission(permission)) {
                            throw new SdkRuntimeException("Cannot pass a publish or manage permission (" + permission + ") to a request for read authorization");
                        }
                    }

                    PermissionConfig config = new PermissionConfig(permissions);

                    Log.w(com.facebook.login.LoginManager.h, "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");

                    String codeVerifier = config.codeVerifier;
                    // Starts as the raw verifier. If hashing fails, the PLAIN method below is
                    // paired with a challenge equal to the verifier.
                    String codeChallenge = codeVerifier;
                    com.facebook.login.CodeChallengeMethod codeChallengeMethod = com.facebook.login.CodeChallengeMethod.S256;

                    try {
                        codeChallenge = o1_2.c(codeVerifier, codeChallengeMethod);
                    } catch (SdkRuntimeException ignored) {
                        codeChallengeMethod = com.facebook.login.CodeChallengeMethod.PLAIN;
                    }

                    com.facebook.login.LoginBehavior loginBehavior = loginManager.a;
                    Set<String> permissions2 = CollectionsKt.toSet(config.permissions);
                    com.facebook.login.DefaultAudience defaultAudience = loginManager.b;
                    String authType = loginManager.d;
                    String applicationId = com.facebook.FacebookSdk.getApplicationId();
                    // A new random UUID for every login attempt.
                    String uuid = UUID.randomUUID().toString();

                    Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");

                    com.facebook.login.LoginTargetApp loginTargetApp = loginManager.e;

                    String authId = config.authId;
                    String codeVerifierForRequest = config.codeVerifier;

                    LoginRequestData.Request loginRequest =
                            new LoginRequestData.Request(
                                    loginBehavior,
                                    permissions2,
                                    defaultAudience,
                                    authType,
                                    applicationId,
                                    uuid,
                                    loginTargetApp,
                                    authId,
                                    codeVerifierForRequest,
                                    codeChallenge,
                                    codeChallengeMethod
                            );

                    // These flags are set after construction. familyLogin is false here, so the
                    // start event below is always named fb_mobile_login_start.
                    loginRequest.reauthorize = com.facebook.AccessToken.isCurrentAccessTokenActive();
                    loginRequest.redirectUrl = null;
                    loginRequest.rerequest = false;
                    loginRequest.familyLogin = false;
                    loginRequest.embedded = false;

                    CustomTabHelper customTabHelper = com.facebook.login.LoginManager.b_2.a.a(context);

                    if (customTabHelper != null) {
                        String string;

                        if (loginRequest.familyLogin) {
                            string = "foa_mobile_login_start";
                        } else {
                            string = "fb_mobile_login_start";
                        }

                        // Logging is skipped while CrashGuard marks the helper as crashing. Any
                        // throwable from logging goes to CrashGuard, so it never stops the login.
                        if (!CrashGuard.isCrashing(customTabHelper)) {
                            try {
                                Bundle bundle = CustomTabHelper.Companion.newAuthBundle(loginRequest.authId);
                                try {
                                    // If building this JSON fails, the event is still logged, just
                                    // without the 6_extras entry.
                                    JSONObject extras = new JSONObject();
                                    extras.put("login_behavior", loginRequest.loginBehavior.toString());
                                    extras.put("request_code", com.facebook.internal.CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
                                    extras.put("permissions", TextUtils.join(",", loginRequest.permissions));
                                    extras.put("default_audience", loginRequest.defaultAudience.toString());
                                    extras.put("isReauthorize", loginRequest.reauthorize);
                                    String facebookVersion = customTabHelper.facebookVersion;
                                    if (facebookVersion != null) {
                                        extras.put("facebookVersion", facebookVersion);
                                    }
                                    com.facebook.login.LoginTargetApp targetApp = loginRequest.targetApp;
                                    if (targetApp != null) {
                                        extras.put("target_app", targetApp.toString());
                                    }
                                    bundle.putString("6_extras", extras.toString());
                                } catch (JSONException ignored) {
                                }
                                customTabHelper.eventsLogger.logEvent(bundle, string);
                            } catch (Throwable throwable) {
                                CrashGuard.handleThrowable(customTabHelper, throwable);
                            }
                        }
                    }

                    com.facebook.internal.CallbackManagerImpl.RequestCodeOffset loginRequestOffset2 = com.facebook.internal.CallbackManagerImpl.RequestCodeOffset.Login;

                    Object obj = com.facebook.internal.CallbackManagerImpl.b;

                    // The check and the put run under one lock, so concurrent calls cannot both
                    // register. An existing handler for the login request code is kept, not
                    // replaced.
                    synchronized (obj) {

                        int loginRequestCode = loginRequestOffset2.toRequestCode();
                        LoginCallbackAdapter loginCallbackAdapter = new LoginCallbackAdapter(loginManager);

                        HashMap requestHandlers = com.facebook.internal.CallbackManagerImpl.c;
                        boolean containsLoginRequestCode = requestHandlers.containsKey(loginRequestCode);

                        if (!containsLoginRequestCode) {
                            requestHandlers.put(loginRequestCode, loginCallbackAdapter);
                        }
                    }

                    Intent facebookActivityIntent = new Intent();
                    Context applicationContext = com.facebook.FacebookSdk.getApplicationContext();
                    Class clazz = FacebookActivity.class;
                    facebookActivityIntent.setClass(applicationContext, clazz);

                    String action = loginRequest.loginBehavior.toString();
                    facebookActivityIntent.setAction(action);

                    Bundle payload = new Bundle();
                    payload.putParcelable("request", loginRequest);
                    facebookActivityIntent.putExtra("com.facebook.LoginFragment:Request", payload);

                    PackageManager packageManager = com.facebook.FacebookSdk.getApplicationContext().getPackageManager();
                    // A null result means FacebookActivity cannot be resolved. That case and
                    // ActivityNotFoundException below both lead to the error path.
                    ResolveInfo resolveInfo = packageManager.resolveActivity(facebookActivityIntent, 0);

                    boolean facebookActivityAvailable = resolveInfo != null;
                    if (facebookActivityAvailable) {
                        try {
                            int loginRequestCode = loginRequestOffset2.toRequestCode();
                            context.startActivityForResult(facebookActivityIntent, loginRequestCode);
                            facebookActivityAvailable = true;
                        } catch (ActivityNotFoundException declaredAndroidManifest) {
                            facebookActivityAvailable = false;
                        }
                    }

                    // The failure is reported through m5.x_2.a with an ERROR outcome and then
                    // thrown. So the callback registration below only happens after a successful
                    // start.
                    if (!facebookActivityAvailable) {
                        String message = "Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.";
                        SdkRuntimeException exception = new SdkRuntimeException(message);
                        LoginRequestData.Outcome.OutcomeType outcomeType = LoginRequestData.Outcome.OutcomeType.ERROR;
                        com.facebook.login.LoginManager.a(context, outcomeType, null, exception, false, loginRequest);
                        throw exception;
                    }

                    com.facebook.login.LoginManager loginManager2 = com.facebook.login.LoginManager.getInstance();
                    com.facebook.internal.CallbackManagerImpl callbackManager = context.callbackManager;

                    if (callbackManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
                        callbackManager = null;
                    }

                    FacebookLoginCallback defaultCallback = new FacebookLoginCallback(context);

                    com.facebook.internal.CallbackManagerImpl.RequestCodeOffset loginRequestCodeOffset = com.facebook.internal.CallbackManagerImpl.RequestCodeOffset.Login;
                    int loginRequestCode = loginRequestCodeOffset.toRequestCode();

                    LoginActivityResultHandler resultHandler = new LoginActivityResultHandler(loginManager2, defaultCallback);

                    // Keyed by the same request code passed to startActivityForResult, so the
                    // result reaches FacebookLoginCallback. Unlike the registration above, put
                    // replaces any earlier handler for that code.
                    callbackManager.a.put(loginRequestCode, resultHandler);
                }
            }
            break;

            default: {
                Context context = activity;

                Intrinsics.checkNotNullParameter(context, "this$0");

                Intent signInIntent = new Intent(context, ForgotPasswordActivity.class);
                context.startActivity(signInIntent);
            }
            break;
        }
    }
}
