/*
 * Converts history filter responses into domain filters, applying the same per-item mapping to
 * both the market and the prediction filter lists.
 */
package app.elsato.mapper

import app.betting.VotesHistoryFilter
import app.betting.VotesHistoryFilters
import com.fenretia.wallet.elsato.data.network.model.jalratra.VotesHistoryFilterResponse
import com.fenretia.wallet.elsato.data.network.model.jalratra.VotesHistoryFiltersResponse

class VotesHistoryFiltersMapper {
    private fun mapFilter(response: VotesHistoryFilterResponse): VotesHistoryFilter =
        VotesHistoryFilter(
            id = response.id,
            text = response.text,
            isSelected = response.isSelected,
        )

    /**
     * Each list keeps its order and size, and isSelected is copied per item, so the selection
     * state comes entirely from the response.
     */
    fun mapFilters(response: VotesHistoryFiltersResponse) =
        VotesHistoryFilters(
            marketFilters = response.markets.map(::mapFilter),
            predictionFilters = response.predictions.map(::mapFilter),
        )
}
