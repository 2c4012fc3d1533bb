/*
 * Sends a SeldaRioCallRequest to the adapter's onItemClick when a row is tapped. Kind 20 sends
 * OpenDraft with the draft held as payload. Any other kind sends DraftFeedback for the adapter
 * item at the payload holder's current position.
 */
package app.article.handlers;

import android.view.View;

import app.clicks.SeldaRioCallRequest;

import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;

import kotlin.jvm.internal.Intrinsics;

import wg.SeldaRioAdapter;

/**
 * Click listener of a lab draft row: 20 opens the bound draft, 21 asks for feedback on the draft
 * at the holder's current position.
 */
public final class ClickListenerDispatcher implements View.OnClickListener {
    public final int kind;
    public final SeldaRioAdapter adapter;
    public final Object payload;

    public ClickListenerDispatcher(int kind, SeldaRioAdapter adapter, Object payload) {
        this.kind = kind;
        this.adapter = adapter;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        SeldaRioAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Every kind but 20 takes the feedback branch, where payload must be a SeldaRioViewHolder
        // or the cast throws.
        if (this.kind == 20) {
            SeldaRio draft = (SeldaRio) this.payload;
            Intrinsics.checkNotNull(draft);
            adapter.onItemClick.invoke(new SeldaRioCallRequest.OpenDraft(draft));
            return;
        }
        SeldaRioAdapter.SeldaRioViewHolder holder = (SeldaRioAdapter.SeldaRioViewHolder) this.payload;
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // The position is read at click time, so the item sent reflects row moves made since
        // binding.
        adapter.onItemClick.invoke(new SeldaRioCallRequest.DraftFeedback(adapter.getItem(holder.getAbsoluteAdapterPosition())));
    }
}
