/*
 * Runs a two-field currency exchange screen. Text typed into the base or quote input is sent to
 * the presenter together with the cached limit and rate, and the presenter answers through the
 * ExchangeActionView callbacks, which fill in amounts, currency details, labels, dialogs and
 * enabled states. Two activity-result launchers open currency searches, and each result goes back
 * to the presenter along with both cached Amount2 values. maxAmount and both Amount2 objects are
 * written to the saved-instance bundle and replayed to the presenter in onViewCreated, before
 * setupViews attaches the listeners.
 */
package com.fenretia.wallet.exchange.ui.instant

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.exchange.databinding.FragmentInstantExchangeBinding
import com.fenretia.wallet.exchange.ui.CurrencySelectionResult
import com.fenretia.wallet.exchange.ui.ExchangeCurrencySearchActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.networking.model.DataException
import app.currency2.Amount2
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import activityresult.DecimalInputFilter
import app.exchange.view.ExchangeActionView
import app.exchange.view.InstantExchangeContract
import app.exchange.view.HiltInstantExchangeBase
import java.math.BigDecimal
import app.navigation.Navigator
import app.resources.CurrencyStrings
import kyc.navigation.SearchPermissionLauncher
import app.image.setOnTextChangedListener
class InstantExchangeFragment :
    HiltInstantExchangeBase<ExchangeActionView, InstantExchangeContract, FragmentInstantExchangeBinding>(), ExchangeActionView,
    DialogCancelListener, NegativeButtonListener {

    /**
     * Currency details last pushed into the base field by showMinimumAmount, and null until then.
     * Its decimalPlaces sets the rounding of the quote preview.
     */
    private var baseAmount: Amount2? = null
    /**
     * Currency details last pushed into the quote field by showMaximumAmount, and null until then.
     * Its decimalPlaces sets the rounding of the base preview.
     */
    private var quoteAmount: Amount2? = null

    /**
     * Set by showMaxLimit and ONE until then. It is passed to both previews, applied when the base
     * helper text is clicked, and kept across recreation as a string.
     */
    private var maxAmount: BigDecimal = BigDecimal.ONE
    /**
     * Set by showFxRate. It is not written to the bundle, so after recreation it is ONE until the
     * presenter reports the rate again.
     */
    private var fxRate: BigDecimal = BigDecimal.ONE

    /**
     * Must be assigned before showError runs, because reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var riskFlow: SearchPermissionLauncher

    /**
     * Must be assigned before goBack runs, for the same lateinit reason.
     */
    lateinit var dashboardFlow: Navigator

    /**
     * This is a property initializer, so registration happens while the fragment is being created,
     * as registerForActivityResult requires. The !! throws if the contract yields a null result.
     */
    private val baseCurrencySearchLauncher =
        registerForActivityResult(ExchangeCurrencySearchActivity.DefaultSearchContract()) { result -> onBaseCurrencySelected(result!!) }

    private val quoteCurrencySearchLauncher =
        registerForActivityResult(ExchangeCurrencySearchActivity.BaseCurrencyContract()) { result -> onQuoteCurrencySelected(result!!) }

    override val presenterClass = InstantExchangeContract::class.java

    override fun createViewBindingInflater() = { inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean -> FragmentInstantExchangeBinding.inflate(inflater, parent, attachToRoot) }

    companion object {
        fun newInstance() = InstantExchangeFragment()

        /**
         * Shared default filter set in setupViews. showMinimumAmount and showMaximumAmount replace
         * it per field with a filter whose second argument is the currency's decimalPlaces.
         */
        private val amountLengthFilter = DecimalInputFilter(10, 2)

        private const val KEY_MAX_AMOUNT = "KEY_MAX_AMOUNT"
        private const val KEY_BASE_AMOUNT = "KEY_BASE_AMOUNT"
        private const val KEY_QUOTE_AMOUNT = "KEY_QUOTE_AMOUNT"
    }

    override fun showFxRate(fxRate: BigDecimal) {
        this.fxRate = fxRate
    }

    override fun showMaxLimit(maxAmount: BigDecimal) {
        this.maxAmount = maxAmount
    }

    override fun showAmount(amount: String) = viewBinding.amountViewBaseCurrency.amountView.setText(amount)

    override fun showSourceAmount(amount: String) = viewBinding.amountViewQuoteCurrency.amountView.setText(amount)

    override fun showMinimumAmount(amount: Amount2) {
        with(viewBinding.amountViewBaseCurrency) {
            setCurrencyImageResource(amount.currencyImage)
            setCurrencyText(amount.currencyText)
            setHelperTextLeft(amount.balanceText)
            // When there is no dropdown, the listener is cleared to null so a handler set for an
            // earlier currency no longer fires.
            if (amount.showCurrencyDropDown) {
                setDropDownClickListener { onBaseCurrencyDropDownClicked(it) }
                setHasDropdown(true)
            } else {
                setDropDownClickListener(null)
                setHasDropdown(false)
            }
            // The filter is rebuilt from amount.decimalPlaces, so input follows the selected
            // currency and not the shared default.
            amountView.setFilters(arrayOf(DecimalInputFilter(10, amount.decimalPlaces)))
            setHint(amount.hint)
        }
        baseAmount = amount
    }

    override fun showMaximumAmount(amount: Amount2) {
        with(viewBinding.amountViewQuoteCurrency) {
            setCurrencyImageResource(amount.currencyImage)
            setCurrencyText(amount.currencyText)
            setHelperTextLeft(amount.balanceText)
            amountView.setFilters(arrayOf(DecimalInputFilter(10, amount.decimalPlaces)))
            setHint(amount.hint)
        }
        quoteAmount = amount
    }

    /**
     * Opens the quote-currency search and passes the base field's currency text as input. The
     * requestCode argument is not read.
     */
    override fun requestPermission(requestCode: Int) {
        ViewCompat.setTransitionName(viewBinding.amountViewQuoteCurrency, "ANIMATION_SEARCH")
        quoteCurrencySearchLauncher.launch(
            ExchangeCurrencySearchActivity.BaseCurrencyContract.Input(viewBinding.amountViewBaseCurrency.currencyText),
            SearchActivity.getActivityOptions(
                requireActivity(),
                viewBinding.amountViewQuoteCurrency
            )
        )
    }

    /**
     * Opens the base-currency search with Unit as input. The transition name is set on the same
     * view that is handed to getActivityOptions.
     */
    override fun launchForResult(requestCode: Int) {
        ViewCompat.setTransitionName(viewBinding.amountViewBaseCurrency, "ANIMATION_SEARCH")
        baseCurrencySearchLauncher.launch(
            Unit,
            SearchActivity.getActivityOptions(requireActivity(), viewBinding.amountViewBaseCurrency)
        )
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        with(viewBinding) {
            // The right helper text appears only while enabled and is cleared to an empty string
            // otherwise.
            if (isEnabled) amountViewBaseCurrency.setHelperTextRight(CurrencyStrings.helper_text_right) else amountViewBaseCurrency.setHelperTextRight("")
            amountViewBaseCurrency.applyEnabledColors(isEnabled)
        }
    }

    override fun showError(error: DataException) {
        riskFlow.showPermissionError(requireActivity(), error)
    }

    override fun showOfflineError() {
        viewBinding.offlineErrorText.visibility = View.GONE
    }

    override fun setSwapEnabled(isEnabled: Boolean) = viewBinding.swapImageView.setIsEnabled(isEnabled)

    /**
     * Reuses offlineErrorText to show the quote-currency message, and showOfflineError hides that
     * same view.
     */
    override fun showQuoteCurrency(quoteCurrencyId: String) {
        with(viewBinding.offlineErrorText) {
            visibility = View.VISIBLE
            text = getString(CurrencyStrings.quote_currency_message, quoteCurrencyId)
        }
    }

    /**
     * This replaces the setupBaseAmountView dropdown handler once showMinimumAmount enables the
     * dropdown, and both handlers call showLoading.
     */
    private fun onBaseCurrencyDropDownClicked(view: View) = presenter.showLoading()

    private fun onBaseCurrencySelected(result: CurrencySelectionResult) =
        presenter.handleAmountResult(result, baseAmount, quoteAmount)

    private fun onBaseAmountDropDownClicked(view: View) = presenter.showLoading()

    private fun onQuoteDropDownClicked(view: View) = presenter.showFeeInfo()

    override fun onCancelled(dialogId: Int) = presenter.requestFocus()

    private fun onQuoteCurrencySelected(result: CurrencySelectionResult) {
        presenter.restoreAmountAfterResult(result, baseAmount, quoteAmount)
    }

    /**
     * Bound to swapImageView in setupViews. It sends the base currency, the quote currency and the
     * raw base text.
     */
    private fun onSubmitClicked(view: View) {
        presenter.setCurrencyPair(
            viewBinding.amountViewBaseCurrency.currencyText,
            viewBinding.amountViewQuoteCurrency.currencyText,
            viewBinding.amountViewBaseCurrency.amountView.text.toString()
        )
    }

    override fun close() = requireActivity().finish()

    /**
     * Shows a success dialog with this fragment as both the primary and dismiss listener. dialogId
     * is passed through to onCancelled and onNegativeClick.
     */
    override fun dismissDialog(dialogId: Int) {
        MessageDialogFragment.Builder(dialogId)
            .withImageId(R.drawable.ic_il_success)
            .withTitle(getString(CurrencyStrings.success_dialog_title))
            .withDescription("")
            .withPrimaryButtonText(getString(CurrencyStrings.success_dialog_button))
            .withPrimaryListenerFragment(this)
            .withDismissListenerFragment(this)
            .build()
            .show(childFragmentManager, "MessageDialogFragment")
    }

    override fun showCurrencyLabels(baseCurrencyText: String, quoteCurrencyText: String) {
        // For example, base "1 EUR" and quote "1.08 USD" produce "1 EUR = 1.08 USD".
        viewBinding.fxRateLabel.text = String.format("%s = %s", baseCurrencyText, quoteCurrencyText)
    }

    override fun resetAmountInput() {
        with(viewBinding) {
            amountViewBaseCurrency.amountView.setText("")
            amountViewQuoteCurrency.amountView.setText("")
        }
    }

    override fun goBack() {
        dashboardFlow.openTermsPage(requireActivity())
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) =
        presenter.clearAmounts()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // BigDecimal.toString output, including scientific notation, is accepted by the
        // BigDecimal(String) constructor in onViewCreated, so the value round-trips.
        outState.putString(KEY_MAX_AMOUNT, maxAmount.toString())
        outState.putParcelable(KEY_BASE_AMOUNT, baseAmount)
        outState.putParcelable(KEY_QUOTE_AMOUNT, quoteAmount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This block runs only on recreation. On first creation the fields keep their defaults:
        // null amounts and a maxAmount of ONE.
        savedInstanceState?.let {
            maxAmount = BigDecimal(it.getString(KEY_MAX_AMOUNT))
            baseAmount = BundleCompat.getParcelable(it, KEY_BASE_AMOUNT, Amount2::class.java)
            quoteAmount = BundleCompat.getParcelable(it, KEY_QUOTE_AMOUNT, Amount2::class.java)
        }
        // Called on every view creation, with null amounts the first time, and before setupViews
        // attaches any listener.
        presenter.restoreAmounts(baseAmount, quoteAmount)
        setupViews()
    }

    private fun setupViews() = with(viewBinding) {
        setupBaseAmountView(amountViewBaseCurrency)
        setupQuoteAmountView(amountViewQuoteCurrency)
        swapImageView.setOnClickListener(::onSubmitClicked)
        // The swap control starts disabled until the presenter calls setSwapEnabled.
        swapImageView.setIsEnabled(false)
    }

    private fun setupBaseAmountView(amountInputView: AmountInputView) = with(amountInputView) {
        setDropDownClickListener { onBaseAmountDropDownClicked(it) }
        // Focus starts in the base field, so typing there is what drives the first preview.
        amountView.requestFocus()
        amountView.setFilters(arrayOf(amountLengthFilter))
        // The converted value is rounded to the quote currency's decimal places
        amountView.setOnTextChangedListener {
            // The presenter writes results into the other field through showAmount or
            // showSourceAmount. That field has no focus, so its listener ignores the write and the
            // two fields do not keep re-triggering each other. Rounding falls back to 2 places
            // while quoteAmount is null.
            if (it != null && amountView.hasFocus())
                presenter.showConvertedPreview(it, maxAmount, fxRate, quoteAmount?.decimalPlaces ?: 2)
        }
        setHelperTextLeftOnClickListener {
            // Clicking the left helper text, which showMinimumAmount fills with the balance text,
            // asks the presenter to apply maxAmount.
            presenter.setAmount(maxAmount)
        }
    }

    private fun setupQuoteAmountView(amountInputView: AmountInputView) = with(amountInputView) {
        amountView.setFilters(arrayOf(amountLengthFilter))
        setDropDownClickListener { onQuoteDropDownClicked(it) }
        // The converted value is rounded to the base currency's decimal places
        amountView.setOnTextChangedListener {
            if (it != null && amountView.hasFocus())
                // Mirror of the base listener: rounding falls back to 2 places while baseAmount is
                // null.
                presenter.showAmountPreview(it, maxAmount, fxRate, baseAmount?.decimalPlaces ?: 2)
        }
    }
}
