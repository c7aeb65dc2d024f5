/*
 * Picks which sign-up screen to open from three stored data-preference flags and a registration
 * config switch. The data-preference check runs first, so it takes priority over the config.
 */
package activation.interactor

import com.fenretia.wallet.activation.domain.repository.ActivationDataStore
import app.activation.repository.FeatureToggle as RegistrationConfig
import app.auth.navigation.SignUpDestination

class ResolveRegistrationNavigationInteractor(
    private val registrationConfig: RegistrationConfig,
    private val activationDataStore: ActivationDataStore,
) {

    suspend operator fun invoke(): SignUpDestination {
        return if (areAnyDataPrefsMissing()) {
            SignUpDestination.DataPreferences
        } else {
            if (registrationConfig.isEnabled()) {
                SignUpDestination.OldRegistration
            } else {
                SignUpDestination.ObroVia(activationDataStore.createDataPrefsConfig())
            }
        }
    }

    /**
     * Returns true when any of the three flags is false. Because `||` short-circuits, the
     * remaining store reads are skipped once one flag is false.
     */
    private suspend fun areAnyDataPrefsMissing(): Boolean {
        return !activationDataStore.isAnalyticsEnabled() ||
            !activationDataStore.isPerformanceEnabled() ||
            !activationDataStore.isTargetingEnabled()
    }
}
