/*
 * Groups the views of a list screen under common types, so callers can drive loading, empty and
 * list states without knowing which of two layouts was inflated. Each constructor accepts one
 * concrete layout shape and widens its views into the shared fields.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.binding.EmptyStateBinding;

/**
 * Holds the views of a list layout: root, header, included state layout, progress, list and footer.
 */
public final class LayoutViewsHolder {

  public final ViewGroup root;

  public final  View header;

  public final EmptyStateBinding innerBinding;

  public final  ProgressBar progress;

  public final RecyclerView list;

  public final  View footer;

  /**
   * Shape with a coordinator root, a toolbar as header and a floating action button as footer;
   * here the footer comes before the included binding in the parameter list.
   */
  public LayoutViewsHolder(CoordinatorLayout root, MaterialToolbar header, FloatingActionButton footer, EmptyStateBinding inner, ProgressBar progress, RecyclerView list) {
    this.root = root;
    this.header = header;
    this.footer = footer;
    this.innerBinding = inner;
    this.progress = progress;
    this.list = list;
  }

  /**
   * Shape with a relative root, a button as header and a text view as footer, which here is the
   * last parameter.
   */
  public LayoutViewsHolder(RelativeLayout root, MaterialButton header, EmptyStateBinding inner, ProgressBar progress, RecyclerView list, AppCompatTextView footer) {
    this.root = root;
    this.header = header;
    this.innerBinding = inner;
    this.progress = progress;
    this.list = list;
    this.footer = footer;
  }
}
