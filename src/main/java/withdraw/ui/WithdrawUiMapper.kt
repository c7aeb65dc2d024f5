/*
 * Builds the flat withdraw list. Options are grouped by type, and each group is preceded by a
 * header item made from that type. Options are converted and ordered within their group, and a
 * footer chosen by a remote config flag ends the list.
 */
package withdraw.ui

import android.content.res.Resources
import app.withdraw.WithdrawOption
import app.withdraw.model.WithdrawListItem
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.withdraw.domain.repository.WithdrawRemoteConfig
import shared.SharedRes

class WithdrawUiMapper(
    private val headerMapper : WithdrawOptionTitleMapper,
    private val instrumentMapper : PaymentInstrumentUiMapper,
    private val resources: Resources,
    private val withdrawRemoteConfig: WithdrawRemoteConfig
) {

    fun toInstrumentGroups(
        instruments: List<WithdrawOption>,
        currencies: List<Currency>
    ): List<WithdrawListItem> {
        // groupBy keeps types in the order they first appear in instruments, so group order
        // follows the input. If createTitle returns equal headers for two types, mapKeys keeps
        // only the later group.
        val instrumentsByHeadline = instruments.groupBy {
            it.type
        }
            .mapKeys {
                headerMapper.createTitle(it.key)
            }
            .mapValues { (_, instruments) ->
                instruments.map {
                    // Decimal places come from the currency matching the option's processing
                    // currency, or are null when none matches.
                    instrumentMapper.toUiModel(
                        it,
                        findCurrencyDecimalPlaces(currencies, it.processingCurrency)
                    )
                }
                    .sortedBy { it.order }
            }
            .map { (headerModel, instrumentModels) ->
                listOf(headerModel) + instrumentModels
            }
            .flatten() + buildHeader()
        return instrumentsByHeadline
    }

    private fun buildHeader(): WithdrawListItem.AdditionalOptionsFooter {
        // The Pix flag selects which pair of strings is used. In both cases the message embeds the
        // clickable text, and the same text is also passed on its own as the second argument.
        return if (withdrawRemoteConfig.isPixEnabled()) {
            val clickableRes = resources.getString(SharedRes.strings.additional_options_listener)
            WithdrawListItem.AdditionalOptionsFooter(resources.getString(SharedRes.strings.additional_options, clickableRes), resources.getString(SharedRes.strings.additional_options_listener))
        } else {
            val clickableRes = resources.getString(SharedRes.strings.manage_payment_instruments)
            WithdrawListItem.AdditionalOptionsFooter(resources.getString(SharedRes.strings.manage_payment_instruments_message, clickableRes), resources.getString(SharedRes.strings.manage_payment_instruments))
        }
    }

    /**
     * Returns the decimal places of the first currency whose id equals currencyId, or null when
     * none matches.
     */
    private fun findCurrencyDecimalPlaces(
        currencies: List<Currency>,
        currencyId: String?
    ): Int? = currencies.firstOrNull { currency ->
        currency.id == currencyId
    }?.decimalPlaces
}
