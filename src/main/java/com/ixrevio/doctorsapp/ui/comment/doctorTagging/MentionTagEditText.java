/*
 * A text input that tracks doctor mentions as character ranges and reacts to cursor moves. When
 * the cursor is collapsed, onSelectionChanged flags the mentions that start at or after it, and
 * shiftMentionRanges moves only those flagged ranges. The same method snaps a cursor placed inside
 * a mention to that mention's end. A cursor sitting exactly at a mention's end is marked as a
 * pending removal through deleteMention and mentionRemoving.
 */
package com.ixrevio.doctorsapp.ui.comment.doctorTagging;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import app.tagging.MentionRange;
import app.tagging.MentionTextWatcher;
import tagging.NoOpDoctorCallback;

public final class MentionTagEditText extends TextInputEditText {
    public ArrayList<DoctorMention> doctorMentions;
    public int beforeTextCount;
    public int afterTextCount;
    public Function1<? super DoctorDetail, Unit> callback;
    public DoctorMention deleteMention;
    public boolean mentionRemoving;

    public MentionTagEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.editTextStyle);
        this.doctorMentions = new ArrayList<>();

        // The watcher is given this view. The callback starts as NoOpDoctorCallback rather than
        // null, so MentionClickSpan can invoke it before any setCallback call.
        this.addTextChangedListener(new MentionTextWatcher(this));
        this.callback = NoOpDoctorCallback.INSTANCE;
    }


    // Moves the ranges of mentions that lie after the cursor by the given count.
    public void shiftMentionRanges(int count) {
        // Values are subtracted, so a count of 3 moves a flagged range 10..15 to 7..12, and a
        // negative count moves it right; unflagged mentions keep their ranges.
        ArrayList mentions = this.doctorMentions;
        if (mentions == null) return;
        for (Object element : mentions) {
            DoctorMention it = (DoctorMention) element;
            if (it.moveForwardBackward) {
                MentionRange it2 = it.range;
                it2.start -= count;
                it2.end -= count;
            }
        }
    }


    public ArrayList<DoctorMention> getDoctorMentions() {
        return this.doctorMentions;
    }

    public void setDoctorMentions(ArrayList<DoctorMention> doctorMentions) {
        this.doctorMentions = doctorMentions;
    }

    public int getBeforeTextCount() {
        return this.beforeTextCount;
    }

    public void setBeforeTextCount(int beforeTextCount) {
        this.beforeTextCount = beforeTextCount;
    }

    public int getAfterTextCount() {
        return this.afterTextCount;
    }

    public void setAfterTextCount(int afterTextCount) {
        this.afterTextCount = afterTextCount;
    }

    public Function1<DoctorDetail, Unit> getCallback() {
        // An unchecked cast narrows the stored wildcard type, so callers such as MentionClickSpan
        // can pass a DoctorDetail directly.
        return (Function1<DoctorDetail, Unit>) this.callback;
    }

    public void setCallback(Function1<? super DoctorDetail, Unit> callback) {
        this.callback = callback;
    }

    public DoctorMention getDeleteMention() {
        return this.deleteMention;
    }

    public void setDeleteMention(DoctorMention deleteMention) {
        this.deleteMention = deleteMention;
    }


    public boolean getMentionRemoving() {
        return this.mentionRemoving;
    }

    public void setMentionRemoving(boolean mentionRemoving) {
        this.mentionRemoving = mentionRemoving;
    }


    public static final class DoctorMention {
        public final DoctorDetail doctor;
        public final MentionRange range;
        /**
         * Set by onSelectionChanged to true when a collapsed cursor lies at or before range.start;
         * only flagged mentions are moved by shiftMentionRanges.
         */
        public boolean moveForwardBackward;
        public DoctorMention(DoctorDetail doctor, MentionRange range) {
            this.doctor = doctor;
            this.range = range;
            this.moveForwardBackward = false;
        }
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("TempDoc(doctor=").append(this.doctor).append(", rangeInString=").append(this.range).append(", moveForwardBackward=").append(this.moveForwardBackward).append(')');
            return sb.toString();
        }
        /**
         * Equality and hashCode include the mutable moveForwardBackward flag, so the same doctor
         * and range compare unequal while their flags differ.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) return true;
            if (!(that instanceof DoctorMention)) return false;
            DoctorDetail doctorDetail = this.doctor;
            DoctorDetail doctorDetail2 = ((DoctorMention) that).doctor;
            if (!Intrinsics.areEqual(doctorDetail, doctorDetail2)) return false;

            MentionRange mentionRange = this.range;
            MentionRange mentionRange2 = ((DoctorMention) that).range;
            if (!Intrinsics.areEqual(mentionRange, mentionRange2)) return false;

            boolean moved = this.moveForwardBackward;
            boolean moveForwardBackward = ((DoctorMention) that).moveForwardBackward;
            return moved == moveForwardBackward;
        }
        @Override
        public int hashCode() {
            int result = this.doctor.hashCode();
            result *= 31;
            // Combines as (doctor hash * 31 + range hash) * 31, plus 1 when moved or 0 when not.
            result = (result + this.range.hashCode()) * 31;
            boolean moved = this.moveForwardBackward;
            int movedBit = moved ? 1 : 0;
            return result + movedBit;
        }
    }


    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed cursor is handled; selecting a stretch of text leaves the flags and the
        // removal state untouched.
        if (selStart == selEnd) {
            ArrayList mentions = this.doctorMentions;
            if (mentions != null) {
                for (Object element : mentions) {
                    DoctorMention it = (DoctorMention) element;
                    // With a mention at 5..12, a cursor at 5 flags it and a cursor at 6 clears it;
                    // a negative cursor clears every flag.
                    it.moveForwardBackward = selStart > -1 && selEnd > -1 && selStart <= it.range.start;
                }
            }
            if (selStart < 0) return;
            ArrayList mentions2 = this.doctorMentions;
            if (mentions2 == null) return;
            for (Object element2 : mentions2) {
                DoctorMention it2 = (DoctorMention) element2;

                // The range starts one past range.start, so a cursor right at range.start is never
                // moved.
                int mentionStart = it2.range.start + 1;
                int mentionEnd = it2.range.end;
                IntRange mentionRange = new IntRange(mentionStart, mentionEnd);
                // The first mention whose end equals the cursor wins and stops the scan. Each
                // non-matching mention clears the removal state, so with no match it ends cleared,
                // while an empty list leaves it as it was.
                if (selStart == mentionEnd) {
                    this.mentionRemoving = true;
                    this.deleteMention = it2;
                    return;
                } else {
                    this.mentionRemoving = false;
                    this.deleteMention = null;
                }

                // A cursor inside a mention jumps to the mention's end.
                boolean inRange = selStart <= mentionRange.getLast() && mentionStart <= selStart;
                // A cursor at the end has already returned above, so this covers start+1 to end-1.
                // For a mention at 5..12, a cursor at 8 jumps to 12, and the resulting selection
                // change then marks that mention for removal.
                if (inRange) {
                    setSelection(mentionEnd);
                    return;
                }
            }
        }
    }
}
