/*
 * Inputs passed between send-money screens; contactValue and currency are required, while the
 * names, amount and purpose may be null.
 */
package sendmoney

import app.p2p.recipient.TransactionPurposeTranslated
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

data class SendMoneyParams(
    val contactValue: String,
    val firstName: String?,
    val lastName: String?,
    val currency: Currency,
    val amount: BigDecimal?,
    val transactionPurpose: TransactionPurposeTranslated?,
)
