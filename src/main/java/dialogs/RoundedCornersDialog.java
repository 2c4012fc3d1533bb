/*
 * Dialog base class using the RoundedCornersDialog style; each setContentView overload sets the
 * content first, then sizes the window.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixrevio.doctorsapp.R;

public class RoundedCornersDialog extends Dialog {
    public RoundedCornersDialog(Activity activity) {
        super(activity, R.style.RoundedCornersDialog);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, height of the content. The
            // null check skips sizing when no window exists.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }
}
