/*
 * Shows doctor rows for mention suggestions and reports the tapped doctor. submitList copies the
 * given doctors into the adapter's own list and redraws all rows. onBindViewHolder fills the row's
 * data binding, the joined specialities and the profile picture. It also sets a click handler that
 * carries the adapter and that doctor. The caller's list is not kept, so later changes to it have
 * no effect until submitList is called again.
 */
package app.tagging;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;

import java.util.ArrayList;
import java.util.List;

import app.article.handlers.ClickDispatcher2;
import app.binding.DoctorDetailBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The doctor suggestions offered while an @mention is typed; a tap on a row hands that doctor to
 * onItemClick.
 */
public final class DoctorDetailAdapter extends RecyclerView.Adapter<DoctorDetailAdapter.ViewHolder> {
    public final Function1<DoctorDetail, Unit> onItemClick;
    public final ArrayList<DoctorDetail> items = new ArrayList<>();

    public DoctorDetailAdapter(Function1<DoctorDetail, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /** Replaces the rows with these doctors. */
    public final void submitList(List<DoctorDetail> doctors) {
        // Clearing first makes this a full replacement. notifyDataSetChanged then rebinds every
        // row, because no diff is computed.
        this.items.clear();
        this.items.addAll(doctors);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DoctorDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_doctor_mention_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        DoctorDetail doctor = this.items.get(position);
        holder.binding.setDoctorDetail(doctor);
        // Bindings run at once, so a recycled row shows this doctor before it is drawn instead of
        // a frame later.
        holder.binding.executePendingBindings();
        String specialities = TextUtils.join(", ", doctor.getSpecialistList());
        holder.binding.specialtiesView.setText(specialities);
        // For a doctor with no specialities the joined text is empty, and the line is hidden so
        // the row keeps no blank gap.
        holder.binding.specialtiesView.setVisibility(specialities.isEmpty() ? View.GONE : View.VISIBLE);
        // A new Glide load on every bind replaces any image left from a recycled row. The
        // placeholder shows while the load runs.
        Glide.with(holder.binding.profileImage).load(doctor.getProfileImage()).placeholder(R.drawable.ic_profile).into(holder.binding.profileImage);
        holder.binding.getRoot().setOnClickListener(new ClickDispatcher2(2, this, doctor));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;
        public final DoctorDetailBinding binding;

        public ViewHolder(DoctorDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
