/*
 * Builds SignUpFormBinding for a layout with no bound expressions. The constructor collects 18
 * slots through mapBindings: index 0 is the root LinearLayout and 1 to 17 are the views listed in
 * VIEW_IDS. It passes fifteen of them to the superclass, tags the root with this binding and
 * schedules one rebind. Rebinds only reset mDirtyFlags, and no variables are accepted.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.R;

public final class SignUpFormBindingImpl extends SignUpFormBinding  {

    /**
     * Slot numbers must match the bindings indices the constructor reads. tilPassword (12) and
     * tilConfirmPassword (14) are placed in the array but passed to no field.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ivBackArrow, 1);
        VIEW_IDS.put(R.id.ivAddPicture, 2);
        VIEW_IDS.put(R.id.tvAddPicture, 3);
        VIEW_IDS.put(R.id.etName, 4);
        VIEW_IDS.put(R.id.tilEmail, 5);
        VIEW_IDS.put(R.id.etEmail, 6);
        VIEW_IDS.put(R.id.ccp, 7);
        VIEW_IDS.put(R.id.til_phone, 8);
        VIEW_IDS.put(R.id.etPhoneNumber, 9);
        VIEW_IDS.put(R.id.til_gender, 10);
        VIEW_IDS.put(R.id.edt_gender, 11);
        VIEW_IDS.put(R.id.tilPassword, 12);
        VIEW_IDS.put(R.id.etPassword, 13);
        VIEW_IDS.put(R.id.tilConfirmPassword, 14);
        VIEW_IDS.put(R.id.etConfirmPassword, 15);
        VIEW_IDS.put(R.id.btSubmit, 16);
        VIEW_IDS.put(R.id.llContactUs, 17);
    }
    /**
     * Pending bits: the constructor and invalidateAll set 0x1, and executeBindings clears them to
     * 0.
     */
    public long mDirtyFlags = -1L;

    public SignUpFormBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 18 slots, one more than the highest index in VIEW_IDS, because slot 0 is reserved for
        // the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_IDS));
    }

    private SignUpFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass order: slot 16 (btSubmit) first, then 7 (ccp), 11, 15,
        // 6, 4, 13, 9, 2, 1, 17, 5, 10, 8 and 3. Changing a number in VIEW_IDS without updating
        // these indices hands views to the wrong fields or fails a cast.
        super(bindingComponent, root,
                (MaterialButton) bindings[16],
                (CountryCodePicker) bindings[7],
                (TextInputEditText) bindings[11],
                (TextInputEditText) bindings[15],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[13],
                (TextInputEditText) bindings[9],
                (AppCompatImageView) bindings[2],
                (AppCompatImageButton) bindings[1],
                (LinearLayout) bindings[17],
                (TextInputLayout) bindings[5],
                (TextInputLayout) bindings[10],
                (TextInputLayout) bindings[8],
                (AppCompatTextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the first pass, which only clears the 0x1 bit set just above.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
