/*
 * Inflates a screen layout and collects its views into final fields for direct access from code.
 * The static inflate method finds each view by id, wraps the included empty-state block with
 * EmptyStateBinding.bind, and passes everything to the constructor in a fixed order. It then sets
 * root, which getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.ixrevio.doctorsapp.util.ReadMoreTextView;

import app.binding.EmptyStateBinding;

public final class ReadMoreListLayout {

    /**
     * Assigned by inflate after construction and returned by getRoot.
     */
    public LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final EmptyStateBinding contentContainer;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ReadMoreTextView readMoreText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments are positional, and several differ from their ids: primaryButton comes from
     * btnPostAction, closeButton from ivBackArrow, avatarImage from ivBanner, secondaryButton from
     * btnShare, readMoreText from tvDescription, titleText from txt_form_counts and subtitleText
     * from txt_screen_title.
     */
    public ReadMoreListLayout(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialButton primaryButton,
             EmptyStateBinding contentContainer,
            @NonNull AppCompatImageButton closeButton,
            @NonNull AppCompatImageView avatarImage,
             MaterialButton secondaryButton,
             ProgressBar progressBar,
             RecyclerView recyclerList,
             SwipeRefreshLayout swipeRefresh,
             ReadMoreTextView readMoreText,
             AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.primaryButton = primaryButton;
        this.contentContainer = contentContainer;
        this.closeButton = closeButton;
        this.avatarImage = avatarImage;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
        this.swipeRefresh = swipeRefresh;
        this.readMoreText = readMoreText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Inflates activity_group_discussion and takes its views (used by the topic's post list). */
    public static ReadMoreListLayout inflate(LayoutInflater inflater) {
        // With a null parent the root's layout attributes are not turned into LayoutParams, so
        // whoever attaches the view decides its size. A root that is not a LinearLayoutCompat
        // throws ClassCastException.
        LinearLayoutCompat root = (LinearLayoutCompat) inflater.inflate(com.ixrevio.doctorsapp.R.layout.activity_group_discussion, null, false);
        // findViewById's generic result is cast to each parameter's type at this call, so swapping
        // two arguments of different view types throws ClassCastException during inflation. An id
        // missing from the layout gives null.
        ReadMoreListLayout binding = new ReadMoreListLayout(root, root.findViewById(com.ixrevio.doctorsapp.R.id.btnPostAction),
                EmptyStateBinding.bind(root.findViewById(com.ixrevio.doctorsapp.R.id.inc)), root.findViewById(com.ixrevio.doctorsapp.R.id.ivBackArrow),
                root.findViewById(com.ixrevio.doctorsapp.R.id.ivBanner), root.findViewById(com.ixrevio.doctorsapp.R.id.btnShare),
                root.findViewById(com.ixrevio.doctorsapp.R.id.pbLoading), root.findViewById(com.ixrevio.doctorsapp.R.id.rvPosts),
                root.findViewById(com.ixrevio.doctorsapp.R.id.spRefresh), root.findViewById(com.ixrevio.doctorsapp.R.id.tvDescription),
                root.findViewById(com.ixrevio.doctorsapp.R.id.txt_form_counts), root.findViewById(com.ixrevio.doctorsapp.R.id.txt_screen_title));
        // Set here rather than in the constructor, which does not store rootView.
        binding.root = root;
        return binding;
    }

    public LinearLayoutCompat getRoot() {
        return this.root;
    }
}
