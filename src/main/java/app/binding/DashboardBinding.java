/*
 * Holds the dashboard screen's views, received after they have been found and kept as public
 * finals: the toolbar, the claim-call button, the on-call container with its image and name text,
 * the card entries, the content layout, the progress bar and the swipe-refresh layout. Three
 * string fields hold the texts of three sections. Subclasses set them through the three abstract
 * setters and decide how each string affects its section.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class DashboardBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  public final com.google.android.material.button.MaterialButton btnClaimCall;

  public final androidx.appcompat.widget.LinearLayoutCompat clOnCallContainer;

  public final com.google.android.material.card.MaterialCardView cvConsultation;

  public final com.google.android.material.card.MaterialCardView cvInsuranceBundles;

  public final com.google.android.material.card.MaterialCardView cvSeldaRio;

  public final com.google.android.material.card.MaterialCardView cvSearchPatient;

  public final com.google.android.material.card.MaterialCardView cvSessions;

  public final com.google.android.material.card.MaterialCardView cvIxrevioBundles;

  public final androidx.appcompat.widget.AppCompatImageView imgOnCall;

  public final androidx.appcompat.widget.LinearLayoutCompat llContent;

  public final ProgressBar pb;

  public final SwipeRefreshLayout swipeRefresh;

  public final com.google.android.material.textview.MaterialTextView tvOnCallName;

  /**
   * In DashboardBindingImpl, each section string is shown as text, and its section is hidden when
   * the string is exactly "0".
   */
  public String mThirdSection;

  public String mFirstSection;

  public String mSecondSection;

  /**
   * Arguments are stored in the order received, so a subclass must pass each view in the matching
   * position. Many of them share the MaterialCardView type, so passing two cards in swapped
   * positions still compiles.
   */
  public DashboardBinding(Object _bindingComponent, View _root,
      com.google.android.material.appbar.MaterialToolbar toolbar,
      com.google.android.material.button.MaterialButton btnClaimCall,
      androidx.appcompat.widget.LinearLayoutCompat clOnCallContainer,
      com.google.android.material.card.MaterialCardView cvConsultation,
      com.google.android.material.card.MaterialCardView cvInsuranceBundles,
      com.google.android.material.card.MaterialCardView cvSeldaRio,
      com.google.android.material.card.MaterialCardView cvSearchPatient,
      com.google.android.material.card.MaterialCardView cvSessions,
      com.google.android.material.card.MaterialCardView cvIxrevioBundles,
      androidx.appcompat.widget.AppCompatImageView imgOnCall,
      androidx.appcompat.widget.LinearLayoutCompat llContent, ProgressBar pb,
      SwipeRefreshLayout swipeRefresh,
      com.google.android.material.textview.MaterialTextView tvOnCallName) {
    // The trailing 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.btnClaimCall = btnClaimCall;
    this.clOnCallContainer = clOnCallContainer;
    this.cvConsultation = cvConsultation;
    this.cvInsuranceBundles = cvInsuranceBundles;
    this.cvSeldaRio = cvSeldaRio;
    this.cvSearchPatient = cvSearchPatient;
    this.cvSessions = cvSessions;
    this.cvIxrevioBundles = cvIxrevioBundles;
    this.imgOnCall = imgOnCall;
    this.llContent = llContent;
    this.pb = pb;
    this.swipeRefresh = swipeRefresh;
    this.tvOnCallName = tvOnCallName;
  }

  /**
   * Each of the three setters stores one section string and schedules a rebind. The three are
   * independent, so setting one does not refresh the other two sections.
   */
  public abstract void setThirdSection(String thirdSection);

  public abstract void setFirstSection(String firstSection);

  public abstract void setSecondSection(String secondSection);
}
