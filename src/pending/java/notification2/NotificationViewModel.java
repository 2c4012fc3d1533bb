package notification2;

import androidx.lifecycle.v0_2;

/**
 * Has no fields or methods beyond its no-argument constructor.
 */
public final class NotificationViewModel extends v0_2 {

    public NotificationViewModel() {
    }
}
