/*
 * Drives the sport tab screen: init shows the resolver's sport ids, then restores a saved tab and
 * selects it, while onSportSelected tracks, stores and then selects each tab the user picks.
 */
package com.fenretia.wallet.elsato.ui

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.shared.utils.StringUtils
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import d70.ElsaToPrefs
import session.SessionStorage
import f70.ElsaToContract
import elsato.presenter.ElsaToView
import p70.ElsaToResolver
import app.auth3.ModelProvider as PresenterFacade

internal class ElsaToPresenter(
    presenterFacade: PresenterFacade,
    private val elsaToResolver: ElsaToResolver,
    private val sessionStorage: SessionStorage,
    private val sharedPrefs: ElsaToPrefs,
    private val elsaToUsageEventInteractor: ElsaToUsageEventInteractor
) : BasePresenter<ElsaToView>(presenterFacade),
    ElsaToContract {

    /**
     * True when the session token is null, empty or only whitespace; it is read fresh from
     * sessionStorage on every access.
     */
    private val isUserAnonymous: Boolean
        get() = StringUtils.isNullOrEmpty(sessionStorage.token) || StringUtils.isBlank(sessionStorage.token)

    /**
     * Tab index passed to getSavedTab in init: 2 for an anonymous session, 0 once a token is
     * present.
     */
    private val logTabIndex: Int
        get() = if (isUserAnonymous) 2 else 0

    /**
     * Maps the given index through elsaToResolver first, so the view receives the resolver's tab
     * index rather than the raw one.
     */
    private fun showSport(logIndex: Int) {
        val index = elsaToResolver.getTabIndex(logIndex)
        applyOnView {
            it.selectSportTab(index)
        }
    }

    override fun onSportSelected(index: Int) {
        elsaToUsageEventInteractor.trackSportSelected(index)
        sharedPrefs.saveSelectedSport(index)
        showSport(index)
    }

    override fun init() {
        val ids = elsaToResolver.getSportIds()
        applyOnView {
            it.showSportIds(ids)
        }

        val tabIndex = sharedPrefs.getSavedTab(logTabIndex)
        applyOnView {
            it.setTab(tabIndex)
        }

        showSport(tabIndex)
    }
}
