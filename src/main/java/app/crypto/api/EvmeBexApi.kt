/*
 * Declares suspend Retrofit bindings for crypto withdrawals. They cover option, instrument,
 * currency and limit lookups, address and tag validation, mining fee and travel-rule checks,
 * previews, submission and finalization. Several steps have endpoints of different versions side
 * by side, each with its own request or response type. Nothing in the interface enforces the order
 * of calls, so callers must sequence the steps themselves.
 */
package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.CryptoMiningFeeResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.EvmeBexPreviewRequestV2
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.EvmeBexRequestV2
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.ValidateCryptoAddressRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.ValidateDestinationTagRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.WithdrawCryptoFinalizeRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.WithdrawCryptoPreviewRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.WithdrawCryptoRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexCurrencyResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexEligibilityResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexPreviewResponseV2
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexValidationResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.DestinationFieldResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.TravelRuleLimitResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.TravelRuleResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoLimitsResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoPreviewResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawInstrumentsResponse
import java.math.BigDecimal
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EvmeBexApi {

    /**
     * This v1 preview takes WithdrawCryptoPreviewRequest. createWithdrawPreviewV2 uses different
     * request and response types on the v2 path.
     */
    @POST("crypto/v1/withdrawal/preview")
    suspend fun createWithdrawPreview(
        @Body request: WithdrawCryptoPreviewRequest
    ): WithdrawCryptoPreviewResponse

    /**
     * Posts EvmeBexRequestV2 to the v5 path and sends the session id as a header instead of in the
     * body.
     */
    @POST("crypto/v5/withdrawal")
    suspend fun submitWithdraw(
        @Header("trade-session-id") tradeSessionId: String,
        @Body request: EvmeBexRequestV2
    ): WithdrawCryptoResponse

    /**
     * Finalization returns the same WithdrawCryptoResponse type as both submission calls.
     */
    @POST("crypto/v2/withdrawal/finalize")
    suspend fun finalizeWithdraw(
        @Body request: WithdrawCryptoFinalizeRequest
    ): WithdrawCryptoResponse

    /**
     * Retrofit substitutes and encodes accountId into the URL path here. The options and
     * instruments calls send accountId as a query parameter instead.
     */
    @GET("crypto/v1/withdrawal/limits/{accountId}")
    suspend fun getWithdrawLimits(
        @Path("accountId") accountId: String
    ): WithdrawCryptoLimitsResponse

    /**
     * This path and the instruments path lack the crypto/ prefix that most other withdrawal paths
     * use.
     */
    @GET("v2/withdraw/crypto/options")
    suspend fun getWithdrawOptions(
        @Query("accountId") accountId: String
    ): EvmeBexEligibilityResponse

    @GET("v1/withdraw/crypto/instrument")
    suspend fun getWithdrawInstruments(
        @Query("accountId") accountId: String
    ): WithdrawInstrumentsResponse

    /**
     * Both codes are required, and the response lists destination fields for that currency and
     * network pair.
     */
    @GET("crypto/v1/withdrawal/destination-fields")
    suspend fun getDestinationFields(
        @Query("currencyCode") currencyCode: String,
        @Query("networkCode") networkCode: String
    ): List<DestinationFieldResponse>

    @GET("crypto/v1/withdrawal/travel-rule/custodians")
    suspend fun getTravelRuleCustodians(): TravelRuleResponse

    /**
     * Retrofit drops any query parameter whose value is null. If only custodianId is given, the
     * request carries no amount or currency, and a null custodianId is dropped as well.
     */
    @GET("crypto/v1/withdrawal/travel-rule/limit-check")
    suspend fun checkTravelRuleLimit(
        @Query("custodianId") custodianId: String?,
        @Query("fiatAmount") fiatAmount: BigDecimal? = null,
        @Query("fiatCurrency") fiatCurrency: String? = null,
        @Query("cryptoAmount") cryptoAmount: BigDecimal? = null,
        @Query("cryptoCurrency") cryptoCurrency: String? = null
    ): TravelRuleLimitResponse

    @POST("crypto/v2/withdrawal/preview")
    suspend fun createWithdrawPreviewV2(
        @Body request: EvmeBexPreviewRequestV2
    ): EvmeBexPreviewResponseV2

    /**
     * Address validation and tag validation decode into the same EvmeBexValidationResponse type.
     */
    @POST("crypto/v3/withdrawal/validate-address")
    suspend fun validateCryptoAddress(
        @Body validateCryptoAddressRequest: ValidateCryptoAddressRequest
    ): EvmeBexValidationResponse

    @POST("crypto/v1/withdrawal/tag/validate")
    suspend fun validateDestinationTag(
        @Body request: ValidateDestinationTagRequest
    ): EvmeBexValidationResponse

    /**
     * When cryptoAddress is null, Retrofit leaves it out of the query string and sends only the
     * other three parameters.
     */
    @GET("crypto/v2/withdrawal/mining-fee")
    suspend fun getMiningFee(
        @Query("selectedFiatCurrency") selectedFiatCurrency: String,
        @Query("cryptoCurrency") cryptoCurrency: String,
        @Query("network") network: String,
        @Query("cryptoAddress") cryptoAddress: String?
    ): CryptoMiningFeeResponse

    /**
     * If the flag is null, the shouldRemoveMaintenanceCurrencies parameter is omitted entirely.
     * Otherwise true or false is sent as text.
     */
    @GET("crypto/v3/withdrawal/currencies")
    suspend fun getWithdrawCurrencies(
        @Query("shouldRemoveMaintenanceCurrencies") shouldRemoveMaintenanceCurrencies: Boolean?
    ): List<EvmeBexCurrencyResponse>

    /**
     * This call takes WithdrawCryptoRequest, while submitWithdraw takes EvmeBexRequestV2.
     * Both need the trade-session-id header.
     */
    @POST("crypto/v4/withdrawal")
    suspend fun submitWithdrawV4(
        @Header("trade-session-id") tradeSessionId: String,
        @Body request: WithdrawCryptoRequest
    ): WithdrawCryptoResponse
}
