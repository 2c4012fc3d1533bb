package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.ChatInputBinding;

/**
 * Plain holder for the main screen's views, with no data binding and no dirty flags. Every field
 * is set once, in the constructor.
 */
public final class MainNavigationViews {

    public final MaterialTextView titleText;

    public final CircleImageView profileImage;

    public final AppCompatImageView notificationIcon;

    public final FrameLayout homeContainer;

    public final FrameLayout searchContainer;

    public final FrameLayout followContainer;

    public final FrameLayout profileContainer;

    public final AppCompatImageView homeIcon;

    public final AppCompatImageView searchIcon;

    public final AppCompatImageView followIcon;

    public final AppCompatImageView profileIcon;

    public final FrameLayout contentContainer;

    public final MaterialTextView badgeText;

    public final MaterialTextView homeLabel;

    public final MaterialTextView profileLabel;

    public final ChatInputBinding contentInclude;

    public final BottomNavigationView bottomNavigation;

    /**
     * The parameter order differs from the field order. The bottom navigation comes second and
     * contentInclude comes after the four icons, so callers must pass arguments in exactly this
     * order. The root is not stored.
     */
    public MainNavigationViews(CoordinatorLayout root,
            BottomNavigationView bottomNav,
            MaterialTextView titleText,
            CircleImageView profileImage,
            AppCompatImageView notificationIcon,
            FrameLayout homeContainer,
            FrameLayout searchContainer,
            FrameLayout followContainer,
            FrameLayout profileContainer,
            AppCompatImageView homeIcon,
            AppCompatImageView searchIcon,
            AppCompatImageView followIcon,
            AppCompatImageView profileIcon,
            ChatInputBinding contentInclude,
            FrameLayout contentContainer,
            MaterialTextView badgeText,
            MaterialTextView homeLabel,
            MaterialTextView profileLabel) {
        this.contentInclude = contentInclude;
        this.bottomNavigation = bottomNav;
        this.titleText = titleText;
        this.profileImage = profileImage;
        this.notificationIcon = notificationIcon;
        this.homeContainer = homeContainer;
        this.searchContainer = searchContainer;
        this.followContainer = followContainer;
        this.profileContainer = profileContainer;
        this.homeIcon = homeIcon;
        this.searchIcon = searchIcon;
        this.followIcon = followIcon;
        this.profileIcon = profileIcon;
        this.contentContainer = contentContainer;
        this.badgeText = badgeText;
        this.homeLabel = homeLabel;
        this.profileLabel = profileLabel;
    }
}
