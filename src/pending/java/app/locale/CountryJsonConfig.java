package app.locale;

import ck.z_2;

import ol.e_2;

import qk.l_2;

/**
 * Builder callback. It sets the same three e_2 flags as LanguageJsonConfig.
 */
public final class CountryJsonConfig extends l_2 implements pk.l_2 {
    public static final CountryJsonConfig INSTANCE = new CountryJsonConfig();

    public CountryJsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        e_2 builder = (e_2) o;
        builder.c = true;
        builder.h = true;
        builder.d = true;
        return z_2.a;
    }
}
