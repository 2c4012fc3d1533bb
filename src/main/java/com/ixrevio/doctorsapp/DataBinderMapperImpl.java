/*
 * Maps each data-binding layout of this module to the binding class that wraps a view inflated
 * from it, for the androidx data binding runtime. A layout resource id is first turned into a
 * dense code from 1 to 49 through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder picks the
 * case by that code, and the view's tag string must then match that layout's expected tag before
 * the binding is built. getLayoutId runs the reverse path, from tag string back to resource id,
 * and collectDependencies adds the library's base-adapters mapper.
 */
package com.ixrevio.doctorsapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityArticleReplyBinding;
import app.binding.ActivityEmailVerificationBinding;
import app.binding.ActivityLabResultBinding;
import app.binding.ActivityPrescriptionBindingImpl;
import app.binding.ActivityProfileBindingImpl;
import app.binding.ArticleDetailBinding2;
import app.binding.ArticleDetailBindingImpl;
import app.binding.CallInfoBindingImpl;
import app.binding.CallOptionsBindingImpl;
import app.binding.CallRequestItemBindingImpl;
import app.binding.CallRequestItemBinding3;
import app.binding.CardItemBindingImpl;
import app.binding.ChatInputBindingImpl;
import app.binding.ClosedConsultationBinding;
import app.binding.CommentActionBinding;
import app.binding.CommentBindingImpl;
import app.binding.CommentItemBinding;
import app.binding.ConsultationDetailBindingImpl;
import app.binding.DashboardBindingImpl;
import app.binding.DashboardFragmentBindingImpl;
import app.binding.DoctorDetailBindingImpl;
import app.binding.DoctorProfileBinding;
import app.binding.FeedItemBindingImpl;
import app.binding.GroupHeaderBindingImpl;
import app.binding.ImageOnlyBindingImpl;
import app.binding.InvestigationItemBindingImpl;
import app.binding.SeldaRioItemBinding;
import app.binding.LabReportItemBindingImpl;
import app.binding.ListItemAllOpenConsultationViewBinding;
import app.binding.ListScreenBindingImpl;
import app.binding.NoteItemBinding;
import app.binding.NotificationItemBindingImpl;
import app.binding.NotificationItemBindingImpl2;
import app.binding.PatientSearchBindingImpl;
import app.binding.PostItemBindingImpl;
import app.binding.PrescriptionBindingImpl;
import app.binding.PrescriptionFormBinding;
import app.binding.PrescriptionFormBinding2;
import app.binding.PrescriptionItemBinding;
import app.binding.RowInvestigationSuggestionBinding;
import app.binding.RowOpenConsultationListViewBinding;
import app.binding.SearchPatientItemBinding2;
import app.binding.SessionItemBinding;
import app.binding.SignUpFormBindingImpl;
import app.binding.TitleBinding;
import app.binding.WalletBinding;
import app.binding.WalletTransactionItemBinding2;
import app.binding.WithdrawalListBinding;
import app.binding.ItemPostBindingImpl;

import app.util.misc.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A layout added here must be registered in four places kept in step: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder and a tag entry in
 * InnerLayoutIdLookup. Missing any one makes that layout resolve to null or 0 instead of its
 * binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent key, so 0
   * has to mean a resource id unknown to this mapper; the codes then run without gaps, one per
   * layout.
   */
  private static final int LAYOUT_ACTIVITYADDNEWINVESTIGATIONITEM = 1;

  private static final int LAYOUT_ACTIVITYADDNEWMEDICINEACTIVTY = 2;

  private static final int LAYOUT_ACTIVITYADDNEWPRESCRIPTION = 3;

  private static final int LAYOUT_ACTIVITYARTICLEREPLY = 4;

  private static final int LAYOUT_ACTIVITYDETAILSCREEN = 5;

  private static final int LAYOUT_ACTIVITYEMAILVERIFICATION = 6;

  private static final int LAYOUT_ACTIVITYINHOUSEDOCTOROPTIONS = 7;

  private static final int LAYOUT_ACTIVITYLAB = 8;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 9;

  private static final int LAYOUT_ACTIVITYPATIENTCONSULTATIONPROFILE = 10;

  private static final int LAYOUT_ACTIVITYPRESCRIPTION = 11;

  private static final int LAYOUT_ACTIVITYSIGNUPWITHEMAIL = 12;

  /**
   * Constants follow the alphabetical order of the layout names, so inserting a layout mid-list
   * shifts every later code. The codes never leave this class and are only used through their
   * names, so renumbering is harmless as long as the lookup and the switch both use the constants.
   */
  private static final int LAYOUT_ACTIVITYVIEWPROFILE = 13;

  private static final int LAYOUT_ACTIVITYWALLETHISTORY = 14;

  private static final int LAYOUT_ACTIVITYWALLETSUMMARY = 15;

  private static final int LAYOUT_DIALOGACCOUNTDELETECONFIRMATION = 16;

  private static final int LAYOUT_DIALOGCALLPATIENT = 17;

  private static final int LAYOUT_DIALOGPATIENTINFO = 18;

  private static final int LAYOUT_FRAGMENTCHAT = 19;

  private static final int LAYOUT_FRAGMENTPROFILE = 20;

  private static final int LAYOUT_FRAGMENTTIMELINE = 21;

  private static final int LAYOUT_ITEMVIEWARTICLECOMMENTREPLY = 22;

  private static final int LAYOUT_ITEMVIEWARTICLETAGLIST = 23;

  private static final int LAYOUT_ITEMVIEWCOMMENTS = 24;

  private static final int LAYOUT_ITEMVIEWNOTIFICATION = 25;

  private static final int LAYOUT_ITEMVIEWNOTIFICATIONUNREAD = 26;

  private static final int LAYOUT_ITEMVIEWTIMELINEARTICLE = 27;

  private static final int LAYOUT_ITEMVIEWTIMELINEARTICLEVIDEO = 28;

  private static final int LAYOUT_ITEMVIEWTIMELINEGROUP = 29;

  private static final int LAYOUT_ITEMVIEWTIMELINEPOSTLIST = 30;

  private static final int LAYOUT_ITEMVIEWTIMELINETOPIC = 31;

  private static final int LAYOUT_ITEMVIEWVPFEED = 32;

  private static final int LAYOUT_ITEMVIEWWALLETHISTORY = 33;

  private static final int LAYOUT_LISTITEMALLOPENCONSULTATIONVIEW = 34;

  private static final int LAYOUT_LISTITEMLABDRAFTS = 35;

  private static final int LAYOUT_LISTITEMPENDINGSESSION = 36;

  private static final int LAYOUT_ROWCALLHISTORY = 37;

  private static final int LAYOUT_ROWCALLHISTORYACCEPTREJECT = 38;

  private static final int LAYOUT_ROWCALLHISTORYCOMPLETED = 39;

  private static final int LAYOUT_ROWCALLHISTORYSTARTCALL = 40;

  private static final int LAYOUT_ROWCLOSEDCONSULTATIONLISTVIEW = 41;

  private static final int LAYOUT_ROWDOCTORMENTIONLIST = 42;

  private static final int LAYOUT_ROWINVESTIGATIONSUGGESTION = 43;

  private static final int LAYOUT_ROWLAB = 44;

  private static final int LAYOUT_ROWNEWINVESTIGATIONLIST = 45;

  private static final int LAYOUT_ROWNOTESLISTVIEW = 46;

  private static final int LAYOUT_ROWOPENCONSULTATIONLISTVIEW = 47;

  private static final int LAYOUT_ROWPRESCRIPTION = 48;

  /**
   * 49 is both the highest code and the number of layouts, the figure also used to size the two
   * lookup tables.
   */
  private static final int LAYOUT_SEARCHPATIENTITEMVIEW = 49;

  /**
   * Keyed by R.layout resource id, valued by LAYOUT_ code. Being static, it is filled once when
   * the class is initialised and shared by every call; 49 is only the initial capacity, matching
   * the entry count.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Each put pairs a layout resource with its code. For example R.layout.row_lab is stored
    // against 44, so a later lookup of that resource id yields 44 and selects the LAYOUT_ROWLAB
    // case. A resource id put twice would keep only its last code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_investigation_item, LAYOUT_ACTIVITYADDNEWINVESTIGATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_medicine_activty, LAYOUT_ACTIVITYADDNEWMEDICINEACTIVTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_prescription, LAYOUT_ACTIVITYADDNEWPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_reply, LAYOUT_ACTIVITYARTICLEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_screen, LAYOUT_ACTIVITYDETAILSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_verification, LAYOUT_ACTIVITYEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inhouse_doctor_options, LAYOUT_ACTIVITYINHOUSEDOCTOROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lab, LAYOUT_ACTIVITYLAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_consultation_profile, LAYOUT_ACTIVITYPATIENTCONSULTATIONPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prescription, LAYOUT_ACTIVITYPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_with_email, LAYOUT_ACTIVITYSIGNUPWITHEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_profile, LAYOUT_ACTIVITYVIEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_history, LAYOUT_ACTIVITYWALLETHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_summary, LAYOUT_ACTIVITYWALLETSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_delete_confirmation, LAYOUT_DIALOGACCOUNTDELETECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call_patient, LAYOUT_DIALOGCALLPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_patient_info, LAYOUT_DIALOGPATIENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline, LAYOUT_FRAGMENTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_article_comment_reply, LAYOUT_ITEMVIEWARTICLECOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_article_tag_list, LAYOUT_ITEMVIEWARTICLETAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_comments, LAYOUT_ITEMVIEWCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_notification, LAYOUT_ITEMVIEWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_notification_unread, LAYOUT_ITEMVIEWNOTIFICATIONUNREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_timeline_article, LAYOUT_ITEMVIEWTIMELINEARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_timeline_article_video, LAYOUT_ITEMVIEWTIMELINEARTICLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_timeline_group, LAYOUT_ITEMVIEWTIMELINEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_timeline_post_list, LAYOUT_ITEMVIEWTIMELINEPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_timeline_topic, LAYOUT_ITEMVIEWTIMELINETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_vp_feed, LAYOUT_ITEMVIEWVPFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_wallet_history, LAYOUT_ITEMVIEWWALLETHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_all_open_consultation_view, LAYOUT_LISTITEMALLOPENCONSULTATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lab_drafts, LAYOUT_LISTITEMLABDRAFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pending_session, LAYOUT_LISTITEMPENDINGSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_call_history, LAYOUT_ROWCALLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_call_history_accept_reject, LAYOUT_ROWCALLHISTORYACCEPTREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_call_history_completed, LAYOUT_ROWCALLHISTORYCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_call_history_start_call, LAYOUT_ROWCALLHISTORYSTARTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_closed_consultation_list_view, LAYOUT_ROWCLOSEDCONSULTATIONLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_doctor_mention_list, LAYOUT_ROWDOCTORMENTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_investigation_suggestion, LAYOUT_ROWINVESTIGATIONSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lab, LAYOUT_ROWLAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_new_investigation_list, LAYOUT_ROWNEWINVESTIGATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notes_list_view, LAYOUT_ROWNOTESLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_open_consultation_list_view, LAYOUT_ROWOPENCONSULTATIONLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_prescription, LAYOUT_ROWPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_patient_item_view, LAYOUT_SEARCHPATIENTITEMVIEW);
  }
  /**
   * Builds the binding for a single root view in three steps: resource id to code, code to case,
   * then a tag check before construction. It returns null when the resource id is not in the
   * table. It throws when the tag is missing or names a different layout, so a binding is never
   * built over a view inflated from another layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown resource id SparseIntArray.get yields 0, which skips the whole block and
    // reaches the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, because every case needs it. A null tag fails
      // with a RuntimeException rather than leaving the layout unverified.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact comparison of the tag with "layout/<layout
      // name>_0" returns a new binding, and anything else throws IllegalArgumentException. The
      // constant string is the receiver of equals, so a tag that is not a String simply fails the
      // comparison and reaches the exception instead of a ClassCastException.
      switch(localizedLayoutId) {
        // Code 1: a view from activity_add_new_investigation_item with tag
        // "layout/activity_add_new_investigation_item_0" is wrapped in PrescriptionFormBinding.
        // Code 2 below maps the medicine layout to PrescriptionFormBinding2, so the two similar
        // classes are told apart only by their layout.
        case  LAYOUT_ACTIVITYADDNEWINVESTIGATIONITEM: {
          if ("layout/activity_add_new_investigation_item_0".equals(tag)) {
            return new PrescriptionFormBinding(component, view);
          }
          // The exception is thrown inside the case block, so a mismatched tag never falls through
          // to a later case or to the null return.
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_add_new_investigation_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYADDNEWMEDICINEACTIVTY: {
          if ("layout/activity_add_new_medicine_activty_0".equals(tag)) {
            return new PrescriptionFormBinding2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_add_new_medicine_activty is invalid. Received: ", tag));
        }
        // Code 3 builds PrescriptionBindingImpl, while code 11 further down builds
        // ActivityPrescriptionBindingImpl for activity_prescription; the names are close but the
        // layouts differ, so changing one binding does not touch the other.
        case  LAYOUT_ACTIVITYADDNEWPRESCRIPTION: {
          if ("layout/activity_add_new_prescription_0".equals(tag)) {
            return new PrescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_add_new_prescription is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYARTICLEREPLY: {
          if ("layout/activity_article_reply_0".equals(tag)) {
            return new ActivityArticleReplyBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_article_reply is invalid. Received: ", tag));
        }
        // Code 5: activity_detail_screen is bound by ArticleDetailBindingImpl, whereas
        // item_view_timeline_article_video at code 28 uses the separate class
        // ArticleDetailBinding2.
        case  LAYOUT_ACTIVITYDETAILSCREEN: {
          if ("layout/activity_detail_screen_0".equals(tag)) {
            return new ArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_detail_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEMAILVERIFICATION: {
          if ("layout/activity_email_verification_0".equals(tag)) {
            return new ActivityEmailVerificationBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_email_verification is invalid. Received: ", tag));
        }
        // Code 7: activity_inhouse_doctor_options yields DashboardBindingImpl, while
        // fragment_timeline at code 21 yields DashboardFragmentBindingImpl.
        case  LAYOUT_ACTIVITYINHOUSEDOCTOROPTIONS: {
          if ("layout/activity_inhouse_doctor_options_0".equals(tag)) {
            return new DashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_inhouse_doctor_options is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLAB: {
          if ("layout/activity_lab_0".equals(tag)) {
            return new ActivityLabResultBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_lab is invalid. Received: ", tag));
        }
        // Code 9: activity_notification is bound by ListScreenBindingImpl; the notification row
        // layouts are separate cases at codes 25 and 26.
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_notification is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPATIENTCONSULTATIONPROFILE: {
          if ("layout/activity_patient_consultation_profile_0".equals(tag)) {
            return new ConsultationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_patient_consultation_profile is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPRESCRIPTION: {
          if ("layout/activity_prescription_0".equals(tag)) {
            return new ActivityPrescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_prescription is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSIGNUPWITHEMAIL: {
          if ("layout/activity_sign_up_with_email_0".equals(tag)) {
            return new SignUpFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_sign_up_with_email is invalid. Received: ", tag));
        }
        // Code 13: activity_view_profile builds DoctorProfileBinding. The comparison is
        // case-sensitive, so a tag of "layout/Activity_view_profile_0" would throw.
        case  LAYOUT_ACTIVITYVIEWPROFILE: {
          if ("layout/activity_view_profile_0".equals(tag)) {
            return new DoctorProfileBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_view_profile is invalid. Received: ", tag));
        }
        // Codes 14 and 15 cover the two wallet screens: history builds WithdrawalListBinding and
        // summary builds WalletBinding. Their row layout, item_view_wallet_history, is code 33.
        case  LAYOUT_ACTIVITYWALLETHISTORY: {
          if ("layout/activity_wallet_history_0".equals(tag)) {
            return new WithdrawalListBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_wallet_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWALLETSUMMARY: {
          if ("layout/activity_wallet_summary_0".equals(tag)) {
            return new WalletBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_wallet_summary is invalid. Received: ", tag));
        }
        // Codes 16 to 18 are dialog layouts. dialog_account_delete_confirmation returns
        // CommentActionBinding, so a caller casting the binding of that dialog must cast to this
        // class.
        case  LAYOUT_DIALOGACCOUNTDELETECONFIRMATION: {
          if ("layout/dialog_account_delete_confirmation_0".equals(tag)) {
            return new CommentActionBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for dialog_account_delete_confirmation is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCALLPATIENT: {
          if ("layout/dialog_call_patient_0".equals(tag)) {
            return new CallOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for dialog_call_patient is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPATIENTINFO: {
          if ("layout/dialog_patient_info_0".equals(tag)) {
            return new PatientSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for dialog_patient_info is invalid. Received: ", tag));
        }
        // Codes 19 to 21 are fragment layouts: fragment_chat returns ChatInputBindingImpl, and
        // fragment_profile returns ActivityProfileBindingImpl despite the activity-style class
        // name.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new ChatInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_chat is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_profile is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTIMELINE: {
          if ("layout/fragment_timeline_0".equals(tag)) {
            return new DashboardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_timeline is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWARTICLECOMMENTREPLY: {
          if ("layout/item_view_article_comment_reply_0".equals(tag)) {
            return new CommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for item_view_article_comment_reply is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWARTICLETAGLIST: {
          if ("layout/item_view_article_tag_list_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for item_view_article_tag_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWCOMMENTS: {
          if ("layout/item_view_comments_0".equals(tag)) {
            return new CommentItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for item_view_comments is invalid. Received: ", tag));
        }
        // Codes 25 and 26 give the read and unread notification layouts their own classes,
        // NotificationItemBindingImpl and NotificationItemBindingImpl2. A binding of one cannot be
        // obtained from a view of the other, because the tag check fails.
        case  LAYOUT_ITEMVIEWNOTIFICATION: {
          if ("layout/item_view_notification_0".equals(tag)) {
            return new NotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for item_view_notification is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWNOTIFICATIONUNREAD: {
          if ("layout/item_view_notification_unread_0".equals(tag)) {
            return new NotificationItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for item_view_notification_unread is invalid. Received: ", tag));
        }
        // Codes 27 to 32 are timeline and feed item layouts; the article layout here builds
        // FeedItemBindingImpl, while the post-list and topic layouts at 30 and 31 build
        // ItemPostBindingImpl and PostItemBindingImpl respectively.
        case  LAYOUT_ITEMVIEWTIMELINEARTICLE: {
          if ("layout/item_view_timeline_article_0".equals(tag)) {
            return new FeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for item_view_timeline_article is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWTIMELINEARTICLEVIDEO: {
          if ("layout/item_view_timeline_article_video_0".equals(tag)) {
            return new ArticleDetailBinding2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for item_view_timeline_article_video is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWTIMELINEGROUP: {
          if ("layout/item_view_timeline_group_0".equals(tag)) {
            return new GroupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for item_view_timeline_group is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWTIMELINEPOSTLIST: {
          if ("layout/item_view_timeline_post_list_0".equals(tag)) {
            return new ItemPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for item_view_timeline_post_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWTIMELINETOPIC: {
          if ("layout/item_view_timeline_topic_0".equals(tag)) {
            return new PostItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for item_view_timeline_topic is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWVPFEED: {
          if ("layout/item_view_vp_feed_0".equals(tag)) {
            return new ImageOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for item_view_vp_feed is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWWALLETHISTORY: {
          if ("layout/item_view_wallet_history_0".equals(tag)) {
            return new WalletTransactionItemBinding2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for item_view_wallet_history is invalid. Received: ", tag));
        }
        // Codes 34 to 36 are list_item layouts. A tag of "layout/list_item_lab_drafts_1", for
        // instance, would fail at code 35 and throw, because only the _0 suffix is accepted.
        case  LAYOUT_LISTITEMALLOPENCONSULTATIONVIEW: {
          if ("layout/list_item_all_open_consultation_view_0".equals(tag)) {
            return new ListItemAllOpenConsultationViewBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for list_item_all_open_consultation_view is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMLABDRAFTS: {
          if ("layout/list_item_lab_drafts_0".equals(tag)) {
            return new SeldaRioItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for list_item_lab_drafts is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMPENDINGSESSION: {
          if ("layout/list_item_pending_session_0".equals(tag)) {
            return new SessionItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for list_item_pending_session is invalid. Received: ", tag));
        }
        // Codes 37 to 40 are the four call-history row variants, each with its own binding: plain
        // row CallRequestItemBinding3, accept/reject CallRequestItemBindingImpl, completed
        // CallInfoBindingImpl and start-call CardItemBindingImpl.
        case  LAYOUT_ROWCALLHISTORY: {
          if ("layout/row_call_history_0".equals(tag)) {
            return new CallRequestItemBinding3(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for row_call_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWCALLHISTORYACCEPTREJECT: {
          if ("layout/row_call_history_accept_reject_0".equals(tag)) {
            return new CallRequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for row_call_history_accept_reject is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWCALLHISTORYCOMPLETED: {
          if ("layout/row_call_history_completed_0".equals(tag)) {
            return new CallInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for row_call_history_completed is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWCALLHISTORYSTARTCALL: {
          if ("layout/row_call_history_start_call_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for row_call_history_start_call is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWCLOSEDCONSULTATIONLISTVIEW: {
          if ("layout/row_closed_consultation_list_view_0".equals(tag)) {
            return new ClosedConsultationBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for row_closed_consultation_list_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWDOCTORMENTIONLIST: {
          if ("layout/row_doctor_mention_list_0".equals(tag)) {
            return new DoctorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for row_doctor_mention_list is invalid. Received: ", tag));
        }
        // Code 43 names ItemInvestigationBindingImpl by its full package because no import covers
        // it; InvestigationItemBindingImpl at code 45 is a different class, used for
        // row_new_investigation_list.
        case  LAYOUT_ROWINVESTIGATIONSUGGESTION: {
          if ("layout/row_investigation_suggestion_0".equals(tag)) {
            return new app.binding.ItemInvestigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for row_investigation_suggestion is invalid. Received: ", tag));
        }
        // Code 44 traced: R.layout.row_lab gives 44, tag "layout/row_lab_0" gives a
        // LabReportItemBindingImpl, while a tag of "layout/row_lab" without the suffix throws.
        case  LAYOUT_ROWLAB: {
          if ("layout/row_lab_0".equals(tag)) {
            return new LabReportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for row_lab is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWNEWINVESTIGATIONLIST: {
          if ("layout/row_new_investigation_list_0".equals(tag)) {
            return new InvestigationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for row_new_investigation_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWNOTESLISTVIEW: {
          if ("layout/row_notes_list_view_0".equals(tag)) {
            return new NoteItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for row_notes_list_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWOPENCONSULTATIONLISTVIEW: {
          if ("layout/row_open_consultation_list_view_0".equals(tag)) {
            return new RowOpenConsultationListViewBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for row_open_consultation_list_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWPRESCRIPTION: {
          if ("layout/row_prescription_0".equals(tag)) {
            return new PrescriptionItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for row_prescription is invalid. Received: ", tag));
        }
        // Code 49 is the last case. There is no default branch, but every code from 1 to 49 has a
        // case and the table holds only those codes, so once the block is entered the switch
        // always returns or throws.
        case  LAYOUT_SEARCHPATIENTITEMVIEW: {
          if ("layout/search_patient_item_view_0".equals(tag)) {
            return new SearchPatientItemBinding2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for search_patient_item_view is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. It returns null for an empty array; for a
   * known layout it only checks that the first view carries a tag, throwing if not. No layout here
   * is matched by tag in this variant, so every call that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the index is read, so views[0] cannot throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds a new one-element list on each call, holding the base-adapters mapper from the androidx
   * data binding library, so the runtime can consult that mapper alongside this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of the tag check: maps a tag string such as "layout/row_lab_0" to R.layout.row_lab.
   * Null and unknown tags both give 0; null is answered directly, without a map lookup.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so a missing key gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps binding variable ids to names: only id 0 is known, as "_all", and any other id returns
   * null from SparseArray.get.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Nested holder class: the Java runtime initialises it, and so fills its table, on first access
   * to sKeys rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag strings to resource ids, the inverse of the strings compared in the switch. Each key must
   * equal its case's comparison string exactly, or getLayoutId and getDataBinder disagree about
   * that layout. It is also built lazily, on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Round trip example: key "layout/activity_lab_0" maps to R.layout.activity_lab, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to code 8, which the switch turns into an
      // ActivityLabResultBinding.
      sKeys.put("layout/activity_add_new_investigation_item_0", R.layout.activity_add_new_investigation_item);
      sKeys.put("layout/activity_add_new_medicine_activty_0", R.layout.activity_add_new_medicine_activty);
      sKeys.put("layout/activity_add_new_prescription_0", R.layout.activity_add_new_prescription);
      sKeys.put("layout/activity_article_reply_0", R.layout.activity_article_reply);
      sKeys.put("layout/activity_detail_screen_0", R.layout.activity_detail_screen);
      sKeys.put("layout/activity_email_verification_0", R.layout.activity_email_verification);
      sKeys.put("layout/activity_inhouse_doctor_options_0", R.layout.activity_inhouse_doctor_options);
      sKeys.put("layout/activity_lab_0", R.layout.activity_lab);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_patient_consultation_profile_0", R.layout.activity_patient_consultation_profile);
      sKeys.put("layout/activity_prescription_0", R.layout.activity_prescription);
      sKeys.put("layout/activity_sign_up_with_email_0", R.layout.activity_sign_up_with_email);
      sKeys.put("layout/activity_view_profile_0", R.layout.activity_view_profile);
      sKeys.put("layout/activity_wallet_history_0", R.layout.activity_wallet_history);
      sKeys.put("layout/activity_wallet_summary_0", R.layout.activity_wallet_summary);
      sKeys.put("layout/dialog_account_delete_confirmation_0", R.layout.dialog_account_delete_confirmation);
      sKeys.put("layout/dialog_call_patient_0", R.layout.dialog_call_patient);
      sKeys.put("layout/dialog_patient_info_0", R.layout.dialog_patient_info);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_timeline_0", R.layout.fragment_timeline);
      sKeys.put("layout/item_view_article_comment_reply_0", R.layout.item_view_article_comment_reply);
      sKeys.put("layout/item_view_article_tag_list_0", R.layout.item_view_article_tag_list);
      sKeys.put("layout/item_view_comments_0", R.layout.item_view_comments);
      sKeys.put("layout/item_view_notification_0", R.layout.item_view_notification);
      sKeys.put("layout/item_view_notification_unread_0", R.layout.item_view_notification_unread);
      sKeys.put("layout/item_view_timeline_article_0", R.layout.item_view_timeline_article);
      sKeys.put("layout/item_view_timeline_article_video_0", R.layout.item_view_timeline_article_video);
      sKeys.put("layout/item_view_timeline_group_0", R.layout.item_view_timeline_group);
      sKeys.put("layout/item_view_timeline_post_list_0", R.layout.item_view_timeline_post_list);
      sKeys.put("layout/item_view_timeline_topic_0", R.layout.item_view_timeline_topic);
      sKeys.put("layout/item_view_vp_feed_0", R.layout.item_view_vp_feed);
      sKeys.put("layout/item_view_wallet_history_0", R.layout.item_view_wallet_history);
      sKeys.put("layout/list_item_all_open_consultation_view_0", R.layout.list_item_all_open_consultation_view);
      sKeys.put("layout/list_item_lab_drafts_0", R.layout.list_item_lab_drafts);
      sKeys.put("layout/list_item_pending_session_0", R.layout.list_item_pending_session);
      sKeys.put("layout/row_call_history_0", R.layout.row_call_history);
      sKeys.put("layout/row_call_history_accept_reject_0", R.layout.row_call_history_accept_reject);
      sKeys.put("layout/row_call_history_completed_0", R.layout.row_call_history_completed);
      sKeys.put("layout/row_call_history_start_call_0", R.layout.row_call_history_start_call);
      sKeys.put("layout/row_closed_consultation_list_view_0", R.layout.row_closed_consultation_list_view);
      sKeys.put("layout/row_doctor_mention_list_0", R.layout.row_doctor_mention_list);
      sKeys.put("layout/row_investigation_suggestion_0", R.layout.row_investigation_suggestion);
      sKeys.put("layout/row_lab_0", R.layout.row_lab);
      sKeys.put("layout/row_new_investigation_list_0", R.layout.row_new_investigation_list);
      sKeys.put("layout/row_notes_list_view_0", R.layout.row_notes_list_view);
      sKeys.put("layout/row_open_consultation_list_view_0", R.layout.row_open_consultation_list_view);
      sKeys.put("layout/row_prescription_0", R.layout.row_prescription);
      sKeys.put("layout/search_patient_item_view_0", R.layout.search_patient_item_view);
    }
  }
}
