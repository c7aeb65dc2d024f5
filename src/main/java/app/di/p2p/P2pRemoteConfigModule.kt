/*
 * Wraps a FeatureClient in a new P2pRemoteConfig each time provideP2pRemoteConfig is called.
 */
package app.di.p2p

import app.featureflags.FeatureClient
import com.fenretia.wallet.p2p.domain.repository.P2pRemoteConfig

class P2pRemoteConfigModule {

    fun provideP2pRemoteConfig(
        taldaRiaFacade: FeatureClient,
    ): P2pRemoteConfig = P2pRemoteConfig(taldaRiaFacade)
}
