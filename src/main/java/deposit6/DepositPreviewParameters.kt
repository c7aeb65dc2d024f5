package deposit6

import java.math.BigDecimal

/**
 * Parameters for the Deposit Preview operation.
 *
 * @param amount Amount to deposit
 * @param optionType Deposit tab through which user initiated the deposit
 * @param instrumentType Selected deposit method instrument type
 * @param instrumentId Selected deposit method instrument id
 * @param additionalInstrumentData Additional data required for selected deposit method
 * @param purpose Customer intention for deposit
 * @param successUrl Deposit result url page where deposit payload will be sent on success
 * @param failureUrl Deposit result url page where deposit payload will be sent on failure
 * @param accountCurrency selected account currency
 * @param designatedMerchantId designated merchant id
 * @param processingCurrency user selected processing currency
 */
data class DepositPreviewParameters(
    val amount: BigDecimal,
    val optionType: OptionType,
    val instrumentType: FundsSourceType,
    val instrumentId: String,
    val successUrl: String,
    val failureUrl: String,
    val legalEntity: String,
    val purpose: String?,
    val additionalInstrumentData: Map<String, Any>?,
    val accountCurrency: String,
    val designatedMerchantId: String,
    val processingCurrency: String?,
)
