/*
 * Handles clicks for three unrelated screens in one listener, with the integer kind choosing the
 * behaviour. Kind 0 flips a shared boolean holder and swaps a checkbox image in an
 * ArticleReplyActivity. Kind 1 acts on a call-history row according to its item's status. Every
 * other kind opens a downloaded file in an external viewer. The three Object fields are cast
 * differently per kind, so the constructor arguments must match the kind or the click throws
 * ClassCastException.
 */
package app.article.handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity;

import java.io.File;

import app.callhistory.CallHistoryAdapter;
import app.common.UtilsKt;
import app.imagezoom.BaseActivity;

public final class ClickActionListener implements View.OnClickListener {
    public final Object primary;
    public final Object owner;
    public final Object payload;
    public final int kind;

    public ClickActionListener(int kind,Object primary, Object owner, Object payload) {
        this.kind = kind;
        this.primary = primary;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Ref.BooleanRef block = (kotlin.jvm.internal.Ref.BooleanRef) primary;
                BaseActivity activity = (ArticleReplyActivity) owner;
                AppCompatImageView blockImage = (AppCompatImageView) payload;
                // Each checkNotNullParameter throws if the captured value is null, so a listener
                // built with a missing argument fails when clicked, not when it is constructed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "$block");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(blockImage, "$blockImage");
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.d("Testing block: " + block.element);
                // XOR with true flips the value in place, and every holder of the same BooleanRef
                // object sees the new value.
                block.element ^= true;
                logger.d("Testing block: " + block.element);
                // True shows blue_tick and false shows checkbox_unsel, so the image follows the
                // value just written.
                activity.getImageLoader().load(block.element ? R.drawable.blue_tick : R.drawable.checkbox_unsel).into(blockImage);
                break;
            case 1:
                CallHistoryAdapter adapter = (CallHistoryAdapter) primary;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                CallHistoryAdapter.CallRowViewHolder callRow = (CallHistoryAdapter.CallRowViewHolder) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callRow, "this$1");
                // The item is looked up from the row's current adapter position at click time, not
                // from the position it had when the row was bound.
                CallRequestResponseListData item = adapter.getItem(callRow.getAbsoluteAdapterPosition());
                // Status 3 passes the payload's consultation id and closed flag to onItemAction;
                // status 2 passes the position and 3 to dispatchAction; any other status does
                // nothing.
                if (item.getStatus() == 3) {
                    CallRequestResponseListData callRequestResponseListData = (CallRequestResponseListData) payload;
                    adapter.onItemAction.invoke(callRequestResponseListData.getConsultationId(), callRequestResponseListData.isClosed());
                } else if (item.getStatus() == 2) {
                    CallHistoryAdapter.dispatchAction(adapter, callRow.getAbsoluteAdapterPosition(), 3);
                }
                break;
            default:
                LabOrderDetailActivity labOrderActivity = (LabOrderDetailActivity) primary;
                File downloadedFile = (File) owner;
                String fileName = (String) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labOrderActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadedFile, "$downloadedFile");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "$fileName");
                Intent intent = new Intent("android.intent.action.VIEW");
                // The authority is the package name plus .fileprovider and must match a
                // FileProvider the app declares; getUriForFile throws IllegalArgumentException for
                // a file outside that provider's configured paths.
                intent.setData(androidx.core.content.FileProvider.getUriForFile(labOrderActivity, labOrderActivity.getPackageName() + ".fileprovider", downloadedFile));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // resolveActivity returns null when no installed app handles the intent, so a
                // toast naming the file replaces the ActivityNotFoundException that startActivity
                // would throw.
                if (intent.resolveActivity(labOrderActivity.getPackageManager()) != null) {
                    labOrderActivity.startActivity(intent);
                } else {
                    UtilsKt.showActivityToast(labOrderActivity, labOrderActivity.getString(R.string.failed_to_open) + " " + fileName);
                }
        }
    }
}
