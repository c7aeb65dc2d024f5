/*
 * Builds the redirection settings for a deposit from the chosen deposit option and the upload
 * response.
 */
package app.deposit.flow

import redirection.RedirectionConfig
import deposit3.DepositAmountFlowParams
import deposit6.BankDepositOption
import deposit6.DepositFundsUpload

internal class DepositRequestFactory {
    /**
     * The option type is passed on as the payment option, and the instant-transfer flag is true
     * only when that type equals INSTANT_BANK_TRANSFER.
     */
    fun toDepositRequest(depositAmountFlowParams: DepositAmountFlowParams, depositFundsUpload: DepositFundsUpload) =
        RedirectionConfig(
            responseId = depositFundsUpload.id,
            paymentOption = depositAmountFlowParams.depositOptionType,
            isInstantBankTransfer = BankDepositOption.INSTANT_BANK_TRANSFER == depositAmountFlowParams.depositOptionType,
            redirection = depositFundsUpload.redirection,
        )
}
