/*
 * Declares no state or methods, so only the base ViewModel behaviour applies.
 */
package app.profile;

import androidx.lifecycle.ViewModel;

public final class EditProfileViewModel extends ViewModel {}
