/*
 * Bundles the inputs for a funds upload: amount, option type, instrument, success and failure
 * URLs, and device and merchant identifiers. It also carries nullable CVV, purpose, extra data,
 * consents and browser data.
 */
package deposit6

import authentication.BrowserData
import java.math.BigDecimal

data class FundsUploadParameters(
    val amount: BigDecimal,
    val optionType: OptionType,
    val instrumentId: String,
    val successUrl: String,
    val failureUrl: String,
    val cvv: String?,
    val purpose: String?,
    val additionalInstrumentData: Map<String, Any>?,
    val deviceFingerprintId: String,
    val accountCurrency: String,
    val designatedMerchantId: String,
    val consents: List<Consent>?,
    val browserData: BrowserData?
)
