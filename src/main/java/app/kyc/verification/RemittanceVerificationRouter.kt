/*
 * Decides whether a remittance needs identity verification and, if it does, builds the
 * configuration that opens the verification flow. resolve asks the VerificationStateResolver
 * first. Only when it answers yes does buildConfiguration read the session storage and pass those
 * values back to the same resolver.
 */
package app.kyc.verification

import activityresult.CountryCodes
import com.fenretia.wallet.moneytransfer.ui.VerificationStateResolver
import com.fenretia.wallet.risk.api.kyc.model.RequiredRemittanceVerification
import kyc2.KycConfiguration
import session.SessionStorage

class RemittanceVerificationRouter(
    private val sessionStorage: SessionStorage,
    private val moneyTransferKycHelper: VerificationStateResolver,
) {

    sealed class VerificationFlowResult {
        object NotRequired : VerificationFlowResult()
        data class OpenVerificationFlow(val kycConfiguration: KycConfiguration) : VerificationFlowResult()
    }

    fun resolve(requiredRemittanceVerification: RequiredRemittanceVerification): VerificationFlowResult {
        return if (moneyTransferKycHelper.requiresVerification(requiredRemittanceVerification)) {
            val state = buildConfiguration(requiredRemittanceVerification)
            VerificationFlowResult.OpenVerificationFlow(state)
        } else {
            VerificationFlowResult.NotRequired
        }
    }

    /**
     * Session storage must already hold navigationTarget, because the non-null assertion throws a
     * NullPointerException if it is null. The US flag comes from the stored phone number through
     * CountryCodes.isUsTerritory.
     */
    private fun buildConfiguration(requiredRemittanceVerification: RequiredRemittanceVerification): KycConfiguration {
        return moneyTransferKycHelper.resolveVerificationState(
            requiredRemittanceVerification = requiredRemittanceVerification,
            kycStatus = sessionStorage.navigationTarget!!,
            isUsCustomer = CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber()),
        )
    }
}
