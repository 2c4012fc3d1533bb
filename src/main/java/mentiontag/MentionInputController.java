/*
 * Sets up a mention-capable text field prefilled with given text and mentions, then tracks whether
 * the user has edited it. The constructor fills the field before it attaches a TextChangeWatcher,
 * so the prefill itself does not count as an edit; the first later change sets edited and swaps
 * the icons. clearText and dismiss report their outcome to the caller through onEvent.
 */
package mentiontag;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.UtilsKt;

import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MentionInputController {

    public final MentionTagEditText editText;

    public final ImageView editedIcon;

    // Set once the user changes the text after it was prefilled.
    public boolean edited;

    public final ImageView defaultIcon;

    public final Function1<MentionInputEvent, Unit> onEvent;

    public MentionInputController(MentionTagEditText mentionTagEditText, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ArrayList doctorMentionTag, SpannableStringBuilder spannableStringBuilder, Function1<MentionInputEvent, Unit> lVar) {
        this.editText = mentionTagEditText;
        this.editedIcon = appCompatImageView;
        this.defaultIcon = appCompatImageView2;
        this.onEvent = lVar;
        TextChangeWatcher textChangeWatcher = new TextChangeWatcher(this);
        // Clearing and refilling both happen before the watcher is attached, so neither marks the
        // text as edited.
        mentionTagEditText.setText("");
        mentionTagEditText.setText(spannableStringBuilder);
        ArrayList arrayList = mentionTagEditText.doctorMentions;
        // If the field has no doctorMentions list, the given mentions are dropped.
        if (arrayList != null) {
            arrayList.addAll(doctorMentionTag);
        }
        UtilsKt.focusAndShowKeyboard(mentionTagEditText);
        mentionTagEditText.addTextChangedListener(textChangeWatcher);
    }

    public final void clearText() {
        // If the watcher is still attached, this setText fires it as well, setting edited and
        // swapping the icons.
        this.editText.setText("");
        this.onEvent.invoke(MentionInputEvent.ClearText.INSTANCE);
    }

    public final void dismiss() {
        // Unedited text is simply cleared; edited text is left as it is, and DismissRequest goes
        // to the caller instead.
        if (this.edited) {
            this.onEvent.invoke(MentionInputEvent.DismissRequest.INSTANCE);
        } else {
            clearText();
        }
    }
}
