/*
 * Holds final references to the views of a screen with a bottom navigation bar, image views, badge
 * text views, frame containers and an included ChatInputBinding. It does no lookup or logic of its
 * own. Whoever finds the views passes them to the constructor, and the fields are read directly
 * afterwards.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.ChatInputBinding;

public final class MainNavigationViews {

    public final MaterialTextView doctorName;

    public final CircleImageView doctorProfile;

    public final AppCompatImageView doctorStatus;

    public final FrameLayout flChat;

    public final FrameLayout flInHouseDoctorBadgeCount;

    public final FrameLayout flNotification;

    public final FrameLayout flNotificationBadgeCount;

    public final AppCompatImageView ivHomeAppOption;

    public final AppCompatImageView ivHomeUserFrame;

    public final AppCompatImageView ivInHouseDoctor;

    public final AppCompatImageView ivSearch;

    public final FrameLayout navHostFragment;

    public final MaterialTextView tvInHouseDoctorBadgeCount;

    public final MaterialTextView tvNotificationBadgeCount;

    public final MaterialTextView tvUnreadCount;

    /**
     * A binding of an included layout rather than a single View.
     */
    public final ChatInputBinding llOngoingCall;

    public final BottomNavigationView bottomNavView;

    /**
     * Parameters are stored by position, not by matching names. titleText goes to doctorName and
     * notificationIcon to doctorStatus. The home, search, follow and profile containers go to
     * flChat, flInHouseDoctorBadgeCount, flNotification and flNotificationBadgeCount, and the four
     * icons go likewise to ivHomeAppOption through ivSearch. badgeText, homeLabel and profileLabel
     * go to the three count text views, so callers must keep this argument order. No field holds
     * root.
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
        this.llOngoingCall = contentInclude;
        this.bottomNavView = bottomNav;
        this.doctorName = titleText;
        this.doctorProfile = profileImage;
        this.doctorStatus = notificationIcon;
        this.flChat = homeContainer;
        this.flInHouseDoctorBadgeCount = searchContainer;
        this.flNotification = followContainer;
        this.flNotificationBadgeCount = profileContainer;
        this.ivHomeAppOption = homeIcon;
        this.ivHomeUserFrame = searchIcon;
        this.ivInHouseDoctor = followIcon;
        this.ivSearch = profileIcon;
        this.navHostFragment = contentContainer;
        this.tvInHouseDoctorBadgeCount = badgeText;
        this.tvNotificationBadgeCount = homeLabel;
        this.tvUnreadCount = profileLabel;
    }
}
