/*
 * Handles clicks on the timeline screen's action buttons, choosing its behaviour from the action
 * number fixed at construction. Action 0 opens the signature upload screen. Action 1 opens or
 * closes the floating action menu, depending on the main button's rotation. Any other value closes
 * the menu and opens VeldaVanActivity. The menu branches work through the fragment's binding,
 * which must be set before a click reaches them.
 */
package app.timeline;

import android.content.Intent;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.ui.signature.UploadSignatureActivity;
import com.ixrevio.doctorsapp.ui.veldaVan.VeldaVanActivity;

import app.binding.DashboardFragmentBinding;
import app.common.FadeListener;
import app.common.ShowFromBottomCoroutine;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1, or any other value for the default branch.
     */
    public final int action;
    public final TimelineFragment fragment;

    public ActionClickListener(TimelineFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int noFlag = TimelineFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Starts UploadSignatureActivity with no extras and leaves the menu as it is.
                fragment.startActivity(new Intent(fragment.requireContext(), UploadSignatureActivity.class));
                break;
            }
            case 1: {
                int noFlag = TimelineFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null view has no rotation to read, so the click is ignored.
                if (view != null) {
                    // The rotation doubles as the menu state: exactly 0 means closed, so the menu
                    // opens. Any other value goes to hideFabMenu, including 135 after opening or a
                    // value partway through the 200 ms turn.
                    if (view.getRotation() == 0.0f) {
                        // Every read of fragment.binding repeats the null check, so an unset
                        // binding throws UninitializedPropertyAccessException rather than a plain
                        // NullPointerException.
                        DashboardFragmentBinding optionsBinding = fragment.binding;
                        if (optionsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Turns the main button to 135 degrees over 200 ms. That rotation is what
                        // the next click reads as the menu being open.
                        optionsBinding.fabOptions.animate().setDuration(200L).rotation(135.0f);
                        DashboardFragmentBinding createArticleBinding = fragment.binding;
                        if (createArticleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The three menu buttons and their labels are gathered in button and label
                        // pairs. The six views go together to ShowFromBottomCoroutine, which is
                        // launched in a new CoroutineScope on Dispatchers.Default.
                        FloatingActionButton floatingActionButton = createArticleBinding.fabCreateArticle;
                        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "fabCreateArticle");
                        DashboardFragmentBinding createArticleTextBinding = fragment.binding;
                        if (createArticleTextBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MaterialTextView materialTextView = createArticleTextBinding.tvCreateArticle;
                        Intrinsics.checkNotNullExpressionValue(materialTextView, "tvCreateArticle");
                        DashboardFragmentBinding chatBinding = fragment.binding;
                        if (chatBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FloatingActionButton floatingActionButton2 = chatBinding.fabChat;
                        Intrinsics.checkNotNullExpressionValue(floatingActionButton2, "fabChat");
                        DashboardFragmentBinding chatTextBinding = fragment.binding;
                        if (chatTextBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MaterialTextView materialTextView2 = chatTextBinding.tvChat;
                        Intrinsics.checkNotNullExpressionValue(materialTextView2, "tvChat");
                        DashboardFragmentBinding seldaRioBinding = fragment.binding;
                        if (seldaRioBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FloatingActionButton floatingActionButton3 = seldaRioBinding.fabUploadSeldaRio;
                        Intrinsics.checkNotNullExpressionValue(floatingActionButton3, "fabUploadSeldaRio");
                        DashboardFragmentBinding seldaRioTextBinding = fragment.binding;
                        if (seldaRioTextBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MaterialTextView materialTextView3 = seldaRioTextBinding.tvUploadSeldaRio;
                        Intrinsics.checkNotNullExpressionValue(materialTextView3, "tvUploadSeldaRio");
                        // Shows the menu entries with an animation.
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowFromBottomCoroutine(new View[]{floatingActionButton, materialTextView, floatingActionButton2, materialTextView2, floatingActionButton3, materialTextView3}, null));
                        DashboardFragmentBinding clFabBinding = fragment.binding;
                        if (clFabBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View constraintLayout = clFabBinding.clFab;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clFab");
                        // The overlay is made visible before the alpha animation, so the 200 ms
                        // fade to 1.0 can be seen. FadeListener is attached to that animation.
                        constraintLayout.setVisibility(0);
                        constraintLayout.animate().setDuration(200L).setListener(new FadeListener()).alpha(1.0f).start();
                        break;
                    } else {
                        TimelineFragment.hideFabMenu(fragment);
                    }
                } else {
                    return;
                }
                break;
            }
            default: {
                int noFlag = TimelineFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Closes the menu before starting VeldaVanActivity, so the menu is not still open
                // when the screen is shown again.
                TimelineFragment.hideFabMenu(fragment);
                fragment.startActivity(new Intent(fragment.requireContext(), VeldaVanActivity.class));
                break;
            }
        }

    }
}
