/*
 * Holds the decoded body of a notification payload, mapping snake_case JSON keys onto Kotlin
 * properties through kotlinx.serialization. Every property has a default, so a key missing from
 * the JSON decodes to 0, an empty string or "unlike" rather than failing.
 */
package com.ixrevio.doctorsapp.entities.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Similar counts come from separate keys, such as like_count and likes_count, so they are not
 * interchangeable. The description property reads topic_description. An explicit JSON null leaves
 * reaction null rather than "unlike".
 */
@Serializable
data class Payload(
    @SerialName("article_id")
    var articleId: Int = 0,
    var id: Int = 0,
    var author: Author = Author(),
    var comment: String = "",
    @SerialName("comment_id")
    var commentId: Int = 0,
    @SerialName("is_join")
    var isJoin: Int = 0,
    @SerialName("is_liked")
    var isLiked: Int = 0,
    @SerialName("like_count")
    var likeCount: Int = 0,
    @SerialName("post_id")
    var postId: Int = 0,
    @SerialName("reply_count")
    var replyCount: Int = 0,
    @SerialName("topic_id")
    var topicId: Int = 0,
    @SerialName("group_id")
    var groupId: Int = 0,
    @SerialName("group_name")
    var groupName: String = "",
    @SerialName("group_member_count")
    var groupMemberCount: Int = 0,
    @SerialName("group_post_count")
    var groupPostCount: Int = 0,
    @SerialName("topic_name")
    var topicName: String = "",
    @SerialName("created_at")
    var createdAt: String = "",
    var title: String = "",
    @SerialName("post_image")
    var postImage: String = "",
    @SerialName("topic_description")
    var description: String = "",
    @SerialName("posts_count")
    var postCount: Int = 0,
    @SerialName("members_count")
    var memberCount: Int = 0,
    @SerialName("likes_count")
    var likesCount: Int = 0,
    @SerialName("replies_count")
    var repliesCount: Int = 0,
    var reaction: String? = "unlike"
)
