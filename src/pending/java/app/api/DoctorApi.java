package app.api;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.entities.NotesResponse;
import com.ixrevio.doctorsapp.entities.IxrevioBaseResponse;
import com.ixrevio.doctorsapp.entities.addConsultation.AddConsultationResponse;
import com.ixrevio.doctorsapp.entities.addSeldaRioInvestigation.AddSeldaRioInvestigationRequestModel;
import com.ixrevio.doctorsapp.entities.allConsultationResponse.AllOpenConsultationResponse;
import com.ixrevio.doctorsapp.entities.articlecomments.AddReplyArticleResponse;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentRepliesResponse;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentsResponse;
import com.ixrevio.doctorsapp.entities.auth.LoginResponse;
import com.ixrevio.doctorsapp.entities.callRequestById.CallRequestByIDResponse;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponse;
import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;
import com.ixrevio.doctorsapp.entities.chatInfoResponse.ChatInfoResponse;
import com.ixrevio.doctorsapp.entities.checkPatientPhoneNumberResponse.CheckPatientPhoneNumberResponse;
import com.ixrevio.doctorsapp.entities.norteZaResponse.NorteZaResponse;
import com.ixrevio.doctorsapp.entities.closedConsultation.ClosedConsultationResponse;
import com.ixrevio.doctorsapp.entities.commentarticle.CommentArticleResponse;
import com.ixrevio.doctorsapp.entities.consultationCallResponse.ConsultationCallResponse;
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponse;
import com.ixrevio.doctorsapp.entities.consultationDetails.Laboratory;
import com.ixrevio.doctorsapp.entities.consultationDetails.Prescription;
import com.ixrevio.doctorsapp.entities.country.CountryResponse;
import com.ixrevio.doctorsapp.entities.diagnosisSuggestion.DiagnosisSuggestionResponse;
import com.ixrevio.doctorsapp.entities.discussion.CommentPostResponse;
import com.ixrevio.doctorsapp.entities.discussion.CommentReplyResponse;
import com.ixrevio.doctorsapp.entities.discussion.CreatePostResponse;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionGroupsResponse;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostResponse;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetailResponse;
import com.ixrevio.doctorsapp.entities.discussion.DoctorsTagsResponse;
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupsResponse;
import com.ixrevio.doctorsapp.entities.discussion.FollowingGroupResponse;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicsResponse;
import com.ixrevio.doctorsapp.entities.discussion.JoinTopicResponse;
import com.ixrevio.doctorsapp.entities.discussion.LikeTopicResponse;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsResponse;
import com.ixrevio.doctorsapp.entities.discussion.PostDetailResponse;
import com.ixrevio.doctorsapp.entities.discussion.ReplyCommentResponse;
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse;
import com.ixrevio.doctorsapp.entities.getAllSpecialties.GetAllSpecialtiesResponse;
import com.ixrevio.doctorsapp.entities.homeAllSearchResponse.HomeAllSearchResponse;
import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchResponse;
import com.ixrevio.doctorsapp.entities.info.UserInformationRequest;
import com.ixrevio.doctorsapp.entities.info.UserInformationResponse;
import com.ixrevio.doctorsapp.entities.inhouse.InHouseResponse;
import com.ixrevio.doctorsapp.entities.insuranceClaimsResponse.InsuranceClaimsResponse;
import com.ixrevio.doctorsapp.entities.seldaRio.detail.SeldaRioDetailResponse;
import com.ixrevio.doctorsapp.entities.seldaRio.listing.NormeLioListingResponse;
import com.ixrevio.doctorsapp.entities.seldaRio.submit.SeldaRioSubmitResponse;
import com.ixrevio.doctorsapp.entities.laboratories.GetLaboratoriesResponse;
import com.ixrevio.doctorsapp.entities.likeArticleResponse.LikeArticleResponse;
import com.ixrevio.doctorsapp.entities.myLabsResponse.MyLabsResponse;
import com.ixrevio.doctorsapp.entities.notification.NotificationResponse;
import com.ixrevio.doctorsapp.entities.openConsultation.OpenConsultationResponse;
import com.ixrevio.doctorsapp.entities.pagingResponse.PageData;
import com.ixrevio.doctorsapp.entities.patientMiniProfile.PatientMiniProfileResponse;
import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSessionsResponse;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponse;
import com.ixrevio.doctorsapp.entities.searchDoctorResponse.SearchDoctorResponse;
import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientResponse;
import com.ixrevio.doctorsapp.entities.staticPage.StaticPageResponse;
import com.ixrevio.doctorsapp.entities.support.SupportResponse;
import com.ixrevio.doctorsapp.entities.timelineResponse.FeedDetailResponse;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponse;
import com.ixrevio.doctorsapp.entities.verifyEmailResponse.VerifyEmailResponse;
import com.ixrevio.doctorsapp.entities.wallet.history.WalletHistoryResponse;
import com.ixrevio.doctorsapp.entities.ixrevioBundles.IxrevioBundle;
import com.ixrevio.doctorsapp.firebaseDb.ChatMediaResponse;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataResponse;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.SubmitInvestigationRequestModel;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.SubmitInvestigationResponse;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetDrugDataResponseModel;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetPrescriptionResponseModel;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.SubmitPrescriptionReqModel;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the doctor app. A method whose last parameter is a Continuation is a Kotlin
 * suspend function returning Response, so an HTTP error status arrives as a Response rather than
 * an exception, while network failures still throw. Methods returning Call send nothing until the
 * caller runs execute or enqueue.
 */
public interface DoctorApi {
  /**
   * Interface fields are implicitly public static final. Because this one is computed by a method
   * call, it is not a compile-time constant and is not inlined into classes that read it.
   */
  int INITIAL_VALUE = initialValue();

  static int initialValue() {
    return 0;
  }

  @POST("doctor/login")
  @FormUrlEncoded
  Object login(@Field("username") String username, @Field("password") String password, @Field("device_token") String deviceToken, @Field("dial_code") String dialCode, @Field("device_type") String deviceType, Continuation<? super Response<LoginResponse>> continuation);

  @POST("doctor/logout")
  Object logout(Continuation<? super Response<BaseResponse>> continuation);

  /**
   * Each map key becomes a multipart part name. Retrofit rejects null map values, and the file
   * list is added as separate parts.
   */
  @POST("doctor/signup")
  @Multipart
  Object signUp(@PartMap Map<String, RequestBody> fields, @Part List<MultipartBody.Part> files, Continuation<? super Response<LoginResponse>> continuation);

  /**
   * Every value is a RequestBody part. Null parts are skipped, not sent as empty.
   */
  @POST("doctor/social_auth")
  @Multipart
  Object socialAuth(@Part("social_id") RequestBody socialId, @Part("social_type") RequestBody socialType, @Part("device_token") RequestBody deviceToken, @Part("device_type") RequestBody deviceType, @Part("language") RequestBody language, Continuation<? super Response<LoginResponse>> continuation);


  @POST("doctor/verify/email_and_phone")
  @FormUrlEncoded
  Object verifyEmailAndPhone(@Field("email") String email, @Field("phone_number") String phoneNumber, @Field("dial_code") String dialCode, Continuation<? super Response<VerifyEmailResponse>> continuation);

  @GET("countries")
  Object getCountries(Continuation<? super Response<CountryResponse>> continuation);

  /**
   * The with_countries flag is part of the relative URL, so it is always sent as a query string.
   * This POST has no body.
   */
  @POST("doctor/specialities?with_countries")
  Object getAllSpecialties(Continuation<? super Response<GetAllSpecialtiesResponse>> continuation);

  @GET("doctor/partner-laboratories")
  Object getLaboratories(@Query("search") String search, @Query("page") int page, Continuation<? super Response<GetLaboratoriesResponse>> continuation);

  /**
   * A null image part is skipped by Retrofit, so the profile can be edited without uploading a new
   * picture.
   */
  @Multipart
  @POST("doctor/edit_profile")
  Object editProfile(@Part MultipartBody.Part image, @Part("name") RequestBody name, @Part("address") RequestBody address, @Part("city") RequestBody city, @Part("birth_date") RequestBody birthDate, @Part("hospitals") RequestBody hospitals, @Part("about") RequestBody about, @Part List<MultipartBody.Part> files, Continuation<? super Response<ProfileResponse>> continuation);

  /**
   * Blocking or enqueue-style counterpart of getProfile on the same endpoint, for callers outside
   * a coroutine.
   */
  @GET("doctor/view-profile")
  Call<ProfileResponse> fetchProfile();

  @GET("doctor/view-profile")
  Object getProfile(Continuation<? super Response<ProfileResponse>> continuation);

  /**
   * Shares its endpoint with verifyOtpWithPhone. This variant identifies the user by email; type
   * selects the purpose of the code.
   */
  @FormUrlEncoded
  @POST("doctor/verify/otp_code")
  Object verifyOtpCode(@Field("email") String email, @Field("code") String code, @Field("type") String type, Continuation<? super Response<BaseResponse>> continuation);

  /**
   * Phone-based variant of the OTP check on the same endpoint. change_phone_number is a primitive
   * boolean, so it is always sent, as true or false.
   */
  @FormUrlEncoded
  @POST("doctor/verify/otp_code")
  Object verifyOtpWithPhone(@Field("dial_code") String dialCode, @Field("phone_number") String phoneNumber, @Field("code") String code, @Field("change_phone_number") boolean changePhoneNumber, @Field("type") String type, Continuation<? super Response<BaseResponse>> continuation);

  /**
   * sendEmailOtp posts to this same endpoint with email in place of dial_code and phone_number.
   */
  @FormUrlEncoded
  @POST("doctor/send/otp_verification_code")
  Object sendOtpVerificationCode(@Field("dial_code") String dialCode, @Field("phone_number") String phoneNumber, @Field("type") String type, Continuation<? super Response<BaseResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/send/otp_verification_code")
  Object sendEmailOtp(@Field("email") String email, @Field("type") String type, Continuation<? super Response<BaseResponse>> continuation);

  /**
   * Fields for the identifier that is not used can be null. Retrofit then omits them from the form
   * body.
   */
  @FormUrlEncoded
  @POST("doctor/reset-password")
  Object resetPassword(@Field("email") String email, @Field("dial_code") String dialCode, @Field("phone_number") String phoneNumber, @Field("type") String type, @Field("code") String code, @Field("password") String password, @Field("password_confirmation") String passwordConfirmation, Continuation<? super Response<BaseResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/change_password")
  Object changePassword(@Field("old_password") String oldPassword, @Field("new_password") String newPassword, Continuation<? super Response<BaseResponse>> continuation);

  @Multipart
  @POST("doctor/change_image")
  Object changeImage(@Part MultipartBody.Part part, Continuation<? super Response<BaseResponse>> continuation);

  @GET("doctor/lab-orders")
  Object getLabOrders(@Query("page") int page, Continuation<? super Response<MyLabsResponse>> continuation);

  /**
   * Text fields come from the map and the single file from part. A null part sends the order
   * without a file.
   */
  @Multipart
  @POST("doctor/lab-orders/create")
  Object createLabOrder(@PartMap Map<String, RequestBody> fields, @Part MultipartBody.Part part, Continuation<? super Response<BaseResponse>> continuation);

  /**
   * page is a primitive and is always sent. Null filter, search or type are left out of the query
   * string.
   */
  @GET("doctor/insurance-claims")
  Object getInsuranceClaims(@Query("page") int page, @Query("filter") String filter, @Query("search") String search, @Query("type") String type, Continuation<? super Response<InsuranceClaimsResponse>> continuation);

  @POST("doctor/insurance-claims/claim-doctor-on-call")
  Object claimDoctorOnCall(Continuation<? super Response<BaseResponse>> continuation);

  @GET("doctor/insurance-claims/doctor-on-call-today")
  Object getDoctorOnCallToday(Continuation<? super Response<InHouseResponse>> continuation);

  /**
   * GET with query parameters, while getNormeLio returns the same response type through a form
   * POST.
   */
  @GET("doctor/inhouse-lab-orders")
  Object getInhouseLabOrders(@Query("page") int page, @Query("filter") String filter, @Query("search") String search, Continuation<? super Response<NormeLioListingResponse>> continuation);

  /**
   * page, filter and search go in the form body here, not in the URL.
   */
  @FormUrlEncoded
  @POST("doctor/list-lab-drafts")
  Object getNormeLio(@Field("page") int page, @Field("filter") String filter, @Field("search") String search, Continuation<? super Response<NormeLioListingResponse>> continuation);

  /**
   * The model is serialized by the converter the Retrofit instance was built with.
   */
  @POST("doctor/add-seldario-laboratory")
  Object addSeldaRioLaboratory(@Body AddSeldaRioInvestigationRequestModel addSeldaRioInvestigationRequestModel, Continuation<? super Response<SeldaRioSubmitResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/view-lab-drafts")
  Object getSeldaRioDetail(@Field("id") int id, Continuation<? super Response<SeldaRioDetailResponse>> continuation);

  /**
   * The draft id is in the path and must be non-null. The feedback text goes in the form body.
   */
  @FormUrlEncoded
  @POST("doctor/lab-drafts/{lab_draft_id}/feedbacks")
  Object submitSeldaRioFeedback(@Path("lab_draft_id") String seldaRioId, @Field("feedback") String feedback, Continuation<? super Response<BaseResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/get_drug_data")
  Object getDrugData(@Field("name") String name, @Field("page") int page, Continuation<? super Response<GetDrugDataResponseModel>> continuation);

  @GET("doctor/get_prescription_data")
  Object getPrescriptionData(Continuation<? super Response<GetPrescriptionResponseModel>> continuation);

  @POST("doctor/add_laboratory")
  Object addLaboratory(@Body SubmitInvestigationRequestModel submitInvestigationRequestModel, Continuation<? super Response<SubmitInvestigationResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/get_laborder_data")
  Object getLabOrderData(@Field("name") String name, @Field("page") int page, Continuation<? super Response<GetInvestigationDataResponse>> continuation);

  @POST("doctor/add_prescription")
  Object addPrescription(@Body SubmitPrescriptionReqModel submitPrescriptionReqModel, Continuation<? super Response<BaseResponse>> continuation);

  @POST("doctor/user-insurance")
  Object submitUserInsurance(@Body UserInformationRequest userInformationRequest, Continuation<? super Response<UserInformationResponse>> continuation);

  /**
   * page travels in the URL query while doctor_id and patient_id go in the form body. Moving page
   * into the body changes what the server receives.
   */
  @FormUrlEncoded
  @POST("doctor/get-homescreen")
  Object getHomeScreen(@Query("page") int page, @Field("doctor_id") String doctorId, @Field("patient_id") String patientId, Continuation<? super Response<TimelineResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/get_articles")
  Object getArticles(@Field("doc_id") String docId, @Field("page") int page, Continuation<? super Response<TimelineResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/detail_article")
  Object getArticleDetail(@Field("article_id") String articleId, @Field("doctor_id") String doctorId, Continuation<? super Response<FeedDetailResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/like_article")
  Object likeArticle(@Field("article_id") String articleId, @Field("doctor_id") String doctorId, @Field("type") String type, Continuation<? super Response<LikeArticleResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/like_comment_articles")
  Object likeArticleComment(@Field("comment_id") String commentId, @Field("doctor_id") String doctorId, @Field("type") String type, Continuation<? super Response<BaseResponse>> continuation);

  /**
   * The caller builds the raw body and sets its content type. Retrofit sends it unchanged.
   */
  @POST("doctor/comment_article")
  Object commentOnArticle(@Body RequestBody body, Continuation<? super Response<CommentArticleResponse>> continuation);

  @POST("doctor/comment_reply_articles")
  Object replyToArticleComment(@Body RequestBody body, Continuation<? super Response<AddReplyArticleResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/article_comments")
  Object getArticleComments(@Query("page") int page, @Field("article_id") String articleId, @Field("doctor_id") String doctorId, @Field("sort_by") String sortBy, Continuation<? super Response<ArticleCommentsResponse>> continuation);

  @DELETE("doctor/articles/{article_id}/comments/{comment_id}")
  Object deleteArticleComment(@Path("article_id") String articleId, @Path("comment_id") String commentId, Continuation<? super Response<EditCommentResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/get_comment_replies_articles")
  Object getArticleCommentReplies(@Query("page") int page, @Field("comment_id") String commentId, @Field("doctor_id") String doctorId, Continuation<? super Response<ArticleCommentRepliesResponse>> continuation);

  /**
   * Same part layout as uploadChatMedia, but a different endpoint.
   */
  @Multipart
  @POST("audio-upload")
  Object uploadAudio(@Part("consultation_id") RequestBody consultationId, @Part("patient_id") RequestBody patientId, @Part MultipartBody.Part part, Continuation<? super Response<ChatMediaResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/consultation_details")
  Object getConsultationDetails(@Field("consultation_id") int consultationId, Continuation<? super Response<ConsultationDetailResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/pending-consultations")
  Object getPendingConsultations(@Field("page") int page, @Field("search") String search, Continuation<? super Response<PendingSessionsResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/pending-consultations/feedback")
  Object submitPendingConsultationFeedback(@Field("feedback") String feedback, @Field("consultation_id") String consultationId, Continuation<? super Response<BaseResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/patient-by-phone-number")
  Object checkPatientByPhone(@Field("dial_code") String dialCode, @Field("phone_number") String phoneNumber, Continuation<? super Response<CheckPatientPhoneNumberResponse>> continuation);

  @GET("doctor/mini-profile")
  Object getPatientMiniProfile(@Query("user_id") String userId, Continuation<? super Response<PatientMiniProfileResponse>> continuation);

  @GET("doctor/consultations/diagnoses")
  Object getDiagnosisSuggestions(@Query("search") String search, Continuation<? super Response<DiagnosisSuggestionResponse>> continuation);

  @GET("doctor/open_consultations")
  Object getOpenConsultations(@Query("page") int page, @Query("search") String search, Continuation<? super Response<OpenConsultationResponse>> continuation);

  /**
   * Shares its endpoint with getInternalOpenConsultationsByStatus. This one never sends a status.
   */
  @GET("doctor/internal_doctor_open_consultations")
  Object getInternalOpenConsultations(@Query("page") int page, @Query("search") String search, Continuation<? super Response<AllOpenConsultationResponse>> continuation);

  /**
   * A null status is omitted, which makes the request identical to getInternalOpenConsultations.
   */
  @GET("doctor/internal_doctor_open_consultations")
  Object getInternalOpenConsultationsByStatus(@Query("page") int page, @Query("search") String search, @Query("status") String status, Continuation<? super Response<AllOpenConsultationResponse>> continuation);

  @GET("doctor/closed_consultations")
  Object getClosedConsultations(@Query("page") int page, @Query("search") String search, Continuation<? super Response<ClosedConsultationResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/close_btn_consultation")
  Object norteZa(@Field("session_id") String sessionId, @Field("consultation_id") String consultationId, @Field("outcome") String outcome, Continuation<? super Response<NorteZaResponse>> continuation);


  /**
   * Call-based twin of addConsultationAsync. Both send the same five fields to the same endpoint.
   */
  @POST("doctor/add-consultation")
  @FormUrlEncoded
  Call<AddConsultationResponse> addConsultation(@Field("session_id") String sessionId, @Field("start_datetime") String startDatetime, @Field("end_datetime") String endDatetime, @Field("doctor_id") String doctorId, @Field("source_type") String sourceType);

  /**
   * Three methods post to add-virtual-request. This one and sendVirtualRequest_ send identical
   * fields, as a Call and as a suspend function.
   */
  @POST("doctor/add-virtual-request")
  @FormUrlEncoded
  Call<CallUpdateResponse> sendVirtualRequest(@Field("status") int status, @Field("session_id") String sessionId, @Field("request_type") int requestType);

  @POST("doctor/add-virtual-request")
  @FormUrlEncoded
  Object sendVirtualRequest_(@Field("status") int status, @Field("session_id") String sessionId, @Field("request_type") int requestType, Continuation<? super Response<CallUpdateResponse>> continuation);

  /**
   * The Java parameter names call and connect do not match the form keys they fill. The
   * annotations decide the keys: call is sent as request_type and connect as status. The fields
   * are encoded in parameter order, so status comes last here.
   */
  @FormUrlEncoded
  @POST("doctor/add-virtual-request")
  Call<CallUpdateResponse> sendVirtualRequestForPatient(@Field("session_id") String sessionId, @Field("patient_id") String patientId, @Field("request_type") int call, @Field("status") int connect);

  @FormUrlEncoded
  @POST("doctor/add-consultation")
  Object addConsultationAsync(@Field("session_id") String sessionId, @Field("start_datetime") String startDatetime, @Field("end_datetime") String endDatetime, @Field("doctor_id") String doctorId, @Field("source_type") String sourceType, Continuation<? super Response<AddConsultationResponse>> continuation);

  /**
   * cancelled and isFollowUpCall are boxed, so null omits them from the body. The keys isVideo,
   * followUpCallType and the rest are spelled exactly as the server expects.
   */
  @FormUrlEncoded
  @POST("notify-patients")
  Call<BaseResponse> notifyPatientsWithCall(@Field("user_id") String userId, @Field("session_id") String sessionId, @Field("isVideo") String isVideo, @Field("call_cons") String callCons, @Field("cancelled") Integer cancelled, @Field("isFollowUpCall") Integer isFollowUpCall, @Field("followUpCallType") String followUpCallType);

  /**
   * Suspend twin of sendCallNotifications without the cancelled field. is_video, call_cons and
   * is_follow_up_call are primitives and are always sent.
   */
  @FormUrlEncoded
  @POST("doctor/send-call-notifications")
  Object sendCallNotificationsAsync(@Field("from_user_id") String fromUserId, @Field("to_user_id") String toUserId, @Field("session_id") String sessionId, @Field("is_video") int isVideo, @Field("call_cons") int callCons, @Field("is_follow_up_call") int isFollowUpCall, @Field("follow_up_call_type") String followUpCallType, Continuation<? super Response<BaseResponse>> continuation);

  /**
   * cancelled is boxed, so passing null leaves it out of the request.
   */
  @FormUrlEncoded
  @POST("doctor/send-call-notifications")
  Call<BaseResponse> sendCallNotifications(@Field("from_user_id") String fromUserId, @Field("to_user_id") String toUserId, @Field("session_id") String sessionId, @Field("is_video") int isVideo, @Field("call_cons") int callCons, @Field("is_follow_up_call") int isFollowUpCall, @Field("follow_up_call_type") String followUpCallType, @Field("cancelled") Integer cancelled);

  /**
   * duration is boxed. A null duration is omitted from the body rather than sent as zero.
   */
  @POST("doctor/consultation_call_ended")
  @FormUrlEncoded
  Call<ConsultationCallResponse> endConsultationCall(@Field("doctor_id") String doctorId, @Field("start_datetime") String startDatetime, @Field("end_datetime") String endDatetime, @Field("patient_id") String patientId, @Field("unique_id") String uniqueId, @Field("consult_id") String consultId, @Field("session_id") String sessionId, @Field("source_type") String sourceType, @Field("duration") Integer duration);

  /**
   * The key followUpCallType is camelCase, unlike the snake_case keys beside it.
   */
  @POST("doctor/followup_call")
  @FormUrlEncoded
  Call<BaseResponse> createFollowUpCall(@Field("doctor_id") String doctorId, @Field("duration") Integer duration, @Field("start_datetime") String startDatetime, @Field("end_datetime") String endDatetime, @Field("patient_id") String patientId, @Field("unique_id") String uniqueId, @Field("source_type") String sourceType, @Field("followUpCallType") String followUpCallType);

  /**
   * The token goes in a request header, not the body. A null token omits the header.
   */
  @POST("update-fcm")
  Call<BaseResponse> updateFcmToken(@Header("device-token") String deviceToken);

  @GET("doctor/call_requests")
  Object getCallRequests(@Query("page") int page, @Query("search") String search, Continuation<? super Response<CallRequestResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/call_requests_id")
  Object getCallRequestById(@Field("id") int id, Continuation<? super Response<CallRequestByIDResponse>> continuation);

  @GET("doctor/call_missed_calls")
  Object getMissedCalls(@Query("page") int page, Continuation<? super Response<CallRequestResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/timechanges-info")
  Call<DoctorsTagsResponse> getTimeChangesInfo(@Field("datetime") String datetime);

  @FormUrlEncoded
  @POST("doctor/get_topic_posts")
  Object getTopicPosts(@Query("page") int page, @Field("topic_id") int topicId, @Field("doctor_id") String doctorId, Continuation<? super Response<DiscussionPostResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/like_post")
  Object likePost(@Field("post_id") int postId, @Field("doctor_id") String doctorId, @Field("type") String type, Continuation<? super Response<LikeTopicResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/like_comment")
  Object likeComment(@Field("comment_id") int commentId, @Field("doctor_id") String doctorId, @Field("type") String type, Continuation<? super Response<LikeTopicResponse>> continuation);

  @Multipart
  @POST("doctor/create_post")
  Object createPost(@Part MultipartBody.Part part, @Part("doctor_id") RequestBody doctorId, @Part("topic_id") RequestBody topicId, @Part("title") RequestBody title, @Part("description") RequestBody description, @Part("is_sensitive") RequestBody isSensitive, Continuation<? super Response<CreatePostResponse>> continuation);

  @Multipart
  @POST("doctor/edit_post")
  Object editPost(@Part MultipartBody.Part part, @Part("doctor_id") RequestBody doctorId, @Part("post_id") RequestBody postId, @Part("title") RequestBody title, @Part("description") RequestBody description, @Part("is_sensitive") RequestBody isSensitive, Continuation<? super Response<CreatePostResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/detail_post")
  Object getPostDetail(@Field("post_id") String postId, @Field("doctor_id") String doctorId, Continuation<? super Response<PostDetailResponse>> continuation);

  @POST("doctor/comment_post")
  Object commentPost(@Body RequestBody body, Continuation<? super Response<CommentPostResponse>> continuation);

  @POST("doctor/comment_reply")
  Object replyToComment(@Body RequestBody body, Continuation<? super Response<ReplyCommentResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/get_comment_replies")
  Object getCommentReplies(@Query("page") int page, @Field("comment_id") int commentId, @Field("doctor_id") String doctorId, Continuation<? super Response<CommentReplyResponse>> continuation);

  /**
   * doctor_id is an int here, while most other calls send it as a String.
   */
  @FormUrlEncoded
  @POST("doctor/get_joined_topics")
  Object getJoinedTopics(@Query("page") int page, @Field("doctor_id") int doctorId, @Field("search") String search, @Field("priority_group") String priorityGroup, Continuation<? super Response<FollowingGroupResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/get_group_topics")
  Object getGroupTopics(@Query("page") int page, @Field("forum_id") String forumId, @Field("doctor_id") String doctorId, @Field("search") String search, Continuation<? super Response<GroupTopicsResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/get_groups")
  Object getDiscussionGroups(@Query("page") int page, @Field("search") String search, Continuation<? super Response<DiscussionGroupsResponse>> continuation);

  @POST("doctor/get_featured_groups")
  Object getFeaturedGroups(Continuation<? super Response<FeaturedGroupsResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/join_topic")
  Object joinTopic(@Field("topic_id") int topicId, @Field("doctor_id") String doctorId, Continuation<? super Response<JoinTopicResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/post_comments")
  Object getPostComments(@Query("page") int page, @Field("post_id") int postId, @Field("doctor_id") String doctorId, @Field("sort_by") String sortBy, Continuation<? super Response<PostCommentsResponse>> continuation);

  /**
   * post_id is sent as a URL query parameter while doctor_id goes in the form body, even though
   * this is a form POST.
   */
  @FormUrlEncoded
  @POST("doctor/delete_post")
  Object deletePost(@Query("post_id") int postId, @Field("doctor_id") String doctorId, Continuation<? super Response<BaseResponse>> continuation);

  /**
   * Both path ids must be non-null. The comment id is scoped under its post in the URL.
   */
  @DELETE("doctor/posts/{post_id}/comments/{comment_id}")
  Object deletePostComment(@Path("post_id") String postId, @Path("comment_id") String commentId, Continuation<? super Response<EditCommentResponse>> continuation);

  /**
   * The caller builds the body and picks its media type. No converter runs on a raw RequestBody.
   */
  @POST("doctor/posts/{post_id}/comments/{comment_id}/update")
  Object updatePostComment(@Path("post_id") String postId, @Path("comment_id") String commentId, @Body RequestBody body, Continuation<? super Response<EditCommentResponse>> continuation);

  /**
   * Same shape as the post-comment update, but scoped under an article. Both path ids must be
   * non-null.
   */
  @POST("doctor/articles/{article_id}/comments/{comment_id}/update")
  Object updateArticleComment(@Path("article_id") String articleId, @Path("comment_id") String commentId, @Body RequestBody body, Continuation<? super Response<EditCommentResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/notifications_list")
  Object getNotifications(@Query("page") int page, @Field("doctor_id") String doctorId, Continuation<? super Response<NotificationResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/notification_read_status")
  Object markNotificationRead(@Field("id") String id, Continuation<? super Response<BaseResponse>> continuation);

  @FormUrlEncoded
  @POST("static_page")
  Object getStaticPage(@Field("slug") String slug, Continuation<? super Response<StaticPageResponse>> continuation);

  @GET("support")
  Object getSupport(Continuation<? super Response<SupportResponse>> continuation);

  @POST("doctor/create_article")
  @Multipart
  Object createArticle(@PartMap Map<String, RequestBody> fields, @Part List<MultipartBody.Part> files, Continuation<? super Response<BaseResponse>> continuation);

  @GET("doctor/wallet-history")
  Object getWalletHistory(@Query("page") int page, Continuation<? super Response<WalletHistoryResponse>> continuation);

  /**
   * Suspend form of updateDoctorSetting. Both post one field/value pair per call.
   */
  @FormUrlEncoded
  @POST("doctor/doctor_settings")
  Object updateDoctorSettings(@Field("field") String field, @Field("value") String value, Continuation<? super Response<BaseResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/doctor_settings")
  Call<BaseResponse> updateDoctorSetting(@Field("field") String field, @Field("value") String value);

  @FormUrlEncoded
  @POST("doctor/doctor_about")
  Object getDoctorAbout(@Field("id") String id, @Field("doctor_id") String doctorId, Continuation<? super Response<DoctorDetailResponse>> continuation);

  @POST("delete-account")
  Object deleteAccount(Continuation<? super Response<BaseResponse>> continuation);

  /**
   * The payload comes wrapped in IxrevioBaseResponse, parameterized by the record type.
   */
  @GET("doctor/medication-prescriptions/{prescription_id}")
  Object getPrescription(@Path("prescription_id") String prescriptionId, Continuation<? super Response<IxrevioBaseResponse<Prescription>>> continuation);

  @GET("doctor/lab-orders/{lab_order_id}")
  Object getLabOrder(@Path("lab_order_id") String labOrderId, Continuation<? super Response<IxrevioBaseResponse<Laboratory>>> continuation);

  /**
   * Each map entry becomes one form field, with its value converted to text. Retrofit rejects a
   * null key or a null value with IllegalArgumentException, so leave unset entries out of the map
   * instead of mapping them to null.
   */
  @FormUrlEncoded
  @POST("doctor/consultations_note")
  Object saveConsultationNote(@FieldMap HashMap<String, Object> fields, Continuation<? super Response<NotesResponse>> continuation);

  @GET("doctor/doctors/taggable")
  Object getTaggableDoctors(@Query("search") String search, Continuation<? super Response<IxrevioBaseResponse<ArrayList<DoctorDetail>>>> continuation);

  @GET("doctor/chat-receiver-credentials")
  Object getChatReceiverCredentials(@Query("receiver_id") String receiverId, Continuation<? super Response<ChatInfoResponse>> continuation);

  /**
   * The paged list comes wrapped in PageData inside IxrevioBaseResponse. Null search or status
   * drop out of the query.
   */
  @GET("doctor/ixrevio-bundle-transactions")
  Object getIxrevioBundleTransactions(@Query("page") int page, @Query("search") String search, @Query("status") String status, Continuation<? super Response<IxrevioBaseResponse<PageData<IxrevioBundle>>>> continuation);

  /**
   * The transaction id goes in the form body, whereas the lab-order and insurance-claim feedback
   * calls put their id in the path.
   */
  @FormUrlEncoded
  @POST("doctor/ixrevio-bundle-transactions/feedbacks")
  Object submitIxrevioBundleFeedback(@Field("transaction_id") String transactionId, @Field("feedback") String feedback, Continuation<? super Response<BaseResponse>> continuation);

  @GET("doctor/insurance-bundle-transactions")
  Object getInsuranceBundleTransactions(@Query("page") int page, @Query("search") String search, @Query("status") String status, Continuation<? super Response<IxrevioBaseResponse<PageData<IxrevioBundle>>>> continuation);

  /**
   * The path id must be non-null. Only the feedback text is form-encoded.
   */
  @FormUrlEncoded
  @POST("doctor/lab-orders/{consultation_lab_id}/feedbacks")
  Object submitLabOrderFeedback(@Path("consultation_lab_id") String consultationLabId, @Field("feedback") String feedback, Continuation<? super Response<BaseResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/insurance-claims/{insurance_claim_id}/feedbacks")
  Object submitInsuranceClaimFeedback(@Path("insurance_claim_id") String insuranceClaimId, @Field("feedback") String feedback, Continuation<? super Response<BaseResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/insurance-bundle-transactions/feedbacks")
  Object submitInsuranceBundleFeedback(@Field("transaction_id") String transactionId, @Field("feedback") String feedback, Continuation<? super Response<BaseResponse>> continuation);

  /**
   * consultation_id and patient_id go as text parts beside the media part.
   */
  @Multipart
  @POST("upload_chat")
  Object uploadChatMedia(@Part("consultation_id") RequestBody consultationId, @Part("patient_id") RequestBody patientId, @Part MultipartBody.Part part, Continuation<? super Response<ChatMediaResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/doctors")
  Object searchDoctors(@Field("page") int page, @Field("search") String search, @Field("category_id") String categoryId, Continuation<? super Response<SearchDoctorResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/patients-list")
  Object searchPatients(@Field("page") int page, @Field("search") String search, Continuation<? super Response<SearchPatientResponse>> continuation);

  // Search
  @FormUrlEncoded
  @POST("doctor/search-content")
  Object searchContent(@Field("text") String text, @Field("type") String type, @Query("page") int page, Continuation<? super Response<HomeSearchResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/search-content")
  Object searchAllContent(@Field("text") String text, @Field("type") String type, @Query("page") int page, Continuation<? super Response<HomeAllSearchResponse>> continuation);

  /**
   * content_type and block_user are primitives and are always sent.
   */
  @FormUrlEncoded
  @POST("doctor/report-content")
  Object reportContent(@Field("content_id") String contentId, @Field("description") String description, @Field("reported_by") String reportedBy, @Field("content_type") int contentType, @Field("block_user") int blockUser, Continuation<? super Response<BaseResponse>> continuation);

  @FormUrlEncoded
  @POST("doctor/call-error")
  Call<BaseResponse> reportCallError(@Field("session_id") String sessionId, @Field("error_description") String errorDescription);

  @Multipart
  @POST("doctor/upload_signature")
  Object uploadSignature(@Part MultipartBody.Part image, Continuation<? super Response<BaseResponse>> continuation);
  // Wallet
  @FormUrlEncoded
  @POST("doctor/wallets/cashout")
  Object cashOutWallet(@Field("amount") int amount, Continuation<? super Response<BaseResponse>> continuation);

  /**
   * A class declared inside an interface is implicitly public and static. This one needs no
   * DoctorApi instance of its own and takes the proxy as an argument.
   */
  final class PatientNotifier {
    // Notifies the patient without follow-up call details.
    public static Call notifyPatients(DoctorApi doctorApi, String userId, String sessionId, String isVideo, String callCons, Integer cancelled) {
      // Retrofit leaves out form fields whose value is null. Passing null for isFollowUpCall and
      // followUpCallType drops both keys from the body instead of sending empty values. The raw
      // Call returned here still has to be executed or enqueued.
      return doctorApi.notifyPatientsWithCall(userId, sessionId, isVideo, callCons, cancelled, null, null);
    }
  }
}
