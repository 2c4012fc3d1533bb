/*
 * Binds one call-request list item. The constructor maps the item layout into 8 slots, passes
 * seven of them to the parent binding and keeps slot 2 as the session-id text. setCallRequest
 * stores the record, sets bit 1 and requests a rebind. executeBindings then writes the session id
 * prefixed with SID : # and the name, followed by the attempt count in brackets when there was
 * more than one attempt.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;

import adapters.BindingAdapters;
import de.hdodenhof.circleimageview.CircleImageView;

public final class CallRequestItemBinding3 extends CallRequestItemBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * Session-id text from slot 2, held here because the parent constructor takes no argument for
     * it.
     */
    public final MaterialTextView tvSessionId;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.profile_pic, 3);
        sparseIntArray.put(R.id.iv_incoming_or_outgoing, 4);
        sparseIntArray.put(R.id.ivCallType, 5);
        sparseIntArray.put(R.id.tvCallType, 6);
        sparseIntArray.put(R.id.tvDate, 7);
    }

    public CallRequestItemBinding3(DataBindingComponent component, View view) {
        // 8 slots, indices 0 to 7: the table covers 3 to 7, and slots 0 to 2 are tagged views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private CallRequestItemBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (LinearLayout) bindings[0], (CircleImageView) bindings[3], (MaterialTextView) bindings[6], (MaterialTextView) bindings[7], (MaterialTextView) bindings[1]);
        // Replaced at once by 2, the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        MaterialTextView str_text1 = (MaterialTextView) bindings[2];
        this.tvSessionId = str_text1;
        str_text1.setTag(null);
        this.nameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str_text = null;
        CallRequestResponseListData value = this.callRequest;
        String sessionIdStr = null;
        String nameStr = null;
        // Stays 0 when no record is set, so a null record never shows a count.
        int attemptsInt = 0;
        boolean greaterAttempts = false;
        // bit 1: call request set, bit 2: full rebind; bits 8/4 record whether attempts exceed one
        if ((dirtyFlags & 3L) != 0) {
            if (value != null) {
                sessionIdStr = value.getSessionId();
                nameStr = value.getName();
                attemptsInt = value.getAttempts();
            }
            // Concatenation turns a null session id into the text SID : #null; with id 42 the text
            // is SID : #42.
            sessionIdStr = ("SID : #" + sessionIdStr);
            // Strictly greater than one: 1 attempt shows the bare name, while 3 attempts append
            // (3) after a space.
            greaterAttempts = attemptsInt > 1;
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= greaterAttempts ? 8L : 4L;
            }
        }
        String stringForIntAtten = null;

        // Bits 8 and 4 live only in this local copy. The count text is built only on the bit-8
        // branch and otherwise stays null, which is never read because the ternary below then
        // picks the empty string.
        if ((dirtyFlags & 8L) != 0) {
            stringForIntAtten = ((" (" + attemptsInt) + ")");
        }

        if ((dirtyFlags & 3L) != 0) {
            // For name N with 3 attempts this gives N (3); a null name gives the text null.
            str_text = (nameStr + (greaterAttempts ? stringForIntAtten : ""));
        }

        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.setText(this.tvSessionId, sessionIdStr);
            BindingAdapters.setText(this.nameText, str_text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setCallRequest(CallRequestResponseListData callRequestResponseListData) {
        // Stored before the flag and rebind request so the next pass reads it.
        this.callRequest = callRequestResponseListData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
