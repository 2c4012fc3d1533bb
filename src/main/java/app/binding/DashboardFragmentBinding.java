/*
 * Holds typed references to the views of the fragment_timeline layout, plus one bindable variable,
 * the TimelineAdapter. The view fields are fixed once the constructor runs; only mAdapter changes,
 * through the abstract setAdapter that a subclass implements. inflate is the entry point: it
 * inflates the layout through the data binding runtime, which builds the concrete binding.
 * getAdapter reads back whatever setAdapter last stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import app.binding.EmptyStateBinding;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import timeline.TimelineAdapter;

public abstract class DashboardFragmentBinding extends ViewDataBinding {

  /**
   * Zero observable fields are tracked, matching the 0 passed to the super constructor.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  public final MaterialTextView btnCompleteSignature;

  public final View clFab;

  public final MaterialCardView cvPendingProfileSetup;

  public final FloatingActionButton fabChat;

  public final FloatingActionButton fabCreateArticle;

  public final FloatingActionButton fabOptions;

  public final FloatingActionButton fabUploadSeldaRio;

  /**
   * A nested binding for an included layout rather than a view, so the included views are reached
   * through it.
   */
  public final EmptyStateBinding inc;

  public final LinearLayoutCompat llCardBg;

  public final LinearLayoutCompat llPendingSignature;

  public final KonfettiView partyView;

  public final ProgressBar pbFeed;

  public final RecyclerView rvFeed;

  public final SwipeRefreshLayout srlFeed;

  public final MaterialTextView tvChat;

  public final MaterialTextView tvCreateArticle;

  public final MaterialTextView tvPatientName;

  public final MaterialTextView tvUploadSeldaRio;

  /**
   * Null until setAdapter is called; written by the subclass's setAdapter and read by getAdapter.
   */
  public TimelineAdapter mAdapter;

  public DashboardFragmentBinding(Object _bindingComponent, View _root,
      MaterialTextView btnCompleteSignature, View clFab,
      MaterialCardView cvPendingProfileSetup, FloatingActionButton fabChat,
      FloatingActionButton fabCreateArticle, FloatingActionButton fabOptions,
      FloatingActionButton fabUploadSeldaRio, EmptyStateBinding inc,
      LinearLayoutCompat llCardBg, LinearLayoutCompat llPendingSignature, KonfettiView partyView,
      ProgressBar pbFeed, RecyclerView rvFeed, SwipeRefreshLayout srlFeed, MaterialTextView tvChat,
      MaterialTextView tvCreateArticle, MaterialTextView tvPatientName,
      MaterialTextView tvUploadSeldaRio) {
    // The third argument is the local field count; 0 means no observable objects are registered
    // for change callbacks.
    super(_bindingComponent, _root, 0);
    this.btnCompleteSignature = btnCompleteSignature;
    this.clFab = clFab;
    this.cvPendingProfileSetup = cvPendingProfileSetup;
    this.fabChat = fabChat;
    this.fabCreateArticle = fabCreateArticle;
    this.fabOptions = fabOptions;
    this.fabUploadSeldaRio = fabUploadSeldaRio;
    this.inc = inc;
    this.llCardBg = llCardBg;
    this.llPendingSignature = llPendingSignature;
    this.partyView = partyView;
    this.pbFeed = pbFeed;
    this.rvFeed = rvFeed;
    this.srlFeed = srlFeed;
    this.tvChat = tvChat;
    this.tvCreateArticle = tvCreateArticle;
    this.tvPatientName = tvPatientName;
    this.tvUploadSeldaRio = tvUploadSeldaRio;
  }

  public abstract void setAdapter(TimelineAdapter adapter);

  /**
   * Passes a null binding component, so no custom component is used; the cast holds only while
   * fragment_timeline is generated to this binding type.
   */
  public static DashboardFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (DashboardFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline, root, attachToRoot, null);
  }

  /**
   * Returns the stored reference without rebinding; it can be null before the first setAdapter.
   */
  public TimelineAdapter getAdapter() {
    return mAdapter;
  }
}
