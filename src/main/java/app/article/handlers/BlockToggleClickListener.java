/*
 * Click listener for a report dialog's block checkbox: it inverts a boolean held in a
 * Ref.BooleanRef and loads the tick or empty checkbox drawable into the image through the
 * activity's request manager. Because the flag lives in the shared reference and not in this
 * object, any other holder of the same reference sees the new value.
 */
package app.article.handlers;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.logging.AppLogger;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import kotlin.jvm.internal.Ref;

/**
 * Toggles the "block" flag of a report dialog and updates its checkbox icon.
 * In mode 0 the flag is only toggled; any other mode also logs it before and after.
 */
public final class BlockToggleClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Mutable holder written in place; the listener never replaces the reference itself.
     */
    public final Ref.BooleanRef block;
    public final DetailScreenActivity activity;
    public final AppCompatImageView blockImage;

    public BlockToggleClickListener(Ref.BooleanRef block,
                                    DetailScreenActivity activity,
                                    AppCompatImageView blockImage,
                                    int mode) {
        this.mode = mode;
        this.block = block;
        this.activity = activity;
        this.blockImage = blockImage;
    }

    @Override
    public final void onClick(View v) {
        // Both branches flip and redraw in the same way. The default branch also logs the value
        // once before and once after the flip, so the log shows old then new.
        switch (mode) {
            case 0: {
                this.block.element = !this.block.element;
                // The drawable is picked after the flip: true shows blue_tick and false shows
                // checkbox_unsel.
                activity.getRequestManager().load(this.block.element ? R.drawable.blue_tick : R.drawable.checkbox_unsel).into(this.blockImage);
                return;
            }
            default: {
                AppLogger.Companion logger = AppLogger.Companion;
                logger.log("Testing block: " + this.block.element);
                this.block.element = !this.block.element;
                logger.log("Testing block: " + this.block.element);
                activity.getRequestManager().load(this.block.element ? R.drawable.blue_tick : R.drawable.checkbox_unsel).into(this.blockImage);
                return;
            }
        }
    }
}
