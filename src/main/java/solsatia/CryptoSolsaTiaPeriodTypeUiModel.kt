/*
 * Pairs a period type string with the label shown for it.
 */
package solsatia

data class CryptoSolsaTiaPeriodTypeUiModel(
    val periodType: String,
    val label: String
)
