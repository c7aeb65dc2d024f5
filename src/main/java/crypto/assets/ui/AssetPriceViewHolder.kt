/*
 * Draws one favourite asset card from a CryptoFavouriteUiModel by filling name, price, icon, line
 * colour and subtitle, then choosing a maintenance state or an interactive chart state. In
 * maintenance the card rests and loses its click handler. Otherwise it becomes tappable, forwards
 * the base and quote ids to the PairClickListener, and calls bindChart, which shows either a
 * filled chart or an empty-chart message.
 */
package crypto.assets.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AssetPriceCardBinding
import app.crypto.favourite.ChartDataUiModel as ChartData
import app.crypto.favourite.CryptoFavouriteUiModel
import app.fxrate.StringIds
import app.ui.util.setClickListener
import com.fenretia.wallet.components.card.CardView
import com.fenretia.wallet.components.card.crypto.AssetPriceView
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.SupportedCurrencies

class AssetPriceViewHolder(
    private val binding: AssetPriceCardBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: CryptoFavouriteUiModel, buttonClickHandler: PairClickListener) {
        binding.assetPrice.setAssetName(item.baseCurrencyDisplayCode)
        binding.assetPrice.setPrice(item.price)
        binding.assetPrice.setIcon(CurrencyMapper.getIconResIdForCurrency(item.baseCurrencyId))
        binding.assetPrice.setLineColor(CurrencyMapper.getCryptoColorForCurrency(binding.root.context, item.baseCurrencyId))
        binding.assetPrice.setSubtitle(item.subtitle)
        if (item.isInMaintenance) {
            binding.assetPrice.setState(AssetPriceView.State.COIN_UNAVAILABLE)
            binding.card.setCardType(CardView.CardType.RESTING)
            // Holders are recycled, so the listener left by an earlier active item must be cleared
            // here, or a tap would still open that earlier pair.
            binding.card.setOnClickListener(null)
            binding.card.setIsTappable(false)
        } else {
            binding.card.setClickListener { buttonClickHandler.onPairClick(item.baseCurrencyId, item.quoteCurrencyId) }
            binding.card.setCardType(CardView.CardType.ACTIVE)
            binding.card.setIsTappable(true)
            // The chart is bound only outside maintenance, so the COIN_UNAVAILABLE path sets no
            // chart data, arrow or change.
            bindChart(item.baseCurrencyId, item.chartData)
        }
    }

    private fun bindChart(currencyId: String, chartData: ChartData) {
        with(binding.assetPrice) {
            // An empty entries list selects CHART_EMPTY, even when change values are present.
            if (chartData.entries.isNotEmpty()) {
                setState(AssetPriceView.State.CHART)
                setChartData(chartData.entries)
                setArrowVisible(true)
                setChange(chartData.change)
                setChangeState(chartData.changeState)
            } else {
                setState(AssetPriceView.State.CHART_EMPTY)
                setArrowVisible(false)
                setChange(null)
                // This clears the subtitle that bind set just before, so bindChart has to keep
                // running after setSubtitle; if the order were swapped, the empty chart would show
                // a subtitle.
                setSubtitle(null)
                // A currency in the BTC-only tradable set gets its own empty text, and every other
                // currency gets the generic one.
                setEmptyStateText(if (SupportedCurrencies.getOnlyBtcTradableCurrencies().contains(currencyId)) {
                    StringIds.emptyChartOnlyBtcTradable
                } else {
                    StringIds.emptyChart
                })
            }
        }
    }
}
