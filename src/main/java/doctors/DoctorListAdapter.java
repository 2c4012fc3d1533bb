/*
 * RecyclerView adapter that shows searched doctors as cards and reports taps through
 * onDoctorClick. Rows are diffed with the DiffUtil callback from SearchedDoctor.Companion, so
 * contents change through submitList. onCreateViewHolder inflates the card and checks every
 * required child before building an ItemViewSearchDoctorBinding. onBindViewHolder fills that
 * binding from the doctor at the position, hides rows that would be empty, colours the online
 * badge, and installs an AdapterClickListener of kind 0 that passes the doctor back.
 */
package doctors;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.searchDoctorResponse.SearchedDoctor;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.ItemViewSearchDoctorBinding;

import kotlin.text.StringsKt;

public final class DoctorListAdapter extends ListAdapter {
    /**
     * Called with the doctor bound to the tapped row; AdapterClickListener reads this field
     * directly.
     */
    public final Function1<SearchedDoctor, Unit> onDoctorClick;

    public DoctorListAdapter(Function1<? super SearchedDoctor, Unit> onDoctorClick) {
        // The DiffUtil callback decides which rows count as the same or as changed when a new list
        // is submitted.
        super(SearchedDoctor.Companion.getDiffUtil());
        this.onDoctorClick = (Function1<SearchedDoctor, Unit>) onDoctorClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_search_doctor, parent, false);
        // missingId tracks the view being looked up; the first lookup that returns null leaves the
        // chain with that id still set, and the exception after the chain names it.
        int missingId = R.id.btn_rating;
        MaterialButton btnRating = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_rating);
        if (btnRating != null) {
            missingId = R.id.iv_doc_online;
            CircleImageView ivDocOnline = (CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_doc_online);
            if (ivDocOnline != null) {
                missingId = R.id.iv_doc_profile_pic;
                CircleImageView ivDocProfilePic = (CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_doc_profile_pic);
                if (ivDocProfilePic != null) {
                    missingId = R.id.ll_experience;
                    LinearLayout llExperience = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_experience);
                    if (llExperience != null) {
                        missingId = R.id.ll_location;
                        LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_location);
                        if (llLocation != null) {
                            missingId = R.id.llRating;
                            LinearLayout llRating = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llRating);
                            if (llRating != null) {
                                missingId = R.id.llRatingReview;
                                // llRatingReview is only checked for presence and is not stored in
                                // the binding.
                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llRatingReview) != null) {
                                    missingId = R.id.spc_experience;
                                    Space spcExperience = (Space) ViewBindings.findChildViewById(view, R.id.spc_experience);
                                    if (spcExperience != null) {
                                        missingId = R.id.spc_location;
                                        Space spcLocation = (Space) ViewBindings.findChildViewById(view, R.id.spc_location);
                                        if (spcLocation != null) {
                                            missingId = R.id.tv_doc_name;
                                            AppCompatTextView tvDocName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_doc_name);
                                            if (tvDocName != null) {
                                                missingId = R.id.tv_experience;
                                                AppCompatTextView tvExperience = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_experience);
                                                if (tvExperience != null) {
                                                    missingId = R.id.tv_experience_text;
                                                    // Like llRatingReview, tv_experience_text must exist
                                                    // but is not kept in the binding.
                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_experience_text) != null) {
                                                        missingId = R.id.tv_location;
                                                        AppCompatTextView tvLocation = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_location);
                                                        if (tvLocation != null) {
                                                            missingId = R.id.tv_reviews;
                                                            AppCompatTextView tvReviews = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_reviews);
                                                            if (tvReviews != null) {
                                                                missingId = R.id.tv_specialties;
                                                                MaterialTextView tvSpecialties = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_specialties);
                                                                if (tvSpecialties != null) {
                                                                    // The layout's root is expected to be a
                                                                    // MaterialCardView; any other root type throws a
                                                                    // ClassCastException here.
                                                                    MaterialCardView root = (MaterialCardView) view;
                                                                    ItemViewSearchDoctorBinding binding = new ItemViewSearchDoctorBinding(root, btnRating,
                                                                            ivDocOnline, ivDocProfilePic, llExperience, llLocation, llRating,
                                                                            spcExperience, spcLocation, tvDocName, tvExperience, tvLocation,
                                                                            tvReviews, tvSpecialties);
                                                                    return new DoctorViewHolder(binding);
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
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DoctorViewHolder holder = (DoctorViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        final DoctorListAdapter adapter = this;
        // getItem returns the row from the list most recently applied by the diff.
        final SearchedDoctor data = (SearchedDoctor) getItem(position);
        Context context = holder.binding.rootView.getContext();
        // The profile placeholder shows until Glide finishes loading into the circular image.
        RequestBuilder requestBuilder = (RequestBuilder)com.bumptech.glide.Glide.with(holder.binding.rootView).load(data.getProfileImage()).placeholder(R.drawable.ic_profile);
        requestBuilder.into(holder.binding.ivDocProfilePic);
        holder.binding.tvDocName.setText((CharSequence)data.getName());
        // Example: specialities [Cardiology, Neurology] become the text Cardiology, Neurology.
        String specialities = TextUtils.join(", ", data.getSpecialities());
        holder.binding.tvSpecialties.setText((CharSequence)specialities);

        // the rating row is shown only when there is a non-zero rating and at least one review
        Double rating = StringsKt.toDoubleOrNull(data.getRatings());
        // A ratings string that does not parse becomes 0.0; 0 is View.VISIBLE and 8 is View.GONE.
        // Example: ratings 4.5 with 0 reviews gives 8, and ratings abc with 12 reviews also gives
        // 8 because abc parses to null.
        int visibility = (rating != null ? rating : 0.0) != 0.0 && data.getReviews() != 0 ? 0 : 8;

        holder.binding.llRating.setVisibility(visibility);
        // The raw ratings string is shown as given, not the parsed number.
        holder.binding.btnRating.setText((CharSequence)data.getRatings());
        // With 0 reviews, the localized no string is substituted into the review text instead of
        // the digit 0.
        String text = context.getString(R.string.review, data.getReviews() == 0 ? context.getString(R.string.no) : String.valueOf(data.getReviews()));
        holder.binding.tvReviews.setText((CharSequence)text);
        // The location row is GONE when StringsKt.R accepts the location and VISIBLE otherwise.
        if (StringsKt.isBlank(data.getLocation())) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        // Each spacer copies the visibility just applied to its row, so a hidden row takes its
        // spacing with it.
        holder.binding.llLocation.setVisibility(visibility);
        holder.binding.spcLocation.setVisibility(holder.binding.llLocation.getVisibility());
        // The location text is set even when its row is hidden, so a recycled holder never keeps
        // an older doctor's text.
        holder.binding.tvLocation.setText((CharSequence)data.getLocation());
        // An experience of 0 hides the row; otherwise, for example, 5 yields the text 5 followed
        // by a space and the localized years string.
        visibility = data.getExperience() == 0 ? 8 : 0;
        holder.binding.llExperience.setVisibility(visibility);
        holder.binding.spcExperience.setVisibility(holder.binding.llExperience.getVisibility());
        text = data.getExperience() + " " + context.getString(R.string.years);
        holder.binding.tvExperience.setText((CharSequence)text);
        // Statuses 0, 1 and 2 show the badge in grey, red and light green, and any other value
        // hides it. Every branch sets visibility, so a holder recycled from a hidden badge is made
        // visible again.
        switch(data.getOnlineStatus()) {
            case 0:
                holder.binding.ivDocOnline.setVisibility(0);
                holder.binding.ivDocOnline.setImageResource(R.color.grey_989898);
                break;
            case 1:
                holder.binding.ivDocOnline.setVisibility(0);
                holder.binding.ivDocOnline.setImageResource(R.color.red_offine);
                break;
            case 2:
                holder.binding.ivDocOnline.setVisibility(0);
                holder.binding.ivDocOnline.setImageResource(R.color.appColorGreenLight);
                break;
            default:
                holder.binding.ivDocOnline.setVisibility(8);
        }
        // A new listener is set on each bind so the click always carries the doctor of the current
        // binding; kind 0 selects the doctor branch of AdapterClickListener.
        holder.itemView.setOnClickListener(new AdapterClickListener(adapter, data, 0));
    }

    /**
     * Inner class holding the card binding; its itemView is the binding's root card.
     */
    public final class DoctorViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewSearchDoctorBinding binding;

        public DoctorViewHolder(ItemViewSearchDoctorBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
