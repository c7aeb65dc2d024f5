/*
 * Converts widget selections between network items, sets of tile name strings, WidgetItem entries
 * and UI models. toWidgetNames and toWidgetEntries turn tile codes into plain names and back, and
 * unreadable names become UNKNOWN. toNetworkWidgetItems reverses DashboardWidgetMapper by matching
 * each model's title against the same label sources, so both mappers depend on those sources
 * returning the same text on each call.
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
import com.fenretia.wallet.dashboard.data.network.model.NetworkWidgetItem

class NetworkWidgetMapper(
    private val merchantsSharedApi: LabelProvider,
    private val elsaToSharedApi: MatchScreen,
    private val loyaltySharedApi: RemoteConfigSource,
    private val transactionsSharedApi: ConsentChecker,
    private val rentaNexSharedApi: LabeledItem,
    private val promotionsSharedApi: DisplayLabel,
    private val cryptoSharedApi: DataSource,
    private val belvoLioSharedApi: ToggleItem
) {

    /**
     * valueOf matches constant names exactly and is case-sensitive, so "MERCHANT" gives MERCHANT
     * while "merchant" or an unlisted name throws and is caught as UNKNOWN; null also gives
     * UNKNOWN.
     */
    private fun parseWidgetType(value: String?): HomeTile = try {
        value?.let { HomeTile.valueOf(it) } ?: HomeTile.UNKNOWN
    } catch (ex: IllegalArgumentException) {
        HomeTile.UNKNOWN
    }

    /**
     * A null list gives an empty set, and a tile code that appears twice keeps a single name.
     */
    fun toWidgetNames(networkWidgetItems: List<NetworkWidgetItem>?): Set<String> =
        networkWidgetItems?.map { it.code.name }?.toSet() ?: setOf()

    /**
     * Unreadable names become UNKNOWN entries instead of being dropped, and DashboardWidgetMapper
     * later skips them.
     */
    fun toWidgetEntries(stringSet: Set<String>?): List<WidgetItem> =
        stringSet?.map { WidgetItem(parseWidgetType(it)) } ?: listOf()

    fun toNetworkWidgetItems(widgetItems: List<WidgetItemUiModel>): List<NetworkWidgetItem> {
        val networkWidgets = mutableListOf<NetworkWidgetItem>()
        // Branches are compared with the title in order and the first equal one wins, so if two
        // sources return the same text, the earlier tile is chosen. Subtitles are ignored, and a
        // model with no match adds nothing.
        widgetItems.mapNotNull { widgetItem ->
            when (widgetItem.title) {
                merchantsSharedApi.getLabel() -> networkWidgets.add(NetworkWidgetItem(HomeTile.MERCHANT))
                elsaToSharedApi.summary -> networkWidgets.add(NetworkWidgetItem(HomeTile.SPORTS_CORNER))
                promotionsSharedApi.title -> networkWidgets.add(NetworkWidgetItem(HomeTile.PROMOTIONS_DISABLED))
                loyaltySharedApi.label -> networkWidgets.add(NetworkWidgetItem(HomeTile.KNECT))
                // PROMO_GAME is recognised by the config title alone, even though its model also
                // carries a subtitle.
                loyaltySharedApi.config.title -> networkWidgets.add(NetworkWidgetItem(HomeTile.PROMO_GAME))
                transactionsSharedApi.label -> networkWidgets.add(NetworkWidgetItem(HomeTile.TRN_HISTORY))
                cryptoSharedApi.getKey() -> networkWidgets.add(NetworkWidgetItem(HomeTile.CRYPTO))
                rentaNexSharedApi.getName() -> networkWidgets.add(NetworkWidgetItem(HomeTile.PROMOTION_CALENDAR))
                belvoLioSharedApi.label -> networkWidgets.add(NetworkWidgetItem(HomeTile.ANALYTICAL_TOOL))
                else -> null // no widget matches this title
            }
        }
        return networkWidgets
    }
}
