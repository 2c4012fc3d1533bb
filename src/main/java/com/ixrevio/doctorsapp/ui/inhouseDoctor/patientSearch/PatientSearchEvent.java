package com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch;

import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientItem;

/**
 * Events from the patient search screen. The adapter sends only ItemSelected and ItemAction; it
 * never sends SearchQuery.
 */
public abstract class PatientSearchEvent {

    /** Carries a patient search query. */
    public static final class SearchQuery extends PatientSearchEvent {
        public final String query;
        public SearchQuery(String query) { this.query = query; }
    }

    /** Sent when a patient row is tapped. */
    public static final class ItemSelected extends PatientSearchEvent {
        public final SearchPatientItem item;
        public ItemSelected(SearchPatientItem item) { this.item = item; }
    }

    /** Sent when the secondary action on a patient row is tapped. */
    public static final class ItemAction extends PatientSearchEvent {
        public final SearchPatientItem item;
        public ItemAction(SearchPatientItem item) { this.item = item; }
    }
}
