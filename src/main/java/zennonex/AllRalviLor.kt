/*
 * Immutable pair of RateAlert lists, held separately as target and daily entries.
 */
package zennonex

data class AllRalviLor(val targetRates: List<RateAlert>, val dailyRates: List<RateAlert>)
