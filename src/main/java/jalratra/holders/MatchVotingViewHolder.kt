package jalratra.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.CardContainerBinding2
import app.matchdetails.MatchDetailsListItemView
import app.matchdetails.MatchDetailsUiModel
import app.ui.state.ViewState

/**
 * A voted match: the match card, with the voted market under it. A tap on the card opens the
 * fixture; a tap on the market opens the match page at its URL.
 */
internal class MatchVotingViewHolder(
    private val binding: CardContainerBinding2
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        match: ViewState.Match,
        onMatchUrlSelected: (matchUrl: String, uiModel: MatchDetailsUiModel) -> Unit,
        onFixtureSelected: () -> Unit,
    ) {
        with(binding.cardContainer) {
            setCardContent(
                MatchDetailsListItemView(context).apply {
                    setMatchDetailsListItemUiModel(match.matchDetailsUiModel)
                }
            )
            setContainerContent(
                TextView(context).apply {
                    text = listOfNotNull(match.market.title, match.market.subtitle).joinToString("\n")
                    setOnClickListener {
                        onMatchUrlSelected(match.matchDetailsUrl, match.matchDetailsUiModel)
                    }
                }
            )
            setContainerVisibility(true)
            setOnClickListener { onFixtureSelected() }
            visibility = View.VISIBLE
        }
    }
}
