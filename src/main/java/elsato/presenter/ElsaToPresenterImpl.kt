/*
 * Turns ElsaTo screen events into view commands through applyOnView and keeps no state of its own.
 * Only the info click also records a usage event, and it sends that event before the view shows
 * its error.
 */
package elsato.presenter

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor

class ElsaToPresenterImpl(
    private val usageEventInteractor: ElsaToUsageEventInteractor,
    presenterFacade: PresenterFacade
) : BasePresenter<ElsaToView>(presenterFacade), ElsaToPresenter {

    override fun init() {
        applyOnView(ElsaToView::showContent)
    }

    override fun onCloseClicked() {
        applyOnView(ElsaToView::hideContent)
    }

    override fun onInfoClicked() {
        sendUsageEvent()
        applyOnView(ElsaToView::showError)
    }

    /**
     * A null position matches neither tab, so it is ignored like every other index.
     */
    override fun onTabSelected(position: Int?) {
        // Only the tabs at positions 0 and 2 switch to the matches view
        if (position == 0 || position == 2) {
            applyOnView(ElsaToView::showMatches)
        }
    }

    private fun sendUsageEvent() {
        usageEventInteractor.trackDashboardOpened()
    }
}
