/*
 * Groups one match's details and votes under the match id.
 */
package app.soccer.model

import app.matchdetails.MatchDetailsUiModel
import app.offers.MatchVotesUiModel

data class MatchWidgetUiModel(
    val id: String,
    val matchDetailsUiModel: MatchDetailsUiModel,
    val votesUiModel: MatchVotesUiModel
)
