/*
 * Presenter contract for a WidgetView: the MvpPresenter base plus eight operations that
 * implementations must supply.
 */
package app.widget

import activityresult.ResultStatus
import app.mvp.MvpPresenter

interface HomeContract : MvpPresenter<WidgetView> {
    fun showHeader()
    fun showResult(result: ResultStatus)
    fun showOverview()
    fun init()
    fun hideOverview()
    fun showLoading()
    fun refreshWidgets()
    fun showError()
}
