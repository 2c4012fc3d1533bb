/*
 * Routes clicks from many list rows, screens and sheets through one View.OnClickListener. The
 * constructor stores an integer kind and two objects, and onClick casts those objects to the types
 * that kind expects. It then either invokes a callback held by the target, usually an adapter's
 * click or event function, or acts on the target directly, for example by starting an activity or
 * a request. Where a view holder is passed, the clicked item is usually looked up from the
 * holder's position at click time, so it reflects later list changes. A kind that does not match
 * its objects fails with a ClassCastException only when the view is clicked.
 */
package app.article.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.allConsultationResponse.OpenConsultation;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.entities.closedConsultation.ClosedConsultationResponseListData;
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponse;
import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchItem;
import com.ixrevio.doctorsapp.entities.inhouse.InHouseDoctorData;
import com.ixrevio.doctorsapp.entities.seldaRio.detail.SeldaRioDetail;
import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;
import com.ixrevio.doctorsapp.entities.labResult.LabResult;
import com.ixrevio.doctorsapp.entities.patientMiniProfile.PatientMiniProfile;
import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSession;
import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientItem;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.entities.timelineResponse.Topic;
import com.ixrevio.doctorsapp.entities.verifyEmailResponse.Category;
import com.ixrevio.doctorsapp.entities.wallet.history.WalletTransactionItem;
import com.ixrevio.doctorsapp.entities.ixrevioBundles.IxrevioBundle;
import com.ixrevio.doctorsapp.ui.ImageZoomActivity;
import com.ixrevio.doctorsapp.ui.auth.signUp.EmailVerificationActivity;
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.CameraMicrophonePermissionHandler;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.LiveDataObserverAdapter;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchAdapter;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchEvent;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionAction;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsAdapter;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.BundleAction;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesAdapter;

import app.auth2.EmailOtpSender;
import category.CategoryAdapter;
import app.clicks.SeldaRioCallRequest;
import app.common.UtilsKt;
import app.consultation.list.ClosedConsultationAdapter;
import app.discussion.following.ForumAdapter;
import app.globalsearch.HomeSearchAdapter;
import app.globalsearch.SearchAction;
import app.globalsearch.SearchResultsAdapter;
import app.imageselect.ImageAction;
import app.imageselect.SelectedImage;
import app.imageselect.SelectedImageAdapter;
import app.inhouse.DoctorProfileResultHandler;
import inhouse.InhouseDoctorRequest;
import app.inhouse.InhouseViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import wg.SeldaRioAdapter;
import labresults.LabResultAdapter;
import app.labs.LabAdapter;
import app.consultation.OpenConsultationAdapter;
import app.patient.profile.PatientMiniProfileSheet;
import search.SearchItemCallback;
import app.ui.signup.OtpResultHandler;
import timeline.TimelineAdapter;
import app.timeline.TimelineEvent;
import app.timeline.TopicAdapter;
import adapters.WalletTransactionAdapter;

// Shared click listener; kind selects how target and payload are used.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * The object the click acts on: an adapter, activity or bottom sheet whose callback or method
     * is used, except for kind 25, where it is the Category being toggled.
     */
    public final Object target;
    /**
     * The second argument for the chosen kind: either the view holder whose position identifies
     * the clicked row, or the data itself, such as an email string, call params, a response body
     * or a list entry captured when the listener was built.
     */
    public final Object payload;
    /**
     * Selects the branch in onClick; 0 to 25 each have their own case, and any other value falls
     * through to the wallet-transaction branch.
     */
    public final int kind;

    /**
     * kind comes first, then target and payload; the same class serves every kind, so the caller
     * must pass objects of the types that kind casts to.
     */
    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Each case checks its arguments with the Kotlin runtime, which throws on null instead of
        // letting a callback receive it.
        switch (kind) {
            case 0: {
                // Edit click on a comment row: the position read from the holder both fetches the
                // comment and becomes the first argument of onCommentEdit, so the callback can
                // update that exact row.
                CommentsAdapter.CommentViewHolder holder = (CommentsAdapter.CommentViewHolder) target;
                CommentsAdapter commentsAdapter = (CommentsAdapter) payload;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(commentsAdapter, "this$0");
                int pos = holder.getAdapterPosition();
                Object comment = commentsAdapter.comments.get(pos);
                Intrinsics.checkNotNullExpressionValue(comment, "get(...)");
                ArticleComments comments = (ArticleComments) comment;
                commentsAdapter.onCommentEdit.invoke(pos, comments);
                break;
            }
            case 1: {
                CommentReplyAdapter replyAdapter = (CommentReplyAdapter) target;
                CommentReplyAdapter.ReplyViewHolder holder = (CommentReplyAdapter.ReplyViewHolder) payload;
                Intrinsics.checkNotNullParameter(replyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Uses the absolute adapter position, then reports the author's name and verified
                // date only when isIxrevioVerified equals 1; any other value makes the click do
                // nothing.
                Object reply = replyAdapter.items.get(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(reply, "get(...)");
                ArticleReply replyItem = (ArticleReply) reply;
                if (replyItem.getAuthor().isIxrevioVerified() == 1) {
                    String name = replyItem.getAuthor().getName();
                    String verifiedDate = replyItem.getAuthor().getVerifiedDate();
                    replyAdapter.onVerifiedIconClick.invoke(name, verifiedDate);
                }
                break;
            }
            case 2: {
                EmailVerificationActivity activity = (EmailVerificationActivity) target;
                String email = (String) payload;
                int init = EmailVerificationActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(email, "$email");
                // Progress is shown before the OTP send starts; EmailOtpSender's result is
                // observed through LiveData bound to this activity's lifecycle and handled by
                // OtpResultHandler, which receives the activity.
                UtilsKt.showActivityProgress(activity);
                activity.getAuthViewModel();
                LiveData liveData = UtilsKt.toLiveData(new EmailOtpSender(email, null));
                liveData.observe(activity, new EmailVerificationActivity.FunctionObserver(new OtpResultHandler(activity)));
                break;
            }
            case 3: {
                IncomingCallActivity activity = (IncomingCallActivity) target;
                InvitationParams params = (InvitationParams) payload;
                int init = IncomingCallActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                // Shows progress first, then rejects the incoming call using the invitation params
                // stored in this listener.
                UtilsKt.showActivityProgress(activity);
                activity.rejectCall(params);
                break;
            }
            case 4: {
                PatientConsultationProfileActivity activity = (PatientConsultationProfileActivity) target;
                ConsultationDetailResponse body = (ConsultationDetailResponse) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(body, "$body");
                // Camera and microphone permission is requested only when ongoingCallInfo holds
                // EmptyChatInfo; any other value, including null, fails the instanceof test, and
                // the user gets the ongoing-call toast instead, so no permission request is made
                // while another call is recorded.
                if (!(activity.getApp().ongoingCallInfo.getValue() instanceof App.ChatInfo2.EmptyChatInfo)) {
                    String string = activity.getString(R.string.notify_on_going_call_msg);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    UtilsKt.showActivityToast(activity, string);
                } else {
                    activity.requestCameraAndMicPermission(new CameraMicrophonePermissionHandler(activity, body));
                }
                break;
            }
            case 5: {
                LabAdapter labAdapter = (LabAdapter) target;
                LabAdapter.LabViewHolder holder = (LabAdapter.LabViewHolder) payload;
                int init = LabAdapter.LabViewHolder.CLASS_INIT;
                Intrinsics.checkNotNullParameter(labAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Handling is delegated entirely to LabViewHolder.dispatchClick, which receives
                // both the adapter and the holder.
                LabAdapter.LabViewHolder.dispatchClick(labAdapter, holder);
                break;
            }
            case 6: {
                ForumAdapter forumAdapter = (ForumAdapter) target;
                ForumAdapter.ForumViewHolder holder = (ForumAdapter.ForumViewHolder) payload;
                Intrinsics.checkNotNullParameter(forumAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // getAdapterPosition is read twice, once to fetch the item and once for the
                // position argument; the position is boxed into an Integer because onItemClick is
                // invoked as a raw Function2.
                Object item = forumAdapter.items.get(holder.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                Integer position = holder.getAdapterPosition();
                ((Function2) forumAdapter.onItemClick).invoke(item, position);
                break;
            }
            case 7: {
                HomeSearchAdapter searchAdapter = (HomeSearchAdapter) target;
                HomeSearchAdapter.HeaderViewHolder holder = (HomeSearchAdapter.HeaderViewHolder) payload;
                int init = HomeSearchAdapter.HeaderViewHolder.CLASS_INIT;
                Intrinsics.checkNotNullParameter(searchAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                Object searchItem = searchAdapter.items.get(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(searchItem, "get(...)");
                HomeSearchItem item = (HomeSearchItem) searchItem;
                // The adapter's activity callback may be null, and then the header click is
                // ignored; otherwise only the item's search type is passed on.
                SearchItemCallback searchItemCallback = searchAdapter.activity;
                if (searchItemCallback != null)
                    searchItemCallback.onItemSelected(item.getSearchType());
                break;
            }
            case 8: {
                HomeSearchAdapter searchAdapter = (HomeSearchAdapter) target;
                HomeSearchItem itemData = (HomeSearchItem) payload;
                int viewType = HomeSearchAdapter.ItemViewHolder.VIEW_TYPE_ITEM;
                Intrinsics.checkNotNullParameter(searchAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemData, "$itemData");
                // Item rows in HomeSearchAdapter report TopicSelected, while the same
                // HomeSearchItem in SearchResultsAdapter (kind 9) reports GroupSelected.
                SearchAction action = new SearchAction.TopicSelected(itemData);
                searchAdapter.onItemClick.invoke(action);
                break;
            }
            case 9: {
                SearchResultsAdapter resultsAdapter = (SearchResultsAdapter) target;
                HomeSearchItem itemData = (HomeSearchItem) payload;
                int viewType = SearchResultsAdapter.ViewHolder.VIEW_TYPE_ITEM;
                Intrinsics.checkNotNullParameter(resultsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemData, "$itemData");
                SearchAction action = new SearchAction.GroupSelected(itemData);
                resultsAdapter.onItemClick.invoke(action);
                break;
            }
            case 10: {
                ClosedConsultationAdapter consultationAdapter = (ClosedConsultationAdapter) target;
                ClosedConsultationAdapter.ClosedConsultationViewHolder holder = (ClosedConsultationAdapter.ClosedConsultationViewHolder) payload;
                int viewType = ClosedConsultationAdapter.ClosedConsultationViewHolder.viewType;
                Intrinsics.checkNotNullParameter(consultationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                ClosedConsultationResponseListData item =
                        (ClosedConsultationResponseListData) consultationAdapter.getItem(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "access$getItem(...)");
                // The action is fixed to LAB whichever row was clicked; only the item, taken from
                // the holder's current absolute position, varies.
                consultationAdapter.onItemClick.invoke(item, ClosedConsultationAdapter.ClosedConsultationAction.LAB);
                break;
            }
            case 11: {
                TimelineAdapter timelineAdapter = (TimelineAdapter) target;
                TimelineAdapter.VideoArticleViewHolder holder = (TimelineAdapter.VideoArticleViewHolder) payload;
                int viewType = TimelineAdapter.VideoArticleViewHolder.VIEW_TYPE_VIDEO_DEFAULT;
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                TimelineResponseDataModel item =
                        timelineAdapter.getItem(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "access$getItem(...)");
                // Kinds 11 and 12 handle video and article rows the same way: both wrap the item
                // at the holder's absolute position in ModelDeleted and send it to the timeline's
                // event listener.
                timelineAdapter.eventListener.invoke(new TimelineEvent.ModelDeleted(item));
                break;
            }
            case 12: {
                TimelineAdapter timelineAdapter = (TimelineAdapter) target;
                TimelineAdapter.ArticleViewHolder holder = (TimelineAdapter.ArticleViewHolder) payload;
                int viewType = TimelineAdapter.ArticleViewHolder.VIEW_TYPE_ARTICLE_DEFAULT;
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                TimelineResponseDataModel item =
                        timelineAdapter.getItem(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "access$getItem(...)");
                timelineAdapter.eventListener.invoke(new TimelineEvent.ModelDeleted(item));
                break;
            }
            case 13: {
                TopicAdapter topicAdapter = (TopicAdapter) target;
                Topic topic = (Topic) payload;
                int viewType = TopicAdapter.TopicViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(topicAdapter, "this$0");
                // onTopicSelected is optional; when it is null the click is ignored and the topic
                // is not checked for null.
                Function1 function1 = topicAdapter.onTopicSelected;
                if (function1 != null) {
                    Intrinsics.checkNotNull(topic);
                    function1.invoke(topic);
                }
                break;
            }
            case 14: {
                InhouseDoctorOptionsActivity activity = (InhouseDoctorOptionsActivity) target;
                InHouseDoctorData data = (InHouseDoctorData) payload;
                int init = InhouseDoctorOptionsActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                // Progress is shown before InhouseDoctorRequest starts; the resulting LiveData is
                // observed with this activity as lifecycle owner, and its result goes to
                // DoctorProfileResultHandler along with the clicked doctor data.
                UtilsKt.showActivityProgress(activity);
                InhouseViewModel inhouseViewModel = (InhouseViewModel) activity.viewModel.getValue();
                LiveData liveData = UtilsKt.toLiveData(new InhouseDoctorRequest(null));
                liveData.observe(activity, new LiveDataObserverAdapter(new DoctorProfileResultHandler(activity, data)));
                break;
            }
            case 15: {
                SeldaRioAdapter draftAdapter = (SeldaRioAdapter) target;
                SeldaRio seldaRio = (SeldaRio) payload;
                int itemType = SeldaRioAdapter.SeldaRioViewHolder.ITEM_TYPE;
                Intrinsics.checkNotNullParameter(draftAdapter, "this$0");
                Intrinsics.checkNotNull(seldaRio);
                // The SeldaRio item was stored when the listener was created, so DraftUpdate
                // carries that item even if the list has shifted since.
                draftAdapter.onItemClick.invoke(new SeldaRioCallRequest.DraftUpdate(seldaRio));
                break;
            }
            case 16: {
                SeldaRioAdapter draftAdapter = (SeldaRioAdapter) target;
                SeldaRioAdapter.SeldaRioViewHolder holder = (SeldaRioAdapter.SeldaRioViewHolder) payload;
                int itemType = SeldaRioAdapter.SeldaRioViewHolder.ITEM_TYPE;
                Intrinsics.checkNotNullParameter(draftAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Unlike kind 15, the item is looked up from the holder's current position at
                // click time; a row without a phone number produces no DialNumber request.
                String phoneNumber = ((SeldaRio) draftAdapter.getItem(holder.getAbsoluteAdapterPosition())).getPhoneNumber();
                if (phoneNumber != null)
                    draftAdapter.onItemClick.invoke(new SeldaRioCallRequest.DialNumber(phoneNumber));
                break;
            }
            case 17: {
                DetailSeldaRioActivity activity = (DetailSeldaRioActivity) target;
                SeldaRioDetail seldaRioDetail = (SeldaRioDetail) payload;
                int init = DetailSeldaRioActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(seldaRioDetail, "$seldaRioDetail");
                // Opens ImageZoomActivity with the detail image under the "url" extra; the value
                // goes through stringOrEmpty before it is stored.
                Intent intent = new Intent(activity, ImageZoomActivity.class);
                intent.putExtra("url", UtilsKt.stringOrEmpty(seldaRioDetail.getImage()));
                activity.startActivity(intent);
                break;
            }
            case 18: {
                OpenConsultationAdapter consultationAdapter = (OpenConsultationAdapter) target;
                OpenConsultation open = (OpenConsultation) payload;
                int viewType = OpenConsultationAdapter.ViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(consultationAdapter, "this$0");
                Intrinsics.checkNotNull(open);
                // The open consultation captured with the listener is passed unwrapped to
                // onItemClick after a null check.
                consultationAdapter.onItemClick.invoke(open);
                break;
            }
            case 19: {
                PatientSearchAdapter patientAdapter = (PatientSearchAdapter) target;
                SearchPatientItem searchPatientItem = (SearchPatientItem) payload;
                int viewType = PatientSearchAdapter.PatientViewHolder.viewType;
                Intrinsics.checkNotNullParameter(patientAdapter, "this$0");
                Intrinsics.checkNotNull(searchPatientItem);
                // Patient rows send an ItemAction event through eventSink instead of a plain item
                // callback.
                patientAdapter.eventSink.invoke(new PatientSearchEvent.ItemAction(searchPatientItem));
                break;
            }
            case 20: {
                PendingSessionsAdapter sessionsAdapter = (PendingSessionsAdapter) target;
                PendingSession pendingSession = (PendingSession) payload;
                int viewType = PendingSessionsAdapter.PendingSessionViewHolder.viewType;
                Intrinsics.checkNotNullParameter(sessionsAdapter, "this$0");
                Intrinsics.checkNotNull(pendingSession);
                // Pending sessions are wrapped in OpenSession before they reach actionListener.
                sessionsAdapter.actionListener.invoke(new PendingSessionAction.OpenSession(pendingSession));
                break;
            }
            case 21: {
                IxrevioBundlesAdapter bundlesAdapter = (IxrevioBundlesAdapter) target;
                IxrevioBundlesAdapter.BundleViewHolder bundleHolder = (IxrevioBundlesAdapter.BundleViewHolder) payload;
                int viewType = IxrevioBundlesAdapter.BundleViewHolder.viewType;
                Intrinsics.checkNotNullParameter(bundlesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bundleHolder, "this$1");
                IxrevioBundle bundleAt =
                        IxrevioBundlesAdapter.getBundleAt(bundlesAdapter,
                                bundleHolder.getAbsoluteAdapterPosition());
                // getBundleAt may return null for the clicked position, and then no Feedback
                // action is sent.
                if (bundleAt != null) {
                    bundlesAdapter.onItemClick.invoke(new BundleAction.Feedback(bundleAt));
                }
                break;
            }
            case 22: {
                LabResultAdapter resultAdapter = (LabResultAdapter) target;
                LabResultAdapter.ViewHolder holder = (LabResultAdapter.ViewHolder) payload;
                int viewType = LabResultAdapter.ViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(resultAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // The result comes from the holder's current absolute position and is passed
                // unwrapped to onItemClick.
                LabResult result = (LabResult) resultAdapter.getItem(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNull(result);
                resultAdapter.onItemClick.invoke(result);
                break;
            }
            case 23: {
                PatientMiniProfileSheet sheet = (PatientMiniProfileSheet) target;
                PatientMiniProfile patientMiniProfile = (PatientMiniProfile) payload;
                int zero = PatientMiniProfileSheet.ZERO;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Intrinsics.checkNotNullParameter(patientMiniProfile, "$patientMiniProfile");
                // ACTION_DIAL opens the dialer with the number filled in from a tel: URI built by
                // prefixing the profile's phone number; the user still has to place the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + patientMiniProfile.getPhoneNumber()));
                sheet.startActivity(dialIntent);
                break;
            }
            case 24: {
                SelectedImageAdapter imageAdapter = (SelectedImageAdapter) target;
                SelectedImageAdapter.SelectedImageViewHolder holder = (SelectedImageAdapter.SelectedImageViewHolder) payload;
                int defaultIndex = SelectedImageAdapter.SelectedImageViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");

                // A holder reports RecyclerView.NO_POSITION (-1) while its row is being removed or
                // rebound; this case drops the click then instead of fetching index -1.
                int position = holder.getAbsoluteAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                SelectedImage image = imageAdapter.getItem(position);
                Intrinsics.checkNotNull(image);

                imageAdapter.onAction.invoke(new ImageAction.ImageClicked(image));
                break;
            }
            case 25: {
                // The roles are swapped here: target is the Category item and payload is its
                // holder. The checked flag is flipped on the model first, and the holder's view is
                // then updated from the new value, so a false flag becomes true and the row shows
                // as checked.
                Category category = (Category) target;
                CategoryAdapter.ViewHolder holder = (CategoryAdapter.ViewHolder) payload;
                int viewType = CategoryAdapter.ViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                category.setChecked(!category.getChecked());
                CategoryAdapter.ViewHolder.updateChecked(holder, category.getChecked());
                break;
            }
            default: {
                // Reached for every kind outside 0 to 25; the stored transaction is passed
                // straight to onItemClick after a null check.
                WalletTransactionAdapter walletAdapter = (WalletTransactionAdapter) target;
                WalletTransactionItem transaction = (WalletTransactionItem) payload;
                int viewType = WalletTransactionAdapter.ViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(walletAdapter, "this$0");
                Intrinsics.checkNotNull(transaction);
                walletAdapter.onItemClick.invoke(transaction);
                break;
            }
        }
    }

}
