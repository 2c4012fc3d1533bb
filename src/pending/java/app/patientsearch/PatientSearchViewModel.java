package app.patientsearch;

import androidx.lifecycle.v0_2;

/**
 * Declares no members of its own; all behaviour comes from the superclass.
 */
public final class PatientSearchViewModel extends v0_2 {}
