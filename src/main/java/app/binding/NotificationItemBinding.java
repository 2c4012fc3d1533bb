/*
 * Holds the views of one notification row, received after they have been found and kept as public
 * finals: the link action button, the notification and time icons, the container, and the message,
 * title and time text views. The row shown is held in mNotification and set through
 * setNotification, which a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.ixrevio.doctorsapp.entities.notification.NotificationData;

public abstract class NotificationItemBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final com.google.android.material.button.MaterialButton btnLinkAction;

  public final androidx.appcompat.widget.AppCompatImageView ivNotification;

  public final androidx.appcompat.widget.AppCompatImageView ivTime;

  public final LinearLayout container;

  public final com.google.android.material.textview.MaterialTextView tvMessage;

  public final com.google.android.material.textview.MaterialTextView tvTitle;

  public final com.google.android.material.textview.MaterialTextView tvTime;

  public NotificationData mNotification;

  public NotificationItemBinding(Object _bindingComponent, View _root,
      com.google.android.material.button.MaterialButton btnLinkAction,
      androidx.appcompat.widget.AppCompatImageView ivNotification,
      androidx.appcompat.widget.AppCompatImageView ivTime, LinearLayout container,
      com.google.android.material.textview.MaterialTextView tvMessage,
      com.google.android.material.textview.MaterialTextView tvTitle,
      com.google.android.material.textview.MaterialTextView tvTime) {
    // The trailing 0 means no observable local fields are tracked for this row.
    super(_bindingComponent, _root, 0);
    this.btnLinkAction = btnLinkAction;
    this.ivNotification = ivNotification;
    this.ivTime = ivTime;
    this.container = container;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the notification and defer the view updates to a later rebind.
   */
  public abstract void setNotification(NotificationData notification);
}
