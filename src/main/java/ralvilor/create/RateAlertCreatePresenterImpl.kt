/*
 * Drives the tab strip of the rate alert creation screen from the RateAlertTabItem entries. init
 * shows the tabs with TARGET_RATE selected. selectTab turns a tab id into a position for the view.
 * onPageSelected rebuilds the items so that the selected tab follows the page being shown.
 */
package ralvilor.create

import android.content.res.Resources
import app.auth3.ModelProvider
import app.filters.ContentSwitcherItem
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.ralvilor.ui.create.model.RateAlertTabItem

class RateAlertCreatePresenterImpl(
    private val resources: Resources,
    presenterFacade: ModelProvider,
) : BasePresenter<RateAlertCreateView>(presenterFacade), RateAlertCreatePresenter {

    override fun init() {
        analyticsTracker.trackEvent("smt_rate_alerts_create_new")

        val tabItems = buildTabItems(RateAlertTabItem.TARGET_RATE.position)
        applyOnView {
            showTabItems(tabItems)
        }
    }

    override fun selectTab(tabId: String) {
        applyOnView {
            setSelectedTab(RateAlertTabItem.positionOf(tabId))
        }
    }

    override fun onPageSelected(position: Int) {
        val tabItems = buildTabItems(position)
        applyOnView {
            updateTabItems(tabItems)
        }
    }

    /**
     * Tabs are ordered by each entry's position, not by declaration order. isSelected is true only
     * for the entry whose position equals selected, so a position that no entry has leaves every
     * tab unselected.
     */
    private fun buildTabItems(selected: Int): List<ContentSwitcherItem> {
        return RateAlertTabItem
            .entries
            .sortedWith(PositionComparator())
            .map { rateAlertType ->
                ContentSwitcherItem(
                    id = rateAlertType.id,
                    text = resources.getString(rateAlertType.title),
                    isSelected = rateAlertType.position == selected,
                    false
                )
            }
    }

    private class PositionComparator : Comparator<RateAlertTabItem> {
        override fun compare(o1: RateAlertTabItem, o2: RateAlertTabItem): Int =
            compareValues(o1.position, o2.position)
    }
}
