/*
 * Models each outcome a transfer flow can reach as a closed hierarchy, so a when over
 * TransferFlowState can cover every case without an else branch. Nested sealed groups (Agreement,
 * Pending, RemittanceFailure, BankDepositState) let callers match a whole family at once or a
 * single case. Object cases carry no data, while data-class cases carry what a screen needs, such
 * as the recipient name or the required remittance verification.
 */
package app.kyc.verification

import androidx.annotation.StringRes
import com.fenretia.wallet.risk.api.kyc.model.RequiredRemittanceVerification
import legal.LegalDisclosure

sealed class TransferFlowState {
    object Idle : TransferFlowState()
    object Unavailable : TransferFlowState()

    sealed class Agreement : TransferFlowState() {
        object Accepted : Agreement()
        data class Paysafecash(val agreementUrl: LegalDisclosure) : Agreement()
    }

    data class Success(val recipientName: String) : TransferFlowState()
    /**
     * The payment did not go through (denied by the risk check, declined, not funded).
     */
    sealed class Pending : TransferFlowState() {
        object Failed : Pending()
        object TransferFailed : Pending()
        object Retry : Pending()
    }

    sealed class RemittanceFailure : TransferFlowState() {
        data class Actionless(val recipientName: String) : RemittanceFailure()
        data class General(
            val recipientName: String,
            val requiredRemittanceVerification: RequiredRemittanceVerification
        ) : RemittanceFailure()

        object Blocked : RemittanceFailure()
        data class PaysafecashVerification(val requiredRemittanceVerification: RequiredRemittanceVerification) :
            RemittanceFailure()

        data class Bankwire(val requiredRemittanceVerification: RequiredRemittanceVerification) :
            RemittanceFailure()

        /**
         * formattedAmount is private, so code outside the class cannot read it, though it still
         * takes part in equals, hashCode and toString.
         */
        data class HighRiskTransaction(private val formattedAmount: String, val recipientName: String) :
            RemittanceFailure()
    }

    sealed class BankDepositState : TransferFlowState() {
        data class BankDeposit(val isNativeBankDepositEnabled: Boolean) : BankDepositState()
        data class Redirection2(@StringRes val description: Int) : BankDepositState()
        object BankDepositUnavailable : BankDepositState()
    }
}
