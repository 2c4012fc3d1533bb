/*
 * Shows a paged, searchable and filterable list of bundles, and lets the user start a follow-up
 * call, open feedback or dial a number from an item. Search text and removed filter tags are
 * written into the shared SessionViewModel (draftText, statusFilter), and then the paging adapter
 * is refreshed so a new load runs through viewModel.loadBundles. The Pager's LiveData is cached in
 * the view model's scope and fed into the adapter. The adapter's load-state flow then drives the
 * empty, loading, error and swipe-refresh views. startCall marks the app as busy and opens the
 * call screen with the bundle's patient details.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.imagezoom.BaseActivity
import app.callpatient.CallPatientDialog
import app.callpatient.UiState
import app.clicks.ClickRouter
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.call.IxrevioCallActivity
import com.ixrevio.doctorsapp.entities.ixrevioBundles.IxrevioBundle
import app.common.showActivityToast
import constants.PagingDefaults
import databinding.ActivityIxrevioBundlesBinding
import app.listeners3.DispatchingClickListener
import feedback.FeedbackBottomSheet
import bundle.filter.BundleFilterAdapter
import bundle.filter.BundleFilter as IxrevioBundleFilter
import app.handlers.CallRequestHandler
import app.handlers.FeedbackSubmitter
import app.handlers.ItemStatusKeyMapper
import app.handlers.SessionViewModel
import app.handlers.loadBundles
import kotlinx.coroutines.launch
import app.ui.listeners.ViewClickListener
import pagination.PagingLoadStateAdapter
import pagination.SimplePagingSourceFactory
import app.timeline.DispatchingListener
import watchers.DebouncedTextWatcher
import java.util.ArrayList
import kotlin.time.Duration.Companion.seconds

class IxrevioBundlesActivity : BaseActivity() {

    lateinit var screen: ActivityIxrevioBundlesBinding
    val viewModel: SessionViewModel by viewModels()

    /**
     * Holds the active filter tags. The same list object is handed to secondaryAdapter in
     * onCreate.
     */
    @JvmField val items = ArrayList<IxrevioBundleFilter>()
    /**
     * Runs when a tag is removed. It updates the list, hides the tag row once the list is empty,
     * rebuilds the status filter and reloads the bundles.
     */
    @JvmField val secondaryAdapter: BundleFilterAdapter = BundleFilterAdapter { position, item ->
        if (items.remove(item)) {
            secondaryAdapter.notifyItemRemoved(position)
        }

        if (items.isEmpty()) {
            screen.rvFilterTags.visibility = View.GONE
        }

        // Each remaining tag is mapped to a key and the keys are joined with commas, so two tags
        // give "keyA,keyB". An empty list gives null, which clears the filter.
        viewModel.statusFilter = if (items.isNotEmpty()) {
            items.joinToString(",", transform = ItemStatusKeyMapper.instance as (IxrevioBundleFilter) -> CharSequence)
        } else {
            null
        }
        adapter.refresh()
    }

    @JvmField val adapter =
        IxrevioBundlesAdapter { itemClick ->
            when (itemClick) {
                is BundleAction.FollowUpCall -> {
                    // Any value other than EmptyChatInfo means a call is already going on, so a
                    // toast is shown and no dialog opens.
                    if (getApp().ongoingCallInfo.value !is App.ChatInfo2.EmptyChatInfo) {
                        showActivityToast(getString(R.string.notify_on_going_call_msg))
                        return@IxrevioBundlesAdapter
                    }

                    val callRequestHandler = CallRequestHandler(this)

                    val callPatientDialog =
                        CallPatientDialog(this, itemClick.item, callRequestHandler as (UiState<IxrevioBundle>) -> Unit).apply {
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                        }
                    callPatientDialog.show()
                }

                is BundleAction.Feedback -> {
                    // The tag is unique per bundle, for example bundle 12 gives
                    // "12_ixrevio_bundle".
                    FeedbackBottomSheet.Launcher.show(
                        supportFragmentManager,
                        "${itemClick.item.bundleId}_ixrevio_bundle",
                        itemClick.item.feedbacks,
                        FeedbackSubmitter(this, itemClick.item)
                    )
                }

                is BundleAction.Dial -> {
                    // The number is appended as-is, so "12345" becomes "tel:12345". ACTION_DIAL
                    // only opens the dialer with the number filled in; it does not place the call.
                    val uri = Uri.parse("tel:" + itemClick.phoneNumber)
                    startActivity(Intent(Intent.ACTION_DIAL, uri))
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated only once, even if onCreate runs again on this instance
        if (!::screen.isInitialized) {
            screen = ActivityIxrevioBundlesBinding.inflate(layoutInflater)
        }
        setContentView(screen.root)

        setSupportActionBar(screen.actionBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The first callback runs after a 0.5 second pause in typing, stores the text and reloads
        // the list. The second shows ivClose only while the text is non-empty.
        val watcher =
            DebouncedTextWatcher(0.5.seconds,
                { text ->
                    viewModel.draftText = text
                    adapter.refresh()
                },
                { text ->
                    screen.ivClose.isVisible = text.isNullOrEmpty().not()
                })
        screen.etSearch.addTextChangedListener(watcher)

        screen.ivClose.setOnClickListener(DispatchingClickListener(this, 27))

        screen.ndv.tvMessage.setText(R.string.no_data)
        // The header and footer both show load state, and each one retries failed loads through
        // the same adapter.
        val concatAdapter = adapter.withLoadStateHeaderAndFooter(
            header = PagingLoadStateAdapter { adapter.retry() },
            footer = PagingLoadStateAdapter { adapter.retry() })
        screen.rv.adapter = concatAdapter

        val r = screen.rvFilterTags
        r.adapter = secondaryAdapter
        secondaryAdapter.submitList(items)

        screen.btnFilter.setOnClickListener(ClickRouter(this, 4))
        screen.btnRetry.setOnClickListener(ViewClickListener(this, 4))
        screen.srl.setOnRefreshListener { adapter.refresh() }

        // Because the data is cached in viewModelScope, the paged data survives activity
        // recreation. It is observed with this activity's lifecycle.
        Pager(
            PagingDefaults.CONFIG,
            null,
            SimplePagingSourceFactory { page -> viewModel.loadBundles(page) }
        ).liveData
            .cachedIn(viewModel.viewModelScope)
            .observe(this) { data ->
                adapter.submitData(lifecycle, data)
            }

        lifecycleScope.launch {
            adapter.loadStateFlow.collect { loadState ->
                // Show the "no data" view only once loading finished without any item
                val isEmptyState =
                    loadState.refresh is LoadState.NotLoading && adapter.itemCount == ZERO
                screen.rv.isVisible = !isEmptyState
                screen.ndv.root.isVisible = isEmptyState

                // Only the source refresh state is checked here, so appends and prepends do not
                // toggle these views.
                val refreshState = loadState.source.refresh
                // The swipe indicator is only ever switched off here. It stays on while a
                // user-started refresh is still loading.
                if (screen.srl.isRefreshing) {
                    screen.srl.isRefreshing = refreshState is LoadState.Loading
                }

                // The progress view shows only for loads not started by a swipe, so two loading
                // indicators never appear at once.
                val loading = refreshState is LoadState.Loading && !screen.srl.isRefreshing
                screen.pb.isVisible = loading

                val error = refreshState is LoadState.Error
                screen.llError.isVisible = error
                if (error) {
                    screen.tvErrorMessage.text = (refreshState as LoadState.Error).error.message
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The Up arrow behaves like the back button, and returning true marks it handled.
        onBackPressed()
        return true
    }

    companion object {
        private const val FOLLOW_UP_CALL_TYPE = "lab_draft"
        const val ZERO = 0

        @JvmStatic
        fun startCall(
            context: IxrevioBundlesActivity,
            sessionId: String,
            isVideoCall: String,
            bundle: IxrevioBundle
        ) {
            // The app is set to Busy before the call screen starts.
            context.getApp().setCallState(App.CallState.Busy)
            val intent = Intent(context, IxrevioCallActivity::class.java).apply {
                putExtra("profileImage", bundle.patient.profileImage)
                putExtra("name", bundle.patient.name)
                putExtra("sessionId", sessionId)
                // The call flags are passed as strings, with "1" meaning true.
                putExtra("isFollowUpCall", "1")
                putExtra("followUpCallType", FOLLOW_UP_CALL_TYPE)
                putExtra("patientId", bundle.patient.id.toString())
                putExtra("incoming", false)
                // Only the exact string "1" turns video on; any other value gives a voice call.
                putExtra(
                    "is_video_call", isVideoCall == "1"
                )
            }
            context.startActivity(intent)
        }
    }
}
