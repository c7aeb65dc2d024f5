/*
 * Builds dashboard widget UI models from home tile entries, taking each widget's title, and for
 * some tiles a subtitle, from one of eight injected label sources. Tiles with no widget are
 * skipped, so the output can be shorter than the input, and NetworkWidgetMapper matches these same
 * titles to turn models back into tile codes.
 */
package app.dashboard.widgets

import app.analytics.shared.ToggleItem
import app.compliance.ui.LabeledItem
import app.crypto.shared.DataSource
import app.dashboard.domain.WidgetItemUiModel
import app.dashboard.model.HomeTile
import app.loyalty.shared.RemoteConfigSource
import app.merchants.shared.LabelProvider
import app.promotions.shared.DisplayLabel
import app.elsato.shared.MatchScreen
import app.transactions.shared.ConsentChecker
import app.widget2.WidgetItem

class DashboardWidgetMapper(
    private val merchantsSharedApi: LabelProvider,
    private val elsaToSharedApi: MatchScreen,
    private val loyaltySharedApi: RemoteConfigSource,
    private val transactionsSharedApi: ConsentChecker,
    private val rentaNexSharedApi: LabeledItem,
    private val promotionsSharedApi: DisplayLabel,
    private val cryptoSharedApi: DataSource,
    private val belvoLioSharedApi: ToggleItem
) {

    fun toDashboardWidgets(widgetList: List<WidgetItem>): List<WidgetItemUiModel> {
        val dashboardWidgets = mutableListOf<WidgetItemUiModel>()
        // Each tile with a widget appends one model to dashboardWidgets in input order, so a tile
        // code listed twice yields two models with the same title.
        widgetList.mapNotNull { widgetItem ->
            when (widgetItem.code) {
                HomeTile.MERCHANT -> dashboardWidgets.add(WidgetItemUiModel(title = merchantsSharedApi.getLabel()))
                HomeTile.SPORTS_CORNER -> dashboardWidgets.add(WidgetItemUiModel(title = elsaToSharedApi.summary))
                // Only this tile and the two below with subtitles set both fields; every other
                // tile gets a title alone.
                HomeTile.PROMOTIONS_DISABLED -> {
                    dashboardWidgets.add(
                        WidgetItemUiModel(
                            title = promotionsSharedApi.title,
                            subtitle = promotionsSharedApi.subtitle
                        )
                    )
                }
                HomeTile.KNECT -> dashboardWidgets.add(WidgetItemUiModel(title = loyaltySharedApi.label))
                // The config is read once, so the title and subtitle come from the same config
                // object.
                HomeTile.PROMO_GAME -> loyaltySharedApi.config.also {
                    dashboardWidgets.add(WidgetItemUiModel(title = it.title, subtitle = it.subtitle))
                }
                HomeTile.TRN_HISTORY -> dashboardWidgets.add(WidgetItemUiModel(title = transactionsSharedApi.label))
                HomeTile.CRYPTO -> dashboardWidgets.add(WidgetItemUiModel(title = cryptoSharedApi.getKey()))
                // The title comes from getName and the subtitle from getLabel of the same source.
                HomeTile.PROMOTION_CALENDAR -> dashboardWidgets.add(
                    WidgetItemUiModel(
                        title = rentaNexSharedApi.getName(),
                        subtitle = rentaNexSharedApi.getLabel()
                    )
                )
                HomeTile.ANALYTICAL_TOOL -> dashboardWidgets.add(WidgetItemUiModel(title = belvoLioSharedApi.label))
                // These tiles produce no widget, the same as UNKNOWN, and are left out of the
                // result.
                HomeTile.KYC,
                HomeTile.REQUEST_MONEY,
                HomeTile.PROMO_CARDS -> null
                HomeTile.UNKNOWN,
                HomeTile.REFER_A_FRIEND -> null // these types have no dashboard widget
            }
        }
        return dashboardWidgets
    }
}
