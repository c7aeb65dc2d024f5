/*
 * Models the rows a list screen can show: section headers, filter switchers for markets and
 * predictions, a statistics header, match cards, skeleton placeholders, start and end markers, and
 * an image-and-text message. Each row passes a string id to the sealed base class.
 */
package app.ui.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.betting.VotingMarket
import app.filters.ContentSwitcherItem
import app.matchdetails.MatchDetailsUiModel
import com.fenretia.wallet.components.snowflakes.LevelHeaderConfiguration

// Items are keyed by their class name, except matches which are keyed by their event id.
sealed class ViewState(val id: String) {

    data object MarketsHeader : ViewState(MarketsHeader::class.java.name)
    /**
     * The id ignores filters, so Markets rows with different filter lists still share one id.
     */
    data class Markets(val filters: List<ContentSwitcherItem>) : ViewState(Markets::class.java.name)

    data object PredictionsHeader : ViewState(PredictionsHeader::class.java.name)
    data class Predictions(val filters: List<ContentSwitcherItem>) : ViewState(Predictions::class.java.name)

    data class Statistic(val levelHeaderConfiguration: LevelHeaderConfiguration) : ViewState(Statistic::class.java.name)
    /**
     * The id comes from the event alone, so two Match rows for the same event share an id even if
     * their market or URL differ.
     */
    data class Match(
        val market: VotingMarket,
        val matchDetailsUrl: String,
        val matchDetailsUiModel: MatchDetailsUiModel
    ) : ViewState(matchDetailsUiModel.eventId)

    data object FullSkeleton : ViewState(FullSkeleton::class.java.name)
    data object HistorySkeleton : ViewState(HistorySkeleton::class.java.name)

    data object ListStart : ViewState(ListStart::class.java.name)
    data object ListEnd : ViewState(ListEnd::class.java.name)

    /**
     * Description and button are nullable, so a message can show just an image and a title.
     */
    data class Message(
        @DrawableRes val imageRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int?,
        val messageButton: MessageAction?
    ) : ViewState(Message::class.java.name)

}
