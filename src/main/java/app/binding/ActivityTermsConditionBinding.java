/*
 * Holds the terms screen's views in typed fields: toolbar, progress bar, a text view for the
 * content and one for an error. An int kind is kept alongside them, and getRoot returns the
 * CoordinatorLayout.
 */
package app.binding;

import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holder for activity_terms_condition; TermConditionActivity looks up each view by id and passes
 * them in this order.
 */
public final class ActivityTermsConditionBinding implements ViewBinding {
  public final CoordinatorLayout root;

  public final MaterialToolbar toolbar;

  public final ProgressBar progressBar;

  public final AppCompatTextView content;

  public final AppCompatTextView contentError;

  /**
   * Stored as given and never read inside this class; its values are decided by the caller.
   */
  public final int kind;

  /**
   * content and contentError share a type, so a swapped call compiles but shows text in the other
   * view.
   */
  public ActivityTermsConditionBinding(CoordinatorLayout root, MaterialToolbar toolbar, ProgressBar progressBar, AppCompatTextView content, AppCompatTextView contentError, int kind) {
    this.root = root;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.content = content;
    this.contentError = contentError;
    this.kind = kind;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }
}
