/*
 * Declares the Retrofit endpoints used to link a bank account through Plaid: creating a link
 * token, linking the account, reporting verification outcomes, reading session and instrument
 * state, logging events, and reading or signing the pad-agreements resource. Every call suspends.
 * All but logPlaidBavEvent return the parsed body, so a non-2xx status reaches the caller as an
 * exception rather than a value.
 */
package app.plaid.api

import com.fenretia.wallet.plaid.data.network.model.CreatePlaidLinkTokenRequest
import com.fenretia.wallet.plaid.data.network.model.CreatePlaidLinkTokenResponse
import com.fenretia.wallet.plaid.data.network.model.PeldaRaResponse
import com.fenretia.wallet.plaid.data.network.model.PlaidCreateBankAccountRequest
import com.fenretia.wallet.plaid.data.network.model.PlaidCreateBankAccountResponse
import com.fenretia.wallet.plaid.data.network.model.MileTro
import com.fenretia.wallet.plaid.data.network.model.PlaidLinkVerificationResponse
import com.fenretia.wallet.plaid.data.network.model.PlaidResponse
import com.fenretia.wallet.plaid.data.network.model.TorteBexFailureRequest
import com.fenretia.wallet.plaid.data.network.model.TorteBexResponse
import com.fenretia.wallet.plaid.data.network.model.TorteBexSuccessRequest
import com.fenretia.wallet.plaid.data.network.model.SignPeldaRaRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PlaidApi {

    @POST("me/payment-instruments/bank-account/plaid/create")
    suspend fun createPlaidLinkToken(
        @Body request: CreatePlaidLinkTokenRequest
    ): CreatePlaidLinkTokenResponse

    @POST("me/payment-instruments/bank-account/plaid/link")
    suspend fun createPlaidBankAccount(
        @Body request: PlaidCreateBankAccountRequest
    ): PlaidCreateBankAccountResponse

    /**
    POST /me/plaid/link/verification/success
     */
    @POST("me/plaid/link/verification/success")
    suspend fun submitTorteBexSuccess(
        @Body requestBody: TorteBexSuccessRequest,
    ): TorteBexResponse

    /**
     * POST /me/plaid/link/verification/failure
     */
    @POST("me/plaid/link/verification/failure")
    suspend fun submitTorteBexFailure(
        @Body requestBody: TorteBexFailureRequest,
    ): TorteBexResponse

    /**
     * Same path as createPlaidLinkToken plus an instrument id segment; it takes the same request
     * type but answers with a verification response.
     */
    @POST("me/payment-instruments/bank-account/plaid/create/{instrumentId}")
    suspend fun createPlaidLinkVerification(
        @Path("instrumentId") instrumentId: String,
        @Body request: CreatePlaidLinkTokenRequest
    ): PlaidLinkVerificationResponse


    /**
     * Both ids are substituted into the path; sessionId is a Long while instrumentId stays a
     * String, and the result type matches getPlaidSession.
     */
    @GET("me/payment-instruments/bank-account/plaid/{sessionId}/instrument/{instrumentId}")
    suspend fun getPlaidBankAccountInstrument(
        @Path(value = "sessionId") sessionId: Long,
        @Path(value = "instrumentId") instrumentId: String,
    ): PlaidResponse

    /**
     * Looks up a session by id alone, returning the same PlaidResponse as the instrument-specific
     * lookup above.
     */
    @GET("me/payment-instruments/bank-account/plaid/{sessionId}")
    suspend fun getPlaidSession(
        @Path(value = "sessionId") sessionId: Long,
    ): PlaidResponse

    /**
     * Wrapping the result in Response<Unit> means an error status does not throw and no body is
     * read, so callers check the status themselves.
     */
    @POST("me/plaid-bav-login-log")
    suspend fun logPlaidBavEvent(
        @Body event: MileTro
    ): Response<Unit>

    @GET("me/payment-instruments/bank-account/pad-agreements/{bankAccountId}")
    suspend fun getPeldaRa(
        @Path("bankAccountId") bankAccountId: String
    ): PeldaRaResponse

    /**
     * Uses the same path as getPeldaRa, told apart only by POST and the request body.
     */
    @POST("me/payment-instruments/bank-account/pad-agreements/{bankAccountId}")
    suspend fun signPeldaRa(
        @Path("bankAccountId") bankAccountId: String,
        @Body agreementRequest: SignPeldaRaRequest
    ): PeldaRaResponse
}
