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

/**
 * Views of a list screen with search and pull-to-refresh.
 */
public final class ListScreenBinding {
  public final CoordinatorLayout root;

  public final MaterialToolbar toolbar;

  public final AppCompatImageButton backButton;

  public final MaterialButton actionButton;

  public final TextInputEditText searchInput;

  public final AppCompatImageView filterIcon;

  public final LinearLayoutCompat contentLayout;

  /**
   * A nested binding rather than a View; reach its views through its own fields.
   */
  public final EmptyStateBinding emptyState;

  public final ProgressBar progressBar;

  /**
   * Two separate lists share this screen. messageList and searchResultsList must not be swapped
   * when wiring adapters.
   */
  public final RecyclerView messageList;

  public final RecyclerView searchResultsList;

  public final SwipeRefreshLayout refreshLayout;

  public final MaterialTextView titleText;

  /**
   * Stores every argument as given, with no null checks and no lookups.
   */
  public ListScreenBinding(CoordinatorLayout root,
      MaterialToolbar toolbar, AppCompatImageButton backButton,
      MaterialButton actionButton, TextInputEditText searchInput,
      AppCompatImageView filterIcon, LinearLayoutCompat contentLayout,
      EmptyStateBinding emptyState, ProgressBar progressBar,
      RecyclerView messageList, RecyclerView searchResultsList,
      SwipeRefreshLayout refreshLayout, MaterialTextView titleText) {
    this.root = root;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.searchInput = searchInput;
    this.filterIcon = filterIcon;
    this.contentLayout = contentLayout;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.messageList = messageList;
    this.searchResultsList = searchResultsList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }
}
