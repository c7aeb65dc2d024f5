/*
 * Declares the support-case calls for Retrofit as suspend functions. File uploads are sent as
 * multipart bodies, one part per MultipartBody.Part. Calls that return a body throw HttpException
 * on a non-2xx status, while those returning Response<Void> leave the status to the caller.
 */
package com.fenretia.wallet.helpcenter.data.network

import com.fenretia.wallet.helpcenter.data.network.model.AdditionalSupportResponse
import com.fenretia.wallet.helpcenter.data.network.model.CreateCaseRequest
import com.fenretia.wallet.helpcenter.data.network.model.CreateCaseResponse
import com.fenretia.wallet.helpcenter.data.network.model.CreateCaseUploadFileRequest
import com.fenretia.wallet.helpcenter.data.network.model.MyCasePaymentOptionResponse
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseResponse
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionResponse
import com.fenretia.wallet.helpcenter.data.network.model.PhoneNumbersResponse
import com.fenretia.wallet.helpcenter.data.network.model.ReplyMyCaseRequest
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

/**
 * Support-case endpoints, as CallUsRepository and MyCasesRepository call them (the same endpoints
 * as contactus' ContactUsService).
 */
interface HelpCenterService {

    @GET("v1/user/cases/phone-numbers")
    suspend fun getPhoneNumbers(): PhoneNumbersResponse

    /**
     * The only call on a v2 path; every other call here is under v1.
     */
    @GET("v2/user/cases")
    suspend fun getMyCases(): MyCaseResponse

    @POST("v1/user/cases")
    suspend fun createCase(
        @Body body: CreateCaseRequest
    ): CreateCaseResponse

    /**
     * The response body is converted straight to a Long, with no wrapper object.
     */
    @GET("v1/user/cases/callerId")
    suspend fun getCallerId(): Long

    /**
     * replyToCase("C-1", body) sends PUT v1/user/cases/C-1; with Response<Void> no body is parsed
     * and a failed status does not throw.
     */
    @PUT("v1/user/cases/{myCaseId}")
    suspend fun replyToCase(
        @Path("myCaseId") id: String,
        @Body body: ReplyMyCaseRequest
    ): Response<Void>

    @DELETE("v1/user/cases/{myCaseId}")
    suspend fun deleteCase(
        @Path("myCaseId") id: String
    ): Response<Void>

    @Multipart
    @POST("v1/user/cases/{caseId}/files")
    suspend fun uploadCaseFiles(
        @Path("caseId") caseId: String,
        @Part files: List<MultipartBody.Part>
    ): MyCaseTransactionResponse

    /**
     * Posts one file part under the parent case's id; no reply body is parsed.
     */
    @Multipart
    @POST("v1/user/cases/{parentId}/file")
    suspend fun uploadCaseFile(
        @Path("parentId") id: String,
        @Part body: MultipartBody.Part
    ): Response<Void>

    /**
     * Both payment-option calls live under v1/user-cases, with a hyphen, rather than
     * v1/user/cases; getTransactionHistory("7") adds ?optionId=7.
     */
    @Headers("content-type: application/json")
    @GET("v1/user-cases/payment-options")
    suspend fun getPaymentOptions(): List<MyCasePaymentOptionResponse>

    @Headers("content-type: application/json")
    @GET("v1/user-cases/payment-options/transaction-history")
    suspend fun getTransactionHistory(
        @Query("optionId") option: String
    ): List<MyCaseTransactionHistoryModel>

    /**
     * The case request becomes a part named case, written by Retrofit's converter, followed by one
     * part per file.
     */
    @Multipart
    @POST("v1/user/cases/deposit")
    suspend fun uploadDepositFiles(
        @Part("case") request: CreateCaseUploadFileRequest,
        @Part files: List<MultipartBody.Part>
    ): MyCaseTransactionResponse

    @GET("v1/user/cases/additional-support")
    suspend fun getAdditionalSupport(): AdditionalSupportResponse

    companion object {
        /**
         * A const val, so each use site gets 30 inlined when it is compiled.
         */
        const val CONTACT_US_TIMEOUT = 30
    }
}
