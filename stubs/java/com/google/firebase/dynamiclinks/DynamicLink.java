// Stand-in for Firebase Dynamic Links' DynamicLink and its builders, used because the library can't run here.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DynamicLink {
    private static final String[] KEYS = {"link", "apn", "amv", "ibi", "isi", "imv", "st", "sd", "si"};
    private static final String BASE62 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private DynamicLink() {
    }

    public static final class Builder {
        private final FirebaseDynamicLinks links;
        public final Bundle parameters = new Bundle();
        private String domainUriPrefix;

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        public Builder setLink(Uri link) {
            parameters.putParcelable("link", link);
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix.replaceAll("/+$", "");
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            parameters.putAll(androidParameters.parameters);
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            parameters.putAll(iosParameters.parameters);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            parameters.putAll(socialMetaTagParameters.parameters);
            return this;
        }

        /**
         * No network call is made: the short link is derived locally from the long link, so equal
         * parameters always give the same link, and the pair is recorded with the
         * FirebaseDynamicLinks that created this builder instead of on a server.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (domainUriPrefix == null) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
            }
            if (parameters.get("link") == null) {
                return Tasks.forException(new IllegalArgumentException("Dynamic link is missing its link parameter."));
            }
            Uri.Builder query = new Uri.Builder();
            for (String key : KEYS) {
                Object value = parameters.get(key);
                if (value != null) {
                    query.appendQueryParameter(key, value.toString());
                }
            }
            final Uri longLink = Uri.parse(domainUriPrefix + "/?" + query.build().getEncodedQuery());
            final Uri shortLink = Uri.parse(domainUriPrefix + "/" + suffix(longLink.toString()));
            links.remember(shortLink, longLink);
            return Tasks.<ShortDynamicLink>forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return shortLink;
                }
            });
        }

        /**
         * Builds a 17-character base-62 suffix from the SHA-256 of the long link, while the
         * library receives its suffix from the server.
         */
        private static String suffix(String longLink) {
            try {
                BigInteger hash = new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(longLink.getBytes(StandardCharsets.UTF_8)));
                StringBuilder suffix = new StringBuilder();
                for (int i = 0; i < 17; i++) {
                    BigInteger[] parts = hash.divideAndRemainder(BigInteger.valueOf(62));
                    suffix.append(BASE62.charAt(parts[1].intValue()));
                    hash = parts[0];
                }
                return suffix.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class AndroidParameters {
        final Bundle parameters;

        AndroidParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            public final Bundle parameters = new Bundle();

            public Builder() {
                this(FirebaseApp.getInstance().getApplicationContext().getPackageName());
            }

            public Builder(String packageName) {
                parameters.putString("apn", packageName);
            }

            public Builder setMinimumVersion(int minimumVersion) {
                parameters.putInt("amv", minimumVersion);
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(parameters);
            }
        }
    }

    public static final class IosParameters {
        final Bundle parameters;

        IosParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            public final Bundle parameters = new Bundle();

            public Builder(String bundleId) {
                parameters.putString("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                parameters.putString("isi", appStoreId);
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                parameters.putString("imv", minimumVersion);
                return this;
            }

            public IosParameters build() {
                return new IosParameters(parameters);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Bundle parameters;

        SocialMetaTagParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            public final Bundle parameters = new Bundle();

            public Builder setTitle(String title) {
                parameters.putString("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                parameters.putString("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                parameters.putParcelable("si", imageUrl);
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(parameters);
            }
        }
    }
}
