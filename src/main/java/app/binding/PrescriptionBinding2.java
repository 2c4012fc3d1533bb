/*
 * Holds a prescription screen's views, received after they have been found and kept as public
 * finals: a toolbar, a button, an included empty-state binding, an image view, a container, a list
 * and three text views. It declares no bound variables, so content is set directly through these
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.binding.EmptyStateBinding;

public abstract class PrescriptionBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final MaterialToolbar toolbar;

  public final MaterialButton button;

  /**
   * This field holds a nested binding and not a View. A subclass may pass null when the included
   * layout was not found.
   */
  public final EmptyStateBinding includedLayout;

  public final AppCompatImageView ivBack;

  public final RelativeLayout container;

  public final RecyclerView rvList;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvSubtitle;

  public final AppCompatTextView tvEmpty;

  public PrescriptionBinding2(Object _bindingComponent, View _root,
      MaterialToolbar toolbar, MaterialButton button, EmptyStateBinding includedLayout,
      AppCompatImageView ivBack, RelativeLayout container, RecyclerView rvList,
      AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, AppCompatTextView tvEmpty) {
    // The trailing 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.button = button;
    this.includedLayout = includedLayout;
    this.ivBack = ivBack;
    this.container = container;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvEmpty = tvEmpty;
  }
}
