/*
 * Declares the Retrofit endpoints for the user's support cases: contact phone numbers, listing,
 * creating, replying to and deleting cases, attaching files, payment options with their
 * transaction history, deposits and additional support. Every call is a suspend function. Those
 * typed with a plain body throw Retrofit's HttpException on a non-2xx status, while those
 * returning Response<Void> hand the status back for the caller to check.
 */
package com.fenretia.wallet.contactus.data.network

import com.fenretia.wallet.helpcenter.data.network.model.AdditionalSupportResponse
import com.fenretia.wallet.helpcenter.data.network.model.CreateCaseRequest
import com.fenretia.wallet.helpcenter.data.network.model.CreateCaseResponse
import com.fenretia.wallet.helpcenter.data.network.model.CreateCaseUploadFileRequest
import com.fenretia.wallet.contactus.data.network.model.MyCasePaymentOptionResponse
import com.fenretia.wallet.contactus.data.network.model.MyCaseResponse
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionResponse
import com.fenretia.wallet.contactus.data.network.model.PhoneNumbersResponse
import com.fenretia.wallet.contactus.data.network.model.ReplyMyCaseRequest
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ContactUsService {

    @GET("v1/user/cases/phone-numbers")
    suspend fun getPhoneNumbers(): PhoneNumbersResponse

    @GET("v2/user/cases")
    suspend fun getCases(): MyCaseResponse

    @POST("v1/user/cases")
    suspend fun createCase(
        @Body body: CreateCaseRequest
    ): CreateCaseResponse

    /**
     * The converter must read the response body as a bare number, so an empty or non-numeric body
     * fails the call.
     */
    @GET("v1/user/cases/callerId")
    suspend fun getCallerId(): Long

    /**
     * The myCaseId path segment takes the id argument, and only the status matters here because
     * Void carries no body.
     */
    @PUT("v1/user/cases/{myCaseId}")
    suspend fun updateCase(
        @Path("myCaseId") id: String,
        @Body body: ReplyMyCaseRequest
    ): Response<Void>

    @DELETE("v1/user/cases/{myCaseId}")
    suspend fun deleteCase(
        @Path("myCaseId") id: String
    ): Response<Void>

    /**
     * Sends several parts in one request to the files collection and parses a transaction
     * response, unlike the single-part upload below, which posts to file under a parent id and
     * returns only the status.
     */
    @Multipart
    @POST("v1/user/cases/{caseId}/files")
    suspend fun uploadCaseFiles(
        @Path("caseId") caseId: String,
        @Part files: List<MultipartBody.Part>
    ): MyCaseTransactionResponse

    @Multipart
    @POST("v1/user/cases/{parentId}/file")
    suspend fun uploadCaseFile(
        @Path("parentId") id: String,
        @Part body: MultipartBody.Part
    ): Response<Void>

    @Headers("content-type: application/json")
    @GET("v1/user-cases/payment-options")
    suspend fun getPaymentOptions(): List<MyCasePaymentOptionResponse>

    @Headers("content-type: application/json")
    @GET("v1/user-cases/payment-options/transaction-history")
    suspend fun getTransactionHistory(
        @Query("optionId") option: String
    ): List<MyCaseTransactionHistoryModel>

    /**
     * Retrofit turns the request object into the part named case with its configured converter and
     * sends it in the same multipart body as the files.
     */
    @Multipart
    @POST("v1/user/cases/deposit")
    suspend fun createDeposit(
        @Part("case") request: CreateCaseUploadFileRequest,
        @Part files: List<MultipartBody.Part>
    ): MyCaseTransactionResponse

    @GET("v1/user/cases/additional-support")
    suspend fun getAdditionalSupport(): AdditionalSupportResponse

    companion object {
        const val CONTACT_US_TIMEOUT = 30
    }
}
