/*
 * Works out which KYC step, if any, applies by asking the regulatory repository for enforced-only
 * actions and for required actions. It returns a tax-ID start action built from a required
 * SubmitTaxId, a generic required-action marker when enforced actions exist, or null when neither
 * applies.
 */
package app.crypto.interactor

import app.crypto3.TaxIdAction
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetWithdrawRegulatoryActionInteractor(
    private val cryptoRegulatoryRepository: CryptoRegulatoryRepository
) {

    suspend fun getWithdrawRegulatoryAction(): KycAction? = coroutineScope {
        val hasRegulatoryActions = cryptoRegulatoryRepository.getEnforcedOnlyRegulatoryActions().isNotEmpty()
        val requiredActions = async { cryptoRegulatoryRepository.getRequiredActions() }

        val submitTaxId = requiredActions.await()
            .filterIsInstance<TaxIdAction.SubmitTaxId>()
            .firstOrNull()

        // The tax-ID case is checked first, so it wins even when enforced actions also exist. Only
        // the first SubmitTaxId found is used.
        when {
            submitTaxId != null -> KycAction.StartTaxId(submitTaxId)
            hasRegulatoryActions -> KycAction.HasRequiredAction
            else -> null
        }
    }
}
