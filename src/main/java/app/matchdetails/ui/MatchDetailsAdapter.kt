package app.matchdetails.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding3.CardContainerBinding
import app.matchdetails.MatchDetailsListItemView
import app.matchdetails.MatchDetailsUiModel
import com.fenretia.wallet.components.card.CardWithContainerView

/** An adapter for displaying List of [MatchDetailsUiModel]s */
internal class MatchDetailsAdapter(private val predictionClickListener: MatchDetailsClickListener) : PagingDataAdapter<MatchDetailsUiModel, MatchDetailsAdapter.MatchDetailsViewHolder>(MatchDetailsDiffCallback) {

    /**
     * A null item is a paging placeholder that has not loaded yet, so the row is left unbound.
     */
    override fun onBindViewHolder(holder: MatchDetailsViewHolder, position: Int) {
        getItem(position)?.let(holder::bind)
    }

    /**
     * Only the first payload is checked; a payload that is a model rebinds from it, and anything
     * else, including no payload, falls back to a full bind.
     */
    override fun onBindViewHolder(holder: MatchDetailsViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            !payloads.isEmpty() && payloads[0] is MatchDetailsUiModel -> {
                holder.bind(payloads[0] as MatchDetailsUiModel)
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchDetailsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = CardContainerBinding.inflate(createInflater(parent), parent, false)
        return MatchDetailsViewHolder(binding)
    }

    private fun createInflater(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

    /**
     * Specifies a list of callback methods for handling user click events on list items.
     */
    interface MatchDetailsClickListener {

        /**
         * Invoked when a list item is clicked.
         *
         * @param matchDetailsUiModel [MatchDetailsUiModel] - the object backing the List item.
         */
        fun onPredictionClick(matchDetailsUiModel: MatchDetailsUiModel)
    }

    /** DiffUtil class for populating the list. */
    private object MatchDetailsDiffCallback : DiffUtil.ItemCallback<MatchDetailsUiModel>() {

        override fun areItemsTheSame(oldItem: MatchDetailsUiModel, newItem: MatchDetailsUiModel): Boolean {
            return true
        }

        /**
         * Contents are compared with equals, so any change to a field of the same event, such as
         * its score or status, rebinds it.
         */
        override fun areContentsTheSame(oldItem: MatchDetailsUiModel, newItem: MatchDetailsUiModel): Boolean {
            return oldItem == newItem
        }

        /**
         * The new model is itself the payload that the three-argument onBindViewHolder binds from.
         */
        override fun getChangePayload(oldItem: MatchDetailsUiModel, newItem: MatchDetailsUiModel): Any {
            return newItem
        }
    }

    /**
     * ViewHolder class that represents each row in the matches list.
     *
     * @param binding A reference to the generated [CardContainerBinding] class, which allows access to the views.
     */
    internal inner class MatchDetailsViewHolder(private val binding: CardContainerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(matchDetailsUiModel: MatchDetailsUiModel) {
            val cardView = binding.cardView

            populateCard(cardView, matchDetailsUiModel)
            cardView.setContainerVisibility(false)

            // The listener is replaced on every bind, so a click reports the model bound most
            // recently.
            cardView.setOnClickListener {
                handleClick(this@MatchDetailsAdapter, matchDetailsUiModel, it)
            }
        }

        private fun handleClick(
            adapter: MatchDetailsAdapter,
            matchDetailsUiModel: MatchDetailsUiModel,
            view: View
        ) {
            adapter.predictionClickListener.onPredictionClick(matchDetailsUiModel)
        }

        private fun populateCard(card: CardWithContainerView, matchDetailsUiModel: MatchDetailsUiModel) {
            // A new list item view is built on every bind instead of reusing the card's content.
            val matchDetailsListItemView = MatchDetailsListItemView(card.context).apply {
                setMatchDetailsListItemUiModel(matchDetailsUiModel)
            }

            card.setCardContent(matchDetailsListItemView)
        }
    }
}
