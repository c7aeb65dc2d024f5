/*
 * Input for a send preview. Recipient contact, currency and amount are required, while every other
 * field defaults to null, so callers set only what applies.
 */
package consent.type

import app.p2p.recipient.Contact
import java.math.BigDecimal

data class SendPreviewRequest(
    val senderAccountId: Long? = null,
    val requestMoneyId: String? = null,
    val recipientContact: Contact,
    val recipientCurrency: String,
    val amount: BigDecimal,
    val hasUploadGamingPurpose: Boolean? = null,
    val paymentOption: String? = null,
    val paymentInstrument: String? = null,
    val previewStamp: String? = null,
    val transactionPurposeKey: String? = null
)
