/*
 * The adapter works over a list fixed at construction. onCreateViewHolder inflates one
 * ListItemBinding per row, and onBindViewHolder passes the tournament at that position, together
 * with the single shared listener, to Item.bind. The row count is the list size.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ListItemBinding
import league.tournament.ui.LeagueTournamentBottomSheetUiModel

/**
 * The league's tournaments in the picker sheet, one row each. The selected tournament is shown
 * selected; a tap reports the row's tournament to the listener.
 */
class TournamentSheetAdapter(
    private val tournaments: List<LeagueTournamentBottomSheetUiModel>,
    private val listener: Listener,
) : RecyclerView.Adapter<TournamentSheetAdapter.Item>() {

    interface Listener {
        fun onTournamentSelected(tournament: LeagueTournamentBottomSheetUiModel)
    }

    class Item(private val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tournament: LeagueTournamentBottomSheetUiModel, listener: Listener) {
            // Only the listItem view inside the row binding is configured, so its title, selection
            // state and click handler all come from the model.
            with(binding.listItem) {
                setTitle(tournament.name)
                // Selection is read only from the model's flag. A tap does not change it here, so
                // a new list is needed to move the selection.
                isSelected = tournament.isSelected
                // The lambda captures this row's tournament. When a recycled holder is rebound,
                // its old listener is replaced by one for its new tournament.
                setOnClickListener { listener.onTournamentSelected(tournament) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item =
        Item(ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Item, position: Int) {
        holder.bind(tournaments[position], listener)
    }

    override fun getItemCount(): Int = tournaments.size
}
