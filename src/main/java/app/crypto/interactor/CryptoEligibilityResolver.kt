/*
 * Decides whether crypto appears on the lite dashboard: the PIN must be enabled and no required
 * action may fall under the FCA_FINPROM regulation.
 */
package app.crypto.interactor

import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository
import app.compliance.RegulationType
import app.compliance.RequiredAction
import session.SessionStorage

class CryptoEligibilityResolver(
    private val sessionStorage: SessionStorage,
    private val regulatoryRepository: CryptoRegulatoryRepository,
) {

    suspend fun isCryptoAvailableOnLiteDashboard(): Boolean {
        // If fetching the actions throws, an empty list is used, so the result then depends only
        // on the PIN setting.
        val requiredActions = runCatching {
            regulatoryRepository
                .getOnlyAllRequiredActions()
        }.getOrDefault(emptyList())
        return sessionStorage.isPinEnabled && hasNoFcaFinpromActions(requiredActions)
    }

    private fun hasNoFcaFinpromActions(requiredActions: List<RequiredAction>): Boolean {
        return requiredActions.none { it.regulation == RegulationType.FCA_FINPROM }
    }
}
