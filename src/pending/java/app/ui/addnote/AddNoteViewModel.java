package app.ui.addnote;

import androidx.lifecycle.ViewModel;

public final class AddNoteViewModel extends ViewModel {

}
