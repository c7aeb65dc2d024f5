/*
 * Maps exact uppercase frequency strings to TradeOrderFrequency values; any other spelling, letter
 * case or unknown value yields null.
 */
package app.events.mapper

import com.fenretia.wallet.business.events.model.TradeOrderFrequency

internal class TradeOrderFrequencyParser {
    fun parseFrequency(frequency: String): TradeOrderFrequency? {
        return when (frequency) {
            "BIWEEKLY" -> TradeOrderFrequency.BIWEEKLY
            "MONTHLY" -> TradeOrderFrequency.MONTHLY
            "WEEKLY" -> TradeOrderFrequency.WEEKLY
            else -> null
        }
    }
}
