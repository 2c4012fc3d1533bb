package app.imagezoom;

import androidx.lifecycle.Observer;

/**
 * Observes the display name resolved for a picked uri and copies the picked content under that
 * name; kind 0 for a BaseActivity, 1 for a PermissionFragment. The copy is ResultObserver's.
 */
public final class GalleryUriObserver implements Observer {
    public final ResultObserver copy;

    public GalleryUriObserver(int kind, Object owner, Object uri) {
        this.copy = new ResultObserver(kind, owner, uri);
    }

    @Override
    public final void onChanged(Object fileName) {
        this.copy.onChanged(fileName);
    }
}
