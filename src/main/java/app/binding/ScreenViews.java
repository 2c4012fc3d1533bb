/*
 * Holds references to one screen's views, passed in through the constructor and kept as public
 * finals: root layout, toolbar, back and submit buttons, search input, avatar, list container, an
 * included EmptyStateBinding, progress bar, two lists, refresh layout and a title. It does not
 * extend ViewDataBinding and has no binding logic, so callers find the views themselves and pass
 * them in.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.binding.EmptyStateBinding;

public final class ScreenViews {

    public final CoordinatorLayout rootLayout;

    public final MaterialToolbar toolbar;

    public final AppCompatImageButton backButton;

    public final MaterialButton submitButton;

    public final TextInputEditText searchInput;

    public final AppCompatImageView avatarImage;

    public final LinearLayoutCompat listContainer;

    /**
     * This field is typed as a nested binding, not a View, and whatever the caller passes,
     * including null, is kept as is.
     */
    public final EmptyStateBinding includedToolbar;

    public final ProgressBar progressBar;

    public final RecyclerView itemsList;

    public final RecyclerView secondaryList;

    public final SwipeRefreshLayout refreshLayout;

    public final MaterialTextView titleText;

    /**
     * Parameters are stored in the order given. itemsList and secondaryList share the RecyclerView
     * type, so passing them in swapped order compiles but mixes up the two lists.
     */
    public ScreenViews(CoordinatorLayout rootLayout, MaterialToolbar toolbar, AppCompatImageButton backButton, MaterialButton submitButton, TextInputEditText searchInput, AppCompatImageView avatarImage, LinearLayoutCompat listContainer, EmptyStateBinding includedToolbar, ProgressBar progressBar, RecyclerView itemsList, RecyclerView secondaryList, SwipeRefreshLayout refreshLayout, MaterialTextView titleText) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.searchInput = searchInput;
        this.avatarImage = avatarImage;
        this.listContainer = listContainer;
        this.includedToolbar = includedToolbar;
        this.progressBar = progressBar;
        this.itemsList = itemsList;
        this.secondaryList = secondaryList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

}
