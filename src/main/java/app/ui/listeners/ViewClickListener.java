/*
 * Routes clicks from many screens, dialogs and chat holders through one View.OnClickListener. The
 * constructor stores a target object and a kind number. onClick switches on kind, casts target to
 * the class that kind expects and runs that screen's action, returning after exactly one case.
 * Kinds 0 through 18 each have a case, and any other value falls to the default, which treats
 * target as an AlertMessageDialog. Callers must pair each kind with a target of the matching
 * class, because a mismatch throws ClassCastException on the first click rather than at
 * construction.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.insuranceBundle.InsuranceBundlesActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesActivity;
import com.ixrevio.doctorsapp.ui.platformChat.doctorListing.DoctorChatListingActivity;
import com.ixrevio.doctorsapp.ui.profile.editEmail.EditEmailActivity;
import com.ixrevio.doctorsapp.ui.signature.UploadSignatureActivity;
import com.ixrevio.doctorsapp.ui.wallet.history.WalletHistoryActivity;
import com.ixrevio.doctorsapp.ui.wallet.summary.WalletSummaryActivity;

import app.binding.ArticleListViews;
import app.binding.ListScreenBinding;
import app.binding.ViewHolderFields;

import app.callpatient.CallPatientDialog;
import app.callpatient.UiState;
import chat2.ChatItem;
import app.common.LocationHelper;
import app.common.UtilsKt;
import app.deeplink.DeepLinkRouter;
import dialogs.AlertMessageDialog;
import doctors.DoctorFilterBottomSheet;
import app.chat.holder.MineAudioHolder;
import app.chat.holder.MineImageHolder;
import app.chat.holder.MineLabHolder;
import app.chat.holder.MineParsedTextHolder;
import app.chat.holder.MinePrescriptionHolder;
import app.chat.holders.DocumentOthersViewHolder;
import notification2.NotificationBottomSheetDataModel;
import notification2.NotificationDetailBottomSheet;
import patientinfo.PatientInfoDialog;
import androidx.core.app.ActivityCompat;
import app.profile.dialog.DeleteAccountAction;
import app.profile.dialog.DeleteAccountDialog;
import app.timeline.DispatchingListener;
import kotlin.collections.CollectionsKt;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import databinding.ActivityPatientSearchBinding;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick. Values outside 0 to 18 run the default AlertMessageDialog
     * branch.
     */
    public final int kind;

    /**
     * The screen, dialog or holder the case acts on, cast to that case's class on every click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Holds the link for case 5 and stays empty when the bottom sheet has no notification
        // detail.
        String str = "";
        switch (kind) {
            case 0:
                InsuranceBundlesActivity insuranceBundlesActivity = (InsuranceBundlesActivity) target;
                ListScreenBinding listScreenBinding = insuranceBundlesActivity.screen;
                // Only clears the search text, so the activity's screen binding must already be
                // set when the click arrives.
                listScreenBinding.searchInput.setText("");
                return;
            case 1:
                CallPatientDialog callPatientDialog = (CallPatientDialog) target;
                // Wraps the dialog's item as a Success state and reports it through onResult
                // before dismissing, so the callback runs while the dialog is still showing.
                UiState.Success callRequest = new UiState.Success(callPatientDialog.item);
                callPatientDialog.onResult.invoke(callRequest);
                callPatientDialog.dismiss();
                return;
            case 2:
                PatientSearchActivity patientSearchActivity = (PatientSearchActivity) target;
                ActivityPatientSearchBinding chatMineDocBinding = patientSearchActivity.binding;
                // Clears the text in place, then resets the queries to a list holding one empty
                // string. For example, a search for "abc" becomes [""].
                Editable text = ((TextInputEditText) chatMineDocBinding.searchInput).getText();
                if (text != null) {
                    text.clear();
                }
                patientSearchActivity.searchQueries = CollectionsKt.listOf(new String[]{""});
                // A search restarts only when none is loading. During a load, only the query list
                // is reset.
                if (!patientSearchActivity.isLoading) {
                    patientSearchActivity.restartSearch();
                    return;
                }
                return;
            case 3:
                PatientInfoDialog patientInfoDialog = (PatientInfoDialog) target;
                patientInfoDialog.dismiss();
                return;
            case 4:
                IxrevioBundlesActivity ixrevioBundlesActivity = (IxrevioBundlesActivity) target;
                ixrevioBundlesActivity.adapter.refresh();
                return;
            case 5:
                NotificationDetailBottomSheet notificationDetailBottomSheet = (NotificationDetailBottomSheet) target;
                Context requireContext = notificationDetailBottomSheet.requireContext();
                NotificationBottomSheetDataModel notificationBottomSheetDataModel = notificationDetailBottomSheet.notificationDetail;
                // How the link is chosen: no detail leaves str as "", a detail whose link is null
                // resets str to "", and otherwise str is the detail's link.
                if (notificationBottomSheetDataModel != null && (str = notificationBottomSheetDataModel.link) == null) {
                    str = "";
                }
                DeepLinkRouter deepLinkRouter = new DeepLinkRouter(requireContext, str);
                // Progress is shown before the asynchronous Firebase lookup starts.
                // LinkCompleteListener gets the sheet and the router when the lookup of the
                // router's link completes.
                UtilsKt.showFragmentProgress(notificationDetailBottomSheet);
                FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(deepLinkRouter.link))
                        .addOnCompleteListener(new LinkCompleteListener(notificationDetailBottomSheet, deepLinkRouter));
                return;
            case 6:
                MineAudioHolder mineAudioHolder = (MineAudioHolder) target;
                // The holder's position is boxed and passed to modelAt to fetch its message. That
                // message is sent as a MessageItem rather than as a count toggle.
                Integer absoluteAdapterPosition = mineAudioHolder.getAbsoluteAdapterPosition();
                mineAudioHolder.onRequestChat.invoke(new ChatItem.MessageItem(mineAudioHolder.modelAt.invoke(absoluteAdapterPosition)));
                return;
            case 7:
                MineImageHolder mineImageHolder = (MineImageHolder) target;
                int absoluteAdapterPosition2 = mineImageHolder.getAbsoluteAdapterPosition();
                // Image holders send ToggleCountItem with true. The lab, prescription and document
                // cases below send the same item with false.
                mineImageHolder.onRequestChat.invoke(new ChatItem.ToggleCountItem(absoluteAdapterPosition2, true));
                return;
            case 8:
                MineLabHolder mineLabHolder = (MineLabHolder) target;
                int absoluteAdapterPosition3 = mineLabHolder.getAbsoluteAdapterPosition();
                mineLabHolder.onRequestChat.invoke(new ChatItem.ToggleCountItem(absoluteAdapterPosition3, false));
                return;
            case 9:
                MinePrescriptionHolder minePrescriptionHolder = (MinePrescriptionHolder) target;
                int absoluteAdapterPosition4 = minePrescriptionHolder.getAbsoluteAdapterPosition();
                minePrescriptionHolder.onRequestChat.invoke(new ChatItem.ToggleCountItem(absoluteAdapterPosition4, false));
                return;
            case 10:
                MineParsedTextHolder mineParsedTextHolder = (MineParsedTextHolder) target;
                ((MaterialCardView) mineParsedTextHolder.binding.cardView).callOnClick();
                return;
            case 11:
                DocumentOthersViewHolder documentOthersViewHolder = (DocumentOthersViewHolder) target;
                int absoluteAdapterPosition5 = documentOthersViewHolder.getAbsoluteAdapterPosition();
                documentOthersViewHolder.requestChatAction.invoke(new ChatItem.ToggleCountItem(absoluteAdapterPosition5, false));
                return;
            case 12:
                DoctorFilterBottomSheet doctorFilterBottomSheet = (DoctorFilterBottomSheet) target;
                doctorFilterBottomSheet.dismiss();
                return;
            case 13:
                DoctorChatListingActivity doctorChatListingActivity = (DoctorChatListingActivity) target;
                com.ixrevio.doctorsapp.databinding.ActivityDoctorChatListingBinding articleListViews = doctorChatListingActivity.screen;
                articleListViews.etSearch.setText("");
                return;
            case 14:
                DeleteAccountDialog deleteAccountDialog = (DeleteAccountDialog) target;
                // Confirms with ConfirmDialogResult before dismissing, the opposite order to the
                // default case, which dismisses first.
                deleteAccountDialog.onConfirm.invoke(DeleteAccountAction.ConfirmDialogResult.INSTANCE);
                deleteAccountDialog.dismiss();
                return;
            case 15:
                EditEmailActivity editEmailActivity = (EditEmailActivity) target;
                // otpSent is cleared before the button click is triggered, so the click runs as if
                // no code had been sent yet.
                editEmailActivity.otpSent = false;
                ViewHolderFields viewHolderFields = editEmailActivity.binding;
                ((MaterialButton) viewHolderFields.first).callOnClick();
                return;
            case 16:
                UploadSignatureActivity uploadSignatureActivity = (UploadSignatureActivity) target;
                // The popup is anchored to the clicked view. Menu item clicks go to
                // DispatchingListener with kind 10 on the upload activity.
                PopupMenu popupMenu = new PopupMenu(uploadSignatureActivity, view);
                popupMenu.getMenuInflater().inflate(R.menu.signature_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new DispatchingListener(uploadSignatureActivity, 10));
                popupMenu.show();
                return;
            case 17:
                WalletSummaryActivity walletSummaryActivity = (WalletSummaryActivity) target;
                // Opens wallet history on top of the summary screen without finishing it.
                walletSummaryActivity.startActivity(new Intent(walletSummaryActivity, WalletHistoryActivity.class));
                return;
            case 18:
                LocationHelper locationHelper = (LocationHelper) target;
                // Asks for fine location from the helper's activity with request code 34. The
                // grant result arrives in that activity's onRequestPermissionsResult under that
                // code.
                ActivityCompat.requestPermissions(locationHelper.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 34);
                return;
            default:
                // Any unlisted kind lands here, so a wrong kind given with a target that is not an
                // AlertMessageDialog throws ClassCastException.
                AlertMessageDialog alertMessageDialog = (AlertMessageDialog) target;
                alertMessageDialog.dismiss();
                alertMessageDialog.onConfirm.invoke();
                return;
        }
    }

    /**
     * Takes the target first and the kind second. Both fields are final, so the pair stays fixed
     * for the listener's life.
     */
    public ViewClickListener(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }
}
