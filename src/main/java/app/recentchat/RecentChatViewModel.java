/*
 * Declares a ViewModel with no fields or methods of its own.
 */
package app.recentchat;

import androidx.lifecycle.ViewModel;

public final class RecentChatViewModel extends ViewModel {
}
