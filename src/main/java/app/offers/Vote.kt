/*
 * Ties a fixture id, chosen option and market to match details.
 */
package app.offers

import app.matchdetails.MatchDetailsUiModel

data class Vote(
    val fixtureUuid: String,
    val voteOption: String,
    val market: String,
    val matchDetailsUiModel: MatchDetailsUiModel
)
