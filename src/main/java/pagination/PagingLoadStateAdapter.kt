/*
 * Builds the load-state row in code, with no layout file: a full-width frame holding a centered
 * progress bar. The Paging library creates and rebinds this row as the load state changes.
 */
package pagination

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

/** Header/footer row of a paged list: a spinner while a page loads; tapping it after an error calls [retry]. */
class PagingLoadStateAdapter(val retry: () -> Unit) : LoadStateAdapter<PagingLoadStateAdapter.StateViewHolder>() {

    /**
     * Holds both views so binding needs no view lookups.
     */
    class StateViewHolder(val frame: FrameLayout, val progress: ProgressBar) : RecyclerView.ViewHolder(frame)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): StateViewHolder {
        val frame = FrameLayout(parent.context)
        /**
         * Full width and wrapping height, so the row is only as tall as the spinner.
         */
        frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val progress = ProgressBar(parent.context)
        frame.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return StateViewHolder(frame, progress)
    }

    override fun onBindViewHolder(holder: StateViewHolder, loadState: LoadState) {
        // Every state but Loading, Error included, hides the spinner and leaves an empty frame.
        holder.progress.isVisible = loadState is LoadState.Loading
        // The listener is replaced on each bind and tests the state captured then, so a tap during
        // Loading or NotLoading does nothing.
        holder.frame.setOnClickListener { if (loadState is LoadState.Error) retry() }
    }
}
