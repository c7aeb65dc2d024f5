/*
 * Picks at most one next regulatory or KYC step for the user by checking conditions in a fixed
 * order: enforced regulatory actions, then consent, then tax ID submission, then tax ID
 * confirmation. The consent check and the required-actions lookup run concurrently with the KYC
 * status fetch. A KYC verification status is mapped to an action only when a tax ID confirmation
 * is pending. Null means no step applies.
 */
package app.crypto.interactor

import app.crypto.repository.CryptoConsentRepository
import app.crypto3.TaxIdAction
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kyc.KycRepository2
import kyc.KycRules
import kyc2.KycVerificationStatus
import kyc3.KycStatus

class GetRegulatoryActionInteractor(
    private val cryptoRegulatoryRepository: CryptoRegulatoryRepository,
    private val cryptoConsentRepository: CryptoConsentRepository,
    private val kycSharedApi: KycRepository2,
    private val kycStatusHelper: KycRules
) {

    /**
     * Verify ID, verify address and missing compliance details each start KYC with the helper's
     * configuration for the status, pending shows a waiting state, and verified or hidden need no
     * action.
     */
    private fun KycVerificationStatus.toRegulatoryAction(kycStatus: KycStatus): KycAction? {
        return when (this) {
            KycVerificationStatus.KYC_VERIFICATION_VERIFY_ID_STATUS,
            KycVerificationStatus.KYC_VERIFICATION_VERIFY_ADDRESS_STATUS,
            KycVerificationStatus.KYC_VERIFICATION_COMPLIANCE_DETAILS_NOT_PROVIDED_STATUS
                -> KycAction.StartKyc(kycStatusHelper.getKycConfiguration(kycStatus))
            KycVerificationStatus.KYC_VERIFICATION_PENDING_STATUS
                -> KycAction.ShowKycPending
            KycVerificationStatus.KYC_VERIFICATION_VERIFIED_STATUS,
            KycVerificationStatus.KYC_VERIFICATION_HIDDEN_STATUS
                -> null
        }
    }

    /**
     * Derives the verification requirement from the status through the helper, then maps it with
     * the same status.
     */
    private fun KycStatus.toRegulatoryAction(): KycAction? {
        val regulatoryStatus = kycStatusHelper.getKycRequirement(this)
        return regulatoryStatus.toRegulatoryAction(this)
    }

    suspend operator fun invoke(): KycAction? = coroutineScope {
        // This call completes before either async block starts, so it is not overlapped with them.
        val requiredActions = cryptoRegulatoryRepository.getEnforcedOnlyRegulatoryActions()
        val isConsentGranted = async { cryptoConsentRepository.isConsentGranted() }
        val regulatoryActions = async { cryptoRegulatoryRepository.getRequiredActions() }
        // Runs while the consent and required-actions requests are in flight.
        val userKycStatus = kycSharedApi.fetchKycStatus()

        // Awaiting the same Deferred twice returns the same list, and each search keeps only the
        // first action of its type.
        val submitTaxIdAction = regulatoryActions
            .await()
            .firstOrNull() { it is TaxIdAction.SubmitTaxId } as TaxIdAction.SubmitTaxId?
        val taxConfirmIdAction = regulatoryActions
            .await()
            .firstOrNull() { it is TaxIdAction.TaxIdConfirm } as TaxIdAction.TaxIdConfirm?

        return@coroutineScope when {
            // For example, with one enforced action and consent not granted, this branch still
            // wins and returns HasRequiredAction.
            requiredActions.isNotEmpty() -> KycAction.HasRequiredAction
            !isConsentGranted.await() -> KycAction.StartConsent
            submitTaxIdAction != null -> KycAction.StartTaxId(submitTaxIdAction)
            // When the fetched KYC status is null, the result is null even though a confirmation
            // is pending.
            taxConfirmIdAction != null -> userKycStatus?.toRegulatoryAction()
            else -> null
        }
    }
}
