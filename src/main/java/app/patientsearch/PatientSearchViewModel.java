/*
 * Holds no state or behavior beyond what ViewModel itself provides.
 */
package app.patientsearch;

import androidx.lifecycle.ViewModel;

public final class PatientSearchViewModel extends ViewModel {}
