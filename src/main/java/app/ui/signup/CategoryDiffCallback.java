package app.ui.signup;

import androidx.recyclerview.widget.DiffUtil;

import com.ixrevio.doctorsapp.entities.verifyEmailResponse.Category;

import kotlin.jvm.internal.Intrinsics;

// Item callback for SpecialtyAdapter: same id means same item, equal data means same contents.
public final class CategoryDiffCallback extends DiffUtil.ItemCallback<Category> {

    @Override
    public boolean areItemsTheSame(Category oldItem, Category newItem) {
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(Category oldItem, Category newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
