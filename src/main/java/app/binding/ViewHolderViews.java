/*
 * Holds the views of several different screens in one class. Six constructors fill the same
 * generic fields from views of unrelated types and record in variant which one ran. A field's name
 * therefore does not tell what it holds. For example, recyclerList is a RecyclerView in variants 0
 * and 2, but a LinearLayout, TextInputLayout, ProgressBar or AppCompatTextView in variants 1, 3, 4
 * and 5. Code reading a field must check variant first and cast to the type that variant's
 * constructor takes. Only variant 4 fills the extra named fields; the others leave them null.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.EmptyStateBinding;

public final class ViewHolderViews {
  // Tells which constructor filled the fields
  public final int variant;
  public final ViewGroup root;
  public final View toolbar;
  public final View appBar;
  public final View actionButton;
  public final View inputField;
  public final AppCompatTextView titleText;
  public final View recyclerList;
  /**
   * Typed Object rather than View because variant 2 stores an EmptyStateBinding here, which is not
   * a view.
   */
  public final Object tabLayout;
  public final View content;
  // Variant 4 (the patient mini profile sheet) also names its views as ProfileUiUpdater reads them.
  public View callButton;
  public View profileImage;
  public View progressBar;
  public View userIdText;
  public View mobileNumberText;
  public AppCompatTextView nameText;
  /**
   * Variant 0, which puts an AppCompatImageButton into appBar and a ViewPager2 into content.
   */
  public ViewHolderViews(CoordinatorLayout root, MaterialToolbar toolbar,
      AppCompatImageButton appBar, TextInputEditText inputField,
      AppCompatImageView actionButton, RecyclerView recyclerList,
      TabLayout tabLayout, AppCompatTextView titleText,
      ViewPager2 content) {
    this.variant  = 0;
    this.root = root;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.inputField = inputField;
    this.actionButton = actionButton;
    this.recyclerList = recyclerList;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.content = content;
  }
  public final CoordinatorLayout getRoot() {
    CoordinatorLayout castedRoot;
    // Every branch performs the same cast, so the result does not depend on variant.
    switch(variant) {
      case 0: {
        castedRoot = (CoordinatorLayout) root;
        break;
      }

      case 1: {
        castedRoot = (CoordinatorLayout) root;
        break;
      }

      case 2: {
        castedRoot = (CoordinatorLayout) root;
        break;
      }

      default: {
        castedRoot = (CoordinatorLayout) root;
        break;
      }

    }
    return castedRoot;
  }

  /**
   * Variant 2, which puts the SwipeRefreshLayout into content and the FrameLayout into appBar.
   */
  public ViewHolderViews(CoordinatorLayout root, MaterialToolbar toolbar,
      TextInputEditText inputField, FrameLayout appBar,
      EmptyStateBinding tabLayout, AppCompatImageView actionButton,
      RecyclerView recyclerList, SwipeRefreshLayout content,
      AppCompatTextView titleText) {
    this.variant  = 2;
    this.root = root;
    this.toolbar = toolbar;
    this.inputField = inputField;
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.actionButton = actionButton;
    this.recyclerList = recyclerList;
    this.content = content;
    this.titleText = titleText;
  }

  /**
   * Variant 3, which stores a TextInputLayout in recyclerList and two MaterialTextViews in
   * tabLayout and content.
   */
  public ViewHolderViews(CoordinatorLayout root, MaterialToolbar toolbar,
      AppBarLayout appBar, MaterialButton actionButton,
      TextInputEditText inputField, TextInputLayout recyclerList,
      MaterialTextView tabLayout, MaterialTextView content,
      AppCompatTextView titleText) {
    this.variant  = 3;
    this.root = root;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.recyclerList = recyclerList;
    this.tabLayout = tabLayout;
    this.content = content;
    this.titleText = titleText;
  }

  /**
   * Variant 4, with a LinearLayoutCompat root. Besides the generic fields, it sets each named
   * field to the same object as its generic counterpart.
   */
  public ViewHolderViews(LinearLayoutCompat root, Barrier toolbar,
      Barrier appBar, MaterialButton inputField,
      CircleImageView actionButton, ProgressBar recyclerList,
      MaterialTextView tabLayout, MaterialTextView content,
      AppCompatTextView titleText) {
    this.variant  = 4;
    this.root = root;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.inputField = inputField;
    this.actionButton = actionButton;
    this.recyclerList = recyclerList;
    this.tabLayout = tabLayout;
    this.content = content;
    this.titleText = titleText;
    // These are aliases, not copies: callButton and inputField refer to one MaterialButton, so a
    // change made through either field affects the same view.
    this.callButton = inputField;
    this.profileImage = actionButton;
    this.progressBar = recyclerList;
    this.userIdText = tabLayout;
    this.mobileNumberText = content;
    this.nameText = titleText;
  }

  /**
   * Variant 5, with a plain LinearLayout root and a generic View in content.
   */
  public ViewHolderViews(LinearLayout root, ConstraintLayout toolbar,
      MaterialCardView appBar, AppCompatImageView actionButton,
      AppCompatImageView inputField, AppCompatTextView titleText,
      AppCompatTextView recyclerList, AppCompatTextView tabLayout,
      View content) {
    this.variant  = 5;
    this.root = root;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.titleText = titleText;
    this.recyclerList = recyclerList;
    this.tabLayout = tabLayout;
    this.content = content;
  }

  /**
   * Variant 1. Overload resolution picks this constructor by its parameter types: like variants 0,
   * 2 and 3 it takes a CoordinatorLayout first, and it differs from them from the second parameter
   * on.
   */
  public ViewHolderViews(CoordinatorLayout root, MaterialButton appBar,
      CountryCodePicker actionButton, TextInputEditText inputField,
      LinearLayout recyclerList, MaterialToolbar toolbar,
      TextInputLayout tabLayout, AppCompatTextView titleText,
      PinEntryEditText content) {
    this.variant  = 1;
    this.root = root;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.content = content;
  }
}
