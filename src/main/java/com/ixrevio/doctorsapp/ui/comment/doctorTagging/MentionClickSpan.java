/*
 * A clickable span tied to one doctor mention; a click passes that mention's doctor to whatever
 * callback is currently set on the owning MentionTagEditText.
 */
package com.ixrevio.doctorsapp.ui.comment.doctorTagging;

import android.text.style.ClickableSpan;
import android.view.View;

public final class MentionClickSpan extends ClickableSpan {
    public final MentionTagEditText editText;
    public final MentionTagEditText.DoctorMention mention;
    public MentionClickSpan(MentionTagEditText editText, MentionTagEditText.DoctorMention mention) {
        this.editText = editText;
        this.mention = mention;
    }
    @Override
    public void onClick(View widget) {
        this.editText.getCallback().invoke(this.mention.doctor);
    }
}
