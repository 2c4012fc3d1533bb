/*
 * Builds and shows a note-entry dialog as soon as it is constructed. The constructor inflates the
 * note layout and looks up the close button, save button and text field. If any is missing, it
 * fails with a NullPointerException naming that id. It then wraps the views in a binding and
 * attaches click listeners that are given this object. The binding and listener are kept in public
 * fields so those handlers can reach them.
 */
package app.ui.addnote;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;

import app.binding.ChatInputBinding;
import app.listeners.ClickActionListener;
import app.notes.NotesFragment.SaveNoteCallback;
import app.ui.callbacks3.ClickDispatcher;

import kotlin.Unit;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;

import kotlin.jvm.functions.Function1;

public final class AddNoteDialog {
    public final Dialog dialog;
    public final ChatInputBinding binding;
    public final Function1<String, Unit> listener;
    public final Context context;

    public AddNoteDialog(Context context, SaveNoteCallback listener) {
        this.context = context;
        // SaveNoteCallback is stored as a Function1 taking a String, so it must implement that
        // interface.
        this.listener = listener;

        dialog = new Dialog(context, R.style.DialogThemeTransparent);
        // Inflated with a null parent because setContentView below makes the dialog the view's
        // parent.
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_add_notes, null, false);

        // i is reused for each id so the error message names the exact view that was not found.
        int i = R.id.btn_close;
        AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }

        i = R.id.btn_save;
        MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }

        i = R.id.edt_note;
        TextInputEditText edtNote = (TextInputEditText) ViewBindings.findChildViewById(view, i);
        if (edtNote == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }

        // The cast requires the layout's root element to be a MaterialCardView.
        MaterialCardView rootView2 = (MaterialCardView) view;
        binding = new ChatInputBinding(rootView2, btnClose, btnSave, edtNote, 6);

        dialog.setContentView(rootView2);
        btnClose.setOnClickListener(new ClickDispatcher(this, 13));
        btnSave.setOnClickListener(new ClickActionListener(this, 15));
        // Calling show() here means creating an AddNoteDialog displays it at once, so the context
        // must be one that can host a dialog window, such as an Activity.
        dialog.show();
    }
}
