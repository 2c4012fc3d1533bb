// Stand-in for the Firebase service object built by the provider in ui.binding.ItemBinding: it holds what it is built from.
package service;

import android.content.Context;

import settings.SettingsStore;

public final class ServiceFactory {
    public final Context context;
    public final SettingsStore localSettings;
    public final SettingsStore remoteSettings;

    public ServiceFactory(Context context, SettingsStore localSettings, SettingsStore remoteSettings) {
        this.context = context;
        this.localSettings = localSettings;
        this.remoteSettings = remoteSettings;
    }
}
