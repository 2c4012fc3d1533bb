/*
 * Shows one discussion post with its comments and lets the user comment, react, reply, share,
 * edit, delete or report it, then hands the changed post back to the screen that opened it.
 * onCreate inflates the views, registers the result launcher and reads the saved comment sort.
 * onPostCreate binds the post from the intent, builds the comment adapter and its callbacks, and
 * calls fetchPostDetail, which reloads the post and then asks for the first page of comments. The
 * post field and the hasChanges flag are shared by every step. Reply and edit screens report back
 * through onEditResult, which adjusts the comment total and the adapter, and onBackPressed returns
 * the post only when hasChanges is set.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem
import com.ixrevio.doctorsapp.entities.editComment.CommentData
import com.ixrevio.doctorsapp.ui.discussion.post.CreateEditPostActivity
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity
import com.ixrevio.doctorsapp.ui.home.HomeActivity
import app.comments.CommentOptionsSheet
import app.common.ShareUtils
import app.common.bindAuthorAvatar
import app.common.countryFlagEmoji
import app.common.dismissActivityProgress
import app.common.formatCompactNumber
import app.common.htmlToSpannable
import app.common.orFalse
import app.common.orZero
import app.common.showActivityProgress
import app.common.showActivityToast
import app.common.showConfirmDialog
import app.common.showPatientMiniProfile
import app.common.stringOrEmpty
import discussion.DiscussionViewModel
import discussion.fetchComments
import discussion.fetchPostDetails
import discussion.likeDislikeComment
import discussion.open
import app.events.CallbackHandler
import app.article.handlers.ClickActionListener2
import app.article.handlers.DismissDialogListener2
import app.imagezoom.BaseActivity
import app.imagezoom.DialogClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.net.HttpURLConnection
import java.util.Random
import consultation.listeners.DialogDismissListener
import app.locale.LocaleUtils
import mentiontag.MentionInputController
import app.network.Result
import app.discussion.AuthorClickListener
import app.discussion.CommentAdapter
import app.discussion.CommentListUpdateHandler
import app.discussion.EditCommentResultHandler2
import app.discussion.LikeCommentHandler
import app.discussion.ReportResultHandler
import app.discussion.ReportSubmitClickListener
import app.discussion.TopicPostActionClickListener
import app.discussion.TopicPostCommentClickListener
import tagging.MentionHelper
import app.tagging.MentionViewModel
import app.bramedor.BrameDorBottomSheet
import app.bramedor.BrameDorInfo
import app.binding.ArticleDetailViews

class TopicPostCommentActivity : BaseActivity() {

    /**
     * Set by every result that alters the post or its comments; onBackPressed reads it to choose
     * between returning the post with RESULT_OK and the default back behaviour.
     */
    @JvmField var hasChanges = false
    /**
     * The post on screen, first taken from the intent and then replaced by each reload or edit
     * result. It is nullable, so every binding falls back to empty text or zero.
     */
    @JvmField var post: DiscussionPostItem? = null
    /**
     * Assigned in onCreate before any other method reads it.
     */
    lateinit var binding: ArticleDetailViews
    /**
     * Created in onPostCreate. fetchComments and onEditResult use it, so neither may run before
     * onPostCreate has assigned it.
     */
    lateinit var adapter: CommentAdapter
    val viewModel by viewModels<DiscussionViewModel>()
    private val doctorTagViewModel by viewModels<MentionViewModel>()

    /**
     * The sort sent with every comment page request. onCreate replaces the default with the stored
     * preference.
     */
    @JvmField var commentSort: String = "all"

    // menu ref used by updateReportIcon()
    var menu: Menu? = null

    /**
     * Registered in onCreate. The reply screen and the post editor are both launched through it,
     * so both of their results come back to onEditResult.
     */
    @JvmField var editPostLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField var shareHelper: MentionInputController? = null

    /**
     * Handles results from both the reply screen and the post editor. A deleted comment comes back
     * as a flag plus its position, and every other change comes back as parcelables in the extras.
     * A result other than RESULT_OK is ignored.
     */
    val onEditResult = { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {

            val isDeleted =
                result.data?.getBooleanExtra("comment_deleted", false) ?: false
            // -1 means no position was sent, and the deletion branch requires a position of 0 or
            // more.
            val pos = result.data?.getIntExtra("position", -1) ?: -1
            if (isDeleted && pos > -1) {
                // The post's comment total includes replies, so the removed comment takes its
                // replies with it.
                val removedComment = adapter.getComment(pos)
                post?.let {
                    // For example, with a total of 10 and a removed comment that has 3 replies,
                    // the total becomes 10 - 1 - 3 = 6.
                    it.commentsCount =
                        it.commentsCount.orZero() - 1 - removedComment?.repliesCount.orZero()
                }
                showCommentsCount()
                this.hasChanges = true
                adapter.removeAt(pos)
            } else {
                val data = result.data?.extras
                if (data != null) {
                    val comment =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelable(
                                "bundle_extra_params_comment",
                                PostCommentsItem::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            data.getParcelable("bundle_extra_params_comment")
                        }
                    if (comment != null) {
                        // The stored copy is looked up by matching the returned comment, so its
                        // old reply count can be compared with the new one.
                        val oldComment = adapter.getComment(
                            adapter.indexOfComment(
                                comment,
                            ),
                        )

                        if (comment.repliesCount.orZero() != oldComment?.repliesCount.orZero()) {
                            // The reply count change is carried into the post total. For example,
                            // going from 2 replies to 5 adds 3, and going from 5 to 2 subtracts 3.
                            val diff =
                                comment.repliesCount.orZero() - oldComment?.repliesCount.orZero()
                            post?.let { it.commentsCount = it.commentsCount.orZero() + diff }
                            showCommentsCount()
                        }
                        this.hasChanges = true
                        adapter.replaceComment(comment)
                    }
                    val post =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelable(
                                "bundle_extra_params_post",
                                DiscussionPostItem::class.java,
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            data.getParcelable("bundle_extra_params_post")
                        }
                    if (post != null) {
                        this.hasChanges = true
                        // The returned post gets the colour already in use, so bindPost keeps the
                        // same banner background instead of picking a random one.
                        post.color = this.post?.color ?: 0
                        this.post = post

                        bindPost()
                    }

                    // The post editor may return its result under this second key. It is handled
                    // the same way as the key above, and if both are present this one is applied
                    // last.
                    val updatedPost =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelable(
                                "bundle_extra_params_post_message",
                                DiscussionPostItem::class.java,
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            data.getParcelable("bundle_extra_params_post_message")
                        }
                    if (updatedPost != null) {
                        this.hasChanges = true
                        updatedPost.color = this.post?.color ?: 0
                        this.post = updatedPost


                        bindPost()
                    }
                }
            }
        }
    }

    /**
     * Posts a new comment built from the trimmed input text and the doctor mentions recorded in
     * the input field. The message and files arguments are passed to addComment unchanged. The
     * progress indicator is shown here, and the outcome and the callback go to
     * EditCommentResultHandler2.
     */
    fun submitComment(message: String, files: String, callback: (CommentData) -> Unit) {
        val comment = binding.edText.text.toString().trim()

        showActivityProgress()
        viewModel.addComment(
            message,
            files,
            comment,
            binding.edText.doctorMentions,
        ).observe(
            this,
            EditCommentResultHandler2(this, callback)::invoke,
        )
    }

    /**
     * Despite its name, this sends viewModel.updateContent with the signed-in user id and the two
     * flags. The result is observed by ReportResultHandler, which also receives the callback.
     */
    fun loadComments(
        message: String,
        files: String,
        isStoryId: Boolean,
        isTranslated: Boolean,
        callback: (Boolean) -> Unit,
    ) {

        showActivityProgress()
        viewModel.updateContent(
            message,
            files,
            getApp().userId,
            isStoryId,
            isTranslated,
        ).observe(
            this,
            ReportResultHandler(this, callback)::invoke,
        )
    }

    /**
     * The progress indicator shown here is dismissed in both the success and the error callback,
     * so it never stays up after the share link request ends.
     */
    fun sharePost(dp: DiscussionPostItem) {
        showActivityProgress()
        ShareUtils.INSTANCE.shareDiscussionPost(
            this, dp,
            { uri ->
                dismissActivityProgress()
                // The shared link goes out as plain text, with the app name as the subject and as
                // the chooser title.
                val sharedText: String = uri.toString()
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedText)
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                sharingIntent.type = "text/plain"
                startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        getString(R.string.app_name),
                    ),
                )
            },
            { error ->
                dismissActivityProgress()
                this.showActivityToast(error)
            },
        )
    }

    /**
     * Bind post captions (description) content
     */
    fun bindDescription() {
        // The translated body is used only when the translation state says it is being shown; in
        // every other case the original description is used. A null body becomes empty text.
        val body = if (post?.descriptionTranslation?.showingTranslatedContent == true)
            post?.descriptionTranslation?.translatedContent
        else
            post?.description
        binding.tvPostDescription.text =
            body.stringOrEmpty().htmlToSpannable { urlClick -> urlClick.open(this) }
        // Without LinkMovementMethod the link spans would not receive taps, and the click handler
        // passed to htmlToSpannable would never run.
        binding.tvPostDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The label offers the opposite of what is shown: "see original" while the translation is
     * displayed, and "see translation" otherwise.
     */
    fun updateTranslateLabel() {
        val isTranslating = post?.descriptionTranslation?.showingTranslatedContent == true
        binding.translateTxt.setText(
            if (isTranslating) R.string.see_original else R.string.see_translation
        )
    }

    /**
     * Requests one page of comments and passes its items to the callback. Progress is shown only
     * for page 1, and not when the pull-to-refresh spinner is already running, so two indicators
     * never show at once.
     */
    fun fetchComments(pageNo: Int, callback: (message: List<PostCommentsItem>) -> Unit) {
        if (pageNo == 1) {
            if (!binding.spRefresh.isRefreshing)
                binding.pbLoading.visibility = View.VISIBLE
        }

        // The flag stays true from the request until its first result arrives. It is cleared for
        // errors as well as successes, so a failed page does not leave it stuck.
        adapter.hasPendingUpdate = true
        viewModel.fetchComments(
            pageNo,
            post?.id.orZero(),
            getApp().userId,
            commentSort,
        ).observe(this) { result ->
            adapter.hasPendingUpdate = false
            binding.spRefresh.isRefreshing = false
            binding.pbLoading.visibility = View.GONE
            when (result) {
                is Result.Error -> {
                    val message = result.message
                    this.showActivityToast(message)
                }
                is Result.Success -> {
                    val body = result.body

                    if (body.status == HttpURLConnection.HTTP_OK) {

                        val data = body.data
                        // The page count goes into minPosition and the current page into
                        // pendingPosition. When data is missing they fall back to Int.MAX_VALUE
                        // and 1.
                        adapter.minPosition =
                            data?.totalPage ?: Int.MAX_VALUE
                        adapter.pendingPosition = data?.currentPage ?: 1
                        // A missing item list is passed on as an empty list, so the callback
                        // always receives a list.
                        val serviceList = data?.items ?: arrayListOf()
                        callback(serviceList)
                    } else {
                        // For a non-200 status the server message is shown, or a generic message
                        // if the server sent none.
                        val message = body.message ?: getString(R.string.server_unreachable)
                        this.showActivityToast(message)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Reloads the post by its id, or by "0" when no post is set. Only after a successful load does
     * it request comments from page 1, so refreshing always restarts the comment list from the
     * first page.
     */
    fun fetchPostDetail() {
        if (!binding.spRefresh.isRefreshing)
            binding.pbLoading.visibility = View.VISIBLE
        viewModel.fetchPostDetails(
            "${post?.id.orZero()}",
            getApp().userId,
        ).observe(this) { result ->
            binding.spRefresh.isRefreshing = false
            binding.pbLoading.visibility = View.GONE
            when (result) {
                is Result.Error -> {
                    val message = result.message
                    this.showActivityToast(message)
                }
                is Result.Success -> {
                    val body = result.body

                    if (body.status == HttpURLConnection.HTTP_OK) {

                        val data = body.data
                        if (data != null) {
                            // The colour from the previous copy is copied onto the fresh one
                            // before it replaces the post, keeping the banner background unchanged
                            // across refreshes.
                            data.color = post?.color.orZero()
                        }
                        post = body.data
                        bindPost()

                        fetchComments(1, CommentListUpdateHandler(this))
                    } else {
                        val message = body.message ?: getString(R.string.server_unreachable)
                        this.showActivityToast(message)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Redraws every part of the screen that depends on the post. It is called after each change to
     * post, and it ends by refreshing the inline reactions and the report icon.
     */
    fun bindPost() {
        val prefix = "${post?.groupName.stringOrEmpty()} / ${post?.topicName.stringOrEmpty()}"
        binding.txtScreenTitle.text = prefix
        requestManager.load(post?.profileImage.stringOrEmpty())
            .placeholder(R.drawable.placeholder_image).into(binding.ivBanner)
        binding.tvPostTitle.text = post?.title.stringOrEmpty()
        val author = post?.author
        val cc = author?.countryCode
        // The country flag is added only for doctors who have a non-blank country code. Other
        // authors show their plain name.
        val authorDisplayName = if (author?.isDoctor == 1 && !cc.isNullOrBlank())
            "${author?.name.stringOrEmpty()} ${cc.countryFlagEmoji()}"
        else
            author?.name.stringOrEmpty()
        binding.tvPostAuthor.text = authorDisplayName

        binding.ivPostAuthorVerified.visibility = if (author?.isIxrevioVerified == 1) View.VISIBLE else View.GONE
        binding.ivPostAuthorVerified.setOnClickListener(TopicPostActionClickListener(this, 2))
        // Description & translation
        bindDescription()
        // The translate toggle appears only when the author's locale differs from the app's
        // current language.
        binding.translateTxt.visibility =
            if (author?.locale != LocaleUtils.getCurrentLanguage(this)) View.VISIBLE
            else View.GONE
        updateTranslateLabel()
        binding.translateTxt.setOnClickListener(
            TopicPostCommentClickListener(
                this,
                2,
            ),
        )

        binding.tvUserWhen.text = post?.ago(this) ?: ""
        bindReactionCount()

        // The listener is replaced by a no-op while the saved reaction is restored. Any change
        // callback raised by setCurrentReaction or clearReaction then reaches the no-op instead of
        // PostReactionHandler, and the real handler is attached afterwards.
        binding.rb.setOnReactionChangeListener { }
        // Reactions bar
        if (post?.isLiked == 1) binding.rb.setCurrentReaction(post?.reaction) else binding.rb.clearReaction()
        binding.rb.setOnReactionChangeListener(PostReactionHandler(this))

        showCommentsCount()

        // The menu is rebuilt so that edit, delete and report visibility follow the author of the
        // newly bound post.
        invalidateOptionsMenu()

        // Background image
        if (post?.profileImage.isNullOrEmpty()) {
            requestManager.load(R.drawable.df_backgorund).placeholder(R.drawable.df_backgorund)
                .into(binding.ivBanner)

            binding.tvTextOnImage.visibility = View.VISIBLE
            binding.tvPostTitle.visibility = View.GONE
            binding.tvTextOnImage.text = post?.title

            val res = resources.getIntArray(R.array.dfbg)
            val randomAndroidColor = res[Random().nextInt(res.size)]
            // A saved colour of 0 means none was chosen, so a random entry from dfbg is used. That
            // random colour is not stored on the post, so each bind with colour 0 may pick a
            // different one.
            val fromColor = post?.color.orZero()
            binding.frameLayout.setBackgroundColor(
                if (fromColor != 0) fromColor else randomAndroidColor,
            )
        } else {
            binding.tvPostTitle.text = post?.title
            binding.tvPostTitle.visibility = View.VISIBLE
            binding.tvTextOnImage.visibility = View.GONE

            requestManager.load(post?.profileImage)
                .placeholder(R.drawable.placeholder_image).into(binding.ivBanner)
        }

        // Author info
        binding.vAuthor.bindAuthorAvatar(
            author?.profileImage.stringOrEmpty(),
            author?.name.stringOrEmpty(),
        )
        binding.vAuthor.root.setOnClickListener(AuthorClickListener(this, 1))

        // Specialities are shown only for doctors with at least one entry, joined as "A, B". In
        // every other case the line is hidden.
        if (author?.isDoctor == 1) {
            val spec = ArrayList(author?.specialities.orEmpty())
            if (spec.isNotEmpty()) {
                binding.tvPostAuthorSpeciality.visibility = View.VISIBLE
                binding.tvPostAuthorSpeciality.text = TextUtils.join(", ", spec)
            } else {
                binding.tvPostAuthorSpeciality.visibility = View.GONE
            }
        } else {
            binding.tvPostAuthorSpeciality.visibility = View.GONE
        }

        refreshInlineSection()
        updateReportIcon()
    }

    /**
     * Returns at once when no post is bound. The old reaction views are removed on the calling
     * thread, and LoadReactionsTask then runs on the IO dispatcher.
     */
    fun refreshInlineSection() {
        val p = post ?: return

        binding.llReactions.removeAllViews()

        CoroutineScope(Dispatchers.IO).launch {
            LoadReactionsTask(p, this@TopicPostCommentActivity).run()
        }
    }

    /**
     * The toolbar's up arrow follows the same path as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * If this screen is the task root, Home is opened and the screen finishes without a result.
     * Otherwise, changes made here are returned to the caller as the updated post, and with no
     * changes the default back handling runs.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        } else {
            if (hasChanges) {
                post?.let { post ->
                    post.latestComment = if (adapter.comments.isEmpty()) null else {
                        adapter.comments.last()
                    }
                }
                val intent = Intent()
                val bundle = Bundle()
                bundle.putParcelable("bundle_extra_params_post", post)
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
            } else {
                super.onBackPressed()
                return
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ArticleDetailViews.inflate(layoutInflater)
        setContentView(binding.root)

        // The result launcher is registered in onCreate because the Activity Result API requires
        // registration before the activity is started.
        editPostLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                onEditResult,
            )
        val pf = getSharedPreferences("AuthPrefs", MODE_PRIVATE)
        // The stored sort preference is read here. A missing or null value falls back to "all".
        commentSort = pf.getString("default_comment_sort", "all") ?: "all"
        // A value outside the three known sorts is still sent with requests, but the sort title
        // then keeps its layout text.
        when (commentSort) {
            "all" -> {
                binding.tvSortTitle.text = getString(R.string.all_comments)
            }
            "relevant" -> {
                binding.tvSortTitle.text = getString(R.string.lbl_most_relevant)
            }
            "recent" -> {
                binding.tvSortTitle.text =
                    getString(R.string.newest)
            }
        }

        binding.llCommentSort.setOnClickListener(
            TopicPostActionClickListener(this, 1),
        )
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        setSupportActionBar(binding.actionBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        (binding.inc.emptyText as MaterialTextView).text = getString(R.string.msg_no_comment_added)

        // The post passed in the intent is shown at once, before the network reload in
        // fetchPostDetail replaces it.
        val intentPost = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intentExtras.getParcelable(
                "bundle_extra_params_post",
                DiscussionPostItem::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            intentExtras.getParcelable("bundle_extra_params_post")
        }

        if (intentPost != null) {
            post = intentPost
            bindPost()
        }

        adapter =
            CommentAdapter(
                true,
                { comment: PostCommentsItem, position: Int, parentPostition: Int ->
                    val id = if (parentPostition == R.id.rb) {
                        comment.id.orZero() to comment.reaction
                    } else {
                        // Reply Activity
                        val intent =
                            Intent(this, PostCommentReplyActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable(
                            "bundle_extra_params_post",
                            post,
                        )
                        bundle.putParcelable(
                            "bundle_extra_params_comment",
                            comment,
                        )
                        intent.putExtras(bundle)
                        // The position is passed along so that a deletion reported back by the
                        // reply screen can be removed from the adapter at that index in
                        // onEditResult.
                        intent.putExtra("position", position)
                        editPostLauncher?.launch(intent)
                        return@CommentAdapter
                    }

                    // The result goes to LikeCommentHandler together with the comment's position
                    // in the list.
                    viewModel.likeDislikeComment(
                        id.first,
                        getApp().userId.stringOrEmpty(),
                        id.second,
                    ).observe(
                        this,
                        LikeCommentHandler(
                            this,
                            position,
                        )::invoke,
                    )
                },
                { comment: PostCommentsItem, position: Int ->
                    CommentOptionsSheet.Launcher.show(
                        supportFragmentManager,
                        comment.id.orZero().toString(),
                        true,
                        getApp().userId == comment.author.id.orZero().toString(),
                        R.string.share_post,
                        comment.author.locale != LocaleUtils.getCurrentLanguage(this),
                        comment.commentTranslation.showingTranslatedContent, // field for translation state
                        CommentOptionHandler(position, comment, this),
                    )
                },
                { parent: PostCommentsItem, parentPosition: Int, position: Int ->
                    if (parent.replies?.isEmpty().orFalse() || parent.replies?.count()
                            .orZero() <= position
                    ) {
                        // Stops when the reply index is out of range. For example, with 2 replies
                        // a position of 2 or more returns here, which keeps the lookup below
                        // inside the list.
                        return@CommentAdapter
                    }

                    val comment = parent.replies[position]
                    CommentOptionsSheet.Launcher.show(
                        supportFragmentManager,
                        comment.id.orZero().toString(),
                        false,
                        getApp().userId == comment.author.id.orZero().toString(),
                        R.string.share_post,
                        comment.author.locale != LocaleUtils.getCurrentLanguage(
                            this,
                        ),
                        comment.commentTranslation.showingTranslatedContent,
                        ReplyOptionHandler(
                            parent,
                            position,
                            this,
                            comment,
                            parentPosition,
                        ),
                    )
                },
                { id: Int, name: String ->
                    val uid = id.toString()
                    // Tapping your own name opens nothing. Any other id opens the profile screen
                    // with the id and the name.
                    if (uid != getApp().userId) {
                        val intent = Intent(this, DoctorDetailActivity::class.java)

                        val bundle = Bundle()
                        bundle.putInt("bundle_extra_params_id", id)
                        bundle.putString("bundle_extra_params_name", name)
                        intent.putExtras(bundle)

                        startActivity(intent)
                    }
                },
                { id: Int, _: String ->
                    showPatientMiniProfile(
                        id.toString(),
                    )
                },
                { name: String, verifiedDate: String ->
                    BrameDorBottomSheet.Launcher.show(
                        supportFragmentManager,
                        BrameDorInfo(name, verifiedDate),
                    )
                },
            )


        // With stable ids the RecyclerView matches rows across updates by CommentAdapter's item
        // ids rather than by position.
        adapter.setHasStableIds(true)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvCommentList.layoutManager = linearLayoutManager
        binding.rvCommentList.adapter = adapter

        // The pagination listener is handed the layout manager so it can read the scroll position
        // against the adapter's page fields.
        binding.rvCommentList.addOnScrollListener(
            CommentsPaginationListener(
                this,
                binding.rvCommentList.layoutManager,
            ),
        )
        // Pull-to-refresh reloads the post first, and on success the comments are reloaded from
        // page 1.
        binding.spRefresh.setOnRefreshListener { fetchPostDetail() }

        // Attaches doctor mention suggestions to the comment input. The mentions it records are
        // the ones submitComment sends.
        MentionHelper.Launcher.attach(this, this, doctorTagViewModel, layoutInflater, binding.edText)

        binding.ivSend.setOnClickListener(
            TopicPostCommentClickListener(
                this,
                0,
            ),
        )
        binding.llShare.setOnClickListener(AuthorClickListener(this, 0))

        // This first load must follow the adapter assignment above, because the comment request it
        // triggers on success reads and sets fields on the adapter.
        fetchPostDetail()

        binding.ivCancelEdit.setOnClickListener(
            TopicPostActionClickListener(
                this,
                0,
            ),
        )
        binding.vEditCommentLayer.setOnClickListener(
            TopicPostCommentClickListener(this, 1),
        )
    }

    /** Shows the post's comment total: the singular label for exactly 1, the plural otherwise. */
    private fun showCommentsCount() {
        binding.tvPostComments.text =
            if ((post?.commentsCount ?: 0) == 1)
                getString(R.string.feed_comment, post?.commentsCount.formatCompactNumber())
            else
                getString(R.string.comments, post?.commentsCount.formatCompactNumber())
    }

    /**
     * The plural label is used only for more than one reaction; 0 and 1 both use the singular. For
     * example, 0 shows the singular label with "0", which differs from showCommentsCount, where 0
     * takes the plural.
     */
    fun bindReactionCount() {
        val reactionText = if ((post?.likesCount ?: 0) > 1)
            getString(R.string.count_reactions, post?.likesCount.formatCompactNumber())
        else
            getString(R.string.count_reaction, post?.likesCount.formatCompactNumber())
        binding.tvReactionCount.text = reactionText
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is kept so that updateReportIcon can change the report icon later, after the
        // menu has been built.
        this.menu = menu
        menuInflater.inflate(R.menu.menu_discussion_form_comment, menu)
        // The post's author sees edit and delete, and everyone else sees only report. With no post
        // loaded, the author id is 0, which leads to the report branch unless the user id is "0".
        val userId = post?.author?.id.orZero().toString() == getApp().userId
        if (userId) {
            menu?.findItem(R.id.menu_edit)?.setVisible(true)
            menu?.findItem(R.id.menu_delete)?.setVisible(true)
            menu?.findItem(R.id.menu_report)?.setVisible(false)
        } else {
            menu?.findItem(R.id.menu_edit)?.setVisible(false)
            menu?.findItem(R.id.menu_delete)?.setVisible(false)
            menu?.findItem(R.id.menu_report)?.setVisible(true)
        }
        updateReportIcon()
        return true
    }

    fun updateReportIcon() {
        // Does nothing until onCreateOptionsMenu has stored the menu. Once it has, the filled icon
        // marks a post already reported.
        val reportItem = menu?.findItem(R.id.menu_report) ?: return
        reportItem.setIcon(if (post?.isReported == 1) R.drawable.ic_report_fill else R.drawable.ic_report_outline)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_delete) {
            // Deletion waits for confirmation in a dialog. The positive and negative buttons are
            // handled by DialogClickListener and DialogDismissListener.
            showConfirmDialog(
                getString(R.string.app_name),
                getString(R.string.confirmation_message_delete_post),
                true,
                listenPositive = DialogClickListener(this, 1),
                isNegativeRequired = true,
                listenNegative = DialogDismissListener(3),
            )
        } else if (item.itemId == R.id.menu_edit) {
            // The editor is opened through the same launcher as the reply screen, so its returned
            // post is applied by onEditResult.
            editPostLauncher?.let { launcher ->
                val intent =
                    Intent(this, CreateEditPostActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable(
                    "bundle_extra_params_post",
                    post,
                )
                intent.putExtras(bundle)
                launcher.launch(intent)
            }
        } else if (item.itemId == R.id.menu_report) {
            // A post already reported only shows a toast. Otherwise the report dialog is built and
            // shown.
            val alreadyReported = post?.isReported == 1
            if (alreadyReported) {
                showActivityToast(getString(R.string.content_already_reported))
            } else {
                // This mutable box is shared by the block-user toggle listener and the submit
                // listener, so the submit listener sees the latest toggle state.
                val blockUserVal = Ref.BooleanRef()
                val dialog = Dialog(this, R.style.DialogThemeTransparent)
                dialog.setContentView(R.layout.dialog_report)
                val cancelBtn = dialog.findViewById<AppCompatImageView>(R.id.btnClose)!!
                val submitBtn = dialog.findViewById<MaterialButton>(R.id.btnSubmit)!!
                val descriptionET = dialog.findViewById<TextInputEditText>(R.id.etDescription)
                val llBlockUser = dialog.findViewById<LinearLayout>(R.id.llBlockUser)!!
                val rbBlockUser = dialog.findViewById<AppCompatImageView>(R.id.rbBlockUser)
                llBlockUser.setOnClickListener(ClickActionListener2(blockUserVal, this, rbBlockUser, 1))

                cancelBtn.setOnClickListener(DismissDialogListener2(dialog, 1))
                submitBtn.setOnClickListener(
                    ReportSubmitClickListener(
                        descriptionET, this,
                        blockUserVal,
                        dialog
                    ),
                )
                // The dialog can be closed only through its close button or by submitting, not by
                // back or by touching outside.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        }
        // The base class also receives every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    /** Reloads the post and its comments. */
    fun refreshComments() = fetchPostDetail()

    /** The signed-in user, as the reaction request reads it. */
    fun getSession(): com.ixrevio.doctorsapp.App = getApp()

    companion object {
        /** No launcher asks for a result code; the listeners read it only to load this class. */
        const val REQUEST_CODE = 0
    }

    /** Passes each value of a LiveData to a function. */
    class ObserverAdapter(private val function: (Any?) -> Unit) : androidx.lifecycle.Observer<Any?> {
        override fun onChanged(value: Any?) = function(value)
    }
}
