/*
 * Converts a request-money history response into UI models, pairing a compact row with a details
 * model for each item. mapResponseToItemUiModels drives it: for each item it loads currencies from
 * the repository, looks up the item's currency to get its decimal places, and passes them to the
 * row and details builders, which share formatAmount. A missing item list, a missing currency code
 * or an unknown currency yields an empty list for the whole response.
 */
package requestmoney

import activityresult.CurrencyFormatter
import activityresult.parseIsoCalendar
import app.p2p.error.formatDate
import app.p2p.error.formatDateTime
import com.fenretia.wallet.p2p.data.network.model.Amount
import com.fenretia.wallet.p2p.data.network.model.IxvaDexItem
import com.fenretia.wallet.p2p.data.network.model.IxvaDexResponse
import com.fenretia.wallet.p2p.ui.requesthistorydetails.model.RequestMoneySummaryUiModel
import consent.type.DateKind
import java.math.BigDecimal
import ixvadex.IxvaDexItemDetailsUiModel
import ixvadex.IxvaDexItemRowUiModel
import ixvadex.IxvaDexItemUiModel
import ixvadex.RequestMoneyStatusReasonUiModel
import session.CurrencyRepository

class RequestMoneyMapper(
    private val currencyRepository: CurrencyRepository
) {

    private fun formatAmount(
        netAmount: Amount,
        currencyDecimalPlaces: Int
    ): String {
        // A missing value formats as zero and a missing currency as an empty code, so formatting
        // never fails on absent fields.
        val value = netAmount.value ?: BigDecimal.ZERO
        val currencyCode = netAmount.currency ?: ""
        return CurrencyFormatter.formatCurrency(
            amount = value,
            currency = currencyCode,
            decimalPlaces = currencyDecimalPlaces,
        )
    }

    private fun toItemUiModel(
        ixvaDexItem: IxvaDexItem,
        currencyDecimalPlaces: Int
    ): IxvaDexItemDetailsUiModel {
        val creationDate = ixvaDexItem.creationTime.formatDateTime()
        // Only a date-typed reason carries a date in its details
        val statusReasonDate = ixvaDexItem.statusReason?.takeIf { it.detailsType == DateKind.DATE }?.let {
            parseIsoCalendar(it.details).formatDateTime()
        }
        return IxvaDexItemDetailsUiModel(
            id = ixvaDexItem.id,
            key = ixvaDexItem.key,
            amount = formatAmount(ixvaDexItem.netAmount, currencyDecimalPlaces),
            link = ixvaDexItem.link?.href ?: "",
            summary = RequestMoneySummaryUiModel.from(ixvaDexItem.summary),
            message = ixvaDexItem.message,
            createDate = creationDate,
            direction = ixvaDexItem.direction,
            statusReason = RequestMoneyStatusReasonUiModel(
                ixvaDexItem.statusReason?.translationKey,
                statusReasonDate
            ),
            possibleActions = ixvaDexItem.possibleActions
        )
    }

    private fun toHeaderUiModel(
        ixvaDexItem: IxvaDexItem,
        currencyDecimalPlaces: Int
    ): IxvaDexItemRowUiModel {
        // The row shows only the date, while the details model uses date and time.
        val date = ixvaDexItem.creationTime.formatDate()
        val netAmount = formatAmount(ixvaDexItem.netAmount, currencyDecimalPlaces)
        return IxvaDexItemRowUiModel(
            amount = netAmount,
            date = date
        )
    }

    suspend fun mapResponseToItemUiModels(
        ixvaDexResponse: IxvaDexResponse
    ): List<IxvaDexItemUiModel> {
        val items = ixvaDexResponse.ixvaDexItems ?: return emptyList()
        val itemUiModels = items.map { ixvaDexItem ->
            if (ixvaDexItem.netAmount.currency == null) return emptyList()
            // Called once per item, before each lookup.
            currencyRepository.loadCurrencies(false)
            // An unknown currency id also empties the whole result; for example, with two items
            // where the second is unknown, the first item's mapping is thrown away and an empty
            // list is returned.
            val currency = currencyRepository.getCurrencyById(ixvaDexItem.netAmount.currency) ?: return emptyList()
            IxvaDexItemUiModel(
                rowUiModel = toHeaderUiModel(ixvaDexItem, currency.decimalPlaces),
                detailsUiModel = toItemUiModel(ixvaDexItem, currency.decimalPlaces)
            )
        }
        return itemUiModels
    }
}
