package moneytransfer.api

import com.fenretia.wallet.moneytransfer.data.network.model.AddCardParameters
import com.fenretia.wallet.moneytransfer.data.network.model.AddCardResponse
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrumentFieldResponse
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrumentsResponse
import java.math.BigDecimal
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * addPaymentInstrument and createPaymentInstrument both post to smt/v1/payment-instruments. They
 * differ only in the body, typed card parameters versus a free-form field map, and in the response
 * type read back. getPaymentInstruments always sends amount, currency and timestamp, since all
 * three query parameters are non-null.
 */
interface PaymentInstrumentApi {

    /**
     * Add a card as a payment instrument
     */
    @POST("smt/v1/payment-instruments")
    suspend fun addPaymentInstrument(
        @Body addCardParameters: AddCardParameters,
    ): AddCardResponse

    /**
     * Get fields for payment instruments.
     *
     * @param paymentOptionType The payment option type
     * @param country The country code
     */
    @GET("smt/v2/payment-instrument-fields/{paymentOptionType}/{country}")
    suspend fun getPaymentInstrumentFields(
        @Path("paymentOptionType") paymentOptionType: String,
        @Path("country") country: String
    ): List<PaymentInstrumentFieldResponse>

    /**
     * Create a new payment instrument.
     */
    @POST("smt/v1/payment-instruments")
    suspend fun createPaymentInstrument(
        @Body payload: Map<String, String>
    ): PaymentInstrument

    /**
     * Get the payment instruments for a payment option and amount
     */
    @GET("smt/v2/payment-options/{paymentOptionType}/instruments")
    suspend fun getPaymentInstruments(
        @Path("paymentOptionType") paymentOptionType: String,
        @Query("senderAmount") amount: BigDecimal,
        @Query("senderCurrency") currency: String,
        @Query("timestamp") timestamp: String,
    ): PaymentInstrumentsResponse

    /**
     * Get countries for the payment option
     */
    @GET("smt/v1/payment-options/{paymentOptionType}/countries")
    suspend fun getPaymentOptionCountries(
        @Path("paymentOptionType") paymentOptionType: String,
    ): List<String>

}
