/*
 * Drives three dashboard sections from three strings. The constructor maps the inflated tree into
 * 22 slots, passes the id-mapped views to the base class, keeps three containers and three text
 * views, and marks everything dirty. Each setter sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then handles each section on its own: when that section's bit or the
 * invalidate-all bit is set, it writes the text and hides the container if the string equals "0",
 * showing it otherwise.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.ixrevio.doctorsapp.R;

public final class DashboardBindingImpl extends DashboardBinding  {

    /**
     * Slots 1 to 6 are the three section containers and their text views, found without ids; slots
     * 7 to 21 come from this map. All must stay below the 22 passed to ViewDataBinding.mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This id comes from another library's R class, so the toolbar is found by that id and not
        // by one from this app's resources.
        sViewsWithIds.put(com.yalantis.ucrop.R.id.action_bar, 7);
        sViewsWithIds.put(R.id.swipe_refresh, 8);
        sViewsWithIds.put(R.id.pb, 9);
        sViewsWithIds.put(R.id.ll_content, 10);
        sViewsWithIds.put(R.id.cl_on_call_container, 11);
        sViewsWithIds.put(R.id.img_on_call, 12);
        sViewsWithIds.put(R.id.tv_on_call_title, 13);
        sViewsWithIds.put(R.id.tv_on_call_name, 14);
        sViewsWithIds.put(R.id.btn_claim_call, 15);
        sViewsWithIds.put(R.id.cv_search_patient, 16);
        sViewsWithIds.put(R.id.cv_consultation, 17);
        sViewsWithIds.put(R.id.cv_sessions, 18);
        sViewsWithIds.put(R.id.cv_lab_draft, 19);
        sViewsWithIds.put(R.id.cv_ixrevio_bundles, 20);
        sViewsWithIds.put(R.id.cv_insurance_bundles, 21);
    }
    // bit 0: first section, bit 1: second section, bit 2: third section, bit 3: invalidate all
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    public final com.google.android.material.textview.MaterialTextView mboundView2;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    public final com.google.android.material.textview.MaterialTextView mboundView4;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    public final com.google.android.material.textview.MaterialTextView mboundView6;
    public DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast in the base constructor's parameter order, not in slot order. For
        // example, slot 7 is the toolbar, slot 15 the claim-call button and slot 11 the on-call
        // container.
        super(bindingComponent, root
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.mboundView6.setTag(null);
        // Storing this binding under R.id.dataBinding lets a later lookup on the same root return
        // this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 8 is the invalidate-all bit (bit 3), so the first pass fills all three sections.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Takes and zeroes the flags under the lock, so a setter call after this point sets a new
        // bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so one pass works on a single set of values even
        // if a setter runs meanwhile.
        java.lang.String firstSection = mFirstSection;
        java.lang.String secondSection = mSecondSection;
        java.lang.String thirdSection = mThirdSection;
        int firstSectionVisibility = 0;
        int secondSectionVisibility = 0;
        int thirdSectionVisibility = 0;

        // 0x9 combines bit 0 (first section) with bit 3 (invalidate all). For example,
        // setFirstSection("5") alone gives dirtyFlags 0x1, and 0x1 & 0x9 = 1, so only this block
        // and its matching write run.
        if ((dirtyFlags & 0x9L) != 0) {
                // read "0".equals(firstSection)
                boolean firstSectionIsZero = "0".equals(firstSection);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= firstSectionIsZero ? 0x80L : 0x40L;
            }
                // Only the exact string "0" hides the section. null, "" and "00" leave it visible,
                // because "0".equals returns false for each of them.
                firstSectionVisibility = firstSectionIsZero ? View.GONE : View.VISIBLE;
        }
        // 0xa combines bit 1 (second section) with bit 3 (invalidate all).
        if ((dirtyFlags & 0xaL) != 0) {
                // read "0".equals(secondSection)
                boolean secondSectionIsZero = "0".equals(secondSection);
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= secondSectionIsZero ? 0x20L : 0x10L;
            }
                secondSectionVisibility = secondSectionIsZero ? View.GONE : View.VISIBLE;
        }
        // 0xc combines bit 2 (third section) with bit 3 (invalidate all).
        if ((dirtyFlags & 0xcL) != 0) {
                // read "0".equals(thirdSection)
                boolean thirdSectionIsZero = "0".equals(thirdSection);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= thirdSectionIsZero ? 0x200L : 0x100L;
            }
                thirdSectionVisibility = thirdSectionIsZero ? View.GONE : View.VISIBLE;
        }
        // The writes use the same masks as the reads, so a section whose bit is clear keeps the
        // visibility and text it already had.
        if ((dirtyFlags & 0x9L) != 0) {
                this.mboundView1.setVisibility(firstSectionVisibility);
            // The text is written even when the section is hidden, so a hidden section's text view
            // still holds "0".
            BindingAdapters.setText(this.mboundView2, firstSection);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                this.mboundView3.setVisibility(secondSectionVisibility);
            BindingAdapters.setText(this.mboundView4, secondSection);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.mboundView5.setVisibility(thirdSectionVisibility);
            BindingAdapters.setText(this.mboundView6, thirdSection);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setThirdSection(String thirdSection) {
        mThirdSection = thirdSection;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setFirstSection(String firstSection) {
        mFirstSection = firstSection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSecondSection(String secondSection) {
        mSecondSection = secondSection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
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
