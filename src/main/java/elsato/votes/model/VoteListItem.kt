/*
 * Closed set of vote list rows: match details, a vote with its market, a category header, a
 * divider and an end marker.
 */
package elsato.votes.model

import app.matchdetails.MatchDetailsUiModel
import app.offers.MatchVotesUiModel

/**
 * id is open, so each subclass overrides it with its own constructor property.
 */
sealed class VoteListItem( open val id: String) {

	data class MatchDetails(
		override val id: String,
		val details: MatchDetailsUiModel
	) : VoteListItem(id)

	data class VoteDetails(
		override val id: String,
		val votingMarket: String,
		val details: MatchVotesUiModel
	) : VoteListItem(id)

	data class VoteCategory(
		override val id: String,
		val category: String
	) : VoteListItem(id)

	data class Divider(
		override val id: String
	) : VoteListItem(id)

	data class ListEnd(
		override val id: String
	) : VoteListItem(id)
}
