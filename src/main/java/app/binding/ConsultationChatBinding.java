/*
 * Holds typed references to the consultation chat screen's views, found once by the static inflate
 * method, so callers reach each view through a field instead of repeated lookups. inflate inflates
 * the layout without a parent, then looks up each required child by id in a fixed order, going
 * deeper only while every lookup so far has succeeded. The first missing view ends the chain and
 * is reported by resource name in a NullPointerException; when all are present the constructor
 * stores them. The included empty-state layout is wrapped in its own EmptyStateBinding, and four
 * views are also exposed under a second field name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import de.hdodenhof.circleimageview.CircleImageView;
import app.binding.EmptyStateBinding;

public final class ConsultationChatBinding {
    /**
     * The inflated root; inflate casts it to CoordinatorLayout, so the layout's top element must
     * be one.
     */
    public final CoordinatorLayout rootView;
    public final MaterialCardView editTextCard;

    public final AppCompatEditText messageInput;

    public final AppCompatImageView deleteImage;

    /**
     * Binding for the included empty-state layout, built by EmptyStateBinding.bind on the
     * include's root view.
     */
    public final EmptyStateBinding includedLayout;

    public final AppCompatImageView addImage;

    public final AppCompatImageView backImage;

    public final AppCompatImageView recordAudioImage;

    public final AppCompatImageView sendImage;
    public final ConstraintLayout bottomLayout;

    public final ProgressBar progressBar;

    public final CircleImageView profileImage;

    public final RecyclerView messagesRecycler;
    public final MaterialTextView closedMessageText;

    public final AppCompatTextView consultationIdText;

    public final MaterialTextView nameText;

    public final MaterialTextView recordTimerText;
    /**
     * The same views again, under the names the message-deletion dialog reads when it restores
     * the header: profilePic is profileImage, tvConsultationId consultationIdText, imgDelete
     * deleteImage and tvName nameText.
     */
    public final CircleImageView profilePic;
    public final AppCompatTextView tvConsultationId;
    public final AppCompatImageView imgDelete;
    public final MaterialTextView tvName;

    /**
     * Each alias receives the same object as its primary field: for example circleImageView goes
     * to both profileImage and profilePic, so either name reaches one view.
     */
    public ConsultationChatBinding(CoordinatorLayout coordinatorLayout, MaterialCardView materialCardView, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView, EmptyStateBinding emptyStateBinding, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, ConstraintLayout constraintLayout, ProgressBar progressBar, CircleImageView circleImageView, RecyclerView recyclerView, MaterialTextView materialTextView, AppCompatTextView appCompatTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        this.rootView = coordinatorLayout;
        this.editTextCard = materialCardView;
        this.messageInput = appCompatEditText;
        this.deleteImage = appCompatImageView;
        this.includedLayout = emptyStateBinding;
        this.addImage = appCompatImageView2;
        this.backImage = appCompatImageView3;
        this.recordAudioImage = appCompatImageView4;
        this.sendImage = appCompatImageView5;
        this.bottomLayout = constraintLayout;
        this.progressBar = progressBar;
        this.profileImage = circleImageView;
        this.messagesRecycler = recyclerView;
        this.closedMessageText = materialTextView;
        this.consultationIdText = appCompatTextView;
        this.nameText = materialTextView2;
        this.recordTimerText = materialTextView3;
        this.profilePic = circleImageView;
        this.tvConsultationId = appCompatTextView;
        this.imgDelete = appCompatImageView;
        this.tvName = materialTextView2;
    }

    public static ConsultationChatBinding inflate(LayoutInflater layoutInflater) {
        // With no parent and attachToRoot false, the returned root is the layout's own top view
        // and is not added to any hierarchy.
        View inflate = layoutInflater.inflate(R.layout.activity_consultation_chat, null, false);
        // cv_edt always holds the id being looked up, so when a lookup fails the exception after
        // the chain names exactly that id.
        int cv_edt = R.id.cv_edt;
        // This outer card only has to exist; it is not stored, and the variable then moves on to
        // cv_edt_text.
        if (((MaterialCardView) ViewBindings.findChildViewById(inflate, cv_edt)) != null) {
            cv_edt = R.id.cv_edt_text;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, cv_edt);
            if (materialCardView != null) {
                cv_edt = R.id.etMessage;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, cv_edt);
                if (appCompatEditText != null) {
                    cv_edt = R.id.img_delete;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, cv_edt);
                    if (appCompatImageView != null) {
                        cv_edt = R.id.inc;
                        // The include is first found as a plain View and then bound, so a missing
                        // include fails here under id inc rather than inside
                        // EmptyStateBinding.bind.
                        View includeView = ViewBindings.findChildViewById(inflate, cv_edt);
                        if (includeView != null) {
                            EmptyStateBinding bind = EmptyStateBinding.bind(includeView);
                            cv_edt = R.id.iv_add;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, cv_edt);
                            if (appCompatImageView2 != null) {
                                cv_edt = R.id.iv_back;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, cv_edt);
                                if (appCompatImageView3 != null) {
                                    cv_edt = R.id.iv_record_audio;
                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, cv_edt);
                                    if (appCompatImageView4 != null) {
                                        cv_edt = R.id.ivSend;
                                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, cv_edt);
                                        if (appCompatImageView5 != null) {
                                            cv_edt = R.id.llBottom;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, cv_edt);
                                            if (constraintLayout != null) {
                                                cv_edt = R.id.pb;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, cv_edt);
                                                if (progressBar != null) {
                                                    cv_edt = R.id.profile_pic;
                                                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, cv_edt);
                                                    if (circleImageView != null) {
                                                        cv_edt = R.id.rvMessagees;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, cv_edt);
                                                        if (recyclerView != null) {
                                                            cv_edt = R.id.tvClosedMessage;
                                                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, cv_edt);
                                                            if (materialTextView != null) {
                                                                cv_edt = R.id.tv_consultation_id;
                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, cv_edt);
                                                                if (appCompatTextView != null) {
                                                                    cv_edt = R.id.tvInstruction;
                                                                    // tvInstruction must exist but, like cv_edt, no
                                                                    // field keeps it.
                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, cv_edt)) != null) {
                                                                        cv_edt = R.id.tv_name;
                                                                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, cv_edt);
                                                                        if (materialTextView2 != null) {
                                                                            cv_edt = R.id.tv_record_timer;
                                                                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, cv_edt);
                                                                            if (materialTextView3 != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null views.
                                                                                return new ConsultationChatBinding((CoordinatorLayout) inflate, materialCardView, appCompatEditText, appCompatImageView, bind, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, constraintLayout, progressBar, circleImageView, recyclerView, materialTextView, appCompatTextView, materialTextView2, materialTextView3);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through the nested ifs to here; if ivSend is absent, cv_edt
        // still holds R.id.ivSend and the message ends with that id's full resource name, of the
        // form package:id/ivSend.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(cv_edt)));
    }

    /**
     * Returns the root that inflate produced; every other view field was found among its
     * descendants.
     */
    public final CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
