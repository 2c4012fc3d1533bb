/*
 * Holds the views of a profile screen plus the ProfileResponseDataNew it shows. The views are a
 * toolbar, a save button, a checkbox, two text views, a list, a progress bar, a pull-to-refresh
 * layout and an included EmptyStateBinding. Subclasses pass the views in through the constructor
 * and implement setProfileData; the public field can also be read directly.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;

import app.binding.EmptyStateBinding;

public abstract class ProfileBinding extends ViewDataBinding {

    public static final int sDefault = 0;

    public final EmptyStateBinding loadingInclude;

    public final MaterialButton saveButton;

    public final MaterialCheckBox agreeCheckBox;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final RecyclerView itemsList;

    public final MaterialToolbar toolbar;

    public final ProgressBar progressBar;

    public final SwipeRefreshLayout refreshLayout;

    public ProfileResponseDataNew profileData;

    /**
     * Parameters are stored without null checks and in a different order from the field
     * declarations, so subclasses must follow this parameter order.
     */
    public ProfileBinding(Object componentRef,
            View root,
            MaterialToolbar toolbar,
            MaterialButton saveButton,
            MaterialCheckBox agreeCheckBox,
            EmptyStateBinding loadingInclude,
            ProgressBar progressBar,
            RecyclerView itemsList,
            SwipeRefreshLayout refreshLayout,
            MaterialTextView titleText,
            MaterialTextView subtitleText) {
        // 0 tells ViewDataBinding that no observable fields are watched.
        super(componentRef, root, 0);
        this.toolbar = toolbar;
        this.saveButton = saveButton;
        this.agreeCheckBox = agreeCheckBox;
        this.loadingInclude = loadingInclude;
        this.progressBar = progressBar;
        this.itemsList = itemsList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Replaces the bound view data.
     */
    public abstract void setProfileData(ProfileResponseDataNew data);
}
