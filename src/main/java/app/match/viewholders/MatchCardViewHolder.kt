/*
 * Builds a match card from two views created here: a details header as the card content and an
 * odds view as the container content. A tap on the odds buttons opens the match preview, while a
 * tap on the card itself opens match details.
 */
package app.match.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding3.CardWithContainerBinding2
import app.altavex.AltaVexListener
import app.matchdetails.MatchDetailsListItemView
import app.matches.actions.ListItem
import app.calriria.model.OddsView
import app.resources6.ImageIds

internal class MatchCardViewHolder(
    private val binding: CardWithContainerBinding2
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        matchUiModel: ListItem.MatchItem.MatchWithOddsItem,
        contentCallback: AltaVexListener,
    ) {
        with(binding.cardWithContainer) {
            // The header and odds views are built anew on each bind rather than reused from the
            // holder.
            val headerComponent = MatchDetailsListItemView(context).apply {
                setMatchDetailsListItemUiModel(
                    matchUiModel.detailsUiModel
                )
            }
            setCardContent(headerComponent)

            val oddsComponent = OddsView(context).apply {
                // With a null odds state, neither setState nor setContainerVisibility is called.
                if (matchUiModel.odds.state != null) {
                    setState(matchUiModel.odds.state!!)
                    setContainerVisibility(true)
                }
                this.setButtonsClickListener { contentCallback.onMatchPreviewClicked(matchUiModel) }
            }
            setContainerContent(oddsComponent)
            setBackgroundRes(
                ImageIds.imageId
            )

            setOnClickListener {
                contentCallback.onMatchDetailsClicked(
                    matchUiModel.detailsUiModel
                )
            }
            visibility = View.VISIBLE
        }
    }
}
