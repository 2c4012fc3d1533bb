/*
 * Shows a list of NotificationData in a RecyclerView, and ListAdapter diffs it with the diff util
 * from NotificationData.Companion. Each item becomes one of three rows: a header with only a
 * title, an unread row or a read row. getItemViewType maps the item to 0, 1 or 2, and
 * onCreateViewHolder inflates the matching layout and holder for that number. onBindViewHolder
 * fills whichever holder it gets with a title, icons, a whole-row click handler and a link button.
 * Images go through imageLoader, and clicks go to listener objects built with this adapter and the
 * item.
 */
package notification2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.ClickRouter;

import app.ui.signup.ItemClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.notification.NotificationData;
import com.ixrevio.doctorsapp.ui.notification.NotificationClickListener;

import app.binding.NotificationItemBinding;
import app.binding.NotificationItemBinding2;

import app.article.handlers.ClickDispatcher2;

import app.callbacks.AppRequestManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import discussion.ClickDispatcher;

import viewbinding.ScheduleHeaderBinding;

public final class NotificationAdapter extends ListAdapter<NotificationData, RecyclerView.ViewHolder> {
    /**
     * Used as load(...).into(view) for the notification icon and the clock icon on every read and
     * unread row.
     */
    public final AppRequestManager imageLoader;
    /**
     * Takes a position and an item; the constructor stores the given NotificationClickListener
     * here.
     */
    public final Function2<Integer, NotificationData, Unit> onItemClick;
    /**
     * Takes a String; set from the constructor's third argument.
     */
    public final Function1<String, Unit> onLinkClick;

    /**
     * Holder for view type 0. Its binding's content view is the header's title text.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ScheduleHeaderBinding binding;

        public HeaderViewHolder(ScheduleHeaderBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }

    /**
     * Holder for view type 2 (any isRead() other than 0), built from the item_view_notification
     * layout.
     */
    public final class ReadViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final NotificationItemBinding binding;

        public ReadViewHolder(NotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for view type 1 (isRead() equal to 0), built from the item_view_notification_unread
     * layout.
     */
    public final class UnreadViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final NotificationItemBinding2 binding;

        public UnreadViewHolder(NotificationItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public NotificationAdapter(AppRequestManager appRequestManager, NotificationClickListener notificationClickListener, Function1<String, Unit> function1) {
        // The diff util lets ListAdapter compare a submitted list with the current one and update
        // only the changed rows.
        super(NotificationData.Companion.getDiffUtil());
        this.imageLoader = appRequestManager;
        this.onItemClick = notificationClickListener;
        this.onLinkClick = function1;
    }

    @Override // androidx.recyclerview.widget.ListAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        NotificationData item = getItem(position);
        // Header is checked before read state: a header gives 0, isRead() 0 gives 1, and any other
        // value, such as 1, gives 2.
        return item.isHeader() ? 0 : item.isRead() == 0 ? 1 : 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders are tested in the order header, read, unread; a holder of any other type is left
        // unbound.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            Object dataObj = getItem(position);
            Intrinsics.checkNotNullExpressionValue(dataObj, "getItem(...)");
            ((MaterialTextView) headerViewHolder.binding.content).setText(((NotificationData) dataObj).getTitle());
            return;
        }
        if (holder instanceof ReadViewHolder) {
            ReadViewHolder readViewHolder = (ReadViewHolder) holder;
            Object dataObj = getItem(position);
            Intrinsics.checkNotNullExpressionValue(dataObj, "getItem(...)");
            NotificationData notificationData = (NotificationData) dataObj;
            NotificationItemBinding notificationItemBinding = readViewHolder.binding;
            // The item is handed to the data-binding layout as well as to the views set by hand
            // below.
            notificationItemBinding.setNotification(notificationData);
            String title = notificationData.getTitle();
            // isBlank treats empty and whitespace-only titles alike, so a title of "  " falls back
            // to the sender's name.
            if (StringsKt.isBlank(title)) {
                title = notificationData.getFromUserName();
            }
            notificationItemBinding.tvTitle.setText(title);
            AppRequestManager appRequestManager = this.imageLoader;
            // resId() chooses the icon from the item, while the clock icon is the same on every
            // row.
            appRequestManager.load(notificationData.resId()).into(notificationItemBinding.ivNotification);
            AppRequestManager appRequestManager2 = this.imageLoader;
            appRequestManager2.load(R.drawable.ic_clock).into(notificationItemBinding.ivTime);
            // The row click goes to ClickDispatcher with this adapter, the bound position, the
            // item and the integer 3.
            notificationItemBinding.getRoot().setOnClickListener(new ClickDispatcher(this, position, notificationData, 3));
            MaterialButton btnLinkAction = notificationItemBinding.btnLinkAction;
            String link = notificationData.getLink();
            int visibility;
            // Visibility is set in both cases because rows are recycled. Otherwise a row that
            // showed a button would keep it when rebound to an item with a blank link. 8 is
            // View.GONE and 0 is View.VISIBLE.
            if (StringsKt.isBlank(link)) {
                visibility = 8;
            } else {
                visibility = 0;
            }
            btnLinkAction.setVisibility(visibility);
            String linkAction = notificationData.getLinkAction();
            // A blank label falls back to the R.string.view text from the row's context.
            if (StringsKt.isBlank(linkAction)) {
                linkAction = notificationItemBinding.getRoot().getContext().getString(R.string.view);
                Intrinsics.checkNotNullExpressionValue(linkAction, "getString(...)");
            }
            btnLinkAction.setText(linkAction);
            // The link button's click goes to ClickRouter with the integer 29, this adapter and
            // the item.
            btnLinkAction.setOnClickListener(new ClickRouter(29, this, notificationData));
            return;
        }
        // Same steps as the read row, on the unread layout's own view names, with
        // ItemClickListener (4) for the row and ClickDispatcher2 (28) for the link button.
        if (holder instanceof UnreadViewHolder) {
            UnreadViewHolder unreadViewHolder = (UnreadViewHolder) holder;
            Object dataObj = getItem(position);
            Intrinsics.checkNotNullExpressionValue(dataObj, "getItem(...)");
            NotificationData notificationData = (NotificationData) dataObj;
            NotificationItemBinding2 notificationItemBinding2 = unreadViewHolder.binding;
            notificationItemBinding2.setNotification(notificationData);
            String title = notificationData.getTitle();
            if (StringsKt.isBlank(title)) {
                title = notificationData.getFromUserName();
            }
            notificationItemBinding2.titleText.setText(title);
            AppRequestManager appRequestManager = this.imageLoader;
            appRequestManager.load(notificationData.resId()).into(notificationItemBinding2.notificationIcon);
            AppRequestManager appRequestManager2 = this.imageLoader;
            appRequestManager2.load(R.drawable.ic_clock).into(notificationItemBinding2.timeIcon);
            notificationItemBinding2.getRoot().setOnClickListener(new ItemClickListener(this, position, notificationData, 4));
            MaterialButton linkActionButton = notificationItemBinding2.linkActionButton;
            String link2 = notificationData.getLink();
            int visibility;
            if (StringsKt.isBlank(link2)) {
                visibility = 8;
            } else {
                visibility = 0;
            }
            linkActionButton.setVisibility(visibility);
            String linkAction2 = notificationData.getLinkAction();
            if (StringsKt.isBlank(linkAction2)) {
                linkAction2 = notificationItemBinding2.getRoot().getContext().getString(R.string.view);
                Intrinsics.checkNotNullExpressionValue(linkAction2, "getString(...)");
            }
            linkActionButton.setText(linkAction2);
            linkActionButton.setOnClickListener(new ClickDispatcher2(28, this, notificationData));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The header layout is inflated without data binding, and its title view is looked up by
        // id.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_notification_header, parent, false);
            int viewId = R.id.tvNotiHeader;
            MaterialTextView tvNotiHeader = (MaterialTextView) ViewBindings.findChildViewById(inflate, viewId);
            if (tvNotiHeader != null) {
                return new HeaderViewHolder(new ScheduleHeaderBinding((LinearLayout) inflate, tvNotiHeader));
            }
            // A header layout lacking tvNotiHeader fails at once, with the missing id's resource
            // name in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        } else {
            // Any type other than 0 and 1, including 2, gets the read layout.
            if (viewType != 1) {
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                NotificationItemBinding inflate2 = (NotificationItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_view_notification, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                return new ReadViewHolder(inflate2);
            }
            NotificationItemBinding2 inflate3 = (NotificationItemBinding2) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_view_notification_unread, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(...)");
            return new UnreadViewHolder(inflate3);
        }
    }
}
