/*
 * Shows a portfolio balance card with a title, a value-change line and a chart, all held in an
 * inflated data-binding layout. XML attributes are read once during construction to set the title,
 * the change text, whether the change is drawn as an increase or a decrease, and whether details
 * are visible. After that, the public setters pass each value straight to the bound child views,
 * so they can be called at any time to replace the XML values. Chart points are handed to the
 * bound chart as they are.
 */
package com.fenretia.wallet.components.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.components.R
import com.fenretia.wallet.components.databinding.PortfolioBalanceViewBinding
import com.fenretia.wallet.components.freeatoms.ChartData
import com.fenretia.wallet.components.util.ComponentInfo

@ComponentInfo(date = "22 Jul 2021", version = "1")
class PortfolioBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout. The property must be initialised before the init block below, because
     * every setter it calls goes through binding.
     */
    private val binding =
        DataBindingUtil.inflate<PortfolioBalanceViewBinding>(
            LayoutInflater.from(context),
            R.layout.portfolio_balance_view,
            this,
            true
        )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val styledAttrs =
            context.theme.obtainStyledAttributes(attrs, R.styleable.PortfolioBalanceView, 0, 0)
        try {
            setTitle(styledAttrs.getString(R.styleable.PortfolioBalanceView_title))
            setValueChangeText(styledAttrs.getString(R.styleable.PortfolioBalanceView_valueChangeText))
            // Reads changeType with 0 as the default. A value of 0, including an absent attribute,
            // shows a decrease, 1 shows an increase, and any other value leaves the change view
            // unchanged.
            when (styledAttrs.getInt(
                R.styleable.PortfolioBalanceView_changeType,
                PortfolioBalanceView.MODE_DEFAULT
            )) {
                PortfolioBalanceView.FLAG_DEFAULT -> showDecrease()
                PortfolioBalanceView.FLAG_ALTERNATE -> showIncrease()
            }
            // Reads detailsState, which also defaults to 0. A value of 0 shows details, 1 hides
            // them, and other values change nothing.
            when (styledAttrs.getInt(
                R.styleable.PortfolioBalanceView_detailsState,
                PortfolioBalanceView.FLAG_DEFAULT
            )) {
                PortfolioBalanceView.MODE_DEFAULT -> showDetails()
                PortfolioBalanceView.MODE_ALTERNATE -> hideDetails()
            }
        } finally {
            // Sits in finally, so the TypedArray is recycled even if one of the setters above
            // throws.
            styledAttrs.recycle()
        }
    }

    fun setChartData(chartData: List<ChartData>) {
        binding.chart.setChartData(chartData)
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }

    fun setValueChangeText(text: String?) {
        binding.valueChange.text = text
    }

    fun setTitle(@StringRes titleResId: Int) {
        binding.title.setText(titleResId)
    }

    fun setValueChangeText(@StringRes textResId: Int) {
        binding.valueChange.setText(textResId)
    }

    fun hideDetails() {
        binding.valueChange.hideDetails()
    }

    fun showIncrease() {
        binding.valueChange.showIncrease()
    }

    fun showDecrease() {
        binding.valueChange.showDecrease()
    }

    fun showDetails() {
        binding.valueChange.showDetails()
    }

    companion object {

        private const val MODE_DEFAULT = 0
        private const val MODE_ALTERNATE = 1

        private const val FLAG_DEFAULT = 0
        private const val FLAG_ALTERNATE = 1
    }
}
