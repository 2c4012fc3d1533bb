/*
 * Shows a note dialog and returns the trimmed text to the parent fragment manager. open stores the
 * result key in the arguments and also uses it as the dialog tag. onCreateView reads the key back,
 * and save sets a fragment result whose request key and bundle key are both that same key.
 */
package app.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.showFragmentToast
import com.google.android.material.textfield.TextInputEditText
import com.ixrevio.doctorsapp.R

/**
 * Asks for one note; the text is handed back as a fragment result under the key it was opened with.
 */
class NotesPopUp : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_add_notes, container, false)
        val key = requireArguments().getString("key").orEmpty()
        val edtNote = view.requireViewById<TextInputEditText>(R.id.edt_note)
        view.requireViewById<View>(R.id.btn_close).setOnClickListener { dismiss() }
        view.requireViewById<View>(R.id.btn_save).setOnClickListener {
            val note = edtNote.text?.toString().orEmpty().trim()
            // Blank or whitespace-only input is refused with a toast, and the dialog stays open.
            if (note.isEmpty()) {
                showFragmentToast(getString(R.string.notes_are_required))
                return@setOnClickListener
            }
            // Only a listener registered on this same parent FragmentManager under this key
            // receives the note.
            parentFragmentManager.setFragmentResult(key, bundleOf(key to note))
            dismiss()
        }
        return view
    }

    companion object {
        @JvmStatic
        fun open(key: String, fragmentManager: FragmentManager) {
            NotesPopUp().apply { arguments = bundleOf("key" to key) }.show(fragmentManager, key)
        }
    }
}
