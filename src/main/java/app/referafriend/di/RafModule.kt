/*
 * Builds the objects the Raf feature needs for screen launching, configuration and network calls,
 * keeping no state of its own: each method constructs a new value from its parameters. The
 * companion returned by provideRafActivityCompanion is the input that provideRafNavigation wraps.
 * Both network methods start from shared client parameters and attach an error processor holding a
 * single RafErrorTranslator.
 */
package app.referafriend.di

import android.content.res.Resources
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory
import com.fenretia.wallet.referafriend.data.network.error.RafErrorTranslator
import com.fenretia.wallet.referafriend.domain.repository.RafRepository
import com.fenretia.wallet.referafriend.ui.RafActivity
import com.fenretia.wallet.referafriend.ui.RafNavigator as RafLauncher
import fragment.host.ConsentGate
import fragment.host.FragmentLauncher
import fragment.host.RafConfig
import app.featureflags2.AlwaysOnFlag
import referafriend.data.ReferAFriendRepositoryImpl
import referral.api.ProgramInfoApi

internal class RafModule {

    fun provideRafActivityCompanion() = RafActivity.Companion

    /**
     * The config is always an AlwaysOnFlag instance, and nothing in this method can vary it.
     */
    fun provideRafDataProvider(): RafConfig = AlwaysOnFlag()

    fun provideRafNavigation(
        rafActivityCompanion: RafActivity.Companion
    ): FragmentLauncher {
        return RafLauncher(rafActivityCompanion)
    }

    /**
     * Keeps every default client setting and replaces only errorProcessor, so errors on this
     * client go through RafErrorTranslator.
     */
    fun provideRafNetworkParameters(
        defaultNetworkParameters: NetworkClient.NetworkClientParameters,
        errorProcessorFactory: ErrorProcessorFactory
    ) = defaultNetworkParameters.copy(
        errorProcessor = errorProcessorFactory.createErrorProcessor(
            errorTranslators = listOf(
                RafErrorTranslator()
            )
        )
    )

    fun provideRafContentSource(
        resources: Resources,
        rafRepository: RafRepository
    ): ConsentGate = ReferAFriendRepositoryImpl(resources, rafRepository)

    /**
     * Unlike the parameters method above, this also sets baseUrl to secondaryBaseUrl before
     * Retrofit is built, so ProgramInfoApi calls use that secondary address with the same Raf
     * error translation.
     */
    fun provideRafApi(
        networkClientParameters: NetworkClient.NetworkClientParameters,
        errorProcessorFactory: ErrorProcessorFactory
    ): ProgramInfoApi = networkClientParameters.copy(
        baseUrl = networkClientParameters.secondaryBaseUrl,
        errorProcessor = errorProcessorFactory.createErrorProcessor(
            errorTranslators = listOf(
                RafErrorTranslator()
            )
        )
    ).let(RetrofitFactory::createRetrofit).create(ProgramInfoApi::class.java)
}
