/*
 * Shows one discussion group's topics in a list that loads one page at a time and can be refreshed
 * by swiping. onCreate builds the view binding by hand and registers the launcher for topic
 * results. onPostCreate reads the group from the intent, fills the header, sets up sharing, the
 * adapter, infinite scroll and refresh, and then loads page one. loadTopics stores the server's
 * paging state on the adapter, where PaginationScrollListener reads it back. Edits made in the
 * discussion screen come back through onTopicResult, and onBackPressed hands the updated group to
 * the caller.
 */
package com.ixrevio.doctorsapp.ui.discussion.groups

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.viewbinding.ViewBindings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import discussion.createShareLink
import app.common.dismissActivityProgress
import app.common.formatCompactNumber
import app.common.intOrZero
import app.common.showActivityProgress
import app.common.showActivityToast
import app.common.stringOrEmpty
import app.common.toLiveData
import app.common.EndlessScrollListener
import app.common.SpacingItemDecoration
import app.discussion.groups.GroupTopicAdapter
import app.discussion.groups.GroupTopicInfoHandler
import app.discussion.groups.GroupTopicItemsHandler
import app.imagezoom.BaseActivity
import app.network.Result
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicsResponse
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity
import com.ixrevio.doctorsapp.ui.home.HomeActivity
import databinding.ActivityGroupTopicBinding
import discussion.DiscussionViewModel
import discussion.followUnfollowTopic
import discussion.getAllForums
import includes.LayoutNoDataBinding

class GroupTopicActivity : BaseActivity() {

    companion object {

        /**
         * First page number; loadTopics treats a request for this page as a full reload and may
         * show the centred progress bar.
         */
        private const val DEFAULT_PAGE = 1
    }

    private val viewModel by viewModels<DiscussionViewModel>()

    lateinit var binding: ActivityGroupTopicBinding
    lateinit var adapter: GroupTopicAdapter

    /**
     * Registered in onCreate, before the activity starts; it stays null until then, so launches go
     * through a safe call.
     */
    private var topicLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Read from the intent extras in onPostCreate. onTopicResult changes its post and member
     * counts, and onBackPressed returns it as a result.
     */
    var group: FeaturedGroupItems? = null
    /**
     * Becomes true once a discussion screen returns a topic; while it is false, back navigation
     * sets no result.
     */
    var topicChanged: Boolean = false

    /**
     * When this activity is the root of its task, HomeActivity is opened and no result is set;
     * otherwise a result is set only if a topic changed.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            startActivity(Intent(this, HomeActivity::class.java))
        } else {
            if (!topicChanged) {
                super.onBackPressed()
                return
            }
            val bundle = Bundle()
            bundle.putParcelable("bundle_extra_params_group", group)

            // The topic list is added only when the navigation flag extra is true; missing extras
            // count as false.
            val isFromNavigation: Boolean = intent?.extras?.getBoolean("bundle_extra_params_navigation_flag") == true
            if (isFromNavigation) {
                bundle.putParcelableArrayList("bundle_extra_params_topic", adapter.items)
            }

            setResult(RESULT_OK, Intent().also { it.putExtras(bundle) })
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root must be a ConstraintLayout, because it is cast to
        // one when the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_group_topic, null, false)
        // Each view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.app_bar_layout
        val appBarLayout = ViewBindings.findChildViewById(view, R.id.app_bar_layout) as AppBarLayout?
        if (appBarLayout != null) {
            missingId = R.id.inc
            val inc = ViewBindings.findChildViewById<View>(view, R.id.inc)
            if (inc != null) {
                val incBinding = LayoutNoDataBinding.bind(inc)
                missingId = R.id.ivBackArrow
                val ivBackArrow = ViewBindings.findChildViewById(view, R.id.ivBackArrow) as AppCompatImageButton?
                if (ivBackArrow != null) {
                    missingId = R.id.ll_share
                    val llShare = ViewBindings.findChildViewById(view, R.id.ll_share) as MaterialButton?
                    if (llShare != null) {
                        missingId = R.id.pb_loading
                        val pbLoading = ViewBindings.findChildViewById(view, R.id.pb_loading) as ProgressBar?
                        if (pbLoading != null) {
                            missingId = R.id.rv_group_topics
                            val rvGroupTopics = ViewBindings.findChildViewById(view, R.id.rv_group_topics) as RecyclerView?
                            if (rvGroupTopics != null) {
                                missingId = R.id.sp_refresh
                                val spRefresh = ViewBindings.findChildViewById(view, R.id.sp_refresh) as SwipeRefreshLayout?
                                if (spRefresh != null) {
                                    missingId = R.id.txt_form_counts
                                    val txtFormCounts = ViewBindings.findChildViewById(view, R.id.txt_form_counts) as AppCompatTextView?
                                    if (txtFormCounts != null) {
                                        missingId = R.id.txt_screen_title
                                        val txtScreenTitle = ViewBindings.findChildViewById(view, R.id.txt_screen_title) as AppCompatTextView?
                                        if (txtScreenTitle != null) {
                                            binding = ActivityGroupTopicBinding(
                                                view as ConstraintLayout,
                                                appBarLayout,
                                                incBinding,
                                                ivBackArrow,
                                                llShare,
                                                pbLoading,
                                                rvGroupTopics,
                                                spRefresh,
                                                txtFormCounts,
                                                txtScreenTitle,
                                                1
                                            )
                                            setContentView(binding.root)
                                            // The launcher is registered during onCreate, which
                                            // registerForActivityResult requires; each result is
                                            // passed to onTopicResult.
                                            topicLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onTopicResult(it) }
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the id of that view, and
        // its resource name goes into the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Setup runs here, after onCreate has assigned the lateinit binding, so every binding access
     * below is initialised.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.ivBackArrow.setOnClickListener { onBackPressed() }
        binding.llShare.setOnClickListener {
            // The progress overlay stays up until either the success callback or the error
            // callback dismisses it.
            showActivityProgress()
            createShareLink(
                group,
                { link: Uri ->
                    dismissActivityProgress()
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_TEXT, link.toString())
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    shareIntent.type = "text/plain"
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)))
                },
                { error: String ->
                    dismissActivityProgress()
                    showActivityToast(error)
                }
            )
        }
        binding.inc.tvEmpty.text = getString(R.string.no_data_forum_group)
        val extras = getIntentExtras()
        // API 33 and later use the typed getParcelable; older versions use the untyped call and a
        // cast. If the extra is absent, group is null and the header block is skipped.
        group = (if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable("bundle_extra_params_group", FeaturedGroupItems::class.java)
        } else {
            extras.getParcelable<Parcelable>("bundle_extra_params_group")
        }) as FeaturedGroupItems?
        group?.let {
            FirebaseAnalytics.getInstance(this).logEvent("group_view", Bundle().also { b -> b.putInt("id", it.id); b.putString("name", it.name) })
            binding.txtScreenTitle.text = it.name.stringOrEmpty()
            // Each label is chosen by its count: a count of 1 uses the singular string and any
            // other count uses the plural, so 1 member shows forum_member and 2 shows members.
            binding.txtFormCounts.text = String.format(
                "( %s %s, %s %s )",
                it.membersCount.formatCompactNumber(),
                getString(if (it.membersCount.intOrZero() == 1) R.string.forum_member else R.string.members),
                it.postsCount.formatCompactNumber(),
                getString(if (it.postsCount.intOrZero() == 1) R.string.forum_post else R.string.post)
            )
        }
        // The first callback opens the topic's discussion through topicLauncher, so its result
        // returns to onTopicResult. The second callback follows or unfollows the topic.
        adapter = GroupTopicAdapter(
            requestManager,
            { topic: GroupTopicItem, position: Int ->
                topicLauncher?.launch(Intent(this, GroupDiscussionActivity::class.java).also { it.putExtras(Bundle().also { bundle -> bundle.putParcelable("bundle_extra_params_topic", topic) }) })
            },
            { item: GroupTopicItem, position: Int ->
                val joinHandler = JoinTopicHandler(this, item)
                showActivityProgress()
                // The follow or unfollow LiveData is observed with GroupTopicInfoHandler, which
                // gets the row position, the item, this activity and the JoinTopicHandler built
                // above.
                val info = viewModel.followUnfollowTopic(item.id.intOrZero(), getApp().userId)
                info
                    .observe(this, GroupTopicInfoHandler(position, item, this, joinHandler))
            }
        )
        binding.rvGroupTopics.isNestedScrollingEnabled = false
        binding.rvGroupTopics.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvGroupTopics.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimension(R.dimen._15sdp).toInt()
            ))
        binding.rvGroupTopics.adapter = adapter
        // The layout manager is read back from the RecyclerView so the scroll listener can use the
        // same instance.
        val layoutManager = binding.rvGroupTopics.layoutManager as LinearLayoutManager
        binding.rvGroupTopics.addOnScrollListener(PaginationScrollListener(layoutManager))
        // A swipe refresh reloads page one with the same handler as the first load.
        binding.spRefresh.setOnRefreshListener { loadTopics(DEFAULT_PAGE, GroupTopicItemsHandler(this)) }
        loadTopics(DEFAULT_PAGE, GroupTopicItemsHandler(this))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Page one shows the centred progress bar only when the swipe spinner is not already showing.
     * Each call observes a new LiveData bound to this activity's lifecycle.
     */
    private fun loadTopics(page: Int, onSuccess: (items: MutableList<GroupTopicItem>) -> Unit) {
        if (page == DEFAULT_PAGE) {
            if (!binding.spRefresh.isRefreshing) {
                binding.pbLoading.visibility = View.VISIBLE
            }
        }
        // Acts as the loading flag for PaginationScrollListener.isLoading, so further scrolling
        // starts no new request until this one answers.
        adapter.hasPendingUpdate = true

        val topics = viewModel.getAllForums(page, group?.id.intOrZero().toString(), getApp().userId)
        topics
            .toLiveData()
            .observe(this) { result ->
                adapter.hasPendingUpdate = false
                binding.pbLoading.visibility = View.GONE
                binding.spRefresh.isRefreshing = false
                if (result is Result.Error<*>) {
                    showActivityToast(result.message)
                } else if (result is Result.Success<*>) {
                    val response = result.data as GroupTopicsResponse
                    if (response.status == 200) {
                        // totalPage goes into lastPosition and currentPage into pendingCount. For
                        // example, currentPage 3 with totalPage 3 makes isLastPage true, and
                        // loading stops.
                        adapter.lastPosition = response.data.totalPage
                        adapter.pendingCount = response.data.currentPage
                        onSuccess(response.data.items.toMutableList())
                    } else {
                        showActivityToast(response.message)
                    }
                }
            }
    }

    /**
     * Only RESULT_OK results that carry a topic extra change anything; a cancelled or empty result
     * leaves the list and the counts as they were.
     */
    private fun onTopicResult(result: ActivityResult?) {
        if (result?.resultCode == RESULT_OK) {
            result.data?.extras?.let { data ->
                val topic = (if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelable("bundle_extra_params_topic", GroupTopicItem::class.java)
                } else {
                    data.getParcelable<Parcelable>("bundle_extra_params_topic")
                }) as GroupTopicItem?
                if (topic != null) {
                    topicChanged = true
                    // Replace the old post count of this topic with the returned one
                    group?.postsCount = group?.postsCount.intOrZero() - adapter.findItem(topic)?.postsCount.intOrZero()
                    // For example, a group with 40 posts whose stored topic had 5 and whose
                    // returned topic has 7: 40 − 5 = 35, then 35 + 7 = 42. The stored copy must be
                    // read before updateItem replaces it.
                    group?.postsCount = topic.postsCount.intOrZero() + group?.postsCount.intOrZero()
                    adapter.updateItem(topic)
                    // Every returned topic moves the member count by one: isJoin equal to 1 adds
                    // one, and any other value subtracts one.
                    group?.membersCount = if (topic.isJoin.intOrZero() == 1) group?.membersCount.intOrZero() + 1 else group?.membersCount.intOrZero() - 1
                    // Rebuilt with the same format and the same singular or plural choice as the
                    // header in onPostCreate.
                    binding.txtFormCounts.text = String.format(
                        "( %s %s, %s %s )",
                        group?.membersCount.formatCompactNumber(),
                        getString(if (group?.membersCount.intOrZero() == 1) R.string.forum_member else R.string.members),
                        group?.postsCount.formatCompactNumber(),
                        getString(if (group?.postsCount.intOrZero() == 1) R.string.forum_post else R.string.post)
                    )
                }
            }

        }
    }

    /**
     * Keeps no paging state of its own; it reads the adapter fields that loadTopics sets.
     */
    inner class PaginationScrollListener(layoutManager: LinearLayoutManager) : EndlessScrollListener(layoutManager) {

        /**
         * True once the last loaded page is at or past the server's total, for example page 5 of
         * 5.
         */
        override fun isLastPage(): Boolean =
            adapter.pendingCount >= adapter.lastPosition

        override fun isLoading(): Boolean =
            adapter.hasPendingUpdate

        override fun loadMore() {
            // Asks for the page after the last one loaded and appends its items, while a refresh
            // reloads page one through GroupTopicItemsHandler.
            loadTopics(adapter.pendingCount + 1) { items -> adapter.addItems(items) }
        }
    }
}
