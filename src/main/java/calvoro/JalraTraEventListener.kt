/*
 * Receives the events a JalraTraView reports, such as clicks, filter choices, paging load states
 * and config changes, and MvpPresenter ties the presenter to that view type.
 */
package calvoro

import androidx.paging.LoadState
import app.betting.PredictionStatus
import app.mvp.MvpPresenter
import app.matchdetails.MatchDetailsUiModel
import app.votes.ActionButton
import app.votes.JalraTraConfig
import com.fenretia.wallet.components.snowflakes.LevelHeaderConfiguration

/**
 * Callbacks for user interactions on the my votes screen
 */
interface JalraTraEventListener : MvpPresenter<JalraTraView> {
    fun onActionButtonClicked(
        actionButton: ActionButton,
        jalraTraConfig: JalraTraConfig
    )
    fun onMatchDetailsClicked(
        matchDetailsUiModel: MatchDetailsUiModel,
        jalraTraConfig: JalraTraConfig
    )

    /**
     * Passes the item count alongside the paging LoadState; filterType and
     * levelHeaderConfiguration are nullable, so implementations must handle either being absent.
     */
    fun onLoadStateChanged(
        state: LoadState,
        itemCount: Int,
        filterType: PredictionStatus?,
        levelHeaderConfiguration: LevelHeaderConfiguration?
    )

    fun onFilterSelected(selectedFilterType: String, jalraTraConfig: JalraTraConfig)

    fun onJalraTraConfigChanged(jalraTraConfig: JalraTraConfig)
}
