/*
 * Shows patient search results in a RecyclerView and turns taps on rows into PatientSearchEvent
 * values passed to the eventSink callback. Rows come from the list handed to ListAdapter, compared
 * with SearchPatientItem's DiffUtil; each bind sets the data-binding variable, loads the profile
 * image with Glide and attaches click listeners.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.bumptech.glide.Glide;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientItem;

import app.binding.SearchPatientItemBinding;

public final class PatientSearchAdapter extends ListAdapter<SearchPatientItem, PatientSearchAdapter.PatientViewHolder> {

    public final Function1<PatientSearchEvent, Unit> eventSink;

    public PatientSearchAdapter(Function1<PatientSearchEvent, Unit> eventSink) {
        // The DiffUtil lets ListAdapter work out which rows changed when a new list is submitted,
        // instead of redrawing all of them.
        super(SearchPatientItem.Companion.getDiffUtil());
        this.eventSink = eventSink;
    }

    @Override
    public final PatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        SearchPatientItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.search_patient_item_view, parent, false);
        return new PatientViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(PatientViewHolder holder, int position) {
        SearchPatientItem item = getItem(position);

        holder.binding.setSearchItem(item);

        // Glide is tied to the row's view, so the request follows that view's lifecycle.
        Glide.with(holder.binding.getRoot())
                .load(item.getProfileImage())
                .into(holder.binding.avatarImage);

        // Listeners are set again on every bind so they capture this position's item; a recycled
        // row would otherwise report the item it showed before.
        holder.binding.nameText.setOnClickListener(v -> eventSink.invoke(new PatientSearchEvent.ItemSelected(item)));
        holder.binding.getRoot().setOnClickListener(v -> eventSink.invoke(new PatientSearchEvent.ItemSelected(item)));
        // Only the verified icon sends ItemAction; taps on the name or anywhere else on the row
        // send ItemSelected.
        holder.binding.verifiedIcon.setOnClickListener(v -> eventSink.invoke(new PatientSearchEvent.ItemAction(item)));
    }

    /** Public for the shared click dispatchers, which read the row's item from another package. */
    @Override
    public SearchPatientItem getItem(int position) {
        return super.getItem(position);
    }

    public final class PatientViewHolder extends RecyclerView.ViewHolder {
        /** Read by the shared click dispatchers only to make sure this class is initialised. */
        public static final int viewType = 0;
        public final SearchPatientItemBinding binding;
        public PatientViewHolder(SearchPatientItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
