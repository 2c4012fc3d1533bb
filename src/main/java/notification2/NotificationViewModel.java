/*
 * Declares an empty ViewModel that holds no state or behaviour.
 */
package notification2;

import androidx.lifecycle.ViewModel;

public final class NotificationViewModel extends ViewModel {

    public NotificationViewModel() {
    }
}
