/*
 * Holds up to two match details models, either of which may be null.
 */
package app.lorrilio

import app.matchdetails.MatchDetailsUiModel

data class LorriLioModel(
    val firstMatch: MatchDetailsUiModel?,
    val secondMatch: MatchDetailsUiModel?
)
