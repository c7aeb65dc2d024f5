/*
 * Converts analytics type rows into card models. First a single color allocator is built from
 * ChartDataMapper for the whole list. Then each row gets an action from its key, an icon from that
 * action, a formatted amount and its background color from the allocator. The dimension argument
 * affects three things: the palette chosen, the fallback action for unmatched keys, and whether
 * the status image is used.
 */
package analytics.ui.mapper

import app.analytics5.CardUiModel
import app.analytics5.ChartType
import app.cashflow.AnalyticsAction
import app.cashflow.AnalyticsType
import app.cashflow.CashflowType
import app.resources2.ColorResources
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.components.R

class TypeItemMapper(
    private val colorProvider: ChartDataMapper,
    private val amountFormatter: AmountFormatter,
) {

    /**
     * Converts analytics types into UI card models, resolving each type's row action from its API key.
     */
    fun toItems(
        types: List<AnalyticsType>,
        currency: Currency,
        dimension: String?,
        typeKey: CashflowType,
        chartType: ChartType,
    ): List<CardUiModel> {
        // Built once from the full list before mapping, then shared by every row below.
        val colorAllocator = colorProvider.buildChartData(types, typeKey, dimension, chartType)
        // The result keeps the input's order and size, one card per type.
        return types.map { type ->
            val action = type.key.toAnalyticsDimension(dimension)
            CardUiModel(
                amount = type.amount,
                key = type.key,
                action = action,
                title = type.name,
                subtitle = amountFormatter.format(
                    amount = type.amount.toBigDecimal(),
                    currencyId = currency.id,
                    currencyDecimalPlaces = currency.decimalPlaces,
                ),
                icon = action.toIconRes(),
                iconTint = ColorResources.cardIconTint,
                backgroundIconColor = colorAllocator.colorFor(type),
                useStatusImage = action in AnalyticsAction.entries && dimension == null,
            )
        }
    }

    /**
     * Resolves the action kind represented by one analytics row from its key.
     *
     * A missing or unknown key falls back to [AnalyticsAction.UNKNOWN_DIMENSION] without a [dimension],
     * and to [AnalyticsAction.OPTION] with one.
     */
    private fun String?.toAnalyticsDimension(dimension: String?): AnalyticsAction =
        if (dimension == null) {
            // Without a dimension, a key that names an action maps to it directly. For example,
            // "DEPOSIT" gives DEPOSIT, while "FOO" or a null key gives UNKNOWN_DIMENSION.
            this?.let {
                try {
                    AnalyticsAction.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    AnalyticsAction.UNKNOWN_DIMENSION
                }
            } ?: AnalyticsAction.UNKNOWN_DIMENSION
        } else {
            // With a dimension set, a key that matches an action name still maps to that action.
            // Only unmatched keys, such as "FOO", become OPTION.
            this?.let {
                try {
                    AnalyticsAction.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    AnalyticsAction.OPTION
                }
            } ?: AnalyticsAction.OPTION
        }

    /** Maps an [AnalyticsAction] to the appropriate action icon drawable resource. */
    private fun AnalyticsAction.toIconRes(): Int = when (this) {
        AnalyticsAction.SPENDING -> R.drawable.ui_arrow_up_action
        AnalyticsAction.INCOME -> R.drawable.ic_ui_arrow_down_action
        AnalyticsAction.DEPOSIT -> R.drawable.ic_ui_deposit
        AnalyticsAction.WITHDRAWAL -> R.drawable.ic_ui_withdraw
        AnalyticsAction.P2P -> R.drawable.ic_ui_profile
        AnalyticsAction.CRYPTO -> R.drawable.ic_ui_crypto
        AnalyticsAction.OTHER -> R.drawable.ic_ui_change
        AnalyticsAction.WCO -> R.drawable.ic_ui_merchant
        AnalyticsAction.PREPAID_CARD -> R.drawable.ic_ui_card
        // OPTION and UNKNOWN_DIMENSION use the same drawable as OTHER. The when is exhaustive, so
        // a new AnalyticsAction value needs a branch here.
        AnalyticsAction.OPTION, AnalyticsAction.UNKNOWN_DIMENSION -> R.drawable.ic_ui_change
    }
}
