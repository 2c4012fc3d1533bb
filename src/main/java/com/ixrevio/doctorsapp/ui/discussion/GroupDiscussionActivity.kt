/*
 * Shows one discussion topic's header and a paged list of its posts, and lets the user follow the
 * topic, write posts, open comments, like, translate, report and share. onCreate registers the
 * result launcher whose callback patches the list when a post or comment screen returns.
 * onPostCreate builds the adapter, fills the header from the topic in the intent, wires buttons
 * and scrolling, and requests page one. Fetching goes through the private loadPosts: the adapter's
 * isExpanded flag marks a request in flight, while selectedPosition and minPosition hold the
 * current and total page numbers that the scroll listener compares. dataChanged gathers changes so
 * onBackPressed can hand the updated topic back to the caller.
 */
package com.ixrevio.doctorsapp.ui.discussion

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem
import com.ixrevio.doctorsapp.ui.ImageZoomActivity
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity
import com.ixrevio.doctorsapp.ui.discussion.post.CreateEditPostActivity
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity
import app.common.booleanOrFalse
import app.common.dismissActivityProgress
import app.common.formatCompactNumber
import app.common.intOrZero
import app.common.showActivityProgress
import app.common.showActivityToast
import app.common.showPatientMiniProfile
import app.common.stringOrEmpty
import app.common.EndlessScrollListener
import app.common.SpacingItemDecoration
import app.binding.ReadMoreListLayout
import app.imagezoom.BaseActivity
import app.network.Result
import app.article.handlers.DialogDismissListener
import app.article.handlers.ReportSubmitClickListener
import app.ui.signup.ViewClickListener
import app.bramedor.BrameDorBottomSheet
import app.bramedor.BrameDorInfo
import dialogs2.FollowTopicDialog
import discussion.BindingVisibilityRunnable
import discussion.DiscussionPostsAdapter
import discussion.DiscussionViewModel
import discussion.createTopicShareLink
import discussion.fetchPosts
import discussion.followTopic
import discussion.likePost
import discussion.ItemsListHandler
import discussion.LikeResultHandler
import discussion.ProgressVisibilityRunnable
import kotlin.jvm.internal.Ref

class GroupDiscussionActivity : BaseActivity() {

    /**
     * Inflated in onCreate; every other member reaches the header, list, buttons and refresh
     * layout through it, so it must exist before onPostCreate runs.
     */
    lateinit var binding: ReadMoreListLayout
    /**
     * Scoped to this activity by viewModels; each fetch, like and follow call returns an
     * observable that is observed with this activity as owner.
     */
    private val viewModel by viewModels<DiscussionViewModel>()
    /**
     * Built in onPostCreate, not onCreate; the result callback and the scroll listener read it and
     * also keep paging state on it: isExpanded as the loading flag, selectedPosition as the
     * current page and minPosition as the total page count.
     */
    lateinit var postAdapter: DiscussionPostsAdapter
    /**
     * Topic read from the launching intent, or null if that extra is absent. Its counts and isJoin
     * are changed in place here and handed back to the caller on back.
     */
    @JvmField var groupTopic: GroupTopicItem? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReadMoreListLayout.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // registerForActivityResult has to run before the activity is started, so the launcher is
        // created here even though the adapter it touches is built later in onPostCreate. Results
        // only come after a launch from the UI, and by then postAdapter exists.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), { result ->
                if (result.resultCode == RESULT_OK) {
                    // A returning screen may put back a post under the post key, one under the
                    // message key, or both; each is read and handled on its own. The typed
                    // getParcelable overload exists only from API 33, so older devices use the
                    // deprecated untyped one.
                    result.data?.extras?.apply {
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            getParcelable(
                                "bundle_extra_params_post",
                                DiscussionPostItem::class.java
                            )
                        else
                            @Suppress("DEPRECATION") getParcelable("bundle_extra_params_post"))?.apply {
                            // A post flagged deleted is removed locally and the topic's post count
                            // is lowered by one, with no refetch; any other returned post replaces
                            // its row through updatePost.
                            if (isDeleted.booleanOrFalse()) {
                                dataChanged = true
                                postAdapter.also { a ->
                                    a.removePost(this)
                                    // The header line is rebuilt as ( members label, posts label
                                    // ). The singular string is picked only when a count is
                                    // exactly 1, so 0 and 2 both get the plural; for example 1
                                    // member and 5 posts gives forum_member with post.
                                    groupTopic?.postsCount = groupTopic?.postsCount.intOrZero() - 1
                                    binding.titleText.text = String.format(
                                        "( %s %s, %s %s )",
                                        groupTopic?.membersCount.formatCompactNumber(),
                                        getString(
                                            if (groupTopic?.membersCount.intOrZero() == 1) R.string.forum_member else R.string.members
                                        ),
                                        groupTopic?.postsCount.formatCompactNumber(),
                                        getString(
                                            if (groupTopic?.postsCount.intOrZero() == 1) R.string.forum_post else R.string.post
                                        )
                                    )
                                    // When the last row is gone, the empty-state runnables are
                                    // posted to the views' message queues, so they run on a later
                                    // pass of the main loop rather than inline.
                                    if (a.itemCount == 0) {
                                        binding.contentContainer.root.post(
                                            ProgressVisibilityRunnable(this@GroupDiscussionActivity, 0)
                                        )
                                        binding.recyclerList.post(
                                            BindingVisibilityRunnable(this@GroupDiscussionActivity, 0)
                                        )
                                    }
                                }
                            } else {
                                // Not deleted: the returned copy replaces its row, and matching is
                                // left to updatePost.
                                postAdapter.updatePost(this)
                            }
                        }
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            getParcelable(
                                "bundle_extra_params_post_message",
                                DiscussionPostItem::class.java
                            )
                        else
                            @Suppress("DEPRECATION") getParcelable("bundle_extra_params_post_message"))?.apply {
                            // A post under the message key reloads the list from page one instead
                            // of inserting it locally, and the topic's post count goes up by one.
                            dataChanged = true
                            loadPosts(page = INITIAL_PAGE, callback = ItemsListHandler(
                                this@GroupDiscussionActivity,
                            ))
                            groupTopic?.postsCount = groupTopic?.postsCount.intOrZero() + 1
                            binding.titleText.text = String.format(
                                "( %s %s, %s %s )",
                                groupTopic?.membersCount.formatCompactNumber(),
                                getString(
                                    if (groupTopic?.membersCount.intOrZero() == 1) R.string.forum_member else R.string.members
                                ),
                                groupTopic?.postsCount.formatCompactNumber(),
                                getString(
                                    if (groupTopic?.postsCount.intOrZero() == 1) R.string.forum_post else R.string.post
                                )
                            )
                        }
                    }
                }
            })
    }

    /**
     * Adapter, header and listeners are set up here, after onCreate has finished, so the binding
     * exists and the launcher is registered.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.contentContainer.emptyText.text =
            getString(R.string.no_data_forum_topic)
        // The adapter gets four callbacks: a click dispatcher keyed by view id, translation,
        // reporting, and a (name, verifiedDate) callback that opens BrameDorBottomSheet.
        postAdapter = DiscussionPostsAdapter(
            requestManager,
            this,
            { item: DiscussionPostItem, position: Int, v_id: Int ->
                when (v_id) {
                    // The row position goes to LikeToggleHandler and LikeResultHandler so the
                    // result can be applied to that row; the request carries the post id, the user
                    // id and the item's current reaction.
                    R.id.ivHeart -> {
                        val onLikeUpdated = LikeToggleHandler(this, position)
                        viewModel.likePost(
                            item.id.intOrZero(),
                            stringOrEmpty(app.userId),
                            item.reaction
                        ).observe(this, LikeResultHandler(position, item, this, onLikeUpdated)::invoke)
                    }

                    R.id.ivPostImage -> {
                        val intent = Intent(this@GroupDiscussionActivity, ImageZoomActivity::class.java)
                        intent.putExtra("url", stringOrEmpty(item.profileImage))
                        startActivity(intent)
                    }

                    // Doctor profiles open only for authors with isDoctor 1 who are not the
                    // signed-in user. Ids are compared as strings, so a null id becomes the text
                    // null and does not match. Otherwise tapping the name does nothing.
                    R.id.tvCommentUserName -> {
                        if (item.latestComment?.author?.isDoctor.intOrZero() == 1 && item.latestComment?.author?.id.toString() != app.userId) {
                            val intent = Intent(this, DoctorDetailActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("bundle_extra_params_id", item.latestComment?.author?.id.intOrZero())
                            bundle.putString("bundle_extra_params_name", stringOrEmpty(item.latestComment?.author?.name))
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }

                    // Same rule for the post author's name, with no fallback for patients or the
                    // user's own posts.
                    R.id.tvPostAuthor -> {
                        if (item.author?.isDoctor.intOrZero() == 1 && item.author?.id.toString() != app.userId) {
                            val intent = Intent(this, DoctorDetailActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("bundle_extra_params_id", item.author?.id.intOrZero())
                            bundle.putString("bundle_extra_params_name", stringOrEmpty(item.author?.name))
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }

                    // The author block adds a fallback: anyone who fails the doctor check,
                    // including the user themself, gets the patient mini profile instead.
                    R.id.v_author -> {
                        if (item.author?.isDoctor.intOrZero() == 1 && item.author?.id.toString() != app.userId) {
                            val intent = Intent(this, DoctorDetailActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("bundle_extra_params_id", item.author?.id.intOrZero())
                            bundle.putString("bundle_extra_params_name", stringOrEmpty(item.author?.name))
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            item.author?.let { showPatientMiniProfile(it.id.toString()) }
                        }
                    }

                    // Same as the author block but for the latest comment's author; nothing
                    // happens if the post has no latest comment.
                    R.id.v_comment_author -> {
                        item.latestComment?.let { comment ->
                            if (comment.author?.isDoctor.intOrZero() == 1 && comment.author?.id.toString() != app.userId) {
                                val intent = Intent(this, DoctorDetailActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("bundle_extra_params_id", comment.author?.id.intOrZero())
                                bundle.putString("bundle_extra_params_name", stringOrEmpty(comment.author?.name))
                                intent.putExtras(bundle)
                                startActivity(intent)
                            } else {
                                comment.author?.let { showPatientMiniProfile(it.id.toString()) }
                            }
                        }
                    }

                    else -> {
                        // Any other tap opens the post's comments. Group and topic names are
                        // copied onto the item first so the comment screen receives them, with
                        // groupName falling back to forumName.
                        item.groupName = groupTopic?.groupName ?: stringOrEmpty(groupTopic?.forumName)
                        item.topicName = stringOrEmpty(groupTopic?.name)
                        // Only members (isJoin 1) open comments. Launching through
                        // activityResultLauncher brings the comment screen's result back to the
                        // callback registered in onCreate. Non-members get the follow dialog, with
                        // FollowClickAction holding this post.
                        if (groupTopic?.isJoin.intOrZero() == 1) {
                            activityResultLauncher?.launch(
                                Intent(
                                    this,
                                    TopicPostCommentActivity::class.java
                                ).apply {
                                    putExtras(Bundle().apply {
                                        putParcelable(
                                            "bundle_extra_params_post",
                                            item
                                        )
                                    })
                                })
                        } else {
                            FollowTopicDialog(
                                this,
                                requestManager,
                                stringOrEmpty(groupTopic?.name),
                                FollowClickAction(
                                    this,
                                    item
                                )
                            )
                        }
                    }
                }
            }, { item: DiscussionPostItem, position: Int ->
                translateContent(
                    item.description ?: "",
                    TranslationResultHandler(
                        position,
                        item,
                        this
                    )
                )
            },
            { item: DiscussionPostItem, position: Int ->
                if (item.isReported == 1) {
                    // isReported 1 means the post is already marked reported, so no dialog opens.
                    showActivityToast(getString(R.string.content_already_reported))
                } else {
                    // One BooleanRef goes to both the block-row listener and the submit listener,
                    // so whatever the row click stores is what submit reads.
                    val syncBlock = Ref.BooleanRef()
                    Dialog(this@GroupDiscussionActivity, R.style.DialogThemeTransparent).apply {
                        setContentView(R.layout.dialog_report)
                        // The !! assertions require dialog_report to contain all five views, or
                        // opening the dialog throws.
                        val btnClose: AppCompatImageView = findViewById<AppCompatImageView>(R.id.btnClose)!!
                        val btnSubmit: MaterialButton = findViewById<MaterialButton>(R.id.btnSubmit)!!
                        val etDescription: TextInputEditText = findViewById<TextInputEditText>(R.id.etDescription)!!
                        val llBlockUser: LinearLayout = findViewById<LinearLayout>(R.id.llBlockUser)!!
                        val rbBlockUser: AppCompatImageView = findViewById<AppCompatImageView>(R.id.rbBlockUser)!!

                        llBlockUser.setOnClickListener(
                            ViewClickListener(
                                1,
                                syncBlock,
                                this@GroupDiscussionActivity,
                                rbBlockUser
                            )
                        )
                        btnClose.setOnClickListener(DialogDismissListener(this, 2))

                        btnSubmit.setOnClickListener(
                            ReportSubmitClickListener(
                                etDescription,
                                this@GroupDiscussionActivity,
                                item,
                                syncBlock,
                                this,
                                position,
                                2
                            )
                        )
                        // Back presses and outside taps don't close the dialog; it closes only
                        // through its own listeners.
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        show()
                    }
                }
            },
            { name: String, verifiedDate: String ->
                BrameDorBottomSheet.Launcher.show(
                    supportFragmentManager,
                    BrameDorInfo(
                        name,
                        verifiedDate
                    )
                )
            }
        )
        // Stable ids make RecyclerView match rows by getItemId across updates and removals.
        postAdapter.setHasStableIds(true)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerList.layoutManager = layoutManager
        // Spacing comes from a dimension resource, truncated to whole pixels.
        binding.recyclerList.addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen._15sdp).toInt()))
        binding.recyclerList.adapter = postAdapter

        // The topic comes in under bundle_extra_params_topic; if it is absent, nothing in this
        // block runs and groupTopic stays null.
        intentExtras.apply {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelable("bundle_extra_params_topic", GroupTopicItem::class.java)
            else
                @Suppress("DEPRECATION") getParcelable("bundle_extra_params_topic"))?.apply {
                groupTopic = this
                // Logs a topic_view analytics event with the topic's id and name, using a blank
                // name when it is null.
                FirebaseAnalytics.getInstance(this@GroupDiscussionActivity).logEvent(
                    "topic_view",
                    Bundle().also { it.putInt("id", id); it.putString("name", name ?: "") }
                )

                requestManager.load(bannerImage).into(binding.avatarImage)
                binding.avatarImage.setOnClickListener {
                    Intent(this@GroupDiscussionActivity, ImageZoomActivity::class.java).apply {
                        putExtra("url", bannerImage)
                        startActivity(this)
                    }
                }
                // Subtitle is the group name, or the forum name when the group is null, followed
                // by the topic name.
                binding.subtitleText.text = "${groupName ?: forumName} / $name"
                if (description.isNullOrEmpty()) {
                    binding.readMoreText.isGone = true
                } else {
                    binding.readMoreText.isVisible = true
                    binding.readMoreText.text = description
                }
                binding.titleText.text = String.format(
                    "( %s %s, %s %s )",
                    membersCount.formatCompactNumber(),
                    getString(
                        if (membersCount.intOrZero() == 1) R.string.forum_member else R.string.members
                    ),
                    postsCount.formatCompactNumber(),
                    getString(
                        if (postsCount.intOrZero() == 1) R.string.forum_post else R.string.post
                    )
                )
                // The primary button's label records the join state: post_new_message for members,
                // follow otherwise. The click handler below chooses by this label.
                binding.primaryButton.text =
                    getString(if (groupTopic?.isJoin.intOrZero() == 1) R.string.post_new_message else R.string.follow)
            }
        }

        // setup scroll listener
        binding.recyclerList.addOnScrollListener(
            PostsScrollListener(
                activity = this@GroupDiscussionActivity,
                layoutManager = binding.recyclerList.layoutManager
            )
        )

        // Pull to refresh reloads page one, and ItemsListHandler receives the items.
        binding.swipeRefresh.setOnRefreshListener {
            loadPosts(page = INITIAL_PAGE, callback = ItemsListHandler(this))
        }
        binding.primaryButton.setOnClickListener {
            // The action is chosen by comparing the label with the post_new_message string, so the
            // label must change whenever isJoin does, as JoinTopicCallback makes it.
            if (binding.primaryButton.text.toString() == getString(R.string.post_new_message)) {
                activityResultLauncher?.launch(
                    Intent(
                        this@GroupDiscussionActivity,
                        CreateEditPostActivity::class.java
                    ).apply {
                        putExtras(Bundle().apply {
                            putParcelable(
                                "bundle_extra_params_topic",
                                groupTopic
                            )
                        })
                    })
            } else {
                // The dialog's action calls followTopic with the topic id as its status argument.
                // JoinTopicCallback runs only if the response reports the user joined.
                FollowTopicDialog(
                    this,
                    requestManager,
                    stringOrEmpty(groupTopic?.name),
                    {
                        followTopic(
                            status = groupTopic?.id.intOrZero(),
                            callback = JoinTopicCallback(
                                activity = this
                            )
                        )
                    })
            }
        }
        binding.closeButton.setOnClickListener {
            onBackPressed()
        }
        // Progress is shown before the link request; ShareLinkHandler and ErrorToastHandler each
        // dismiss it, whichever outcome arrives.
        binding.secondaryButton.setOnClickListener {
            showActivityProgress()
            createTopicShareLink(
                topic = groupTopic,
                onSuccess = ShareLinkHandler(this),
                onError = ErrorToastHandler(this)
            )
        }
        // The first page is fetched once all setup is done.
        loadPosts(page = INITIAL_PAGE, callback = ItemsListHandler(this))

    }

    /**
     * Fetches one page and passes its items to callback, which decides what to do with them:
     * ItemsListHandler is used for page one and PostsLoadedCallback for later pages.
     */
    private fun loadPosts(
        page: Int,
        callback: (List<DiscussionPostItem>) -> Unit
    ) {
        // Only page one shows the central progress bar, and not while pull-to-refresh already
        // shows its spinner; later pages load without it.
        if (page == INITIAL_PAGE) {
            if (!binding.swipeRefresh.isRefreshing) binding.progressBar.isVisible =
                true
        }
        // isExpanded is the in-flight flag read by PostsScrollListener.isLoading. It is cleared on
        // any result, success or error, so a failed request does not block later paging.
        postAdapter.isExpanded = true
        viewModel.fetchPosts(
            page,
            topicId = groupTopic?.id.intOrZero(),
            app.userId
        ).observe(this@GroupDiscussionActivity, { result ->
            postAdapter.isExpanded = false
            binding.progressBar.isGone = true
            binding.swipeRefresh.isRefreshing = false
            when (result) {
                is Result.Error -> showActivityToast(result.message)
                is Result.Success -> {
                    result.body.apply {
                        // A Success result still needs status 200 in its body. totalPage goes to
                        // minPosition and currentPage to selectedPosition; with no data these
                        // become Integer.MAX_VALUE and 1, so paging is not treated as finished.
                        if (status == 200) {
                            this@GroupDiscussionActivity.postAdapter.minPosition =
                                data?.totalPage ?: Integer.MAX_VALUE
                            this@GroupDiscussionActivity.postAdapter.selectedPosition =
                                data?.currentPage ?: 1
                            // Null data or a null items list passes an empty list rather than
                            // skipping the callback.
                            callback(data?.items ?: arrayListOf())
                        } else {
                            showActivityToast(
                                this.message
                                    ?: getString(R.string.server_unreachable)
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Sends the follow request. On status 200 it copies isJoin and membersCount from the response
     * into groupTopic, refreshes the title and broadcasts the updated topic under
     * broadcast_action_follow through LocalBroadcastManager.
     */
    fun followTopic(
        status: Int,
        callback: (GroupTopicItem?) -> Unit
    ) {
        // Progress stays up until a result arrives, whether error or success.
        showActivityProgress()
        viewModel.followTopic(
            status = status,
            token = app.userId
        ).observe(this@GroupDiscussionActivity, { result ->
            dismissActivityProgress()
            when (result) {
                is Result.Error -> showActivityToast(result.message)
                is Result.Success -> {
                    result.body.apply {
                        if (this.status == 200) {
                            // Missing response fields become 0 through intOrZero, so a null isJoin
                            // counts as not joined.
                            groupTopic?.isJoin = data?.isJoin.intOrZero()
                            groupTopic?.membersCount = data?.membersCount.intOrZero()
                            binding.titleText.text = String.format(
                                "( %s %s, %s %s )",
                                groupTopic?.membersCount.formatCompactNumber(),
                                getString(
                                    if (groupTopic?.membersCount.intOrZero() == 1) R.string.forum_member else R.string.members
                                ),
                                groupTopic?.postsCount.formatCompactNumber(),
                                getString(
                                    if (groupTopic?.postsCount.intOrZero() == 1) R.string.forum_post else R.string.post
                                )
                            )
                            LocalBroadcastManager.getInstance(this@GroupDiscussionActivity)
                                .apply {
                                    sendBroadcast(
                                        Intent(
                                            "broadcast_action_follow"
                                        ).apply {
                                            putExtras(Bundle().apply {
                                                putParcelable(
                                                    "bundle_extra_params_topic",
                                                    groupTopic
                                                )
                                            })
                                        })
                                }
                            // callback runs only when the response says joined; otherwise the
                            // broadcast above is the only notice, and the primary button keeps its
                            // label.
                            if (data?.isJoin.intOrZero() == 1) {
                                callback(groupTopic)
                            }
                        } else {
                            showActivityToast(
                                this.message
                                    ?: getString(R.string.server_unreachable)
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Set when a post is deleted, when a post comes back under the message key, or by
     * JoinTopicCallback. onBackPressed then returns the topic to the caller.
     */
    @JvmField var dataChanged = false

    /**
     * With changes, the current groupTopic, with counts and isJoin as changed here, is returned
     * with RESULT_OK and the screen finishes; otherwise back works as usual.
     */
    override fun onBackPressed() {
        if (dataChanged) {
            Intent().apply {
                putExtras(Bundle().apply {
                    putParcelable(
                        "bundle_extra_params_topic",
                        groupTopic
                    )
                })
                setResult(
                    RESULT_OK,
                    this
                )
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Up navigation takes the same path, so changes are returned either way.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Drives paging from scroll position: isLastPage and isLoading gate loadMore. The cast needs a
     * LinearLayoutManager, which onPostCreate sets before adding this listener.
     */
    class PostsScrollListener(
        private val activity: GroupDiscussionActivity,
        layoutManager: RecyclerView.LayoutManager?,
    ) : EndlessScrollListener(layoutManager as LinearLayoutManager) {
        /**
         * Last page once the current page reaches the total: currentPage 3 of totalPage 3 stops,
         * while 2 of 3 still loads page 3.
         */
        override fun isLastPage(): Boolean {
            return activity.postAdapter.selectedPosition >= activity.postAdapter.minPosition
        }

        override fun isLoading(): Boolean {
            return activity.postAdapter.isExpanded
        }

        /**
         * Requests selectedPosition + 1. selectedPosition then takes the response's currentPage
         * inside loadPosts, which moves the next request forward.
         */
        override fun loadMore() {
            activity.loadPosts(
                page = activity.postAdapter.selectedPosition + 1,
                callback = PostsLoadedCallback(
                    activity = activity
                )
            )
        }

        /**
         * Used for later pages, passing their items to addPosts.
         */
        class PostsLoadedCallback(
            private val activity: GroupDiscussionActivity
        ) : (List<DiscussionPostItem>) -> Unit {
            override fun invoke(items: List<DiscussionPostItem>) {
                activity.postAdapter.addPosts(
                    items
                )
            }
        }

    }

    /**
     * followTopic runs this only after a successful join. It marks data changed and relabels the
     * primary button from the updated isJoin.
     */
    class JoinTopicCallback(
        private val activity: GroupDiscussionActivity
    ) : (GroupTopicItem?) -> Unit {
        override fun invoke(topic: GroupTopicItem?) {
            activity.dataChanged = true
            activity.binding.primaryButton.text =
                activity.getString(if (activity.groupTopic?.isJoin.intOrZero() == 1) R.string.post_new_message else R.string.follow)
        }
    }

    /**
     * Error path of the share-link request: clears progress and shows the message.
     */
    class ErrorToastHandler(
        private val activity: GroupDiscussionActivity
    ) : (String) -> Unit {
        override fun invoke(error: String) {
            activity.dismissActivityProgress()
            activity.showActivityToast(error)
        }
    }

    /**
     * Success path: clears progress and opens a chooser for a plain-text ACTION_SEND carrying the
     * link, with the app name as subject and chooser title.
     */
    class ShareLinkHandler(
        private val activity: GroupDiscussionActivity
    ) : (Uri) -> Unit {
        override fun invoke(link: Uri) {
            activity.dismissActivityProgress()
            // Use Intent.ACTION_SEND to share the link
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, link.toString())
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            intent.type = "text/plain"

            // Show the share popup
            activity.startActivity(
                Intent.createChooser(
                    intent,
                    activity.getString(R.string.app_name)
                )
            )
        }
    }

    /**
     * Assigned in onCreate and used for both the comment screen and the create-post screen, so
     * both results reach the same callback.
     */
    @JvmField var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        /**
         * Page numbers start at 1. loadPosts shows the central progress bar only for this page.
         */
        const val INITIAL_PAGE = 1

        /** A post screen's result reported through the shared callback: on RESULT_OK the posts reload from the first page. */
        @JvmStatic
        fun handlePostActivityResult(activity: GroupDiscussionActivity, result: androidx.activity.result.ActivityResult) {
            if (result.resultCode == RESULT_OK) activity.loadPosts(page = INITIAL_PAGE, callback = ItemsListHandler(activity))
        }
    }

    /** Loads a page of posts for a refresh; handler receives them. */
    fun loadPosts(page: Int, handler: app.discussion.posts.PostsRefreshHandler) = loadPosts(page, callback = handler)
}
