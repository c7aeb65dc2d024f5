/*
 * Provides the rate-alert network client. One function derives client parameters with a rate-alert
 * error processor, and the other builds a Retrofit service from whatever parameters it receives.
 * For rate-alert errors to be translated, provideRateAlertApi must receive the parameters returned
 * by provideRateAlertClientParameters.
 */
package exchange2

import app.exchange.api.RateAlertApi
import com.fenretia.wallet.exchange.data.network.error.ExchangeRateAlertErrorTranslator
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters
import com.fenretia.wallet.networking.RetrofitFactory
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory

class ExchangeApiModule {

    /**
     * copy keeps every other field, replaces only the error processor and leaves the passed
     * instance unchanged.
     */
    fun provideRateAlertClientParameters(
        networkClientParameters: NetworkClientParameters,
        errorProcessorFactory: ErrorProcessorFactory,
        exchangeRateAlertErrorTranslator: ExchangeRateAlertErrorTranslator
    ): NetworkClientParameters = networkClientParameters.copy(
        errorProcessor = errorProcessorFactory.createErrorProcessor(listOf(exchangeRateAlertErrorTranslator))
    )

    fun provideRateAlertApi(networkClientParameters: NetworkClientParameters): RateAlertApi {
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(RateAlertApi::class.java)
    }
}
