/*
 * Provides an abstract form for creating a rate alert, with subclasses supplying only the title.
 * The view is passive: clicks, checkbox changes and currency picks are forwarded to the presenter.
 * The presenter calls back through showBaseCurrencySearch, setBaseCurrency, setSubmitEnabled,
 * navigateToSuccess and related methods. The chosen base and quote currencies, plus an optional
 * configuration, are held in fields that feed every presenter call. They are written to the saved
 * state and read back in onViewCreated before presenter.initialize runs.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts.setupalert

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import base.BaseActivity
import com.appdynamics.eumagent.runtime.c
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.moneytransfer.ui.alerts.ralvilor.ratealertsuccess.MoneyTransferRateAlertSuccessActivity
import com.fenretia.wallet.moneytransfer.ui.common.SmtCurrencyResult
import com.fenretia.wallet.moneytransfer.ui.common.SmtCurrencySearchActivity
import config.FragmentConfiguration
import ms.MoneyTransferSetupAlertBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as BaseMvpActivity2
import mvp.BaseMvpPresenter

/**
 * Set up new rate alert fragment.
 * Shows currency and input selectors, and checkboxes for above and below rate change.
 */
abstract class MoneyTransferSetUpAlertFragment<V, P> :
    BaseActivity<V, P, MoneyTransferSetupAlertBinding>(), BaseMvpActivity2
    where V : BaseMvpActivity2, P : BaseMvpPresenter<V> {

    // This comes from arguments or saved state and may stay null. It is passed unchanged to
    // presenter.initialize and to both search requests.
    private var configuration: FragmentConfiguration? = null
    private var baseCurrency: String? = null
    private var quoteCurrency: String? = null
    protected fun getBaseCurrency(): String? = baseCurrency
    protected fun getQuoteCurrency(): String? = quoteCurrency

    protected abstract fun getTitleResId(): Int

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> MoneyTransferSetupAlertBinding
        get() = MoneyTransferSetupAlertBinding::inflate

    // Both checkboxes share this listener. It always reports both current states, never just the
    // one that changed.
    private val checkboxListener = object : CheckboxView.OnCheckedChangeListener {
        override fun onCheckedChanged(checked: Boolean) {
            presenter.updateCheckboxes(binding.checkboxAbove.isChecked, binding.checkboxBelow.isChecked)
        }
    }

    private fun areNotificationsEnabled() =
        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    // The launcher is registered in a field initializer, so registration happens before the screen
    // starts, as the Activity Result API requires. The result is passed to the presenter, which is
    // expected to call setBaseCurrency.
    private val baseCurrencyLauncher: ActivityResultLauncher<SmtCurrencySearchActivity.Contract.Input> =
        registerForActivityResult(
            SmtCurrencySearchActivity.Contract()
        ) { result ->
            onBaseCurrencyResult(result!!)
        }

    private fun onBaseCurrencyResult(result: SmtCurrencyResult) = presenter.onBaseCurrencySelected(result)

    private val quoteCurrencyLauncher: ActivityResultLauncher<SmtCurrencySearchActivity.Contract.Input> =
        registerForActivityResult(
            SmtCurrencySearchActivity.Contract()
        ) { result ->
            onQuoteCurrencyResult(result!!)
        }

    private fun onQuoteCurrencyResult(result: SmtCurrencyResult) = presenter.onQuoteCurrencySelected(result)

    // The intent carries both the older "app_package"/"app_uid" extras and the standard package
    // extra, so the app's notification settings open on both older and newer Settings apps.
    override fun openNotificationSettings() {
        val intent = Intent()
        val context = requireContext()
        val packageName = context.packageName
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        startActivity(intent)
    }

    private fun bindTitle() {
        binding.titleView.setText(getTitleResId())
    }

    // Both inputs get the same transition name, and getActivityOptions is given the input that was
    // tapped as the shared element.
    private fun setupListeners() {
        binding.checkboxBelow.setOnCheckedChangeListener(checkboxListener)
        binding.checkboxAbove.setOnCheckedChangeListener(checkboxListener)
        c.C(binding.submitButton, ::onSubmitClick)
        binding.baseCurrencyInput.setInputFieldClickListener(::onBaseCurrencyClick)
        binding.quoteCurrencyInput.setInputFieldClickListener(::onQuoteCurrencyClick)
        ViewCompat.setTransitionName(binding.baseCurrencyInput, "ANIMATION_SEARCH")
        ViewCompat.setTransitionName(binding.quoteCurrencyInput, "ANIMATION_SEARCH")
    }

    // Everything is read at tap time. The amount is sent as raw text with no parsing, either
    // currency may still be null, and the current notification permission is included.
    private fun onSubmitClick(view: View) {
        presenter.submit(
            baseCurrency,
            quoteCurrency,
            binding.amountInput.etInputText.text.toString(),
            binding.checkboxAbove.isChecked,
            binding.checkboxBelow.isChecked,
            areNotificationsEnabled()
        )
    }

    // Passes the currently selected quote currency, which may be null, so the presenter can shape
    // the base-currency list.
    private fun onBaseCurrencyClick(view: View) {
        presenter.openBaseCurrencySearch(configuration, quoteCurrency)
    }

    private fun onQuoteCurrencyClick(view: View) {
        presenter.openQuoteCurrencySearch(configuration, baseCurrency)
    }

    override fun showBaseCurrencySearch(currencies: List<String>) {
        baseCurrencyLauncher.launch(
            SmtCurrencySearchActivity.Contract.Input(currencies, true),
            SearchActivity.getActivityOptions(requireActivity(), binding.baseCurrencyInput)
        )
    }


    override fun showQuoteCurrencySearch(currencies: List<String>) {
        quoteCurrencyLauncher.launch(
            SmtCurrencySearchActivity.Contract.Input(currencies, true),
            SearchActivity.getActivityOptions(requireActivity(), binding.quoteCurrencyInput)
        )
    }

    override fun navigateToSuccess() {
        // Finishing the host before starting the success screen means the back button from the
        // success screen does not return to this form. The code after finish() still runs because
        // finish() only schedules the activity's removal.
        requireActivity()
            .run {
                finish()
                MoneyTransferRateAlertSuccessActivity.start(
                    this
                )
            }
    }

    // The field is updated before notifying the presenter, which then receives the full pair. If
    // only the base has been picked, for example "EUR", the call is onCurrencyPairChanged("EUR",
    // null).
    override fun setBaseCurrency(baseCurrency: String) {
        binding.baseCurrencyInput.setText(baseCurrency)
        this.baseCurrency = baseCurrency
        presenter.onCurrencyPairChanged(baseCurrency, quoteCurrency)
    }

    override fun setQuoteCurrency(quoteCurrency: String) {
        binding.quoteCurrencyInput.setText(quoteCurrency)
        this.quoteCurrency = quoteCurrency
        presenter.onCurrencyPairChanged(baseCurrency, quoteCurrency)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.submitButton.setIsEnabled(isEnabled)
    }

    override fun setConfiguration(config: FragmentConfiguration) {
        configuration = config
    }

    override fun onResume() {
        super.onResume()
        binding.amountInput.requestFocus()
    }

    // The currencies are saved only when shouldSaveState() is true. The configuration is written
    // either way.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (shouldSaveState()) {
            outState.run {
                putString(EXTRA_BASE_CURRENCY, baseCurrency)
                putString(EXTRA_QUOTE_CURRENCY, quoteCurrency)
            }
        }
        outState.putParcelable(EXTRA_CONFIGURATION, configuration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments supply the initial configuration. If a saved bundle exists, its value replaces
        // this, even when the saved value is null.
        configuration = arguments?.let {
            BundleCompat.getParcelable(it, EXTRA_CONFIGURATION, FragmentConfiguration::class.java)
        }

        if (savedInstanceState != null) {
            binding.run {
                // These may be null if the pair was never picked or was not saved.
                baseCurrency = savedInstanceState.getString(EXTRA_BASE_CURRENCY)
                quoteCurrency = savedInstanceState.getString(EXTRA_QUOTE_CURRENCY)
                configuration = BundleCompat.getParcelable(
                    savedInstanceState,
                    EXTRA_CONFIGURATION,
                    FragmentConfiguration::class.java
                )
            }
        }

        bindTitle()
        setupListeners()
        // The listeners are attached first, so restored values and the presenter's follow-up calls
        // reach a wired-up view.
        presenter.initialize(configuration, baseCurrency, quoteCurrency)
        // This runs after initialize, so "above" starts checked every time the view is created.
        binding.checkboxAbove.isChecked = true
    }

    companion object {
        private const val EXTRA_CONFIGURATION = "EXTRA_CONFIGURATION"

        private const val EXTRA_QUOTE_CURRENCY = "EXTRA_QUOTE_CURRENCY"

        private const val EXTRA_BASE_CURRENCY = "EXTRA_BASE_CURRENCY"
    }
}
