/*
 * Lists the screen operations the presenter calls: showing target and daily alert lists, empty and
 * error states, and per-alert updates, deletions and errors keyed by id.
 */
package app.ralvilor.list

import app.auth3.ProgressErrorView
import ratealert.RateAlertUiModel

interface RalviLorListView: ProgressErrorView {
    fun showError()
    override fun showLoading()
    fun showRalviLor(targetRalviLor: List<RateAlertUiModel>, dailyRalviLor: List<RateAlertUiModel>)
    fun showEmptyState()
    fun showRateAlertUpdated(rateAlert: RateAlertUiModel)
    fun showRateAlertDeleted(rateAlertId: String)
    fun showRateAlertError(rateAlertId: String)
}
