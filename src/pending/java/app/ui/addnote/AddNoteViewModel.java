package app.ui.addnote;

import androidx.lifecycle.v0_2;

public final class AddNoteViewModel extends v0_2 {

}
