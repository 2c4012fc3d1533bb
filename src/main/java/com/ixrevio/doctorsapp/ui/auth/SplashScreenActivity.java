/*
 * Decides which screen to open at launch, starts it, then clears the task. onCreate builds the
 * view and registers two result launchers. onPostCreate runs loadAnimation, which plays the splash
 * GIF, requests an FCM token once, and picks a SplashDestination from the first-launch flag, the
 * access token and the cached profile JSON. A cached profile goes through
 * resolveDestinationFromProfile, and checkDomainVerification may show a dialog before
 * routeByDestination starts the chosen screen. For a home destination, notification extras choose
 * the target and the biometric lock may gate it. splashToDestination is the state these steps
 * share, and it must be set before routing.
 */
package com.ixrevio.doctorsapp.ui.auth;

import cache.DataCache;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.content.pm.verify.domain.DomainVerificationManager;
import android.content.pm.verify.domain.DomainVerificationUserState;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.splashscreen.SplashScreen;

import androidx.viewbinding.ViewBindings;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;

import app.callbacks.AppRequestBuilder;

import app.common.BiometricHelper;
import app.common.JsonConfigurer;
import app.common.SharedLinkHandler;
import app.common.UtilsKt;

import app.article.DialogClickListener;
import app.auth2.BiometricAvailabilityHandler;
import app.auth2.BiometricStatusHandler;
import app.auth2.ForwardIntent;
import app.auth2.OpenHomeScreen;
import app.auth2.ProfileResponseIgnorer;
import app.auth2.SplashDialogClickListener;
import app.auth2.SplashProfileHandler;
import app.events.CallbackHandler;
import app.imagezoom.BaseActivity;
import app.motion.MultiCallback;
import app.prescription.ForwardingCallback;
import app.support.CallbackDispatcher;

import binding.ScheduleHeaderBinding;


import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.tasks.Task;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentAuthor;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.auth.signUp.EmailVerificationActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsActivity;
import com.ixrevio.doctorsapp.ui.notification.NotificationActivity;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.Pair;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import app.logging.AppLogger;

import androidx.core.os.BundleKt;


import kotlin.text.StringsKt;

public final class SplashScreenActivity extends BaseActivity {

    public static final int $stable = 0;
    /**
     * Registered in onCreate, before the activity is started, as the activity result API requires.
     * Its results go to CallbackDispatcher(this, 17).
     */
    public ActivityResultLauncher<Intent> fcmLauncher;
    /**
     * Registered in onCreate alongside fcmLauncher. Its results are delivered to
     * CallbackHandler(this, 19).
     */
    public ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Assigned in onCreate. loadAnimation reads ivAnimation from it, so loadAnimation must not run
     * before onCreate has finished.
     */
    public ScheduleHeaderBinding screen;
    /**
     * Null until loadAnimation or resolveDestinationFromProfile assigns it. routeByDestination
     * throws if it is still null when routing starts.
     */
    public SplashDestination splashToDestination;

    /**
     * Reads the localized title and description, then hands them to BiometricHelper.authenticate.
     * BiometricStatusHandler holds the activity and onValidated, so the authentication result is
     * delivered there rather than returned.
     */
    public static final void showBiometricPrompt(SplashScreenActivity activity, Function0 onValidated) {
        String string = activity.getString(R.string.biometric_validation_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = activity.getString(R.string.biometric_validation_description);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        BiometricHelper.authenticate(activity, string, string2, new BiometricStatusHandler(activity, onValidated));
    }

    /**
     * startActivities puts the last intent on top. With isUnknownNotification true, the
     * notification list opens above HomeActivity, so pressing back from it lands on home instead
     * of leaving the app.
     */
    public static final void startHomeOrNotification(Intent intent, SplashScreenActivity splashScreenActivity) {
        if (intent.getBooleanExtra("isUnknownNotification", false)) {
            splashScreenActivity.startActivities(new Intent[]{new Intent(splashScreenActivity, (Class<?>) HomeActivity.class), new Intent(splashScreenActivity, (Class<?>) NotificationActivity.class)});
        } else {
            splashScreenActivity.startActivity(new Intent(splashScreenActivity, (Class<?>) HomeActivity.class));
        }
        // Finishing the affinity removes the splash and the activities under it in this task, so
        // back can never return to the splash.
        splashScreenActivity.finishAffinity();
    }

    /**
     * A true flag means the intent already targets HomeActivity (notification types 9 and 56), so
     * it is started alone. A false flag stacks HomeActivity beneath the target. For example, type
     * 47 gives the stack [HomeActivity, PendingSessionsActivity], and back from the sessions
     * screen shows home.
     */
    public static final void startTargetActivities(boolean navigateToHomeActivity, SplashScreenActivity splashScreenActivity, Intent intent) {
        if (navigateToHomeActivity) {
            splashScreenActivity.startActivity(intent);
        } else {
            splashScreenActivity.startActivities(new Intent[]{new Intent(splashScreenActivity, (Class<?>) HomeActivity.class), intent});
        }
        splashScreenActivity.finishAffinity();
    }

    /**
     * This package's link verification state; none when the package manager does not know the package or
     * the host has no domain verification service (Robolectric publishes none).
     */
    private DomainVerificationUserState domainVerificationUserState() {
        DomainVerificationManager manager = getSystemService(DomainVerificationManager.class);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getDomainVerificationUserState(getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Collects the hosts whose verification state is 0 and asks the user to approve links if any
     * remain. Otherwise it routes straight on. For example, {a.com: 2, b.com: 0} filters to
     * {b.com: 0}, which is non-empty, so the dialog is shown.
     */
    public final void checkDomainVerification() {
        boolean hasUnverifiedHosts = false;
        // DomainVerificationManager exists only from API 31. Older devices leave
        // hasUnverifiedHosts false and go directly to routeByDestination.
        if (Build.VERSION.SDK_INT >= 31) {
            DomainVerificationUserState domainVerificationUserState = domainVerificationUserState();
            // A null user state, from a missing service or an unknown package, leaves the map null
            // and is treated as nothing to verify.
            Map<String, Integer> hostToStateMap = domainVerificationUserState != null ? domainVerificationUserState.getHostToStateMap() : null;
            Map<String, Integer> map = null;
            if (hostToStateMap != null) {
                Map<String, Integer> linkedHashMap = new LinkedHashMap<>();
                for (Map.Entry<String, Integer> entry : hostToStateMap.entrySet()) {
                    Integer value = entry.getValue();
                    // Keep only hosts that are not yet verified or selected for this app
                    if (value != null && value.intValue() == 0) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                map = linkedHashMap;
            }
            // A null map and an empty map are both treated as no pending hosts. An empty map
            // happens when every host already has a non-zero state.
            if (!(map == null || map.isEmpty())) {
                hasUnverifiedHosts = true;
            }
        }
        if (hasUnverifiedHosts) {
            String string = getString(R.string.verify_link_dialog_message);
            String string2 = getString(R.string.verify_links);
            String string3 = getString(R.string.do_it_later);
            // Each listener is passed to showConfirmDialog right after the label it goes with. On
            // this branch the method does not call routeByDestination itself, so any routing after
            // the dialog is left to these listeners.
            DialogClickListener dialogClickListener = new DialogClickListener(this, 1);
            SplashDialogClickListener splashDialogClickListener = new SplashDialogClickListener(this, 0);
            // These checks satisfy the non-null parameters of showConfirmDialog. The message
            // string is passed without a check.
            Intrinsics.checkNotNull(string2);
            Intrinsics.checkNotNull(string3);
            UtilsKt.showConfirmDialog(this, null, string, false, string2, dialogClickListener, false, getString(R.string.cancel), null, true, string3, splashDialogClickListener);
        } else {
            routeByDestination();
        }
    }

    public final void loadAnimation() {
        AppLogger.instance.log("loadAnimation: ");
        // Glide decodes the raw GIF resource as an animation into ivAnimation. This is why screen
        // must already be bound.
        RequestBuilder requestBuilder = getRequestManager().asGif().load(Integer.valueOf(R.raw.ixrevio_ai_for_ae_2));
        requestBuilder.into((AppCompatImageView) this.screen.ivAnimation);
        // The pending flag lives on the application object, so it outlasts a re-created splash.
        // Setting it before the request stops a second pass from issuing another token request
        // while the first is outstanding.
        if (!getApp().getFcmRequestPending()) {
            getApp().setFcmRequestPending(true);
            getApp().getFcmToken(0);
        }
        // The pref defaults to true, so a fresh install with no stored value goes to the
        // walkthrough without reading tokens or profile.
        if (getSharedPreferences("FirstLaunchPrefs", 0).getBoolean("FirstLaunch", true)) {
            this.splashToDestination = SplashDestination.WalkThroughDestination.INSTANCE;
        } else {
            SharedPreferences authPrefs = getSharedPreferences("AuthPrefs", 0);
            Intrinsics.checkNotNullExpressionValue(authPrefs, "getSharedPreferences(...)");
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            String string = authPrefs.getString("access_token", "");
            // A missing, empty or whitespace-only token is treated as signed out and sends the
            // user to sign-in.
            if (StringsKt.isBlank(string != null ? string : "")) {
                this.splashToDestination = SplashDestination.SignInDestination.INSTANCE;
            } else {
                try {
                    SharedPreferences userPrefs = getSharedPreferences("AuthPrefs", 0);
                    Intrinsics.checkNotNullExpressionValue(userPrefs, "getSharedPreferences(...)");
                    String string2 = userPrefs.getString("user_data", "");
                    String str = string2 != null ? string2 : "";
                    DataCache.instance.value = null;
                    // The stored profile JSON is decoded with the app's JsonConfigurer settings.
                    // If the value is absent or fails to decode, the exception moves control to
                    // the catch block below, so a corrupt cache triggers a server fetch instead of
                    // a crash.
                    ProfileResponseDataNew profileResponseData = (ProfileResponseDataNew) JsonKt.Json(Json.Default, JsonConfigurer.INSTANCE).decodeFromString(ProfileResponseDataNew.Companion.serializer(), str);
                    // The profile must be published before resolveDestinationFromProfile runs,
                    // because that method reads this value back. The order of these calls matters.
                    getApp().getProfileData().setValue(profileResponseData);
                    registerDeviceToken();
                    resolveDestinationFromProfile();
                    // After routing from the cached copy, the profile is refreshed from the server
                    // with ProfileResponseIgnorer as the callback.
                    execute(ProfileResponseIgnorer.INSTANCE, true);
                    // Returning here skips checkDomainVerification below, because
                    // resolveDestinationFromProfile either calls it itself or hands control to the
                    // dynamic link callbacks.
                    return;
                } catch (Exception unused) {
                    // Without a usable cached profile, no destination is chosen yet.
                    // SplashProfileHandler receives the fetched profile, and
                    // checkDomainVerification is not called on this path.
                    execute(new SplashProfileHandler(this), true);
                    return;
                }
            }
        }
        // Reached only for the walkthrough and sign-in destinations, which need no profile.
        checkDomainVerification();
    }

    public final void launchTarget(Intent intent, boolean navigateToHomeActivity) {
        SharedPreferences sharedPreferences = getSharedPreferences("AuthPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // biometric_lock defaults to false, so the gate applies only after it has been turned on.
        // When it is on, the start is wrapped in OpenFromFcmOperation and only runs if
        // BiometricAvailabilityHandler invokes it.
        if (sharedPreferences.getBoolean("biometric_lock", false)) {
            OpenFromFcmOperation openFromFcmOperation = new OpenFromFcmOperation(navigateToHomeActivity, this, intent);
            BiometricHelper.checkAvailability(this, new BiometricAvailabilityHandler(this, openFromFcmOperation));
        } else {
            startTargetActivities(navigateToHomeActivity, this, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= 31) {
            SplashScreen.installSplashScreen(this);
        } else {
            SplashScreen.installSplashScreen(this);
        }
        // The layout is inflated without a parent and then bound by hand. If R.id.ivAnimation is
        // missing, the method throws instead of continuing with a half-built screen.
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash_screen, null, false);
        int viewId = R.id.ivAnimation;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, viewId);
        if (appCompatImageView != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            // The binding wraps the root FrameLayout and the animation view. It is kept in screen
            // for loadAnimation.
            ScheduleHeaderBinding scheduleHeaderBinding = new ScheduleHeaderBinding(frameLayout, appCompatImageView);
            this.screen = scheduleHeaderBinding;
            FrameLayout root = (FrameLayout) scheduleHeaderBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setContentView(root);
            // Both launchers are registered on every onCreate, including re-creation, so results
            // from an earlier instance can still be delivered.
            this.fcmLauncher = registerForActivityResult(new StartActivityForResult(), new CallbackDispatcher(this, 17));
            this.settingsLauncher = registerForActivityResult(new StartActivityForResult(), new CallbackHandler(this, 19));
            return;
        }
        // getResourceName gives the fully qualified name, so the message reads like "Missing
        // required view with ID: com.ixrevio.doctorsapp:id/ivAnimation".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Calling this from onPostCreate ensures onCreate has already set screen and registered
        // the launchers before routing can begin.
        loadAnimation();
    }

    public final void resolveDestinationFromProfile() {
        ProfileResponseDataNew profileResponseData = (ProfileResponseDataNew) getApp().getProfileData().getValue();
        // With no profile, only a retry toast is shown. No destination is set and nothing
        // navigates, so the splash stays on screen.
        if (profileResponseData == null) {
            String string = getString(R.string.action_retry);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            UtilsKt.showActivityToast(this, string);
        } else {
            // Email verification is checked before consent. For example, isEmailVerified 1 and
            // isConsentAgree 0 gives ConsentDestination, while isEmailVerified 0 gives
            // EmailVerificationDestination whatever the consent value is.
            if (profileResponseData.isEmailVerified() != 1) {
                this.splashToDestination = new SplashDestination.EmailVerificationDestination(profileResponseData.getEmail());
            } else if (profileResponseData.isConsentAgree() == 1) {
                Intent intent = getIntent();
                ShareLinkHandler shareLinkHandler = new ShareLinkHandler(this);
                ErrorMessageHandler errorMessageHandler = new ErrorMessageHandler(this);
                // For a verified user who has agreed to consent, the launch intent is checked for
                // a Firebase Dynamic Link. Success goes to SharedLinkHandler, which wraps
                // ShareLinkHandler. Failure goes to MultiCallback holding ErrorMessageHandler.
                Task task = FirebaseDynamicLinks.getInstance().getDynamicLink(intent);
                SharedLinkHandler sharedLinkHandler = new SharedLinkHandler(shareLinkHandler, errorMessageHandler, this);
                task.addOnSuccessListener(new ForwardingCallback(5, sharedLinkHandler)).addOnFailureListener(new MultiCallback(11, errorMessageHandler, this));
                // Returns without setting splashToDestination or checking domains. Both are left
                // to the dynamic link listeners.
                return;
            } else {
                this.splashToDestination = SplashDestination.ConsentDestination.INSTANCE;
            }
            // Reached only for the email-verification and consent destinations.
            checkDomainVerification();
        }
    }

    public final void routeByDestination() {
        SplashDestination splashDestination = this.splashToDestination;
        // Routing before a destination was chosen raises UninitializedPropertyAccessException
        // naming the field.
        if (splashDestination == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashToDestination");
            throw null;
        }
        // The singleton destinations each open one screen and then clear the task, so back cannot
        // return to the splash.
        if (Intrinsics.areEqual(splashDestination, SplashDestination.WalkThroughDestination.INSTANCE)) {
            Intent intent = new Intent(this, (Class<?>) WalkThroughActivity.class);
            startActivity(intent);
            finishAffinity();
        } else if (Intrinsics.areEqual(splashDestination, SplashDestination.SignInDestination.INSTANCE)) {
            Intent intent = new Intent(this, (Class<?>) SignInActivity.class);
            startActivity(intent);
            finishAffinity();
        } else if (Intrinsics.areEqual(splashDestination, SplashDestination.ConsentDestination.INSTANCE)) {
            Intent intent = new Intent(this, (Class<?>) ConsentActivity.class);
            startActivity(intent);
            finishAffinity();
        } else if (splashDestination instanceof SplashDestination.EmailVerificationDestination) {
            Intent intent = new Intent(this, (Class<?>) EmailVerificationActivity.class);
            // The email screen gets its arguments nested in a Bundle under "data", not as
            // top-level extras. fromLogin is always true from here.
            Bundle bundle = new Bundle();
            bundle.putString("email", ((SplashDestination.EmailVerificationDestination) splashDestination).email);
            bundle.putBoolean("fromLogin", true);
            intent.putExtra("data", bundle);
            startActivity(intent);
            finishAffinity();
        } else if (Intrinsics.areEqual(splashDestination, SplashDestination.HomeDestination.INSTANCE)) {
            Intent launchIntent = getIntent();
            if (launchIntent != null) {
                // The notification type arrives as a string extra and is matched against fixed
                // string codes. Any code not listed falls to the default branch and opens home.
                String stringOrEmpty = UtilsKt.stringOrEmpty(launchIntent.getStringExtra("notification_type"));
                // Known notification types open their own screen; anything else opens the home screen
                switch (stringOrEmpty) {
                    case "9": {
                        Intent homeIntent = new Intent(this, HomeActivity.class);
                        homeIntent.putExtra("nav", launchIntent.getStringExtra("nav"));
                        homeIntent.putExtra("fromFcm", launchIntent.getBooleanExtra("fromFcm", false));
                        homeIntent.putExtra("open", launchIntent.getStringExtra("open"));
                        Bundle bundle = new Bundle();
                        // When the launch intent has no int "id" extra, the id defaults to -1.
                        bundle.putInt("id", launchIntent.getIntExtra("id", -1));
                        bundle.putString("type", launchIntent.getStringExtra("type"));
                        homeIntent.putExtras(bundle);
                        // The intent targets HomeActivity, so true starts it alone rather than
                        // stacking a second HomeActivity under it.
                        launchTarget(homeIntent, true);
                        return;
                    }
                    case "56": {
                        Intent homeIntent = new Intent(this, HomeActivity.class);
                        homeIntent.putExtra("nav", launchIntent.getStringExtra("nav"));
                        homeIntent.putExtra("fromFcm", launchIntent.getBooleanExtra("fromFcm", false));
                        homeIntent.putExtra("open", launchIntent.getStringExtra("open"));
                        // userId defaults to 0 when no int extra is present. If the extra was
                        // stored under another type, Bundle returns the default as well.
                        homeIntent.putExtra("userId", launchIntent.getIntExtra("userId", 0));
                        launchTarget(homeIntent, true);
                        return;
                    }
                    case "47":
                        // PendingSessionsActivity gets no extras from the notification and opens
                        // above HomeActivity.
                        launchTarget(new Intent(this, PendingSessionsActivity.class), false);
                        return;
                    case "49": {
                        Intent topicIntent = new Intent(this, GroupDiscussionActivity.class);
                        Bundle bundle = new Bundle();
                        // Only the id, names, description, image and counts come from the
                        // notification; the other fields are fixed placeholders. Integer.parseInt
                        // throws NumberFormatException for text that is not a number, and nothing
                        // in this method catches it.
                        bundle.putParcelable("bundle_extra_params_topic", new GroupTopicItem(
                                Integer.parseInt(UtilsKt.trimOrDefault(launchIntent.getStringExtra("topic_id"), "0")), 0, 0, "",
                                UtilsKt.stringOrEmpty(launchIntent.getStringExtra("topic_name")),
                                UtilsKt.stringOrEmpty(launchIntent.getStringExtra("topic_description")), "", 0,
                                UtilsKt.stringOrEmpty(launchIntent.getStringExtra("post_image")),
                                Integer.parseInt(UtilsKt.trimOrDefault(launchIntent.getStringExtra("posts_count"), "0")),
                                Integer.parseInt(UtilsKt.trimOrDefault(launchIntent.getStringExtra("members_count"), "0")),
                                0, "", UtilsKt.stringOrEmpty(launchIntent.getStringExtra("group_name")), "", "", "", "", 0,
                                kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList()));
                        topicIntent.putExtras(bundle);
                        launchTarget(topicIntent, false);
                        return;
                    }
                    case "1":
                    case "2":
                    case "16":
                    case "22": {
                        Intent detailIntent = new Intent(this, DetailScreenActivity.class);
                        Pair[] pairs = new Pair[1];
                        TimelineResponseDataModel model = new TimelineResponseDataModel();
                        // Only the article id is placed on the model. The detail screen receives
                        // nothing else from the notification.
                        model.setId(Integer.parseInt(UtilsKt.trimOrDefault(launchIntent.getStringExtra("article_id"), "0")));
                        pairs[0] = new Pair<>("item", model);
                        detailIntent.putExtras(BundleKt.bundleOf(pairs));
                        launchTarget(detailIntent, false);
                        return;
                    }
                    case "3":
                    case "4":
                    case "21":
                    case "50": {
                        Intent commentIntent = new Intent(this, TopicPostCommentActivity.class);
                        Pair[] pairs = new Pair[1];
                        DiscussionPostItem item = new DiscussionPostItem();
                        String postId = launchIntent.getStringExtra("post_id");
                        // Values are trimmed before toIntOrNull. For example, " 42 " becomes "42"
                        // and then 42, while "abc" gives null, which is passed to intOrZero
                        // instead of raising an exception.
                        item.setId(UtilsKt.intOrZero(postId != null ? StringsKt.toIntOrNull(StringsKt.trim((CharSequence) postId).toString()) : null));
                        String groupName = launchIntent.getStringExtra("group_name");
                        item.setGroupName(UtilsKt.stringOrEmpty(groupName != null ? StringsKt.trim((CharSequence) groupName).toString() : null));
                        String topicName = launchIntent.getStringExtra("topic_name");
                        item.setTopicName(UtilsKt.stringOrEmpty(topicName != null ? StringsKt.trim((CharSequence) topicName).toString() : null));
                        pairs[0] = new Pair<>("bundle_extra_params_post", item);
                        commentIntent.putExtras(BundleKt.bundleOf(pairs));
                        launchTarget(commentIntent, false);
                        return;
                    }
                    case "5":
                    case "6": {
                        Intent replyIntent = new Intent(this, PostCommentReplyActivity.class);
                        Pair[] pairs = new Pair[2];
                        DiscussionPostItem item = new DiscussionPostItem();
                        String postId = launchIntent.getStringExtra("post_id");
                        item.setId(UtilsKt.intOrZero(postId != null ? StringsKt.toIntOrNull(StringsKt.trim((CharSequence) postId).toString()) : null));
                        String title = launchIntent.getStringExtra("title");
                        item.setTitle(UtilsKt.stringOrEmpty(title != null ? StringsKt.trim((CharSequence) title).toString() : null));
                        Author author = new Author();
                        // user_id is read as an int extra here. If it was sent as a string, Bundle
                        // returns the default 0, whereas types 18 and 19 read the same key as a
                        // string.
                        author.setId(launchIntent.getIntExtra("user_id", 0));
                        String userName = launchIntent.getStringExtra("user_name");
                        author.setName(UtilsKt.stringOrEmpty(userName != null ? StringsKt.trim((CharSequence) userName).toString() : null));
                        String userImage = launchIntent.getStringExtra("user_image");
                        author.setProfileImage(UtilsKt.stringOrEmpty(userImage != null ? StringsKt.trim((CharSequence) userImage).toString() : null));
                        item.setAuthor(author);
                        String postImage = launchIntent.getStringExtra("post_image");
                        item.setProfileImage(UtilsKt.stringOrEmpty(postImage != null ? StringsKt.trim((CharSequence) postImage).toString() : null));
                        // Types 5 and 6 open the reply screen with two parcelables: the post under
                        // bundle_extra_params_post and the comment under
                        // bundle_extra_params_comment.
                        pairs[0] = new Pair<>("bundle_extra_params_post", item);
                        PostCommentsItem commentItem = new PostCommentsItem();
                        String commentId = launchIntent.getStringExtra("comment_id");
                        Integer commentIdValue = commentId != null ? StringsKt.toIntOrNull(StringsKt.trim((CharSequence) commentId).toString()) : null;
                        commentItem.setId(commentIdValue != null ? commentIdValue.intValue() : 0);
                        String commentPostId = launchIntent.getStringExtra("post_id");
                        // The same post_id extra fills both the post id and the comment's postId,
                        // so the two always agree.
                        commentItem.setPostId(UtilsKt.intOrZero(commentPostId != null ? StringsKt.toIntOrNull(StringsKt.trim((CharSequence) commentPostId).toString()) : null));
                        Author commentAuthor = new Author();
                        commentAuthor.setId(launchIntent.getIntExtra("user_id", 0));
                        String commentUserName = launchIntent.getStringExtra("user_name");
                        commentAuthor.setName(UtilsKt.stringOrEmpty(commentUserName != null ? StringsKt.trim((CharSequence) commentUserName).toString() : null));
                        String commentUserImage = launchIntent.getStringExtra("user_image");
                        commentAuthor.setProfileImage(UtilsKt.stringOrEmpty(commentUserImage != null ? StringsKt.trim((CharSequence) commentUserImage).toString() : null));
                        String isDoctor = launchIntent.getStringExtra("is_doctor");
                        commentAuthor.setDoctor(UtilsKt.intOrZero(isDoctor != null ? StringsKt.toIntOrNull(StringsKt.trim((CharSequence) isDoctor).toString()) : null));
                        commentItem.setAuthor(commentAuthor);
                        // is_liked must be a boolean extra; true maps to 1 and anything else to 0.
                        // A string extra under that key reads as false.
                        commentItem.setLiked(launchIntent.getBooleanExtra("is_liked", false) ? 1 : 0);
                        String likeCount = launchIntent.getStringExtra("like_count");
                        // like_count is trimmed twice, here and inside trimOrDefault. A
                        // non-numeric value still reaches Integer.parseInt and throws.
                        commentItem.setLikesCount(Integer.parseInt(UtilsKt.trimOrDefault(likeCount != null ? StringsKt.trim((CharSequence) likeCount).toString() : null, "0")));
                        String replyCount = launchIntent.getStringExtra("reply_count");
                        commentItem.setRepliesCount(Integer.parseInt(UtilsKt.trimOrDefault(replyCount != null ? StringsKt.trim((CharSequence) replyCount).toString() : null, "0")));
                        String comment = launchIntent.getStringExtra("comment");
                        commentItem.setComment(UtilsKt.stringOrEmpty(comment != null ? StringsKt.trim((CharSequence) comment).toString() : null));
                        String createdAt = launchIntent.getStringExtra("created_at");
                        commentItem.setCreatedAt(UtilsKt.stringOrEmpty(createdAt != null ? StringsKt.trim((CharSequence) createdAt).toString() : null));
                        pairs[1] = new Pair<>("bundle_extra_params_comment", commentItem);
                        replyIntent.putExtras(BundleKt.bundleOf(pairs));
                        launchTarget(replyIntent, false);
                        return;
                    }
                    case "17": {
                        Intent groupIntent = new Intent(this, GroupTopicActivity.class);
                        Pair[] pairs = new Pair[1];
                        FeaturedGroupItems featuredGroupItems = new FeaturedGroupItems();
                        String groupId = launchIntent.getStringExtra("group_id");
                        // Each group field goes through the same trim, toIntOrNull and intOrZero
                        // chain, so an absent or non-numeric count does not throw here.
                        featuredGroupItems.setId(UtilsKt.intOrZero(groupId != null ? StringsKt.toIntOrNull(StringsKt.trim((CharSequence) groupId).toString()) : null));
                        String groupName = launchIntent.getStringExtra("group_name");
                        featuredGroupItems.setName(UtilsKt.stringOrEmpty(groupName != null ? StringsKt.trim((CharSequence) groupName).toString() : null));
                        String postCount = launchIntent.getStringExtra("group_post_count");
                        featuredGroupItems.setPostsCount(UtilsKt.intOrZero(postCount != null ? StringsKt.toIntOrNull(StringsKt.trim((CharSequence) postCount).toString()) : null));
                        String memberCount = launchIntent.getStringExtra("group_member_count");
                        featuredGroupItems.setMembersCount(UtilsKt.intOrZero(memberCount != null ? StringsKt.toIntOrNull(StringsKt.trim((CharSequence) memberCount).toString()) : null));
                        pairs[0] = new Pair<>("bundle_extra_params_group", featuredGroupItems);
                        groupIntent.putExtras(BundleKt.bundleOf(pairs));
                        launchTarget(groupIntent, false);
                        return;
                    }
                    case "18":
                    case "19": {
                        Intent replyIntent = new Intent(this, ArticleReplyActivity.class);
                        int commentId = Integer.parseInt(UtilsKt.trimOrDefault(launchIntent.getStringExtra("comment_id"), "0"));
                        int articleId = Integer.parseInt(UtilsKt.trimOrDefault(launchIntent.getStringExtra("article_id"), "0"));
                        int likeCount = Integer.parseInt(UtilsKt.trimOrDefault(launchIntent.getStringExtra("like_count"), "0"));
                        int replyCount = Integer.parseInt(UtilsKt.trimOrDefault(launchIntent.getStringExtra("reply_count"), "0"));
                        String comment = UtilsKt.stringOrEmpty(launchIntent.getStringExtra("comment"));
                        String createdAt = UtilsKt.stringOrEmpty(launchIntent.getStringExtra("created_at"));
                        int isDoctor = Integer.parseInt(UtilsKt.trimOrDefault(launchIntent.getStringExtra("is_doctor"), "0"));
                        int userId = Integer.parseInt(UtilsKt.trimOrDefault(launchIntent.getStringExtra("user_id"), "0"));
                        String userName = UtilsKt.stringOrEmpty(launchIntent.getStringExtra("user_name"));
                        String userImage = UtilsKt.stringOrEmpty(launchIntent.getStringExtra("user_image"));
                        // The author is built from string extras parsed with Integer.parseInt. A
                        // non-numeric user_id or is_doctor throws.
                        ArticleCommentAuthor author = new ArticleCommentAuthor(userId, 0, isDoctor, userName, "", "", userImage, 0);
                        // The comment starts with like status "unlike" and empty reply lists,
                        // whatever the notification says. The counts come from like_count and
                        // reply_count.
                        replyIntent.putExtra("articleComments", new ArticleComments(articleId, author, comment, createdAt, "", "unlike", commentId, 0, likeCount, new java.util.ArrayList(), replyCount, 0, new java.util.ArrayList(), new java.util.ArrayList()));
                        // The article id is sent again as a string extra next to the id inside
                        // articleComments.
                        replyIntent.putExtra("articleId", UtilsKt.trimOrDefault(launchIntent.getStringExtra("article_id"), ""));
                        launchTarget(replyIntent, false);
                        return;
                    }
                    default:
                        break;
                }
                // Only notification types not handled above reach this point; every listed case
                // has already returned.
                SharedPreferences sharedPreferences = getSharedPreferences("AuthPrefs", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                if (sharedPreferences.getBoolean("biometric_lock", false)) {
                    // ForwardIntent keeps the launch intent so the home-or-notification choice is
                    // made only after the biometric step.
                    ForwardIntent forwardIntent = new ForwardIntent(launchIntent, this);
                    BiometricHelper.checkAvailability(this, new BiometricAvailabilityHandler(this, forwardIntent));
                } else {
                    // isUnknownNotification decides whether the notification list opens above
                    // home.
                    startHomeOrNotification(launchIntent, this);
                }
            } else {
                // With no launch intent there are no notification extras to read, so only
                // HomeActivity can be started, gated by the same biometric_lock pref.
                SharedPreferences sharedPreferences = getSharedPreferences("AuthPrefs", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                if (sharedPreferences.getBoolean("biometric_lock", false)) {
                    OpenHomeScreen openHomeScreen = new OpenHomeScreen(this);
                    BiometricHelper.checkAvailability(this, new BiometricAvailabilityHandler(this, openHomeScreen));
                    return;
                }
                startActivity(new Intent(this, (Class<?>) HomeActivity.class));
                finishAffinity();
            }
        }
    }

    /**
     * Routing is chosen by comparing against these subclasses. The singletons are matched with
     * Intrinsics.areEqual, which here reduces to identity on INSTANCE.
     * EmailVerificationDestination has a new instance for each email, so it is matched with
     * instanceof.
     */
    public abstract static class SplashDestination {

        public static final class ConsentDestination extends SplashDestination {
            public static final ConsentDestination INSTANCE = new ConsentDestination();
        }

        public static final class EmailVerificationDestination extends SplashDestination {
            public final String email;

            public EmailVerificationDestination(String email) {
                this.email = email;
            }
        }

        public static final class HomeDestination extends SplashDestination {
            public static final HomeDestination INSTANCE = new HomeDestination();
        }

        public static final class SignInDestination extends SplashDestination {
            public static final SignInDestination INSTANCE = new SignInDestination();
        }

        public static final class WalkThroughDestination extends SplashDestination {
            public static final WalkThroughDestination INSTANCE = new WalkThroughDestination();
        }
    }

    // Loads the profile from the server into the app, then passes it to callback.
    public final void execute(kotlin.jvm.functions.Function1 callback, boolean showProgress) {
        // Both callers in this class pass showProgress as true.
        app.auth2.ProfileFetcher.fetch(this, callback, showProgress);
    }

    /**
     * Back from the overlay permission settings with the permission granted: routing goes on.
     */
    public final void continueLaunch() {
        // Relies on splashToDestination already being set by an earlier step; otherwise
        // routeByDestination throws.
        routeByDestination();
    }
}
