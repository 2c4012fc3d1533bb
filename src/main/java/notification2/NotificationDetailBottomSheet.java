/*
 * Shows one notification's details in a bottom sheet. onCreate reads a
 * NotificationBottomSheetDataModel from the fragment arguments into notificationDetail,
 * onCreateView inflates and binds the layout into the cached screen holder, and onViewCreated
 * fills those views. Android calls the three in that order, so the detail is already read when the
 * views are filled. Title, description and the listeners on lifecycleOwner and headerView are
 * applied only when a detail exists. The link button's visibility, label and listener, and the
 * image card's visibility, are set either way and fall back to hidden or empty when there is no
 * detail.
 */
package notification2;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;

import app.binding.CommentItemViews;
import app.clicks.ClickRouter;
import app.common.CommonBottomSheetDialogFragment;
import app.listeners3.DispatchingClickListener;
import app.ui.listeners.ViewClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationDetailBottomSheet extends CommonBottomSheetDialogFragment {
    public static final int STABILITY = 0;
    /**
     * Bundle key that onCreate reads the parcelled detail from; the arguments must be built with
     * this same string.
     */
    private static final String NOTIFICATION_DETAIL = "notification_detail";
    /**
     * Null when the fragment has no arguments or nothing is stored under the key. onViewCreated
     * then leaves title and description as the layout has them.
     */
    public NotificationBottomSheetDataModel notificationDetail;
    /**
     * Built once in onCreateView and reused afterwards. Every read checks it and throws an
     * uninitialized-property error if it is still null.
     */
    public CommentItemViews screen;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        bind:
        if (this.screen == null) {
            View layout = inflater.inflate(R.layout.bottomsheet_notification_detail, container, false);
            // missingId always holds the id about to be looked up. When a lookup returns null, the
            // exception below names exactly that child, and no further lookups run.
            int missingId = R.id.btn_close;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(layout, R.id.btn_close);
            if (materialButton != null) {
                missingId = R.id.btn_delete;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(layout, R.id.btn_delete);
                if (materialButton2 != null) {
                    missingId = R.id.btn_link_action;
                    MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(layout, R.id.btn_link_action);
                    if (materialButton3 != null) {
                        missingId = R.id.iv;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(layout, R.id.iv);
                        if (appCompatImageView != null) {
                            missingId = R.id.mcv_image;
                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(layout, R.id.mcv_image);
                            if (materialCardView != null) {
                                missingId = R.id.tv_description;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(layout, R.id.tv_description);
                                if (appCompatTextView != null) {
                                    missingId = R.id.tv_title;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(layout, R.id.tv_title);
                                    if (appCompatTextView2 != null) {
                                        missingId = R.id.view_divider;
                                        View divider = ViewBindings.findChildViewById(layout, R.id.view_divider);
                                        if (divider != null) {
                                            // The layout root is cast to LinearLayoutCompat. break
                                            // bind leaves the labeled block and skips the throw,
                                            // so the throw is reached only after a failed lookup.
                                            this.screen = new CommentItemViews((LinearLayoutCompat) layout, materialButton, materialButton2, materialButton3, appCompatImageView, materialCardView, appCompatTextView, appCompatTextView2, divider, 1);
                                            break bind;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: if tv_title is absent, missingId is R.id.tv_title and the message ends with
            // that resource's full name.
            throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(missingId)));
        }
        CommentItemViews commentItemViews = this.screen;
        if (commentItemViews != null) {
            LinearLayoutCompat root = commentItemViews.rootLayout;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String link;
        String shownImageUrl;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        NotificationBottomSheetDataModel notificationBottomSheetDataModel = this.notificationDetail;
        // With no detail, the title, description, lifecycleOwner and headerView views get neither
        // text nor a listener from this method.
        if (notificationBottomSheetDataModel != null) {
            CommentItemViews commentItemViews = this.screen;
            if (commentItemViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((AppCompatTextView) commentItemViews.rightView).setText(notificationBottomSheetDataModel.title);
            CommentItemViews commentItemViews2 = this.screen;
            if (commentItemViews2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((AppCompatTextView) commentItemViews2.leftView).setText(notificationBottomSheetDataModel.description);
            CommentItemViews commentItemViews3 = this.screen;
            if (commentItemViews3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((MaterialButton) commentItemViews3.lifecycleOwner).setOnClickListener(new DispatchingClickListener(this, 28));
            CommentItemViews commentItemViews4 = this.screen;
            if (commentItemViews4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((MaterialButton) commentItemViews4.headerView).setOnClickListener(new ClickRouter(this, 5));
        }
        CommentItemViews commentItemViews5 = this.screen;
        if (commentItemViews5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        MaterialButton materialButton2 = (MaterialButton) commentItemViews5.bodyView;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "btnLinkAction");
        NotificationBottomSheetDataModel notificationBottomSheetDataModel2 = this.notificationDetail;
        // GONE (8) when there is no detail or its link is null or blank, otherwise VISIBLE (0).
        // For example, a link made only of spaces hides the button.
        materialButton2.setVisibility((notificationBottomSheetDataModel2 == null || (link = notificationBottomSheetDataModel2.link) == null || kotlin.text.StringsKt.isBlank(link)) ? 8 : 0);
        CommentItemViews commentItemViews6 = this.screen;
        if (commentItemViews6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        MaterialButton materialButton3 = (MaterialButton) commentItemViews6.bodyView;
        NotificationBottomSheetDataModel notificationBottomSheetDataModel3 = this.notificationDetail;
        String linkAction;
        // A non-blank linkAction is shown as it is, a blank one falls back to the R.string.view
        // text, and no detail gives an empty label.
        if (notificationBottomSheetDataModel3 != null && (linkAction = notificationBottomSheetDataModel3.linkAction) != null) {
            if (kotlin.text.StringsKt.isBlank(linkAction)) {
                linkAction = getString(R.string.view);
                Intrinsics.checkNotNullExpressionValue(linkAction, "getString(...)");
            }
        } else {
            linkAction = "";
        }
        materialButton3.setText(linkAction);
        CommentItemViews commentItemViews7 = this.screen;
        if (commentItemViews7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((MaterialButton) commentItemViews7.bodyView).setOnClickListener(new ViewClickListener(this, 5));
        CommentItemViews commentItemViews8 = this.screen;
        if (commentItemViews8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        MaterialCardView materialCardView = (MaterialCardView) commentItemViews8.containerGroup;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "mcvImage");
        NotificationBottomSheetDataModel notificationBottomSheetDataModel4 = this.notificationDetail;
        // XOR with true inverts the hidden test, so the card is VISIBLE (0) only for a non-blank
        // imageUrl and GONE (8) otherwise.
        materialCardView.setVisibility((notificationBottomSheetDataModel4 == null || (shownImageUrl = notificationBottomSheetDataModel4.imageUrl) == null || kotlin.text.StringsKt.isBlank(shownImageUrl)) ^ true ? 0 : 8);
        NotificationBottomSheetDataModel notificationBottomSheetDataModel5 = this.notificationDetail;
        if (notificationBottomSheetDataModel5 != null) {
            String imageUrl = notificationBottomSheetDataModel5.imageUrl;
            // The Glide load starts whenever imageUrl is non-null, whatever visibility was chosen
            // above. Glide.with(this) ties the request to this fragment's lifecycle, and the
            // placeholder drawable shows until the image arrives.
            if (imageUrl != null) {
                RequestBuilder<Drawable> request = Glide.with(this).load(imageUrl).placeholder(R.drawable.placeholder_image);
                CommentItemViews commentItemViews9 = this.screen;
                if (commentItemViews9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                request.into((AppCompatImageView) commentItemViews9.footerView);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Parcelable parcelable;
        super.onCreate(savedInstanceState);
        NotificationBottomSheetDataModel detail = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // From API 33 the typed getParcelable overload is used. Older releases only have the
            // untyped call, whose result is cast below.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = (Parcelable) arguments.getParcelable(NOTIFICATION_DETAIL, NotificationBottomSheetDataModel.class);
            } else {
                parcelable = arguments.getParcelable(NOTIFICATION_DETAIL);
            }
            detail = (NotificationBottomSheetDataModel) parcelable;
        }
        // Assigned before onCreateView and onViewCreated run. It stays null when there are no
        // arguments or nothing under the key.
        this.notificationDetail = detail;
    }
}
