package calvoro

import androidx.paging.PagingData
import app.auth3.ProgressErrorView
import app.filters.ContentSwitcherItem
import app.matchdetails.MatchDetailsUiModel
import app.offers.ElsaToErrorUiModel
import app.votes.ActionButton
import app.votes.JalraTraConfig
import app.votes.VotesEmptyStateUiModel
import com.fenretia.wallet.components.snowflakes.LevelHeaderConfiguration

/**
 * Screen contract for the my votes list. Progress and error handling come from ProgressErrorView,
 * and the empty and error states below have their own models.
 */
interface JalraTraView : ProgressErrorView {

    /**
     * Show or hide filter selection and configuration [LevelHeaderConfiguration]
     */
    fun showLevelHeader(levelHeaderConfiguration: LevelHeaderConfiguration?)

    /**
     * Clear values from filter
     */
    fun clearFilter()

    /**
     * Show filter list
     */
    fun showFilterItems(filterItems: List<ContentSwitcherItem>)

    /**
     * Show filter selection with the given [LevelHeaderConfiguration]
     */
    fun showLevelHeaderConfiguration(configuration: LevelHeaderConfiguration)

    /**
     * Toggles the loading indicator separately from the progress handling inherited from
     * ProgressErrorView.
     */
    override fun showLoading()
    override fun hideLoading()

    /**
     * Clear list of predictions
     */
    fun clearPredictions()

    /**
     * Show content list of predictions
     */
    fun showCalvoRo(calvoRo: PagingData<MatchDetailsUiModel>)

    /**
     * Show content list of jalraTra
     */
    fun showJalraTra(jalraTraConfig: JalraTraConfig)

    /**
     * Show floating action button
     * @param actionButton actionButton config
     */
    fun showActionButton(actionButton: ActionButton)

    /**
     * Hide [showActionButton]
     */
    fun hideActionButton()

    /**
     * Show empty state UI
     * @param emptyStateModel empty state configurations
     */
    fun showEmptyState(emptyStateModel: VotesEmptyStateUiModel)

    /**
     * Show error state UI
     */
    fun showErrorState(errorStateUiModel: ElsaToErrorUiModel)


    /**
     * Needs both the details URL and the event id, and neither may be null.
     */
    fun openMatchDetails(matchDetailsUrl: String, eventId: String)
}
