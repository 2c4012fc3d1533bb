/*
 * Configures the shared TranslateApi client: a base URL read from a string resource through
 * ApiHelper's application reference, the service interface class, and an OkHttp client with
 * minute-long timeouts.
 */
package translation;

import app.api.ApiHelper;
import app.network.ApiClient;

import com.ixrevio.doctorsapp.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class TranslateApiProvider extends ApiClient<TranslateApi> {

    public static final TranslateApiProvider INSTANCE = new TranslateApiProvider();

    @Override
    public final String getBaseUrl() {
        // The URL is read on each call, so the value comes from the current resources of the
        // referenced application.
        return ApiHelper.appRef.get().getString(R.string.translate_base_url);
    }

    @Override
    public final Class<TranslateApi> getServiceClass() {
        return TranslateApi.class;
    }

    @Override
    public final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MINUTES;
        // one-minute timeouts
        builder.connectTimeout(1, unit);
        builder.readTimeout(1, unit);
        builder.writeTimeout(1, unit);
        return builder.build();
    }

}
