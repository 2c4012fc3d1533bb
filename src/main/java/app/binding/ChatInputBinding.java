/*
 * One class serves several small layouts, each a root plus up to three views held in the generic
 * first, second and third slots; variant records which layout it is. The constructor copies the
 * slots into named aliases. The ongoing-call fields are filled only when a slot holds the matching
 * type, and the other names take the raw slot objects. bind is the only builder shown and always
 * produces variant 0.
 */
package app.binding;

import android.view.View;
import android.widget.Chronometer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

/**
 * View binding shared by several small layouts that hold a root and three views; variant tells
 * which layout it is. Variant 0 is the ongoing-call bar: root, notice text and call timer.
 */
public final class ChatInputBinding implements ViewBinding {
    public final View root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int variant;
    public final View ongoingBar;
    public final MaterialTextView ongoingText;
    public final Chronometer ongoingTimer;
    public final Object imageView;
    public final Object inc;
    public final Object openInWeb;
    public final Object progressBar;
    public final Object rv;

    public ChatInputBinding(View root, Object first, Object second, Object third, int variant) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.variant = variant;
        this.ongoingBar = root;
        // The instanceof check stores null instead of throwing a ClassCastException when another
        // variant puts a different view in this slot. ongoingTimer below works the same way.
        this.ongoingText = first instanceof MaterialTextView ? (MaterialTextView) first : null;
        this.ongoingTimer = second instanceof Chronometer ? (Chronometer) second : null;
        this.imageView = first;
        this.inc = first;
        this.openInWeb = second;
        // progressBar and rv both take the third slot, so for any one variant at most one of these
        // names describes what is really there.
        this.progressBar = third;
        this.rv = third;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ChatInputBinding bind(View rootView) {
        // id is updated before each lookup, so the error below names the view that was missing:
        // tv_message first, then chronometer.
        int id = R.id.tv_message;
        MaterialTextView notice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (notice != null) {
            id = R.id.chronometer;
            Chronometer timer = (Chronometer) ViewBindings.findChildViewById(rootView, id);
            if (timer != null) {
                return new ChatInputBinding(rootView, notice, timer, null, 0);
            }
        }
        // Reached when either lookup returns null. The message gives the resource name of the last
        // id tried, for example chronometer if the notice text was found but the timer was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
