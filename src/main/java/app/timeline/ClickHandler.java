/*
 * Handles clicks on the timeline fragment's floating action menu, with the action chosen by the
 * kind given at construction. Kind 0 closes the menu and rotates the options button back to 0
 * degrees over 200 ms. Any other kind closes the menu and opens the article creation screen.
 */
package app.timeline;

import android.content.Intent;
import android.view.View;

import com.ixrevio.doctorsapp.ui.article.create.CreateArticleActivity;

import app.binding.DashboardFragmentBinding;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final TimelineFragment owner;

    public ClickHandler(TimelineFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int i10 = TimelineFragment.NO_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
                TimelineFragment.hideFabMenu(this.owner);
                DashboardFragmentBinding binding = this.owner.binding;
                // binding is set later in the fragment's lifecycle, so a click that arrives before
                // it is set throws UninitializedPropertyAccessException instead of touching a
                // view.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.fabOptions.animate().setDuration(200L).rotation(0.0f);
                break;
            }
            default: {
                TimelineFragment this$0 = this.owner;
                int i11 = TimelineFragment.NO_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                TimelineFragment.hideFabMenu(this$0);
                // The menu is hidden before the new activity starts, so it is already closed when
                // the user comes back to the timeline.
                this.owner.startActivity(new Intent(this.owner.requireContext(), CreateArticleActivity.class));
                break;
            }
        }
    }
}
