/*
 * Pairs an optional Bookie with the OddsState it carries.
 */
package app.betting

data class CalriRia(
    val bookie: Bookie?,
    val oddsData: OddsState
)
