/*
 * Immutable exchange rate between two currency identifiers, held as BigDecimal.
 */
package zennonex

import java.math.BigDecimal

data class FxRate(val baseCurrencyId: String, val quoteCurrencyId: String, val rate: BigDecimal)
