/*
 * Shows categories as check boxes in a RecyclerView, using a ListAdapter so list updates are
 * diffed by CategoryDiffCallback. Each row is inflated from a layout holding one check box.
 * Binding copies the category's checked flag and name onto the box and attaches a click listener
 * tied to that category.
 */
package app.ui.signup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickActionListener;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.verifyEmailResponse.Category;

import viewbinding.ScheduleHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialtyAdapter extends ListAdapter<Category, SpecialtyAdapter.SpecialtyViewHolder> {

    /**
     * Holds the row binding; its constant is read by NoOpClickListener's first mode.
     */
    public final class SpecialtyViewHolder extends RecyclerView.ViewHolder {
        public static final int STATIC_INIT;
        public final ScheduleHeaderBinding binding;

        static {
            STATIC_INIT = 0;
        }

        public SpecialtyViewHolder(ScheduleHeaderBinding scheduleHeaderBinding) {
            super((LinearLayoutCompat) scheduleHeaderBinding.root);
            this.binding = scheduleHeaderBinding;
        }
    }

    public SpecialtyAdapter() {
        super(new CategoryDiffCallback());
    }

    @Override
    public void onBindViewHolder(SpecialtyViewHolder specialtyViewHolder, int position) {
        Intrinsics.checkNotNullParameter(specialtyViewHolder, "holder");
        Category category = (Category) this.getItem(position);
        ScheduleHeaderBinding binding = specialtyViewHolder.binding;
        ((MaterialCheckBox) binding.content).setOnClickListener(new NoOpClickListener(0));
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) binding.content;
        // The checked state is reset from the item on every bind, so a recycled row never keeps
        // the previous category's tick; 1 and 0 are MaterialCheckBox's checked and unchecked
        // states.
        materialCheckBox.setCheckedState(category.getChecked() ? 1 : 0);
        // A view keeps only one click listener, so this one replaces the listener set just above.
        materialCheckBox.setOnClickListener(new ClickActionListener(category, 10));
        materialCheckBox.setText(category.getName());
    }

    @Override
    public SpecialtyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_square_check_box, viewGroup, false);
        // The check box is looked up by id, and if the layout lacks it, creation fails with a
        // NullPointerException naming the missing resource.
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, R.id.cb);
        if (materialCheckBox != null) {
            return new SpecialtyViewHolder(new ScheduleHeaderBinding((LinearLayoutCompat) inflate, materialCheckBox));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.cb)));
    }
}
