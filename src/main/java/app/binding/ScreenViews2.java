/*
 * Groups the views of two different screens in one holder with 21 final fields, each declared with
 * a type broad enough to take the view that either screen supplies. The first constructor takes a
 * screen with a ConstraintLayout, a mention-tagging input, a NestedScrollView, a progress bar, a
 * SwipeRefreshLayout and an author view. The second takes a screen with a CoordinatorLayout, a
 * country code picker, text input fields and a floating action button. Each constructor assigns
 * every field exactly once, so the meaning of a field depends on which constructor ran.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

import app.binding.AuthorView;

public final class ScreenViews2 {

    /**
     * Both constructors fill this from a ConstraintLayout parameter; in the second, the
     * CoordinatorLayout argument goes to headerView instead.
     */
    public final ConstraintLayout mainLayout;
    public final MaterialToolbar toolbar;
    public final View headerView;
    /**
     * TextView is the common supertype: the first screen supplies a MentionTagEditText and the
     * second a MaterialButton.
     */
    public final TextView inputText;
    public final View frameView;
    public final AppCompatImageView leftImage;
    public final AppCompatImageView rightImage;
    public final View actionView;
    public final LinearLayoutCompat rowLayout;
    /**
     * A NestedScrollView in the first screen and a TextInputEditText in the second.
     */
    public final View scrollView;
    /**
     * A ProgressBar in the first screen and a MaterialAutoCompleteTextView in the second.
     */
    public final View progressView;
    public final RecyclerView recyclerView;
    /**
     * A SwipeRefreshLayout in the first screen and a TextInputEditText in the second.
     */
    public final View refreshView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatTextView captionText;
    /**
     * An AppCompatTextView in the first screen and a MaterialCardView in the second.
     */
    public final View noteView;
    /**
     * A MaterialTextView in the first screen and a FloatingActionButton in the second.
     */
    public final View messageView;
    /**
     * An AppCompatTextView in the first screen and a TextInputLayout in the second.
     */
    public final View footerView;
    /**
     * Declared Object because the first screen passes an AuthorView and the second a
     * TextInputLayout; callers must know which constructor ran before casting it.
     */
    public final Object author;
    /**
     * Any View in the first screen and a TextInputLayout in the second.
     */
    public final View bottomView;

    /**
     * Each parameter is stored under the field of the same name, in the order the fields are
     * declared.
     */
    public ScreenViews2(@NonNull ConstraintLayout mainLayout, @NonNull MaterialToolbar toolbar, @NonNull TextView headerView,
            @NonNull MentionTagEditText inputText, @NonNull FrameLayout frameView, @NonNull AppCompatImageView leftImage,
            @NonNull AppCompatImageView rightImage, @NonNull AppCompatImageView actionView, @NonNull LinearLayoutCompat rowLayout,
            @NonNull NestedScrollView scrollView, @NonNull ProgressBar progressView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshView, @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
            @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView noteView, @NonNull MaterialTextView messageView,
            @NonNull AppCompatTextView footerView, @NonNull AuthorView author, @NonNull View bottomView) {
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
        this.headerView = headerView;
        this.inputText = inputText;
        this.frameView = frameView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.actionView = actionView;
        this.rowLayout = rowLayout;
        this.scrollView = scrollView;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.noteView = noteView;
        this.messageView = messageView;
        this.footerView = footerView;
        this.author = author;
        this.bottomView = bottomView;
    }

    /**
     * The parameter order here differs from the field order, and the same names carry different
     * kinds of views, so match arguments by name, not by position.
     */
    public ScreenViews2(@NonNull CoordinatorLayout headerView, @NonNull MaterialToolbar toolbar, @NonNull MaterialButton inputText,
            @NonNull MaterialButton frameView, @NonNull CountryCodePicker actionView, @NonNull ConstraintLayout mainLayout,
            @NonNull TextInputEditText scrollView, @NonNull MaterialAutoCompleteTextView progressView,
            @NonNull TextInputEditText refreshView, @NonNull TextInputEditText titleText, @NonNull TextInputEditText subtitleText,
            @NonNull FloatingActionButton messageView, @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView rightImage,
            @NonNull LinearLayoutCompat rowLayout, @NonNull MaterialCardView noteView, @NonNull RecyclerView recyclerView,
            @NonNull TextInputLayout footerView, @NonNull TextInputLayout author, @NonNull TextInputLayout bottomView,
            @NonNull AppCompatTextView captionText) {
        this.headerView = headerView;
        this.toolbar = toolbar;
        this.inputText = inputText;
        this.frameView = frameView;
        this.actionView = actionView;
        this.mainLayout = mainLayout;
        this.scrollView = scrollView;
        this.progressView = progressView;
        this.refreshView = refreshView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageView = messageView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.rowLayout = rowLayout;
        this.noteView = noteView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
        this.author = author;
        this.bottomView = bottomView;
        this.captionText = captionText;
    }

}
