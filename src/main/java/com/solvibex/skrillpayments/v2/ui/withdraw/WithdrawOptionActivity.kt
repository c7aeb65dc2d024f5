/*
 * Drives the screen where the user enters an amount, and for crypto options an address, to
 * withdraw through one chosen option. The option arrives as a parcelable extra and goes to the
 * presenter in onCreate. The presenter then pushes display state back through the
 * WithdrawOptionView methods and may call openConfirmation or openCryptoConfirmation. Results from
 * started activities are forwarded to the presenter. The success and failure screens open only
 * when it calls the matching show methods. Address errors share one input layout, so each new
 * error replaces the last.
 */
package com.solvibex.skrillpayments.v2.ui.withdraw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.c
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.withdraw.databinding.ActivityWithdrawOptionBinding as WithdrawOptionBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.modules.currency.adapter.CurrencyAdapter2
import activityresult.DecimalInputFilter
import com.solvibex.skrillpayments.utils.KeyboardUtils
import com.solvibex.skrillpayments.utils.Utils
import com.solvibex.skrillpayments.v2.data.model.Currency
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.utils.DecimalFormatter
import com.fenretia.wallet.utils.showError

class WithdrawOptionActivity : BaseMvpActivity<WithdrawOptionView, WithdrawOptionContract>(), WithdrawOptionView {

    companion object {

        @JvmStatic
        fun start(from: Activity, withdrawOption: WithdrawOption) {
            val intent = Intent(from, WithdrawOptionActivity::class.java)
            // The key must match the one getWithdrawOption reads, and launching this activity any
            // other way makes that read throw.
            intent.putExtra("WITHDRAW_OPTION_EXTRA", withdrawOption)
            from.startActivity(intent)
        }
    }

    override val presenterClass: Class<WithdrawOptionContract>
        get() = WithdrawOptionContract::class.java

    private lateinit var binding: WithdrawOptionBinding
    private lateinit var currencyAdapter: CurrencyAdapter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_option)
        // Makes the presenter available to layout expressions, alongside the explicit withdraw
        // button listener below.
        binding.presenter = presenter

        setupStatusBar(R.color.surface, false)

        setupToolbar(R.id.toolbar, true)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        currencyAdapter = CurrencyAdapter2()
        binding.currencySpinner.adapter = currencyAdapter
        // The currency spinner is display only, because the user cannot pick another currency.
        // submitWithdraw takes the currency from binding.selectedCurrency, not from the spinner.
        binding.currencySpinner.isClickable = false
        binding.currencySpinner.isEnabled = false

        c.w(binding.btnWithdrawButton, View.OnClickListener { submitWithdraw() })

        // This call runs after currencyAdapter is created because the presenter may answer with
        // showCurrencies during it, and the lateinit adapter would otherwise be unset.
        presenter.initWithdrawOption(getWithdrawOption())
        binding.imageAvatarView.setIconResource(R.drawable.bg_avatar)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun openConfirmation(previewData: WithdrawPreviewData, requestCode: Int) {
        WithdrawalConfirmationActivity.start(this, previewData, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the presenter can match the result against the request code it chose for
        // the confirmation screen.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun showWithdrawOption(withdrawOption: WithdrawOption) {
        binding.withdrawOption = withdrawOption
    }

    override fun showCurrencies(currencies: List<Currency>) {
        currencyAdapter.setItems(currencies)
    }

    override fun setAmountDecimalPlaces(decimalPlaces: Int) {
        KeyboardUtils.applyInputFilter(binding.etAmount, DecimalInputFilter(10, decimalPlaces))
    }

    override fun clearAmount() {
        binding.etAmount.text?.clear()
    }

    override fun showSuccess() {
        WithdrawalSuccessfulActivity.startSuccess(this)
    }

    override fun showFailedStatus() {
        WithdrawalFailedStatusActivity.startAdditionalDetailsRequired(this)
    }

    override fun showFailedStatusRetryable() {
        WithdrawalFailedStatusActivity.startWithFailure(this, true)
    }

    override fun showAmountLimits(minLimit: String, maxLimit: String) {
        binding.tvAmountLimits.text = getString(R.string.amount_limit_format, minLimit, maxLimit)
    }

    override fun setAmountLimitsValid(isValid: Boolean) {
        // The presenter's validity flag changes only the colour of the limits text, and the
        // message stays the same.
        binding.tvAmountLimits.setTextColor(ContextCompat.getColor(this, if (isValid) R.color.black_600 else R.color.error))
    }

    override fun setWithdrawEnabled(isEnabled: Boolean) {
        binding.btnWithdrawButton.isEnabled = isEnabled
    }

    override fun showCryptoAddressSection() {
        binding.clCryptoAddress.visibility = View.VISIBLE
    }

    override fun clearCryptoAddressError() {
        // Passing null clears the input layout's error.
        binding.tilCryptoAddress.showError(null)
    }

    override fun showCryptoAddressRequired() {
        binding.tilCryptoAddress.showError(getString(R.string.withdraw_crypto_address_required))
    }

    override fun showCryptoAddressTooShort() {
        binding.tilCryptoAddress.showError(getString(R.string.withdraw_crypto_address_too_short))
    }

    override fun showCryptoAddressTooLong() {
        binding.tilCryptoAddress.showError(getString(R.string.withdraw_crypto_address_too_long))
    }

    override fun showInvalidAddress() {
        binding.tilCryptoAddress.showError(getString(R.string.invalid_address))
    }

    override fun showCryptoCurrency(cryptoCurrency: String) {
        binding.cryptoCurrencyLabel = cryptoCurrency
    }

    override fun openCryptoConfirmation(previewData: EvmeBexPreview, requestCode: Int) {
        EvmeBexConfirmationActivity.start(this, previewData)
    }

    override fun showPaymentMethodTitle(title: String) {
        binding.tvPaymentMethodTitle.text = title
    }

    override fun showToolbarTitle(title: String) {
        binding.tvToolbarTitle.text = title
    }

    override fun showDescriptionDialog(description: String) {
        DescriptionDialogFragment.newInstance(description).show(supportFragmentManager, DescriptionDialogFragment::class.java.name)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The info menu item appears only when the option has a description. An empty description
        // leaves the default menu, so there is nothing to tap.
        return if (getWithdrawOption().description.isEmpty()) {
            super.onCreateOptionsMenu(menu)
        } else {
            menuInflater.inflate(R.menu.menu_withdraw_option, menu)
            true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_open_withdraw_option_info -> {
                // Reads the option from the intent again rather than from the binding, then lets
                // the presenter show its description.
                presenter.onWithdrawOptionInfoClicked(getWithdrawOption())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getAuthType(): AuthType =
         AuthType.PIN

    private fun submitWithdraw() {
        // Collects all inputs at submit time. These are the amount parsed to a BigDecimal, the
        // bound currency and withdraw option, the address text even when the crypto section is
        // hidden, and the device locale's language code such as en.
        presenter.onWithdrawClicked(DecimalFormatter.parseBigDecimal(binding.etAmount.text.toString()), binding.selectedCurrency, binding.etCryptoAddress.text.toString(),
                binding.withdrawOption, Utils.getLocale(this).language)
    }

    private fun getWithdrawOption(): WithdrawOption {
        // Reads the extra on each call and throws IllegalStateException if it is absent, so it
        // fails during onCreate when the activity was not opened through start.
        return intent.getParcelableExtra<WithdrawOption>("WITHDRAW_OPTION_EXTRA")
                ?: throw IllegalStateException("Missing withdraw option extra. Use start(from: Activity, withdrawOption: WithdrawOption) method")
    }
}
