/*
 * Kinds of shareable content, each paired with the path segment used in its share link. ShareUtils
 * finds a link's kind by searching the link text for that segment.
 */
package app.common;

import kotlin.enums.EnumEntries;

public enum ShareType {
    SHARE_DF_GROUP("discussion-explore-details"),
    SHARE_DF_TOPIC("discussion-explore-join"),
    SHARE_DF_POST("discussion-post-details"),
    SHARE_ARTICLES("articles-details"),
    SHARE_DOCTOR("doctor"),
    SHARE_NONE("none");

    private static final EnumEntries<ShareType> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ShareType(String str) {
        this.value = str;
    }

    public static EnumEntries<ShareType> getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
