/*
 * Holds income, spending and net cashflow totals for one currency. netCashflow is stored as given
 * and is not derived here from the other two.
 */
package app.cashflow

import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal
import java.util.Calendar

data class HomeWidgetAnalytics(
    val currency: Currency,

    val income: BigDecimal,

    val spending: BigDecimal,

    val netCashflow: BigDecimal,

    val dayInTargetMonth: Calendar?
)
