/*
 * Builds the Retrofit service interfaces for the crypto features, each by passing the injected
 * NetworkClientParameters to RetrofitFactory.createRetrofit and calling create() for one
 * interface. Most services use the parameters unchanged. Some copy them to append
 * CryptoJsonConverters, to swap in an error processor built from CryptoErrorTranslator, or both,
 * so the injected parameters stay untouched for the others. No provider here carries a scope
 * annotation, so Dagger runs the method and builds a new Retrofit instance whenever the service is
 * requested.
 */
package crypto.di2

import analytics.Logger2
import app.crypto.api.CryptoBalanceWithdrawApi
import app.crypto.api.CryptoBonusApi
import app.crypto.api.CryptoChartRatesApi
import app.crypto.api.CryptoDisclaimersApi
import app.crypto.api.CryptoExchangeApi
import app.crypto.api.CryptoExchangeRatesApi
import app.crypto.api.CryptoFavouritesApi
import app.crypto.api.CryptoFeesApi
import app.crypto.api.CryptoMaintenanceApi
import app.crypto.api.CryptoMarketApi
import app.crypto.api.CryptoMarketApi2
import app.crypto.api.CryptoProductsApi
import app.crypto.api.CryptoProfitApi
import app.crypto.api.CryptoSolsaTiaApi
import app.crypto.api.CryptoRegulatoryApi
import app.crypto.api.CryptoSetupApi
import app.crypto.api.CryptoUserOptionsApi
import app.crypto.api.EvmeBexApi
import app.fxrate.FxRateApi
import com.fenretia.wallet.crypto.data.network.CryptoTriggersService
import com.fenretia.wallet.crypto.data.network.converter.CryptoJsonConverters
import com.fenretia.wallet.crypto.data.network.error.CryptoErrorTranslator
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides

/**
 * Holds no state, and every method takes what it needs as Dagger parameters, so providers can be
 * reordered or added without shared setup.
 */
@Module
class CryptoNetworkModule {

    /**
     * Uses the shared parameters unchanged, so responses go only through the default converters
     * and the default error processing.
     */
    @Provides
    fun provideCryptoMaintenanceApi(
        networkClientParameters: NetworkClient.NetworkClientParameters
    ): CryptoMaintenanceApi {
        // createRetrofit receives the parameters as they are, and nothing here adds a base URL or
        // client, so those come only from NetworkClientParameters.
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(CryptoMaintenanceApi::class.java)
    }

    /**
     * Crypto JSON converters are appended after the default ones, since + yields a new list with
     * the defaults first. Errors go through CryptoErrorTranslator. EvmeBexApi is built the
     * same way.
     */
    @Provides
    fun provideCryptoBalanceWithdrawApi(
        networkClientParameters: NetworkClient.NetworkClientParameters,
        moshi: Moshi,
        crashTracker: Logger2,
        errorProcessorFactory: ErrorProcessorFactory
    ) = RetrofitFactory.createRetrofit(
        networkClientParameters.copy(
            converters = networkClientParameters.converters + listOf(CryptoJsonConverters(crashTracker)),
            errorProcessor = errorProcessorFactory.createErrorProcessor(
                listOf(CryptoErrorTranslator(moshi))
            )
        )
    )
        .create(CryptoBalanceWithdrawApi::class.java)

    /**
     * Adds CryptoJsonConverters but keeps the default error processor, unlike the withdraw and
     * EvmeBex services. The copy leaves the injected parameters unchanged for other providers.
     */
    @Provides
    fun provideCryptoBonusApi(
        crashTracker: Logger2,
        networkClientParameters: NetworkClient.NetworkClientParameters
    ) = RetrofitFactory.createRetrofit(
        networkClientParameters.copy(
            converters = networkClientParameters.converters + listOf(CryptoJsonConverters(crashTracker))
        )
    ).create(CryptoBonusApi::class.java)

    /**
     * Uses the same plain parameters as the maintenance service, so any change to the default
     * converters or error handling reaches this service too.
     */
    @Provides
    fun provideCryptoUserOptionsApi(networkClientParameters: NetworkClient.NetworkClientParameters) =
        RetrofitFactory.createRetrofit(networkClientParameters)
            .create(CryptoUserOptionsApi::class.java)

    /**
     * Follows the same recipe as the bonus service: crypto converters are appended and the default
     * error processing is kept.
     */
    @Provides
    fun provideCryptoDisclaimersApi(
        crashTracker: Logger2,
        networkClientParameters: NetworkClient.NetworkClientParameters
    ): CryptoDisclaimersApi {
        return RetrofitFactory.createRetrofit(
            networkClientParameters.copy(
                converters = networkClientParameters.converters + listOf(CryptoJsonConverters(crashTracker))
            )
        )
            .create(CryptoDisclaimersApi::class.java)
    }

    /**
     * Chart rates also take the appended CryptoJsonConverters. A fresh converter instance is built
     * for each Retrofit and is not shared with the other services.
     */
    @Provides
    fun provideCryptoChartRatesApi(
        crashTracker: Logger2,
        networkClientParameters: NetworkClient.NetworkClientParameters
    ): CryptoChartRatesApi {
        return RetrofitFactory.createRetrofit(
            networkClientParameters.copy(
                converters = networkClientParameters.converters + listOf(CryptoJsonConverters(crashTracker))
            )
        )
            .create(CryptoChartRatesApi::class.java)
    }

    /**
     * Products, exchange rates, favourites, fees and profit all follow the plain pattern below.
     * Moving one of them to crypto converters means copying the parameters as the bonus provider
     * does.
     */
    @Provides
    fun provideCryptoProductsApi(networkClientParameters: NetworkClient.NetworkClientParameters): CryptoProductsApi {
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(CryptoProductsApi::class.java)
    }

    @Provides
    fun provideCryptoExchangeRatesApi(networkClientParameters: NetworkClient.NetworkClientParameters): CryptoExchangeRatesApi {
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(CryptoExchangeRatesApi::class.java)
    }

    @Provides
    fun provideCryptoFavouritesApi(networkClientParameters: NetworkClient.NetworkClientParameters): CryptoFavouritesApi {
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(CryptoFavouritesApi::class.java)
    }

    @Provides
    fun provideCryptoFeesApi(networkClientParameters: NetworkClient.NetworkClientParameters): CryptoFeesApi {
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(CryptoFeesApi::class.java)
    }

    @Provides
    fun provideCryptoProfitApi(networkClientParameters: NetworkClient.NetworkClientParameters): CryptoProfitApi {
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(CryptoProfitApi::class.java)
    }

    /**
     * CryptoMarketApi and CryptoMarketApi2 are separate interfaces, each with its own Retrofit
     * instance built from identical parameters.
     */
    @Provides
    fun provideCryptoMarketApi(networkClientParameters: NetworkClient.NetworkClientParameters): CryptoMarketApi {
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(CryptoMarketApi::class.java)
    }

    fun withCryptoConverters(
        defaultNetworkClientParameters: NetworkClient.NetworkClientParameters,
        moshi: Moshi,
        crashTracker: Logger2,
        errorProcessorFactory: ErrorProcessorFactory
    ) = defaultNetworkClientParameters.copy(
        converters = defaultNetworkClientParameters.converters + listOf(CryptoJsonConverters(crashTracker)),
        errorProcessor = errorProcessorFactory.createErrorProcessor(
            listOf(CryptoErrorTranslator(moshi))
        )
    )

    /**
     * Uses plain parameters, with no crypto converters and no crypto error translation.
     */
    @Provides
    fun provideCryptoSolsaTiaApi(networkClientParameters: NetworkClient.NetworkClientParameters): CryptoSolsaTiaApi {
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(CryptoSolsaTiaApi::class.java)
    }

    @Provides
    fun provideCryptoRegulatoryApi(networkClientParameters: NetworkClient.NetworkClientParameters): CryptoRegulatoryApi {
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(CryptoRegulatoryApi::class.java)
    }

    /**
     * Setup calls share the plain configuration, so their errors follow the default processor
     * rather than CryptoErrorTranslator.
     */
    @Provides
    fun provideCryptoSetupApi(networkClientParameters: NetworkClient.NetworkClientParameters): CryptoSetupApi {
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(CryptoSetupApi::class.java)
    }

    /**
     * Despite its Service name, this is passed to create() as a Retrofit interface and built
     * exactly like the plain APIs.
     */
    @Provides
    fun provideCryptoTriggersService(networkClientParameters: NetworkClient.NetworkClientParameters): CryptoTriggersService {
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(CryptoTriggersService::class.java)
    }

    @Provides
    fun provideCryptoMarketApi2(networkClientParameters: NetworkClient.NetworkClientParameters): CryptoMarketApi2 {
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(CryptoMarketApi2::class.java)
    }

    /**
     * Repeats the withdraw recipe: the default converters are followed by CryptoJsonConverters,
     * and the factory makes an error processor from a one-element list holding
     * CryptoErrorTranslator.
     */
    @Provides
    fun provideEvmeBexApi(
        networkClientParameters: NetworkClient.NetworkClientParameters,
        moshi: Moshi,
        crashTracker: Logger2,
        errorProcessorFactory: ErrorProcessorFactory
    ) = RetrofitFactory.createRetrofit(
        networkClientParameters.copy(
            converters = networkClientParameters.converters + listOf(CryptoJsonConverters(crashTracker)),
            errorProcessor = errorProcessorFactory.createErrorProcessor(
                listOf(CryptoErrorTranslator(moshi))
            )
        )
    ).create(EvmeBexApi::class.java)

    /**
     * The FX rate API comes from another package but is built here with the unchanged parameters.
     */
    @Provides
    fun provideFxRateApi(networkClientParameters: NetworkClient.NetworkClientParameters): FxRateApi {
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(FxRateApi::class.java)
    }

    /**
     * Replaces only the error processor. Converters stay the defaults, so CryptoJsonConverters is
     * absent and no crash tracker is needed, while errors are translated through
     * CryptoErrorTranslator using the injected Moshi.
     */
    @Provides
    fun provideCryptoExchangeApi(
        moshi: Moshi,
        networkClientParameters: NetworkClient.NetworkClientParameters,
        errorProcessorFactory: ErrorProcessorFactory
    ): CryptoExchangeApi = RetrofitFactory.createRetrofit(
        networkClientParameters.copy(
            errorProcessor = errorProcessorFactory.createErrorProcessor(
                listOf(CryptoErrorTranslator(moshi))
            )
        )
    ).create(CryptoExchangeApi::class.java)
}
