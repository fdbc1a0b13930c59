/*
 * Declares the Retrofit endpoints the app calls and hands out proxies for them through the
 * companion factory. A caller takes an ApiService from create(), create(timeout) or createV2(),
 * builds a Call from one of the methods, and runs it, for example with
 * NetworkingUtils.commonApiHelper. Every method returns a raw Call<ResponseBody>, and many send a
 * loosely typed Map body, so reading the JSON is left to whoever runs the call. The two cached
 * proxies live in the companion object and are shared app-wide state.
 */
package com.dortavo.internpro.networking

import com.dortavo.internpro.models.AdvanceFilter
import com.dortavo.internpro.models.VisitDetail
import com.dortavo.internpro.utils.PrefManager
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    companion object Factory {
        /**
         * Filled the first time create() runs and reused after that. create(timeout) never reads
         * or writes it.
         */
        private var client: ApiService? = null
        /**
         * A separate cache used only by createV2(), so the V2 client and the default client never
         * hand out the same proxy.
         */
        private var clientV2: ApiService? = null

        /**
         * Returns the same proxy on every call after the first, so any state in the underlying
         * client is shared by all of its callers.
         */
        fun create(): ApiService {
            if (client == null) client = ApiClient.getClient().create(ApiService::class.java)
            return client!!
        }

        /**
         * Builds a fresh proxy from ApiClient.getClient(timeout) on every call and caches nothing,
         * so each call pays the full setup cost again.
         */
        fun create(timeout: Int): ApiService {
            return ApiClient.getClient(timeout).create(ApiService::class.java)
        }

        /**
         * Uses the same lazy caching pattern as create(), but builds from ApiClient.getV2Client()
         * and stores the result in clientV2.
         */
        fun createV2(): ApiService {
            if (clientV2 == null) clientV2 = ApiClient.getV2Client().create(ApiService::class.java)
            return clientV2!!
        }
    }

    @POST("V1/ips/login")
    fun login(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    /**
     * The header values are Kotlin default arguments, so they are read from PrefManager each time
     * the method is called and reflect whatever requestId and requestToken are stored at that
     * moment. Passing explicit values replaces them.
     */
    @POST("V1/ips/resendOTP")
    fun resendOTP(
        @Body options: Map<String, @JvmSuppressWildcards Any?>,
        @Header("requestId") requestId: String? = PrefManager.requestId,
        @Header("requestToken") token: String? = PrefManager.requestToken
    ): Call<ResponseBody>

    @POST("V1/ips/verifyOTP")
    fun verifyOTP(
        @Body options: Map<String, @JvmSuppressWildcards Any?>,
        @Header("requestId") requestId: String? = PrefManager.requestId,
        @Header("requestToken") token: String? = PrefManager.requestToken
    ): Call<ResponseBody>

    @POST("V1/ips/setPassword")
    fun setPassword(
        @Body options: Map<String, @JvmSuppressWildcards Any?>,
        @Header("requestId") requestId: String? = PrefManager.requestId,
        @Header("requestToken") token: String? = PrefManager.requestToken
    ): Call<ResponseBody>

    @POST("V1/ips/initiateChangeOrForgotPassword")
    fun initiateChangeOrForgotPassword(
        @Body options: Map<String, @JvmSuppressWildcards Any?>,
        @Header("requestId") requestId: String? = PrefManager.requestId,
        @Header("requestToken") token: String? = PrefManager.requestToken
    ): Call<ResponseBody>

    @POST("V1/ips/autoLogin")
    fun autoLogin(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST("V1/ips/addIntern")
    fun addIntern(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST("V1/ips/updateIntern")
    fun updateIntern(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST("V1/ips/activateIntern")
    fun activateIntern(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST("V1/ips/addLead")
    fun addLead(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST("V1/ips/setUserActiveStatus")
    fun setUserActiveStatus(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    /**
     * The Kotlin name refers to conveyance status, but the request goes to updateExpenseStatus.
     * addConveyance below likewise posts to addExpense.
     */
    @POST("V1/ips/updateExpenseStatus")
    fun setInternConveyanceStatus(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST("V1/ips/getExpense")
    fun getExpense(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    /**
     * The Id argument is substituted into the {Id} segment of the URL instead of being sent in a
     * body.
     */
    @GET("V1/ips/getExpenseDetails/{Id}")
    fun getExpenseDetails(@Path("Id") Id: String): Call<ResponseBody>

    @GET("V1/ips/getBankDetails")
    fun getBanksName(): Call<ResponseBody>

    @POST("V1/ips/addUpdateBankAccount")
    fun addBankDetails(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST("V1/ips/addExpense")
    fun addConveyance(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @GET("V1/ips/getUsers")
    fun getUsers(): Call<ResponseBody>

    @GET("V1/ips/getLeads")
    fun getLeads(): Call<ResponseBody>

    @GET("V1/ips/getArticles")
    fun getArticles(): Call<ResponseBody>

    @GET("V1/ips/getInternDashboard")
    fun getInternDashboard(): Call<ResponseBody>

    /**
     * The API version is chosen per endpoint through the path prefix, so V1 and V2 routes sit side
     * by side in one interface.
     */
    @POST("V2/ips/addUpdateKycDetails")
    fun addKycDocumentDetails(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST("V1/ips/addUpdateQualificationDetails")
    fun addQualificationDetails(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @GET("V1/ips/getConnectors")
    fun getConnectors(): Call<ResponseBody>

    @POST("V2/ips/addConnector")
    fun addConnector(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST("V1/ips/getProfileDetails")
    fun getProfileDetails(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @GET("V2/ips/logout")
    fun logout(): Call<ResponseBody>

    @POST("V1/ips/markArticleComplete")
    fun markArticleComplete(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST("V1/ips/unlockFields")
    fun unlockFields(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST("V1/ips/viewAttachment")
    fun viewAttachment(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST("V1/ips/setProfileImage")
    fun setProfileImage(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    /**
     * There are three getManagerDashboard routes. The V1 and V2 routes are GETs with no body,
     * while the V3 route is a POST that takes an options map.
     */
    @GET("V1/ips/getManagerDashboard")
    fun getManagerDashboard(): Call<ResponseBody>

    @GET("V2/ips/getManagerDashboard")
    fun getManagerDashboardStats(): Call<ResponseBody>

    @POST("V3/ips/getManagerDashboard")
    fun getManagerDashboardStatsAndChart(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST("V1/ips/resetEmail")
    fun updateEmail(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    /**
     * The routes from here on use lowercase user, visit and notification prefixes instead of the
     * V1/ips family.
     */
    @GET("user/v1/uc.activeInterns/{id}")
    fun getActiveInterns(@Path("id") id: String): Call<ResponseBody>

    @POST("user/v1/uc.managerDashboard")
    fun getVisitManagerDashboard(@Body advanceFilter: AdvanceFilter): Call<ResponseBody>

    /**
     * This is a multipart request. The optional image part carries its own headers from
     * MultipartBody.Part, while the VisitDetail is turned by the Retrofit converter into a part
     * named visit.
     */
    @Multipart
    @POST("visit/v1/add")
    fun addVisit(@Part image: MultipartBody.Part?, @Part("visit") visit: VisitDetail): Call<ResponseBody>

    /**
     * Sends the same two parts as addVisit, but as a PATCH to the update route.
     */
    @PATCH("visit/v1/update")
    @Multipart
    fun update(@Part image: MultipartBody.Part?, @Part("visit") visit: VisitDetail): Call<ResponseBody>

    /**
     * page and size go into the query string, and Retrofit leaves out a query parameter whose
     * value is null. The AdvanceFilter travels as the request body.
     */
    @POST("visit/v1/getAll")
    fun getAllVisits(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Body advanceFilter: AdvanceFilter
    ): Call<ResponseBody>

    @GET("visit/v1/detail/{id}")
    fun getVisitDetailById(@Path("id") id: String): Call<ResponseBody>

    @POST("user/v1/updateInternByRGM")
    fun updateInternByRGM(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @GET("V1/ips/getBranchDetails")
    fun getBranchDetails(): Call<ResponseBody>

    /**
     * All four values go into the query string even though the method is POST. No body is
     * declared.
     */
    @POST("visit/v1/addressLookup")
    fun getSearchedAddressList(
        @Query("mobileNumber") mobileNumber: String,
        @Query("objectId") objectId: String,
        @Query("objectType") objectType: String,
        @Query("addressType") addressType: String,
    ): Call<ResponseBody>

    @POST("visit/v1/objectLookup")
    fun getUserLookUp(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @GET("visit/v1/getMetaData")
    fun getVisitMetaData(): Call<ResponseBody>

    @POST("visit/v1/getDashboard")
    fun getDashboardData(@Body advanceFilter: AdvanceFilter): Call<ResponseBody>

    /**
     * The exported data comes back as a raw ResponseBody, and nothing here interprets it.
     */
    @POST("visit/v1/export")
    fun exportVisit(@Body advanceFilter: AdvanceFilter): Call<ResponseBody>

    @GET("user/v1/getAppUpdateInfo")
    fun getAppUpdateInfo(): Call<ResponseBody>

    @POST("notification/v1/addUpdateNotificationToken")
    fun addNotificationToken(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @GET("notification/v1/getNotifications")
    fun getAllNotification(@Query("page") page: Int?, @Query("size") size: Int?): Call<ResponseBody>

    @GET("notification/v1/getUnreadNotificationCount")
    fun getUnreadNotificationCount(): Call<ResponseBody>

    /**
     * The notification id is placed in the URL path, and the POST carries no body.
     */
    @POST("notification/v1/updateNotificationStatus/{id}")
    fun updateNotificationStatus(@Path("id") id: String?): Call<ResponseBody>

    @POST("V1/ips/getCurrentAndPreviousMonthLeadAndConnector")
    fun getCurrentAndPreviousMonthLeadAndConnector(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST("visit/v1/getDirections")
    fun getDirections(@Body options: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>
}
