/*
 * Connects the group item's posts RecyclerView to a TopicAdapter. The constructor maps slots 0 to
 * 7 from the root, hands five views to the base class and keeps the list itself. setAdapter stores
 * the adapter and sets bit 0x1, invalidateAll sets 0x2, and executeBindings gives the stored
 * adapter to the list when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import app.timeline.TopicAdapter;

public final class GroupHeaderBindingImpl extends GroupHeaderBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Slots 0 and 1 are not in this map: slot 0 is the root and slot 1 is the posts list,
        // whose tag the constructor clears. The size 8 covers slot 7.
        sViewIds.put(R.id.btn_show_all, 2);
        sViewIds.put(R.id.iv_post_banner, 3);
        sViewIds.put(R.id.ll_group_header, 4);
        sViewIds.put(R.id.iv_group, 5);
        sViewIds.put(R.id.tv_group_title, 6);
        sViewIds.put(R.id.tv_group_members_and_posts, 7);
    }
    /**
     * Nonzero from the start, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RecyclerView postsList;

    public GroupHeaderBindingImpl(@NonNull DataBindingComponent iBindingComponent, @NonNull View iRoot) {
        this(iBindingComponent, iRoot, ViewDataBinding.mapBindings(iBindingComponent, iRoot, 8, null, sViewIds));
    }
    private GroupHeaderBindingImpl(@NonNull DataBindingComponent iBindingComponent, @NonNull View iRoot , @NonNull Object[] bindings) {
        super(iBindingComponent, iRoot
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[4]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[6]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.postsList = (RecyclerView) bindings[1];
        this.postsList.setTag(null);
        iRoot.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopicAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null adapter is passed straight through, which removes any adapter the list had.
            // The call also runs after invalidateAll with the same adapter.
            this.postsList.setAdapter(adapter);
        }
    }

    @Override
    public final void setAdapter(@Nullable TopicAdapter adapter) {
        // Stored first and flagged second, so the scheduled pass binds this adapter; setting the
        // same adapter twice still rebinds it.
        this.mAdapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; setAdapter is the only way to supply the adapter.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
