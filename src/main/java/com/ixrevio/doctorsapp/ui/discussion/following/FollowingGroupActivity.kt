package com.ixrevio.doctorsapp.ui.discussion.following

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import app.imagezoom.BaseActivity
import app.binding.FollowingGroupBinding
import app.binding.EmptyStateBinding
import com.google.firebase.database.FirebaseDatabase
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity
import app.common.EndlessScrollListener
import app.common.toLiveData
import discussion.DiscussionViewModel
import discussion.FollowingGroupsFetch
import app.discussion.following.ForumAdapter
import app.discussion.following.ItemComparator
import app.discussion.following.ItemsListHandler
import app.discussion.following.ResultHandler
import app.logging.AppLogger

class FollowingGroupActivity : BaseActivity() {

    companion object {
        /**
         * Reloads from the first page with the same list handler as the initial load, so any
         * filter state is back to the defaults.
         */
        private fun FollowingGroupActivity.reloadTopics() {
            loadTopics(this, callback = ItemsListHandler(this))
        }

        /**
         * Shared by the first load, the reload after a follow broadcast and pagination; page
         * defaults to 1 and search to empty. The progress bar is shown only for page 1, so later
         * pages load without it. adapter.isLoading is set before the request so the scroll
         * listener does not start a second request for the same page.
         */
        private fun loadTopics(
            activity: FollowingGroupActivity,
            page: Int = 1,
            callback: (List<GroupTopicItem>) -> Unit,
            search: String = ""
        ) {
            if (page == 1)
                activity.binding.progressBar.visibility = View.VISIBLE

            val adapter = activity.adapter

            adapter.isLoading = true
            activity.viewModel.run {
                // A user id that does not parse as an integer is sent as 0, and the badge ids are
                // sent as the bracketed string from formatBadgeIds. The result is observed with
                // the activity as lifecycle owner and passed to ResultHandler together with the
                // callback.
                FollowingGroupsFetch(
                    page,
                    activity.app.userId.toIntOrNull() ?: 0,
                    search,
                    activity.formatBadgeIds(activity.badgeCounts),

                ).toLiveData().observe(activity, ResultHandler(activity, callback)::invoke)
            }
        }
    }


    lateinit var binding: FollowingGroupBinding

    /**
     * Assigned only in setupRecycler, which runs after the badge counts are read, so code that
     * touches it earlier finds it uninitialized.
     */
    lateinit var adapter: ForumAdapter

    private val viewModel by viewModels<DiscussionViewModel>()

    data class BadgeCount(val id: Int, val count: Int)

    /**
     * Filled in onCreate with sub-forums whose id and count are both positive, before the first
     * page is requested.
     */
    val badgeCounts = arrayListOf<BadgeCount>()

    /**
     * Relies on the list's toString: ids 12 and 5 give "[12, 5]", and an empty list gives "[]".
     */
    private fun formatBadgeIds(list: ArrayList<BadgeCount>): String {
        val result = arrayListOf<Int>()
        list.forEach {
            result.add(it.id)
        }
        return result.toString()
    }

    private fun setupRecycler() {

        (binding.includedBinding as EmptyStateBinding).messageText.text =
            getString(R.string.no_data_forum_following)

        // A tapped topic opens GroupDiscussionActivity with the item as a parcelable under the
        // same key that followReceiver reads.
        adapter = ForumAdapter(
            requestManager,
            { item: GroupTopicItem, _: Int ->
                this.startActivity(Intent(this, GroupDiscussionActivity::class.java).apply {
                    this.putExtras(Bundle().apply {
                        this.putParcelable("bundle_extra_params_topic", item)
                    })
                })
            })

        binding.apply {
            (followingList as RecyclerView).apply {

                this.isNestedScrollingEnabled = false
                this.layoutManager = LinearLayoutManager(
                    this@FollowingGroupActivity, RecyclerView.VERTICAL, false
                )
                this.addItemDecoration(DividerItemDecoration(this@FollowingGroupActivity, DividerItemDecoration.VERTICAL))
                adapter = this@FollowingGroupActivity.adapter
                // The cast is valid because the LinearLayoutManager was set a few lines above.
                this.addOnScrollListener(PaginationScrollListener(this.layoutManager as LinearLayoutManager))

                // Requests page 1 only after the adapter is attached, so the callback has a list
                // to fill.
                loadTopics(this@FollowingGroupActivity, callback = ItemsListHandler(this@FollowingGroupActivity))
            }
        }
    }

    private val followReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {

            // Broadcasts without a topic extra produce null and are ignored. API 33 and later use
            // the typed getParcelable, and older versions use the deprecated form.
            intent?.extras?.let { extras ->
                if (Build.VERSION.SDK_INT >= 33)
                    extras.getParcelable("bundle_extra_params_topic", GroupTopicItem::class.java)
                else
                    @Suppress("DEPRECATION")
                    extras.getParcelable<GroupTopicItem>("bundle_extra_params_topic")
            }?.apply {

                // The list is cleared first so the reload from page 1 replaces the rows instead of
                // appending to them.
                adapter.clear()
                this@FollowingGroupActivity.reloadTopics()
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated only once, even if onCreate runs again on the same instance.
        if (!this::binding.isInitialized)
            binding = FollowingGroupBinding.inflate(layoutInflater, null)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar as androidx.appcompat.widget.Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Registered before the badge read finishes, and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(followReceiver, IntentFilter("broadcast_action_follow"))

        // Collect the sub-forums with a positive badge count before loading the topics
        FirebaseDatabase.getInstance().reference.child("badge_count")
            .child(app.userId).child("subforum")
            .get().addOnSuccessListener {

                // For example, a child with key "12" and count "3" becomes BadgeCount(12, 3). A
                // key "abc" becomes 0 and a count "0" fails the check, so both are skipped.
                it.children.forEach { child ->
                    val count = child.child("count").value.toString().toIntOrNull()

                    if (count != null && count > 0) {
                        val subForumId = child.key.toString().toIntOrNull() ?: 0
                        if (subForumId > 0) {
                            badgeCounts.add(BadgeCount(subForumId, count))
                        }
                    }
                }

                // With zero or one entry there is nothing to order, so the comparator is not
                // called.
                if (badgeCounts.size > 1)
                    badgeCounts.sortWith(ItemComparator<BadgeCount>() as Comparator<BadgeCount>)

                AppLogger.logWriter.log(badgeCounts.toString())
                AppLogger.logWriter.log(formatBadgeIds(badgeCounts))

                // The list is built only on success. On failure only a toast appears, and no page
                // is requested.
                this.setupRecycler()
            }.addOnFailureListener {
                Toast.makeText(this@FollowingGroupActivity, it.localizedMessage, Toast.LENGTH_SHORT).show()
            }

    }

    /** The badge counts could not be read: the list stays empty and the empty view shows. */
    fun onLoadFailed() {
        // Returns early if the binding has not been inflated.
        if (!this::binding.isInitialized) return
        binding.progressBar.visibility = View.GONE
        (binding.includedBinding as EmptyStateBinding).root.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(followReceiver)
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves the same as a back press, and returning true marks it handled.
        onBackPressed()
        return true
    }

    private inner class PaginationScrollListener(layoutManager: LinearLayoutManager) :
        EndlessScrollListener(layoutManager) {

        /**
         * The last page is reached when currentPage is at least totalPage; for example, 3 of 3
         * gives true.
         */
        override fun isLastPage(): Boolean =
            this@FollowingGroupActivity.adapter
                .run { currentPage >= totalPage }

        override fun isLoading(): Boolean =
            this@FollowingGroupActivity.adapter.isLoading

        /**
         * Requests the page after currentPage and appends its items with addItems instead of
         * passing them through ItemsListHandler.
         */
        override fun loadMore() {
            val adapter = this@FollowingGroupActivity.adapter

            loadTopics(
                this@FollowingGroupActivity,
                page = adapter.currentPage + 1,
                callback = { this@FollowingGroupActivity.adapter.addItems(it) })
        }

    }


}
