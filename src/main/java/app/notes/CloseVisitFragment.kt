package app.notes

/** Holds the result key under which a note written while closing a visit comes back. */
class CloseVisitFragment {
    companion object {
        const val NOTES_KEY = "close_visit_notes"
    }
}
