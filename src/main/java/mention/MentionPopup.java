/*
 * Hooks a MentionHelper onto an edit field through a static Companion instance, which Java callers
 * reach as MentionPopup.Companion.attach.
 */
package mention;

import android.view.LayoutInflater;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;

import app.tagging.MentionViewModel;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import tagging.MentionHelper;

/**
 * Attaches the doctor mention popup to an input field.
 */
public final class MentionPopup {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void attach(Context activity, LifecycleOwner owner, MentionViewModel viewModel,
                LayoutInflater inflater, MentionTagEditText editText) {
            // The new helper is not stored and attach returns nothing, so the caller keeps no
            // handle to it.
            new MentionHelper(activity, owner, viewModel, inflater, editText);
        }
    }
}
