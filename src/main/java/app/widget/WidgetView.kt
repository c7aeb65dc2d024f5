/*
 * Display contract for a dashboard widget list: paired show and hide calls for widgets, retry,
 * placeholder, details and refresh states, plus scrolling, expanding and collapsing.
 */
package app.widget

import app.auth3.ProgressErrorView
import app.dashboard.widgets2.DashboardWidget

interface WidgetView : ProgressErrorView {
    fun showEmpty()
    fun hideWidgets()
    fun showRetry()
    fun hideRetry()
    fun showPlaceholder()
    fun hidePlaceholder()
    fun scrollToTop()
    fun expandWidgets()
    fun collapseWidgets()
    fun showDetails()
    fun hideDetails()
    fun onWidgetsUpdated()
    fun showWidgets(widgets: List<DashboardWidget>)
    fun hideWidgetsLoading()
    fun showRefreshing()
    fun hideRefreshing()
}
