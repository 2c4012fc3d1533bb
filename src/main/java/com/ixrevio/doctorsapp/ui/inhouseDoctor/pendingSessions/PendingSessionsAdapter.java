/*
 * A ListAdapter that shows pending sessions and turns taps on each row into PendingSessionAction
 * values sent to actionListener. onBindViewHolder hands the session to the data-bound layout. It
 * then sets the call-type label, a gender label and a gender icon loaded through Glide. Finally it
 * sets four click listeners, each of which captures that bind's item.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSession;

import databinding.ListItemPendingSessionBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PendingSessionsAdapter
        extends ListAdapter<PendingSession, PendingSessionsAdapter.PendingSessionViewHolder> {

    public final Function1<PendingSessionAction, Unit> actionListener;

    public PendingSessionsAdapter(Function1<PendingSessionAction, Unit> actionListener) {
        // The PendingSession DiffUtil decides which rows change when a new list is submitted.
        super(PendingSession.Companion.getDiffUtil());
        this.actionListener = actionListener;
    }

    @Override
    public PendingSessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemPendingSessionBinding binding = ListItemPendingSessionBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new PendingSessionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PendingSessionViewHolder holder, int position) {
        // Reads from the list last submitted to the adapter. The code below assumes the item is
        // non-null.
        PendingSession item = getItem(position);
        ListItemPendingSessionBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();

        // Passes the session to the layout's data-binding variable, so fields bound in XML update
        // from it.
        binding.setPendingSession(item);
        // A source type of 1 gives the video_call label, and any other value gives audio_call. For
        // example, a source type of 2 shows audio_call.
        binding.timeText.setText(
                item.getSourceType() == 1
                        ? binding.getRoot().getContext().getString(R.string.video_call)
                        : binding.getRoot().getContext().getString(R.string.audio_call)
        );
        String patientGender = item.getPatientGender();
        // "1" maps to male, "2" to female, and anything else, including null, to other. Calling
        // equals on the literal keeps a null gender from throwing.
        binding.titleText.setText(context.getString(
                "1".equals(patientGender) ? R.string.male
                        : "2".equals(patientGender) ? R.string.female
                        : R.string.other
        ));
        // Load image
        String imageGender = item.getPatientGender();
        // Uses the same gender mapping as the label, so the icon and the text always agree.
        Glide.with(context).load(
                "1".equals(imageGender) ? R.drawable.ic_male_sign
                        : "2".equals(imageGender) ? R.drawable.ic_female_sign
                        : R.drawable.ic_transgender_sign
        ).into(binding.avatarImage);
        // Listeners are set again on every bind, replacing the ones left by the holder's previous
        // item. The phone button dials the patient's number.
        binding.rejectButton.setOnClickListener(v ->
                actionListener.invoke(new PendingSessionAction.Message2(String.valueOf(item.getPhoneNumber()))));
        // Tapping either the accept button or the date text sends OpenSession with the same item.
        binding.acceptButton.setOnClickListener(v ->
                actionListener.invoke(new PendingSessionAction.OpenSession(item)));

        binding.dateText.setOnClickListener(v ->
                actionListener.invoke(new PendingSessionAction.OpenSession(item)));
        // The status icon opens the feedback sheet (the screen turns VideoCall into it), whatever the source type.
        binding.statusIcon.setOnClickListener(v ->
                actionListener.invoke(new PendingSessionAction.VideoCall(item)));
    }

    public final class PendingSessionViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ListItemPendingSessionBinding binding;

        public PendingSessionViewHolder(ListItemPendingSessionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Makes getItem public and final, delegating to ListAdapter's lookup in the current list.
     */
    @Override
    public final PendingSession getItem(int position) {
        return super.getItem(position);
    }
}
