/*
 * Loads the next investigation page when the user stops scrolling at the list's bottom. It reads
 * and writes the activity's isLoading, isLastPageReached and page fields. The activity must
 * therefore clear isLoading after each load, or no further page is ever requested.
 */
package app.labs.investigation

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationItemActivity

class InvestigationScrollListener(
    private val loader: LinearLayout, private val rv: RecyclerView,
    private val query: TextInputEditText, private val activity: AddNewInvestigationItemActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            val visibleItemCount = (rv.layoutManager as LinearLayoutManager).childCount
            val totalItemCount = (rv.layoutManager as LinearLayoutManager).itemCount
            val pastVisibleItems = (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (!activity.isLoading && !activity.isLastPageReached) {
                // pastVisibleItems is -1 when nothing is shown. For example, 10 visible items
                // starting at position 40 of 50 gives 50 >= 50, so loading proceeds.
                if (visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0) {
                    activity.page++
                    activity.isLoading = true
                    activity.loadInvestigations(query.text.toString(), activity.page, loader, rv)
                }
            }
        }
    }
}
