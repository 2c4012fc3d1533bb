package discussion

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.api.ApiHelper
import app.network.Result
import com.ixrevio.doctorsapp.entities.discussion.CreatePostResponse
import com.ixrevio.doctorsapp.entities.discussion.DiscussionGroupsResponse
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostResponse
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicsResponse
import com.ixrevio.doctorsapp.entities.discussion.JoinTopicResponse
import com.ixrevio.doctorsapp.entities.discussion.LikeTopicResponse
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsResponse
import com.ixrevio.doctorsapp.entities.discussion.PostDetailResponse
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

/**
 * The forum requests of [DiscussionViewModel] that the Kotlin screens call, each one LiveData that
 * emits a single Result: Success with the body of a successful response, else Error.
 */
internal fun <T> requestLiveData(call: suspend () -> Response<T>): LiveData<Result<T>> = liveData(Dispatchers.IO) {
    emit(requestResult(call))
}

/** Runs one request and wraps it as a Result, as [requestLiveData] emits it. */
suspend fun <T> requestResult(call: suspend () -> Response<T>): Result<T> {
    val result: Result<T> = try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) Result.Success<T>(body)
        else @Suppress("UNCHECKED_CAST") (Result.Error<T>(response.message(), null) as Result<T>)
    } catch (e: Exception) {
        @Suppress("UNCHECKED_CAST") (Result.Error<T>(e.message ?: "Something went wrong", e) as Result<T>)
    }
    return result
}

fun DiscussionViewModel.fetchPosts(page: Int, topicId: Int, token: String): LiveData<Result<DiscussionPostResponse>> =
    requestLiveData { fetchDiscussionPosts(topicId, page, token) }

fun DiscussionViewModel.likePost(postId: Int, token: String, reaction: String?): LiveData<Result<LikeTopicResponse>> =
    requestLiveData { ApiHelper.getApi().likePost(postId, token, reaction) }

fun DiscussionViewModel.followTopic(status: Int, token: String): LiveData<Result<JoinTopicResponse>> =
    requestLiveData { FollowUnfollowTopicAction(status, token).invoke() }

fun DiscussionViewModel.followUnfollowTopic(topicId: Int, userId: String): LiveData<Result<JoinTopicResponse>> =
    requestLiveData { FollowUnfollowTopicAction(topicId, userId).invoke() }

fun DiscussionViewModel.discussionGroupsFetch(page: Int, query: String): LiveData<Result<DiscussionGroupsResponse>> =
    requestLiveData { fetchDiscussionGroups(page, query) }

/** One page of a group's topics as a request block; the caller turns it into LiveData with toLiveData(). */
fun DiscussionViewModel.getAllForums(page: Int, groupId: String, userId: String): suspend () -> Result<GroupTopicsResponse> =
    { requestResult { fetchGroupTopics(page, groupId, userId, "") } }

fun DiscussionViewModel.fetchComments(page: Int, postId: Int, userId: String, sortBy: String?): LiveData<Result<PostCommentsResponse>> =
    requestLiveData { fetchPostComments(postId, page, userId, sortBy) }

fun DiscussionViewModel.fetchPostDetails(postId: String, userId: String): LiveData<Result<PostDetailResponse>> =
    requestLiveData { ApiHelper.getApi().getPostDetail(postId, userId) }

fun DiscussionViewModel.likeDislikeComment(commentId: Int, userId: String, type: String?): LiveData<Result<LikeTopicResponse>> =
    requestLiveData { ApiHelper.getApi().likeComment(commentId, userId, type ?: "unlike") }

/** Creates a post in a topic; the one text field goes as both title and description. */
@Suppress("UNCHECKED_CAST")
fun DiscussionViewModel.createPost(file: java.io.File?, userId: String, topicId: Int, text: String, sensitive: Boolean): LiveData<Result<CreatePostResponse>> =
    requestLiveData { CreatePostMessageCoroutine(file, userId, topicId, text, text, sensitive).run() as Response<CreatePostResponse> }

/** Saves an edited post; a null file keeps the current image. */
fun DiscussionViewModel.editPost(file: java.io.File?, userId: String, postId: Int, text: String, sensitive: Boolean): LiveData<Result<CreatePostResponse>> =
    requestLiveData { EditPostMessageAction(file, userId, postId, text, text, sensitive).invoke() }

/** For the Java callers: one request as LiveData of its Result, like the calls above. */
fun <T> forumLiveData(call: suspend () -> Response<T>): LiveData<Result<T>> = requestLiveData(call)

/** Posts a comment with its @mentions on a post. */
@Suppress("UNCHECKED_CAST")
fun addCommentLiveData(postId: String, userId: String, comment: String, mentions: ArrayList<com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText.DoctorMention>): LiveData<Result<com.ixrevio.doctorsapp.entities.discussion.CommentPostResponse>> =
    requestLiveData { AddCommentCoroutine(postId, userId, comment, mentions).run() as Response<com.ixrevio.doctorsapp.entities.discussion.CommentPostResponse> }
