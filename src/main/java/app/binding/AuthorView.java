package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevio.doctorsapp.R;

/**
 * View binding shared by small layouts that hold a root and two views; variant tells which one:
 * 8 the comment author (badge and nested author profile), 9 the call error card (done button and
 * text). Variant 0 is the author profile include bound by bind.
 */
public final class AuthorView implements ViewBinding {
    public final int variant;
    public final View root;
    public final Object first;
    public final Object second;
    public final Object bnDone;
    public final Object iconView;
    public final Object pb;
    public final Object progressBar;
    public final Object rv;
    public final Object textView;
    public final Object tvText;

    public AuthorView(int variant, View root, Object first, Object second) {
        this.variant = variant;
        this.root = root;
        this.first = first;
        this.second = second;
        this.bnDone = first;
        this.iconView = first;
        this.pb = first;
        this.progressBar = first;
        this.rv = second;
        this.textView = second;
        this.tvText = second;
    }

    /** Variant 0: the avatar image and the initials placeholder. */
    public final android.widget.ImageView getProfileImage() {
        return (android.widget.ImageView) this.first;
    }

    public final android.widget.TextView getNamePlaceHolder() {
        return (android.widget.TextView) this.second;
    }

    /** Variant 8: the internal badge and the nested author profile. */
    public final View getInternalBadge() {
        return (View) this.first;
    }

    public final AuthorView getProfile() {
        return (AuthorView) this.second;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static AuthorView bind(View rootView) {
        return new AuthorView(0, rootView, ViewBindings.findChildViewById(rootView, R.id.profile), ViewBindings.findChildViewById(rootView, R.id.tv_name));
    }
}
