/*
 * Handles Firebase's pending dynamic link data and routes it to one of two callbacks. Missing data
 * or a missing link sends SHARE_NONE with an empty map to onResult. A link of no known type sends
 * a localized invalid-link message to onInvalid. A recognized link has its query parameters copied
 * into a map, which is sent with the link's type to onResult.
 */
package app.common;

import android.content.Context;
import android.net.Uri;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.ErrorMessageHandler;
import com.ixrevio.doctorsapp.ui.auth.ShareLinkHandler;

import java.util.HashMap;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharedLinkHandler extends Lambda implements Function1 {
    public final Function2<ShareType, HashMap<String, String>, Unit> onResult;
    public final Function1<String, Unit> onInvalid;
    public final Context context;

    /**
     * The share-link and error-message handlers are stored as plain callbacks, so they must
     * implement the two-argument and one-argument function types.
     */
    public SharedLinkHandler(ShareLinkHandler shareLinkHandler, ErrorMessageHandler errorMessageHandler, Context context) {
        super(1);
        this.onResult = shareLinkHandler;
        this.onInvalid = errorMessageHandler;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        com.google.firebase.dynamiclinks.PendingDynamicLinkData pendingDynamicLinkData = (com.google.firebase.dynamiclinks.PendingDynamicLinkData) obj;
        ShareType shareType = ShareType.SHARE_NONE;
        String str = null;
        Function2<ShareType, HashMap<String, String>, Unit> function2 = this.onResult;

        if (pendingDynamicLinkData != null) {
            // A null link or Uri.EMPTY counts as no link and is handled by the else branch below,
            // in the same way as null data.
            if (!(pendingDynamicLinkData.getLink() == null || Intrinsics.areEqual(pendingDynamicLinkData.getLink(), Uri.EMPTY))) {
                // An unrecognized link only reports the message; onResult is not called for it.
                if (ShareUtils.getShareType(pendingDynamicLinkData.getLink()) == ShareType.SHARE_NONE) {
                    String string = context.getString(R.string.invalid_shared_link);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    onInvalid.invoke(string);
                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    Uri link = pendingDynamicLinkData.getLink();
                    if (link != null) {
                        Set<String> queryParameterNames = link.getQueryParameterNames();
                        if (queryParameterNames != null) {
                            // Only keys and values that are both non-null and non-empty are kept,
                            // and getQueryParameter returns the decoded first value for a repeated
                            // key. For example, ?postId=42&groupName= gives {postId=42}.
                            for (String key : queryParameterNames) {
                                boolean z = true;
                                if (key != null) {
                                    if (key.length() != 0) {
                                        z = false;
                                    }
                                }
                                if (!z) {
                                    Uri link2 = pendingDynamicLinkData.getLink();
                                    String param = null;
                                    if (link2 != null) {
                                        param = link2.getQueryParameter(key);
                                    }
                                    boolean isEmpty2 = true;
                                    if (param != null && param.length() != 0) {
                                        isEmpty2 = false;
                                    }
                                    if (!isEmpty2) {
                                        Intrinsics.checkNotNull(key);
                                        Uri link3 = pendingDynamicLinkData.getLink();
                                        if (link3 != null) {
                                            str = link3.getQueryParameter(key);
                                        }
                                        hashMap.put(key, String.valueOf(str));
                                        // str is cleared after each put so that one key's value
                                        // cannot carry over to the next key.
                                        str = null;
                                    }
                                }
                            }
                        }
                    }
                    
                    // The type is computed again from the same link, so it matches the value
                    // already checked above.
                    ShareType sharedType = ShareUtils.getShareType(pendingDynamicLinkData.getLink());
                    function2.invoke(sharedType, hashMap);
                }
            } else {
                HashMap<String, String> hashMap2 = new HashMap<>();
                function2.invoke(shareType, hashMap2);
            }
        } else {
            HashMap<String, String> hashMap3 = new HashMap<>();
            function2.invoke(shareType, hashMap3);
        }
        return Unit.INSTANCE;
    }
}
