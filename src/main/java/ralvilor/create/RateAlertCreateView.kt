/*
 * Receives the rate alert tab items, once to show and later to refresh, and the position of the
 * selected tab.
 */
package ralvilor.create

import app.auth3.ProgressErrorView
import app.filters.ContentSwitcherItem

interface RateAlertCreateView : ProgressErrorView {
    fun showTabItems(tabItems: List<ContentSwitcherItem>)
    fun updateTabItems(tabItems: List<ContentSwitcherItem>)
    fun setSelectedTab(position: Int)
}
