/*
 * Declares the server's HTTP endpoints for Retrofit, which turns each method into a Call that
 * sends nothing until the caller executes or enqueues it. Requests take one of three shapes: form
 * fields from a @FieldMap, multipart bodies built from a @PartMap plus file parts, or a prebuilt
 * RequestBody sent as is. Paths resolve against the base URL of the APIClient method that built
 * the proxy, except one absolute URL. Replies are converted into the DTO named in each Call type,
 * and many endpoints share LoginDTO or HistoryDTO.
 */
package com.dratara.api

import com.dratara.dto.HistoryDTO
import com.dratara.dto.LoginDTO
import com.dratara.dto.OtherServiceDTO
import com.dratara.dto.ProviderDTO
import com.dratara.dto.ReviewDTO
import com.dratara.dto.ServiceDTO
import com.dratara.dto.ServiceProviderDTO
import com.dratara.dto.StaffDTO
import com.dratara.dto.TestDTO
import com.dratara.dto.UpdateProfileDTO

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap

interface APIInterface {
    @Multipart
    @POST("Registration")
    fun callSignUpAPI(
        @PartMap partMap: Map<String,
                @JvmSuppressWildcards
                RequestBody>,
        @Part profileImage: MultipartBody.Part?
    ): Call<LoginDTO>
    /**
     * Each array element becomes its own part, so several certificate or picture files go in one
     * request; null elements are skipped.
     */
    @Multipart
    @POST("Registration/individual_registration")
    fun callFreelancerSignUpAPI(
        @PartMap partMap: Map<String,
                @JvmSuppressWildcards
                RequestBody>,
        @Part profileImage: MultipartBody.Part?,
        @Part certificateImage: Array<MultipartBody.Part?>,
        @Part pictureImage: Array<MultipartBody.Part?>,
    ): Call<LoginDTO>
    @Multipart
    @POST("Registration/company")
    fun callCompanySignUpAPI(
        @PartMap partMap: Map<String,
                @JvmSuppressWildcards
                RequestBody>,
        @Part profileImage: MultipartBody.Part?
    ): Call<LoginDTO>
    @FormUrlEncoded
    @POST("Registration/login")
    fun callLoginApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    @FormUrlEncoded
    @POST("Registration/forget_password")
    fun callForgotApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    /**
     * The reply is read as ServiceDTO, the type whose Service and Data lists UpdateServicesAdapter
     * receives.
     */
    @FormUrlEncoded
    @POST("Service")
    fun callGetOfferApi(@FieldMap map: Map<String, String>):Call<ServiceDTO>
    @FormUrlEncoded
    @POST("Order/OtherServices")
    fun callGetOtherOffersApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Registration/logout")
    fun callLogoutApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    @POST("Order/search")
    fun callServiceListApi(@Body map: RequestBody):Call<ServiceProviderDTO>
    @FormUrlEncoded
    @POST("Freelancer/bookingCalander")
    fun callGetFreelancerOrderApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Service/service_offered_price1")
    fun callAddOfferServiceApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Order/book_service_prise")
    fun callBookServicePriceApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    /**
     * The only endpoint whose reply is read as ProviderDTO; the other Order endpoints return
     * LoginDTO or HistoryDTO.
     */
    @POST("Order/book")
    fun callPlaceOrderApi(@Body map: RequestBody):Call<ProviderDTO>
    /**
     * Sends a prebuilt body, and its reply is read as UpdateProfileDTO, the same type the
     * profile_get endpoints return.
     */
    @POST("Order/ProviderDetail")
    fun callGetProviderDetailApi(@Body map: RequestBody):Call<UpdateProfileDTO>
    @FormUrlEncoded
    @POST("Registration/multiAccountLogin")
    fun callMultiUserLoginApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    @FormUrlEncoded
    @POST("Freelancer/SwitchTo")
    fun callSwitchUserApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    @FormUrlEncoded
    @POST("Order/order_list_booking")
    fun callGetCustomerOrderApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Company/CompanyBookingHistory")
    fun callCompanyHistoryApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Company/service_request_list")
    fun callCompanyServicelistApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Registration/availability_setting")
    fun callSettingApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    @FormUrlEncoded
    @POST("Setting/add_availability")
    fun callAddAvailabilityApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Setting/check_availability")
    fun callGetAvailabilityApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Setting/update_availability_by_id")
    fun callUpdateAvailabilityApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Freelancer/updatePosition")
    fun callTrackApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Company/CompanyBookingCalander")
    fun callGetCompanyOrderApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Order/service_request_list")
    fun callGetOrderApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Setting/user_setting")
    fun callSetSettingApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    @FormUrlEncoded
    @POST("Setting/get_user_stting")
    fun callGetsettingApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    @FormUrlEncoded
    @POST("Registration/change_password")
    fun callChangePasswordApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    @FormUrlEncoded
    @POST("Company/delete_member")
    fun callDeleteMemberApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    @FormUrlEncoded
    @POST("Review/reviews")
    fun callReviewListApi(@FieldMap map: Map<String, String>):Call<ReviewDTO>
    @FormUrlEncoded
    @POST("Review/need_help")
    fun callHelpApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    @FormUrlEncoded
    @POST("Order/cancel_booking_order")
    fun callCancelOrderApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    /**
     * Uses the same endpoint as the next method, but parses the response as UpdateProfileDTO.
     */
    @FormUrlEncoded
    @POST("Freelancer/profile_get")
    fun callGetFreelancerProfileApi(@FieldMap map: Map<String, String>):Call<UpdateProfileDTO>
    /**
     * This name is overloaded: this form version takes one map, the multipart version below takes
     * a part map and an image, and Kotlin picks between them by argument types.
     */
    @FormUrlEncoded
    @POST("Freelancer/profile_get")
    fun callUpdateFreelancerProfileApi(@FieldMap map: Map<String, String>):Call<UpdateProfileDTO>

    @Multipart
    @POST("Freelancer/basic_update")
    fun callUpdateFreelancerProfileApi(
        @PartMap partMap: Map<String,
                @JvmSuppressWildcards
                RequestBody>,
        @Part profileImage: MultipartBody.Part?
    ): Call<LoginDTO>
    /**
     * Sends a prebuilt RequestBody, unlike the other Service endpoints, which all post form
     * fields.
     */
    @POST("Service/update_services")
    fun callUpdateFreelancerServiceApi(@Body map: RequestBody):Call<LoginDTO>

    @FormUrlEncoded
    @POST("Registration/certificateImage")
    fun callAddCertificateImageApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    /**
     * Same path as certificateDeleteApi below; this one reads the reply as HistoryDTO and that one
     * as LoginDTO, so pick the method whose type matches how the caller uses the reply.
     */
    @FormUrlEncoded
    @POST("Freelancer/CertificateImageDelete")
    fun callCertificateDeleteApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>

    /**
     * Unlike callFreelancerSignUpAPI there is no profile image part; empty arrays add no parts,
     * and a request with no parts at all fails when the multipart body is built.
     */
    @Multipart
    @POST("Registration/certificate")
    fun callAddCertificateApi(
        @PartMap partMap: Map<String,
                @JvmSuppressWildcards
                RequestBody>,
        @Part certificateImage: Array<MultipartBody.Part?>,
        @Part pictureImage: Array<MultipartBody.Part?>
    ): Call<LoginDTO>

    @FormUrlEncoded
    @POST("Freelancer/CertificateImageDelete")
    fun certificateDeleteApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    @FormUrlEncoded
    @POST("Service/DeleteService")
    fun callDeleteFreelancerServiceApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Freelancer/Other_BasicUpdate")
    fun callUpdateWorkPlaceApi(@FieldMap map: Map<String, String>):Call<LoginDTO>
    @FormUrlEncoded
    @POST("Order/customer_order")
    fun callHistoryListApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Order/OrderRequestResponse")
    fun callAcceptServiceApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Freelancer/getCustomerReview")
    fun callGetAllReviewApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Freelancer/FreelancerDetail")
    fun callGetFreelancerProfileDataApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Freelancer/bookingHistory")
    fun callGetFreelancerHistoryApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Company/company_member_list")
    fun callStaffMemberListApi(@FieldMap map: Map<String, String>):Call<StaffDTO>
    /**
     * The review is sent as a prebuilt body, so its encoding is set entirely by the caller.
     */
    @POST("Order/review")
    fun callAddReviewApi(@Body map: RequestBody):Call<LoginDTO>
    /**
     * An absolute URL in the annotation replaces the base URL, so this request goes to that host
     * whichever client built the proxy.
     */
    @FormUrlEncoded
    @POST("https://api.example/Ecommerce/index.php/UserController/shops")
    fun callTestingApi(@FieldMap map: Map<String, String>):Call<TestDTO>
    @FormUrlEncoded
    @POST("Service/arealist")
    fun callCustomerAddressApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    @FormUrlEncoded
    @POST("Order/GeneralDiscount")
    fun callDiscountApi(@FieldMap map: Map<String, String>):Call<HistoryDTO>
    /**
     * The only endpoint whose reply is read as OtherServiceDTO.
     */
    @FormUrlEncoded
    @POST("Service/add_anothercategory")
    fun callAddOtherServiceApi(@FieldMap map: Map<String, String>):Call<OtherServiceDTO>

    /**
     * This and the next two methods share callSignUpAPI's request shape and LoginDTO reply,
     * differing only in path.
     */
    @Multipart
    @POST("Registration/profile_update")
    fun callEditProfileApi(
        @PartMap partMap: Map<String,
                @JvmSuppressWildcards
                RequestBody>,
        @Part profileImage: MultipartBody.Part?
    ): Call<LoginDTO>

    @Multipart
    @POST("Company/profile_update")
    fun callCompanyUpdateApi(
        @PartMap partMap: Map<String,
                @JvmSuppressWildcards
                RequestBody>,
        @Part profileImage: MultipartBody.Part?
    ): Call<LoginDTO>

    @Multipart
    @POST("Freelancer/freelancer_profile_update")
    fun callFreelancerUpdateAPI(
        @PartMap partMap: Map<String,
                @JvmSuppressWildcards
                RequestBody>,
        @Part profileImage: MultipartBody.Part?
    ): Call<LoginDTO>
    /**
     * Each map entry is appended as a URL-encoded query parameter; the reply stays a raw
     * ResponseBody that the caller must read and close, and "json" resolves against whichever base
     * URL the proxy was built with.
     */
    @GET("json")
fun callDirectionsApi(@QueryMap map: Map<String, String>): Call<ResponseBody>

}
