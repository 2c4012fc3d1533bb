/*
 * Binds a doctor detail layout to a DoctorDetail and shows only the doctor's name. Views are found
 * through sViewIds and tags. setDoctorDetail stores the value and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. Either bit makes executeBindings write the name through
 * BindingAdapters.setText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.BindingAdapters;

public final class DoctorDetailBindingImpl extends DoctorDetailBinding {

    /**
     * Slot 1, the name view, is not in this map; it is the tagged view the constructor clears. The
     * size 4 covers slots 0 to 3.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.profile, 2);
        sViewIds.put(R.id.tv_specialties, 3);
    }
    /**
     * Starts with every bit set until the constructor sets 0x2, so a pass is pending right after
     * construction.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final MaterialTextView nameView;

    public DoctorDetailBindingImpl(@NonNull DataBindingComponent iBindingComponent, @NonNull View iRoot) {
        this(iBindingComponent, iRoot, ViewDataBinding.mapBindings(iBindingComponent, iRoot, 4, null, sViewIds));
    }
    private DoctorDetailBindingImpl(@NonNull DataBindingComponent iBindingComponent, @NonNull View iRoot , @NonNull Object[] bindings) {
        super(iBindingComponent, iRoot
            , (CircleImageView) bindings[2]
            , (MaterialTextView) bindings[3]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.nameView = (MaterialTextView) bindings[1];
        this.nameView.setTag(null);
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
        DoctorDetail doctorDetail = mDoctorDetail;
        long detailDirty = dirtyFlags & 0x3L;
        // A null detail gives a null name. The name is written only when bit 0x1 or 0x2 is set, so
        // any other rebind leaves the view as it was.
        String nameVo = detailDirty != 0 && doctorDetail != null ? doctorDetail.getName() : null;

        if (detailDirty != 0) {
            BindingAdapters.setText(this.nameView, nameVo);
        }
    }

    @Override
    public final void setDoctorDetail(@Nullable DoctorDetail doctorDetail) {
        // Stored before the flag is set, so the scheduled pass sees the new value.
        this.mDoctorDetail = doctorDetail;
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
        // Returns false for every id; only setDoctorDetail updates this binding.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
