/*
 * Fills the consultation detail screen from one ConsultationDetailResponseData. setConsultation
 * stores the value and sets bit 0x1, invalidateAll sets bit 0x2, and both schedule
 * executeBindings, which writes views only when one of those two bits is set. executeBindings
 * reads the consultation and its patient data, formats the session and patient ids, and turns
 * gender and date of birth into display text and a gender icon, writing every text view through
 * BindingAdapters.setText. Higher bits are set only inside a single executeBindings pass, to
 * record which branch each derived value takes. setVariable and onFieldChange return false, so
 * setConsultation is the only way in.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponseData;
import com.ixrevio.doctorsapp.entities.consultationDetails.PatientData;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.BindingAdapters;
import app.binding.ChatInputBinding;

public final class ConsultationDetailBindingImpl extends ConsultationDetailBinding {

    /**
     * Slots 10 to 22 are views found by id. Slots below 10 are not in this map; they are the views
     * whose tags the constructor clears. The size 23 passed to mapBindings covers slot 22.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(com.ixrevio.doctorsapp.R.id.ll_ongoing_call, 10);
        sViewIds.put(com.yalantis.ucrop.R.id.action_bar, 11);
        sViewIds.put(com.ixrevio.doctorsapp.R.id.btn_close_consultation, 12);
        sViewIds.put(com.ixrevio.doctorsapp.R.id.ivSearchDoctor, 13);
        sViewIds.put(com.ixrevio.doctorsapp.R.id.ll_callback, 14);
        sViewIds.put(com.ixrevio.doctorsapp.R.id.ivAudioCall, 15);
        sViewIds.put(com.ixrevio.doctorsapp.R.id.ivVideoCall, 16);
        sViewIds.put(com.ixrevio.doctorsapp.R.id.open_in_web, 17);
        sViewIds.put(com.ixrevio.doctorsapp.R.id.profile_tab, 18);
        sViewIds.put(com.ixrevio.doctorsapp.R.id.profile_vp, 19);
        sViewIds.put(com.ixrevio.doctorsapp.R.id.fab_chat, 20);
        sViewIds.put(com.ixrevio.doctorsapp.R.id.tv_unread_count, 21);
        sViewIds.put(com.ixrevio.doctorsapp.R.id.btn_bummy, 22);
    }
    /**
     * Bit 0x1 means the consultation changed and 0x2 means rebind everything; the initial -1 and
     * the constructor's 0x2 both force a first full pass.
     */
    public long dirtyFlags = -1L;

    /**
     * Read only in executeBindings. It may be null, and then every text becomes null except the
     * prefixed id strings.
     */
    public ConsultationDetailResponseData mConsultation;
    @NonNull
    public final MaterialTextView nameView;
    @NonNull
    public final MaterialTextView sessionIdView;
    @NonNull
    public final MaterialTextView patientIdView;
    @NonNull
    public final MaterialTextView genderView;
    @NonNull
    public final MaterialTextView startDateView;
    @NonNull
    public final MaterialTextView dobView;
    @NonNull
    public final MaterialTextView statusView;

    public ConsultationDetailBindingImpl(@NonNull DataBindingComponent iBindingComponent, @NonNull View iRoot) {
        this(iBindingComponent, iRoot, ViewDataBinding.mapBindings(iBindingComponent, iRoot, 23, null, sViewIds));
    }
    private ConsultationDetailBindingImpl(@NonNull DataBindingComponent iBindingComponent, @NonNull View iRoot , @NonNull Object[] bindings) {
        // Slots are handed to the base class in its parameter order; slot 10 is an included
        // layout, bound with ChatInputBinding only when present.
        super(iBindingComponent, iRoot
            , (Toolbar) bindings[11]
            , (MaterialButton) bindings[12]
            , (ExtendedFloatingActionButton) bindings[20]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[15]
            , (CircleImageView) bindings[13]
            , (AppCompatImageView) bindings[16]
            , bindings[10] != null ? ChatInputBinding.bind((View) bindings[10]) : null
            , (MaterialButton) bindings[17]
            , (TabLayout) bindings[18]
            , (ViewPager2) bindings[19]
            , (MaterialTextView) bindings[21]
            );
        // backImage is slot 5, so its tag is cleared here with the other tagged views;
        // executeBindings later sets its gender icon.
        this.backImage.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
        this.nameView = (MaterialTextView) bindings[2];
        this.nameView.setTag(null);
        this.sessionIdView = (MaterialTextView) bindings[3];
        this.sessionIdView.setTag(null);
        this.patientIdView = (MaterialTextView) bindings[4];
        this.patientIdView.setTag(null);
        this.genderView = (MaterialTextView) bindings[6];
        this.genderView.setTag(null);
        this.startDateView = (MaterialTextView) bindings[7];
        this.startDateView.setTag(null);
        this.dobView = (MaterialTextView) bindings[8];
        this.dobView.setTag(null);
        this.statusView = (MaterialTextView) bindings[9];
        this.statusView.setTag(null);
        // Lets this binding be found again from its root view.
        iRoot.setTag(com.ixrevio.doctorsapp.R.id.dataBinding, this);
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
        // Copies and clears the flags under the lock, so a setConsultation that arrives during
        // this pass marks a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConsultationDetailResponseData consultation = mConsultation;
        // Covers bits 0x1 and 0x2 together: any consultation change or full invalidation
        // recomputes everything below.
        long consultationDirty = dirtyFlags & 3L;
        String startDate;
        String status;
        String gender;
        String dob;
        String sessionIdText;
        boolean genderNull;
        boolean dobNull;
        String patientIdText;
        String name;
        if (consultationDirty != 0L) {
            PatientData patientData;
            String sessionId;
            if (consultation != null) {
                startDate = consultation.getConsultationStartDate();
                patientData = consultation.getPatientData();
                status = consultation.getConsultationStatus();
                sessionId = consultation.getSessionId();
            } else {
                sessionId = null;
                startDate = null;
                patientData = null;
                status = null;
            }
            String patientId;
            if (patientData != null) {
                gender = patientData.getGender();
                dob = patientData.getDob();
                name = patientData.getName();
                patientId = patientData.getPatientId();
            } else {
                patientId = null;
                gender = null;
                dob = null;
                name = null;
            }
            // With a null consultation or null patient data the ids read "SID : #null" and "PID :
            // #null", because Java string concatenation turns null into the word null.
            sessionIdText = ("SID : #" + sessionId);
            genderNull = gender == null;
            dobNull = dob == null;
            patientIdText = ("PID : #" + patientId);
            // Bit 0x1000 marks a non-null gender that still needs its length tested, and 0x2000
            // marks a null gender. This inner check repeats the outer one and always passes here.
            if (consultationDirty != 0L) {
                if (genderNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                // Bit 16 marks a non-null date of birth to test for emptiness; bit 32 marks a null
                // one.
                dirtyFlags |= dobNull ? 32L : 16L;
            }
        } else {
            genderNull = false;
            dobNull = false;
            sessionIdText = null;
            patientIdText = null;
            name = null;
            startDate = null;
            status = null;
            gender = null;
            dob = null;
        }
        // a dash is shown for a missing or empty gender / date of birth
        boolean genderDash = (0x1000L & dirtyFlags) != 0L && (gender != null ? gender.length() : 0) == 0;
        boolean dobDash = (0x10L & dirtyFlags) != 0L && (dob != null ? dob.length() : 0) == 0;
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0L) {
            // Example: a null gender sets genderNull, so genderDash becomes true and the view
            // shows "-" with the neutral icon; a gender of "" also reaches a dash through the
            // length test above.
            if (dobNull) {
                dobDash = true;
            }
            if (genderNull) {
                genderDash = true;
            }
            if (changedFlags != 0L) {
                // Bits 32768 and 16384 record whether the date of birth shows a dash.
                dirtyFlags |= dobDash ? 32768L : 16384L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (genderDash) {
                    // A dash skips the icon and name lookup: bits 0x40 (icon) and 0x400 (name) are
                    // set only for a real gender, while 0x80 and 0x800 mark the dash case.
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                }
            }
        } else {
            genderDash = false;
            dobDash = false;
        }
        Drawable genderIcon;
        String genderName;
        // Runs only for a non-empty gender. The value "1" picks the male icon and string; any
        // other non-empty value, for example "2" or "M", picks female.
        if ((0x440L & dirtyFlags) != 0L) {
            boolean male;
            if (gender != null) {
                male = gender.equals("1");
            } else {
                male = false;
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                // Bits 4/8 and 256/512 record the female or male choice for the icon and for the
                // name.
                dirtyFlags |= male ? 8L : 4L;
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                dirtyFlags |= male ? 512L : 256L;
            }
            // The drawable is resolved against backImage's context; the name string comes from
            // genderView's resources.
            genderIcon = (dirtyFlags & 0x40L) != 0L
                    ? AppCompatResources.getDrawable(backImage.getContext(),
                    male ? com.ixrevio.doctorsapp.R.drawable.ic_male_sign
                    : com.ixrevio.doctorsapp.R.drawable.ic_female_sign) : null;
            genderName = (dirtyFlags & 0x400L) != 0L
                    ? genderView.getResources()
                    .getString(male ? com.ixrevio.doctorsapp.R.string.male : com.ixrevio.doctorsapp.R.string.female)
                    : null;
        } else {
            genderName = null;
            genderIcon = null;
        }
        long bindFlags = dirtyFlags & 3L;
        // A date of birth passes through unchanged unless it is null or empty, which shows "-"; no
        // date formatting happens here.
        String dobText = bindFlags != 0L ? dobDash ? "-" : dob : null;
        String genderText;
        if (bindFlags != 0L) {
            if (genderDash) {
                // In the dash case the null icon is replaced by the neutral ic_gender drawable, so
                // backImage shows it beside the dash.
                genderIcon = AppCompatResources.getDrawable(backImage.getContext(), com.ixrevio.doctorsapp.R.drawable.ic_gender);
            }
            genderText = genderDash ? "-" : genderName;
        } else {
            genderText = null;
            genderIcon = null;
        }
        // All views are written together, and only on a 0x1 or 0x2 pass; start date and status are
        // shown exactly as the response holds them.
        if (bindFlags != 0L) {
            backImage.setImageDrawable(genderIcon);
            BindingAdapters.setText(nameView, name);
            BindingAdapters.setText(sessionIdView, sessionIdText);
            BindingAdapters.setText(patientIdView, patientIdText);
            BindingAdapters.setText(genderView, genderText);
            BindingAdapters.setText(startDateView, startDate);
            BindingAdapters.setText(dobView, dobText);
            BindingAdapters.setText(statusView, status);
        }
    }

    @Override
    public final void setConsultation(@Nullable ConsultationDetailResponseData consultation) {
        // The field is set before the flag, so the pass that requestRebind schedules reads the new
        // value; notifyChange tells observers of this binding that it changed.
        this.mConsultation = consultation;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than OR-ing into them: 0x2 alone is enough because every
            // step tests bits 0x1 and 0x2 together.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so this binding cannot be filled through
        // setVariable; callers must use setConsultation.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
