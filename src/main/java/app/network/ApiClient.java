/*
 * Lazily builds one Retrofit service per client, with subclasses supplying the base URL, service
 * interface and OkHttp client. The service parses JSON through kotlinx serialization configured by
 * JsonConfig and delivers asynchronous callbacks on the Android main thread.
 */
package app.network;

import java.util.Objects;
import java.util.regex.Pattern;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class ApiClient<T> {
    /**
     * volatile lets the unsynchronized first check see a fully built service published by another
     * thread.
     */
    public volatile T service;

    public abstract String getBaseUrl();

    public abstract Class<T> getServiceClass();

    public abstract OkHttpClient createHttpClient();

    // Builds the service once, on first use.
    public final T getService() {
        if (this.service == null) {
            synchronized (this) {
                // Checked again under the lock so two threads racing past the first check build
                // only one service.
                if (this.service == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(getBaseUrl());

                    OkHttpClient client = createHttpClient();
                    // A null client from a subclass stops the build here with a message.
                    Objects.requireNonNull(client, "client == null");
                    builder.client(client);
                    // Callbacks on the main thread, as Retrofit's Android platform gives them on a device.
                    builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);

                    Json json = JsonKt.Json(Json.Default, JsonConfig.instance);
                    okhttp3.MediaType mediaType = okhttp3.MediaType.Companion.get("application/json");
                    builder.addConverterFactory(retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory.create(json, mediaType));

                    this.service = builder.build().create(getServiceClass());
                }
            }
        }
        T result = this.service;
        Intrinsics.checkNotNull(result);
        return result;
    }
}
