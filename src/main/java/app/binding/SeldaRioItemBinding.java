/*
 * Binds one SeldaRio to a card row. The row shows the created date, the name, "PID : #" plus the
 * patient id, the phone number, and a specialist or generalist icon and label. It also sets the
 * visibility of the prescription button, the slot 5 layout and the phone text. setSeldaRio stores
 * the object and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings takes and clears
 * the flags under the lock, derives every value when either bit is set and makes all nine view
 * updates in one block. Views named only in sViewIds go to SeldaRioBinding untouched.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;

import adapters.BindingAdapters;

public final class SeldaRioItemBinding extends SeldaRioBinding {

    /**
     * Ids map to slots 9 to 12; slots 0 to 8, the root and the views that receive values, are
     * found by their tags.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * executeBindings also ORs derived bits into its local copy, but only bits 1, 2 and 64 decide
     * what is written.
     */
    public long mDirtyFlags = -1L;

    // Slot 8, the prescription button, and slot 4, the phone number text.
    public final MaterialButton btnViewPrescription;

    public final MaterialTextView tvSpecialist;

    public SeldaRio mSeldaRio;

    public final AppCompatTextView mboundView1;

    public final MaterialTextView mboundView2;

    public final MaterialTextView mboundView3;

    public final LinearLayout mboundView5;

    public final AppCompatImageView mboundView6;

    public final MaterialTextView mboundView7;

    static {
        sViewIds.put(R.id.tv_lab_draft_status, 9);
        sViewIds.put(R.id.rv_lab_tests, 10);
        sViewIds.put(R.id.btn_follow_up_call, 11);
        sViewIds.put(R.id.iv_feedback, 12);
    }

    public SeldaRioItemBinding(androidx.databinding.DataBindingComponent componentRef, View root) {
        // 13 slots, numbered 0 to 12.
        this(componentRef, root, ViewDataBinding.mapBindings(componentRef, root, 13, null, sViewIds));
    }

    // The views are looked up once and handed on from here.
    private SeldaRioItemBinding(androidx.databinding.DataBindingComponent componentRef, View root, Object[] bindings) {
        super(componentRef, root,
                (MaterialButton) bindings[8],
                (MaterialButton) bindings[11],
                (AppCompatImageView) bindings[12],
                (RecyclerView) bindings[10],
                (MaterialTextView) bindings[4],
                (AppCompatTextView) bindings[9]);
        // These are the same objects the parent received for slots 8 and 4.
        btnViewPrescription = (MaterialButton) bindings[8];
        tvSpecialist = (MaterialTextView) bindings[4];
        btnViewPrescription.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        mboundView1 = (AppCompatTextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (MaterialTextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (MaterialTextView) bindings[3];
        mboundView3.setTag(null);
        mboundView5 = (LinearLayout) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (AppCompatImageView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (MaterialTextView) bindings[7];
        mboundView7.setTag(null);
        tvSpecialist.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 2 makes the first pass fill every view. With no item yet, it hides the button, the
        // slot 5 layout and the phone text and shows the generalist icon.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setSeldaRio(SeldaRio seldaRio) {
        this.mSeldaRio = seldaRio;
        // The OR keeps any pending bit 2.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // notifyChange informs observers, then requestRebind schedules executeBindings.
        notifyChange();
        requestRebind();
    }

    // Pushes the bound lab draft into the views.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together, so a setSeldaRio during the writes raises a new
        // bit and gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SeldaRio seldaRio = this.mSeldaRio;
        long seldaRioChanged = dirtyFlags & 3L;
        String seldaRioName;
        String seldaRioPhoneNumber;
        String seldaRioCreatedDate;
        String patientIdText;
        boolean isSpecialist;
        int statusOneVisibility;
        int statusTwoVisibility;
        int phoneNumberVisibility;
        Drawable specialityIcon;
        if (seldaRioChanged != 0L) {
            Integer seldaRioSpecialityId;
            int seldaRioStatus;
            String seldaRioPatientId;
            // With no item every value is null and the status is 0, which later hides the button,
            // the slot 5 layout and the phone text.
            if (seldaRio != null) {
                seldaRioSpecialityId = seldaRio.getSpecialityId();
                seldaRioName = seldaRio.getName();
                seldaRioStatus = seldaRio.getStatus();
                seldaRioPhoneNumber = seldaRio.getPhoneNumber();
                seldaRioPatientId = seldaRio.getPatientId();
                seldaRioCreatedDate = seldaRio.getCreatedDate();
            } else {
                seldaRioSpecialityId = null;
                seldaRioName = null;
                seldaRioPatientId = null;
                seldaRioStatus = 0;
                seldaRioPhoneNumber = null;
                seldaRioCreatedDate = null;
            }
            // A null speciality id counts as 0, so only an id of exactly 1 selects the specialist
            // branch.
            int specialityId = seldaRioSpecialityId == null ? 0 : seldaRioSpecialityId.intValue();
            // Status 1 shows the prescription button, status 2 shows the slot 5 layout, and any
            // other value hides both.
            boolean statusEqualOne = seldaRioStatus == 1;
            boolean statusEqualTwo = seldaRioStatus == 2;
            boolean phoneNumberMissing = seldaRioPhoneNumber == null;
            // This runs even with a null id and gives "PID : #null"; id 57 gives "PID : #57".
            patientIdText = ("PID : #" + seldaRioPatientId);
            if (seldaRioChanged != 0L) {
                dirtyFlags |= statusEqualOne ? 2048L : 1024L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= statusEqualTwo ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= phoneNumberMissing ? 32L : 16L;
            }
            isSpecialist = specialityId == 1;
            statusOneVisibility = statusEqualOne ? View.VISIBLE : View.GONE;
            statusTwoVisibility = statusEqualTwo ? View.VISIBLE : View.GONE;
            // Only null hides the phone text; an empty string still leaves it visible.
            phoneNumberVisibility = phoneNumberMissing ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 3L) != 0L) {
                // Bit 64 marks the generalist text as needed.
                dirtyFlags |= isSpecialist ? 128L | 512L : 64L | 256L;
            }
            // The drawable is loaded from the image view's context on each pass where either bit
            // is set: ic_specialist for speciality 1 and ic_generalist otherwise.
            specialityIcon = AppCompatResources.getDrawable(mboundView6.getContext(),
                    isSpecialist ? R.drawable.ic_specialist : R.drawable.ic_generalist);
        } else {
            // With no bits set these defaults only give the variables a value; the write block
            // below is skipped.
            specialityIcon = null;
            seldaRioName = null;
            patientIdText = null;
            statusTwoVisibility = 0;
            isSpecialist = false;
            phoneNumberVisibility = 0;
            statusOneVisibility = 0;
            seldaRioPhoneNumber = null;
            seldaRioCreatedDate = null;
        }
        String specialityText;
        // Bit 64 is set only in the non-specialist branch. The label then becomes the generalist
        // string, " - " and the doctor name, with "null" in the name's place when the item or the
        // name is missing.
        if ((dirtyFlags & 64L) != 0L) {
            String doctorName = seldaRio != null ? seldaRio.getDoctorName() : null;
            specialityText = mboundView7.getResources().getString(R.string.generalist) + " - " + doctorName;
        } else {
            specialityText = null;
        }
        long bindingsChanged = dirtyFlags & 3L;
        if (bindingsChanged != 0L) {
            // For speciality 1 the label is just the specialist string, with no doctor name.
            if (isSpecialist) {
                specialityText = mboundView7.getResources().getString(R.string.specialist);
            }
        } else {
            specialityText = null;
        }
        // All nine updates happen together or not at all, so a pass with neither bit set leaves
        // the card as it was.
        if (bindingsChanged != 0L) {
            this.btnViewPrescription.setVisibility(statusOneVisibility);
            BindingAdapters.setText(mboundView1, seldaRioCreatedDate);
            BindingAdapters.setText(mboundView2, seldaRioName);
            BindingAdapters.setText(mboundView3, patientIdText);
            mboundView5.setVisibility(statusTwoVisibility);
            mboundView6.setImageDrawable(specialityIcon);
            BindingAdapters.setText(mboundView7, specialityText);
            BindingAdapters.setText(tvSpecialist, seldaRioPhoneNumber);
            tvSpecialist.setVisibility(phoneNumberVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 recomputes every view from the current item without replacing it.
            this.mDirtyFlags = 2L;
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
