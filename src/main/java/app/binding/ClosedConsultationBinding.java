/*
 * Fills a closed-consultation list item from one ClosedConsultationResponseListData:
 * setConsultation stores the item and sets bit 1, requestRebind schedules executeBindings, and
 * executeBindings turns the item's fields into display strings written through
 * BindingAdapters.setText. Bit 2 of dirtyFlags stands for a full refresh from the constructor or
 * invalidateAll, so either of the two low bits causes every text view to be rewritten. The flags
 * are read and cleared under the object's lock. Views that carry no data, such as the chat and lab
 * rows, are only handed to the ConsultationItemBinding base.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.closedConsultation.ClosedConsultationResponseListData;
import com.ixrevio.doctorsapp.entities.closedConsultation.ClosedConsultationResponsePatientData;

import adapters.BindingAdapters;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ClosedConsultationBinding extends ConsultationItemBinding {
    /**
     * Index 0 of the bindings array is the root card and indices 1 to 8 are the text views found
     * by their binding tags, which the constructor clears with setTag(null); only indices 9 to 15
     * need an id entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new consultation and bit 2 a full refresh; -1 lasts only until the constructor
     * sets it to 2.
     */
    public long dirtyFlags = -1;
    public final MaterialTextView nameText;

    public final MaterialTextView sessionIdText;

    public final MaterialTextView patientIdText;

    public final MaterialTextView startDateText;

    public final MaterialTextView startTimeText;

    public final MaterialTextView statusText;

    public final MaterialTextView prescriptionCountText;

    public final MaterialTextView laboratoryCountText;

    static {
        sViewsWithIds.put(R.id.profile_pic, 9);
        sViewsWithIds.put(R.id.show_prescription, 10);
        sViewsWithIds.put(R.id.search_pharmacy, 11);
        sViewsWithIds.put(R.id.show_lab, 12);
        sViewsWithIds.put(R.id.search_lab, 13);
        sViewsWithIds.put(R.id.show_chat, 14);
        sViewsWithIds.put(R.id.messages, 15);
    }

    public ClosedConsultationBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private ClosedConsultationBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CircleImageView) bindings[9], (ConstraintLayout) bindings[14], (LinearLayoutCompat) bindings[12], (LinearLayoutCompat) bindings[10]);
        // Type-checked only; these views are not kept by this binding.
        AppCompatImageView messagesImage = (AppCompatImageView) bindings[15];
        AppCompatImageView searchLabImage = (AppCompatImageView) bindings[13];
        AppCompatImageView searchPharmacyImage = (AppCompatImageView) bindings[11];
        ((MaterialCardView) bindings[0]).setTag(null);
        this.nameText = (MaterialTextView) bindings[1];
        this.nameText.setTag(null);
        this.sessionIdText = (MaterialTextView) bindings[2];
        this.sessionIdText.setTag(null);
        this.patientIdText = (MaterialTextView) bindings[3];
        this.patientIdText.setTag(null);
        this.startDateText = (MaterialTextView) bindings[4];
        this.startDateText.setTag(null);
        this.startTimeText = (MaterialTextView) bindings[5];
        this.startTimeText.setTag(null);
        this.statusText = (MaterialTextView) bindings[6];
        this.statusText.setTag(null);
        this.prescriptionCountText = (MaterialTextView) bindings[7];
        this.prescriptionCountText.setTag(null);
        this.laboratoryCountText = (MaterialTextView) bindings[8];
        this.laboratoryCountText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 2 rather than 1 asks for a full refresh before any consultation is set; with a null
            // item the first pass shows "(0)" for both counts and " - " for the start date and
            // time.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing under the lock means a setConsultation arriving during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClosedConsultationResponseListData closedConsultationResponseListData = this.consultation;
        // Bits 1 and 2 both mean the texts must be recomputed; higher bits play no part in this
        // test.
        long changed = j & 3;
        String consultationStartTime;
        String consultationStatus;
        String consultationStart;
        boolean startTimeMissing;
        String sessionText;
        boolean startMissing;
        String name;
        String prescriptionText;
        String laboratoryText;
        String patientText;
        if (changed != 0) {
            int prescriptionCount;
            ClosedConsultationResponsePatientData patientData;
            String sessionId;
            int laboratoryCount;
            if (closedConsultationResponseListData != null) {
                consultationStartTime = closedConsultationResponseListData.getConsultationStartTime();
                prescriptionCount = closedConsultationResponseListData.getPrescriptionCount();
                patientData = closedConsultationResponseListData.getPatientData();
                consultationStatus = closedConsultationResponseListData.getConsultationStatus();
                sessionId = closedConsultationResponseListData.getSessionId();
                consultationStart = closedConsultationResponseListData.getConsultationStart();
                laboratoryCount = closedConsultationResponseListData.getLaboratoryCount();
            } else {
                laboratoryCount = 0;
                consultationStartTime = null;
                prescriptionCount = 0;
                patientData = null;
                consultationStatus = null;
                sessionId = null;
                consultationStart = null;
            }
            // Checked before the defaults further down replace a null value with " - ".
            startTimeMissing = consultationStartTime == null;
            // Example: a prescription count of 3 gives "(3" here and "(3)" once the bracket is
            // closed below; a session id "A12" gives "SID : #A12", and a null id gives "SID :
            // #null" by string concatenation.
            String format = ("(" + prescriptionCount);
            sessionText = ("SID : #" + sessionId);
            startMissing = consultationStart == null;
            String format2 = ("(" + laboratoryCount);
            // Bits 32 and 16 record whether the start time was missing, and bits 8 and 4 below do
            // the same for the start date; they exist only in the local copy j.
            if (changed != 0) {
                if (startTimeMissing) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            if ((j & 3) != 0) {
                if (startMissing) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            String patientId;
            // Patient data can be absent even when the item is present; the name is then null and
            // the patient line reads "PID : #null".
            if (patientData != null) {
                patientId = patientData.getPatientId();
                name = patientData.getName();
            } else {
                patientId = null;
                name = null;
            }
            prescriptionText = (format + ")");
            laboratoryText = (format2 + ")");
            patientText = ("PID : #" + patientId);
        } else {
            laboratoryText = null;
            consultationStartTime = null;
            prescriptionText = null;
            startMissing = false;
            sessionText = null;
            patientText = null;
            name = null;
            consultationStatus = null;
            consultationStart = null;
            startTimeMissing = false;
        }
        // When neither bit was set, the else branch above left every value null or false and
        // nothing is written below.
        long pending = j & 3;
        if (pending != 0) {
            // A missing date or time is shown as " - ": a null consultationStart becomes " - ",
            // while a present value is written unchanged.
            if (startMissing) {
                consultationStart = " - ";
            }
            if (startTimeMissing) {
                consultationStartTime = " - ";
            }
        } else {
            consultationStart = null;
            consultationStartTime = null;
        }
        // All eight texts are written on every recompute; name and status reach
        // BindingAdapters.setText as null when the item or its patient data is missing.
        if (pending != 0) {
            BindingAdapters.setText(this.nameText, name);
            BindingAdapters.setText(this.sessionIdText, sessionText);
            BindingAdapters.setText(this.patientIdText, patientText);
            BindingAdapters.setText(this.startDateText, consultationStart);
            BindingAdapters.setText(this.startTimeText, consultationStartTime);
            BindingAdapters.setText(this.statusText, consultationStatus);
            BindingAdapters.setText(this.prescriptionCountText, prescriptionText);
            BindingAdapters.setText(this.laboratoryCountText, laboratoryText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setConsultation(ClosedConsultationResponseListData closedConsultationResponseListData) {
        // The field is assigned before the flag is set, so the pass triggered by requestRebind
        // reads the new item; notifyChange informs observers of this binding.
        this.consultation = closedConsultationResponseListData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is folded into the full refresh; either
            // bit leads to the same recompute.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so a consultation can be supplied only through
        // setConsultation.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is a plain object, not an observable, so changing it never triggers a rebind on
        // its own; setConsultation has to be called again.
        return false;
    }
}
