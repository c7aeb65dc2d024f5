/*
 * Binds one crypto coin UI model onto a trade card row in a RecyclerView, filling the icon and
 * titles, the chart, the daily-change badge and the value label. Taps on the card pass that bound
 * model to the click listener given to the constructor.
 */
package app.crypto4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TradeCardBinding
import app.crypto.ui.CryptoCoinUiModel
import com.appdynamics.eumagent.runtime.c_2

class CryptoCardViewHolder(
    private val binding: TradeCardBinding,
    private val onCryptoCardClickListener: (model: CryptoCoinUiModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: CryptoCoinUiModel) {
        binding.tradeListItem.run {
            setImageResource(model.imageResId)
            setLeftTitle(model.title)
            setLeftValueText(model.subtitle)
        }
        binding.fastChart.run {
            setChartData(model.chartData)
            setLineColor(model.chartLineColor)
        }
        binding.valueChange.run {
            // INVISIBLE keeps the badge's space, unlike GONE, so the row layout does not shift
            // when the change is hidden.
            visibility = if (model.isChangeVisible) View.VISIBLE else View.INVISIBLE
            setText(model.valueChange)
            showArrow()
            // One of the two states is applied on every bind, so a recycled holder does not keep
            // the previous coin's colouring.
            if (model.isDailyChangePositive) {
                setPositiveState()
            } else {
                setNegativeState()
            }
        }
        binding.label.text = model.value

        // Click listener registered through the AppDynamics instrumentation hook
        c_2.C(binding.root) { notifyCardClick(this, model, it) }
    }

    companion object {
        private fun notifyCardClick(
            holder: CryptoCardViewHolder,
            model: CryptoCoinUiModel,
            it: View?
        ) {
            holder.onCryptoCardClickListener.invoke(model)
        }
    }
}
