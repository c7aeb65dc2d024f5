/*
 * Declares the actions the RalviLor list screen can ask of its presenter, bound to
 * RalviLorListView through MvpPresenter.
 */
package app.ralvilor.list

import app.mvp.MvpPresenter
import ratealert.RateAlertUiModel

interface RalviLorListPresenterContract: MvpPresenter<RalviLorListView> {
    fun init()
    fun refreshEmptyState()
    fun setRateAlertEnabled(rateAlert: RateAlertUiModel, isEnabled: Boolean)
    fun trackLoadEvent()
    fun onRateAlertSwipedLeft(rateAlert: RateAlertUiModel)
    fun onRetry()
}
