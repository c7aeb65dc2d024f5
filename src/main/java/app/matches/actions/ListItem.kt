/*
 * Models the rows of a matches list as one sealed hierarchy, so code that renders or diffs the
 * list can branch over every row kind with an exhaustive when. Each row passes a String id to the
 * base constructor. The rest of each row is display data: plain names, string resource ids, filter
 * options, offers, and match details paired with either votes or odds.
 */
package app.matches.actions

import androidx.annotation.StringRes
import app.filters.ContentSwitcherItem
import app.match.state.OddsUiModel
import app.matchdetails.MatchDetailsUiModel
import app.offers.CalriRiaUiModel
import app.offers.MatchVotesUiModel
import app.offers.OfferUiModel
import app.offers.ElsaToErrorUiModel

/**
 * id is open so each data class can redeclare it in its own primary constructor, which puts id
 * into that class's generated equals, hashCode, toString and copy.
 */
sealed class ListItem(open val id: String) {

    data class StageItem(
        override val id: String,
        val name: String
    ) : ListItem(id)

    data class DisclaimerItem(
        override val id: String,
        @StringRes val textResId: Int
    ) : ListItem(id)

    /**
     * Filter options and odds share one row, so a change to either makes the data class compare
     * unequal.
     */
    data class FiltersItem(
        override val id: String,
        val filterOptions: List<ContentSwitcherItem>,
        val odds: OddsUiModel
    ) : ListItem(id)

    data class CalendarItem(
        override val id: String,
        val items: List<ContentSwitcherItem>
    ) : ListItem(id)

    data class PromotionsItem(
        override val id: String,
        val offers: List<OfferUiModel>
    ) : ListItem(id)

    data class HeaderItem(
        override val id: String,
        @StringRes val titleResId: Int
    ) : ListItem(id)

    data class LeagueItem(
        override val id: String,
        val name: String,
        val country: String,
        val isArrowVisible: Boolean
    ) : ListItem(id)

    /**
     * Sealed, so a when over MatchItem needs only MatchWithVotesItem and MatchWithOddsItem, with no else.
     */
    sealed class MatchItem(override val id: String) : ListItem(id) {

        data class MatchWithVotesItem(
            override val id: String,
            private val leagueName: String,
            val detailsUiModel: MatchDetailsUiModel,
            val votes: MatchVotesUiModel
        ) : MatchItem(id)

        data class MatchWithOddsItem(
            override val id: String,
            val leagueName: String,
            val detailsUiModel: MatchDetailsUiModel,
            val odds: CalriRiaUiModel
        ) : MatchItem(id)
    }

    data class EmptyStateItem(
        override val id: String
    ) : ListItem(id)

    data class ErrorItem(
        override val id: String,
        val errorUiModel: ElsaToErrorUiModel
    ) : ListItem(id)

    data class ListStartItem(override val id: String) : ListItem(id)

    data class ListEndItem(override val id: String) : ListItem(id)

}
