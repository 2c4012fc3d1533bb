/*
 * Shows a long text trimmed at a measured character position, with a clickable toggle label
 * appended. setText stores the full text, resets the trim point and registers a layout listener,
 * because the trim point can only be found after layout. updateText then builds either the
 * collapsed or the expanded string, with a ClickableSpan over the label. Tapping the label flips
 * readMore and rebuilds the text.
 */
package com.ixrevio.doctorsapp.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.ReadMoreLayoutListener;

/**
 * Text view that shows only the first trimLines lines followed by a "read more" link; the link
 * expands the full text, and a "read less" link trims it again.
 */
public final class ReadMoreTextView extends AppCompatTextView {
    public static final int DEFAULT_TRIM_LINES = 2;
    private static final String ELLIPSIZE = "... ";

    /**
     * The untrimmed text. updateText always builds from this field, never from what is currently
     * displayed.
     */
    public CharSequence text;
    public int trimLines = DEFAULT_TRIM_LINES;
    /**
     * -1 means the trim point is not yet measured. updateText trims only when this value is above
     * 0 and smaller than the text length.
     */
    public int lineEndIndex = -1;
    /**
     * true shows the collapsed form; false shows the full text followed by the read-less label.
     */
    public boolean readMore = true;
    public String trimCollapsedText = "Read more";
    public String trimExpandedText = " Read less";

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence charSequence, BufferType type) {
        this.text = charSequence;
        // Resetting here means a new text appears untrimmed until its own trim point is set.
        this.lineEndIndex = -1;
        super.setText(charSequence, type);
        // The trim point is known only after layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ReadMoreLayoutListener(this));
    }

    public final void updateText() {
        CharSequence full = this.text;
        if (full == null) {
            return;
        }
        CharSequence shown = full;
        if (this.lineEndIndex > 0 && full.length() > this.lineEndIndex) {
            SpannableStringBuilder builder;
            if (this.readMore) {
                // Leaves room for the ellipsis, the label and one more character before the line
                // end. With lineEndIndex 80, the text is cut at 80 - (4 + 9 + 1) = 66, and 13
                // characters are appended, so the result ends at 79. Math.max keeps the cut at 0
                // when the line end is shorter than that room.
                int end = Math.max(0, this.lineEndIndex - (ELLIPSIZE.length() + this.trimCollapsedText.length() + 1));
                builder = new SpannableStringBuilder(full, 0, end).append(ELLIPSIZE).append(this.trimCollapsedText);
                addToggle(builder, this.trimCollapsedText);
            } else {
                builder = new SpannableStringBuilder(full).append(this.trimExpandedText);
                addToggle(builder, this.trimExpandedText);
            }
            shown = builder;
            // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the label
            // would not respond.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        // super.setText bypasses the override above, so the stored full text and lineEndIndex are
        // kept and no extra layout listener is added.
        super.setText(shown, BufferType.SPANNABLE);
    }

    private void addToggle(SpannableStringBuilder builder, String label) {
        // The span covers only the last label.length() characters, which is the label just
        // appended, so taps elsewhere in the text do nothing. Each tap flips readMore and rebuilds
        // from the full text.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                readMore = !readMore;
                updateText();
            }
        }, builder.length() - label.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
