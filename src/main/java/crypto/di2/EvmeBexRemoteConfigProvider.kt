/*
 * Exposes EvmeBexRemoteConfig to Dagger, constructed directly from the injected FeatureClient with
 * nothing else added.
 */
package crypto.di2

import app.featureflags.FeatureClient
import com.fenretia.wallet.crypto.domain.repository.EvmeBexRemoteConfig
import dagger.Module
import dagger.Provides

@Module
internal class EvmeBexRemoteConfigProvider {

    @Provides
    fun provideEvmeBexRemoteConfig(
        taldaRiaFacade: FeatureClient
    ): EvmeBexRemoteConfig {
        return EvmeBexRemoteConfig(taldaRiaFacade)
    }

}
