/*
 * Models match-list rows as either a header carrying a roundId or a content row carrying match
 * details, a URL and a view id.
 */
package elsato.matches

import app.matchdetails.MatchDetailsUiModel

sealed class MatchListItem {

    abstract val title: String

    /**
     * Because this is a var, toggling it changes the row's equals and hashCode.
     */
    abstract var isExpanded: Boolean


    data class Header(
        override val title: String,
        override var isExpanded: Boolean,
        val roundId: Int,
    ) : MatchListItem()

    data class Content(
        override val title: String,
        override var isExpanded: Boolean,
        val matchDetailsUiModel: MatchDetailsUiModel,
        val matchViewUrl: String,
        val viewId: Int,
    ) : MatchListItem()

}
