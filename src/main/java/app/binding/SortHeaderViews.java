/*
 * Holds a sort header's container and its two text views; the constructor copies them into final
 * fields and does nothing else.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class SortHeaderViews {
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    public SortHeaderViews(LinearLayoutCompat container, AppCompatTextView firstText, AppCompatTextView secondText, int unused) {
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
