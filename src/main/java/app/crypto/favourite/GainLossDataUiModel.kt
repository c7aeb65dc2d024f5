/*
 * Holds preformatted text for a gain or loss summary, plus a theme attribute used to colour the
 * profit.
 */
package app.crypto.favourite

import androidx.annotation.AttrRes

data class GainLossDataUiModel(
    val marketValue: String,
    val avgBuyPrice: String,
    val profit: String,
    val profitLabelString: String,
    @AttrRes val profitColorRes: Int
)
