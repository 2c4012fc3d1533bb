package app.notes

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.BlankFieldException
import app.common.LocalFormNotSyncedException
import app.common.booleanOrFalse
import app.common.dismissFragmentProgress
import app.common.showFragmentProgress
import app.common.showFragmentToast
import app.common.stringOrEmpty
import app.binding.EmptyStateBinding
import app.imagezoom.PermissionFragment
import app.listeners3.DispatchingClickListener
import app.layouts.Pusher
import app.network.Result
import app.ui.addnote.AddNoteViewModel
import app.binding.AuthorView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.consultationDetails.Notes
import com.ixrevio.doctorsapp.entities.consultationDetails.Subject
import com.ixrevio.doctorsapp.entities.diagnosisSuggestion.SuggestionItem
import consultation.listeners.ConsultationUiState
import kotlin.math.roundToInt
import ui.suggestion.SuggestionAdapter

/**
 * Lists one note per consultation subject, opens a suggestion popup under the note being typed,
 * and sends notes through notesViewModel. onCreate reads the arguments, onCreateView builds the
 * views and the adapter, and onViewCreated fills the list. submitNotes reloads the list from the
 * server reply.
 */
class NotesFragment : PermissionFragment() {

    /**
     * Scoped to this fragment, unlike saveViewModel below, which is shared with the host activity
     * and receives the required-notes flags after a save.
     */
    private val notesViewModel: AddNoteViewModel by viewModels()
    private val saveViewModel: ConsultationUiState by activityViewModels()
    /**
     * Snapshot of models as last loaded or saved. validateNotes compares models against it to tell
     * whether the form has unsaved local edits.
     */
    private val originalModels = ArrayList<Notes>()
    @JvmField
    var suggestionPopup: PopupWindow? = null
    @JvmField
    var popupBinding: AuthorView? = null
    /**
     * Set from the adapter on each non-blank edit and reset to a no-op on blank text, so a
     * suggestion is only applied to the note that asked for it.
     */
    @JvmField var onSuggestionSelected: (SuggestionItem) -> Unit = { }
    /**
     * Kept so that its observers can be removed before the next fetch starts.
     */
    private var suggestionRequest: LiveData<*>? = null
    /**
     * Lazy, so one adapter is created on first use and reused each time the popup is shown.
     */
    val suggestionAdapter by lazy {
        SuggestionAdapter(SuggestionClickHandler(this))
    }

    private lateinit var screen: Pusher
    private lateinit var adapter: NotesAdapter
    /**
     * Read from the arguments in onCreate. It picks the button text and tells onViewCreated
     * whether to rebuild models from subjects.
     */
    var isClosed: Boolean = false
    var consultationId: Int? = null
    /**
     * Public lateinit. onCreate reads it from the arguments only when it has not already been set.
     */
    lateinit var models: ArrayList<Notes>
    private lateinit var subjects: ArrayList<Subject>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_notes_list, container, false)
        // Required child views; a missing one is reported by its resource name
        val saveButton = ViewBindings.findChildViewById<View>(view, R.id.btn_save_notes) as MaterialButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.btn_save_notes)
            )
        val include = ViewBindings.findChildViewById<View>(view, R.id.inc)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.inc)
            )
        val emptyState = EmptyStateBinding.bind(include)
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rv) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv)
            )
        // Groups the root, save button, empty state and list so the other methods can reach them
        // through screen.
        screen = Pusher(view as FrameLayout, saveButton, emptyState, recyclerView, 5)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is built only once per fragment instance. A recreated view reuses it, with
        // the isClosed value it captured the first time.
        if (!::adapter.isInitialized) {
            // The adapter calls this with the typed text, the view to anchor the popup to, and the
            // callback that applies a chosen suggestion.
            adapter = NotesAdapter(isClosed) { text, anchorView, onSuggestionSelect ->
                if (text.isBlank()) {
                    onSuggestionSelected = { /* no-op */ }
                    suggestionPopup?.dismiss()
                    return@NotesAdapter
                }
                onSuggestionSelected = onSuggestionSelect

                // The popup and its views are built on the first non-blank edit and then reused
                // for later edits.
                if (suggestionPopup == null) {
                    val popupView = layoutInflater.inflate(R.layout.popup_suggestions, null, false)
                    val progressBar = ViewBindings.findChildViewById<View>(popupView, R.id.pb) as ProgressBar?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + popupView.resources.getResourceName(R.id.pb)
                        )
                    val suggestionsList = ViewBindings.findChildViewById<View>(popupView, R.id.rv_recycler_view2) as RecyclerView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                popupView.resources.getResourceName(R.id.rv_recycler_view2)
                        )
                    popupBinding = AuthorView(11, popupView as FrameLayout, progressBar, suggestionsList)

                    // Full width, with a fixed height taken from a dimension resource.
                    suggestionPopup = PopupWindow(
                        popupBinding?.root,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen._150sdp),
                    )

                    (popupBinding?.rv as RecyclerView?)?.layoutManager = LinearLayoutManager(requireContext())
                    (popupBinding?.rv as RecyclerView?)?.adapter = suggestionAdapter
                }

                // Drops the popup below the anchor, raised by a fifth of the anchor's height. For
                // example, a 100 px anchor gives a y offset of -20.
                suggestionPopup?.showAsDropDown(
                    anchorView,
                    0,
                    (anchorView.height * -0.2).roundToInt(),
                    Gravity.TOP
                )
                // Clears the old results and shows the progress bar until the new response
                // arrives.
                suggestionAdapter.submitList(emptyList())
                (popupBinding?.pb as ProgressBar?)?.isVisible = true
                // Only the latest request is observed, so a slower reply to older text cannot fill
                // the list after a newer one.
                suggestionRequest?.removeObservers(this)
                suggestionRequest = notesViewModel.fetchSuggestions(text)
                    .also { it.observe(this, SuggestionResponseHandler(this)) }
            }
        }
        (screen.rv as RecyclerView).adapter = adapter
        return screen.root as FrameLayout
    }

    override fun onDestroyView() {
        // Closes the popup before the view goes away, so it is not left showing over a destroyed
        // view.
        suggestionPopup?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = run {
        super.onViewCreated(view, savedInstanceState)
        (screen.button as MaterialButton).setText(
            when (isClosed) {
                true -> {
                    R.string.add_notes
                }

                false -> {
                    R.string.save
                }
            }
        )

        // The save button's own handler (the hub's case 14): it saves each subject's note (a picked
        // diagnosis suggestion as its code), or asks for a note on a closed consultation.
        (screen.button as MaterialButton).setOnClickListener(DispatchingClickListener(this, 14))

        // For an open consultation, models is rebuilt so that it holds exactly one entry per
        // subject, in subject order.
        if (!isClosed) {
            // One entry per subject, taking the existing note for that subject when there is one
            models = subjects
                .map {
                    Notes(
                        subject = it.key.stringOrEmpty(),
                        localizedSubject = it.value.stringOrEmpty()
                    )
                }
                .mapTo(ArrayList()) { subjectNote ->
                    models.firstOrNull { it.subject == subjectNote.subject } ?: subjectNote
                }
            // The snapshot holds copies of the items, not the same objects, so edits to models'
            // items show up as differences in validateNotes.
            originalModels.clear()
            originalModels.addAll(models.map { it.copy() })
        }

        // An empty list shows the empty-state message; otherwise that view is hidden.
        when (models.isEmpty()) {
            true -> {
                ((screen.emptyState as EmptyStateBinding).root as LinearLayout).isVisible = true
                ((screen.emptyState as EmptyStateBinding).text as MaterialTextView).text =
                    getString(R.string.no_data_notes)
            }

            false -> {
                ((screen.emptyState as EmptyStateBinding).root as LinearLayout).isVisible = false
            }
        }
        adapter.submitList(models)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each missing list shows a toast, finishes the host activity and returns from onCreate
        // early, so the result listener below is never registered.
        if (!::models.isInitialized) {
            // From API 33 the typed getter is used; older versions use the untyped one.
            models = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArrayList("models", Notes::class.java)
            } else {
                arguments?.getParcelableArrayList<Notes>("models")
            }) ?: return showFragmentToast(getString(R.string.something_went_wrong))
                .apply {
                    requireActivity().finish()
                }
        }
        if (!::subjects.isInitialized) {
            subjects = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArrayList("subjects", Subject::class.java)
            } else {
                arguments?.getParcelableArrayList<Subject>("subjects")
            }) ?: return showFragmentToast(getString(R.string.something_went_wrong))
                .apply {
                    requireActivity().finish()
                }
        }
        // Defaults to false when there are no arguments.
        isClosed = arguments?.getBoolean("isClosed") ?: false
        // Null only when the arguments are missing. Bundle.getInt returns 0 when just the key is
        // absent.
        consultationId = arguments?.getInt("consultationId")
        // Listens for a note sent back by a child fragment under NOTES_KEY and submits it for this
        // consultation. A missing string is sent as empty.
        childFragmentManager.setFragmentResultListener(CloseVisitFragment.NOTES_KEY, this) { _, result ->
            SaveNoteCallback(consultationId, this).invoke(result.getString(CloseVisitFragment.NOTES_KEY).orEmpty())
        }
    }

    /**
     * Throws rather than returning a result, so callers must catch both exceptions to decide
     * whether closing can go ahead.
     */
    fun validateNotes() {
        // The form counts as synced only when it has as many notes as the snapshot and every
        // current note equals a snapshot note. Any local edit therefore blocks closing until the
        // notes are resubmitted.
        if (!(originalModels.size == models.size && originalModels.containsAll(models)).booleanOrFalse()) {
            throw LocalFormNotSyncedException()
        }
        // Only chief_complaint and diagnosis must be non-blank; notes for other subjects may stay
        // empty.
        val requiredNotes = models.filter { it.subject in listOf("chief_complaint", "diagnosis") }
        requiredNotes.forEach {
            if (it.notes.isNullOrBlank()) {
                throw BlankFieldException()
            }
        }
    }

    fun submitNotes(params: HashMap<String, Any?>) {
        // Progress stays visible until the first result arrives. Each call observes a new LiveData
        // from the view model.
        showFragmentProgress()
        notesViewModel.submitNotesRequest(params)
            .observe(this) {
                dismissFragmentProgress()
                when (it) {
                    is Result.Error -> {
                        showFragmentToast(it.message)
                    }

                    is Result.Success -> {
                        // Any status other than 200 only shows the message and leaves models and
                        // the snapshot unchanged.
                        when (it.body.status) {
                            200 -> {
                                showFragmentToast(it.body.message)
                                val notes = it.body.data as ArrayList<Notes>
                                // models is the list handed to the adapter, so it is changed in
                                // place. Removal is announced before insertion so the adapter's
                                // item count stays consistent.
                                if (isClosed) {
                                    val previousCount = models.size
                                    models.clear()
                                    adapter.notifyItemRangeRemoved(0, previousCount)

                                    models.addAll(notes)
                                    adapter.notifyItemRangeInserted(0, notes.size)

                                }
                                else {
                                    val previousCount = models.size
                                    models.clear()
                                    adapter.notifyItemRangeRemoved(0, previousCount)

                                    // Same per-subject merge as onViewCreated, except the server
                                    // reply now wins over a blank entry for each subject.
                                    val localNotes = subjects
                                        .map {
                                            Notes(
                                                subject = it.key.stringOrEmpty(),
                                                localizedSubject = it.value.stringOrEmpty()
                                            )
                                        }

                                    val mergedNotes = localNotes.map { local ->
                                        val server = notes
                                            .firstOrNull { it.subject == local.subject }
                                        server ?: local
                                    }

                                    models.addAll(mergedNotes)
                                    adapter.notifyItemRangeInserted(0, mergedNotes.size)

                                    // Refreshing the snapshot here lets validateNotes pass until
                                    // the user edits the notes again.
                                    originalModels.clear()
                                    originalModels.addAll(models.map { it.copy() })
                                    // Both chief complaint and diagnosis need a non-blank note
                                    val hasChiefComplaint = originalModels
                                        .find {
                                            it.subject == "chief_complaint"
                                        }
                                        ?.notes
                                        ?.isNotBlank() == true

                                    val hasChiefDiagnosis = originalModels
                                        .find {
                                            it.subject == "diagnosis"
                                        }
                                        ?.notes
                                        ?.isNotBlank() == true

                                    // Both shared flags get the same value: true only when the
                                    // saved chief complaint and the saved diagnosis are both
                                    // non-blank.
                                    saveViewModel.isLoading = hasChiefComplaint && hasChiefDiagnosis
                                    saveViewModel.hasError = hasChiefComplaint && hasChiefDiagnosis
                                }
                                ((screen.emptyState as EmptyStateBinding).root as LinearLayout).isVisible = false
                            }

                            else -> {
                                showFragmentToast(it.body.message)
                            }
                        }
                    }
                }
            }
    }

    /**
     * A function object, so the result listener can build the request payload from the
     * consultation id and the returned note text.
     */
    class SaveNoteCallback(
        private val consultationId: Int?,
        private val fragment: NotesFragment
    ) : (String) -> Unit {

        override fun invoke(result: String) {
            // The server receives the note under newnote alongside consultation_id. A null id is
            // sent as null.
            val payload = hashMapOf<String, Any?>(
                "consultation_id" to consultationId,
                "newnote" to result
            )
            fragment.submitNotes(payload)
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}

/** One "subject:note" entry of the saved notes; a blank note gives a blank entry. */
private fun concatKey(subject: String, notes: String): String =
    if (notes.isBlank()) "" else "$subject:$notes"
