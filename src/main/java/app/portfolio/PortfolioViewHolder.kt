/*
 * Fills one trade list row from a PortfolioCoinUiModel. bind first sets the parts that never vary
 * with maintenance: title, coin icon, change arrow and crypto amount. bindMaintenance then
 * chooses, from the maintenance type, the enabled state, the weight and text of the right title,
 * and the left value text. bindRow applies those choices, and a click on the row reports the
 * coin's base and quote currency ids.
 */
package app.portfolio

import androidx.recyclerview.widget.RecyclerView
import app.binding2.TradeListItemBinding
import app.crypto.favourite.MaintenanceType
import app.crypto.favourite.PortfolioCoinUiModel
import app.fxrate.StringIds
import com.fenretia.wallet.components.listitem.TradeListItemView
import com.fenretia.wallet.gui.utils.CurrencyMapper

class PortfolioViewHolder(
    private val binding: TradeListItemBinding,
    private val onCurrencyClicked: ((String, String) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(portfolioData: PortfolioCoinUiModel) {
        val listItem = binding.item
        // The icon is looked up by the base currency id, not the display code.
        val coinImageResId = CurrencyMapper.getIconResIdForCurrency(
            currencyCode = portfolioData.baseCurrencyId
        )
        with(listItem) {
            setLeftTitle(portfolioData.baseCurrencyDisplayCode)
            setImageResource(resId = coinImageResId)
            setLeftValueArrowVisible(isVisible = true)
            setLeftValueChangeState(state = portfolioData.valueChangeState)
            setRightValueText(text = portfolioData.cryptoAmount)
        }
        bindMaintenance(
            listItem = listItem,
            maintenance = portfolioData.maintenance,
            gainLossAmount = portfolioData.gainLossAmount,
            amount = portfolioData.amount
        )
        // The listener is set again on each bind, so a recycled holder reports the coin it now
        // shows.
        binding.root.setOnClickListener {
            onCurrencyClicked(portfolioData.baseCurrencyId, portfolioData.quoteCurrencyId)
        }
    }

    private fun bindMaintenance(
        listItem: TradeListItemView,
        maintenance: MaintenanceType,
        gainLossAmount: String?,
        amount: String?
    ) {
        when (maintenance) {
            // Rates unavailable: the row is disabled, the title uses normal weight, the
            // unavailable message replaces the amount, and the left value is cleared with null.
            MaintenanceType.RATES -> {
                val unavailableText =
                    listItem.context.getString(StringIds.rates_unavailable)
                bindRow(
                    listItem = listItem,
                    isEnabled = false,
                    isRightTitleBold = false,
                    rightTitle = unavailableText,
                    leftValueText = null
                )
            }
            // Coin maintenance keeps the amount and gain/loss visible but disables the row; NONE
            // differs only in enabling it.
            MaintenanceType.COIN ->
                bindRow(
                    listItem = listItem,
                    isEnabled = false,
                    isRightTitleBold = true,
                    rightTitle = amount,
                    leftValueText = gainLossAmount
                )
            MaintenanceType.NONE ->
                bindRow(
                    listItem = listItem,
                    isEnabled = true,
                    isRightTitleBold = true,
                    rightTitle = amount,
                    leftValueText = gainLossAmount
                )
        }
    }

    /**
     * Every branch sets all four properties, so none of these settings carry over from a row
     * previously shown in this recycled view.
     */
    private fun bindRow(
        listItem: TradeListItemView,
        isEnabled: Boolean,
        isRightTitleBold: Boolean,
        rightTitle: String?,
        leftValueText: String?
    ) {
        with(listItem) {
            setComponentEnabled(isEnabled)
            setRightTitleBold(isBold = isRightTitleBold)
            setRightTitle(rightTitle)
            setLeftValueText(text = leftValueText)
        }
    }

}
