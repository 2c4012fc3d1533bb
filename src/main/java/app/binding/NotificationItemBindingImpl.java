/*
 * Fills a notification row from NotificationData. The constructor maps the inflated tree into
 * seven slots, passes them to the base class, clears the tags on the container, message and time
 * views, and marks everything dirty. setNotification and invalidateAll set bits and request a
 * rebind. executeBindings takes and clears those bits, reads the message and the formatted time,
 * and writes them through BindingAdapters.setText. The title, icons and button are exposed but
 * never written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.notification.NotificationData;

public final class NotificationItemBindingImpl extends NotificationItemBinding  {

    /**
     * Slots 0 to 2 are the container, message and time views, found without ids; slots 3 to 6 come
     * from this map. All must stay below the 7 passed to ViewDataBinding.mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivNotification, 3);
        sViewsWithIds.put(R.id.tvNotificationTitleContent, 4);
        sViewsWithIds.put(R.id.ivTime, 5);
        sViewsWithIds.put(R.id.btn_link_action, 6);
    }
    // bit 0: notification, bit 1: invalidate all
    public long mDirtyFlags = -1L;
    public NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the container, is this row's root. Slot 4 becomes tvTitle and slot 1 becomes
        // tvMessage, following the base constructor's parameter order.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // The tags are cleared through the base class fields, which the super call has already
        // assigned.
        this.container.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTime.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 2 is the invalidate-all bit, so the first pass writes both texts even before any
            // notification is set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and zeroes the flags under the lock, so a later setNotification sets a new bit
        // and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationMessage = null;
        java.lang.String notificationFormattedTime = null;
        com.ixrevio.doctorsapp.entities.notification.NotificationData notification = mNotification;

        // 0x3 covers both the notification bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no notification, both texts stay null and are passed to setText as null.
                if (notification != null) {
                    // read notification.formattedTime
                    notificationFormattedTime = notification.formattedTime();
                    // read notification.message
                    notificationMessage = notification.getMessage();
                }
        }
        // The writes use the same mask as the reads, so the views change only after a new
        // notification or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.tvMessage, notificationMessage);
            BindingAdapters.setText(this.tvTime, notificationFormattedTime);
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
    public final void setNotification(NotificationData notification) {
        // The field is stored before bit 0 is set. The views update on the scheduled rebind, not
        // during this call.
        mNotification = notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit, which the 0x3 mask covers.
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
