package app.ui.toggle;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestManager;

/**
 * A tick box row: the ticked flag, the image loader and the row's tick icon. ClickDispatcher
 * action 21 flips the flag and reloads the icon.
 */
public final class CheckboxToggleHandler {
    public boolean checked;
    public final RequestManager requestManager;
    public final Views binding;

    public CheckboxToggleHandler(RequestManager requestManager, AppCompatImageView checkIcon) {
        this.requestManager = requestManager;
        this.binding = new Views(checkIcon);
    }

    public static final class Views {
        public final AppCompatImageView checkIcon;

        public Views(AppCompatImageView checkIcon) {
            this.checkIcon = checkIcon;
        }
    }
}
