/*
 * Presenter contract that has the resilience view show or hide its card.
 */
package dashboard.resilience

import app.mvp.MvpPresenter

interface ResiliencePresenter : MvpPresenter<ResilienceView> {

    fun showResilienceCard()

}
