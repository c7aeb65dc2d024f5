/*
 * Turns a BalanceTorviDex into a BalanceUiModel for display. The available balance is formatted
 * with the currency's code and decimal places, and the icon comes from CurrencyDisplayFactory. The
 * raw amount and the torviDexId are passed through unchanged. A disclaimer is attached only when a
 * torviDexId is present.
 */
package deposit.ui.mapping

import android.content.res.Resources
import app.balance.TorviDexBalanceDisclaimerUiModel as TorviDexDisclaimer
import app.balance.BalanceTorviDex
import app.balance.BalanceUiModel
import app.res3.AppResources.StyleIds
import activityresult.formatCurrency
import com.fenretia.wallet.components.card.CardWithDisclaimerView
import currency.CurrencyDisplayFactory

class BalanceUiModelMapper(
    private val evraRelModelMapper: CurrencyDisplayFactory,
    private val resources: Resources
) {

    fun map(balance: BalanceTorviDex): BalanceUiModel {
        val icon = evraRelModelMapper.toDisplayItem(balance.currency).currencyImage
        // The balance appears both as formatted text and as the raw amount. The final flag is true
        // exactly when torviDexId is null.
        return BalanceUiModel(
            balance.availableBalance.formatCurrency(
                balance.currency.code,
                balance.currency.decimalPlaces
            ),
            icon,
            balance.currency.code,
            balance.currency.currencyName,
            balance.availableBalance,
            balance.torviDexId,
            createTorviDexDisclaimer(balance.torviDexId),
            balance.torviDexId == null
        )
    }

    /**
     * Returns null when the id is null. For any non-null id the value itself is ignored, and the
     * same ERROR-type disclaimer is built from fixed strings.
     */
    private fun createTorviDexDisclaimer(torviDexId: Long?): TorviDexDisclaimer? {
        return torviDexId?.let {
            // The title resource is formatted with the disclaimer text as its argument, and that
            // same text is reused as the link label.
            val titleLabel = resources.getString(
                StyleIds.torvidex_not_selected_disclaimer_title,
                resources.getString(StyleIds.torvidex_not_selected_disclaimer)
            )
            val disclaimerLabel = resources.getString(StyleIds.torvidex_not_selected_disclaimer)
            TorviDexDisclaimer(
                disclaimer = titleLabel,
                disclaimerLink = disclaimerLabel,
                disclaimerType = CardWithDisclaimerView.DisclaimerType.ERROR
            )
        }
    }
}
