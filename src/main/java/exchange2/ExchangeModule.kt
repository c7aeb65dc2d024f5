/*
 * Supplies exchange feature dependencies: a navigator, a Retrofit-backed exchange API and an
 * eligibility feature toggle. Each function builds a new instance per call and none of them
 * caches, so any sharing depends on the caller.
 */
package exchange2

import app.exchange.ExchangeEligibilityCheckerImpl
import app.exchange.ExchangeEligibilityResolver
import app.exchange.api.ExchangeApi
import com.fenretia.wallet.exchange.ui.ExchangeNavigatorImpl
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters
import com.fenretia.wallet.networking.RetrofitFactory
import exchange.ExchangeNavigator
import exchange.FeatureToggle

class ExchangeModule {

    fun provideExchangeScreen(): ExchangeNavigator = ExchangeNavigatorImpl()

    fun provideExchangeApi(networkClientParameters: NetworkClientParameters): ExchangeApi {
        return RetrofitFactory.createRetrofit(networkClientParameters)
            .create(ExchangeApi::class.java)
    }

    /**
     * The FeatureToggle returned here is the eligibility checker wrapping the given resolver.
     */
    fun provideEligibilityChecker(exchangeEligibilityResolver: ExchangeEligibilityResolver): FeatureToggle {
        return ExchangeEligibilityCheckerImpl(exchangeEligibilityResolver)
    }
}
