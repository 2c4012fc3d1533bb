package app.consultation.list;

/**
 * The open-consultations tab of ConsultationTabsFragment: the paged, searchable list of
 * app.call.OpenConsultationFragment.
 */
public final class OpenConsultationFragment extends app.call.OpenConsultationFragment {
    public static final int INITIAL_OFFSET = 0;

    /**
     * Empties the list and loads the first page again.
     */
    public final void resetAndLoad() {
        resetAndReload();
    }
}
