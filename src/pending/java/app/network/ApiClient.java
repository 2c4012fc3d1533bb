package app.network;

import java.util.Objects;
import java.util.regex.Pattern;

import ol.s_2;
import ol.t_2;

import qk.k_2;

import wl.v_2;

import zm.c0_2;

public abstract class ApiClient<T> {
    public volatile T service;

    public abstract String getBaseUrl();

    public abstract Class<T> getServiceClass();

    public abstract v_2 createHttpClient();

    // Builds the service once, on first use.
    public final T getService() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check under the lock stops two threads from both building the service.
        if (this.service == null) {
            synchronized (this) {
                if (this.service == null) {
                    c0_2.b_2 builder = new c0_2.b_2();
                    builder.a(getBaseUrl());

                    v_2 client = createHttpClient();
                    // A null client fails here with "client == null", before any service is built.
                    Objects.requireNonNull(client, "client == null");
                    builder.a = client;

                    s_2 json = t_2.a(JsonConfig.instance);
                    Pattern mediaTypePattern = wl.t_2.d;
                    wl.t_2 mediaType = wl.t_2.a_2.a("application/json");
                    builder.c.add(new an.b_2(mediaType, new an.d_2.a_2(json)));

                    this.service = builder.b().b(getServiceClass());
                }
            }
        }
        T result = this.service;
        k_2.b(result);
        return result;
    }
}
