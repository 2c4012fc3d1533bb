/*
 * Routes every click from many list rows, dialogs and screens through one View.OnClickListener,
 * picking the branch by an integer case number fixed at construction. Each branch casts the two
 * stored objects to the types that case expects, then looks up the clicked item by the holder's
 * current position or uses the captured payload. It passes that item, often wrapped in an action
 * or event object, to a callback field on the adapter or screen. The creator must pair each case
 * number with objects of exactly the types that branch casts to, or the click fails with a
 * ClassCastException. Case 0 always throws, and any number not listed, including negatives and
 * anything above 28, is handled as a notification link click.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentAuthor;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.entities.closedConsultation.ClosedConsultationResponseListData;
import com.ixrevio.doctorsapp.entities.consultationDetails.Prescription;
import com.ixrevio.doctorsapp.entities.diagnosisSuggestion.SuggestionItem;
import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;
import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchItem;
import com.ixrevio.doctorsapp.entities.insuranceClaimsResponse.InsuranceClaimItem;
import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;
import com.ixrevio.doctorsapp.entities.myLabsResponse.MyLab;
import com.ixrevio.doctorsapp.entities.notification.NotificationData;
import com.ixrevio.doctorsapp.entities.openConsultation.OpenConsultationResponseListData;
import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSession;
import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientItem;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.RecentConsultationItem;
import com.ixrevio.doctorsapp.entities.ixrevioBundles.IxrevioBundle;
import com.ixrevio.doctorsapp.ui.auth.signUp.EmailVerificationActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.PrescriptionDetailActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchAdapter;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchEvent;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionAction;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsAdapter;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.BundleAction;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesAdapter;

import app.article.handlers.CommentReplyAdapter;
import app.auth2.AuthViewModel;
import app.binding.EmailVerificationBinding;
import app.call2.CallErrorDialog;
import app.comments.CommentOptionAdapter;
import app.common.UtilsKt;
import app.consultation.ConsultationAdapter;
import app.consultation.list.ClosedConsultationAdapter;
import app.consultation.list.OpenConsultationListAdapter;
import country.CountryAdapter;
import app.discussion.CommentAdapter;
import app.clicks.SeldaRioCallRequest;
import app.discussion.following.ForumAdapter;
import app.globalsearch.HomeSearchAdapter;
import app.globalsearch.SearchAction;
import app.discussion.groups.GroupTopicAdapter;
import app.insurance.InsuranceClaimAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import wg.SeldaRioAdapter;
import app.inhouse.labfilter.LabOrderFilter;
import app.inhouse.labfilter.LabOrderFilterAdapter;
import app.labs.LabAdapter;
import app.labs.mylabs.MyLabsAdapter;
import notification2.NotificationAdapter;
import app.consultation.OpenConsultationAdapter;
import app.prescription.ui.PrescriptionAdapter;
import app.ui.signup.VerifyEmailResultHandler;
import ui.suggestion.SuggestionAdapter;
import app.timeline.TagListAdapter;
import timeline.TimelineAdapter;
import app.timeline.TimelineEvent;

import java.io.File;
import java.util.Objects;

/**
 * One instance serves one view. All three fields are final and public, so the branch and its
 * targets never change after construction, and the instance holds no other state between clicks.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Picks the switch branch. The numbers 1 to 28 each have their own branch, 0 throws, and every
     * other value falls to the notification branch.
     */
    public final int caseId;
    /**
     * The meaning depends on the case: usually the adapter that owns the callback, but in cases 1
     * and 16 a view holder, in case 4 a dialog and in case 11 a reply model.
     */
    public final Object owner;
    /**
     * The second object the branch needs: a view holder for a position lookup, or a model, string,
     * file or dialog captured when the listener was built.
     */
    public final Object payload;

    /**
     * Stores the values as given. Nothing is checked here, so a wrong pairing only shows up when
     * the view is clicked.
     */
    public ClickRouter(int caseId, Object owner, Object payload) {
        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View it) {
        switch (caseId) {
            // Case 0 rejects the click outright, so a view wired with 0 crashes on its first tap.
            case 0: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                CommentReplyAdapter.ReplyViewHolder holder = (CommentReplyAdapter.ReplyViewHolder) owner;
                CommentReplyAdapter adapter = (CommentReplyAdapter) payload;
                // The position is read when the click happens, so the reply taken from items is
                // the one the holder shows at that moment.
                int pos = holder.getAbsoluteAdapterPosition();
                ArticleReply reply = adapter.items.get(pos);
                // Builds a comment author from the reply's author. Only id, doctor flag, name and
                // profile image are copied, and the other fields are zeros or empty strings.
                ArticleCommentAuthor author = new ArticleCommentAuthor(
                    reply.getAuthor().getId(),
                    0,
                    reply.getAuthor().isDoctor(),
                    reply.getAuthor().getName(),
                    "",
                    "",
                    reply.getAuthor().getProfileImage(),
                    0
                );
                // Wraps that author in a placeholder comment with zero counts, empty text, the
                // "unlike" state and empty lists, so the existing comment callback can take a
                // reply.
                ArticleComments comments = new ArticleComments(0, author, "", "", "", "unlike", 0, 0, 0, new java.util.ArrayList<>(), 0,
                    0, new java.util.ArrayList<>(), new java.util.ArrayList<>());
                // The callback gets the row position boxed as an Integer together with the
                // placeholder.
                adapter.onItemClick.invoke(Integer.valueOf(pos), comments);
                return;
            }
            case 2: {
                EmailVerificationActivity activity = (EmailVerificationActivity) owner;
                String email = (String) payload;
                EmailVerificationBinding screen = activity.binding;
                String otp = String.valueOf(screen.otpInput.getText());
                // The code must be exactly 6 characters. For example "12345" or "1234567" shows
                // the toast and returns before any progress indicator or request.
                if (otp.length() != 6) {
                    UtilsKt.showActivityToast(activity, "Please enter valid OTP.");
                    return;
                }
                // Progress is shown and earlier errors cleared before the request, so the result
                // handler sees a fresh screen state.
                UtilsKt.showActivityProgress(activity);
                activity.clearError();
                // The activity is the lifecycle owner for the observed result, and the handler
                // wraps the activity so it can update the screen when verification returns.
                AuthViewModel.verifyOtp(email, otp).observe(activity, new EmailVerificationActivity.FunctionObserver(new VerifyEmailResultHandler(activity)));
                return;
            }
            case 3: {
                CountryAdapter adapter = (CountryAdapter) owner;
                CountryAdapter.CountryViewHolder holder = (CountryAdapter.CountryViewHolder) payload;
                // requireNonNull makes a null item at that position throw a NullPointerException
                // instead of reaching the callback.
                adapter.onItemClick.invoke(Objects.requireNonNull(adapter.getItem(holder.getAbsoluteAdapterPosition())));
                return;
            }
            case 4: {
                Dialog dialog = (Dialog) owner;
                CallErrorDialog errorDialog = (CallErrorDialog) payload;
                // The dialog is closed first and the error dialog's onDismiss runnable runs
                // afterwards, so that code runs with the dialog already gone.
                dialog.dismiss();
                errorDialog.onDismiss.run();
                return;
            }
            case 5: {
                CommentOptionAdapter adapter = (CommentOptionAdapter) owner;
                CommentOptionAdapter.OptionViewHolder holder = (CommentOptionAdapter.OptionViewHolder) payload;
                // The option comes from the adapter's current list at the holder's position at
                // click time; a null entry throws before onOptionClick runs.
                adapter.onOptionClick.invoke(Objects.requireNonNull(adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition())));
                return;
            }
            case 6: {
                LabAdapter adapter = (LabAdapter) owner;
                LabAdapter.LabViewHolder holder = (LabAdapter.LabViewHolder) payload;
                // All the lab row logic is left to the holder class's static dispatchClick, which
                // gets both the adapter and the holder.
                LabAdapter.LabViewHolder.dispatchClick(adapter, holder);
                return;
            }
            case 7: {
                SuggestionAdapter adapter = (SuggestionAdapter) owner;
                SuggestionAdapter.ViewHolder holder = (SuggestionAdapter.ViewHolder) payload;
                // The suggestion is looked up in the current list by position and passed without a
                // null check.
                SuggestionItem item = adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition());
                adapter.onItemClick.invoke(item);
                return;
            }
            case 8: {
                PrescriptionDetailActivity activity = (PrescriptionDetailActivity) owner;
                File downloadedFile = (File) payload;
                Intent intent = new Intent("android.intent.action.VIEW");
                // The authority is the package name plus ".fileprovider", so it must match a
                // FileProvider entry for this app. FileProvider throws IllegalArgumentException if
                // no provider matches or the file lies outside its paths.
                Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", downloadedFile);
                intent.setData(uriForFile);
                intent.addFlags(1);
                intent.addFlags(2);
                // resolveActivity is checked before startActivity, so having no app that can view
                // the file gives a toast instead of an ActivityNotFoundException.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                    return;
                } else {
                    // The toast joins the failed_to_open string, a space and the activity's
                    // attachment field.
                    UtilsKt.showActivityToast(activity, activity.getString(R.string.failed_to_open) + " " + activity.attachment);
                    return;
                }
            }
            case 9: {
                PrescriptionAdapter adapter = (PrescriptionAdapter) owner;
                PrescriptionAdapter.ViewHolder holder = (PrescriptionAdapter.ViewHolder) payload;
                // The prescription at the clicked position goes straight to onItemClick.
                Prescription item = adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition());
                adapter.onItemClick.invoke(item);
                return;
            }
            case 10: {
                CommentAdapter adapter = (CommentAdapter) owner;
                CommentAdapter.CommentViewHolder holder = (CommentAdapter.CommentViewHolder) payload;
                PostCommentsItem comment = adapter.comments.get(holder.getAbsoluteAdapterPosition());
                // Only authors whose isIxrevioVerified equals 1 trigger the callback. Any other
                // value makes the click do nothing.
                if (comment.getAuthor().isIxrevioVerified() != 1) {
                    return;
                }
                // The reported name and verified date pass through stringOrEmpty before they reach
                // onReport.
                adapter.onReport.invoke(UtilsKt.stringOrEmpty(comment.getAuthor().getName()), UtilsKt.stringOrEmpty(comment.getAuthor().getVerifiedDate()));
                return;
            }
            case 11: {
                PostCommentsReply reply = (PostCommentsReply) owner;
                app.discussion.CommentReplyAdapter adapter = (app.discussion.CommentReplyAdapter) payload;
                // A missing author becomes null before intOrZero, so only a result of 1 from that
                // helper takes the doctor branch. Every other value, including the missing-author
                // case, takes the reply-action branch.
                if (UtilsKt.intOrZero(reply.getAuthor() == null ? null : Integer.valueOf(reply.getAuthor().isDoctor())) == 1) {
                    // Both branches send the same author id and name pair; only the receiving
                    // callback differs, onAuthorClicked for doctors and onReplyAction otherwise.
                    Function2<Integer, String, Unit> callback = adapter.onAuthorClicked;
                    Author idAuthor = reply.getAuthor();
                    Integer authorId = Integer.valueOf(UtilsKt.intOrZero(idAuthor == null ? null : Integer.valueOf(idAuthor.getId())));
                    Author nameAuthor = reply.getAuthor();
                    callback.invoke(authorId, UtilsKt.stringOrEmpty(nameAuthor == null ? null : nameAuthor.getName()));
                    return;
                }
                Function2<Integer, String, Unit> callback = adapter.onReplyAction;
                Author idAuthor = reply.getAuthor();
                Integer authorId = Integer.valueOf(UtilsKt.intOrZero(idAuthor == null ? null : Integer.valueOf(idAuthor.getId())));
                Author nameAuthor = reply.getAuthor();
                callback.invoke(authorId, UtilsKt.stringOrEmpty(nameAuthor == null ? null : nameAuthor.getName()));
                return;
            }
            case 12: {
                ForumAdapter adapter = (ForumAdapter) owner;
                ForumAdapter.ForumViewHolder holder = (ForumAdapter.ForumViewHolder) payload;
                // This branch uses getAdapterPosition, reads it twice and casts the callback to a
                // raw Function2, so the item and its boxed position reach onItemClick without type
                // checks.
                Object item = adapter.items.get(holder.getAdapterPosition());
                ((Function2) adapter.onItemClick).invoke(item, Integer.valueOf(holder.getAdapterPosition()));
                return;
            }
            case 13: {
                GroupTopicAdapter adapter = (GroupTopicAdapter) owner;
                GroupTopicAdapter.GroupTopicViewHolder holder = (GroupTopicAdapter.GroupTopicViewHolder) payload;
                // Same pattern as the forum branch: item and position go to onJoinClick through a
                // raw Function2.
                Object item = adapter.items.get(holder.getAdapterPosition());
                ((Function2) adapter.onJoinClick).invoke(item, Integer.valueOf(holder.getAdapterPosition()));
                return;
            }
            case 14: {
                HomeSearchAdapter adapter = (HomeSearchAdapter) owner;
                HomeSearchItem itemData = (HomeSearchItem) payload;
                // The search item was captured as the payload, not looked up by position, and
                // always arrives as a GroupSelected action.
                adapter.onItemClick.invoke(new SearchAction.GroupSelected(itemData));
                return;
            }
            case 15: {
                ClosedConsultationAdapter adapter = (ClosedConsultationAdapter) owner;
                ClosedConsultationAdapter.ClosedConsultationViewHolder holder = (ClosedConsultationAdapter.ClosedConsultationViewHolder) payload;
                Function2<ClosedConsultationResponseListData, ClosedConsultationAdapter.ClosedConsultationAction, Unit> function2 = adapter.onItemClick;
                ClosedConsultationResponseListData item = adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition());
                // A tap here always sends the CHAT action with the consultation at the clicked
                // position.
                function2.invoke(item, ClosedConsultationAdapter.ClosedConsultationAction.CHAT);
                return;
            }
            case 16: {
                // The roles are reversed here: owner is the view holder and payload is the model,
                // which is bound and sent with the LAB request type.
                OpenConsultationListAdapter.ConsultationViewHolder holder = (OpenConsultationListAdapter.ConsultationViewHolder) owner;
                OpenConsultationResponseListData model = (OpenConsultationResponseListData) payload;
                holder.bindAndDispatch(model, OpenConsultationListAdapter.ReqType.LAB);
                return;
            }
            case 17: {
                TagListAdapter adapter = (TagListAdapter) owner;
                String tag = (String) payload;
                Function1<String, Unit> callback = adapter.tagClick;
                // A null tag throws before the callback runs.
                Objects.requireNonNull(tag);
                callback.invoke(tag);
                return;
            }
            case 18: {
                TimelineAdapter adapter = (TimelineAdapter) owner;
                TimelineAdapter.VideoArticleViewHolder holder = (TimelineAdapter.VideoArticleViewHolder) payload;
                // The article model comes from the adapter item at the clicked position and is
                // used without null checks on the model or its author.
                ArticleModel articleModel = adapter.getItem(holder.getAbsoluteAdapterPosition()).getArticleModel();
                // As with comments, only authors with isIxrevioVerified equal to 1 produce a
                // UserVerified event.
                if (articleModel.getAuthor().isIxrevioVerified() != 1) {
                    return;
                }
                // Name and verified date go into the event as they are, without the stringOrEmpty
                // handling used in the comment branch.
                adapter.eventListener.invoke(new TimelineEvent.UserVerified(articleModel.getAuthor().getName(), articleModel.getAuthor().getVerifiedDate()));
                return;
            }
            case 19: {
                ConsultationAdapter adapter = (ConsultationAdapter) owner;
                ConsultationAdapter.ConsultationViewHolder holder = (ConsultationAdapter.ConsultationViewHolder) payload;
                RecentConsultationItem item = adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition());
                Objects.requireNonNull(item);
                // The checked consultation is wrapped in a RecentConsultationSelected event for
                // the adapter's click callback.
                adapter.adapterClick.invoke(new TimelineEvent.RecentConsultationSelected(item));
                return;
            }
            case 20: {
                InsuranceClaimAdapter adapter = (InsuranceClaimAdapter) owner;
                InsuranceClaimAdapter.LabClaimViewHolder holder = (InsuranceClaimAdapter.LabClaimViewHolder) payload;
                InsuranceClaimItem item = adapter.getItem(holder.getAbsoluteAdapterPosition());
                Objects.requireNonNull(item);
                // A non-null claim at the clicked position goes to labCallback.
                adapter.labCallback.invoke(item);
                return;
            }
            case 21: {
                LabOrderFilterAdapter adapter = (LabOrderFilterAdapter) owner;
                LabOrderFilterAdapter.FilterViewHolder holder = (LabOrderFilterAdapter.FilterViewHolder) payload;
                LabOrderFilter filter = adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition());
                Objects.requireNonNull(filter);
                // The callback gets the same position used for the lookup, boxed as an Integer,
                // together with the filter.
                adapter.onItemClick.invoke(Integer.valueOf(holder.getAbsoluteAdapterPosition()), filter);
                return;
            }
            case 22: {
                SeldaRioAdapter adapter = (SeldaRioAdapter) owner;
                SeldaRio draft = (SeldaRio) payload;
                // The draft is the one captured in payload, and a null draft throws here. The
                // click always requests opening that draft.
                Objects.requireNonNull(draft);
                adapter.onItemClick.invoke(new SeldaRioCallRequest.OpenDraft(draft));
                return;
            }
            case 23: {
                OpenConsultationAdapter adapter = (OpenConsultationAdapter) owner;
                OpenConsultationAdapter.OpenConsultationViewHolder holder = (OpenConsultationAdapter.OpenConsultationViewHolder) payload;
                // The phone number is read through the item's patient data at the clicked
                // position. A null number makes the click do nothing, while an empty string is
                // still passed on.
                String phoneNumber = adapter.getItem(holder.getAbsoluteAdapterPosition()).getPatientData().getPhoneNumber();
                if (phoneNumber == null) {
                    return;
                }
                adapter.onPhoneClick.invoke(phoneNumber);
                return;
            }
            case 24: {
                PatientSearchAdapter adapter = (PatientSearchAdapter) owner;
                SearchPatientItem patient = (SearchPatientItem) payload;
                // The patient was captured as the payload when the listener was built rather than
                // found by position, and a null patient throws.
                Objects.requireNonNull(patient);
                adapter.eventSink.invoke(new PatientSearchEvent.ItemSelected(patient));
                return;
            }
            case 25: {
                PendingSessionsAdapter adapter = (PendingSessionsAdapter) owner;
                PendingSession session = (PendingSession) payload;
                Objects.requireNonNull(session);
                // Like the patient branch, the session is the captured payload, and it is sent as
                // an AudioCall action.
                adapter.actionListener.invoke(new PendingSessionAction.AudioCall(session));
                return;
            }
            case 26: {
                PendingSessionsAdapter adapter = (PendingSessionsAdapter) owner;
                PendingSessionsAdapter.PendingSessionViewHolder holder = (PendingSessionsAdapter.PendingSessionViewHolder) payload;
                // In contrast to the audio branch, the video branch looks up the session by the
                // holder's current position before wrapping it in a VideoCall action.
                adapter.actionListener.invoke(new PendingSessionAction.VideoCall(Objects.requireNonNull(adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition()))));
                return;
            }
            case 27: {
                IxrevioBundlesAdapter adapter = (IxrevioBundlesAdapter) owner;
                IxrevioBundlesAdapter.BundleViewHolder holder = (IxrevioBundlesAdapter.BundleViewHolder) payload;
                // The lookup goes through the adapter's static getBundleAt, and a null result
                // turns the click into a no-op.
                IxrevioBundle bundle = IxrevioBundlesAdapter.getBundleAt(adapter, holder.getAbsoluteAdapterPosition());
                if (bundle == null) {
                    return;
                }
                adapter.onItemClick.invoke(new BundleAction.FollowUpCall(bundle));
                return;
            }
            case 28: {
                MyLabsAdapter adapter = (MyLabsAdapter) owner;
                MyLabsAdapter.ViewHolder holder = (MyLabsAdapter.ViewHolder) payload;
                Function1<MyLab, Unit> function1 = adapter.onItemClick;
                // The lab at the clicked position is passed to onItemClick as it is.
                MyLab lab = adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition());
                function1.invoke(lab);
                return;
            }
            // Every case number not listed ends here, so a wrong number with other objects fails
            // at these casts.
            default: {
                NotificationAdapter adapter = (NotificationAdapter) owner;
                NotificationData model = (NotificationData) payload;
                String link = model.getLink();
                // The notification's link goes to onLinkClick without a null check.
                adapter.onLinkClick.invoke(link);
                return;
            }
        }
    }
}
