/*
 * Fetches the deposit option for the chosen type from the repository, suspending until it returns.
 * It then joins the option's instrument types with the presenter's legal entity name, the card id,
 * amount, purpose details and validity flag into DepositAmountFlowParams, and hands them to
 * navigateToStep for the given step.
 */
package com.fenretia.wallet.deposit.ui.amount

import com.fenretia.wallet.deposit.ui.DepositStep
import app.deposit.amount.PurposeDetails
import deposit3.DepositAmountFlowParams
import deposit6.OptionType

suspend fun DepositAmountPresenter.loadDepositOptionAndNavigate(
    depositOptionType: OptionType,
    purposeDetails: PurposeDetails,
    cardId: String,
    amount: String,
    selectedDepositSubOptionId: String,
    isAmountValid: Boolean,
    step: DepositStep
) {
    depositOptionsRepository.getDepositOption(depositOptionType).also { depositOption ->
        val introShownAtThisScreenLegalEntity = legalEntity.name
        val isGamblingPurpose = purposeDetails.isGambling
        val purpose = purposeDetails.purpose
        val purposeOptions = purposeDetails.purposeOptions
        val instrumentType = depositOption.instrumentType
        // The card id is sent on as the instrument id.
        val instrumentIdField = cardId
        val legalEntity = introShownAtThisScreenLegalEntity
        val isGambling = isGamblingPurpose
        val instrumentId = instrumentIdField
        val paymentOptionInstrumentType = depositOption.paymentOptionInstrumentType
        navigateToStep(
            step,
            DepositAmountFlowParams(
                option = depositOptionType,
                instrumentType = instrumentType,
                legalEntity = legalEntity,
                instrumentId = instrumentId,
                amount = amount,
                isGambling = isGambling,
                purpose = purpose,
                purposeOptions = purposeOptions,
                selectedDepositSubOptionId = selectedDepositSubOptionId,
                paymentOptionInstrumentType = paymentOptionInstrumentType,
                isAmountValid = isAmountValid
            )
        )
    }
}
