/*
 * Base presenter for sport game views that holds the usage-event interactor for subclasses through
 * getUsageEventInteractor and forwards a chosen sport to the view.
 */
package com.fenretia.wallet.elsato.ui.base

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import app.betting.SportType
import g70.SportGamesView
import app.auth3.ModelProvider as PresenterFacade

abstract class BaseSportGamesPresenter<V : SportGamesView> protected constructor(private val elsaToUsageEventInteractor: ElsaToUsageEventInteractor, presenterFacade: PresenterFacade) :
    BasePresenter<V>(presenterFacade) {

    protected fun getUsageEventInteractor(): ElsaToUsageEventInteractor {
        return elsaToUsageEventInteractor
    }

    /**
     * Open so subclasses can add work; the default only asks the view to show the sport.
     */
    open fun selectSport(sport: SportType) {
        applyOnView { it.showSelectedSport(sport) }
    }
}
