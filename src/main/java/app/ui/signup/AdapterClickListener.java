/*
 * Handles taps on rows of two different RecyclerView adapters from one View.OnClickListener class.
 * The branch is chosen by kind, which only the constructors set. Each constructor stores the row
 * position captured at creation, the adapter and the view holder, and onClick casts them back to
 * the concrete types for its branch. Hospital input rows forward the click to the adapter's
 * onItemClick function as a sign-up event, while discussion posts clear the sensitive flag and
 * hide the cover view in place.
 */
package app.ui.signup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.ixrevio.doctorsapp.ui.auth.signUp.HospitalInputAdapter;

import discussion.DiscussionPostsAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterClickListener implements View.OnClickListener {
    // 0: hospital input row, 1: sensitive post reveal
    public final int kind;
    /**
     * Position given at construction time; it can differ from the holder's live position after
     * rows move, which is why the removal branch reads getAbsoluteAdapterPosition instead.
     */
    public final int position;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    @Override 
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;
        switch (kind) {
            case 0:
                {
                    HospitalInputAdapter hospitalInputAdapter = (HospitalInputAdapter) adapter;
                    HospitalInputAdapter.InputViewHolder viewHolder = (HospitalInputAdapter.InputViewHolder) holder;
                    Intrinsics.checkNotNullParameter(hospitalInputAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                    Function1<com.ixrevio.doctorsapp.ui.auth.signUp.SignUpEvent, Unit> onAction = hospitalInputAdapter.onItemClick;
                    // Row 0 acts as the add row: the callback is built with the item count at
                    // click time, e.g. 3 rows gives ItemInsertedCallback(adapter, 3).
                    if (position == 0) {
                        int itemCount = hospitalInputAdapter.getItemCount();
                        com.ixrevio.doctorsapp.ui.auth.signUp.ItemInsertedCallback itemInsertedCallback = new com.ixrevio.doctorsapp.ui.auth.signUp.ItemInsertedCallback(hospitalInputAdapter, itemCount);
                        onAction.invoke(new com.ixrevio.doctorsapp.ui.auth.signUp.SignUpEvent.CallbackEvent(itemInsertedCallback));
                    } else {
                        onAction.invoke(new com.ixrevio.doctorsapp.ui.auth.signUp.SignUpEvent.ShowMessage(viewHolder.getAbsoluteAdapterPosition()));
                        // Runs after the event is sent; notifyItemRemoved only informs
                        // RecyclerView and does not itself change the adapter's data.
                        hospitalInputAdapter.notifyItemRemoved(viewHolder.getAbsoluteAdapterPosition());
                    }
                    return;
                }
            // Any kind other than 0 lands here, so the casts below require a
            // DiscussionPostsAdapter and its ViewHolder.
            default:
                {
                    DiscussionPostsAdapter discussionPostsAdapter = (DiscussionPostsAdapter) adapter;
                    DiscussionPostsAdapter.ViewHolder postViewHolder = (DiscussionPostsAdapter.ViewHolder) holder;
                    Intrinsics.checkNotNullParameter(discussionPostsAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(postViewHolder, "$holder");
                    discussionPostsAdapter.posts.get(position).setSensitive(0);
                    // 8 is View.GONE; the view is hidden directly on this holder without notifying
                    // the adapter.
                    postViewHolder.binding.vSensitiveContent.setVisibility(8);
                    return;
                }
        }
    }

    public AdapterClickListener(int position, HospitalInputAdapter hospitalInputAdapter, HospitalInputAdapter.InputViewHolder viewHolder) {
        this.kind = 0;
        this.position = position;
        this.adapter = hospitalInputAdapter;
        this.holder = viewHolder;
    }

    public AdapterClickListener(int position, DiscussionPostsAdapter.ViewHolder postViewHolder, DiscussionPostsAdapter discussionPostsAdapter) {
        this.kind = 1;
        this.adapter = discussionPostsAdapter;
        this.position = position;
        this.holder = postViewHolder;
    }
}
