/*
 * Pairs an available balance with its currency, which may be null.
 */
package app.deposit.model

import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

data class BalanceAndCurrencyConfig(
    val currency: Currency?,
    val availableBalance: BigDecimal
)
