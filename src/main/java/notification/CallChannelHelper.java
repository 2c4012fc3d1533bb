/*
 * Keeps one high-importance notification channel for incoming calls, under an id that is generated
 * once and stored in shared preferences. getChannelId reads or creates that id. createChannel
 * registers a channel under it only when the system has none with that id, so repeated calls do
 * not rebuild it.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.ixrevio.doctorsapp.R;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.logging.AppLogger;

public final class CallChannelHelper {

    public static final CallChannelHelper INSTANCE = new CallChannelHelper();

    public static String getChannelId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        SharedPreferences prefs = context.getSharedPreferences("CallNotificationChannelId", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        // A missing key yields the empty default, and a null stored value becomes an empty string
        // too, so the blank check below covers both.
        String id = prefs.getString("channel_Id", "");
        if (id == null) {
            id = "";
        }

        // A missing id gets a new random one, which is stored for later calls.
        if (StringsKt.isBlank(id)) {
            // Blank also covers whitespace-only values. The first call saves incoming_call_
            // followed by a random UUID, and later calls return that same string.
            id = "incoming_call_" + UUID.randomUUID();
            SharedPreferences preferences = context.getSharedPreferences("CallNotificationChannelId", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
            preferences.edit().putString("channel_Id", id).apply();
        }

        return id;
    }

    /**
     * Synchronized on INSTANCE, so the existence check and the creation run as one step for each
     * caller.
     */
    public final synchronized void createChannel(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Notification channels exist only from API 26 onward; below that, nothing is created.
        if (sdkInt < 26) {
            return;
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        if (notificationManager.getNotificationChannel(INSTANCE.getChannelId(context)) == null) {
            AppLogger.Writer logger = AppLogger.writer;
            logger.log("Creating new channel");

            // getChannelId is called again here; the first call already stored the id, so both
            // calls return the same value.
            NotificationChannel mChannel = new NotificationChannel(
                    INSTANCE.getChannelId(context),
                    context.getString(R.string.incoming_call),
                    NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.setDescription(context.getString(R.string.incoming_call));
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            mChannel.setLightColor(Color.GREEN);
            mChannel.enableVibration(true);
            // The first value is the delay before vibrating, and the rest alternate between on and
            // off durations in milliseconds.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            if (sdkInt >= 26) {
                notificationManager.createNotificationChannel(mChannel);
            }

            logger.log("New channel created");
        } else {
            AppLogger.writer.log("Channel already created");
        }
    }
}
