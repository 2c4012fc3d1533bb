/*
 * Holds typed references to the views of the doctor profile layout. inflate builds the view tree
 * and passes it straight to bind, which looks up each required child by id in a fixed order. The
 * first child that is absent stops the binding with a NullPointerException naming that id. When
 * every lookup succeeds, the root is cast to FrameLayout and the finished binding is returned.
 * getRoot hands back that root, typically for setContentView.
 */
package com.ixrevio.doctorsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of activity_doctor_detail (a doctor's profile).
 */
public final class ActivityDoctorDetailBinding implements ViewBinding {
    /**
     * The root of the layout tree, returned by getRoot; bind casts the view it receives to this
     * type.
     */
    public final FrameLayout rootView;
    public final AppCompatImageView ivBack;
    public final CircleImageView ivProfile;
    public final MaterialTextView tvName;
    public final MaterialTextView tvSpeciality;
    public final MaterialTextView tvExperience;
    public final MaterialTextView tvAbout;
    public final MaterialTextView tvAddress;
    /**
     * bind only locates this list; no layout manager or adapter is attached here.
     */
    public final RecyclerView rvSchedule;
    public final MaterialButton btnArticles;
    public final MaterialButton btnChat;
    public final MaterialButton btnCall;
    public final ProgressBar progressBar;
    public final NestedScrollView contentView;

    /**
     * Private, so the only way to get an instance is bind, directly or through inflate; by then
     * every argument has already been checked as non-null.
     */
    private ActivityDoctorDetailBinding(FrameLayout rootView, AppCompatImageView ivBack, CircleImageView ivProfile, MaterialTextView tvName, MaterialTextView tvSpeciality, MaterialTextView tvExperience, MaterialTextView tvAbout, MaterialTextView tvAddress, RecyclerView rvSchedule, MaterialButton btnArticles, MaterialButton btnChat, MaterialButton btnCall, ProgressBar progressBar, NestedScrollView contentView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivProfile = ivProfile;
        this.tvName = tvName;
        this.tvSpeciality = tvSpeciality;
        this.tvExperience = tvExperience;
        this.tvAbout = tvAbout;
        this.tvAddress = tvAddress;
        this.rvSchedule = rvSchedule;
        this.btnArticles = btnArticles;
        this.btnChat = btnChat;
        this.btnCall = btnCall;
        this.progressBar = progressBar;
        this.contentView = contentView;
    }

    /**
     * Fulfils ViewBinding by exposing the FrameLayout root rather than a plain View.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent and attachToRoot false, the root's layout_* attributes have no parent to
     * be measured against, and nothing is attached. A layout missing a required view fails here,
     * inside bind, rather than later when a field is used.
     */
    public static ActivityDoctorDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_doctor_detail, null, false));
    }

    /**
     * The single id variable is reassigned before each lookup so that the error message can name
     * whichever resource was absent. findChildViewById searches below rootView, not rootView
     * itself.
     */
    public static ActivityDoctorDetailBinding bind(View rootView) {
        int id;
        id = R.id.iv_back;
        // The generic return type is cast at this assignment. A view that has the right id but a
        // different class throws ClassCastException here rather than producing null.
        AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            // getResourceName turns the int id into its full resource name, such as
            // "com.ixrevio.doctorsapp:id/iv_back", so the exception identifies the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_profile;
        CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
        if (ivProfile == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_name;
        MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_speciality;
        MaterialTextView tvSpeciality = ViewBindings.findChildViewById(rootView, id);
        if (tvSpeciality == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_experience;
        MaterialTextView tvExperience = ViewBindings.findChildViewById(rootView, id);
        if (tvExperience == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_about;
        MaterialTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
        if (tvAbout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_address;
        MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rv_schedule;
        RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
        if (rvSchedule == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btn_articles;
        MaterialButton btnArticles = ViewBindings.findChildViewById(rootView, id);
        if (btnArticles == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btn_chat;
        MaterialButton btnChat = ViewBindings.findChildViewById(rootView, id);
        if (btnChat == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btn_call;
        MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
        if (btnCall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.content_view;
        NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all thirteen lookups found a view. The cast assumes the layout's root
        // is a FrameLayout.
        return new ActivityDoctorDetailBinding((FrameLayout) rootView, ivBack, ivProfile, tvName, tvSpeciality, tvExperience, tvAbout, tvAddress, rvSchedule, btnArticles, btnChat, btnCall, progressBar, contentView);
    }
}
