/*
 * Configures tabs for a TabLayoutMediator in DetailScreenActivity. Kind 0 and every other kind run
 * the same code: the activity's view pager moves to the tab's position with a smooth scroll.
 */
package app.article.handlers;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import app.binding.PostDetailBinding;

public final class DetailTabListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final DetailScreenActivity activity;

    public DetailTabListener(DetailScreenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        switch (kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                PostDetailBinding binding = activity.binding;
                // The activity's binding must be set before tabs are configured; a null binding
                // throws UninitializedPropertyAccessException naming binding.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The true argument animates the page change instead of jumping straight to the
                // page.
                binding.viewPager.setCurrentItem(tab.getPosition(), true);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                PostDetailBinding binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.viewPager.setCurrentItem(tab.getPosition(), true);
                return;
            }
        }
    }
}
