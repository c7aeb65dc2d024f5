/*
 * Turns the tile codes of a WidgetsHolder into dashboard widgets. Static widgets come before
 * active ones, and the order within each list is kept.
 */
package widgets.mapping

import app.dashboard.model.HomeTile
import app.dashboard.widgets2.DashboardWidget
import app.widget2.WidgetItem
import app.widget2.WidgetsHolder

class WidgetMapper {
    fun getWidgets(widgetsHolder: WidgetsHolder): List<DashboardWidget> {
        // List concatenation keeps duplicates, so a code present in both lists gives two entries.
        return mapWidgetTypes(widgetsHolder.staticWidgets + widgetsHolder.activeWidgets)
    }

    private fun mapWidgetTypes(widgets: List<WidgetItem>): MutableList<DashboardWidget> {
        val entryList= mutableListOf<DashboardWidget>()
        for (element in widgets) {
            // This when has no else branch, so every HomeTile value needs its own mapping.
            // PROMOTIONS_DISABLED maps to PROMOTIONS, and UNKNOWN gives null and is skipped. For
            // example, static [KYC] and active [CRYPTO, UNKNOWN] give [KYC, CRYPTO].
            val dashboardWidget = when (element.code) {
                HomeTile.PROMO_CARDS -> DashboardWidget.PROMO_CARDS
                HomeTile.KYC -> DashboardWidget.KYC
                HomeTile.REQUEST_MONEY -> DashboardWidget.REQUEST_MONEY
                HomeTile.MERCHANT -> DashboardWidget.MERCHANT
                HomeTile.SPORTS_CORNER -> DashboardWidget.SPORTS_CORNER
                HomeTile.PROMOTIONS_DISABLED -> DashboardWidget.PROMOTIONS
                HomeTile.KNECT -> DashboardWidget.KNECT
                HomeTile.TRN_HISTORY -> DashboardWidget.TRN_HISTORY
                HomeTile.CRYPTO -> DashboardWidget.CRYPTO
                HomeTile.PROMOTION_CALENDAR -> DashboardWidget.PROMO_CALENDAR
                HomeTile.REFER_A_FRIEND -> DashboardWidget.RAF
                HomeTile.PROMO_GAME -> DashboardWidget.PROMO_GAME
                HomeTile.ANALYTICAL_TOOL -> DashboardWidget.ANALYTICAL_TOOL
                HomeTile.UNKNOWN -> null
            }
            if (dashboardWidget != null) {
                entryList.add(dashboardWidget)
            }
        }
        return entryList
    }
}
