/*
 * Declares an empty view model with no state or behavior of its own.
 */
package app.chat2;

import androidx.lifecycle.ViewModel;

public final class ConsultationChatViewModel extends ViewModel {}
