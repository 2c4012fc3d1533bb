/*
 * Inflates the insurance bundles layout and wraps its views in a binding whose field names differ
 * from the layout ids. The mapping between the two lives entirely in the argument order of one
 * constructor call. Each findViewById result goes straight into the constructor without a check,
 * so a view absent from the layout leaves its field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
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
import com.ixrevio.doctorsapp.R;

public final class ListScreenBinding {
  public final CoordinatorLayout root;

  public final MaterialToolbar toolbar;

  public final AppCompatImageButton backButton;

  public final MaterialButton actionButton;

  public final TextInputEditText searchInput;

  public final AppCompatImageView filterIcon;

  public final LinearLayoutCompat contentLayout;

  /**
   * A nested binding rather than a view: inflate builds it with EmptyStateBinding.bind on the view
   * found under ndv.
   */
  public final EmptyStateBinding emptyState;

  public final ProgressBar progressBar;

  public final RecyclerView messageList;

  public final RecyclerView searchResultsList;

  public final SwipeRefreshLayout refreshLayout;

  public final MaterialTextView titleText;

  public final RecyclerView rvFilters;

  public final AppCompatImageButton filterButton;

  public ListScreenBinding(CoordinatorLayout root,
      MaterialToolbar toolbar, AppCompatImageButton backButton,
      MaterialButton actionButton, TextInputEditText searchInput,
      AppCompatImageView filterIcon, LinearLayoutCompat contentLayout,
      EmptyStateBinding emptyState, ProgressBar progressBar,
      RecyclerView messageList, RecyclerView searchResultsList,
      SwipeRefreshLayout refreshLayout, MaterialTextView titleText,
      RecyclerView rvFilters, AppCompatImageButton filterButton) {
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
    this.rvFilters = rvFilters;
    this.filterButton = filterButton;
  }

  /**
   * Inflates activity_insurance_bundles; the filter tag list is also the searchResultsList.
   */
  public static ListScreenBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_insurance_bundles, null, false);
    RecyclerView rvFilters = root.findViewById(R.id.rv_filter_tags);
    // Arguments are matched by position, so reordering the constructor's parameters means
    // reordering them here too. findViewById's generic return type is inferred from each parameter
    // type, so a view of the wrong class throws ClassCastException at this call. The root cast
    // requires a CoordinatorLayout as the top element.
    return new ListScreenBinding((CoordinatorLayout) root, root.findViewById(R.id.action_bar),
        root.findViewById(R.id.ivClose), root.findViewById(R.id.btn_retry),
        root.findViewById(R.id.etSearch), root.findViewById(R.id.iv_search),
        root.findViewById(R.id.ll_error), EmptyStateBinding.bind(root.findViewById(R.id.ndv)),
        root.findViewById(R.id.pb), root.findViewById(R.id.rv), rvFilters,
        root.findViewById(R.id.srl), root.findViewById(R.id.tv_error_message), rvFilters,
        root.findViewById(R.id.btn_filter));
  }
}
