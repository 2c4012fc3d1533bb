/*
 * Keeps the mention ranges of a MentionTagEditText in step with edits by comparing the whole text
 * length before and after each change. beforeTextChanged stores the old length on the edit text,
 * and afterTextChanged stores the new one, then shifts, clears or removes mentions depending on
 * which length is larger. The two callbacks must therefore run in that order for every edit. All
 * of this state lives on the shared edit text, not in the watcher.
 */
package app.tagging;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

import app.common.UtilsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class MentionTextWatcher implements TextWatcher {
    /**
     * The edit text whose stored lengths, mention list and removal fields this watcher reads and
     * writes.
     */
    public final MentionTagEditText editText;

    public MentionTextWatcher(MentionTagEditText editText) {
        this.editText = editText;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Records the full text length, not the changed count; a null sequence counts as length 0.
        int length;
        if (charSequence != null) {
            length = charSequence.length();
        } else {
            length = 0;
        }
        this.editText.setBeforeTextCount(length);
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int length;
        if (editable != null) {
            length = editable.length();
        } else {
            length = 0;
        }
        MentionTagEditText mentionTagEditText = this.editText;
        mentionTagEditText.setAfterTextCount(length);
        // An empty text clears every mention. The length comparison below still runs, so clearing
        // a 12-character text also takes the shrink branch.
        if (mentionTagEditText.getAfterTextCount() == 0) {
            ArrayList<MentionTagEditText.DoctorMention> mentions = mentionTagEditText.getDoctorMentions();
            if (mentions != null) {
                mentions.clear();
            }
        }
        if (mentionTagEditText.getBeforeTextCount() != mentionTagEditText.getAfterTextCount()) {
            int beforeTextCount = mentionTagEditText.getBeforeTextCount();
            int afterTextCount = mentionTagEditText.getAfterTextCount();
            if (beforeTextCount < afterTextCount) {
                // Text was added: move the mentions that follow the edit forward by the added length.
                ArrayList<MentionTagEditText.DoctorMention> doctorMentions = mentionTagEditText.doctorMentions;
                if (doctorMentions != null) {
                    Iterator<MentionTagEditText.DoctorMention> it = doctorMentions.iterator();
                    while (it.hasNext()) {
                        MentionTagEditText.DoctorMention doctorMention = it.next();
                        // Only flagged mentions move, by the number of characters inserted:
                        // inserting three before range 5..10 gives 8..13.
                        if (doctorMention.moveForwardBackward) {
                            MentionRange mentionRange = doctorMention.range;
                            mentionRange.start += afterTextCount - beforeTextCount;
                            mentionRange.end += afterTextCount - beforeTextCount;
                        }
                    }
                }
            } else if (beforeTextCount > afterTextCount) {
                // Every shrink first calls shiftMentionRanges with 1. A pending removal is handled
                // only when mentionRemoving was set on the edit text beforehand.
                mentionTagEditText.shiftMentionRanges(1);
                if (mentionTagEditText.mentionRemoving) {
                    // The flag is cleared before editable.delete. If that delete re-enters
                    // afterTextChanged, the nested call skips this block instead of removing the
                    // mention twice.
                    mentionTagEditText.mentionRemoving = false;
                    MentionTagEditText.DoctorMention deletedMention = mentionTagEditText.deleteMention;
                    if (deletedMention != null) {
                        ArrayList<MentionTagEditText.DoctorMention> remainingMentions = mentionTagEditText.doctorMentions;
                        if (remainingMentions != null) {
                            remainingMentions.remove(deletedMention);
                        }
                        if (editable != null) {
                            MentionRange range = deletedMention.range;
                            // The end index is exclusive, so range 4..10 removes indices 4 to 8
                            // and keeps the character at index 9.
                            editable.delete(range.start, range.end - 1);
                        }
                        String name = deletedMention.doctor.getName();
                        // The shift is the doctor's name length minus 2; a three-letter name
                        // passes 1.
                        mentionTagEditText.shiftMentionRanges(UtilsKt.intOrZero(name != null ? Integer.valueOf(name.length()) : null) - 2);
                        // Cleared so a later shrink does not remove the same mention again.
                        mentionTagEditText.deleteMention = null;
                    }
                }
            }
        }
    }
}
