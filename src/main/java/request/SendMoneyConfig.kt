/*
 * Carries the summary state, the recipient and the optional send parameters together. Only state
 * and recipient are required, and every other field defaults to null.
 */
package request

import app.p2p.recipient.Recipient2
import com.fenretia.wallet.p2p.data.network.model.ConsentRequestParameters
import com.fenretia.wallet.p2p.ui.send.summary.SummaryState

data class SendMoneyConfig(
    val state: SummaryState,
    val senderAccountId: Long? = null,
    val recipient: Recipient2,
    val requestMoneyId: String? = null,
    val paymentOption: String? = null,
    val paymentInstrument: String? = null,
    val hasUploadGamingPurpose: Boolean? = null,
    val cvv: String? = null,
    val deviceFingerprintId: String? = null,
    val consents: List<ConsentRequestParameters>? = null,
)
