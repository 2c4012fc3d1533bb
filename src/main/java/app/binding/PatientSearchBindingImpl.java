/*
 * Binds a patient search result card. The constructor maps five slots, keeps the three text views,
 * passes the close button to the base, then registers on the root and schedules a pass with
 * dirtyFlags set to 2. setPatient stores the item and sets bit 1. executeBindings swaps out the
 * flags under the lock and, when bit 1 or bit 2 is set, writes the gender, city and quarter texts
 * from the item. setVariable accepts nothing, so the item can be supplied only through setPatient.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientItem;

import adapters.BindingAdapters;

public final class PatientSearchBindingImpl extends PatientSearchBinding {

    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;
    public final AppCompatTextView tvGender;
    public final AppCompatTextView tvCity;
    public final AppCompatTextView tvQuarter;

    static {
        viewIdToIndex = new SparseIntArray();
        // Only the close button is found by id. Slots 0 to 3 are the tagged root card and the
        // three bound text views.
        viewIdToIndex.put(R.id.btn_close, 4);
    }

    public PatientSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdToIndex));
    }

    // Views are mapped once and shared by the super call and the rest of the setup
    private PatientSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view,
                (AppCompatImageView) views[4]);
        this.dirtyFlags = -1L;

        ((MaterialCardView) views[0]).setTag(null);
        this.tvGender = (AppCompatTextView) views[1];
        this.tvGender.setTag(null);
        this.tvCity = (AppCompatTextView) views[2];
        this.tvCity.setTag(null);
        this.tvQuarter = (AppCompatTextView) views[3];
        this.tvQuarter.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized ((Object) this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchPatientItem patientItem = this.patient;
        String cityText = null;
        String quarterText = null;
        String genderText = null;
        // For example, setPatient(p) on a clean binding makes flags 1, and 1 & 3 = 1, so the texts
        // come from p's xmlCity, xmlQuartier and xmlGender. A null patient leaves all three
        // strings null, so each view receives null text.
        if ((flags & 3) != 0 && patientItem != null) {
            cityText = patientItem.xmlCity();
            quarterText = patientItem.xmlQuartier();
            genderText = patientItem.xmlGender();
        }
        if ((flags & 3) != 0) {
            BindingAdapters.setText(this.tvGender, genderText);
            BindingAdapters.setText(this.tvCity, cityText);
            BindingAdapters.setText(this.tvQuarter, quarterText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void setPatient(SearchPatientItem patient) {
        this.patient = patient;
        synchronized ((Object) this) {
            // OR keeps any pending bit 2 from invalidateAll, so a pass after both calls still
            // rewrites everything.
            this.dirtyFlags |= 1;
        }
        // notifyChange tells observers of this binding that every property changed. requestRebind
        // then schedules executeBindings.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
