package labdraftactions;

import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import app.timeline.DispatchingListener;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio.AllNormeLioActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The lab drafts screen's filter button: shows the draft filter menu with its icons, anchored to
 * the button. A chosen item goes to DispatchingListener case 4, which edits the filter tags.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final AllNormeLioActivity activity;
    public final int kind;

    public FilterClickListener(AllNormeLioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AllNormeLioActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        View anchor = activity.screen.btnFilter;
        PopupMenu popup = new PopupMenu(activity, anchor);
        popup.getMenuInflater().inflate(R.menu.draft_list_filter_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new DispatchingListener(activity, 4));
        MenuPopupHelper menuHelper = new MenuPopupHelper(activity, (MenuBuilder) popup.getMenu(), anchor);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }
}
