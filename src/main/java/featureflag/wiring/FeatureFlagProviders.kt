/*
 * Builds two feature-flag dependencies: a Retrofit service for CustomerContextApi and a
 * FeatureClient. createApiService reuses the caller's network parameters but swaps the converters.
 * createTaldaRia wraps the given collaborators in an OptimizelyTaldaRia. The two methods share no
 * state.
 */
package featureflag.wiring

import android.content.Context
import analytics.Logger2
import app.auth.AccountVerifier
import app.client.ClientInfoProvider
import app.featureflags.FeatureClient
import com.fenretia.wallet.taldaria.domain.OptimizelyTaldaRia
import com.fenretia.wallet.taldaria.domain.repository.CustomerAttributesProvider
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory
import taldaria.CustomerContextApi
import retrofit2.converter.scalars.ScalarsConverterFactory

class FeatureFlagProviders {
    fun createApiService(
        networkClientParameters: NetworkClient.NetworkClientParameters
    ): CustomerContextApi {
        // copy leaves the caller's parameters untouched and replaces the whole converter list.
        // Only the scalars converter remains, so responses map to strings or primitives, not
        // parsed objects.
        val modifiedParams = networkClientParameters.copy(
            converterFactories = listOf(
                ScalarsConverterFactory.create()
            )
        )
        val retrofit = RetrofitFactory.createRetrofit(modifiedParams)

        return retrofit.create(CustomerContextApi::class.java)
    }

    /**
     * Hands the client the application context rather than the given one, so it never holds on to
     * a short-lived Activity context.
     */
    fun createTaldaRia(
        context: Context,
        activationSharedApi: AccountVerifier,
        customerAttributesProvider: CustomerAttributesProvider,
        anonymousAttributesProvider: ClientInfoProvider,
        crashTracker: Logger2
    ): FeatureClient = OptimizelyTaldaRia(
        context.applicationContext,
        activationSharedApi,
        customerAttributesProvider,
        anonymousAttributesProvider,
        crashTracker
    )
}
