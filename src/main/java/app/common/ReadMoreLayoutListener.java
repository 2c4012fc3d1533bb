/*
 * Runs once per registration: it unregisters itself, stores in lineEndIndex the character offset
 * where the trimmed text ends, then calls updateText even if that computation failed.
 */
package app.common;

import android.view.ViewTreeObserver;

import com.ixrevio.doctorsapp.util.ReadMoreTextView;

/**
 * Once the view is laid out, works out where the trimmed text ends and refreshes it.
 */
public final class ReadMoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ReadMoreTextView view;

    public ReadMoreLayoutListener(ReadMoreTextView readMoreTextView) {
        this.view = readMoreTextView;
    }

    @Override
    public final void onGlobalLayout() {
        ReadMoreTextView view = this.view;
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int defaultTrimLines = ReadMoreTextView.DEFAULT_TRIM_LINES;
        try {
            int trimLines = view.trimLines;
            int lineEnd;
            if (trimLines == 0) {
                lineEnd = view.getLayout().getLineEnd(0);
                view.lineEndIndex = lineEnd;
            } else if (trimLines <= 0 || view.getLineCount() < view.trimLines) {
                // -1 means no trim point applies: trimLines is negative or the text has fewer
                // lines than trimLines.
                view.lineEndIndex = -1;
            } else {
                // For example, trimLines 3 on five lines reads getLineEnd(2), the offset just past
                // the third line.
                lineEnd = view.getLayout().getLineEnd(view.trimLines - 1);
                view.lineEndIndex = lineEnd;
            }
        } catch (Exception e) {
            // A failure such as a null layout is only printed, and lineEndIndex keeps its earlier
            // value.
            e.printStackTrace();
        }
        view.updateText();
    }
}
