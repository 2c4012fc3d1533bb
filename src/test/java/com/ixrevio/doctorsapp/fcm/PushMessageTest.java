/*
 * Feeds data-only push messages directly to the app's messaging service and inspects the
 * notifications it posts and the intents behind them. push builds a RemoteMessage from key and
 * value pairs, and target reads the intent saved in a notification's PendingIntent without firing
 * it. Replaying a notification's intent into a fresh splash screen shows which screen it finally
 * opens. A signed-in doctor is needed for notifications to be posted, and live subscriptions are
 * closed before the backend is stopped.
 */
package com.ixrevio.doctorsapp.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import backend.BackendServer;

import com.google.firebase.messaging.RemoteMessage;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.AppTesting;

/** J79-J80: push messages become notifications that open their target through Splash; the FCM token reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
        // Granted so that posting notifications is not refused on Android versions that require
        // this runtime permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        // Subscriptions opened during a test are closed before the server they listen to is
        // stopped.
        testing.AppTesting.closeLiveSubscriptions();
        backend.stop();
    }

    /**
     * Expects an even number of arguments, read as alternating keys and values. For example,
     * push("a", "1", "b", "2") puts a=1 and b=2 into the bundle as strings.
     */
    private static RemoteMessage push(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) bundle.putString(pairs[i], pairs[i + 1]);
        return new RemoteMessage(bundle);
    }

    /**
     * The PendingIntent's shadow returns the intent it was created with, so its component and
     * extras can be checked directly.
     */
    private Intent target(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void pushesBuildNotificationsOpeningTheirTargetAndNoneWhenSignedOut() {
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(push("notification_type", "49", "message", "New post in Seasonal flu", "topic_id", "1", "group_name", "General Medicine"));
        // A type 49 push with a topic id posts one notification. Its intent goes to the splash
        // screen and carries the push's fields as extras.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Intent post = target(shadowOf(manager).getAllNotifications().get(0));
        assertEquals(SplashScreenActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("49", post.getStringExtra("notification_type"));
        assertEquals("1", post.getStringExtra("topic_id"));

        service.onMessageReceived(push("notification_type", "56", "message", "Hello", "userId", "2", "title", "Dr. Bruno Leroy"));
        // The chat notification is posted alongside the first rather than replacing it, so both
        // stay listed.
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        Intent chat = null;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // The chat notification is found by type rather than by position, so the order of the
            // manager's list does not matter.
            if ("56".equals(target(n).getStringExtra("notification_type"))) chat = target(n);
        }
        assertEquals("one_to_one_chat", chat.getStringExtra("open"));
        // userId arrives as the string "2" but is read here as an int extra, so the service
        // converts it before putting it on the intent.
        assertEquals(2, chat.getIntExtra("userId", 0));

        // Removing the stored access token signs the app out. The next push must then post
        // nothing, and the count stays at 2.
        app.getSharedPreferences("AuthPrefs", 0).edit().remove("access_token").commit();
        service.onMessageReceived(push("notification_type", "49", "message", "Another post"));
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void pushesWithoutTheirCountsStillOpenTheirScreens() {
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(push("notification_type", "49", "message", "New post in Seasonal flu", "topic_id", "1"));
        service.onMessageReceived(push("notification_type", "18", "message", "A reply to your comment", "article_id", "1", "comment_id", "1"));
        // Marks the first launch as done, so that the splash screen routes to the notification's
        // target instead of the walkthrough.
        app.getSharedPreferences("FirstLaunchPrefs", 0).edit().putBoolean("FirstLaunch", false).commit();
        java.util.Set<String> opened = new java.util.HashSet<>();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Each notification's intent is replayed into a fresh splash screen, and the class of
            // the screen it starts next is collected.
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, target(n)).setup().get();
            opened.add(nextStarted(splash).getComponent().getClassName());
        }
        // The result is compared as a set because the notifications' order is not relied on.
        // Neither push carried its counts, yet both screens open.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(GroupDiscussionActivity.class.getName(), ArticleReplyActivity.class.getName())), opened);
    }

    @Test
    public void aChatNotificationStillOpensItsChatAfterAConsultationMessage() {
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(push("notification_type", "56", "message", "Hello", "userId", "2", "title", "Dr. Bruno Leroy"));
        // A consultation message of type 9 arrives after the chat push. The chat notification must
        // still keep its own target.
        service.onMessageReceived(push("notification_type", "9", "message", "How are you today?", "consultationPrimaryId", "1"));
        Intent chat = null;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // The chat notification is matched by the title it shows.
            if ("Dr. Bruno Leroy".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) chat = target(n);
        }
        assertEquals("one_to_one_chat", chat.getStringExtra("open"));
        assertEquals(2, chat.getIntExtra("userId", 0));
    }

    @Test
    public void newFcmTokenReachesTheServer() {
        Robolectric.setupService(AppFirebaseMessagingService.class).onNewToken("token-from-fcm-1");
        // has() is checked first, so the poll does not fail before the token field exists. Doctor
        // row 1 is the signed-in doctor.
        until("the server's device token", () -> backend.store.byId("doctors", 1).has("_device_token")
                && backend.store.byId("doctors", 1).get("_device_token").getAsString().equals("token-from-fcm-1"));
    }
}
