/*
 * Turns an AnalyticsDimension into the category model shown for it, or into null for UNKNOWN. Each
 * known dimension gets its name as category ID, a fixed drawable, a color from the injected
 * ChartDataProvider and a title read from resources. Four dimensions assemble their description
 * from an intro and two bullet lines, while deposit and withdrawal each use one ready-made string.
 * The mapper keeps no state, so every call reads the resources and the color again.
 */
package app.wallet.dimension

import android.content.res.Resources
import analytics.ui.mapper.ChartDataProvider
import app.analytics.AnalyticsStrings
import app.analytics4.AnalyticsCategoryUiModel
import app.cashflow.AnalyticsDimension
import com.fenretia.wallet.gui.components.R

internal class DimensionItemMapper(
    private val resources: Resources,
    private val colorProvider: ChartDataProvider
) {
    /**
     * Callers must handle a null result. The when has no else branch, so any new
     * AnalyticsDimension value needs a branch here before this compiles.
     */
    fun toItem(dimension: AnalyticsDimension): AnalyticsCategoryUiModel? =
        when (dimension) {
            // categoryId reuses dimension.name, so renaming the value changes the ID that callers
            // see.
            AnalyticsDimension.PREPAID_CARD -> AnalyticsCategoryUiModel(
                categoryId = dimension.name,
                icon = R.drawable.ic_ui_card,
                colorRes = colorProvider.colorForDimension(dimension),
                title = resources.getString(AnalyticsStrings.prepaidCardTitle),
                description = buildString {
                    // The description reads as the intro, a blank line, then one bullet per line,
                    // e.g. "Intro\n\n• First\n• Second".
                    append(resources.getString(AnalyticsStrings.prepaidCardIntro))
                    append("\n\n")
                    append("• ${resources.getString(AnalyticsStrings.prepaidCardBulletOne)}")
                    append("\n")
                    append("• ${resources.getString(AnalyticsStrings.prepaidCardBulletTwo)}")
                }
            )
            // Same layout as the prepaid card branch, with the profile icon and the p2p strings.
            AnalyticsDimension.P2P -> AnalyticsCategoryUiModel(
                categoryId = dimension.name,
                icon = R.drawable.ic_ui_profile,
                colorRes = colorProvider.colorForDimension(dimension),
                title = resources.getString(AnalyticsStrings.p2pTitle),
                description = buildString {
                    append(resources.getString(AnalyticsStrings.p2pIntro))
                    append("\n\n")
                    append("• ${resources.getString(AnalyticsStrings.p2pBulletOne)}")
                    append("\n")
                    append("• ${resources.getString(AnalyticsStrings.p2pBulletTwo)}")
                }
            )
            // WCO takes the merchant icon and the merchant strings.
            AnalyticsDimension.WCO -> AnalyticsCategoryUiModel(
                categoryId = dimension.name,
                icon = R.drawable.ic_ui_merchant,
                colorRes = colorProvider.colorForDimension(dimension),
                title = resources.getString(AnalyticsStrings.merchantTitle),
                description = buildString {
                    append(resources.getString(AnalyticsStrings.merchantIntro))
                    append("\n\n")
                    append("• ${resources.getString(AnalyticsStrings.merchantBulletOne)}")
                    append("\n")
                    append("• ${resources.getString(AnalyticsStrings.merchantBulletTwo)}")
                }
            )
            // Crypto follows the same intro-plus-two-bullets layout.
            AnalyticsDimension.CRYPTO -> AnalyticsCategoryUiModel(
                categoryId = dimension.name,
                icon = R.drawable.ic_ui_crypto,
                colorRes = colorProvider.colorForDimension(dimension),
                title = resources.getString(AnalyticsStrings.cryptoTitle),
                description = buildString {
                    append(resources.getString(AnalyticsStrings.cryptoIntro))
                    append("\n\n")
                    append("• ${resources.getString(AnalyticsStrings.cryptoBulletOne)}")
                    append("\n")
                    append("• ${resources.getString(AnalyticsStrings.cryptoBulletTwo)}")
                }
            )
            // Deposit and withdrawal take their whole description from a single string resource,
            // with no bullet layout.
            AnalyticsDimension.DEPOSIT -> AnalyticsCategoryUiModel(
                categoryId = dimension.name,
                icon = R.drawable.ic_ui_deposit,
                colorRes = colorProvider.colorForDimension(dimension),
                title = resources.getString(AnalyticsStrings.depositTitle),
                description = resources.getString(AnalyticsStrings.depositDescription)
            )
            AnalyticsDimension.WITHDRAWAL -> AnalyticsCategoryUiModel(
                categoryId = dimension.name,
                icon = R.drawable.ic_ui_withdraw,
                colorRes = colorProvider.colorForDimension(dimension),
                title = resources.getString(AnalyticsStrings.withdrawalTitle),
                description = resources.getString(AnalyticsStrings.withdrawalDescription)
            )
            // UNKNOWN produces no item rather than a placeholder.
            AnalyticsDimension.UNKNOWN -> null
        }
}
