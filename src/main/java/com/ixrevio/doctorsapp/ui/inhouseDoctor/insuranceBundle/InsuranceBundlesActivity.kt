/*
 * Shows a paged list of insurance bundle transactions that reloads from the first page whenever
 * the search text or the status filter changes. The search watcher and the filter chips write
 * draftText and statusFilter into the SessionViewModel, then refresh the paging adapter. The page
 * source reads those two values on every request. A load-state collector switches between the
 * list, the empty view, the progress bar and the error message. Row actions open a call dialog, a
 * feedback sheet or the phone dialer, and startCall marks the app busy before it launches the call
 * screen.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.insuranceBundle

import android.content.Intent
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
import app.api.ApiHelper
import app.binding.ListScreenBinding
import app.callpatient.CallPatientDialog
import app.callpatient.UiState
import app.common.showActivityToast
import app.handlers.SessionViewModel
import app.imagezoom.BaseActivity
import app.listeners3.DispatchingClickListener
import app.ui.listeners.CallRequestHandler
import app.ui.listeners.ChatTypeSelector
import app.ui.listeners.FeedbackSubmitter
import app.ui.listeners.ViewClickListener
import bundle.filter.BundleFilter
import bundle.filter.BundleFilterAdapter
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.call.IxrevioCallActivity
import com.ixrevio.doctorsapp.entities.ixrevioBundles.IxrevioBundle
import com.ixrevio.doctorsapp.entities.pagingResponse.PageData
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.BundleAction
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesAdapter
import constants.PagingDefaults
import feedback.FeedbackBottomSheet
import kotlinx.coroutines.launch
import pagination.PagingLoadStateAdapter
import pagination.SimplePagingSourceFactory
import watchers.DebouncedTextWatcher
import java.io.IOException
import kotlin.time.Duration.Companion.seconds

/**
 * Insurance bundle transactions of the in-house doctor: searched, filtered by status and paged from
 * the server, with feedback and a call to the patient on each row.
 */
class InsuranceBundlesActivity : BaseActivity() {

    lateinit var screen: ListScreenBinding
    /**
     * viewModels() keeps the same SessionViewModel across configuration changes, so the search
     * text and the status filter survive recreation.
     */
    val viewModel: SessionViewModel by viewModels()

    /**
     * The same list instance is passed to filterAdapter.submitList. Removals edit it in place and
     * are announced with notifyItemRemoved.
     */
    @JvmField val filters = ArrayList<BundleFilter>()
    @JvmField val filterAdapter: BundleFilterAdapter = BundleFilterAdapter { position, item ->
        if (filters.remove(item)) {
            filterAdapter.notifyItemRemoved(position)
        }
        if (filters.isEmpty()) {
            screen.rvFilters.visibility = View.GONE
        }
        // The remaining filters are joined through ChatTypeSelector, so two filters give their two
        // texts separated by a comma. With none left, statusFilter becomes null, not an empty
        // string.
        viewModel.statusFilter = if (filters.isNotEmpty()) {
            filters.joinToString(",", transform = ChatTypeSelector.INSTANCE as (BundleFilter) -> CharSequence)
        } else {
            null
        }
        // Restarts paging from the first page, so the new filter applies to every page loaded
        // after it.
        bundleAdapter.refresh()
    }

    @JvmField val bundleAdapter = IxrevioBundlesAdapter { itemClick ->
        when (itemClick) {
            is BundleAction.FollowUpCall -> {
                // Any ongoing-call info other than EmptyChatInfo blocks a new call with a toast.
                if (getApp().ongoingCallInfo.value !is App.ChatInfo2.EmptyChatInfo) {
                    showActivityToast(getString(R.string.notify_on_going_call_msg))
                    return@IxrevioBundlesAdapter
                }
                // Back presses and taps outside the dialog do not close it.
                CallPatientDialog(this, itemClick.item, CallRequestHandler(this) as (UiState<IxrevioBundle>) -> Unit).apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }.show()
            }

            is BundleAction.Feedback -> {
                // The second argument is built from bundleId; for example, bundle 42 gives
                // "42_insurance_bundle".
                FeedbackBottomSheet.Launcher.show(
                    supportFragmentManager,
                    "${itemClick.item.bundleId}_insurance_bundle",
                    itemClick.item.feedbacks,
                    FeedbackSubmitter(this, itemClick.item)
                )
            }

            is BundleAction.Dial -> {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call starts
                // and no call permission is needed.
                startActivity(Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + itemClick.phoneNumber)))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates only when screen has not been set yet, so a binding assigned earlier is kept.
        if (!::screen.isInitialized) {
            screen = ListScreenBinding.inflate(layoutInflater)
        }
        setContentView(screen.root)
        setSupportActionBar(screen.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Half a second is passed as the debounce interval. The first callback stores the text and
        // reloads the list; the second shows backButton for any non-empty text.
        screen.searchInput.addTextChangedListener(DebouncedTextWatcher(0.5.seconds,
            { text ->
                viewModel.draftText = text
                bundleAdapter.refresh()
            },
            { text -> screen.backButton.isVisible = text.isNullOrEmpty().not() }))
        screen.backButton.setOnClickListener(ViewClickListener(this, 0))

        screen.emptyState.tvMessage.setText(R.string.no_data)
        // The header and footer rows show the load state for prepends and appends, and both retry
        // the failed load.
        screen.messageList.adapter = bundleAdapter.withLoadStateHeaderAndFooter(
            header = PagingLoadStateAdapter { bundleAdapter.retry() },
            footer = PagingLoadStateAdapter { bundleAdapter.retry() })
        screen.rvFilters.adapter = filterAdapter
        filterAdapter.submitList(filters)

        screen.filterButton.setOnClickListener(DispatchingClickListener(this, 24))
        screen.actionButton.setOnClickListener { bundleAdapter.refresh() }
        screen.refreshLayout.setOnRefreshListener { bundleAdapter.refresh() }

        // The page source calls loadBundles with each page number, starting from a null initial
        // key. cachedIn on the view-model scope keeps the loaded pages, so a recreated activity
        // observes them again without refetching.
        Pager(PagingDefaults.CONFIG, null, SimplePagingSourceFactory { page -> loadBundles(page) })
            .liveData
            .cachedIn(viewModel.viewModelScope)
            .observe(this) { data -> bundleAdapter.submitData(lifecycle, data) }

        // Collected in lifecycleScope, so the collector stops when the activity is destroyed.
        lifecycleScope.launch {
            bundleAdapter.loadStateFlow.collect { loadState ->
                val isEmptyState = loadState.refresh is LoadState.NotLoading && bundleAdapter.itemCount == DEFAULT_VALUE
                screen.messageList.isVisible = !isEmptyState
                screen.emptyState.root.isVisible = isEmptyState
                val refreshState = loadState.source.refresh
                // The collector only ever turns the swipe spinner off, once the source refresh is
                // no longer Loading; it never turns it on.
                if (screen.refreshLayout.isRefreshing) {
                    screen.refreshLayout.isRefreshing = refreshState is LoadState.Loading
                }
                // The centre progress bar shows only for loads not started by a swipe, so only one
                // spinner is visible at a time.
                screen.progressBar.isVisible = refreshState is LoadState.Loading && !screen.refreshLayout.isRefreshing
                val error = refreshState is LoadState.Error
                // contentLayout shows only on a refresh error. Its title is that error's message,
                // for example the IOException from loadBundles carrying response.message().
                screen.contentLayout.isVisible = error
                if (error) {
                    screen.titleText.text = (refreshState as LoadState.Error).error.message
                }
            }
        }
    }

    /** One page of insurance bundle transactions with the search text and status filter; a failed call throws. */
    private suspend fun loadBundles(page: Int): PageData<IxrevioBundle> {
        // draftText and statusFilter are read at request time, so a refresh after changing them
        // fetches with the new values.
        val response = ApiHelper.getService().getInsuranceBundleTransactions(page, viewModel.draftText, viewModel.statusFilter)
        val body = response.body()
        // A failed HTTP status or a null body throws an IOException carrying the status message.
        if (!response.isSuccessful || body == null) throw IOException(response.message())
        // A body without data yields an empty PageData instead of failing.
        return body.data ?: PageData()
    }

    fun checkAudioPermission(callback: (Boolean) -> Unit) = requestMicrophonePermission(callback)

    fun checkVideoPermission(callback: (Boolean) -> Unit) = requestCameraAndMicPermission(callback)

    fun getSession(): App = getApp()

    /** Shows the list's progress bar while a feedback is sent. */
    /** Reloads the bundle list from its first page. */
    fun refresh() = bundleAdapter.refresh()

    fun showLoading() {
        screen.progressBar.isVisible = true
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        const val DEFAULT_STATE = 0
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun startCall(context: InsuranceBundlesActivity, sessionId: String, isVideoCall: String, bundle: IxrevioBundle) {
            // The busy state is set before startActivity, so it already holds while the call
            // screen opens.
            context.getApp().setCallState(App.CallState.Busy)
            val intent = Intent(context, IxrevioCallActivity::class.java).apply {
                putExtra("profileImage", bundle.patient.profileImage)
                putExtra("name", bundle.patient.name)
                putExtra("sessionId", sessionId)
                // Unlike the doctor-profile call, isFollowUpCall here is the string "1",
                // followUpCallType is given, and the patient's id goes as a string.
                putExtra("isFollowUpCall", "1")
                putExtra("followUpCallType", "insurance_bundle")
                putExtra("patientId", bundle.patient.id.toString())
                putExtra("incoming", false)
                putExtra("is_video_call", isVideoCall == "1")
            }
            context.startActivity(intent)
        }
    }
}
