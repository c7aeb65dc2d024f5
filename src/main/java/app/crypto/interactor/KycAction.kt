/*
 * Sealed set of KYC-related outcomes, so a when over it can be exhaustive; StartTaxId's submit
 * action may be null.
 */
package app.crypto.interactor

import app.crypto3.TaxIdAction
import kyc2.KycConfiguration

sealed class KycAction {
    data object HasRequiredAction : KycAction()
    data object StartConsent : KycAction()
    data class StartTaxId(val taxIdAction: TaxIdAction.SubmitTaxId?) : KycAction()
    data class StartKyc(val kycConfiguration: KycConfiguration) : KycAction()
    data object ShowKycPending : KycAction()
}
