/*
 * Refreshes the cached auto-event-setup flag on a background run, but only when CrashGuard has not
 * blocked the manager class and both the feature and the fetched app settings enable it. It reads
 * the advertiser ID and queries the Graph "app" node for the single field
 * auto_event_setup_enabled. A response updates the shared AutoEventSetupManager.state with the
 * value and the timestamp given at construction, then records it.
 */
package app.support;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import app.listeners.AttributionIdentifiers;
import app.listeners.FeatureQuery;
import app.listeners.FeatureSettings;
import app.safety.CrashGuard;

public final class AutoEventSetupTask implements Runnable {
    public final long timestamp;

    @Override
    public final void run() {
        long time = this.timestamp;
        // Once CrashGuard has blocked the manager class, the task returns at once and leaves
        // pending unchanged.
        if (CrashGuard.isBlocked(AutoEventSetupManager.class)) {
            return;
        }
        try {
            if (AutoEventSetupManager.feature.isEnabled()) {
                FeatureQuery featureQuery = FeatureQuery.INSTANCE;
                String appId = SdkConfig.getAppId();
                FeatureSettings featureSettings = FeatureQuery.getSettings(appId, false);

                // Null settings are treated as disabled.
                if (featureSettings != null && featureSettings.autoEventSetupEnabled) {
                    Context context = SdkConfig.getContext();
                    AttributionIdentifiers identifiers = AttributionIdentifiers.FACTORY.fetch(context);
                    // Without an advertiser ID no request is sent, and pending is still cleared
                    // below.
                    String advertiserId = (identifiers == null || identifiers.getAdvertiserId() == null) ? null
                            : identifiers.getAdvertiserId();
                    if (advertiserId != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("advertiser_id", advertiserId);
                        bundle.putString("fields", "auto_event_setup_enabled");

                        // Parameters are replaced wholesale, so the bundle above holds every query
                        // field.
                        GraphRequest request = GraphRequest.Factory.create(null, "app", null);
                        request.parameters = bundle;

                        JSONObject response = request.execute().jsonObject;
                        if (response != null) {
                            AutoEventSetupManager.Settings settings = AutoEventSetupManager.state;
                            // A missing field reads as false.
                            settings.enabled = response.optBoolean("auto_event_setup_enabled", false);
                            settings.lastUpdated = time;
                            AutoEventSetupManager.eventLogger.record(settings);
                        }
                    }
                }
            }
            // Cleared on every path that does not throw; a throwable goes to CrashGuard.handle and
            // pending keeps its value.
            AutoEventSetupManager.pending.set(false);
        } catch (Throwable throwable) {
            CrashGuard.handle(AutoEventSetupManager.class, throwable);
        }
    }

    public AutoEventSetupTask(long timestamp) {
        this.timestamp = timestamp;
    }
}
