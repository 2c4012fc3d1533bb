/*
 * Immutable value for one filter chip. List identity comes from id alone, while content equality
 * uses all three fields. DIFF_CALLBACK lets a ListAdapter turn list swaps into minimal change
 * events.
 */
package bundle.filter;

import androidx.recyclerview.widget.DiffUtil;

import hashing.HashUtils;


import kotlin.jvm.internal.Intrinsics;

public final class BundleFilter {
    /**
     * Example: old (3, "Cardio", "spec") and new (3, "Cardiology", "spec") count as the same item
     * but not the same contents, so the adapter rebinds that row instead of removing and inserting
     * it.
     */
    public static final DiffUtil.ItemCallback<BundleFilter> DIFF_CALLBACK = new DiffUtil.ItemCallback<BundleFilter>() {
        @Override
        public boolean areContentsTheSame(BundleFilter oldItem, BundleFilter newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(BundleFilter oldItem, BundleFilter newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.id == newItem.id;
        }
    };
    public final int id;
    public final String filterText;
    public final String filterKey;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BundleFilter)) {
            return false;
        }
        BundleFilter bundleFilter = (BundleFilter) obj;
        // Intrinsics.areEqual compares null-safely, so two null filterText values count as equal.
        return this.id == bundleFilter.id && Intrinsics.areEqual(this.filterText, bundleFilter.filterText) && Intrinsics.areEqual(this.filterKey, bundleFilter.filterKey);
    }

    public int hashCode() {
        // For id 2 the value passed to HashUtils.combine is 62, and filterKey's own hash is added
        // on top.
        return this.filterKey.hashCode() + HashUtils.combine(this.filterText, this.id * 31, 31);
    }

    public String toString() {
        int i = this.id;
        String str = this.filterText;
        String str2 = this.filterKey;
        StringBuilder sb2 = new StringBuilder("ContosoBundleFilter(id=");
        sb2.append(i);
        sb2.append(", filterText=");
        sb2.append(str);
        sb2.append(", filterKey=");
        return sb2.append(str2).append(')').toString();
    }

    public BundleFilter(int i, String filterText, String filterKey) {
        this.id = i;
        this.filterText = filterText;
        this.filterKey = filterKey;
    }
}
