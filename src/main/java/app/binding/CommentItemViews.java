/*
 * Holds the views of one comment item: a root LinearLayoutCompat, header, body and footer views, a
 * container group, and left, right and bottom views. It also keeps an extra object stored as a
 * plain Object. The constructor only copies its arguments into the final fields.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class CommentItemViews {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * Typed as Object, so any use beyond identity or toString needs a cast.
     */
    @NonNull
    public final Object lifecycleOwner;
    @NonNull
    public final View headerView;
    @NonNull
    public final View bodyView;
    @NonNull
    public final View footerView;
    @NonNull
    public final ViewGroup containerGroup;
    @NonNull
    public final View leftView;
    @NonNull
    public final View rightView;
    @NonNull
    public final View bottomView;

    public CommentItemViews(LinearLayoutCompat rootLayout, Object lifecycleOwner, View headerView, View bodyView, View footerView, ViewGroup containerGroup, View leftView, View rightView, View bottomView, int unused) {
        this.rootLayout = rootLayout;
        this.lifecycleOwner = lifecycleOwner;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.containerGroup = containerGroup;
        this.leftView = leftView;
        this.rightView = rightView;
        this.bottomView = bottomView;
    }
}
