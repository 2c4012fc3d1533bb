/*
 * Bundles the consultation screen's views as plain View fields filled from the constructor. The
 * toolbar, tab row, pager, search field and close icon arrive typed but are stored untyped.
 * Readers cast a field back to its real type before using type-specific methods.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holder for activity_consultation (consultation tabs with one search). The slots keep the
 * generic names the screen reads: ivOnline is the tab row and subTitle the pager.
 */
public final class ActivityConsultationBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final View actionBar;
    public final View ivOnline;
    public final View subTitle;
    public final View etSearch;
    public final View ivClose;
    /**
     * Stored exactly as passed; nothing here reads it.
     */
    public final int kind;

    public ActivityConsultationBinding(CoordinatorLayout root, MaterialToolbar actionBar, TabLayout consultationTab, ViewPager2 consultationVp, TextInputEditText etSearch, AppCompatImageView ivClose, int kind) {
        this.root = root;
        this.actionBar = actionBar;
        // Stored as View, so a reader must cast it back to TabLayout before adding tabs, and
        // subTitle back to ViewPager2.
        this.ivOnline = consultationTab;
        this.subTitle = consultationVp;
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.kind = kind;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
