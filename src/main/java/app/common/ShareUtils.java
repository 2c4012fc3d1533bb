/*
 * Builds share links for articles and discussion posts, and classifies incoming shared links. Each
 * share method assembles a URI of the form base/en/<type segment>/<id> with query parameters. It
 * then asks Firebase Dynamic Links to build a short link asynchronously, using a configuration
 * block that receives the success and error callbacks. getShareType maps a link back to a
 * ShareType by searching its text for the type segments.
 */
package app.common;

import android.content.Context;
import android.net.Uri;

import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShareUtils {
    public static final ShareUtils INSTANCE = new ShareUtils();

    public static void shareArticle(Context context, String item, Function1 onLinkCreated, Function1 onError) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(item, "item");
        // The article id appears both as the last path segment and as the articleId query
        // parameter, e.g. id 12 gives .../en/articles-details/12?articleId=12.
        Uri.Builder appendQueryParameter = Uri.parse("https://www.share-links.example/")
                .buildUpon()
                .appendPath("en")
                .appendPath(ShareType.SHARE_ARTICLES.getValue())
                .appendPath(item)
                .appendQueryParameter("articleId", item);
        
        // Logs both the builder and the built URI at debug level.
        timber.log.Timber.Forest.d("Morgan:::::" + appendQueryParameter);
        timber.log.Timber.Forest.d("Morgan:::::" + appendQueryParameter.build());
        
        Uri uri = appendQueryParameter.build();
        Intrinsics.checkNotNullExpressionValue(uri, "build(...)");
        
        // isDebug is fixed to false, so article links always use the release app identifiers.
        DynamicLinkBuilder2 dynamicLinkBuilder = new DynamicLinkBuilder2(context, uri, onLinkCreated, onError, false);
        
        com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt.shortLinkAsync(com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance(), dynamicLinkBuilder);
    }

    public final void shareDiscussionPost(Context context, DiscussionPostItem item, Function1<? super Uri, Unit> onLinkCreated, Function1<? super String, Unit> onError) {
        Intrinsics.checkNotNullParameter(context, "context");
        
        String description;

        // The post id fills both the path segment and postId. Topic and group names pass through
        // stringOrEmpty into postTitle and groupName, and appendQueryParameter encodes them.
        Uri link = Uri.parse("https://www.share-links.example/")
                .buildUpon()
                .appendPath("en")
                .appendPath(ShareType.SHARE_DF_POST.getValue())
                .appendPath(String.valueOf(UtilsKt.intOrZero(Integer.valueOf(item.getId()))))
                .appendQueryParameter("postId", String.valueOf(UtilsKt.intOrZero(Integer.valueOf(item.getId()))))
                .appendQueryParameter("postTitle", UtilsKt.stringOrEmpty(item.getTopicName()))
                .appendQueryParameter("groupName", UtilsKt.stringOrEmpty(item.getGroupName()))
                .build();
                
        Intrinsics.checkNotNullExpressionValue(link, "build(...)");
        
        String title = UtilsKt.stringOrEmpty(item.getTitle());
        String profileImage = UtilsKt.stringOrEmpty(item.getProfileImage());
        description = UtilsKt.stringOrEmpty(item.getDescription());
        
        // Posts use DynamicLinkBuilder rather than DynamicLinkBuilder2, and it also takes the
        // title, profile image and description.
        DynamicLinkBuilder dynamicLinkBuilder = new DynamicLinkBuilder(context, link, title, profileImage, description, onLinkCreated, onError, false);
        
        com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt.shortLinkAsync(com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance(), dynamicLinkBuilder);
    }

    /**
     * Checks the link text in a fixed order (group, topic, post, article), and the first segment
     * found wins. The match is case-sensitive and also covers query values. A null URI or no match
     * gives SHARE_NONE, and SHARE_DOCTOR is never returned here. For example,
     * .../en/discussion-post-details/42?postId=42 gives SHARE_DF_POST.
     */
    public static ShareType getShareType(Uri uri) {
        ShareType shareType;
        Boolean valueOf;
        
        Boolean valueOf2 = uri != null ? kotlin.text.StringsKt.contains(uri.toString(), ShareType.SHARE_DF_GROUP.getValue(), false) : null;
        
        if (UtilsKt.booleanOrFalse(valueOf2)) {
            shareType = ShareType.SHARE_DF_GROUP;
        } else {
            if (uri != null) {
                valueOf = kotlin.text.StringsKt.contains(uri.toString(), ShareType.SHARE_DF_TOPIC.getValue(), false);
            } else {
                valueOf = null;
            }
            
            if (UtilsKt.booleanOrFalse(valueOf)) {
                shareType = ShareType.SHARE_DF_TOPIC;
            } else {
                if (uri != null) {
                    valueOf = kotlin.text.StringsKt.contains(uri.toString(), ShareType.SHARE_DF_POST.getValue(), false);
                } else {
                    valueOf = null;
                }
                
                if (UtilsKt.booleanOrFalse(valueOf)) {
                    shareType = ShareType.SHARE_DF_POST;
                } else {
                    if (uri != null) {
                        valueOf = kotlin.text.StringsKt.contains(uri.toString(), ShareType.SHARE_ARTICLES.getValue(), false);
                    } else {
                        valueOf = null;
                    }
                    
                    if (UtilsKt.booleanOrFalse(valueOf)) {
                        shareType = ShareType.SHARE_ARTICLES;
                    } else {
                        shareType = ShareType.SHARE_NONE;
                    }
                }
            }
        }
        return shareType;
    }
}
