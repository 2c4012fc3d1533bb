/*
 * Outer RecyclerView adapter in which each row is a nested vertical RecyclerView. There is one row
 * per ScheduleData, and each row lists that day's time strings through DoctorScheduleAdapter,
 * which shows the first string as its header. Rows come from the public schedules list, which
 * callers fill directly.
 */
package app.doctordetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.ScheduleData;

import daysbinding.ScheduleDaysBinding;

import java.util.ArrayList;

public final class ScheduleDaysAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so no rows show until entries are added; getItemCount and onBindViewHolder
     * read it directly.
     */
    public final ArrayList<ScheduleData> schedules = new ArrayList<>();

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_doctor_schedule_days, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The inflated root must be a RecyclerView, because the binding holds it as both its root
        // and its list.
        RecyclerView recyclerView = (RecyclerView) view;
        ScheduleDaysBinding binding = new ScheduleDaysBinding(recyclerView, recyclerView);
        return new ScheduleDaysViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ScheduleDaysViewHolder holder = (ScheduleDaysViewHolder) viewHolder;
        RecyclerView recyclerView = (RecyclerView) holder.binding.recyclerView;
        // The layout manager and adapter are set on every bind, so a recycled row gets a fresh
        // DoctorScheduleAdapter for its new position rather than keeping the previous day's times.
        // 1 is LinearLayoutManager.VERTICAL, not reversed.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), 1, false));
        recyclerView.setAdapter(new DoctorScheduleAdapter(this.schedules.get(position).getDayTimes()));
    }

    @Override
    public final int getItemCount() {
        return this.schedules.size();
    }

    public static final class ScheduleDaysViewHolder extends RecyclerView.ViewHolder {
        public final ScheduleDaysBinding binding;

        public ScheduleDaysViewHolder(ScheduleDaysBinding binding) {
            super((RecyclerView) binding.rootView);
            this.binding = binding;
        }
    }
}
