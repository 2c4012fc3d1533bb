/*
 * Shows a paged, searchable list of doctors and opens a doctor's detail screen on tap. fetchPage
 * requests the current page with the query and specialty, appends the results to doctors and
 * advances page. refreshSearch first resets to page 1 and empties the list. The search box and
 * CategoryFilter both cancel searchJob and launch a new one that calls refreshSearch on the main
 * thread. isLoading prevents overlapping requests: every caller of fetchPage sets it beforehand,
 * and only the response observer clears it.
 */
package com.ixrevio.doctorsapp.ui.platformChat.doctorListing

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.databinding.ActivityDoctorChatListingBinding
import com.ixrevio.doctorsapp.entities.getAllSpecialties.GetAllSpecialtiesResponse
import com.ixrevio.doctorsapp.entities.searchDoctorResponse.SearchDoctorResponse
import com.ixrevio.doctorsapp.entities.searchDoctorResponse.SearchedDoctor
import com.ixrevio.doctorsapp.entities.verifyEmailResponse.Category
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity
import app.common.showActivityToast
import app.imageselect.ClickHandler
import app.imagezoom.BaseActivity
import app.network.Result
import doctors.DoctorListAdapter
import doctors.DoctorSearchViewModel
import doctors.getSpecialties
import doctors.searchDoctor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DoctorChatListingActivity : BaseActivity() {

    lateinit var screen: ActivityDoctorChatListingBinding
    private val viewModel: DoctorSearchViewModel by viewModels()
    /**
     * Next page to request. 0 means nothing has been requested yet; each 200 response increments
     * it, so after page 1 loads it holds 2.
     */
    private var page = 0
    /**
     * Taken from the latest successful response. Scrolling keeps loading while page <= totalPages;
     * with totalPages 3, loading stops once page reaches 4.
     */
    private var totalPages = 0
    private var isLoading = false
    /**
     * This list instance is handed to the adapter once in onCreate. It is then changed in place
     * and reported through range notifications rather than being resubmitted.
     */
    private val doctors = ArrayList<SearchedDoctor>()
    private var searchQuery = ""
    /**
     * Comma-joined category ids written by CategoryFilter; an empty string means no specialty
     * filter.
     */
    var specialty: String = ""
    /**
     * Shared by the text watcher's debounce and CategoryFilter. Each cancels the current job
     * before storing its own.
     */
    var searchJob: Job? = null
    /**
     * Filled once from the specialties request, with the generalist entry at index 0.
     * CategoryFilter toggles isChecked on these same objects.
     */
    val categoryList = ArrayList<Category>()

    /** The filter sheet's apply action, as the filter button hands it over (see the top-level CategoryFilter). */
    class CategoryFilter(activity: DoctorChatListingActivity) :
        (List<Category>) -> Unit by com.ixrevio.doctorsapp.ui.platformChat.doctorListing.CategoryFilter(activity)
    /**
     * A tapped doctor opens DoctorDetailActivity, with the doctor's id and name passed under the
     * two bundle keys.
     */
    private val doctorAdapter = DoctorListAdapter { doctor ->
        val intent = Intent(this, DoctorDetailActivity::class.java)
        intent.putExtras(Bundle().apply {
            putInt("bundle_extra_params_id", doctor.id)
            putString("bundle_extra_params_name", doctor.name)
        })
        startActivity(intent)
    }


    /**
     * Locks on the activity instance. Every shown caller reaches this method on the main thread.
     */
    @Synchronized
    fun refreshSearch() {

        // While a request is in flight, the refresh is dropped, but the swipe spinner is still
        // stopped.
        if (isLoading) {
            if (screen.swipeRefresh.isRefreshing) screen.swipeRefresh.isRefreshing = false
            return
        }

        isLoading = true

        page = 1

        // oldSize is read before clear because clearing drops the size to 0, and the adapter must
        // be told every old row is gone.
        val oldSize = doctors.size
        doctors.clear()
        doctorAdapter.notifyItemRangeRemoved(0, oldSize)

        // The page spinner appears only when the swipe indicator is not already showing.
        if (!screen.swipeRefresh.isRefreshing) screen.pageProgress.visibility = View.VISIBLE

        fetchPage()


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the binding only if it has not been set yet.
        if (!::screen.isInitialized) {
            screen = ActivityDoctorChatListingBinding.inflate(layoutInflater)
        }
        setContentView(screen.root)

        setSupportActionBar(screen.actionBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        screen.btnFilter.setOnClickListener(ClickHandler(this, 9))

        screen.rv.adapter = doctorAdapter
        screen.inc.emptyText.text = getString(R.string.no_doctor_found)

        doctorAdapter.submitList(doctors)

    }

    private fun fetchPage() {
        // ifBlank turns a whitespace-only query or specialty into an empty string; for example, "
        // " becomes "".
        viewModel.searchDoctor(page,
            searchQuery.ifBlank { "" },
            specialty.ifBlank { "" }).observe(this){
            // Loading state and both spinners are reset whatever the result is.
            isLoading = false
            screen.pageProgress.visibility = View.GONE
            screen.swipeRefresh.isRefreshing = false
            if (it is Result.Error) {
                showActivityToast(it.message)
            } else if (it is Result.Success) {

                val responseData = it.body as SearchDoctorResponse

                when (responseData.status) {

                    200 -> {

                        // page advances only on status 200. On an error or other status it stays
                        // the same, so the next scroll asks for that page again.
                        page++

                        totalPages = responseData.searchDoctorResponsePage.totalPage

                        // Captured before addAll so the inserted range starts at the old end. With
                        // 20 rows and 10 new doctors, rows 20 to 29 are inserted.
                        val startFrom = doctors.size
                        doctors.addAll(responseData.searchDoctorResponsePage.searchedDoctors)

                        val itemCount = responseData.searchDoctorResponsePage.searchedDoctors.size

                        doctorAdapter.notifyItemRangeInserted(startFrom, itemCount)

                        // The empty view is shown only when a successful response leaves the list
                        // with no doctors.
                        screen.inc.root.visibility = if (doctors.isEmpty()) View.VISIBLE else View.GONE
                        
                    }

                    else -> {
                        showActivityToast(responseData.message)
                    }
                }
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The guard keeps specialties from being requested again once categoryList has been
        // filled.
        if (categoryList.isEmpty()) {
            viewModel.getSpecialties()
                .observe(this){
                if (it is Result.Error) {
                    showActivityToast(it.message)
                } else if (it is Result.Success) {

                    val responseData = it.body as GetAllSpecialtiesResponse

                    // A generalist category with id "0" is placed first, ahead of the server's
                    // categories.
                    val specialties = ArrayList(responseData.specialtiesData.categories).apply {
                        add(0, Category("0", getString(R.string.generalist)))
                    }

                    when (responseData.status) {
                        200 -> {
                            categoryList.addAll(specialties)

                            if (categoryList.isNotEmpty()) {
                                screen.pbCategory.visibility = View.GONE
                                screen.btnFilter.visibility = View.VISIBLE
                            } else {
                                screen.flCategory.visibility = View.GONE
                            }



                        }

                        else -> {
                            showActivityToast(responseData.message)
                        }
                    }
                }
            }

        }


        screen.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                val layoutManager = recyclerView.layoutManager

                // Only downward scrolls can trigger loading the next page.
                if (layoutManager is LinearLayoutManager && dy > 0) {

                    val visibleItemCount = layoutManager.childCount

                    val totalItemCount = layoutManager.itemCount

                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                    if (!isLoading) {

                        // Fires when the last item is visible. For example, 5 visible children
                        // starting at position 15, out of 20 items, gives 20 >= 20.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {

                            if (page <= totalPages) {

                                isLoading = true

                                fetchPage()


                            }

                        }
                    }
                }

            }
        })

        screen.swipeRefresh.setOnRefreshListener { refreshSearch() }

        // Clearing the text fires afterTextChanged, which reloads the list with an empty query.
        screen.ivClose.setOnClickListener { screen.etSearch.setText("") }

        screen.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                searchJob?.cancel()
                searchJob = null
                s?.let {
                    searchQuery = s.toString()
                    lifecycleScope.launch(Dispatchers.Main) {
                        screen.ivClose.visibility =
                            if (searchQuery.isBlank()) View.GONE else View.VISIBLE
                    }

                    // debounce typing before reloading the list
                    searchJob = lifecycleScope.launch(Dispatchers.Default) {

                        // Each keystroke cancels the previous job, so only a pause of 350 ms after
                        // the last change triggers refreshSearch.
                        delay(350)
                        withContext(Dispatchers.Main) {
                            refreshSearch()
                        }
                    }
                }


            }
        })

        // The first page is requested only when nothing has been requested yet in this instance.
        if (page == 0) {

            page = 1

            isLoading = true

            fetchPage()

        }


    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves the same as the back button.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
