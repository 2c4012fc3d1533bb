/*
 * Abstract data-binding base for the consultation detail screen. It keeps the toolbar, buttons,
 * tab and pager views and the included chat-input binding in final fields, and declares
 * setConsultation for the subclass that turns a ConsultationDetailResponseData into view state.
 * The constructor only stores what it receives; finding the views and writing data to them happen
 * in that subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponseData;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.ChatInputBinding;

public abstract class ConsultationDetailBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AppCompatImageView attachImage;
    public final AppCompatImageView backImage;
    /**
     * Current bound detail; not final so that setConsultation can replace it, and null until a
     * value is set.
     */
    public ConsultationDetailResponseData consultation;

    public static final int DEFAULT_VALUE = 0;

    public final ExtendedFloatingActionButton extendedFab;

    public final ChatInputBinding chatInput;

    public final MaterialButton secondaryButton;

    public final AppCompatImageView shareImage;

    public final CircleImageView profileImage;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public final MaterialTextView titleText;

    public final Toolbar toolbar;

    public ConsultationDetailBinding(Object obj, View view, Toolbar toolbar2, MaterialButton materialButton, ExtendedFloatingActionButton extendedFloatingActionButton, AppCompatImageView appCompatImageView, AppCompatImageView circleImageView, CircleImageView imageView, AppCompatImageView appCompatImageView2, ChatInputBinding chatInputBinding, MaterialButton materialButton2, TabLayout tabLayout, ViewPager2 viewPager2, MaterialTextView materialTextView) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, so no change
        // listeners are registered for them.
        super(obj, view, 0);
        this.toolbar = toolbar2;
        this.actionButton = materialButton;
        this.extendedFab = extendedFloatingActionButton;
        this.backImage = appCompatImageView;
        this.shareImage = circleImageView;
        this.profileImage = imageView;
        this.attachImage = appCompatImageView2;
        this.chatInput = chatInputBinding;
        this.secondaryButton = materialButton2;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
        this.titleText = materialTextView;
    }

    /**
     * The only declared way to supply data; how and when the views update is left to the
     * implementing class.
     */
    public abstract void setConsultation(ConsultationDetailResponseData consultationDetailResponseData);
}
