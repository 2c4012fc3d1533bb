/*
 * Declares the views of a notification row and the NotificationData shown in it.
 * NotificationItemBindingImpl2 supplies these views from the layout and implements setNotification
 * to store the model and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.notification.NotificationData;

public abstract class NotificationItemBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton linkActionButton;
    public final AppCompatImageView notificationIcon;
    public final AppCompatImageView timeIcon;
    public final LinearLayout rootLayout;
    public final MaterialTextView messageText;
    public final MaterialTextView titleText;
    public final MaterialTextView timeText;
    /**
     * Written by the subclass's setNotification and read in its executeBindings; when it is null,
     * the bound texts are set to null.
     */
    public NotificationData notification;

    static {
        DEFAULT_VALUE = 0;
    }

    public NotificationItemBinding2(Object _bindingComponent, View _root, MaterialButton linkActionButton, AppCompatImageView notificationIcon, AppCompatImageView timeIcon, LinearLayout rootLayout, MaterialTextView messageText, MaterialTextView titleText, MaterialTextView timeText) {
        // The 0 passed to ViewDataBinding means no observed local fields are registered for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.linkActionButton = linkActionButton;
        this.notificationIcon = notificationIcon;
        this.timeIcon = timeIcon;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.titleText = titleText;
        this.timeText = timeText;
    }
    public abstract void setNotification(NotificationData notification);
}
