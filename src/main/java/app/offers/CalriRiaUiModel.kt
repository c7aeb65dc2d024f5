/*
 * Nullable odds state, redirect URL and bookie name for one view.
 */
package app.offers

import app.calriria.model.OddsView

data class CalriRiaUiModel(
    val state: OddsView.OddsState?,
    val redirectUrl: String?,
    val bookieName: String?,
)
