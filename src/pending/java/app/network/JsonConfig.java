package app.network;

import ck.z_2;

import qk.k_2;
import qk.l_2;

/**
 * Sets the options of the JSON builder used by the API converter.
 */
public final class JsonConfig extends l_2 implements pk.l_2<ol.e_2, z_2> {
    /**
     * Single shared instance that ApiClient passes when it builds the JSON instance for its
     * converter; it sets four builder flags.
     */
    public static final JsonConfig instance = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    @Override
    public final z_2 invoke(ol.e_2 builder) {
        ol.e_2 Json = builder;
        k_2.e(Json, "$this$Json");
        Json.d = true;
        Json.c = true;
        Json.h = true;
        Json.a = true;
        return z_2.a;
    }
}
