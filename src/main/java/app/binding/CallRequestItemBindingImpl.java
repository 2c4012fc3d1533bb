/*
 * Fills a call request row from a CallRequestResponseListData. The constructor maps the inflated
 * tree into a nine-slot array, hands the id-mapped views to the base class, keeps three more text
 * views and marks everything dirty. setCallRequest and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, reads
 * name, session id and date from the row, and writes the three texts through
 * BindingAdapters.setText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;


public final class CallRequestItemBindingImpl extends CallRequestItemBinding  {

    /**
     * Slots 1 to 3 are the name, session id and date views, found without ids and kept only in
     * this class; slots 4 to 8 come from this map. Every slot must stay below the 9 passed to
     * ViewDataBinding.mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_call_type, 4);
        sViewsWithIds.put(R.id.ic_gender, 5);
        sViewsWithIds.put(R.id.gender, 6);
        sViewsWithIds.put(R.id.accept, 7);
        sViewsWithIds.put(R.id.reject, 8);
    }
    // bit 0: callRequest, bit 1: invalidate all
    public long mDirtyFlags = -1L;
    public final com.google.android.material.textview.MaterialTextView mboundView1;
    public final com.google.android.material.textview.MaterialTextView mboundView2;
    public final com.google.android.material.textview.MaterialTextView mboundView3;
    public CallRequestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Delegates to the private constructor so that one mapBindings array can be unpacked into
        // the base constructor's arguments, which must all be given in the single super call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private CallRequestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        ((MaterialCardView) bindings[0]).setTag(null);
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Storing this binding under R.id.dataBinding lets a later lookup on the same root view
        // return this instance instead of binding again.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 2 is the invalidate-all bit, so the first pass matches the 0x3 mask and writes all
            // three texts, even before setCallRequest is called.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and zeroes mDirtyFlags under the lock, so a setter that runs after this point
        // sets a fresh bit and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sessionIdText = null;
        java.lang.String gCallRequestGetDate = null;
        java.lang.String gCallRequestGetName = null;
        java.lang.String nameText = null;
        com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData callRequest = mCallRequest;
        java.lang.String gCallRequestGetSessionId = null;

        // 0x3 covers both the callRequest bit and the invalidate-all bit. For example, after only
        // setCallRequest, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null row, the name, session id and date all stay null.
                if (callRequest != null) {
                    // read callRequest.getDate()
                    gCallRequestGetDate = callRequest.getDate();
                    // read callRequest.getSessionId()
                    gCallRequestGetSessionId = callRequest.getSessionId();
                    // read callRequest.getName()
                    gCallRequestGetName = callRequest.getName();
            }


                // "SID : #" followed by the session id
                sessionIdText = ("SID : #" + gCallRequestGetSessionId);


                // A null name becomes an empty string, but the session id is concatenated as it
                // is: id 42 gives "SID : #42", and a null id gives "SID : #null".
                nameText = (gCallRequestGetName != null ? gCallRequestGetName : "");
        }
        // The writes use the same mask as the reads, so the views are touched only after a row
        // change or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.mboundView1, nameText);
            BindingAdapters.setText(this.mboundView2, sessionIdText);
            // The date has no fallback, so a null date reaches BindingAdapters.setText unchanged.
            BindingAdapters.setText(this.mboundView3, gCallRequestGetDate);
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
    public final void setCallRequest(CallRequestResponseListData callRequest) {
        // The field is written before the dirty bit is set. notifyChange informs observers of this
        // binding, and requestRebind schedules executeBindings.
        mCallRequest = callRequest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the invalidate-all bit instead of ORing it in; the 0x3 mask
            // already covers that bit.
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
