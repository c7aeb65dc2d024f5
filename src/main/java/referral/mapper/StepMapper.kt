/*
 * Maps a referral step into a status row according to its completion status. Pending and completed
 * rows carry only a title chosen by step key. Not-completed rows add a description with the
 * required amount and an action: a learn-more link from the step details, or a verify action for
 * account verification. A missing amount does not drop the row; it leaves the description empty.
 */
package referral.mapper

import android.content.res.Resources
import app.referral.Step
import app.referral.StepKey
import app.referral.StepKey.DEPOSIT_TRANSACTIONS
import app.referral.StepKey.KYC_VERIFICATION
import app.referral.StepKey.PPC_MASTERCARD_TRANSACTIONS
import app.referral.StepKey.PPC_VISA_TRANSACTIONS
import app.referral.StepKey.REGISTER_WITH_LINK
import app.referral.StepKey.TRANSFER_FROM_TRANSACTIONS
import app.referral.StepKey.TRANSFER_TO_TRANSACTIONS
import app.referral.StepStatus
import app.referral.model.AccountActionItem
import app.referral.model.ListItem
import dravavex.getDepositAmount
import dravavex.getMastercardTransactionAmount
import dravavex.getRedirectUrl
import dravavex.getTransferFromTransactionAmount
import dravavex.getTransferToTransactionAmount
import dravavex.getVisaTransactionAmount
import referral.R

class StepMapper(
    private val resources: Resources
) {
    /**
     * Each of the three statuses returns a row, so this never gives null.
     */
    fun toStepItem(position: Int, step: Step, currencyId: String) = when (step.status) {
        StepStatus.NOT_COMPLETED -> createNotCompletedStep(position, step.key, step.details, currencyId)
        StepStatus.PENDING -> createPendingStep(position, step.key)
        StepStatus.COMPLETED -> createCompletedStep(position, step.key)
    }

    /**
     * orEmpty turns a null detail, which comes from REGISTER_WITH_LINK or a missing amount, into
     * an empty description.
     */
    private fun createNotCompletedStep(position: Int, stepKey: StepKey, details: Map<String, String>, currencyId: String) =
        ListItem.Status2.NotCompleted(
            position = position,
            title = stepTitle(stepKey),
            description = buildStepDetail(stepKey, details, currencyId).orEmpty(),
            action = buildStepAction(stepKey, details)
        )

    /**
     * Pending and completed rows ignore the details and currency; they show only the title for the
     * step key.
     */
    private fun createPendingStep(position: Int, stepKey: StepKey) = ListItem.Status2.Pending(
        position = position,
        title = stepTitle(stepKey)
    )

    private fun createCompletedStep(position: Int, stepKey: StepKey) = ListItem.Status2.Completed(
        position = position,
        title = stepTitle(stepKey)
    )

    /**
     * Every step key has a fixed title, so the title never depends on the step details.
     */
    private fun stepTitle(stepKey: StepKey): String = when (stepKey) {
        REGISTER_WITH_LINK -> resources.getString(R.string.sign_up_step_title)
        KYC_VERIFICATION -> resources.getString(R.string.verify_account_step_title)
        PPC_VISA_TRANSACTIONS -> resources.getString(R.string.ppc_visa_transaction_step_title)
        PPC_MASTERCARD_TRANSACTIONS -> resources.getString(R.string.ppc_mastercard_transaction_step_title)
        DEPOSIT_TRANSACTIONS -> resources.getString(R.string.deposit_transaction_step_title)
        TRANSFER_TO_TRANSACTIONS -> resources.getString(R.string.transfer_to_transaction_step_title)
        TRANSFER_FROM_TRANSACTIONS -> resources.getString(R.string.transfer_from_transaction_step_title)
    }

    /**
     * Returns null for REGISTER_WITH_LINK, which has no detail text, and for any transaction step
     * whose amount for the currency is missing; KYC_VERIFICATION uses fixed text.
     */
    private fun buildStepDetail(stepKey: StepKey, details: Map<String, String>, currencyId: String): String? {
        return when (stepKey) {
            KYC_VERIFICATION -> resources.getString(R.string.verify_account_step_info)
            REGISTER_WITH_LINK -> null
            PPC_VISA_TRANSACTIONS -> resources.getString(
                R.string.ppc_visa_transaction_step_info,
                details.getVisaTransactionAmount(currencyId) ?: return null
            )
            PPC_MASTERCARD_TRANSACTIONS -> resources.getString(
                R.string.ppc_mastercard_transaction_step_info,
                details.getMastercardTransactionAmount(currencyId) ?: return null
            )
            DEPOSIT_TRANSACTIONS -> resources.getString(
                R.string.deposit_transaction_step_info,
                details.getDepositAmount(currencyId) ?: return null
            )
            TRANSFER_TO_TRANSACTIONS -> resources.getString(
                R.string.transfer_to_transaction_step_info,
                details.getTransferToTransactionAmount(currencyId) ?: return null
            )
            TRANSFER_FROM_TRANSACTIONS -> resources.getString(
                R.string.transfer_from_transaction_step_info,
                details.getTransferFromTransactionAmount(currencyId) ?: return null
            )
        }
    }

    /**
     * Every key except KYC_VERIFICATION gets a learn-more action; a missing redirect URL becomes
     * an empty URL string instead of dropping the action.
     */
    private fun buildStepAction(stepKey: StepKey, details: Map<String, String>): AccountActionItem = when (stepKey) {
        REGISTER_WITH_LINK,
        PPC_VISA_TRANSACTIONS,
        PPC_MASTERCARD_TRANSACTIONS,
        DEPOSIT_TRANSACTIONS,
        TRANSFER_TO_TRANSACTIONS,
        TRANSFER_FROM_TRANSACTIONS -> AccountActionItem.LearnMore(details.getRedirectUrl() ?: "")
        // Verification leads to the verify action and does not read the details map.
        KYC_VERIFICATION -> AccountActionItem.Verify
    }
}
