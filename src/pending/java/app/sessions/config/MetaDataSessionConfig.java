/*
 * Reads session settings from the application's manifest meta-data once, at construction, and
 * answers each getter from that snapshot. A setting missing from the meta-data comes back as null.
 * With no meta-data at all, the empty bundle makes every getter return null. refresh has nothing
 * to reload and returns Unit at once.
 */
package app.sessions.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MetaDataSessionConfig implements SessionConfigSource {

    private static final String META_DATA_KEY_RESTART_TIMEOUT = "firebase_sessions_sessions_restart_timeout";
    private static final String META_DATA_KEY_SESSION_ENABLED = "firebase_sessions_enabled";
    private static final String META_DATA_KEY_SAMPLE_RATE = "firebase_sessions_sampling_rate";

    public final Bundle metaData;

    public MetaDataSessionConfig(Context context) {
        PackageManager manager = context.getPackageManager();
        ApplicationInfo info;
        try {
            info =
                    manager
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package surfaces as an unchecked throw; sneakyThrow never returns, and the
            // throw keyword only tells Java that info is set on every path that continues.
            throw sneakyThrow(e);
        }
        Bundle data = info.metaData;
        // Bundle.EMPTY stands in for absent meta-data, so the getters never deal with a null
        // bundle.
        this.metaData = data == null ? Bundle.EMPTY : data;
    }

    @Override
    public final kotlin.time.Duration getRestartTimeout() {
        kotlin.time.Duration timeMonitor = null;

        if (metaData.containsKey(META_DATA_KEY_RESTART_TIMEOUT)) {
            // The stored value counts seconds, so 1800 becomes a 30-minute duration.
            int metaDataSeconds = metaData.getInt(META_DATA_KEY_RESTART_TIMEOUT);
            long duration = kotlin.time.DurationKt.toDuration(metaDataSeconds, kotlin.time.DurationUnit.SECONDS);
            timeMonitor = new kotlin.time.Duration(duration);
        }

        return timeMonitor;
    }

    @Override
    public final Boolean getSessionEnabled() {
        Boolean sessionEnabled = null;

        if (metaData.containsKey(META_DATA_KEY_SESSION_ENABLED)) {
            sessionEnabled = metaData.getBoolean(META_DATA_KEY_SESSION_ENABLED);
        }

        return sessionEnabled;
    }

    @Override
    public final Double getSamplingRate() {
        Double samplingRate = null;

        if (metaData.containsKey(META_DATA_KEY_SAMPLE_RATE)) {
            // A value present under the key but of another type reads as the Bundle default of 0.0
            // rather than null.
            samplingRate = metaData.getDouble(META_DATA_KEY_SAMPLE_RATE);
        }

        return samplingRate;
    }

    @Override
    public final Object refresh(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
