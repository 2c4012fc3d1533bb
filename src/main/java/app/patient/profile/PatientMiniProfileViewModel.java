package app.patient.profile;

import androidx.lifecycle.ViewModel;

/**
* ViewModel of the patient mini profile sheet
*/
public final class PatientMiniProfileViewModel extends ViewModel {}
