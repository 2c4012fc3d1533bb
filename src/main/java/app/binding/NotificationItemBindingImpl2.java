/*
 * Implements the notification row binding. The public constructor lets ViewDataBinding.mapBindings
 * collect the layout's views into a seven-slot array, and the private constructor hands those
 * slots to the superclass. A dirty-bit mask then decides when executeBindings copies the
 * notification's message and formatted time into their text views. setNotification and
 * invalidateAll only set bits and call requestRebind. The view updates happen later, in
 * executeBindings, which takes and clears the bits under the object lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixrevio.doctorsapp.R;

import adapters.BindingAdapters;

public final class NotificationItemBindingImpl2 extends NotificationItemBinding2 {
    /**
     * Maps layout ids to slots in the bindings array, filling slots 3 to 6. Slots 0 to 2 have no
     * entry here, yet the constructor still reads them.
     */
    public static final SparseIntArray BINDING_VIEW_IDS = new SparseIntArray();
    static {
        BINDING_VIEW_IDS.put(R.id.ivNotificationUnRead, 3);
        BINDING_VIEW_IDS.put(R.id.tvNotificationTitleContentUnRead, 4);
        BINDING_VIEW_IDS.put(R.id.ivTimeUnRead, 5);
        BINDING_VIEW_IDS.put(R.id.btn_link_action, 6);
    }
    // bit 0: notification changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;
    public NotificationItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size is 7, which covers indices 0 to 6 as read below; the null argument means
        // there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, BINDING_VIEW_IDS));
    }
    // bindings holds the views found in the layout, indexed as mapped above
    private NotificationItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clears the tags on the three views taken from slots 0 to 2, none of which has an entry
        // in BINDING_VIEW_IDS.
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be recovered
        // later from that view.
        root.setTag(R.id.dataBinding, this);
        // Like every other access to dirtyFlags, this write is synchronized, since executeBindings
        // reads and clears the flags under the same lock.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Schedules the first executeBindings so the texts are set even if setNotification is
        // never called; with no notification, both texts receive null.
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        // True while either bit is still set, that is, until executeBindings has taken the flags.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void setNotification(com.ixrevio.doctorsapp.entities.notification.NotificationData Notification) {
        // The model is assigned before the flag is raised, so a pass that takes bit 0 under the
        // lock afterwards reads the new model.
        this.notification = Notification;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copy and clear under the lock. Any change flagged after this point sets fresh bits and
        // triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String notificationTimeAgo = null;
        java.lang.String notificationMessage = null;
        // Read once into a local so that both getters use the same object throughout this pass.
        com.ixrevio.doctorsapp.entities.notification.NotificationData notification = this.notification;

        // The mask 0x3 tests both bits. After setNotification alone the flags are 0x1, and 0x1 &
        // 0x3 = 1, so the texts refresh. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2,
        // with the same result.
        if ((dirtyFlags & 0x3L) != 0) {
                if (notification != null) {
                    // read notification.formattedTime()
                    notificationTimeAgo = notification.formattedTime();
                    // read notification.getMessage()
                    notificationMessage = notification.getMessage();
                }
        }
        // Same test as above; when it passes with a null notification, both texts receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.messageText, notificationMessage);
            BindingAdapters.setText(this.timeText, notificationTimeAgo);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, replacing any pending bits rather than adding to
            // them; bit 1 alone still passes the 0x3 test.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId, so the notification can be set only through
        // setNotification, never by a generic variable id.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so every field change callback is reported as
        // unhandled.
        return false;
    }
}
