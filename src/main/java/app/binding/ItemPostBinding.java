/*
 * Declares a holder for a post card's image, title and follow button, with no model variable, so
 * the bindings fill none of these views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemPostBinding extends ViewDataBinding {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  public final MaterialButton followButton;

  public final AppCompatImageView postImage;

  public final MaterialTextView titleText;

  public ItemPostBinding(Object _bindingComponent, View _root,
      MaterialButton followButton, AppCompatImageView postImage, MaterialTextView titleText) {
    // The 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.followButton = followButton;
    this.postImage = postImage;
    this.titleText = titleText;
  }
}
