/*
 * Turns each TorviDex paired with its Currency into a TorviDexUiModel for display. Threshold and
 * deposit amounts are formatted with the currency's id and decimal places. The payment method
 * comes from the instrument label, and notices become tags.
 */
package torvidex

import activityresult.formatCurrency
import torvidex.model.TorviDexUiModel
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.tag.TagUiModel
import com.fenretia.wallet.components.tag.TagView
import currency.CurrencyDisplayFactory
import deposit6.TorviDex
import deposit6.Notice
import deposit6.NoticeAccent

class TorviDexUiMapper(
    private val evraRelModelMapper: CurrencyDisplayFactory
) {

    /**
     * Output order follows the map's iteration order, one model per entry; an empty map gives an
     * empty list.
     */
    fun toUiModels(autoDeposits: Map<TorviDex, Currency>): List<TorviDexUiModel> =
        autoDeposits.map { (item, currency) ->
            item.toTorviDexUiModel(currency)
        }

    private fun TorviDex.toTorviDexUiModel(
        currency: Currency
    ): TorviDexUiModel =
        TorviDexUiModel(
            id = this.id,
            currency = evraRelModelMapper.toDisplayItem(currency),
            balanceThresholds = this.threshold
                .formatCurrency(currency.id, currency.decimalPlaces),
            torviDexAmount = this.torviDexAmount
                .formatCurrency(currency.id, currency.decimalPlaces),
            paymentMethod = this.instrument.label,
            notices = this.notices?.mapNotNull { notice ->
                notice.toNoticeTag()
            }
        )

    /**
     * Notices with an UNKNOWN accent return null, so the mapNotNull above drops them from the tag
     * list.
     */
    private fun Notice.toNoticeTag(): TagUiModel? =
        if (this.accent == NoticeAccent.UNKNOWN) null
        else TagUiModel(
            text = this.label,
            status = this.accent.toTagStatus()
        )

    private fun NoticeAccent.toTagStatus(): TagView.Status =
        when (this) {
            // AFFIRMATIVE notices render as a filled secondary tag; NEGATORY ones are neutral.
            NoticeAccent.AFFIRMATIVE -> TagView.Status.FILLED_SECONDARY
            NoticeAccent.NEGATORY, NoticeAccent.UNKNOWN -> TagView.Status.STATUS_NEUTRAL
        }
}
