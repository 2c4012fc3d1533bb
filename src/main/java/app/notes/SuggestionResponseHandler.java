/*
 * Observes the result of a diagnosis suggestion request for a notes fragment, both as a LiveData
 * Observer and as a one-argument function. On a 200 body it hides the popup's progress bar and
 * submits the suggestions to the fragment's adapter. It closes the popup when the list is empty.
 * Errors and other statuses show a toast.
 */
package app.notes;

import androidx.lifecycle.Observer;

import android.widget.PopupWindow;
import android.widget.ProgressBar;

import app.network.Result;
import app.binding.AuthorView;
import app.common.UtilsKt;

import com.ixrevio.doctorsapp.entities.diagnosisSuggestion.DiagnosisSuggestionResponse;
import com.ixrevio.doctorsapp.entities.diagnosisSuggestion.SuggestionItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.suggestion.SuggestionAdapter;

public final class SuggestionResponseHandler extends Lambda implements Function1, Observer {
    public final NotesFragment fragment;

    public SuggestionResponseHandler(NotesFragment notesFragment) {
        super(1);
        this.fragment = notesFragment;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Result<DiagnosisSuggestionResponse>) obj);
    }

    public final Unit invoke(Result<DiagnosisSuggestionResponse> result) {
        if (result instanceof Result.Error) {
            NotesFragment notesFragment = this.fragment;
            UtilsKt.showFragmentToast(notesFragment, ((Result.Error) result).getMessage());
        } else if (result instanceof Result.Success) {
            DiagnosisSuggestionResponse diagnosisSuggestionResponse = (DiagnosisSuggestionResponse) ((Result.Success) result).getBody();
            if (diagnosisSuggestionResponse.getStatus() == 200) {
                List<SuggestionItem> suggestions = diagnosisSuggestionResponse.getSuggestions();
                AuthorView authorView = this.fragment.popupBinding;
                // The popup binding may be null, and then there is no progress bar to hide.
                ProgressBar progressBar = authorView != null ? (ProgressBar) authorView.progressBar : null;
                if (progressBar != null) {
                    progressBar.setVisibility(8);
                }
                ((SuggestionAdapter) this.fragment.getSuggestionAdapter()).submitList(suggestions);
                // An empty result closes the popup instead of leaving an empty box open.
                if (suggestions.isEmpty()) {
                    PopupWindow popupWindow = this.fragment.suggestionPopup;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            } else {
                NotesFragment notesFragment2 = this.fragment;
                // A non-200 body shows the server message, and the popup and list are left as they
                // were.
                UtilsKt.showFragmentToast(notesFragment2, diagnosisSuggestionResponse.getMessage());
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }
}
