/*
 * Watches the controller's text field for its first change, then marks the controller as edited,
 * swaps its icons and unregisters itself.
 */
package mentiontag;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {

    public final MentionInputController controller;

    public TextChangeWatcher(MentionInputController mentionInputController) {
        this.controller = mentionInputController;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        MentionInputController mentionInputController = this.controller;
        mentionInputController.edited = true;
        // Removing itself makes the watcher fire only once, so later edits do no work here and
        // edited stays true.
        mentionInputController.editText.removeTextChangedListener(this);
        // 0 is View.VISIBLE and 8 is View.GONE, so the edited icon takes the default icon's place.
        mentionInputController.editedIcon.setVisibility(0);
        mentionInputController.defaultIcon.setVisibility(8);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }
}
