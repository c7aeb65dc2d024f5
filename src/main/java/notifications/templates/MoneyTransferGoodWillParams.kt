/*
 * Holds a bonus and a transfer amount, each with its currency, plus a bonus expiry date string.
 */
package notifications.templates

import androidx.annotation.VisibleForTesting
import java.math.BigDecimal

@VisibleForTesting
data class MoneyTransferGoodWillParams(
    val bonusAmount: BigDecimal,
    val bonusCurrency: String,
    val transferAmount: BigDecimal,
    val transferCurrency: String,
    val bonusExpirationDate: String
)
