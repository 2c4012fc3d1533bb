// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks, used because the library (and its service) can't run here.
// Links are built locally: a short link is derived from the long link on the caller's domain prefix and
// remembered, so getDynamicLink can turn it back into the deep link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    private final Map<String, Uri> shortLinks = new HashMap<>();

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (data == null) {
            return Tasks.forResult(null);
        }
        return getDynamicLink(data);
    }

    public synchronized Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        Uri longLink = shortLinks.get(dynamicLinkUri.toString());
        Uri uri = longLink != null ? longLink : dynamicLinkUri;
        String deepLink = uri.isHierarchical() ? uri.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(deepLink != null ? Uri.parse(deepLink) : uri));
    }

    synchronized void remember(Uri shortLink, Uri longLink) {
        shortLinks.put(shortLink.toString(), longLink);
    }
}
