/*
 * One chart point pairing a Long date with BigDecimal buy and sell prices.
 */
package app.crypto.model

import java.math.BigDecimal

data class CryptoChartEntry(
    val date: Long,
    val buyPrice: BigDecimal,
    val sellPrice: BigDecimal
)
