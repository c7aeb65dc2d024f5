/*
 * Declares what the overview screen must do: it inherits progress and error handling plus match
 * display, and adds showing, updating and hiding league sections and statistics, showing an error
 * state, and hiding the empty-state image.
 */
package app.overview

import app.auth3.ProgressErrorView
import app.matches.MatchesView
import app.lorrilio.LeagueSectionUiModel
import app.lorrilio.StatisticUiModel
import app.offers.ElsaToErrorUiModel

interface OverviewView : ProgressErrorView, MatchesView {
    // Both parents declare these; the progress one is used.
    override fun showLoading() = super<ProgressErrorView>.showLoading()

    override fun hideLoading() = super<ProgressErrorView>.hideLoading()

    fun showSections(sections: List<LeagueSectionUiModel>, position: Int)
    fun hideSections()
    fun updateSections(sections: List<LeagueSectionUiModel>)
    fun showError(errorStateUiModel: ElsaToErrorUiModel)
    fun showStatistics(statistics: List<StatisticUiModel>)
    fun hideStatistics()
    fun hideEmptyStateImage()
}
