package translation;

import app.network.ApiClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class TranslateApiProvider extends ApiClient<TranslateApi> {

    /**
     * Single shared instance. The base URL keeps its trailing slash so the relative path
     * "translate" resolves beneath it rather than replacing the last path segment.
     */
    public static final TranslateApiProvider INSTANCE = new TranslateApiProvider();

    @Override
    public final String getBaseUrl() {
        return "https://translate.service.example/";
    }

    @Override
    public final Class<TranslateApi> getServiceClass() {
        return TranslateApi.class;
    }

    @Override
    public final OkHttpClient createHttpClient() {
        OkHttpClient baseClient = new OkHttpClient();
        OkHttpClient.Builder builder = new OkHttpClient.Builder(baseClient);
        TimeUnit unit = TimeUnit.MINUTES;
        // one-minute timeouts
        builder.x = xl.b_2.b(unit);
        builder.y = xl.b_2.b(unit);
        builder.z = xl.b_2.b(unit);
        return new OkHttpClient(builder);
    }

}
