/*
 * Extends BaseSportGamesPresenter for NBA, answering the SportNbaContract callbacks with view
 * actions that are passed through applyOnView.
 */
package com.fenretia.wallet.elsato.ui.nba

import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import com.fenretia.wallet.elsato.ui.base.BaseSportGamesPresenter
import app.betting.SportType
import nbacontract.SportNbaContract
import nbacontract.SportNbaView
import app.auth3.ModelProvider as PresenterFacade

class SportNbaPresenter(
    elsaToUsageEventInteractor: ElsaToUsageEventInteractor,
    presenterFacade: PresenterFacade
) : BaseSportGamesPresenter<SportNbaView>(
    elsaToUsageEventInteractor,
    presenterFacade
), SportNbaContract {

    /**
     * Passes SportType.NBA to selectSport inside the applyOnView block.
     */
    override fun selectNba() {
        applyOnView {
            selectSport(SportType.NBA)
        }
    }

    /**
     * On init the block only calls showGames; no sport is selected here.
     */
    override fun init() {
        applyOnView { showGames() }
    }

}
