/*
 * Lets the user type a target exchange rate into thirdInput and keeps the presenter in step with
 * it. The typed text passes through a shared DecimalInputFilter, and each change goes to
 * presenter.showRate. The showFxRate, showFormattedRate and showRateUnavailable callbacks write
 * back into that input and its helper text. Currency updates handled by the base class send the
 * base and quote pair to the presenter again. The typed text is saved as "EXTRA_RATE" and restored
 * when the view is recreated.
 */
package com.fenretia.wallet.ralvilor.ui.setup.targetrate

import android.os.Bundle
import android.view.View
import app.ralvilor.RalviLorStrings
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.utils.hideKeyboard
import activityresult.DecimalInputFilter
import util.PairFactory
import fxrate.view.BaseRalviLorFragment
import fxrate.view.ExchangeRateDisplayView
import fxrate.view.ExchangeRateView
import kotlin.collections.mapOf
import ralvilor.RateAlertConfiguration
import java.math.BigDecimal

class RalviLorTargetRateFragment : BaseRalviLorFragment<ExchangeRateDisplayView, ExchangeRateView>(), ExchangeRateDisplayView {

    companion object {
        /**
         * The companion holds one filter instance, which every fragment of this class shares.
         */
        private val decimalInputFilter = DecimalInputFilter(9, 5)

        fun newInstance(
            configuration: RateAlertConfiguration
        ): RalviLorTargetRateFragment {
            return RalviLorTargetRateFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_CONFIGURATION", configuration)
                }
            }
        }
    }

    override val viewModelClass: Class<ExchangeRateView> = ExchangeRateView::class.java

    override val layoutId: Int = RalviLorStrings.targetRate

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            // Saves the raw typed text, and onViewCreated reads it back under the same key.
            putString("EXTRA_RATE", viewBinding.thirdInput.etInputText.text.toString())
        }
    }

    private fun setupRateInput() {
        val input: InputView = viewBinding.thirdInput
        input.addInputFilter(decimalInputFilter)
        input.afterTextChanged { text ->
            text?.let {
                presenter.showRate(it)
            }
        }
    }

    private fun setupViews() {
        with(viewBinding) {
            firstText.visibility = View.GONE
        }
        setupRateInput()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            // This runs only on recreation, and a missing "EXTRA_RATE" value throws a
            // RuntimeException.
            val fxRate =
                savedInstanceState.getString("EXTRA_RATE")
                    ?: throw RuntimeException("EXTRA_RATE cannot be null, cannot be null, screen arguments are not passed correctly")

            val input: InputView =
                viewBinding.thirdInput
            input.setText(fxRate)
            // The text listener is attached only later, in setupViews, so the setText above cannot
            // reach presenter.showRate and it has to be called directly.
            presenter.showRate(fxRate)
        }
        setupViews()
    }

    override fun showFxRate(rate: String) {
        val input: InputView = viewBinding.thirdInput
        input.setText(rate)
        // Moves the caret to the end of the text that was just set.
        input.setSelection(input.getText().length)
    }

    override fun showRateInput(quoteCurrency: String, rateInputTextHint: String) {
        super.showRateInput(quoteCurrency, rateInputTextHint)
        // Passes both currency fields kept by the base class, so the presenter gets the current
        // pair.
        presenter.showCurrencyPair(this.baseCurrency, this.quoteCurrency)
    }

    override fun showFormattedRate(formattedFxRate: String, rate: BigDecimal) {
        with(viewBinding) {
            thirdInput.setHelperTextWithClickableParts(
                text = formattedFxRate,
                clickableParts = mapOf(
                    PairFactory.create(formattedFxRate) {
                        // Tapping the formatted rate sends the rate, as BigDecimal.toString, back
                        // to the presenter.
                        presenter.showCurrentRate(rate.toString())
                    }
                )
            )
        }
    }

    override fun showRateUnavailable() {
        viewBinding.thirdInput.setHelperText(null)
    }

    override fun showBaseCurrency(baseCurrency: String) {
        super.showBaseCurrency(baseCurrency)
        // Same as in showRateInput: the presenter gets the pair again after the base currency
        // changes.
        presenter.showCurrencyPair(this.baseCurrency, this.quoteCurrency)

    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(requireView())
    }
}
