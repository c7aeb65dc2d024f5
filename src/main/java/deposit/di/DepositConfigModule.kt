/*
 * Supplies a DepositRemoteConfig built on the given FeatureClient.
 */
package deposit.di

import app.featureflags.FeatureClient
import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig

class DepositConfigModule {
    open fun provideDepositRemoteConfig(taldaRiaFacade: FeatureClient) =
        DepositRemoteConfig(taldaRiaFacade = taldaRiaFacade)
}
