/*
 * Routes clicks from many screens through one listener. The constructor stores an action number
 * and two objects, and onClick switches on that number, casts the two objects to the types its
 * branch expects, and hands the click on. Depending on the branch, that means starting an
 * activity, showing a dialog or sheet, or invoking a callback held by an adapter or dialog. Some
 * branches use the item captured when the listener was built. Others look up the item from the
 * adapter at the holder's position when the click happens. Numbers 0 to 27 have their own
 * branches, and any other number is treated as a notification click.
 */
package app.article.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import bundle.filter.BundleFilterAdapter;
import bundle.filter.BundleFilter;
import app.call2.CameraMicPermissionLambda;
import app.call2.MicPermissionLambda;
import app.callpatient.CallPatientDialog;
import app.clicks.SeldaRioCallRequest;
import norteza.NorteZaSheet;
import norteza.OutcomeOptionAdapter;
import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponse;
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponseData;
import com.ixrevio.doctorsapp.entities.consultationDetails.OutcomeOption;
import com.ixrevio.doctorsapp.entities.consultationDetails.PatientData;
import com.ixrevio.doctorsapp.entities.consultationDetails.Prescription;
import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetailData;
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;
import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchItem;
import com.ixrevio.doctorsapp.entities.insuranceClaimsResponse.InsuranceClaimItem;
import com.ixrevio.doctorsapp.entities.seldaRio.detail.Patient;
import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;
import com.ixrevio.doctorsapp.entities.notification.NotificationData;
import com.ixrevio.doctorsapp.entities.openConsultation.OpenConsultationResponseListData;
import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSession;
import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientItem;
import com.ixrevio.doctorsapp.entities.timelineResponse.FeedDetailResponse;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.entities.ixrevioBundles.IxrevioBundle;
import com.ixrevio.doctorsapp.ui.WebActivity;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchAdapter;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchEvent;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionAction;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsAdapter;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.BundleAction;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesAdapter;
import app.common.AppConfig;
import app.common.UtilsKt;
import consultation.listeners.OutcomeSelectionHandler;
import app.consultation.list.OpenConsultationListAdapter;
import dialogs2.FollowTopicDialog;
import app.discussion.CommentAdapter;
import app.discussion.CommentReplyAdapter;
import app.doctordetail.CallRequestHandler;
import app.ui.featuredgroups.FeaturedGroupsAdapter;
import app.globalsearch.SearchAction;
import app.globalsearch.SearchResultsAdapter;
import app.discussion.groups.GroupTopicAdapter;
import app.insurance.InsuranceClaimAdapter;
import app.labs.investigation.SuggestionAdapter;
import labdraftdetail.PatientCallHandler;
import wg.SeldaRioAdapter;
import app.labs.LabAdapter;
import app.locale.LocaleUtils;
import app.notes.NotesFragment;
import notification2.NotificationAdapter;
import app.prescription.ui.PrescriptionAdapter;
import app.tagging.DoctorDetailAdapter;
import timeline.TimelineAdapter;
import app.timeline.TimelineEvent;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Shared click listener; the action selects which captured target and payload are used.
public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 27 each have a case, and every other value,
     * negative ones included, reaches the default notification branch.
     */
    public final int action;
    /**
     * First captured object. Most branches cast it to the activity or adapter whose callback runs.
     * In branches 9, 11, 14, 16 and 17 it is instead the item, dialog or view holder.
     */
    public final Object target;
    /**
     * Second captured object: the item, holder, list, file or response that the branch acts on.
     * Its runtime type must match the cast in the chosen branch.
     */
    public final Object payload;

    /**
     * Stores the values without checking them. A mismatched action and object pairing only shows
     * up at click time, as a ClassCastException or a failed null check.
     */
    public ClickDispatcher2(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Every case casts its objects, checks them for null, acts, and returns, so no case falls
     * through into the next.
     */
    @Override
    public void onClick(View v) {
        // The fields are final, so these locals keep the same values for the whole click.
        int kind = action;
        Object captA = target;
        Object captB = payload;
        switch (kind) {
            case 0: {
                final DetailScreenActivity activity0 = (DetailScreenActivity) captA;
                FeedDetailResponse.FeedDetailResponseData model0 = (FeedDetailResponse.FeedDetailResponseData) captB;
                final int defaultIndex0 = DetailScreenActivity.defaultIndex;
                // Intrinsics.checkNotNullParameter throws when the value is null. A listener built
                // with a null object therefore fails here before any screen opens.
                Intrinsics.checkNotNullParameter(activity0, "this$0");
                Intrinsics.checkNotNullParameter(model0, "$model");
                // Opens the profile of the feed item's author. The author id and name go in under
                // the two bundle_extra_params keys. getAuthor() must not return null here, or the
                // extras lines throw.
                Intent intent = new Intent(activity0, (Class<?>) DoctorDetailActivity.class);
                intent.putExtra("bundle_extra_params_id", UtilsKt.intOrZero(Integer.valueOf(model0.getAuthor().getId())));
                intent.putExtra("bundle_extra_params_name", UtilsKt.stringOrEmpty(model0.getAuthor().getName()));
                activity0.startActivity(intent);
                return;
            }
            case 1: {
                final IncomingCallActivity activity1 = (IncomingCallActivity) captA;
                final InvitationParams params1 = (InvitationParams) captB;
                final int defaultValue1 = IncomingCallActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                Intrinsics.checkNotNullParameter(params1, "$params");
                // Intrinsics.areEqual accepts null. Type "1" asks for camera and microphone. Any
                // other type, null included, asks for the microphone only. Each permission lambda
                // receives both the activity and the invitation params.
                if (Intrinsics.areEqual(params1.getType(), "1")) {
                    activity1.requestCameraAndMicPermission(new CameraMicPermissionLambda(activity1, params1));
                    return;
                } else {
                    activity1.requestMicrophonePermission(new MicPermissionLambda(activity1, params1));
                    return;
                }
            }
            case 2: {
                final DoctorDetailAdapter adapter2 = (DoctorDetailAdapter) captA;
                DoctorDetail model2 = (DoctorDetail) captB;
                final int type2 = DoctorDetailAdapter.ViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Intrinsics.checkNotNullParameter(model2, "$model");
                // Passes the captured model to the adapter's callback unchanged. No position
                // lookup happens, so the model is the one bound when the listener was made.
                adapter2.onItemClick.invoke(model2);
                return;
            }
            case 3: {
                final PatientConsultationProfileActivity activity3 = (PatientConsultationProfileActivity) captA;
                ArrayList outcomeOptions3 = (ArrayList) captB;
                final int defaultValue3 = PatientConsultationProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Intrinsics.checkNotNullParameter(outcomeOptions3, "$outcomeOptions");
                NotesFragment notesFragment3 = activity3.notesFragment;
                // Without a notes fragment the click does nothing at all.
                if (notesFragment3 != null) {
                    // With no outcome options, the close confirmation is shown directly and no
                    // sheet is built.
                    if (outcomeOptions3.isEmpty()) {
                        PatientConsultationProfileActivity.showCloseConfirmation(null, activity3, notesFragment3);
                        return;
                    }
                    int sheetDefault3 = NorteZaSheet.DEFAULT_VALUE;
                    FragmentManager supportFM = activity3.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFM, "getSupportFragmentManager(...)");
                    // The sheet tag carries the consultation id: for consId 42 it is
                    // "close_consultation_42".
                    String sheetTag3 = "close_consultation_" + activity3.consId;
                    ConsultationDetailResponseData data3 = activity3.consultationDetail;
                    // Both values stay "" when the consultation detail, its patient data, the name
                    // or the session id is null. The sheet therefore always receives non-null
                    // strings.
                    String patientName3 = "";
                    String sessionId3 = "";
                    if (data3 != null) {
                        PatientData patientData3 = data3.getPatientData();
                        String name3;
                        if (patientData3 != null && (name3 = patientData3.getName()) != null) {
                            patientName3 = name3;
                        }
                    }
                    ConsultationDetailResponseData data4 = activity3.consultationDetail;
                    String sid3;
                    if (data4 != null && (sid3 = data4.getSessionId()) != null) {
                        sessionId3 = sid3;
                    }
                    // The selection handler is built from the same activity and notes fragment
                    // that the empty-list path passes to showCloseConfirmation.
                    final OutcomeSelectionHandler listener3 = new OutcomeSelectionHandler(activity3, notesFragment3);
                    Intrinsics.checkNotNullParameter(sheetTag3, "tag");
                    NorteZaSheet sheet3 = new NorteZaSheet();
                    Bundle bundle3 = new Bundle();
                    // The sheet reads its inputs from these three argument keys: the options list,
                    // the patient name and the session id.
                    bundle3.putParcelableArrayList("outcome_options", outcomeOptions3);
                    bundle3.putString("user_name", patientName3);
                    bundle3.putString("session_id", sessionId3);
                    sheet3.setArguments(bundle3);
                    // The handler is attached before show, so it is in place before the user can
                    // pick an option.
                    sheet3.onOptionSelected = listener3;
                    sheet3.show(supportFM, sheetTag3);
                    return;
                }
                return;
            }
            case 4: {
                final PatientConsultationProfileActivity activity4 = (PatientConsultationProfileActivity) captA;
                ConsultationDetailResponse model4 = (ConsultationDetailResponse) captB;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                Intrinsics.checkNotNullParameter(model4, "$body");
                Intent intent = new Intent(activity4, (Class<?>) WebActivity.class);
                VideoEncoderConfiguration.VideoDimensions[] cfg = AppConfig.videoDimensions;
                String lang4 = LocaleUtils.getCurrentLanguage(activity4);
                String sessionId4 = model4.getResponseData().getSessionId();
                // A null session id throws here, before the address is assembled.
                Intrinsics.checkNotNullParameter(sessionId4, "consultationId");
                // The address is the base followed by language, "/meeting/" and session id.
                // Language "en" and session "s1" give a path ending in "/en/meeting/s1".
                String url4 = "https://www.telehealth.example/" + lang4 + "/meeting/" + sessionId4;
                // The web screen's result comes back to the activity's onActivityResult under
                // request code 100.
                activity4.startActivityForResult(intent.putExtra("url", url4), 100);
                return;
            }
            case 5: {
                final OutcomeOptionAdapter adapter5 = (OutcomeOptionAdapter) captA;
                final OutcomeOptionAdapter.OptionViewHolder holder5 = (OutcomeOptionAdapter.OptionViewHolder) captB;
                final int type5 = OutcomeOptionAdapter.OptionViewHolder.$stable;
                Intrinsics.checkNotNullParameter(adapter5, "this$0");
                Intrinsics.checkNotNullParameter(holder5, "this$1");
                // The option is looked up at click time from the holder's absolute position, not
                // captured at bind time.
                OutcomeOption option5 = (OutcomeOption) adapter5.getItem(holder5.getAbsoluteAdapterPosition());
                // A click only ever checks an option. Clicking one that is already checked changes
                // nothing, so this listener never unchecks.
                if (!option5.getChecked()) {
                    option5.setChecked(true);
                    // Refreshes the icon for the same position that was just read, so the row
                    // shows the new checked state.
                    holder5.updateCheckIcon(holder5.getAbsoluteAdapterPosition());
                    return;
                }
                return;
            }
            case 6: {
                final LabAdapter adapter6 = (LabAdapter) captA;
                final LabAdapter.LabViewHolder holder6 = (LabAdapter.LabViewHolder) captB;
                final int defaultValue6 = LabAdapter.LabViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(adapter6, "this$0");
                Intrinsics.checkNotNullParameter(holder6, "this$1");
                // All lab click handling is delegated to the static dispatchClick, which receives
                // both adapter and holder.
                LabAdapter.LabViewHolder.dispatchClick(adapter6, holder6);
                return;
            }
            case 7: {
                final SuggestionAdapter adapter7 = (SuggestionAdapter) captA;
                RecyclerView.ViewHolder holder7 = (SuggestionAdapter.SuggestionViewHolder) captB;
                Intrinsics.checkNotNullParameter(adapter7, "this$0");
                Intrinsics.checkNotNullParameter(holder7, "$holder");
                // The suggestion is read from items at the holder's absolute position. The
                // following check throws if the list holds null at that index.
                Object obj7 = adapter7.items.get(holder7.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj7, "get(...)");
                ((Function1) adapter7.onSuggestionClick).invoke(obj7);
                return;
            }
            case 8: {
                final PrescriptionAdapter adapter8 = (PrescriptionAdapter) captA;
                final PrescriptionAdapter.ViewHolder holder8 = (PrescriptionAdapter.ViewHolder) captB;
                final int type8 = PrescriptionAdapter.ViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(adapter8, "this$0");
                Intrinsics.checkNotNullParameter(holder8, "this$1");
                // The prescription is fetched by absolute position, and the check after it throws
                // if getItem returns null.
                Prescription prescription8 = (Prescription) adapter8.getItem(holder8.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(prescription8, "access$getItem(...)");
                adapter8.onItemClick.invoke(prescription8);
                return;
            }
            case 9: {
                final PostCommentsItem model9 = (PostCommentsItem) captA;
                final CommentAdapter adapter9 = (CommentAdapter) captB;
                Intrinsics.checkNotNullParameter(model9, "$item");
                Intrinsics.checkNotNullParameter(adapter9, "this$0");
                // Authors whose isDoctor flag compares equal to 1 go to onEdit. Every other value
                // goes to onDelete. Both callbacks receive the author's id and name.
                if (UtilsKt.intOrZero(Integer.valueOf(model9.getAuthor().isDoctor())) == 1) {
                    int id9 = UtilsKt.intOrZero(model9.getAuthor().getId());
                    String name9 = UtilsKt.stringOrEmpty(model9.getAuthor().getName());
                    adapter9.onEdit.invoke(id9, name9);
                    return;
                } else {
                    int id9b = UtilsKt.intOrZero(model9.getAuthor().getId());
                    String name9b = UtilsKt.stringOrEmpty(model9.getAuthor().getName());
                    adapter9.onDelete.invoke(id9b, name9b);
                    return;
                }
            }
            case 10: {
                final CommentReplyAdapter adapter10 = (CommentReplyAdapter) captA;
                final CommentReplyAdapter.ReplyViewHolder holder10 = (CommentReplyAdapter.ReplyViewHolder) captB;
                Intrinsics.checkNotNullParameter(adapter10, "this$0");
                Intrinsics.checkNotNullParameter(holder10, "$holder");
                // The reply is read at click time from the holder's absolute position in replies.
                PostCommentsReply postCommentsReply10 = adapter10.replies.get(holder10.getAbsoluteAdapterPosition());
                Author author10 = postCommentsReply10.getAuthor();
                // Only replies whose author has isIxrevioVerified equal to 1 react to the click. A
                // missing author or any other value leaves the click without effect.
                boolean verified10 = author10 != null && author10.isIxrevioVerified() == 1;
                if (verified10) {
                    // The author is read again for the name and the verified date, with a null
                    // author giving null before stringOrEmpty is applied.
                    String name10 = UtilsKt.stringOrEmpty(postCommentsReply10.getAuthor() != null ? postCommentsReply10.getAuthor().getName() : null);
                    String date10 = UtilsKt.stringOrEmpty(postCommentsReply10.getAuthor() != null ? postCommentsReply10.getAuthor().getVerifiedDate() : null);
                    adapter10.onVerifyClick.invoke(name10, date10);
                    return;
                }
                return;
            }
            case 11: {
                final Dialog dlg11 = (Dialog) captA;
                final FollowTopicDialog topicDialog11 = (FollowTopicDialog) captB;
                Intrinsics.checkNotNullParameter(dlg11, "$dialog");
                Intrinsics.checkNotNullParameter(topicDialog11, "this$0");
                // The dialog is dismissed before onConfirm runs, so it is already closed even if
                // the callback throws.
                dlg11.dismiss();
                topicDialog11.onConfirm.invoke();
                return;
            }
            case 12: {
                final GroupTopicAdapter adapter12 = (GroupTopicAdapter) captA;
                RecyclerView.ViewHolder holder12 = (GroupTopicAdapter.GroupTopicViewHolder) captB;
                Intrinsics.checkNotNullParameter(adapter12, "this$0");
                Intrinsics.checkNotNullParameter(holder12, "$holder");
                // getAdapterPosition is read twice: once for the item and once for the index
                // passed alongside it. Both reads give the same value within this click.
                Object obj12 = adapter12.items.get(holder12.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj12, "get(...)");
                ((Function2) adapter12.onItemClick).invoke(obj12, Integer.valueOf(holder12.getAdapterPosition()));
                return;
            }
            case 13: {
                final DoctorDetailActivity activity13 = (DoctorDetailActivity) captA;
                DoctorDetailData doctor13 = (DoctorDetailData) captB;
                final int defaultInt13 = DoctorDetailActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity13, "this$0");
                Intrinsics.checkNotNullParameter(doctor13, "$doctor");
                // Any ongoing call value other than EmptyChatInfo counts as a call in progress. In
                // that case a toast is shown and no call dialog opens.
                if (!(activity13.getApp().ongoingCallInfo.getValue() instanceof App.ChatInfo2.EmptyChatInfo)) {
                    String warn13 = activity13.getString(R.string.notify_on_going_call_msg);
                    Intrinsics.checkNotNullExpressionValue(warn13, "getString(...)");
                    UtilsKt.showActivityToast(activity13, warn13);
                    return;
                }
                // The call dialog cannot be closed by back press or by a touch outside, so it must
                // be ended from its own controls. CallRequestHandler receives the activity.
                Dialog callDlg13 = new CallPatientDialog<>(activity13, doctor13, new CallRequestHandler(activity13));
                callDlg13.setCancelable(false);
                callDlg13.setCanceledOnTouchOutside(false);
                callDlg13.show();
                return;
            }
            case 14: {
                final RecyclerView.ViewHolder holder14 = (RecyclerView.ViewHolder) captA;
                FeaturedGroupsAdapter adapter14 = (FeaturedGroupsAdapter) captB;
                Intrinsics.checkNotNullParameter(holder14, "$holder");
                Intrinsics.checkNotNullParameter(adapter14, "this$0");
                // The holder must still be bound to the list. RecyclerView reports -1 for an
                // unbound holder, and items.get(-1) throws.
                int position14 = holder14.getAdapterPosition();
                FeaturedGroupItems curModel14 = (FeaturedGroupItems) adapter14.items.get(position14);
                Intrinsics.checkNotNullExpressionValue(curModel14, "get(...)");
                // Sends the item together with the same position used to look it up.
                adapter14.onItemClick.invoke(curModel14, Integer.valueOf(position14));
                return;
            }
            case 15: {
                final SearchResultsAdapter adapter15 = (SearchResultsAdapter) captA;
                final HomeSearchItem model15 = (HomeSearchItem) captB;
                final int defaultKind15 = SearchResultsAdapter.ViewHolder.defaultKind;
                Intrinsics.checkNotNullParameter(adapter15, "this$0");
                Intrinsics.checkNotNullParameter(model15, "$itemData");
                // The captured item is wrapped as a TopicSelected action before it reaches the
                // adapter's callback.
                SearchAction retryAction15 = new SearchAction.TopicSelected(model15);
                adapter15.onItemClick.invoke(retryAction15);
                return;
            }
            case 16: {
                final OpenConsultationListAdapter.ConsultationViewHolder holder16 = (OpenConsultationListAdapter.ConsultationViewHolder) captA;
                final OpenConsultationResponseListData model16 = (OpenConsultationResponseListData) captB;
                final int typeItem16 = OpenConsultationListAdapter.ConsultationViewHolder.TYPE_ITEM;
                Intrinsics.checkNotNullParameter(holder16, "this$0");
                Intrinsics.checkNotNullParameter(model16, "$model");
                // The holder handles the click itself, with the captured model and the CHAT
                // request type.
                holder16.bindAndDispatch(model16, OpenConsultationListAdapter.ReqType.CHAT);
                return;
            }
            case 17: {
                final RecyclerView.ViewHolder holder17 = (RecyclerView.ViewHolder) captA;
                TimelineAdapter adapter17 = (TimelineAdapter) captB;
                Intrinsics.checkNotNullParameter(holder17, "$holder");
                Intrinsics.checkNotNullParameter(adapter17, "this$0");
                int pos17 = holder17.getAdapterPosition();
                // The item is read at the holder's current adapter position at click time.
                TimelineResponseDataModel timeline17 = adapter17.getItem(pos17);
                // For view type 0 rows shown by an ArticleViewHolder, the pager's visible page is
                // stored on the model first. The shared event then carries that page, for example
                // 2 when the third image is showing.
                if (adapter17.getItemViewType(pos17) == 0 && (holder17 instanceof TimelineAdapter.ArticleViewHolder)) {
                    timeline17.setCurrentImagePosition(((TimelineAdapter.ArticleViewHolder) holder17).binding.imagePager.getCurrentItem());
                }
                Intrinsics.checkNotNull(timeline17);
                // The model is wrapped as a ModelShared event and passed to the adapter's single
                // event listener.
                TimelineEvent shareEvent17 = new TimelineEvent.ModelShared(timeline17);
                adapter17.eventListener.invoke(shareEvent17);
                return;
            }
            case 18: {
                final InsuranceClaimAdapter adapter18 = (InsuranceClaimAdapter) captA;
                final InsuranceClaimAdapter.ConsultationClaimViewHolder holder18 = (InsuranceClaimAdapter.ConsultationClaimViewHolder) captB;
                final int viewType18 = InsuranceClaimAdapter.consultationViewType;
                Intrinsics.checkNotNullParameter(adapter18, "this$0");
                Intrinsics.checkNotNullParameter(holder18, "this$1");
                // The consultation claim is read at the holder's absolute position. checkNotNull
                // throws if getItem returns null.
                InsuranceClaimItem claim18 = adapter18.getItem(holder18.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNull(claim18);
                adapter18.consultationCallback.invoke(claim18);
                return;
            }
            case 19: {
                final InsuranceClaimAdapter adapter19 = (InsuranceClaimAdapter) captA;
                final InsuranceClaimAdapter.LabClaimViewHolder holder19 = (InsuranceClaimAdapter.LabClaimViewHolder) captB;
                final int viewType19 = InsuranceClaimAdapter.labViewType;
                Intrinsics.checkNotNullParameter(adapter19, "this$0");
                Intrinsics.checkNotNullParameter(holder19, "this$1");
                // The lab claim is looked up the same way and passed to consultationCallback.
                InsuranceClaimItem claim19 = adapter19.getItem(holder19.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNull(claim19);
                adapter19.consultationCallback.invoke(claim19);
                return;
            }

            case 20: {
                final SeldaRioAdapter series = (SeldaRioAdapter) captA;
                final SeldaRio local20 = (SeldaRio) captB;
                final int layoutResId = SeldaRioAdapter.SeldaRioViewHolder.ITEM_TYPE;
                Intrinsics.checkNotNullParameter(series, "this$0");
                // A null draft fails here before any open request reaches onItemClick.
                Intrinsics.checkNotNull(local20);
                // The captured draft is wrapped as an OpenDraft request for the adapter's
                // onItemClick.
                SeldaRioCallRequest.OpenDraft req20 = new SeldaRioCallRequest.OpenDraft(local20);
                series.onItemClick.invoke(req20);
                return;
            }

            case 21: {
                final SeldaRioAdapter series = (SeldaRioAdapter) captA;
                final SeldaRioAdapter.SeldaRioViewHolder holder21 = (SeldaRioAdapter.SeldaRioViewHolder) captB;
                final int layoutResId = SeldaRioAdapter.SeldaRioViewHolder.ITEM_TYPE;
                Intrinsics.checkNotNullParameter(series, "this$0");
                Intrinsics.checkNotNullParameter(holder21, "this$1");
                // Selection looks up the draft from the adapter at the holder's absolute position.
                // Opening, in the branch above, uses the draft captured when the listener was
                // created.
                SeldaRio local21 = (SeldaRio) series.getItem(holder21.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNull(local21);
                // The looked-up draft is sent as DraftFeedback through the same onItemClick used
                // for OpenDraft.
                SeldaRioCallRequest.DraftFeedback req21 = new SeldaRioCallRequest.DraftFeedback(local21);
                series.onItemClick.invoke(req21);
                return;
            }

            case 22: {
                final DetailSeldaRioActivity series = (DetailSeldaRioActivity) captA;
                Patient local22 = (Patient) captB;
                final int layoutResId = DetailSeldaRioActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(series, "this$0");
                Intrinsics.checkNotNullParameter(local22, "$patient");
                // Uses the same ongoing-call guard as the doctor call branch: anything but
                // EmptyChatInfo shows the toast and stops.
                if (!(series.getApp().ongoingCallInfo.getValue() instanceof App.ChatInfo2.EmptyChatInfo)) {
                    String warn22 = series.getString(R.string.notify_on_going_call_msg);
                    Intrinsics.checkNotNullExpressionValue(warn22, "getString(...)");
                    UtilsKt.showActivityToast(series, warn22);
                    return;
                }
                // The call dialog here is built around the patient with a PatientCallHandler. Like
                // the doctor branch, it cannot be closed by back press or by a touch outside.
                Dialog dialog22 = new CallPatientDialog<>(series, local22, new PatientCallHandler(series));
                dialog22.setCancelable(false);
                dialog22.setCanceledOnTouchOutside(false);
                dialog22.show();
                return;
            }

            case 23: {
                final DetailSeldaRioActivity series = (DetailSeldaRioActivity) captA;
                File local23 = (File) captB;
                Intrinsics.checkNotNullParameter(series, "this$0");
                Intrinsics.checkNotNullParameter(local23, "$downloadedFile");
                Intent openIntent = new Intent("android.intent.action.VIEW");
                // The authority is the package name plus ".fileprovider". It must match a
                // FileProvider declared for the app, or getUriForFile throws.
                openIntent.setData(FileProvider.getUriForFile(series, series.getPackageName() + ".fileprovider", local23));
                // Flags 1 and 2 are Intent.FLAG_GRANT_READ_URI_PERMISSION and
                // FLAG_GRANT_WRITE_URI_PERMISSION. They let the viewing app read and write the
                // content URI.
                openIntent.addFlags(1);
                openIntent.addFlags(2);
                // The viewer is started only when some installed activity can handle the VIEW
                // intent.
                if (openIntent.resolveActivity(series.getPackageManager()) != null) {
                    series.startActivity(openIntent);
                    return;
                }
                // When nothing can open the file, the toast names the attachment address, joined
                // with a single space after the failure text.
                String openFailed = series.getString(R.string.failed_to_open) + " " + series.attachmentUrl;
                UtilsKt.showActivityToast(series, openFailed);
                return;
            }

            case 24: {
                final PatientSearchAdapter series = (PatientSearchAdapter) captA;
                final PatientSearchAdapter.PatientViewHolder holder24 = (PatientSearchAdapter.PatientViewHolder) captB;
                final int layoutResId = PatientSearchAdapter.PatientViewHolder.viewType;
                Intrinsics.checkNotNullParameter(series, "this$0");
                Intrinsics.checkNotNullParameter(holder24, "this$1");
                // The patient is read at click time from the holder's absolute position.
                SearchPatientItem local24 = (SearchPatientItem) series.getItem(holder24.getAbsoluteAdapterPosition());
                String query24 = local24.getPhoneNumber();
                // A patient without a phone number produces no event. Otherwise the number becomes
                // a SearchQuery for the adapter's event sink.
                if (query24 != null) {
                    PatientSearchEvent event24 = new PatientSearchEvent.SearchQuery(query24);
                    series.eventSink.invoke(event24);
                    return;
                }
                return;
            }

            case 25: {
                final PendingSessionsAdapter series = (PendingSessionsAdapter) captA;
                final PendingSessionsAdapter.PendingSessionViewHolder holder25 = (PendingSessionsAdapter.PendingSessionViewHolder) captB;
                final int layoutResId = PendingSessionsAdapter.PendingSessionViewHolder.viewType;
                Intrinsics.checkNotNullParameter(series, "this$0");
                Intrinsics.checkNotNullParameter(holder25, "this$1");
                // The pending session is looked up by the holder's absolute position.
                PendingSession local25 = (PendingSession) series.getItem(holder25.getAbsoluteAdapterPosition());
                String query25 = local25.getPhoneNumber();
                // Only a non-null phone number is sent, wrapped as a Message2 action. A null
                // number leaves the click without effect.
                if (query25 != null) {
                    PendingSessionAction action25 = new PendingSessionAction.Message2(query25);
                    series.actionListener.invoke(action25);
                    return;
                }
                return;
            }

            case 26: {
                final IxrevioBundlesAdapter series = (IxrevioBundlesAdapter) captA;
                final IxrevioBundlesAdapter.BundleViewHolder holder26 = (IxrevioBundlesAdapter.BundleViewHolder) captB;
                final int layoutResId = IxrevioBundlesAdapter.BundleViewHolder.viewType;
                Intrinsics.checkNotNullParameter(series, "this$0");
                Intrinsics.checkNotNullParameter(holder26, "this$1");
                // getBundleAt can return null for the position, and then the click does nothing.
                IxrevioBundle local26 = IxrevioBundlesAdapter.getBundleAt(series, holder26.getAbsoluteAdapterPosition());
                if (local26 != null) {
                    // The patient's phone number is wrapped in a Dial action. getPatient() must
                    // not return null here.
                    String phone26 = local26.getPatient().getPhoneNumber();
                    BundleAction action26 = new BundleAction.Dial(phone26);
                    series.onItemClick.invoke(action26);
                    return;
                }
                return;
            }

            case 27: {
                final BundleFilterAdapter series = (BundleFilterAdapter) captA;
                final BundleFilterAdapter.BundleFilterViewHolder holder27 = (BundleFilterAdapter.BundleFilterViewHolder) captB;
                final int layoutResId = BundleFilterAdapter.BundleFilterViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(series, "this$0");
                Intrinsics.checkNotNullParameter(holder27, "this$1");
                // The filter is read at the holder's absolute position, and checkNotNull throws if
                // it is null.
                BundleFilter local27 = (BundleFilter) series.getItem(holder27.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNull(local27);
                // The callback receives the position and the filter. The position is read again,
                // giving the same value within this click.
                series.onFilterRemoved.invoke(holder27.getAbsoluteAdapterPosition(), local27);
                return;
            }

            default: {
                // Reached by every action number not listed above. If the captured objects are not
                // a NotificationAdapter and NotificationData, the casts throw.
                final NotificationAdapter series = (NotificationAdapter) captA;
                NotificationData local28 = (NotificationData) captB;
                final int layoutResId = NotificationAdapter.UnreadViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(series, "this$0");
                Intrinsics.checkNotNullParameter(local28, "$model");
                // The notification's link is passed on exactly as stored, with no check on its
                // value.
                String query28 = local28.getLink();
                series.onLinkClick.invoke(query28);
                return;
            }

        }
    }
}
