/*
 * Extends BaseSportGamesPresenter for NFL, answering the SportNflContract callbacks with view
 * actions that are passed through applyOnView.
 */
package com.fenretia.wallet.elsato.ui.nfl

import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import com.fenretia.wallet.elsato.ui.base.BaseSportGamesPresenter
import app.betting.SportType
import nflcontract.SportNflContract
import nflcontract.SportNflView
import app.auth3.ModelProvider as PresenterFacade

class SportNflPresenter(
    elsaToUsageEventInteractor: ElsaToUsageEventInteractor,
    presenterFacade: PresenterFacade
) : BaseSportGamesPresenter<SportNflView>(
    elsaToUsageEventInteractor,
    presenterFacade
), SportNflContract {

    /**
     * Passes SportType.NFL to selectSport inside the applyOnView block.
     */
    override fun selectNfl() {
        applyOnView {
            selectSport(SportType.NFL)
        }
    }

    /**
     * On init the block only calls showGames; no sport is selected here.
     */
    override fun init() {
        applyOnView { showGames() }
    }

}
