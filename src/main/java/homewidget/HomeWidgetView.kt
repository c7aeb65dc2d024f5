/*
 * Calls the presenter makes to show content, empty or error states.
 */
package homewidget

import app.auth3.ProgressErrorView
import app.homewidget.HomeWidgetAnalyticsUiModel

interface HomeWidgetView : ProgressErrorView {
    fun showWidget(uiModel: HomeWidgetAnalyticsUiModel)
    fun showEmpty()
    fun openBelvoLio()
    fun showError()
}
