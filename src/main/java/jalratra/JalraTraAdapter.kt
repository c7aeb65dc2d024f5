/*
 * Paging RecyclerView adapter that shows Match view states in card holders and forwards taps to a
 * MatchListener. MatchDiffCallback decides whether a row is the same item by comparing ids, and
 * whether it changed by comparing full equality. Each bind gives the holder two lambdas: one
 * passes on the URL and model the holder reports, and the other reports the bound match's own id
 * and details model.
 */
package jalratra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.binding3.CardContainerBinding2
import app.matchdetails.MatchDetailsUiModel
import app.ui.state.ViewState
import jalratra.holders.MatchVotingViewHolder

internal class JalraTraAdapter(private val listener: MatchListener) : PagingDataAdapter<ViewState.Match, MatchVotingViewHolder>(
    MatchDiffCallback
) {
    internal interface MatchListener {
        fun onFixtureSelected(fixtureId: String, matchDetailsUiModel: MatchDetailsUiModel)

        fun onMatchUrlSelected(matchUrl: String, matchDetailsUiModel: MatchDetailsUiModel)
    }

    override fun onBindViewHolder(holder: MatchVotingViewHolder, position: Int) {
        val match = getItem(position)
        // getItem returns null for placeholders that have not loaded yet, so the !! requires that
        // no placeholder is ever bound.
        holder.bind(
            match!!,
            { matchUrl, uiModel -> listener.onMatchUrlSelected(matchUrl, uiModel) },
            { listener.onFixtureSelected(match.id, match.matchDetailsUiModel) }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchVotingViewHolder {
        val binding = CardContainerBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MatchVotingViewHolder(binding)
    }
}

private object MatchDiffCallback : DiffUtil.ItemCallback<ViewState.Match>() {
    override fun areItemsTheSame(oldItem: ViewState.Match, newItem: ViewState.Match): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ViewState.Match, newItem: ViewState.Match): Boolean {
        // Any difference that ViewState.Match equality detects rebinds the same row in place
        // instead of treating it as a new item.
        return oldItem == newItem
    }
}
