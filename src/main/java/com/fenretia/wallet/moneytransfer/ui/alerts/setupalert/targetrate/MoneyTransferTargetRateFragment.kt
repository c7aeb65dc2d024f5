/*
 * Sets up the target-rate version of the alert setup screen. It hides the body, adds a decimal
 * filter to the rate input and sends each text change to the view model. The view model answers
 * through the TargetRateView callbacks, which write the rate or helper text back into the same
 * input. The typed rate is saved under "EXTRA_RATE" and written back when the screen is recreated.
 * Currency changes from the base fragment are passed on to the view model as a base and quote
 * pair.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts.setupalert.targetrate

import activityresult.DecimalInputFilter
import android.os.Bundle
import android.view.View
import at.BaseTargetRateFragment
import at.TargetRateView
import at.TargetRateViewModel
import com.fenretia.wallet.gui.utils.KeyboardAndroidHelper
import dd0.ClickablePartsBuilder
import es.AppResourceIds
import ms.MoneyTransferSetupAlertBinding
import us.FragmentConfiguration
import java.math.BigDecimal

class MoneyTransferTargetRateFragment: BaseTargetRateFragment<TargetRateView, TargetRateViewModel>(), TargetRateView {

    override fun getViewModelClass() = TargetRateViewModel::class.java

    override fun getLayoutId() = AppResourceIds.fragment_money_transfer_target_rate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state is non-null only when the fragment is recreated. On first creation no rate is
        // restored and the view model is not given one here.
        if(savedInstanceState != null) {
            // onSaveInstanceState always writes this key, so if it is missing the code throws
            // instead of showing an empty field.
            val rate = savedInstanceState.getString("EXTRA_RATE") ?: throw RuntimeException("EXTRA_RATE cannot be null, cannot be null, screen arguments are not passed correctly")
            requireBinding<MoneyTransferSetupAlertBinding>().setTargetRate.setText(rate)
            // The text listener is not added until setupViews runs on the next line, so setText
            // alone does not reach the view model and it must be told here.
            viewModel.onRateChanged(rate)
        }
        setupViews()
    }

    override fun onPause() {
        super.onPause()
        KeyboardAndroidHelper.hideKeyboard(requireView())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the raw input text as typed, even if it is empty or only partly entered.
        outState.putString("EXTRA_RATE", requireBinding<MoneyTransferSetupAlertBinding>().setTargetRate.etInputText.text.toString())
    }

    private fun setupViews() {
        requireBinding<MoneyTransferSetupAlertBinding>().apply {
            body.visibility = View.GONE
        }
        setupRateInput()
    }

    private fun setupRateInput() {
        requireBinding<MoneyTransferSetupAlertBinding>().setTargetRate.run {
            addInputFilter(rateInputFilter)
            afterTextChanged { text ->
                text?.let {viewModel.onRateChanged(it) }
            }
        }
    }

    /**
     * Moves the cursor to the end of the new text. For example, with "1.2345" the selection is set
     * to 6, so further typing adds to the end.
     */
    override fun showRate(rate: String) {
        requireBinding<MoneyTransferSetupAlertBinding>().setTargetRate.run {
            setText(rate)
            setSelection(rate.length)
        }
    }

    /**
     * Only the formatted rate text is clickable. A click sends rate.toString(), the unformatted
     * value, to the view model instead of the displayed text.
     */
    override fun showFxRateHelper(formattedFxRate: String, rate: BigDecimal) {
        requireBinding<MoneyTransferSetupAlertBinding>().setTargetRate.setHelperTextWithClickableParts(
            text = formattedFxRate,
            clickableSpans = listOf(
                ClickablePartsBuilder.build(formattedFxRate) {
                    viewModel.onFxRateClicked(rate.toString())
                }
            )
        )
    }

    override fun clearHelperText() {
        requireBinding<MoneyTransferSetupAlertBinding>().setTargetRate.setHelperText(null)
    }

    /**
     * Sends both currencies as read after the super call, so the view model always gets a full
     * pair and not just the one that changed.
     */
    override fun onBaseCurrencyChanged(baseCurrency: String) {
        super.onBaseCurrencyChanged(baseCurrency)
        viewModel.onCurrenciesChanged(getBaseCurrency(), getQuoteCurrency())
    }

    override fun onQuoteCurrencyChanged(quoteCurrency: String) {
        super.onQuoteCurrencyChanged(quoteCurrency)
        viewModel.onCurrenciesChanged(getBaseCurrency(), getQuoteCurrency())
    }

    companion object {

        /**
         * Lives in the companion, so every instance of this fragment uses this one filter object.
         */
        private val rateInputFilter = DecimalInputFilter(9,4)

        fun newInstance(configuration: FragmentConfiguration?): MoneyTransferTargetRateFragment {
            return MoneyTransferTargetRateFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_CONFIGURATION", configuration)
                }
            }
        }
    }
}
