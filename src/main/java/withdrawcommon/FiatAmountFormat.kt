package withdrawcommon

import app.util.formatAmount
import java.math.BigDecimal

/**
 * A fiat amount with two decimal places and no currency.
 */
fun formatFiatAmount(amount: BigDecimal): String = formatAmount(amount, null)
