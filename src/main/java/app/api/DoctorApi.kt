/*
 * Declares the doctor app's HTTP endpoints as a Retrofit service interface. Each function maps one
 * server route to its HTTP verb and says how its arguments are encoded: form fields, query string,
 * path segments, multipart parts or a raw body. ApiHelper returns this interface from
 * getServiceClass() and hands out the built client through getApi(), whose OkHttp interceptor adds
 * the stored Authorization header, so no function here declares that header. Suspend functions
 * return Response<T>, so a non-2xx status arrives as a response with an error body rather than an
 * exception. Functions returning Call<T> send nothing until the caller executes or enqueues the
 * call, and several routes are declared twice with different return styles or field sets.
 */
package app.api

import com.ixrevio.doctorsapp.entities.BaseResponse
import com.ixrevio.doctorsapp.entities.NotesResponse
import com.ixrevio.doctorsapp.entities.IxrevioBaseResponse
import com.ixrevio.doctorsapp.entities.addConsultation.AddConsultationResponse
import com.ixrevio.doctorsapp.entities.addSeldaRioInvestigation.AddSeldaRioInvestigationRequestModel
import com.ixrevio.doctorsapp.entities.allConsultationResponse.AllOpenConsultationResponse
import com.ixrevio.doctorsapp.entities.articlecomments.AddReplyArticleResponse
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentRepliesResponse
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentsResponse
import com.ixrevio.doctorsapp.entities.auth.LoginResponse
import com.ixrevio.doctorsapp.entities.callRequestById.CallRequestByIDResponse
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponse
import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse
import com.ixrevio.doctorsapp.entities.chatInfoResponse.ChatInfoResponse
import com.ixrevio.doctorsapp.entities.checkPatientPhoneNumberResponse.CheckPatientPhoneNumberResponse
import com.ixrevio.doctorsapp.entities.norteZaResponse.NorteZaResponse
import com.ixrevio.doctorsapp.entities.closedConsultation.ClosedConsultationResponse
import com.ixrevio.doctorsapp.entities.commentarticle.CommentArticleResponse
import com.ixrevio.doctorsapp.entities.consultationCallResponse.ConsultationCallResponse
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponse
import com.ixrevio.doctorsapp.entities.consultationDetails.Laboratory
import com.ixrevio.doctorsapp.entities.consultationDetails.Prescription
import com.ixrevio.doctorsapp.entities.country.CountryResponse
import com.ixrevio.doctorsapp.entities.diagnosisSuggestion.DiagnosisSuggestionResponse
import com.ixrevio.doctorsapp.entities.discussion.CommentPostResponse
import com.ixrevio.doctorsapp.entities.discussion.CommentReplyResponse
import com.ixrevio.doctorsapp.entities.discussion.CreatePostResponse
import com.ixrevio.doctorsapp.entities.discussion.DiscussionGroupsResponse
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostResponse
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetailResponse
import com.ixrevio.doctorsapp.entities.discussion.DoctorsTagsResponse
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupsResponse
import com.ixrevio.doctorsapp.entities.discussion.FollowingGroupResponse
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicsResponse
import com.ixrevio.doctorsapp.entities.discussion.JoinTopicResponse
import com.ixrevio.doctorsapp.entities.discussion.LikeTopicResponse
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsResponse
import com.ixrevio.doctorsapp.entities.discussion.PostDetailResponse
import com.ixrevio.doctorsapp.entities.discussion.ReplyCommentResponse
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse
import com.ixrevio.doctorsapp.entities.getAllSpecialties.GetAllSpecialtiesResponse
import com.ixrevio.doctorsapp.entities.homeAllSearchResponse.HomeAllSearchResponse
import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchResponse
import com.ixrevio.doctorsapp.entities.info.UserInformationRequest
import com.ixrevio.doctorsapp.entities.info.UserInformationResponse
import com.ixrevio.doctorsapp.entities.inhouse.InHouseResponse
import com.ixrevio.doctorsapp.entities.insuranceClaimsResponse.InsuranceClaimsResponse
import com.ixrevio.doctorsapp.entities.seldaRio.detail.SeldaRioDetailResponse
import com.ixrevio.doctorsapp.entities.seldaRio.listing.NormeLioListingResponse
import com.ixrevio.doctorsapp.entities.seldaRio.submit.SeldaRioSubmitResponse
import com.ixrevio.doctorsapp.entities.laboratories.GetLaboratoriesResponse
import com.ixrevio.doctorsapp.entities.likeArticleResponse.LikeArticleResponse
import com.ixrevio.doctorsapp.entities.myLabsResponse.MyLabsResponse
import com.ixrevio.doctorsapp.entities.notification.NotificationResponse
import com.ixrevio.doctorsapp.entities.openConsultation.OpenConsultationResponse
import com.ixrevio.doctorsapp.entities.pagingResponse.PageData
import com.ixrevio.doctorsapp.entities.patientMiniProfile.PatientMiniProfileResponse
import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSessionsResponse
import com.ixrevio.doctorsapp.entities.profile.ProfileResponse
import com.ixrevio.doctorsapp.entities.searchDoctorResponse.SearchDoctorResponse
import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientResponse
import com.ixrevio.doctorsapp.entities.staticPage.StaticPageResponse
import com.ixrevio.doctorsapp.entities.support.SupportResponse
import com.ixrevio.doctorsapp.entities.timelineResponse.FeedDetailResponse
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponse
import com.ixrevio.doctorsapp.entities.verifyEmailResponse.VerifyEmailResponse
import com.ixrevio.doctorsapp.entities.wallet.history.WalletHistoryResponse
import com.ixrevio.doctorsapp.entities.ixrevioBundles.IxrevioBundle
import com.ixrevio.doctorsapp.firebaseDb.ChatMediaResponse
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataResponse
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.SubmitInvestigationRequestModel
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.SubmitInvestigationResponse
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetDrugDataResponseModel
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetPrescriptionResponseModel
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.SubmitPrescriptionReqModel

import kotlin.coroutines.Continuation

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface DoctorApi {
  companion object {
    @JvmField
    val INITIAL_VALUE: Int = initialValue()

    @JvmStatic
    fun initialValue(): Int {
      return 0
    }
  }

  @POST("doctor/login")
  @FormUrlEncoded
  suspend fun login(@Field("username") username: String?, @Field("password") password: String?, @Field("device_token") deviceToken: String?, @Field("dial_code") dialCode: String?, @Field("device_type") deviceType: String?): Response<LoginResponse>

  /**
   * Declares no parameters, so the only thing the request carries beyond the route is the
   * Authorization header from ApiHelper's interceptor; for a bodiless POST Retrofit sends an empty
   * body.
   */
  @POST("doctor/logout")
  suspend fun logout(): Response<BaseResponse>

  /**
   * The map supplies named text parts, and the list supplies parts that already carry their own
   * names. Retrofit throws IllegalArgumentException for a null map or a null value inside it, but
   * a null files list is skipped.
   */
  @POST("doctor/signup")
  @Multipart
  suspend fun signUp(@PartMap fields: Map<String, RequestBody>?, @Part files: List<MultipartBody.Part>?): Response<LoginResponse>

  @POST("doctor/social_auth")
  @Multipart
  suspend fun socialAuth(@Part("social_id") socialId: RequestBody?, @Part("social_type") socialType: RequestBody?, @Part("device_token") deviceToken: RequestBody?, @Part("device_type") deviceType: RequestBody?, @Part("language") language: RequestBody?): Response<LoginResponse>


  /**
   * Null arguments drop out of the form, so verifying only an email can pass null for phone_number
   * and dial_code.
   */
  @POST("doctor/verify/email_and_phone")
  @FormUrlEncoded
  suspend fun verifyEmailAndPhone(@Field("email") email: String?, @Field("phone_number") phoneNumber: String?, @Field("dial_code") dialCode: String?): Response<VerifyEmailResponse>

  @GET("countries")
  suspend fun getCountries(): Response<CountryResponse>

  /**
   * The with_countries item is fixed inside the relative URL, so Retrofit keeps it as a static
   * query item on every call; the POST has no parameters and goes out with an empty body.
   */
  @POST("doctor/specialities?with_countries")
  suspend fun getAllSpecialties(): Response<GetAllSpecialtiesResponse>

  /**
   * page is always written as a decimal query value and a null search is omitted, e.g. page 2 with
   * null search requests doctor/partner-laboratories?page=2.
   */
  @GET("doctor/partner-laboratories")
  suspend fun getLaboratories(@Query("search") search: String?, @Query("page") page: Int): Response<GetLaboratoriesResponse>

  /**
   * image and files are unnamed parts whose names come from each MultipartBody.Part, while the
   * text fields are named parts. Passing null for any of them leaves that part out of the request.
   */
  @Multipart
  @POST("doctor/edit_profile")
  suspend fun editProfile(@Part image: MultipartBody.Part?, @Part("name") name: RequestBody?, @Part("address") address: RequestBody?, @Part("city") city: RequestBody?, @Part("birth_date") birthDate: RequestBody?, @Part("hospitals") hospitals: RequestBody?, @Part("about") about: RequestBody?, @Part files: List<MultipartBody.Part>?): Response<ProfileResponse>

  /**
   * Same route as getProfile below; this variant returns a Call that does nothing until execute()
   * or enqueue() runs it, while getProfile suspends.
   */
  @GET("doctor/view-profile")
  fun fetchProfile(): Call<ProfileResponse>

  @GET("doctor/view-profile")
  suspend fun getProfile(): Response<ProfileResponse>

  /**
   * Shares doctor/verify/otp_code with verifyOtpWithPhone below; this one identifies the account
   * by email instead of dial code and phone number.
   */
  @FormUrlEncoded
  @POST("doctor/verify/otp_code")
  suspend fun verifyOtpCode(@Field("email") email: String?, @Field("code") code: String?, @Field("type") type: String?): Response<BaseResponse>

  /**
   * The Boolean change_phone_number is sent as the text "true" or "false", because Retrofit
   * converts form field values with toString().
   */
  @FormUrlEncoded
  @POST("doctor/verify/otp_code")
  suspend fun verifyOtpWithPhone(@Field("dial_code") dialCode: String?, @Field("phone_number") phoneNumber: String?, @Field("code") code: String?, @Field("change_phone_number") changePhoneNumber: Boolean, @Field("type") type: String?): Response<BaseResponse>

  /**
   * Shares doctor/send/otp_verification_code with sendEmailOtp below, which sends an email in
   * place of dial_code and phone_number.
   */
  @FormUrlEncoded
  @POST("doctor/send/otp_verification_code")
  suspend fun sendOtpVerificationCode(@Field("dial_code") dialCode: String?, @Field("phone_number") phoneNumber: String?, @Field("type") type: String?): Response<BaseResponse>

  @FormUrlEncoded
  @POST("doctor/send/otp_verification_code")
  suspend fun sendEmailOtp(@Field("email") email: String?, @Field("type") type: String?): Response<BaseResponse>

  /**
   * Only the non-null fields reach the server, so the same function covers a caller that fills
   * email and one that fills dial_code with phone_number, leaving the other null.
   */
  @FormUrlEncoded
  @POST("doctor/reset-password")
  suspend fun resetPassword(@Field("email") email: String?, @Field("dial_code") dialCode: String?, @Field("phone_number") phoneNumber: String?, @Field("type") type: String?, @Field("code") code: String?, @Field("password") password: String?, @Field("password_confirmation") passwordConfirmation: String?): Response<BaseResponse>

  @FormUrlEncoded
  @POST("doctor/change_password")
  suspend fun changePassword(@Field("old_password") oldPassword: String?, @Field("new_password") newPassword: String?): Response<BaseResponse>

  /**
   * With a null part the multipart body has no parts, and OkHttp's MultipartBody.Builder throws
   * IllegalStateException when such a body is built.
   */
  @Multipart
  @POST("doctor/change_image")
  suspend fun changeImage(@Part part: MultipartBody.Part?): Response<BaseResponse>

  /**
   * Returns one page of lab orders; getLabOrder further down fetches a single order by its id in
   * the path.
   */
  @GET("doctor/lab-orders")
  suspend fun getLabOrders(@Query("page") page: Int): Response<MyLabsResponse>

  @Multipart
  @POST("doctor/lab-orders/create")
  suspend fun createLabOrder(@PartMap fields: Map<String, RequestBody>?, @Part part: MultipartBody.Part?): Response<BaseResponse>

  /**
   * Each null String among filter, search and type is dropped from the query, while page is always
   * present.
   */
  @GET("doctor/insurance-claims")
  suspend fun getInsuranceClaims(@Query("page") page: Int, @Query("filter") filter: String?, @Query("search") search: String?, @Query("type") type: String?): Response<InsuranceClaimsResponse>

  /**
   * Takes no arguments, so the claim rests only on the Authorization header ApiHelper attaches.
   */
  @POST("doctor/insurance-claims/claim-doctor-on-call")
  suspend fun claimDoctorOnCall(): Response<BaseResponse>

  /**
   * A parameterless GET; its result type is InHouseResponse rather than a type from the
   * insurance-claims entities.
   */
  @GET("doctor/insurance-claims/doctor-on-call-today")
  suspend fun getDoctorOnCallToday(): Response<InHouseResponse>

  /**
   * GET with query parameters, while getNormeLio returns the same response type through a form
   * POST.
   */
  @GET("doctor/inhouse-lab-orders")
  suspend fun getInhouseLabOrders(@Query("page") page: Int, @Query("filter") filter: String?, @Query("search") search: String?): Response<NormeLioListingResponse>

  /**
   * Returns the same type as getInhouseLabOrders, but page, filter and search travel in the form
   * body, and null filter or search is left out.
   */
  @FormUrlEncoded
  @POST("doctor/list-lab-drafts")
  suspend fun getNormeLio(@Field("page") page: Int, @Field("filter") filter: String?, @Field("search") search: String?): Response<NormeLioListingResponse>

  @POST("doctor/add-seldario-laboratory")
  suspend fun addSeldaRioLaboratory(@Body addSeldaRioInvestigationRequestModel: AddSeldaRioInvestigationRequestModel?): Response<SeldaRioSubmitResponse>

  /**
   * The draft id travels as a form field here, while submitSeldaRioFeedback below puts it in the
   * URL path.
   */
  @FormUrlEncoded
  @POST("doctor/view-lab-drafts")
  suspend fun getSeldaRioDetail(@Field("id") id: Int): Response<SeldaRioDetailResponse>

  @FormUrlEncoded
  @POST("doctor/lab-drafts/{lab_draft_id}/feedbacks")
  suspend fun submitSeldaRioFeedback(@Path("lab_draft_id") seldaRioId: String?, @Field("feedback") feedback: String?): Response<BaseResponse>

  /**
   * Paging for drug lookup rides in the form body with the name filter; a null name is dropped,
   * while page is always sent.
   */
  @FormUrlEncoded
  @POST("doctor/get_drug_data")
  suspend fun getDrugData(@Field("name") name: String?, @Field("page") page: Int): Response<GetDrugDataResponseModel>

  @GET("doctor/get_prescription_data")
  suspend fun getPrescriptionData(): Response<GetPrescriptionResponseModel>

  /**
   * Like addSeldaRioLaboratory, a null model makes Retrofit throw before any request is sent.
   */
  @POST("doctor/add_laboratory")
  suspend fun addLaboratory(@Body submitInvestigationRequestModel: SubmitInvestigationRequestModel?): Response<SubmitInvestigationResponse>

  @FormUrlEncoded
  @POST("doctor/get_laborder_data")
  suspend fun getLabOrderData(@Field("name") name: String?, @Field("page") page: Int): Response<GetInvestigationDataResponse>

  /**
   * Takes the serialized prescription model as the whole body and returns only BaseResponse.
   */
  @POST("doctor/add_prescription")
  suspend fun addPrescription(@Body submitPrescriptionReqModel: SubmitPrescriptionReqModel?): Response<BaseResponse>

  /**
   * A null request model throws in Retrofit instead of sending an empty body.
   */
  @POST("doctor/user-insurance")
  suspend fun submitUserInsurance(@Body userInformationRequest: UserInformationRequest?): Response<UserInformationResponse>

  /**
   * page goes into the URL while both ids go into the form body, e.g. page 3 posts to
   * doctor/get-homescreen?page=3 with only the non-null ids as fields.
   */
  @FormUrlEncoded
  @POST("doctor/get-homescreen")
  suspend fun getHomeScreen(@Query("page") page: Int, @Field("doctor_id") doctorId: String?, @Field("patient_id") patientId: String?): Response<TimelineResponse>

  /**
   * Unlike getHomeScreen, page is a form field here, sent beside doc_id.
   */
  @FormUrlEncoded
  @POST("doctor/get_articles")
  suspend fun getArticles(@Field("doc_id") docId: String?, @Field("page") page: Int): Response<TimelineResponse>

  @FormUrlEncoded
  @POST("doctor/detail_article")
  suspend fun getArticleDetail(@Field("article_id") articleId: String?, @Field("doctor_id") doctorId: String?): Response<FeedDetailResponse>

  /**
   * likeArticle and likeArticleComment below send the same three field names to different routes
   * and pass type through unchanged.
   */
  @FormUrlEncoded
  @POST("doctor/like_article")
  suspend fun likeArticle(@Field("article_id") articleId: String?, @Field("doctor_id") doctorId: String?, @Field("type") type: String?): Response<LikeArticleResponse>

  @FormUrlEncoded
  @POST("doctor/like_comment_articles")
  suspend fun likeArticleComment(@Field("comment_id") commentId: String?, @Field("doctor_id") doctorId: String?, @Field("type") type: String?): Response<BaseResponse>

  /**
   * The caller's RequestBody is sent as-is, including its own content type; a null body throws in
   * Retrofit.
   */
  @POST("doctor/comment_article")
  suspend fun commentOnArticle(@Body body: RequestBody?): Response<CommentArticleResponse>

  /**
   * Replies to article comments also take a raw body, so the caller decides its format.
   */
  @POST("doctor/comment_reply_articles")
  suspend fun replyToArticleComment(@Body body: RequestBody?): Response<AddReplyArticleResponse>

  /**
   * page is a query parameter while the article, doctor and sort order are form fields; a null
   * sort_by is omitted.
   */
  @FormUrlEncoded
  @POST("doctor/article_comments")
  suspend fun getArticleComments(@Query("page") page: Int, @Field("article_id") articleId: String?, @Field("doctor_id") doctorId: String?, @Field("sort_by") sortBy: String?): Response<ArticleCommentsResponse>

  /**
   * Both ids fill path segments, so neither may be null; the response type is the same one the
   * comment-update routes return.
   */
  @DELETE("doctor/articles/{article_id}/comments/{comment_id}")
  suspend fun deleteArticleComment(@Path("article_id") articleId: String?, @Path("comment_id") commentId: String?): Response<EditCommentResponse>

  /**
   * Paged by query, with the comment and doctor ids in the form body.
   */
  @FormUrlEncoded
  @POST("doctor/get_comment_replies_articles")
  suspend fun getArticleCommentReplies(@Query("page") page: Int, @Field("comment_id") commentId: String?, @Field("doctor_id") doctorId: String?): Response<ArticleCommentRepliesResponse>

  /**
   * Two named text parts plus one unnamed file part; it returns ChatMediaResponse like
   * uploadChatMedia, which posts the same parts to upload_chat.
   */
  @Multipart
  @POST("audio-upload")
  suspend fun uploadAudio(@Part("consultation_id") consultationId: RequestBody?, @Part("patient_id") patientId: RequestBody?, @Part part: MultipartBody.Part?): Response<ChatMediaResponse>

  /**
   * consultation_id is an Int here, while norteZa takes it as a String.
   */
  @FormUrlEncoded
  @POST("doctor/consultation_details")
  suspend fun getConsultationDetails(@Field("consultation_id") consultationId: Int): Response<ConsultationDetailResponse>

  /**
   * Unlike the open and closed consultation lists, this route pages through a form field, not the
   * query string.
   */
  @FormUrlEncoded
  @POST("doctor/pending-consultations")
  suspend fun getPendingConsultations(@Field("page") page: Int, @Field("search") search: String?): Response<PendingSessionsResponse>

  /**
   * Both values are nullable form fields and are left out when null.
   */
  @FormUrlEncoded
  @POST("doctor/pending-consultations/feedback")
  suspend fun submitPendingConsultationFeedback(@Field("feedback") feedback: String?, @Field("consultation_id") consultationId: String?): Response<BaseResponse>

  /**
   * A null dial_code or phone_number is dropped from the form instead of sent empty.
   */
  @FormUrlEncoded
  @POST("doctor/patient-by-phone-number")
  suspend fun checkPatientByPhone(@Field("dial_code") dialCode: String?, @Field("phone_number") phoneNumber: String?): Response<CheckPatientPhoneNumberResponse>

  /**
   * user_id travels in the query string; a null id removes it entirely.
   */
  @GET("doctor/mini-profile")
  suspend fun getPatientMiniProfile(@Query("user_id") userId: String?): Response<PatientMiniProfileResponse>

  /**
   * With a null search the request goes to the bare route with no query.
   */
  @GET("doctor/consultations/diagnoses")
  suspend fun getDiagnosisSuggestions(@Query("search") search: String?): Response<DiagnosisSuggestionResponse>

  /**
   * page and search go in the query, and a null search is omitted.
   */
  @GET("doctor/open_consultations")
  suspend fun getOpenConsultations(@Query("page") page: Int, @Query("search") search: String?): Response<OpenConsultationResponse>

  /**
   * With a null status, getInternalOpenConsultationsByStatus builds the same URL as this function,
   * e.g. (1, "a", null) and (1, "a") both request ?page=1&search=a.
   */
  @GET("doctor/internal_doctor_open_consultations")
  suspend fun getInternalOpenConsultations(@Query("page") page: Int, @Query("search") search: String?): Response<AllOpenConsultationResponse>

  /**
   * Adds the status filter to the route above; both return AllOpenConsultationResponse.
   */
  @GET("doctor/internal_doctor_open_consultations")
  suspend fun getInternalOpenConsultationsByStatus(@Query("page") page: Int, @Query("search") search: String?, @Query("status") status: String?): Response<AllOpenConsultationResponse>

  /**
   * Uses ClosedConsultationResponse, a separate type from the open-consultation responses.
   */
  @GET("doctor/closed_consultations")
  suspend fun getClosedConsultations(@Query("page") page: Int, @Query("search") search: String?): Response<ClosedConsultationResponse>

  /**
   * Sends session, consultation and outcome as form fields; any null one is omitted.
   */
  @FormUrlEncoded
  @POST("doctor/close_btn_consultation")
  suspend fun norteZa(@Field("session_id") sessionId: String?, @Field("consultation_id") consultationId: String?, @Field("outcome") outcome: String?): Response<NorteZaResponse>


  /**
   * Returns a Call for the same route and fields that addConsultationAsync sends by suspending.
   */
  @POST("doctor/add-consultation")
  @FormUrlEncoded
  fun addConsultation(@Field("session_id") sessionId: String?, @Field("start_datetime") startDatetime: String?, @Field("end_datetime") endDatetime: String?, @Field("doctor_id") doctorId: String?, @Field("source_type") sourceType: String?): Call<AddConsultationResponse>

  /**
   * Arguments go status, session_id, request_type; sendVirtualRequest_ below is the suspend form
   * with the same order and fields.
   */
  @POST("doctor/add-virtual-request")
  @FormUrlEncoded
  fun sendVirtualRequest(@Field("status") status: Int, @Field("session_id") sessionId: String?, @Field("request_type") requestType: Int): Call<CallUpdateResponse>

  /**
   * Same fields as sendVirtualRequest, but it suspends and returns Response instead of a Call.
   */
  @POST("doctor/add-virtual-request")
  @FormUrlEncoded
  suspend fun sendVirtualRequest_(@Field("status") status: Int, @Field("session_id") sessionId: String?, @Field("request_type") requestType: Int): Response<CallUpdateResponse>

  /**
   * The order differs from sendVirtualRequest: the third argument, named call, is request_type and
   * the fourth, named connect, is status; it also adds patient_id.
   */
  @FormUrlEncoded
  @POST("doctor/add-virtual-request")
  fun sendVirtualRequestForPatient(@Field("session_id") sessionId: String?, @Field("patient_id") patientId: String?, @Field("request_type") call: Int, @Field("status") connect: Int): Call<CallUpdateResponse>

  /**
   * Suspend twin of addConsultation; keeping both field lists identical keeps the two calls
   * equivalent.
   */
  @FormUrlEncoded
  @POST("doctor/add-consultation")
  suspend fun addConsultationAsync(@Field("session_id") sessionId: String?, @Field("start_datetime") startDatetime: String?, @Field("end_datetime") endDatetime: String?, @Field("doctor_id") doctorId: String?, @Field("source_type") sourceType: String?): Response<AddConsultationResponse>

  /**
   * The field names here are camelCase, unlike the snake_case names on
   * doctor/send-call-notifications. Null Int values for cancelled or isFollowUpCall are omitted
   * rather than sent as zero.
   */
  @FormUrlEncoded
  @POST("notify-patients")
  fun notifyPatientsWithCall(@Field("user_id") userId: String?, @Field("session_id") sessionId: String?, @Field("isVideo") isVideo: String?, @Field("call_cons") callCons: String?, @Field("cancelled") cancelled: Int?, @Field("isFollowUpCall") isFollowUpCall: Int?, @Field("followUpCallType") followUpCallType: String?): Call<BaseResponse>

  /**
   * The Int flags are non-null, so they are always sent, and there is no cancelled field.
   */
  @FormUrlEncoded
  @POST("doctor/send-call-notifications")
  suspend fun sendCallNotificationsAsync(@Field("from_user_id") fromUserId: String?, @Field("to_user_id") toUserId: String?, @Field("session_id") sessionId: String?, @Field("is_video") isVideo: Int, @Field("call_cons") callCons: Int, @Field("is_follow_up_call") isFollowUpCall: Int, @Field("follow_up_call_type") followUpCallType: String?): Response<BaseResponse>

  /**
   * The Call variant adds a nullable cancelled field; passing null sends exactly the fields of
   * sendCallNotificationsAsync.
   */
  @FormUrlEncoded
  @POST("doctor/send-call-notifications")
  fun sendCallNotifications(@Field("from_user_id") fromUserId: String?, @Field("to_user_id") toUserId: String?, @Field("session_id") sessionId: String?, @Field("is_video") isVideo: Int, @Field("call_cons") callCons: Int, @Field("is_follow_up_call") isFollowUpCall: Int, @Field("follow_up_call_type") followUpCallType: String?, @Field("cancelled") cancelled: Int?): Call<BaseResponse>

  /**
   * Of the nine fields only duration is an Int, and a null duration is omitted like the nullable
   * strings.
   */
  @POST("doctor/consultation_call_ended")
  @FormUrlEncoded
  fun endConsultationCall(@Field("doctor_id") doctorId: String?, @Field("start_datetime") startDatetime: String?, @Field("end_datetime") endDatetime: String?, @Field("patient_id") patientId: String?, @Field("unique_id") uniqueId: String?, @Field("consult_id") consultId: String?, @Field("session_id") sessionId: String?, @Field("source_type") sourceType: String?, @Field("duration") duration: Int?): Call<ConsultationCallResponse>

  /**
   * followUpCallType keeps camelCase while the other fields use snake_case, so the server receives
   * that name exactly as written.
   */
  @POST("doctor/followup_call")
  @FormUrlEncoded
  fun createFollowUpCall(@Field("doctor_id") doctorId: String?, @Field("duration") duration: Int?, @Field("start_datetime") startDatetime: String?, @Field("end_datetime") endDatetime: String?, @Field("patient_id") patientId: String?, @Field("unique_id") uniqueId: String?, @Field("source_type") sourceType: String?, @Field("followUpCallType") followUpCallType: String?): Call<BaseResponse>

  @POST("update-fcm")
  fun updateFcmToken(@Header("device-token") deviceToken: String?): Call<BaseResponse>

  /**
   * getMissedCalls below parses the same CallRequestResponse from a different route and has no
   * search.
   */
  @GET("doctor/call_requests")
  suspend fun getCallRequests(@Query("page") page: Int, @Query("search") search: String?): Response<CallRequestResponse>

  /**
   * The request id is an Int form field.
   */
  @FormUrlEncoded
  @POST("doctor/call_requests_id")
  suspend fun getCallRequestById(@Field("id") id: Int): Response<CallRequestByIDResponse>

  @GET("doctor/call_missed_calls")
  suspend fun getMissedCalls(@Query("page") page: Int): Response<CallRequestResponse>

  /**
   * A Call-returning form POST whose result is parsed as DoctorsTagsResponse.
   */
  @FormUrlEncoded
  @POST("doctor/timechanges-info")
  fun getTimeChangesInfo(@Field("datetime") datetime: String?): Call<DoctorsTagsResponse>

  /**
   * page is in the query; topic_id is a non-null Int and is always sent.
   */
  @FormUrlEncoded
  @POST("doctor/get_topic_posts")
  suspend fun getTopicPosts(@Query("page") page: Int, @Field("topic_id") topicId: Int, @Field("doctor_id") doctorId: String?): Response<DiscussionPostResponse>

  /**
   * likePost and likeComment share LikeTopicResponse and differ only in route and id field name.
   */
  @FormUrlEncoded
  @POST("doctor/like_post")
  suspend fun likePost(@Field("post_id") postId: Int, @Field("doctor_id") doctorId: String?, @Field("type") type: String?): Response<LikeTopicResponse>

  @FormUrlEncoded
  @POST("doctor/like_comment")
  suspend fun likeComment(@Field("comment_id") commentId: Int, @Field("doctor_id") doctorId: String?, @Field("type") type: String?): Response<LikeTopicResponse>

  /**
   * The image part is optional and dropped when null; the named text parts keep the multipart body
   * non-empty as long as any of them is non-null.
   */
  @Multipart
  @POST("doctor/create_post")
  suspend fun createPost(@Part part: MultipartBody.Part?, @Part("doctor_id") doctorId: RequestBody?, @Part("topic_id") topicId: RequestBody?, @Part("title") title: RequestBody?, @Part("description") description: RequestBody?, @Part("is_sensitive") isSensitive: RequestBody?): Response<CreatePostResponse>

  /**
   * Same parts as createPost, except that post_id replaces topic_id.
   */
  @Multipart
  @POST("doctor/edit_post")
  suspend fun editPost(@Part part: MultipartBody.Part?, @Part("doctor_id") doctorId: RequestBody?, @Part("post_id") postId: RequestBody?, @Part("title") title: RequestBody?, @Part("description") description: RequestBody?, @Part("is_sensitive") isSensitive: RequestBody?): Response<CreatePostResponse>

  /**
   * Both ids are strings here, though likePost takes post_id as an Int.
   */
  @FormUrlEncoded
  @POST("doctor/detail_post")
  suspend fun getPostDetail(@Field("post_id") postId: String?, @Field("doctor_id") doctorId: String?): Response<PostDetailResponse>

  /**
   * commentPost and replyToComment forward a caller-built RequestBody unchanged; null throws in
   * Retrofit.
   */
  @POST("doctor/comment_post")
  suspend fun commentPost(@Body body: RequestBody?): Response<CommentPostResponse>

  @POST("doctor/comment_reply")
  suspend fun replyToComment(@Body body: RequestBody?): Response<ReplyCommentResponse>

  /**
   * comment_id is an Int here, while the article variant takes it as a String.
   */
  @FormUrlEncoded
  @POST("doctor/get_comment_replies")
  suspend fun getCommentReplies(@Query("page") page: Int, @Field("comment_id") commentId: Int, @Field("doctor_id") doctorId: String?): Response<CommentReplyResponse>

  /**
   * doctor_id is a non-null Int here, unlike most routes, where it is a nullable String.
   */
  @FormUrlEncoded
  @POST("doctor/get_joined_topics")
  suspend fun getJoinedTopics(@Query("page") page: Int, @Field("doctor_id") doctorId: Int, @Field("search") search: String?, @Field("priority_group") priorityGroup: String?): Response<FollowingGroupResponse>

  /**
   * forum_id, doctor_id and search are optional form fields; page stays in the query.
   */
  @FormUrlEncoded
  @POST("doctor/get_group_topics")
  suspend fun getGroupTopics(@Query("page") page: Int, @Field("forum_id") forumId: String?, @Field("doctor_id") doctorId: String?, @Field("search") search: String?): Response<GroupTopicsResponse>

  @FormUrlEncoded
  @POST("doctor/get_groups")
  suspend fun getDiscussionGroups(@Query("page") page: Int, @Field("search") search: String?): Response<DiscussionGroupsResponse>

  /**
   * A parameterless POST with an empty body.
   */
  @POST("doctor/get_featured_groups")
  suspend fun getFeaturedGroups(): Response<FeaturedGroupsResponse>

  /**
   * topic_id is always sent, and a null doctor_id is dropped.
   */
  @FormUrlEncoded
  @POST("doctor/join_topic")
  suspend fun joinTopic(@Field("topic_id") topicId: Int, @Field("doctor_id") doctorId: String?): Response<JoinTopicResponse>

  /**
   * page is in the query; post_id is always sent, and null doctor_id or sort_by are omitted.
   */
  @FormUrlEncoded
  @POST("doctor/post_comments")
  suspend fun getPostComments(@Query("page") page: Int, @Field("post_id") postId: Int, @Field("doctor_id") doctorId: String?, @Field("sort_by") sortBy: String?): Response<PostCommentsResponse>

  /**
   * post_id goes in the query and doctor_id in the form body, e.g. post 42 posts to
   * doctor/delete_post?post_id=42.
   */
  @FormUrlEncoded
  @POST("doctor/delete_post")
  suspend fun deletePost(@Query("post_id") postId: Int, @Field("doctor_id") doctorId: String?): Response<BaseResponse>

  /**
   * Both path values must be non-null; Retrofit throws before sending otherwise.
   */
  @DELETE("doctor/posts/{post_id}/comments/{comment_id}")
  suspend fun deletePostComment(@Path("post_id") postId: String?, @Path("comment_id") commentId: String?): Response<EditCommentResponse>

  /**
   * Update is a POST to an /update suffix carrying a raw body; it returns the same type as the
   * delete above.
   */
  @POST("doctor/posts/{post_id}/comments/{comment_id}/update")
  suspend fun updatePostComment(@Path("post_id") postId: String?, @Path("comment_id") commentId: String?, @Body body: RequestBody?): Response<EditCommentResponse>

  /**
   * Same shape as updatePostComment, on the article comment path.
   */
  @POST("doctor/articles/{article_id}/comments/{comment_id}/update")
  suspend fun updateArticleComment(@Path("article_id") articleId: String?, @Path("comment_id") commentId: String?, @Body body: RequestBody?): Response<EditCommentResponse>

  /**
   * Paged by query, with the doctor id in the body.
   */
  @FormUrlEncoded
  @POST("doctor/notifications_list")
  suspend fun getNotifications(@Query("page") page: Int, @Field("doctor_id") doctorId: String?): Response<NotificationResponse>

  /**
   * The notification id is a nullable String form field.
   */
  @FormUrlEncoded
  @POST("doctor/notification_read_status")
  suspend fun markNotificationRead(@Field("id") id: String?): Response<BaseResponse>

  /**
   * The slug selects the page; a null slug leaves the form with no fields.
   */
  @FormUrlEncoded
  @POST("static_page")
  suspend fun getStaticPage(@Field("slug") slug: String?): Response<StaticPageResponse>

  /**
   * A plain parameterless GET.
   */
  @GET("support")
  suspend fun getSupport(): Response<SupportResponse>

  /**
   * As in signUp, the map must be non-null and a null file list is skipped.
   */
  @POST("doctor/create_article")
  @Multipart
  suspend fun createArticle(@PartMap fields: Map<String, RequestBody>?, @Part files: List<MultipartBody.Part>?): Response<BaseResponse>

  /**
   * page is the only query value and is always sent.
   */
  @GET("doctor/wallet-history")
  suspend fun getWalletHistory(@Query("page") page: Int): Response<WalletHistoryResponse>

  /**
   * updateDoctorSetting below sends the same two fields to the same route but returns a Call.
   */
  @FormUrlEncoded
  @POST("doctor/doctor_settings")
  suspend fun updateDoctorSettings(@Field("field") field: String?, @Field("value") value: String?): Response<BaseResponse>

  @FormUrlEncoded
  @POST("doctor/doctor_settings")
  fun updateDoctorSetting(@Field("field") field: String?, @Field("value") value: String?): Call<BaseResponse>

  /**
   * id and doctor_id are both nullable form fields, omitted when null.
   */
  @FormUrlEncoded
  @POST("doctor/doctor_about")
  suspend fun getDoctorAbout(@Field("id") id: String?, @Field("doctor_id") doctorId: String?): Response<DoctorDetailResponse>

  /**
   * Takes no arguments, so the account is chosen only through the Authorization header.
   */
  @POST("delete-account")
  suspend fun deleteAccount(): Response<BaseResponse>

  /**
   * The payload comes wrapped in IxrevioBaseResponse, parameterized by the record type.
   */
  @GET("doctor/medication-prescriptions/{prescription_id}")
  suspend fun getPrescription(@Path("prescription_id") prescriptionId: String?): Response<IxrevioBaseResponse<Prescription>>

  /**
   * Response shape matches getPrescription, with Laboratory as the record type.
   */
  @GET("doctor/lab-orders/{lab_order_id}")
  suspend fun getLabOrder(@Path("lab_order_id") labOrderId: String?): Response<IxrevioBaseResponse<Laboratory>>

  /**
   * Each map value is sent through toString(); Retrofit throws for a null map or a null value
   * inside it.
   */
  @FormUrlEncoded
  @POST("doctor/consultations_note")
  suspend fun saveConsultationNote(@FieldMap fields: HashMap<String, Any>?): Response<NotesResponse>

  /**
   * The doctor list arrives wrapped in IxrevioBaseResponse as an ArrayList of DoctorDetail.
   */
  @GET("doctor/doctors/taggable")
  suspend fun getTaggableDoctors(@Query("search") search: String?): Response<IxrevioBaseResponse<ArrayList<DoctorDetail>>>

  /**
   * receiver_id goes in the query and is omitted when null.
   */
  @GET("doctor/chat-receiver-credentials")
  suspend fun getChatReceiverCredentials(@Query("receiver_id") receiverId: String?): Response<ChatInfoResponse>

  /**
   * The paged list comes wrapped in PageData inside IxrevioBaseResponse. Null search or status
   * drop out of the query.
   */
  @GET("doctor/ixrevio-bundle-transactions")
  suspend fun getIxrevioBundleTransactions(@Query("page") page: Int, @Query("search") search: String?, @Query("status") status: String?): Response<IxrevioBaseResponse<PageData<IxrevioBundle>>>

  /**
   * The transaction id is a form field here, while lab-order and insurance-claim feedback put
   * their ids in the path.
   */
  @FormUrlEncoded
  @POST("doctor/ixrevio-bundle-transactions/feedbacks")
  suspend fun submitIxrevioBundleFeedback(@Field("transaction_id") transactionId: String?, @Field("feedback") feedback: String?): Response<BaseResponse>

  /**
   * Same query and response shape as getIxrevioBundleTransactions, on the insurance route.
   */
  @GET("doctor/insurance-bundle-transactions")
  suspend fun getInsuranceBundleTransactions(@Query("page") page: Int, @Query("search") search: String?, @Query("status") status: String?): Response<IxrevioBaseResponse<PageData<IxrevioBundle>>>

  /**
   * The id fills the path segment and must be non-null; the feedback text is a form field.
   */
  @FormUrlEncoded
  @POST("doctor/lab-orders/{consultation_lab_id}/feedbacks")
  suspend fun submitLabOrderFeedback(@Path("consultation_lab_id") consultationLabId: String?, @Field("feedback") feedback: String?): Response<BaseResponse>

  /**
   * Same pattern as submitLabOrderFeedback, on the insurance-claims path.
   */
  @FormUrlEncoded
  @POST("doctor/insurance-claims/{insurance_claim_id}/feedbacks")
  suspend fun submitInsuranceClaimFeedback(@Path("insurance_claim_id") insuranceClaimId: String?, @Field("feedback") feedback: String?): Response<BaseResponse>

  /**
   * Mirrors submitIxrevioBundleFeedback with the transaction id in the body.
   */
  @FormUrlEncoded
  @POST("doctor/insurance-bundle-transactions/feedbacks")
  suspend fun submitInsuranceBundleFeedback(@Field("transaction_id") transactionId: String?, @Field("feedback") feedback: String?): Response<BaseResponse>

  /**
   * Sends the same three parts as uploadAudio to a different route.
   */
  @Multipart
  @POST("upload_chat")
  suspend fun uploadChatMedia(@Part("consultation_id") consultationId: RequestBody?, @Part("patient_id") patientId: RequestBody?, @Part part: MultipartBody.Part?): Response<ChatMediaResponse>

  /**
   * page is a form field here, and a null category_id is omitted.
   */
  @FormUrlEncoded
  @POST("doctor/doctors")
  suspend fun searchDoctors(@Field("page") page: Int, @Field("search") search: String?, @Field("category_id") categoryId: String?): Response<SearchDoctorResponse>

  /**
   * page and search travel in the form body.
   */
  @FormUrlEncoded
  @POST("doctor/patients-list")
  suspend fun searchPatients(@Field("page") page: Int, @Field("search") search: String?): Response<SearchPatientResponse>

  // Search
  @FormUrlEncoded
  @POST("doctor/search-content")
  suspend fun searchContent(@Field("text") text: String?, @Field("type") type: String?, @Query("page") page: Int): Response<HomeSearchResponse>

  /**
   * Same route and fields as searchContent, but the body is parsed as HomeAllSearchResponse.
   */
  @FormUrlEncoded
  @POST("doctor/search-content")
  suspend fun searchAllContent(@Field("text") text: String?, @Field("type") type: String?, @Query("page") page: Int): Response<HomeAllSearchResponse>

  /**
   * content_type and block_user are non-null Ints, so they are always sent, e.g. 0 for block_user.
   */
  @FormUrlEncoded
  @POST("doctor/report-content")
  suspend fun reportContent(@Field("content_id") contentId: String?, @Field("description") description: String?, @Field("reported_by") reportedBy: String?, @Field("content_type") contentType: Int, @Field("block_user") blockUser: Int): Response<BaseResponse>

  /**
   * Returns an unsent Call; a null error_description is dropped from the form.
   */
  @FormUrlEncoded
  @POST("doctor/call-error")
  fun reportCallError(@Field("session_id") sessionId: String?, @Field("error_description") errorDescription: String?): Call<BaseResponse>

  /**
   * As with changeImage, a null image leaves a multipart body with no parts, which OkHttp rejects
   * with IllegalStateException.
   */
  @Multipart
  @POST("doctor/upload_signature")
  suspend fun uploadSignature(@Part image: MultipartBody.Part?): Response<BaseResponse>
  // Wallet
  @FormUrlEncoded
  @POST("doctor/wallets/cashout")
  suspend fun cashOutWallet(@Field("amount") amount: Int): Response<BaseResponse>

  /**
   * Exposes a static helper so Java can call notifyPatientsWithCall without passing the follow-up
   * arguments.
   */
  class PatientNotifier {
    companion object {
    // Notifies the patient without follow-up call details.
    @JvmStatic
    fun notifyPatients(doctorApi: DoctorApi, userId: String?, sessionId: String?, isVideo: String?, callCons: String?, cancelled: Int?): Call<BaseResponse> {
      // Passing null for isFollowUpCall and followUpCallType makes Retrofit omit those fields; the
      // returned Call is not yet sent.
      return doctorApi.notifyPatientsWithCall(userId, sessionId, isVideo, callCons, cancelled, null, null)
    }
    }
  }
}
