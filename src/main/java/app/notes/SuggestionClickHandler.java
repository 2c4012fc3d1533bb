/*
 * Callback for a tap on a suggestion: it forwards the item to the fragment's onSuggestionSelected
 * and then closes the fragment's suggestion popup, if one exists.
 */
package app.notes;

import android.widget.PopupWindow;

import com.ixrevio.doctorsapp.entities.diagnosisSuggestion.SuggestionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuggestionClickHandler extends Lambda implements Function1 {
    public final NotesFragment fragment;

    public SuggestionClickHandler(NotesFragment notesFragment) {
        super(1);
        this.fragment = notesFragment;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((SuggestionItem) obj);
    }

    public final Unit invoke(SuggestionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The selection is forwarded before the popup is dismissed.
        this.fragment.onSuggestionSelected.invoke(item);
        PopupWindow popupWindow = this.fragment.suggestionPopup;
        // The popup may be null when none was created, in which case only the forward happens.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return Unit.INSTANCE;
    }
}
