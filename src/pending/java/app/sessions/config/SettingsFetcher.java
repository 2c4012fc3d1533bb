/*
 * One fetch call takes options, a request, an error logger and a callback.
 */
package app.sessions.config;

import java.util.Map;

/**
 * Fetches settings.
 */
public interface SettingsFetcher {
    Object fetchSettings(Map options, SettingsRequest request, FetchErrorLogger errorLogger, FetchCallback callback);
}
