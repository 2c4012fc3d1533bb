/*
 * Shows a searchable, paged list of call requests and lets the user open a consultation profile or
 * act on a call from a list row. Typing in the search field waits 500 ms before it resets paging
 * and calls loadCallHistory. Scrolling to the end of the list, the first resume and a local
 * broadcast also call loadCallHistory. That method asks the view model for the current page and
 * query, then appends each successful page to the shared callRequests list that feeds the adapter.
 * Several flags coordinate these calls: page, rvLoading, rvTotalCount and loadGeneration. A load
 * in flight blocks scroll paging, and only the newest load may apply its result.
 */
package com.ixrevio.doctorsapp.ui.home.callHistory.search

import app.callhistory.CallHistoryAdapter
import app.support.CallbackDispatcher
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.imagezoom.BaseActivity
import app.binding.ViewHolderFields
import app.callhistory2.CallRequestByIdHandler
import app.callhistory2.CallUpdateResultHandler
import app.callhistory2.HandleCallActionRunnable
import app.auth2.AuthViewModel
import app.auth2.CheckCallStatusContinuation
import app.common.toLiveData
import call.tabs.CallTabsViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity
import app.common.showActivityProgress
import app.common.showActivityToast
import app.binding.EmptyStateBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import app.network.Result

class SearchCallHistoryActivity : BaseActivity() {

    private lateinit var v: ViewHolderFields

    private companion object {
        private const val ZERO = 0
    }

    private val vm: CallTabsViewModel by viewModels()
    /**
     * Page number for the next fetch; zero means nothing has been requested yet. Scrolling raises
     * it by one, a new search or the broadcast sets it back to 1, and a failed load lowers it
     * again.
     */
    @JvmField var page = ZERO
    /**
     * Total row count reported by the last successful response; paging stops once the adapter
     * holds this many rows.
     */
    private var rvTotalCount = ZERO
    /**
     * Set before each load and cleared when its result arrives, so scroll events during a fetch do
     * not start more page requests.
     */
    private var rvLoading = false
    private var mainHandler: Handler? = null
    /**
     * Pending debounced search; it is cancelled on every edit so only the last edit within 500 ms
     * triggers a load.
     */
    private var searchJob: Job? = null
    /**
     * Raised by every call to loadCallHistory; each observer keeps its own copy and drops results
     * once a newer load has begun.
     */
    private var loadGeneration = 0

    private val mAdapter: CallHistoryAdapter by lazy { CallHistoryAdapter(
        app.userId,
        this::onCallAction
    ) { id, responderStatus ->
        val intent = Intent(this, PatientConsultationProfileActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("id", id)
        // Rows whose responderStatus is anything but 1 open the profile with "closed" set to true;
        // for status 1 the extra is left out.
        if (responderStatus != 1) bundle.putBoolean("closed", true)
        intent.putExtras(bundle)
        startActivity(intent)
    } }
    /** Java handlers read the list adapter through getAdapter(). */
    val adapter: CallHistoryAdapter get() = mAdapter
    /**
     * All loaded pages in order; new pages are appended and the list is cleared before a fresh
     * first page.
     */
    @JvmField val callRequests: ArrayList<CallRequestResponseListData> = arrayListOf()
    private var searchQuery = ""
    private val rvScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager

                if (layoutManager is LinearLayoutManager) {
                    val linearLayoutManager = layoutManager as LinearLayoutManager
                    val c = linearLayoutManager.orientation
                    if (c == LinearLayoutManager.VERTICAL) {
                        // Only downward scrolls on a vertical layout can trigger paging.
                        if (dy > 0) {
                            // Recycle view scrolling downward...
                            val visibleItemCount = linearLayoutManager.childCount
                            val totalItemCount = linearLayoutManager.itemCount
                            val pastVisibleItems =
                                linearLayoutManager.findFirstVisibleItemPosition()

                            // Do pagination.. i.e. fetch new data
                            if (!rvLoading &&
                                visibleItemCount + pastVisibleItems >= totalItemCount &&
                                mAdapter.itemCount < rvTotalCount
                            ) {
                                // The flag is set before the page is increased and loaded, so the
                                // next scroll event sees a load in progress.
                                rvLoading = true
                                page++
                                loadCallHistory()
                            }
                        }
                    }
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is built only when it does not exist yet.
        if (!::v.isInitialized) {
            val view = layoutInflater.inflate(R.layout.activity_search_call_history, null, false)
            // bind every required child view, failing with the id of the first missing one
            v = run bind@{
                // id always holds the view being looked up now, so a failure can report the first
                // required view that is missing.
                var id = R.id.action_bar
                val toolbar = ViewBindings.findChildViewById(view, R.id.action_bar) as MaterialToolbar?
                if (toolbar != null) {
                    id = R.id.etSearch
                    val etSearch = ViewBindings.findChildViewById(view, R.id.etSearch) as TextInputEditText?
                    if (etSearch != null) {
                        id = R.id.inc
                        val inc: View? = ViewBindings.findChildViewById(view, R.id.inc)
                        if (inc != null) {
                            val emptyState = EmptyStateBinding.bind(inc)
                            id = R.id.ivClose
                            val ivClose = ViewBindings.findChildViewById(view, R.id.ivClose) as AppCompatImageView?
                            if (ivClose != null) {
                                id = R.id.page_progress
                                val pageProgress = ViewBindings.findChildViewById(view, R.id.page_progress) as ProgressBar?
                                if (pageProgress != null) {
                                    id = R.id.rv
                                    val rv = ViewBindings.findChildViewById(view, R.id.rv) as RecyclerView?
                                    if (rv != null) {
                                        id = R.id.swipe_refresh
                                        val swipeRefresh =
                                            ViewBindings.findChildViewById(view, R.id.swipe_refresh) as SwipeRefreshLayout?
                                        if (swipeRefresh != null) {
                                            return@bind ViewHolderFields(
                                                view as CoordinatorLayout, toolbar, etSearch,
                                                emptyState, ivClose, pageProgress, rv,
                                                swipeRefresh, 3
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the exception message names that
                // view's resource.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        // set the view to the activity
        setContentView(v.coordinatorLayout)

        //initialize the action bar
        setSupportActionBar(v.first as MaterialToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        // The main-thread handler lets the broadcast receiver run list updates on the UI thread.
        mainHandler = Handler(Looper.getMainLooper())
        (v.third as RecyclerView).adapter = mAdapter

        //pagination
        (v.tag as SwipeRefreshLayout).setOnRefreshListener(CallbackDispatcher(this, 25))
        (v.third as RecyclerView).addOnScrollListener(rvScrollListener)

        //search call history
        (v.sixth as AppCompatImageView).setOnClickListener {
            (v.fourth as TextInputEditText).text = null
        }
        (v.fourth as TextInputEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit clears the current results at once, then decides whether to search again.
            override fun afterTextChanged(s: Editable?) {

                if (s != null) {
                    // Cancels the search still waiting from the previous edit, so fast typing
                    // leads to one request.
                    searchJob?.cancel()
                    searchJob = null
                    // The size is read before clearing so the adapter is told exactly which rows
                    // were removed.
                    val size = callRequests.size
                    callRequests.clear()
                    mAdapter.notifyItemRangeRemoved(0, size)
                    searchQuery = s.toString()
                    when {
                        // An empty query hides the clear icon and, after the delay, reloads the
                        // unfiltered first page.
                        searchQuery.isEmpty() -> {
                            (v.sixth as AppCompatImageView).visibility = View.GONE
                            // Waits 500 ms off the main thread, then switches to Main because the
                            // flags and views must change on the UI thread.
                            searchJob = CoroutineScope(Dispatchers.Default).launch {
                                delay(500L)
                                withContext(Dispatchers.Main) {
                                    rvLoading = true
                                    page = 1
                                    (v.seventh as ProgressBar).visibility = View.VISIBLE
                                    loadCallHistory()
                                }
                            }

                        }

                        // Queries of one or two characters start no load, so the list stays empty
                        // until a third character is typed.
                        searchQuery.length > 2 -> {
                            (v.sixth as AppCompatImageView).visibility = View.VISIBLE
                            searchJob = CoroutineScope(Dispatchers.Default).launch {
                                delay(500L)
                                withContext(Dispatchers.Main) {
                                    rvLoading = true
                                    page = 1
                                    (v.seventh as ProgressBar).visibility = View.VISIBLE
                                    loadCallHistory()
                                }
                            }

                        }
                    }
                }
            }
        })

    }

    /**
     * Handles a call action from a row, but only when the app reports no ongoing call.
     */
    private fun onCallAction(
        callType: Int, callID: Int, model: CallRequestResponseListData, fr: () -> Unit
    ) {

        if (app.callState is App.CallState.Idle) {
            val handleCall = HandleCallActionRunnable(callID, model, this@SearchCallHistoryActivity, fr)
            this.showActivityProgress()

            // The status handler receives the call-action runnable, so the action runs through the
            // status-check result handling.
            val statusHandler = CallRequestByIdHandler(callType, model, this@SearchCallHistoryActivity, handleCall)
            // Starts a status check for the row's id and hands each emitted result to the handler
            // while this activity is alive.
            CheckCallStatusContinuation(model.id).toLiveData().observe(
                this) { statusHandler.invoke(it) }

        } else {
            // With a call already in progress, only a toast is shown and nothing is requested.
            showActivityToast(getString(R.string.notify_on_going_call_msg))
        }
    }

    /**
     * Shows progress and sends the status, request type and session id through
     * AuthViewModel.fetchSlots; each emitted result goes to CallUpdateResultHandler along with the
     * fr callback.
     */
    fun launchCallRequest(status: Int, sessionId: String, requestType: Int, fr: () -> Unit) {
        this.showActivityProgress()
        val updateHandler = CallUpdateResultHandler(this@SearchCallHistoryActivity, fr)
        AuthViewModel.fetchSlots(status, requestType, sessionId)
            .observe(
                this) { updateHandler.invoke(it) }
    }

    /**
     * Listens for the local "UPDATE_CALL_HISTORY_STATUS_TO_4" broadcast and reloads the list from
     * page 1 when it arrives.
     */
    private val updateCallRequestReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            AppLogger.log("Broadcast receiver received")
            if (null != intent) {
                if (intent.action == "UPDATE_CALL_HISTORY_STATUS_TO_4") {
                    AppLogger.log(intent.toString())
                    val channelId = intent.getStringExtra("channel_id") ?: ""
                    // A missing or blank channel_id ends handling, so the list is left unchanged.
                    if (channelId.isBlank()) {
                        return
                    }
                    AppLogger.log("Channel ID found.")
                    // Posted to the main handler because the list and adapter must change on the
                    // UI thread.
                    val statusUpdater = Runnable {
                        page = 1
                        val size = callRequests.size
                        callRequests.clear()
                        mAdapter.notifyItemRangeRemoved(0, size)
                        loadCallHistory()
                    }
                    mainHandler?.post(statusUpdater)
                }
            }
        }

    }

    override fun onDestroy() {
        // Unregister the receiver
        val mgr = LocalBroadcastManager.getInstance(this)
        // Unregisters the receiver that onPostCreate registered, so no broadcast reaches the
        // destroyed activity.
        mgr.unregisterReceiver(this.updateCallRequestReceiver)
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The receiver is registered after onCreate has created mainHandler, which it posts to.
        val mgr = LocalBroadcastManager.getInstance(this)
        mgr.registerReceiver(
            this.updateCallRequestReceiver,
            IntentFilter("UPDATE_CALL_HISTORY_STATUS_TO_4")
        )
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads data. Later resumes keep the current list and page because
        // page is then at least 1.
        if (page == 0) {
            (v.seventh as ProgressBar).visibility = View.VISIBLE
            page = 1
            rvLoading = true
            loadCallHistory()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Each call observes a new LiveData from the view model for the current page and query.
     * Results from an older call are dropped by the generation check, so results from an older
     * query cannot mix into the list.
     */
    fun loadCallHistory() {
        val generation = ++loadGeneration
        vm.fetchCallRequests(page, searchQuery).observe(this) {
            // Example: load A gets generation 1 and load B gets 2; when A's result arrives, 1 != 2
            // and it is ignored.
            if (generation != loadGeneration) return@observe
            (v.seventh as ProgressBar).visibility = View.GONE
            rvLoading = false
            // we got our response stop the loading
            (v.tag as SwipeRefreshLayout).isRefreshing = false
            when (it) {
                is Result.Error -> {
                    // Stepping the page back means the next scroll retries the failed page; page 1
                    // is never lowered, so it stays at 1 rather than returning to the
                    // not-yet-loaded zero.
                    if (page > 1) page--
                    showActivityToast(it.message)
                }

                is Result.Success -> {
                    val successResponse = it.body
                    val call_response_code = successResponse.status
                    when (call_response_code) {
                        // Only status 200 changes the list; other codes just hide the progress
                        // indicators.
                        200 -> {

                            rvTotalCount = successResponse.responseData.total
                            // The new page is appended, so the list holds every page loaded since
                            // the last reset.
                            callRequests.addAll(successResponse.responseData.callRequestList)


                            //Display Message
                            if (callRequests.size == ZERO) {
                                ((v.fifth as EmptyStateBinding).root as LinearLayout).visibility =
                                    View.VISIBLE
                                ((v.fifth as EmptyStateBinding).emptyText as MaterialTextView).text =
                                    getString(R.string.no_data_call_history)
                            } else {
                                ((v.fifth as EmptyStateBinding).root as LinearLayout).visibility =
                                    View.GONE
                            }

                            // After submitList commits, notifyDataSetChanged also redraws all
                            // rows.
                            mAdapter.submitList(callRequests) { mAdapter.notifyDataSetChanged() }
                        }
                    }

                }

            }
        }
    }

    /** The results list under the name the refresh hub uses. */
    @JvmField val results: ArrayList<CallRequestResponseListData> = callRequests

    /** True while a page is being fetched. */
    var isRefreshing: Boolean
        get() = rvLoading
        set(value) {
            // Writing isRefreshing sets the same flag that blocks scroll paging.
            rvLoading = value
        }

    /**
     * Reloads using the current page and searchQuery without resetting either one.
     */
    fun search() = loadCallHistory()
}
