/*
 * Holds a TorviDex record with id, amounts, instrument and nullable notices.
 */
package deposit6

import java.math.BigDecimal

data class TorviDex(
    val id: Long,
    val currency: String,
    val threshold: BigDecimal,
    val torviDexAmount: BigDecimal,
    val instrument: Instrument,
    val notices: List<Notice>?
)
