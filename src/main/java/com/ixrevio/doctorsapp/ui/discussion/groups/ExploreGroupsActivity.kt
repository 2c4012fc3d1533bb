/*
 * Shows a two-column grid of discussion groups that loads page by page from the view model,
 * filtered by the search field. The initial load, pull-to-refresh and debounced search each
 * request page 1 and replace the list. Scrolling near the end requests the next page and appends
 * to it. A single helper runs every fetch: it keeps the adapter's paging fields current, hides the
 * loaders and updates the following-notifications badge.
 */
package com.ixrevio.doctorsapp.ui.discussion.groups

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import app.ui.featuredgroups.FeaturedGroupsAdapter

import app.imagezoom.BaseActivity
import com.ixrevio.doctorsapp.ui.discussion.following.FollowingGroupActivity

import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems

import app.common.EndlessScrollListener
import app.common.GridSpacingItemDecoration
import app.common.formatCompactNumber
import app.common.showActivityToast
import app.common.stringOrEmpty
import discussion.textChanges

import databinding.ActivityExploreGroupsBinding

import discussion.DiscussionViewModel
import discussion.discussionGroupsFetch

import java.util.concurrent.TimeUnit

import app.network.Result

import scheduler.Schedulers

class ExploreGroupsActivity : BaseActivity() {

    private val viewModel: DiscussionViewModel by viewModels()
    private lateinit var adapter: FeaturedGroupsAdapter
    private lateinit var binding:ActivityExploreGroupsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       binding= ActivityExploreGroupsBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }


    /**
     * Runs after onCreate, so binding is already inflated when views are wired here.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        setSupportActionBar(binding.actionBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Tapping a group opens GroupTopicActivity with the tapped item parcelled under
        // "bundle_extra_params_group"; the position argument is ignored.
        adapter= FeaturedGroupsAdapter(requestManager) { item,position ->
            val intent = Intent(this, GroupTopicActivity::class.java)
            val bundle=Bundle()
            bundle.putParcelable("bundle_extra_params_group",item)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding.rvGroups.setNestedScrollingEnabled(false)
        binding.rvGroups.layoutManager = GridLayoutManager(this, 2)
        binding.rvGroups.addItemDecoration(GridSpacingItemDecoration(this))

        binding.rvGroups.adapter = adapter

        binding.btnFollowing.setOnClickListener {
            startActivity(Intent(this, FollowingGroupActivity::class.java))
        }

        binding.rvGroups.apply {
            val widgetLayoutManager = this.layoutManager as GridLayoutManager
            addOnScrollListener(object : EndlessScrollListener(widgetLayoutManager) {
                // spanCount holds the last loaded page and lastPosition the total pages; with
                // current 5 of total 5 this is true, so no further load runs.
                override fun isLastPage(): Boolean =
                    this@ExploreGroupsActivity.adapter.spanCount >= this@ExploreGroupsActivity.adapter.lastPosition


                // Reports adapter.hasMore, which loadGroups sets to true before a fetch and to
                // false when its response arrives, so a second page request is not started while
                // one is in flight.
                override fun isLoading(): Boolean = this@ExploreGroupsActivity.adapter.hasMore

                // Asks for the page after spanCount with the current search text, appending rather
                // than replacing; after page 2 this requests page 3.
                override fun loadMore() {
                    loadGroups(
                        this@ExploreGroupsActivity.adapter.spanCount + 1,
                        binding.edtSearch.text.toString()
                    ) {
                        this@ExploreGroupsActivity.adapter.appendItems(it)
                    }
                }
            })

        }

        // Waits for 500 ms without typing before fetching, so each burst of keystrokes triggers
        // one page-1 search that replaces the grid.
        binding.edtSearch.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.getScheduler())
            .observeOn(Schedulers.getScheduler())
            .subscribe {
                loadGroups(1, it.toString().stringOrEmpty()) { items ->
                    adapter.setItems(items)
                }
            }

        // Refresh keeps the current search text and restarts at page 1; the spinner is cleared
        // when the response arrives.
        binding.spRefresh.setOnRefreshListener {
            loadGroups(1, binding.edtSearch.text.toString()) { items ->
                adapter.setItems(items)
            }
        }

        // Initial load uses the default empty query.
        loadGroups(1) { items ->
            adapter.setItems(items)
        }
    }

    /**
     * updateUI decides whether results replace or extend the list; every path through the response
     * clears both loaders and hasMore.
     */
    private fun loadGroups(
        page: Int = 1,
        query: String = "",
        updateUI: (List<FeaturedGroupItems>) -> Unit,
    ) {
        // The first page shows the loader unless pull-to-refresh already shows one
        if (page == 1) {
            if (!binding.spRefresh.isRefreshing)
                binding.pbLoading.isVisible = true
        }
        adapter.hasMore = true
        viewModel.discussionGroupsFetch(
            page,
            query
        ).observe(this) { response ->
            adapter.hasMore = false
            binding.pbLoading.isVisible = false
            binding.spRefresh.isRefreshing = false

            when(response) {
                is Result.Error -> {
                    showActivityToast(response.message)
                }
                is Result.Success ->{
                    // A transport success with any other status shows the body's message and
                    // leaves the paging fields unchanged.
                    if(response.body.status==200){
                        // Missing data gives lastPosition Int.MAX_VALUE and spanCount 1, so
                        // isLastPage stays false and scrolling keeps requesting page 2.
                        adapter.lastPosition=(response).body.data?.totalPage ?: Int.MAX_VALUE
                        adapter.spanCount=(response).body.data?.currentPage ?: 1
                        updateUI(response.body.data?.items ?: arrayListOf())
                       // A null count hides the badge, a positive one shows it in compact form,
                       // and zero or a negative count hides it.
                       if(response.body.data?.notificationsCount == null){
                           binding.tvFollowingNotifications.isVisible = false
                       }
                       else if(response.body.data?.notificationsCount ?: 0 >0){
                           binding.tvFollowingNotifications.text=response.body.data?.notificationsCount?.formatCompactNumber()
                           binding.tvFollowingNotifications.isVisible = true
                     }
                        else{
                            binding.tvFollowingNotifications.isVisible = false
                       }
                    }
                    else{
                        showActivityToast(response.body.message)
                    }
                }
            }

        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /** The search field's text. */
    val searchText: android.text.Editable?
        get() = binding.searchInput.editText?.text

    /** Loads a page of groups matching query; handler receives the items. */
    fun searchGroups(page: Int, query: String, handler: app.discussion.groups.ExploreGroupsItemsHandler) =
        loadGroups(page, query, handler)

    /**
     * Replaces every adapter item without fetching or touching the paging fields.
     */
    fun setGroups(items: List<FeaturedGroupItems>) = adapter.setItems(items)
}
