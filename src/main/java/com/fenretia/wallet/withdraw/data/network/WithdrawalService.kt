/*
 * Retrofit endpoints for withdrawals: withdraw options and remittance purposes; fiat preview,
 * create and finalize; field metadata; adding, updating and deleting payment instruments; personal
 * details; and crypto preview, submit, finalize and mining fee. Calls that return a model throw on
 * a non-2xx status. Calls that return Response<Unit> hand the status back for the caller to check.
 */
package com.fenretia.wallet.withdraw.data.network

import com.fenretia.wallet.withdraw.data.network.model.CryptoMiningFeeResponse
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoFinalizeRequest
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoPreviewRequest
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoPreviewResponse
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoRequest
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoResponse
import retrofit2.http.Header
import com.fenretia.wallet.withdraw.data.network.model.AddApmInstrumentRequest
import com.fenretia.wallet.withdraw.data.network.model.AddApmInstrumentResponse
import com.fenretia.wallet.withdraw.data.network.model.BankAccountDetailsResponse
import com.fenretia.wallet.withdraw.data.network.model.PaymentInstrumentFieldsResponse
import com.fenretia.wallet.withdraw.data.network.model.PersonalDetailsFieldsResponse
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFinalizeRequest
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsOptionResponse
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsParameters
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsPreviewResponse
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsPurpose
import com.fenretia.wallet.withdraw.data.network.model.WithdrawResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WithdrawalService {

    /**
     * The fixed sort, consider and include filters stay in the path and accountId is appended, so
     * accountId 42 gives ...&include=PREPAID&accountId=42.
     */
    @GET("v3/withdraw/options?sort=custom&consider=availableBalance&include=PREPAID")
    suspend fun getWithdrawOptions(@Query("accountId") accountId: String): WithdrawFundsOptionResponse

    /**
     * slipId is URL-encoded into a single path segment.
     */
    @POST("v2/withdrawals/{slipId}/finalize")
    suspend fun finalizeWithdrawal(
        @Path("slipId") slipId: String,
        @Body finalizeRequest: WithdrawFinalizeRequest
    ): WithdrawResponse

    /**
     * The response body is a bare JSON array, decoded straight into a list.
     */
    @GET("purpose-of-remittance")
    suspend fun getPurposeOfRemittance(@Query("language") languageCode: String): List<WithdrawFundsPurpose>

    @POST("me/withdrawals")
    suspend fun createWithdrawal(@Body params: WithdrawFundsParameters): WithdrawResponse

    /**
     * Takes the same WithdrawFundsParameters as createWithdrawal, so one built value can serve
     * both calls.
     */
    @POST("me/withdrawals/preview")
    suspend fun previewWithdrawal(@Body body: WithdrawFundsParameters): WithdrawFundsPreviewResponse

    @GET("v1/payment-instruments/{type}/{instrumentId}/account-details/metadata/{countryId}")
    suspend fun getBankAccountDetails(
        @Path("type") type: String,
        @Path("instrumentId") instrumentId: String,
        @Path("countryId") countryId: String
    ): BankAccountDetailsResponse

    /**
     * decommissionCheck defaults to true for Kotlin callers that omit it. profileDeterminer has no
     * default, and a null value is left out of the query string.
     */
    @GET("v1/payment-instruments/{type}/metadata/{countryId}")
    suspend fun getPaymentInstrumentFields(
        @Path("type") type: String,
        @Path("countryId") countryId: String,
        @Query("direction") direction: String,
        @Query("decommissionCheck") decommissionCheck: Boolean = true,
        @Query("profileDeterminer") profileDeterminer: Boolean?
    ): PaymentInstrumentFieldsResponse

    /**
     * The map is sent as a flat JSON object of string fields. An error status is returned in the
     * Response rather than thrown, so callers must check isSuccessful.
     */
    @PUT("v1/payment-instruments/{type}/{instrumentId}")
    suspend fun updatePaymentInstrument(
        @Path("type") type: String,
        @Path("instrumentId") instrumentId: String,
        @Body params: Map<String, String>
    ): Response<Unit>

    /**
     * Declares no result type: success yields Unit and an error status throws. The id is a Long
     * here, while the other instrument calls take a String.
     */
    @DELETE("v1/payment-instruments/bank-account/{instrumentId}")
    suspend fun deleteBankAccountInstrument(
        @Path("instrumentId") instrumentId: Long
    )

    /**
     * The APM type is fixed in the path here, unlike addApmInstrument, which takes it as a
     * parameter.
     */
    @DELETE("me/withdrawals/instruments/apm/INTERAC_ETRANSFER/{instrumentId}")
    suspend fun deleteInteracEtransferInstrument(
        @Path("instrumentId") instrumentId: Long
    )

    /**
     * All three inputs go in the query string, while the apm and bank variants below carry theirs
     * in the path.
     */
    @GET("v1/personal-details/mobile-withdrawal/metadata")
    suspend fun getMobileWithdrawalMetadata(
        @Query("profile") profile: String,
        @Query("countryId") countryId: String,
        @Query("operator") operator: String
    ): PersonalDetailsFieldsResponse

    @GET("v1/personal-details/apm-withdrawal/metadata/{profile}/{countryId}")
    suspend fun getApmWithdrawalMetadata(
        @Path("profile") profile: String,
        @Path("countryId") countryId: String
    ): PersonalDetailsFieldsResponse

    @GET("v1/personal-details/bank-withdrawal/metadata/{instrument-id}")
    suspend fun getBankWithdrawalMetadata(
        @Path("instrument-id") instrumentId: String
    ): PersonalDetailsFieldsResponse

    /**
     * instrument picks the path segment; the map body and Response<Unit> result behave as in
     * updatePaymentInstrument.
     */
    @POST("v1/personal-details/{instrument}")
    suspend fun submitPersonalDetails(
        @Path("instrument") instrument: String,
        @Body params: Map<String, String>
    ): Response<Unit>

    @POST("v2/payment-instruments")
    suspend fun addPaymentInstrument(
        @Body params: Map<String, String>
    ): Response<Unit>

    /**
     * Unlike the map-based calls, this one sends a typed request and decodes a typed response.
     */
    @POST("me/withdrawals/instruments/apm/{apmInstrumentType}")
    suspend fun addApmInstrument(
        @Path("apmInstrumentType") apmInstrumentType: String,
        @Body request: AddApmInstrumentRequest
    ): AddApmInstrumentResponse

    companion object {
        const val WITHDRAW_TIMEOUT = 30
    }

    @POST("crypto/v1/withdrawal/preview")
    suspend fun getWithdrawCryptoPreview(
        @Body request: WithdrawCryptoPreviewRequest
    ): WithdrawCryptoPreviewResponse

    /**
     * The trade session id goes in a header, not the body.
     */
    @POST("crypto/v4/withdrawal")
    suspend fun submitWithdrawCrypto(
        @Header("trade-session-id") tradeSessionId: String,
        @Body request: WithdrawCryptoRequest
    ): WithdrawCryptoResponse

    /**
     * Decodes into the same WithdrawCryptoResponse type as submitWithdrawCrypto.
     */
    @POST("crypto/v2/withdrawal/finalize")
    suspend fun finalizeWithdrawCrypto(
        @Body request: WithdrawCryptoFinalizeRequest
    ): WithdrawCryptoResponse

    /**
     * A null cryptoAddress is left out of the query, so the request then carries only the other
     * three parameters.
     */
    @GET("crypto/v2/withdrawal/mining-fee")
    suspend fun getMiningFee(
        @Query("selectedFiatCurrency") selectedFiatCurrency: String,
        @Query("cryptoCurrency") cryptoCurrency: String,
        @Query("network") network: String,
        @Query("cryptoAddress") cryptoAddress: String?
    ): CryptoMiningFeeResponse

}
